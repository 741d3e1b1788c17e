/*
 * Implements FMLauncher by forwarding every call to static helpers and keeps no state of its own.
 * Alert-window requests go to AlertListFrameAction, and alarm-sync requests go to AlarmSyncWrapper
 * with the application's main frame as parent. Because nothing is stored between calls, the
 * methods may be called in any order.
 */
package com.fenterix.inms.topoui.actions;

import com.fenterix.inms.topoui.FMLauncher;
import com.fenterix.inms.topoui.Main;

import java.awt.Component;
import java.util.Vector;

public class SimpleFMLauncher implements FMLauncher {

    public SimpleFMLauncher() {
    }

    public void launch(String ne, String filter, String filterData) {
        AlertListFrameAction.openAlertWin(ne, filter, filterData);
    }

    /**
     * Takes exactly the same path as launch; only the interface method the caller uses differs.
     */
    public void launchMO(String ne, String filter, String filterData) {
        AlertListFrameAction.openAlertWin(ne, filter, filterData);
    }

    public void popupAlertWin(Vector neNames) {
        // The filter and filter data are passed as null, leaving the NE names as the only
        // arguments.
        AlertListFrameAction.openAlertWin(neNames, null, null);
    }

    public void popupAlertWin(Vector neNames, boolean isHistory) {
        AlertListFrameAction.openAlertWin(neNames, null, null, isHistory);
    }

    /* (non-Javadoc)
     * @see com.fenterix.inms.topoui.FMLauncher#neAlarmSync(java.util.Vector)
     */
    public void neAlarmSync(Vector neNames) {
        // The main frame is looked up on each call, so the sync always gets the current frame as
        // its parent.
        AlarmSyncWrapper.neAlarmSync(neNames, Main.getInstance().getMainFrame());
    }

    /**
     * Synchronizes the alarms of the given NEs.
     *
     * @param neNames
     * @param isShowOK Indicate if show ok dialog.
     */
    public void neAlarmSync(Vector neNames, boolean isShowOK) {
        AlarmSyncWrapper.neAlarmSync(neNames, Main.getInstance().getMainFrame(), isShowOK);
    }

    public void PopoupNEAlertWin(Component win, String neName, String filter, String filterData) {
        AlertListFrameAction.PopoupNEAlertWin(win, neName, filter, filterData);
    }
}
