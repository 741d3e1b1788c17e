/*
 * Checks that the status bar's periodic refresh reads the profile assign task queues and that the
 * task window's table follows them, with every table change made on the Swing event thread. Tasks
 * is put in ProfileUtils.profileAssignTaskManager and counts each read of its queues. waitForCalls
 * blocks the test until a given number of reads has happened, then drains the event queue. The
 * test builds the bar on the event thread, waits for two reads, opens the task window and finds
 * its JTable. It then attaches a listener that tracks the row count from model events and, after
 * two more reads, checks the table against the two queued tasks.
 */
package com.fenterix.em.onuprofilemgmt.client.gui.status;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.fenterix.em.onuprofilemgmt.common.ProfileUtils;
import com.fenterix.em.onuprofilemgmt.common.intf.ICommonPortModel;
import com.fenterix.em.onuprofilemgmt.common.intf.IProfileAssignTaskManager;
import com.fenterix.em.onuprofilemgmt.common.model.OnuProfileAssignInfoModel;
import com.fenterix.em.onuprofilemgmt.common.model.ProfileAssignTaskModel;
import com.fenterix.em.onuprofilemgmt.server.ndop.ProfileAssignTaskManager.ProfileTaskQueue;

import java.awt.Component;
import java.awt.Container;
import java.awt.Window;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.atomic.AtomicInteger;

import javax.swing.JTable;
import javax.swing.SwingUtilities;
import javax.swing.event.TableModelEvent;
import javax.swing.event.TableModelListener;

import org.junit.Test;

/**
 * Job "watch the profile assign tasks" of the ONU profile window's status bar: each second the
 * server's task queues are read and the task window's table lists them. The server's task manager
 * is a stand-in in this process with two tasks queued. Needs a display (xvfb-run).
 */
public class StatusBarPanelTest {

    /** A copy of the queues for each call, as the server's stub returns them. */
    static class Tasks implements IProfileAssignTaskManager {
        /**
         * Counts every getProfileTaskQueueMap call; an AtomicInteger, so the polling in
         * waitForCalls sees increments made on whatever thread runs the refresh.
         */
        final AtomicInteger fCalls = new AtomicInteger();

        public Map<String, ProfileTaskQueue> getProfileTaskQueueMap() {
            fCalls.incrementAndGet();
            ProfileTaskQueue queue = new ProfileTaskQueue(task("00:0a:5a:00:00:01"));
            queue.offer(task("00:0a:5a:00:00:02"));
            Map<String, ProfileTaskQueue> queues = new HashMap<String, ProfileTaskQueue>();
            queues.put("10.0.0.1", queue);
            return queues;
        }

        /**
         * Only the MAC is set on the ONU; the other constructor arguments are fixed values that no
         * assertion reads.
         */
        private static ProfileAssignTaskModel task(String aMac) {
            OnuProfileAssignInfoModel onu = new OnuProfileAssignInfoModel();
            onu.setOnumac(aMac);
            return new ProfileAssignTaskModel(1, "root", 1, new ArrayList<Integer>(), onu);
        }

        /**
         * Submissions are ignored and fetchProfileInfo returns null; only the queue read is
         * exercised.
         */
        public void submitProfileAssignTask(List<ProfileAssignTaskModel> tasks) {
        }

        public Map<String, String> fetchProfileInfo(ICommonPortModel portModel, String profileType) {
            return null;
        }
    }

    @Test
    public void theTaskTableFollowsEachRefreshOnTheEventThread() throws Exception {
        Tasks tasks = new Tasks();
        // Set before the StatusBarPanel exists, so every read the panel makes reaches Tasks and is
        // counted.
        ProfileUtils.profileAssignTaskManager = tasks;
        // One-element arrays let the anonymous Runnables hand values back to the test thread.
        final StatusBarPanel[] bar = new StatusBarPanel[1];
        SwingUtilities.invokeAndWait(new Runnable() {
            public void run() {
                // Built inside invokeAndWait so the Swing component is created on the event
                // thread.
                bar[0] = new StatusBarPanel();
            }
        });
        final JTable[] table = new JTable[1];
        final int[] rows = new int[1];
        final boolean[] offEventThread = new boolean[1];
        try {
            // Two reads rather than one: the refreshes before the last counted read have run, so
            // the first refresh's rows are in place before the window is opened.
            waitForCalls(tasks, 2);
            // the task window, opened once the first tasks are in
            SwingUtilities.invokeAndWait(new Runnable() {
                public void run() {
                    ((TableStatusIndicator) bar[0].getComponent(0)).doClick();
                    // Keeps the JTable of the last showing window that holds one; find returns a
                    // window's first JTable in depth-first order.
                    for (Window w : Window.getWindows()) {
                        if (w.isShowing() && find(w) != null) {
                            table[0] = (JTable) find(w);
                        }
                    }
                    // the rows the table is told of, as it counts them
                    rows[0] = table[0].getRowCount();
                    // INSERT of rows 2..3 adds 2 and DELETE of the same range subtracts 2; any
                    // other event resets rows[0] to the model's count. If the model fires events
                    // that disagree with its real size, rows[0] drifts from getRowCount and the
                    // second count assertion fails.
                    table[0].getModel().addTableModelListener(new TableModelListener() {
                        public void tableChanged(TableModelEvent e) {
                            // Sticky: once any event arrives off the event thread the flag stays
                            // true.
                            offEventThread[0] |= !SwingUtilities.isEventDispatchThread();
                            if (e.getType() == TableModelEvent.INSERT) {
                                rows[0] += e.getLastRow() - e.getFirstRow() + 1;
                            } else if (e.getType() == TableModelEvent.DELETE) {
                                rows[0] -= e.getLastRow() - e.getFirstRow() + 1;
                            } else {
                                rows[0] = table[0].getModel().getRowCount();
                            }
                        }
                    });
                }
            });
            // Two more reads after the listener is attached, so at least one full refresh is seen
            // by it.
            waitForCalls(tasks, 4);
            final Object[] shown = new Object[2];
            SwingUtilities.invokeAndWait(new Runnable() {
                public void run() {
                    shown[0] = table[0].getRowCount();
                    // Row 1 is the second task; the guard keeps an empty table from throwing here.
                    shown[1] = table[0].getRowCount() > 0 ? table[0].getValueAt(1, 0) : null;
                }
            });
            assertFalse("the table was changed off the event thread", offEventThread[0]);
            assertEquals(2, shown[0]);
            assertEquals(2, rows[0]);
            assertEquals("00:0a:5a:00:00:02", shown[1]);
        } finally {
            SwingUtilities.invokeAndWait(new Runnable() {
                public void run() {
                    // In finally, so the bar is destroyed whether or not an assertion failed.
                    bar[0].destroy();
                }
            });
        }
    }

    /** Waits until the queues were read this often: the refreshes before the last have run. */
    private static void waitForCalls(Tasks someTasks, int aCount) throws Exception {
        // Polls every 50 ms for up to 60 seconds; at the deadline it falls through to the
        // assertion instead of waiting forever.
        long deadline = System.currentTimeMillis() + 60000;
        while (someTasks.fCalls.get() < aCount && System.currentTimeMillis() < deadline) {
            Thread.sleep(50);
        }
        assertTrue("the queues were not read again", someTasks.fCalls.get() >= aCount);
        // The empty invokeAndWait returns only after every event queued before it has run, so UI
        // updates posted by the counted refreshes are applied when this method returns.
        SwingUtilities.invokeAndWait(new Runnable() {
            public void run() {
            }
        });
    }

    /**
     * Depth-first search that returns the first JTable in the component tree, or null when there
     * is none.
     */
    private static Component find(Component aComponent) {
        if (aComponent instanceof JTable) {
            return aComponent;
        }
        if (aComponent instanceof Container) {
            for (Component c : ((Container) aComponent).getComponents()) {
                Component found = find(c);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }
}
