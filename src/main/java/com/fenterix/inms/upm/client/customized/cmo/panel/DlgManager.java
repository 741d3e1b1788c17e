package com.fenterix.inms.upm.client.customized.cmo.panel;

/**
 * Holds one GroupObjectManagerPanel shared across the client; it is null until setGOManagerDlg is
 * called.
 */
public class DlgManager {
    private static GroupObjectManagerPanel goManagerDlg = null;

    /**
     * @return Returns the goManagerDlg.
     */
    public static GroupObjectManagerPanel getGOManagerDlg() {
        return goManagerDlg;
    }

    /**
     * @param goMgrDlg
     *            The goManagerDlg to set.
     */
    public static void setGOManagerDlg(GroupObjectManagerPanel goMgrDlg) {
        goManagerDlg = goMgrDlg;
    }

}
