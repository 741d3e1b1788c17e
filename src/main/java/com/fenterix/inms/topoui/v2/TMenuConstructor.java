package com.fenterix.inms.topoui.v2;

import com.fenterix.inms.topoui.Main;
import com.fenterix.inms.topoui.SomeUtils;
import com.fenterix.inms.topoui.TextResourceAPI;
import com.fenterix.inms.topoui.UIMenuDataMgr;
import com.fenterix.inms.topoui.entity.TMenuItemDef;
import com.fenterix.inms.topoui.entity.TSelection;
import com.fenterix.inms.topoui.pmactions.EMSCommonNEAction;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.net.URL;
import java.util.Collections;
import java.util.Comparator;
import java.util.Hashtable;
import java.util.Vector;

import javax.swing.ImageIcon;
import javax.swing.JCheckBoxMenuItem;
import javax.swing.JComponent;
import javax.swing.JMenu;
import javax.swing.JMenuItem;
import javax.swing.JPopupMenu;
import javax.swing.JRadioButtonMenuItem;

/**
 * Builds the popup menus of the topology tree and maps from the popup entries of the client menu
 * configuration. For each item the action (one object per item name) is given the item's name,
 * privilege id and the selection, and its judgeStatus() decides whether the item is shown
 * (MS_VISIBLE), enabled (MS_ENABLE) and checked (MS_SELECT). A chosen item runs the action's
 * performAction() when the user has the item's privilege. Submenus without a shown item are left
 * out, and so are leading, trailing and doubled separators.
 */
public class TMenuConstructor {

    private static TMenuConstructor instance = null;

    private Vector vDefs = new Vector();
    /** item name -> MenuItemAction */
    private Hashtable htName2Action = new Hashtable();

    private TMenuConstructor() {
    }

    public static synchronized TMenuConstructor getInstance() {
        if (instance == null) {
            instance = new TMenuConstructor();
        }
        return instance;
    }

    /**
     * Drops the definitions and the cached actions; the next getInstance() starts empty.
     */
    public static synchronized void clear() {
        instance = null;
    }

    /** A later entry of the same name replaces the earlier one. */
    public synchronized void addMenuItemDef(TMenuItemDef def) {
        // The new definition takes the old one's place in the list. Its cached action is dropped
        // so the next call makes one from the new definition.
        for (int i = 0; i < vDefs.size(); i++) {
            if (((TMenuItemDef) vDefs.elementAt(i)).getName().equals(def.getName())) {
                vDefs.setElementAt(def, i);
                htName2Action.remove(def.getName());
                return;
            }
        }
        vDefs.addElement(def);
    }

    /**
     * The action of the named item, created at the first call; null when there is no such item or
     * its class cannot be made.
     */
    public synchronized MenuItemAction getActionByName(String name) {
        // One action object per name serves every menu. That is why the selection is set on it
        // again before judging and again on the click.
        MenuItemAction action = (MenuItemAction) htName2Action.get(name);
        if (action == null) {
            TMenuItemDef def = getDef(name);
            // Submenus have no action of their own.
            if (def == null || def.isSubMenu()) {
                return null;
            }
            Object obj = UIMenuDataMgr.class2Object(def.getActionValue());
            if (!(obj instanceof MenuItemAction)) {
                return null;
            }
            action = (MenuItemAction) obj;
            action.setActionName(def.getName());
            action.setPid(def.getPid());
            // Supported NE types are gathered only when the action is first made. Types configured
            // later count only after clear() or a new definition of the name.
            if (action instanceof EMSCommonNEAction) {
                // An NE action serves the NE types whose own popup menu declares an item of its
                // label, as ActionAgent.launchDVM finds "Device Management" there.
                Vector types = Main.getInstance().getEntireTopoMapConfInfo().getNETypes();
                for (int i = 0; types != null && i < types.size(); i++) {
                    if (UIMenuDataMgr.getInstance().getMenuItemData((short) 5, (String) types.get(i), def.getLabel()) != null) {
                        ((EMSCommonNEAction) action).addSupportedNEType((String) types.get(i));
                    }
                }
            }
            htName2Action.put(name, action);
        }
        return action;
    }

    private TMenuItemDef getDef(String name) {
        for (int i = 0; i < vDefs.size(); i++) {
            TMenuItemDef def = (TMenuItemDef) vDefs.elementAt(i);
            if (def.getName().equals(name)) {
                return def;
            }
        }
        return null;
    }

    private synchronized Vector getChildren(String parent) {
        Vector v = new Vector();
        for (int i = 0; i < vDefs.size(); i++) {
            TMenuItemDef def = (TMenuItemDef) vDefs.elementAt(i);
            if (parent == null ? def.getParent() == null : parent.equals(def.getParent())) {
                v.addElement(def);
            }
        }
        // Collections.sort is stable, so items with equal sequence keep their configuration order.
        Collections.sort(v, new Comparator() {
            public int compare(Object o1, Object o2) {
                return Integer.compare(((TMenuItemDef) o1).getSequence(), ((TMenuItemDef) o2).getSequence());
            }
        });
        return v;
    }

    /**
     * The popup menu for the selection; null when no item is shown.
     */
    public JPopupMenu getMenu(TSelection selection) {
        JPopupMenu popup = new JPopupMenu();
        Vector items = buildEntries(null, selection);
        for (int i = 0; i < items.size(); i++) {
            if (items.elementAt(i) == null) {
                popup.addSeparator();
            } else {
                popup.add((JComponent) items.elementAt(i));
            }
        }
        // Separators are never leading, trailing or doubled, so an empty popup means no item is
        // shown.
        return popup.getComponentCount() == 0 ? null : popup;
    }

    /**
     * The menu item (or submenu) of that name for the selection; null when it is not shown.
     */
    public JComponent getMenuItem(String name, TSelection selection) {
        TMenuItemDef def = getDef(name);
        return def == null ? null : buildEntry(def, selection);
    }

    /** Entries in order; null stands for a separator. */
    private Vector buildEntries(String parent, TSelection selection) {
        Vector v = new Vector();
        Vector children = getChildren(parent);
        for (int i = 0; i < children.size(); i++) {
            TMenuItemDef def = (TMenuItemDef) children.elementAt(i);
            // A separator is an entry named "separator" in any case, or labelled "-".
            if ("separator".equalsIgnoreCase(def.getName()) || "-".equals(def.getLabel())) {
                // For example, separator, A, separator, separator, B, separator gives A, null, B;
                // the trailing null is removed below.
                if (!v.isEmpty() && v.lastElement() != null) {
                    v.addElement(null);
                }
                continue;
            }
            JComponent comp = buildEntry(def, selection);
            if (comp != null) {
                v.addElement(comp);
            }
        }
        if (!v.isEmpty() && v.lastElement() == null) {
            v.removeElementAt(v.size() - 1);
        }
        return v;
    }

    private JComponent buildEntry(TMenuItemDef def, final TSelection selection) {
        // The label, or else the name, is the key into the text resources.
        String label = TextResourceAPI.getString(def.getLabel() != null ? def.getLabel() : def.getName());
        if (def.isSubMenu()) {
            Vector items = buildEntries(def.getName(), selection);
            // A submenu with no shown entry is left out, and this holds at every depth.
            if (items.isEmpty()) {
                return null;
            }
            JMenu menu = new JMenu(label);
            for (int i = 0; i < items.size(); i++) {
                if (items.elementAt(i) == null) {
                    menu.addSeparator();
                } else {
                    menu.add((JComponent) items.elementAt(i));
                }
            }
            return menu;
        }
        final MenuItemAction action = getActionByName(def.getName());
        if (action == null) {
            return null;
        }
        action.setActionName(def.getName());
        action.setSelection(selection);
        int status;
        // A failing judgeStatus() hides only this item, not the whole menu.
        try {
            status = action.judgeStatus();
        } catch (Exception ex) {
            ex.printStackTrace();
            return null;
        }
        if ((status & MenuItemAction.MS_VISIBLE) == 0) {
            return null;
        }
        JMenuItem item;
        if (def.isCheck()) {
            item = new JCheckBoxMenuItem(label);
        } else if (def.isRadio()) {
            item = new JRadioButtonMenuItem(label);
        } else {
            item = new JMenuItem(label);
        }
        if (def.getIconPath() != null) {
            URL url = SomeUtils.GetResourceURL(Main.RES_PATH + def.getIconPath());
            if (url != null) {
                item.setIcon(new ImageIcon(url));
            }
        }
        // The status bits are independent. MS_VISIBLE alone gives a shown, disabled, unchecked
        // item.
        item.setEnabled((status & MenuItemAction.MS_ENABLE) != 0);
        item.setSelected((status & MenuItemAction.MS_SELECT) != 0);
        final String name = def.getName();
        item.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent e) {
                // A later menu may have set another selection on the shared action, so this menu's
                // selection is set again here.
                action.setActionName(name);
                action.setSelection(selection);
                // The privilege is checked only at the click. An item without it is still shown
                // and does nothing.
                if (action.hasPrivilege()) {
                    action.performAction();
                }
            }
        });
        return item;
    }
}
