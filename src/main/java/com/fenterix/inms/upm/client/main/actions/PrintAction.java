/*
 * Defines a print action with icon print.gif, text key menu_sys_print and shortcut Alt+P. Firing
 * it only writes a status message.
 */
package com.fenterix.inms.upm.client.main.actions;

import com.fenterix.inms.upm.client.main.MainFrame;
import com.fenterix.inms.upm.client.util.UTPMAbstractAction;
import com.fenterix.inms.upm.client.util.UTPMFrame;

import java.awt.event.ActionEvent;
import java.awt.event.KeyEvent;

import javax.swing.KeyStroke;

public class PrintAction extends UTPMAbstractAction {

    public UTPMFrame getDefaultFrame() {
        return MainFrame.getInstance();
    }

    public PrintAction() {
        super("Print");
    }

    public String getIconName() {
        return "print.gif";
    }

    public String displayTextID() {
        return "menu_sys_print";
    }

    public KeyStroke getDefaultKeyStroke() {
        return KeyStroke.getKeyStroke(KeyEvent.VK_P, ActionEvent.ALT_MASK);
    }

    /**
     * No printing happens here; the handler's only effect is the status line.
     */
    public void actionPerformed(ActionEvent e) {
        showStatus("PrintAction Performed");
    }

}
