/*
 * Panel that shows a tree over the given root node so the user can pick one file, acting as a
 * commit step that accepts any selected node except a DirLeafNode; commit itself does nothing. The
 * tree is built lazily with single selection, draws each node's icon through a shared renderer,
 * and shows a popup menu on the popup trigger.
 */
package com.fenterix.nfms.client.view;

import com.fenterix.nfms.client.model.DirLeafNode;
import com.fenterix.nfms.client.model.TopoTreeNode;
import com.fenterix.nfms.client.res.UIRes;

import java.awt.BorderLayout;
import java.awt.Component;
import java.awt.Dimension;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;

import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JPopupMenu;
import javax.swing.JScrollPane;
import javax.swing.JTree;
import javax.swing.border.EtchedBorder;
import javax.swing.tree.DefaultTreeCellRenderer;
import javax.swing.tree.DefaultTreeModel;
import javax.swing.tree.TreeCellRenderer;
import javax.swing.tree.TreeNode;
import javax.swing.tree.TreePath;
import javax.swing.tree.TreeSelectionModel;

public class FileTopoTreeView extends JPanel implements ICommitView {

	private final TreeNode model;

	public FileTopoTreeView(TreeNode model) {
		super();
		this.model = model;
		initGUI();
	}

	private void initGUI() {
		setLayout(new BorderLayout());
		JScrollPane treePane = new JScrollPane(getTopoTree());
		// 300 by 300 is only the preferred size; in the BorderLayout center the scroll pane still
		// stretches with the panel.
		treePane.setPreferredSize(new Dimension(300, 300));
		add(treePane, BorderLayout.CENTER);
	}

	private JTree tree = null;

	JTree getTopoTree() {
		if (tree == null) {
			tree = new JTree(new DefaultTreeModel(model));
			tree.setBorder(new EtchedBorder());
			tree.setCellRenderer(CELL_RENDERER);
			tree.getSelectionModel().setSelectionMode(TreeSelectionModel.SINGLE_TREE_SELECTION);

			tree.addMouseListener(new MouseAdapter() {
				public void mouseReleased(MouseEvent e) {
					if (e.isPopupTrigger()) {
						// The trigger is checked on release because some platforms report the
						// popup trigger there. The menu is built with no items.
						getPopupMenu().show(getTopoTree(), e.getX(), e.getY());
					}
				}

			});
		}
		return tree;
	}


	// popup menu

	private JPopupMenu popupMenu = null;

	private JPopupMenu getPopupMenu() {
		if (popupMenu == null) {
			popupMenu = new JPopupMenu();


		}
		return popupMenu;
	}

	// selection

	public Object getSelectedNode() {
		TreePath path = getTopoTree().getSelectionPath();
		if (path == null)
			return null;
		// Unlike the directory view, the node is returned uncast, so any node type in the model
		// can be selected here.
		return path.getLastPathComponent();
	}

	// --------------------------------------------------
	// interface IView
	// --------------------------------------------------

	public Component getView() {
		return this;
	}

	// --------------------------------------------------
	// interface ICommitView
	// --------------------------------------------------

	public String checkCommit() {
		// A DirLeafNode counts as a directory, so selecting one gives the same no-file message as
		// an empty selection. Any other node type passes, and null is returned.
		if (getSelectedNode() == null || getSelectedNode() instanceof DirLeafNode) {
			return UIRes.getString("no.file.selected");
		}
		return null;
	}

	public void commit() {
		// do nothing.
	}

	// --------------------------------------------------
	// cell renderer
	// --------------------------------------------------

	private static final TreeCellRenderer CELL_RENDERER = new CellRenderer();

	/**
	 * Shared by every tree of this class. Each node must be a TopoTreeNode, or the cast that reads
	 * its icon throws ClassCastException.
	 */
	private static final class CellRenderer extends DefaultTreeCellRenderer {
		public Component getTreeCellRendererComponent(JTree tree, Object value, boolean sel, boolean expanded, boolean leaf, int row,
				boolean hasFocus) {
			JLabel label = (JLabel) super.getTreeCellRendererComponent(tree, value, sel, expanded, leaf, row, hasFocus);
			TopoTreeNode node = (TopoTreeNode) value;
			label.setIcon(node.getIcon());
			return label;
		}
	}
}
