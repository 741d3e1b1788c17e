package com.fenterix.broadband.cft.workers.impl;

import com.fenterix.broadband.cft.client.ServiceAccessor;

/**
 * Shows the progress of a transfer that the server runs (server-only mode): asks the server for
 * the blocks done every half second and moves the progress bar; a cancel on the bar is passed to
 * the server.
 */
public class ProgressSimulator extends Thread
{
    private final Process process;

    private final String loadId;

    private volatile boolean canceled;

    public ProgressSimulator(Process process, String loadId)
    {
        super("ProgressSimulator " + loadId);
        // Daemon, so a poll still running does not keep the JVM alive.
        setDaemon(true);
        this.process = process;
        this.loadId = loadId;
    }

    public void run()
    {
        while (!canceled)
        {
            try
            {
                // The flag stays set, so the stop request is sent again every round until cancel
                // is called.
                if (process.isCancelFlag())
                    ServiceAccessor.getLoadService().stopOneLoad(loadId);
                // setBlockIndex moves this bar and its total by the blocks done since the last
                // poll.
                process.setBlockIndex(ServiceAccessor.getLoadService().getCurrentProgress(loadId));
                Thread.sleep(500);
            }
            catch (InterruptedException e)
            {
                // cancel interrupts the sleep; returning here ends the thread at once.
                return;
            }
            catch (Exception e)
            {
                e.printStackTrace();
                // Any other failure, such as a remote error, stops polling but not the transfer.
                return;
            }
        }
    }

    public void cancel()
    {
        canceled = true;
        // The interrupt cuts a sleep short; the flag stops a loop that was not sleeping, for
        // instance during a remote call.
        interrupt();
    }
}
