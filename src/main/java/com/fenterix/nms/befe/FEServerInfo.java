/*
 * Serializable table of this server's host, RMI port and HTTP port, filled from LiteContext when
 * constructed. getProperty fills in current LiteContext port values for missing or blank port
 * entries, and equals compares the whole tables.
 */
package com.fenterix.nms.befe;

import com.fenterix.nms.lite.LiteContext;

import java.io.Serializable;
import java.util.Properties;

public class FEServerInfo implements Serializable
{
    public static String FEInfo_Key_HOSTIP = "FEHOSTIP";
    public static String FEInfo_Key_FERMIPORT = "FERMIPORT";
    public static String FEInfo_Key_HTTPPORT = "FEHTTPPORT";
    
    
    private Properties feProperties = new Properties();
    
    public FEServerInfo()
    {
        feProperties.put(FEInfo_Key_HOSTIP, LiteContext.getServerHost());
        feProperties.put(FEInfo_Key_FERMIPORT, LiteContext.getRmiPort());
        feProperties.put(FEInfo_Key_HTTPPORT, LiteContext.getHttpPort());
    }
    
    protected void setProperty(String key, String value)
    {
        // Null keys or values are dropped, because Properties, like Hashtable, rejects null.
        if (key == null || value == null)
            return;
        
        feProperties.setProperty(key, value);
    }
    
    public String getProperty(String key)
    {
        String ret = feProperties.getProperty(key);
        
        // For example, a blank FERMIPORT returns LiteContext's current RMI port. A blank or
        // missing entry under any other key is returned as it is.
        if (null == ret || "".equalsIgnoreCase(ret.trim()))
        {
            if (FEInfo_Key_FERMIPORT.equals(key))
                return String.valueOf(LiteContext.getRmiPort());
            else if (FEInfo_Key_HTTPPORT.equals(key))
                return String.valueOf(LiteContext.getHttpPort());
        }
        
        return ret;
    }

    protected Properties getProperties()
    {
        return feProperties;
    }
    
    /**
     * Two instances are equal when their property tables hold equal entries.
     */
    public boolean equals(Object obj)
    {
        if (null == obj)
            return false;
        
        if (obj instanceof FEServerInfo)
            return feProperties.equals(((FEServerInfo)obj).getProperties());
        else
            return false;
    }
    
}
