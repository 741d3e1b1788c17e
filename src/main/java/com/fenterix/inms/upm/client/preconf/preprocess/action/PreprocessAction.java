/*
 * Menu action that opens the preprocess configuration dialog after a permission check. The dialog
 * is non-modal, is owned by the main frame and takes its title from the text resources.
 */
package com.fenterix.inms.upm.client.preconf.preprocess.action;

import com.fenterix.inms.upm.client.main.MainFrame;
import com.fenterix.inms.upm.client.preconf.preprocess.panel.PreprocessDlg;
import com.fenterix.inms.upm.client.security.PMSecurityMgr;
import com.fenterix.inms.upm.client.util.TextResource;
import com.fenterix.inms.upm.client.util.UTPMAbstractAction;
import com.fenterix.inms.upm.client.util.UTPMFrame;

import java.awt.event.ActionEvent;

import javax.swing.JOptionPane;
import javax.swing.KeyStroke;

public class PreprocessAction extends UTPMAbstractAction {

    // Constructor
    public PreprocessAction() {
        super("Perprocess_config");
    }

    public void actionPerformed(ActionEvent e) {
        // the authorization
        if (!PMSecurityMgr.isAuthorized("PM_PREPROCESS")) {
            PMSecurityMgr.showWarning();
            return;
        }
        new JOptionPane();
        PreprocessDlg dlg = new PreprocessDlg(getDefaultFrame(), TextResource
                .getText("Preprocess_config"), false);
        dlg.show();
    }

    public UTPMFrame getDefaultFrame() {
        // The shared main frame owns every dialog this action opens.
        return MainFrame.getInstance();
    }

    public String getIconName() {
        return null;
    }

    public String displayTextID() {
        // Resource key for the menu item's label.
        return "Preprocess_config_menuitem";
    }

    public KeyStroke getDefaultKeyStroke() {
        return null;
    }

}
