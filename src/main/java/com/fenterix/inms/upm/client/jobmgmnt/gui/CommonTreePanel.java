/*
 * Shows a JTree of CommonTreeNode objects whose text comes from the owner's getStringValue, and in
 * check-box trees keeps a checked flag on each node. Nodes are added through the panel's
 * DefaultTreeModel so the view is told of each change, while check states live on the nodes and
 * are redrawn by repainting. A mouse click goes through doMouseClicked, which toggles a node only
 * when the OCellEditor reports the click fell on its check box. A pop-up trigger builds a menu
 * from the command names, and the owner carries out the chosen one through modifyObject.
 */
package com.fenterix.inms.upm.client.jobmgmnt.gui;

import java.awt.BorderLayout;
import java.awt.Component;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;
import java.util.ArrayList;
import java.util.List;

import javax.swing.JCheckBox;
import javax.swing.JLabel;
import javax.swing.JMenuItem;
import javax.swing.JPanel;
import javax.swing.JPopupMenu;
import javax.swing.JScrollPane;
import javax.swing.JTree;
import javax.swing.tree.DefaultMutableTreeNode;
import javax.swing.tree.DefaultTreeCellRenderer;
import javax.swing.tree.DefaultTreeModel;
import javax.swing.tree.TreePath;

/**
 * A tree of objects (CommonTreeNode) in a panel, with or without check boxes. The owner
 * (CommonTreePanelIntf) gives the text of each object and, for trees that load their children
 * on expansion, the child objects. Checking a node checks its subtree; a disabled node cannot be
 * changed. In exclusive mode a click clears all other checks first.
 */
public class CommonTreePanel extends JPanel
{
    /** The pop-up menu commands of a check-box tree (none). */
    public static final String[] MENUS = new String[0];

    protected JTree tree;

    protected CommonTreePanelIntf intf;

    /**
     * Gates check clicks in doMouseClicked, and when false greys every check box in the renderer.
     */
    protected boolean isEnabled = true;

    protected boolean isExclusive = false;

    /**
     * Fixed at construction; the OCellEditor is installed only when true, and doMouseClicked
     * returns before casting the cell editor when it is false.
     */
    private final boolean checkable;

    private final String[] menus;

    /**
     * Every insertion and structure change goes through this model so the JTree is notified; its
     * root is a CommonTreeNode wrapping the constructor's root object.
     */
    private final DefaultTreeModel model;

    /**
     * A node of the tree: its object, whether it is checked, disabled (cannot change), selectable
     * (has a check box that counts) and expandable.
     */
    public static class CommonTreeNode extends DefaultMutableTreeNode
    {
        private boolean selected = false;

        private boolean disabled = false;

        private boolean selectable = true;

        private boolean expandEnable = true;

        public CommonTreeNode(Object userObject)
        {
            super(userObject);
        }

        public boolean isSelected()
        {
            return selected;
        }

        public void setSelected(boolean selected)
        {
            this.selected = selected;
        }

        public boolean isDisabled()
        {
            return disabled;
        }

        public void setDisabled(boolean disabled)
        {
            this.disabled = disabled;
        }

        public void setSelectable(boolean selectable)
        {
            this.selectable = selectable;
        }

        public void setExpandEnable(boolean expandEnable)
        {
            this.expandEnable = expandEnable;
        }

        /**
         * A node with expandEnable false is drawn as a leaf even when it has children; while the
         * model asks allowsChildren (see setRootNoAsLeaf), the model uses getAllowsChildren
         * instead and this override is not consulted.
         */
        public boolean isLeaf()
        {
            return !expandEnable || super.isLeaf();
        }
    }

    public CommonTreePanel(String rootName, CommonTreePanelIntf intf)
    {
        this(rootName, intf, MENUS);
    }

    public CommonTreePanel(String rootName, CommonTreePanelIntf intf, String[] menus)
    {
        this(rootName, intf, false, true, true, menus);
    }

    /**
     * @param isExclusive a click clears all other checks
     * @param checkable nodes have check boxes
     * @param rootVisible the root is shown
     */
    public CommonTreePanel(Object root, CommonTreePanelIntf intf, boolean isExclusive, boolean checkable,
            boolean rootVisible)
    {
        this(root, intf, isExclusive, checkable, rootVisible, MENUS);
    }

    private CommonTreePanel(Object root, CommonTreePanelIntf intf, boolean isExclusive, boolean checkable,
            boolean rootVisible, String[] menus)
    {
        super(new BorderLayout());
        this.intf = intf;
        this.isExclusive = isExclusive;
        this.checkable = checkable;
        // A null command list becomes the empty MENUS, so showMenu can read menus.length without a
        // null check.
        this.menus = menus == null ? MENUS : menus;
        model = new DefaultTreeModel(new CommonTreeNode(root));
        tree = new JTree(model);
        tree.setRootVisible(rootVisible);
        final NodeRenderer renderer = new NodeRenderer();
        tree.setCellRenderer(renderer);
        if (checkable)
        {
            // The editor gets the renderer's label, and doMouseClicked asks it whether a click
            // lies within the check box.
            tree.setCellEditor(new OCellEditor(tree, renderer.label));
        }
        tree.addMouseListener(new MouseAdapter()
        {
            public void mouseClicked(MouseEvent e)
            {
                doMouseClicked(e);
            }

            // Pop-up triggers arrive on press on some platforms and on release on others, so both
            // events are checked.
            public void mousePressed(MouseEvent e)
            {
                showMenu(e);
            }

            public void mouseReleased(MouseEvent e)
            {
                showMenu(e);
            }
        });
        add(new JScrollPane(tree), BorderLayout.CENTER);
    }

    public JTree getTree()
    {
        return tree;
    }

    public CommonTreeNode getRoot()
    {
        return (CommonTreeNode) model.getRoot();
    }

    public void setExclusive(boolean isExclusive)
    {
        this.isExclusive = isExclusive;
    }

    /**
     * The node shows as a folder (expandable) even while its children are not loaded.
     */
    public void setRootNoAsLeaf(CommonTreeNode node)
    {
        node.setAllowsChildren(true);
        // This switch applies to the whole model: from then on each node counts as a leaf only
        // when getAllowsChildren is false, which DefaultMutableTreeNode leaves true by default.
        model.setAsksAllowsChildren(true);
    }

    public CommonTreeNode insertNode(DefaultMutableTreeNode parent, Object object)
    {
        CommonTreeNode node = new CommonTreeNode(object);
        // Appends after the parent's last child and fires the insert event through the model.
        model.insertNodeInto(node, parent, parent.getChildCount());
        return node;
    }

    public void insertNodes(DefaultMutableTreeNode parent, List objects)
    {
        // A null list inserts nothing.
        for (int i = 0; objects != null && i < objects.size(); i++)
        {
            insertNode(parent, objects.get(i));
        }
    }

    public void removeAllChildren(DefaultMutableTreeNode parent)
    {
        parent.removeAllChildren();
        // The children are removed on the node itself, which fires no event, so the model is then
        // told that the parent's structure changed.
        model.nodeStructureChanged(parent);
    }

    public void expandChildNodes(DefaultMutableTreeNode parent)
    {
        tree.expandPath(new TreePath(parent.getPath()));
    }

    public void expandALLChildNodes(DefaultMutableTreeNode parent)
    {
        expandChildNodes(parent);
        // Expands the parent first, then recurses into every loaded child, so the whole loaded
        // subtree ends up open.
        for (int i = 0; i < parent.getChildCount(); i++)
        {
            expandALLChildNodes((DefaultMutableTreeNode) parent.getChildAt(i));
        }
    }

    /**
     * Checks or unchecks the node and its subtree (disabled nodes keep their state).
     */
    public void setSelected(DefaultMutableTreeNode node, boolean selected)
    {
        // Nodes that are not CommonTreeNode, or are disabled, keep their flag, but their children
        // are still visited: setting a disabled group with two enabled children to true leaves the
        // group unchanged and checks both children.
        if (node instanceof CommonTreeNode && !((CommonTreeNode) node).isDisabled())
        {
            ((CommonTreeNode) node).setSelected(selected);
        }
        for (int i = 0; i < node.getChildCount(); i++)
        {
            setSelected((DefaultMutableTreeNode) node.getChildAt(i), selected);
        }
        // Check flags change no model state, so the tree is repainted to show them; this runs once
        // for each visited node.
        tree.repaint();
    }

    public void unSelectAllNode()
    {
        setSelected(getRoot(), false);
    }

    /**
     * The number of checked nodes under the node.
     */
    public int getSelectedChildCount(DefaultMutableTreeNode node)
    {
        int count = 0;
        for (int i = 0; i < node.getChildCount(); i++)
        {
            // Every child must be a CommonTreeNode, as insertNode makes them, or the cast fails.
            CommonTreeNode child = (CommonTreeNode) node.getChildAt(i);
            if (child.isSelected())
            {
                count++;
            }
            // Counts checked nodes at all depths below the node, not the node itself: a checked
            // child with one checked grandchild gives 2.
            count += getSelectedChildCount(child);
        }
        return count;
    }

    /**
     * The objects of the checked leaves under the node.
     */
    public List getSelectedChildObjects(DefaultMutableTreeNode node)
    {
        return selectedLeaves(node, false);
    }

    /**
     * The objects of the checked leaves under the node that are not disabled.
     */
    public List getSelectedAndNotDisabledChildObjects(DefaultMutableTreeNode node)
    {
        return selectedLeaves(node, true);
    }

    private List selectedLeaves(DefaultMutableTreeNode node, boolean enabledOnly)
    {
        List objects = new ArrayList();
        for (int i = 0; i < node.getChildCount(); i++)
        {
            CommonTreeNode child = (CommonTreeNode) node.getChildAt(i);
            // A node with children is never returned itself, only its checked descendants that
            // have no children; for a checked group holding a checked a and an unchecked b the
            // result is [a]. A childless node counts as a leaf even if its children were never
            // loaded.
            if (child.getChildCount() > 0)
            {
                objects.addAll(selectedLeaves(child, enabledOnly));
            }
            else if (child.isSelected() && !(enabledOnly && child.isDisabled()))
            {
                objects.add(child.getUserObject());
            }
        }
        return objects;
    }

    public CommonTreeNode getNodeByMouseEvent(MouseEvent e)
    {
        TreePath path = tree.getPathForLocation(e.getX(), e.getY());
        // Null when the point lies below or beside every row.
        return path == null ? null : (CommonTreeNode) path.getLastPathComponent();
    }

    /**
     * A click on a node's check box checks or unchecks it.
     */
    public void doMouseClicked(MouseEvent e)
    {
        if (!isEnabled || !checkable)
        {
            return;
        }
        CommonTreeNode node = getNodeByMouseEvent(e);
        // Nodes that are disabled or have no counting check box ignore clicks; selectable is read
        // directly because the node has no getter for it.
        if (node == null || node.isDisabled() || !node.selectable)
        {
            return;
        }
        // Only a click inside the check box's bounds toggles; a click on the text does nothing.
        if (!((OCellEditor) tree.getCellEditor()).isInCellCheckBoxBound(e.getX(), e.getY()))
        {
            return;
        }
        // The new state is taken before the exclusive clear, because the clear would uncheck this
        // node and then every click would check it.
        boolean selected = !node.isSelected();
        if (isExclusive)
        {
            unSelectAllNode();
        }
        // In exclusive mode the clicked node's subtree is still checked along with it.
        setSelected(node, selected);
    }

    private void showMenu(MouseEvent e)
    {
        if (!e.isPopupTrigger() || menus.length == 0)
        {
            return;
        }
        // Final so that the menu item listeners below can use the node the click was on.
        final CommonTreeNode node = getNodeByMouseEvent(e);
        if (node == null)
        {
            return;
        }
        JPopupMenu menu = new JPopupMenu();
        for (int i = 0; i < menus.length; i++)
        {
            JMenuItem item = new JMenuItem(menus[i]);
            item.addActionListener(new ActionListener()
            {
                public void actionPerformed(ActionEvent ae)
                {
                    // A JMenuItem's action command defaults to its text, so the owner receives the
                    // menu name shown; a null result leaves the node as it was.
                    Object result = intf.modifyObject(node.getUserObject(), ae.getActionCommand());
                    if (result != null)
                    {
                        node.setUserObject(result);
                        // nodeChanged redraws the row with the text of the new object.
                        model.nodeChanged(node);
                    }
                }
            });
            menu.add(item);
        }
        menu.show(tree, e.getX(), e.getY());
    }

    /**
     * A node's text from the owner, after a check box in a check-box tree.
     */
    private class NodeRenderer extends JPanel implements javax.swing.tree.TreeCellRenderer
    {
        /**
         * Shared with OCellEditor, so the editor works with the same label the renderer lays out.
         */
        final DefaultTreeCellRenderer label = new DefaultTreeCellRenderer();

        final JCheckBox check = new JCheckBox();

        NodeRenderer()
        {
            super(new BorderLayout());
            setOpaque(false);
            check.setOpaque(false);
            add(check, BorderLayout.WEST);
            add(label, BorderLayout.CENTER);
        }

        public Component getTreeCellRendererComponent(JTree t, Object value, boolean sel, boolean expanded,
                boolean leaf, int row, boolean hasFocus)
        {
            Object object = ((DefaultMutableTreeNode) value).getUserObject();
            // String objects, such as a root name, are shown as they are without asking the owner;
            // a null object shows empty text.
            String text = object == null ? "" : (object instanceof String ? (String) object : intf.getStringValue(object));
            JLabel l = (JLabel) label.getTreeCellRendererComponent(t, text, sel, expanded, leaf, row, hasFocus);
            // The check box is hidden in trees without check boxes, for nodes of other classes,
            // and for nodes marked not selectable.
            if (!checkable || !(value instanceof CommonTreeNode) || !((CommonTreeNode) value).selectable)
            {
                check.setVisible(false);
                return this;
            }
            check.setVisible(true);
            check.setSelected(((CommonTreeNode) value).isSelected());
            // The check box looks disabled when the whole panel is disabled or the node itself is.
            check.setEnabled(isEnabled && !((CommonTreeNode) value).isDisabled());
            return this;
        }
    }
}
