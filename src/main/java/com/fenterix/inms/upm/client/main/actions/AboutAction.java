/*
 * Defines an action with icon about.png, text key menu_help_about and shortcut Alt+A, attached to
 * the main frame. Firing it only writes a status message.
 */
package com.fenterix.inms.upm.client.main.actions;

import com.fenterix.inms.upm.client.main.MainFrame;
import com.fenterix.inms.upm.client.util.UTPMAbstractAction;
import com.fenterix.inms.upm.client.util.UTPMFrame;

import java.awt.event.ActionEvent;
import java.awt.event.KeyEvent;

import javax.swing.KeyStroke;

public class AboutAction extends UTPMAbstractAction {

    /**
     * Every action in this package resolves its owning frame to the single MainFrame instance.
     */
    public UTPMFrame getDefaultFrame() {
        return MainFrame.getInstance();
    }

    public AboutAction() {
        super("About");
    }

    public String getIconName() {
        return "about.png";
    }

    public String displayTextID() {
        return "menu_help_about";
    }

    public KeyStroke getDefaultKeyStroke() {
        return KeyStroke.getKeyStroke(KeyEvent.VK_A, ActionEvent.ALT_MASK);
    }

    public void actionPerformed(ActionEvent e) {
        showStatus("About Action Performed");
    }

}
