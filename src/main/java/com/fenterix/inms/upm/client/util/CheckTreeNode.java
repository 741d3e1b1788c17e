package com.fenterix.inms.upm.client.util;

import javax.swing.tree.DefaultMutableTreeNode;

/**
 * A tree node with a check box (drawn by CheckRenderer). Checking a node checks its whole
 * subtree (selection mode 4, the default); setSelected4Self changes the node alone (used to show
 * a parent's state from its children). The node type tells group nodes from leaves; a node set as
 * a leaf shows as one whatever it holds. It shows as its display name when it has one.
 */
public class CheckTreeNode extends DefaultMutableTreeNode
{
    public static final int CHECK_TREE_NODE_TYPE_GROUP = 0;

    public static final int CHECK_TREE_NODE_TYPE_LEAF = 1;

    private boolean selected = false;

    private int treeNodeType = CHECK_TREE_NODE_TYPE_LEAF;

    /** 4: checking the node checks its subtree (the default); any other mode: the node only. */
    private int selectionMode = 4;

    /**
     * False until setIsLeaf; nothing sets it back, so a node once marked stays closed.
     */
    private boolean isLeaf = false;

    private String displayName = null;

    public CheckTreeNode()
    {
    }

    public CheckTreeNode(Object userObject)
    {
        super(userObject);
    }

    public void setTreeNodeType(int type)
    {
        this.treeNodeType = type;
    }

    public boolean isSelected()
    {
        return selected;
    }

    /**
     * Checks or unchecks the node and all nodes under it.
     */
    public void setSelected(boolean selected)
    {
        this.selected = selected;
        // Any mode other than 4 stops here, so the children keep their state.
        if (selectionMode != 4)
        {
            return;
        }
        // Only CheckTreeNode children are changed, and through them their own subtrees. A child of
        // another kind ends the descent on its branch.
        for (int i = 0; i < getChildCount(); i++)
        {
            Object child = getChildAt(i);
            if (child instanceof CheckTreeNode)
            {
                ((CheckTreeNode) child).setSelected(selected);
            }
        }
    }

    /**
     * Checks or unchecks this node only.
     */
    public void setSelected4Self(boolean selected)
    {
        // Children are left as they are, whatever the selection mode.
        this.selected = selected;
    }

    public void setSelectionMode(int mode)
    {
        this.selectionMode = mode;
    }

    /**
     * The node is a leaf: it is not opened.
     */
    public void setIsLeaf()
    {
        this.isLeaf = true;
    }

    /**
     * Only a node marked by setIsLeaf: a node whose children are not loaded yet can still be
     * opened (the tree loads them when it expands).
     */
    public boolean isLeaf()
    {
        return isLeaf;
    }

    public void setDisplayName(String displayName)
    {
        this.displayName = displayName;
    }

    public String toString()
    {
        // Without a display name the text is that of DefaultMutableTreeNode, taken from the user
        // object.
        return displayName != null ? displayName : super.toString();
    }
}
