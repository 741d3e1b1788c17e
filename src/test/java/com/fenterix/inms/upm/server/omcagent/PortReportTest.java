/*
 * Builds a GOT6000 NE on an OltStandIn device and syncs its inventory. It then creates an
 * IfTraffic measurement job over two of the NE's ports, loads one collection file for them into
 * the database, and checks the html reports that ReportUIServiceRemoteImpl makes from them. The
 * class setup starts an RMI registry on a free port and puts the BBOMCInfImpl into OMCAgentSvr
 * under the same OMC type name the job group uses. The static fields carry the NE name, connection
 * and job group from the setup to every test and to the teardown. The teardown removes the job
 * group, unexports the services and deletes the NE's inventory rows, MIT entry and managedelement
 * row.
 */
package com.fenterix.inms.upm.server.omcagent;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import com.fenterix.em.broadband.common.inventory.InventoryManager;
import com.fenterix.em.broadband.common.pmservice.BBOMCInfImpl;
import com.fenterix.inms.topodb.UTopoAPI;
import com.fenterix.inms.upm.common.commoninfo.entities.NETypeNamePair;
import com.fenterix.inms.upm.common.commoninfo.entities.NamePair;
import com.fenterix.inms.upm.common.customized.cmi.entities.CustomizedMI;
import com.fenterix.inms.upm.common.customized.cmo.GroupObject;
import com.fenterix.inms.upm.common.job.entities.JobGroup;
import com.fenterix.inms.upm.common.job.entities.JobGroupDirectory;
import com.fenterix.inms.upm.common.job.entities.JobResultWrapper;
import com.fenterix.inms.upm.common.job.entities.MeasurementJob;
import com.fenterix.inms.upm.common.job.entities.MeasurementObject;
import com.fenterix.inms.upm.common.job.entities.RepeatTime;
import com.fenterix.inms.upm.common.job.entities.SQLParameter;
import com.fenterix.inms.upm.common.modulemgr.PMConfMgr;
import com.fenterix.inms.upm.common.reporttemplate.entities.Tag;
import com.fenterix.inms.upm.common.uiservice.ReportStyleFactory;
import com.fenterix.inms.upm.server.collector.DBMapper.DBMapping;
import com.fenterix.inms.upm.server.commoninfo.MeasurementInfoKit;
import com.fenterix.inms.upm.server.customized.cmi.implement.CMIServiceRemoteImpl;
import com.fenterix.inms.upm.server.customized.cmo.GroupObjectMgrRemoteImpl;
import com.fenterix.inms.upm.server.job.services.JobRemoteImpl;
import com.fenterix.inms.upm.server.uiservice.PresentTableFactory;
import com.fenterix.inms.upm.server.uiservice.ReportUIServiceRemoteImpl;
import com.fenterix.inms.upm.server.uiservice.entity.UPMColumn;
import com.fenterix.inms.upm.server.uiservice.entity.UPMTableModule;
import com.fenterix.nms.app.AppContext;
import com.fenterix.nms.befe.BEFEContext;
import com.fenterix.nms.lite.client.rmi.ScoaAPI;
import com.fenterix.nms.lite.configfilereader.LiteReleaseInfoReader;
import com.fenterix.nms.lite.mit.MITImpl;
import com.fenterix.nms.lite.persistence.MoPersistenceAPIImpl;
import com.fenterix.nms.lite.persistence.base.DBAccess;
import com.fenterix.nms.lite.persistence.base.DBAccessException;
import com.fenterix.nms.lite.persistence.base.DBParams;

import device.OltStandIn;

import java.io.File;
import java.io.FileWriter;
import java.net.ServerSocket;
import java.nio.file.Files;
import java.rmi.registry.LocateRegistry;
import java.rmi.server.UnicastRemoteObject;
import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.Collections;
import java.util.Hashtable;
import java.util.Vector;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;

/**
 * Job "a report over an IfTraffic job on ports shows their values": the report's table joins
 * each row's interface index (the port's path, as the collector stores it) with the names the
 * OMC (BBInventoyForPM, handed to the PM server as its lookup of EMSServices.xml hands it) gives
 * for the index item from the inventory of the job's NE, an NE of the OLT stand-in after its
 * inventory sync (GEM1A board in slot 4). The rows show the ports by slot/port; a subtotal by NE
 * and time (the client's "Template subtotal") sums the ports. Needs the MariaDB database of
 * db/setup.sh.
 */
public class PortReportTest {
    /**
     * Started in the setup and stopped last in the teardown; it stays null if the setup fails
     * before it, which the teardown checks.
     */
    private static OltStandIn olt;
    /**
     * Made unique per run from the last five digits of nanoTime, e.g. "pmrep-port12345", so rows
     * from another run do not collide; every delete in the teardown is keyed by it.
     */
    private static String neName;
    /**
     * Opened in the setup and closed in the teardown; the inventory poll and all the teardown's
     * deletes share it.
     */
    private static Connection c;
    private static BBOMCInfImpl omc;
    private static JobRemoteImpl jobs;
    private static GroupObjectMgrRemoteImpl groupObjects;
    private static ReportUIServiceRemoteImpl reports;
    /**
     * Constructed with id 0; the data file name, the reports and the teardown read the id that it
     * holds after addJobGroup, and the teardown deletes the group only when that id is above zero.
     */
    private static JobGroup group;

    @BeforeClass
    public static void collectedPortJob() throws Exception {
        // Any DBAccessException from init is ignored, so whether a database is reachable is
        // decided by the assertNotNull that follows.
        try {
            DBParams.init(new File("conf/databaseinfo.xml"));
        } catch (DBAccessException alreadyInitialized) {
        }
        assertNotNull("no database connection: has db/setup.sh run?", DBAccess.getInstance());
        // The release configuration and measurement definitions must be loaded before the job is
        // built, because the IfTraffic type and its history items are read from MeasurementInfoKit
        // below.
        LiteReleaseInfoReader.loadConfiguration();
        MeasurementInfoKit.getInstance().refresh();
        BEFEContext.setServerMode("COMBO");
        AppContext.getContext().initialApp(new String[] {"COMBO"});
        // A new registry on a port from freePort lets ScoaAPI and the remote service objects built
        // below be exported in this JVM.
        int rmiPort = freePort();
        LocateRegistry.createRegistry(rmiPort);
        ScoaAPI.initMeAsServerSideAPI("127.0.0.1", String.valueOf(rmiPort));
        omc = new BBOMCInfImpl();
        // Keyed by "BroadBand", the OMC type name of the job group below; the teardown removes the
        // entry before unexporting the object.
        OMCAgentSvr.getInstance().omcPMMainRemoteIntfs.put("BroadBand", omc);
        jobs = new JobRemoteImpl();
        groupObjects = new GroupObjectMgrRemoteImpl();
        reports = new ReportUIServiceRemoteImpl();

        // start is given 0 and returns the port in use, which addNe stores as the NE's SnmpPort.
        olt = new OltStandIn("stubs/device/olt.txt");
        int snmpPort = olt.start(0);
        neName = "pmrep-port" + System.nanoTime() % 100000;
        c = DBAccess.getInstance().getConnection(true);
        addNe(c, neName, snmpPort);
        // The loop polls inv_port every 500 ms, at most 60 times (30 s), until the NE has at least
        // four ports stored, so the sync may finish after syncMO returns; if four is never
        // reached, the loop just ends and the tests run on what was stored.
        InventoryManager.getInstance().syncMO(UTopoAPI.getAPI().getByName(neName));
        PreparedStatement ports = c.prepareStatement("SELECT COUNT(*) FROM inv_port WHERE medn = ?");
        ports.setString(1, neName);
        for (int i = 0; i < 60 && count(ports) < 4; i++) {
            Thread.sleep(500);
        }

        // The group starts now; the 15 after the start time matches the _15 at the end of the data
        // file name below, and every history item of IfTraffic is measured.
        Calendar begin = Calendar.getInstance();
        group = new JobGroup(0, "pmrep ports " + begin.getTimeInMillis(), new NamePair("BroadBand", "Broadband"),
            new NETypeNamePair("GOT6000", "GOT6000 OLT"), "1.0.0", new NamePair("Interface", "Interface"),
            new NamePair("IfTraffic", "Interface traffic"), begin, 15, false);
        group.setRepeatTime(new RepeatTime());
        group.setMeasurementItems(MeasurementInfoKit.getInstance().getMeasurementType("BroadBand", "GOT6000",
            "Interface", "IfTraffic", "1.0.0").getAllMesItemForHistoryPM());
        group.setParentDirectory(new JobGroupDirectory(0, "root", -1, 2, 0));
        // The objects form the path NE, CHASSIS 1, SLOT 4, BOARD 4, PORT 1 and 2, which the data
        // file writes as the indexes 1-4-4-1 and 1-4-4-2 and the reports show as 4/1 and 4/2.
        MeasurementObject chassis = new MeasurementObject(new MeasurementObject(null, neName, "NE"), "1", "CHASSIS");
        MeasurementObject board = new MeasurementObject(new MeasurementObject(chassis, "4", "SLOT"), "4", "BOARD");
        MeasurementObject[] chosenPorts = {new MeasurementObject(board, "1", "PORT"), new MeasurementObject(board, "2", "PORT")};
        MeasurementJob job = new MeasurementJob(neName, group, Arrays.asList(chosenPorts));
        // One GroupObject serves as both the select and the store group; its full name is JOB_
        // plus the start time in milliseconds.
        GroupObject chosen = new GroupObject("job" + begin.getTimeInMillis(), chosenPorts);
        chosen.setFullName("JOB_" + begin.getTimeInMillis());
        job.setSelectGroup(new GroupObject[] {chosen});
        job.setStoreGroup(new GroupObject[] {chosen});
        // addJobGroup returns one wrapper per job; a result of 0 is expected, with the wrapper's
        // reason as the failure message.
        JobResultWrapper added = (JobResultWrapper) jobs.addJobGroup(0, group, Collections.singletonList(job)).get(0);
        assertEquals(added.reason, 0, added.getResult());
        // The SQLParameter with first index -1 reads back the group's jobs; the id of the first,
        // here only, job goes into the data file name.
        SQLParameter all = new SQLParameter();
        all.setFirstIndex(-1);
        long jobId = ((MeasurementJob) jobs.getMeasurementJobs(0, group, all).get(0)).getJobId();
        // A collection of the two ports, as the GOT6000 job writes it.
        File data = new File(Files.createTempDirectory("pmdata").toFile(),
            "PM_1.0_" + group.getJobGroupId() + "_" + jobId + "_20261212101500_15.dat");
        // The name carries group id, job id, collection time and the 15 period; each port's block
        // has a T time line, an O index line and R lines of item and value, giving port 1
        // ifInOctets 1500 and ifOutOctets 700 and port 2 2600 and 800.
        FileWriter out = new FileWriter(data);
        out.write("N " + neName + "\r\nT 2026-12-12,10:15:00.0\r\nO 1-4-4-1\r\nR ifInOctets 1500\r\nR ifOutOctets 700\r\n"
            + "T 2026-12-12,10:15:00.0\r\nO 1-4-4-2\r\nR ifInOctets 2600\r\nR ifOutOctets 800\r\n");
        out.close();
        // Every test reads the values stored here, so a false result stops the whole class at
        // setup.
        assertTrue(DBMapping.getInstance().storePMDataFileInDB(group.getJobGroupId(), data.getPath(), null));
    }

    /**
     * Undoes the setup: the group's jobs and the group, then the remote objects and the OMC entry,
     * then the NE's inventory, MIT entry and row, and last the device.
     */
    @AfterClass
    public static void deleteAll() throws Exception {
        if (group != null && group.getJobGroupId() > 0) {
            jobs.deleteJobsOfJobGroup(0, group, Boolean.TRUE);
            jobs.deleteJobGroup(0, Collections.singletonList(group));
        }
        // Unexporting with force true unexports even while calls are in progress, so these objects
        // are not left bound for the next test class.
        UnicastRemoteObject.unexportObject(jobs, true);
        UnicastRemoteObject.unexportObject(groupObjects, true);
        UnicastRemoteObject.unexportObject(reports, true);
        OMCAgentSvr.getInstance().omcPMMainRemoteIntfs.remove("BroadBand");
        UnicastRemoteObject.unexportObject(omc, true);
        // The _BB tables are matched by an exdn prefix; the trailing comma keeps
        // "managedElementId=pmrep-port123," from also matching a run named pmrep-port1234.
        if (c != null) {
            String[] tables = {"inv_port", "inv_equipment", "inv_equipmentholder"};
            for (int i = 0; i < tables.length; i++) {
                PreparedStatement delete = c.prepareStatement("DELETE FROM " + tables[i] + " WHERE medn = ?");
                delete.setString(1, neName);
                delete.executeUpdate();
            }
            String[] extTables = {"INV_EQUIPMENT_BB", "INV_EQUIPMENTHOLDER_BB"};
            for (int i = 0; i < extTables.length; i++) {
                PreparedStatement delete = c.prepareStatement("DELETE FROM " + extTables[i] + " WHERE exdn LIKE ?");
                delete.setString(1, "managedElementId=" + neName + ",%");
                delete.executeUpdate();
            }
            // The MIT entry is removed by the same DN that addNe built, before the managedelement
            // row it came from is deleted.
            MITImpl.getInstance().deleteMO("Network#1_ManagedElement#" + neName, false);
            PreparedStatement delete = c.prepareStatement("DELETE FROM managedelement WHERE MOName = ?");
            delete.setString(1, neName);
            delete.executeUpdate();
            c.close();
        }
        if (olt != null) {
            olt.stop();
        }
    }

    @Test
    public void theTableShowsEachPortsValues() throws Exception {
        // With NE, interface index and collection time as the table's objects, each port gets its
        // own row: 1,500 for 4/1 and 2,600 for 4/2.
        ArrayList tags = reportOn("ifInOctets");
        tags.add(new Tag("DISPLAY_TABLE_OBJ", "NENAME"));
        tags.add(new Tag("DISPLAY_TABLE_OBJ", "IFINDEX"));
        tags.add(new Tag("DISPLAY_TABLE_OBJ", "COLLECTTIME"));
        String report = make(tags);
        assertEachPortsValue(report);
    }

    @Test
    public void aSubtotalByNeSumsThePorts() throws Exception {
        // Index function 1 with NE and time as the group objects asks for a subtotal; both ports
        // share the NE and the collection time, so the expected value is 1500 + 2600 = 4,100.
        ArrayList tags = reportOn("ifInOctets");
        tags.add(new Tag("DISPLAY_TABLE_INDEX_FUNCTION", "1"));
        tags.add(new Tag("DISPLAY_TABLE_OBJ", "NENAME"));
        tags.add(new Tag("DISPLAY_TABLE_OBJ", "COLLECTTIME"));
        tags.add(new Tag("DISPLAY_TABLE_GROUP_OBJ", "NENAME"));
        tags.add(new Tag("DISPLAY_TABLE_GROUP_OBJ", "COLLECTTIME"));
        String report = make(tags);
        // the NE's row holds the sum of its two ports
        assertTrue(report, row(report, neName).contains("4,100"));
    }

    /**
     * A subtotal by NE with the NE as the only key: the label and the value share the subtotal's
     * cell. When the subtotal query gave no row for the NE (ReportService keeps an empty list
     * when it fails), the NE's rows are still shown.
     */
    @Test
    public void aGroupWithoutItsSubtotalRowIsStillShown() {
        long id = group.getJobGroupId();
        // The table module is filled by hand, so PresentTableFactory renders it without any report
        // query; granularity J matches the TIME_GRANURITY the report conditions use.
        UPMTableModule table = new UPMTableModule();
        table.strTimeGranurity = "J";
        UPMColumn ne = new UPMColumn(id, "NENAME", 1);
        table.vKeyColumns.add(ne);
        table.vGroupColumns.add(ne);
        table.vIndexColumns.add(new UPMColumn(id, "ifInOctets", 4));
        table.bAdvanced = true;
        table.bDisplaySummary = true;
        Hashtable detail = new Hashtable();
        detail.put("NENAME", neName);
        detail.put("ifInOctets", "1500");
        // vDetailData holds, in order, a Hashtable with only the item's value, an empty Vector
        // (the subtotal result with no row for the NE), and a Vector with the NE's one detail row;
        // the NE's row must still show 1,500.
        table.vDetailData.add(new Hashtable(Collections.singletonMap("ifInOctets", "1500")));
        table.vDetailData.add(new Vector());
        table.vDetailData.add(new Vector(Collections.singletonList(detail)));
        String report = new PresentTableFactory(id, table, new ReportStyleFactory("html")).presentTable();
        assertTrue(report, row(report, neName).contains("1,500"));
    }

    @Test
    public void eachPortsGroupFollowsItsOwnHeads() throws Exception {
        ArrayList tags = reportOn("ifInOctets");
        // Grouping by IFINDEX with GROUP_EACH gives each port a group of its own, so the per-port
        // values are checked as in the plain table.
        tags.add(new Tag("DISPLAY_TABLE_GROUP_OBJ", "IFINDEX"));
        tags.add(new Tag("DISPLAY_TABLE_GROUP_EACH", "TRUE"));
        String report = make(tags);
        assertEachPortsValue(report);
        // the second port's group comes after a blank row and the column heads again
        Matcher heads = Pattern.compile("&nbsp;Octets in&nbsp;").matcher(report);
        assertTrue(report, heads.find() && heads.find());
        assertTrue(report, Pattern.compile("<tr><td colspan=\\d+>&nbsp;</td></tr>\\s*$")
            .matcher(report.substring(0, report.lastIndexOf("<tr>", heads.start()))).find());
        // every row is closed before the next one opens
        assertFalse(report, Pattern.compile("<tr>((?!</tr>).)*<tr>", Pattern.DOTALL).matcher(report).find());
    }

    @Test
    public void aCustomizedItemSumsItsCounters() throws Exception {
        CMIServiceRemoteImpl cmis = new CMIServiceRemoteImpl();
        // The item's name is unique per run; its formula adds ifInOctets and ifOutOctets, given in
        // the ##item## form and plain, together with the two counters it uses.
        CustomizedMI cmi = new CustomizedMI("inout" + System.nanoTime() % 100000, MeasurementInfoKit.getInstance()
            .getMeasurementType("BroadBand", "GOT6000", "Interface", "IfTraffic", "1.0.0"),
            "##ifInOctets##+##ifOutOctets##", "ifInOctets+ifOutOctets", new String[] {"ifInOctets", "ifOutOctets"},
            (byte) 1);
        // The finally deletes the item and unexports the service even when an assertion fails.
        try {
            assertTrue(cmis.addCMI(cmi).isSuccess());
            ArrayList tags = reportOn(cmi.getNamePair().name);
            tags.add(new Tag("DISPLAY_TABLE_OBJ", "IFINDEX"));
            String report = make(tags);
            // the view CMIProcessor makes for MariaDB (type 2) gives each port in + out
            assertTrue(report, row(report, "4/1").contains("2,200"));
            // Port 2 sums 2600 + 800 = 3,400, as port 1 sums 1500 + 700 = 2,200.
            assertTrue(report, row(report, "4/2").contains("3,400"));
        } finally {
            cmis.deleteCMI(cmi);
            UnicastRemoteObject.unexportObject(cmis, true);
        }
    }

    /** The conditions of a report of the item over the day of the collection. */
    private static ArrayList reportOn(String anItem) {
        // The window runs one day, midnight to midnight, around the collection's time with
        // granularity J; MO_ALL_NES takes every NE of the group, and callers add their display
        // objects to the returned list.
        ArrayList tags = new ArrayList();
        tags.add(new Tag("TEMPLATETYPE_FILE_TYPE", "html"));
        tags.add(new Tag("TIME_GRANURITY", "J"));
        tags.add(new Tag("TIME_STARTTIME0", "2026/12/12 00:00"));
        tags.add(new Tag("TIME_ENDTIME0", "2026/12/13 00:00"));
        tags.add(new Tag("DISPLAY_TABLE", "TRUE"));
        tags.add(new Tag("DISPLAY_TABLE_INDEX", anItem));
        tags.add(new Tag("MO_ALL_NES", "TRUE"));
        return tags;
    }

    /** The html of the report made from the conditions (its files deleted). */
    private static String make(ArrayList aTags) throws Exception {
        // The id from startService ties processReport, getMsg and getFileName to one report;
        // getMsg gives the assertion message when processing fails.
        long service = reports.startService(group.getJobGroupId(), 0, aTags);
        assertTrue(reports.getMsg(service), reports.processReport(service));
        // The file name is relative to WebNMSRootDir, and the html is read as gb2312 text.
        File html = new File(PMConfMgr.WebNMSRootDir, reports.getFileName(service));
        String report = new String(Files.readAllBytes(html.toPath()), "gb2312");
        // base strips the extension, e.g. dir/PM_x.html gives dir/PM_x, so the html, csv and xml
        // files of this report are deleted; a missing one is passed over, since delete then just
        // returns false.
        String base = html.getPath().substring(0, html.getPath().lastIndexOf('.'));
        new File(base + ".html").delete();
        new File(base + ".csv").delete();
        new File(base + ".xml").delete();
        return report;
    }

    /** The report has one row per port, shown by slot/port, with its value. */
    private static void assertEachPortsValue(String aReport) {
        assertTrue(aReport, row(aReport, "4/1").contains("1,500"));
        assertTrue(aReport, row(aReport, "4/2").contains("2,600"));
    }

    /** The rest of the table row of the report that shows the object, from its cell on. */
    private static String row(String aReport, String anObject) {
        // Pattern.quote keeps the object name literal; the cell is its text between &nbsp;
        // markers, optional whitespace allowed, and an unfound object gives an empty string, so
        // any contains check on it fails.
        Matcher cell = Pattern.compile("&nbsp;\\s*" + Pattern.quote(anObject) + "\\s*&nbsp;").matcher(aReport);
        return cell.find() ? aReport.substring(cell.start(), aReport.indexOf("</tr>", cell.start())) : "";
    }

    /**
     * Reads the one value of a COUNT(*) query, which always returns a single row.
     */
    private static int count(PreparedStatement aQuery) throws Exception {
        ResultSet rs = aQuery.executeQuery();
        rs.next();
        return rs.getInt(1);
    }

    /**
     * An NE of the stand-in, stored and known to the topology of this JVM whether or not another
     * test loaded its MIT before.
     */
    private static void addNe(Connection aConnection, String aName, int aSnmpPort) throws Exception {
        // The NE row gets the DN Network#1_ManagedElement#<name>, type GOT6000 version 1.0.0 and
        // the device's SNMP port; the MIT add runs only when the topology does not already know
        // the name.
        PreparedStatement ne = aConnection.prepareStatement("INSERT INTO managedelement (DN, parentDN, userLabel,"
            + " type, softwareVersion, MOName, IPAddress, SnmpVersion, readCommunity, writeCommunity, SnmpPort,"
            + " operationalState) VALUES (?, 'Network#1', ?, 'GOT6000', '1.0.0', ?, '127.0.0.1', 'v2', 'public',"
            + " 'private', ?, 1)");
        ne.setString(1, "Network#1_ManagedElement#" + aName);
        ne.setString(2, aName);
        ne.setString(3, aName);
        ne.setInt(4, aSnmpPort);
        ne.executeUpdate();
        if (UTopoAPI.getAPI().getByName(aName) == null) {
            MITImpl.getInstance().addMO(MoPersistenceAPIImpl.getInstance().getMOByModelNameDN("ManagedElement",
                "Network#1_ManagedElement#" + aName), false);
        }
    }

    private static int freePort() throws Exception {
        // Binding port 0 lets the system choose a port; the socket is closed before the method
        // returns, so the caller can bind that port itself.
        ServerSocket socket = new ServerSocket(0);
        try {
            return socket.getLocalPort();
        } finally {
            socket.close();
        }
    }
}
