package com.fenterix.nms.sm.client.gui.ui.tree;

import com.fenterix.nms.sm.client.common.SMConstant;

import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;
import java.beans.PropertyChangeListener;
import java.beans.PropertyChangeSupport;
import java.util.Enumeration;
import java.util.Vector;

import javax.swing.JPopupMenu;
import javax.swing.JTree;
import javax.swing.SwingUtilities;
import javax.swing.event.TreeSelectionEvent;
import javax.swing.event.TreeSelectionListener;
import javax.swing.tree.DefaultMutableTreeNode;
import javax.swing.tree.DefaultTreeCellRenderer;
import javax.swing.tree.DefaultTreeModel;
import javax.swing.tree.TreePath;
import javax.swing.tree.TreeSelectionModel;

/**
 * GuideTree is a tree implementation extended JTree visual component, which provides a GAB.
 * The tree construction is configured by passing different factory interface implementation to it.
 */

public class DefaultGuideTree extends JTree implements TreeSelectionListener, SMConstant {

    protected DefaultTreeModel fModel = null;
    protected DefaultTreeNode fRoot = null;
    protected DefaultTreeNode fLastExpandedNode = null;
    protected ITreeNodeFactory fNodeFactory = null;
    protected DefaultTreeCellRenderer fTreeCellRenderer = null;
    protected ITreeModelFactory fTreeModelFactory = null;
    protected PropertyChangeSupport fPropertySupporter = null;
    /**
     * Mirrors the listeners added through addNodeChangeListener, so updateUserObject can detach
     * and reattach them.
     */
    protected Vector listeners = new Vector();
    protected boolean fPopupMenuFlag = true;

    /**
     * Constructs a default guide tree with specified node factory, cell renderer and tree model factory.
     *
     * @param aNodeFactory     tree node factory pattern interface
     * @param aCellRenderer    tree cell renderer pattern interface
     * @param aTreeModelFactory tree model factory pattern interface
     */
    public DefaultGuideTree(ITreeNodeFactory aNodeFactory, DefaultTreeCellRenderer aCellRenderer,
                            ITreeModelFactory aTreeModelFactory) {
        super();

        fNodeFactory = aNodeFactory;
        fTreeCellRenderer = aCellRenderer;
        fTreeModelFactory = aTreeModelFactory;

        putClientProperty("JTree.lineStyle", "Angled");
        // Large model mode needs a fixed positive row height, which the next line supplies.
        setLargeModel(true);
        setRowHeight(25);
        addMouseListener(new DefaultTreeListener());
        addTreeSelectionListener(this);
        // Created before buildTree because valueChanged fires through it once a model is in place.
        fPropertySupporter = new PropertyChangeSupport(this);

        buildTree();

        // Only one path can be selected, so getSelectionNode's paths[0] is the whole selection.
        getSelectionModel().setSelectionMode(TreeSelectionModel.SINGLE_TREE_SELECTION);
    }

    /**
     * Constructs a default tree root node, which is used by model constructing.
     *
     * @return root node
     */
    protected DefaultTreeNode getDefaultTreeRootNode() {
        // Fallback root, used only when the model factory returns null.
        return new DefaultTreeNode("Root");
    }

    /**
     * Construct tree model.
     */
    protected void buildTree() {
        // The factory's root must be a DefaultTreeNode or the cast throws ClassCastException.
        // DefaultTreeNodeFactory builds such nodes.
        if ((fRoot = (DefaultTreeNode) fTreeModelFactory.createTreeRootNode(fNodeFactory)) != null) {
            fModel = new DefaultTreeModel(fRoot);
        } else {
            fModel = new DefaultTreeModel(getDefaultTreeRootNode());
            fRoot = (DefaultTreeNode) fModel.getRoot();
        }

        setModel(fModel);
        // The root is forced to type 0 on both branches. Other DefaultTreeNodes default to 1.
        fRoot.setType(0);
        setCellRenderer(fTreeCellRenderer);
    }


    /**
     * Updates the tree node associate to the object. First remove the node at tree and insert the new user object into
     * its position.
     *
     * @param obj property object
     */
    public void updateUserObject(Object obj) {
        if (obj == null) return;

        DefaultTreeNode node = findUserObject(obj);

        if (node == null) {
            System.out.println("Object: " + obj + " not found in tree!");
            return;
        }

        // Records whether a node is selected, so its selection can be restored after the
        // structure-change events below drop selections under the parent.
        TreePath[] paths = this.getSelectionPaths();
        TreePath path = null;
        if (paths == null || paths.length == 0) {
            path = null;
        } else {
            path = paths[0];
        }

        DefaultTreeNode lastSelectionNode = null;
        if (path != null) {
            lastSelectionNode = (DefaultTreeNode) path.getLastPathComponent();
        }

        boolean sameNode = false;
        if (lastSelectionNode != null) {
            sameNode = true;
        }

        //First replace the user object. it can make the cell rendering again.
        node.setUserObject(obj);

        //Then to remove and insert this node.
        DefaultTreeNode parentNode = (DefaultTreeNode) node.getParent();
        // Removing and reinserting at getChildCount() moves the node to the end of its siblings.
        // For example, the first of three children ends at index 2.
        if (parentNode != null) {
            parentNode.remove(node);
        }
        fModel.nodeStructureChanged(parentNode);
        fModel.nodeChanged(node);

        if (parentNode != null) {
            parentNode.insert(node, parentNode.getChildCount());
            fModel.nodeStructureChanged(parentNode);
        } else if (node != fRoot)
        //there is no parent, insert this node into fRoot.
        {
            saveNoParentNode(node);
        }

        //seems we can't use tree set selection mode directly here. So insert the code to use selection path.
        //in order to not active the property change event,it is needed to remove the listener then re-add.
        if (sameNode) {
            // Listeners are reattached from the listeners vector in the same order. One added to
            // fPropertySupporter by another route is not detached.
            for (int i = 0; i < listeners.size(); i++) {
                fPropertySupporter.removePropertyChangeListener((PropertyChangeListener) listeners.elementAt(i));
            }

            TreePath currentPath = new TreePath(fModel.getPathToRoot(lastSelectionNode));
            this.setSelectionPath(currentPath);

            for (int i = 0; i < listeners.size(); i++) {
                fPropertySupporter.addPropertyChangeListener((PropertyChangeListener) listeners.elementAt(i));
            }
        }
    }

    /**
     * Add a new user object into tree model. maybe not used.
     *
     * @param obj common object
     */
    public void addUserObject(Object obj) {
        if (obj == null) return;

        DefaultTreeNode node = findUserObject(obj);
        if (node != null) {
            return;
        }

    }

    //save the node that have no parent node. put it into root. and construct the child.
    protected void saveNoParentNode(DefaultMutableTreeNode node) {
        if (node != null) {
            // Appends the node as the last child of fRoot. For example, a root with 4 children
            // reports inserted index 4.
            fRoot.insert(node, fRoot.getChildCount());
            int index = fRoot.getIndex(node);
            fModel.nodesWereInserted(fRoot, new int[]{index});
        }
    }

    /**
     * Delete the node associate to the object at tree model, the object has been deleted at table model.
     *
     * @param obj object which need to delete
     */
    public void removeUserObject(Object obj) {
        if (obj == null) {
            return;
        }

        DefaultTreeNode node = findUserObject(obj);
        if (node != null) {
            //Delete node from tree model. Just remove the node from parent.
            //Then set this node's parent to be selected.
            DefaultMutableTreeNode parentNode = (DefaultMutableTreeNode) node.getParent();
            // parentNode was read before this call because removal detaches the node from its
            // parent.
            fModel.removeNodeFromParent(node);

            //Then select the parent node and scroll it into view
            TreePath storedPath = new TreePath(parentNode.getPath());

            setSelectionPath(storedPath);
            scrollPathToVisible(storedPath);
        }
    }

    /**
     * Find the specific object in tree model, compare with every user object in the node.
     *
     * @param obj obj is the operating object, property object maybe
     */
    protected DefaultTreeNode findUserObject(Object obj) {
        if (obj == null) {
            return null;
        }

        try {
            // Traverse Tree from root
            Enumeration e = fRoot.breadthFirstEnumeration();
            while (e.hasMoreElements()) {
                DefaultTreeNode node = (DefaultTreeNode) e.nextElement();

                //if the object is equal or the same instance, then return the node.
                Object userObject = node.getUserObject();
                if (userObject.equals(obj)
                        || userObject == obj) {
                    System.out.println("object has been founded!!!");
                    return node;
                }
            }
            return null;
        } catch (Exception e1) {
            // Any exception during traversal ends the search with null, the same result as not
            // found.
            e1.printStackTrace(System.err);
            return null;
        }
    }

    /**
     * Gets the first selected tree node.
     *
     * @return the node of the first selection path, or null if nothing is selected
     */
    public DefaultTreeNode getSelectionNode() {
        TreePath[] paths = null;
        paths = this.getSelectionPaths();
        if (paths == null || paths.length == 0) {
            return null;
        }
        return ((DefaultTreeNode) paths[0].getLastPathComponent());
    }

    /**
     * Build right popup menu, which is the popup menu of the given node.
     *
     * @param node the right clicked node
     * @return the most appropriate popup menu to the right clicked node
     */
    protected JPopupMenu buildRightPopup(DefaultTreeNode node) {
        JPopupMenu popupMenu = new JPopupMenu();
        // The node supplies the menu. DefaultTreeNode gives an empty menu for non-SMTreeObject
        // users. An SMTreeObject without a menu gives null, which the caller skips.
        return node.getPopupMenu();
    }

    /**
     * Add a listener node adding/deleting events.
     *
     * @param l PropertyChangeListener instance need to bind
     */
    public void addNodeChangeListener(PropertyChangeListener l) {
        // One lock guards both registrations, so the vector stays in step with fPropertySupporter.
        synchronized (listeners) {
            fPropertySupporter.addPropertyChangeListener(l);
            listeners.add(l);
        }
    }

    /**
     * Remove a listener node adding/deleting events.
     *
     * @param l PropertyChangeListener instance needed to unbind
     */
    public void removeNodeChangeListener(PropertyChangeListener l) {
        synchronized (listeners) {
            fPropertySupporter.removePropertyChangeListener(l);
            listeners.remove(l);
        }
    }

    /**
     * Mouse Listener to handle the mouse event of the tree.
     */
    private class DefaultTreeListener extends MouseAdapter {
        /**
         * Set right clicked node to be a selected node when right mouse buton is clicked
         */
        public void mousePressed(MouseEvent evt) {
            // Selects the row under the pointer on right press, so mouseClicked finds it through
            // getSelectionNode. Pressing on empty space changes nothing.
            if (SwingUtilities.isRightMouseButton(evt)) {
                TreePath currentpath = getPathForLocation(evt.getX(), evt.getY());

                if (currentpath == null) {
                    return;
                }
                if (!isPathSelected(currentpath)) {
                    setSelectionPath(currentpath);
                }
            }
        }

        /**
         * Get original(left clicked) or selected(right clicked) node object and show appropriate popup menu
         */
        public void mouseClicked(MouseEvent evt) {
            if (SwingUtilities.isRightMouseButton(evt)) {
                TreePath path = getPathForLocation(evt.getX(), evt.getY());

                if (path == null) {
                    return;
                }
                // The menu is for the selected node, which mousePressed made the one under the
                // pointer.
                DefaultTreeNode node = getSelectionNode();
                if (node == null) {
                    return;
                }

                if (isPopupMenuFlag()) {
                    JPopupMenu popupMenu = buildRightPopup(node);
                    if (popupMenu != null) {
                        popupMenu.show(evt.getComponent(), evt.getX(), evt.getY());
                    }
                }
            }
            if (evt.getClickCount() == 2) {
                DefaultTreeNode node =
                        (DefaultTreeNode) getLastSelectedPathComponent();

            }
        }
    }

    /**
     * Listen the tree selection events
     *
     * @param e the tree selection event
     */
    public void valueChanged(TreeSelectionEvent e) {
        try {
            // Fires only when a path is added; a pure deselection fires nothing. Both values are
            // tree nodes, and PropertyChangeSupport skips the event when old and new are equal and
            // non-null.
            if (e.isAddedPath()) {
                TreePath newpath = e.getNewLeadSelectionPath();
                TreePath oldpath = e.getOldLeadSelectionPath();

                Object newObject = null;
                Object oldObject = null;
                //only can use the last node's user object.
                //when many nodes are selected,
                //then the latest one is used.
                if (newpath != null) {
                    newObject = newpath.getLastPathComponent();
                }
                if (oldpath != null) {
                    oldObject = oldpath.getLastPathComponent();
                }
                fPropertySupporter.firePropertyChange("NODE_SELECTION_CHANGE", oldObject, newObject);
            }
        } catch (Exception ex) {
            // Exceptions from listeners are printed and swallowed, so the selection change itself
            // still completes.
            ex.printStackTrace();
        }
    }

    /**
     * Refresh hook; does nothing by default.
     */
    public void refresh(String objectType, Object source, Object parameter) {
    }

    /**
     * @return true if you want to popup a menu otherwise false.
     */
    public boolean isPopupMenuFlag() {
        return fPopupMenuFlag;
    }

    /**
     * @param aPopupMenuFlag indicate this tree whether will show a popup menu when you right click a node.
     */
    public void setPopupMenuFlag(boolean aPopupMenuFlag) {
        fPopupMenuFlag = aPopupMenuFlag;
    }
}
