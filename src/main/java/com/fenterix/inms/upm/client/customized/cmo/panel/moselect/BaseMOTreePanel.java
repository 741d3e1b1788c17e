package com.fenterix.inms.upm.client.customized.cmo.panel.moselect;

import com.fenterix.inms.upm.client.util.CheckRenderer;
import com.fenterix.inms.upm.client.util.CheckTreeNode;
import com.fenterix.inms.upm.common.job.entities.MeasurementObject;

import java.awt.BorderLayout;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;
import java.util.List;

import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTree;
import javax.swing.event.TreeExpansionEvent;
import javax.swing.event.TreeWillExpandListener;
import javax.swing.tree.DefaultTreeModel;
import javax.swing.tree.TreePath;

/**
 * Check tree of measurement objects for an object selection (job, template, TCA): the whole
 * network at the root, children fetched from the subclass (getChildMO) when a node is first
 * opened. A click checks or unchecks an object with everything under it; a parent shows checked
 * when all its children are.
 */
public abstract class BaseMOTreePanel
{
    protected MOSelectionParam param;

    protected CheckTreeNode root;

    protected DefaultTreeModel treeModel;

    protected JTree moTree;

    protected JPanel panMain;

    /** the objects selected when the panel was made */
    protected MeasurementObject[] selectMO;

    /** the node whose children are being loaded */
    protected CheckTreeNode workerUsedNode;

    /**
     * The children of the object; an empty array when it has none.
     */
    public abstract MeasurementObject[] getChildMO(MeasurementObject parentMO);

    /**
     * Builds the tree for the selection and loads what it starts with.
     */
    public JPanel getPanel(MOSelectionParam param)
    {
        this.param = param;
        List selected = param.getSelectedMO();
        // A null list becomes an empty array, so loadData has nothing to check.
        selectMO = selected == null ? new MeasurementObject[0]
                                    : (MeasurementObject[]) selected.toArray(new MeasurementObject[selected.size()]);
        root = new CheckTreeNode(MeasurementObject.getRootMeasurementObject());
        root.setDisplayName(MeasurementObject.getRootMeasurementObject().getDisplayName());
        root.setTreeNodeType(CheckTreeNode.CHECK_TREE_NODE_TYPE_GROUP);
        treeModel = new DefaultTreeModel(root);
        moTree = new JTree(treeModel);
        moTree.setCellRenderer(new CheckRenderer());
        // Children are loaded before a node opens, so JTree shows them on that first opening.
        moTree.addTreeWillExpandListener(new TreeWillExpandListener()
        {
            public void treeWillExpand(TreeExpansionEvent e)
            {
                doTreeExpanded(e);
            }

            public void treeWillCollapse(TreeExpansionEvent e)
            {
            }
        });
        moTree.addMouseListener(new MouseAdapter()
        {
            public void mousePressed(MouseEvent e)
            {
                // A disabled tree ignores clicks. A double click is a second press with count 2,
                // so it toggles the node only once.
                if (!moTree.isEnabled() || e.getClickCount() != 1)
                {
                    return;
                }
                TreePath path = moTree.getPathForLocation(e.getX(), e.getY());
                if (path == null || !(path.getLastPathComponent() instanceof CheckTreeNode))
                {
                    return;
                }
                CheckTreeNode node = (CheckTreeNode) path.getLastPathComponent();
                node.setSelected(!node.isSelected());
                // Only the ancestors are recomputed here; the node's own subtree is left to
                // setSelected.
                updateParentState(node);
                moTree.repaint();
            }
        });
        panMain = new JPanel(new BorderLayout());
        panMain.add(new JScrollPane(moTree), BorderLayout.CENTER);
        loadData();
        return panMain;
    }

    public JTree getMoTree()
    {
        return moTree;
    }

    /**
     * false: the tree can't be changed (nor opened further).
     */
    public void setSelected(boolean editable)
    {
        if (moTree != null)
        {
            moTree.setEnabled(editable);
        }
    }

    /**
     * Opens the root and checks the objects selected before, opening the nodes above each one.
     * An object is found by its path of names (NE name, then "$$" and each level's name), the form
     * a template stores its objects in and reads them back without their own types.
     */
    protected void loadData()
    {
        // The root is loaded and opened first; findNode starts its search from the root's
        // children.
        expandTreeNode(root, true);
        for (int j = 0; j < selectMO.length; j++)
        {
            CheckTreeNode node = findNode(selectMO[j]);
            if (node != null)
            {
                node.setSelected(true);
                updateParentState(node);
            }
        }
        // A single repaint of the root after all objects are checked.
        treeModel.nodeChanged(root);
    }

    /**
     * The node of the object, the nodes of its parents loaded and opened on the way; null when
     * the tree has none.
     */
    private CheckTreeNode findNode(MeasurementObject mo)
    {
        // Recurses up to the top object. A parent of type "ALL", or none, means the object hangs
        // directly under the root.
        MeasurementObject parent = mo.getParentMeasurementObject();
        CheckTreeNode parentNode = parent == null || "ALL".equals(parent.getMeasurementObjectType())
                                   ? root : findNode(parent);
        if (parentNode == null)
        {
            // If any ancestor can't be found, the object isn't found either.
            return null;
        }
        // Each ancestor is loaded and opened on the way, so a checked deep object ends up visible.
        expandTreeNode(parentNode, true);
        for (int i = 0; i < parentNode.getChildCount(); i++)
        {
            CheckTreeNode child = (CheckTreeNode) parentNode.getChildAt(i);
            Object object = child.getUserObject();
            // Compared by full name path, not by object, so an object read back with other types
            // still matches.
            if (object instanceof MeasurementObject && pathOf(mo).equals(pathOf((MeasurementObject) object)))
            {
                return child;
            }
        }
        return null;
    }

    /**
     * The names from the top object down (the whole network left out), joined by "$$": a stored
     * object's full name, whatever types it was read back with.
     */
    private static String pathOf(MeasurementObject mo)
    {
        // Example: NE "n1", level "a", level "b" gives "n1$$a$$b".
        String path = mo.getName();
        for (MeasurementObject p = mo.getParentMeasurementObject();
             p != null && !"ALL".equals(p.getMeasurementObjectType()); p = p.getParentMeasurementObject())
        {
            path = p.getName() + "$$" + path;
        }
        return path;
    }

    /**
     * A node is opened for the first time: its children are loaded.
     */
    public void doTreeExpanded(TreeExpansionEvent e)
    {
        CheckTreeNode node = (CheckTreeNode) e.getPath().getLastPathComponent();
        // A node whose getChildMO returned nothing still has no children, so it is asked again
        // each time it is opened.
        if (node.getChildCount() == 0)
        {
            workerUsedNode = node;
            expandTreeNode(node, false);
        }
    }

    /**
     * Loads the node's children (checked when the node is) and, if asked, shows them.
     */
    protected void expandTreeNode(CheckTreeNode node, boolean isExpand)
    {
        if (node.getChildCount() == 0)
        {
            MeasurementObject[] children = getChildMO((MeasurementObject) node.getUserObject());
            for (int i = 0; children != null && i < children.length; i++)
            {
                CheckTreeNode child = new CheckTreeNode(children[i]);
                child.setDisplayName(children[i].getDisplayName());
                // Children inherit the node's check, so checking a node before it is loaded
                // carries over to its children.
                child.setSelected4Self(node.isSelected());
                node.add(child);
            }
            // Without this event JTree would not see the added children.
            treeModel.nodeStructureChanged(node);
        }
        // A node with no children is not expanded.
        if (isExpand && node.getChildCount() > 0)
        {
            moTree.expandPath(new TreePath(node.getPath()));
        }
    }

    /**
     * Each ancestor of the node shows checked exactly when all its children are.
     */
    protected void updateParentState(CheckTreeNode node)
    {
        Object parent = node.getParent();
        while (parent instanceof CheckTreeNode)
        {
            CheckTreeNode p = (CheckTreeNode) parent;
            boolean all = p.getChildCount() > 0;
            for (int i = 0; i < p.getChildCount(); i++)
            {
                // A single unchecked child clears the parent, and so on up to the root.
                all &= ((CheckTreeNode) p.getChildAt(i)).isSelected();
            }
            p.setSelected4Self(all);
            treeModel.nodeChanged(p);
            parent = p.getParent();
        }
    }
}
