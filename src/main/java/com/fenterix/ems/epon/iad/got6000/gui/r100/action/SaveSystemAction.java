package com.fenterix.ems.epon.iad.got6000.gui.r100.action;

import com.fenterix.em.framework.IApplication;
import com.fenterix.em.framework.gui.util.MessageDialog;
import com.fenterix.em.framework.model.MibBeanException;
import com.fenterix.em.standard.snmp.action.SnmpAction;
import com.fenterix.ems.epon.iad.got6000.mib.r100.GponSystemFileScalars;

import java.awt.event.ActionEvent;

/**
 * Saves the running configuration of the device to its startup configuration: writes the save
 * operation to gponFileConfigurationOperation and polls gponFileConfigurationSaveStatus (percent)
 * until the device reports 100. (EraseConfigAction writes the erase operations, 2 and 3, the same
 * way.)
 */
public class SaveSystemAction extends SnmpAction {
    private static final long serialVersionUID = 1L;

    /** The save operation of gponFileConfigurationOperation. */
    private static final int SAVE_RUNNING = 1;
    /** How many one-second polls the save may take. */
    private static final int MAX_POLLS = 300;

    public SaveSystemAction(IApplication anApplication) {
        super(anApplication);
        putValue("id", "Save_System");
    }

    public void executeAction(ActionEvent e) throws Exception {
        // With no device open there is nothing to save, and no failure dialog is shown.
        if (fApplication == null || fApplication.getActiveDeviceManager() == null) {
            return;
        }
        doSave();
    }

    /**
     * Saves and waits for the device to finish; a failure shows the failure dialog.
     */
    public void doSave() {
        // Runs on the caller's thread and blocks it for as long as the polling lasts.
        boolean saved = false;
        try {
            saved = save();
        } catch (Exception e) {
            // An exception counts as a failed save and shows the same dialog.
            e.printStackTrace();
        }
        if (!saved) {
            MessageDialog.showOperationFailedDialog(fApplication);
        }
    }

    private boolean save() throws MibBeanException, InterruptedException {
        GponSystemFileScalars bean = new GponSystemFileScalars(fApplication.getSnmpProxy());
        bean.setGponFileConfigurationOperation(Integer.valueOf(SAVE_RUNNING));
        if (!bean.modify()) {
            return false;
        }
        // Up to 300 one-second polls, about five minutes. The sleep comes first, so the device has
        // a second before the first read.
        for (int i = 0; i < MAX_POLLS; i++) {
            Thread.sleep(1000);
            bean.retrieve();
            Integer status = bean.getGponFileConfigurationSaveStatus();
            if (status != null && status.intValue() == 100) {
                return true;
            }
            // A negative status ends the wait as a failure. A null status keeps polling.
            if (status != null && status.intValue() < 0) {
                return false;
            }
        }
        // No 100 within the limit counts as failure.
        return false;
    }
}
