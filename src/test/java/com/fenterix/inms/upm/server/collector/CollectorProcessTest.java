package com.fenterix.inms.upm.server.collector;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.fenterix.inms.upm.server.collector.dataCollection.SimuBasedDataCollector;

import java.io.IOException;
import java.net.ServerSocket;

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
            new ServerSocket(11335).close();
        } catch (IOException inUse) {
            Assume.assumeNoException("a collector holds the manage port", inUse);
        }
        int resultType = SimuBasedDataCollector.resultType;
        new CollectorProcess();
        try {
            // -state with no collector fails (NullPointerException) in processRequest
            assertTrue(CollectorProcess.sendMsg("127.0.0.1", "11335", "-state"));
            // a number sets the simulated collector's result type
            long deadline = System.currentTimeMillis() + 30000;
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
}
