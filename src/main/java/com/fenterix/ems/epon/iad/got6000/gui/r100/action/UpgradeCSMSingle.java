/*
 * Runs and cancels the upgrade of a single CSM over SNMP. Commands go through the FTAM card
 * command table for the current slot, and progress is read from the FTAM status table. Each change
 * of state becomes a prompt, a command or a progress text. doUpgrade blocks, sleeping between
 * polls and waiting on the event thread for every text, so it has to run on another thread;
 * endUpgrade stops the upgrade from elsewhere. Subclasses reuse the protected tables, the string
 * map and the helpers.
 */
package com.fenterix.ems.epon.iad.got6000.gui.r100.action;

import com.fenterix.em.framework.IApplication;
import com.fenterix.em.framework.gui.util.DvmStringMap;
import com.fenterix.em.framework.log.ILogInfo;
import com.fenterix.em.framework.model.MibBeanException;
import com.fenterix.em.framework.model.snmp.ISnmpProxy;
import com.fenterix.ems.epon.iad.got6000.mib.r100.GponFtamCardCmdTable;
import com.fenterix.ems.epon.iad.got6000.mib.r100.GponFtamStatusTable;
import com.fenterix.ems.epon.iad.got6000.mib.r100.GponNeAttrCfg;

import java.lang.reflect.InvocationTargetException;

import javax.swing.JOptionPane;
import javax.swing.SwingUtilities;

/**
 * Upgrade of the one CSM of a device without redundancy: begin on the current CSM slot, then once
 * a second read its FTAM status and drive it on each change (6 activate, 4 retransfer the files,
 * 9 confirm, 8/11 retry the failed step, 12 end) until it is back at 0.
 */
public class UpgradeCSMSingle implements IUpgrade {

    protected IApplication app;

    protected IUpgradeNotifiee notifiee;

    protected ISnmpProxy snmpProxy;

    protected GponFtamCardCmdTable cmdTable;

    protected GponFtamStatusTable statusTable;

    protected GponNeAttrCfg neAttr;

    protected DvmStringMap fStringMap;

    public UpgradeCSMSingle(IApplication app, IUpgradeNotifiee notifiee) {
        this.app = app;
        this.notifiee = notifiee;
        this.snmpProxy = app.getSnmpProxy();
        this.cmdTable = new GponFtamCardCmdTable(snmpProxy);
        this.statusTable = new GponFtamStatusTable(snmpProxy);
        this.neAttr = new GponNeAttrCfg(snmpProxy);
        // fStringMap stays null when no device is active; every message text below is looked up
        // through it.
        if (app.getActiveDeviceManager() != null) {
            fStringMap = new DvmStringMap(app.getActiveDeviceManager().getGuiComposer());
        }
    }

    /** The slot of the current (active) CSM. */
    public int getCSMSlot() {
        return neAttr.getCurSlot();
    }

    /** Shows the text on the event thread and waits for it. */
    public void notifyWhenStatusChange(String aText) {
        if (notifiee != null) {
            try {
                // invokeAndWait blocks until the notifiee has the text, so the texts show in
                // order. It throws an Error when called on the event thread itself.
                SwingUtilities.invokeAndWait(new UpdateThread(aText, notifiee));
            } catch (InterruptedException e) {
                e.printStackTrace();
            } catch (InvocationTargetException e) {
                e.printStackTrace();
            }
        }
    }

    protected void writeOperationLog(boolean isCompleted, String operation) {
        try {
            ILogInfo logInfo = app.getLogManager().getLogInfo();
            if (logInfo != null) {
                // Status 1 records a completed operation and 2 a failed one. Any failure while
                // logging is swallowed, so it cannot end the upgrade.
                logInfo.setStatus((short) (isCompleted ? 1 : 2));
                logInfo.setOperation(operation);
                app.getLogManager().writeLog(logInfo);
            }
        } catch (Exception ex) {
        }
    }

    /** Asks the user; anything but Yes ends the upgrade of the slot. */
    private boolean ask(String aKey, int aSlot) throws MibBeanException {
        // The dialog has no parent and waits for the answer. Answering No, or closing the dialog,
        // sends end for the slot before ask returns false.
        int re = JOptionPane.showConfirmDialog(null, fStringMap.getString(aKey), "", JOptionPane.YES_NO_OPTION);
        if (re != JOptionPane.YES_OPTION) {
            cmdTable.end(Integer.toString(aSlot));
            notifyWhenStatusChange(fStringMap.getString("Cancel_By_User"));
            writeOperationLog(false, fStringMap.getString("CSM upgrade cancel by user"));
            return false;
        }
        return true;
    }

    public boolean doUpgrade() {
        notifyWhenStatusChange(UpgradeStatusUtil.getStatusString(getClass(), 0, fStringMap));
        // -2 matches none of the handled states, so the first status read in the loop is always
        // acted on.
        int lastStatus = -2;
        UpgradeTimeCounter tc = new UpgradeTimeCounter();
        try {
            int slot = getCSMSlot();
            // Slot 0 is reported as failure to reach the CSM, before any command has been sent.
            if (slot == 0) {
                notifyWhenStatusChange(fStringMap.getString("Faild_to_access_CSM_card"));
                return false;
            }
            cmdTable.begin(Integer.toString(slot));
            int status = statusTable.getStatusState(slot);
            int count = 0;
            // Waits for the device to leave state 0 after begin: one read, then up to 16 more
            // reads a second apart. At count 16 the upgrade is given up without sending end.
            while (status == 0) {
                if (count > 15) {
                    notifyWhenStatusChange(fStringMap.getString("upgrade_time_out"));
                    return false;
                }
                status = statusTable.getStatusState(slot);
                count++;
                Thread.sleep(1000);
            }
            while (true) {
                // UpgradeTimeCounter judges the timeout from the latest status. End is sent best
                // effort and its failure is ignored, so the timeout is still reported and logged.
                if (tc.isTimeout(status)) {
                    try {
                        cmdTable.end(Integer.toString(slot));
                    } catch (Exception e) {
                    }
                    notifyWhenStatusChange(fStringMap.getString("upgrade_time_out"));
                    writeOperationLog(false, fStringMap.getString("CSM upgrade Timeout"));
                    return false;
                }
                status = statusTable.getStatusState(slot);
                // Acting only on a change sends each prompt or command once each time a state is
                // entered. States not handled here, such as 7 and 10, are simply waited out.
                if (status != lastStatus) {
                    if (status == 2) {
                        notifyWhenStatusChange(UpgradeStatusUtil.getStatusString(getClass(), 1, fStringMap));
                    } else if (status == 4) {
                        if (!ask("is_reTransFile", slot)) {
                            return false;
                        }
                        cmdTable.retransFiles(Integer.toString(slot));
                        notifyWhenStatusChange(UpgradeStatusUtil.getStatusString(getClass(), 1, fStringMap));
                    } else if (status == 6 || status == 8) {
                        if (!ask(status == 6 ? "sure_Activate" : "is_reActive_ActiveateFail", slot)) {
                            return false;
                        }
                        cmdTable.activate(Integer.toString(slot));
                        notifyWhenStatusChange(UpgradeStatusUtil.getStatusString(getClass(), 2, fStringMap));
                    } else if (status == 9 || status == 11) {
                        if (!ask(status == 9 ? "Comfirm_Upgrade" : "is_reConfirm_ConfirmFail", slot)) {
                            return false;
                        }
                        cmdTable.confirm(Integer.toString(slot));
                        notifyWhenStatusChange(UpgradeStatusUtil.getStatusString(getClass(), 3, fStringMap));
                    } else if (status == 12) {
                        // End is sent here, and the loop goes on until the device reports 0.
                        cmdTable.end(Integer.toString(slot));
                    } else if (status == 0) {
                        // Reaching 0 again, after the wait above saw the state leave 0, is the
                        // only successful exit.
                        notifyWhenStatusChange(UpgradeStatusUtil.getStatusString(getClass(), 4, fStringMap));
                        writeOperationLog(true, fStringMap.getString("Upgrade CSM successfully"));
                        return true;
                    }
                }
                lastStatus = status;
                Thread.sleep(1000);
            }
        } catch (Exception e) {
            // Any failure, an interrupted sleep included, returns false after the trace is
            // printed.
            e.printStackTrace();
            return false;
        }
    }

    /** Ends the upgrade unless the slot is transferring or confirming (7, 10). */
    public boolean endUpgrade() {
        try {
            int slot = getCSMSlot();
            int status = statusTable.getStatusState(slot);
            // Returning false leaves the running upgrade untouched in these states; a failed read
            // also gives false.
            if (status == 7 || status == 10) {
                return false;
            }
            cmdTable.end(Integer.toString(slot));
            return true;
        } catch (MibBeanException e) {
            e.printStackTrace();
            return false;
        }
    }

    /** Hands a progress text to the notifiee (run on the event thread). */
    public static class UpdateThread implements Runnable {
        private String text;

        private IUpgradeNotifiee notifiee;

        public UpdateThread(String aText, IUpgradeNotifiee aNotifiee) {
            text = aText;
            notifiee = aNotifiee;
        }

        public void run() {
            // Runs on the event thread through invokeAndWait.
            notifiee.setText(text);
        }
    }
}
