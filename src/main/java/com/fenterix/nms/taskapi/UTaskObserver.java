package com.fenterix.nms.taskapi;

import java.rmi.Remote;
import java.rmi.RemoteException;

/**
 * 
 * <p>
 * Observer of task events.
 * <p>
 */
public interface UTaskObserver extends Remote {

    /**
     * Called on a task event. An observer could handle it like this:
     *
     * <p/>
     * public void update(int eventName, UTask task) {
     *     switch(eventName) {
     *         case UTaskObserver.TASK_ON_ADD:
     *              ...
     *         case UTaskObserver.TASK_ON_REMOVE:
     *             ...
     *         case UTaskObserver.TASK_ON_CANCEL:
     *              ...
     *         case UTaskObserver.TASK_ON_RESUME:
     *             ...
     *
     *         default:
     *              ...
     *     }
     * }
     *
     */
    void update(int event, UTask task) throws RemoteException;

    /* Constants definition
    */
    public static final int TASK_ON_ADD = 1;
    public static final int TASK_ON_REMOVE = 2;
    public static final int TASK_ON_CANCEL = 3;
    public static final int TASK_ON_RESUME = 4;
    /**
     * Sent when a task is finished.
     */
    public static final int TASK_ON_FINISH = 7;
    /**
     * Event codes are not contiguous; values missing from this list are not defined here, so a
     * switch should keep a default branch.
     */
    public static final int TASK_ON_FAIL = 8;
    public static final int TASK_ON_DONE = 9;
    public static final int TASK_ON_DUMP = 10;
    public static final int TASK_ON_OUTOF_SPAN = 12;
    /**
     * These event codes are separate from the status values that UTaskHandler sets on a task.
     */
    public static final int TASK_ON_RUNNING = 15;
    public static final int TASK_ON_PENDING = 16;
}
