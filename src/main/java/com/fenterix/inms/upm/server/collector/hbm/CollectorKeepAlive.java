package com.fenterix.inms.upm.server.collector.hbm;

import com.fenterix.inms.upm.server.collector.Collector;
import com.fenterix.inms.upm.server.collectorManager.hbm.PMCollectorHeartBeatCheck;
import com.fenterix.inms.upm.server.common.CollectorLog;

import java.rmi.Naming;
import java.util.ArrayList;

/**
 * Keeps a collector registered with the collector manager: it registers (after
 * InitialRegWaitTime seconds), then sends a heart beat every HeartBeatPulse seconds and registers
 * again when the manager no longer knows it. After MaxRegFailCount failures in a row it turns to
 * the other (main or secondary) manager. The collector is known by the address of the system
 * property java.rmi.server.hostname (127.0.0.1 if unset) and its RMI registry port.
 */
public class CollectorKeepAlive extends Thread {
    private final Collector collector;
    private final String[] ips;
    private final int[] ports;

    public CollectorKeepAlive(Collector collector, String mainIP, int mainPort, String standbyIP,
                              int standbyPort) {
        super("CollectorKeepAlive");
        // Daemon, so this thread alone does not keep the JVM running.
        setDaemon(true);
        this.collector = collector;
        this.ips = new String[] {mainIP, standbyIP};
        this.ports = new int[] {mainPort, standbyPort};
    }

    public void run() {
        String ownIP = System.getProperty("java.rmi.server.hostname", "127.0.0.1");
        String ownPort = String.valueOf(Collector.getRMIRegistryPortNumber());
        int manager = 0;
        int failures = 0;
        boolean registered = false;
        pause(Collector.getInitialRegWaitTime());
        while (true) {
            try {
                PMCollectorHeartBeatCheck hbm = (PMCollectorHeartBeatCheck) Naming.lookup("//"
                    + ips[manager] + ":" + ports[manager] + "/"
                    + Collector.getPMCollectorManagerHeartBeatModuleName());
                if (!registered) {
                    registered = hbm.registerPMcollector(ownIP, ownPort, Collector.getMaxNodes(),
                        new ArrayList()) == 0;
                    CollectorLog.Log("register with " + ips[manager] + ": " + registered,
                        CollectorLog.COLLECTOR);
                } else if (hbm.keepAlive(ownIP) != 0) {
                    registered = false;
                    // Skips the pause and the failure count, so registering with the same manager
                    // is tried again at once.
                    continue;
                }
                // A refused registration counts as a failure. A successful registration or heart
                // beat resets the count to 0.
                failures = registered ? 0 : failures + 1;
            } catch (Exception e) {
                CollectorLog.Log("heart beat to " + ips[manager] + " failed: " + e, CollectorLog.COLLECTOR);
                registered = false;
                failures++;
            }
            // Toggles between index 0 (main) and 1 (standby). With MaxRegFailCount 3, the third
            // failure in a row sends the next try to the other manager.
            if (failures >= Collector.getMaxRegFailCount()) {
                manager = 1 - manager;
                failures = 0;
            }
            pause(Collector.getHeartBeatPulse());
        }
    }

    private static void pause(int seconds) {
        try {
            // 1000L keeps the product in long, so large second values do not overflow int.
            Thread.sleep(seconds * 1000L);
        } catch (InterruptedException e) {
            Thread.currentThread().interrupt();
        }
    }
}
