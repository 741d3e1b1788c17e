/*
 * Runs a reset job for a task, choosing the job type and working folder by the task's module name.
 * Tasks in ResetAfterUpgradeTaskGroup use the folder given by the working_home parameter, which
 * UpgradeTask sets to its own working folder when it creates a follow-up reset; tasks in
 * ResetTaskGroup get a folder derived from the display name. The job is then wired with the core
 * worker manager, a reporter and the protocol factory, registered in the core job pool under the
 * task name, executed and removed.
 */
package com.fenterix.nfms.core.task;

import com.fenterix.nfms.core.NfmsCore;
import com.fenterix.nfms.core.job.Job;
import com.fenterix.nfms.core.job.JobContext;
import com.fenterix.nfms.core.job.reset.ResetJob;
import com.fenterix.nfms.core.job.reset.ResetReporter;
import com.fenterix.nfms.core.job.reset.UpgradeResetJob;
import com.fenterix.nfms.log.Logger;
import com.fenterix.nfms.util.TaskUtil;
import com.fenterix.nms.taskapi.UTask;
import com.fenterix.nms.taskapi.UTaskHandler;

import java.io.File;
import java.util.Properties;

public class ResetTask extends UTaskHandler {

    /*
     * Stands for reset immediately or not.
     */
    public static final int IMMEDIATE = 0;
    public static final int SCHEDULED = 1;

    /*
     * Keys used in Properties file
     */
    public static final String RESET_OPTION = "reset_option";
    public static final String RESET_OPTION_4B1205 = "reset_option_for_b1205";
    /**
     * UpgradeTask reads RESET_SCHEDULED as the string "1" for a scheduled reset and SCHEDULED_TIME
     * as a time in epoch milliseconds.
     */
    public static final String RESET_SCHEDULED = "Reset_Scheduled";
    public static final String SCHEDULED_TIME = "Scheduled_Time";

    public ResetTask() {
        super();
    }

    protected void run() {
        UTask task = getOwnerTask();

        // 1. initialize one ResetJob instance
        // 1.1 get work folder
        Properties props = task.getTaskParameters();
        Job job = null;
        File workHomeFile = null;

        if (task.getModuleName().equals("ResetAfterUpgradeTaskGroup")) {
            String workHome = props.getProperty("working_home");
            workHomeFile = new File(workHome);
            job = new UpgradeResetJob(task.getName(), workHomeFile);
        } else if (task.getModuleName().equals("ResetTaskGroup")) {
            workHomeFile = NfmsCore.getCore().getFS().getResetTaskWorkingFolder(
                    TaskUtil.getDisplayName(task));
            job = new ResetJob(task.getName(), workHomeFile);
        }

        // set Worker Manager
        job.setWorkerManager(NfmsCore.getCore().getWorkerManager());
        ResetReporter resetReporter = new ResetReporter(workHomeFile);
        job.setExecuteMonitor(resetReporter);
        job.addJobListener(resetReporter);
        // set EmfProtocol factory
        job.setEPFactory(NfmsCore.getCore().getEPFactory());

        // 2. run ResetJob
        Logger.writeDebugLog(" add a job to job pool, task name = " + task.getName());
        NfmsCore.getCore().putJob(task.getName(), job);
        // The job context gets the full task parameters, including the ne_type and ne_list values
        // that UpgradeTask copies into follow-up reset tasks.
        JobContext jc = new JobContext(task.getTaskParameters());
        job.execute(jc);
        Logger.writeDebugLog(" remove a job from job pool, task name = " + task.getName());
        NfmsCore.getCore().finishOneJob(task.getName());

    }
}
