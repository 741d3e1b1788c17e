/*
 * Opens the backup, backup policy or log filter dialog when the matching action fires, with the
 * main frame from the client store as the dialog's owner.
 */
package com.fenterix.nms.lm.client.gui.ui.main;

import com.fenterix.nms.lm.client.gui.Constants;
import com.fenterix.nms.lm.client.gui.IActionListener;
import com.fenterix.nms.lm.client.gui.misc.LMActionRepository;
import com.fenterix.nms.lm.client.gui.ui.LMClientStore;
import com.fenterix.nms.lm.client.gui.ui.dlg.UIBackupDlg;
import com.fenterix.nms.lm.client.gui.ui.dlg.UIBackupPolicyDlg;
import com.fenterix.nms.lm.client.gui.ui.dlg.UILogFilterDlg;

import java.awt.event.ActionEvent;

public class LMMainListener implements IActionListener, Constants
{
    /**
     * Registers this one instance with the action repository for all three dialog handlers, so the
     * repository can call actionPerformed with each of those ids.
     */
    public LMMainListener()
    {
        LMActionRepository.getInstance().registerForAction(LOG_BACKUP_HANDLER, this);
        LMActionRepository.getInstance().registerForAction(LOG_BACKUP_POLICY_HANDLER, this);
        LMActionRepository.getInstance().registerForAction(LOG_FILTER_HANDLER, this);
    }

    /**
     * Compares the handler id with each constant in turn. A match builds a fresh dialog, shows it
     * and returns. Any other id does nothing.
     */
    public void actionPerformed(Long handler, ActionEvent ex)
    {
        if(handler.equals(LOG_BACKUP_HANDLER))
        {
            UIBackupDlg dlg = new UIBackupDlg(LMClientStore.getInstance().getMainFrame());
            dlg.showAsSimpleDialog();

            return;
        }
        if(handler.equals(LOG_BACKUP_POLICY_HANDLER))
        {
            UIBackupPolicyDlg dlg = new UIBackupPolicyDlg(LMClientStore.getInstance().getMainFrame());
            dlg.showAsSimpleDialog();

            return;
        }
        if(handler.equals(LOG_FILTER_HANDLER))
        {
            UILogFilterDlg dlg =  new UILogFilterDlg(LMClientStore.getInstance().getMainFrame());
            dlg.showAsSimpleDialog();
            return;
        }
    }
}
