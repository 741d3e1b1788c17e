/*
 * Runs an upgrade job for a task and then, unless the reset option is "0", creates a follow-up
 * reset task for the same network elements. The upgrade job is built and registered like the
 * backup job, with the thread mode choosing the worker manager. After it finishes and leaves the
 * core job pool, a one-shot task in ResetAfterUpgradeTaskGroup is added through the task API and
 * persisted. That task reuses this upgrade's working folder and element parameters, so ResetTask
 * runs on the same folder.
 */
package com.fenterix.nfms.core.task;

import com.fenterix.nfms.core.NfmsCore;
import com.fenterix.nfms.core.OSFileSystem;
import com.fenterix.nfms.core.job.JobContext;
import com.fenterix.nfms.core.job.upgrade.UpgradeJob;
import com.fenterix.nfms.core.job.upgrade.UpgradeReporter;
import com.fenterix.nfms.core.worker.impl.NoThreadsWorkerManager;
import com.fenterix.nfms.log.Logger;
import com.fenterix.nfms.util.TaskUtil;
import com.fenterix.nms.taskapi.UTask;
import com.fenterix.nms.taskapi.UTaskAPIImpl;
import com.fenterix.nms.taskapi.UTaskHandler;
import com.fenterix.nms.taskapi.UTaskPersistenceHelper;

import java.io.File;
import java.rmi.RemoteException;
import java.util.Properties;

public class UpgradeTask extends UTaskHandler {
	protected void run() {
		UTask task = this.getOwnerTask();
		// 1. construct Job instance
		// 1.1 construct correct job by task properties
		Properties tsProps = task.getTaskParameters();
		OSFileSystem fs = NfmsCore.getCore().getFS();
		File workingFolder = fs.getUpgradeTaskWorkingFolder(TaskUtil.getDisplayName(task));
		UpgradeJob uJob = new UpgradeJob(task.getName(), workingFolder);
		// 1.1 need to set EmfProtocol factory
		uJob.setEPFactory(NfmsCore.getCore().getEPFactory());
		// 1.1.1 set WorkerManager of the job
		String tsThreadMode = tsProps.getProperty(TaskPropKey.THREAD_MODE);
        if (TaskPropKey.SINGLE_THREAD.equals(tsThreadMode)) {
            uJob.setWorkerManager(new NoThreadsWorkerManager());
        } else {
            uJob.setWorkerManager(NfmsCore.getCore().getWorkerManager());
        }
		// 1.1.2 set ExecuteMonitor
		UpgradeReporter uJobReport = new UpgradeReporter(workingFolder);
		uJob.setExecuteMonitor(uJobReport);
		uJob.addJobListener(uJobReport);
		// 1.2 put job into job pool in core class
		JobContext jc = new JobContext(tsProps);
		Logger.writeDebugLog(" add a job to job pool, task name = "
				+ task.getName());
		NfmsCore.getCore().putJob(task.getName(), uJob);
		// 2. execute job
		try {
			uJob.execute(jc);
		} catch (Exception _e) {
			_e.printStackTrace();
		}
		Logger.writeDebugLog(" remove job from job pool, task name = "
				+ task.getName());
		// 3. clear context in core
		NfmsCore.getCore().finishOneJob(task.getName());
		//if the reset_option is "0", means not reboot the NEs.
		String resetOption = tsProps.getProperty(ResetTask.RESET_OPTION);
		// Only the exact string "0" skips the reset; any other value goes on to create the
		// follow-up task.
		if(resetOption.equals("0")) {
		    Logger.writeDebugLog(" Reset is not needed!");
		    return;
		}
		Logger.writeDebugLog(" Reset is starting!");

		// 4. Reset NEs after upgrading NEs.
		String schedule = tsProps.getProperty(ResetTask.RESET_SCHEDULED);
		// Zero means the reset task is created with no delay; it stays zero for an immediate reset
		// or when the scheduled time cannot be parsed.
		long intervalTime = 0;
		// if reset is scheduled.
		if(schedule.equals("1")){
			String sTime = tsProps.getProperty(ResetTask.SCHEDULED_TIME);
			long resetTime = 0;
			try{
				// To get time in milliseconds.
				resetTime = Long.parseLong(sTime);
				// The delay is the scheduled epoch time minus now, e.g. a time 60000 ms ahead
				// gives an interval of 60000; a time already passed is clamped to zero so the
				// reset runs at once.
				intervalTime = resetTime - System.currentTimeMillis();
				// It's not supposed to happen.
				if (intervalTime < 0)
					intervalTime = 0;
			} catch (Exception e) {
				e.printStackTrace();
			}
		} 
		
		// generate ResetTask
        UTask myTask = new UTask(intervalTime);
        // Appending the current time gives each follow-up reset of the same upgrade task its own
        // name.
        myTask.setName(task.getName() + "_Reset_" + System.currentTimeMillis());
        myTask.setModuleName("ResetAfterUpgradeTaskGroup");
        myTask.setHandlerClassName("com.fenterix.nfms.core.task.ResetTask");

        // Set parameters for reset task
        Properties prop = myTask.getTaskParameters();
        // Only the working folder, element types and element list are copied; ResetTask resolves
        // its folder from working_home for this module.
        prop.setProperty(UTask.RUNONCE_ATTRIBUTE, UTask.RUNONCE_ONLY_ONE);
        prop.setProperty(TaskPropKey.WORKING_HOME, workingFolder.getPath());
        prop.setProperty(TaskPropKey.NE_TYPE, tsProps
                                .getProperty(TaskPropKey.NE_TYPE));
        prop.setProperty(TaskPropKey.NE_LIST, tsProps
                                .getProperty(TaskPropKey.NE_LIST));

        try {
        	int iTaskID;
            iTaskID = UTaskAPIImpl.getInstance().addTask(myTask);

            UTaskPersistenceHelper persistenceHelper = UTaskPersistenceHelper.getInstance();
            // Do persistence work for the added task
            if (iTaskID > 0 && !persistenceHelper.savePersistentTask(myTask.getName())) {
                throw new RemoteException("Persistence save error!");
            }
        } catch (RemoteException e) {
        	e.printStackTrace();
        }
	}
}
