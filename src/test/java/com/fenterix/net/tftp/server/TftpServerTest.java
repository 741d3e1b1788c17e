package com.fenterix.net.tftp.server;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.net.DatagramSocket;
import java.net.InetAddress;
import java.nio.file.Files;
import java.util.Random;

import org.apache.commons.net.tftp.TFTP;
import org.apache.commons.net.tftp.TFTPClient;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;

/**
 * The TFTP server program, started as its main does, serving a TFTP client on 127.0.0.1.
 */
public class TftpServerTest {
    private TftpServer server;
    private File root;
    private int port;

    @Before
    public void setUp() throws Exception {
        root = Files.createTempDirectory("tftproot").toFile();
        DatagramSocket probe = new DatagramSocket(0, InetAddress.getByName("127.0.0.1"));
        port = probe.getLocalPort();
        probe.close();
        server = new TftpServer();
        server.call(new String[] { "TFTP_ROOT_DIRECTORY", root.getPath(), "PORT", String.valueOf(port),
                "BIND_IP", "127.0.0.1" });
        long end = System.currentTimeMillis() + 5000;
        while (!server.isRunning && System.currentTimeMillis() < end)
            Thread.sleep(20);
        assertTrue("server did not start", server.isRunning);
    }

    @After
    public void tearDown() {
        server.stop();
        for (File f : root.listFiles())
            f.delete();
        root.delete();
    }

    @Test
    public void putThenGetGivesTheSameBytes() throws Exception {
        // several full blocks and a short last one
        byte[] content = new byte[512 * 3 + 100];
        new Random(7).nextBytes(content);
        TFTPClient client = new TFTPClient();
        client.setDefaultTimeout(3000);
        client.open();
        try {
            client.sendFile("image.bin", TFTP.BINARY_MODE, new ByteArrayInputStream(content), "127.0.0.1", port);
            // the server writes the file on its own thread, after acknowledging the last block
            File stored = new File(root, "image.bin");
            long end = System.currentTimeMillis() + 5000;
            while (stored.length() < content.length && System.currentTimeMillis() < end)
                Thread.sleep(20);
            assertArrayEquals(content, Files.readAllBytes(stored.toPath()));
            ByteArrayOutputStream received = new ByteArrayOutputStream();
            client.receiveFile("image.bin", TFTP.BINARY_MODE, received, "127.0.0.1", port);
            assertArrayEquals(content, received.toByteArray());
        } finally {
            client.close();
        }
    }

    @Test
    public void missingFileAnswersAnError() throws Exception {
        TFTPClient client = new TFTPClient();
        client.setDefaultTimeout(3000);
        client.open();
        try {
            client.receiveFile("no-such-file", TFTP.BINARY_MODE, new ByteArrayOutputStream(), "127.0.0.1", port);
            fail("a missing file must be refused");
        } catch (IOException expected) {
            assertTrue(expected.getMessage(), expected.getMessage().contains("Error code 1"));
        } finally {
            client.close();
        }
    }
}
