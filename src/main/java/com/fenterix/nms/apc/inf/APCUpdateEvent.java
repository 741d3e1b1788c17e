package com.fenterix.nms.apc.inf;

import java.io.Serializable;
import java.util.Properties;

/**
 * An alarm change as the presentation clients get it: the alarm's key, the change type and the
 * alarm's properties (with neName filled in).
 */
public class APCUpdateEvent implements Serializable
{
    private static final long serialVersionUID = 1L;

    private String key;
    private int type;
    /**
     * Serialized with the event, so across RMI it must hold only serializable values.
     */
    private Properties properties;

    public void setKey(String key)
    {
        this.key = key;
    }

    public void setType(int type)
    {
        this.type = type;
    }

    public void setProperties(Properties properties)
    {
        this.properties = properties;
    }

    public String toString()
    {
        return "APCUpdateEvent[key=" + key + ",type=" + type + ",properties=" + properties + "]";
    }
}
