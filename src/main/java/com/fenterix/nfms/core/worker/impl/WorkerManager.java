package com.fenterix.nfms.core.worker.impl;

import com.fenterix.nfms.core.worker.IWorker;
import com.fenterix.nfms.core.worker.IWorkerManager;
import com.fenterix.platform.common.thread.ExecutorFactory;
import com.fenterix.platform.common.thread.IExecutorFactory;

import java.util.concurrent.ThreadPoolExecutor;

/**
 * Worker manager which uses a fixed thread pool
 *
 */
public class WorkerManager implements IWorkerManager
{
	private static final int	MAX_THREADS		= 30;
	private volatile int		maxThreads		= MAX_THREADS;

	private IExecutorFactory	factory			= ExecutorFactory.getInstance ();

	/**
	 * Field initialisers run in order, so the pool is sized from maxThreads at 30 when created.
	 */
	private ThreadPoolExecutor	taskExecutor	= ( ThreadPoolExecutor ) factory.createFixedPool (
															"NFMS WorkerManager: worker",
															maxThreads );

	public WorkerManager ()
	{
	}

	/**
	 * this method does not effect the thread pool
	 */
	public void setMaxThreads ( int maxThreads )
	{
		this.maxThreads = maxThreads;
	}

	/**
	 * Start a worker via thread pool
	 */
	public void startWorker ( IWorker worker )
	{
		// This returns at once; callers wait on the worker's latch to know when it has finished.
		taskExecutor.execute ( worker );
	}

	/**
	 * @see com.fenterix.nfms.core.worker.IWorkerManager#getMaxThreads()
	 */
	public int getMaxThreads ()
	{
		return maxThreads;
	}
}
