/*
 * Displays an AST as a Swing tree. ASTModel adapts the sibling and child links of ASTNode to the
 * TreeModel interface, with the sibling at index 0 and the child at index 1, so a sequence appears
 * as a chain nested ever deeper. ASTPanel puts a JTree over that model into a scroll pane and
 * expands it fully. The frame holds the panel and disposes itself when closed.
 */
package rules;

import java.awt.BorderLayout;
import java.awt.Container;
import java.awt.Frame;
import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;

import javax.swing.JFrame;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTree;
import javax.swing.event.TreeModelListener;
import javax.swing.event.TreeSelectionListener;
import javax.swing.tree.TreeModel;
import javax.swing.tree.TreePath;

class ASTFrame extends JFrame {
	private static final long serialVersionUID = -3600312365121487567L;
	static final int WIDTH = 300;
	static final int HEIGHT = 400;

	class ASTModel implements TreeModel {
		AST ast;
		public ASTModel(AST ast) {
			this.ast = ast;
		}

		@Override
		public Object getChild(Object parent, int index) {
			ASTNode node = (ASTNode)parent;
			if( index == 0 ){
				return node.sibling != null ? node.sibling : new ASTNode();
			}
			if( index == 1 ){
				return node.child != null ? node.child : new ASTNode();
			}
			return null;
		}

		@Override
		public int getChildCount(Object parent) {
			ASTNode node = (ASTNode)parent;
			int i = 0;
			if( node.sibling != null )
				i++;
			if( node.child != null )
				i++;
			// Reporting 2 whenever either link exists matches getChild, which fills the absent
			// slot with an empty node.
			return i ==0 ? 0 : 2; // cuz getChild() returns a dummy node.
		}

		@Override
		public int getIndexOfChild(Object parent, Object child) {
			ASTNode node = (ASTNode)parent;
			// Uses equals, which ASTNode does not override, so the fresh placeholders handed out
			// by getChild are never found and give -1.
			if( node.sibling != null && node.sibling.equals(child) ) return 0;
			if( node.child != null && node.child.equals(child) ) return 1;
			return -1;
		}

		@Override
		public Object getRoot() {
			// Reads ast.head on every call rather than keeping its own copy.
			return ast.head;
		}

		@Override
		public boolean isLeaf(Object node) {
			ASTNode n = (ASTNode)node;
			return n.sibling == null && n.child == null;
		}

		@Override
		public void addTreeModelListener(TreeModelListener l) {}

		@Override
		public void removeTreeModelListener(TreeModelListener l) {}

		@Override
		public void valueForPathChanged(TreePath path, Object newValue) {}

	}

	class ASTPanel extends JPanel{

		private static final long serialVersionUID = 6528181713487039810L;
		JTree tree;
		public ASTPanel(TreeModel model, TreeSelectionListener listener){
			setLayout(new BorderLayout());

			tree = new JTree(model);
			tree.putClientProperty("JTree.lineStyle", "Angled");
			if( listener != null )tree.addTreeSelectionListener(listener);
			JScrollPane scrollPane = new JScrollPane();
			scrollPane.getViewport().add(tree);
			this.add(scrollPane, BorderLayout.CENTER);

			// getRowCount is re-read on each pass, so rows revealed by an expansion are expanded
			// too and the whole tree ends up open.
			for(int i = 0; i < tree.getRowCount(); i ++ )
			    tree.expandRow(i);// expand all rows.

		}
	}

	public ASTFrame(String label, AST ast) {
		super(label);
		TreeSelectionListener tsl=null;
		ASTPanel panel = new ASTPanel(new ASTModel(ast), tsl);
		Container content = this.getContentPane();
		content.add(panel, BorderLayout.CENTER);
		// Closing hides and disposes only this frame.
		this.addWindowListener(new WindowAdapter() {
			public void windowClosing(WindowEvent ev) {
				Frame frame = (Frame)ev.getSource();
				frame.setVisible(false);
				frame.dispose();
			}
		});


		this.setSize(WIDTH, HEIGHT);
	}


}
