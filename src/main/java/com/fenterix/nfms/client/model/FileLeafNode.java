/*
 * Leaf of the server folder tree that stands for one file: it never has children, answers every
 * child query with an empty result, and gives its server path as user data and its name as label.
 */
package com.fenterix.nfms.client.model;

import com.fenterix.nfms.client.res.UIRes;

import java.io.Serializable;
import java.util.Collections;
import java.util.Enumeration;

import javax.swing.Icon;
import javax.swing.tree.TreeNode;

/**
 * A file of the server's image location, below its folder. Its user data is the file's path on
 * the server.
 */
public class FileLeafNode extends TopoTreeNode implements Serializable
{
    private final String name;

    private final String path;

    private TreeNode parent;

    public FileLeafNode(String name, String path)
    {
        this.name = name;
        this.path = path;
    }

    /**
     * Package-private, so only DirLeafNode.addChild sets it; a node that is built but never added
     * keeps a null parent.
     */
    void setParent(TreeNode parent)
    {
        this.parent = parent;
    }

    public TreeNode getChildAt(int childIndex)
    {
        return null;
    }

    public int getChildCount()
    {
        return 0;
    }

    public TreeNode getParent()
    {
        return parent;
    }

    /**
     * -1 for any node, since a file holds no children.
     */
    public int getIndex(TreeNode node)
    {
        return -1;
    }

    public boolean getAllowsChildren()
    {
        return false;
    }

    public boolean isLeaf()
    {
        return true;
    }

    public Enumeration children()
    {
        return Collections.emptyEnumeration();
    }

    public Object getUserData()
    {
        return path;
    }

    public Icon getIcon()
    {
        return UIRes.getIcon("img/file.gif");
    }

    public String toString()
    {
        return name;
    }
}
