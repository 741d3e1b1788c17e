/*
 * Runs the watchdog that removes collectors whose heartbeat has gone stale. In an endless loop it
 * reads the manager's collector list and compares each CollectorInfo's last-update time with the
 * current time. HeartBeatCheckImpl sets that time on registration and on keepAlive. Collectors
 * older than the down period are removed, and the loop then sleeps for the checking period.
 */
package com.fenterix.inms.upm.server.collectorManager.hbm;

import com.fenterix.inms.upm.common.collector.entities.CollectorInfo;
import com.fenterix.inms.upm.server.collectorManager.PMCollectorManager;
import com.fenterix.inms.upm.server.common.CollectorManagerLog;

import java.util.List;

public class PMCollectorMonitor
    implements Runnable {
  public PMCollectorMonitor() {
  }

  public void run() {
    checkPMCollectorHeartBeat();
  }

  public void checkPMCollectorHeartBeat() {
    //Status Check Period (seconds)
    int statusCheckingPeriod = PMCollectorManager.getInstance().
        getStatusCheckingPeriod();

    //If no reply after last 'this seconds' then declare PMCollector down
    int declarePMCollectorDown = PMCollectorManager.getInstance().
        getDeclarePMCollectorDownPeriod();

    CollectorManagerLog.log("PMCollectorMonitor:: Inside run");
    while (true) {
      try {
        CollectorManagerLog.log(
            "PMCollectorMonitor:: Now checking status of PM " +
            "collectors... every " + statusCheckingPeriod + " seconds.");

        List collectors = PMCollectorManager.getInstance().getCollectorList();
        if (collectors.size() == 0) {
          CollectorManagerLog.log(
              "No PM Collectors have registered so far !! ");
        }
        else {
          CollectorManagerLog.log("PMCollectorMonitor: checking...");
          for (int i = 0; i < collectors.size(); i++) {
            CollectorInfo info = (CollectorInfo)collectors.get(i);
            long lastUpdateTime = info.getLastUpdateTime(); //milisec
            long diff = System.currentTimeMillis() - lastUpdateTime;

            CollectorManagerLog.log(new Long(diff / 1000));
            // With a down period of 30 seconds, a collector last heard 45000 ms ago gives 45000 >
            // 30000 and is removed, while one heard exactly 30000 ms ago stays.
            if (diff > (declarePMCollectorDown * 1000)) {
              CollectorManagerLog.log("Because the updatetime is beyond " +
                                      declarePMCollectorDown +
                                      " seconds ,so PM pmservice " +
                                      info.getPMDataCollectorIPAddr() +
                                      " down !!");
              PMCollectorManager.getInstance().removeCollector(info);
            }
            else {

              CollectorManagerLog.log(info.getPMDataCollectorIPAddr() +
                                      " is Alive !!");
            }
          }

        }

        try {
          Thread.sleep(statusCheckingPeriod * 1000);
        }
        catch (InterruptedException ex) {
          CollectorManagerLog.log(
              "**ERROR** PMCollectorMonitor:: run() -> " + ex.getMessage());
        }
      }
      catch (Throwable e) {
        CollectorManagerLog.log("PMCollectorMonitor.run:" + e);
      }
    }
  }
}
