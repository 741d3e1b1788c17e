/*
 * Runs a save on each NE of the job context's ne_list, handing each to the worker with the save
 * plug-in for the NE's type and version. It then waits on a latch set to the NE count before the
 * job counts as executed. Once the job is cancelled, the NEs left get a begin and a cancel on the
 * monitor. NEs whose plug-in cannot be set up are logged. Both kinds are counted down here.
 */
package com.fenterix.nfms.core.job.save;

import com.fenterix.nfms.core.exec.IExecutable;
import com.fenterix.nfms.core.exec.IExecuteContext;
import com.fenterix.nfms.core.exec.IExecuteMonitor;
import com.fenterix.nfms.core.job.IJobContext;
import com.fenterix.nfms.core.job.Job;
import com.fenterix.nfms.core.job.save.model.SavedNe;
import com.fenterix.nfms.core.worker.CountDownLatch;
import com.fenterix.nfms.epi.neinfo.NeInfo;
import com.fenterix.nfms.epi.save.ISaveExecutable;
import com.fenterix.nfms.epi.save.ISaveExecuteContext;
import com.fenterix.nfms.epi.save.ISaveExecuteMonitor;
import com.fenterix.nfms.log.Logger;

import java.io.File;

/**
 * Has the NEs of the task's ne_list save their configuration, each through the save plug-in of
 * its type and version. Once cancelled, the NEs left are reported cancelled.
 */
public class SaveJob extends Job
{
    public SaveJob(String name, File workingFolder)
    {
        super(name, workingFolder);
    }

    public void execute(IJobContext context)
    {
        // The start is announced before parsing, and the finally below announces the end even if
        // parsing throws.
        fireJobToBeExecuted();
        try
        {
            String neList = context.getProperty("ne_list");
            // A missing or blank list gives no NEs, a latch of zero and no saves.
            SavedNe[] nes = neList == null || neList.trim().equals("") ? new SavedNe[0] : new SavedNeListParser(neList).parse();
            setLatch(new CountDownLatch(nes.length));
            for (int i = 0; i < nes.length; i++)
            {
                // Checked before each NE, so saves already handed to the worker run on.
                if (isCanceled())
                {
                    Logger.writeDebugLog(" Task is canceled, name = " + getName());
                    ISaveExecuteMonitor monitor = (ISaveExecuteMonitor) getExecuteMonitor();
                    // Every NE from the current one on gets a begin and a cancel, so the report
                    // lists each of them.
                    for (int k = i; k < nes.length; k++)
                    {
                        monitor.beginSaveNe(nes[k].getName());
                        monitor.cancelSaveNe(nes[k].getName());
                        getLatch().countDown();
                    }
                    break;
                }
                try
                {
                    // The plug-in depends on the version that the NE information reports, not on
                    // the list.
                    NeInfo neInfo = getEPFactory().newNeInfoProvider(nes[i].getType()).getNeInfo(nes[i].getName());
                    final ISaveExecutable save = getEPFactory().newSaveExecutable(nes[i].getType(),
                            neInfo.getVersion());
                    workerExecute(new SaveExecutableContext(nes[i], neInfo), new IExecutable()
                    {
                        public void execute(IExecuteContext saveContext, IExecuteMonitor monitor)
                        {
                            // The casts adapt the worker's generic context and monitor to the save
                            // plug-in's interfaces.
                            save.execute((ISaveExecuteContext) saveContext, (ISaveExecuteMonitor) monitor);
                        }
                    });
                }
                catch (Exception e)
                {
                    Logger.writeDebugLog(e);
                    // Counted down so the wait at the end does not hold for an NE that never
                    // started; the monitor hears nothing of it here.
                    getLatch().countDown();
                }
            }
            getLatch().await();
        }
        finally
        {
            fireJobWasExecuted();
        }
    }
}
