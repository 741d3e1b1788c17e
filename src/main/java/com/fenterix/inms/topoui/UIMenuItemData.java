package com.fenterix.inms.topoui;

/**
 * One item of a menu, as read from a MENU-ITEM element of the client menu configuration. label is
 * the item's name, actionValue the class that carries out its action (for action type "gui").
 * An item belongs to the submenu named by parent, or else to the menu named by parentMenuName.
 */
public class UIMenuItemData {

    public String label = null;
    public String displayLabel = null;
    public String actionType = null;
    public String actionValue = null;
    /**
     * Given only to a MenuItemAction, which checks it before performing.
     */
    public String privilegeId = null;
    public String emdId = null;
    /**
     * When set, the item goes to this submenu, and parentMenuName and the type given to
     * addMenuItem are not used.
     */
    public String parent = null;
    public String parentMenuName = null;
    public String iconPath = null;
    public String iconPathSelected = null;
    public String toolbarIconPath = null;
    public String mnemonic = null;
    public String accelerator = null;
    public String accelerator_modifiers = null;
    /**
     * A separator is never carried out; processMenuItemAction returns false for it.
     */
    public boolean isSeparator = false;
    public boolean isRadio = false;
    public boolean isSelected = false;
    public boolean isDefaultToolbarIcon = false;
    /** The place among the items of its menu; -1 keeps the order of reading. */
    public int position = -1;

    public UIMenuItemData() {
    }
}
