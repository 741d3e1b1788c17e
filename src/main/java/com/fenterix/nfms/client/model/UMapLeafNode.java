/*
 * Tree node for one NE of the topology map: a leaf whose user data is its UMapLeaf and whose text
 * is the leaf's label. Its parent is looked up through the topo client on every call. Equality by
 * symbol id lets nodes built anew match the same NE.
 */
package com.fenterix.nfms.client.model;

import com.fenterix.common.topo.model.UMapLeaf;
import com.fenterix.common.topo.model.USubMap;
import com.fenterix.nfms.client.ITopoClient;
import com.fenterix.nfms.client.res.UIRes;

import java.util.Collections;
import java.util.Enumeration;

import javax.swing.Icon;
import javax.swing.tree.TreeNode;

/**
 * An NE of the topology tree, below its map. Its user data is the NE's map leaf. Two nodes of the
 * same leaf (by symbol id) are equal, as the tree builds nodes anew.
 */
public class UMapLeafNode extends TopoTreeNode
{
    private final ITopoClient topoClient;

    private final UMapLeaf leaf;

    public UMapLeafNode(ITopoClient topoClient, UMapLeaf leaf)
    {
        this.topoClient = topoClient;
        this.leaf = leaf;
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
        // A new node object is made on every call; the result is null when the topo client has no
        // map for the parent symbol id.
        USubMap parent = topoClient.getSubMap(leaf.getParentSymbolId());
        return parent == null ? null : new USubMapNode(topoClient, parent);
    }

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
        return leaf;
    }

    public Icon getIcon()
    {
        return UIRes.getIcon("img/ne.gif");
    }

    public boolean equals(Object obj)
    {
        // Only the symbol id counts; label and client are ignored. hashCode uses the same id, so
        // these nodes work as set or map keys.
        return obj instanceof UMapLeafNode && leaf.getSymbolId().equals(((UMapLeafNode) obj).leaf.getSymbolId());
    }

    public int hashCode()
    {
        return leaf.getSymbolId().hashCode();
    }

    public String toString()
    {
        return leaf.getLabel();
    }
}
