/*
 * Shows one topology submap as a Swing tree node. The node loads its children from the topology
 * client on first access and then serves them from a cached list. Child submaps always become
 * nested USubMapNodes that share the same type filter. Child leaves are kept only when no filter
 * is set or when their object type is in the filter table. Equality and hashing use the submap's
 * symbol id, so nodes created separately for the same submap are treated as the same node.
 */
package com.fenterix.nfms.client.model;

import com.fenterix.common.topo.model.UMapLeaf;
import com.fenterix.common.topo.model.UMapSymbol;
import com.fenterix.common.topo.model.USubMap;
import com.fenterix.nfms.client.ITopoClient;
import com.fenterix.nfms.client.res.UIRes;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Enumeration;
import java.util.Hashtable;
import java.util.List;

import javax.swing.Icon;
import javax.swing.tree.TreeNode;

public class USubMapNode extends TopoTreeNode
{

    private final USubMap      subMap;

    private final ITopoClient  topoClient;

    /**
     * This list is filled once by getChildren and never cleared here, so later topology changes
     * are not seen through this node.
     */
    private List               cachedChildren = null;

    /**
     * Holds each filter type as both key and value, so a lookup only tests whether a type is
     * present.
     */
    private Hashtable          ht = new Hashtable();

    private String[]           arrType = null;
    
    public USubMapNode(ITopoClient topoClient, USubMap subMap)
    {
        this(topoClient, subMap, null);
    }

    public USubMapNode(ITopoClient topoClient, USubMap subMap, String[] _arrType)
    {
        super();
        this.topoClient = topoClient;
        this.subMap = subMap;
        arrType = _arrType;

        if (arrType != null)
        {
            for (int i = 0; i < arrType.length; i++)
            {
                // A "*" entry is left out of the table. For example, {"A","*"} stores only "A", so
                // a leaf of type "A" is kept and a leaf of type "B" is dropped.
                if (arrType[i].equals("*") == false)
                {
                    ht.put(arrType[i], arrType[i]);
                }
            }
        }
    }

    @Override
    public TreeNode getChildAt(int childIndex)
    {
        return (TreeNode) getChildren().get(childIndex);
    }

    @Override
    public int getChildCount()
    {
        return getChildren().size();
    }

    @Override
    public TreeNode getParent()
    {
        // getParent builds a new node on every call by looking up the parent submap through the
        // client. It returns null when the client finds no such map, which marks the top of the
        // tree.
        String parentSID = subMap.getParentSymbolId();
        USubMap parentMap = topoClient.getSubMap(parentSID);
        if (parentMap == null)
        {
            return null;
        }
        else
        {
            // The filter is passed on so that the parent lists its leaves the same way this node
            // does.
            return new USubMapNode(topoClient, parentMap, arrType);
        }
    }

    @Override
    public int getIndex(TreeNode node)
    {
        // indexOf compares nodes with equals. Since USubMapNode equality uses the symbol id, a
        // newly built node for the same submap is still found.
        return getChildren().indexOf(node);
    }

    @Override
    public boolean getAllowsChildren()
    {
        return true;
    }

    @Override
    public boolean isLeaf()
    {
        return false;
    }

    @Override
    public Enumeration children()
    {
        // The enumeration is backed by the cached list.
        return Collections.enumeration(getChildren());
    }

    @Override
    public Object getUserData()
    {
        return subMap;
    }

    protected List getChildren()
    {
        if (cachedChildren == null)
        {
            UMapSymbol[] symbols = topoClient.getChildren(subMap);
            // Symbols that are neither a submap nor a leaf are skipped, so the list can be shorter
            // than the symbol array.
            cachedChildren = new ArrayList(symbols.length);
            for (int i = 0; i < symbols.length; i++)
            {
                if (symbols[i] instanceof USubMap)
                {
                    cachedChildren.add(new USubMapNode(topoClient,
                                                       (USubMap) symbols[i], arrType));
                }
                else if (symbols[i] instanceof UMapLeaf)
                {
                    UMapLeaf leaf = (UMapLeaf) symbols[i];
                    boolean blAdd = true;

                    if (arrType != null)
                    {
                        // A leaf whose object type is missing from the table is left out of the
                        // tree.
                        if (ht.get(leaf.getObjType()) == null)
                        {
                            blAdd = false;
                        }
                    }

                    if (blAdd)
                    {
                        cachedChildren.add(new UMapLeafNode(topoClient, leaf));
                    }
                }
            }
        }
        return cachedChildren;
    }

    public boolean equals(Object obj)
    {
        if (this == obj)
        {
            return true;
        }

        if ((obj instanceof USubMapNode) == false)
        {
            return false;
        }

        USubMapNode node = (USubMapNode) obj;
        // Only the symbol id is compared; other fields, such as the filter, are ignored.
        return subMap.getSymbolId().equals(node.subMap.getSymbolId());
    }

    @Override
    public int hashCode()
    {
        return subMap.getSymbolId().hashCode();
    }

    public String toString()
    {
        return subMap.getLabel();
    }

    public Icon getIcon()
    {
        return UIRes.getIcon("img/map.gif");
    }
}
