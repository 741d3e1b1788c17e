/*
 * Process entry point that creates the alarm sync manager, which starts its worker threads, and
 * then loads node-type mappings from configuration.
 */
package com.fenterix.nms.alertdb.sync;

import com.fenterix.nms.lite.userprocess.RunProcessInterface;

public class LiteAlarmSyncProcessLauncher implements RunProcessInterface
{
    public void callMain(String[] args)
    {
    	 // Must come before the configuration load, since AlarmSyncConf registers through
    	 // getInstance().
    	 AlarmSyncMgr.theAlarmSyncMgr = new AlarmSyncMgrImpl();
    	 // read configuration file: AlarmSyncmapping_conf.xml
    	 new AlarmSyncConf().Init();
    }

    public boolean isInitialized()
    {
        return false;
    }

    public void shutDown()
    {
    }
}
