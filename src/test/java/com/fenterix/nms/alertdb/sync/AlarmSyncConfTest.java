package com.fenterix.nms.alertdb.sync;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import com.fenterix.nms.lite.configfilereader.LiteReleaseInfoReader;

import java.util.Hashtable;

import org.junit.Test;

/**
 * Job "a new or restarted GOT6000 is synchronized with its alarms": the alarm sync process
 * registers, from the EMS's conf folder, the class that synchronizes a GOT6000; without it
 * addSyncData queues nothing for the NE. Run from the repository root (conf/).
 */
public class AlarmSyncConfTest {

    @Test
    public void aGot6000HasItsAlarmSyncClassRegistered() throws Exception {
        // the EMSs whose conf folders are read, as the server's start loads them
        LiteReleaseInfoReader.loadConfiguration();
        final Hashtable registered = new Hashtable();
        AlarmSyncMgr before = AlarmSyncMgr.theAlarmSyncMgr;
        AlarmSyncMgr.theAlarmSyncMgr = new AlarmSyncMgr() {
            public boolean register(String nodeType, String classname) {
                registered.put(nodeType, classname);
                return true;
            }
            public boolean deleteNeAlarms(String nodename) { return false; }
            public boolean deleteOLTAlarms(String nodename) { return false; }
            public boolean clearNeAlarms(String nodename) { return false; }
            public boolean setNeMaxSeqNo(String nodename, int maxseqno) { return false; }
            public int getNeMaxSeqNo(String nodename) { return 0; }
            public boolean addSyncData(String nodename, int synctype) { return false; }
            public boolean setSession(String nodeName, String key, String value) { return false; }
            public String getSession(String nodeName, String key) { return null; }
        };
        try {
            new AlarmSyncConf().Init();
        } finally {
            AlarmSyncMgr.theAlarmSyncMgr = before;
        }
        String className = (String) registered.get("GOT6000");
        assertNotNull(className);
        assertTrue(AlarmSync.class.isAssignableFrom(Class.forName(className)));
    }
}
