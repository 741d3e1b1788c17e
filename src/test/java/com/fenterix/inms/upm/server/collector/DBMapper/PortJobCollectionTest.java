package com.fenterix.inms.upm.server.collector.DBMapper;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import com.fenterix.em.broadband.common.collector.job.UPMJobContext;
import com.fenterix.em.broadband.common.collector.model.PMData;
import com.fenterix.em.broadband.got6000.collector.GOT6000PMJob;
import com.fenterix.inms.topodb.UTopoAPI;
import com.fenterix.inms.upm.common.commoninfo.entities.MeasurementType;
import com.fenterix.inms.upm.common.commoninfo.entities.NETypeNamePair;
import com.fenterix.inms.upm.common.commoninfo.entities.NamePair;
import com.fenterix.inms.upm.common.customized.cmo.GroupObject;
import com.fenterix.inms.upm.common.job.entities.JobGroup;
import com.fenterix.inms.upm.common.job.entities.JobGroupDirectory;
import com.fenterix.inms.upm.common.job.entities.JobResultWrapper;
import com.fenterix.inms.upm.common.job.entities.MeasurementJob;
import com.fenterix.inms.upm.common.job.entities.MeasurementObject;
import com.fenterix.inms.upm.common.job.entities.RepeatTime;
import com.fenterix.inms.upm.common.job.entities.SQLParameter;
import com.fenterix.inms.upm.server.collector.parser.CalDataFileDBStoreImpl;
import com.fenterix.inms.upm.server.common.CollectorLog;
import com.fenterix.inms.upm.server.commoninfo.MeasurementInfoKit;
import com.fenterix.inms.upm.server.job.services.JobRemoteImpl;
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
import java.util.Arrays;
import java.util.Calendar;
import java.util.Collections;

import org.apache.log4j.Logger;
import org.junit.Test;
import org.snmp4j.CommunityTarget;
import org.snmp4j.PDU;
import org.snmp4j.Snmp;
import org.snmp4j.event.ResponseEvent;
import org.snmp4j.mp.SnmpConstants;
import org.snmp4j.smi.Counter32;
import org.snmp4j.smi.OID;
import org.snmp4j.smi.OctetString;
import org.snmp4j.smi.UdpAddress;
import org.snmp4j.smi.VariableBinding;
import org.snmp4j.transport.DefaultUdpTransportMapping;

/**
 * Job "an IfTraffic job on ports of a GOT6000 collects into the raw table": a job made as the
 * client makes it on two ports of the stand-in's GEM1A board (the objects the OMC's tree gives:
 * NE, chassis 1, slot 4, board 4, port), collected by the GOT6000 job from the ports' ifTable
 * counters, and its data files stored into upm_raw_&lt;group&gt;: one row per port and collection,
 * the port's path in the interface index column, the increase of its counters as the values.
 * Needs the MariaDB database of db/setup.sh.
 */
public class PortJobCollectionTest {
    @Test
    public void eachPortIsARowWithItsCounters() throws Exception {
        // An earlier test in this JVM may already have initialised the database parameters, so
        // that exception is ignored. Any other failure shows as no connection in the assert below.
        try {
            DBParams.init(new File("conf/databaseinfo.xml"));
        } catch (DBAccessException alreadyInitialized) {
        }
        assertNotNull("no database connection: has db/setup.sh run?", DBAccess.getInstance());
        LiteReleaseInfoReader.loadConfiguration();
        MeasurementInfoKit.getInstance().refresh();
        BEFEContext.setServerMode("COMBO");
        // A port the system reported free, so the registry does not collide with one another
        // process or test left behind. ScoaAPI is pointed at the same port.
        int rmiPort = freePort();
        LocateRegistry.createRegistry(rmiPort);
        ScoaAPI.initMeAsServerSideAPI("127.0.0.1", String.valueOf(rmiPort));

        OltStandIn olt = new OltStandIn("stubs/device/olt.txt");
        int snmpPort = olt.start(0);
        // The nanoTime suffix (0 to 99999) keeps this run's NE apart from rows an earlier run left
        // in managedelement.
        String neName = "pmobj-job" + System.nanoTime() % 100000;
        Connection c = DBAccess.getInstance().getConnection(true);
        JobRemoteImpl service = new JobRemoteImpl();
        // The group stays null until it is built, so the cleanup touches only a group that was
        // actually added and has an id.
        JobGroup group = null;
        try {
            addNe(c, neName, snmpPort);

            Calendar begin = Calendar.getInstance();
            group = new JobGroup(0, "ports " + begin.getTimeInMillis(), new NamePair("BroadBand", "Broadband"),
                new NETypeNamePair("GOT6000", "GOT6000 OLT"), "1.0.0", new NamePair("Interface", "Interface"),
                new NamePair("IfTraffic", "Interface traffic"), begin, 15, false);
            group.setRepeatTime(new RepeatTime());
            group.setMeasurementItems(MeasurementInfoKit.getInstance().getMeasurementType("BroadBand", "GOT6000",
                "Interface", "IfTraffic", "1.0.0").getAllMesItemForHistoryPM());
            group.setParentDirectory(new JobGroupDirectory(0, "root", -1, 2, 0));
            // The path NE / CHASSIS 1 / SLOT 4 / BOARD 4 / PORT n is what the rows below show as
            // interface index "1-4-4-n", without the NE name.
            MeasurementObject chassis = new MeasurementObject(new MeasurementObject(null, neName, "NE"), "1", "CHASSIS");
            MeasurementObject board = new MeasurementObject(new MeasurementObject(chassis, "4", "SLOT"), "4", "BOARD");
            MeasurementObject[] ports = {new MeasurementObject(board, "1", "PORT"), new MeasurementObject(board, "2", "PORT")};
            MeasurementJob job = new MeasurementJob(neName, group, Arrays.asList(ports));
            GroupObject chosen = new GroupObject("job" + begin.getTimeInMillis(), ports);
            chosen.setFullName("JOB_" + begin.getTimeInMillis());
            job.setSelectGroup(new GroupObject[] {chosen});
            job.setStoreGroup(new GroupObject[] {chosen});
            JobResultWrapper added = (JobResultWrapper) service.addJobGroup(0, group, Collections.singletonList(job)).get(0);
            // Result 0 means the group and job were stored; otherwise the reason is shown.
            assertEquals(added.reason, 0, added.getResult());
            SQLParameter all = new SQLParameter();
            all.setFirstIndex(-1);
            // The group holds only the job just added, so the first job returned is that one.
            long jobId = ((MeasurementJob) service.getMeasurementJobs(0, group, all).get(0)).getJobId();

            UPMJobContext context = new UPMJobContext();
            context.setNeName(neName);
            context.setIpAddress("127.0.0.1");
            context.setReadCommunity("public");
            context.setUpmJobIds(Collections.singletonList(new Long(jobId)));
            File folder = Files.createTempDirectory("pmdata").toFile();
            // The file name carries the group id, the job id, the collection time and the
            // 15-minute period. The two files differ only in time, 10:15 and 10:30.
            collectAndStore(context, group, new File(folder, "PM_1.0_" + group.getJobGroupId() + "_" + jobId
                + "_20261212101500_15.dat"));
            // The ports' traffic goes on: port 1 takes 1500 octets in and 700 out.
            Thread.sleep(1100);
            set(snmpPort, "1.3.6.1.2.1.2.2.1.10.536887297", 4100001 + 1500);
            set(snmpPort, "1.3.6.1.2.1.2.2.1.16.536887297", 5100001 + 700);
            // Second reading: port 1's counters went up by 1500 and 700, and port 2's stayed the
            // same.
            collectAndStore(context, group, new File(folder, "PM_1.0_" + group.getJobGroupId() + "_" + jobId
                + "_20261212103000_15.dat"));

            // IfTraffic: index item IFINDEX in INDEX0, ifInOctets in ST0, ifOutOctets in ST1; the
            // counters are stored as their increase, none at the first reading.
            ResultSet row = c.createStatement().executeQuery("SELECT NENAME, INDEX0, ST0, ST1 FROM upm_RAW_"
                + group.getJobGroupId() + " ORDER BY COLLECTTIME, INDEX0");
            assertTrue(row.next());
            assertEquals(neName, row.getString(1));
            // Rows are ordered by collection time and then index, so each reading gives port 1 and
            // then port 2.
            assertEquals("1-4-4-1", row.getString(2));
            // Null, not 0: a first reading has nothing to take an increase from. Port 2's 0 at the
            // second reading below means the counter did not change.
            assertEquals(null, row.getObject(3));
            assertTrue(row.next());
            assertEquals("1-4-4-2", row.getString(2));
            assertTrue(row.next());
            assertEquals("1-4-4-1", row.getString(2));
            assertEquals(1500, row.getDouble(3), 0);
            assertEquals(700, row.getDouble(4), 0);
            assertTrue(row.next());
            assertEquals("1-4-4-2", row.getString(2));
            assertEquals(0, row.getDouble(3), 0);
            // Exactly four rows: two ports times two collections.
            assertTrue(!row.next());
        } finally {
            if (group != null && group.getJobGroupId() > 0) {
                // The group's jobs are deleted before the group itself.
                service.deleteJobsOfJobGroup(0, group, Boolean.TRUE);
                service.deleteJobGroup(0, Collections.singletonList(group));
            }
            // Forced unexport stops the remote service even with calls in progress, so it does not
            // outlive the test in this JVM.
            UnicastRemoteObject.unexportObject(service, true);
            // The NE goes from both the MIT and the table, so a later test in the same JVM does
            // not find it.
            deleteNe(c, neName);
            c.close();
            olt.stop();
        }
    }

    /**
     * CollectorProcess -state: the collector writes its state through CollectorLog (its own
     * logger, at DEBUG), which conf/inms/upm/upmLogs.conf must let through to the collector's log,
     * also after the collector's start has set up the other loggers (ULoggerUtil).
     */
    @Test
    public void collectorStateReachesTheCollectorsLog() throws Exception {
        // Logged once before the root appenders are removed, as the collector does at its start.
        // The second message then checks the collector's logger still writes after that.
        CollectorLog.Log("pmservice start", CollectorLog.COLLECTOR);
        // what LoggerFactoryWrapper.init does at the collector's start (ULoggerUtil)
        Logger.getRootLogger().removeAllAppenders();
        // The nanoTime makes the line unique, so a line left in collector.log by an earlier run
        // cannot pass the check.
        String state = "job number is : " + System.nanoTime();
        CollectorLog.Log(state, CollectorLog.COLLECTOR);
        assertTrue(new String(Files.readAllBytes(new File("logs/pmservice/collector.log").toPath())).contains(state));
    }

    /**
     * The GOT6000 job's reading of the job's ports, written as the collector's PMDataFileWriter
     * writes it and stored as the PM server stores the files of a measurement type with counters.
     */
    private static void collectAndStore(UPMJobContext aContext, JobGroup aGroup, File aFile) throws Exception {
        PMData[] data = new Collecting().getPMData(aContext);
        // The context names one job id, so exactly one PMData is expected.
        assertEquals(1, data.length);
        FileWriter out = new FileWriter(aFile);
        // The PMData's text is the data file's content.
        out.write(data[0].toString());
        out.close();
        MeasurementType ifTraffic = MeasurementInfoKit.getInstance().getMeasurementType("BroadBand", "GOT6000",
            "Interface", "IfTraffic", "1.0.0");
        assertTrue(CalDataFileDBStoreImpl.getInstance().storePMDataFileInDB(DBMapping.getInstance(), aGroup,
            ifTraffic, Collections.singletonList(aFile.getPath())));
    }

    /** An SNMP set of a counter of the stand-in. */
    private static void set(int aPort, String anOid, long aValue) throws Exception {
        // The set goes with write community "private", the one addNe stores as writeCommunity; the
        // job reads with "public".
        Snmp snmp = new Snmp(new DefaultUdpTransportMapping());
        try {
            snmp.listen();
            CommunityTarget target = new CommunityTarget(new UdpAddress("127.0.0.1/" + aPort), new OctetString("private"));
            target.setVersion(SnmpConstants.version2c);
            target.setTimeout(3000);
            PDU pdu = new PDU();
            pdu.setType(PDU.SET);
            // Set as Counter32, the type of the ifTable octet counters; the values used stay well
            // inside 32 bits.
            pdu.add(new VariableBinding(new OID(anOid), new Counter32(aValue)));
            ResponseEvent answer = snmp.send(pdu, target);
            assertNotNull(answer.getResponse());
            // Error status 0 is noError; a refused set would leave the counter unchanged and fail
            // only later, at the row check.
            assertEquals(0, answer.getResponse().getErrorStatus());
        } finally {
            snmp.close();
        }
    }

    /** The GOT6000 job as the collector's scheduler runs it. */
    private static class Collecting extends GOT6000PMJob {
        protected PMData[] getPMData(UPMJobContext aContext) throws Exception {
            return super.getPMData(aContext);
        }
    }

    /**
     * An NE of the stand-in, stored and known to the topology of this JVM whether or not another
     * test loaded its MIT before.
     */
    private static void addNe(Connection aConnection, String aName, int aSnmpPort) throws Exception {
        PreparedStatement ne = aConnection.prepareStatement("INSERT INTO managedelement (DN, parentDN, userLabel,"
            + " type, softwareVersion, MOName, IPAddress, SnmpVersion, readCommunity, writeCommunity, SnmpPort,"
            + " operationalState) VALUES (?, 'Network#1', ?, 'GOT6000', '1.0.0', ?, '127.0.0.1', 'v2', 'public',"
            + " 'private', ?, 1)");
        ne.setString(1, "Network#1_ManagedElement#" + aName);
        ne.setString(2, aName);
        ne.setString(3, aName);
        ne.setInt(4, aSnmpPort);
        ne.executeUpdate();
        // put in the MIT as its load puts stored NEs, without loading it (a later test may)
        if (UTopoAPI.getAPI().getByName(aName) == null) {
            MITImpl.getInstance().addMO(MoPersistenceAPIImpl.getInstance().getMOByModelNameDN("ManagedElement",
                "Network#1_ManagedElement#" + aName), false);
        }
    }

    private static void deleteNe(Connection aConnection, String aName) throws Exception {
        MITImpl.getInstance().deleteMO("Network#1_ManagedElement#" + aName, false);
        PreparedStatement delete = aConnection.prepareStatement("DELETE FROM managedelement WHERE MOName = ?");
        delete.setString(1, aName);
        delete.executeUpdate();
    }

    private static int freePort() throws Exception {
        // Port 0 asks the system for a free port; the socket is closed again so the registry can
        // bind that port.
        ServerSocket socket = new ServerSocket(0);
        try {
            return socket.getLocalPort();
        } finally {
            socket.close();
        }
    }
}
