/*
 * Builds a lazily loaded check tree of measurement objects. The mouse listener flips a node's
 * check flag on each press; on a double click it also calls loadChildren, which asks
 * CommonInfoAgent for the node's children under the job form of the current measurement type.
 * setMeasType has to come first, because loadChildren does nothing while no type is set, and it
 * also throws away the whole tree with its checks. getSelectedMO and setSelectedMO walk only the
 * nodes loaded so far, in preorder, so objects under an unopened node are never reported or
 * checked.
 */
package com.fenterix.inms.upm.client.realtime;

import com.fenterix.inms.upm.common.commoninfo.entities.MeasurementType;
import com.fenterix.inms.upm.common.job.entities.MeasurementObject;
import com.fenterix.inms.upm.common.omcinterface.UPMAbstractCommonFilter;

import java.awt.BorderLayout;
import java.awt.Component;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;
import java.util.ArrayList;
import java.util.Enumeration;
import java.util.List;

import javax.swing.BorderFactory;
import javax.swing.JCheckBox;
import javax.swing.JDialog;
import javax.swing.JScrollPane;
import javax.swing.JTree;
import javax.swing.tree.DefaultMutableTreeNode;
import javax.swing.tree.DefaultTreeModel;
import javax.swing.tree.TreeCellRenderer;
import javax.swing.tree.TreePath;

/**
 * The measurement objects of the chosen measurement type as a check tree: the whole network at
 * the root, its NEs (only those the filter lets through) and their objects below, fetched from the
 * server when a node is opened (double click). A click on a node checks or unchecks it.
 */
public class MOPaneTreeStyle extends MOPane
{
    private JDialog parent;

    /**
     * Applied only to the root's children, the NEs; when null, every NE the server returns is
     * shown.
     */
    private UPMAbstractCommonFilter filter;

    /**
     * The type whose objects are listed. It is null until setMeasType is called, and while it is
     * null no node loads children.
     */
    private MeasurementType measType;

    private DefaultTreeModel treeModel;

    private JTree tree;

    public MOPaneTreeStyle(JDialog parent, UPMAbstractCommonFilter filter)
    {
        super();
        this.parent = parent;
        this.filter = filter;
        setLayout(new BorderLayout());
        setBorder(BorderFactory.createCompoundBorder(BorderFactory.createTitledBorder(
                BorderFactory.createEtchedBorder(), RTResource.getString("border_measure_object")),
                BorderFactory.createEmptyBorder(5, 5, 5, 5)));
        // The root starts unloaded, so isLeaf reports false and the tree offers to open it before
        // anything has been fetched.
        treeModel = new DefaultTreeModel(new MONode(MeasurementObject.getRootMeasurementObject()));
        tree = new JTree(treeModel);
        tree.setCellRenderer(new CheckRenderer());
        tree.addMouseListener(new MouseAdapter()
        {
            public void mousePressed(MouseEvent e)
            {
                TreePath path = tree.getPathForLocation(e.getX(), e.getY());
                // Presses that land outside any row change nothing.
                if (path == null)
                {
                    return;
                }
                MONode node = (MONode) path.getLastPathComponent();
                if (e.getClickCount() == 2)
                {
                    // the first press of the double click toggled the node; restore its state
                    node.selected = !node.selected;
                    treeModel.nodeChanged(node);
                    loadChildren(node);
                }
                else
                {
                    // A single press flips the check on this node only; its loaded descendants
                    // keep their own states.
                    node.selected = !node.selected;
                    treeModel.nodeChanged(node);
                }
            }
        });
        add(new JScrollPane(tree), BorderLayout.CENTER);
    }

    public void setMeasType(MeasurementType mt)
    {
        this.measType = mt;
        // A fresh root replaces the old one, which drops all loaded nodes and checks, so the next
        // loadChildren on the root fetches again for the new type.
        treeModel.setRoot(new MONode(MeasurementObject.getRootMeasurementObject()));
    }

    /**
     * Opens the root: its NEs are fetched and shown.
     */
    public void expandDefault()
    {
        MONode root = (MONode) treeModel.getRoot();
        loadChildren(root);
        tree.expandPath(new TreePath(root.getPath()));
    }

    private void loadChildren(MONode node)
    {
        if (measType == null || node.loaded)
        {
            return;
        }
        // Set before the fetch, so a node is asked for at most once per tree. If the fetch returns
        // null, the node stays loaded with no children and from then on draws as a leaf.
        node.loaded = true;
        List children = CommonInfoAgent.getInstance().getChildMO((MeasurementObject) node.getUserObject(),
                CommonInfoAgent.getInstance().getJobMeasType(measType));
        if (children == null)
        {
            return;
        }
        // Only the first level below the root holds NEs, so the filter runs there alone, keyed by
        // the type's NE type name and its set's version.
        if (filter != null && node.isRoot())
        {
            children = filter.getFilteredOutNEsByNEName(children, measType.getNeTypeName(), measType.getMTS().getVersion());
        }
        for (int i = 0; i < children.size(); i++)
        {
            MONode child = new MONode((MeasurementObject) children.get(i));
            // A new child copies its parent's check, so opening a checked NE shows all of its
            // objects already checked.
            child.selected = node.selected;
            node.add(child);
        }
        // Makes the tree re-read the node's new children before its path is expanded.
        treeModel.nodeStructureChanged(node);
        tree.expandPath(new TreePath(node.getPath()));
    }

    /**
     * The checked objects, the whole network left out.
     */
    public List getSelectedMO()
    {
        List result = new ArrayList();
        Enumeration e = ((MONode) treeModel.getRoot()).preorderEnumeration();
        while (e.hasMoreElements())
        {
            MONode node = (MONode) e.nextElement();
            // The root stands for the whole network and is left out even when it is checked.
            if (node.selected && !node.isRoot())
            {
                result.add(node.getUserObject());
            }
        }
        return result;
    }

    /**
     * Checks the shown objects that are in the list (by full name) and unchecks the others.
     */
    public void setSelectedMO(List moList)
    {
        List names = new ArrayList();
        // A null list leaves names empty, which unchecks every node in the walk below.
        for (int i = 0; moList != null && i < moList.size(); i++)
        {
            names.add(((MeasurementObject) moList.get(i)).getMesObjectFullName());
        }
        Enumeration e = ((MONode) treeModel.getRoot()).preorderEnumeration();
        while (e.hasMoreElements())
        {
            MONode node = (MONode) e.nextElement();
            // Matching is by full name through a linear contains, so n tree nodes against m names
            // cost about n times m comparisons.
            node.selected = !node.isRoot()
                && names.contains(((MeasurementObject) node.getUserObject()).getMesObjectFullName());
        }
        // Only check flags changed and no structure did, so a repaint is enough for the renderer
        // to show them.
        tree.repaint();
    }

    public int getSelectedNodeCount()
    {
        // Counts by building the whole selection list, so it costs a full tree walk each time it
        // is called.
        return getSelectedMO().size();
    }

    /** A measurement object of the tree with its check state. */
    private static class MONode extends DefaultMutableTreeNode
    {
        boolean selected = false;

        boolean loaded = false;

        MONode(MeasurementObject mo)
        {
            super(mo);
        }

        public boolean isLeaf()
        {
            // An unloaded node never counts as a leaf, so each one shows an expand handle until
            // loadChildren has run and found no children.
            return loaded && getChildCount() == 0;
        }

        public String toString()
        {
            MeasurementObject mo = (MeasurementObject) getUserObject();
            // Prefers the display name and falls back to the plain name; the renderer draws this
            // text through String.valueOf.
            return mo.getDisplayName() != null ? mo.getDisplayName() : mo.getName();
        }
    }

    /** Draws a node as a check box with the object's name. */
    private static class CheckRenderer extends JCheckBox implements TreeCellRenderer
    {
        CheckRenderer()
        {
            // One check box is reused to draw every row; it is transparent so the tree's
            // background shows behind it.
            setOpaque(false);
        }

        public Component getTreeCellRendererComponent(JTree tree, Object value, boolean selected,
                boolean expanded, boolean leaf, int row, boolean hasFocus)
        {
            setText(String.valueOf(value));
            // The check mark follows the node's own flag, not the row selection the tree passes in
            // as selected.
            setSelected(value instanceof MONode && ((MONode) value).selected);
            return this;
        }
    }
}
