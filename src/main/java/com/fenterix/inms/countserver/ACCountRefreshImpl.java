/*
 * Queues UpdateEvents passed to update and, on this thread, feeds them in arrival order first to
 * ACSeverityTree and then to ACDispater. Producers append to eventBuffer under its lock. run moves
 * the buffered events into a local Vector and processes them outside that lock.
 */
package com.fenterix.inms.countserver;

import com.fenterix.ems.fm.fe.UpdateEvent;
import com.fenterix.ems.fm.fe.UpdateListener;

import java.io.Serializable;
import java.rmi.RemoteException;
import java.util.Vector;

/**
 * Buffers incoming UpdateEvents and applies them to the severity tree on its own thread.
 * 
 */
public class ACCountRefreshImpl extends Thread implements UpdateListener, Serializable
{
    private final String sLogFile = "logs/ACCountRefreshImpl.txt";
    private boolean shutdown = false;
    private Vector eventBuffer = null;
    /**
     * Monitor used only for the timed 25 ms waits while the buffer is over its limit; each wait
     * ends by timeout.
     */
    private Integer syncInt = new Integer(1);

    public ACCountRefreshImpl()
    {
        super("FM_ACCountRefreshImpl");
        eventBuffer = new Vector(10000);
    }

    public void update(UpdateEvent updateEvt) throws RemoteException
    {
        try
        {
            // Backpressure: while more than 10000 events are buffered and shutdown is not set, the
            // caller polls every 25 ms. The size check and the add are not atomic, and a Vector
            // passed in one call is added whole, so the buffer can go above 10000.
            while (!shutdown && eventBuffer.size() > 10000)
            {
                try
                {
                    synchronized (syncInt)
                    {
                        syncInt.wait(25);
                    }
                }
                catch (Exception ex)
                {
                }
            }

            synchronized (eventBuffer)
            {
                eventBuffer.add(updateEvt);
            }

        }
        catch (Exception ex)
        {
            ex.printStackTrace(System.err);
        }
    }

    public void update(Vector updateEventVector) throws RemoteException
    {
        try
        {
            while (!shutdown && eventBuffer.size() > 10000)
            {
                try
                {
                    synchronized (syncInt)
                    {
                        syncInt.wait(25);
                    }
                }
                catch (Exception ex)
                {
                }
            }

            synchronized (eventBuffer)
            {
                eventBuffer.addAll(updateEventVector);
            }
        }
        catch (Exception ex)
        {
            ex.printStackTrace(System.err);
        }
    }

    private void refresh(UpdateEvent updateEvt)
    {
		// start refresh data while has UpdateEvent
		ACSeverityTree.getInstance().updateSeverityTree(updateEvt);
		// then hand the event on to the alarm-count listeners (the topology's map symbols)
		ACDispater.getInstance().update(updateEvt);
    }

    public void run()
    {
        // Keeps draining after shutdown is set, until the buffer is empty.
        while (shutdown == false || eventBuffer.size() > 0)
        {
            try
            {
                if (eventBuffer.size() > 0)
                {
                    Vector data = new Vector();
                    // Copying and clearing under the same lock means events added during
                    // processing wait for the next pass; none is lost and none is handled twice.
                    synchronized (eventBuffer)
                    {
                        data.addAll(eventBuffer);
                        eventBuffer.clear();
                    }

                    if (data != null)
                    {
                        processData(data);
                    }
                }
                else
                {
                    this.doWait(25);
                }
            }
            catch (Exception e)
            {
                // An exception from one event skips the rest of the copied batch, which was
                // already cleared from the buffer.
                e.printStackTrace(System.err);
                this.doWait(25);
            }
        }

    }
	
    private void processData(Vector updateEventVector)
    {
            for (int i = 0; i < updateEventVector.size(); i++)
            {
            	UpdateEvent event = (UpdateEvent) updateEventVector.get(i);
            	this.refresh(event);
            }
    }

    private void doWait(long time)
    {
        try
        {
            Thread.sleep(time);
        }
        catch (InterruptedException e)
        {
            e.printStackTrace(System.err);
        }
    }
}
