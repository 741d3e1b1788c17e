package com.fenterix.inms.upm.server.collector.DBMapper;

import static org.junit.Assert.assertEquals;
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
import java.io.FileWriter;
import java.nio.file.Files;
import java.rmi.server.UnicastRemoteObject;
import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.util.Calendar;
import java.util.Collections;

import org.junit.BeforeClass;
import org.junit.Test;

/**
 * Storing collected data against MariaDB (db/setup.sh loads db/schema.sql): the data file a
 * collector writes for a job of a job group goes into the group's raw table, each value in the
 * column its measurement item is mapped to; an invalid value is not stored.
 */
public class DBMappingTest {
    @BeforeClass
    public static void init() throws Exception {
        try {
            DBParams.init(new File("conf/databaseinfo.xml"));
        } catch (DBAccessException alreadyInitialized) {
        }
        LiteReleaseInfoReader.loadConfiguration();
        MeasurementInfoKit.getInstance().refresh();
    }

    @Test
    public void collectedDataFileIsStoredInTheRawTable() throws Exception {
        JobRemoteImpl jobs = new JobRemoteImpl();
        Calendar begin = Calendar.getInstance();
        JobGroup group = new JobGroup(0, "stored " + begin.getTimeInMillis(),
            new NamePair("BroadBand", "Broadband"), new NETypeNamePair("GOT6000", "GOT6000 OLT"), "1.0.0",
            new NamePair("Interface", "Interface"), new NamePair("IfTraffic", "Interface traffic"),
            begin, 15, false);
        group.setRepeatTime(new RepeatTime());
        group.setParentDirectory(new JobGroupDirectory(0, "root", -1, 2, 0));
        group.setMeasurementItems(MeasurementInfoKit.getInstance().getMeasurementType("BroadBand", "GOT6000",
            "Interface", "IfTraffic", "1.0.0").getAllMesItemForHistoryPM());
        MeasurementObject interface3 = new MeasurementObject(new MeasurementObject(null, "olt-1", "NE"), "3", "IFINDEX");
        MeasurementJob job = new MeasurementJob("olt-1", group, Collections.singletonList(interface3));
        GroupObject chosen = new GroupObject("job" + begin.getTimeInMillis(), new MeasurementObject[] {interface3});
        chosen.setFullName("JOB_" + begin.getTimeInMillis());
        job.setSelectGroup(new GroupObject[] {chosen});
        job.setStoreGroup(new GroupObject[] {chosen});
        try {
            assertEquals(0, ((JobResultWrapper) jobs.addJobGroup(0, group, Collections.singletonList(job)).get(0)).getResult());

            File file = new File(Files.createTempDirectory("pmdata").toFile(),
                "PM_1.0_" + group.getJobGroupId() + "_" + job.getJobId() + "_20261212101500_15.dat");
            FileWriter out = new FileWriter(file);
            out.write("# History PM Data File\nN olt-1\nT 2026-12-12,10:15:00.0\nO 3\n"
                + "R ifInOctets 1234\nR ifOutOctets I 99\n");
            out.close();
            assertTrue(DBMapping.getInstance().storePMDataFileInDB(group.getJobGroupId(), file.getPath(), null));

            Connection c = DBAccess.getInstance().getConnection(true);
            try {
                PreparedStatement ps = c.prepareStatement("SELECT m.ITEMNAME, m.COLUMNAME FROM upm_ITEMCOLUMNMAPPING m"
                    + " WHERE m.JOBGROUPID = ? ORDER BY m.ID");
                ps.setLong(1, group.getJobGroupId());
                ResultSet rs = ps.executeQuery();
                String index = null, in = null, out2 = null;
                while (rs.next()) {
                    if ("ifInOctets".equals(rs.getString(1))) {
                        in = rs.getString(2);
                    } else if ("ifOutOctets".equals(rs.getString(1))) {
                        out2 = rs.getString(2);
                    } else {
                        index = rs.getString(2);
                    }
                }
                ps.close();
                ResultSet row = c.createStatement().executeQuery("SELECT NENAME, PERIOD, " + index + ", " + in + ", "
                    + out2 + " FROM upm_RAW_" + group.getJobGroupId());
                assertTrue("nothing stored", row.next());
                assertEquals("olt-1", row.getString(1));
                assertEquals(15, row.getInt(2));
                assertEquals("3", row.getString(3));
                assertEquals(1234, row.getDouble(4), 0);
                assertEquals(null, row.getObject(5));
                assertTrue(!row.next());
            } finally {
                c.close();
            }
        } finally {
            jobs.deleteJobGroup(0, Collections.singletonList(group));
            UnicastRemoteObject.unexportObject(jobs, true);
        }
    }
}
