package com.fenterix.inms.topoui.checkTree;

import javax.swing.tree.DefaultMutableTreeNode;

/**
 * A tree node with a tick box: its user object (a group) and whether it is ticked.
 */
public class CheckTreeNode extends DefaultMutableTreeNode {

    private static final long serialVersionUID = 1L;

    /**
     * Separate from the tree's own selection; starts unticked and changes only through
     * setSelected.
     */
    private boolean selected = false;

    public CheckTreeNode(Object userObject) {
        super(userObject);
    }

    public boolean isSelected() {
        return selected;
    }

    public void setSelected(boolean selected) {
        this.selected = selected;
    }
}
