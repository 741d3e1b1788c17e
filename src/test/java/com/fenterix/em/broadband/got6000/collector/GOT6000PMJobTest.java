/*
 * Runs one GOT6000PMJob collection end to end. It prepares the database, measurement metadata and
 * an RMI registry, starts an OltStandIn agent, stores an NE pointing at that agent's port and adds
 * it to the MIT, then creates a PM job group for one port through JobRemoteImpl. A UPMJobContext
 * carrying the stored job's id is handed to getPMData, and the data file's object line and two
 * counters are checked. The finally block undoes the steps: jobs and group, the service's remote
 * export, the MIT entry and NE row, the connection and the agent.
 */
package com.fenterix.em.broadband.got6000.collector;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import com.fenterix.em.broadband.common.collector.job.UPMJobContext;
import com.fenterix.em.broadband.common.collector.model.PMData;
import com.fenterix.em.broadband.common.collector.util.JobDetailUtil;
import com.fenterix.em.broadband.common.collector.util.MeasurementTypeKey;
import com.fenterix.inms.topodb.UTopoAPI;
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
import java.net.ServerSocket;
import java.rmi.registry.LocateRegistry;
import java.rmi.server.UnicastRemoteObject;
import java.sql.Connection;
import java.sql.PreparedStatement;
import java.util.Calendar;
import java.util.Collections;
import java.util.List;

import org.junit.Test;

/**
 * A PM job made in the client on a port of the OMC's object tree (IfTraffic: NE, chassis, slot,
 * board, port) is collected by the GOT6000 job from the port's interface: the OLT stand-in (a
 * port of its own, the NE's SNMP port of the topology) is asked at the ifIndex of slot 17 port 1,
 * and the data file's object is the port's index values. Needs the MariaDB database of
 * db/setup.sh.
 */
public class GOT6000PMJobTest {
    @Test
    public void aPortIsReadAtItsIfIndex() throws Exception {
        // Another test in the same JVM may already have set the parameters, which throws
        // DBAccessException; the empty catch goes on with them.
        try {
            DBParams.init(new File("conf/databaseinfo.xml"));
        } catch (DBAccessException alreadyInitialized) {
        }
        // Fails early with a setup hint instead of a later connection error.
        assertNotNull("no database connection: has db/setup.sh run?", DBAccess.getInstance());
        LiteReleaseInfoReader.loadConfiguration();
        // Loads the measurement types that the group's items and JobDetailUtil read further down.
        MeasurementInfoKit.getInstance().refresh();
        BEFEContext.setServerMode("COMBO");
        int rmiPort = freePort();
        // A fresh registry on a free port, whose address ScoaAPI then takes as its server side.
        LocateRegistry.createRegistry(rmiPort);
        ScoaAPI.initMeAsServerSideAPI("127.0.0.1", String.valueOf(rmiPort));

        OltStandIn olt = new OltStandIn("stubs/device/olt.txt");
        // start returns the agent's port, stored below as the NE's SnmpPort so the job's SNMP
        // requests reach this agent.
        int snmpPort = olt.start(0);
        // The nanoTime suffix, below 100000, keeps the name apart from NEs of other runs.
        String neName = "pmobj-job" + System.nanoTime() % 100000;
        Connection c = DBAccess.getInstance().getConnection(true);
        JobRemoteImpl service = new JobRemoteImpl();
        JobGroup group = null;
        try {
            // The DN is "Network#1_ManagedElement#" plus the name, the same string used to load
            // the MIT entry and to delete it in the finally block.
            PreparedStatement ne = c.prepareStatement("INSERT INTO managedelement (DN, parentDN, userLabel, type,"
                + " softwareVersion, MOName, IPAddress, SnmpVersion, readCommunity, writeCommunity, SnmpPort)"
                + " VALUES (?, 'Network#1', ?, 'GOT6000', '1.0.0', ?, '127.0.0.1', 'v2', 'public', 'private', ?)");
            ne.setString(1, "Network#1_ManagedElement#" + neName);
            ne.setString(2, neName);
            ne.setString(3, neName);
            ne.setInt(4, snmpPort);
            ne.executeUpdate();
            // put in the MIT as its load puts stored NEs, without loading it (another test may have)
            if (UTopoAPI.getAPI().getByName(neName) == null) {
                MITImpl.getInstance().addMO(MoPersistenceAPIImpl.getInstance().getMOByModelNameDN("ManagedElement",
                    "Network#1_ManagedElement#" + neName), false);
            }

            Calendar begin = Calendar.getInstance();
            // Created with id 0; addJobGroup gives it a positive id, which the finally block tests
            // to know whether the group was stored.
            group = new JobGroup(0, "ports " + System.currentTimeMillis(), new NamePair("BroadBand", "Broadband"),
                new NETypeNamePair("GOT6000", "GOT6000 OLT"), "1.0.0", new NamePair("Interface", "Interface"),
                new NamePair("IfTraffic", "Interface traffic"), begin, 15, false);
            group.setRepeatTime(new RepeatTime());
            // Takes every history PM item of IfTraffic for this NE type and version, as loaded by
            // the refresh above.
            group.setMeasurementItems(MeasurementInfoKit.getInstance().getMeasurementType("BroadBand", "GOT6000",
                "Interface", "IfTraffic", "1.0.0").getAllMesItemForHistoryPM());
            group.setParentDirectory(new JobGroupDirectory(0, "root", -1, 2, 0));
            // The port as the OMC (BBInventoyForPM) gives it: chassis 1, slot 17, board 17, port 1.
            MeasurementObject chassis = new MeasurementObject(new MeasurementObject(null, neName, "NE"), "1", "CHASSIS");
            MeasurementObject board = new MeasurementObject(new MeasurementObject(chassis, "17", "SLOT"), "17", "BOARD");
            MeasurementObject port = new MeasurementObject(board, "1", "PORT");
            // The job's object list and both its select and store groups hold the same port
            // object.
            MeasurementJob job = new MeasurementJob(neName, group, Collections.singletonList(port));
            GroupObject chosen = new GroupObject("job" + begin.getTimeInMillis(), new MeasurementObject[] {port});
            chosen.setFullName("JOB_" + begin.getTimeInMillis());
            job.setSelectGroup(new GroupObject[] {chosen});
            job.setStoreGroup(new GroupObject[] {chosen});
            List results = service.addJobGroup(0, group, Collections.singletonList(job));
            // The result's reason becomes the failure message; 0 is the only result accepted.
            assertEquals(((JobResultWrapper) results.get(0)).reason, 0, ((JobResultWrapper) results.get(0)).getResult());
            SQLParameter all = new SQLParameter();
            all.setFirstIndex(-1);
            // The group's single job gives the id that the context hands to the collector.
            long jobId = ((MeasurementJob) service.getMeasurementJobs(0, group, all).get(0)).getJobId();

            UPMJobContext context = new UPMJobContext();
            context.setNeName(neName);
            context.setIpAddress("127.0.0.1");
            context.setReadCommunity("public");
            // The context names the job only by id; name, address and read community let the job
            // reach the agent.
            context.setUpmJobIds(Collections.singletonList(new Long(jobId)));
            // job.conf names this job for the interface traffic, polled every quarter hour
            List<MeasurementTypeKey> types = JobDetailUtil.getTypesByClass(GOT6000PMJob.class);
            assertEquals(1, types.size());
            assertEquals("IfTraffic", types.get(0)._measurementTypeName);
            assertEquals(15 * 60 * 1000L, JobDetailUtil.getPollingInterval(GOT6000PMJob.class.getName()));
            // Called directly on a new instance, with no scheduler involved.
            PMData[] data = new GOT6000PMJob().getPMData(context);

            // One PMData for the one job; its file lines end in CRLF, so each check includes
            // "\r\n".
            assertEquals(1, data.length);
            String file = String.valueOf(data[0].getFData());
            // 536940545 = 0x20000000 | slot 17 << 12 | port 1: ifInOctets 1234567, ifOutOctets 7654321.
            assertTrue(file, file.contains("O 1-17-17-1\r\n"));
            assertTrue(file, file.contains("R ifInOctets 1234567\r\n"));
            assertTrue(file, file.contains("R ifOutOctets 7654321\r\n"));
        } finally {
            // Jobs and group are removed only when addJobGroup stored them; otherwise the id is
            // still 0.
            if (group != null && group.getJobGroupId() > 0) {
                service.deleteJobsOfJobGroup(0, group, Boolean.TRUE);
                service.deleteJobGroup(0, Collections.singletonList(group));
            }
            // Ends the service's remote export so it does not outlive the test; true forces it
            // even while calls are in progress.
            UnicastRemoteObject.unexportObject(service, true);
            // Removes the MIT entry by the same DN that was inserted, then the database row by
            // name.
            MITImpl.getInstance().deleteMO("Network#1_ManagedElement#" + neName, false);
            PreparedStatement delete = c.prepareStatement("DELETE FROM managedelement WHERE MOName = ?");
            delete.setString(1, neName);
            delete.executeUpdate();
            c.close();
            olt.stop();
        }
    }

    private static int freePort() throws Exception {
        // Binding port 0 lets the OS pick a free port; the socket is closed in finally so the
        // registry can take it.
        ServerSocket socket = new ServerSocket(0);
        try {
            return socket.getLocalPort();
        } finally {
            socket.close();
        }
    }
}
