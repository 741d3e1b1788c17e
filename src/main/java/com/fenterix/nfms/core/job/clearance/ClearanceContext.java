package com.fenterix.nfms.core.job.clearance;

import java.io.Serializable;
import java.util.Properties;

/**
 * The backup clearance setting: the condition (0 keep at most $MAX_COPIES$ copies, 1 remove those
 * before $TIME$, 2 remove those before $VERSION$, 3 older than one week, 4 older than one month)
 * with its properties, the daily start time (seconds after midnight) and the status (1 started,
 * 2 clearing, 3 stopped, 4 completed).
 */
public class ClearanceContext implements Serializable
{
    /**
     * Codes as in the class comment. The properties hold the values the chosen condition names.
     */
    private int condition;

    private Properties properties = new Properties();

    /**
     * Seconds after midnight, e.g. 7200 for 02:00.
     */
    private long startTime;

    /**
     * A new setting starts as stopped (3).
     */
    private int status = 3;

    public int getCondition()
    {
        return condition;
    }

    public void setCondition(int condition)
    {
        this.condition = condition;
    }

    public Properties getProperties()
    {
        return properties;
    }

    public void setProperties(Properties properties)
    {
        this.properties = properties;
    }

    public long getStartTime()
    {
        return startTime;
    }

    public void setStartTime(long startTime)
    {
        this.startTime = startTime;
    }

    public int getStatus()
    {
        return status;
    }

    public void setStatus(int status)
    {
        this.status = status;
    }
}
