/*
 * Drives a firmware upgrade across both CSM cards of a redundant node. It polls their statuses
 * over SNMP once a second and answers each new status with the matching command on the card
 * command table. It inherits the shared SNMP tables, the slot lookups, the switchover routine and
 * the switchover and confirm flags from its parent, and those flags move the loop from the
 * pre-switchover steps to the post-switchover ones. The sync check must pass first, then a begin
 * command starts the job. The loop returns true once both cards read status 0, and getResult holds
 * the message for the last outcome.
 */
package com.fenterix.broadband.nfms.got6000;

import com.fenterix.ems.epon.iad.got6000.gui.r100.action.UpgradeTimeCounter;
import com.fenterix.nfms.epi.neinfo.INeInfo;
import com.fenterix.nfms.log.Logger;

public class UpgradeAllNodeCSMRedundancy extends UpgradeCSMRedundancy
{
    /**
     * Message describing the outcome of the last doUpgrade call; it stays "OK" until a failure
     * path replaces it, and is set back to "OK" on success.
     */
    private String result = "OK";
    public UpgradeAllNodeCSMRedundancy(INeInfo neInfo)
    {
        super(neInfo);
    }

    public String getResult()
    {
        return result;
    }

    public boolean doUpgrade()
    {
        // Statuses from the previous poll, compared with the current ones so each command is sent
        // once per status change rather than every second; -1 marks that no poll has happened yet.
        int lastActiveStatus = -1;
        int lastStandbyStatus = -1;
        // One time counter per card; the loop asks each with that card's current status and gives
        // up only when both report a timeout.
        UpgradeTimeCounter activeCounter = new UpgradeTimeCounter();
        UpgradeTimeCounter standbyCounter = new UpgradeTimeCounter();
        //validate synchronized object before upgrade
        if (!validateSyncObj())
        {
            // Upgrading is refused outright when any sync table entry is out of sync or the table
            // cannot be read.
            Logger.log("SyncObj_isnot_sync");
            result = "Synchronized object is not synchronized.";
            return false;
        }
        {
            try
            {
                // Slot numbers are read once here and never refreshed, so after a switchover
                // activeSlot still names the card that was active at the start.
                int activeSlot = getActiveCSMSlot();
                int standbySlot = getStandbyCSMSlot();
                // -2 marks a status not yet read; standbyStatus keeps it for the first timeout
                // check because only the active card is polled before the loop.
                int standbyStatus = -2;
                int activeStatus = -2;
                {
                    int count = 0;
                    // Starts the job, then waits for the active card to leave status 0; the checks
                    // with count 0 to 15 each allow one more read a second apart, and the check
                    // that finds 16 times out, about 16 seconds in all.
                    cmdTable.begin("0");
                    activeStatus = statusTable.getStatusState(activeSlot);
                    while (activeStatus == 0)
                    {
                        if (count > 15)
                        {
                            Logger.log("upgrade_time_out");
                            result = "Upgrade time is out: initial upgrade";
                            return false;
                        }
                        activeStatus = statusTable.getStatusState(activeSlot);
                        count++;
                        Thread.sleep(1000);
                    }
                }
                while (true)
                {
                    try
                    {
                        // Text for the step handled in this pass; it is reset at the top of every
                        // pass.
                        String lastState = "";
                        // Both counters must agree before giving up; on timeout the end command
                        // goes to both slots as one comma list such as "17,18", and a failure of
                        // that command is ignored so the timeout result is still returned.
                        if ((activeCounter.isTimeout(activeStatus)) && (standbyCounter.isTimeout(standbyStatus)))
                        {
                            try
                            {
                                cmdTable.end(slot2Str(new int[] { activeSlot, standbySlot }));
                            }
                            catch (Exception e)
                            {
                            }
                            Logger.log("upgrade_time_out");
                            result = "Upgrade time is out: " + lastState;
                            return false;
                        }
                        // Each handler below fires only when its status differs from the previous
                        // poll, so the device gets one command per transition and a status that
                        // persists is left to progress.
                        standbyStatus = statusTable.getStatusState(standbySlot);
                        activeStatus = statusTable.getStatusState(activeSlot);
                        if ((activeStatus == 4) && (lastActiveStatus != activeStatus))
                        {
                            // Active status 4, logged as a failed file transfer, triggers a resend
                            // of the files to the active slot.
                            cmdTable.retransFiles(Integer.toString(activeSlot));
                            Logger.log("file transfer failed--------------------");
                            lastState = "file transfer failed";
                        }
                        if ((standbyStatus == 6)
                                && (lastStandbyStatus != standbyStatus))
                        {
                            // Standby status 6, logged as waiting to be activated, is answered
                            // with an activate command to the standby slot.
                            cmdTable.activate(Integer.toString(standbySlot));
                            Logger.log("standby csm is waiting for activating--------------------");
                            lastState = "standby csm is waiting for activating";
                        }
                        // Switchover runs only with standby at 9 and active at 6, neither flag set
                        // yet, and both statuses new on this poll; a failed switchover breaks out
                        // of the loop, which falls through to the generic failure result.
                        if ((standbyStatus == 9)
                                && (activeStatus == 6))
                        {
                            if (!isAfterSwitchoverCSM() && !isAfterConfirm())
                            {
                                if ((lastActiveStatus != activeStatus) && (lastStandbyStatus != standbyStatus))
                                {
                                    boolean swithRes = switchoverCSM(activeSlot, standbySlot);
                                    if (!swithRes)
                                    {
                                        Logger.log("Switchover_CSM_Failed");
                                        lastState = "Switchover CSM Failed";
                                        break;
                                    }
                                }
                            }
                        }
                        // Once switchoverCSM has run, active status 6 is answered with an activate
                        // command to the slot held in activeSlot.
                        if (activeStatus == 6 && isAfterSwitchoverCSM())
                        {
                            if (lastActiveStatus != activeStatus)
                            {
                                cmdTable.activate(Integer.toString(activeSlot));
                                Logger.log("active csm is waiting for activating--------------------");
                                lastState = "active csm is waiting for activating";
                            }
                        }
                        // With both cards at 9 after switchover, the confirm goes to activeSlot
                        // and comfirmFlag is set, which enables the standby confirm step below and
                        // keeps the switchover block from running again.
                        if ((activeStatus == 9) && (standbyStatus == 9)
                                && isAfterSwitchoverCSM())
                        {
                            if (lastActiveStatus != activeStatus)
                            {
                                cmdTable.confirm(Integer.toString(activeSlot));
                                comfirmFlag = true;
                                Logger.log("both are waiting for confirming--------------------");
                                lastState = "both are waiting for confirming";
                            }
                        }
                        // After both flags, active at 12 with standby at 9 sends the confirm to
                        // the standby slot; the same pass also meets the active-12 end step below,
                        // so both commands can go out together.
                        if ((standbyStatus == 9) && isAfterConfirm()
                                && activeStatus == 12 && isAfterSwitchoverCSM())
                        {
                            if ((lastStandbyStatus != standbyStatus) && (lastActiveStatus != activeStatus))
                            {
                                cmdTable.confirm(Integer.toString(standbySlot));
                                Logger.log("after confirm and switchoverCSM, "
                                        + "standby csm is waiting for confirming, active csm is waiting for " + "end--------------------");
                                lastState = "after confirm and switchoverCSM, "
                                        + "standby csm is waiting for confirming, active csm is waiting for end";
                            }
                        }
                        // Status 12 on either card after switchover is answered with an end
                        // command for that slot alone.
                        if ((activeStatus == 12) && isAfterSwitchoverCSM()
                                && activeStatus != lastActiveStatus)
                        {
                            cmdTable.end(Integer.toString(activeSlot));
                            Logger.log("after switchoverCSM, "
                                    + "active scm is waiting for end--------------------");
                            lastState = "after switchoverCSM, "
                                    + "active scm is waiting for end";
                        }
                        if (standbyStatus == 12 && isAfterSwitchoverCSM()
                                && lastStandbyStatus != standbyStatus)
                        {
                            cmdTable.end(Integer.toString(standbySlot));
                            Logger.log("after switchoverCSM, "
                                    + "standby scm is waiting for end--------------------");
                            lastState = "after switchoverCSM, "
                                    + "standby scm is waiting for end";
                        }
                        // Statuses 8 and 11, logged as failed activation and failed confirm, are
                        // retried on either card with the same activate or confirm command at any
                        // stage of the upgrade.
                        if (activeStatus == 8)
                        {
                            if (lastActiveStatus != activeStatus)
                            {
                                cmdTable.activate(Integer.toString(activeSlot));
                                Logger.log("active csm is activated failed--------------------");
                                lastState = "active csm is activated failed";
                            }
                        }
                        if (activeStatus == 11)
                        {
                            if (lastActiveStatus != activeStatus)
                            {
                                cmdTable.confirm(Integer.toString(activeSlot));
                                Logger.log("active csm is confirmed failed--------------------");
                                lastState = "active csm is confirmed failed";
                            }
                        }
                        if (standbyStatus == 8)
                        {
                            if (lastStandbyStatus != standbyStatus)
                            {
                                cmdTable.activate(Integer.toString(standbySlot));
                                Logger.log("standby csm is activated failed--------------------");
                                lastState = "standby csm is activated failed";
                            }
                        }
                        if (standbyStatus == 11)
                        {
                            if (lastStandbyStatus != standbyStatus)
                            {
                                cmdTable.confirm(Integer.toString(standbySlot));
                                Logger.log("standby csm is confirmed failed--------------------");
                                lastState = "standby csm is confirmed failed";
                            }
                        }
                        // Success needs both cards at 0 in the same poll; unlike the handlers this
                        // check does not require a change, so it can succeed on any pass.
                        if (activeStatus == 0 && standbyStatus == 0)
                        {
                            result = "OK";
                            return true;
                        }
                        // Remembered only after every handler ran without error; if one throws,
                        // the catch below skips this, so the same commands are sent again on the
                        // next pass.
                        lastActiveStatus = activeStatus;
                        lastStandbyStatus = standbyStatus;
                        Thread.sleep(1000);
                    }
                    catch (Exception e)
                    {
                        // An error in one pass is printed and polling resumes after a second
                        // rather than ending the upgrade.
                        e.printStackTrace();
                        Thread.sleep(1000);
                    }
                }
            }
            catch (Exception e)
            {
                // Exceptions escaping the setup steps or the loop land here, and the method then
                // reports the generic failure below.
                e.printStackTrace();
            }
        }
        // Reached after a failed switchover breaks the loop or after an exception escapes the
        // outer try.
        result = "Upgrade Failed Please check the codes and nodes!";
        return false;
    }
}
