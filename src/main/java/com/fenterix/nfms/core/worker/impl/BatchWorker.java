/*
 * Collects any number of executable, context and monitor triples through accept, then runs them
 * one after another in accept order on whichever thread calls run. The whole batch shares one
 * latch count: it drops by one when the batch ends, not once per executable. setCountDownLatch
 * must be called before run, because run counts down the latch unconditionally.
 */
package com.fenterix.nfms.core.worker.impl;

import com.fenterix.nfms.core.exec.IExecutable;
import com.fenterix.nfms.core.exec.IExecuteContext;
import com.fenterix.nfms.core.exec.IExecuteMonitor;
import com.fenterix.nfms.core.worker.CountDownLatch;
import com.fenterix.nfms.core.worker.IWorker;
import com.fenterix.nfms.log.Logger;

import java.util.ArrayList;
import java.util.List;

/**
 * Worker which runs a list of executables one after another
 */
public class BatchWorker implements IWorker
{

	/**
	 * Counted down once per run, in the finally block, so a waiter sees one step per batch however
	 * many executables it held.
	 */
	private CountDownLatch fLatch;

	private List fExecutorList = new ArrayList ();

	/**
	 * 
	 * @param latch
	 *            CountDownLatch
	 */
	public void setCountDownLatch ( CountDownLatch latch )
	{
		this.fLatch = latch;
	}

	/**
	 * 
	 * @param executable
	 *            IExecutable
	 * @param context
	 *            IExecuteContext
	 * @param monitor
	 *            IExecuteMonitor
	 */
	public void accept ( IExecutable executable, IExecuteContext context,
			IExecuteMonitor monitor )
	{
		// Each call appends a new entry, so a triple accepted twice runs twice.
		fExecutorList.add ( new Executor ( executable, context, monitor ) );
	}

	public void run ()
	{
		try
		{
			// An exception from any executable leaves this loop, so the remaining entries are
			// skipped and the failure is logged once.
			for ( int i = 0; i < fExecutorList.size (); i++ )
			{
				Executor tExe = ( Executor ) fExecutorList.get ( i );
				tExe.getExecutable ().execute ( tExe.getContext (),
						tExe.getMonitor () );
			}
		}
		catch ( Exception e )
		{
			Logger.writeDebugLog ( e );
		}
		finally
		{
			// Reached whether the loop finishes or throws, so a waiter on the latch is released
			// even after a failure.
			fLatch.countDown ();
		}
	}

	/**
	 * Plain holder for one accepted triple; run reads it back through the getters.
	 */
	class Executor
	{

		IExecutable executable;

		IExecuteContext context;

		IExecuteMonitor monitor;

		public Executor ()
		{}

		public Executor ( IExecutable executable, IExecuteContext context,
				IExecuteMonitor monitor )
		{
			this.executable = executable;
			this.context = context;
			this.monitor = monitor;
		}

		public IExecuteContext getContext ()
		{
			return context;
		}

		public void setContext ( IExecuteContext context )
		{
			this.context = context;
		}

		public IExecutable getExecutable ()
		{
			return executable;
		}

		public void setExecutable ( IExecutable executable )
		{
			this.executable = executable;
		}

		public IExecuteMonitor getMonitor ()
		{
			return monitor;
		}

		public void setMonitor ( IExecuteMonitor monitor )
		{
			this.monitor = monitor;
		}
	}
}
