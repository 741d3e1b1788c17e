package com.fenterix.nfms.client.model;

import javax.swing.Icon;
import javax.swing.tree.TreeNode;

/**
 * A node of the file management's trees (topology, image folders): a tree node with the object
 * it stands for and the icon it is drawn with.
 */
public abstract class TopoTreeNode implements TreeNode
{
    /**
     * The object the node stands for. A UMapLeafNode returns its UMapLeaf, and callers cast it to
     * that type.
     */
    public abstract Object getUserData();

    public abstract Icon getIcon();
}
