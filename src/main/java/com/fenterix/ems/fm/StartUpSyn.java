/*
 * Synchronises alarms with network elements at startup and then sets FaultInit's sync flag. The NE
 * id list must be supplied through setSyncNEs before run or doSync is called. In non-blocking
 * mode, each NE enabled by FaultDefaultActionInf gets its own NeAlarmSync thread in a shared
 * ThreadGroup, and doSync polls until that group has no active thread. In blocking mode, the NEs
 * are synced one by one on the calling thread. If the default-action interface cannot be obtained,
 * doSync returns early and the flag is left unset.
 */
package com.fenterix.ems.fm;

import com.fenterix.ems.common.util.NMSUtil;
import com.fenterix.ems.common.util.NmsLog;
import com.fenterix.ems.fm.inf.Fault2TopoInf;
import com.fenterix.ems.fm.inf.FaultDefaultActionInf;

import java.util.Vector;

public class StartUpSyn extends Thread {
    public String sLogFile = "logs/StartUpSyn.txt";

    /**
     * Each instance has its own group, and the wait loop in doSync counts active threads only in
     * this group.
     */
    ThreadGroup group = new ThreadGroup("StartupSyncThread");

    Vector sAllNeIpAddress; // save all NEs' IP address

    Vector neIds;

    /**
     * True runs each NE sync in turn on the calling thread; false starts one NeAlarmSync thread
     * per NE and waits for the group to finish.
     */
    public boolean isBlock = false;

    public StartUpSyn() {
        this(false);
    }

    public StartUpSyn(boolean block) {
        this.isBlock = block;
    }

    private void doInit() {
        Fault2TopoInf inf = FMUtil.getFault2TopoInf();
        if (inf == null) {
            NmsLog
                    .error(sLogFile,
                            "doInit(), can't get Fault2TopoInf, so can't get Ne list:");
            return;
        }
        sAllNeIpAddress = new Vector();
        neIds = inf.getAllNeIds();
    }

    public void setSyncIPs(Vector allIps) {
        sAllNeIpAddress = allIps;
    }

    public void setSyncNEs(Vector allNes) {
        neIds = allNes;
    }

    /**
     * When this object is started as a thread, the whole sync, including the wait for the NE
     * threads, runs on this thread.
     */
    public void run() {
        doSync();
    }

    public void doSync() {

        if (!isBlock) {
            FaultDefaultActionInf defaultInf = FMUtil
                    .getDefaultActionInf();
            if (defaultInf == null) {
                NmsLog.error(sLogFile,
                        "doSync(), can't get DefautlFault2TopoInterface");
                return;
            }

            // neIds must be set first through setSyncNEs; a null list throws here, outside the
            // per-NE try, and the sync flag is then not set.
            for (int i = 0; i < neIds.size(); i++) {
                // A failure for one NE is logged and the loop moves on to the next NE.
                try {

                    String neId = (String) neIds.elementAt(i);
                    // start a thread to do start up sync

                    if (defaultInf.enableNeSync(neId)) {
                        NmsLog.error(sLogFile,
                                "start up thread to do sync with NE= "
                                        + neId);
                        NeAlarmSync nesync = new NeAlarmSync(neId, group);
                        nesync.start();
                    }

                } catch (Exception e) {
                    NmsLog.error(sLogFile,
                            "exception in start up syn : "
                                    + NMSUtil.getExceptionString(e));
                }
            }

            // check all thread finished
            try {
                int count;

                // Polls every 100 ms until no thread in the group is active, logging the count and
                // each name; for example, 3 threads still running give one count line and up to 3
                // name lines per pass.
                while ((count = group.activeCount()) > 0) {
                    
                    NmsLog.error(sLogFile, "there is still " + count
                            + " thread not finished");

                    Thread[] allThreads = new Thread[count];
                    group.enumerate(allThreads);

                    for (int i = 0; i < count; i++) {
                        // enumerate may fill fewer slots than activeCount reported if threads end
                        // in between, which leaves null entries.
                        if (allThreads[i] != null) {
                            allThreads[i].getName();
                            NmsLog.error(sLogFile, "start up sync for :"
                                    + allThreads[i].getName()
                                    + " has not been finished yet");
                        }
                    }
                    FMUtil.doWait(100);
                }
            } catch (Exception ex) {
                NmsLog.error(sLogFile, "exception check thread status : "
                        + NMSUtil.getExceptionString(ex));
            }
            NmsLog.error(sLogFile, "set start up sync finished : true");
            // Set once the waiting ends, whether or not each NE sync succeeded.
            FaultInit.setSynFlag(true);
        } else {
            FaultDefaultActionInf defaultInf = FMUtil
                    .getDefaultActionInf();
            if (defaultInf == null) {
                NmsLog.error(sLogFile,
                        "doSync(), can't get DefautlFault2TopoInterface");
                return;
            }
            for (int i = 0; i < neIds.size(); i++) {
                try {
                    String neId = (String) neIds.elementAt(i);
                    
                    // Only NEs that the default-action interface enables are synced, and each runs
                    // to completion before the next starts.
                    if (defaultInf.enableNeSync(neId)) {
                        NmsLog.error(sLogFile, "Do alarm sync with NE: "
                                + neId);
                        defaultInf.neAlarmSync(neId);
                    }                    

                } catch (Exception e) {
                    NmsLog.error(sLogFile,
                            "exception in alarm sync : "
                                    + NMSUtil.getExceptionString(e));
                }
            }

            NmsLog.error(sLogFile,
                    "alarm synchroniztion has been finished...");

            FaultInit.setSynFlag(true);
        }
    }
}
