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
import com.fenterix.nfms.core.job.save.SaveJob;
import com.fenterix.nfms.core.job.save.SaveJobReporter;
import com.fenterix.nfms.core.job.upgrade.UpgradeJob;
import com.fenterix.nfms.core.job.upgrade.UpgradeReporter;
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
import com.fenterix.nfms.epi.save.ISaveExecuteContext;
import com.fenterix.nfms.epi.save.ISaveExecuteMonitor;
import com.fenterix.nfms.epi.synchronize.ISynchronizeExecutable;
import com.fenterix.nfms.epi.upgrade.IUpgradeExecutable;
import com.fenterix.nfms.epi.upgrade.IUpgradeExecuteContext;
import com.fenterix.nfms.epi.upgrade.IUpgradeExecuteMonitor;
import com.fenterix.net.tftp.server.TftpServer;
import com.fenterix.nms.lite.logger.USystemOutMgr;

import java.io.File;
import java.net.DatagramSocket;
import java.net.InetAddress;
import java.nio.file.Files;
import java.util.ArrayList;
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
 * The file management jobs (backup, upgrade, save, reset) as the tasks run them: a job over an NE
 * list, its worker manager, its reporter and the report file. The NE is the project's TFTP
 * server on 127.0.0.1; the element plug-ins, which are not part of this tree, are the small
 * TFTP ones below.
 */
public class JobTest {
    private TftpServer ne;
    private int port;
    private File neRoot;
    private File work;

    @BeforeClass
    public static void startLogs() {
        // as the server does at its start, before its parts log
        USystemOutMgr.init(System.getProperty("user.dir"));
    }

    @Before
    public void setUp() throws Exception {
        neRoot = Files.createTempDirectory("ne").toFile();
        work = Files.createTempDirectory("nfms").toFile();
        DatagramSocket probe = new DatagramSocket(0, InetAddress.getByName("127.0.0.1"));
        port = probe.getLocalPort();
        probe.close();
        ne = new TftpServer();
        ne.call(new String[] { "TFTP_ROOT_DIRECTORY", neRoot.getPath(), "PORT", String.valueOf(port),
                "BIND_IP", "127.0.0.1" });
        Thread.sleep(200);
    }

    @After
    public void tearDown() {
        ne.stop();
        delete(neRoot);
        delete(work);
    }

    private static void delete(File f) {
        File[] children = f.listFiles();
        if (children != null)
            for (File c : children)
                delete(c);
        f.delete();
    }

    private Element report(File file) throws Exception {
        Document doc = new SAXBuilder().build(file);
        return doc.getRootElement();
    }

    /** The plug-ins of the test NE type: every transfer is a TFTP get or put on the NE. */
    private class TftpPlugIns implements IEPFactory {
        final List<String> saved = new ArrayList<String>();
        final List<String> reset = new ArrayList<String>();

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
            return new ISaveExecutable() {
                public void execute(ISaveExecuteContext context, ISaveExecuteMonitor monitor) {
                    String ne = context.getNeInfo().getMoDisplayName();
                    monitor.beginSaveNe(ne);
                    saved.add(ne);
                    monitor.endSaveNe(ne, true);
                }
            };
        }

        public IBackupExecutable newBackupExecutable(String type, String version) {
            return new IBackupExecutable() {
                public void execute(IBackupExecuteContext context, IBackupExecuteMonitor monitor) {
                    String ne = context.getNeInfo().getMoDisplayName();
                    monitor.beginBackupNe(ne);
                    for (FileMap map : context.getFileMaps()) {
                        monitor.beginBackupFile(ne, map.getSrc(), map.getDest());
                        int result = new TFTPClient().getFile(context.getNeInfo().getIpAddress(), 1,
                                map.getSrc().substring(1), map.getDest(), port);
                        monitor.endBackupFile(ne, map.getSrc(), map.getDest(), result == 0);
                    }
                    monitor.endBackupNe(ne);
                }
            };
        }

        public IUpgradeExecutable newUpgradeExecutable(String type, String version) {
            return newUpgradeExecutable(type, version, null);
        }

        public IUpgradeExecutable newUpgradeExecutable(String type, String version, String userData) {
            return new IUpgradeExecutable() {
                public void execute(IUpgradeExecuteContext context, IUpgradeExecuteMonitor monitor) {
                    String address = context.getNeInfo().getIpAddress();
                    monitor.beginUpgradeNe(address);
                    for (FileMap map : context.getFileMaps()) {
                        monitor.beginDownloadImage(address, map.getSrc(), map.getDest());
                        int result = new TFTPClient().putFile(address, 1, map.getDest().substring(1), map.getSrc(),
                                port);
                        monitor.endDownloadImage(address, map.getSrc(), map.getDest(), result == 0);
                    }
                    monitor.endUpgradeNe(address);
                }
            };
        }

        public ISynchronizeExecutable newSynchronizeExecutable(String type, String version) {
            return null;
        }

        public IDownloadExecutor newDownloadExecutor(String type, String version) {
            return null;
        }

        public IResetExecutable newResetExecutable(String type, String version) {
            return new IResetExecutable() {
                public boolean reset(INeInfo neInfo) {
                    reset.add(neInfo.getMoName());
                    return !neInfo.getMoName().equals("down");
                }
            };
        }
    }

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
        byte[] config = "interface gpon 0/1\n shutdown\n".getBytes();
        Files.write(new File(neRoot, "startup.cfg").toPath(), config);
        File run = new File(work, "201901011200");
        run.mkdirs();
        BackupJob job = new BackupJob("backup1", run);
        job.setEPFactory(new TftpPlugIns());
        job.setWorkerManager(new NoThreadsWorkerManager());
        BackupJobReporter reporter = new BackupJobReporter(run);
        job.setExecuteMonitor(reporter);
        job.addJobListener(reporter);

        job.execute(new JobContext(backupProps()));

        Element ne = report(new File(run, "report.xml")).getChild("ne");
        assertEquals("olt1", ne.getAttributeValue("name"));
        assertEquals("2", ne.getAttributeValue("total"));
        assertEquals("1", ne.getAttributeValue("success"));
        assertEquals("backup_failure", ne.getAttributeValue("status"));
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
    public void upgradeSendsTheImagesToTheNe() throws Exception {
        File images = new File(work, "images");
        images.mkdirs();
        byte[] image = new byte[512 * 4 + 10];
        new java.util.Random(1).nextBytes(image);
        Files.write(new File(images, "olt.img").toPath(), image);
        File run = new File(work, "run");
        run.mkdirs();
        Properties props = new Properties();
        props.setProperty("ne_type", "OLT");
        props.setProperty("ne_list", "olt1");
        props.setProperty("image_location", images.getPath());
        props.setProperty("image_files", "/olt.img");
        UpgradeJob job = new UpgradeJob("upgrade1", run);
        job.setEPFactory(new TftpPlugIns());
        job.setWorkerManager(new NoThreadsWorkerManager());
        UpgradeReporter reporter = new UpgradeReporter(run);
        job.setExecuteMonitor(reporter);
        job.addJobListener(reporter);

        job.execute(new JobContext(props));

        File sent = new File(neRoot, "olt.img");
        long end = System.currentTimeMillis() + 5000;
        while (sent.length() < image.length && System.currentTimeMillis() < end)
            Thread.sleep(20);
        assertArrayEquals(image, Files.readAllBytes(sent.toPath()));
        Element ne = report(new File(run, "report.xml")).getChild("ne");
        assertEquals("true", ((Element) ne.getChildren("image").get(0)).getAttributeValue("isupgraded"));
    }

    @Test
    public void saveAndResetReportEveryNe() throws Exception {
        TftpPlugIns plugIns = new TftpPlugIns();
        File run = new File(work, "save");
        run.mkdirs();
        Properties props = new Properties();
        props.setProperty("ne_list", "ne=olt1:OLT;ne=olt2:OLT;");
        SaveJob save = new SaveJob("save1", run);
        save.setEPFactory(plugIns);
        save.setWorkerManager(new NoThreadsWorkerManager());
        SaveJobReporter saveReporter = new SaveJobReporter(run);
        save.setExecuteMonitor(saveReporter);
        save.addJobListener(saveReporter);
        save.execute(new JobContext(props));
        assertEquals(2, plugIns.saved.size());
        for (Object o : report(new File(run, "report.xml")).getChildren("ne"))
            assertEquals("true", ((Element) o).getAttributeValue("issaved"));

        File resetRun = new File(work, "reset");
        resetRun.mkdirs();
        props = new Properties();
        props.setProperty("ne_type", "OLT");
        props.setProperty("ne_list", "olt1;down");
        ResetJob reset = new ResetJob("reset1", resetRun);
        reset.setEPFactory(plugIns);
        reset.setWorkerManager(new NoThreadsWorkerManager());
        ResetReporter resetReporter = new ResetReporter(resetRun);
        reset.setExecuteMonitor(resetReporter);
        reset.addJobListener(resetReporter);
        reset.execute(new JobContext(props));
        List nes = report(new File(resetRun, "resetreport.xml")).getChildren("ne");
        assertEquals("Finished", ((Element) nes.get(0)).getAttributeValue("status"));
        assertEquals("Failed", ((Element) nes.get(1)).getAttributeValue("status"));
    }
}
