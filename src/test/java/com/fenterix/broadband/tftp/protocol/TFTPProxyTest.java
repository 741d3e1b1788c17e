package com.fenterix.broadband.tftp.protocol;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.fenterix.net.tftp.server.TftpServer;

import java.io.File;
import java.net.DatagramSocket;
import java.net.InetAddress;
import java.nio.file.Files;
import java.util.Random;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;

/**
 * The TFTP client of the config file transfer against the project's TFTP server (the NE side),
 * through the TFTP proxy, and its error code for a missing file, all on 127.0.0.1 high ports.
 */
public class TFTPProxyTest {
    private TftpServer server;
    private File root;
    private File work;
    private int port;

    private static int freePort() throws Exception {
        DatagramSocket probe = new DatagramSocket(0, InetAddress.getByName("127.0.0.1"));
        int p = probe.getLocalPort();
        probe.close();
        return p;
    }

    @Before
    public void setUp() throws Exception {
        root = Files.createTempDirectory("tftproot").toFile();
        work = Files.createTempDirectory("tftpwork").toFile();
        port = freePort();
        server = new TftpServer();
        server.call(new String[] { "TFTP_ROOT_DIRECTORY", root.getPath(), "PORT", String.valueOf(port),
                "BIND_IP", "127.0.0.1" });
        // the server binds on its own thread; a request sent before that is sent again after the
        // client's timeout
        Thread.sleep(200);
    }

    @After
    public void tearDown() {
        server.stop();
        for (File dir : new File[] { root, work }) {
            for (File f : dir.listFiles())
                f.delete();
            dir.delete();
        }
    }

    private byte[] waitFor(File stored, int length) throws Exception {
        // the server writes the file on its own thread, after acknowledging the last block
        long end = System.currentTimeMillis() + 5000;
        while (stored.length() < length && System.currentTimeMillis() < end)
            Thread.sleep(20);
        return Files.readAllBytes(stored.toPath());
    }

    @Test
    public void putAndGetThroughTheProxy() throws Exception {
        int proxyPort = freePort();
        TFTPProxy.stopFlag = false;
        TFTPProxy.startTFTPProxy(proxyPort);
        try {
            // a file of exactly two blocks ends with an empty third block
            byte[] content = new byte[1024];
            new Random(5).nextBytes(content);
            File local = new File(work, "up.bin");
            Files.write(local.toPath(), content);

            TFTPClient client = new TFTPClient();
            assertEquals(0, client.putFileByProxy("127.0.0.1", proxyPort, "127.0.0.1", port, "flash.img",
                    local.getPath(), 1));
            assertArrayEquals(content, waitFor(new File(root, "flash.img"), content.length));

            File back = new File(work, "down.bin");
            assertEquals(0, client.getFileByProxy("127.0.0.1", proxyPort, "127.0.0.1", port, "flash.img",
                    back.getPath(), 1));
            assertArrayEquals(content, Files.readAllBytes(back.toPath()));
        } finally {
            TFTPProxy.stopTFTPProxy();
        }
    }

    @Test
    public void proxyStartsAgainAfterStop() throws Exception {
        int proxyPort = freePort();
        TFTPProxy.startTFTPProxy(proxyPort);
        TFTPProxy.stopTFTPProxy();
        TFTPProxy.startTFTPProxy(proxyPort);
        try {
            File local = new File(work, "again.cfg");
            Files.write(local.toPath(), "hostname olt1\n".getBytes());
            assertEquals(0, new TFTPClient().putFileByProxy("127.0.0.1", proxyPort, "127.0.0.1", port, "again.cfg",
                    local.getPath(), 1));
        } finally {
            TFTPProxy.stopTFTPProxy();
        }
    }

    /** Whether a UDP socket of 127.0.0.1 can be bound to the port now. */
    private static boolean isFree(int udpPort) throws Exception {
        try {
            new DatagramSocket(udpPort, InetAddress.getByName("127.0.0.1")).close();
            return true;
        } catch (java.net.BindException inUse) {
            return false;
        }
    }

    /**
     * StartTFTPProxy, the server's TFTP process (conf/PlugIn_ProcessRegistry_BE.xml, its UDP port as
     * argument), stops the TFTP server it started when the server shuts it down, so its port is free
     * again for the next start.
     */
    @Test
    public void theTftpProcessFreesItsPortWhenShutDown() throws Exception {
        int tftpPort = freePort();
        int proxyPort = TFTPProxy.defaultProxyPort;
        TFTPProxy.defaultProxyPort = freePort();
        StartTFTPProxy process = new StartTFTPProxy();
        try {
            process.callMain(new String[] { String.valueOf(tftpPort) });
            // the server binds on its own thread
            long end = System.currentTimeMillis() + 10000;
            while (isFree(tftpPort) && System.currentTimeMillis() < end)
                Thread.sleep(20);
            assertFalse("the TFTP server did not bind its port", isFree(tftpPort));
        } finally {
            process.shutDown();
            TFTPProxy.defaultProxyPort = proxyPort;
        }
        long end = System.currentTimeMillis() + 10000;
        while (!isFree(tftpPort) && System.currentTimeMillis() < end)
            Thread.sleep(20);
        assertTrue("the TFTP server still holds its port after shutDown", isFree(tftpPort));
    }

    @Test
    public void missingFileGivesTheServersErrorCode() throws Exception {
        TFTPClient client = new TFTPClient();
        // 16 + error code 1 (file not found)
        assertEquals(17, client.getFile("127.0.0.1", 1, "absent.cfg", new File(work, "x").getPath(), port));
    }
}
