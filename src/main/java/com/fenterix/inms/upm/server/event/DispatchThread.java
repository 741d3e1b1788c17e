/*
 * Delivers events to one remote listener on a thread of its own, so that a slow or failing client
 * does not hold up whoever produces the events. Producers call addEvent, which appends to the
 * queue and wakes the thread. run removes events in FIFO order and calls the listener outside the
 * lock. stopThis sets the exit flag and wakes the thread. Once run sees the flag, it leaves the
 * loop and any events still queued are not sent.
 */
package com.fenterix.inms.upm.server.event;

import com.fenterix.inms.upm.common.event.EventListenerRemoteIntf;
import com.fenterix.inms.upm.common.event.UPMEvent;
import com.fenterix.inms.upm.common.job.JobLog;

import java.rmi.RemoteException;
import java.util.ArrayList;
import java.util.List;

public class DispatchThread extends Thread {

    /**
     * Serves as both the FIFO buffer and the monitor for wait/notifyAll, so every access to it
     * must hold its lock.
     */
    private List eventQueue = new ArrayList();

    private EventListenerRemoteIntf listener = null;

    private long listenerKey = -1;

    private boolean exited = false;

    public DispatchThread(EventListenerRemoteIntf listener_,
            long clientKey_)
    {
        this.listener = listener_;
        this.listenerKey = clientKey_;
    }

    public void run() {
        while (!exited) {
            UPMEvent event;
            synchronized (eventQueue) {
                // After any wakeup the loop goes back to the top and checks exited and the queue
                // size again, which covers spurious wakeups and a stop signal.
                if (eventQueue.size() == 0) {
                    try {
                        // waiting the coming events
                        if (!exited) {
                            eventQueue.wait();
                        }
                    } catch (Exception e) {
                    }
                    continue;
                }

                event = (UPMEvent) eventQueue.remove(0);
            }

            try {
                // The call runs outside the synchronized block, so addEvent can keep queueing
                // while a remote call is slow. If it throws, the event is dropped and the loop
                // goes on to the next one.
                boolean result = listener.sendEvent(event);
                if (result) {
                    JobLog.Log(JobLog.JOB_SYNCHRONIZE,
                            "DispatchThread.DispatchThread",
                            "sendEventToClientSuccess", event, 1);
                } else {
                    JobLog.Log(JobLog.JOB_SYNCHRONIZE,
                            "DispatchThread.DispatchThread",
                            "sendEventToClientFail", event, 1);
                }
            } catch (RemoteException re) {
            } catch (Exception e) {
            }
        }
    }

    protected void addEvent(UPMEvent event) {
        synchronized (eventQueue) {
            eventQueue.add(event);
            eventQueue.notifyAll();
        }
    }

    /**
     * notifyAll is sent under the lock so that a thread blocked in wait wakes up and sees exited.
     */
    protected void stopThis() {
        exited = true;
        synchronized (eventQueue) {
            eventQueue.notifyAll();
        }
    }
}
