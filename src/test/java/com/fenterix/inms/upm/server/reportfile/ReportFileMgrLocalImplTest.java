/*
 * Checks which files ReportFileMgrLocalImpl takes to be one report's own. A folder is filled with
 * the three files of report BASE and six names that look alike. One test deletes the report and
 * expects exactly the six others to remain; the other saves it and expects exactly the three own
 * files in the saved folder. The database is needed because a save is listed in upm_reportfile and
 * adds a report type row, which the test removes again.
 */
package com.fenterix.inms.upm.server.reportfile;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import com.fenterix.inms.upm.common.modulemgr.PMConfMgr;
import com.fenterix.nms.lite.persistence.base.DBAccess;
import com.fenterix.nms.lite.persistence.base.DBAccessException;
import com.fenterix.nms.lite.persistence.base.DBParams;

import java.io.File;
import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.util.Arrays;
import java.util.TreeSet;

import org.junit.BeforeClass;
import org.junit.Test;

/**
 * A report's own files are the report, its charts "_-_N.jpg" and its graphs "_GROUP_N.png" (as
 * ReportService and PresentGraphFactory name them). Deleting a report removes them and leaves the
 * files of the other reports in its folder, also those whose names contain its name; saving a
 * report copies only them into its folder of dynamic reports.
 */
public class ReportFileMgrLocalImplTest {
    /**
     * Every name in OWN and OTHERS is built around this base, so a match on its prefix alone would
     * also catch the others.
     */
    private static final String BASE = "PM_20261217.1300+0000_5";
    /**
     * The report's html, its chart _-_0.jpg and a graph of group 5, _5_0.png.
     */
    private static final String[] OWN = { BASE + ".html", BASE + "_-_0.jpg", BASE + "_5_0.png" };
    /**
     * Each shares a prefix with BASE but is another report's: BASE_55 begins with BASE_5, BASE_-_1
     * has its own chart and graph, and the X name contains BASE; all of them must survive.
     */
    private static final String[] OTHERS = { "PM_20261217.1300+0000_55.html", "PM_20261217.1300+0000_55_-_0.jpg",
        BASE + "_-_1.html", BASE + "_-_1_-_0.jpg", BASE + "_-_1_5_0.png", "X" + BASE + ".html" };

    @BeforeClass
    public static void init() throws Exception {
        try {
            DBParams.init(new File("conf/databaseinfo.xml"));
        } catch (DBAccessException alreadyInitialized) {
        }
        assertNotNull("no database connection: has db/setup.sh run?", DBAccess.getInstance());
    }

    /** A folder under the root with the files of the report and of the others. */
    private static File reportFolder(String root, String folder) throws Exception {
        // mkdirs must create the folder, so a folder left by an earlier run makes the call fail
        // here.
        File dir = new File(root, folder);
        assertTrue(dir.mkdirs());
        for (String name : OWN) {
            assertTrue(new File(dir, name).createNewFile());
        }
        for (String name : OTHERS) {
            assertTrue(new File(dir, name).createNewFile());
        }
        return dir;
    }

    private static void deleteTree(File file) {
        File[] files = file.listFiles();
        if (files != null) {
            for (File child : files) {
                deleteTree(child);
            }
        }
        file.delete();
    }

    @Test
    public void deletingAReportLeavesTheOtherReportsFiles() throws Exception {
        // The folder is unique per run; the delete path is given relative to WebNMSRootDir with a
        // leading slash.
        String folder = "target/reportfiles-" + System.nanoTime();
        File dir = reportFolder(PMConfMgr.WebNMSRootDir, folder);

        assertTrue(new ReportFileMgrLocalImpl().deleteReportObj("/" + folder + "/" + BASE + ".html"));

        assertEquals(new TreeSet<String>(Arrays.asList(OTHERS)), new TreeSet<String>(Arrays.asList(dir.list())));
        deleteTree(dir);
    }

    @Test
    public void savingADynamicReportCopiesOnlyItsOwnFiles() throws Exception {
        // The root is switched to a fresh folder so the save's copy lands there, and the old root
        // is restored in finally before the folder is removed.
        String oldRoot = PMConfMgr.WebNMSRootDir;
        File root = new File("target/reportroot-" + System.nanoTime());
        PMConfMgr.WebNMSRootDir = root.getPath();
        String reportName = "saved " + System.nanoTime();
        try {
            reportFolder(root.getPath(), "report_tmp");
            ReportFileMgrLocalImpl reports = new ReportFileMgrLocalImpl();
            assertTrue(reports.saveReportFile(null, "/report_tmp/" + BASE + ".html", null, reportName, ""));

            Connection c = DBAccess.getInstance().getConnection(true);
            try {
                PreparedStatement ps = c.prepareStatement("select file_name, store_id from upm_reportfile where report_name=?");
                ps.setString(1, reportName);
                ResultSet rs = ps.executeQuery();
                assertTrue("the saved report is not listed", rs.next());
                String fileName = rs.getString(1);
                // file_name holds the saved html's path relative to the root, and its folder part
                // is where the copies went.
                File saved = new File(root, fileName.substring(0, fileName.lastIndexOf("/")));
                assertEquals(new TreeSet<String>(Arrays.asList(OWN)), new TreeSet<String>(Arrays.asList(saved.list())));
                assertTrue(reports.deleteReportObj(fileName));
                // a dynamic report's save adds a report type of its own
                ps = c.prepareStatement("delete from upm_reporttemplate_type where id=?");
                ps.setLong(1, rs.getLong(2));
                ps.executeUpdate();
            } finally {
                c.close();
            }
        } finally {
            PMConfMgr.WebNMSRootDir = oldRoot;
            deleteTree(root);
        }
    }
}
