package com.fenterix.nms.taskapi;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.fenterix.nms.lite.persistence.base.DBAccessException;
import com.fenterix.nms.lite.persistence.base.DBParams;

import java.io.File;
import java.util.Calendar;

import org.junit.BeforeClass;
import org.junit.Test;

/**
 * The timing rules the scheduler rests on: the next run a task's handler sets when it runs
 * (UTaskHandler.start), and which tasks the scheduler's loop starts, resumes and accepts
 * (UTaskAPIImpl.run, resumeTask, addTask). Needs the MariaDB database of db/setup.sh.
 */
public class UTaskScheduleRulesTest {

    @BeforeClass
    public static void database() {
        // a run ends by storing its task (UTaskPersistenceHelper)
        try {
            DBParams.init(new File("conf/databaseinfo.xml"));
        } catch (DBAccessException alreadyInitialized) {
            // another test of this run did it
        }
        UTaskAPIImpl.setStandAlone(true);
    }

    /** Starts the task's handler as a scheduler worker does. */
    private static void run(UTask task) {
        // An empty body: only the bookkeeping start() does around run() is under test.
        UTaskHandler handler = new UTaskHandler() {
            protected void run() {
            }
        };
        // A fresh name each time, since the run stores the task and names must not clash.
        task.setName("UTaskScheduleRulesTest_" + System.nanoTime());
        handler.setOwnerTask(task);
        handler.start();
    }

    @Test
    public void aRunSetsTheNextRunOnePeriodOrOneDayOnWithoutCatchingUp() {
        UTask task = new UTask(60000L, 0L);
        task.setCreatedTime(System.currentTimeMillis() - 150000L);
        task.setTaskTimeStatus();
        // created 2.5 periods ago: due at the last grid point, not three times in a row
        assertTrue(UTaskUtils.isTimeToExecuteTask(task));
        run(task);
        // A periodic task is left at status 3 after its run.
        assertEquals(3, task.getStatus());
        // the next run is one period after the last due one
        long next = task.getExpectedLastExecutedTime() + 60000L;
        assertTrue(next > System.currentTimeMillis());
        assertTrue(next <= System.currentTimeMillis() + 60000L);
        assertFalse(UTaskUtils.isTimeToExecuteTask(task));

        // a daily task run at its time next runs the next day
        Calendar now = Calendar.getInstance();
        UFixedTime daily = new UFixedTime(UFixedTime.BY_DAY);
        // Due this very minute (second 0), so the task is due at once.
        daily.setDetail(now.get(Calendar.HOUR_OF_DAY), now.get(Calendar.MINUTE), 0);
        UTask fixed = new UTask(daily, 0L);
        fixed.setTaskTimeStatus();
        assertTrue(UTaskUtils.isTimeToExecuteTask(fixed));
        run(fixed);
        // The run's own minute has partly passed, so the next run is a little under 24 h away; 23
        // h is the bound checked.
        assertTrue(fixed.getExpectedLastExecutedTime() - System.currentTimeMillis() > 23 * 3600000L);
    }

    @Test
    public void runningFinishedCancelledAndSpentTasksAreNotStarted() {
        UTask task = new UTask(0L);
        task.setTaskTimeStatus();
        assertTrue(UTaskUtils.isTimeToExecuteTask(task));
        // None of these statuses may be started, even though the time is due.
        int[] blocked = {2, 4, 9};
        for (int i = 0; i < blocked.length; i++) {
            task.setStatus(blocked[i]);
            assertFalse("status " + blocked[i], UTaskUtils.isTimeToExecuteTask(task));
        }
        task.setStatus(0);
        // With the run-once flag set the task is refused even at status 0.
        task.setRunonce(true);
        assertFalse(UTaskUtils.isTimeToExecuteTask(task));
        // after its run a run-once task has no next time
        task.setRunonce(false);
        task.setNextExecutedTime(UTaskUtils.computeNextExecutedTime(task));
        assertFalse(UTaskUtils.isTimeToExecuteTask(task));
    }

    @Test
    public void resumedTaskWaitsForItsNextPeriodInsteadOfCatchingUp() {
        UTask task = new UTask(60000L, 0L);
        task.setCreatedTime(System.currentTimeMillis() - 600000L);
        task.setTaskTimeStatus();
        // Ten periods back, as if cancelled ten minutes ago.
        task.setNewExpectedTime(System.currentTimeMillis() - 600000L);
        UTaskUtils.adjustLastExpectedTimeFor_CancelResume(task);
        long last = task.getExpectedLastExecutedTime();
        assertTrue(last <= System.currentTimeMillis());
        // The last expected time lands on the final grid point, within one period before now, so
        // no missed runs are made up.
        assertTrue(last > System.currentTimeMillis() - 60000L);
    }

    @Test
    public void onlyCompleteSchedulesAreValidAndStoredNamesReadBack() {
        // A zero period or a null fixed time is incomplete; a 1000 ms period is enough.
        assertFalse(UTaskUtils.isValidTask(new UTask(0L, 0L)));
        assertFalse(UTaskUtils.isValidTask(new UTask((UFixedTime) null, 0L)));
        assertTrue(UTaskUtils.isValidTask(new UTask(1000L, 0L)));
        UFixedTime weekly = new UFixedTime(UFixedTime.BY_WEEK);
        // Day 2 at 08:30; the getters below read these back in this order.
        weekly.setDetail(2, 8, 30, 0);
        String stored = UTaskUtils.fixedtimeObject2String(weekly);
        UFixedTime read = UFixedTime.getFixedTimeInstance(stored);
        assertEquals(UFixedTime.BY_WEEK, read.getType());
        assertEquals(2, read.getWhichDay());
        assertEquals(8, read.getWhichHour());
        assertEquals(30, read.getWhichMinute());
        // Every status, -1 and 11 among them, survives the trip to text and back.
        for (int status : new int[] {0, 2, 3, 4, 9, 11, -1}) {
            assertEquals(status, UTaskUtils.getTaskStatusInt(UTaskUtils.getTaskStatusString(status)));
        }
    }
}
