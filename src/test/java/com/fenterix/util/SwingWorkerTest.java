package com.fenterix.util;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

import javax.swing.SwingUtilities;

import org.junit.Test;

/**
 * A worker as the clients use it: the work runs off the event thread, get() waits for its value,
 * and finished() then runs on the event thread with the user object handed in before start.
 */
public class SwingWorkerTest {
    @Test
    public void constructThenFinishedOnTheEventThread() throws Exception {
        final CountDownLatch finished = new CountDownLatch(1);
        final boolean[] constructOnEdt = new boolean[1];
        final boolean[] finishedOnEdt = new boolean[1];
        final Object[] valueSeenInFinished = new Object[1];
        final Object dialog = new Object();
        SwingWorker worker = new SwingWorker() {
            public Object construct() {
                constructOnEdt[0] = SwingUtilities.isEventDispatchThread();
                try {
                    Thread.sleep(100);
                } catch (InterruptedException e) {
                }
                return "done";
            }

            public void finished() {
                finishedOnEdt[0] = SwingUtilities.isEventDispatchThread();
                valueSeenInFinished[0] = getValue();
                assertSame(dialog, getUserObject());
                finished.countDown();
            }
        };
        worker.setUserObject(dialog);
        worker.start();
        assertEquals("done", worker.get());
        assertTrue(finished.await(5, TimeUnit.SECONDS));
        assertFalse(constructOnEdt[0]);
        assertTrue(finishedOnEdt[0]);
        assertEquals("done", valueSeenInFinished[0]);
    }

    @Test
    public void startAndJoinReturnsAfterConstruct() {
        SwingWorker worker = new SwingWorker() {
            public Object construct() {
                try {
                    Thread.sleep(50);
                } catch (InterruptedException e) {
                }
                return Integer.valueOf(42);
            }
        };
        worker.startAndJoin();
        assertEquals(Integer.valueOf(42), worker.getValue());
    }
}
