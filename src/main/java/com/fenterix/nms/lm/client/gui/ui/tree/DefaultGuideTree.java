/*
 * A Swing tree that builds its root from an ITreeModelFactory, allows one selected node at a time,
 * and passes each selection change on as a NODE_SELECTION_CHANGE property event to listeners added
 * through addNodeChangeListener. A right mouse press selects the row under the pointer, and the
 * click that follows shows the popup menu of the selected DefaultTreeNode when fPopupMenuFlag is
 * set. updateUserObject and removeUserObject find nodes by searching user objects breadth-first
 * and then edit the shared DefaultTreeModel in place. The listeners Vector mirrors the listeners
 * registered with fPropertySupporter, so updateUserObject can detach them while it restores the
 * selection.
 */
package com.fenterix.nms.lm.client.gui.ui.tree;

import com.fenterix.nms.lm.client.gui.Constants;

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

public class DefaultGuideTree extends JTree implements TreeSelectionListener, Constants {
    /**
     * Model built in buildTree and shared by every structural edit below; it must wrap fRoot so
     * that the notifications refer to nodes in the displayed tree.
     */
    protected DefaultTreeModel fModel = null;
    protected DefaultTreeNode fRoot = null;
    protected DefaultTreeNode fLastExpandedNode = null;
    /**
     * Passed unchanged to the model factory, which decides how each node is created.
     */
    protected ITreeNodeFactory fNodeFactory = null;
    protected DefaultTreeCellRenderer fTreeCellRenderer = null;
    protected ITreeModelFactory fTreeModelFactory = null;
    protected PropertyChangeSupport fPropertySupporter = null;
    /**
     * Copy of every listener given to fPropertySupporter, kept so that updateUserObject can remove
     * and re-add them as a group.
     */
    protected Vector listeners = new Vector();
    /**
     * Show popup menu flag
     */
    protected boolean fPopupMenuFlag = true;

    /**
     * fPropertySupporter is created before buildTree because this tree is already registered as
     * its own selection listener, and valueChanged uses the supporter when a selection event
     * arrives.
     */
    public DefaultGuideTree(ITreeNodeFactory aITreeNodeFactory, DefaultTreeCellRenderer aCellRenderer, ITreeModelFactory aModelFactory) {
        fNodeFactory = aITreeNodeFactory;
        fTreeCellRenderer = aCellRenderer;
        fTreeModelFactory = aModelFactory;

        //set GUI property
        //line type (Horizontal, Angled)
        this.putClientProperty("JTree.lineStyle", "Angled");
        // The large-model layout in Swing relies on a fixed positive row height, which the next
        // line sets to 25 pixels.
        this.setLargeModel(true);
        this.setRowHeight(25);
        //add mouse listener
        addMouseListener(new DefaultTreeListener());
        //add tree selection listener
        this.addTreeSelectionListener(this);
        //init PropertyChangeSupport
        fPropertySupporter = new PropertyChangeSupport(this);
        //build tree
        buildTree();
        //selection mode
        this.getSelectionModel().setSelectionMode(TreeSelectionModel.SINGLE_TREE_SELECTION);
    }

    // build tree
    protected void buildTree() {
        //user may define default tree model
        if ((fRoot = (DefaultTreeNode) fTreeModelFactory.createTreeRootNode(fNodeFactory)) != null) {
            // The factory's root is used as it is, and the cast requires it to be a
            // DefaultTreeNode; only a null return falls back to getDefaultTreeRootNode.
            fModel = new DefaultTreeModel(fRoot);
        } else {
            //      set tree model
            fModel = new DefaultTreeModel(getDefaultTreeRootNode());
            //root node.......
            fRoot = (DefaultTreeNode) fModel.getRoot();
        }
        this.setModel(fModel);
        // Type 0 marks the root; every other DefaultTreeNode keeps the default type of 1.
        fRoot.setType(0);
        this.setCellRenderer(fTreeCellRenderer);
    }

    /**
     * method for copy data from data visible object
     */
    public void updateUserObject(Object aUserObject) {
        //testing params
        if (aUserObject == null) {
            return;
        }
        //find data visiable object
        DefaultTreeNode node = findUserObject(aUserObject);
        // An object that is not in the tree is only reported on standard output, and the tree is
        // left unchanged.
        if (node == null) {
            System.out.println("Object: " + aUserObject + " not found in tree!");
            return;
        }

        DefaultTreeNode currentNode = null;
        // The selected node is captured before the edit so that it can be selected again after the
        // parent's structure-change events have cleared the selection.
        TreePath[] paths = getSelectionPaths();
        TreePath currentpath = null;
        if ((paths != null) && (paths.length != 0)) {
            currentpath = paths[0];
        }
        if (currentpath != null) {
            currentNode = (DefaultTreeNode) currentpath.getLastPathComponent();
        }

        //record if is the same item
        boolean removeListenerFlag = false;
        // Records whether a node is selected. The structure-change events below drop selections
        // under the parent, so it must be reselected.
        if (currentNode != null) {
            removeListenerFlag = true;
        }

        // setUserObject stores the raw argument, so any TreeNodeObject wrapper the node held is
        // replaced.
        node.setUserObject(aUserObject);
        DefaultTreeNode parent = (DefaultTreeNode) node.getParent();
        if (parent != null) {
            // Removing the node and reinserting it moves it to the end of its parent; for example,
            // updating A under children A, B, C leaves the order B, C, A.
            parent.remove(node);
        }
        fModel.nodeStructureChanged(parent);
        fModel.nodeChanged(node);

        //insert again
        if (parent != null) {
            parent.insert(node, parent.getChildCount());
            fModel.nodeStructureChanged(parent);
        } else if (node != fRoot) {
            //has no parent
            saveNoParentNode(node);
        }

        //select current path
        if (removeListenerFlag == true) {
            // The listeners are detached so that reselecting the old node does not send a
            // NODE_SELECTION_CHANGE event; they are re-added in their original order from the
            // Vector.
            for (int i = 0; i < listeners.size(); i++) {
                this.fPropertySupporter.removePropertyChangeListener( (PropertyChangeListener) listeners.elementAt(i));

            }
            // getPathToRoot rebuilds the path from the current parent links, so it stays valid
            // after the node was moved.
            this.setSelectionPath(new TreePath(fModel.getPathToRoot(currentNode)));
            for (int i = 0; i < listeners.size(); i++) {
                this.fPropertySupporter.addPropertyChangeListener( (PropertyChangeListener) listeners.elementAt(i));

            }
        }
    }

    /**
     * Method for add object
     */
    public void addUserObject(Object aUserObject) {
        //testing params
        if (aUserObject == null) {
            return;
        }
        if (findUserObject(aUserObject) != null) {
            return;
        }
    }

    /**
     * has no parent node
     */
    protected void saveNoParentNode(DefaultMutableTreeNode node) {
        if (node != null) {
            // The node is appended under the root and the model is told its index; for example, a
            // root with three children reports index 3.
            fRoot.insert(node, fRoot.getChildCount());
            int index = fRoot.getIndex(node);
            fModel.nodesWereInserted(fRoot, new int[] {index});
        }
    }

    /**
     * Method for remove object from tree
     */
    public void removeUserObject(Object aUserObject) {
        //testing params
        if (aUserObject == null) {
            return;
        }
        //find data visiable object
        DefaultTreeNode node = findUserObject(aUserObject);
        if (node != null) {
            // The parent is read before removeNodeFromParent, because removal clears the node's
            // parent link.
            DefaultMutableTreeNode parent = (DefaultMutableTreeNode) node.getParent();
            //remove node
            fModel.removeNodeFromParent(node);
            //select current node
            TreePath path = new TreePath(parent.getPath());
            // Selecting the parent sends a NODE_SELECTION_CHANGE event to listeners, since they
            // stay attached here.
            this.setSelectionPath(path);
            scrollPathToVisible(path);
        }
    }

    /**
     * find data visiable object
     */
    protected DefaultTreeNode findUserObject(Object aUserObject) {
        //testing params
        if (aUserObject == null) {
            return null;
        }
        try {
            // The breadth-first order returns the shallowest match, including the root itself;
            // matches at the same depth are taken in child order.
            Enumeration en = fRoot.breadthFirstEnumeration();
            while (en.hasMoreElements()) {
                DefaultTreeNode node = (DefaultTreeNode) en.nextElement();
                //get its linked data visible object
                Object obj = node.getUserObject();
                // getUserObject unwraps a TreeNodeObject, so callers must pass the inner object,
                // which is compared by equals and then by identity.
                if (obj.equals(aUserObject) || obj == aUserObject) {
                    System.out.println("object has been founded!!!");
                    return node;
                }
            }
        } catch (Exception e) {
            // Any exception thrown during the scan is printed and ends the search, and null is
            // returned.
            e.printStackTrace(System.err);
        }
        return null;
    }

    /**
     * get current selection node
     */
    public DefaultTreeNode getSelectionNode() {
        // The tree is in single-selection mode, so the first path is the only selected one.
        TreePath[] paths = getSelectionPaths();
        if ((paths != null) && (paths.length != 0)) {
            return (DefaultTreeNode) paths[0].getLastPathComponent();
        } else {
            return null;
        }
    }

    /**
     * build right menu
     */
    protected JPopupMenu buildRightPopup(DefaultTreeNode aNode) {
        JPopupMenu rightMouseMenu = new JPopupMenu();

        // The node decides the menu; for an LMTreeObject without a menu this is null, and callers
        // check for that.
        rightMouseMenu = aNode.getPopupMenu();
        return rightMouseMenu;
    }

    /**
     * Add listener
     */
    public void addNodeChangeListener(PropertyChangeListener aListener) {
        // The register and the Vector are updated under one lock so that they stay matched for the
        // loops in updateUserObject.
        synchronized (listeners) {
            fPropertySupporter.addPropertyChangeListener(aListener);

            //add listeners into vector elements for remove listener
            listeners.add(aListener);
        }
    }

    /**
     * Remove listener
     */
    public void removeNodeChangeListener(PropertyChangeListener aListener) {
        synchronized (listeners) {
            fPropertySupporter.removePropertyChangeListener(aListener);

            //remove listener from vector elements
            listeners.remove(aListener);
        }
    }

    /**
     * Track the tree status
     */
    public void valueChanged(TreeSelectionEvent aEvent) {
        try {
            // The event is only passed on when the lead path was added; a change that only removes
            // paths fires nothing.
            if (aEvent.isAddedPath()) {
                TreePath newpath = aEvent.getNewLeadSelectionPath();
                TreePath oldpath = aEvent.getOldLeadSelectionPath();
                Object obj = null;
                Object oldobj = null;

                if (newpath != null) {
                    obj = newpath.getLastPathComponent();
                }

                if (oldpath != null) {
                    oldobj = oldpath.getLastPathComponent();
                }

                // PropertyChangeSupport skips the event when the old and new values are equal and
                // not null; oldobj is null for the first selection.
                fPropertySupporter.firePropertyChange("NODE_SELECTION_CHANGE", oldobj, obj);

            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * User double or right click mouse listener
     */
    private class DefaultTreeListener extends MouseAdapter {
        /**
         * A right-button press selects the row under the pointer, so that mouseClicked, which
         * reads the selection, opens the menu for that row.
         */
        public void mousePressed(MouseEvent aEvent) {
            //right click mouse
            if (SwingUtilities.isRightMouseButton(aEvent)) {
                TreePath currentpath = getPathForLocation(aEvent.getX(), aEvent.getY());
                // A row that is already selected is left alone, which avoids a second selection
                // event.
                if ((currentpath != null) && (isPathSelected(currentpath) == false)) {
                    setSelectionPath(currentpath);
                }
            }
        }

        public void mouseClicked(MouseEvent aEvent) {
            DefaultTreeNode currentNode = null;
            TreePath currentpath = null;
            if (SwingUtilities.isRightMouseButton(aEvent)) {
                currentpath = getPathForLocation(aEvent.getX(), aEvent.getY());
                // A right click on empty space below the rows has no path, so no menu is shown.
                if (currentpath == null) {
                    return;
                }
                //try get node
                currentNode = getSelectionNode();
                //check if is null
                if (currentNode == null) {
                    return;
                }
                //show popup
                if (isPopupMenuFlag()) {
                    JPopupMenu popup = buildRightPopup(currentNode);
                    // The root LMTreeObject from LMTreeModelFactory has no menu, so right-clicking
                    // it shows nothing.
                    if (popup != null) {
                        //show popup menu
                        popup.show(aEvent.getComponent(), aEvent.getX(), aEvent.getY());
                    }
                }
            }
            if (aEvent.getClickCount() == 2) {
                //mouse double clicked
                DefaultTreeNode currentNode1 = (DefaultTreeNode) getLastSelectedPathComponent();
            }
        }
    }

    /**
     * refresh
     */
    public void refresh(String aAction, Object aArgs, Object obj) {

    }

    /**
     * get default tree root node
     * @return
     */
    protected DefaultTreeNode getDefaultTreeRootNode() {
        // Fallback root, used only when the model factory returns null.
        return new DefaultTreeNode("Root");
    }

    public boolean isPopupMenuFlag() {
        return fPopupMenuFlag;
    }

    /**
     * With the flag false, a right click still selects the row, but no popup menu opens.
     */
    public void setPopupMenuFlag(boolean aPopupMenuFlag) {
        this.fPopupMenuFlag = aPopupMenuFlag;
    }
}
