/*
 * Check-box tree of measurement objects whose children are fetched from the server through
 * getMoInfoForCreator, and only when the user asks. A double click on a node with no children yet
 * loads that node's MoInfo children in a SwingWorker behind a wait dialog, then adds and expands
 * them. A single click on a node's check box flips its selection instead. The double click needs a
 * measurement type, which arrives through measurementTypeChanged; until then it shows an info
 * dialog.
 */
package com.fenterix.inms.upm.client.tca;

import com.fenterix.inms.topoui.StdWorkerDialog;
import com.fenterix.inms.upm.client.util.DialogTool;
import com.fenterix.inms.upm.client.util.TextResource;
import com.fenterix.inms.upm.common.job.entities.MeasurementObject;
import com.fenterix.inms.upm.common.job.entities.MeasurementType;
import com.fenterix.inms.upm.common.tca.entities.MoInfo;
import com.fenterix.util.SwingWorker;

import java.awt.event.MouseEvent;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import javax.swing.JDialog;
import javax.swing.tree.DefaultMutableTreeNode;
import javax.swing.tree.DefaultTreeModel;
import javax.swing.tree.TreePath;

public class TCAMOCheckTreeCreatorPanel extends TCAMOCheckTreePanel implements MeasurementTypeChangeListener {

    // constructor
    public TCAMOCheckTreeCreatorPanel(
            final JDialog parent) {
        super(parent);
    }

    /**
     * Appends one TCAMONode per list entry after any existing children, each starting with the
     * parent's selection, so loading under a ticked node gives ticked children. The parent must be
     * a TCAMONode, and a null list adds nothing.
     */
    private void createNodes(
            final DefaultMutableTreeNode parentNode,
            final List moInfoList) {
        TCAMONode node;

        if (moInfoList == null) {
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
        if (e.getClickCount() == 2) {
            if (mt == null) {
                DialogTool.showInfoDialog(this, TCAClientResource.MOTREEERROR);
                return;
            }
            // getPathForLocation gives null when the click is off every row, and then nothing
            // happens.
            final TreePath path = tcaMoTree.getPathForLocation(e.getX(), e.getY());
            if (null == path) {
                return;
            }

            final DefaultMutableTreeNode node = (DefaultMutableTreeNode) path.getLastPathComponent();

            // Only a childless node loads, so a node that already has children is not fetched
            // again. A node whose fetch came back empty stays childless and can be tried again.
            if (node instanceof TCAMONode && node.getChildCount() == 0) {
                final TCAMONode tcaMoNode = (TCAMONode) node;
                final MeasurementObject mo = ((MoInfo) tcaMoNode.getUserObject()).getMo();

                // The field is cleared before the fetch, and finished() replaces it with the
                // fetched list.
                moInfoList = new ArrayList();
                // load the children in the background while a wait dialog is shown
                try {
                    final SwingWorker tca = new SwingWorker() {
                        private StdWorkerDialog displayer = null;

                        @Override
                        public Object construct() {
                            // The worker's user object is kept when it is a StdWorkerDialog, so
                            // that finished() can close it.
                            if (getUserObject() instanceof StdWorkerDialog) {
                                displayer = (StdWorkerDialog) getUserObject();
                            }
                            List moInfoList = null;
                            try {
                                moInfoList = TCAMainFrame.tcaServerAgent.getMoInfoForCreator(mo,
                                        TCAMOCheckTreeCreatorPanel.this.mt, null);
                            } catch (Exception e1) {
                            }
                            // A failed or null fetch becomes an empty list, so finished() adds no
                            // children instead of failing.
                            if(moInfoList == null){
                                moInfoList = new ArrayList();
                            }
                            return moInfoList;
                        }

                        @Override
                        public void finished() {
                            // Runs after construct() has returned; get() yields the list it built,
                            // and the tree is changed only here.
                            TCAMOCheckTreeCreatorPanel.this.moInfoList = (List) get();
                            createNodes((TCAMONode) node, TCAMOCheckTreeCreatorPanel.this.moInfoList);
                            expandTreeNode(tcaMoTree, node);
                            displayer.close();
                        }
                    };

                    // The wait dialog is given the worker; if creating it throws, the click is
                    // abandoned.
                    new StdWorkerDialog(parent, tca, TextResource.getText("job_oper_title"), TextResource
                            .getText("job_oper_wait_msg"), true, 0);
                } catch (Exception e1) {
                    return;
                }

            }
        } else if (e.getClickCount() == 1 && ((WCellEditor) tcaMoTree.getCellEditor()).isInCellCheckBoxBound(e.getX(), e.getY())) {
            // A single click on the check box toggles the selection of the node under the
            // pointer; a click on the name does not, so the first click of a double click that
            // loads children leaves the check state alone.
            final int x = e.getX();
            final int y = e.getY();
            // getRowForLocation gives -1 off every row, for which getPathForRow returns null and
            // nothing happens.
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
        }
    }

    @Override
    public void measurementTypeChanged(final MeasurementType mt) {
        setMeasurementType(mt);
    }

}
