/*
 * Defines the help topics action, with icon help.gif, text key menu_help_helptopic and shortcut
 * Ctrl+F1. It writes a status line and then opens the platform_upm_man help document through
 * HelpUtilityHolder.
 */
package com.fenterix.inms.upm.client.main.actions;

import com.fenterix.inms.upm.client.main.MainFrame;
import com.fenterix.inms.upm.client.util.UTPMAbstractAction;
import com.fenterix.inms.upm.client.util.UTPMFrame;
import com.fenterix.nms.helpsys.HelpUtilityHolder;

import java.awt.event.ActionEvent;
import java.awt.event.KeyEvent;

import javax.swing.KeyStroke;

public class HelpAction extends UTPMAbstractAction {

    public UTPMFrame getDefaultFrame() {
        return MainFrame.getInstance();
    }

    public HelpAction() {
        super("Help");
    }

    public String getIconName() {
        return "help.gif";
    }

    public String displayTextID() {
        return "menu_help_helptopic";
    }

    public KeyStroke getDefaultKeyStroke() {
        return KeyStroke.getKeyStroke(KeyEvent.VK_F1, ActionEvent.CTRL_MASK);
    }

    public void actionPerformed(ActionEvent e) {
        showStatus("HelpAction Performed");
        // The main frame is passed as the parent window for the help viewer, and the document
        // identifier selects which manual is opened.
        HelpUtilityHolder.openHelpDocument(MainFrame.getInstance(), "platform_upm_man");
    }

}
