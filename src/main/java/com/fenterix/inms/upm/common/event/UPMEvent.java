/*
 * Serializable event value holding a client key, an event category, an operation code and a list
 * of entities. All four values are set once by the constructor and afterwards only read through
 * getters.
 */
package com.fenterix.inms.upm.common.event;

import java.io.Serializable;
import java.util.List;

public class UPMEvent implements Serializable
{
    /**
     * Operation codes stored in opType; each constant is distinct, running from 0 to 11, and they
     * do not overlap the two category codes below.
     */
    public static final byte JOB_OPER_MAINTAIN = 0;
    public static final byte JOB_OPER_SUSPEND = 1;
    public static final byte JOB_OPER_RESUME = 2;
    public static final byte JOB_OPER_DELETE = 3;
    public static final byte JOBGROUP_OPER_DELETE = 4;
    public static final byte JOBGROUP_OPER_ADD = 5;
    public static final byte JOBGROUP_OPER_APPEND = 6;
    public static final byte JOBGROUP_OPER_MODIFY = 7;
    public static final byte JOBGROUP_OPER_BEGINTIME_CHANGE = 8;
    public static final byte JOB_OPER_MODIFYJOB = 9;
    public static final byte JOBGROUP_OPER_ADDMI = 10;
    public static final byte JOB_OPER_REDO_ADDMI = 11;
    
    
    /**
     * operation of jobgroup, e.g. delete, add, modify
     */
    public static final byte JOBGROUP_OPERATION = 20;
    
    /**
     * operation of job, e.g. suspend, maintain, resume
     */
    public static final byte JOB_OPERATION = 30;

    /**
     * Client key given at construction; toString leaves it out.
     */
    private long clientKey;

    private byte eventType; // could be task/taskgroup event
    private byte opType; // could be delete/suspend/resume
    /**
     * The list is kept as passed in, not copied, so later changes by the caller show in the event;
     * serializing the event needs the list and its elements to be serializable.
     */
    private List entities;

    public UPMEvent(long lClientKey, byte eventType_, byte opType_, List entities_)
    {
        this.clientKey = lClientKey;
        this.eventType = eventType_;
        this.opType = opType_;
        this.entities = entities_;
    }

    public long getClientKey()
    {
        return this.clientKey;
    }

    public byte getEventType()
    {
        return eventType;
    }

    public byte getOpType()
    {
        return opType;
    }

    public List getEntities()
    {
        return entities;
    }

    /**
     * Output runs the parts together with no separators, e.g. eventType(20)opType(3)entities(
     * followed by the list's own toString and a closing bracket.
     */
    public String toString()
    {
        StringBuilder sb = new StringBuilder();
        sb.append("eventType(").append(eventType).append(")");
        sb.append("opType(").append(opType).append(")");
        sb.append("entities(").append(entities).append(")");
        return sb.toString();
    }
}
