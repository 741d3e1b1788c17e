/*
 * Tree node type for the client's local files: getRoots wraps each root ClientFileUnit in a node,
 * equality follows the wrapped unit, and wrap makes child nodes of the same type.
 */
package com.fenterix.broadband.cft.client.ui;

import com.fenterix.broadband.cft.unit.IUnit;
import com.fenterix.broadband.cft.unit.impl.ClientFileUnit;

import java.util.ArrayList;
import java.util.List;

class ClientTreeNode extends TreeNodeAdaptor {
    public ClientTreeNode(IUnit unit) {
        super(unit);
    }

    public static ClientTreeNode[] getRoots() {
        ClientFileUnit[] units = ClientFileUnit.getRoots();
        List list = new ArrayList();
        for (int i = 0; i < units.length; i++) {
            list.add(new ClientTreeNode(units[i]));
        }

        return (ClientTreeNode[]) list.toArray(new ClientTreeNode[list.size()]);
    }

    /**
     * Two distinct node objects wrapping equal units compare equal.
     */
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }

        if (!(obj instanceof ClientTreeNode)) {
            return false;
        }

        ClientTreeNode node = (ClientTreeNode) obj;
        return this.getUnit().equals(node.getUnit());
    }

    protected TreeNodeAdaptor wrap(IUnit unit) {
        return new ClientTreeNode(unit);
    }
}
