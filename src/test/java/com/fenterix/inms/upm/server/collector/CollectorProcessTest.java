/*
 * Starts collector manage-port listeners in this JVM and talks to them over TCP. The first test
 * needs the fixed port free and is skipped otherwise; it sends a request that fails in handling,
 * then keeps sending the fail code until the static result type takes it or 30 seconds pass, and
 * restores that static value in finally. The second writes a temporary properties file with a free
 * ManagePort into the static Collector.props, starts a listener with a null Collector, sends a
 * request, half-closes the socket and expects the server to close its end within 30 seconds.
 */
package com.fenterix.inms.upm.server.collector;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import com.fenterix.inms.upm.common.job.utils.CommonProperties;
import com.fenterix.inms.upm.server.collector.dataCollection.SimuBasedDataCollector;

import java.io.File;
import java.io.FileWriter;
import java.io.IOException;
import java.net.ServerSocket;
import java.net.Socket;
import java.net.SocketTimeoutException;

import org.junit.Assume;
import org.junit.Test;

/**
 * The collector's manage port (CollectorProcess, port 11335 without a collector): a request that
 * fails while it is handled leaves the port taking the next ones.
 */
public class CollectorProcessTest {
    @Test
    public void failedRequestLeavesTheManagePortOpen() throws Exception {
        try {
            // Binding and at once closing the port is a probe only.
            new ServerSocket(11335).close();
        } catch (IOException inUse) {
            // Marks the test as skipped rather than failed when the port cannot be bound.
            Assume.assumeNoException("a collector holds the manage port", inUse);
        }
        // A static value shared by the whole JVM, saved to be put back in finally.
        int resultType = SimuBasedDataCollector.resultType;
        new CollectorProcess();
        try {
            // -state with no collector fails (NullPointerException) in processRequest
            assertTrue(CollectorProcess.sendMsg("127.0.0.1", "11335", "-state"));
            // a number sets the simulated collector's result type
            long deadline = System.currentTimeMillis() + 30000;
            // Resent every 200 ms because the listener may not yet accept, or may not answer, on
            // the first tries.
            while (SimuBasedDataCollector.resultType != SimuBasedDataCollector.RESULT_TYPE_FAIL
                    && System.currentTimeMillis() < deadline) {
                CollectorProcess.sendMsg("127.0.0.1", "11335", String.valueOf(SimuBasedDataCollector.RESULT_TYPE_FAIL));
                Thread.sleep(200);
            }
            assertEquals("the manage port took no request after a failed one", SimuBasedDataCollector.RESULT_TYPE_FAIL,
                SimuBasedDataCollector.resultType);
        } finally {
            SimuBasedDataCollector.resultType = resultType;
        }
    }

    @Test
    public void handledRequestClosesItsConnection() throws Exception {
        int port;
        // Port 0 lets the system pick a free port; the socket is closed at once so that
        // CollectorProcess can bind the same number.
        try (ServerSocket free = new ServerSocket(0)) {
            port = free.getLocalPort();
        }
        File conf = File.createTempFile("CollectorConfig", ".properties");
        conf.deleteOnExit();
        try (FileWriter out = new FileWriter(conf)) {
            out.write("ManagePort=" + port + "\n");
        }
        // Collector.props is static, so this ManagePort setting stays for the rest of the JVM.
        Collector.props = new CommonProperties(conf.getPath());
        Collector.props.load();
        // The cast to Collector selects the one-argument constructor for the null argument.
        new CollectorProcess((Collector) null);
        try (Socket client = new Socket("127.0.0.1", port)) {
            client.getOutputStream().write("Hello".getBytes());
            // Half-closing sends end of stream, so the server sees the whole request while the
            // client can still read.
            client.shutdownOutput();
            client.setSoTimeout(30000);
            // -1 means the server closed its end; a read still blocked after 30 seconds throws
            // SocketTimeoutException instead.
            assertEquals(-1, client.getInputStream().read());
        } catch (SocketTimeoutException e) {
            fail("the manage port kept the connection of a handled request open");
        }
    }
}
