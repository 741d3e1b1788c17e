/*
 * Builds one executable per managed object of ne_list and hands each to a worker through
 * workerExecute, with a latch sized to the number of NEs. A lookup that fails counts the latch
 * down itself, and execute then waits on the latch. Listeners hear of the start before anything
 * else and of the end in a finally block.
 */
package com.fenterix.nfms.core.job.reset;

import com.fenterix.nfms.core.exec.IExecutable;
import com.fenterix.nfms.core.exec.IExecuteContext;
import com.fenterix.nfms.core.exec.IExecuteMonitor;
import com.fenterix.nfms.core.job.IJobContext;
import com.fenterix.nfms.core.job.Job;
import com.fenterix.nfms.core.task.TaskPropKey;
import com.fenterix.nfms.core.worker.CountDownLatch;
import com.fenterix.nfms.epi.neinfo.INeInfo;
import com.fenterix.nfms.epi.neinfo.INeInfoProvider;
import com.fenterix.nfms.epi.neinfo.NeInfo;
import com.fenterix.nfms.epi.reset.IResetExecutable;
import com.fenterix.nfms.log.Logger;

import java.io.File;

/**
 * Resets the NEs of the task (ne_type, and ne_list: managed objects separated by ";") one by one
 * through the reset plug-in of their type and version, reporting each to the ResetReporter.
 * Once cancelled, the NEs left are reported stopped.
 */
public class ResetJob extends Job
{
    public ResetJob(String name, File workingFolder)
    {
        super(name, workingFolder);
    }

    public void execute(IJobContext context)
    {
        fireJobToBeExecuted();
        try
        {
            INeInfoProvider provider = getEPFactory().newNeInfoProvider(context.getProperty(TaskPropKey.NE_TYPE));
            String neList = context.getProperty(TaskPropKey.NE_LIST);
            // A null or empty ne_list gives no NEs and a latch of zero. "mo1;mo2;mo3" gives three
            // NEs and a latch of three.
            String[] mos = neList == null || neList.length() == 0 ? new String[0] : neList.split(";");
            // The latch must be set before the loop, because workerExecute reads it when it builds
            // each worker.
            setLatch(new CountDownLatch(mos.length));
            for (int i = 0; i < mos.length; i++)
            {
                try
                {
                    final NeInfo neInfo = provider.getNeInfo(mos[i]);
                    final IResetExecutable reset = getEPFactory().newResetExecutable(neInfo.getType(),
                            neInfo.getVersion());
                    IExecuteContext neContext = new IExecuteContext()
                    {
                        public INeInfo getNeInfo()
                        {
                            return neInfo;
                        }
                    };
                    workerExecute(neContext, new IExecutable()
                    {
                        public void execute(IExecuteContext context, IExecuteMonitor monitor)
                        {
                            // This cast holds only if the monitor set on this job is a
                            // ResetReporter.
                            ResetReporter reporter = (ResetReporter) monitor;
                            String ne = context.getNeInfo().getMoDisplayName();
                            reporter.beginResetNe(ne);
                            // Cancellation is checked when the worker runs, not when it is queued.
                            // beginResetNe comes first so that endResetNe always finds the NE's
                            // element.
                            if (isCanceled())
                                reporter.endResetNe(ne, ResetReporter.STOPPED);
                            else if (reset.reset(context.getNeInfo()))
                                reporter.endResetNe(ne, ResetReporter.FINISHED);
                            else
                                reporter.endResetNe(ne, ResetReporter.FAILED);
                        }
                    });
                }
                catch (Exception e)
                {
                    Logger.writeDebugLog(e);
                    // No worker was started for this NE, so nothing else counts it down; without
                    // this line await would wait for a count that never comes.
                    getLatch().countDown();
                }
            }
            getLatch().await();
        }
        finally
        {
            // Running this in finally means the end time and the report are written even when the
            // provider lookup throws.
            fireJobWasExecuted();
        }
    }
}
