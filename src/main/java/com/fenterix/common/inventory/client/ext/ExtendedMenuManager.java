/*
 * Builds a new right-click menu for an inventory table on each call, taking the table type as its
 * key. The first items depend on the type and act on the row the menu was opened on. The export
 * and print items that follow call EntityTableManager for every type. launch wraps each
 * type-specific action, and item creates every entry.
 */
package com.fenterix.common.inventory.client.ext;

import com.fenterix.common.inventory.client.EntityTableManager;
import com.fenterix.common.inventory.model.AbstractMO;
import com.fenterix.em.broadband.common.inventory.action.LaunchBoardFMAction;
import com.fenterix.em.broadband.common.inventory.action.LaunchDvMAction;
import com.fenterix.em.broadband.common.inventory.action.LaunchDvMOfBoardAction;
import com.fenterix.em.broadband.common.inventory.action.LaunchDvMOfPortAction;
import com.fenterix.em.broadband.common.inventory.action.LaunchDvMOfSlotAction;
import com.fenterix.em.broadband.common.inventory.action.LaunchFMAction;
import com.fenterix.em.broadband.common.inventory.action.LaunchFMEventActioin;
import com.fenterix.em.broadband.common.inventory.action.LaunchPortFMAction;
import com.fenterix.inms.topoui.TextResourceAPI;
import com.fenterix.inms.topoui.UIItemAction;
import com.fenterix.nms.lite.momodel.ManagedElement;
import com.fenterix.util.swingx.UBaseTable;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.JMenuItem;
import javax.swing.JPopupMenu;

/**
 * Context menu of the inventory tables: the actions of the type on the selected row (its device
 * manager, alarms, events), then export the shown rows, export all rows of the query, and print, as
 * the File menu does.
 */
public class ExtendedMenuManager {

    /**
     * Created lazily by getInstance, which is synchronized so that concurrent first calls still
     * share one instance.
     */
    private static ExtendedMenuManager instance = null;

    private ExtendedMenuManager() {
    }

    public static synchronized ExtendedMenuManager getInstance() {
        if (instance == null) {
            instance = new ExtendedMenuManager();
        }
        return instance;
    }

    /** A new menu for the table of the inventory type. */
    public JPopupMenu getPopupMenu(String inventoryType) {
        // Each call returns a separate menu because the launch items hold this menu and read its
        // invoker when clicked.
        JPopupMenu menu = new JPopupMenu();
        // A null type throws NullPointerException here. A type outside these four gets only the
        // export and print items.
        if (inventoryType.equals("inv_type_ne")) {
            menu.add(launch(menu, "button_launch_dvm", new LaunchDvMAction()));
            menu.add(launch(menu, "Alarms", new LaunchFMAction()));
            menu.add(launch(menu, "Events", new LaunchFMEventActioin()));
        } else if (inventoryType.equals("inv_type_slot")) {
            menu.add(launch(menu, "button_launch_dvm", new LaunchDvMOfSlotAction()));
        } else if (inventoryType.equals("inv_type_board")) {
            menu.add(launch(menu, "button_launch_dvm", new LaunchDvMOfBoardAction()));
            menu.add(launch(menu, "Alarms", new LaunchBoardFMAction()));
        } else if (inventoryType.equals("inv_type_port")) {
            menu.add(launch(menu, "button_launch_dvm", new LaunchDvMOfPortAction()));
            menu.add(launch(menu, "Alarms", new LaunchPortFMAction()));
        }
        // The separator only follows type-specific items. For example, "inv_type_slot" gives
        // launch, separator, export, export all and print, while an unknown type gives just the
        // last three.
        if (menu.getComponentCount() > 0) {
            menu.addSeparator();
        }
        menu.add(item("inv_menuitem_file_export", new ActionListener() {
            public void actionPerformed(ActionEvent e) {
                EntityTableManager.getInstance().export(0);
            }
        }));
        menu.add(item("inv_menuitem_file_exportall", new ActionListener() {
            public void actionPerformed(ActionEvent e) {
                EntityTableManager.getInstance().export(1);
            }
        }));
        menu.add(item("inv_menuitem_file_print", new ActionListener() {
            public void actionPerformed(ActionEvent e) {
                EntityTableManager.getInstance().print();
            }
        }));
        return menu;
    }

    /** An item running the action on the row the menu was opened on: an NE by its name, a part by its dn (exdn, InventoryConf.xml). */
    private static JMenuItem launch(final JPopupMenu menu, String key, final UIItemAction action) {
        return item(key, new ActionListener() {
            public void actionPerformed(ActionEvent e) {
                // The menu must have been shown on a UBaseTable with at least one selected target.
                // Only the first selected target is acted on.
                Object row = ((UBaseTable) menu.getInvoker()).getSelectedTargets().get(0);
                // A ManagedElement is identified by its MO name. Any other row is cast to
                // AbstractMO and identified by its "exdn" property.
                action.setObjName(row instanceof ManagedElement ? ((ManagedElement) row).getMOName() : ((AbstractMO) row).getTotalProp().getProperty("exdn"));
                action.fireAction();
            }
        });
    }

    private static JMenuItem item(String key, ActionListener l) {
        // The label is looked up once, when the menu is built.
        JMenuItem mi = new JMenuItem(TextResourceAPI.getString(key));
        mi.addActionListener(l);
        return mi;
    }
}
