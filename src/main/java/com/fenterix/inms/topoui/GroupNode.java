/*
 * Tree node around a USubMap, linked to a parent and a list of children. getValue and getPath both
 * walk up the parent links until they reach a node marked as root. Every non-root node therefore
 * needs its parent set and a root above it. addChild does not set the child's parent, so callers
 * must link both directions themselves.
 */
package com.fenterix.inms.topoui;

import com.fenterix.common.topo.model.USubMap;

import java.util.ArrayList;
import java.util.List;
import java.util.Vector;

public class GroupNode {

    private boolean isRoot = false;

    private USubMap object;

    private GroupNode parent;

    private Vector children = new Vector();

    public GroupNode(USubMap object)
    {
        this.object = object;
    }

    public String getName()
    {
        return object.getLabel();
    }

    public USubMap getObject() {
        return object;
    }

    public void setObject(USubMap object) {
        this.object = object;
    }

    public GroupNode getParent() {
        return parent;
    }

    public void setParent(GroupNode parent) {
        this.parent = parent;
    }

    public void addChild(GroupNode child)
    {
        children.add(child);
    }

    public Vector getChildren()
    {
        return children;
    }

    /**
     * Builds a slash path from the root's label down to this node. For example, root "A" with
     * child "B" gives "/B" for a root B, and "/A/B" for B under A.
     */
    public String getValue()
    {
        if(isRoot)
        {
            return "/"+object.getLabel();
        }
        else
        {
            return parent.getValue()+"/"+object.getLabel();
        }
    }

    public void setRoot(boolean root)
    {
        isRoot = root;
    }

    public boolean isRoot()
    {
        return isRoot;
    }

    public String toString()
    {
        return object.getLabel();
    }

    /**
     * The list is built at the root and appended on the way back down, so it runs root first. For
     * root A and child B it is [A, B].
     */
    public List getPath()
    {
        if (isRoot)
        {
            List path = new ArrayList();
            path.add(this);
            return path;
        }
        List path = parent.getPath();
        path.add(this);
        return path;
    }
}
