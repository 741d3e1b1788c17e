/*
 * Starts a separate server process and reaches its APIs over RMI. The test posts one critical
 * alarm through the fault API, then polls the alarm API until the critical count for the test NE
 * reads 1. After each test, `stop` ends the process. Because the server's database setup lives in
 * that other process, `stop` also initializes DBParams in this JVM and deletes the NE's alarm rows
 * directly.
 */
package com.fenterix.inms.countserver;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.fenterix.common.topo.api.UAPIProxy;
import com.fenterix.common.topo.api.UAlarmAPI;
import com.fenterix.common.topo.model.UAlarmCountInfo;
import com.fenterix.ems.fm.alarmdb.Alarm;
import com.fenterix.ems.fm.inf.UFaultAPI;
import com.fenterix.nms.lite.LiteServerProcess;
import com.fenterix.nms.lite.persistence.base.DBAccess;
import com.fenterix.nms.lite.persistence.base.DBAccessException;
import com.fenterix.nms.lite.persistence.base.DBParams;

import java.io.File;
import java.rmi.Naming;
import java.sql.Connection;
import java.sql.PreparedStatement;
import java.util.Vector;

import org.junit.After;
import org.junit.Test;

/**
 * Job "alarm counts": the server (LiteMain COMBO, started as the README starts it) starts the
 * alarm count server with the topology APIs (UTopoStart), so an alarm handed to the fault API
 * reaches the counts of the alarm API that the client's count bar and map read. Needs the MariaDB
 * database of db/setup.sh.
 */
public class AlarmCountStartTest
{
    /**
     * Used as neId, NE name, source and entity prefix, so the count query and the cleanup touch
     * only this test's alarms.
     */
    private static final String NE = "acstart-ne";

    private LiteServerProcess lite;

    @After
    public void stop() throws Exception
    {
        // lite stays null when the test failed before creating the process.
        if (lite != null)
            lite.stop();
        try {
            DBParams.init(new File("conf/databaseinfo.xml"));
        } catch (DBAccessException alreadyInitialized) {
            // another test of this run did it
        }
        Connection conn = DBAccess.getInstance().getConnection(true);
        try {
            PreparedStatement ps = conn.prepareStatement("delete from alarm where neId = ?");
            ps.setString(1, NE);
            ps.executeUpdate();
            ps.close();
        } finally {
            conn.close();
        }
    }

    /**
     * Returns the count of the severity-1 entry, or -1 when the API lists none. The baseline
     * assertion of 0 therefore also requires the API to list severity 1 with a zero count.
     */
    private static int critical(UAlarmAPI api) throws Exception
    {
        Vector counts = api.getAlarmCountInfoByMO(NE);
        for (int i = 0; i < counts.size(); i++) {
            UAlarmCountInfo c = (UAlarmCountInfo) counts.get(i);
            if (c.getSeverity() == 1)
                return c.getCount();
        }
        return -1;
    }

    @Test
    public void aNewAlarmIsCountedByTheAlarmAPI() throws Exception
    {
        lite = new LiteServerProcess("acstart");
        boolean started = lite.start();
        // The process output becomes the failure message when the start fails.
        assertTrue(lite.output(), started);
        String url = "rmi://127.0.0.1:" + lite.rmiPort + "/";
        UAlarmAPI api = ((UAPIProxy) Naming.lookup(url + "UAPIProxy")).getAlarmAPI();
        // This baseline holds only if an earlier run's @After removed its rows.
        assertEquals(0, critical(api));

        Alarm alarm = new Alarm();
        alarm.setCreateTime(System.currentTimeMillis());
        alarm.setAlarmId("ACSTART");
        alarm.setEntity(NE + "/port1");
        alarm.setNeId(NE);
        alarm.setNeName(NE);
        alarm.setSource(NE);
        alarm.setCategory("communication");
        alarm.setSeverity(1);
        alarm.setAckTime(-1);
        alarm.setMessage("count start test");
        ((UFaultAPI) Naming.lookup(url + "UFaultAPI")).addAlarm(alarm);

        // Counting is asynchronous: the loop polls every 200 ms for up to 20 s, and the final
        // assertEquals reports the count actually reached.
        long end = System.currentTimeMillis() + 20000;
        while (critical(api) != 1 && System.currentTimeMillis() < end)
            Thread.sleep(200);
        assertEquals(1, critical(api));
    }
}
