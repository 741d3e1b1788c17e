package com.fenterix.ems.fm.gpon;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.fenterix.client.login.LoggedInClient;
import com.fenterix.common.topo.api.UMapAPI;
import com.fenterix.common.topo.model.UMapLeaf;
import com.fenterix.common.topo.model.UMapSymbol;
import com.fenterix.em.standard.snmp.SnmpParameter;
import com.fenterix.em.standard.snmp.SnmpProxy;
import com.fenterix.ems.fm.BasicFilter;
import com.fenterix.ems.fm.inf.UFaultAPI;
import com.fenterix.ems.fm.trap.forward.TrapForwardConf;
import com.fenterix.ems.fm.trap.forward.TrapForwardFilter;
import com.fenterix.ems.fm.trap.forward.TrapForwardIntf;
import com.fenterix.ems.fm.trap.forward.TrapForwardTarget;
import com.fenterix.ems.epon.iad.got6000.mib.r100.GponFmGeneralScalars;
import com.fenterix.ems.fm.TroubleShoot;
import com.fenterix.nms.lite.LiteServerProcess;
import com.fenterix.nms.lite.configfilereader.InformationModelConfigReader;
import com.fenterix.nms.lite.momodel.ManagedElement;
import com.fenterix.nms.lite.persistence.base.DBAccess;
import com.fenterix.nms.lite.persistence.base.DBAccessException;
import com.fenterix.nms.lite.persistence.base.DBParams;
import com.fenterix.nms.lite.topo.TopoAPI;

import device.OltStandIn;

import smsc.SmscStandIn;

import java.io.BufferedReader;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.InputStreamReader;
import java.io.PrintStream;
import java.io.PrintWriter;
import java.net.DatagramPacket;
import java.net.DatagramSocket;
import java.net.InetAddress;
import java.net.ServerSocket;
import java.net.Socket;
import java.rmi.registry.LocateRegistry;
import java.rmi.registry.Registry;
import java.sql.Connection;
import java.sql.PreparedStatement;
import java.util.Arrays;
import java.util.Calendar;
import java.util.Properties;
import java.util.Vector;

import org.junit.AfterClass;
import org.junit.Assume;
import org.junit.BeforeClass;
import org.junit.FixMethodOrder;
import org.junit.Test;
import org.junit.runners.MethodSorters;
import org.snmp4j.smi.Gauge32;
import org.snmp4j.smi.Integer32;
import org.snmp4j.smi.IpAddress;
import org.snmp4j.smi.OID;
import org.snmp4j.smi.OctetString;
import org.snmp4j.smi.VariableBinding;

/**
 * Job "an OLT's alarm trap becomes an active alarm and its clearing trap clears it": the server
 * started as the README starts it (trap port from conf/alert/fm.conf) and a GOT6000 NE made on it
 * for the OLT stand-in (127.0.0.1, a free port), whose creation synchronises the NE's alarms
 * (GponPollData, GponFullSyncAction). A GPON alarm trap of the NE's session goes TrapManager ->
 * BBTrapManager -> GponTrapParser -> the sync check of the session and sequence number ->
 * AlarmAction, not into another sync; a trap of a new session starts a full sync, one after a gap
 * in the sequence numbers a partial sync (GponPartSyncAction), which reads the trap the NMS missed
 * from the OLT's alarm trap table; an alarm redefined (TroubleShootMgr) takes its new severity.
 * The alarm carries the NE's name; the notification rules of the client's Settings mail it (to the
 * SMTP peer below) and text it (to the SMSC stand-in), and a delay rule of the NE holds it back;
 * its trap goes on to the destination of trap forwarding (BBFMworkflowCtrl -> TrapForwardMgr).
 * Needs the MariaDB database of db/setup.sh with no NE at 127.0.0.1.
 */
@FixMethodOrder(MethodSorters.NAME_ASCENDING)
public class GponTrapAlarmTest
{
    /**
     * Prefix of the trap's variable OIDs; sendAlarmTrap appends the column numbers 1 to 13.
     */
    private static final String LEAF = "1.3.6.1.4.1.40476.1.3.20.1.4.2.1.";

    private static OltStandIn olt;
    private static int snmpPort;
    private static LiteServerProcess lite;
    private static int trapPort;
    private static TopoAPI topo;
    private static UMapAPI map;
    private static String ne;
    /**
     * The OLT's last session and sequence numbers as read before the NE exists; the cases send
     * lastSeq + 1, + 2 and on, and after case b session + 1 with sequence numbers counted again
     * from 1.
     */
    private static long session;
    private static long lastSeq;
    /** Where the server's fm log ended before case b's resync. */
    private static int resyncFrom;
    private static String label;
    private static SmscStandIn smsc;
    /**
     * A copy of everything printed to System.out, where the SMSC prints each short message; its
     * own lock guards it because the printing threads write while the test reads.
     */
    private static final ByteArrayOutputStream smscOut = new ByteArrayOutputStream();
    private static ServerSocket smtp;
    /** What the SMTP peer was sent, all sessions. */
    private static final StringBuffer mails = new StringBuffer();

    @BeforeClass
    public static void startServerDeviceAndNE() throws Exception
    {
        olt = new OltStandIn("stubs/device/olt.txt");
        // Port 0 lets the OLT pick a free port, which start returns.
        snmpPort = olt.start(0);
        // A free UDP port for the server's trap listener; the probe socket is closed at once so
        // the server can bind the port itself.
        try (DatagramSocket probe = new DatagramSocket(0)) {
            trapPort = probe.getLocalPort();
        }
        // the SMSC stand-in prints each short message; the SMTP peer answers every command with success
        final PrintStream out = System.out;
        // Every byte still goes to the original System.out as well as into smscOut.
        System.setOut(new PrintStream(new java.io.OutputStream() {
            public void write(int b) {
                out.write(b);
                synchronized (smscOut) {
                    smscOut.write(b);
                }
            }
        }, true));
        smsc = new SmscStandIn(0, "nms", "nms");
        new Thread(smsc, "smsc").start();
        // Bound to the loopback address only, with a backlog of 5.
        smtp = new ServerSocket(0, 5, InetAddress.getByName("127.0.0.1"));
        Thread smtpPeer = new Thread(() -> {
            // Serves one connection at a time until smtp is closed; closing it makes accept throw,
            // which the catch swallows and the loop condition then ends.
            while (!smtp.isClosed()) {
                try (Socket s = smtp.accept()) {
                    BufferedReader in = new BufferedReader(new InputStreamReader(s.getInputStream()));
                    PrintWriter reply = new PrintWriter(s.getOutputStream(), true);
                    // An SMTP client waits for the 220 greeting before it sends its first command.
                    reply.print("220 sink\r\n");
                    reply.flush();
                    boolean data = false;
                    for (String line; (line = in.readLine()) != null;) {
                        // Every line is kept, headers and body included, so the checks can search
                        // for the Subject and RCPT TO lines.
                        mails.append(line).append('\n');
                        // Outside DATA each command gets 250, except DATA (354) and QUIT (221);
                        // inside DATA only the lone "." gets an answer (250), the message lines
                        // none.
                        String answer = data ? (line.equals(".") ? "250 ok" : null)
                                : line.equals("DATA") ? "354 go on" : line.equals("QUIT") ? "221 bye" : "250 ok";
                        // DATA starts the message and the line "." ends it.
                        data = data ? !line.equals(".") : line.equals("DATA");
                        if (answer != null) {
                            reply.print(answer + "\r\n");
                            reply.flush();
                        }
                    }
                } catch (Exception closed) {
                }
            }
        }, "smtp");
        // A daemon thread, so a blocked accept cannot keep the JVM alive.
        smtpPeer.setDaemon(true);
        smtpPeer.start();
        lite = new LiteServerProcess("fm-gpontrap");
        // The server's copy of fm.conf is edited before start, so its trap listener and SMTP
        // client use the ports opened above.
        lite.edit("conf/alert/fm.conf", conf -> conf.replaceAll("DEFAULT_TRAP_PORT=\\d+", "DEFAULT_TRAP_PORT=" + trapPort)
                .replaceAll("SMTP_PORT=\\d+", "SMTP_PORT=" + smtp.getLocalPort()));
        lite.edit("conf/inms/SMSpara.conf", conf -> conf.replaceAll("PORT=\"\\d+\"", "PORT=\"" + smsc.getPort() + "\""));
        boolean started = lite.start();
        // On a failed start the server's output is the assertion message.
        assertTrue(lite.output(), started);
        Registry registry = LocateRegistry.getRegistry("127.0.0.1", lite.rmiPort);
        topo = (TopoAPI) registry.lookup(TopoAPI.API_NAME);
        map = (UMapAPI) registry.lookup("umapapi");
        Assume.assumeTrue("an NE at 127.0.0.1 is in the database", topo.getMEListByAddress("127.0.0.1").isEmpty());
        try {
            DBParams.init(new File("conf/databaseinfo.xml"));
        } catch (DBAccessException alreadyInitialized) {
            // another test of this run did it
        }

        // Session and sequence are read from the OLT before the NE exists, so the first trap of
        // case a can be the next number of the session the creation's sync keeps.
        SnmpParameter parameter = new SnmpParameter("127.0.0.1");
        parameter.setTargetPort(snmpPort);
        parameter.setReadCommunity("public");
        GponFmGeneralScalars scalars = new GponFmGeneralScalars(new SnmpProxy(parameter));
        assertTrue(scalars.retrieve());
        session = scalars.getGponAlarmLastSessionNumber().longValue();
        lastSeq = scalars.getGponAlarmLastSequenceNumber().longValue();

        // the NE as the client's Create NE makes it (CreateGot6000NeTest)
        InformationModelConfigReader.loadConfiguration();
        // A label of at most five digits after the prefix, differing between runs.
        label = "fmtrap" + System.nanoTime() % 100000;
        ManagedElement me = new ManagedElement();
        me.setUserLabel(label);
        me.setType("GOT6000");
        me.setIpAddress("127.0.0.1");
        me.setOperationState(ManagedElement.OPSTATE_MANAGED);
        Properties snmp = new Properties();
        snmp.setProperty("snmpPort", String.valueOf(snmpPort));
        snmp.setProperty("readCommunity", "public");
        snmp.setProperty("writeCommunity", "private");
        me.setProperties(snmp);
        UMapLeaf leaf = new UMapLeaf();
        leaf.setSymbolId(me.getObjectInstance());
        leaf.setParentSymbolId("Root_Topo_View.netmap");
        leaf.setObjId(me.getObjectInstance());
        leaf.setObjType("GOT6000");
        leaf.setLabel(label);
        leaf.setViewname("Root_Topo_View.netmap");
        Object created = map.createNE(-999, me, leaf);
        // The returned value is shown on failure; exactly one NE must now sit at the address.
        assertEquals(String.valueOf(created), 1, topo.getMEListByAddress("127.0.0.1").size());
        ne = ((ManagedElement) topo.getMEListByAddress("127.0.0.1").get(0)).getMOName();
    }

    @AfterClass
    public static void stopServerAndDevice() throws Exception
    {
        try {
            if (ne != null) {
                for (Object one : topo.getMEListByAddress("127.0.0.1")) {
                    ManagedElement me = (ManagedElement) one;
                    for (Object symbol : map.getMapSymbolsByObjkey(me.getMOName())) {
                        map.deleteMapSymbol(-999, (UMapSymbol) symbol);
                    }
                    topo.deleteMO(me.getDN());
                }
                for (String sql : new String[] { "delete from alarm where neId = ?", "delete from historyalarm where neId = ?",
                        "delete from AlarmSyncSession where node = ?", "delete from umapsymbol where objID = ?" }) {
                    update(sql, ne);
                }
            }
        } finally {
            // In finally, so the server and the peers stop even when the cleanup fails.
            if (lite != null) {
                lite.stop();
            }
            olt.stop();
            smsc.close();
            smtp.close();
        }
    }

    private static void update(String sql, String value) throws Exception
    {
        Connection conn = DBAccess.getInstance().getConnection(true);
        // Try-with-resources closes only the statement; the connection is closed in finally.
        try (PreparedStatement ps = conn.prepareStatement(sql)) {
            ps.setString(1, value);
            ps.executeUpdate();
        } finally {
            conn.close();
        }
    }

    private static String query(String sql, String value) throws Exception
    {
        return LoggedInClient.databaseValue(sql, value);
    }

    /** Waits up to the time given until the query's first value is the one expected (null: any). */
    private static boolean waitFor(String sql, String value, String expected, long millis) throws Exception
    {
        long end = System.currentTimeMillis() + millis;
        while (System.currentTimeMillis() < end) {
            String found = query(sql, value);
            // An expected value of null accepts any non-null result.
            if (expected == null ? found != null : expected.equals(found)) {
                return true;
            }
            Thread.sleep(200);
        }
        return false;
    }

    /** Waits until an alarm sync of the NE ends (SyncAction's last step) after the start of the server's fm log. */
    private static void waitForSyncEnd(int from) throws Exception
    {
        assertTrue("the alarm sync ends: " + fmLog().substring(from), syncEnded(from, 30000));
    }

    /**
     * from is an offset into the joined fm logs, so only a sync that ended after it counts; with a
     * timeout of 0 the method returns after at most one 200 ms wait.
     */
    private static boolean syncEnded(int from, long timeout) throws Exception
    {
        long end = System.currentTimeMillis() + timeout;
        // The line SyncAction logs as the last step of a sync, naming the NE.
        while (fmLog().indexOf("SyncAction->processBufferAlarm: node process buffer data for node " + ne, from) < 0) {
            if (System.currentTimeMillis() > end) {
                return false;
            }
            Thread.sleep(200);
        }
        return true;
    }

    private static String fmLog() throws Exception
    {
        StringBuilder log = new StringBuilder();
        for (File f : new File(lite.root, "logs").listFiles((dir, name) -> name.startsWith("fm_out"))) {
            // ISO-8859-1 turns each byte into exactly one char, so any content decodes and string
            // lengths serve as byte offsets into the logs.
            log.append(new String(java.nio.file.Files.readAllBytes(f.toPath()), "ISO-8859-1"));
        }
        return log.toString();
    }

    /** A GPON alarm trap as GponAlarmBean reads it (alarm of probable cause 2 on slot 2). */
    private static void sendAlarmTrap(long aSession, long aSeq, int aSeverity, long aCorrelation) throws Exception
    {
        sendAlarmTrap(aSession, aSeq, aSeverity, aCorrelation, trapPort, "gpon trap test");
    }

    private static void sendAlarmTrap(long aSession, long aSeq, int aSeverity, long aCorrelation, int aPort, String aText)
            throws Exception
    {
        // Column 1 carries the session, 2 the sequence number, 7 the severity, 11 the correlation
        // and 13 the text; case a clears with severity 5 and the correlation set to the sequence
        // number of the alarm it clears.
        olt.sendTrap("127.0.0.1", aPort, new OID("1.3.6.1.4.1.40476.1.3.20.1.4.2.0.1"), new VariableBinding[] {
                new VariableBinding(new OID(LEAF + "1"), new Gauge32(aSession)),
                new VariableBinding(new OID(LEAF + "2"), new Gauge32(aSeq)),
                new VariableBinding(new OID(LEAF + "3"), OctetString.fromHexString("07:EA:0C:0C:0E:00:00:00")),
                new VariableBinding(new OID(LEAF + "4"), new Integer32(1)),
                new VariableBinding(new OID(LEAF + "5"), new Integer32(1)),
                new VariableBinding(new OID(LEAF + "6"), new Gauge32(512)),
                new VariableBinding(new OID(LEAF + "7"), new Integer32(aSeverity)),
                new VariableBinding(new OID(LEAF + "8"), new Gauge32(2)),
                new VariableBinding(new OID(LEAF + "9"), new Gauge32(1)),
                new VariableBinding(new OID(LEAF + "10"), new OctetString("v1")),
                new VariableBinding(new OID(LEAF + "11"), new Gauge32(aCorrelation)),
                new VariableBinding(new OID(LEAF + "12"), new IpAddress("127.0.0.1")),
                new VariableBinding(new OID(LEAF + "13"), new OctetString(aText)) });
    }

    /**
     * Cases run in name order and build on each other: each one's sequence numbers follow the
     * previous case's, and cases c and e read state that b and d leave behind.
     */
    @Test
    public void a_anAlarmTrapOfTheSyncedSessionIsAnActiveAlarmAndItsClearClearsIt() throws Exception
    {
        String inAlarm = "select severity from alarm where entity = ?";
        String inHistory = "select clearUser from historyalarm where entity = ?";
        // An alarm's entity is the NE's name, "_" and the trap's sequence number.
        String entity = ne + "_" + (lastSeq + 1);
        // the NE's creation synchronises it: the NE's active alarms are read
        assertTrue("synchronised", waitFor("select entity from alarm where neId = ?", ne, null, 30000));
        // a trap that comes while that sync still runs is dropped, as the flow says: send again
        boolean stored = false;
        // At most six sends, each given 5 s to show up as an alarm of severity 3.
        for (int i = 0; i < 6 && !stored; i++) {
            sendAlarmTrap(session, lastSeq + 1, 3, 0);
            stored = waitFor(inAlarm, entity, "3", 5000);
        }
        assertTrue("alarm stored", stored);
        assertEquals("the NE's name", label, query("select neName from alarm where entity = ?", entity));

        sendAlarmTrap(session, lastSeq + 2, 5, lastSeq + 1);
        // A clear that comes from the NE itself records "NE" as the clearing user.
        assertTrue("alarm cleared by the NE", waitFor(inHistory, entity, "NE", 20000));
        // the history row is written before the active one goes
        assertTrue("alarm no longer active", waitFor("select count(*) from alarm where entity = ?", entity, "0", 10000));
    }

    @Test
    public void aa_anAlarmIsMailedAndTextedToTheReceiversOfTheNotificationRules() throws Exception
    {
        UFaultAPI fault = (UFaultAPI) LocateRegistry.getRegistry("127.0.0.1", lite.rmiPort).lookup("UFaultAPI");
        assertEquals("SMS is offered", "true", fault.getParameter("ENABLE_SMS"));
        // the rules as the notification dialog makes them (AlarmNotificationAddDialog)
        BasicFilter mail = new BasicFilter();
        mail.setName("fm-mail");
        Properties criteria = new Properties();
        criteria.setProperty("neId", ne);
        mail.setProperties(criteria);
        mail.setFilterType(BasicFilter.TYPE_EMAIL);
        Properties mailTo = new Properties();
        mailTo.setProperty("toAddress", "ops@example.org,noc@example.org");
        mailTo.setProperty("subject", "OLT alarm");
        mailTo.setProperty("content", "");
        mail.setAddProperties(mailTo);
        // Both rules match only alarms of this NE, through the neId criterion.
        fault.addSpecailFilter(mail);
        BasicFilter sms = new BasicFilter();
        sms.setName("fm-sms");
        sms.setProperties(criteria);
        sms.setFilterType(BasicFilter.TYPE_SMS);
        Properties smsTo = new Properties();
        smsTo.setProperty("SMSNumber", "13800000001,13800000002");
        sms.setAddProperties(smsTo);
        fault.addSpecailFilter(sms);
        try {
            // the rule list reads back on the client
            Vector names = new Vector();
            for (Object rule : fault.getAllSpecialFilter()) {
                names.add(((BasicFilter) rule).getName());
            }
            assertTrue(names.toString(), names.contains("fm-mail") && names.contains("fm-sms"));

            // The next number of the session, after the two traps of case a.
            sendAlarmTrap(session, lastSeq + 3, 3, 0);
            long end = System.currentTimeMillis() + 30000;
            String texts = "";
            // Waits up to 30 s for the mail subject and both texts; smscOut is read under its
            // lock.
            while (System.currentTimeMillis() < end && !(mails.indexOf("Subject: OLT alarm") >= 0
                    && texts.contains("to 13800000001: NE Name:" + label) && texts.contains("to 13800000002: NE Name:" + label))) {
                Thread.sleep(200);
                synchronized (smscOut) {
                    texts = smscOut.toString();
                }
            }
            assertTrue(mails.toString(), mails.indexOf("Subject: OLT alarm") >= 0);
            // Each comma-separated address becomes its own RCPT TO command.
            assertTrue(mails.toString(), mails.indexOf("RCPT TO:<ops@example.org>") >= 0 && mails.indexOf("RCPT TO:<noc@example.org>") >= 0);
            assertTrue(texts, texts.contains("to 13800000001: NE Name:" + label) && texts.contains("to 13800000002: NE Name:" + label));
        } finally {
            // Removed even when a check fails, so later cases send no mail or text; the check
            // after it counts on no rule having existed before the case.
            fault.removeSpecailFilter("fm-mail");
            fault.removeSpecailFilter("fm-sms");
        }
        assertTrue(fault.getAllSpecialFilter().isEmpty());
    }

    @Test
    public void ab_aDelayRuleOfTheNEHoldsItsAlarmBackForItsDelay() throws Exception
    {
        UFaultAPI fault = (UFaultAPI) LocateRegistry.getRegistry("127.0.0.1", lite.rmiPort).lookup("UFaultAPI");
        // the rule as AlarmDelayRulesModifyDialog saves it: now within its hours, minor alarms
        Calendar now = Calendar.getInstance();
        Properties rule = new Properties();
        rule.setProperty("RuleId", "1");
        // A window from the current hour to the next, wrapping past midnight through % 24: at
        // 23:xx it is 23:00 to 00:00.
        rule.setProperty("Begin", String.format("%02d:00", now.get(Calendar.HOUR_OF_DAY)));
        rule.setProperty("End", String.format("%02d:00", (now.get(Calendar.HOUR_OF_DAY) + 1) % 24));
        rule.setProperty("DelaySecond", "10");
        // Severity 3 is the severity the trap below sends, so the rule applies to it.
        rule.setProperty("Severity", "3");
        assertTrue(fault.getAllEntityTypeMap() != null);
        fault.updateDelayRules(ne, rule);
        try {
            assertEquals("10", ((Properties) fault.GetAllDelayRules(ne).get(0)).getProperty("DelaySecond"));
            String entity = ne + "_" + (lastSeq + 4);
            long sent = System.currentTimeMillis();
            sendAlarmTrap(session, lastSeq + 4, 3, 0);
            // 40 s of waiting leaves room for the 10 s delay and the time to store.
            assertTrue("alarm stored", waitFor("select severity from alarm where entity = ?", entity, "3", 40000));
            // At least the rule's 10 s passed between sending and storing.
            assertTrue("held back", System.currentTimeMillis() - sent >= 10000);
        } finally {
            // Deleted by RuleId 1, the id the rule was saved under.
            fault.delDelayRules(ne, 1);
        }
        assertTrue(fault.GetAllDelayRules(ne).isEmpty());
    }

    @Test
    public void ac_anAlarmTrapIsForwardedToTheDestinationOfTrapForwarding() throws Exception
    {
        TrapForwardIntf forward = (TrapForwardIntf) LocateRegistry.getRegistry("127.0.0.1", lite.rmiPort).lookup(TrapForwardIntf.ServiceName);
        try (DatagramSocket destination = new DatagramSocket(0, InetAddress.getByName("127.0.0.1"))) {
            // A forward that never comes fails after 30 s with SocketTimeoutException rather than
            // hanging.
            destination.setSoTimeout(30000);
            // as the trap forwarding window saves it: the service on, destination 1, its rule for every NE and these severities
            TrapForwardConf conf = forward.readTrapForwardConf();
            conf.setServiceStatus(true);
            TrapForwardTarget target = new TrapForwardTarget();
            target.setTargetNo(1);
            target.setEnable(true);
            target.setIpAddress("127.0.0.1");
            target.setPort(destination.getLocalPort());
            conf.setDestinationIpList(new Vector(Arrays.asList(target)));
            TrapForwardFilter rule = new TrapForwardFilter();
            rule.setName("Rule 1");
            rule.setTargetNo(1);
            // "*" matches every NE address, and severities 1 to 4 include the trap's 3.
            rule.setIpAddressList("*");
            rule.setSeverity("1,2,3,4");
            conf.setFilterRuleList(new Vector(Arrays.asList(rule)));
            forward.writeTrapForwardConf(conf);

            sendAlarmTrap(session, lastSeq + 5, 3, 0, trapPort, "fm-forwarded");
            // A datagram longer than 1500 bytes is cut to that size.
            DatagramPacket packet = new DatagramPacket(new byte[1500], 1500);
            destination.receive(packet);
            // ISO-8859-1 decodes any byte, so the text is found in the raw packet.
            assertTrue(new String(packet.getData(), 0, packet.getLength(), "ISO-8859-1").contains("fm-forwarded"));
        }
    }

    @Test
    public void ad_anAlarmRaisedByTrapStaysActiveThroughAFullSync() throws Exception
    {
        // Sync NE Alarms reads the NE's active alarms, where the OLT keeps the trap's alarm of case ac
        UFaultAPI fault = (UFaultAPI) LocateRegistry.getRegistry("127.0.0.1", lite.rmiPort).lookup("UFaultAPI");
        // Only syncs that end after this point of the log count.
        int from = fmLog().length();
        // a request that comes while the NE is busy (another sync, a failed poll) is dropped: ask again
        for (int i = 0; i < 3 && !syncEnded(from, i == 0 ? 0 : 20000); i++) {
            fault.neAlarmSync(new Vector(Arrays.asList(ne)));
        }
        waitForSyncEnd(from);
        // a later trap's alarm comes after whatever the sync cleared
        sendAlarmTrap(session, lastSeq + 6, 3, 0);
        assertTrue(waitFor("select severity from alarm where entity = ?", ne + "_" + (lastSeq + 6), "3", 30000));
        // lastSeq + 5 is the alarm that case ac raised by trap.
        assertEquals("still active", "3", query("select severity from alarm where entity = ?", ne + "_" + (lastSeq + 5)));
    }

    @Test
    public void b_aTrapOfANewSessionResynchronisesAndTheNewSessionIsKept() throws Exception
    {
        // Taken before the trap that starts the resync; case c waits on the same offset.
        resyncFrom = fmLog().length();
        // the first sync kept the session the NE reported
        assertEquals(String.valueOf(session), query("select nodesession from AlarmSyncSession where node = ?", ne));
        // the NE restarted: its traps carry the next session, which a full sync takes over
        sendAlarmTrap(session + 1, 1, 3, 0);
        assertTrue(waitFor("select nodesession from AlarmSyncSession where node = ?", ne, String.valueOf(session + 1), 30000));
    }

    @Test
    public void c_aTrapAfterAGapReadsTheMissedAlarmsFromTheNE() throws Exception
    {
        // the resync of case b stores the NE's last sequence number when it ends, after the session
        waitForSyncEnd(resyncFrom);
        // the NE sent an alarm of the new session (sequence 2) whose trap the NMS never got; the NE
        // logs it in its alarm trap table all the same
        try (DatagramSocket nobody = new DatagramSocket(0)) {
            // Sent to a port no one reads, so the server misses it while the OLT still logs it;
            // the socket holds the port open while the trap goes out.
            sendAlarmTrap(session + 1, 2, 3, 0, nobody.getLocalPort(), "fm-missed");
        }
        // its next trap (sequence 3) shows the gap: a partial sync reads the NE's log after the
        // NMS's last sequence number (GponPartSyncAction), and the trap itself becomes an alarm
        sendAlarmTrap(session + 1, 3, 3, 0);
        assertTrue("the missed alarm is read from the NE",
                waitFor("select message from alarm where entity = ? and message like '%fm-missed%'", ne + "_2", null, 30000));
        assertTrue("the trap's alarm is stored", waitFor("select severity from alarm where entity = ?", ne + "_3", "3", 30000));
        // the gap is closed: the session's later traps are taken
        sendAlarmTrap(session + 1, 4, 3, 0);
        assertTrue("a later trap's alarm is stored", waitFor("select severity from alarm where entity = ?", ne + "_4", "3", 30000));
    }

    @Test
    public void d_aRedefinedAlarmTakesItsNewSeverityOnATrap() throws Exception
    {
        // Settings > Redefine Alarms: the trap's GOT6000 alarm (probable cause 2, specific problem 1,
        // a row of db/schema.sql's troubleshoot) becomes critical
        UFaultAPI fault = (UFaultAPI) LocateRegistry.getRegistry("127.0.0.1", lite.rmiPort).lookup("UFaultAPI");
        TroubleShoot shoot = null;
        for (Object one : fault.getAllNETroubleShoots("GOT6000")) {
            if ("131073".equals(((TroubleShoot) one).getAlarmId())) {
                shoot = (TroubleShoot) one;
            }
        }
        assertTrue("the alarm is defined", shoot != null);
        // The trap below sends severity 3; the stored alarm must carry the redefined 1.
        shoot.setRefSeverity(1);
        fault.updateTroubleShoot(shoot);
        try {
            sendAlarmTrap(session + 1, 5, 3, 0);
            assertTrue(waitFor("select severity from alarm where entity = ?", ne + "_5", "1", 30000));
        } finally {
            // Restored in finally to the alarm's own severity, so the shared database row keeps no
            // change.
            shoot.setRefSeverity(shoot.getSeverity());
            fault.updateTroubleShoot(shoot);
        }
    }

    @Test
    public void e_aPartialSyncReadsOnlyTheRowsAfterTheNMSsLastSequenceNumber() throws Exception
    {
        // the user clears the alarm that case c read from the NE; its row (2) is before the NMS's
        // last sequence number (5, case d)
        UFaultAPI fault = (UFaultAPI) LocateRegistry.getRegistry("127.0.0.1", lite.rmiPort).lookup("UFaultAPI");
        fault.clearAlarm(ne + "_2", "root");
        assertTrue(waitFor("select count(*) from alarm where entity = ?", ne + "_2", "0", 10000));
        try (DatagramSocket nobody = new DatagramSocket(0)) {
            // Sequence 6 is missed, 7 shows the gap, and the partial sync starts after 5.
            sendAlarmTrap(session + 1, 6, 3, 0, nobody.getLocalPort(), "fm-missed-again");
        }
        sendAlarmTrap(session + 1, 7, 3, 0);
        assertTrue("the missed alarm is read from the NE",
                waitFor("select message from alarm where entity = ? and message like '%fm-missed-again%'", ne + "_6", null, 30000));
        // Row 2 is still in the OLT's trap table, but it lies before 5 and so is not read again.
        assertEquals("the cleared alarm is not read again", "0", query("select count(*) from alarm where entity = ?", ne + "_2"));
    }
}
