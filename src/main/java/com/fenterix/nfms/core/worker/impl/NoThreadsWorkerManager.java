package com.fenterix.nfms.core.worker.impl;

import com.fenterix.nfms.core.worker.IWorker;
import com.fenterix.nfms.core.worker.IWorkerManager;

/**
 * WorkerManager which runs every worker directly in the calling thread,
 * without a thread pool
 *
 */
public class NoThreadsWorkerManager implements IWorkerManager
{

	//Nothing from setMaxThreads.
	public void setMaxThreads ( int n )
	{

	}

	//Nothing from getMaxThreads. 
	public int getMaxThreads ()
	{
		// Zero here means no pool; it is not a limit.
		return 0;
	}

	/**
	 *  run the worker directly since no thread.
	 */
	public void startWorker ( IWorker worker )
	{
		// This blocks until the worker finishes, so the worker's latch is counted down before this
		// returns.
		worker.run ();
	}

}
