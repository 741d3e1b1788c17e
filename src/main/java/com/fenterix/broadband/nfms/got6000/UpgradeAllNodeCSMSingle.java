/*
 * Drives a firmware upgrade on the only CSM card of a non-redundant node. It starts the job, then
 * polls the card's status over SNMP once a second and answers each new status with the matching
 * command on the card command table until the card returns to status 0. It uses the SNMP tables
 * set up by its parent, and getResult exposes the outcome message of the last run.
 */
package com.fenterix.broadband.nfms.got6000;

import com.fenterix.ems.epon.iad.got6000.gui.r100.action.UpgradeTimeCounter;
import com.fenterix.nfms.epi.neinfo.INeInfo;
import com.fenterix.nfms.log.Logger;

public class UpgradeAllNodeCSMSingle extends UpgradeCSMSingle
{
    /**
     * Outcome message of the last doUpgrade call, "OK" until a failure path replaces it.
     */
    private String result = "OK";
    public UpgradeAllNodeCSMSingle(INeInfo neInfo)
    {
        super(neInfo);
    }

    public String getResult()
    {
        return result;
    }

    public boolean doUpgrade()
    {
        // Status from the previous poll, so each command goes out once per status change; -2
        // stands for no poll yet.
        int lastActiveStatus = -2;
        UpgradeTimeCounter tc = new UpgradeTimeCounter();
        //start to upgrade
        try
        {
            int activeSlot = getCSMSlot();
            // A current-slot reading of 0 is taken as the CSM card being unreachable, and no
            // upgrade command is sent.
            if (activeSlot == 0)
            {
                Logger.log("Failed_to_access_CSM_card");
                result = "Failed to access CSM card";
                return false;
            }
            int activeStatus = -2;
            {
                // Starts the job and waits for the card to leave status 0, allowing 16 re-reads a
                // second apart before giving up, about 16 seconds in all.
                cmdTable.begin("0");
                activeStatus = statusTable.getStatusState(activeSlot);
                int count = 0;
                while (activeStatus == 0)
                {
                    if (count > 15)
                    {
                        Logger.log("upgrade_time_out");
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
                    String lastState = "";
                    // The counter is asked with the status read on the previous pass; on timeout
                    // an end command is sent to the slot, and any failure of that command is
                    // ignored.
                    if (tc.isTimeout(activeStatus))
                    {
                        try
                        {
                            cmdTable.end(Integer.toString(activeSlot));
                        }
                        catch (Exception e)
                        {
                        }
                        Logger.log("upgrade_time_out");
                        result = "Upgrade time is out: " + lastState;
                        return false;
                    }
                    activeStatus = statusTable.getStatusState(activeSlot);
                    // Each handler fires only on a new status, so a status that stays put gets no
                    // repeated command; 6 gets activate, 4 gets a file resend, 9 gets confirm and
                    // 12 gets end.
                    if (activeStatus == 6 && lastActiveStatus != activeStatus)
                    {
                        cmdTable.activate(Integer.toString(activeSlot));
                        Logger.log("active csm is waiting for activating--------------------");
                        lastState = "active csm is waiting for activating";
                    }
                    if (activeStatus == 4 && lastActiveStatus != activeStatus)
                    {
                        cmdTable.retransFiles(Integer.toString(activeSlot));
                        Logger.log("active csm gets files failed--------------------");
                        lastState = "active csm gets files failed";
                    }
                    if (activeStatus == 9 && lastActiveStatus != activeStatus)
                    {
                        cmdTable.confirm(Integer.toString(activeSlot));
                        Logger.log("active csm is waiting for confirming--------------------");
                        lastState = "active csm is waiting for confirming";
                    }
                    if (activeStatus == 12 && lastActiveStatus != activeStatus)
                    {
                        cmdTable.end(Integer.toString(activeSlot));
                        Logger.log("active csm is waiting for end--------------------");
                        lastState = "active csm is waiting for end";
                    }
                    // Statuses 8 and 11, logged as failed activation and failed confirm, are
                    // retried with the same activate or confirm command.
                    if (activeStatus == 8 && lastActiveStatus != activeStatus)
                    {
                        cmdTable.activate(Integer.toString(activeSlot));
                        Logger.log("active csm is activated failed--------------------");
                        lastState = "active csm is activated failed";
                    }
                    if (activeStatus == 11 && lastActiveStatus != activeStatus)
                    {
                        cmdTable.confirm(Integer.toString(activeSlot));
                        Logger.log("standby csm is confirmed failed--------------------");
                        lastState = "standby csm is confirmed failed";
                    }
                    // Success is a return to status 0 after the wait above saw the card leave it.
                    if (activeStatus == 0 && lastActiveStatus != activeStatus)
                    {
                        result = "OK";
                        return true;
                    }
                    // Stored only when the whole pass ran without error, so a pass that throws
                    // repeats its commands next time.
                    lastActiveStatus = activeStatus;
                    Thread.sleep(1000);
                    System.out.println("one circle");
                }
                catch (Exception e)
                {
                    // An error in one pass is printed and polling resumes after a second instead
                    // of ending the upgrade.
                    e.printStackTrace();
                    System.out.println("exception in while");
                    Thread.sleep(1000);
                }
            }
        }
        catch (Exception e)
        {
            // Exceptions from the setup steps, or from the sleep inside the inner catch, end the
            // run with the generic failure message.
            e.printStackTrace();
        }
        result = "Upgrade Failed Please check the codes and nodes!";
        return false;
    }
}
