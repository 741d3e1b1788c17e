package com.fenterix.nms.taskapi;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import com.fenterix.nms.lite.persistence.base.DBAccessException;
import com.fenterix.nms.lite.persistence.base.DBParams;

import java.io.File;
import java.util.Vector;
import java.util.concurrent.atomic.AtomicInteger;

import org.junit.BeforeClass;
import org.junit.Test;

/**
 * Job "scheduled tasks": the task API, started stand-alone from conf/ngnms/UTaskAPIConfig.xml,
 * runs a task at its time through its handler class and keeps a trace of the run. Needs the
 * MariaDB database of db/setup.sh (the API stores the tasks it ran in TASK).
 */
public class UTaskAPIImplTest {
    /**
     * The handler is named by class, so its runs are counted in a static field the test can read.
     * It is atomic because the run happens on a scheduler thread while the test polls.
     */
    static final AtomicInteger RUNS = new AtomicInteger();

    /** The work of the task: counts its runs. */
    public static class CountingHandler extends UTaskHandler {
        protected void run() {
            RUNS.incrementAndGet();
        }
    }

    @BeforeClass
    public static void startAPI() {
        try {
            DBParams.init(new File("conf/databaseinfo.xml"));
        } catch (DBAccessException alreadyInitialized) {
            // another test of this run did it
        }
        UTaskAPIImpl.setStandAlone(true);
    }

    @Test
    public void taskRunsAtItsTimeAndItsTraceShows() throws Exception {
        UTaskAPI api = UTaskAPIImpl.getTaskAPI();
        // Due 1500 ms after it is added; the check at 700 ms shows it does not run early.
        UTask task = new UTask(1500L);
        // The name is unique per run, since a name already stored is refused.
        task.setName("UTaskAPIImplTest_" + System.currentTimeMillis());
        task.setModuleName("default");
        task.setHandlerClassName(CountingHandler.class.getName());
        int before = RUNS.get();
        int id = api.addTask(task);
        assertTrue(id > 0);

        Thread.sleep(700);
        assertEquals("not before its time", before, RUNS.get());
        // One 10 s deadline covers both the run and its trace.
        long end = System.currentTimeMillis() + 10000;
        while (RUNS.get() == before && System.currentTimeMillis() < end) {
            Thread.sleep(100);
        }
        assertEquals(before + 1, RUNS.get());

        // the worker records the trace when the run is over
        Vector trace = api.getTraceInfo(id);
        while (trace == null && System.currentTimeMillis() < end) {
            Thread.sleep(100);
            trace = api.getTraceInfo(id);
        }
        UTask ran = api.getTask(id);
        // Result 1 and status 4 are what a completed run of this one-time task leaves.
        assertEquals(1, ran.getLastExcutedResult());
        assertEquals(4, ran.getStatus());
        assertNotNull(trace);
        assertFalse(trace.isEmpty());
    }

    @Test
    public void taskOfUnknownGroupIsCancelledAndDuplicateNameRefused() throws Exception {
        UTaskAPI api = UTaskAPIImpl.getTaskAPI();
        String name = "UTaskAPIImplTest_dup_" + System.currentTimeMillis();
        // Due a minute on, so neither task runs during the test.
        UTask task = new UTask(60000L, 60000L);
        task.setName(name);
        task.setModuleName("default");
        task.setHandlerClassName(CountingHandler.class.getName());
        assertTrue(api.addTask(task) > 0);
        UTask same = new UTask(60000L, 60000L);
        // The duplicate is refused on its name alone, though it has no group or handler.
        same.setName(name);
        assertEquals(UTaskAPIImpl.ERROR_TASK_DUPLICATED_NAME, api.addTask(same));
        api.removeTask(task);

        // Due at once, but its group does not exist; the test waits up to 5 s for status 9.
        UTask orphan = new UTask(0L);
        orphan.setName(name + "_orphan");
        orphan.setModuleName("no_such_group");
        orphan.setHandlerClassName(CountingHandler.class.getName());
        int id = api.addTask(orphan);
        long end = System.currentTimeMillis() + 5000;
        while (api.getTask(id).getStatus() != 9 && System.currentTimeMillis() < end) {
            Thread.sleep(100);
        }
        assertEquals(9, api.getTask(id).getStatus());
    }
}
