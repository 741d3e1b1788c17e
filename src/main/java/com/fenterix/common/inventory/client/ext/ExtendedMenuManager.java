package com.fenterix.common.inventory.client.ext;

import com.fenterix.common.inventory.client.EntityTableManager;
import com.fenterix.inms.topoui.TextResourceAPI;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.JMenuItem;
import javax.swing.JPopupMenu;

/**
 * Context menu of the inventory tables: export the shown rows, export all rows of the query, and
 * print, as the File menu does.
 */
public class ExtendedMenuManager {

    /**
     * Made lazily by getInstance and shared by every table.
     */
    private static ExtendedMenuManager instance = null;

    private ExtendedMenuManager() {
    }

    /**
     * Synchronized so two threads calling first at the same time cannot each make an instance.
     */
    public static synchronized ExtendedMenuManager getInstance() {
        if (instance == null) {
            instance = new ExtendedMenuManager();
        }
        return instance;
    }

    /** A new menu for the table of the inventory type. */
    public JPopupMenu getPopupMenu(String inventoryType) {
        JPopupMenu menu = new JPopupMenu();
        menu.add(item("inv_menuitem_file_export", new ActionListener() {
            public void actionPerformed(ActionEvent e) {
                // 0 exports the shown rows and 1 exports every row of the query.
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

    /**
     * The key is looked up in the text resources, so the label follows the language loaded.
     */
    private static JMenuItem item(String key, ActionListener l) {
        JMenuItem mi = new JMenuItem(TextResourceAPI.getString(key));
        mi.addActionListener(l);
        return mi;
    }
}
