/*
 * Provides a checkbox tree of MeasurementObject nodes whose children are loaded on demand through
 * intf.getChildObjects. Expanding a node loads its children and, one level ahead, their children.
 * Clicking a checkbox toggles selection, and a click on the root's checkbox selects or clears
 * every loaded node. Non-root selections are capped by getSelectedChildCount.
 * getSelectedChildObjects walks the tree and gathers the selected "NE" objects, loading the
 * children of selected containers first so that they inherit the selection.
 */
package com.fenterix.inms.upm.client.jobmgmnt.gui;

import com.fenterix.inms.upm.client.util.TextResource;
import com.fenterix.inms.upm.common.job.entities.MeasurementObject;

import java.awt.event.MouseEvent;
import java.util.ArrayList;
import java.util.Enumeration;
import java.util.List;

import javax.swing.JOptionPane;
import javax.swing.event.TreeExpansionEvent;
import javax.swing.event.TreeExpansionListener;
import javax.swing.tree.DefaultMutableTreeNode;
import javax.swing.tree.TreePath;

public class NESyncTreePanel extends CommonTreePanel {

	public NESyncTreePanel(Object root, CommonTreePanelIntf intf) {
		super(root, intf, false, true, true);
		// The expansion listener is what triggers lazy loading, so children exist only for nodes
		// that have been expanded or collected.
		tree.addTreeExpansionListener(new expandListener());
		tree.setShowsRootHandles(true);
	}

	private static String synclimitition = "5555555555555";

	/**
	 * Mouse handling runs in this order: ignore clicks while disabled, find the node under the
	 * pointer, ignore disabled nodes, clear everything in exclusive mode, then toggle only when
	 * the click lands inside the checkbox.
	 */
	public void doMouseClicked(MouseEvent e) {

		if (!isEnabled)
			return;

		CommonTreeNode node = getNodeByMouseEvent(e);
		if (node == null)
			return;
		if (node.isDisabled()) {
			return;
		}

		if (isExclusive) {
			unSelectAllNode();
		}

		OCellEditor celleditor = (OCellEditor) tree.getCellEditor();

		// Clicks on the label text fall outside the checkbox bounds and change no selection.
		boolean isInCheckBoxBound = celleditor.isInCellCheckBoxBound(e.getX(), e
				.getY());

		if (isInCheckBoxBound) {
			if (node == getRoot()) {
				if (node.isSelected()) {
					unSelectAllNode();
					repaint();
				} else {
					// The breadth-first enumeration includes the root itself, but it reaches only
					// nodes already loaded. Children loaded later take the selected state from
					// their parent in prepareChildTree.
					for (Enumeration bf = ((CommonTreeNode) tree.getModel().getRoot())
							.breadthFirstEnumeration(); bf.hasMoreElements();) {
						CommonTreeNode childnode = (CommonTreeNode) bf.nextElement();
						childnode.setSelected(true);
					}
					repaint();
				}
			} else {
			    // at most 10 selections; deselecting is always allowed
			    if (getSelectedChildCount(getRoot()) < 10) {
	                // Example: with 9 selected, an unselected node can be toggled on, making 10.
	                // The next click on an unselected node shows ne_sync_limited, while clicking a
	                // selected node still clears it.
	                setSelected(node, !node.isSelected());
	            }
			    else {
			        if(node.isSelected()) {
			            setSelected(node, !node.isSelected());
			        }
			        else {
			            JOptionPane.showMessageDialog(this, TextResource.getText("ne_sync_limited"));
			        }
			    }
			}
		}
	}

	private class expandListener implements TreeExpansionListener
	{

		public void treeExpanded(TreeExpansionEvent e) {
			doTreeExpanded(e);
		}

		public void treeCollapsed(TreeExpansionEvent e) {
		}

	}

	/**
	 * NE objects are leaves and need no loading. For an "ALL" node the node's own children are
	 * loaded first. Each child then has its children prepared, so the child rows show expand
	 * handles before the user opens them.
	 */
	public void doTreeExpanded(TreeExpansionEvent e) {
		TreePath path = e.getPath();
		if (path == null) {
			return;
		}
		CommonTreeNode node = (CommonTreeNode) path.getLastPathComponent();
		MeasurementObject mo = (MeasurementObject) node.getUserObject();
		if (mo.getMeasurementObjectType().equals("NE")) {
			return;
		}
		if (mo.getMeasurementObjectType().equals("ALL")) {
			prepareChildTree(node);
		}
		for (int i = 0; i < node.getChildCount(); i++) {
			prepareChildTree((CommonTreeNode) node.getChildAt(i));
		}
		tree.expandPath(path);
	}

	/**
	 * A node that already has children is treated as loaded and never re-queried. This relies on
	 * intf.getChildObjects returning a non-null list. New children copy this node's selected flag.
	 */
	private void prepareChildTree(CommonTreeNode childNode) {

		if (childNode.getChildCount() > 0) {
			return;
		}

		MeasurementObject childMO = (MeasurementObject) childNode
				.getUserObject();
		List grandchildMOList = intf.getChildObjects(childMO);
		if (grandchildMOList.size() > 0) {
			insertNodes(childNode, grandchildMOList);
			for (int i = 0; i < childNode.getChildCount(); i++) {
				((CommonTreeNode) childNode.getChildAt(i))
						.setSelected(childNode.isSelected());
			}
		}
	}

	/**
	 * Recurses into every non-NE child, whether selected or not. Only selected containers get
	 * their children loaded, so an unselected subtree that was never expanded contributes nothing.
	 * Example: a selected group with no loaded children loads its NE children marked selected, and
	 * these are then collected.
	 */
	public List getSelectedChildObjects(DefaultMutableTreeNode node) {
		List l = new ArrayList();
		for (int i = 0; i < node.getChildCount(); i++) {

			CommonTreeNode nodeChild = (CommonTreeNode) node.getChildAt(i);
			MeasurementObject mo = (MeasurementObject) nodeChild.getUserObject();
			if (mo.getMeasurementObjectType().equals("NE")) {
				if (nodeChild.isSelected()) {
					l.add(mo);
				}
			} else {
				if (nodeChild.isSelected()) {
					prepareChildTree(nodeChild);
				}
				l.addAll(getSelectedChildObjects(nodeChild));
			}
		}
		return l;
	}
}
