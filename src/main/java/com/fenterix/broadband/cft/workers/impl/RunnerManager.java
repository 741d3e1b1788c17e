/*
 * One dispatcher thread in run waits on the manager's lock until a runner is queued and fewer than
 * maxThreads are active, then takes the oldest, counts it active and starts a new thread for it;
 * when that thread ends the count drops and the dispatcher wakes. With a limit of 2 and three
 * runners queued, two start at once and the third when either ends.
 */
package com.fenterix.broadband.cft.workers.impl;

import com.fenterix.broadband.cft.workers.IRunner;
import com.fenterix.broadband.cft.workers.IRunnerManager;
import com.fenterix.broadband.cft.workers.IRunnerMonitor;

import java.util.ArrayList;
import java.util.LinkedList;
import java.util.List;

/**
 * Runs the queued runners in order on threads of its own, at most maxThreads at a time; its own
 * thread (run) hands them out until the manager is closed.
 */
public class RunnerManager implements IRunnerManager
{
    private final String name;

    private final LinkedList<IRunner> queue = new LinkedList<IRunner>();

    private final List<IRunnerMonitor> monitors = new ArrayList<IRunnerMonitor>();

    private int maxThreads = 1;

    private int active;

    private boolean closed;

    public RunnerManager(String name)
    {
        this.name = name;
    }

    public synchronized void setMaxThreads(int n)
    {
        // Values below one become one, and waking the dispatcher lets a raised limit start queued
        // runners at once.
        maxThreads = Math.max(1, n);
        notifyAll();
    }

    public synchronized void addMonitor(IRunnerMonitor monitor)
    {
        monitors.add(monitor);
    }

    public synchronized void addRunner(IRunner runner)
    {
        queue.add(runner);
        for (IRunnerMonitor monitor : monitors)
            monitor.runnerAdded(runner);
        notifyAll();
    }

    public void addRunners(IRunner[] runners)
    {
        for (int i = 0; i < runners.length; i++)
            addRunner(runners[i]);
    }

    public synchronized boolean hasActiveRunner()
    {
        // Counts queued runners as well as running ones, so it is true from the moment a runner is
        // added.
        return active > 0 || !queue.isEmpty();
    }

    public synchronized boolean isBusy()
    {
        return active >= maxThreads;
    }

    public synchronized void close()
    {
        // Closing stops the dispatcher at its next check; runners still queued are not started,
        // and running ones are left to finish.
        closed = true;
        notifyAll();
    }

    public void run()
    {
        while (true)
        {
            final IRunner runner;
            synchronized (this)
            {
                while (!closed && (queue.isEmpty() || active >= maxThreads))
                {
                    try
                    {
                        wait();
                    }
                    catch (InterruptedException e)
                    {
                        return;
                    }
                }
                if (closed)
                    return;
                runner = queue.removeFirst();
                // Counted before its thread starts, so the limit already holds on the next pass of
                // the loop.
                active++;
                for (IRunnerMonitor monitor : monitors)
                    monitor.runnerStarted(runner);
            }
            new Thread(new Runnable()
            {
                public void run()
                {
                    try
                    {
                        runner.run();
                    }
                    catch (RuntimeException e)
                    {
                        e.printStackTrace();
                    }
                    finally
                    {
                        // The count drops even when the runner throws, and notifyAll lets the
                        // dispatcher start the next queued runner.
                        synchronized (RunnerManager.this)
                        {
                            active--;
                            RunnerManager.this.notifyAll();
                        }
                    }
                }
            }, name + ": " + runner.getName()).start();
        }
    }
}
