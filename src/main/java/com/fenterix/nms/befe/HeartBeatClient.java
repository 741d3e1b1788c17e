/*
 * Runs a periodic RMI liveness check whose role depends on BEFEContext: a non-BE process exits
 * after five consecutive failed checks of the primary BE host, and a non-primary BE marks the
 * primary as failed after five and stops checking. The primary BE counts failures for each FE
 * instead. An FE that reaches five consecutive failures is removed from BEFEContext and recorded
 * with its failure time in failureFEMap. A second daemon thread polls that map every 30 seconds,
 * re-adding FEs that answer again and dropping them after an hour. Both loops stop once shutdown
 * sets the flag, which each loop checks at the top of every pass.
 */
package com.fenterix.nms.befe;

import com.fenterix.common.notification.UNotificationEvent;
import com.fenterix.common.notification.UNotificationServerImpl;
import com.fenterix.inms.topoui.infomonitor.MonitorInfo;
import com.fenterix.nms.lite.LiteContext;
import com.fenterix.rmi.RMIUtilities;

import java.util.Calendar;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Hashtable;
import java.util.Map;
import java.util.Set;

public class HeartBeatClient extends Thread {
    /**
     * Set only by shutdown; each loop reads it once per pass, so it notices the change only after
     * its current sleep ends.
     */
    private boolean isShutdown = false;
    /**
     * Counts consecutive failed checks of the primary BE host; any successful check resets it to
     * zero. Only the non-BE and non-primary-BE paths use it.
     */
    private int failedTimes = 0;
    /**
     * Consecutive failure count per FE host, stored as an Integer and kept only by the primary BE;
     * it is reset to 0 by a good check or when the FE comes back.
     */
    private Hashtable htFEFailedTimes = new Hashtable();
    /**
     * Maps an FE host to the millisecond time it reached five failures; run adds entries, and
     * continueHeartBeatForFailureFE removes them on recovery or after an hour.
     */
    private Map<String, Long> failureFEMap = new HashMap<String, Long>();

    /**
     * Retries each removed FE every 30 seconds: a live FE is reset, re-added and unmapped, while a
     * dead one raises a warning on every pass until it is dropped.
     */
    private void continueHeartBeatForFailureFE() {
        while (true) {
            if (isShutdown) break;
            try {
                Thread.sleep(30 * 1000);
            } catch (Exception e) {
                e.printStackTrace();
            }
            try {
                // iterate over a copy, entries are removed from the map inside the loop
                Set<String> failureFEs = new HashSet<String>(failureFEMap.keySet());
                for (String fe : failureFEs) {
                    if (!isServerAlive(fe, LiteContext.getRmiPort())) {
                        long current = System.currentTimeMillis();
                        // Example: an FE recorded at time T and still dead at T+3,600,000 ms meets
                        // the one-hour test and is removed; at T+3,599,999 it stays for another
                        // 30-second pass.
                        long failureTime = failureFEMap.get(fe);
                        sendMessage("FE " + fe + " is lost disconnection with BE");
                        if ((current - failureTime) >= 60 * 60 * 1000) {  // 1 hour
                            failureFEMap.remove(fe);
                            sendMessage("FE " + fe + " is removed");
                        }
                    } else {
                        // Resetting the count first means the FE must fail five fresh times in run
                        // before it is removed again.
                        htFEFailedTimes.put(fe, new Integer(0));
                        BEFEContext.addFE(fe);
                        failureFEMap.remove(fe);
                        sendMessage("FE " + fe + " is relive");
                    }
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Wraps the text in a Warning-severity MonitorInfo and publishes it as a notification event; a
     * publishing failure is only printed, so the heartbeat loops keep running.
     */
    private void sendMessage(String message) {
        MonitorInfo monitorInfo = new MonitorInfo();
        monitorInfo.setName("BE FE Connection");
        monitorInfo.setType("Server State");
        monitorInfo.setDescription(message);
        monitorInfo.setCreatetime(Calendar.getInstance().getTime());
        monitorInfo.setObjID("");
        monitorInfo.setSeverity("Warning");
        monitorInfo.setEntity("");

        UNotificationEvent infoEvent = new UNotificationEvent();
        infoEvent.setEventType(550);
        infoEvent.setObj(monitorInfo);
        try {
            UNotificationServerImpl.getInstance().addNotification(infoEvent);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
    
	public void run() {
		if (BEFEContext.isBESide()) {
			if (BEFEContext.isPrimaryBE()) {
				// Only the primary BE retries removed FEs, so only it starts this thread; as a
				// daemon it does not keep the JVM alive.
				Thread continueThread = new Thread(new Runnable() {
					public void run() {
						try {
							continueHeartBeatForFailureFE();
						} catch (Exception e) {
							e.printStackTrace();
						}
					}
				});

				continueThread.setName("continueHeartBeatForFailureFE");
				continueThread.setDaemon(true);
				continueThread.start();
			}
		}
		while (true) {
			if (isShutdown)
				break;
			try {
				Thread.sleep(10000);
			} catch (Exception e) {
			}
			if (!BEFEContext.isBESide()) {
				if (!isServerAlive(BEFEContext.getPrimaryBEHost(), LiteContext
						.getRmiPort())) {
					failedTimes++;
					// Example: five failed checks in a row, about 50 seconds at the 10-second
					// sleep, end the whole process.
					if (failedTimes >= 5) {
						System.exit(0);
					}
				} else
					failedTimes = 0;
			} else {
				if (BEFEContext.isPrimaryBE()) {
					// The FE list is copied into an array, so a removeFE call inside the loop does
					// not change what is being iterated.
					String[] fes = new String[BEFEContext.getFEList().size()];
					BEFEContext.getFEList().toArray(fes);
					for (int i = 0; i < fes.length; i++) {
						if (!isServerAlive(fes[i], LiteContext.getRmiPort())) {
							Integer intTimes = (Integer) htFEFailedTimes
									.get(fes[i]);
							// A missing entry counts as zero earlier failures, so the first
							// failure stores 1.
							if (intTimes == null)
								intTimes = new Integer(1);
							else
								intTimes = new Integer(intTimes.intValue() + 1);

							htFEFailedTimes.put(fes[i], intTimes);
							// Example: five consecutive failed 10-second passes take the count
							// through 1, 2, 3, 4 and 5, and on the fifth the FE is removed and
							// handed to the retry thread.
							if (intTimes.intValue() >= 5) {
								BEFEContext.removeFE(fes[i]);
								failureFEMap.put(fes[i], System
										.currentTimeMillis());
							}
						} else {
							htFEFailedTimes.put(fes[i], new Integer(0));
						}
					}
				} else {
					// Non-primary BE: after five consecutive failures the primary is marked failed
					// and this loop ends, but the process keeps running.
					if (isServerAlive(BEFEContext.getPrimaryBEHost(),LiteContext.getRmiPort()))	{
						failedTimes = 0;
					} else {
						failedTimes++;
						if (failedTimes >= 5) {
							BEFEContext.setPrimaryFailed(true);
							break;
						}
					}
				}
			}
		}
	}

    /**
     * An FE or BE counts as alive only if an RMI endpoint answers at that host on the shared
     * LiteContext RMI port.
     */
    private boolean isServerAlive(String serverHost, int rmiPort) {
        return RMIUtilities.isRMIAvaliable(serverHost, rmiPort);
    }

    /**
     * Only sets the flag; each running loop stops at its next check, up to one sleep interval
     * later.
     */
    public void shutdown() {
        isShutdown = true;
    }
}
