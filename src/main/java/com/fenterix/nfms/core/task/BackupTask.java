/*
 * Runs one backup task as a job: it resolves a working folder from the task's display name, builds
 * a BackupJob wired with the core protocol factory, a worker manager and a reporter, then
 * registers it in the core job pool, executes it and removes it again. Exceptions thrown by the
 * job are caught and logged, so the removal from the pool still runs after a failed backup.
 */
package com.fenterix.nfms.core.task;

import com.fenterix.nfms.core.NfmsCore;
import com.fenterix.nfms.core.OSFileSystem;
import com.fenterix.nfms.core.job.JobContext;
import com.fenterix.nfms.core.job.backup.BackupJob;
import com.fenterix.nfms.core.job.backup.BackupJobReporter;
import com.fenterix.nfms.core.worker.impl.NoThreadsWorkerManager;
import com.fenterix.nfms.log.Logger;
import com.fenterix.nfms.util.TaskUtil;
import com.fenterix.nms.taskapi.UTask;
import com.fenterix.nms.taskapi.UTaskHandler;

import java.io.File;
import java.util.Properties;

public final class BackupTask extends UTaskHandler {
	protected void run() {
		UTask task = this.getOwnerTask();
		// 1. get work folder
		OSFileSystem fs = NfmsCore.getCore().getFS();
		File workingFolder = fs.getBackupTaskWorkingFolder(TaskUtil.getDisplayName(task));
		// 2. construct Job instance
		BackupJob job = new BackupJob(task.getName(), workingFolder);
		// 3. assemble job's dependencies
		// set EmfProtocolFactory
		job.setEPFactory(NfmsCore.getCore().getEPFactory());
		// set WorkerManager
		Properties tsProps = task.getTaskParameters();
		String tsThreadMode = tsProps.getProperty(TaskPropKey.THREAD_MODE);
		// Only the exact value singleThread picks the no-threads manager; a missing or any other
		// thread mode falls back to the core's shared worker manager.
		if (TaskPropKey.SINGLE_THREAD.equals(tsThreadMode)) {
			job.setWorkerManager(new NoThreadsWorkerManager());
		} else {
			job.setWorkerManager(NfmsCore.getCore().getWorkerManager());
		}

		BackupJobReporter bkReporter = new BackupJobReporter(workingFolder);
		job.setExecuteMonitor(bkReporter);
		job.addJobListener(bkReporter);
		// 4. construct Job Context
		JobContext jobContext = new JobContext(task.getTaskParameters());

		Logger.writeDebugLog(" add a job to job pool, task name = " + task.getName());
		// The job is keyed by the task name, the same key finishOneJob uses below to remove it.
		NfmsCore.getCore().putJob(task.getName(), job);

		// 5. execute job normally, or abnormally
		try {
			job.execute(jobContext);
		} catch (Exception _e) {
			Logger.writeDebugLog(_e);
		}

		Logger.writeDebugLog(" remove job from job pool, task name = " + task.getName());
		NfmsCore.getCore().finishOneJob(task.getName());
	}

}
