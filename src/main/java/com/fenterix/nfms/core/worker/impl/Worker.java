/*
 * Runs a single executable with its context and monitor, logs any exception it throws, and always
 * counts the shared latch down afterwards. accept and setCountDownLatch must both be called before
 * run.
 */
package com.fenterix.nfms.core.worker.impl;

import com.fenterix.nfms.core.exec.IExecutable;
import com.fenterix.nfms.core.exec.IExecuteContext;
import com.fenterix.nfms.core.exec.IExecuteMonitor;
import com.fenterix.nfms.core.worker.CountDownLatch;
import com.fenterix.nfms.core.worker.IWorker;
import com.fenterix.nfms.log.Logger;

/**
 * Worker which execute Executable now
 *
 */
public class Worker implements IWorker
{

	private CountDownLatch latch;

	private IExecutable executable = null;

	private IExecuteContext context = null;

	private IExecuteMonitor monitor = null;

	/**
	 * set the count down latch used for multi-thread synchonization
	 */
	public void setCountDownLatch ( CountDownLatch latch )
	{
		this.latch = latch;
	}

	public void run ()
	{
		try
		{
			executable.execute ( context, monitor );
		}
		catch ( Exception e )
		{
			Logger.writeDebugLog ( e );
		}
		finally
		{
			latch.countDown ();
		}
	}

	/**
	 * Accept in and out parameters
	 */
	public void accept ( IExecutable executable, IExecuteContext context,
			IExecuteMonitor monitor )
	{
		// A later accept replaces these three values, so only the last accepted triple is run.
		this.executable = executable;
		this.context = context;
		this.monitor = monitor;
	}

}
