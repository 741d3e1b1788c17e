package com.fenterix.inms.upm.server.reportfile;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import com.fenterix.inms.upm.common.modulemgr.PMConfMgr;
import com.fenterix.nms.lite.persistence.base.DBAccess;
import com.fenterix.nms.lite.persistence.base.DBAccessException;
import com.fenterix.nms.lite.persistence.base.DBParams;

import java.io.File;
import java.util.Arrays;
import java.util.TreeSet;

import org.junit.BeforeClass;
import org.junit.Test;

/**
 * Deleting a report removes its own files (the report, its charts "_-_N.jpg" and graphs
 * "_GROUP_N.png", as ReportService and PresentGraphFactory name them) and leaves the files of the
 * other reports in its folder, also those whose names contain its name.
 */
public class ReportFileMgrLocalImplTest {
    @BeforeClass
    public static void init() throws Exception {
        try {
            DBParams.init(new File("conf/databaseinfo.xml"));
        } catch (DBAccessException alreadyInitialized) {
        }
        assertNotNull("no database connection: has db/setup.sh run?", DBAccess.getInstance());
    }

    @Test
    public void deletingAReportLeavesTheOtherReportsFiles() throws Exception {
        String folder = "target/reportfiles-" + System.nanoTime();
        File dir = new File(PMConfMgr.WebNMSRootDir, folder);
        assertTrue(dir.mkdirs());
        String base = "PM_20261217.1300+0000_5";
        String[] own = { base + ".html", base + "_-_0.jpg", base + "_5_0.png" };
        String[] others = { "PM_20261217.1300+0000_55.html", "PM_20261217.1300+0000_55_-_0.jpg",
            base + "_-_1.html", base + "_-_1_-_0.jpg", base + "_-_1_5_0.png", "X" + base + ".html" };
        for (String name : own) {
            assertTrue(new File(dir, name).createNewFile());
        }
        for (String name : others) {
            assertTrue(new File(dir, name).createNewFile());
        }

        assertTrue(new ReportFileMgrLocalImpl().deleteReportObj("/" + folder + "/" + base + ".html"));

        assertEquals(new TreeSet<String>(Arrays.asList(others)), new TreeSet<String>(Arrays.asList(dir.list())));
        for (String name : others) {
            new File(dir, name).delete();
        }
        dir.delete();
    }
}
