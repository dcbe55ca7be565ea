/*
 * One node of the parse tree: sibling links the next item, child holds a group's or operator's
 * contents, and the dummy flag marks nodes that only carry an action.
 */
package rules;

public class ASTNode {
	ASTNode sibling;
	ASTNode child = null;
	String val;
	String action;
	boolean dummy;


	public ASTNode(boolean isDummy){
		sibling = null;
		val = null;
		dummy = isDummy;
	}
	public ASTNode(){
		sibling = null;
		val = null;
		dummy = false;
	}
	/**
	 * Returns the end of the sibling chain, or null (not this node) when there is no sibling.
	 */
	ASTNode lastSibling(){
		if( sibling == null )
			return null;
		ASTNode current;
		for( current = sibling; current.sibling != null; current = current.sibling);
		return current;
	}
	public String toString(){
		if(dummy)
			return action == null ? "dummy" : "dummy {"+action+'}';
		else
			return action == null ? String.valueOf(val) : val + " {"+action+'}';
	}
	/**
	 * Prints the child before val, so "<a>+" prints as "a+".
	 */
	void prettyPrint(){
		if( child != null )
			child.prettyPrint();
		System.out.print(val);
		if( sibling != null )
			sibling.prettyPrint();
	}
}
