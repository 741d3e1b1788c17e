package com.fenterix.nms.taskapi;

import com.fenterix.nms.taskmgr.archvmgr.server.adapter.ServerFactory;

import java.util.Properties;
import java.util.Vector;

/**
 * An instance of this class is a worker thread. The workThread accepts a UTask,
 * invokes it, and removes it from the task list once it's done. The function
 * computeLoadValue() is used to rate the load of a worker thread.
 */
public class UTaskThread extends Thread
{
    private boolean theShutDown = false;
    /**
     * The time to sleep when there is no task to invoke, in millisecond.
     */
    public static long WORKER_SLEEP = 100;
    private Vector myTaskList = null;
    private UTask theRunningTask = null;
    private long theLoadValue = 0;
    private static int workerCount = 0;

    /**
     * Constructor. The thread is started as a daemon.
     */
    public UTaskThread()
    {
        // Every worker gets the same thread name; the counter is only used in the debug message.
        super("UTaskThread");
        myTaskList = new Vector(3);
        workerCount++;

        UTaskUtils.debugMsg("A UTaskThread-" + workerCount + " is created.");
        setDaemon(true);

        // The thread starts running as soon as it is constructed, before the caller gets the
        // reference.
        start();
    }

    /**
     * Accept a new additional task.
     * 
     * @param newTask
     *            A UTask object to be accepted as a new task.
     */
    synchronized void acceptTask(UTask newTask)
    {
        // A task already in the list (by equals) is ignored, so it is never queued twice.
        if (myTaskList.contains(newTask))
        {
            return;
        }

        // The new task goes before the first task of strictly lower priority, so equal priorities
        // keep arrival order. For priorities [5,3,3], a new 4 lands at index 1 and a new 3 at
        // index 3.
        int i = 0;
        for (i = 0; i < myTaskList.size(); i++)
        {
            UTask aTask = (UTask) myTaskList.elementAt(i);
            if (newTask.getPriority() > aTask.getPriority())
            {
                break;
            }
        }

        myTaskList.insertElementAt(newTask, i);

        // Only a worker blocked in popTask needs waking; a running worker picks the task up on its
        // next loop.
        if(isWaiting)
        {
            notify();
        }
    }

    boolean isWaiting()
    {
	return isWaiting;
    }

    private boolean isWaiting = false;

    /**
     * Blocks while the list is empty and removes nothing; run() reads the head itself and rechecks
     * the size after waking.
     */
    private synchronized void popTask()
    {
	isWaiting = false;
        if (myTaskList.size() < 1)
        {
            try
            {
		    isWaiting = true;
                wait();
            }
            catch (Exception ex)
            {
                ex.printStackTrace();
            }
            return;
        }
    }

    /**
     * Return all the task waiting for invoking in the worker.
     * 
     * @return The vector object that includes all the UTask object in the
     *         thread.
     */
    public Vector getTaskList()
    {
        return myTaskList;
    }

    static long LOAD_THRESHOLD = 100;

    /**
     * Return the load value for the given task by the time period between two
     * executions and the average time-cost of all previous executions.
     * 
     * @param period
     *            Period between two executions.
     * @param avgTimeCost
     *            Average time cost of all previous task executions.
     * @return Return the load value for the given task.
     */
    static final long computeLoadValue(long period, long avgTimeCost)
    {
        // Ratio of busy time to period, scaled so a task busy for its whole period counts as
        // LOAD_THRESHOLD. With avgTimeCost 50 and period 1000 the load is 5. A period of 0 gives
        // Infinity, which the cast turns into Long.MAX_VALUE.
        float rtn = (float) avgTimeCost / period;
        rtn *= LOAD_THRESHOLD;
        return (long) rtn;
    }

    static long ASSUMED_AVGTIMECOST = 100;

    /**
     * Return the load value for this worker thread by the time period between
     * two executions and the average time-cost of all previous executions for
     * the tasks in the worker thread.
     * 
     * @return Return the load value for this worker thread.
     */
    long getLoadValue()
    {
        // Tasks with status 9 or 4 add no load.
        theLoadValue = 0;
        long avgTimeCost = 0;
        for (int i = 0; i < myTaskList.size(); i++)
        {
            UTask task = (UTask) myTaskList.elementAt(i);
            if (task.getStatus() == 9
                || task.getStatus() == 4)
            {
                continue;
            }

            // Type 3 tasks count as a fixed load.
            if (task.getType() == 3)
            {
                theLoadValue += 2;
                continue;
            }

            if (task.getRunCycle() > 0)
            {
                // Integer division, so the average is truncated. A total of 410 over 4 runs gives
                // 102.
                avgTimeCost = task.getTotalTimeCost() / task.getRunCycle();
            }
            else
            //Not executed yet, use an assumed value
            {
                avgTimeCost = ASSUMED_AVGTIMECOST;
            }
            theLoadValue += computeLoadValue(task.getPeriod(), avgTimeCost);

        }

        return theLoadValue;
    }

    /**
     * it does not call the method in Thread it just uses "notify", then run()
     * will exit, and clean itself
     * 
     */
    public synchronized void shutdown()
    {
	// Both steps run while this method holds the monitor, so a worker woken from wait() cannot
	// resume until the flag is set.
	notify();
        theShutDown = true;
    }

    synchronized UTask withdrawTask()
    {
        for (int i = 0; i < myTaskList.size(); i++)
        {
            UTask aTask = (UTask) myTaskList.elementAt(i);
            if (aTask != theRunningTask)
            {
                myTaskList.removeElementAt(i);
                return aTask;
            }
        }
        return null;
    }

    /**
     * The running task in worker thread. A loop that keeps taking tasks and
     * invoking them until shutdown.
     */
    public void run()
    {
	    while (!theShutDown)
        {
            popTask();
            if (myTaskList.size() < 1)
            {
                UTaskUtils.sleepMe(WORKER_SLEEP);
                continue;
            }

            // The head stays in the list while it runs, so getLoadValue and the duplicate check in
            // acceptTask still see it.
            UTask aTask;
            synchronized (this)
            {
                if (myTaskList.size() < 1)
                {
                    continue;
                }
                aTask = (UTask) myTaskList.elementAt(0);
                theRunningTask = aTask;
            }
            if (aTask.getStatus() == 9
                || aTask.getStatus() == 4
                || aTask.isRunonce())
            {
                // such a task is not invoked, only removed from the list
            }

            else
            {
                UTaskUtils.debugMsg("########### The task name is :"
                    + aTask.getName() + ",task status is :"
                    + aTask.getStatus()
                    + ",Task properties:"
                    + aTask.getTaskParameters());

                // The traced time covers the change message, beginRun and the run-once persistence
                // below.
                long t1 = System.currentTimeMillis();
                UTaskAPIImpl.addTaskChangeMsg(15,
                    aTask);
                aTask.beginRun();
		
		System.err.println("[UTaskThread]: task : " + aTask.getName() + " start invoke ok!");
                // A type 3 task that runs only once is marked as executed
                // and moved from the runtime to the persistent store.

                if (aTask.getType() == 3)
                {
                    Properties prop = aTask.getTaskParameters();
                    if (prop != null
                        && prop.getProperty(UTask.RUNONCE_ATTRIBUTE) != null
                        && prop.getProperty(UTask.RUNONCE_ATTRIBUTE)
                            .equalsIgnoreCase(UTask.RUNONCE_ONLY_ONE))
                    {
                        prop.setProperty(UTask.RUNONCE_STATUS,
                            UTask.RUNONCE_STATUS_EXCUTED_ALREADY);
                        UTaskPersistenceHelper.getInstance().deleteRuntimeTask(
                            aTask.getName());
                        UTaskPersistenceHelper.getInstance()
                            .savePersistentTask(aTask.getName());
                    }
                }

                long t2 = System.currentTimeMillis();
                if (UTaskTraceMgr.MAX_LOG > 0) //track is enabled.
                {
                    UTaskTrace traceInfo = new UTaskTrace(t1, t2,
                        aTask.getStatus());
                    //add into trace list
                    UTaskAPIImpl.getInstance().getTraceMgr().addTraceInfo(
                        aTask.getID(), traceInfo);
                }

                Properties properties = aTask.getTaskParameters();
                String taskName = properties
                    .getProperty("archiving.task.name");
                if (taskName == null)
                {
                    taskName = aTask.getName();
                }

                // Status is read after beginRun returns, so it reflects this run; statuses other
                // than 4, -1 and 3 send no message.
                if (aTask.getStatus() == 4)
                {
                    UTaskAPIImpl.addTaskChangeMsg(
                        7, aTask);
                    if (aTask.isWriteSysLog())
                    {
                        ServerFactory.writeSysLog(aTask.getName(),
                            1);
                    }
                }
                else if (aTask.getStatus() == -1)
                {
                    UTaskAPIImpl.addTaskChangeMsg(
                        8, aTask);
                    if (aTask.isWriteSysLog())
                    {
                        ServerFactory.writeSysLog(aTask.getName(),
                            -1);
                    }
                }
                else if (aTask.getStatus() == 3)
                {
                    UTaskAPIImpl.addTaskChangeMsg(
                        9, aTask);
                    UTaskAPIImpl.addTaskChangeMsg(
                        16, aTask);
                    if (aTask.isWriteSysLog())
                    {
                        ServerFactory.writeSysLog(aTask.getName(),
                            1);
                    }
                }
            } //else
            // Removed by object rather than by index, because acceptTask may have put a
            // higher-priority task at the head during the run.
            synchronized (this)
            {
                myTaskList.remove(aTask);
                theRunningTask = null;
            }
            UTaskUtils.sleepMe(WORKER_SLEEP);
	} //while
	UTaskUtils.debugMsg(this.getName() + " was shutdown.");
    }
}
