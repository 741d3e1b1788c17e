/*
 * Runs one report end to end against the database. It registers a job group with one job on
 * interface 3 of NE olt-1 and writes a collector data file for that job. DBMapping stores the
 * file, and the test checks the stored row through the item-to-column mapping. It then has
 * ReportUIServiceRemoteImpl build an html report with a table and a chart, and checks the page and
 * its image file. The job group id and job id assigned when the group is added are used by every
 * later step. The finally block deletes the group and unexports the three remote objects even when
 * an assertion fails.
 */
package com.fenterix.inms.upm.server.uiservice;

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
import com.fenterix.inms.upm.common.modulemgr.PMConfMgr;
import com.fenterix.inms.upm.common.reporttemplate.entities.Tag;
import com.fenterix.inms.upm.server.collector.DBMapper.DBMapping;
import com.fenterix.inms.upm.server.commoninfo.MeasurementInfoKit;
import com.fenterix.inms.upm.server.customized.cmo.GroupObjectMgrRemoteImpl;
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
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collections;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.junit.BeforeClass;
import org.junit.Test;

/**
 * A report from stored data against MariaDB (db/setup.sh loads db/schema.sql): a table and chart
 * report of one measurement item of a job group with stored data (each value in the column its
 * item is mapped to, a value the collector flagged invalid left empty) is made from the report
 * conditions (tags) the client sends, as an html file (with csv and xml copies) with a column for
 * the item and the chart's image, which the page finds on the web server beside it.
 */
public class ReportUIServiceRemoteImplTest {
    @BeforeClass
    public static void init() throws Exception {
        // Any DBAccessException from init is swallowed, so setup still goes on to load the release
        // info and measurement info.
        try {
            DBParams.init(new File("conf/databaseinfo.xml"));
        } catch (DBAccessException alreadyInitialized) {
        }
        LiteReleaseInfoReader.loadConfiguration();
        // The refresh fills the kit that the test later asks for the IfTraffic item list, so it
        // has to run before any test.
        MeasurementInfoKit.getInstance().refresh();
    }

    @Test
    public void tableAndChartReportIsMadeFromStoredData() throws Exception {
        JobRemoteImpl jobs = new JobRemoteImpl();
        GroupObjectMgrRemoteImpl groupObjects = new GroupObjectMgrRemoteImpl();
        ReportUIServiceRemoteImpl reports = new ReportUIServiceRemoteImpl();
        Calendar begin = Calendar.getInstance();
        // The name and the group object names below all carry the same millisecond value, so each
        // run creates groups with names of their own.
        JobGroup group = new JobGroup(0, "report " + begin.getTimeInMillis(),
            new NamePair("BroadBand", "Broadband"), new NETypeNamePair("GOT6000", "GOT6000 OLT"), "1.0.0",
            new NamePair("Interface", "Interface"), new NamePair("IfTraffic", "Interface traffic"),
            begin, 15, false);
        group.setRepeatTime(new RepeatTime());
        // The job group is given a root directory as its parent.
        group.setParentDirectory(new JobGroupDirectory(0, "root", -1, 2, 0));
        group.setMeasurementItems(MeasurementInfoKit.getInstance().getMeasurementType("BroadBand", "GOT6000",
            "Interface", "IfTraffic", "1.0.0").getAllMesItemForHistoryPM());
        // Two-level object: the NE olt-1 is the parent and interface index 3 is the child, and the
        // data file below names both.
        MeasurementObject interface3 = new MeasurementObject(new MeasurementObject(null, "olt-1", "NE"), "3", "IFINDEX");
        MeasurementJob job = new MeasurementJob("olt-1", group, Collections.singletonList(interface3));
        // The same group object serves as both the select group and the store group of the job.
        GroupObject chosen = new GroupObject("job" + begin.getTimeInMillis(), new MeasurementObject[] {interface3});
        chosen.setFullName("JOB_" + begin.getTimeInMillis());
        job.setSelectGroup(new GroupObject[] {chosen});
        job.setStoreGroup(new GroupObject[] {chosen});
        try {
            // addJobGroup returns one wrapper per job, and a result of 0 for the single job is
            // taken as success; the group and job ids used from here on are read after this call.
            assertEquals(0, ((JobResultWrapper) jobs.addJobGroup(0, group, Collections.singletonList(job)).get(0)).getResult());
            // The file name carries the group id, the job id and 20261212101500, which matches the
            // time line written into the file (2026-12-12 10:15:00).
            File data = new File(Files.createTempDirectory("pmdata").toFile(),
                "PM_1.0_" + group.getJobGroupId() + "_" + job.getJobId() + "_20261212101500_15.dat");
            FileWriter out = new FileWriter(data);
            // a value flagged invalid ("I") is not stored
            out.write("N olt-1\nT 2026-12-12,10:15:00.0\nO 3\nR ifInOctets 1234\nR ifOutOctets I 987654\n");
            out.close();
            // Storing has to succeed before the table lookups below can find a mapping or a row.
            assertTrue(DBMapping.getInstance().storePMDataFileInDB(group.getJobGroupId(), data.getPath(), null));
            Connection c = DBAccess.getInstance().getConnection(true);
            try {
                // Items are not stored in columns named after themselves, so each item's column is
                // read from the mapping table of this job group.
                PreparedStatement ps = c.prepareStatement("SELECT COLUMNAME FROM upm_ITEMCOLUMNMAPPING"
                    + " WHERE JOBGROUPID = ? AND ITEMNAME = ?");
                String[] columns = new String[2];
                String[] items = {"ifInOctets", "ifOutOctets"};
                // One prepared statement is reused and both parameters are bound again on each
                // pass; a missing mapping fails with the item name as the message.
                for (int i = 0; i < 2; i++) {
                    ps.setLong(1, group.getJobGroupId());
                    ps.setString(2, items[i]);
                    ResultSet rs = ps.executeQuery();
                    assertTrue(items[i], rs.next());
                    columns[i] = rs.getString(1);
                }
                ps.close();
                // The table name is built from the group id and the column names come from the
                // mapping, so the query follows whatever columns were assigned.
                ResultSet row = c.createStatement().executeQuery("SELECT " + columns[0] + ", " + columns[1]
                    + " FROM upm_RAW_" + group.getJobGroupId());
                assertTrue("nothing stored", row.next());
                // A delta of 0 means the stored ifInOctets value must be exactly 1234.
                assertEquals(1234, row.getDouble(1), 0);
                // The value flagged invalid comes back as SQL NULL, not as 987654.
                assertEquals(null, row.getObject(2));
            } finally {
                c.close();
            }

            // Tags are the report conditions; DISPLAY_TABLE_OBJ appears twice to add both the NE
            // name column and the time column.
            ArrayList tags = new ArrayList();
            tags.add(new Tag("TEMPLATETYPE_FILE_TYPE", "html"));
            tags.add(new Tag("TIME_GRANURITY", "J"));
            // The window runs from midnight to midnight and so covers the single sample at 10:15.
            tags.add(new Tag("TIME_STARTTIME0", "2026/12/12 00:00"));
            tags.add(new Tag("TIME_ENDTIME0", "2026/12/13 00:00"));
            tags.add(new Tag("DISPLAY_TABLE", "TRUE"));
            tags.add(new Tag("DISPLAY_TABLE_OBJ", "NENAME"));
            tags.add(new Tag("DISPLAY_TABLE_OBJ", "COLLECTTIME"));
            tags.add(new Tag("DISPLAY_TABLE_INDEX", "ifInOctets"));
            tags.add(new Tag("MO_ALL_NES", "TRUE"));
            tags.add(new Tag("DISPLAY_GRAPH", "TRUE"));
            tags.add(new Tag("DISPLAY_GRAPH_UNITARY", "FALSE"));
            tags.add(new Tag("DISPLAY_GRAPH_STYLE", "CURVE"));
            tags.add(new Tag("DISPLAY_GRAPH_X", "COLLECTTIME"));
            tags.add(new Tag("DISPLAY_GRAPH_Y", "ifInOctets"));
            // The returned service id is the handle for processReport, getMsg and getFileName.
            long service = reports.startService(group.getJobGroupId(), 0, tags);
            // The service's message is used as the failure text when processing fails.
            assertTrue(reports.getMsg(service), reports.processReport(service));

            // The report files go to the server's report folder (report_tmp, as the web server
            // serves it), named by the service.
            File html = new File(PMConfMgr.WebNMSRootDir, reports.getFileName(service));
            assertTrue("no report file " + html, html.isFile());
            // The page is decoded as gb2312 before its text is checked.
            String report = new String(Files.readAllBytes(html.toPath()), "gb2312");
            assertTrue(report, report.contains("Octets in"));
            // The column heads name the NE and time columns.
            assertTrue(report, report.contains("&nbsp;NENAME&nbsp;") && report.contains("&nbsp;COLLECTTIME&nbsp;"));
            // the table's styles head the page
            assertTrue(report, report.contains("<STYLE>") && !report.contains("{null}"));
            // The chart's image is a path of the web server (not "//host/..."), where its file lies.
            Matcher img = Pattern.compile("<img src=\"([^\"]*)\"").matcher(report);
            // Only the first img tag in the page is checked.
            assertTrue(report, img.find());
            String src = img.group(1);
            assertTrue(src, src.startsWith("/report_tmp/PM_") && src.endsWith(".png"));
            // File(parent, child) appends src, leading slash included, below the web root, so the
            // image is looked up where the web server would serve it.
            File png = new File(PMConfMgr.WebNMSRootDir, src);
            assertTrue("no chart image " + png, png.isFile());
            png.delete();
            // Stripping the extension gives the shared base name, which is used to delete the
            // html, csv and xml copies.
            String base = html.getPath().substring(0, html.getPath().lastIndexOf('.'));
            new File(base + ".html").delete();
            new File(base + ".csv").delete();
            new File(base + ".xml").delete();
            // Deleting a directory succeeds only when it is empty, so the folder stays if any
            // other file remains in it.
            html.getParentFile().delete();
        } finally {
            jobs.deleteJobGroup(0, Collections.singletonList(group));
            // Unexporting with force true releases the remote objects even if calls are still in
            // progress.
            UnicastRemoteObject.unexportObject(jobs, true);
            UnicastRemoteObject.unexportObject(groupObjects, true);
            UnicastRemoteObject.unexportObject(reports, true);
        }
    }
}
