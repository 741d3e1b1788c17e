/*
 * Asks the user to confirm, then requests an alarm synchronization for one network element through
 * the alarm client API while a wait dialog is shown. The constructor takes the element name and
 * owner frame from a Properties bag and schedules startSync on the Swing event thread with
 * invokeLater, so the confirmation appears after the constructor returns. startSync hands the call
 * to a SwingWorker attached to a StdWorkerDialog; the worker's finished step closes that dialog
 * and shows any String result.
 */
package com.fenterix.ems.fm.client.dialogs;

import com.fenterix.ems.fm.client.util.FMClientUtil;
import com.fenterix.inms.topoui.StdWorkerDialog;
import com.fenterix.util.SwingCommon;
import com.fenterix.util.SwingWorker;

import java.awt.Frame;
import java.util.Properties;

import javax.swing.JFrame;
import javax.swing.JOptionPane;

public final class NeAlarmSync {
    private Frame fr;
    private java.util.Vector ipAddVect;
    private com.fenterix.ems.fm.client.inf.ClientAPI clientApi;

    public NeAlarmSync(Properties prop) {
        // Only the presence of ipAddress is checked; when it is absent the constructor returns
        // before anything is scheduled, and the value later sent to the sync call is the name
        // property.
        if (prop.getProperty("ipAddress") == null) {
            System.out.println("ipAddress==null");

            return;
        }

        ipAddVect = new java.util.Vector();
        ipAddVect.add(prop.getProperty("name"));
        fr = (Frame)prop.get("Frame");

        try {
            // If obtaining the API throws, startSync is never scheduled.
            clientApi = FMClientUtil.getAlarmAPI();
            javax.swing.SwingUtilities.invokeLater(new Runnable() {
                    public void run() {
                        startSync();
                    }
                });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    void startSync() {
        int n = showConfirmDialog(getString("sync_confirm") + " ? ");

        // No, or closing the dialog, skips the sync.
        if (n == JOptionPane.YES_OPTION) {
            SwingWorker worker = new SwingWorker() {
                    public Object construct() {
                        clientApi.neAlarmSync(ipAddVect);

                        return null;
                    }

                    // Any returned String is shown as an information message once the wait dialog
                    // is closed.
                    public void finished() {
                        super.finished();

                        Object objReturn = get();

                        if (getUserObject() instanceof StdWorkerDialog) {
                            ((StdWorkerDialog)getUserObject()).close();
                        }

                        if (objReturn instanceof String) {
                            SwingCommon.showInfoMessage(fr, objReturn);
                        }
                    }
                };

            new StdWorkerDialog((JFrame)fr, worker, getString("Please_Wait_"), getString("Operation_in_progress"),
                                true, true, 0);
            showMessage(getString("sync_done") + ".");
        }
    }

    /**
     * Shows a Yes/No warning box titled with the localized areyousure text; startSync compares the
     * returned option with YES_OPTION.
     */
    private int showConfirmDialog(String what) {
        return JOptionPane.showConfirmDialog(fr, what, getString("areyousure"), JOptionPane.YES_NO_OPTION,
                                             JOptionPane.WARNING_MESSAGE);
    }

    private String getString(String s) {
        return FMClientUtil.getString(s);
    }

    private void showMessage(String what) {
        JOptionPane.showMessageDialog(fr, what);
    }
}
