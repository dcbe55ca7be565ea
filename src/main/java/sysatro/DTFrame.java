package sysatro;

import javax.swing.JFrame;
import javax.swing.JScrollPane;
import javax.swing.JTree;
import javax.swing.tree.DefaultMutableTreeNode;

/**
 * Shows a learned decision tree: each node is the tested feature or, at a
 * leaf, the target value, preceded by the value of the branch leading to it.
 */
class DTFrame extends JFrame {
	private static final long serialVersionUID = 1L;

	static DefaultMutableTreeNode treeNode(Object branchValue, DTLearner.DTNode node) {
		DefaultMutableTreeNode tn = new DefaultMutableTreeNode(branchValue == null ? node.toString() : branchValue + " --> " + node);
		for (int i = 0; i < node.branches.length; i++)
			tn.add(treeNode(node.testedFeature.values[i], node.branches[i]));
		return tn;
	}

	public DTFrame(String label, DTLearner dt) {
		super(label);
		JTree tree = new JTree(treeNode(null, dt.head));
		tree.putClientProperty("JTree.lineStyle", "Angled");
		for (int i = 0; i < tree.getRowCount(); i++)
			tree.expandRow(i);// expand all rows.
		getContentPane().add(new JScrollPane(tree));
		setDefaultCloseOperation(DISPOSE_ON_CLOSE);
		setSize(300, 400);
	}
}
