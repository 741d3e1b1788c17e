package com.fenterix.nfms.client.model;

import com.fenterix.nfms.client.res.UIRes;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Enumeration;
import java.util.List;

import javax.swing.Icon;
import javax.swing.tree.TreeNode;

/**
 * A folder of the server's image or backup location, with the folders (and files) below it, as
 * the server hands the tree to the client. Its user data is the folder's path on the server.
 */
public class DirLeafNode extends TopoTreeNode implements Serializable
{
    private final String name;

    private final String path;

    /**
     * Set by the parent's addChild; it stays null for the root.
     */
    private TreeNode parent;

    private final List<TreeNode> children = new ArrayList<TreeNode>();

    public DirLeafNode(String name, String path)
    {
        this.name = name;
        this.path = path;
    }

    public void addChild(TopoTreeNode node)
    {
        children.add(node);
        // Only DirLeafNode and FileLeafNode children get this folder as parent. Other nodes are
        // added with their parent left as it was.
        if (node instanceof DirLeafNode)
            ((DirLeafNode) node).parent = this;
        else if (node instanceof FileLeafNode)
            ((FileLeafNode) node).setParent(this);
    }

    public TreeNode getChildAt(int childIndex)
    {
        return children.get(childIndex);
    }

    public int getChildCount()
    {
        return children.size();
    }

    public TreeNode getParent()
    {
        return parent;
    }

    public int getIndex(TreeNode node)
    {
        // -1 when the node is not a child.
        return children.indexOf(node);
    }

    public boolean getAllowsChildren()
    {
        return true;
    }

    public boolean isLeaf()
    {
        // An empty folder counts as a leaf, although getAllowsChildren is true.
        return children.isEmpty();
    }

    public Enumeration children()
    {
        return Collections.enumeration(children);
    }

    public Object getUserData()
    {
        return path;
    }

    public Icon getIcon()
    {
        return UIRes.getIcon("img/folder.gif");
    }

    public String toString()
    {
        return name;
    }
}
