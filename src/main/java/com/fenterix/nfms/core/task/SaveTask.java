/*
 * Runs one save task: it builds a SaveJob on a working folder named from the task's display name,
 * gives it the core protocol factory, the core worker manager and a reporter used as both execute
 * monitor and listener, then registers, executes and removes it from the core job pool under the
 * task name.
 */
package com.fenterix.nfms.core.task;

import com.fenterix.nfms.core.NfmsCore;
import com.fenterix.nfms.core.OSFileSystem;
import com.fenterix.nfms.core.job.JobContext;
import com.fenterix.nfms.core.job.save.SaveJob;
import com.fenterix.nfms.core.job.save.SaveJobReporter;
import com.fenterix.nfms.log.Logger;
import com.fenterix.nfms.util.TaskUtil;
import com.fenterix.nms.taskapi.UTask;
import com.fenterix.nms.taskapi.UTaskHandler;

import java.io.File;

public class SaveTask extends UTaskHandler {
	protected void run() {
		UTask task = this.getOwnerTask();
		//1. get working folder
		OSFileSystem fs = NfmsCore.getCore().getFS() ;
		File workingFolder = fs.getSaveTaskWorkingFolder(TaskUtil.getDisplayName(task));
		//2. set Job dependencies
		SaveJob uSaveJob = new SaveJob(task.getName(), workingFolder);
		uSaveJob.setEPFactory(NfmsCore.getCore().getEPFactory());
		// No thread mode is read here, unlike the backup and upgrade tasks; the shared core worker
		// manager is used.
		uSaveJob.setWorkerManager(NfmsCore.getCore().getWorkerManager());
		SaveJobReporter saveJobReporter = new SaveJobReporter(workingFolder);
		uSaveJob.setExecuteMonitor(saveJobReporter);
		uSaveJob.addJobListener(saveJobReporter);
		//3. set Job Context
		JobContext jc = new JobContext(task.getTaskParameters());
		Logger.writeDebugLog(" add a job to job pool, task name = "
				+ task.getName());
		NfmsCore.getCore().putJob(task.getName(), uSaveJob);				
		uSaveJob.execute(jc);
		Logger.writeDebugLog(" remove a job from job pool, task name = "
				+ task.getName());
		NfmsCore.getCore().finishOneJob(task.getName());
	}
}
