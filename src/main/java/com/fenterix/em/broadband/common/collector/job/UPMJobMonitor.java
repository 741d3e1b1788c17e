/*
 * Quartz job listener that, just before a job fires, files its job detail into the per-node queue
 * kept in QueueHolder. The node name comes from the UPMJobContext stored in the detail's data map.
 * A queue is created and registered when none exists, and the first job instance to arrive becomes
 * its owner handler. The veto and completion callbacks do nothing.
 */
package com.fenterix.em.broadband.common.collector.job;

import com.fenterix.em.broadband.common.collector.model.ISequenceLock;
import com.fenterix.em.broadband.common.collector.util.BBUPMConstants;

import org.apache.log4j.Logger;
import org.quartz.JobDetail;
import org.quartz.JobExecutionContext;
import org.quartz.JobExecutionException;
import org.quartz.JobListener;

public class UPMJobMonitor implements JobListener {

	private static Logger fgLogger = Logger.getLogger(UPMJobMonitor.class);

	public UPMJobMonitor() {

	}

	public String getName() {
		return "-JobMonitor-";
	}

	/**
	 * Synchronized on the listener, so another call to this method cannot interleave between
	 * looking up a queue and registering a new one.
	 */
	public synchronized void jobToBeExecuted(JobExecutionContext context) {
		UPMJobContext bbContext;
		bbContext = (UPMJobContext) context.getJobDetail().getJobDataMap().get(BBUPMConstants.$_BB_Context);
		fgLogger.debug("UPMJobMonitor->jobToBeExecuted->" + bbContext.getUpmJobIds());

		NodeLock lock = new NodeLock(bbContext.getNeName());
		if (lock != null) {
			JobQueue queue = QueueHolder.getContext().containsQueue(lock);
			JobDetail tDetail = context.getJobDetail();
			if (queue != null) {
				// Appends the detail and claims ownership while holding the queue's monitor, which
				// keeps the two steps together for any code that also locks the queue.
				synchronized (queue) {
					queue.addJobDetail(tDetail);
					if (queue.getOwnerHandler() == null) {
						queue.setOwnerHandler(context.getJobInstance());
					}
				}
			} else {
				JobQueue aQueue = new JobQueue(lock);
				aQueue.addJobDetail(tDetail);
				aQueue.setOwnerHandler(context.getJobInstance());
				QueueHolder.getContext().addQueue(lock, aQueue);
			}
		}
		fgLogger.info("*UPMJobMonitor.jobToBeExecuted*" + bbContext.getUpmScheduler().currentJobSize());
	}

	public void jobExecutionVetoed(JobExecutionContext context) {
	}

	public void jobWasExecuted(JobExecutionContext context, JobExecutionException jobException) {

	}

	/**
	 * NodeLock Class.
	 * Use Node's name as the queue holder.
	 * One node's job will be taken out from this queue
	 * by One thread one time to Run.
	 */
	class NodeLock implements ISequenceLock {
		String fName;

		NodeLock(String node) {
			fName = node;
		}

		public boolean isLockOf(String neName) {
			if (neName == null) {
				return false;
			} else {
				return neName.equals(fName);
			}
		}

		/**
		 * Equal only when both names are non-null and identical, so a lock with a null name never
		 * matches a newly built one, and each such call registers a fresh queue.
		 */
		public boolean equals(Object o) {
			if (o instanceof NodeLock) {
				NodeLock lock = (NodeLock) o;
				return (fName != null && fName.equals(lock.fName));
			} else {
				return false;
			}
		}

		public int hashCode() {
			return fName == null ? 0 : fName.hashCode();
		}
	}
}
