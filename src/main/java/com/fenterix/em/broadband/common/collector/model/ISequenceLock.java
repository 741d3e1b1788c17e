/*
 * Key for a job queue that reports whether it guards a named network element.
 */
package com.fenterix.em.broadband.common.collector.model;

public interface ISequenceLock {

	public boolean isLockOf(String aNEName);
}
