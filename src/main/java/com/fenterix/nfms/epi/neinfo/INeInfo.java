package com.fenterix.nfms.epi.neinfo;

/**
 * What the file management knows of one network element: its managed object name (and the name
 * shown for it), type and software version, its address and SNMP write community, and the
 * values a job hands on to the element plug-in under a name (user data).
 */
public interface INeInfo
{
    String getMoName();

    String getMoDisplayName();

    String getType();

    String getVersion();

    String getIpAddress();

    String getWriteCommunity();

    /**
     * Values are set by name by the jobs and read by the element plug-ins.
     */
    String getUserData(String key);

    void setUserData(String key, String value);
}
