/*
 * Wraps every call to the remote real-time interface in the same way. getIntf returns the cached
 * stub or looks it up, the call is forwarded unchanged, and any exception goes through failed,
 * which prints it and drops the cached stub. The shared state is the singleton and its single
 * cached stub. getIntf is synchronized, so concurrent first callers do only one lookup, while the
 * forwarded calls themselves run unsynchronized. ClientResource must hold the server address and
 * port before the first call.
 */
package com.fenterix.inms.upm.client.realtime;

import com.fenterix.inms.upm.client.common.ClientResource;
import com.fenterix.inms.upm.common.main.interfaces.PMMainProcessRemoteIntf;
import com.fenterix.inms.upm.common.realtime.PMMonitor;
import com.fenterix.inms.upm.common.realtime.interfaces.RTCommonRemoteIntf;
import com.fenterix.util.misc.OperationResult;

import java.rmi.Naming;
import java.util.Calendar;
import java.util.LinkedHashMap;
import java.util.List;

/**
 * Client side of the real-time service of the PM main process
 * (rmi://remoteSvrIP:remoteRmiPort/PMMainProcess, getRTCommonRemoteIntf). The service is looked
 * up on first use and again after a failed call. A failed call is printed and answered with null,
 * false, 0 or -1; a monitor or template operation that fails therefore reads as refused.
 */
public class RTServerAgent
{
    /**
     * Created by the first getInstance call and never reset by any method here.
     */
    private static RTServerAgent instance = null;

    /**
     * Cached stub. It is null before the first call and after any failure, which forces a fresh
     * lookup on the next call.
     */
    private RTCommonRemoteIntf rtIntf = null;

    public static synchronized RTServerAgent getInstance()
    {
        if (instance == null)
        {
            instance = new RTServerAgent();
        }
        return instance;
    }

    private RTServerAgent()
    {
    }

    private synchronized RTCommonRemoteIntf getIntf() throws Exception
    {
        if (rtIntf == null)
        {
            // Builds the RMI name from the client's server address and port; a lookup failure is
            // thrown into the calling method's catch.
            PMMainProcessRemoteIntf main = (PMMainProcessRemoteIntf) Naming.lookup("rmi://"
                    + ClientResource.remoteSvrIP + ":" + ClientResource.remoteRmiPort + "/PMMainProcess");
            rtIntf = main.getRTCommonRemoteIntf();
        }
        return rtIntf;
    }

    private void failed(Exception e)
    {
        e.printStackTrace();
        // Clearing the stub lets a restarted server be reached again, because the next getIntf
        // repeats the lookup instead of reusing a dead reference.
        rtIntf = null;
    }

    public boolean addMonitor(PMMonitor monitor)
    {
        try
        {
            // The server's answer is passed through, so false means either that the server refused
            // or that it was not reached.
            return getIntf().addMonitor(monitor);
        }
        catch (Exception e)
        {
            failed(e);
            return false;
        }
    }

    public boolean modifyMonitor(PMMonitor monitor)
    {
        try
        {
            return getIntf().modifyMonitor(monitor);
        }
        catch (Exception e)
        {
            failed(e);
            return false;
        }
    }

    public boolean removeMonitor(PMMonitor monitor)
    {
        try
        {
            return getIntf().removeMonitor(monitor);
        }
        catch (Exception e)
        {
            failed(e);
            return false;
        }
    }

    /**
     * Stops the monitor as of the server's current time.
     */
    public boolean stopMonitor(PMMonitor monitor)
    {
        try
        {
            // Unlike getValues, no client time is sent here; the first argument is null.
            return getIntf().stopMonitor(null, monitor);
        }
        catch (Exception e)
        {
            failed(e);
            return false;
        }
    }

    public OperationResult maintainRealtimeMonitor(int operation, PMMonitor monitor)
    {
        try
        {
            // The operation code is passed on without any check here; null instead of an
            // OperationResult means the server was not reached.
            return getIntf().maintainRealtimeMonitor(operation, monitor);
        }
        catch (Exception e)
        {
            failed(e);
            return null;
        }
    }

    public List getAllRealTimeMonitor()
    {
        try
        {
            // A null list means the call failed, since this class never builds an empty list
            // itself.
            return getIntf().getAllRealTimeMonitor();
        }
        catch (Exception e)
        {
            failed(e);
            return null;
        }
    }

    public List getAllSnapshot()
    {
        try
        {
            return getIntf().getAllSnapshot();
        }
        catch (Exception e)
        {
            failed(e);
            return null;
        }
    }

    public List getRealTimeMonitorByName(String name)
    {
        try
        {
            // The server answers with a list, not a single monitor; null here also covers a failed
            // call.
            return getIntf().getRealTimeMonitorByName(name);
        }
        catch (Exception e)
        {
            failed(e);
            return null;
        }
    }

    public List getSnapShotByName(String name)
    {
        try
        {
            return getIntf().getSnapshotByName(name);
        }
        catch (Exception e)
        {
            failed(e);
            return null;
        }
    }

    public List getRealTimeTemplate()
    {
        try
        {
            return getIntf().getRealTimeTemplate();
        }
        catch (Exception e)
        {
            failed(e);
            return null;
        }
    }

    public PMMonitor getRealTimeTemplateByName(String name)
    {
        try
        {
            // Null can mean either that the server found no template or that the call failed.
            return getIntf().getRealTimeTemplateByName(name);
        }
        catch (Exception e)
        {
            failed(e);
            return null;
        }
    }

    public boolean saveRealTimeTemplate(PMMonitor template)
    {
        try
        {
            // Returns false for a refused save and for a lost connection alike.
            return getIntf().saveRealTimeTemplate(template);
        }
        catch (Exception e)
        {
            failed(e);
            return false;
        }
    }

    public boolean deleteRealTimeTemplate(PMMonitor template)
    {
        try
        {
            return getIntf().deleteRealTimeTemplate(template);
        }
        catch (Exception e)
        {
            failed(e);
            return false;
        }
    }

    /**
     * The newest values of the monitor, by collect time; null when there are none.
     */
    public LinkedHashMap getValues(PMMonitor monitor)
    {
        try
        {
            // The client's current time in milliseconds is sent, boxed as a Long, with the
            // request.
            return getIntf().getValues(new Long(System.currentTimeMillis()), monitor);
        }
        catch (Exception e)
        {
            failed(e);
            return null;
        }
    }

    /**
     * Up to count samples stored after the time, by collect time.
     */
    public LinkedHashMap getNextValue(PMMonitor monitor, long time, int count)
    {
        try
        {
            // The time is passed in milliseconds as given; a null result on failure cannot be told
            // apart from a null answer by the server.
            return getIntf().getNextValues(monitor, time, count);
        }
        catch (Exception e)
        {
            failed(e);
            return null;
        }
    }

    /**
     * Up to count samples stored before the time, by collect time.
     */
    public LinkedHashMap getPrevValue(PMMonitor monitor, long time, int count)
    {
        try
        {
            // Same shape as getNextValue, searching before the given time instead of after it.
            return getIntf().getPrevValues(monitor, time, count);
        }
        catch (Exception e)
        {
            failed(e);
            return null;
        }
    }

    public Calendar getRTServerCurDate()
    {
        try
        {
            // Lets callers work in the server's time rather than the client clock; null on
            // failure.
            return getIntf().getRTServerCurDate();
        }
        catch (Exception e)
        {
            failed(e);
            return null;
        }
    }

    public long getUniqueID()
    {
        try
        {
            // longValue is called on the server's Long, so a null ID throws, is caught, and
            // becomes -1 just as a lost connection does.
            return getIntf().getID().longValue();
        }
        catch (Exception e)
        {
            failed(e);
            return -1;
        }
    }

    public boolean isSnapshotActive(PMMonitor snapshot)
    {
        try
        {
            // Each of the three snapshot state checks answers false on failure, so a failed call
            // reads as neither active, started nor ended.
            return getIntf().isSnapshotActive(snapshot);
        }
        catch (Exception e)
        {
            failed(e);
            return false;
        }
    }

    public boolean isSnapshotEnd(PMMonitor snapshot)
    {
        try
        {
            return getIntf().isSnapshotEnd(snapshot);
        }
        catch (Exception e)
        {
            failed(e);
            return false;
        }
    }

    public boolean isSnapshotStart(PMMonitor snapshot)
    {
        try
        {
            return getIntf().isSnapshotStart(snapshot);
        }
        catch (Exception e)
        {
            failed(e);
            return false;
        }
    }

    public int getCurrentRealTimeMonitorNumber()
    {
        try
        {
            // Returns 0 on failure, the same value the server gives when no monitor is running.
            return getIntf().getCurrentRealTimeMonitorNumber();
        }
        catch (Exception e)
        {
            failed(e);
            return 0;
        }
    }

    public int getCurrentSnapshotMonitorNumber()
    {
        try
        {
            return getIntf().getCurrentSnapshotMonitorNumber();
        }
        catch (Exception e)
        {
            failed(e);
            return 0;
        }
    }

    public int getExistMeasofNE(String neName)
    {
        try
        {
            // A failure gives 0, which cannot be told apart from a server answer of 0.
            return getIntf().getExistMeasofNE(neName);
        }
        catch (Exception e)
        {
            failed(e);
            return 0;
        }
    }

    public int getMaxCounterPerMonitor()
    {
        try
        {
            // Each limit getter from here on returns 0 on failure, so a check such as count <
            // getMaxCounterPerMonitor() rejects every count while the server is down.
            return getIntf().getMaxCounterPerMonitor();
        }
        catch (Exception e)
        {
            failed(e);
            return 0;
        }
    }

    public int getMaxCurvePerWindow()
    {
        try
        {
            // A 0 here on failure means no curve fits the window limit.
            return getIntf().getMaxCurvePerWindow();
        }
        catch (Exception e)
        {
            failed(e);
            return 0;
        }
    }

    public int getMaxInstancePerMonitor()
    {
        try
        {
            return getIntf().getMaxInstancePerMonitor();
        }
        catch (Exception e)
        {
            failed(e);
            return 0;
        }
    }

    public int getMaxMonitorNumber()
    {
        try
        {
            return getIntf().getMaxMonitorNumber();
        }
        catch (Exception e)
        {
            failed(e);
            return 0;
        }
    }

    public int getMaxNEMeas()
    {
        try
        {
            return getIntf().getMaxNEMeas();
        }
        catch (Exception e)
        {
            failed(e);
            return 0;
        }
    }

    public int getMaxOIDInstancePerMonitor()
    {
        try
        {
            return getIntf().getMaxOIDInstancePerMonitor();
        }
        catch (Exception e)
        {
            failed(e);
            return 0;
        }
    }

    public int getMaxMonitorPoolingPeriod()
    {
        try
        {
            // On failure the minimum and maximum monitor pooling periods both read 0, giving an
            // allowed range of 0 to 0.
            return getIntf().getMaxMonitorPoolingPeriod();
        }
        catch (Exception e)
        {
            failed(e);
            return 0;
        }
    }

    public int getMinMonitorPoolingPeriod()
    {
        try
        {
            return getIntf().getMinMonitorPoolingPeriod();
        }
        catch (Exception e)
        {
            failed(e);
            return 0;
        }
    }

    public int getMaxSnapshotPoolingPeriod()
    {
        try
        {
            // The snapshot pooling limits behave like the monitor ones: 0 for both bounds when the
            // call fails.
            return getIntf().getMaxSnapshotPoolingPeriod();
        }
        catch (Exception e)
        {
            failed(e);
            return 0;
        }
    }

    public int getMinSnapshotPoolingPeriod()
    {
        try
        {
            // The stub is looked up again here as well if an earlier failed call cleared it.
            return getIntf().getMinSnapshotPoolingPeriod();
        }
        catch (Exception e)
        {
            failed(e);
            return 0;
        }
    }
}
