/*
 * Runs the counter storage path end to end against the configured database. Two job groups for the
 * same interface are created through JobRemoteImpl. For each group and each of two collection
 * times, a data file is written and handed to CalDataFileDBStoreImpl, with the 10:15 files stored
 * before the 10:30 ones. The stored 10:30 value is then read from each group's own upm_raw_<id>
 * table. The class setup must run first, because job creation and storing both use the database
 * parameters and the refreshed measurement info.
 */
package com.fenterix.inms.upm.server.collector.parser;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.fenterix.inms.upm.common.commoninfo.entities.MeasurementType;
import com.fenterix.inms.upm.common.commoninfo.entities.NETypeNamePair;
import com.fenterix.inms.upm.common.commoninfo.entities.NamePair;
import com.fenterix.inms.upm.common.customized.cmo.GroupObject;
import com.fenterix.inms.upm.common.job.entities.JobGroup;
import com.fenterix.inms.upm.common.job.entities.JobGroupDirectory;
import com.fenterix.inms.upm.common.job.entities.MeasurementJob;
import com.fenterix.inms.upm.common.job.entities.MeasurementObject;
import com.fenterix.inms.upm.common.job.entities.RepeatTime;
import com.fenterix.inms.upm.server.collector.DBMapper.DBMapping;
import com.fenterix.inms.upm.server.commoninfo.MeasurementInfoKit;
import com.fenterix.inms.upm.server.job.services.JobRemoteImpl;
import com.fenterix.nms.lite.configfilereader.LiteReleaseInfoReader;
import com.fenterix.nms.lite.persistence.base.DBAccess;
import com.fenterix.nms.lite.persistence.base.DBAccessException;
import com.fenterix.nms.lite.persistence.base.DBParams;

import java.io.File;
import java.io.FileWriter;
import java.nio.file.Files;
import java.rmi.server.UnicastRemoteObject;
import java.sql.Connection;
import java.sql.ResultSet;
import java.util.Calendar;
import java.util.Collections;

import org.junit.BeforeClass;
import org.junit.Test;

/**
 * Counters (caltype 2 in mesItems_upm.xml) against MariaDB: a collected counter is stored as its
 * increase since the last reading of the same job group; two job groups over the same interface
 * each keep their own last reading.
 */
public class CalDataFileDBStoreImplTest {
    @BeforeClass
    public static void init() throws Exception {
        // A DBAccessException from initializing again in the same JVM is ignored, so this class
        // can run after other database test classes.
        try {
            DBParams.init(new File("conf/databaseinfo.xml"));
        } catch (DBAccessException alreadyInitialized) {
        }
        LiteReleaseInfoReader.loadConfiguration();
        // This refresh runs after the release info is loaded, the order every setup here keeps, so
        // that getMeasurementType below finds the interface traffic type.
        MeasurementInfoKit.getInstance().refresh();
    }

    @Test
    public void eachJobGroupStoresTheIncreaseSinceItsOwnLastReading() throws Exception {
        JobRemoteImpl jobs = new JobRemoteImpl();
        MeasurementType mt = MeasurementInfoKit.getInstance().getMeasurementType("BroadBand", "GOT6000", "Interface",
            "IfTraffic", "1.0.0");
        JobGroup first = group(jobs, mt, "a");
        JobGroup second = group(jobs, mt, "b");
        File dir = Files.createTempDirectory("pmdata").toFile();
        try {
            // The outer loop is over times and the inner one over groups, so the files arrive as
            // first 10:15, second 10:15, first 10:30, second 10:30. If the two groups shared one
            // last reading, the second group's 10:30 file would follow the first group's 1500 and
            // store 1500 - 1500 = 0 instead of 500, which the second assertion below catches.
            for (String time : new String[] {"10:15", "10:30"}) {
                long octets = time.equals("10:15") ? 1000 : 1500;
                for (JobGroup g : new JobGroup[] {first, second}) {
                    File file = new File(dir, "PM_1.0_" + g.getJobGroupId() + "_1_20261212" + time.replace(":", "") + "00_15.dat");
                    FileWriter out = new FileWriter(file);
                    // Each file holds one reading for interface 3 of olt-cal, which is the job's
                    // port. The counter rises from 1000 to 1500 between the two times.
                    out.write("N olt-cal\nT 2026-12-12," + time + ":00.0\nO 3\nR ifInOctets " + octets + "\n");
                    out.close();
                    assertTrue(CalDataFileDBStoreImpl.getInstance().storePMDataFileInDB(DBMapping.getInstance(), g, mt,
                        Collections.singletonList(file.getPath())));
                }
            }
            // Each group's 10:30 row holds 1500 - 1000 = 500, the increase since that group's own
            // 10:15 reading.
            assertEquals(500, increaseAt1030(first));
            assertEquals(500, increaseAt1030(second));
        } finally {
            // Both groups are deleted even when an assertion failed.
            jobs.deleteJobGroup(0, java.util.Arrays.asList(new JobGroup[] {first, second}));
            UnicastRemoteObject.unexportObject(jobs, true);
        }
    }

    /**
     * Creates and stores a job group with one job on interface 3 of olt-cal. The nanoTime suffixes
     * keep the group names and the job group full names distinct, both between the two groups and
     * between runs. The assertion checks that addJobGroup wrote the new id back into the passed
     * group; callers build file names and the table name from that id.
     */
    private static JobGroup group(JobRemoteImpl jobs, MeasurementType mt, String name) throws Exception {
        JobGroup group = new JobGroup(0, "counter " + name + System.nanoTime(), new NamePair("BroadBand", "Broadband"),
            new NETypeNamePair("GOT6000", "GOT6000 OLT"), "1.0.0", new NamePair("Interface", "Interface"),
            new NamePair("IfTraffic", "Interface traffic"), Calendar.getInstance(), 15, false);
        group.setRepeatTime(new RepeatTime());
        group.setParentDirectory(new JobGroupDirectory(0, "root", -1, 2, 0));
        group.setMeasurementItems(mt.getAllMesItemForHistoryPM());
        MeasurementObject port = new MeasurementObject(new MeasurementObject(null, "olt-cal", "NE"), "3", "IFINDEX");
        MeasurementJob job = new MeasurementJob("olt-cal", group, Collections.singletonList(port));
        GroupObject chosen = new GroupObject("cal" + name, new MeasurementObject[] {port});
        chosen.setFullName("JOB_" + System.nanoTime());
        job.setSelectGroup(new GroupObject[] {chosen});
        job.setStoreGroup(new GroupObject[] {chosen});
        jobs.addJobGroup(0, group, Collections.singletonList(job));
        assertTrue(group.getJobGroupId() > 0);
        return group;
    }

    /** ifInOctets (the first measurement column) of the 10:30 row. */
    private static long increaseAt1030(JobGroup group) throws Exception {
        Connection c = DBAccess.getInstance().getConnection(true);
        try {
            // Reads from the group's own table upm_raw_<id>. A missing 10:30 row fails the test
            // instead of yielding a default.
            ResultSet rs = c.createStatement().executeQuery("select ST0 from upm_raw_" + group.getJobGroupId()
                + " where COLLECTTIME = '2026-12-12 10:30:00'");
            assertTrue("no 10:30 row", rs.next());
            return rs.getLong(1);
        } finally {
            c.close();
        }
    }
}
