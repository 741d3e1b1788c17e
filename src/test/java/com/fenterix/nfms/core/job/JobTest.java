package com.fenterix.nfms.core.job;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.fenterix.broadband.tftp.protocol.TFTPClient;
import com.fenterix.nfms.core.job.backup.BackupJob;
import com.fenterix.nfms.core.job.backup.BackupJobReporter;
import com.fenterix.nfms.core.job.reset.ResetJob;
import com.fenterix.nfms.core.job.reset.ResetReporter;
import com.fenterix.nfms.core.worker.impl.NoThreadsWorkerManager;
import com.fenterix.nfms.epi.IEPFactory;
import com.fenterix.nfms.epi.backup.IBackupExecutable;
import com.fenterix.nfms.epi.backup.IBackupExecuteContext;
import com.fenterix.nfms.epi.backup.IBackupExecuteMonitor;
import com.fenterix.nfms.epi.download.IDownloadExecutor;
import com.fenterix.nfms.epi.neinfo.INeFileStructureBrowser;
import com.fenterix.nfms.epi.neinfo.INeInfo;
import com.fenterix.nfms.epi.neinfo.INeInfoProvider;
import com.fenterix.nfms.epi.neinfo.NeInfo;
import com.fenterix.nfms.epi.reset.IResetExecutable;
import com.fenterix.nfms.epi.save.ISaveExecutable;
import com.fenterix.nfms.epi.synchronize.ISynchronizeExecutable;
import com.fenterix.nfms.epi.upgrade.IUpgradeExecutable;
import com.fenterix.nfms.filetask.FileTask;
import com.fenterix.nfms.server.impl.TaskManagerImpl;
import com.fenterix.net.tftp.server.TftpServer;
import com.fenterix.nms.lite.logger.USystemOutMgr;
import com.fenterix.nms.taskapi.UTask;

import java.io.File;
import java.net.DatagramSocket;
import java.net.InetAddress;
import java.nio.file.Files;
import java.util.Arrays;
import java.util.List;
import java.util.Properties;

import org.jdom.Document;
import org.jdom.Element;
import org.jdom.input.SAXBuilder;
import org.junit.After;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;

/**
 * The rules of the file management jobs under the plug-ins (GOT6000PlugInsTest runs the jobs
 * themselves): a file or an NE that fails is reported so, a cancelled job starts no NE, and a
 * backup keeps only the latest copies. The NE is the project's TFTP server on 127.0.0.1; the
 * element plug-ins are the small TFTP ones below, which can fail.
 */
public class JobTest {
    private TftpServer ne;
    /**
     * Free UDP port chosen in setUp; every TFTPClient get in TftpPlugIns goes to it.
     */
    private int port;
    /**
     * TFTP root of the NE; a file written here as "startup.cfg" is what a backup of "/startup.cfg"
     * fetches.
     */
    private File neRoot;
    /**
     * Backup location of the jobs; run folders are made under it, and keep_copies pruning looks at
     * its subfolders.
     */
    private File work;

    /**
     * Runs once for the class, before any job, reporter or server part logs anything.
     */
    @BeforeClass
    public static void startLogs() {
        // as the server does at its start, before its parts log
        USystemOutMgr.init(System.getProperty("user.dir"));
    }

    @Before
    public void setUp() throws Exception {
        // Both folders are new per test, so runs and NE files never leak between tests.
        neRoot = Files.createTempDirectory("ne").toFile();
        work = Files.createTempDirectory("nfms").toFile();
        // Binding port 0 on loopback makes the OS pick a free port; the probe is closed so the
        // server can bind that same port.
        DatagramSocket probe = new DatagramSocket(0, InetAddress.getByName("127.0.0.1"));
        port = probe.getLocalPort();
        probe.close();
        ne = new TftpServer();
        // The server takes its settings as name/value pairs in one array: root folder, port and
        // bind address.
        ne.call(new String[] { "TFTP_ROOT_DIRECTORY", neRoot.getPath(), "PORT", String.valueOf(port),
                "BIND_IP", "127.0.0.1" });
        // The pause lets the server start listening before a test's first transfer.
        Thread.sleep(200);
    }

    @After
    public void tearDown() {
        // The server is stopped before its root is deleted.
        ne.stop();
        delete(neRoot);
        delete(work);
    }

    /**
     * Deletes depth first, since File.delete removes a folder only once it is empty; listFiles
     * gives null for a plain file, which ends the recursion.
     */
    private static void delete(File f) {
        File[] children = f.listFiles();
        if (children != null)
            for (File c : children)
                delete(c);
        f.delete();
    }

    /**
     * Parses a report file with JDOM and returns its root element for the asserts.
     */
    private Element report(File file) throws Exception {
        Document doc = new SAXBuilder().build(file);
        return doc.getRootElement();
    }

    /** The plug-ins of the test NE type: every transfer is a TFTP get or put on the NE. */
    private class TftpPlugIns implements IEPFactory {
        public INeInfoProvider newNeInfoProvider(String type) {
            return new INeInfoProvider() {
                public NeInfo getNeInfo(String mo) {
                    NeInfo info = new NeInfo(mo, "OLT", "V1.0");
                    info.setIpAddress("127.0.0.1");
                    return info;
                }
            };
        }

        public INeFileStructureBrowser newNeFileSystemDiscover(String type, String version) {
            return null;
        }

        public ISaveExecutable newSaveExecutable(String type, String version) {
            return null;
        }

        /**
         * Follows the monitor's order for each NE: begin the NE, begin and end each file of its
         * file maps, then end the NE; the reporter builds its totals from these calls.
         */
        public IBackupExecutable newBackupExecutable(String type, String version) {
            return new IBackupExecutable() {
                public void execute(IBackupExecuteContext context, IBackupExecuteMonitor monitor) {
                    String ne = context.getNeInfo().getMoDisplayName();
                    monitor.beginBackupNe(ne);
                    for (FileMap map : context.getFileMaps()) {
                        monitor.beginBackupFile(ne, map.getSrc(), map.getDest());
                        // substring(1) drops the leading slash, so "/startup.cfg" asks the server
                        // for "startup.cfg" in neRoot; only a return of 0 counts as success, so
                        // "/missing.cfg", which the server lacks, ends as a failed file.
                        int result = new TFTPClient().getFile(context.getNeInfo().getIpAddress(), 1,
                                map.getSrc().substring(1), map.getDest(), port);
                        monitor.endBackupFile(ne, map.getSrc(), map.getDest(), result == 0);
                    }
                    monitor.endBackupNe(ne);
                }
            };
        }

        public IUpgradeExecutable newUpgradeExecutable(String type, String version) {
            return null;
        }

        public IUpgradeExecutable newUpgradeExecutable(String type, String version, String userData) {
            return null;
        }

        public ISynchronizeExecutable newSynchronizeExecutable(String type, String version) {
            return null;
        }

        public IDownloadExecutor newDownloadExecutor(String type, String version) {
            return null;
        }

        public IResetExecutable newResetExecutable(String type, String version) {
            return new IResetExecutable() {
                // Reset succeeds for any MO except the one named "down", which lets one list hold
                // both outcomes.
                public boolean reset(INeInfo neInfo) {
                    return !neInfo.getMoName().equals("down");
                }
            };
        }
    }

    /**
     * One NE, olt1 of type OLT, with two files split by "|" and the entry closed by ";"; backups
     * go under work, five copies are kept and no save runs first.
     */
    private Properties backupProps() {
        Properties props = new Properties();
        props.setProperty("ne_list", "ne=olt1:OLT,files=/startup.cfg|/missing.cfg;");
        props.setProperty("backup_location", work.getPath());
        props.setProperty("keep_copies", "5");
        props.setProperty("save_before_backup", "false");
        return props;
    }

    @Test
    public void backupStoresTheFilesAndReportsThem() throws Exception {
        // The bytes the NE serves; the test compares them with the stored copy byte for byte.
        byte[] config = "interface gpon 0/1\n shutdown\n".getBytes();
        Files.write(new File(neRoot, "startup.cfg").toPath(), config);
        File run = new File(work, "201901011200");
        run.mkdirs();
        BackupJob job = new BackupJob("backup1", run);
        job.setEPFactory(new TftpPlugIns());
        job.setWorkerManager(new NoThreadsWorkerManager());
        // The reporter serves as monitor for file and NE events and as listener for job events,
        // and writes report.xml into the run folder.
        BackupJobReporter reporter = new BackupJobReporter(run);
        job.setExecuteMonitor(reporter);
        job.addJobListener(reporter);

        job.execute(new JobContext(backupProps()));

        // Two files tried and one fetched gives total 2, success 1, and the NE status
        // backup_failure rather than success.
        Element ne = report(new File(run, "report.xml")).getChild("ne");
        assertEquals("olt1", ne.getAttributeValue("name"));
        assertEquals("2", ne.getAttributeValue("total"));
        assertEquals("1", ne.getAttributeValue("success"));
        assertEquals("backup_failure", ne.getAttributeValue("status"));
        // The fetched file is marked true and its dest holds the exact served bytes; the missing
        // one is marked false.
        for (Object o : ne.getChildren("file")) {
            Element file = (Element) o;
            if (file.getAttributeValue("src").equals("/startup.cfg")) {
                assertEquals("true", file.getAttributeValue("isbackuped"));
                assertArrayEquals(config, Files.readAllBytes(new File(file.getAttributeValue("dest")).toPath()));
            } else {
                assertEquals("false", file.getAttributeValue("isbackuped"));
            }
        }
    }

    @Test
    public void aCancelledJobStartsNoNeAndReportsThemStopped() throws Exception {
        File run = new File(work, "201901011200");
        run.mkdirs();
        BackupJob job = new BackupJob("backup2", run);
        job.setEPFactory(new TftpPlugIns());
        job.setWorkerManager(new NoThreadsWorkerManager());
        BackupJobReporter reporter = new BackupJobReporter(run);
        job.setExecuteMonitor(reporter);
        job.addJobListener(reporter);
        // what the task manager does to cancel a task
        job.cancel();
        job.getExecuteMonitor().cancel();

        job.execute(new JobContext(backupProps()));

        Element ne = report(new File(run, "report.xml")).getChild("ne");
        assertEquals("backup_stopped", ne.getAttributeValue("status"));
        assertEquals("0", ne.getAttributeValue("total"));
    }

    @Test
    public void backupKeepsOnlyTheLatestCopies() throws Exception {
        for (String name : new String[] { "201901010000", "201901020000", "201901030000" })
            new File(work, name).mkdirs();
        File run = new File(work, "201901040000");
        run.mkdirs();
        Properties props = backupProps();
        props.setProperty("keep_copies", "2");
        BackupJob job = new BackupJob("backup3", run);
        job.setEPFactory(new TftpPlugIns());
        job.setWorkerManager(new NoThreadsWorkerManager());
        job.setExecuteMonitor(new BackupJobReporter(run));
        job.execute(new JobContext(props));
        assertFalse(new File(work, "201901010000").exists());
        assertFalse(new File(work, "201901020000").exists());
        assertTrue(new File(work, "201901030000").exists());
        assertTrue(run.exists());
    }

    @Test
    public void resetReportsEachNeFinishedOrFailed() throws Exception {
        File resetRun = new File(work, "reset");
        resetRun.mkdirs();
        Properties props = new Properties();
        props.setProperty("ne_type", "OLT");
        props.setProperty("ne_list", "olt1;down");
        ResetJob reset = new ResetJob("reset1", resetRun);
        reset.setEPFactory(new TftpPlugIns());
        reset.setWorkerManager(new NoThreadsWorkerManager());
        ResetReporter resetReporter = new ResetReporter(resetRun);
        reset.setExecuteMonitor(resetReporter);
        reset.addJobListener(resetReporter);
        reset.execute(new JobContext(props));
        List nes = report(new File(resetRun, "resetreport.xml")).getChildren("ne");
        assertEquals("Finished", ((Element) nes.get(0)).getAttributeValue("status"));
        assertEquals("Failed", ((Element) nes.get(1)).getAttributeValue("status"));
    }

    /** The file task's version clearance removes the backups of older versions only. */
    @Test
    public void versionClearanceKeepsTheGivenVersionAndNewerOnes() throws Exception {
        File[] versions = { new File(work, "8.0"), new File(work, "9.0"), new File(work, "10.0") };
        for (File v : versions) {
            v.mkdirs();
            Files.write(new File(v, "startup.cfg").toPath(), "hostname olt1\n".getBytes());
        }
        // With "9.0" given, only 8.0 goes; 10.0 stays, which shows versions are compared as
        // numbers, since as text "10.0" sorts before "9.0" and would have been removed.
        new FileTask(0, "9.0", 3600000L).checkVersion(Arrays.asList(versions));
        assertFalse(versions[0].exists());
        assertTrue(versions[1].exists());
        assertTrue(versions[2].exists());
    }

    /** A task's report of a chosen run is that run's, not the latest one's. */
    @Test
    public void theReportOfTheChosenRunIsRead() throws Exception {
        // Each run's report names its own run, so the content shows which file was read.
        for (String name : new String[] { "201901010000", "201901020000" }) {
            new File(work, name).mkdirs();
            Files.write(new File(work, name + "/report.xml").toPath(), ("<backup-report run=\"" + name + "\"/>").getBytes());
        }
        // The manager finds runs under the task's working_home parameter.
        UTask task = new UTask(60000L);
        task.setName("nfms.backup.task.backup4");
        task.setModuleName("BackupTaskGroup");
        Properties props = new Properties();
        props.setProperty("working_home", work.getPath());
        task.setTaskParameters(props);
        TaskManagerImpl manager = new TaskManagerImpl(null);
        // Each run name gives back that run's report.xml, including the older run's, not only the
        // latest.
        for (String name : new String[] { "201901010000", "201901020000" })
            assertEquals("<backup-report run=\"" + name + "\"/>", new String(manager.getTaskReport(task, name)));
        // a reset task's run keeps its report as resetreport.xml, as ResetReporter writes it
        Files.write(new File(work, "201901020000/resetreport.xml").toPath(), "<reset-report/>".getBytes());
        // Switching the module to ResetTaskGroup makes the same run folder answer with
        // resetreport.xml instead of report.xml.
        task.setModuleName("ResetTaskGroup");
        assertEquals("<reset-report/>", new String(manager.getTaskReport(task, "201901020000")));
    }
}
