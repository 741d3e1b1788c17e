package com.fenterix.inms.upm.client.preconf;

import com.fenterix.inms.upm.client.util.CmdExecutor;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.TimeZone;

/**
 * The busy hour settings of the server (pre-configuration executor): the busy hours, and the
 * time zone they are given in.
 */
public class BusyHourClientMgr
{
    /** Pre-configuration object type of the busy hours. */
    private static final int BUSY_HOUR = 1;

    private static BusyHourClientMgr instance = null;

    public static synchronized BusyHourClientMgr getInstance()
    {
        if (instance == null)
        {
            instance = new BusyHourClientMgr();
        }
        return instance;
    }

    private BusyHourClientMgr()
    {
    }

    /**
     * Null when no pre-configuration executor is registered. Otherwise it is whatever the executor
     * returns, and callers type-check it before use.
     */
    private static Object command(int cmdID, Object paras)
    {
        CmdExecutor cmd = CmdExecutor.getCmdExecutor(CmdExecutor.CMD_PRECONF);
        return cmd == null ? null : cmd.doSmartCommand(cmdID, paras);
    }

    /**
     * The busy hours (BusyHour), empty when they cannot be read.
     */
    public List getAllBusyHours()
    {
        Object obj = command(PreconfCmdExecutor.CMD_ACTION_getObjects, new Object[] {new Integer(BUSY_HOUR)});
        // Any answer that is not a List, including null, becomes a new empty list rather than an
        // error.
        return obj instanceof List ? (List) obj : new ArrayList();
    }

    /**
     * The id of the busy hours' time zone, null when it cannot be read.
     */
    public String getBusyHourTimezone()
    {
        Object obj = command(PreconfCmdExecutor.CMD_ACTION_getTimeZone, null);
        return obj instanceof String ? (String) obj : null;
    }

    /**
     * Stores the busy hours with their time zone; whether the server took them.
     */
    public boolean savaData(TimeZone timezone, List busyHours)
    {
        // The third argument is always a new, empty map.
        Object obj = command(PreconfCmdExecutor.CMD_ACTION_SetData, new Object[] {timezone, busyHours, new HashMap()});
        // Only an explicit Boolean.TRUE counts as stored; null, false or any other object means
        // the data was not taken.
        return Boolean.TRUE.equals(obj);
    }
}
