/*
 * Checks the fault server's operation, filter and archive APIs against the database. The nested
 * Security stub stands in for the host's security: tests register it in FMUtil.fmInfs, and every
 * privilege check it answers is appended to the shared static list checked, which the assertions
 * read afterwards. It grants only the user "tester", so calls made as "guest" must be refused.
 * value runs one-parameter count queries bound to ENTITY, so results cover only the rows these
 * tests made. Each database test initialises DBParams and the pool itself, tolerating an earlier
 * initialisation in the same JVM.
 */
package com.fenterix.ems.fm;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import com.fenterix.ems.common.db.DB;
import com.fenterix.ems.common.db.DBPool;
import com.fenterix.ems.fm.alarmdb.Alarm;
import com.fenterix.ems.fm.arch.ArchivePolicy;
import com.fenterix.ems.fm.alarmdb.CommonAlarmAPIImpl;
import com.fenterix.ems.fm.exp.AlarmOperationException;
import com.fenterix.ems.fm.inf.Fault2SecurityInf;
import com.fenterix.nms.lite.persistence.base.DBParams;

import java.io.File;
import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.util.HashMap;
import java.util.List;
import java.util.Properties;
import java.util.Vector;

import org.junit.Test;

/**
 * The fault APIs' rules: an alarm operation is checked with the host's security first
 * (FaultOperationAPIImpl.checkPriviledge), and the alarm settings' rule lists are served by UFaultAPI.
 * Needs the MariaDB of db/setup.sh (conf/databaseinfo.xml) and is run from the repository root.
 */
public class FaultAPIImplTest {

    /**
     * Used as the alarm's entity and as the only bound parameter of value and of the cleanup
     * deletes, so these tests touch only their own rows.
     */
    static final String ENTITY = "127.0.0.1/fmapi-test";
    static final String NE = "fmapi-ne";

    /**
     * Shared by all tests and by every Security instance; it is cleared only in the unacknowledge
     * test, so elsewhere it may still hold operations from earlier tests.
     */
    static final Vector<String> checked = new Vector<String>();

    /** The host program's security as the test sets it: every operation of "tester" allowed. */
    public static class Security implements Fault2SecurityInf {
        public boolean isAuthorized(String userName, String neName) { return true; }
        public HashMap getAllManagedNes(String userName) { return new HashMap(); }
        public HashMap getAllManagedNes(String userName, String neType) { return new HashMap(); }
        public boolean isSuperUser(String userName) { return false; }
        /**
         * Records the operation before deciding, so a refused call still leaves a trace; the
         * decision rests only on the user name, so "guest" is refused for every NE and operation.
         */
        public boolean checkPrivilege(String userName, String neName, String operation) {
            checked.add(operation);
            return "tester".equals(userName);
        }
        public Properties getUserDomainCriteria(String userName) { return new Properties(); }
        public Vector getLogicalGroupByUser(String user) { return new Vector(); }
        public Vector getLogicalDomainByUser(String user) { return new Vector(); }
        public Vector getDomainByUser(String user) { return new Vector(); }
        public List getMOListForLogical(int lgid) { return new Vector(); }
        public boolean isIncludeGlobalDomain(String userName) { return true; }
    }

    /**
     * The SQL must have exactly one '?', which receives ENTITY; the result is the first column of
     * the first row, or null when no row matches. The connection goes back to the pool in the
     * finally block even if the query throws.
     */
    private static String value(String sql) throws Exception {
        Connection c = DBPool.acquire();
        try {
            PreparedStatement ps = c.prepareStatement(sql);
            ps.setString(1, ENTITY);
            ResultSet rs = ps.executeQuery();
            String v = rs.next() ? rs.getString(1) : null;
            ps.close();
            return v;
        } finally {
            DBPool.release(c);
        }
    }

    /** An operation the host's security refuses the user fails, and the alarm stays as it was. */
    @Test
    public void aClearTheUserMayNotMakeIsRefusedAndTheAlarmStays() throws Exception {
        // A RuntimeException here is taken to mean an earlier test in this JVM already initialised
        // the parameters, so each test can also run on its own.
        try {
            DBParams.init(new File("conf/databaseinfo.xml"));
        } catch (RuntimeException alreadyDone) {
        }
        DB.initDBPool();
        Connection c = DBPool.acquire();
        // Removes leftovers of earlier runs from both tables, so the counts asserted below start
        // from zero.
        for (String t : new String[] { "alarm", "historyalarm" }) {
            PreparedStatement ps = c.prepareStatement("delete from " + t + " where entity = ?");
            ps.setString(1, ENTITY);
            ps.executeUpdate();
            ps.close();
        }
        DBPool.release(c);
        FMUtil.getParameter("DAYS_TO_KEEP_RECORDS");
        // Replacing the entry under this key makes the operation API consult the stub for its
        // privilege check.
        FMUtil.fmInfs.put("Fault2SecurityInf", new Security());

        Alarm alarm = new Alarm();
        alarm.setEntity(ENTITY);
        alarm.setAlarmId("LINK");
        alarm.setNeId(NE);
        alarm.setNeName(NE);
        alarm.setSource("127.0.0.1");
        alarm.setSeverity(2);
        alarm.setMessage("link down");
        alarm.setCreateTime(System.currentTimeMillis());
        // After this the alarm table holds exactly one row for ENTITY, which is the "1" expected
        // below.
        CommonAlarmAPIImpl.getInstance().addDirectAlarm(alarm);

        // the operation API the browser's Clear calls (FMClientUtil.clearAlert)
        try {
            new FaultOperationAPIImpl().clearAlarm(alarm, "guest", false);
            fail("a user without the privilege cleared the alarm");
        } catch (AlarmOperationException refused) {
            assertEquals(AlarmOperationException.NO_PRIVIDGE, refused.getType());
        }
        // Shows that the refusal came from the security check for the manual-clear operation.
        assertTrue(checked.contains(FMConstant.OP_MCLEAR));
        // One current alarm and no history row: the refused clear neither removed nor archived the
        // alarm.
        assertEquals("1", value("select count(*) from alarm where entity = ?"));
        assertEquals("0", value("select count(*) from historyalarm where entity = ?"));
    }

    /** Unacknowledging by entity is checked against the unacknowledge right, not the acknowledge one. */
    @Test
    public void anUnackIsCheckedAgainstTheUnackRight() throws Exception {
        FMUtil.getParameter("DAYS_TO_KEEP_RECORDS");
        FMUtil.fmInfs.put("Fault2SecurityInf", new Security());
        // Emptied so that index 0 below is the first operation checked by this call.
        checked.clear();
        try {
            new FaultOperationAPIImpl().unAckAlarm(ENTITY, "guest", false, "localhost");
            fail("a user without the privilege unacknowledged the alarm");
        } catch (AlarmOperationException refused) {
            assertEquals(AlarmOperationException.NO_PRIVIDGE, refused.getType());
        }
        assertEquals(FMConstant.OP_UNACK, checked.get(0));
    }

    /** The alarm settings' rule lists (discard, suppress, aging) are served once the API is up. */
    @Test
    public void theFilterRuleListsAreServedOnceTheFaultAPIIsUp() throws Exception {
        try {
            DBParams.init(new File("conf/databaseinfo.xml"));
        } catch (RuntimeException alreadyDone) {
        }
        DB.initDBPool();
        FaultAPIImpl api = new FaultAPIImpl();
        assertNotNull(api.getAllDiscardFilter());
        assertNotNull(api.getAllSuppressFilter());
        assertNotNull(api.getAllAgingFilter());
    }

    /** A schedule as the archive dialog sends it (an ArchivePolicy) is kept and shown again. */
    @Test
    public void anArchiveScheduleFromTheDialogIsKept() throws Exception {
        try {
            DBParams.init(new File("conf/databaseinfo.xml"));
        } catch (RuntimeException alreadyDone) {
        }
        DB.initDBPool();
        FaultAPIImpl api = new FaultAPIImpl();
        Vector schedules = new Vector();
        // The third constructor argument, "month", is the value read back as policyDesc.
        schedules.add(new ArchivePolicy("historyAlarm", "interval", "month", "history"));
        api.setArchiveSchedule(schedules);
        Vector kept = api.getCurrentArchiveSchedule("historyAlarm");
        assertEquals(1, kept.size());
        assertEquals("month", ((ArchivePolicy) kept.get(0)).policyDesc);
    }
}
