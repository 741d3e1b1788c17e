/*
 * Builds a context menu with open and close items whose clicks push their action commands onto the
 * shared command queue. LiteManager has no branch for either command, so each one reaches its
 * fallback and shows its raw text.
 */
package com.fenterix.nms.lite.adminconsole.gui;

import com.fenterix.nms.lite.adminconsole.AdminConsoleContext;
import com.fenterix.nms.lite.adminconsole.gui.resource.ResourceLoader;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.ImageIcon;
import javax.swing.JMenuItem;
import javax.swing.JPopupMenu;

public class LitePopupMenu extends JPopupMenu {
    public LitePopupMenu() {
        constructPopupMenu();
    }

    private void constructPopupMenu() {
        JMenuItem item = new JMenuItem("open");
        item.setActionCommand("_cmd_PopupMenu_open");
        // The icon name is resolved next to ResourceLoader through getImageIcon.
        ImageIcon icon = getImageIcon("044.gif");
        if (icon != null)
            item.setIcon(icon);
        // Each item gets its own listener instance; every instance only forwards the command
        // string.
        item.addActionListener(new MenuActionListener());
        add(item);
        addSeparator();
        item = new JMenuItem("close");
        item.setActionCommand("_cmd_PopupMenu_close");
        item.addActionListener(new MenuActionListener());
        add(item);
    }

    class MenuActionListener implements ActionListener {
        public void actionPerformed(ActionEvent e) {
            String sAction = e.getActionCommand();
            // The popup command is handled later by the manager thread, not here.
            AdminConsoleContext.actionCmd.push(sAction);
        }
    }

    private ImageIcon getImageIcon(String imageFileName) {
        return new ImageIcon(ResourceLoader.class.getResource(imageFileName));
    }
}
