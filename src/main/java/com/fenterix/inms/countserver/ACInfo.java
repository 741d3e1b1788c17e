/*
 * Per-severity alarm counters, kept in a "new" array and an "ack" array of four slots each; slot
 * sev-1 holds the count for severity sev, from 1 to 4. Callers change single counters with the add
 * and reduce methods, merge whole objects with Add, and read per-slot sums, totals or the
 * lowest-numbered severity that has alarms. The mutators ignore severities outside 1..4, and the
 * count getters return 0 for them.
 */
package com.fenterix.inms.countserver;

public class ACInfo
{
    public int[] severityNewValue;
    public int[] severityAckValue;
    
    public ACInfo()
    {
        this.severityNewValue = new int[] { 0, 0, 0, 0 };
        this.severityAckValue = new int[] { 0, 0, 0, 0 };
    }
    
    /**
     * Copies the first four entries of each argument into new arrays, so later changes to the
     * arguments do not reach this object. An argument shorter than four entries throws
     * ArrayIndexOutOfBoundsException.
     */
    ACInfo(final int[] NewValue, final int[] AckValue)
    {
        this.severityNewValue = new int[] { 0, 0, 0, 0 };
        this.severityAckValue = new int[] { 0, 0, 0, 0 };
        for (int i = 0; i < 4; ++i)
        {
            this.severityNewValue[i] = NewValue[i];
            this.severityAckValue[i] = AckValue[i];
        }
    }
    
    /**
     * Adds the other object's counts slot by slot into this one. A null argument is ignored, so
     * callers can pass a missing map entry straight in.
     */
    public void Add(final ACInfo ne1)
    {
        if (ne1 == null)
            return;
        for (int i = 0; i < 4; ++i)
        {
            this.severityNewValue[i] += ne1.severityNewValue[i];
            this.severityAckValue[i] += ne1.severityAckValue[i];
        }
    }
    
    public void addNewValue(final int sev)
    {
        // Severity is 1-based: sev 3 changes slot 2. Values outside 1..4 are ignored without any
        // error.
        if (sev < 1 || sev > 4)
            return;
        final int n = sev - 1;
        ++this.severityNewValue[n];
    }
    
    public void addAckValue(final int sev)
    {
        if (sev < 1 || sev > 4)
            return;
        final int n = sev - 1;
        ++this.severityAckValue[n];
    }
    
    public void reduceNewValue(final int sev)
    {
        if (sev < 1 || sev > 4)
            return;
        final int n = sev - 1;
        // A count goes below zero when reductions outnumber additions on that slot; hasDirtyData
        // reports that state.
        --this.severityNewValue[n];
    }
    
    public void reduceAckValue(final int sev)
    {
        if (sev < 1 || sev > 4)
            return;
        final int n = sev - 1;
        --this.severityAckValue[n];
    }
    
    /**
     * Adds new and ack per slot into a fresh array each call: new {1,0,2,0} and ack {0,3,0,0} give
     * {1,3,2,0}.
     */
    public int[] getSeverityValue()
    {
        final int[] rtn = new int[4];
        for (int i = 0; i < 4; ++i)
            rtn[i] = this.severityNewValue[i] + this.severityAckValue[i];
        return rtn;
    }
    
    public int getTotalCount()
    {
        int rtn = 0;
        for (int i = 0; i < 4; ++i)
        {
            rtn += this.severityNewValue[i];
            rtn += this.severityAckValue[i];
        }
        return rtn;
    }
    
    /**
     * Scans from slot 0 and returns the first severity with a positive new count, or -1 if there
     * is none. For example, new {0,0,5,1} gives 3.
     */
    public int getNewMaxSeverity()
    {
        final int rtn = -1;
        for (int i = 0; i < 4; ++i)
        {
            if (this.severityNewValue[i] > 0)
                return i + 1;
        }
        return rtn;
    }
    
    /**
     * Runs the same scan, but checks both arrays at each slot. For example, new {0,0,1,0} with ack
     * {0,2,0,0} gives 2.
     */
    public int getMaxSeverity()
    {
        final int rtn = -1;
        for (int i = 0; i < 4; ++i)
        {
            if (this.severityNewValue[i] > 0)
                return i + 1;
            if (this.severityAckValue[i] > 0)
                return i + 1;
        }
        return rtn;
    }
    
    public int getNewSeverityAlarmCount(final int sev)
    {
        if (sev >= 1 && sev <= 4)
            return this.severityNewValue[sev - 1];
        return 0;
    }
    
    public int getSeverityAlarmCount(final int sev)
    {
        if (sev >= 1 && sev <= 4)
            return this.severityNewValue[sev - 1] + this.severityAckValue[sev - 1];
        return 0;
    }
    
    @Override
    public String toString()
    {
        // Lists the combined counts for severities 1 to 4, for example "1, 3, 2, 0".
        return String.valueOf(this.getSeverityAlarmCount(1)) + ", " + this.getSeverityAlarmCount(2) + ", " + this.getSeverityAlarmCount(3) + ", " + this.getSeverityAlarmCount(4);
    }
    
    /**
     * True unless some slot in either array is positive; negative counts still read as no alarms.
     */
    public boolean noAlarms()
    {
        boolean result = true;
        for (int i = 0; i < 4; ++i)
            if (this.severityNewValue[i] > 0 || this.severityAckValue[i] > 0)
            {
                result = false;
                break;
            }
        return result;
    }
    
    /**
     * True when any slot in either array is negative, for example after more reduce calls than add
     * calls on that slot.
     */
    public boolean hasDirtyData()
    {
        boolean result = false;
        for (int i = 0; i < 4; ++i)
            if (this.severityNewValue[i] < 0 || this.severityAckValue[i] < 0)
            {
                result = true;
                break;
            }
        return result;
    }
}
