/*
 * Sets up a full trap-to-alarm pass inside one JVM and checks it end to end. The test writes a
 * parser file, a trap filter file and three trap forwarding files into a temporary folder, and
 * points the static settings at that folder. It opens the database pool, deletes leftover rows and
 * starts a TrapManager on a free UDP port. It then sends v2c traps with snmp4j. The `send` helper
 * puts the traps on the wire, and `count` with `waitFor` poll the alarm tables for the one test
 * entity until the asynchronous handling shows up there.
 */
package com.fenterix.ems.fm.trap;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.fenterix.ems.common.db.DB;
import com.fenterix.ems.common.db.DBPool;
import com.fenterix.ems.fm.BasicFilterMgr;
import com.fenterix.ems.fm.FMConstant;
import com.fenterix.ems.fm.FMManager;
import com.fenterix.ems.fm.eventdb.EventMgr;
import com.fenterix.ems.fm.trap.forward.DefaultFilterConfReader;
import com.fenterix.ems.fm.trap.forward.ModuleContext;
import com.fenterix.nms.lite.persistence.base.DBParams;
import com.fenterix.snmp.snmp2.SnmpPDU;

import java.io.File;
import java.io.FileWriter;
import java.net.DatagramPacket;
import java.net.DatagramSocket;
import java.net.InetAddress;
import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;

import org.junit.Test;
import org.snmp4j.CommunityTarget;
import org.snmp4j.PDU;
import org.snmp4j.Snmp;
import org.snmp4j.mp.SnmpConstants;
import org.snmp4j.smi.Integer32;
import org.snmp4j.smi.OID;
import org.snmp4j.smi.OctetString;
import org.snmp4j.smi.TimeTicks;
import org.snmp4j.smi.UdpAddress;
import org.snmp4j.smi.VariableBinding;
import org.snmp4j.transport.DefaultUdpTransportMapping;

/**
 * A trap becomes an alarm in the database, and its clearing trap moves the alarm to the history:
 * trap port -> TrapManager (spool) -> the trap filter whose trap OID it meets -> alarm parser (CommonGenerator, AlarmParserResource)
 * -> FaultMgrStub -> alarm shaping/aging -> AlarmMgr -> tables alarm and historyalarm; the trap
 * is also forwarded to the destination of trap.forward.
 * Needs the MariaDB of db/setup.sh (conf/databaseinfo.xml) and is run from the repository root.
 */
public class TrapToAlarmTest {

    /**
     * AlarmFilter is named by class in trap.filters and has no constructor arguments, so it
     * reaches the parsers only through this static field; the field must be set before TrapManager
     * hands it a trap.
     */
    static AlarmParserResource resource;

    /** The filter the test's trap.filters names: makes alarms of the traps its parsers know. */
    public static class AlarmFilter implements TrapFilter {
        public Object applyTrapFilter(SnmpPDU pdu) {
            CommonGenerator.generateAlarm(pdu, resource);
            return null;
        }
    }

    /**
     * Builds the v2c trap layout: sysUpTime first and snmpTrapOID second, then the port name as
     * the third binding and the severity as the fourth, which the parsers read as $3 and $4.
     */
    private static void send(int port, int severity) throws Exception {
        Snmp snmp = new Snmp(new DefaultUdpTransportMapping());
        PDU trap = new PDU();
        trap.setType(PDU.TRAP);
        trap.add(new VariableBinding(SnmpConstants.sysUpTime, new TimeTicks(4200)));
        trap.add(new VariableBinding(SnmpConstants.snmpTrapOID, new OID("1.3.6.1.4.1.40476.9.1")));
        trap.add(new VariableBinding(new OID("1.3.6.1.4.1.40476.9.2.0"), new OctetString("fmtest-port")));
        trap.add(new VariableBinding(new OID("1.3.6.1.4.1.40476.9.3.0"), new Integer32(severity)));
        CommunityTarget target = new CommunityTarget(new UdpAddress("127.0.0.1/" + port), new OctetString("public"));
        target.setVersion(SnmpConstants.version2c);
        // Traps are sent without waiting for a reply, so the session can be closed at once.
        snmp.send(trap, target);
        snmp.close();
    }

    /**
     * The query must have exactly one parameter, the test entity, and must return a single
     * count(*) row.
     */
    private static int count(String sql) throws Exception {
        Connection c = DBPool.acquire();
        try {
            PreparedStatement ps = c.prepareStatement(sql);
            ps.setString(1, "127.0.0.1/fmtest-port");
            ResultSet rs = ps.executeQuery();
            rs.next();
            int n = rs.getInt(1);
            ps.close();
            return n;
        } finally {
            // The connection goes back to the pool even when the query throws.
            DBPool.release(c);
        }
    }

    /**
     * Trap handling runs on other threads, so the helper polls every 200 ms for up to 20 s. It
     * needs an exact match, so a count of 2 never satisfies an expected 1; on timeout it returns
     * false and the caller's assertTrue fails with its message.
     */
    private static boolean waitFor(String sql, int expected) throws Exception {
        long end = System.currentTimeMillis() + 20000;
        while (System.currentTimeMillis() < end) {
            if (count(sql) == expected) {
                return true;
            }
            Thread.sleep(200);
        }
        return false;
    }

    @Test
    public void aTrapRaisesAnAlarmAndItsClearMovesItToTheHistory() throws Exception {
        // createTempFile only reserves a unique name; deleting that file and calling mkdirs turns
        // the name into a folder.
        File dir = File.createTempFile("fmalarm", "");
        dir.delete();
        dir.mkdirs();
        File parsers = new File(dir, "parsers.xml");
        FileWriter w = new FileWriter(parsers);
        w.write("<Parsers>\n");
        // Writes one parser for each OID form, with and without the leading dot, so the trap's OID
        // matches either form.
        for (String oid : new String[] { "1.3.6.1.4.1.40476.9.1", ".1.3.6.1.4.1.40476.9.1" }) {
            w.write("<AlarmParser name=\"linkDown\" type=\"1\" trapOid=\"" + oid + "\" alarmIdDefn=\"LINK\""
                    + " entityDefn=\"$Agent/$3\" sourceDefn=\"$Agent\" neIdDefn=\"$Agent\" severity=\"$4\""
                    + " categoryDefn=\"communication\" messageDefn=\"link down on $3\"/>\n");
        }
        w.write("</Parsers>\n");
        w.close();
        resource = new AlarmParserResource(parsers.getPath());
        File filters = new File(dir, "trap.filters");
        w = new FileWriter(filters);
        // the entry takes the traps whose trap OID meets its criterion
        w.write("<TrapFilters><TrapFilter name=\"alarms\" className=\"" + AlarmFilter.class.getName()
                + "\" trapOID=\"1.3.6.1.4.1.40476.9.*\"/></TrapFilters>\n");
        w.close();
        // Both static settings are made before the TrapManager below is created; the root keeps
        // its trailing slash.
        FMConstant.rootDir = dir.getPath() + "/";
        TrapManager.trapFilterFile = filters.getPath();

        // trap forwarding: every alarm trap goes on to one destination, a socket of this test
        DatagramSocket forwarded = new DatagramSocket(0, InetAddress.getByName("127.0.0.1"));
        // Without this timeout, receive would block forever if nothing were forwarded; with it,
        // receive throws after 20 s.
        forwarded.setSoTimeout(20000);
        File alert = new File(dir, "conf/alert");
        alert.mkdirs();
        w = new FileWriter(new File(alert, "trapforward_conf.xml"));
        w.write("<TRAP-FORWARD><FILTERMGR-IMPL ClassName=\"" + DefaultFilterConfReader.class.getName()
                + "\"/><DESTINATION Num=\"5\"/></TRAP-FORWARD>\n");
        w.close();
        w = new FileWriter(new File(alert, "trapforward_dest.xml"));
        // The destination port is the ephemeral port of `forwarded`, so the forwarded copy reaches
        // this test's socket.
        w.write("<TRAP-FORWARD-DEST><TRAP-REDIRECTION><DESTINATION><IP no=\"1\" isEnabled=\"true\""
                + " ipAddress=\"127.0.0.1\" port=\"" + forwarded.getLocalPort() + "\"/></DESTINATION>"
                + "</TRAP-REDIRECTION><SERVICE-STATUS Status=\"true\"/></TRAP-FORWARD-DEST>\n");
        w.close();
        w = new FileWriter(new File(alert, "trapforward_filter.xml"));
        // Rule "all" sends to destination no 1 for any source address and any severity.
        w.write("<FILTERS><FILTER name=\"all\" target=\"1\" ipAddress=\"*\" severity=\"*\""
                + " includeEvent=\"false\"/></FILTERS>\n");
        w.close();
        ModuleContext.init(dir.getPath() + "/");

        // as the server does at start-up (LiteMain)
        try {
            // A RuntimeException here is taken to mean an earlier init in this JVM and is ignored.
            DBParams.init(new File("conf/databaseinfo.xml"));
        } catch (RuntimeException alreadyDone) {
        }
        DB.initDBPool();
        String inAlarm = "select count(*) from alarm where entity = ?";
        // Only history rows whose clearUser is 'NE' are counted.
        String inHistory = "select count(*) from historyalarm where entity = ? and clearUser = 'NE'";
        Connection c = DBPool.acquire();
        // Removes rows left by earlier runs, so the first wait starts from 0 and expects exactly
        // 1.
        for (String t : new String[] { "alarm", "historyalarm" }) {
            PreparedStatement ps = c.prepareStatement("delete from " + t + " where entity = ?");
            ps.setString(1, "127.0.0.1/fmtest-port");
            ps.executeUpdate();
            ps.close();
        }
        DBPool.release(c);

        // loaded here so that FaultMgrStub does not create it and write it back to conf/
        if (FMManager.getSpecailFilterMgr() == null) {
            FMManager.specailMgr = new BasicFilterMgr("conf/alert/specailalarmfilter.conf");
        }
        // the event manager is a process the server starts (conf/PlugIn_ProcessRegistry_BE.xml)
        if (EventMgr.mgr == null) {
            new EventMgr().callMain(new String[0]);
        }

        // Binds port 0 to learn a free port, then closes the socket so TrapManager can bind that
        // port.
        DatagramSocket probe = new DatagramSocket(0);
        int port = probe.getLocalPort();
        probe.close();
        TrapManager mgr = new TrapManager(port + "");
        mgr.start();
        try {
            // Severity 2 raises the alarm.
            send(port, 2);
            assertTrue("alarm stored", waitFor(inAlarm, 1));
            // 1500 bytes holds the whole forwarded trap; a longer datagram would be cut short.
            DatagramPacket packet = new DatagramPacket(new byte[1500], 1500);
            forwarded.receive(packet);
            // ISO-8859-1 maps each byte to one char, so the raw octets of "fmtest-port" inside the
            // encoded trap read as that text.
            assertTrue("trap forwarded", new String(packet.getData(), 0, packet.getLength(), "ISO-8859-1")
                    .contains("fmtest-port"));
            // Nothing may reach the history before the clear is sent.
            assertEquals(0, count(inHistory));
            // the spool (TrapStore) is emptied as traps are read
            String[] left = new File(dir, "state/traps").list();
            // list() returns null when the spool folder was never made, so both null and an empty
            // folder pass.
            assertTrue(left == null || left.length == 0);
            // Severity 5 is the clearing trap: the alarm row must go to 0 and a history row must
            // reach 1.
            send(port, 5);
            assertTrue("alarm cleared", waitFor(inAlarm, 0));
            assertTrue("alarm in history", waitFor(inHistory, 1));
        } finally {
            // Runs even after a failed assert, so the trap port and the forwarding socket are
            // released.
            mgr.shutDown();
            forwarded.close();
        }
    }
}
