/*
 * Runs the client report flow against server objects in this JVM and the database. It creates a
 * job group with one job over interface 3 of NE olt-9 and stores two data files for it through the
 * collector mapping. ReportCreateStatus is then given the group id, a list of template tags and 0,
 * and doConstruct makes the report. The HTML file found in the report folder must show both octet
 * columns and reference a non-empty chart image. The finally block deletes the report files and
 * the job group and unexports both services.
 */
package com.fenterix.inms.upm.client.reportmgmnt;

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
import com.fenterix.inms.upm.common.modulemgr.PMConfMgr;
import com.fenterix.inms.upm.common.reportfile.interfaces.ReportFileMgrRemoteIntf;
import com.fenterix.inms.upm.common.reporttemplate.entities.Tag;
import com.fenterix.inms.upm.server.collector.DBMapper.DBMapping;
import com.fenterix.inms.upm.server.commoninfo.MeasurementInfoKit;
import com.fenterix.inms.upm.server.job.services.JobRemoteImpl;
import com.fenterix.inms.upm.server.uiservice.ReportUIServiceRemoteImpl;
import com.fenterix.nms.lite.configfilereader.LiteReleaseInfoReader;
import com.fenterix.nms.lite.persistence.base.DBAccessException;
import com.fenterix.nms.lite.persistence.base.DBParams;

import java.io.File;
import java.io.FileWriter;
import java.lang.reflect.InvocationHandler;
import java.lang.reflect.Method;
import java.lang.reflect.Proxy;
import java.nio.file.Files;
import java.rmi.server.UnicastRemoteObject;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collections;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.junit.Test;

/**
 * Job "create a report" (needs MariaDB loaded by db/setup.sh): the report form's ReportCreateStatus
 * has the server's report service make the report of a job group's stored data, and the report
 * file it then opens in the browser holds the template's table and the chart of the stored values
 * (a PNG made by JFreeChart) beside it.
 */
public class ReportCreateStatusTest
{
    @Test
    public void reportOfStoredDataShowsValuesInTableAndChart() throws Exception
    {
        try
        {
            // A second init in the same JVM throws DBAccessException, which is ignored.
            DBParams.init(new File("conf/databaseinfo.xml"));
        }
        catch (DBAccessException alreadyInitialized)
        {
        }
        LiteReleaseInfoReader.loadConfiguration();
        // Configuration and the measurement kit are loaded before the type lookup below.
        MeasurementInfoKit.getInstance().refresh();
        JobRemoteImpl jobs = new JobRemoteImpl();
        ReportUIServiceRemoteImpl reports = new ReportUIServiceRemoteImpl();
        ReportManagerCmdExecutor.getInstance().init(reports);
        // The report service is a real object; the file manager is a proxy that answers null to
        // every call.
        ReportManagerCmdExecutor.getInstance().init((ReportFileMgrRemoteIntf) Proxy.newProxyInstance(
            getClass().getClassLoader(), new Class[] {ReportFileMgrRemoteIntf.class}, new InvocationHandler()
            {
                public Object invoke(Object proxy, Method method, Object[] args)
                {
                    return null;
                }
            }));

        Calendar begin = Calendar.getInstance();
        // The time in the name keeps each run's group distinct.
        JobGroup group = new JobGroup(0, "client report " + begin.getTimeInMillis(),
            new NamePair("BroadBand", "Broadband"), new NETypeNamePair("GOT6000", "GOT6000 OLT"), "1.0.0",
            new NamePair("Interface", "Interface"), new NamePair("IfTraffic", "Interface traffic"),
            begin, 15, false);
        group.setRepeatTime(new RepeatTime());
        group.setParentDirectory(new JobGroupDirectory(0, "root", -1, 2, 0));
        // All history items of the type, which include the two octet counters written below.
        group.setMeasurementItems(MeasurementInfoKit.getInstance().getMeasurementType("BroadBand", "GOT6000",
            "Interface", "IfTraffic", "1.0.0").getAllMesItemForHistoryPM());
        MeasurementObject interface3 = new MeasurementObject(new MeasurementObject(null, "olt-9", "NE"), "3", "IFINDEX");
        MeasurementJob job = new MeasurementJob("olt-9", group, Collections.singletonList(interface3));
        GroupObject chosen = new GroupObject("job" + begin.getTimeInMillis(), new MeasurementObject[] {interface3});
        // The full name is unique per run, like the group name.
        chosen.setFullName("JOB_" + begin.getTimeInMillis());
        job.setSelectGroup(new GroupObject[] {chosen});
        job.setStoreGroup(new GroupObject[] {chosen});
        // Stays null until the report file is found; the finally block checks it before deleting.
        File html = null;
        try
        {
            // The single job's result must be 0; the group and job ids used in the file names are
            // read after this call.
            assertEquals(0, ((JobResultWrapper) jobs.addJobGroup(0, group, Collections.singletonList(job)).get(0)).getResult());
            File dir = Files.createTempDirectory("pmdata").toFile();
            String[] times = {"101500", "103000"};
            for (int i = 0; i < times.length; i++)
            {
                // Each file name carries the group id, the job id and its own time stamp.
                File data = new File(dir, "PM_1.0_" + group.getJobGroupId() + "_" + job.getJobId() + "_20261212"
                    + times[i] + "_15.dat");
                FileWriter out = new FileWriter(data);
                // "101500" gives time 10:15:00.0. ifInOctets is 1234 in the first file and 2234 in
                // the second; ifOutOctets is 10 in both.
                out.write("N olt-9\nT 2026-12-12," + times[i].substring(0, 2) + ":" + times[i].substring(2, 4)
                    + ":00.0\nO 3\nR ifInOctets " + (1234 + i * 1000) + "\nR ifOutOctets 10\n");
                out.close();
                // Each file must be stored for the group.
                assertTrue(DBMapping.getInstance().storePMDataFileInDB(group.getJobGroupId(), data.getPath(), null));
            }

            // the form's tags: time span and the template's objects, table and chart settings
            ArrayList tags = new ArrayList();
            tags.add(new Tag("TEMPLATETYPE_FILE_TYPE", "html"));
            tags.add(new Tag("TIME_GRANURITY", "J"));
            tags.add(new Tag("TIME_DISCRETE", "TRUE"));
            // The window from 10:00 to 11:00 covers both stored times, 10:15 and 10:30.
            tags.add(new Tag("TIME_STARTTIME0", "2026/12/12 10:00"));
            tags.add(new Tag("TIME_ENDTIME0", "2026/12/12 11:00"));
            tags.add(new Tag("MO_INPUT_MODE", "Tree_Select"));
            tags.add(new Tag("MO_MIN_NETYPE", "GOT6000"));
            // The tag keyed by the NE type names the NE to report on.
            tags.add(new Tag("GOT6000", "olt-9"));
            tags.add(new Tag("TEMPLATE_MO_GROUP", "FALSE"));
            tags.add(new Tag("DISPLAY_TABLE", "TRUE"));
            // Three object columns, then the two counters from the index tags.
            tags.add(new Tag("DISPLAY_TABLE_OBJ0", "NENAME"));
            tags.add(new Tag("DISPLAY_TABLE_OBJ1", "IFINDEX"));
            tags.add(new Tag("DISPLAY_TABLE_OBJ2", "COLLECTTIME"));
            tags.add(new Tag("DISPLAY_TABLE_INDEX0", "ifInOctets"));
            tags.add(new Tag("DISPLAY_TABLE_INDEX1", "ifOutOctets"));
            tags.add(new Tag("DISPLAY_GRAPH", "TRUE"));
            tags.add(new Tag("DISPLAY_GRAPH_STYLE", "CURVE"));
            tags.add(new Tag("DISPLAY_GRAPH_UNITARY", "FALSE"));
            tags.add(new Tag("DISPLAY_GRAPH_X0", "COLLECTTIME"));
            // Chart x axis is the collect time and y is ifInOctets.
            tags.add(new Tag("DISPLAY_GRAPH_Y0", "ifInOctets"));
            ReportCreate report = new ReportCreate();
            ReportCreateStatus status = new ReportCreateStatus();
            // The input is the group id as a Long, the tags, then an Integer 0.
            status.setInput(report, new Object[] {new Long(group.getJobGroupId()), tags, new Integer(0)});
            // the page's address is made, but no browser is started from a test
            PMConfMgr.DEBUG_REPORT = true;
            try
            {
                status.doConstruct();
            }
            finally
            {
                // Reset in finally, so the static flag does not stay set after the test.
                PMConfMgr.DEBUG_REPORT = false;
            }

            // the service is released once the file name is read: the report file is the job
            // group's in the report folder
            File[] files = new File(PMConfMgr.WebNMSRootDir, "report_tmp").listFiles();
            // The null check covers a missing folder; if several files match, the last one wins.
            for (int i = 0; files != null && i < files.length; i++)
            {
                if (files[i].getName().endsWith("_" + group.getJobGroupId() + ".html"))
                {
                    html = files[i];
                }
            }
            assertNotNull("no report file", html);
            // ISO-8859-1 maps each byte to one char, so the ASCII markup can be searched whatever
            // the page's encoding.
            String page = new String(Files.readAllBytes(html.toPath()), "ISO-8859-1");
            // the table of the template's columns
            assertTrue(page, page.contains("&nbsp;Octets in&nbsp;") && page.contains("&nbsp;Octets out&nbsp;"));
            Matcher img = Pattern.compile("<img src=\"([^\"]+)\"").matcher(page);
            assertTrue(page, img.find());
            // Only the file name after the last '/' is kept, and it is resolved in the HTML file's
            // folder.
            String png = img.group(1).substring(img.group(1).lastIndexOf('/') + 1);
            assertTrue(png, new File(html.getParentFile(), png).length() > 0);
            // The image is deleted once it has been checked.
            new File(html.getParentFile(), png).delete();
        }
        finally
        {
            if (html != null)
            {
                // The base path without its extension; the .csv and .xml files with the same base
                // are removed as well.
                String base = html.getPath().substring(0, html.getPath().lastIndexOf('.'));
                new File(base + ".html").delete();
                new File(base + ".csv").delete();
                new File(base + ".xml").delete();
            }
            // The job group is deleted even when an assertion above failed.
            jobs.deleteJobGroup(0, Collections.singletonList(group));
            UnicastRemoteObject.unexportObject(jobs, true);
            UnicastRemoteObject.unexportObject(reports, true);
        }
    }
}
