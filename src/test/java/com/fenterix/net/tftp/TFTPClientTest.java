/*
 * Runs TFTPClient against an in-process TftpServer bound to a free loopback UDP port, and stops
 * the server in finally. A free port is found by binding a DatagramSocket to port 0 and closing
 * it; the server is then started on that port and given 300 ms before the client talks to it.
 * freePort and serve wrap this sequence for the later tests, and the first test spells it out
 * inline. The proxy test also starts TFTPProxy on a second free port.
 */
package com.fenterix.net.tftp;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;

import com.fenterix.net.tftp.server.TftpServer;

import java.io.File;
import java.net.DatagramSocket;
import java.net.InetAddress;
import java.nio.file.Files;
import java.util.Random;

import org.junit.Test;

/**
 * The project's TFTP client putting a file to the TFTP server program on 127.0.0.1 and getting it
 * back, getting a missing file (also one with an accented name), and getting one through the TFTP
 * proxy.
 */
public class TFTPClientTest {
    @Test
    public void putAndGetThroughTheServer() throws Exception {
        File root = Files.createTempDirectory("tftproot").toFile();
        File local = File.createTempFile("tftp", ".bin");
        File back = File.createTempFile("tftp", ".back");
        // Port 0 lets the system choose an unused port, and closing the probe frees that port for
        // the server.
        DatagramSocket probe = new DatagramSocket(0, InetAddress.getByName("127.0.0.1"));
        int port = probe.getLocalPort();
        probe.close();
        // started as its main starts it
        TftpServer server = new TftpServer();
        // Arguments are given as name/value pairs in the same form the server's main accepts.
        server.call(new String[] { "TFTP_ROOT_DIRECTORY", root.getPath(), "PORT", String.valueOf(port),
                "BIND_IP", "127.0.0.1" });
        try {
            Thread.sleep(300);
            // 1024 bytes is exactly two 512-byte blocks, so under RFC 1350 the transfer ends with
            // an empty third data block. Seed 3 makes the content the same on every run.
            byte[] content = new byte[512 * 2];
            new Random(3).nextBytes(content);
            Files.write(local.toPath(), content);
            TFTPClient client = new TFTPClient();
            assertEquals(TFTPClient.RESULT_PROCESS_SUCCEED, client.putFile("127.0.0.1", 1, "fw.bin", local.getPath(), port));
            // the server writes the file on its own thread, after acknowledging the last block
            File stored = new File(root, "fw.bin");
            // Polls every 20 ms for up to 5 seconds until the stored file reaches full length,
            // because the put can return before the server has finished writing.
            long end = System.currentTimeMillis() + 5000;
            while (stored.length() < content.length && System.currentTimeMillis() < end)
                Thread.sleep(20);
            assertArrayEquals(content, Files.readAllBytes(stored.toPath()));
            assertEquals(TFTPClient.RESULT_PROCESS_SUCCEED, client.getFile("127.0.0.1", 1, "fw.bin", back.getPath(), port));
            assertArrayEquals(content, Files.readAllBytes(back.toPath()));
            // The name is absent from the server root, so the server answers with a file-not-found
            // error code.
            assertEquals(TFTPClient.RESULT_STANDARD_ERROR_FILE_NOT_FOUND,
                    client.getFile("127.0.0.1", 1, "none.bin", back.getPath(), port));
        } finally {
            server.stop();
            new File(root, "fw.bin").delete();
            root.delete();
            local.delete();
            back.delete();
        }
    }

    /**
     * Returns a loopback UDP port that was free when the probe closed.
     */
    private static int freePort() throws Exception {
        DatagramSocket probe = new DatagramSocket(0, InetAddress.getByName("127.0.0.1"));
        int port = probe.getLocalPort();
        probe.close();
        return port;
    }

    /** Starts the server on a free port of 127.0.0.1, serving root, and gives the port. */
    private static int serve(TftpServer server, File root) throws Exception {
        int port = freePort();
        server.call(new String[] { "TFTP_ROOT_DIRECTORY", root.getPath(), "PORT", String.valueOf(port),
                "BIND_IP", "127.0.0.1" });
        // Gives the server time to bind before any request is sent.
        Thread.sleep(300);
        return port;
    }

    @Test
    public void missingFileWithAnAccentedName() throws Exception {
        File root = Files.createTempDirectory("tftproot").toFile();
        File back = File.createTempFile("tftp", ".back");
        TftpServer server = new TftpServer();
        try {
            int port = serve(server, root);
            // The name contains é and ô, so a non-ASCII file name must also produce file-not-found
            // rather than some other failure.
            assertEquals(TFTPClient.RESULT_STANDARD_ERROR_FILE_NOT_FOUND,
                    new TFTPClient().getFile("127.0.0.1", 1, "d\u00e9p\u00f4t.cfg", back.getPath(), port));
        } finally {
            server.stop();
            root.delete();
            back.delete();
        }
    }

    @Test
    public void getThroughTheProxyStartedAgain() throws Exception {
        File root = Files.createTempDirectory("tftproot").toFile();
        File stored = new File(root, "olt1.cfg");
        File back = File.createTempFile("tftp", ".back");
        TftpServer server = new TftpServer();
        try {
            int port = serve(server, root);
            int proxyPort = freePort();
            // Starting, stopping and starting again on the same port checks that the proxy can
            // bind again after it has been stopped.
            TFTPProxy.startTFTPProxy(proxyPort);
            TFTPProxy.stopTFTPProxy();
            TFTPProxy.startTFTPProxy(proxyPort);
            Files.write(stored.toPath(), "hostname olt1\n".getBytes());
            // the server answers from a port of its own, not the one the request went to
            assertEquals(TFTPClient.RESULT_PROCESS_SUCCEED, new TFTPClient().getFileByProxy("127.0.0.1", proxyPort,
                    "127.0.0.1", port, "olt1.cfg", back.getPath(), 1));
            assertArrayEquals(Files.readAllBytes(stored.toPath()), Files.readAllBytes(back.toPath()));
        } finally {
            // The proxy is stopped before the server it forwards to.
            TFTPProxy.stopTFTPProxy();
            server.stop();
            stored.delete();
            root.delete();
            back.delete();
        }
    }
}
