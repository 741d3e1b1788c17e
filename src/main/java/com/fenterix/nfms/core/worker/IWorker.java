package com.fenterix.nfms.core.worker;

import com.fenterix.nfms.core.exec.IExecutable;
import com.fenterix.nfms.core.exec.IExecuteContext;
import com.fenterix.nfms.core.exec.IExecuteMonitor;

/**
 * Implementations shown expect the latch to be set before run, and run counts it down exactly
 * once.
 */
public interface IWorker extends Runnable
{

	/**
	 * Pass a count down latch to Worker
	 * @param latch
	 */
	public void setCountDownLatch ( CountDownLatch latch );

	/**
	 * Accept executable,context and monitor
	 * @param executable
	 * @param context
	 * @param monitor
	 */
	public void accept ( IExecutable executable, IExecuteContext context,
			IExecuteMonitor monitor );
	
}
