package com.fenterix.nms.taskapi;

import java.util.Hashtable;
import java.util.Vector;

/**
 * This class is the task trace manager responsible for managing all the task
 * trace objects. After a task is executed, a trace object is created with
 * status information and added to a trace list. The trace list is organized
 * by task identifier.
 * 
 * @see UTaskTrace
 */
public class UTaskTraceMgr
{

    private Hashtable allTraceInfo = null;
    /**
     * Static, so each new manager replaces the API used by every instance for task lookups.
     */
    private static UTaskAPI theTaskAPI = null;

    /**
     * The max size of a task trace list in manager. When a task trace list of a
     * task is full, it will be cleared and then adding new trace information.
     */
    static int MAX_LOG = 100;

    /**
     * Constructor.
     * 
     * @param api
     *            UTaskAPI implementation instance.
     */
    public UTaskTraceMgr(UTaskAPI api)
    {
        theTaskAPI = api;
        allTraceInfo = new Hashtable();
    }

    /**
     * Add a trace information to the task trace list. If the task trace list is
     * full, it will be cleared, and then put the new information into the
     * trace, otherwise, append the new information to the end of the trace.
     * 
     * @param taskId
     *            Task identifier that is a unique identifier.
     * @param theTrace
     *            A task trace object to be added.
     */
    public void addTraceInfo(int taskId, UTaskTrace theTrace)
    {
        UTask theTask = null;
        try
        {
            // Traces for an id the API cannot resolve, or whose lookup throws, are dropped.
            theTask = theTaskAPI.getTask(taskId);
        }
        catch (Exception ex)
        {
            ex.printStackTrace();
            return;
        }

        if (theTask == null)
            return;

        Vector vec = getTraceInfo(taskId);
        if (vec == null)
        {
            vec = new Vector();
            vec.addElement(theTrace);
            // Keys are the decimal string of the id; getTraceInfo must build them the same way.
            allTraceInfo.put(String.valueOf(taskId), vec);
        }
        else
        {

            // The list holds between 1 and MAX_LOG entries. With 100, the 101st trace leaves a
            // list of one. If MAX_LOG is 0 every call clears, so only the newest trace is kept.
            if (vec.size() >= MAX_LOG)
            {
                vec.clear(); //Only save the newest information.
            }
            vec.addElement(theTrace);
        }
    }

    /**
     * Return all trace information for a task. If there is trace information for
     * the task, return it, otherwise, return <B>null</B> value.
     * 
     * @param taskId
     *            Task identifier that is a unique identifier.
     * @return The vector object that includes all the UTaskTrace object for the
     *         task.
     */
    public Vector getTraceInfo(int taskId)
    {
        Object rtn = allTraceInfo.get(String.valueOf(taskId));
        if (rtn == null)
        {
            return null;
        }
        // The stored list itself is returned, so changes by the caller alter the manager's trace.
        return (Vector) rtn;
    }
}
