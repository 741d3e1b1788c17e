/*
 * Wraps server file units as Swing tree nodes: the tree starts from ServerFileUnit roots and every
 * child produced by wrap is again a ServerTreeNode. Two nodes are equal when their units are
 * equal, which matches the unit-based hashCode of the base class.
 */
package com.fenterix.broadband.cft.client.ui;

import com.fenterix.broadband.cft.unit.IUnit;
import com.fenterix.broadband.cft.unit.impl.ServerFileUnit;

import java.util.ArrayList;
import java.util.List;

public class ServerTreeNode extends TreeNodeAdaptor {

    public ServerTreeNode(IUnit unit) {
        super(unit);
    }

    public static ServerTreeNode[] getRoots() {
        ServerFileUnit[] roots = ServerFileUnit.getRoots();
        List list = new ArrayList();
        for (int i = 0; i < roots.length; i++) {
            list.add(new ServerTreeNode(roots[i]));
        }
        return (ServerTreeNode[]) list.toArray(new ServerTreeNode[list.size()]);
    }

    public boolean equals(Object obj) {
        if (this == obj)
            return true;
        if (!(obj instanceof ServerTreeNode))
            return false;
        ServerTreeNode that = (ServerTreeNode) obj;
        return this.getUnit().equals(that.getUnit());
    }

    protected TreeNodeAdaptor wrap(IUnit unit) {
        return new ServerTreeNode(unit);
    }

}
