/*
 * Starts a Tl1SocketMain listener on a loopback port that was free a moment before, and pulls its
 * static sessions map out by reflection. The test thread then holds that map's monitor, as the
 * heartbeat's walk does, to see who waits. The first test connects a client under the lock and
 * expects the listener thread to block instead of adding the session; after the lock is released,
 * the session must appear. The second expects getSessions and getSubscribedSessions, each on its
 * own thread, to block on the same monitor and finish once it is free.
 */
package com.fenterix.nms.nbi.tl1.protocol;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.lang.reflect.Field;
import java.net.InetSocketAddress;
import java.net.ServerSocket;
import java.net.Socket;
import java.util.HashMap;
import java.util.concurrent.atomic.AtomicReference;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;

/**
 * The TL1 listener's session map is walked by its heartbeat thread under the map's lock: a
 * client that connects, and the copies of the map, wait while it is walked. The listener takes a
 * free port on 127.0.0.1.
 */
public class Tl1SocketMainTest
{
    /**
     * Upper bound for every polling loop; at 10 ms a poll this is about 3000 checks.
     */
    private static final long DEADLINE_MS = 30000;

    private int port;
    private Tl1SocketMain main;
    private HashMap<?, ?> sessions;
    private Socket client;

    @Before
    public void setUp() throws Exception
    {
        // Port 0 makes the OS choose a free port; closing the socket at once leaves that number
        // for the listener.
        ServerSocket free = new ServerSocket(0);
        port = free.getLocalPort();
        free.close();
        main = new Tl1SocketMain();
        main.setServer("127.0.0.1");
        main.setPort(port);
        assertTrue(main.init());
        main.start();
        // The field is static, hence get(null); the object read is the monitor the listener and
        // the copy methods are expected to synchronize on.
        Field f = Tl1SocketMain.class.getDeclaredField("sessions");
        f.setAccessible(true);
        sessions = (HashMap<?, ?>) f.get(null);
        client = new Socket();
    }

    @After
    public void tearDown() throws Exception
    {
        client.close();
        main.close();
    }

    /** Polls until the thread waits for a lock; false at the deadline. */
    private static boolean waitsForLock(Thread t) throws InterruptedException
    {
        long end = System.currentTimeMillis() + DEADLINE_MS;
        while (System.currentTimeMillis() < end) {
            // BLOCKED means waiting to enter a synchronized block. A thread that has already ended
            // returns false at once rather than polling until the deadline.
            if (t.getState() == Thread.State.BLOCKED) {
                return true;
            }
            if (!t.isAlive()) {
                return false;
            }
            Thread.sleep(10);
        }
        return false;
    }

    @Test
    public void aClientConnectingWaitsWhileTheSessionsAreWalked() throws Exception
    {
        int before;
        // While this block holds the map's monitor, any listener code that synchronizes on the map
        // cannot proceed.
        synchronized (sessions) {
            before = sessions.size();
            client.connect(new InetSocketAddress("127.0.0.1", port));
            // The listener accepts and then either adds the session (changing the map being
            // walked) or waits for the lock.
            long end = System.currentTimeMillis() + DEADLINE_MS;
            // The loop ends when the listener blocks, when the map grows without the lock, or at
            // the deadline; the two asserts below tell these cases apart.
            while (main.getState() != Thread.State.BLOCKED && sessions.size() == before
                && System.currentTimeMillis() < end) {
                Thread.sleep(10);
            }
            assertEquals("a session was added while the map was walked", before, sessions.size());
            assertEquals(Thread.State.BLOCKED, main.getState());
        }
        // The monitor is now free, so the blocked listener can go on and add the new session.
        long end = System.currentTimeMillis() + DEADLINE_MS;
        while (sessions.size() == before && System.currentTimeMillis() < end) {
            Thread.sleep(10);
        }
        // The size is read under the lock so it is not taken while the listener is changing the
        // map.
        synchronized (sessions) {
            assertEquals(before + 1, sessions.size());
        }
    }

    @Test
    public void theCopiesOfTheSessionsWaitWhileTheMapIsChanged() throws Exception
    {
        final AtomicReference<HashMap<String, TL1Session>> all =
            new AtomicReference<HashMap<String, TL1Session>>();
        final AtomicReference<HashMap<String, TL1Session>> subscribed =
            new AtomicReference<HashMap<String, TL1Session>>();
        Thread copyAll = new Thread() {
            public void run() {
                all.set(main.getSessions());
            }
        };
        Thread copySubscribed = new Thread() {
            public void run() {
                subscribed.set(main.getSubscribedSessions());
            }
        };
        // Both threads are started while the map is held, so neither copy can finish until this
        // block exits.
        synchronized (sessions) {
            copyAll.start();
            copySubscribed.start();
            assertTrue("getSessions read the map while it was held", waitsForLock(copyAll));
            assertTrue("getSubscribedSessions read the map while it was held",
                waitsForLock(copySubscribed));
        }
        // Non-null results after the joins show that both calls got the lock once it was released
        // and returned a map.
        copyAll.join(DEADLINE_MS);
        copySubscribed.join(DEADLINE_MS);
        assertTrue(all.get() != null && subscribed.get() != null);
    }
}
