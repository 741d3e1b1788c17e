package com.fenterix.inms.upm.client.util;

import javax.swing.tree.DefaultMutableTreeNode;

/**
 * A tree node with a check box (drawn by CheckRenderer). Checking a node checks its whole
 * subtree; setSelected4Self changes the node alone (used to show a parent's state from its
 * children). The node type tells group nodes from leaves.
 */
public class CheckTreeNode extends DefaultMutableTreeNode
{
    public static final int CHECK_TREE_NODE_TYPE_GROUP = 0;

    public static final int CHECK_TREE_NODE_TYPE_LEAF = 1;

    private boolean selected = false;

    private int treeNodeType = CHECK_TREE_NODE_TYPE_LEAF;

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
        this.selected = selected;
    }
}
