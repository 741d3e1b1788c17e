/*
 * Builds named executors through one shared factory instance, which is created when the class
 * loads. Each creation method wraps the given name in a DefaultThreadFactory and hands it either
 * to Executors or to a ThreadPoolExecutor. The configured path reads every setting from a
 * PoolConfiguration. The shared default pool is built that way once, in the private constructor,
 * and later requests get the same instance. The factory keeps no reference to any other executor
 * it creates.
 */
package com.fenterix.platform.common.thread;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.ThreadFactory;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

public class ExecutorFactory implements IExecutorFactory{
    /**
     * Created eagerly, so the default pool exists before its first use.
     */
    private static IExecutorFactory factoryInstance = new ExecutorFactory();
    public static IExecutorFactory getInstance() {
        return factoryInstance;
    }
    
    private ExecutorService fDefaultPool;

    private ExecutorFactory() {
        // With an unbounded LinkedBlockingQueue, extra threads are made only when the queue is
        // full, which never happens. The pool therefore stays at five core threads, the maximum of
        // twenty is never reached, and AbortPolicy applies only after shutdown.
        PoolConfiguration conf = new PoolConfiguration(DEFAULT_EXECUTOR_SERVICE, 5, 20, 60, TimeUnit.SECONDS, new LinkedBlockingQueue<Runnable>(), new AbortPolicy());
        fDefaultPool = createThreadPool(conf);
    }
    
    /* (non-Javadoc)
     * @see com.fenterix.platform.common.thread.IExecutorFactory#getDefaultThreadPool()
     */
    public ExecutorService getDefaultThreadPool(){
        return fDefaultPool;
    }

    /* (non-Javadoc)
     * @see com.fenterix.platform.common.thread.IExecutorFactory#createCachedPool(java.lang.String)
     */
    public ExecutorService createCachedPool(String aName) {
        ThreadFactory tf = new DefaultThreadFactory(aName);
        return Executors.newCachedThreadPool(tf);
    }
    
    /* (non-Javadoc)
     * @see com.fenterix.platform.common.thread.IExecutorFactory#createFixedPool(java.lang.String, int)
     */
    public ExecutorService createFixedPool(String aName, int aThreadCount){
        ThreadFactory tf = new DefaultThreadFactory(aName);
        return Executors.newFixedThreadPool(aThreadCount, tf);
    }
    
    /* (non-Javadoc)
     * @see com.fenterix.platform.common.thread.IExecutorFactory#createSchedulePool(java.lang.String, int)
     */
    public ScheduledExecutorService createSchedulePool(String aName, int aThreadCount){
        ThreadFactory tf = new DefaultThreadFactory(aName);
        return Executors.newScheduledThreadPool(aThreadCount, tf);
    }
    
    /* (non-Javadoc)
     * @see com.fenterix.platform.common.thread.IExecutorFactory#createSingleExecutor(java.lang.String)
     */
    public ExecutorService createSingleExecutor(String aName){
        ThreadFactory tf = new DefaultThreadFactory(aName);
        return Executors.newSingleThreadExecutor(tf);
    }
    
    /* (non-Javadoc)
     * @see com.fenterix.platform.common.thread.IExecutorFactory#createSingleScheduledExecutor(java.lang.String)
     */
    public ScheduledExecutorService createSingleScheduledExecutor(String aName){
        ThreadFactory tf = new DefaultThreadFactory(aName);
        return Executors.newSingleThreadScheduledExecutor(tf);
    }
    
    /**
     * Creates a single-thread executor with the given name.
     */
    public ExecutorService createThreadPool(String aName){
        // Not declared by IExecutorFactory, so a caller holding the result of getInstance must
        // cast to reach it.
        return createSingleExecutor(aName);
    }
    
    /* (non-Javadoc)
     * @see com.fenterix.platform.common.thread.IExecutorFactory#createThreadPool(com.fenterix.platform.common.thread.PoolConfiguration)
     */
    public ExecutorService createThreadPool(PoolConfiguration aConfiguration){
        ThreadFactory tf = new DefaultThreadFactory(aConfiguration.getName());
        // Every setting is passed straight through, so ThreadPoolExecutor's own checks apply. It
        // throws IllegalArgumentException for a negative core size or keep-alive, a maximum of
        // zero or less, or a maximum below the core size, and NullPointerException for a null
        // queue or handler. Building two pools from one configuration makes them share a single
        // queue.
        return new ThreadPoolExecutor(aConfiguration.getCoreSize(),
                        aConfiguration.getMaximunSize(),
                        aConfiguration.getKeepAliveTime(),
                        aConfiguration.getTimeUnit(),
                        aConfiguration.getQueue(),
                        tf,
                        aConfiguration.getRejectedExecutionHandler());
    }
    
}
