/*
 * Starts one Apache FtpServer for the whole class on a free loopback port, with a single user
 * whose home is a temporary directory, then drives FTPServiceImpl against it and checks the
 * results on disk under that home. The port is published in the system property ftp.port before
 * the service is created, and the service calls take no port argument. Every call passes host,
 * user and password, and the wrong-password cases expect false or null rather than an exception.
 */
package com.fenterix.em.broadband.common.util;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import java.io.File;
import java.net.ServerSocket;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;

import org.apache.commons.net.ftp.FTPFile;
import org.apache.ftpserver.FtpServer;
import org.apache.ftpserver.FtpServerFactory;
import org.apache.ftpserver.ftplet.Authority;
import org.apache.ftpserver.listener.ListenerFactory;
import org.apache.ftpserver.usermanager.PropertiesUserManagerFactory;
import org.apache.ftpserver.usermanager.impl.BaseUser;
import org.apache.ftpserver.usermanager.impl.WritePermission;
import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

/**
 * The FTP client service (bound as FTPClientFactory) against an FTP server on 127.0.0.1.
 */
public class FTPServiceImplTest {
    private static final String HOST = "127.0.0.1";
    private static final String USER = "ne";
    private static final String PASSWORD = "secret";

    /**
     * Shared by all tests and stopped once after the class; home is never emptied, so each test
     * works under its own paths.
     */
    private static FtpServer server;
    private static File home;
    private static FTPServiceImpl service;

    /**
     * Holds each test's local files and is removed after that test.
     */
    @Rule
    public TemporaryFolder tmp = new TemporaryFolder();

    @BeforeClass
    public static void startServer() throws Exception {
        int port;
        // Binding port 0 lets the OS pick a free port; closing the socket frees it for the FTP
        // listener.
        ServerSocket s = new ServerSocket(0);
        port = s.getLocalPort();
        s.close();
        System.setProperty("ftp.port", String.valueOf(port));

        home = Files.createTempDirectory("ftphome").toFile();
        FtpServerFactory serverFactory = new FtpServerFactory();
        ListenerFactory listener = new ListenerFactory();
        listener.setServerAddress(HOST);
        listener.setPort(port);
        serverFactory.addListener("default", listener.createListener());
        BaseUser user = new BaseUser();
        user.setName(USER);
        user.setPassword(PASSWORD);
        user.setHomeDirectory(home.getAbsolutePath());
        List<Authority> authorities = new ArrayList<Authority>();
        // Without write permission the server would refuse uploads, deletes and new directories.
        authorities.add(new WritePermission());
        user.setAuthorities(authorities);
        // Registers the account in the factory's user manager, which the created server uses to
        // check logins.
        serverFactory.getUserManager().save(user);
        server = serverFactory.createServer();
        server.start();

        service = new FTPServiceImpl();
    }

    @AfterClass
    public static void stopServer() {
        if (server != null) {
            server.stop();
        }
    }

    @Test
    public void putListGetAndDeleteTransferTheFile() throws Exception {
        File local = tmp.newFile("onu.cfg");
        Files.write(local.toPath(), "vlan 100\n".getBytes(StandardCharsets.US_ASCII));

        // /cfg/backup does not exist yet, so the file found under home shows put creates the
        // remote path and keeps the local file name.
        assertTrue(service.put(HOST, USER, PASSWORD, "/cfg/backup", local.getAbsolutePath()));
        assertEquals("vlan 100\n", new String(Files.readAllBytes(new File(home, "cfg/backup/onu.cfg").toPath()),
                StandardCharsets.US_ASCII));

        List<FTPFile> files = service.list(HOST, USER, PASSWORD, "/cfg/backup", null);
        assertNotNull(files);
        assertEquals(1, files.size());
        // list gives full remote paths as names, not bare file names.
        assertEquals("/cfg/backup/onu.cfg", files.get(0).getName());

        // The down directory does not exist locally, so get has to create the parent directories
        // of its target.
        File copy = new File(tmp.getRoot(), "down/onu.cfg");
        assertTrue(service.get(HOST, USER, PASSWORD, "/cfg/backup/onu.cfg", copy.getAbsolutePath()));
        assertEquals("vlan 100\n", new String(Files.readAllBytes(copy.toPath()), StandardCharsets.US_ASCII));

        assertTrue(service.delete(HOST, USER, PASSWORD, "/cfg/backup/onu.cfg"));
        assertFalse(new File(home, "cfg/backup/onu.cfg").exists());
    }

    @Test
    public void putKeepsTheBytesOfABinaryFile() throws Exception {
        // Carriage returns, line feeds, a zero and 0xff would be altered by an ASCII-mode
        // transfer, so identical bytes show the upload went as binary.
        byte[] image = { 'b', 'o', 'o', 't', '\r', '\n', 0, (byte) 0xff, '\n', '\r' };
        File local = tmp.newFile("image.bin");
        Files.write(local.toPath(), image);

        assertTrue(service.put(HOST, USER, PASSWORD, "/img", local.getAbsolutePath()));
        assertArrayEquals(image, Files.readAllBytes(new File(home, "img/image.bin").toPath()));
    }

    @Test
    public void putWithAWrongPasswordFails() throws Exception {
        File local = tmp.newFile("olt.cfg");
        Files.write(local.toPath(), "vlan 200\n".getBytes(StandardCharsets.US_ASCII));

        // The failed login must leave nothing in the home root.
        assertFalse(service.put(HOST, USER, "wrong", "/", local.getAbsolutePath()));
        assertFalse(new File(home, "olt.cfg").exists());
    }

    @Test
    public void listAllWalksSubdirectories() throws Exception {
        // Made directly in the server's home, not through the service, so only listAll is being
        // checked.
        new File(home, "all/a/b").mkdirs();
        Files.write(new File(home, "all/a/b/img.bin").toPath(), new byte[] { 1, 2, 3 });

        List<FTPFile> files = service.listAll(HOST, USER, PASSWORD, "/all", null);
        List<String> names = new ArrayList<String>();
        for (FTPFile f : files) {
            names.add(f.getName());
        }
        // The intermediate directory and the nested file both appear with full paths, so listAll
        // recurses and reports directories too.
        assertTrue(names.toString(), names.contains("/all/a"));
        assertTrue(names.toString(), names.contains("/all/a/b/img.bin"));
    }

    @Test
    public void createDirMakesNestedDirectories() throws Exception {
        // None of x, y or z exists beforehand.
        service.createDir(HOST, USER, PASSWORD, "/x/y/z");
        assertTrue(new File(home, "x/y/z").isDirectory());
    }

    @Test
    public void wrongPasswordFails() throws Exception {
        // A failed login shows as null from list but as false from get.
        assertNull(service.list(HOST, USER, "wrong", "/", null));
        assertFalse(service.get(HOST, USER, "wrong", "/none", new File(tmp.getRoot(), "none").getAbsolutePath()));
    }
}
