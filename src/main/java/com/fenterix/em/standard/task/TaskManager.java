package com.fenterix.em.standard.task;

import com.fenterix.em.framework.task.ITaskManager;
import com.fenterix.em.framework.task.Task;

/**
 * Runs the tasks of the application: in the caller's thread, or in a thread of its own for the
 * background form. The task's status follows the run (1 running, 2 done, 4 failed).
 */
public class TaskManager implements ITaskManager {
    private static final byte RUNNING = 1;
    private static final byte DONE = 2;
    private static final byte FAILED = 4;

    public Object executeTask(Task task) throws Exception {
        // Set before execute, so the task reads as running for its whole run.
        task.setStatus(RUNNING);
        try {
            Object result = task.execute();
            task.setStatus(DONE);
            return result;
        } catch (Exception e) {
            // The status is FAILED before the exception goes back to the caller, which shows its
            // own message. Only Exception is caught, so an Error leaves the status RUNNING.
            task.setStatus(FAILED);
            throw e;
        }
    }

    /**
     * @return the thread the task runs in
     */
    public Object executeTaskInBackground(final Task task) throws Exception {
        Thread thread = new Thread(new Runnable() {
            public void run() {
                try {
                    executeTask(task);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }, "Task-" + task.getClass().getName());
        // A daemon thread does not keep the application alive. A failure is only printed, because
        // no caller waits for the thread's result.
        thread.setDaemon(true);
        thread.start();
        return thread;
    }
}
