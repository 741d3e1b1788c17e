/*
 * A serializable menu with a name, a display label, an optional mnemonic and an ordered Vector of
 * items. addItem appends each item. When the item is a MenuItemData whose name matches a
 * MenuItemData already in the menu, the older entry is first removed, so the newest item with a
 * given name wins and moves to the end.
 */
package com.fenterix.nms.securitydb.menu;

import java.io.Serializable;
import java.util.Vector;

/**
 *
 * <p>Description: Menu data structure </p>
 *
 */
public class MenuData implements Serializable
{

    private String name = "";
    private String displayLabel = "";

    /**
     * Unlike name and label, which start as empty strings, the mnemonic stays null until set.
     */
    private String mnemonic;

    private Vector menuItems = new Vector();

    public MenuData(String name, String displayLabel)
    {
        setName(name);
        setDisplayLabel(displayLabel);
    }

    public String getName()
    {
        return name;
    }

    public void setName(String name)
    {
        this.name = name;
    }

    public String getDisplayLabel()
    {
        return displayLabel;
    }

    public void setDisplayLabel(String displayLabel)
    {
        this.displayLabel = displayLabel;
    }

    public String getMnemonic()
    {
        return mnemonic;
    }

    public void setMnemonic(String mnemonic)
    {
        this.mnemonic = mnemonic;
    }

    public Vector getMenuItems()
    {
        return menuItems;
    }

    public void setMenuItems(Vector menuItems)
    {
        // Keeps the caller's Vector itself, so later addItem calls modify that same list.
        this.menuItems = menuItems;
    }

    public void addItem(Object _item)
    {
        String name = null;
        if (_item instanceof MenuItemData) {
            MenuItemData menuItem = (MenuItemData) _item;
            name = menuItem.getName();

        }
        // name stays null for items that are not MenuItemData and for unnamed ones, and findItem
        // then returns null, so such items are always appended with no duplicate check.
        Object _itemData = findItem(name);
        if (_itemData != null) {
            System.out.println("[Warning Message]:remove a Menu-Item:" + name +
                               " due to duplicated Item ID under same menu!");
            // Removes only the first match. For example, with items [a, b], adding a new "a" gives
            // [b, a].
            menuItems.remove(_itemData);
        }
        menuItems.addElement(_item);
    }

    protected Object findItem(String itemName) {
        // A null or absent name never matches, so a null lookup returns at once.
        if (itemName == null)
            return null;

        for (int i = 0; i < menuItems.size(); i++) {
            Object obj = menuItems.get(i);
            if (obj instanceof MenuItemData) {
                MenuItemData _item = (MenuItemData) menuItems.elementAt(i);
                if (_item.getName() != null && _item.getName().equals(itemName))
                    return _item;

            }
        }
        return null;
    }
}
