package com.fenterix.nms.sm.client.gui.ui.tree;

import com.fenterix.nms.sm.client.common.SMConstant;

import java.util.Comparator;

import javax.swing.JPopupMenu;
import javax.swing.tree.DefaultMutableTreeNode;
import javax.swing.tree.MutableTreeNode;

/**
 * DefaultTreeNode extends DefaultMutableTreeNode with a type indicator.
 */
public class DefaultTreeNode extends DefaultMutableTreeNode implements SMConstant {
    /**
     * Nodes default to type 1. DefaultGuideTree sets its root to 0.
     */
    private int fType = 1;
    /**
     * Only stored and returned here. It is not tied to the JTree's expansion state.
     */
    protected boolean fExpanded = true;

    public DefaultTreeNode() {
        super();
    }

    /**
     * Constructor method for DefaultTreeNode class.Create a new tree node.
     *
     * @param userObject related object of the node
     */
    public DefaultTreeNode(Object userObject) {
        super(userObject);
    }

    /**
     * Constructor method for DefaultTreeNode class.
     *
     * @param userObject related object of the node
     * @param allowsChildren whether the node is allowed to have children
     */
    public DefaultTreeNode(Object userObject, boolean allowsChildren) {
        super(userObject, allowsChildren);

    }

    /**
     * Gets the user object of this node. If the stored object is a TreeNodeObject,
     * the object wrapped by it is returned instead.
     *
     * @return the user object (Object)
     */
    public Object getUserObject() {
        // Callers compare and render against the wrapped object. The stored object stays the
        // TreeNodeObject, so DefaultMutableTreeNode.toString still uses the wrapper's toString.
        Object obj = super.getUserObject();
        if (obj instanceof TreeNodeObject) {
            return ((TreeNodeObject) obj).getUserObject();
        }
        return obj;
    }

    /**
     * Sets node type.
     *
     * @param type new tree node type.
     */
    public void setType(int type) {
        fType = type;
    }

    /**
     * Gets node type.
     *
     * @return the type of the tree node.
     */
    public int getType() {
        return fType;
    }

    /**
     * Gets the value of fExpanded attribute.
     *
     * @return object fExpanded attribute value
     */
    public boolean isExpanded() {
        return fExpanded;
    }

    /**
     * Sets the value of fExpanded attribute.
     *
     * @param aExpanded new fExpanded value.
     */
    public void setExpanded(boolean aExpanded) {
        fExpanded = aExpanded;
    }

    /**
     * Orders nodes by case-insensitive toString. For example, "role" sorts before "User".
     */
    private Comparator nodeComparator = new Comparator() {
        public int compare(Object o1, Object o2) {
            return o1.toString().compareToIgnoreCase(o2.toString());
        }
        public boolean equals(Object obj) {
            return false;
        }
    };


    /**
     * Add child node to the parent.
     * This method is overridden.
     *
     * @param newChild child node addded to specific parent
     */
    public void add(MutableTreeNode newChild) {
        super.add(newChild);

    }


    /**
     * Gets the popup menu.
     * And default tree node is assumed to be a sm tree node, but the user can overload this if necessary.
     */
    public JPopupMenu getPopupMenu() {
        // A non-SMTreeObject gets a new empty menu on every call. An SMTreeObject with no menu set
        // returns null.
        if (getUserObject() instanceof SMTreeObject) {
            return ((SMTreeObject) getUserObject()).getPopupMenu();
        }
        return new JPopupMenu();
    }

}
