package com.fenterix.inms.topoui;

import com.fenterix.inms.topodb.naming.NamingService;
import com.fenterix.inms.topoui.custtoolbar.CustToolBar;
import com.fenterix.inms.topoui.custtoolbar.CustToolBarButton;
import com.fenterix.inms.topoui.custtoolbar.CustToolBarButtonUI;
import com.fenterix.inms.topoui.custtoolbar.CustToolBarUI;
import com.fenterix.inms.topoui.listview.TopoOptions;
import com.fenterix.inms.topoui.pmactions.ToggleListMapAction;
import com.fenterix.nms.lite.client.rmi.ScoaAPI;
import com.fenterix.nms.lite.mit.query.Condition;
import com.fenterix.nms.lite.mit.query.Rule;
import com.fenterix.nms.lite.momodel.MOIntf;

import java.awt.Dimension;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.Hashtable;
import java.util.List;
import java.util.Vector;

import javax.swing.AbstractButton;
import javax.swing.Icon;
import javax.swing.JButton;

/**
 * The toolbars of the main window. Each is one menu of the menu bar whose items have a toolbar
 * icon, a button per such item that acts as the item does. The user's toolbars and buttons (which
 * are shown, in which order) are kept on the server as CustToolBar and CustToolBarButton objects
 * of the user; a user who has none gets those of the menu configuration, with the buttons of the
 * items marked as default toolbar icons shown.
 */
public class MainToolBar {

    private Main theMain = null;
    /**
     * Null until the first getToolBarList. That list itself is returned, so clear() also empties
     * the caller's list.
     */
    private Vector vToolBarUIs = null;
    /** button name (the item's label) -> button */
    private Hashtable htName2Button = new Hashtable();

    public MainToolBar(Main _main) {
        theMain = _main;
    }

    /**
     * The toolbars, built at the first call (the buttons register themselves here, so this runs
     * after the main window holds this toolbar).
     */
    public synchronized List getToolBarList() {
        // Built once under this lock; the server is asked only at the first call.
        if (vToolBarUIs == null) {
            vToolBarUIs = new Vector();
            buildToolBars();
        }
        return vToolBarUIs;
    }

    private void buildToolBars() {
        String user = Main.USER_NAME;
        List toolbars = null;
        List buttons = null;
        try {
            // Only the objects of the current user.
            Rule rule = new Condition("userName", user, 3);
            toolbars = ScoaAPI.getApiFactory().getRemoteTopoAPI().getMOListByModelNameAndRule("CustToolBar", rule);
            buttons = ScoaAPI.getApiFactory().getRemoteTopoAPI().getMOListByModelNameAndRule("CustToolBarButton", rule);
            // the server gives them in no fixed order: keep the order they were made in
            toolbars = new ArrayList(toolbars);
            toolbars.sort(BY_CREATION);
            buttons = new ArrayList(buttons);
            buttons.sort(BY_CREATION);
        } catch (Exception ex) {
            ex.printStackTrace();
        }
        // Only when the user has no saved toolbars are the configured ones built; each is then
        // saved so a later start finds it.
        boolean fromConfig = (toolbars == null || toolbars.isEmpty());
        if (fromConfig) {
            toolbars = new Vector();
            buttons = new Vector();
            collectConfiguredToolBars(user, toolbars, buttons);
        }
        for (int i = 0; i < toolbars.size(); i++) {
            CustToolBar toolbar = (CustToolBar) toolbars.get(i);
            if (fromConfig) {
                // The UI holds the object the server returns when it returns one, else the unsaved
                // one.
                toolbar = (CustToolBar) saveNew(toolbar);
            }
            CustToolBarUI toolBarUI = new CustToolBarUI(toolbar);
            for (int j = 0; buttons != null && j < buttons.size(); j++) {
                CustToolBarButton button = (CustToolBarButton) buttons.get(j);
                // Buttons join a toolbar by its name, in the sorted order; a button naming no
                // toolbar is not shown.
                if (toolbar.getName().equals(button.getToolBarName())) {
                    toolBarUI.addButtonUI(new CustToolBarButtonUI(button), fromConfig);
                }
            }
            vToolBarUIs.addElement(toolBarUI);
        }
    }

    /** By the sequence number the naming service ends each new object's DN with ("...#3"). */
    private static final Comparator BY_CREATION = new Comparator() {
        public int compare(Object a, Object b) {
            return Long.compare(sequence((MOIntf) a), sequence((MOIntf) b));
        }
    };

    private static long sequence(MOIntf mo) {
        String dn = mo.getDN();
        // The text after the last TYPE_SEP must parse as a long, or NumberFormatException is
        // thrown. Without TYPE_SEP the whole DN is parsed.
        return Long.parseLong(dn.substring(dn.lastIndexOf(NamingService.TYPE_SEP) + 1));
    }

    private static Object saveNew(CustToolBar toolbar) {
        try {
            Object saved = ScoaAPI.getApiFactory().getRemoteTopoAPI().addMO(toolbar);
            return saved != null ? saved : toolbar;
        } catch (Exception ex) {
            ex.printStackTrace();
            return toolbar;
        }
    }

    /**
     * One toolbar per menu bar menu that has items with a toolbar icon.
     */
    private static void collectConfiguredToolBars(String user, List toolbars, List buttons) {
        Vector menuNames = UIMenuDataMgr.getInstance().getMenuNames((short) 1);
        for (int i = 0; menuNames != null && i < menuNames.size(); i++) {
            UIMenuData menu = UIMenuDataMgr.getInstance().getMenu((String) menuNames.elementAt(i), (short) 1);
            Vector items = new Vector();
            // Items of submenus are taken into the menu's own toolbar, in menu order.
            collectItems(menu, items);
            CustToolBar toolbar = null;
            for (int j = 0; j < items.size(); j++) {
                UIMenuItemData item = (UIMenuItemData) items.elementAt(j);
                // Separators and items without a toolbar icon get no button. The toolbar is made
                // at the first button, so a menu without any gives no toolbar.
                if (item.isSeparator || item.toolbarIconPath == null || item.toolbarIconPath.length() == 0) {
                    continue;
                }
                if (toolbar == null) {
                    toolbar = new CustToolBar(menu.name, menu.displayLabel, user);
                    toolbars.add(toolbar);
                }
                CustToolBarButton button = new CustToolBarButton(item.label, item.displayLabel);
                button.setUserName(user);
                button.setToolBarName(menu.name);
                button.setIconFileName(item.toolbarIconPath);
                button.setRadio(item.isRadio);
                // Only the items marked as default toolbar icons are shown at first; the others
                // are kept hidden.
                button.setVisible(item.isDefaultToolbarIcon);
                buttons.add(button);
            }
        }
    }

    private static void collectItems(UIMenuData menu, Vector items) {
        Vector entries = menu.getItems();
        for (int i = 0; i < entries.size(); i++) {
            Object obj = entries.elementAt(i);
            if (obj instanceof UISubMenuData) {
                collectItems((UISubMenuData) obj, items);
            } else {
                items.addElement(obj);
            }
        }
    }

    /**
     * Saves a toolbar of the user (after it was shown or hidden).
     */
    public void updateCustToolBartoDB(CustToolBar toolbar) {
        try {
            ScoaAPI.getApiFactory().getRemoteTopoAPI().updateMO(toolbar);
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    public void putButtonToContainer(String name, AbstractButton button) {
        // A later button of the same name replaces the earlier one.
        htName2Button.put(name, button);
    }

    public void selectButton(String name, boolean selected) {
        // Unknown names are ignored.
        AbstractButton button = (AbstractButton) htName2Button.get(name);
        if (button != null) {
            button.setSelected(selected);
        }
    }

    public void enableButton(String name, boolean enabled) {
        AbstractButton button = (AbstractButton) htName2Button.get(name);
        if (button != null) {
            button.setEnabled(enabled);
        }
    }

    /**
     * Gives every button the size of the largest one.
     */
    public void adjustButtonSize() {
        int width = 0;
        int height = 0;
        // With no buttons the size is 0 x 0 and nothing is set.
        Vector vButtons = new Vector(htName2Button.values());
        for (int i = 0; i < vButtons.size(); i++) {
            Dimension d = ((AbstractButton) vButtons.elementAt(i)).getPreferredSize();
            width = Math.max(width, d.width);
            height = Math.max(height, d.height);
        }
        Dimension size = new Dimension(width, height);
        for (int i = 0; i < vButtons.size(); i++) {
            AbstractButton button = (AbstractButton) vButtons.elementAt(i);
            button.setPreferredSize(size);
            // The maximum size is set too, so layouts that honour it do not stretch a button past
            // the common size.
            button.setMaximumSize(size);
        }
    }

    /** Groups open as maps from now on. */
    public void pressMapView() {
        // The action toggles, so it runs only when the current mode differs; pressing the same
        // view twice does not flip back.
        if (!TopoOptions.isDefactoMapView()) {
            new ToggleListMapAction().performAction();
        }
    }

    /** Groups open as lists from now on. */
    public void pressListView() {
        if (TopoOptions.isDefactoMapView()) {
            new ToggleListMapAction().performAction();
        }
    }

    public void clear() {
        htName2Button.clear();
        if (vToolBarUIs != null) {
            vToolBarUIs.clear();
        }
    }

    /**
     * A flat button showing only the icon, named by its action command.
     */
    public static JButton createImageButton(Icon icon, String command) {
        JButton button = new JButton(icon);
        button.setActionCommand(command);
        button.setBorderPainted(false);
        button.setFocusPainted(false);
        button.setContentAreaFilled(false);
        return button;
    }
}
