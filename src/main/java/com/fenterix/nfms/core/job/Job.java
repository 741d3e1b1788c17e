package com.fenterix.nfms.core.job;

import com.fenterix.nfms.core.exec.IExecutable;
import com.fenterix.nfms.core.exec.IExecuteContext;
import com.fenterix.nfms.core.exec.IExecuteMonitor;
import com.fenterix.nfms.core.worker.CountDownLatch;
import com.fenterix.nfms.core.worker.IWorkerManager;
import com.fenterix.nfms.core.worker.impl.Worker;
import com.fenterix.nfms.epi.IEPFactory;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

/**
 * A run of one file management operation (save, backup, upgrade, reset) over a list of NEs. The
 * job hands one executable per NE to its worker manager; each worker counts the job's latch
 * down when its NE is done, and execute waits for the latch. A cancelled job starts no further
 * NE; the NEs already started finish.
 */
public abstract class Job
{
    private final String name;

    private final File workingFolder;

    private IEPFactory epFactory;

    private IWorkerManager workerManager;

    private IExecuteMonitor executeMonitor;

    /**
     * This is a plain list: add listeners before the job runs, not while they are being fired.
     */
    private final List<IJobListener> listeners = new ArrayList<IJobListener>();

    private CountDownLatch latch;

    /**
     * The field is volatile so a cancel from another thread is seen by the thread running the job.
     */
    private volatile boolean canceled;

    /**
     * The EP factory, worker manager and monitor come later through their setters and must be set
     * before the job runs.
     */
    public Job(String name, File workingFolder)
    {
        this.name = name;
        this.workingFolder = workingFolder;
    }

    public abstract void execute(IJobContext context);

    public String getName()
    {
        return name;
    }

    public File getWorkingFolder()
    {
        return workingFolder;
    }

    public IEPFactory getEPFactory()
    {
        return epFactory;
    }

    public void setEPFactory(IEPFactory epFactory)
    {
        this.epFactory = epFactory;
    }

    public void setWorkerManager(IWorkerManager workerManager)
    {
        this.workerManager = workerManager;
    }

    public IExecuteMonitor getExecuteMonitor()
    {
        return executeMonitor;
    }

    public void setExecuteMonitor(IExecuteMonitor executeMonitor)
    {
        this.executeMonitor = executeMonitor;
    }

    public void addJobListener(IJobListener listener)
    {
        listeners.add(listener);
    }

    protected CountDownLatch getLatch()
    {
        return latch;
    }

    protected void setLatch(CountDownLatch latch)
    {
        this.latch = latch;
    }

    public void cancel()
    {
        canceled = true;
    }

    public boolean isCanceled()
    {
        return canceled;
    }

    protected void fireJobToBeExecuted()
    {
        for (IJobListener listener : listeners)
            listener.jobToBeExecuted();
    }

    protected void fireJobWasExecuted()
    {
        for (IJobListener listener : listeners)
            listener.jobWasExecuted();
    }

    /**
     * Runs the executable on one NE by a worker of the worker manager, reporting to the job's
     * monitor; the worker counts the latch down when it is done.
     */
    protected void workerExecute(IExecuteContext context, IExecutable executable)
    {
        Worker worker = new Worker();
        // setLatch must come before this call, because the worker takes the latch the job holds at
        // this moment.
        worker.setCountDownLatch(latch);
        worker.accept(executable, context, executeMonitor);
        // The worker manager starts the worker; this method does not wait for the NE to finish.
        workerManager.startWorker(worker);
    }
}
