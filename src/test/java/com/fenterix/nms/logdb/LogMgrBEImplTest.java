/*
 * Runs the server's log managers over the database, each through the RMI stub of one LogMgrBEImpl
 * that start creates once for the class. Tests write user operation, login, system and database
 * access logs through the matching sub-API. Each then counts them back with getLogNum, narrowing
 * by a user name, event id or operator that is new to the run. One test has four threads writing
 * at once and expects every record kept. Another checks a count narrowed by result alone.
 */
package com.fenterix.nms.logdb;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import com.fenterix.nms.lite.persistence.base.DBAccessException;
import com.fenterix.nms.lite.persistence.base.DBParams;
import com.fenterix.nms.logdb.impl.DBAccessLogMgrBEImpl;
import com.fenterix.nms.logdb.impl.LogMgrBEImpl;

import java.io.File;
import java.rmi.server.RemoteObject;
import java.util.Date;
import java.util.concurrent.Callable;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.Future;

import org.junit.BeforeClass;
import org.junit.Test;

/**
 * Job "log management": the server's log managers, set up from conf/ngnms/log/, write user
 * operation, login and system logs to the database, where the log window's queries find them.
 * Needs the MariaDB database of db/setup.sh.
 */
public class LogMgrBEImplTest {
    /**
     * Stub shared by every test, so each call goes through RMI as a client's would.
     */
    private static LogMgr logMgr;

    @BeforeClass
    public static void start() throws Exception {
        // as the README's java command lines: dynamic proxies, not the tree's pre-built stubs
        System.setProperty("java.rmi.server.ignoreStubClasses", "true");
        try {
            DBParams.init(new File("conf/databaseinfo.xml"));
        } catch (DBAccessException alreadyInitialized) {
            // another test of this run did it
        }
        // the reference the export hands out, through which the client (the log window, the user
        // dialog's operation log) reaches each manager
        logMgr = (LogMgr) RemoteObject.toStub(new LogMgrBEImpl());
    }

    @Test
    public void userOperationLogIsWrittenAndFoundByItsUser() throws Exception {
        // A user name made from the clock, so the count takes in only this test's record.
        String user = "lmtest" + System.currentTimeMillis();
        UserOPLog log = new UserOPLog(3, "127.0.0.1", "localhost", user, "USERS", "Add User", "-");
        log.setLogStatus((short) 1);
        UserOPLog written = logMgr.getUserOPLogMgrAPI().log(log);
        assertNotNull(written);
        assertTrue(written.getID() > 0);
        // The query is narrowed by the fresh user name, so exactly one record is expected.
        assertEquals(1, logMgr.getUserOPLogMgrAPI().getLogNum(-1, null, null, null, null, user, null, null));
    }

    @Test
    public void loginLogIsWrittenAndFoundByItsUser() throws Exception {
        String user = "lmtest" + System.currentTimeMillis();
        // A session that began a minute ago and ended now.
        LoginLog log = new LoginLog(user, new Date(System.currentTimeMillis() - 60000L), new Date(), 1);
        log.setIPAddress("127.0.0.1");
        logMgr.getLoginLogMgrAPI().log(log);
        LoginLogConditions cond = new LoginLogConditions(null, null, -1, user, null);
        assertEquals(1, logMgr.getLoginLogMgrAPI().getLogNum(cond));
        assertEquals(user, ((LoginLog) logMgr.getLoginLogMgrAPI().getLog(cond, 1, 10).get(0)).getUserName());
    }

    @Test
    public void systemLogIsWrittenWithItsResult() throws Exception {
        // Counted before writing, so older records with the same id 77 cancel out and the
        // difference is exactly one.
        int before = logMgr.getSysLogMgrAPI().getLogNum(-1, null, null, 77);
        SysLog log = new SysLog(2, 77, "lmtest system event");
        log.setLogStatus((short) 1);
        assertNotNull(logMgr.getSysLogMgrAPI().log(log));
        assertEquals(before + 1, logMgr.getSysLogMgrAPI().getLogNum(-1, null, null, 77));
    }

    @Test
    public void userOperationLogsWrittenAtOnceBySeveralClientsAreAllKept() throws Exception {
        String user = "lmtest" + System.currentTimeMillis();
        // 4 clients each writing 10 records should leave 40 under the one user name.
        int clients = 4;
        int each = 10;
        // Each thread waits on the latch, so all of them start writing at the same moment and
        // their writes overlap.
        CountDownLatch go = new CountDownLatch(1);
        ExecutorService pool = Executors.newFixedThreadPool(clients);
        try {
            Future[] done = new Future[clients];
            for (int c = 0; c < clients; c++) {
                done[c] = pool.submit((Callable<Object>) () -> {
                    go.await();
                    for (int i = 0; i < each; i++) {
                        UserOPLog log = new UserOPLog(3, "127.0.0.1", "localhost", user, "USERS", "Add User", "-");
                        log.setLogStatus((short) 1);
                        assertNotNull(logMgr.getUserOPLogMgrAPI().log(log));
                    }
                    return null;
                });
            }
            go.countDown();
            for (int c = 0; c < clients; c++) {
                // get rethrows a failed assertion from a worker thread as ExecutionException, so
                // that failure fails the test.
                done[c].get();
            }
        } finally {
            pool.shutdown();
        }
        assertEquals(clients * each, logMgr.getUserOPLogMgrAPI().getLogNum(-1, null, null, null, null, user, null, null));
    }

    @Test
    public void systemLogsCountedByResultAloneAreThoseOfThatResult() throws Exception {
        SysLog done = new SysLog(2, 78, "lmtest done");
        done.setLogStatus((short) 1);
        assertNotNull(logMgr.getSysLogMgrAPI().log(done));
        SysLog failed = new SysLog(2, 78, "lmtest failed");
        failed.setLogStatus((short) -1);
        assertNotNull(logMgr.getSysLogMgrAPI().log(failed));
        // The assertion holds only if the count with status -111 takes in the done record as well
        // as the failed one, while the count with -1 leaves the done one out.
        int all = logMgr.getSysLogMgrAPI().getLogNum(null, -1, null, null, -1, (short) -111);
        int failures = logMgr.getSysLogMgrAPI().getLogNum(null, -1, null, null, -1, (short) -1);
        assertTrue(failures + " failed of " + all, failures >= 1 && failures < all);
    }

    @Test
    public void aDBAccessLogManagerMadeWithoutItsLogManagerUsesTheServersOne() throws Exception {
        DBAccessLogMgrBEImpl dbAccessLogMgr = new DBAccessLogMgrBEImpl();
        // The operator is the clock modulo one billion, which fits an int and differs from run to
        // run, so the count below finds only this record.
        int operator = (int) (System.currentTimeMillis() % 1000000000L);
        assertNotNull(dbAccessLogMgr.log(new DBAccessLog(3, operator, 5, "SELECT 1")));
        assertEquals(1, dbAccessLogMgr.getLogNum(-1, null, null, operator, -1));
        // the backup policy and file writer come from the same log manager
        dbAccessLogMgr.backup();
    }
}
