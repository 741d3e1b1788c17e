package com.fenterix.em.onuprofilemgmt.client.gui;

import javax.swing.tree.DefaultMutableTreeNode;

/**
 * A tree node with a check mark. Marking a node marks its whole subtree; clearing a child clears
 * the marks of its ancestors, and a parent whose children are all marked is marked too.
 */
public class CheckTreeNode extends DefaultMutableTreeNode {

    private static final long serialVersionUID = 1L;

    private boolean fSelected = false;

    public CheckTreeNode(Object aUserObject) {
        super(aUserObject);
    }

    public boolean isSelected() {
        return fSelected;
    }

    /**
     * After the subtree is set, each ancestor up to the root is recomputed. For example, if a
     * parent has children A and B and A is marked, marking B marks the parent, and clearing A
     * clears it again.
     */
    public void setSelected(boolean isSelected) {
        setSubtreeSelected(isSelected);
        // The parent must be a CheckTreeNode too, or this cast throws.
        CheckTreeNode parent = (CheckTreeNode) getParent();
        while (parent != null) {
            boolean all = true;
            for (int i = 0; i < parent.getChildCount(); i++) {
                if (!((CheckTreeNode) parent.getChildAt(i)).fSelected) {
                    all = false;
                    break;
                }
            }
            parent.fSelected = all;
            parent = (CheckTreeNode) parent.getParent();
        }
    }

    /**
     * Recursive: it marks this node and all its descendants and leaves the ancestors to
     * setSelected.
     */
    private void setSubtreeSelected(boolean isSelected) {
        fSelected = isSelected;
        for (int i = 0; i < getChildCount(); i++) {
            ((CheckTreeNode) getChildAt(i)).setSubtreeSelected(isSelected);
        }
    }
}
