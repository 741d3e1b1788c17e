package com.fenterix.nms.taskmgr.archvmgr.server;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import com.fenterix.nms.app.AppContext;
import com.fenterix.nms.lite.LiteContext;
import com.fenterix.nms.lite.persistence.base.DBAccess;
import com.fenterix.nms.lite.persistence.base.DBAccessException;
import com.fenterix.nms.lite.persistence.base.DBParams;
import com.fenterix.nms.taskapi.UTask;
import com.fenterix.nms.taskapi.UTaskAPIImpl;
import com.fenterix.nms.taskapi.start.APIStart;
import com.fenterix.nms.taskmgr.common.ArchvServiceProxyAPI;

import java.io.File;
import java.net.ServerSocket;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.rmi.registry.LocateRegistry;
import java.rmi.registry.Registry;
import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.util.Properties;

import org.junit.After;
import org.junit.BeforeClass;
import org.junit.Test;

/**
 * Job "archive tasks": an archive task of the task API (ArchvTaskHandler, group ArchvTaskGroup)
 * exports the rows of its data type older than its duration to a CSV file under its destination
 * ([NMS] is the server's root folder) and takes them out of the table. Needs the MariaDB database
 * of db/setup.sh.
 */
public class ArchvTaskTest {
    /**
     * A high ID kept apart from the shared table's other rows; ID and ID+1 are inserted and both
     * are deleted after each test.
     */
    private static final int ID = 987650001;
    /**
     * A folder of its own per run, removed after each test.
     */
    private static final String DIR = "target/archvtest" + System.currentTimeMillis();
    /**
     * Kept so the first test can look the service up in it.
     */
    private static Registry registry;
    private UTask task;

    @BeforeClass
    public static void server() throws Exception {
        try {
            DBParams.init(new File("conf/databaseinfo.xml"));
        } catch (DBAccessException alreadyInitialized) {
            // another test of this run did it
        }
        assertTrue(AppContext.getContext().initialApp(new String[] { "COMBO" }));
        UTaskAPIImpl.setStandAlone(true);
        // the server's registry, on a free port
        ServerSocket free = new ServerSocket(0);
        int port = free.getLocalPort();
        free.close();
        registry = LocateRegistry.createRegistry(port);
        // The archive service is bound in the registry on this port, the one the lookup test
        // reads.
        LiteContext.setRmiPort(port);
        // as the server does: the task API's process hands the archive its database access
        new APIStart().callMain(null);
    }

    @After
    public void clean() throws Exception {
        if (task != null) {
            // a run-once archive task has no time the Archive Tasks window could show: once the
            // API has stored the finished run, take it out of the shared database
            // (on a busy machine that takes longer than the run itself)
            long end = System.currentTimeMillis() + 15000;
            while (!"finished".equals(status(task.getName())) && System.currentTimeMillis() < end) {
                Thread.sleep(200);
            }
            Thread.sleep(1000);
            exec("delete from TASK_PARA where TASKNAME = ?", task.getName());
            exec("delete from TASK where NAME = ?", task.getName());
        }
        // The log rows are removed here even when the archive failed to take them out.
        exec("delete from UserOPLog where ID = ? or ID = ?", String.valueOf(ID), String.valueOf(ID + 1));
        File[] files = new File(DIR).listFiles();
        // listFiles gives null when the folder was never made.
        for (int i = 0; files != null && i < files.length; i++) {
            files[i].delete();
        }
        new File(DIR).delete();
    }

    private static int exec(String sql, String... args) throws Exception {
        Connection conn = DBAccess.getInstance().getConnection(true);
        try {
            PreparedStatement ps = conn.prepareStatement(sql);
            for (int i = 0; i < args.length; i++) {
                ps.setString(i + 1, args[i]);
            }
            int n = ps.executeUpdate();
            ps.close();
            return n;
        } finally {
            conn.close();
        }
    }

    private static String status(String name) throws Exception {
        Connection conn = DBAccess.getInstance().getConnection(true);
        try {
            PreparedStatement ps = conn.prepareStatement("select STATUS from TASK where NAME = ?");
            ps.setString(1, name);
            ResultSet rs = ps.executeQuery();
            // null when no TASK row has this name.
            String v = rs.next() ? rs.getString(1) : null;
            ps.close();
            return v;
        } finally {
            conn.close();
        }
    }

    /**
     * Counts only the first inserted row, the one the archive must remove.
     */
    private static int count() throws Exception {
        Connection conn = DBAccess.getInstance().getConnection(true);
        try {
            PreparedStatement ps = conn.prepareStatement("select count(*) from UserOPLog where ID = ?");
            ps.setInt(1, ID);
            ResultSet rs = ps.executeQuery();
            rs.next();
            int n = rs.getInt(1);
            ps.close();
            return n;
        } finally {
            conn.close();
        }
    }

    private static File exported(File dir) {
        File[] files = dir.listFiles();
        if (files != null) {
            for (File f : files) {
                // Only the data type at the start and the .csv end of the name are checked.
                if (f.getName().startsWith("data.type.userlog") && f.getName().endsWith(".csv")) {
                    return f;
                }
            }
        }
        return null;
    }

    /** The Archive Tasks window looks the archive service up in the server's registry. */
    @Test
    public void archiveServiceIsBoundInTheServersRegistryAndListsTheArchiveTasks() throws Exception {
        ArchvServiceProxyAPI proxy = (ArchvServiceProxyAPI) registry.lookup(ArchvServiceProxyAPI.SERVICE_NAME);
        assertNotNull(proxy.getTaskService().getAllTaskInGroup(ArchvTask.ARCHV_TASK_GROUP));
        assertTrue(proxy.getArchvService().getAllDataTypeList().contains("data.type.userlog"));
    }

    @Test
    public void archiveTaskExportsTheOldRowsToACsvFileAndRemovesThem() throws Exception {
        // LOGTIME 1000 is far past the cut: 10000 days is 864,000,000,000 ms, so a row at 1000 ms
        // is older.
        exec("insert into UserOPLog (ID, LOGTIME, LEVELS, IP, USERNAME, OPERATION, NOTATION, SUCCESS)"
                + " values (?, 1000, 5, '127.0.0.1', 'root', 'ArchvTaskTest', 'archived row', 1)", String.valueOf(ID));
        // The value holds double quotes to check how the CSV writes them.
        exec("insert into UserOPLog (ID, LOGTIME, LEVELS, IP, USERNAME, OPERATION, NOTATION, SUCCESS)"
                + " values (?, 1000, 5, '127.0.0.1', 'root', 'ArchvTaskTest', 'a \"quoted\" row', 1)", String.valueOf(ID + 1));

        String name = "ArchvTaskTest" + System.currentTimeMillis();
        Properties p = new Properties();
        p.setProperty(ArchvTask.ARCHV_PARA_TASK_NAME, name);
        // [NMS] stands for the server's root folder, so the file lands in DIR under the working
        // folder.
        p.setProperty(ArchvTask.ARCHV_PARA_DESTINATION, "[NMS]/" + DIR);
        p.setProperty(ArchvTask.ARCHV_PARA_DATA_TYPE, "data.type.userlog");
        p.setProperty(ArchvTask.ARCHV_PARA_FILE_FORMAT, ArchvTask.ARCHV_PARA_FILE_FORMAT_CSV);
        // rows older than 10000 days: only the row of this test
        p.setProperty(ArchvTask.ARCHV_PARA_DATA_DURATION, "10000");
        p.setProperty(ArchvTask.ARCHV_PARA_TASK_MODE, ArchvTask.ARCHV_PARA_TASK_MODE_time);
        // Due at once.
        task = new UTask(0L);
        // The stored name carries the prefix; clean-up deletes by this full name.
        task.setName(ArchvTask.ARCHV_TASK_NAME_PREFIX + name);
        task.setModuleName(ArchvTask.ARCHV_TASK_GROUP);
        task.setHandlerClassName(ArchvTask.ARCHV_HANDLE_CLASS);
        task.setTaskParameters(p);
        assertTrue(UTaskAPIImpl.getTaskAPI().addTask(task) > 0);

        // the server's root folder is the one it runs in
        File dir = new File(DIR);
        long end = System.currentTimeMillis() + 20000;
        // Waits for both the file and the removal; the export alone does not end the wait.
        while ((exported(dir) == null || count() != 0) && System.currentTimeMillis() < end) {
            Thread.sleep(200);
        }
        File csv = exported(dir);
        assertNotNull("no export in " + dir, csv);
        // Read as UTF-8.
        String text = new String(Files.readAllBytes(csv.toPath()), StandardCharsets.UTF_8);
        assertTrue(text, text.contains("archived row"));
        assertTrue(text, text.contains(String.valueOf(ID)));
        // a quote inside a value is doubled, as CSV reads it back
        assertTrue(text, text.contains("\"a \"\"quoted\"\" row\""));
        assertEquals(0, count());
    }
}
