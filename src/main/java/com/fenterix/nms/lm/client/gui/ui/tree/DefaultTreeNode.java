/*
 * A tree node that unwraps a TreeNodeObject in getUserObject, holds an integer type tag and an
 * expanded flag, and returns the popup menu of an LMTreeObject user object. DefaultGuideTree
 * depends on the unwrapping when it matches nodes by user object, and on getPopupMenu for
 * right-click menus.
 */
package com.fenterix.nms.lm.client.gui.ui.tree;

import com.fenterix.nms.lm.client.gui.Constants;

import java.util.Comparator;

import javax.swing.JPopupMenu;
import javax.swing.tree.DefaultMutableTreeNode;
import javax.swing.tree.MutableTreeNode;

public class DefaultTreeNode extends DefaultMutableTreeNode implements Constants {

    /**
     * UI node type
     */
    private int fType = 1;

    //node explanded
    protected boolean fExpanded = true;

    /**
     * Constructor
     */
    public DefaultTreeNode() {
    }

    /**
     * Constructor
     * @param aUserObject
     */
    public DefaultTreeNode(Object aUserObject) {
        super(aUserObject);
    }

    public DefaultTreeNode(Object userObject, boolean allowsChildren) {
        super(userObject, allowsChildren);
    }

    /**
     * Get user object
     */
    public Object getUserObject() {
        // A TreeNodeObject is replaced by its inner object, so equality searches and popup lookups
        // see the wrapped value.
        Object obj = super.getUserObject();
        if (obj instanceof TreeNodeObject) {
            return ((TreeNodeObject) obj).getUserObject();
        }
        return obj;
    }

    public void setType(int aType) {
        fType = aType;
    }

    public int getType() {
        return fType;
    }

    public boolean isExpanded() {
        return fExpanded;
    }

    public void setExpanded(boolean aExpanded) {
        fExpanded = aExpanded;
    }

    //inner class for sort tree node
    private Comparator nodeComparator = new Comparator() {
        public int compare(Object o1, Object o2) {
            return o1.toString().compareToIgnoreCase(o2.toString());
        }

        public boolean equals(Object obj) {
            return false;
        }
    };

    /**
     * add child
     * @param aChild MutableTreeNode
     */
    @Override
	public void add(MutableTreeNode aChild) {
        super.add(aChild);
    }

    public JPopupMenu getPopupMenu() {
        // An LMTreeObject returns its own menu, which is null if none was set (as for the root);
        // any other user object gets a new empty menu on each call.
        if (this.getUserObject() instanceof LMTreeObject) {
            return ((LMTreeObject) this.getUserObject()).getPopupMenu();
        }
        return new JPopupMenu();
    }
}
