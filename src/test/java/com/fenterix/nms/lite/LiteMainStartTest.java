package com.fenterix.nms.lite;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.fenterix.broadband.tftp.protocol.TFTPClient;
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
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.StandardCopyOption;
import java.rmi.RemoteException;
import java.rmi.registry.LocateRegistry;
import java.rmi.registry.Registry;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.stream.Stream;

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
 * stores and returns a file.
 */
public class LiteMainStartTest
{
    private static final long START_TIMEOUT_MS = 240000;

    private static Process server;
    private static File root;
    private static File out;
    private static int rmiPort;
    private static int httpPort;
    private static int tftpPort;
    private static boolean inService;

    private static int freePort() throws Exception
    {
        ServerSocket s = new ServerSocket(0);
        int p = s.getLocalPort();
        s.close();
        return p;
    }

    private static int freeUdpPort() throws Exception
    {
        DatagramSocket s = new DatagramSocket(0, InetAddress.getByName("127.0.0.1"));
        int p = s.getLocalPort();
        s.close();
        return p;
    }

    private static void copyTree(Path from, Path to) throws Exception
    {
        try (Stream<Path> paths = Files.walk(from)) {
            for (Path p : (Iterable<Path>) paths::iterator) {
                Path t = to.resolve(from.relativize(p).toString());
                if (Files.isDirectory(p)) {
                    Files.createDirectories(t);
                } else {
                    Files.copy(p, t, StandardCopyOption.REPLACE_EXISTING);
                }
            }
        }
    }

    @BeforeClass
    public static void startServer() throws Exception
    {
        root = Files.createTempDirectory("litemain").toFile();
        copyTree(new File("conf").toPath(), new File(root, "conf").toPath());
        copyTree(new File("tomcat/conf").toPath(), new File(root, "tomcat/conf").toPath());
        rmiPort = freePort();
        httpPort = freePort();
        File info = new File(root, "conf/LiteServerInfo.xml");
        String xml = new String(Files.readAllBytes(info.toPath()), StandardCharsets.UTF_8)
                .replaceAll("<rmiport value=\"\\d+\"", "<rmiport value=\"" + rmiPort + "\"")
                .replaceAll("<httpport value=\"\\d+\"", "<httpport value=\"" + httpPort + "\"")
                .replaceFirst("<HeartbeatPort>\\d+</HeartbeatPort>", "<HeartbeatPort>" + freePort() + "</HeartbeatPort>")
                .replaceFirst("(<FE>\\s*<HeartbeatPort>)\\d+", "$1" + freePort());
        Files.write(info.toPath(), xml.getBytes(StandardCharsets.UTF_8));
        File registry = new File(root, "conf/PlugIn_ProcessRegistry_BE.xml");
        tftpPort = freeUdpPort();
        String reg = new String(Files.readAllBytes(registry.toPath()), StandardCharsets.UTF_8)
                .replaceFirst("(StartTFTPProxy</classname><args>)[^<]*", "$1" + tftpPort);
        Files.write(registry.toPath(), reg.getBytes(StandardCharsets.UTF_8));

        StringBuilder cp = new StringBuilder();
        for (String entry : System.getProperty("surefire.test.class.path", System.getProperty("java.class.path"))
                .split(File.pathSeparator)) {
            cp.append(cp.length() == 0 ? "" : File.pathSeparator).append(new File(entry).getAbsolutePath());
        }
        List<String> cmd = new ArrayList<String>(Arrays.asList(
                new File(System.getProperty("java.home"), "bin/java").getPath(),
                "--add-exports", "java.desktop/com.sun.java.swing.plaf.motif=ALL-UNNAMED",
                "-Djava.rmi.server.ignoreStubClasses=true",
                "-Dsun.rmi.registry.registryFilter=com.fenterix.**;java.util.**",
                "-Djava.awt.headless=true",
                "-cp", cp.toString(), "com.fenterix.nms.lite.LiteMain", "COMBO"));
        out = new File(root, "out.log");
        server = new ProcessBuilder(cmd).directory(root).redirectErrorStream(true)
                .redirectOutput(out).start();

        long end = System.currentTimeMillis() + START_TIMEOUT_MS;
        while (System.currentTimeMillis() < end && server.isAlive()) {
            String log = new String(Files.readAllBytes(out.toPath()), StandardCharsets.UTF_8);
            if (log.contains("Server is in service!")) {
                inService = true;
                break;
            }
            if (log.contains("Server failed to start")) {
                break;
            }
            Thread.sleep(500);
        }
    }

    @AfterClass
    public static void stopServer() throws Exception
    {
        if (server != null) {
            server.descendants().forEach(ProcessHandle::destroyForcibly);
            server.destroyForcibly();
            server.waitFor();
        }
        try (Stream<Path> paths = Files.walk(root.toPath())) {
            paths.sorted(java.util.Comparator.reverseOrder()).forEach(p -> p.toFile().delete());
        }
    }

    @Test
    public void everyStageIsOkAndTheRemoteObjectsAndConfAreServed() throws Exception
    {
        String log = new String(Files.readAllBytes(out.toPath()), StandardCharsets.UTF_8);
        assertTrue("server output:\n" + log, inService);
        assertTrue(log, !log.contains("[ FAILED ]"));

        Registry registry = LocateRegistry.getRegistry("127.0.0.1", rmiPort);
        for (String name : new String[] { "remoteobjectfactory", "VersionInfoService", "CustomFeatureService",
                "MessageResourceAPI", "BEsService", "BEFEService", "apcAPI", "NfmsCoreService" }) {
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
}
