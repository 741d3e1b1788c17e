package com.fenterix.inms.topoui;

/**
 * A submenu: a menu shown as an entry of the menu named by parentMenuName.
 */
public class UISubMenuData extends UIMenuData {

    /**
     * Stays null until set; names the menu this submenu is an entry of.
     */
    public String parentMenuName = null;

    public UISubMenuData(String _name, String _displayLabel, short _type) {
        super(_name, _displayLabel, _type);
    }
}
