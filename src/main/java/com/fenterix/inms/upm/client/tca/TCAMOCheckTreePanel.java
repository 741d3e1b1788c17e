package com.fenterix.inms.upm.client.tca;

import com.fenterix.inms.upm.common.job.entities.MeasurementObject;
import com.fenterix.inms.upm.common.job.entities.MeasurementType;
import com.fenterix.inms.upm.common.tca.entities.MoInfo;

import java.awt.BorderLayout;
import java.awt.event.MouseEvent;
import java.awt.event.MouseListener;
import java.util.ArrayList;
import java.util.Enumeration;
import java.util.List;

import javax.swing.JDialog;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTree;
import javax.swing.tree.DefaultMutableTreeNode;
import javax.swing.tree.DefaultTreeModel;
import javax.swing.tree.TreePath;

/**
 * Check tree of the measurement objects of a TCA job group. The root stands for the whole network;
 * subclasses decide how children are fetched (initTree for the first fill, mousePressed for clicks).
 * Setting the measurement type starts a new tree.
 */
public abstract class TCAMOCheckTreePanel extends JPanel implements MouseListener
{
    protected JDialog parent;

    protected MeasurementType mt;

    protected JTree tcaMoTree;

    protected DefaultTreeModel treeModel;

    protected List moInfoList;

    public TCAMOCheckTreePanel()
    {
        this(null);
    }

    public TCAMOCheckTreePanel(JDialog parent)
    {
        super(new BorderLayout());
        this.parent = parent;
        // The root exists before the JTree is built, so the tree always has a model to show.
        treeModel = new DefaultTreeModel(createRoot());
        tcaMoTree = new JTree(treeModel);
        // One instance serves as both renderer and editor, so painting and editing of a node go
        // through the same object.
        WCellEditor cell = new WCellEditor(tcaMoTree);
        tcaMoTree.setCellRenderer(cell);
        tcaMoTree.setCellEditor(cell);
        tcaMoTree.setEditable(false);
        tcaMoTree.setRowHeight(20);
        tcaMoTree.addMouseListener(this);
        add(new JScrollPane(tcaMoTree), BorderLayout.CENTER);
    }

    private TCAMONode createRoot()
    {
        return new TCAMONode(new MoInfo(MeasurementObject.getRootMeasurementObject(), 0, null));
    }

    /**
     * Fills the tree below the root when a measurement type is set. The default loads nothing:
     * children come on demand.
     */
    protected void initTree()
    {
    }

    public void setMeasurementType(MeasurementType mt)
    {
        this.mt = mt;
        // A fresh root drops every child loaded for the previous type, together with its check
        // state.
        treeModel.setRoot(createRoot());
        // This runs after mt is assigned, so subclasses fill the tree for the new type.
        initTree();
    }

    /**
     * Makes the node's (new) children visible.
     */
    protected void expandTreeNode(JTree tree, DefaultMutableTreeNode node)
    {
        ((DefaultTreeModel) tree.getModel()).nodeStructureChanged(node);
        // nodeStructureChanged resets the expansion state below the node, so the expand must come
        // after it.
        tree.expandPath(new TreePath(node.getPath()));
    }

    /**
     * Checks or unchecks the node and everything below it.
     */
    protected void setSelected(JTree tree, TCAMONode node, boolean selected)
    {
        // The node is marked before its children, and the recursion only descends into TCAMONode
        // children. Any other child, and everything below it, keeps its state.
        node.setSelected(selected);
        for (int i = 0; i < node.getChildCount(); i++)
        {
            if (node.getChildAt(i) instanceof TCAMONode)
            {
                setSelected(tree, (TCAMONode) node.getChildAt(i), selected);
            }
        }
        ((DefaultTreeModel) tree.getModel()).nodeChanged(node);
    }

    /**
     * The checked nodes that have no children loaded below them, in tree order.
     */
    public List getAllSelectedMoNode()
    {
        List result = new ArrayList();
        Enumeration e = ((DefaultMutableTreeNode) treeModel.getRoot()).preorderEnumeration();
        while (e.hasMoreElements())
        {
            Object o = e.nextElement();
            // A checked node with loaded children is not returned itself, only its checked leaves
            // are. A checked root with nothing loaded counts as a leaf.
            if (o instanceof TCAMONode && ((TCAMONode) o).isSelected() && ((TCAMONode) o).isLeaf())
            {
                result.add(o);
            }
        }
        return result;
    }

    public void mouseClicked(MouseEvent e)
    {
    }

    public void mouseEntered(MouseEvent e)
    {
    }

    public void mouseExited(MouseEvent e)
    {
    }

    /**
     * Subclasses override this to load children when a node is clicked.
     */
    public void mousePressed(MouseEvent e)
    {
    }

    public void mouseReleased(MouseEvent e)
    {
    }
}
