/*
 * Runs ConcurrentTask objects on separate threads in dependency order, using polling. addTask
 * queues tasks in the waiting list. runAll then loops on the calling thread: it moves tasks whose
 * status is set from the running list to the ended list, and starts every waiting task whose
 * dependencies are all in the ended list. It sleeps iCheckCycleTime ms between passes. Each
 * TaskThread calls construct and records the outcome on the task, which the next pass reads
 * through getStatus.
 */
package com.fenterix.util;

import java.util.Vector;

public class ConcurrentTaskManager {
    public ConcurrentTaskManager(int _iCheckCycleTime, boolean _bQuiet) {
        iCheckCycleTime = _iCheckCycleTime;
        bQuiet = _bQuiet;
    }

    public void addTask(ConcurrentTask task) {
        if (SwingCommon.isStringNull(task.getTaskName())) {
            System.err.println("Null task name");
            return;
        }
        vWaitingTasks.addElement(task);
    }

    /**
     * Returns only when the waiting and running lists are both empty. Example: task A has no
     * dependencies and task B depends on "a". The first pass starts A only. On a later pass, after
     * A's thread has set a status, the first loop moves A to ended, and the second loop of that
     * same pass starts B, because dependency names are matched ignoring case.
     */
    public void runAll() {
        ConcurrentTask task = null;
        while (vWaitingTasks.size() > 0 || vRunningTasks.size() > 0) {
            // need to check whether any task is over

            for (int i = 0; i < SwingCommon.getVectorLength(vRunningTasks); ) {
                task = (ConcurrentTask) vRunningTasks.elementAt(i);
                if (isOver(task)) {
                    // The index is not advanced after a removal, because the next element shifts
                    // into position i.
                    vRunningTasks.removeElement(task);
                    vEndedTasks.addElement(task);
                } else {
                    i++;
                }
            }

            // check whether any can start and start it
            for (int i = 0; i < SwingCommon.getVectorLength(vWaitingTasks); ) {
                task = (ConcurrentTask) vWaitingTasks.elementAt(i);
                // A failed dependency also counts as over, so its dependents still start unless
                // the failed task was critical and exited the JVM.
                if (isReadyToStart(task)) {
                    vWaitingTasks.removeElement(task);
                    vRunningTasks.addElement(task);
                    new TaskThread(task).start();
                } else {
                    i++;
                }
            }
            try {
                Thread.sleep(iCheckCycleTime);
            } catch (InterruptedException e) {
                e.printStackTrace(System.err);
            }
        }
    }

    public boolean isOver(ConcurrentTask task) {
        if (task.getStatus() == ConcurrentTask.SUCCESSFULLY_COMPLETED || task.getStatus() == ConcurrentTask.FAILED_COMPLETED) {
            return true;
        }
        return false;
    }

    /**
     * Searches only the ended list, ignoring case. A name that is still waiting, still running or
     * was never added gives false, so a task depending on it stays waiting and runAll keeps
     * polling.
     */
    public boolean isOver(String strTaskName) {
        ConcurrentTask task = null;
        for (int i = 0; i < SwingCommon.getVectorLength(vEndedTasks); i++) {
            task = (ConcurrentTask) vEndedTasks.elementAt(i);
            if (task.getTaskName().equalsIgnoreCase(strTaskName)) {
                return true;
            }
        }
        return false;
    }

    private boolean isReadyToStart(ConcurrentTask task) {
        String[] stra = task.getDependency();
        // A null or empty dependency array lets the task start on the first pass that sees it.
        if (stra == null || stra.length == 0) {
            return true;
        }
        for (int i = 0; i < stra.length; i++) {
            if (!isOver(stra[i])) {
                return false;
            }
        }
        return true;
    }

    /**
     * Looks in the waiting list, then running, then ended, and returns the first task whose name
     * matches ignoring case, or null.
     */
    private ConcurrentTask getTaskByName(String str) {
        ConcurrentTask task = null;
        for (int i = 0; i < SwingCommon.getVectorLength(vWaitingTasks); i++) {
            task = (ConcurrentTask) vWaitingTasks.elementAt(i);
            if (task.getTaskName().equalsIgnoreCase(str)) {
                return task;
            }
        }
        for (int i = 0; i < SwingCommon.getVectorLength(vRunningTasks); i++) {
            task = (ConcurrentTask) vRunningTasks.elementAt(i);
            if (task.getTaskName().equalsIgnoreCase(str)) {
                return task;
            }
        }
        for (int i = 0; i < SwingCommon.getVectorLength(vEndedTasks); i++) {
            task = (ConcurrentTask) vEndedTasks.elementAt(i);
            if (task.getTaskName().equalsIgnoreCase(str)) {
                return task;
            }
        }
        return null;
    }

    private class TaskThread extends Thread {
        public TaskThread(ConcurrentTask _task) {
            task = _task;
            // The thread carries the task's name, which is what Debugger prints as the thread tag.
            setName(task.getTaskName());
        }

        @Override
        public void run() {
            try {
                task.construct();
                task.setCompleted();
            } catch (Exception e) {
                // The dialog appears only when bQuiet is false. The task is marked failed so
                // runAll treats it as over, and a failure of a critical task ends the JVM with
                // status 1.
                if (!bQuiet) {
                    SwingCommon.showErrorMessage(null, e.getMessage());
                }
                task.setFailed();
                e.printStackTrace(System.err);
                if (task.isCritical()) {
                    System.exit(1);
                }
            }
        }

        private ConcurrentTask task = null;
    }

    /**
     * Poll interval in milliseconds, passed to Thread.sleep. The constructor replaces this
     * default.
     */
    private int iCheckCycleTime = 100;
    private boolean bQuiet = true;
    /**
     * Each added task sits in one list at a time: waiting when added, running once started, ended
     * after its status is set.
     */
    private Vector vWaitingTasks = new Vector();
    private Vector vRunningTasks = new Vector();
    private Vector vEndedTasks = new Vector();
}
