/*
 * Holds what a provider knows of one NE. Type, version and name are fixed at construction, and the
 * address, community, display name and user data are set afterwards. The display name falls back
 * to the managed object name.
 */
package com.fenterix.nfms.epi.neinfo;

import java.io.Serializable;
import java.util.HashMap;
import java.util.Map;

/**
 * The NE information that the NE info providers fill in and the jobs hand to the element
 * plug-ins. The display name is the managed object name unless a provider sets another.
 */
public class NeInfo implements INeInfo, Serializable
{
    private String moName;

    private String moDisplayName;

    private String type;

    private String version;

    private String ipAddress;

    private String writeCommunity;

    /**
     * Each instance has its own map. setUserData with a key already present replaces the old
     * value, and getUserData returns null for a key never set.
     */
    private Map<String, String> userData = new HashMap<String, String>();

    public NeInfo(String moName, String type, String version)
    {
        this.moName = moName;
        this.type = type;
        this.version = version;
    }

    public String getMoName()
    {
        return moName;
    }

    public String getMoDisplayName()
    {
        // If no provider calls setMoDisplayName, an NE named "nbu1" is shown as "nbu1".
        return moDisplayName == null ? moName : moDisplayName;
    }

    public void setMoDisplayName(String moDisplayName)
    {
        this.moDisplayName = moDisplayName;
    }

    public String getType()
    {
        return type;
    }

    public String getVersion()
    {
        return version;
    }

    public String getIpAddress()
    {
        return ipAddress;
    }

    public void setIpAddress(String ipAddress)
    {
        this.ipAddress = ipAddress;
    }

    public String getWriteCommunity()
    {
        return writeCommunity;
    }

    public void setWriteCommunity(String writeCommunity)
    {
        this.writeCommunity = writeCommunity;
    }

    public String getUserData(String key)
    {
        return userData.get(key);
    }

    public void setUserData(String key, String value)
    {
        userData.put(key, value);
    }

    public String toString()
    {
        // This makes lists and logs that print an NeInfo show its display name.
        return getMoDisplayName();
    }
}
