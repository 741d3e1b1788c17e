package com.fenterix.nms.lite;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.fenterix.broadband.tftp.protocol.TFTPClient;
import com.fenterix.ems.common.db.DB;
import com.fenterix.ems.common.db.DBPool;
import com.fenterix.nms.databackup.client.CommandClient;
import com.fenterix.nms.lite.client.rmi.ServerClientAPIFactory;
import com.fenterix.nms.lite.client.rmi.ServerInfoAPI;
import com.fenterix.nms.lite.configfilereader.InformationModelConfigReader;
import com.fenterix.nms.lite.momodel.ManagedElement;
import com.fenterix.nms.lite.persistence.base.DBParams;
import com.fenterix.nms.lite.topo.TopoAPI;
import com.fenterix.nms.securitydb.AuthMgr;
import com.fenterix.nms.securitydb.AuthenticationMgr;
import com.fenterix.nms.securitydb.LoginMgr;
import com.fenterix.nms.securitydb.SMMgr;
import com.fenterix.nms.securitydb.Users;
import com.fenterix.nms.securitydb.UsersMgr;
import com.fenterix.nms.securitydb.session.SessionInfoManager;
import com.fenterix.nms.util.EncryptUtil;

import java.io.File;
import java.io.InputStream;
import java.net.DatagramSocket;
import java.net.HttpURLConnection;
import java.net.InetAddress;
import java.net.ServerSocket;
import java.net.Socket;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.rmi.RemoteException;
import java.rmi.registry.LocateRegistry;
import java.rmi.registry.Registry;
import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.util.List;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;

/**
 * Job "the server starts": LiteMain COMBO, run as the README runs it (its own JVM, from a root
 * folder holding the repository's conf/ and tomcat/), passes every stage against MariaDB, binds
 * its remote objects and serves conf/ over HTTP. The RMI, web and heartbeat ports of
 * conf/LiteServerInfo.xml are set to free ports of 127.0.0.1. Needs the MariaDB database of
 * db/setup.sh. More jobs run in this server: a logged-in administrator kills another session, a
 * user's password change follows the password rules, and the TFTP server for NEs
 * (StartTFTPProxy, its UDP port set in conf/PlugIn_ProcessRegistry_BE.xml, here a free one)
 * stores and returns a file. The NE health check (conf/NEPing.xml, here a round every second), the
 * TL1 listener (conf/tl1.txt) and the data backup server (its port in its <args>) run on free ports.
 */
public class LiteMainStartTest
{
    private static LiteServerProcess lite;
    private static File root;
    private static int rmiPort;
    private static int httpPort;
    private static int tftpPort;
    private static int tl1Port;
    private static int backupPort;
    private static boolean inService;
    private static boolean dbReady;

    private static int freeUdpPort() throws Exception
    {
        DatagramSocket s = new DatagramSocket(0, InetAddress.getByName("127.0.0.1"));
        int p = s.getLocalPort();
        s.close();
        return p;
    }

    @BeforeClass
    public static void startServer() throws Exception
    {
        lite = new LiteServerProcess("litemain");
        root = lite.root;
        rmiPort = lite.rmiPort;
        httpPort = lite.httpPort;
        tftpPort = freeUdpPort();
        lite.edit("conf/PlugIn_ProcessRegistry_BE.xml",
                reg -> reg.replaceFirst("(StartTFTPProxy</classname><args>)[^<]*", "$1" + tftpPort));
        tl1Port = LiteServerProcess.freePort();
        lite.edit("conf/tl1.txt", tl1 -> tl1.replaceFirst("TL1ServicePort=\\d+", "TL1ServicePort=" + tl1Port));
        lite.edit("conf/NEPing.xml", ping -> ping.replaceFirst("interval=\"\\d+\"", "interval=\"1000\""));
        backupPort = freeShortPort();
        lite.edit("conf/PlugIn_ProcessRegistry_BE.xml",
                reg -> reg.replaceFirst("(DataBackupServerMain</classname><args>)[^<]*", "$1" + backupPort));
        inService = lite.start();
    }

    /** The data backup server takes its port as a short. */
    private static int freeShortPort() throws Exception
    {
        for (int port = 20000 + (int) (System.nanoTime() % 10000); ; port++) {
            try (ServerSocket s = new ServerSocket(port, 1, InetAddress.getByName("127.0.0.1"))) {
                return port;
            } catch (java.io.IOException inUse) {
            }
        }
    }

    @AfterClass
    public static void stopServer() throws Exception
    {
        lite.stop();
    }

    @Test
    public void everyStageIsOkAndTheRemoteObjectsAndConfAreServed() throws Exception
    {
        String log = lite.output();
        assertTrue("server output:\n" + log, inService);
        assertTrue(log, !log.contains("[ FAILED ]"));

        Registry registry = LocateRegistry.getRegistry("127.0.0.1", rmiPort);
        for (String name : new String[] { "remoteobjectfactory", "VersionInfoService", "CustomFeatureService",
                "MessageResourceAPI", "LiteTopoAPI", "UTopoAPI", "umapapi", "BEsService", "BEFEService", "apcAPI",
                "NfmsCoreService", "TimeZoneConf" }) {
            assertNotNull(name, registry.lookup(name));
        }

        // the web server stage starts Tomcat on a thread of its own; it listens a moment later
        URL url = new URL("http://127.0.0.1:" + httpPort + "/conf/LiteServerInfo.xml");
        HttpURLConnection c = null;
        long end = System.currentTimeMillis() + 60000;
        while (c == null) {
            try {
                c = (HttpURLConnection) url.openConnection();
                c.getResponseCode();
            } catch (java.net.ConnectException notYet) {
                c = null;
                assertTrue("Tomcat does not listen on " + httpPort, System.currentTimeMillis() < end);
                Thread.sleep(500);
            }
        }
        assertEquals(200, c.getResponseCode());
        try (InputStream in = c.getInputStream()) {
            String served = new String(in.readAllBytes(), StandardCharsets.UTF_8);
            assertTrue(served, served.contains("<rmiport value=\"" + rmiPort + "\""));
        }
    }

    /**
     * Job "traps become alarms": the trap manager takes a trap only from a host that is a managed
     * element, found by TopoAPI.getMEListByAddress; an NE added at 127.0.0.1 is found there.
     */
    @Test
    public void aManagedElementIsFoundByItsAddress() throws Exception
    {
        assertTrue(inService);
        TopoAPI topo = (TopoAPI) LocateRegistry.getRegistry("127.0.0.1", rmiPort).lookup(TopoAPI.API_NAME);
        InformationModelConfigReader.loadConfiguration();
        ManagedElement me = new ManagedElement();
        me.setIpAddress("127.0.0.1");
        me.setType("LiteMainStartTest");
        me.setMOName("LiteMainStartTest@" + System.nanoTime());
        String dn = topo.addMO(me).getDN();
        try {
            boolean found = false;
            for (Object one : topo.getMEListByAddress("127.0.0.1")) {
                found |= dn.equals(one instanceof ManagedElement ? ((ManagedElement) one).getDN() : one);
            }
            assertTrue(found);
        } finally {
            topo.deleteMO(dn);
        }
    }

    /**
     * Job "sessions": two logins of root get two sessions; the first kills the second, which is
     * then gone, and a session cannot kill itself (code 10404).
     */
    @Test
    public void anAdministratorKillsAnotherSessionButNotItsOwn() throws Exception
    {
        assertTrue(inService);
        Registry registry = LocateRegistry.getRegistry("127.0.0.1", rmiPort);
        LoginMgr login = ((AuthMgr) registry.lookup("AuthMgr")).getLoginMgrAPI();
        String admin = login.login("root", EncryptUtil.encrypt("public00"), "127.0.0.1");
        String other = login.login("root", EncryptUtil.encrypt("public00"), "127.0.0.1");
        assertNotNull(admin);
        assertNotNull(other);
        SessionInfoManager sessions = ((SMMgr) registry.lookup("SMMgr")).getSessionInfoManager();
        assertNotNull(sessions.readSessionInfo(other));

        sessions.killIt(admin, other);
        assertNull(sessions.readSessionInfo(other));
        assertNotNull(sessions.readSessionInfo(admin));
        try {
            sessions.killIt(admin, admin);
            assertTrue("a session killed itself", false);
        } catch (RemoteException refused) {
            assertTrue(String.valueOf(refused.getMessage()), String.valueOf(refused.getMessage()).contains("10404"));
        }
        login.logout(admin);
    }

    /** Job "TFTP": a file put to the server's TFTP server arrives in its root folder and comes back unchanged. */
    @Test
    public void theTftpServerOnThePortOfTheSettingStoresAndReturnsAFile() throws Exception
    {
        assertTrue(inService);
        byte[] content = new byte[512 * 2 + 7];
        new java.util.Random(7).nextBytes(content);
        File local = new File(root, "up.bin");
        Files.write(local.toPath(), content);

        TFTPClient client = new TFTPClient();
        assertEquals(0, client.putFile("127.0.0.1", 1, "node.cfg", local.getPath(), tftpPort));
        File stored = new File(root, "node.cfg");
        long end = System.currentTimeMillis() + 5000;
        while (stored.length() < content.length && System.currentTimeMillis() < end) {
            Thread.sleep(20);
        }
        assertArrayEquals(content, Files.readAllBytes(stored.toPath()));

        File back = new File(root, "down.bin");
        assertEquals(0, client.getFile("127.0.0.1", 1, "node.cfg", back.getPath(), tftpPort));
        assertArrayEquals(content, Files.readAllBytes(back.toPath()));
    }

    /**
     * Password rules: a new password needs letters and digits, may not be one the user had
     * before, and once changed it is the one that passes the check.
     */
    @Test
    public void aPasswordChangeNeedsLettersAndDigitsAndANewPassword() throws Exception
    {
        assertTrue(inService);
        Registry registry = LocateRegistry.getRegistry("127.0.0.1", rmiPort);
        UsersMgr users = ((SMMgr) registry.lookup("SMMgr")).getUsersMgrAPI();
        AuthenticationMgr auth = ((AuthMgr) registry.lookup("AuthMgr")).getAuthenticationMgrAPI();
        String name = "pwd" + (System.currentTimeMillis() % 100000000L);
        // the order of the implementations: user id, full name, description, password, name
        Users user = users.createUser(name, name, "LiteMainStartTest", "first001", name, "", 0, 0);
        try {
            assertTrue(auth.checkPassword(name, EncryptUtil.encrypt("first001"), "127.0.0.1"));
            assertFalse(users.changeUserPwd(name, EncryptUtil.encrypt("lettersonly"), "127.0.0.1").isEmpty());
            assertEquals("", users.changeUserPwd(name, EncryptUtil.encrypt("second002"), "127.0.0.1"));
            assertFalse(users.changeUserPwd(name, EncryptUtil.encrypt("second002"), "127.0.0.1").isEmpty());
            assertTrue(auth.checkPassword(name, EncryptUtil.encrypt("second002"), "127.0.0.1"));
            assertFalse(auth.checkPassword(name, EncryptUtil.encrypt("first001"), "127.0.0.1"));
        } finally {
            users.deleteUser(user.getID());
        }
    }

    /**
     * The server's shutdown through its client API takes an administrator's user name and
     * password: a wrong password, or a user who is no administrator, is refused (code 10020) and
     * the server stays up.
     */
    @Test
    public void aShutdownNeedsTheNameAndPasswordOfAnAdministrator() throws Exception
    {
        assertTrue(inService);
        Registry registry = LocateRegistry.getRegistry("127.0.0.1", rmiPort);
        ServerInfoAPI info = ((ServerClientAPIFactory) registry.lookup("remoteobjectfactory")).getServerInfoAPI();
        UsersMgr users = ((SMMgr) registry.lookup("SMMgr")).getUsersMgrAPI();
        String name = "stop" + (System.currentTimeMillis() % 100000000L);
        Users user = users.createUser(name, name, "LiteMainStartTest", "first001", name, "", 0, 0);
        try {
            for (String[] refused : new String[][] { { "root", "public01" }, { name, "first001" } }) {
                try {
                    info.shutDownServer(refused[0], EncryptUtil.encrypt(refused[1]));
                    assertTrue("shut down by " + refused[0], false);
                } catch (RemoteException e) {
                    assertTrue(String.valueOf(e.getMessage()), String.valueOf(e.getMessage()).contains("10020"));
                }
            }
            assertEquals(String.valueOf(rmiPort), info.getServerRMIPort());
        } finally {
            users.deleteUser(user.getID());
        }
    }

    /**
     * Job "NE health check": each round pings the managed NEs by the pinger of their type
     * (GOT6000: ICMP); an NE that answers becomes reachable, one that cannot be pinged (no
     * address) unreachable and gets the NE unreachable alarm (HeartBeatThreadPoolTask, texts of
     * DiscoveryResource), which is cleared once it answers.
     */
    @Test
    public void theHealthCheckMarksNesReachableAndUnreachable() throws Exception
    {
        assertTrue(inService);
        TopoAPI topo = (TopoAPI) LocateRegistry.getRegistry("127.0.0.1", rmiPort).lookup(TopoAPI.API_NAME);
        InformationModelConfigReader.loadConfiguration();
        String up = topo.addMO(healthCheckNe("127.0.0.1", ManagedElement.USAGE_UNREACHABLE)).getDN();
        ManagedElement downNe = healthCheckNe("", ManagedElement.USAGE_REACHABLE);
        String down = topo.addMO(downNe).getDN();
        String alarm = "select count(*) from alarm where entity = ? and message = 'NE unreachable'";
        try {
            long end = System.currentTimeMillis() + 60000;
            int upState = ManagedElement.USAGE_UNREACHABLE;
            int downState = ManagedElement.USAGE_REACHABLE;
            while ((upState != ManagedElement.USAGE_REACHABLE || downState != ManagedElement.USAGE_UNREACHABLE
                    || count(alarm, downNe.getMOName() + "|500_500") != 1) && System.currentTimeMillis() < end) {
                Thread.sleep(500);
                upState = ((ManagedElement) topo.getMOByDN(up)).getCommunicationState();
                downState = ((ManagedElement) topo.getMOByDN(down)).getCommunicationState();
            }
            assertEquals(ManagedElement.USAGE_REACHABLE, upState);
            assertEquals(ManagedElement.USAGE_UNREACHABLE, downState);
            assertEquals(1, count(alarm, downNe.getMOName() + "|500_500"));

            ManagedElement answers = (ManagedElement) topo.getMOByDN(down);
            answers.setIpAddress("127.0.0.1");
            topo.updateMO(answers);
            while (count(alarm, downNe.getMOName() + "|500_500") != 0 && System.currentTimeMillis() < end + 60000) {
                Thread.sleep(500);
            }
            assertEquals(0, count(alarm, downNe.getMOName() + "|500_500"));
            assertEquals(ManagedElement.USAGE_REACHABLE, ((ManagedElement) topo.getMOByDN(down)).getCommunicationState());
        } finally {
            topo.deleteMO(up);
            topo.deleteMO(down);
        }
    }

    /** The count that the query finds for the value, read as TrapToAlarmTest reads it. */
    private static int count(String sql, String value) throws Exception
    {
        if (!dbReady) {
            DBParams.init(new File("conf/databaseinfo.xml"));
            DB.initDBPool();
            dbReady = true;
        }
        Connection c = DBPool.acquire();
        try (PreparedStatement ps = c.prepareStatement(sql)) {
            ps.setString(1, value);
            ResultSet rs = ps.executeQuery();
            rs.next();
            return rs.getInt(1);
        } finally {
            DBPool.release(c);
        }
    }

    private static ManagedElement healthCheckNe(String ip, int communicationState)
    {
        ManagedElement me = new ManagedElement();
        me.setIpAddress(ip);
        me.setType("GOT6000");
        me.setMOName("LiteMainStartTest@" + System.nanoTime());
        me.setOperationalState(ManagedElement.OPSTATE_MANAGED);
        me.setCommunicationState(communicationState);
        return me;
    }

    /**
     * Job "TL1": the listener on the port of its settings takes a session; a wrong password is
     * refused, the user of conf/tl1.txt logs in and shakes hands, and a device command goes to the
     * device manager of the NE's type (TL1DvmConfMapping.xml: GOT6000, which supports no operation);
     * commands sent in one write are each answered.
     */
    @Test
    public void theTl1ListenerLogsInAndAnswersCommands() throws Exception
    {
        assertTrue(inService);
        TopoAPI topo = (TopoAPI) LocateRegistry.getRegistry("127.0.0.1", rmiPort).lookup(TopoAPI.API_NAME);
        InformationModelConfigReader.loadConfiguration();
        String ne = topo.addMO(healthCheckNe("127.0.0.2", ManagedElement.USAGE_REACHABLE)).getDN();
        try (Socket s = new Socket("127.0.0.1", tl1Port)) {
            s.setSoTimeout(20000);
            assertTrue(tl1(s, "SHAKEHAND:::7;").matches("(?s)IP 7.*M  7 DENY.*"));
            String refused = tl1(s, "LOGIN:::8::root,public01;");
            assertTrue(refused, refused.contains("M  8 DENY") && refused.contains("EN=NOT_AUTH   ENDESC=login failure"));
            assertTrue(tl1(s, "LOGIN:::9::root,public00;").contains("M  9 COMPLD"));
            assertTrue(tl1(s, "SHAKEHAND:::10;").contains("M  10 COMPLD"));
            String device = tl1(s, "ADD-ONU::OLTID=127.0.0.2,PONID=1-1-1-1,ONUIDTYPE=ONU_NUMBER,ONUID=1:11;");
            assertTrue(device, device.contains("M  11 DENY") && device.contains("EN=DDNS"));
            // two commands arriving together are both answered
            assertTrue(tl1(s, "SHAKEHAND:::12;SHAKEHAND:::13;").contains("M  12 COMPLD"));
            assertTrue(tl1(s, "").contains("M  13 COMPLD"));
        } finally {
            topo.deleteMO(ne);
        }
    }

    /** Sends a TL1 command and reads its acknowledgment and response, up to the response's terminator. */
    private static String tl1(Socket s, String command) throws Exception
    {
        s.getOutputStream().write(command.getBytes(StandardCharsets.US_ASCII));
        s.getOutputStream().flush();
        StringBuilder in = new StringBuilder();
        while (in.indexOf("\r\n;") < 0) {
            int c = s.getInputStream().read();
            assertTrue(in.toString(), c >= 0);
            in.append((char) c);
        }
        return in.toString();
    }

    /** Job "data backup": the backup server answers its client's request for the stored backups. */
    @Test
    public void theDataBackupServerListsTheStoredBackups() throws Exception
    {
        assertTrue(inService);
        CommandClient client = new CommandClient();
        client.setServerIP("127.0.0.1");
        client.setPort((short) backupPort);
        assertNull(client.init());
        try {
            client.writeObject("getStoredList");
            assertTrue(client.readObject() instanceof List);
        } finally {
            client.close();
        }
    }
}
