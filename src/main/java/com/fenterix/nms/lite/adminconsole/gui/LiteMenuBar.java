/*
 * Builds a File menu with Close and a Help menu with About, labelled from the resource bundle. One
 * listener serves both items and only pushes the item's action command onto the shared queue,
 * where LiteManager's loop handles it.
 */
package com.fenterix.nms.lite.adminconsole.gui;

import com.fenterix.nms.lite.adminconsole.AdminConsoleContext;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.JMenu;
import javax.swing.JMenuBar;
import javax.swing.JMenuItem;

public class LiteMenuBar extends JMenuBar implements ActionListener {
    public LiteMenuBar() {
        JMenu fileMenu = new JMenu(AdminConsoleContext.ResourceMessage.getString("menu.file"));
        JMenuItem item;
        item = new JMenuItem(AdminConsoleContext.ResourceMessage.getString("menu.file.close"));
        item.setActionCommand("_cmd_Menubar_close");
        item.addActionListener(this);
        fileMenu.add(item);
        add(fileMenu);

        JMenu helpMenu = new JMenu(AdminConsoleContext.ResourceMessage.getString("menu.help"));
        item = new JMenuItem(AdminConsoleContext.ResourceMessage.getString("menu.help.about"));
        item.setActionCommand("_cmd_Menubar_about");
        item.addActionListener(this);
        helpMenu.add(item);
        add(helpMenu);
    }

    /**
     * Pushing instead of acting returns at once to the Swing event thread. The exit and about
     * dialogs are then raised by the manager thread.
     */
    public void actionPerformed(ActionEvent e) {
        String actionCmd = e.getActionCommand();
        AdminConsoleContext.actionCmd.push(actionCmd);
    }
}
