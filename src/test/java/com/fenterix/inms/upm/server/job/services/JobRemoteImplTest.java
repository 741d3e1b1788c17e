/*
 * Runs JobRemoteImpl against the database and against PMCollectorManager in the same JVM. The
 * first test takes one job group through its life. addJobGroup stores the group, writes the new id
 * into the JobGroup and creates upm_raw_<id>. The stored job is then read back, suspended and
 * deleted, and deleteJobGroup removes the group, after which its table must be gone. The second
 * test registers a collector only for its own duration, so the unassigned node count goes from 0
 * to the collector's limit and back.
 */
package com.fenterix.inms.upm.server.job.services;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import com.fenterix.inms.upm.common.collector.entities.CollectorInfo;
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
import com.fenterix.inms.upm.server.collectorManager.PMCollectorManager;
import com.fenterix.inms.upm.server.commoninfo.MeasurementInfoKit;
import com.fenterix.nms.lite.configfilereader.LiteReleaseInfoReader;
import com.fenterix.nms.lite.persistence.base.DBAccess;
import com.fenterix.nms.lite.persistence.base.DBAccessException;
import com.fenterix.nms.lite.persistence.base.DBParams;

import java.io.File;
import java.rmi.server.UnicastRemoteObject;
import java.sql.Connection;
import java.sql.ResultSet;
import java.util.Calendar;
import java.util.Collections;
import java.util.List;

import org.junit.BeforeClass;
import org.junit.Test;

/**
 * Measurement jobs against MariaDB (db/setup.sh loads db/schema.sql): a job group of the
 * GOT6000 interface traffic with a job on one NE is stored with its data table, the job waits
 * for a collector, is suspended, the group's jobs are deleted, and the group is deleted with its
 * data tables.
 */
public class JobRemoteImplTest {
    @BeforeClass
    public static void init() throws Exception {
        try {
            DBParams.init(new File("conf/databaseinfo.xml"));
        } catch (DBAccessException alreadyInitialized) {
        }
        assertNotNull("no database connection: has db/setup.sh run?", DBAccess.getInstance());
        LiteReleaseInfoReader.loadConfiguration();
        MeasurementInfoKit.getInstance().refresh();
    }

    @Test
    public void measurementJobIsStoredSuspendedAndDeleted() throws Exception {
        JobRemoteImpl service = new JobRemoteImpl();
        Calendar begin = Calendar.getInstance();
        // The group starts at minute 0 of the current hour.
        begin.set(Calendar.MINUTE, 0);
        JobGroup group = new JobGroup(0, "traffic " + System.currentTimeMillis(),
            new NamePair("BroadBand", "Broadband"), new NETypeNamePair("GOT6000", "GOT6000 OLT"), "1.0.0",
            new NamePair("Interface", "Interface"), new NamePair("IfTraffic", "Interface traffic"),
            begin, 15, false);
        group.setRepeatTime(new RepeatTime());
        // The group measures every item the type offers for history PM.
        group.setMeasurementItems(MeasurementInfoKit.getInstance().getMeasurementType("BroadBand", "GOT6000",
            "Interface", "IfTraffic", "1.0.0").getAllMesItemForHistoryPM());
        group.setParentDirectory(new JobGroupDirectory(0, "root", -1, 2, 0));
        MeasurementObject ne = new MeasurementObject(null, "olt-1", "NE");
        MeasurementObject interface3 = new MeasurementObject(ne, "3", "IFINDEX");
        MeasurementJob job = new MeasurementJob("olt-1", group, Collections.singletonList(interface3));
        // The objects chosen for the job, as the client groups them.
        GroupObject chosen = new GroupObject("job" + begin.getTimeInMillis(), new MeasurementObject[] {interface3});
        chosen.setFullName("JOB_" + begin.getTimeInMillis());
        job.setSelectGroup(new GroupObject[] {chosen});
        job.setStoreGroup(new GroupObject[] {chosen});
        try {
            List results = service.addJobGroup(0, group, Collections.singletonList(job));
            // The first result's reason is shown as the failure message, and 0 is the result the
            // test takes as success.
            assertEquals(((JobResultWrapper) results.get(0)).reason, 0,
                ((JobResultWrapper) results.get(0)).getResult());
            // addJobGroup writes the id into the passed group, and the data table name is built
            // from it.
            assertTrue(group.getJobGroupId() > 0);
            assertTrue("no data table for the job group", tableExists("upm_raw_" + group.getJobGroupId()));

            // all() asks for every job of the group, so the size is exactly the one job added.
            List jobs = service.getMeasurementJobs(0, group, all());
            assertEquals(1, jobs.size());
            MeasurementJob stored = (MeasurementJob) jobs.get(0);
            assertEquals("olt-1", stored.getNetElement().getNamePair().name);

            // The list just read is passed back, so the suspend targets the stored job. Afterwards
            // its status reads 2.
            service.suspendJob(0, group, jobs);
            assertEquals(2, ((MeasurementJob) service.getMeasurementJobs(0, group, all()).get(0)).getJobStatus());

            // The client's group delete: first the jobs (one result each), then the group.
            List deleted = service.deleteJobsOfJobGroup(0, group, Boolean.TRUE);
            assertEquals(1, deleted.size());
            assertEquals(0, ((JobResultWrapper) deleted.get(0)).getResult());
            assertEquals(0, service.getMeasurementJobs(0, group, all()).size());
        } finally {
            // An id above 0 shows the group was stored. Without an id there is nothing to delete.
            // This cleanup also runs when an assertion failed.
            if (group.getJobGroupId() > 0) {
                service.deleteJobGroup(0, Collections.singletonList(group));
            }
            UnicastRemoteObject.unexportObject(service, true);
        }
        // This call runs after the unexport as a local call. Once the group is deleted, no jobs
        // remain and its data table is gone too.
        assertEquals(0, service.getMeasurementJobs(0, group, all()).size());
        assertTrue("the data table of a deleted job group is kept", !tableExists("upm_raw_" + group.getJobGroupId()));
    }

    /**
     * The add job group action asks for the unassigned node count and warns "collector not
     * launched" on 0: 0 with no collector, the room for NEs with one running.
     */
    @Test
    public void unassignedNodeCountIsZeroOnlyWithoutCollector() throws Exception {
        JobRemoteImpl service = new JobRemoteImpl();
        CollectorInfo collector = new CollectorInfo();
        collector.setPMDataCollectorIPAddr("127.0.0.1");
        collector.setMaxNodes(100);
        try {
            // This expects that no collector is registered in this JVM at this point. Any
            // collector left registered would make the count nonzero.
            assertEquals(0, service.getUnAssignedNodeCount());
            PMCollectorManager.getInstance().addCollector(collector);
            // With one collector allowing 100 nodes and no NE assigned to it, all 100 are
            // unassigned.
            assertEquals(100, service.getUnAssignedNodeCount());
        } finally {
            // The collector is removed in finally, so it does not carry over into other tests in
            // the same JVM.
            PMCollectorManager.getInstance().removeCollector(collector);
            UnicastRemoteObject.unexportObject(service, true);
        }
    }

    /** All jobs of the group, not a page of them. */
    private static SQLParameter all() {
        SQLParameter all = new SQLParameter();
        // A first index of -1 is how the tests ask for every job instead of a page.
        all.setFirstIndex(-1);
        return all;
    }

    private static boolean tableExists(String name) throws Exception {
        Connection c = DBAccess.getInstance().getConnection(true);
        try {
            // Looks the name up in the connection's metadata for any catalog and schema. Any
            // returned row counts as the table existing.
            ResultSet rs = c.getMetaData().getTables(null, null, name, null);
            return rs.next();
        } finally {
            c.close();
        }
    }
}
