/*
 * Modal dialog that lets the user pick one group from a tree. The GroupNode hierarchy is copied
 * recursively into DefaultMutableTreeNodes, each holding its GroupNode as user object. An initial
 * selection is found by walking that node's path down from the root and matching children by name.
 * OK stores the selected tree node's GroupNode, or null when nothing is selected, and disposes the
 * dialog. Cancel disposes without touching the stored node, so getSelectedGroupNode then returns
 * the initial selection.
 */
package com.fenterix.inms.topoui;

import java.awt.BorderLayout;
import java.awt.Component;
import java.awt.Dialog;
import java.awt.Dimension;
import java.awt.FlowLayout;
import java.awt.Point;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.util.List;
import java.util.Vector;

import javax.swing.BorderFactory;
import javax.swing.Icon;
import javax.swing.JButton;
import javax.swing.JDialog;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JRootPane;
import javax.swing.JScrollPane;
import javax.swing.JTree;
import javax.swing.SwingConstants;
import javax.swing.SwingUtilities;
import javax.swing.tree.DefaultMutableTreeNode;
import javax.swing.tree.DefaultTreeCellRenderer;
import javax.swing.tree.DefaultTreeModel;
import javax.swing.tree.TreePath;
import javax.swing.tree.TreeSelectionModel;

/**
 * The Class UIGroupSelector.
 */
public class UIGroupSelector extends JDialog implements ActionListener {

    /**
     * Instantiates a new uI group selector.
     */
    public UIGroupSelector(Dialog owner, GroupNode rootGroupNode, GroupNode selectedGroupNode) {
        // The true argument makes the dialog modal, so the caller's setVisible(true) blocks until
        // OK or Cancel disposes it.
        super(owner, TextResourceAPI.getString("groupselector_title"), true);
        parentDlg = owner;
        this.rootGroupNode = rootGroupNode;
        this.selectedGroupNode = selectedGroupNode;
        initUI();
    }

    /**
     * Construct tree node.
     * 
     * @param groupNode the group node
     * @return the default mutable tree node
     */
    private DefaultMutableTreeNode constructTreeNode(GroupNode groupNode) {
        // Depth-first copy: each child is converted before it is added, so the tree mirrors the
        // group hierarchy in child order.
        DefaultMutableTreeNode treeNode = new DefaultMutableTreeNode(groupNode);
        Vector children = groupNode.getChildren();
        // A null or empty child list gives a node with no children.
        if (children == null || children.size() < 1) {
            return treeNode;
        }

        for (int i = 0; i < children.size(); i++) {
            GroupNode childGroupNode = (GroupNode) children.get(i);
            DefaultMutableTreeNode childrTreeNode = constructTreeNode(childGroupNode);
            treeNode.add(childrTreeNode);
        }

        return treeNode;
    }

    /**
     * Inits the ui.
     */
    private void initUI() {
        rootTreeNode = constructTreeNode(rootGroupNode);
        // With asksAllowsChildren true, a node counts as a leaf only if it does not allow
        // children; DefaultMutableTreeNode allows children by default, so childless groups still
        // show as folders.
        treeModel = new DefaultTreeModel(rootTreeNode, true);
        groupTree = new JTree(treeModel);
        // Single selection means at most one group can be picked.
        groupTree.getSelectionModel().setSelectionMode(TreeSelectionModel.SINGLE_TREE_SELECTION);
        groupTree.setExpandsSelectedPaths(true);
        JScrollPane spTree = new JScrollPane(groupTree);
        
        if (this.selectedGroupNode != null) {
            // Expand, select and scroll to the preselected group so it is visible when the dialog
            // opens.
            TreePath initSelTreePath = getTreePath(this.selectedGroupNode);
            this.groupTree.expandPath(initSelTreePath);
            this.groupTree.addSelectionPath(initSelTreePath);
            this.groupTree.scrollPathToVisible(initSelTreePath);
        }
        
        btOk = new JButton(TextResourceAPI.getString("groupselector_btok"));
        btOk.addActionListener(this);
        btOk.setPreferredSize(new java.awt.Dimension(80, 24));
        btCancel = new JButton(TextResourceAPI.getString("groupselector_btcancel"));
        btCancel.addActionListener(this);
        btCancel.setPreferredSize(new java.awt.Dimension(80, 24));

        JPanel bottomPanel = new JPanel(new java.awt.FlowLayout(java.awt.FlowLayout.RIGHT));
        bottomPanel.add(btOk);
        bottomPanel.add(btCancel);

        JLabel flbTitle = new JLabel(TextResourceAPI.getString("select_groups") + ":",
            SwingConstants.LEFT);
        flbTitle.setBorder(BorderFactory.createEmptyBorder(0, 0, 0, 0));
        JPanel titlePan = new JPanel(new BorderLayout());
        titlePan.add(flbTitle, BorderLayout.CENTER);
        titlePan.setBorder(BorderFactory.createEtchedBorder());

        getContentPane().setLayout(new BorderLayout());
        getContentPane().add(titlePan, BorderLayout.NORTH);
        getContentPane().add(spTree, BorderLayout.CENTER);
        getContentPane().add(bottomPanel, BorderLayout.SOUTH);
        this.setSize(350, 450);
        Point parentPoint = parentDlg.getLocation();
        Dimension parentSize = parentDlg.getSize();
        // Centers the dialog on the parent: a parent at (100,100) sized 800x600 with this dialog
        // at 350x450 gives (100+225, 100+75) = (325,175).
        this.setLocation(
            (int) (parentPoint.getX() + (parentSize.getWidth() - this.getSize().getWidth()) / 2),
            (int) (parentPoint.getY() + (parentSize.getHeight() - this.getSize().getHeight()) / 2));

        // The button is already in the content pane, so its root pane is this dialog's; making OK
        // the default button lets Enter confirm.
        JRootPane rootpane = SwingUtilities.getRootPane(btOk);
        if (rootpane != null) {
            rootpane.setDefaultButton(btOk);
        }

    }

    /**
     * Gets the tree path.
     * 
     * @param groupNode the group node
     * @return the tree path
     */
    private TreePath getTreePath(GroupNode groupNode) {
        // The path must begin at the root group; if the first element's name differs from the tree
        // root's group name, no tree path is returned.
        List groupPath = groupNode.getPath();
        if (groupPath == null || groupPath.size() < 1) return null;
        if (!((GroupNode) this.rootTreeNode.getUserObject()).getName().equals(
            ((GroupNode) groupPath.get(0)).getName())) {
            return null;
        }

        // paths[k] holds the tree node for groupPath[k], and each step searches only the children
        // of the previous node. For path Root/A/B, A is found under the root, then B under A; if A
        // is missing, the whole lookup returns null.
        Object[] paths = new Object[groupPath.size()];
        paths[0] = this.rootTreeNode;

        for (int k = 1; k < groupPath.size(); k++) {
            DefaultMutableTreeNode child = getChild((DefaultMutableTreeNode) paths[k - 1],
                (GroupNode) groupPath.get(k));
            if (child == null)
                return null;
            paths[k] = child;
        }

        return new TreePath(paths);
    }

    /**
     * Gets the child.
     * 
     * @param treeNode the tree node
     * @param groupNode the group node
     * @return the child
     */
    private DefaultMutableTreeNode getChild(DefaultMutableTreeNode treeNode,
                                            GroupNode groupNode) {
        DefaultMutableTreeNode child;
        for (int i = 0; i < treeNode.getChildCount(); i++) {
            child = (DefaultMutableTreeNode) treeNode.getChildAt(i);
            // Matching is by name only, so when two siblings share a name the first one wins.
            if (((GroupNode) child.getUserObject()).getName().equals(groupNode.getName())) {
                return child;
            }
        }
        return null;
    }

    private DefaultMutableTreeNode rootTreeNode;

    private DefaultTreeModel treeModel;

    private static final long serialVersionUID = 8396840108392974973L;

    private Dialog parentDlg;

    private JTree groupTree;

    private JButton btOk;

    private JButton btCancel;

    private GroupNode rootGroupNode; // Root Group which contains all groups
                                      // info.

    private GroupNode selectedGroupNode = null;

    /**
     * Events from other sources are ignored; both buttons end by disposing the dialog, which
     * releases the caller blocked on the modal dialog.
     */
    public void actionPerformed(ActionEvent e) {
        if (e.getSource() == btOk) {
            setSelectedGroupNode();
            dispose();
        } else if (e.getSource() == btCancel) {
            dispose();
        }
    }

    /**
     * Sets the selected group node.
     */
    private void setSelectedGroupNode() {
        // With no selection, OK clears selectedGroupNode rather than keeping the initial one.
        TreePath path = groupTree.getSelectionPath();
        if (path == null)
            selectedGroupNode = null;
        else {
            DefaultMutableTreeNode node = (DefaultMutableTreeNode) path.getLastPathComponent();
            selectedGroupNode = (GroupNode) node.getUserObject();
        }
    }

    /**
     * Returns the group node selected by this dialog.
     * 
     * @return The Group Node selected.
     */
    public GroupNode getSelectedGroupNode() {
        return selectedGroupNode;
    }
    
    /**
     * The Class GroupTreeRenderer.
     * Make a TreeCellRenderer to hold specific icon.
     */
    class GroupTreeRenderer extends DefaultTreeCellRenderer {

        /**
         * Instantiates a new group tree renderer.
         * 
         * @param icon the icon
         */
        public GroupTreeRenderer(Icon icon) {
            super();
            theicon = icon;
        }

        /**
         * Lets the default renderer set the text, colors and selection look, then replaces the
         * icon with the fixed one for every node, leaf or not.
         */
        public Component getTreeCellRendererComponent(JTree tree, Object value, boolean sel,
                                                      boolean expanded, boolean leaf, int row,
                                                      boolean hasFocus) {
            super.getTreeCellRendererComponent(tree, value, sel, expanded, leaf, row, hasFocus);
            setIcon(theicon);
            return this;
        }

        private static final long serialVersionUID = 3221315308195785682L;

        Icon theicon;
    }

}
