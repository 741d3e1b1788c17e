package com.fenterix.inms.topoui.link;

import com.fenterix.common.topo.model.UMapLeaf;
import com.fenterix.common.topo.model.UMapLink;
import com.fenterix.inms.topoui.TextResourceAPI;
import com.fenterix.inms.topoui.UIMenuDataMgr;

import java.awt.Component;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.lang.reflect.Method;
import java.util.Hashtable;
import java.util.Vector;

import javax.swing.JMenuItem;
import javax.swing.JPopupMenu;

/**
 * What the client menu configuration says about links: the link handler classes
 * (LinkConfigEntry), the link resources, and per link type (or per pair of NE types,
 * "typeA##typeB") the popup menu items that replace the platform's link menu. A link handler is
 * asked first to carry out a link operation (1 create, 2 modify, 3 view, 4 delete) through its
 * public method triggerLinkOperation(Component, UILinkContextInfo, int); when none handles it the
 * platform's own dialog is used.
 */
public class LinkManager {

    private static LinkManager instance = null;

    private Vector vLinkConfigEntries = new Vector();
    private Vector vLinkResources = new Vector();
    /** link type (or NE type pair) -> Vector of item attribute tables */
    private Hashtable htLinkType2MenuItems = new Hashtable();
    /** link type -> default menu tag */
    private Hashtable htLinkType2Tag = new Hashtable();
    private boolean bMenuConfigLoaded = false;

    private LinkManager() {
    }

    public static synchronized LinkManager getInstance() {
        if (instance == null) {
            instance = new LinkManager();
        }
        return instance;
    }

    /**
     * The loaded flag is also reset, so the menu configuration can be read in again.
     */
    public void clear() {
        vLinkConfigEntries.clear();
        vLinkResources.clear();
        htLinkType2MenuItems.clear();
        htLinkType2Tag.clear();
        bMenuConfigLoaded = false;
    }

    public void setNMSClientMenuConfigXMLLoaded(boolean loaded) {
        bMenuConfigLoaded = loaded;
    }

    /** The handler class is created once; one that cannot be is left out. */
    public void addLinkConfigEntry(String className) {
        Object entry = UIMenuDataMgr.class2Object(className);
        if (entry != null) {
            vLinkConfigEntries.addElement(entry);
        }
    }

    public void addLinkResource(Hashtable htAttr) {
        vLinkResources.addElement(htAttr);
    }

    public void putLinkTypeTag(String linkType, String tag) {
        htLinkType2Tag.put(linkType, tag);
    }

    public void addLinkMenuItems(String linkType, Hashtable htAttr) {
        // Items keep the order in which they were added, which is the order they take in the menu.
        Vector items = (Vector) htLinkType2MenuItems.get(linkType);
        if (items == null) {
            items = new Vector();
            htLinkType2MenuItems.put(linkType, items);
        }
        items.addElement(htAttr);
    }

    /**
     * True when the link type has menus of its own, which replace the platform's link items.
     */
    public boolean shouldDisablePlatformMenuItem(String linkType) {
        // A null type is refused here, because Hashtable.containsKey throws on a null key.
        return linkType != null && htLinkType2MenuItems.containsKey(linkType);
    }

    /**
     * The link type's own popup menu; each item creates its action_value class, which is handed the
     * link's context by a public method setLinkContextInfo(UILinkContextInfo) when it has one and
     * run as an ActionListener or Runnable.
     */
    public JPopupMenu getPopupMenuOfLink(UMapLink link) {
        JPopupMenu menu = new JPopupMenu();
        Vector items = (Vector) htLinkType2MenuItems.get(link.getObjType());
        // One context is built per menu and shared by all its items.
        final UILinkContextInfo info = getLinkContextInfo(link);
        for (int i = 0; items != null && i < items.size(); i++) {
            Hashtable htAttr = (Hashtable) items.elementAt(i);
            // A separator entry has no label or action of its own.
            if ("true".equalsIgnoreCase((String) htAttr.get("is_separator"))) {
                menu.addSeparator();
                continue;
            }
            // The label is a text resource key; without displaylabel the item's name is used.
            String label = (String) htAttr.get("displaylabel");
            if (label == null) {
                label = (String) htAttr.get("name");
            }
            final String actionValue = (String) htAttr.get("action_value");
            JMenuItem item = new JMenuItem(TextResourceAPI.getString(label));
            item.addActionListener(new ActionListener() {
                public void actionPerformed(ActionEvent e) {
                    // A new action object is made on every click, so no state carries over between
                    // clicks. A null action runs nothing.
                    Object action = UIMenuDataMgr.class2Object(actionValue);
                    // Actions without setLinkContextInfo still run; invoke returns null for a
                    // missing method.
                    invoke(action, "setLinkContextInfo", new Class[] {UILinkContextInfo.class}, new Object[] {info});
                    if (action instanceof ActionListener) {
                        ((ActionListener) action).actionPerformed(e);
                    } else if (action instanceof Runnable) {
                        ((Runnable) action).run();
                    }
                }
            });
            menu.add(item);
        }
        return menu;
    }

    public UILinkContextInfo getLinkContextInfo(UMapLink link) {
        UILinkContextInfo info = new UILinkContextInfo();
        info.link = link;
        info.linkType = link == null ? null : link.getObjType();
        return info;
    }

    public UILinkContextInfo getLinkContextInfo(UMapLeaf neA, UMapLeaf neZ) {
        UILinkContextInfo info = new UILinkContextInfo();
        info.aSideNE = neA;
        info.zSideNE = neZ;
        String typeA = neA.getObjType();
        String typeZ = neZ.getObjType();
        if (typeA != null && typeZ != null) {
            // The pair is sorted, so both directions give the same key: NEs of type "B" and "A"
            // give "A##B" either way. If either type is null, linkType stays null.
            info.linkType = typeA.compareTo(typeZ) <= 0 ? typeA + "##" + typeZ : typeZ + "##" + typeA;
        }
        return info;
    }

    /**
     * True when one of the link handlers carried out the operation.
     */
    public boolean triggerLinkOperation(Component parent, UILinkContextInfo info, int operation) {
        // Handlers are asked in the order they were added. The first one to report success stops
        // the search.
        for (int i = 0; i < vLinkConfigEntries.size(); i++) {
            Object handled = invoke(vLinkConfigEntries.elementAt(i), "triggerLinkOperation",
                new Class[] {Component.class, UILinkContextInfo.class, int.class},
                new Object[] {parent, info, Integer.valueOf(operation)});
            // false, null, or a handler without the method all count as not handled.
            if (Boolean.TRUE.equals(handled)) {
                return true;
            }
        }
        return false;
    }

    /**
     * getMethod finds only public methods, inherited ones included. A missing method is expected
     * and passes silently. Any other failure, such as an exception thrown inside the method, is
     * printed and yields null.
     */
    private static Object invoke(Object target, String name, Class[] types, Object[] args) {
        if (target == null) {
            return null;
        }
        try {
            Method m = target.getClass().getMethod(name, types);
            return m.invoke(target, args);
        } catch (NoSuchMethodException ex) {
            return null;
        } catch (Exception ex) {
            ex.printStackTrace();
            return null;
        }
    }
}
