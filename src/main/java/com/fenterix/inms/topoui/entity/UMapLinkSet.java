package com.fenterix.inms.topoui.entity;

import com.fenterix.common.topo.model.UMapLink;
import com.fenterix.common.topo.model.UMapSymbol;

import java.util.Vector;

/**
 * The links a map shows between two of its symbols (an NE, or a group holding the linked NE):
 * drawn as one link when there is one, as a bundle when there are more.
 */
public class UMapLinkSet extends UMapSymbol {

    private static final long serialVersionUID = 1L;

    private UMapSymbol aSideSymbol = null;
    private UMapSymbol zSideSymbol = null;
    private Vector vLinks = new Vector();

    /**
     * Both sides are fixed at construction; there are no setters.
     */
    public UMapLinkSet(UMapSymbol aSide, UMapSymbol zSide) {
        aSideSymbol = aSide;
        zSideSymbol = zSide;
    }

    public UMapSymbol getASideSymbol() {
        return aSideSymbol;
    }

    public UMapSymbol getZSideSymbol() {
        return zSideSymbol;
    }

    public void addLink(UMapLink link) {
        // No check is made for duplicates or null: the same link added twice counts twice.
        vLinks.addElement(link);
    }

    public int getLinkCount() {
        return vLinks.size();
    }

    /**
     * The index must be from 0 to getLinkCount() - 1, otherwise ArrayIndexOutOfBoundsException is
     * thrown.
     */
    public UMapLink getLinkAt(int index) {
        return (UMapLink) vLinks.elementAt(index);
    }
}
