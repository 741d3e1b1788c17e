/*
 * Builds the main menu bar from menus registered in the shared UIMenuDataMgr. It checks that the
 * Window menu lists a frame handed to addManagedWindowMenuItem and that Help comes last. The test
 * changes static state, namely the menu registry and MenuBarBuilder.NEED_NOTIFICATION_LOGWIN. The
 * teardown restores the flag to true, clears the registry and disposes the listed frame on the
 * event thread.
 */
package com.fenterix.inms.topoui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import javax.swing.JFrame;
import javax.swing.JMenu;
import javax.swing.JMenuBar;
import javax.swing.JMenuItem;
import javax.swing.SwingUtilities;

import org.junit.After;
import org.junit.Test;

/**
 * The main menu bar offers the Window menu, which lists the open windows and closes all frames.
 */
public class MenuBarBuilderTest {

    /**
     * Set on the event thread inside the test and read by the teardown; it stays null if the test
     * fails before creating it.
     */
    private JFrame opened;

    @After
    public void tearDown() throws Exception {
        MenuBarBuilder.NEED_NOTIFICATION_LOGWIN = true;
        UIMenuDataMgr.getInstance().clear();
        SwingUtilities.invokeAndWait(new Runnable() {
            public void run() {
                if (opened != null) {
                    opened.dispose();
                }
            }
        });
    }

    /**
     * Registers a menu and one item under it. The item's parentMenuName ties it to the menu by
     * name, so both must use the same string.
     */
    private static UIMenuData menu(String name, String itemLabel) {
        UIMenuData menu = new UIMenuData(name, name, (short) 1);
        UIMenuDataMgr.getInstance().addMenu(menu);
        UIMenuItemData item = new UIMenuItemData();
        item.label = itemLabel;
        item.displayLabel = itemLabel;
        item.parentMenuName = name;
        UIMenuDataMgr.getInstance().addMenuItem(item, (short) 1);
        return menu;
    }

    @Test
    public void theBarListsAnOpenWindowInItsWindowMenu() throws Exception {
        menu("File", "Quit");
        menu(MenuBarBuilder.HELP_MENU_NAME, "About");
        // Cleared before the bar is built, so the bar is built with the flag false.
        MenuBarBuilder.NEED_NOTIFICATION_LOGWIN = false;
        final JMenuBar[] bar = new JMenuBar[1];
        SwingUtilities.invokeAndWait(new Runnable() {
            public void run() {
                MenuBarBuilder builder = new MenuBarBuilder();
                // Built on the event thread; only the frame passed to addManagedWindowMenuItem is
                // expected in the Window menu.
                bar[0] = builder.getMenuBar(new JFrame());
                opened = new JFrame("Alarm List");
                builder.addManagedWindowMenuItem(opened);
            }
        });

        JMenu window = null;
        for (int i = 0; i < bar[0].getMenuCount(); i++) {
            // Matched by the text from TextResourceAPI, so the test follows the loaded resources.
            // If several menus match, the last one wins.
            if (TextResourceAPI.getString("Window").equals(bar[0].getMenu(i).getText())) {
                window = bar[0].getMenu(i);
            }
        }
        assertNotNull("the bar has a Window menu", window);
        // Compared with the literal "Help" rather than with resource text.
        assertEquals("Help stays last", "Help", bar[0].getMenu(bar[0].getMenuCount() - 1).getText());
        boolean listed = false;
        for (int i = 0; i < window.getItemCount(); i++) {
            JMenuItem item = window.getItem(i);
            // JMenu.getItem returns null for entries that are not menu items, such as separators,
            // hence the null check.
            listed |= item != null && "Alarm List".equals(item.getText());
        }
        assertTrue("the open window is listed", listed);
    }
}
