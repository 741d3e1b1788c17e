/*
 * Runs the hourly pretreatment against a live database on one job group. The test creates a group
 * starting 26 hours back on the hour with one job for port "7" of one NE, and writes four
 * quarter-hour rows for the hour after the start into the group's raw table. It calls the private
 * processDataForMysql by reflection with the default locale set to US, then expects one day-table
 * row for that hour with summed counters and one hour checkpoint equal to the hour's start.
 * finally deletes the group and its checkpoint rows, and unexports the job service.
 */
package com.fenterix.inms.upm.server.main;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import com.fenterix.inms.upm.common.commoninfo.entities.NETypeNamePair;
import com.fenterix.inms.upm.common.commoninfo.entities.NamePair;
import com.fenterix.inms.upm.common.customized.cmo.GroupObject;
import com.fenterix.inms.upm.common.job.entities.JobGroup;
import com.fenterix.inms.upm.common.job.entities.JobGroupDirectory;
import com.fenterix.inms.upm.common.job.entities.JobResultWrapper;
import com.fenterix.inms.upm.common.job.entities.MeasurementJob;
import com.fenterix.inms.upm.common.job.entities.MeasurementObject;
import com.fenterix.inms.upm.common.job.entities.RepeatTime;
import com.fenterix.inms.upm.server.commoninfo.MeasurementInfoKit;
import com.fenterix.inms.upm.server.job.services.JobRemoteImpl;
import com.fenterix.nms.lite.configfilereader.LiteReleaseInfoReader;
import com.fenterix.nms.lite.persistence.base.DBAccess;
import com.fenterix.nms.lite.persistence.base.DBAccessException;
import com.fenterix.nms.lite.persistence.base.DBParams;

import java.io.File;
import java.lang.reflect.Method;
import java.rmi.server.UnicastRemoteObject;
import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.Timestamp;
import java.util.Calendar;
import java.util.Collections;
import java.util.Locale;

import org.junit.BeforeClass;
import org.junit.Test;

/**
 * The hourly pretreatment (the run the PM main process starts at minute 50 of each hour) against
 * MariaDB: the quarter-hour rows of a job group's raw table are summed per NE and object into one
 * row of its day table, with the hour as period; counters (pretreat 1 in mesItems_upm.xml) are
 * added up, not averaged; the hour's checkpoint is stored (in an English locale too), so the next
 * run goes on from there: it is the last hour that got a summed row, a day back, not the day's
 * midnight.
 */
public class PMRawDataPreProcessingTest {
    /**
     * Same setup as a data source test: parameters once, a required connection, the release
     * configuration, then the measurement-info cache.
     */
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
    public void quarterHoursAreSummedIntoTheirHour() throws Exception {
        JobRemoteImpl jobs = new JobRemoteImpl();
        // Now minus 26 hours, cut to the hour: at 14:37 this gives 12:00 of the previous day.
        Calendar begin = Calendar.getInstance();
        begin.add(Calendar.HOUR_OF_DAY, -26);
        begin.set(Calendar.MINUTE, 0);
        begin.set(Calendar.SECOND, 0);
        begin.set(Calendar.MILLISECOND, 0);
        JobGroup group = new JobGroup(0, "rollup " + System.currentTimeMillis(),
            new NamePair("BroadBand", "Broadband"), new NETypeNamePair("GOT6000", "GOT6000 OLT"), "1.0.0",
            new NamePair("Interface", "Interface"), new NamePair("IfTraffic", "Interface traffic"),
            begin, 15, false);
        group.setRepeatTime(new RepeatTime());
        group.setMeasurementItems(MeasurementInfoKit.getInstance().getMeasurementType("BroadBand", "GOT6000",
            "Interface", "IfTraffic", "1.0.0").getAllMesItemForHistoryPM());
        group.setParentDirectory(new JobGroupDirectory(0, "root", -1, 2, 0));
        // An NE with one interface object "7" under it, the only object the job measures and
        // stores.
        MeasurementObject ne = new MeasurementObject(null, "olt-rollup", "NE");
        MeasurementObject port = new MeasurementObject(ne, "7", "IFINDEX");
        MeasurementJob job = new MeasurementJob("olt-rollup", group, Collections.singletonList(port));
        GroupObject chosen = new GroupObject("rollup", new MeasurementObject[] {port});
        // nanoTime keeps the group object's full name unique per run.
        chosen.setFullName("JOB_" + System.nanoTime());
        job.setSelectGroup(new GroupObject[] {chosen});
        job.setStoreGroup(new GroupObject[] {chosen});
        try {
            // The first result of the add; its reason is shown if the group got no ID.
            JobResultWrapper added = (JobResultWrapper) jobs.addJobGroup(0, group, Collections.singletonList(job)).get(0);
            assertTrue(added.reason, group.getJobGroupId() > 0);
            long id = group.getJobGroupId();
            // One hour after the start, so 13:00 of the previous day in the example; its rows sit
            // at 13:00, 13:15, 13:30 and 13:45.
            Calendar hour = (Calendar) begin.clone();
            hour.add(Calendar.HOUR_OF_DAY, 1);
            Connection c = DBAccess.getInstance().getConnection(true);
            try {
                PreparedStatement insert = c.prepareStatement("insert into upm_raw_" + id
                    + " (NENAME, COLLECTTIME, TRUNCTIME, PERIOD, INDEX0, ST0, ST1, CREDIBILITY) values (?,?,?,?,?,?,?,?)");
                for (int quarter = 0; quarter < 4; quarter++) {
                    // quarter * 15 minutes in milliseconds: quarter 3 adds 2,700,000 ms, that is
                    // 45 minutes.
                    Timestamp at = new Timestamp(hour.getTimeInMillis() + quarter * 15 * 60000L);
                    insert.setString(1, "olt-rollup");
                    insert.setTimestamp(2, at);
                    insert.setTimestamp(3, at);
                    insert.setInt(4, quarter);
                    insert.setString(5, "7");
                    // ST0 is 100, 200, 300 and 400, so its sum is 1000; ST1 is 10 each time, so
                    // its sum is 40.
                    insert.setLong(6, 100 * (quarter + 1));
                    insert.setLong(7, 10);
                    insert.setDouble(8, 1);
                    insert.executeUpdate();
                }
            } finally {
                c.close();
            }

            // The method is private, hence getDeclaredMethod and setAccessible; it is called with
            // a null Connection.
            Method process = PMRawDataPreProcessing.class.getDeclaredMethod("processDataForMysql", JobGroup.class,
                Connection.class);
            process.setAccessible(true);
            Locale locale = Locale.getDefault();
            // The US locale is set only around the call and restored in finally, even if the call
            // throws.
            Locale.setDefault(Locale.US);
            try {
                process.invoke(new PMRawDataPreProcessing(), group, null);
            } finally {
                Locale.setDefault(locale);
            }

            c = DBAccess.getInstance().getConnection(true);
            try {
                ResultSet rs = c.createStatement().executeQuery("select PERIOD, INDEX0, ST0, ST1, COLLECTTIME from upm_day_"
                    + id + " where NENAME='olt-rollup'");
                assertTrue("no summed row in the day table", rs.next());
                // PERIOD holds the hour of day of the summed hour, 13 in the example.
                assertEquals(hour.get(Calendar.HOUR_OF_DAY), rs.getInt(1));
                assertEquals("7", rs.getString(2));
                assertEquals(1000, rs.getLong(3));
                assertEquals(40, rs.getLong(4));
                // COLLECTTIME is expected to be that of the hour's last quarter, 13:45 in the
                // example.
                assertEquals(hour.getTimeInMillis() + 45 * 60000L, rs.getTimestamp(5).getTime());
                assertTrue("one hour gave two rows", !rs.next());
                // The next run goes on from the hour checkpoint, whatever the locale.
                rs = c.createStatement().executeQuery("select count(*), max(lasttime) from pretreat_lastsuccessful_time"
                    + " where jobgroupid=" + id + " and table_type=1");
                rs.next();
                assertEquals("no hour checkpoint stored", 1, rs.getInt(1));
                // The checkpoint must be the start of the last summed hour, 13:00 in the example.
                assertEquals("the checkpoint is not the last summed hour", hour.getTimeInMillis(),
                    rs.getTimestamp(2).getTime());
            } finally {
                c.close();
            }
        } finally {
            // Cleans up only a group that got an ID; the checkpoint rows are deleted by the group
            // ID as well.
            if (group.getJobGroupId() > 0) {
                jobs.deleteJobGroup(0, Collections.singletonList(group));
                Connection c = DBAccess.getInstance().getConnection(true);
                try {
                    c.createStatement().executeUpdate("delete from pretreat_lastsuccessful_time where jobgroupid="
                        + group.getJobGroupId());
                } finally {
                    c.close();
                }
            }
            // true unexports the job service even if calls are in progress.
            UnicastRemoteObject.unexportObject(jobs, true);
        }
    }
}
