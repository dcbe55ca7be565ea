/*
 * Parses a compact rule expression into a tree of ASTNode objects linked by sibling (the next item
 * in a sequence) and child (the contents of a group or of a postfix operator). Tokens in angle
 * brackets become nodes, and braces attach action text. Parentheses open and close nested groups,
 * which are tracked on a stack, and *, + or ? wrap the node just built. Whitespace only separates
 * items, and toJFrame shows the resulting tree in a window.
 */
package rules;

import java.io.Reader;
import java.io.StringReader;
import java.util.Stack;

import javax.swing.JFrame;

public class AST {
	static final char STAR = '*', PLUS = '+', LCHEVRON = '<',
			RCHEVRON = '>', LPAREN = '(', RPAREN =')', LBRAC = '{', RBRAC='}',OR='|', QUESTION='?',
			E = 'e';
	private JFrame jframe = null;
	ASTNode head;
	final Reader in;
	/**
	 * Builds the window once and returns the same frame on later calls.
	 */
	public JFrame toJFrame(){
		if( jframe == null )
				jframe = new ASTFrame("AST", this);
		return jframe;
	}
	/**
	 * Parsing runs entirely in the constructor. An unexpected character throws inside the try and
	 * is only printed, so head is left on the dummy start node with whatever was built so far.
	 */
	AST(String regex){
		in = new StringReader(regex);
		head = new ASTNode();
		ASTNode current = head;
		Stack<ASTNode> stack = new Stack<ASTNode>();
		int c;
		try {
			while(true){
				if( !in.ready() )return;
				switch(c=in.read()){
				case -1:
					head = head.sibling;  //must skip the dummy, head,  node we have added.
					return;
				case '<':
					current.sibling = new ASTNode();
					StringBuffer sb = new StringBuffer();
					while( (c=in.read()) != '>' && c != -1 )
						sb.append((char)c);
					// Surrounding blanks are trimmed and no-break spaces become plain spaces, so
					// "< a b >" gives the value "a b".
					current.sibling.val = sb.toString().trim().replace('\u00A0', ' ');
					current = current.sibling;
					break;
				case '{':
					sb = new StringBuffer();
					while( (c=in.read()) != '}' && c != -1 )
						sb.append((char)c);
					// An action goes onto the current node if it has none yet and is not an
					// operator or group node; otherwise it gets its own dummy node. For example,
					// "<a>{x}{y}" gives a with action x, followed by a dummy carrying y.
					if( current.action == null && !current.val.equals("+") && !current.val.equals("*") && !current.val.equals("?") && !current.val.equals("(") )
						current.action = sb.toString().trim().replace('\u00A0', ' ');
					else{
						current.sibling = new ASTNode(true);
						current.sibling.action = sb.toString().trim().replace('\u00A0', ' ');
						current = current.sibling;
					}
					break;
				case '(':
					current.sibling = new ASTNode();
					current = current.sibling;
					current.val =  "(";
					//placeholder child; it is dropped again when the matching ')' is read
					current.child = new ASTNode();
					stack.push(current);
					current = current.child;
					break;
				case ')':
					// Closing a group returns to the group node, so later items become its
					// siblings.
					current = stack.pop();
					current.child = current.child.sibling;
					break;
				case '*':
				case '+':
				case '?':
					// Applies the operator to the last item by moving that node's contents into a
					// new child and turning the node itself into the operator. For example, "<a>+"
					// turns node a into "+" whose child is a, and after a group the whole group is
					// wrapped.
					ASTNode newNode = new ASTNode();
					newNode.child = current.child;
					newNode.sibling = current.sibling;
					newNode.action = current.action;
					newNode.val = current.val;
					current.val = String.valueOf((char)c);
					current.child = newNode; //expr*-> expr above
					current.sibling = null;
					current.action = null;
					break;
				// 160 is the no-break space, which is skipped like other whitespace.
				case 160: 
					continue;
				case '\r':
				case '\t':
				case '\n':
				case 12: //FORM FEED FF
				case ' ':
					continue; //space is used for concatenation
				default:
					throw new RuntimeException("Error: Unexpected character " + (char)c + " no.: " + c);

				}
			}
		}catch(Exception e){
			e.printStackTrace();
		}
	}
	void prettyPrint(){
		head.prettyPrint();
	}
	/**
	 * Parses a sample with tokens, actions, a repeated group and no-break spaces, then shows its
	 * tree.
	 */
	public static void main(String[] args) {
		String regex = "<abc>\n<\"12312\" icerik:2131> { action }(<asd> {}<123> )+<x:12312>{ 123 \u00a0} \n{ 1312\u00a0} \n";
		AST ast = new AST(regex);
		JFrame jframe = ast.toJFrame();
		jframe.setVisible(true);
	}

}
