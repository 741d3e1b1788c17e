/*
 * Check-box tree of the measurement objects of one TCAJobGroup, given at construction. initTree
 * fills the whole tree up front, depth first from the root: for each node it fetches the MoInfo
 * children from the server, names every returned object and its ancestors through
 * getMoDisplayName, adds and expands the children, ticks the node and recurses into each child. A
 * single click on a check box flips that node. A double click away from the check box on a
 * childless node fetches its children synchronously inside the mouse handler, with no wait dialog.
 */
package com.fenterix.inms.upm.client.tca;

import com.fenterix.inms.upm.client.util.DialogTool;
import com.fenterix.inms.upm.common.job.entities.MeasurementObject;
import com.fenterix.inms.upm.common.tca.entities.MoInfo;
import com.fenterix.inms.upm.common.tca.entities.TCAJobGroup;

import java.awt.event.MouseEvent;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.ListIterator;

import javax.swing.tree.DefaultMutableTreeNode;
import javax.swing.tree.DefaultTreeModel;
import javax.swing.tree.TreeNode;
import javax.swing.tree.TreePath;

public class TCAMOCheckTreeGeneralOperPanel extends TCAMOCheckTreePanel {

    /**
     * May be null; initTreeNode then stops before any fetch and the tree stays as the superclass
     * built it.
     */
    TCAJobGroup tcaJobGroup;

    // constructor
    public TCAMOCheckTreeGeneralOperPanel(final TCAJobGroup tcaJobGroup) {
        this.tcaJobGroup = tcaJobGroup;
    }

    @Override
    protected void initTree() {
        // 调用递归函数初始化tree
        final TCAMONode root = (TCAMONode) treeModel.getRoot();
        initTreeNode(root);
    }

    private void initTreeNode(final TCAMONode node) {

                final TCAMONode tcaMoNode = node;
                final MeasurementObject mo = ((MoInfo) tcaMoNode.getUserObject()).getMo();
                List moInfoList = new ArrayList();
                if(tcaJobGroup == null){
                    return;
                }
                // A failed fetch ends this branch: the node gets no children and is not ticked
                // here.
                try {
                    moInfoList = TCAMainFrame.tcaServerAgent.getMoInfoForGeneralOper(tcaJobGroup, mo, null);
                } catch (Exception e1) {
                    return;
                }
                if (null != moInfoList) {
                    final ListIterator iter = moInfoList.listIterator();
                    while (iter.hasNext()) {
                        final MoInfo moinfo = (MoInfo) iter.next();
                        MeasurementObject inmo = moinfo.getMo();
                        // Walks from each object up through its parents until null, setting each
                        // one's display name from the server, so a parent shared by several
                        // objects is named once per object.
                        while (null !=inmo) {
                            String modisplayName = TCAMainFrame.tcaServerAgent.getMoDisplayName(tcaJobGroup, inmo);
                            inmo.setDisplayName(modisplayName);
                            inmo = inmo.getParentMeasurementObject();
                        }
                    }
                }
                // Children are created before the node is ticked, so they start with the node's
                // earlier state. Each child then ticks itself in its own recursive call, so every
                // node whose fetch succeeds ends up ticked.
                createNodes(node, moInfoList);
                expandTreeNode(tcaMoTree, node);
                node.setSelected(true);
                // A node with no children ends the recursion. The total cost is one fetch per
                // node, plus one name request per returned object and per ancestor it has.
                if(node.getChildCount() > 0) {
                for(int i =0; i < node.getChildCount(); i++) {
                    TreeNode child = node.getChildAt(i);
                    if(child instanceof TCAMONode) {
                        initTreeNode((TCAMONode)child);
                    }
                }
                } else {
                    return;
                }


    }


    private void createNodes(
            final DefaultMutableTreeNode parentNode,
            final List moInfoList) {
        TCAMONode node;

        // A null or empty list adds nothing. Otherwise children are appended in list order, each
        // copying the parent's selection at that moment.
        if (moInfoList == null || (moInfoList != null && moInfoList.size() == 0)) {
            return;
        }

        final Iterator it = moInfoList.iterator();
        while (it.hasNext()) {
            node = new TCAMONode(it.next());
            if (((TCAMONode) parentNode).isSelected()) {
                node.setSelected(true);
            } else {
                node.setSelected(false);
            }
            parentNode.insert(node, parentNode.getChildCount());
        }
    }

    @Override
    public void mousePressed(
            final MouseEvent e) {

        final WCellEditor celleditor = (WCellEditor) tcaMoTree.getCellEditor();
        // Computed once so both branches test the same point: a single click counts only on the
        // check box, a double click only away from it.
        final boolean isInCheckBoxBound = celleditor.isInCellCheckBoxBound(e.getX(), e.getY());

        if (e.getClickCount() == 1 && isInCheckBoxBound) {
            final int x = e.getX();
            final int y = e.getY();
            final int row = tcaMoTree.getRowForLocation(x, y);
            final TreePath path = tcaMoTree.getPathForRow(row);
            if (path != null) {
                final TCAMONode node = (TCAMONode) path.getLastPathComponent();
                final boolean isSelected = !(node.isSelected()); // opposite of isSelected
                setSelected(tcaMoTree, node, isSelected);

                ((DefaultTreeModel) tcaMoTree.getModel()).nodeChanged(node);
                // nodeChanged redraws only the clicked node; for the first row, the whole tree is
                // also revalidated and repainted.
                if (row == 0) {
                    tcaMoTree.revalidate();
                    tcaMoTree.repaint();
                }
            }
        } else if (e.getClickCount() == 2 && !isInCheckBoxBound) {  // expand tree
            if (mt == null) {
                DialogTool.showInfoDialog(this, TCAClientResource.MOTREEERROR);
                return;
            }

            final int x = e.getX();
            final int y = e.getY();
            // Off every row this is -1, so getPathForRow returns null and the click is ignored.
            final int row = tcaMoTree.getRowForLocation(x, y);
            final TreePath path = tcaMoTree.getPathForRow(row);
            if (path == null) {
                return;
            }
            final DefaultMutableTreeNode node = (DefaultMutableTreeNode) path.getLastPathComponent();
            // After initTree, childless nodes are those whose fetch gave nothing or failed; a
            // fetch that throws here leaves the node as it was.
            if (node instanceof TCAMONode && node.getChildCount() == 0) {
                final TCAMONode tcaMoNode = (TCAMONode) node;
                final MeasurementObject mo = ((MoInfo) tcaMoNode.getUserObject()).getMo();
                List moInfoList = new ArrayList();
                try {
                    moInfoList = TCAMainFrame.tcaServerAgent.getMoInfoForGeneralOper(tcaJobGroup, mo, null);
                } catch (Exception e1) {
                    return;
                }
                // Unlike initTreeNode, the new children here are not renamed, ticked or recursed
                // into; they only copy the node's selection.
                createNodes((TCAMONode) node, moInfoList);
                expandTreeNode(tcaMoTree, node);
            }
        }
    }

}
