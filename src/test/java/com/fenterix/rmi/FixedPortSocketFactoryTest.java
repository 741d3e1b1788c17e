package com.fenterix.rmi;

import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import java.io.IOException;
import java.net.InetAddress;
import java.net.ServerSocket;
import java.net.Socket;
import java.util.Properties;

import org.junit.Test;

/**
 * A client socket to an RMI object's port comes from the configured local port range, and a
 * target that cannot be reached fails the call instead of retrying.
 */
public class FixedPortSocketFactoryTest {

    /**
     * Binds port 0 on loopback, reads the chosen number and closes the socket, so the port is free
     * but unbound when returned.
     */
    private static int freePort() throws IOException {
        try (ServerSocket s = new ServerSocket(0, 50, InetAddress.getByName("127.0.0.1"))) {
            return s.getLocalPort();
        }
    }

    @Test(timeout = 60000)
    public void connectsFromTheRangeAndFailsOnAClosedPort() throws Exception {
        String hostname = System.getProperty("java.rmi.server.hostname");
        System.setProperty("java.rmi.server.hostname", "127.0.0.1");
        try (ServerSocket server = new ServerSocket(0, 50, InetAddress.getByName("127.0.0.1"))) {
            // The range begins at a port free at this moment, so its first ports are likely
            // unused.
            int start = freePort();
            Properties properties = new Properties();
            properties.setProperty("ServerRMIFixedPort", "1098");
            properties.setProperty("MaxServerLocalPortSlot", "2");
            properties.setProperty("ServerLocalPortStartNO", String.valueOf(start));
            FixedPortSocketFactory factory = new FixedPortSocketFactory(properties);

            try (Socket s = factory.createSocket("127.0.0.1", server.getLocalPort())) {
                assertTrue(s.isConnected());
                assertTrue(s.getLocalPort() >= start && s.getLocalPort() <= start + 2);
            }

            // the remote object's port, with nothing listening on it any more
            int closed = freePort();
            // The socket freePort opened is already closed, so the connect is refused; a factory
            // that kept retrying would run into the test timeout instead.
            try {
                factory.createSocket("127.0.0.1", closed).close();
                fail("connected to a closed port");
            } catch (IOException expected) {
            }
        } finally {
            // Clears the property when it was unset before, since System.setProperty rejects a
            // null value.
            if (hostname == null) {
                System.clearProperty("java.rmi.server.hostname");
            } else {
                System.setProperty("java.rmi.server.hostname", hostname);
            }
        }
    }
}
