package com.fenterix.ems.epon.iad.got6000.gui.r100.shelfview.generator;

/**
 * The user object of a port drawn on a card of the shelf view: the port number (from 1) and the
 * card it sits on.
 */
public class PortObject {
    /**
     * Port number from 1; ShelfView puts it into the low byte of the card's fid.
     */
    private int portid;

    /**
     * The card is also reachable as the port's parent element in the data box.
     */
    private CardObject parent;

    public int getPortid() {
        return portid;
    }

    public void setPortid(int portid) {
        this.portid = portid;
    }

    public void setParent(CardObject parent) {
        this.parent = parent;
    }
}
