package com.fenterix.inms.upm.client.jobmgmnt.gui;

import javax.swing.tree.DefaultMutableTreeNode;

/**
 * A node of the NE tree: the root, or a leaf holding one NE as a NamePair (name, display name).
 */
public class NETreeNode extends DefaultMutableTreeNode
{
    private final boolean leafNode;

    public NETreeNode(Object userObject, boolean leafNode)
    {
        // An NE node allows no children, while the root allows them. A root without NEs is still
        // not a leaf node here, though isLeaf() is true for it.
        super(userObject, !leafNode);
        this.leafNode = leafNode;
    }

    /** Whether the node stands for an NE. */
    public boolean isLeafNode()
    {
        return leafNode;
    }
}
