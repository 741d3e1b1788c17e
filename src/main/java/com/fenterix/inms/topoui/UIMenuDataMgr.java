package com.fenterix.inms.topoui;

import com.fenterix.inms.topoui.v2.MenuItemAction;
import com.fenterix.util.SwingCommon;

import java.util.Hashtable;
import java.util.Vector;

/**
 * Holds the menus ClientMenuReader reads from the client menu configuration, by type (1 the menu
 * bar, 3 the toolbar, 5 the popup of an NE type) and name, and carries out a menu item's action:
 * the class named by its action value is created and, by what it is, opened as a managed window,
 * fired as a UIItemAction or performed as a MenuItemAction. The "Device Management" item of an NE
 * opens the NE's device manager frame through the DvM frame manager.
 */
public class UIMenuDataMgr {

    private static UIMenuDataMgr instance = null;

    /** type (Short) -> Vector of menu names in the order they were added */
    private Hashtable htType2MenuNames = new Hashtable();
    /** type (Short) -> Hashtable name -> UIMenuData */
    private Hashtable htType2Menus = new Hashtable();
    /** submenu name -> UISubMenuData */
    private Hashtable htSubMenus = new Hashtable();

    private UIDvmFrameMgr theDvmFrameMgr = null;

    private Main theApplet = null;

    private UIMenuDataMgr() {
    }

    public static synchronized UIMenuDataMgr getInstance() {
        if (instance == null) {
            instance = new UIMenuDataMgr();
        }
        return instance;
    }

    /**
     * Drops every menu; the next getInstance starts empty.
     */
    public void clear() {
        htType2MenuNames.clear();
        htType2Menus.clear();
        htSubMenus.clear();
        // The maps are emptied before the instance is dropped, so a caller still holding this
        // object sees no menus.
        synchronized (UIMenuDataMgr.class) {
            instance = null;
        }
    }

    public void setAppletHandle(Main _applet) {
        theApplet = _applet;
    }

    public synchronized UIDvmFrameMgr getDvmFrameMgr() {
        if (theDvmFrameMgr == null) {
            // Made on first use with the applet of setAppletHandle, or else Main's. An applet set
            // later does not change it.
            theDvmFrameMgr = new UIDvmFrameMgr(theApplet != null ? theApplet : Main.getInstance());
        }
        return theDvmFrameMgr;
    }

    /**
     * A menu of a name already held for its type is replaced.
     */
    public void addMenu(UIMenuData menu) {
        Short key = Short.valueOf(menu.type);
        Vector names = (Vector) htType2MenuNames.get(key);
        Hashtable menus = (Hashtable) htType2Menus.get(key);
        // The two maps of a type are created together, so names is null only when menus is too.
        if (names == null) {
            names = new Vector();
            menus = new Hashtable();
            htType2MenuNames.put(key, names);
            htType2Menus.put(key, menus);
        }
        // A replaced menu keeps its first place in the order. The items added to the old
        // UIMenuData go with it.
        if (!names.contains(menu.name)) {
            names.addElement(menu.name);
        }
        menus.put(menu.name, menu);
    }

    /**
     * The submenu becomes an entry of its parent menu (of the submenu's type) when that is held.
     */
    public void addSubMenu(UISubMenuData subMenu) {
        // The submenu is held by its name before its parent is sought, so items naming it find it
        // even when its parent is not held. A submenu of the same name replaces the earlier one
        // here.
        htSubMenus.put(subMenu.name, subMenu);
        UIMenuData parent = getMenu(subMenu.parentMenuName, subMenu.type);
        if (parent == null) {
            // With no menu of that name and type, the parent is looked for among submenus, so
            // nested submenus must be added after their parent. A null parentMenuName is looked up
            // as "".
            parent = (UIMenuData) htSubMenus.get(subMenu.parentMenuName == null ? "" : subMenu.parentMenuName);
        }
        // Adding the same submenu again does not list it twice.
        if (parent != null && !parent.getItems().contains(subMenu)) {
            parent.getItems().addElement(subMenu);
        }
    }

    /**
     * The item goes to the submenu named by its parent, or else to the menu of the given type named
     * by its parentMenuName; an item whose menu is not held is dropped.
     */
    public void addMenuItem(UIMenuItemData item, short type) {
        UIMenuData menu = null;
        if (item.parent != null) {
            menu = (UIMenuData) htSubMenus.get(item.parent);
        } else {
            menu = getMenu(item.parentMenuName, type);
        }
        if (menu == null) {
            return;
        }
        Vector items = menu.getItems();
        // A position from 0 to size-1 inserts before the item there; -1 or anything past the end
        // appends. E.g. with 3 items, position 1 makes the item the second, and position 3 appends
        // it. Items inserted later may move it.
        if (item.position >= 0 && item.position < items.size()) {
            items.insertElementAt(item, item.position);
        } else {
            items.addElement(item);
        }
    }

    public UIMenuData getMenu(String name, short type) {
        if (name == null) {
            return null;
        }
        Hashtable menus = (Hashtable) htType2Menus.get(Short.valueOf(type));
        if (menus == null) {
            return null;
        }
        return (UIMenuData) menus.get(name);
    }

    /**
     * The names of the menus of a type in the order they were read, or null when there are none.
     */
    public Vector getMenuNames(short type) {
        return (Vector) htType2MenuNames.get(Short.valueOf(type));
    }

    /**
     * The item of the named menu (or of its submenus) whose label is itemLabel, or null.
     */
    public UIMenuItemData getMenuItemData(short type, String menuName, String itemLabel) {
        return findItem(getMenu(menuName, type), itemLabel);
    }

    private UIMenuItemData findItem(UIMenuData menu, String itemLabel) {
        if (menu == null || itemLabel == null) {
            return null;
        }
        Vector items = menu.getItems();
        // Searched depth first in menu order, so a match inside a submenu wins over a later item
        // of the parent menu.
        for (int i = 0; i < items.size(); i++) {
            Object obj = items.elementAt(i);
            if (obj instanceof UISubMenuData) {
                UIMenuItemData found = findItem((UISubMenuData) obj, itemLabel);
                if (found != null) {
                    return found;
                }
            } else if (itemLabel.equals(((UIMenuItemData) obj).label)) {
                return (UIMenuItemData) obj;
            }
        }
        return null;
    }

    /**
     * Creates an object of the named class with its no-argument constructor; null, after printing
     * why, when that fails.
     */
    public static Object class2Object(String clsName) {
        if (SwingCommon.isStringNull(clsName)) {
            return null;
        }
        try {
            // The name is trimmed, and the class needs an accessible no-argument constructor.
            // Throwable also catches a missing class and a failing static initializer.
            return Class.forName(clsName.trim()).newInstance();
        } catch (Throwable ex) {
            System.err.println("UIMenuDataMgr: can't create an instance of " + clsName + ": " + ex);
            return null;
        }
    }

    /**
     * Carries out a menu bar or toolbar item. Items of another action type than "gui" and separators
     * do nothing. Returns whether an action was found and started.
     */
    public boolean processMenuItemAction(UIMenuItemData itemData) {
        // Only the "gui" action type is carried out, with case ignored.
        if (itemData == null || itemData.isSeparator || itemData.actionType == null
            || !itemData.actionType.equalsIgnoreCase("gui")) {
            return false;
        }
        Object obj = class2Object(itemData.actionValue);
        if (obj == null) {
            return false;
        }
        // ManagedWindow is tested first, so a class that is both a window and a UIItemAction is
        // prepared and opened, never fired.
        if (obj instanceof ManagedWindow) {
            if (obj instanceof UIItemAction) {
                prepare((UIItemAction) obj, itemData);
            }
            return ManagedWindowMgr.getInstance().openWindow((ManagedWindow) obj);
        } else if (obj instanceof UIItemAction) {
            UIItemAction action = (UIItemAction) obj;
            prepare(action, itemData);
            action.fireAction();
            return true;
        } else if (obj instanceof MenuItemAction) {
            MenuItemAction action = (MenuItemAction) obj;
            action.setActionName(itemData.label);
            action.setPid(itemData.privilegeId);
            // Returns true even when the privilege check stops the action, because an action was
            // found.
            if (action.hasPrivilege()) {
                action.performAction();
            }
            return true;
        }
        System.err.println("UIMenuDataMgr: " + itemData.actionValue + " is not a menu action");
        return false;
    }

    private void prepare(UIItemAction action, UIMenuItemData itemData) {
        action.setMenuItemData(itemData);
        action.setApplet(theApplet != null ? theApplet : Main.getInstance());
        action.setActionName(itemData.label);
        action.setSelected(itemData.isSelected);
    }

    /**
     * Carries out an NE's popup item: "Device Management" opens the device manager frame for the
     * NE; any other item is handed to its action with the NE's name as object name.
     */
    public boolean processMenuItemAction(UINEContextInfo neInfo, UIMenuItemData itemData) {
        if (itemData == null) {
            return false;
        }
        // Matched on the item's name, not its display label, so the match holds in every language.
        if ("Device Management".equals(itemData.label)) {
            return getDvmFrameMgr().openDvmFrame(neInfo, itemData);
        }
        Object obj = class2Object(itemData.actionValue);
        // Any other object, or null, goes to the general handling. That creates the class once
        // more and passes nothing of the NE.
        if (obj instanceof UIItemAction) {
            UIItemAction action = (UIItemAction) obj;
            prepare(action, itemData);
            // neInfo may be null; the action then gets a null object name.
            action.setObjName(neInfo == null ? null : neInfo.objName);
            action.setUserObject(neInfo);
            action.fireAction();
            return true;
        }
        return processMenuItemAction(itemData);
    }
}
