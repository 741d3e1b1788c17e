/*
 * Holds the seven settings for a ThreadPoolExecutor. The constructor sets them once and getters
 * only read them afterwards, and ExecutorFactory passes them unchanged into the executor's
 * constructor.
 */
package com.fenterix.platform.common.thread;

import java.util.concurrent.BlockingQueue;
import java.util.concurrent.RejectedExecutionHandler;
import java.util.concurrent.TimeUnit;

public class PoolConfiguration {

    private String                    fName;
    private int                       fCoreSize;
    private int                       fMaximunSize;
    private long                      fKeepAliveTime;
    private TimeUnit                  fTimeUnit;
    private BlockingQueue<Runnable>   fQueue;
    private RejectedExecutionHandler  fHandler;

    /**
     * No argument is checked here, so bad sizes, a negative keep-alive, or a null queue or handler
     * fail only when ExecutorFactory builds the pool.
     */
    public PoolConfiguration(String aName,
                             int aCoreSize,
                             int aMaximunSize,
                             long aKeepAliveTime,
                             TimeUnit aTimeUnit,
                             BlockingQueue<Runnable> aWorkQueue,
                             RejectedExecutionHandler aHandler) {
        fName = aName;
        fCoreSize = aCoreSize;
        fMaximunSize = aMaximunSize;
        fKeepAliveTime = aKeepAliveTime;
        fTimeUnit = aTimeUnit;
        // The queue is stored by reference, so any pool built from this configuration takes its
        // tasks from this very queue object.
        fQueue = aWorkQueue;
        fHandler = aHandler;
    }

    public String getName() {
        return fName;
    }

    public int getCoreSize() {
        return fCoreSize;
    }

    public RejectedExecutionHandler getRejectedExecutionHandler() {
        return fHandler;
    }

    public long getKeepAliveTime() {
        return fKeepAliveTime;
    }

    public TimeUnit getTimeUnit() {
        return fTimeUnit;
    }

    public int getMaximunSize() {
        return fMaximunSize;
    }

    public BlockingQueue<Runnable> getQueue() {
        return fQueue;
    }
}
