/*
 * Starts a server process once for the class, creates two users and binds each to an event pool of
 * its own. It then assigns a role to one user and polls both pools until that user's pool shows an
 * event of type 507. The other pool must never show one. The pools and users are removed in
 * finally, and the server is stopped after the class.
 */
package com.fenterix.common.topo.impl.inms;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.fenterix.common.notification.UNotificationEvent;
import com.fenterix.common.notification.UNotificationServer;
import com.fenterix.common.topo.api.UAPIProxy;
import com.fenterix.nms.lite.LiteServerProcess;
import com.fenterix.nms.securitydb.SMMgr;
import com.fenterix.nms.securitydb.Users;
import com.fenterix.nms.securitydb.UsersMgr;

import java.rmi.registry.LocateRegistry;
import java.rmi.registry.Registry;
import java.util.List;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;

/**
 * The notification server asks the domain checker (set by UTopoStart) which topology clients an
 * event goes to: a change of one user's roles tells that user's client to log in again, and no
 * other user's. The server runs as the README runs it; the two clients are event pools with the
 * client information their logins give. Needs the MariaDB database of db/setup.sh.
 */
public class UNotificationChecker4DomainControlTest
{
    private static LiteServerProcess lite;
    /**
     * Result of start(), asserted inside the test so that a failed start is reported together with
     * the server's output.
     */
    private static boolean inService;

    @BeforeClass
    public static void startServer() throws Exception
    {
        lite = new LiteServerProcess("nschecker");
        inService = lite.start();
    }

    @AfterClass
    public static void stopServer() throws Exception
    {
        lite.stop();
    }

    /**
     * Scans a pool's events for one of type 507, the type this test checks for.
     */
    private static boolean hasRelogin(List events)
    {
        for (Object one : events) {
            if (((UNotificationEvent) one).getEventType() == 507) {
                return true;
            }
        }
        return false;
    }

    @Test
    public void aRoleChangeLogsOutOnlyTheUsersClient() throws Exception
    {
        assertTrue("server output:\n" + lite.output(), inService);
        // Looks up the user manager and the topology proxy in the RMI registry on the server's
        // port.
        Registry registry = LocateRegistry.getRegistry("127.0.0.1", lite.rmiPort);
        UsersMgr users = ((SMMgr) registry.lookup("SMMgr")).getUsersMgrAPI();
        UAPIProxy proxy = (UAPIProxy) registry.lookup("UAPIProxy");
        UNotificationServer ns = proxy.getNotificationServer();
        // The last eight digits of the clock keep the user names distinct between runs.
        String suffix = String.valueOf(System.currentTimeMillis() % 100000000L);
        Users changed = users.createUser("chk" + suffix, "chk", "checker test", "check001", "chk", "", 0, 0);
        Users other = users.createUser("oth" + suffix, "oth", "checker test", "check002", "oth", "", 0, 0);
        int changedClient = ns.registerEventPool();
        int otherClient = ns.registerEventPool();
        try {
            // Ties each pool to one user's ID; these ties are what let an event reach one user's
            // client and not the other's.
            proxy.addClientInfo(changedClient, changed.getUserID(), "127.0.0.1", "127.0.0.1");
            proxy.addClientInfo(otherClient, other.getUserID(), "127.0.0.1", "127.0.0.1");
            users.assignRole(1, changed.getID());
            boolean changedGotIt = false;
            boolean otherGotIt = false;
            // Polls every 300 ms for up to 120 seconds, stopping as soon as the changed user's
            // pool shows the event.
            long end = System.currentTimeMillis() + 120000;
            while (!changedGotIt && System.currentTimeMillis() < end) {
                Thread.sleep(300);
                // Or-assigned, so an event seen for the other client in any poll is kept even if
                // later polls return none.
                otherGotIt |= hasRelogin(ns.getEvents(otherClient));
                changedGotIt = hasRelogin(ns.getEvents(changedClient));
            }
            assertTrue("the changed user's client is told to log in again", changedGotIt);
            // One last read after the loop catches an event for the other client that arrived
            // during the final wait.
            otherGotIt |= hasRelogin(ns.getEvents(otherClient));
            assertFalse("the other user's client is not", otherGotIt);
        } finally {
            ns.deregisterEventPool(changedClient);
            ns.deregisterEventPool(otherClient);
            users.deleteUser(changed.getID());
            users.deleteUser(other.getID());
        }
    }
}
