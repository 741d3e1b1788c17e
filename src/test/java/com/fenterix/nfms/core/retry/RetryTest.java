/*
 * Saves a retry rule through MaintenanceServiceImpl into the database, then runs
 * RetryProxy.executeRetry with executors that record the timeout each try receives. The stored
 * rule outlives a test, so each test saves its own before it runs. The last test writes TFTP
 * options the same way and reads them back.
 */
package com.fenterix.nfms.core.retry;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.fenterix.nfms.core.ftpconfig.TFTPConfigContext;
import com.fenterix.nfms.server.impl.MaintenanceServiceImpl;
import com.fenterix.nms.lite.logger.USystemOutMgr;
import com.fenterix.nms.lite.persistence.base.DBAccessException;
import com.fenterix.nms.lite.persistence.base.DBParams;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import org.junit.BeforeClass;
import org.junit.Test;

/**
 * The retry rule of NE operations and the TFTP options, as the system configuration stores them
 * (needs the MariaDB of db/setup.sh).
 */
public class RetryTest {
    @BeforeClass
    public static void init() {
        // Logging starts before the database parameters load; a DBAccessException from
        // DBParams.init is swallowed and the tests go on.
        USystemOutMgr.init(System.getProperty("user.dir"));
        try {
            DBParams.init(new File("conf/databaseinfo.xml"));
        } catch (DBAccessException alreadyInitialized) {
        }
    }

    /**
     * A zero interval keeps the tests from waiting between tries; RetryProxy takes its rule from
     * what is stored here.
     */
    private static void saveRetries(int times) throws Exception {
        RetryContext context = new RetryContext();
        context.setRetryTimes(times);
        context.setRetryInterval(0);
        MaintenanceServiceImpl.getInstance().saveRetryContext(context);
    }

    @Test
    public void aFailedTryIsRepeatedWithALongerTimeoutUntilItSucceeds() throws Exception {
        // With two retries, the executor fails twice and succeeds on its third call; the timeouts
        // 3000, 6000 and 9000 show that the n-th try gets n times 3000.
        saveRetries(2);
        final List<Integer> timeouts = new ArrayList<Integer>();
        boolean ok = RetryProxy.executeRetry(new IRetryExecutor() {
            public boolean execute(int queryTimeOut) {
                timeouts.add(queryTimeOut);
                return timeouts.size() == 3;
            }
        });
        assertTrue(ok);
        assertEquals("[3000, 6000, 9000]", timeouts.toString());
    }

    @Test
    public void afterTheLastRetryItGivesUp() throws Exception {
        // One retry means two calls in all, then false, as the executor never succeeds.
        saveRetries(1);
        final List<Integer> timeouts = new ArrayList<Integer>();
        boolean ok = RetryProxy.executeRetry(new IRetryExecutor() {
            public boolean execute(int queryTimeOut) {
                timeouts.add(queryTimeOut);
                return false;
            }
        });
        assertFalse(ok);
        // the first try and one retry
        assertEquals(2, timeouts.size());
    }

    @Test
    public void tftpOptionsAreStoredAsSelected() throws Exception {
        // Flags are set as the strings "true" and "false" and read back as booleans: block size
        // and transfer size on, timeout off, with block size 1024 stored.
        TFTPConfigContext context = new TFTPConfigContext();
        context.setBlocksize(1024);
        context.setTimeout(3);
        context.setIsBlocksizeSelected("true");
        context.setIsTimeoutSelected("false");
        context.setIsTransferSizeSelected("true");
        MaintenanceServiceImpl.getInstance().saveTFTPConfigContext(context);

        TFTPConfigContext stored = MaintenanceServiceImpl.getInstance().getTFTPConfigContext();
        assertTrue(stored.isBlocksizeSelected());
        assertEquals(1024, stored.getBlocksize());
        assertFalse(stored.isTimeoutSelected());
        assertTrue(stored.isTransferSizeSelected());
    }
}
