package com.fenterix.inms.topoui;

import java.util.Vector;

/**
 * One menu read from the client menu configuration: its name, the label it shows, its type (1 the
 * menu bar, 3 the toolbar, 5 the popup of an NE type) and its entries in order, each a
 * UIMenuItemData or a UISubMenuData.
 */
public class UIMenuData {

    public String name = null;
    public String displayLabel = null;
    public String mnemonic = null;
    public short type = 0;

    /**
     * In the order added, except for items placed by position. This Vector is returned itself, so
     * adding to it changes the menu.
     */
    private Vector items = new Vector();

    public UIMenuData(String _name, String _displayLabel, short _type) {
        name = _name;
        displayLabel = _displayLabel;
        type = _type;
    }

    public Vector getItems() {
        return items;
    }
}
