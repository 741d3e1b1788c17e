package com.fenterix.em.broadband.common.collector.util;

import com.fenterix.platform.common.thread.ExecutorFactory;
import com.fenterix.platform.common.thread.IExecutorFactory;
import com.fenterix.platform.common.thread.PoolConfiguration;

import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

import org.quartz.SchedulerConfigException;
import org.quartz.spi.ThreadPool;

public class DefaultQuartzThreadPool implements ThreadPool {

	private int threadCount;
	private int threadPriority;
	private boolean threadsInheritContextClassLoaderOfInitializingThread;
	private IExecutorFactory factory = ExecutorFactory.getInstance();

	private ThreadPoolExecutor workers;

	/**
	 * workers is only set in initialize(), so both this method and runInThread need initialize()
	 * to have run first.
	 */
	public int getPoolSize() {
		return workers.getPoolSize();
	}

	public DefaultQuartzThreadPool() {

	}

	/**
	 * Called by the QuartzScheduler before the ThreadPool is used, in order to
	 * give the it a chance to initialize.
	 *
	 * @throws SchedulerConfigException
	 *             if there is an error initializing.
	 */
	public void initialize() throws SchedulerConfigException {
		// One core thread, with extra threads up to threadCount started only once two tasks are
		// already queued. With threadCount 5, five tasks run and two wait, and the eighth
		// submission runs on the calling thread. Extra threads end after 60 idle seconds.
		workers = (ThreadPoolExecutor) factory
				.createThreadPool(new PoolConfiguration(
						"DefaultQuartzThreadPool: worker",
						1, threadCount, 60L, TimeUnit.SECONDS,
						new LinkedBlockingQueue(2),
						new ThreadPoolExecutor.CallerRunsPolicy()));
	}

	/**
	 * Execute the given <code>{@link java.lang.Runnable}</code> on the worker
	 * pool. When the pool and its queue are full, the calling thread runs it.
	 */
	public boolean runInThread(Runnable runnable) {
		if (runnable == null) {
			return false;
		}
		// Returns true even when CallerRunsPolicy made the calling thread run the task itself.
		workers.execute(runnable);
		return true;
	}

	/**
	 * Terminate the worker threads.
	 * <p>
	 * Jobs currently in progress complete only when waiting is requested;
	 * otherwise they are interrupted.
	 * </p>
	 */
	public void shutdown(boolean waitForJobsToComplete) {
		// shutdown is followed by a wait for tasks to end; shutdownNow does not wait and also drops tasks still queued.
		if (waitForJobsToComplete == true) {
			workers.shutdown();
			try {
				while (!workers.awaitTermination(Long.MAX_VALUE, TimeUnit.SECONDS)) {
				}
			} catch (InterruptedException e) {
				Thread.currentThread().interrupt();
			}
		} else {
			workers.shutdownNow();
		}
	}

	/**
	 * <p>
	 * Returns the configured maximum number of worker threads.
	 * </p>
	 *
	 * @return the number of worker threads
	 */
	public int getThreadCount() {
		return this.threadCount;
	}

	/**
	 * <p>
	 * Returns the configured thread priority.
	 * </p>
	 *
	 * @see java.lang.Thread#setPriority(int)
	 */
	public int getThreadPriority() {
		return this.threadPriority;
	}

	/**
	 * <p>
	 * Set the configured thread priority.
	 * </p>
	 *
	 * @see java.lang.Thread#setPriority(int)
	 */
	public void setThreadPriority(int threadPriority) {
		this.threadPriority = threadPriority;
	}

	/**
	 * Set the number of worker threads in the pool - has no effect after
	 * <code>initialize()</code> has been called.
	 */
	public void setThreadCount(int threadCount) {
		this.threadCount = threadCount;
	}

	/**
	 * @return Returns the threadsInheritContextClassLoaderOfInitializingThread.
	 */
	public boolean isThreadsInheritContextClassLoaderOfInitializingThread() {
		return threadsInheritContextClassLoaderOfInitializingThread;
	}

	/**
	 * @param threadsInheritContextClassLoaderOfInitializingThread
	 *            The threadsInheritContextClassLoaderOfInitializingThread to
	 *            set.
	 */
	public void setThreadsInheritContextClassLoaderOfInitializingThread(
			boolean threadsInheritContextClassLoaderOfInitializingThread) {
		this.threadsInheritContextClassLoaderOfInitializingThread = threadsInheritContextClassLoaderOfInitializingThread;
	}

	/**
	 * A submission never waits (the calling thread runs it when the pool is full), so at least one
	 * thread is always taken as available.
	 */
	public int blockForAvailableThreads() {
		return Math.max(1, threadCount - workers.getActiveCount());
	}

	public void setInstanceId(String schedInstId) {
	}

	public void setInstanceName(String schedName) {
	}
}
