/*
 * Declares the executor-creation contract that ExecutorFactory fulfils, plus two shared names;
 * interface fields are implicitly public static final constants.
 */
package com.fenterix.platform.common.thread;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.ScheduledExecutorService;

public interface IExecutorFactory {
    public String SERVICE_NAME = "platform.executorServiceFactory";
    /**
     * ExecutorFactory uses this as the name of its shared default pool.
     */
    public String DEFAULT_EXECUTOR_SERVICE = "default";
    public ExecutorService getDefaultThreadPool();
    public ExecutorService createCachedPool(String aName);
    public ExecutorService createFixedPool(String aName, int aThreadCount);
    public ExecutorService createThreadPool(PoolConfiguration aConfiguration);
    public ScheduledExecutorService createSchedulePool(String aName, int aThreadCount);
    public ExecutorService createSingleExecutor(String aName);
    public ScheduledExecutorService createSingleScheduledExecutor(String aName);
}
