package sysatro;

import java.awt.BorderLayout;
import java.awt.Container;
import java.awt.Frame;
import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;

import javax.swing.JFrame;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTree;
import javax.swing.tree.DefaultMutableTreeNode;

/**
 * Shows a learned decision tree: each node is the tested feature or, at a
 * leaf, the target value, preceded by the value of the branch leading to it.
 */
class DTFrame extends JFrame {
	private static final long serialVersionUID = 1L;
	static final int WIDTH = 300;
	static final int HEIGHT = 400;

	static DefaultMutableTreeNode treeNode(Object branchValue, DTLearner.DTNode node) {
		DefaultMutableTreeNode tn = new DefaultMutableTreeNode(branchValue == null ? node.toString() : branchValue + " --> " + node);
		for (int i = 0; i < node.branches.length; i++)
			tn.add(treeNode(node.testedFeature.values[i], node.branches[i]));
		return tn;
	}

	class DTPanel extends JPanel {
		private static final long serialVersionUID = 1L;
		JTree tree;
		public DTPanel(DTLearner dt) {
			setLayout(new BorderLayout());

			tree = new JTree(treeNode(null, dt.head));
			tree.putClientProperty("JTree.lineStyle", "Angled");
			JScrollPane scrollPane = new JScrollPane();
			scrollPane.getViewport().add(tree);
			this.add(scrollPane, BorderLayout.CENTER);

			for (int i = 0; i < tree.getRowCount(); i++)
				tree.expandRow(i);// expand all rows.
		}
	}

	public DTFrame(String label, DTLearner dt) {
		super(label);
		Container content = this.getContentPane();
		content.add(new DTPanel(dt), BorderLayout.CENTER);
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
