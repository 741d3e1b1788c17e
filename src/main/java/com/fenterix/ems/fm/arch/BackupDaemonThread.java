package com.fenterix.ems.fm.arch;

import com.fenterix.ems.common.db.DBPool;
import com.fenterix.ems.common.util.NmsLog;

import java.sql.Connection;
import java.sql.ResultSet;
import java.sql.Statement;
import java.util.Vector;

/**
 * For the event or historyalarm table: <br>
 * daemon routine checks whether 1. some data exceeds some predifined time or
 * number 2. if need archive periodly(daily...etc)
 */

public class BackupDaemonThread extends Thread {
	public static String sLogFile = "logs/FMBackup.log";
	public static String sClassName = "BackupDaemonThread";
	public static String sMethod = null;

	// by default, check the shutdown and event table's
	// datasize every 5 minutes
	protected static long period = 300000;
	public static MessageQueue taskQueue;
	public static Vector policyGroup;
	// used to remove old policy from policyGroup
	public static BackupPolicyMgrImpl backupPolicyMgrImpl;
	
	public BackupDaemonThread(MessageQueue _taskQueue, Vector _policyGroup, BackupPolicyMgrImpl _backupPolicyMgrImpl) {
		setName("FM_Backup_Daemon_Thread");
		// These fields are static, so constructing another instance replaces the queue, policy
		// group and manager for every instance.
		taskQueue = _taskQueue;
		policyGroup = _policyGroup;
		backupPolicyMgrImpl = _backupPolicyMgrImpl;
	}

	/**
	 * Non-positive values are ignored. Because period is static, the change applies to all
	 * instances.
	 */
	public void SetSleepInterval(long _period) {
		if (_period > 0) {
			period = _period;
		}
	}

	public void run() {
		sMethod = ":run()";
		// by default, sleep 5 minute first
		sleepMe(300000);

		// The first check always waits a fixed 300000 ms, whatever period has been set.
		while (!isShutdown) {
			// start the archive process
			routineCheck();
			// sleep a while
			sleepMe(period);
		}

		NmsLog.error(sLogFile, sClassName + sMethod + ": was shutdown over!");
	}

	public void setRoutineCheckInterval(long _period) {
		if (_period > 0) {
			period = _period;
		}
	}

	/**
	 * routine check for data source's data size and interval policy check one
	 * policy queue named arvhivePolicyQueue, and one queue for control message
	 * queue.
	 */
	private void routineCheck() {
		sMethod = ":routineCheck()";
		NmsLog.debug(sLogFile, sClassName + sMethod
				+ ": begin to go through the policyQueue");
		
		try {
			// refresh the policy queue
			synchronized (policyGroup) { 
				for (int i = 0; i < policyGroup.size(); i++) {
					PolicyMessage policyItem = (PolicyMessage) (policyGroup.get(i));
					policyItem.Print(sClassName);

					
					//for Interval message:
					 if ( policyItem.policyCategory.equals("interval")
					     || policyItem.policyCategory.equals("time") ) {
					
						// A run time fires when it falls within [now, now + period). Since the
						// loop sleeps one period, each run time is caught by the check just before
						// it. The archive can start up to one period early. Example: with period
						// 300000 and a run 120000 ms away, the task is queued now.
						long timeDiff = policyItem.nextRunCondition - System.currentTimeMillis();
						
						// if the TimeDiff is greater than period, then discard
						// this Time obj.since it is not in the sleeping period
						if ((timeDiff >= 0) && (timeDiff < period)) {
							// here is the place we should execute the archive operation
							String taskDesc = BackupUtil.makeTaskDesc(policyItem.policyCategory, policyItem.policyDesc);
							
							// With an empty task description nothing is queued, but the policy is
							// still rescheduled or removed below.
							if (!taskDesc.equals(""))	{						
								TaskMessage taskMessage = new TaskMessage(policyItem.dataSource, policyItem.policyCategory, taskDesc, policyItem.filenamePrefix);
								taskMessage.Print(sClassName + sMethod);
								taskQueue.push( taskMessage );
							} 
							
							
							// Interval policies repeat. A time policy is one-shot and is dropped
							// after it is queued.
							if (policyItem.policyCategory.equals("interval")) {
								//for interval
								policyItem.nextRunCondition = BackupUtil.prepareNextRunTime("interval", policyItem.policyDesc);
								NmsLog.debug(sLogFile, sClassName + sMethod
							      + "Prepare theNextRunTime for Policy:" + policyItem.nextRunCondition);
							    policyItem.Print(sClassName);
							} else {
									//for time policy, should delete from QueueGroup
									backupPolicyMgrImpl.removeArchiveSchedule(((PolicyMessage) policyGroup.get(i))
									      .dataSource, "time");									      
							}
						
						} else if (timeDiff < 0) { // if the nextRunTime is earlier than current time ,
						                           // we change the nextRunCondition to either the time based on the interval or delete the time policy as old
							
							if (policyItem.policyCategory.equals("interval")) { 
							    // we change the next interval now so that we can archive the most recent one
							    policyItem.nextRunCondition = BackupUtil.prepareNextRunTime("interval", policyItem.policyDesc);
							} else {
								// A time policy whose moment has passed is dropped without
								// archiving. A missed interval is not caught up, only moved to its
								// next run.
								backupPolicyMgrImpl.removeArchiveSchedule(policyItem.dataSource, policyItem.policyCategory);
							    NmsLog.debug(sLogFile, "One old policy deleted."
									+ " DataSource:" + policyItem.dataSource
									+ " CateGory:" + policyItem.policyCategory);
							}
					     
							
					    }
	     	
					} else if (policyItem.policyCategory.equals("recordnumber")) {
						Connection conn = null;
						Statement stat = null;
						ResultSet rs = null;
						String sql = null;

						try {
							// The description is the row threshold. A non-numeric value throws and
							// only this policy is skipped for the round.
							int recordNumber = (new Integer(policyItem.policyDesc)).intValue();
							conn = DBPool.acquire();
							stat = conn.createStatement();

							if (policyItem.dataSource.equals("event")) {
								sql = "select count(*) from "
										+ BackupUtil.getTableName("event");
							} else if (policyItem.dataSource.equals("historyalarm")) {
								sql = "select count(*) from "
										+ BackupUtil.getTableName("historyalarm");
							}

							rs = stat.executeQuery(sql);
							if (rs.next()) {
								// Archiving starts only when the count is strictly above the
								// threshold. The raw description is passed as the task
								// description.
								if (rs.getInt(1) > recordNumber) {
									TaskMessage taskMessage = new TaskMessage(policyItem.dataSource,
											policyItem.policyCategory, policyItem.policyDesc, policyItem.filenamePrefix);
									taskMessage.Print(sClassName);
									taskQueue.push(taskMessage);
								}
							}
						} catch (Exception exx) {
							NmsLog.error(sLogFile, sClassName + sMethod
									+ ": Exception " + exx.getMessage());
						} finally {
							try {
								if (stat != null)
									stat.close();
							} catch (Exception exx) {
								NmsLog.error(sLogFile, sClassName + sMethod
										+ ": Exception " + exx.getMessage());
							}
							DBPool.release(conn);
						}
					} // end of "if"
				} // end of "for"
			} // end of "synchronzied"
		} catch (Exception exx) {
			// An exception outside the inner try ends the whole pass, so the remaining policies
			// wait for the next round.
			NmsLog.error(sLogFile, sClassName + sMethod + ": exception caught:"
					+ exx.getMessage());
		}
		NmsLog.debug(sLogFile, sClassName + sMethod
				+ ": finish checking the policyQueue");
		
	}

	private static void sleepMe(long lTime) {
		sMethod = ":sleepMe()";
		try {
			Thread.sleep(lTime);
		} catch (Exception exx) {
			NmsLog.error(sLogFile, sClassName + sMethod + exx);
		}
	}

	private boolean isShutdown = false;

	public void shutdown() {
		isShutdown = true;
	}	
}
