/*
 * Runs the GOT6000 plug-ins named in conf/ngnms/nfms.xml through the backup, upgrade, save and
 * reset jobs, UpgradeCSM and the download executor, against an OltStandIn on 127.0.0.1. Outcomes
 * are checked in the OltStandIn's flash folder, through SNMP reads of its values, and in the XML
 * reports the jobs write. Each test gets a fresh OltStandIn, flash folder and work folder from
 * setUp, and plugIns gives a factory whose NE information points at that OltStandIn's SNMP port.
 * Tests that move files start its TFTP server or a local FTP server and pass their ports on
 * through system properties, which stay set after the test.
 */
package com.fenterix.broadband.nfms.got6000;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.fenterix.broadband.nfms.BBNeInfoProvider;
import com.fenterix.nfms.client.code.SaveNeListCoder;
import com.fenterix.nfms.conf.Configuration;
import com.fenterix.nfms.core.job.JobContext;
import com.fenterix.nfms.core.job.backup.BackupJob;
import com.fenterix.nfms.core.job.backup.BackupJobReporter;
import com.fenterix.nfms.core.job.backup.FileMapCreator;
import com.fenterix.nfms.core.job.reset.ResetJob;
import com.fenterix.nfms.core.job.reset.ResetReporter;
import com.fenterix.nfms.core.job.save.SaveJob;
import com.fenterix.nfms.core.job.save.SaveJobReporter;
import com.fenterix.nfms.core.job.upgrade.UpgradeJob;
import com.fenterix.nfms.core.job.upgrade.UpgradeReporter;
import com.fenterix.nfms.core.worker.impl.NoThreadsWorkerManager;
import com.fenterix.nfms.epi.EPFactory;
import com.fenterix.nfms.epi.download.NECopy;
import com.fenterix.nfms.epi.neinfo.INeInfo;
import com.fenterix.nfms.epi.neinfo.INeInfoProvider;
import com.fenterix.nfms.epi.neinfo.NeInfo;
import com.fenterix.nfms.client.view.backup.download.DownloadTableModel;
import com.fenterix.nms.lite.configfilereader.LiteReleaseInfoReader;
import com.fenterix.nms.lite.logger.USystemOutMgr;
import com.fenterix.nms.lite.momodel.ManagedElement;
import com.fenterix.nms.lite.topo.TopoAPI;

import device.OltStandIn;

import java.io.File;
import java.net.DatagramSocket;
import java.net.InetAddress;
import java.net.ServerSocket;
import java.nio.file.Files;
import java.util.Properties;

import org.apache.ftpserver.FtpServer;
import org.apache.ftpserver.FtpServerFactory;
import org.apache.ftpserver.listener.ListenerFactory;
import org.apache.ftpserver.usermanager.impl.BaseUser;
import org.apache.ftpserver.usermanager.impl.WritePermission;
import org.jdom.Element;
import org.jdom.input.SAXBuilder;
import org.junit.After;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.snmp4j.CommunityTarget;
import org.snmp4j.PDU;
import org.snmp4j.Snmp;
import org.snmp4j.mp.SnmpConstants;
import org.snmp4j.smi.OID;
import org.snmp4j.smi.OctetString;
import org.snmp4j.smi.UdpAddress;
import org.snmp4j.smi.VariableBinding;
import org.snmp4j.transport.DefaultUdpTransportMapping;

/**
 * Backup, upgrade, save, reset and restore (download) jobs on a GOT6000 with the element plug-ins that conf/ngnms/nfms.xml names
 * (the NE type it offers where the element manager is installed),
 * against the OLT stand-in (SNMP and its TFTP-served flash) on 127.0.0.1 and, for the upgrade, a
 * local FTP server holding the image the NE fetches on the FTAM begin command.
 */
public class GOT6000PlugInsTest {
    /**
     * Started fresh for each test and stopped in tearDown.
     */
    private OltStandIn olt;
    /**
     * Temp folder the OltStandIn uses as its flash; tests seed and read NE files here.
     */
    private File flash;
    /**
     * Temp folder that holds the job run folders and, for the backup, the backup location.
     */
    private File work;
    /**
     * The port the OltStandIn chose when started with 0; the NE information and oltValue use it.
     */
    private int snmpPort;

    @BeforeClass
    public static void startLogs() {
        // Runs once per class, before any test, with the working directory.
        USystemOutMgr.init(System.getProperty("user.dir"));
    }

    @Before
    public void setUp() throws Exception {
        flash = Files.createTempDirectory("flash").toFile();
        work = Files.createTempDirectory("nfms").toFile();
        olt = new OltStandIn("stubs/device/olt.txt");
        olt.setFlash(flash);
        snmpPort = olt.start(0);
    }

    @After
    public void tearDown() throws Exception {
        olt.stop();
    }

    private static int freeUdpPort() throws Exception {
        // Binding port 0 lets the system pick a free UDP port, which is read and released so the
        // TFTP server can take it.
        DatagramSocket probe = new DatagramSocket(0, InetAddress.getByName("127.0.0.1"));
        int port = probe.getLocalPort();
        probe.close();
        return port;
    }

    /** The plug-ins of nfms.xml; the NE information is that of the stand-in. */
    private EPFactory plugIns() throws Exception {
        return new EPFactory(new Configuration(new File("conf/ngnms/nfms.xml").toURI().toURL())) {
            public INeInfoProvider newNeInfoProvider(String type) {
                return new INeInfoProvider() {
                    public NeInfo getNeInfo(String mo) {
                        NeInfo info = new NeInfo(mo, "GOT6000", "V1.0");
                        info.setMoDisplayName(mo);
                        info.setIpAddress("127.0.0.1");
                        info.setWriteCommunity("private");
                        // The SNMP port travels in the NE's user data under SnmpPort.
                        info.setUserData("SnmpPort", String.valueOf(snmpPort));
                        return info;
                    }
                };
            }
        };
    }

    private static Element report(File run) throws Exception {
        // The first ne element of the run's report.xml, or null when the report has none, which
        // the empty save test relies on.
        return new SAXBuilder().build(new File(run, "report.xml")).getRootElement().getChild("ne");
    }

    @Test
    public void backupFetchesTheConfigurationFileFromTheNe() throws Exception {
        // the NE types offered for file management are those of nfms.xml that an installed element
        // manager supports (the server's release information), each with the plug-ins it names
        LiteReleaseInfoReader.loadConfiguration();
        Configuration nfms = new Configuration(new File("conf/ngnms/nfms.xml").toURI().toURL());
        // Only GOT6000 is supported, for every version (*), and the unreplaced factory gives it a
        // BBNeInfoProvider.
        assertArrayEquals(new String[] { "GOT6000" }, nfms.getSupportNeIDs());
        assertArrayEquals(new String[] { "*" }, nfms.getSupportVersions("GOT6000"));
        assertTrue(new EPFactory(nfms).newNeInfoProvider("GOT6000") instanceof BBNeInfoProvider);

        byte[] config = "hostname olt1\ninterface gpon 1/1\n".getBytes();
        new File(flash, "config").mkdirs();
        // The file the backup job is to fetch from the NE.
        Files.write(new File(flash, "config/startup.cfg").toPath(), config);
        int tftpPort = freeUdpPort();
        olt.startTftp(tftpPort);
        // The OltStandIn's TFTP port is passed on through this system property.
        System.setProperty("nfms.ne.tftp.port", String.valueOf(tftpPort));
        // Gives the TFTP server 200 ms before the job starts.
        Thread.sleep(200);
        File run = new File(work, "201901011200");
        run.mkdirs();
        BackupJob job = new BackupJob("backup", run);
        job.setEPFactory(plugIns());
        job.setWorkerManager(new NoThreadsWorkerManager());
        BackupJobReporter reporter = new BackupJobReporter(run);
        // The reporter serves as both monitor and listener; it writes the report.xml read at the
        // end.
        job.setExecuteMonitor(reporter);
        job.addJobListener(reporter);
        Properties props = new Properties();
        // One NE, olt1 of type GOT6000, with one file to back up; the entry ends with a semicolon.
        props.setProperty("ne_list", "ne=olt1:GOT6000,files=/config/startup.cfg;");
        // Backups go to the work folder, the parent of the run folder.
        props.setProperty("backup_location", work.getPath());
        props.setProperty("keep_copies", "5");
        props.setProperty("save_before_backup", "false");

        // the NE as the topology keeps it: no NE type sets the agDomain property
        java.lang.reflect.Field topo = FileMapCreator.class.getDeclaredField("topoAPI");
        topo.setAccessible(true);
        // Every TopoAPI call but getMEByMoName returns null; that one returns a blank
        // ManagedElement, so the NE has no agDomain.
        topo.set(null, java.lang.reflect.Proxy.newProxyInstance(getClass().getClassLoader(), new Class[] { TopoAPI.class },
                (proxy, method, args) -> "getMEByMoName".equals(method.getName()) ? new ManagedElement() : null));
        try {
            job.execute(new JobContext(props));
        } finally {
            // Set back to null even when the job throws, so other tests do not see the proxy.
            topo.set(null, null);
        }

        Element ne = report(run);
        assertEquals("1", ne.getAttributeValue("success"));
        Element file = ne.getChild("file");
        assertEquals("true", file.getAttributeValue("isbackuped"));
        assertTrue(file.getAttributeValue("dest"), file.getAttributeValue("dest").endsWith("/V1.0/olt1_127.0.0.1_/config/startup.cfg"));
        assertArrayEquals(config, Files.readAllBytes(new File(file.getAttributeValue("dest")).toPath()));
    }

    /** The FTP server of the NE's file location (the stand-in logs in as "ne"), serving home. */
    private static FtpServer startFtpServer(File home) throws Exception {
        // Port 0 picks a free TCP port, which is released again so the FTP listener can take it.
        ServerSocket s = new ServerSocket(0);
        int ftpPort = s.getLocalPort();
        s.close();
        FtpServerFactory serverFactory = new FtpServerFactory();
        ListenerFactory listener = new ListenerFactory();
        listener.setServerAddress("127.0.0.1");
        listener.setPort(ftpPort);
        serverFactory.addListener("default", listener.createListener());
        BaseUser user = new BaseUser();
        user.setName("ne");
        user.setPassword("secret");
        user.setHomeDirectory(home.getPath());
        user.setAuthorities(java.util.Collections.<org.apache.ftpserver.ftplet.Authority>singletonList(new WritePermission()));
        serverFactory.getUserManager().save(user);
        FtpServer server = serverFactory.createServer();
        server.start();
        // The port and the login set above are passed on through these system properties.
        System.setProperty("olt.ftp.port", String.valueOf(ftpPort));
        System.setProperty("olt.ftp.user", "ne");
        System.setProperty("olt.ftp.password", "secret");
        return server;
    }

    @Test
    public void upgradeHasTheNeFetchTheImageAndRunsTheFtamStepsToTheEnd() throws Exception {
        File home = Files.createTempDirectory("ftphome").toFile();
        // 70000 random bytes from a fixed seed, so each run uses the same image.
        byte[] image = new byte[70000];
        new java.util.Random(2).nextBytes(image);
        Files.write(new File(home, "got6000.img").toPath(), image);
        FtpServer server = startFtpServer(home);
        try {
            File run = new File(work, "upgrade");
            run.mkdirs();
            UpgradeJob job = new UpgradeJob("upgrade", run);
            job.setEPFactory(plugIns());
            job.setWorkerManager(new NoThreadsWorkerManager());
            UpgradeReporter reporter = new UpgradeReporter(run);
            job.setExecuteMonitor(reporter);
            job.addJobListener(reporter);
            // what GOT6000UpgradeTaskAddView gives a full upgrade
            Properties props = new Properties();
            props.setProperty("ne_type", "GOT6000");
            props.setProperty("ne_list", "olt1");
            // With image_location N/A and no image_files, the image has to come from the FTP
            // server started above.
            props.setProperty("image_location", "N/A");
            props.setProperty("image_files", "");
            props.setProperty("config_only", "0");

            job.execute(new JobContext(props));

            // The NE must have stored the whole image under ftam in its flash.
            assertArrayEquals(image, Files.readAllBytes(new File(flash, "ftam/got6000.img").toPath()));
            Element ne = report(run);
            assertEquals("true", ne.getAttributeValue("result"));
        } finally {
            server.stop();
        }
    }

    /** The CSM upgrade of UpgradeCSM, which picks the single or redundant form by the NE's CSM slots. */
    @Test
    public void upgradeCsmRunsTheFtamStepsToTheEnd() throws Exception {
        File home = Files.createTempDirectory("ftphome").toFile();
        byte[] image = new byte[70000];
        new java.util.Random(4).nextBytes(image);
        Files.write(new File(home, "got6000.img").toPath(), image);
        FtpServer server = startFtpServer(home);
        try {
            // UpgradeCSM runs from the NE information directly, with no job or reporter.
            UpgradeCSM upgrade = new UpgradeCSM(plugIns().newNeInfoProvider("GOT6000").getNeInfo("olt1"));

            assertTrue(upgrade.doUpgrade());

            assertArrayEquals(image, Files.readAllBytes(new File(flash, "ftam/got6000.img").toPath()));
        } finally {
            server.stop();
        }
    }

    @Test
    public void resetSetsTheSoftResetOfTheWholeDevice() throws Exception {
        File run = new File(work, "reset");
        run.mkdirs();
        ResetJob job = new ResetJob("reset", run);
        job.setEPFactory(plugIns());
        job.setWorkerManager(new NoThreadsWorkerManager());
        ResetReporter reporter = new ResetReporter(run);
        job.setExecuteMonitor(reporter);
        job.addJobListener(reporter);
        Properties props = new Properties();
        props.setProperty("ne_type", "GOT6000");
        props.setProperty("ne_list", "olt1");

        job.execute(new JobContext(props));

        // The reset job writes resetreport.xml rather than report.xml.
        Element ne = new SAXBuilder().build(new File(run, "resetreport.xml")).getRootElement().getChild("ne");
        assertEquals(ResetReporter.FINISHED, ne.getAttributeValue("status"));
        // gponResetAll of the soft reset row (index 2)
        assertEquals(1, oltValue("1.3.6.1.4.1.40476.1.3.20.1.1.2.2.2.1.3.2"));
    }

    /** Runs a save of the NE list, as the manual save does; gives the run's folder. */
    private File save(String neList) throws Exception {
        // Every call uses the same run folder name, but setUp makes a fresh work folder for each
        // test, so runs do not mix.
        File run = new File(work, "save");
        run.mkdirs();
        SaveJob job = new SaveJob("save", run);
        job.setEPFactory(plugIns());
        job.setWorkerManager(new NoThreadsWorkerManager());
        SaveJobReporter reporter = new SaveJobReporter(run);
        job.setExecuteMonitor(reporter);
        job.addJobListener(reporter);
        Properties props = new Properties();
        props.setProperty("ne_list", neList);

        job.execute(new JobContext(props));
        return run;
    }

    @Test
    public void saveWritesTheSaveOperationAndWaitsForTheDevice() throws Exception {
        // One NE with no files part.
        File run = save("ne=olt1:GOT6000;");

        assertEquals("true", report(run).getAttributeValue("issaved"));
        // gponFileConfigurationOperation
        assertEquals(1, oltValue("1.3.6.1.4.1.40476.1.3.20.1.1.18.1.1.0"));
    }

    @Test
    public void saveWithNoNeTickedSavesNothing() throws Exception {
        // the list the client's Save sends with no NE ticked
        File run = save(new SaveNeListCoder().encode(new INeInfo[0]));

        // The report has no ne element at all, and the save operation value stays 0 on the
        // OltStandIn.
        assertNull(report(run));
        assertEquals(0, oltValue("1.3.6.1.4.1.40476.1.3.20.1.1.18.1.1.0"));
    }

    private int oltValue(String oid) throws Exception {
        // listen() starts the transport so that the response can be received; it is closed in
        // finally.
        Snmp snmp = new Snmp(new DefaultUdpTransportMapping());
        snmp.listen();
        try {
            // Reads use SNMP v2c with community public, while the NE information gives private for
            // writes.
            CommunityTarget target = new CommunityTarget(new UdpAddress("127.0.0.1/" + snmpPort), new OctetString("public"));
            target.setVersion(SnmpConstants.version2c);
            PDU get = new PDU();
            get.add(new VariableBinding(new OID(oid)));
            // Only the first variable of the response is read and turned into an int.
            return snmp.get(get, target).getResponse().get(0).getVariable().toInt();
        } finally {
            snmp.close();
        }
    }

    @Test
    public void downloadPutsTheBackedUpFileBackOnTheNe() throws Exception {
        new File(flash, "config").mkdirs();
        // The flash starts with a different file, so a pass shows that it was replaced.
        Files.write(new File(flash, "config/startup.cfg").toPath(), "hostname changed\n".getBytes());
        // a backup copy as the backup job leaves it: home/runtime/version/name_ip_agDomain/path
        File home = new File(work, "backup1");
        File copy = new File(home, "201901011200/V1.0/olt1_127.0.0.1_/config/startup.cfg");
        copy.getParentFile().mkdirs();
        // 1500 bytes span three TFTP blocks of 512 bytes (512 + 512 + 476), so the transfer goes
        // past its first block.
        byte[] config = new byte[1500];
        new java.util.Random(3).nextBytes(config);
        Files.write(copy.toPath(), config);
        int tftpPort = freeUdpPort();
        olt.startTftp(tftpPort);
        System.setProperty("nfms.ne.tftp.port", String.valueOf(tftpPort));
        Thread.sleep(200);
        EPFactory plugIns = plugIns();
        NECopy ne = new NECopy();
        ne.setName("olt1");
        ne.setNe(plugIns.newNeInfoProvider("GOT6000").getNeInfo("olt1"));
        ne.setBackupHome(home.getPath());
        ne.setBackupRuntime("201901011200");
        DownloadTableModel observer = new DownloadTableModel();
        // The observer is the client's download table model, allowing 3 retries.
        observer.setRetries(3);

        // The executor is chosen by NE type and version, as the jobs choose their plug-ins.
        assertEquals(true, plugIns.newDownloadExecutor("GOT6000", "V1.0").execute(ne, observer));

        // the NE's TFTP server writes the received blocks behind its acknowledgements
        File written = new File(flash, "config/startup.cfg");
        // Waits up to 50 × 100 ms = 5 s for the file to reach the copy's length before the bytes
        // are compared.
        for (int i = 0; i < 50 && written.length() != config.length; i++) {
            Thread.sleep(100);
        }
        assertArrayEquals(config, Files.readAllBytes(new File(flash, "config/startup.cfg").toPath()));
    }
}
