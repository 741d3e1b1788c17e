/*
 * Upgrades several boards by polling. doUpgrade sends one begin for all slots and waits for the
 * first slot to leave state 0. After that, once a second, it reads every board's state and sends
 * that board's next command only when the state has changed. Progress goes to the notifiee as
 * UpgradeStatusUtil steps 0 to 4. A board that stays in one nonzero state past the
 * UpgradeTimeCounter limit ends the upgrade on all slots; endUpgrade is the separate way to stop
 * it.
 */
package com.fenterix.ems.epon.iad.got6000.gui.r100.action;

import com.fenterix.em.framework.IApplication;
import com.fenterix.em.framework.model.MibBeanException;

/**
 * Upgrade of the chosen GPM boards: begin on all of them at once, then once a second read each
 * board's FTAM status and drive it on a change (6 and 8 activate, 4 retransfer, 9 and 11 confirm,
 * 12 end) until every board is back at 0.
 */
public class UpgradeSingleBoard extends UpgradeCSMSingle {

    /**
     * The caller's order matters: only slots[0] is watched to see that the upgrade has started.
     */
    protected int[] slots;

    public UpgradeSingleBoard(IApplication app, IUpgradeNotifiee notifiee, int[] slots) {
        super(app, notifiee);
        this.slots = slots;
    }

    /**
     * For example, {3, 5} gives "3,5", and no slots give "".
     */
    private String slotList() {
        StringBuffer sb = new StringBuffer();
        for (int i = 0; i < slots.length; i++) {
            if (i > 0) {
                sb.append(',');
            }
            sb.append(slots[i]);
        }
        return sb.toString();
    }

    public boolean doUpgrade() {
        notifyWhenStatusChange(UpgradeStatusUtil.getStatusString(getClass(), 0, fStringMap));
        // Starting at -2 makes the first reading of each board count as a change.
        int[] last = new int[slots.length];
        UpgradeTimeCounter[] counters = new UpgradeTimeCounter[slots.length];
        for (int i = 0; i < slots.length; i++) {
            last[i] = -2;
            counters[i] = new UpgradeTimeCounter();
        }
        try {
            cmdTable.begin(slotList());
            int count = 0;
            // Count values 0 to 15 pass and 16 fails, so the upgrade gives up after about 16
            // one-second sleeps; with no slots, slots[0] throws and the catch returns false.
            while (statusTable.getStatusState(slots[0]) == 0) {
                if (count++ > 15) {
                    notifyWhenStatusChange(fStringMap.getString("upgrade_time_out"));
                    return false;
                }
                Thread.sleep(1000);
            }
            while (true) {
                boolean allDone = true;
                for (int i = 0; i < slots.length; i++) {
                    String slot = Integer.toString(slots[i]);
                    int status = statusTable.getStatusState(slots[i]);
                    // State 0 is not timed, and a timeout on one board ends every slot.
                    if (status != 0 && counters[i].isTimeout(status)) {
                        cmdTable.end(slotList());
                        notifyWhenStatusChange(fStringMap.getString("upgrade_time_out"));
                        writeOperationLog(false, fStringMap.getString("GPM upgrade Timeout"));
                        return false;
                    }
                    // Commands go out only on a change, so a board resting in state 4 gets one
                    // retransfer, not one per second.
                    if (status != last[i]) {
                        if (status == 4) {
                            cmdTable.retransFiles(slot);
                            notifyWhenStatusChange(UpgradeStatusUtil.getStatusString(getClass(), 1, fStringMap));
                        } else if (status == 6 || status == 8) {
                            cmdTable.activate(slot);
                            notifyWhenStatusChange(UpgradeStatusUtil.getStatusString(getClass(), 2, fStringMap));
                        } else if (status == 9 || status == 11) {
                            cmdTable.confirm(slot);
                            notifyWhenStatusChange(UpgradeStatusUtil.getStatusString(getClass(), 3, fStringMap));
                        } else if (status == 12) {
                            cmdTable.end(slot);
                        }
                    }
                    last[i] = status;
                    // A board at 0 counts as done, even one that has not begun yet; every board
                    // must read 0 in the same pass.
                    allDone = allDone && status == 0;
                }
                if (allDone) {
                    notifyWhenStatusChange(UpgradeStatusUtil.getStatusString(getClass(), 4, fStringMap));
                    writeOperationLog(true, fStringMap.getString("Upgrade GPM successfully"));
                    return true;
                }
                Thread.sleep(1000);
            }
        } catch (Exception e) {
            // Any failed read, command or sleep returns false without sending end to the boards.
            e.printStackTrace();
            return false;
        }
    }

    /** Ends the upgrade unless a board is transferring or confirming (7, 10). */
    public boolean endUpgrade() {
        try {
            for (int i = 0; i < slots.length; i++) {
                int status = statusTable.getStatusState(slots[i]);
                if (status == 7 || status == 10) {
                    return false;
                }
            }
            // A read that throws returns false and ends nothing.
            cmdTable.end(slotList());
            return true;
        } catch (MibBeanException e) {
            e.printStackTrace();
            return false;
        }
    }
}
