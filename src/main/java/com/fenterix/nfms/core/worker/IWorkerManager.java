package com.fenterix.nfms.core.worker;

public interface IWorkerManager
{

	//Configure max worker threads
	public void setMaxThreads ( int n );

	//Get Max thread
	public int getMaxThreads ();

	/**
	 * Start a worker via thread pool
	 * 
	 * @param worker
	 */
	public void startWorker ( IWorker worker );
}
