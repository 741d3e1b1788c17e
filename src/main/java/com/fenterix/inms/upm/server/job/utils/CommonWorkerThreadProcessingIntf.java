/*
 * Callback the pool's worker threads invoke once for each queued work item.
 */
package com.fenterix.inms.upm.server.job.utils;

public interface CommonWorkerThreadProcessingIntf {
	/**
	 * Exceptions thrown here are caught and printed; the worker keeps running.
	 */
	public void performWork(Object tertQryCtx);

}
