/*
 * Receives alarm-count, alarm-batch and initial-topology-status notifications and turns them into
 * symbol status updates on MEStatusHolder, throttling ordinary alarm counts. processEvent filters
 * event types and hands matching ones to collect. Inside a batch, summary counts are applied at
 * once; outside a batch they go into two queues keyed by object id, one for acknowledged counts
 * and one for new counts. A background task started by begin wakes every iCycleInterval
 * milliseconds, and flush applies at most iRefreshCountEachCycle queued counts, alternating
 * between the two queues. collect and flush are both synchronized on the monitor, so queues and
 * batch state do not change during a flush, and end stops the task.
 */
package com.fenterix.inms.topoui.v2;

import com.fenterix.common.notification.UEventProcessIF;
import com.fenterix.common.notification.UNotificationEvent;
import com.fenterix.common.notification.UNotificationTypeDef;
import com.fenterix.common.topo.model.NEStatus;
import com.fenterix.common.topo.model.UAlarmCountInfoV2;
import com.fenterix.inms.topoui.listview.TopoOptions;
import com.fenterix.platform.common.thread.ExecutorFactory;
import com.fenterix.util.Debugger;
import com.fenterix.util.SwingCommon;
import com.fenterix.util.event.GEventEngine;
import com.fenterix.util.misc.QuickQueue;

import java.util.Vector;
import java.util.concurrent.ExecutorService;

public class SymbolAlarmsMonitorV3 implements UEventProcessIF
{

    private static SymbolAlarmsMonitorV3 monitor;
    
    public static SymbolAlarmsMonitorV3 getMonitor(){
        // Created lazily on the first call; if the constructor throws, the error is printed, null
        // is returned and the next call tries again.
        if (monitor == null){
            try {
            monitor = new SymbolAlarmsMonitorV3();
            }catch(Exception e){
                e.printStackTrace();
            }
        }
        return monitor;
    }

    /**
     * Starts the background loop that periodically flushes queued alarm counts.
     */
    public void begin()
    {
        // Reset before submitting the loop so that a monitor stopped by end can be started again.
        bStopped = false;
        // A new single-thread executor is created only when none exists, which is the case at
        // first start and after end.
        if ( executorService == null )
        {
            executorService = ExecutorFactory.getInstance().createSingleExecutor(SymbolAlarmsMonitorV3.class
                    .getSimpleName());
        }
        executorService.execute(new Runnable()
        {
            @Override
            public void run()
            {
                // Each pass sleeps before flushing, so the first flush happens one interval after
                // begin.
                while (!bStopped)
                {
                    try
                    {
                        Thread.currentThread();
                        Thread.sleep(iCycleInterval);
                        SymbolAlarmsMonitorV3.this.flush();
                    }
                    catch (java.lang.InterruptedException e)
                    {
                        // An interrupt, such as the one shutdownNow sends from end, ends the loop;
                        // any other exception is printed and the loop keeps running.
                        System.err.println("SymbolAlarmsMonitorV3 encounters InterruptedException");

                        break;
                    }
                    catch (Exception e)
                    {
                        e.printStackTrace();
                    }
                }

            }
        });
    }

    /**
     * Stops the flush loop and shuts down its executor.
     */
    public void end()
    {
        bStopped = true;
        if ( executorService != null )
        {
            // shutdownNow interrupts the sleeping loop so it exits without waiting for its next
            // stop-flag check; clearing the reference lets begin build a fresh executor.
            executorService.shutdownNow();
            executorService = null;
        }
    }

    private SymbolAlarmsMonitorV3() throws Exception
    {
        // Per-cycle count and interval come from the topology map configuration and replace the
        // field defaults of 5 and 1000 ms.
        iRefreshCountEachCycle = ClientEnv.instance().getEntireTopoMapConfInfo().getAlarmRefreshCountEachCycle();
        iCycleInterval = ClientEnv.instance().getEntireTopoMapConfInfo().getAlarmRefreshCycleInterval();
        // The lamp option is read only once here, so changing it later has no effect on an
        // existing monitor.
        blNeShowAlarmLamp = TopoOptions.isShowNodeAlarmLamp();   
    }

    @Override
    public boolean processEvent(UNotificationEvent a_event)
    {
        if ((a_event.getEventType() == UNotificationTypeDef.ALARM_COUNT)
                || (a_event.getEventType() == UNotificationTypeDef.ALARM_BATCH_START)
                || (a_event.getEventType() == UNotificationTypeDef.ALARM_BATCH_END)
                || (a_event.getEventType() == UNotificationTypeDef.TOPO_INITSTATUS))
        {
            collect(a_event);
        }

        // Returns false for every event, whether or not it was handled.
        return false;
    }

    private synchronized void collect(UNotificationEvent a_event)
    {
        // Batch start and end only toggle isInBatch and forward a notification through
        // GEventEngine; they carry no counts.
        if (a_event.getEventType() == UNotificationTypeDef.ALARM_BATCH_START)
        {
            this.isInBatch = true;
            GEventEngine.notifyListeners("EI_MESTATUS_BATCH_START", null, null, -1);

            System.out.println("SymbolAlarmsMonitorV3 - ALARM_BATCH_START got");

            return;
        }

        if (a_event.getEventType() == UNotificationTypeDef.ALARM_BATCH_END)
        {
            this.isInBatch = false;
            GEventEngine.notifyListeners("EI_MESTATUS_BATCH_END", null, null, -1);

            System.out.println("SymbolAlarmsMonitorV3 - ALARM_BATCH_END got");

            return;
        }

        if (a_event.getEventType() == UNotificationTypeDef.ALARM_COUNT)
        {
            // With alarm lamps off, alarm-count events are dropped, but batch and initial-status
            // events are still handled.
            if(!blNeShowAlarmLamp)
            	return;
            
            if (a_event.getObj() instanceof UAlarmCountInfoV2)
            {
                UAlarmCountInfoV2 ac = (UAlarmCountInfoV2) a_event.getObj();

                this.processAlarmCountEvent(ac);
            }
            else if (a_event.getObj() instanceof Vector)
            {
                Vector v = (Vector) a_event.getObj();

                // A Vector payload must hold only UAlarmCountInfoV2 elements; each is handled as
                // if it had arrived alone.
                for (int i = 0; i < SwingCommon.getVectorLength(v); i++)
                {
                    this.processAlarmCountEvent((UAlarmCountInfoV2) v.elementAt(i));
                }
            }
            else
            {
                System.err.println("SymbolAlarmsMonitorV3 - invalid parameters");
            }
        }
        else if (a_event.getEventType() == UNotificationTypeDef.TOPO_INITSTATUS)
        {
            System.out.println("SymbolAlarmsMonitorV3 - TOPO_INITSTATUS got");

            if (a_event.getObj() instanceof Vector)
            {
                Vector vNEStatus = (Vector) a_event.getObj();

                for (int i = 0; i < SwingCommon.getVectorLength(vNEStatus); i++)
                {
                    // Initial statuses bypass the queues and are written straight to
                    // MEStatusHolder.
                    MEStatusHolder.getInstance().setSymbolStatus((NEStatus) vNEStatus.elementAt(i), true);
                }
            }
        }
    }

    /**
     * Applies a summary alarm count directly while in a batch, otherwise queues it
     * for the periodic flush.
     */
    private void processAlarmCountEvent(UAlarmCountInfoV2 a_countInfo)
    {
        // Whole-system counts and counts without an object id are ignored, as are non-summary
        // counts in the next check.
        if ((a_countInfo.isWholeCount() == true) || (a_countInfo.getObjectId() == null))
        {
            return;
        }

        if (a_countInfo.isSummaryCount() == false)
        {
            return;
        }

        if (this.isInBatch)
        {
            MEStatusHolder.getInstance().setSymbolAlarmCount(a_countInfo, true);

            return;
        }

        if (a_countInfo.isAckCount())
        {
            // Acknowledged and new counts are kept apart, keyed by object id, so that flush can
            // interleave them.
            queueAckAlarmCount.put(a_countInfo.getObjectId(), a_countInfo);

            return;
        }
        else
        {
            queueNewAlarmCount.put(a_countInfo.getObjectId(), a_countInfo);

            return;
        }
    }

    private synchronized void flush()
    {
        UAlarmCountInfoV2 acTmp;
        // An empty pair of queues ends the cycle before any work is done.
        if(getTotalCount()==0)
        	return;

        // For example, with 5 per cycle and 12 queued entries, five are applied now and seven
        // remain for later cycles; with 3 queued, all three are applied.
        int iFlushCount = computeFlushCount();
        int iCount = 0;
        int iFlushCountActually = 0;

        while (iCount < iFlushCount)
        {
        	// Rechecked on each pass because skipped entries do not advance iCount, so the loop
        	// relies on the queues running empty to end.
        	if(getTotalCount()==0)
                break;

            acTmp = getNextAlarmCountInfo();

            // Entries that would fail processAlarmCountEvent's filter are dropped here without
            // counting toward the limit.
            if ((acTmp.isWholeCount() == true) || (acTmp.getObjectId() == null))
            {
                continue;
            }

            MEStatusHolder.getInstance().setSymbolAlarmCount(acTmp, true);

            iFlushCountActually++;
            iCount++;
        }

        if (iFlushCountActually > 0)
        {
            Debugger.printInfo("Flush Count=" + iFlushCountActually + ", Left Count=" + getTotalCount());
        }
    }

    private int computeFlushCount()
    {
        // Caps a flush at the configured per-cycle count; for example, min(5, 2) gives 2.
        return Math.min(iRefreshCountEachCycle, getTotalCount());
    }

    private int getTotalCount()
    {
        return queueNewAlarmCount.size() + queueAckAlarmCount.size();
    }

    /**
     * Alternates between the new and the acknowledged queue, falling back to the
     * other one when the preferred queue is empty.
     */
    private UAlarmCountInfoV2 getNextAlarmCountInfo()
    {
        UAlarmCountInfoV2 ret;

        if (tag)
        {
            ret = (UAlarmCountInfoV2) queueNewAlarmCount.next();

            if (ret == null)
            {
                ret = (UAlarmCountInfoV2) queueAckAlarmCount.next();
            }
        }
        else
        {
            ret = (UAlarmCountInfoV2) queueAckAlarmCount.next();

            if (ret == null)
            {
                ret = (UAlarmCountInfoV2) queueNewAlarmCount.next();
            }
        }

        // The flag flips on every call, even when the fallback queue supplied the entry; starting
        // from true, calls prefer new, then ack, then new, and so on.
        tag = !tag;

        return ret;
    }

    private boolean bStopped = false;

    /**
     * Default per-cycle limit, used only until the constructor reads the configured value.
     */
    private int iRefreshCountEachCycle = 5;

    /**
     * Sleep time between flushes, in milliseconds.
     */
    private int iCycleInterval = 1000;

    /**
     * True between ALARM_BATCH_START and ALARM_BATCH_END; while it is set, counts skip the queues.
     */
    private boolean isInBatch = false;

    private QuickQueue queueNewAlarmCount = new QuickQueue();

    private QuickQueue queueAckAlarmCount = new QuickQueue();

    /**
     * True means the next pick prefers the new-count queue.
     */
    private boolean tag = true;

    private boolean blNeShowAlarmLamp = true;
    
    private ExecutorService executorService;
}
