package com.fenterix.nms.befe;

import com.fenterix.nms.lite.LiteContext;

import java.util.ArrayList;
import java.util.List;

/**
 * Static, process-wide state for the BE/FE role, the primary and standby BE hosts with their
 * heartbeat ports, and the registered FE hosts.
 */
public class BEFEContext
{
    public final static String SERVER_MODE_BE = "BE";
    
    public final static String SERVER_MODE_FE = "FE";
    
    public final static String SERVER_MODE_COMBO = "COMBO";
    
    private static boolean needFailover;

    private static String serverMode;
    
    private static boolean isPrimaryBE = false;
    
    private static String primaryBEHost;
    
    private static int primaryBEHeartbeatPort;
    
    private static String standbyBEHost;
    
    private static int standbyBEHeartbeatPort;
    
    private static List FEList = new ArrayList();

    private static int feHeartbeatPort;
    
    private static boolean isPrimaryFailed = false;
    


    /**
     * @return Returns the needFailover.
     */
    public static boolean isNeedFailover()
    {
        return needFailover;
    }

    /**
     * @param needFailover The needFailover to set.
     */
    public static void setNeedFailover(boolean needFailover)
    {
        BEFEContext.needFailover = needFailover;
    }

    /**
     * @return Returns the serverMode.
     */
    public static String getServerMode()
    {
        return serverMode;
    }

    /**
     * @param serverMode The serverMode to set.
     */
    public static void setServerMode(String serverMode)
    {
        BEFEContext.serverMode = serverMode;
    }
    

    
    /**
     * True for both BE and COMBO mode, compared without regard to case. A null mode makes this and
     * the two methods below return false.
     */
    public static boolean isBESide()
	{
	    return (SERVER_MODE_BE.equalsIgnoreCase(getServerMode()) || SERVER_MODE_COMBO.equalsIgnoreCase(getServerMode()));
	}
    
    public static boolean isPureBESide()
    {
        return SERVER_MODE_BE.equalsIgnoreCase(getServerMode());
    }
    
    public static boolean isPureFESide()
    {
        return SERVER_MODE_FE.equalsIgnoreCase(getServerMode());
    }

    /**
     * @return Returns the isPrimaryBE.
     */
    public static boolean isPrimaryBE()
    {
        return isPrimaryBE;
    }

    /**
     * @param isPrimaryBE The isPrimaryBE to set.
     */
    public static void setPrimaryBE(boolean isPrimaryBE)
    {
        BEFEContext.isPrimaryBE = isPrimaryBE;
    }
    
    /**
     * This is only the negation of isPrimaryBE, so it is also true in FE mode.
     */
    public static boolean isStandbyBE()
    {
        return !isPrimaryBE;
    }

    /**
     * @return Returns the primaryBEHost.
     */
    public static String getPrimaryBEHost()
    {
        return primaryBEHost;
    }

    /**
     * @param primaryBEHost The primaryBEHost to set.
     */
    public static void setPrimaryBEHost(String primaryBEHost)
    {
        BEFEContext.primaryBEHost = primaryBEHost;
    }

    /**
     * @return Returns the primaryBEHeartbeatPort.
     */
    public static int getPrimaryBEHeartbeatPort()
    {
        return primaryBEHeartbeatPort;
    }

    /**
     * @param primaryBEHeartbeatPort The primaryBEHeartbeatPort to set.
     */
    public static void setPrimaryBEHeartbeatPort(int primaryBEHeartbeatPort)
    {
        BEFEContext.primaryBEHeartbeatPort = primaryBEHeartbeatPort;
    }

    /**
     * @return Returns the standbyBEHost.
     */
    public static String getStandbyBEHost()
    {
        return standbyBEHost;
    }

    /**
     * @param standbyBEHost The standbyBEHost to set.
     */
    public static void setStandbyBEHost(String standbyBEHost)
    {
        BEFEContext.standbyBEHost = standbyBEHost;
    }

    /**
     * @return Returns the standbyBEHeartbeatPort.
     */
    public static int getStandbyBEHeartbeatPort()
    {
        return standbyBEHeartbeatPort;
    }

    /**
     * @param standbyBEHeartbeatPort The standbyBEHeartbeatPort to set.
     */
    public static void setStandbyBEHeartbeatPort(int standbyBEHeartbeatPort)
    {
        BEFEContext.standbyBEHeartbeatPort = standbyBEHeartbeatPort;
    }

    /**
     * @return Returns the feList.
     */
    public static List getFEList()
    {
        // Returns the live list, not a copy, so changes made by callers affect the registered FEs.
        return FEList;
    }

    /**
     * 
     * @param strFEHost :host
     * @return :true if success
     */
    public static boolean addFE(String strFEHost)
    {
        // Duplicate hosts are refused and return false, so each FE appears at most once.
        if (!FEList.contains(strFEHost))
        {
            FEList.add(strFEHost);
            return true;
        }
        else
        {
            return false;
        }
    }
    
    /**
     * 
     * @param strFEHost :host
     * @return :true if success
     */    
    public static boolean removeFE(String strFEHost)
    {
        // Returns false when the host was not registered.
        return FEList.remove(strFEHost);
    }

    /**
     * @return Returns the feHeartbeatPort.
     */
    public static int getFeHeartbeatPort()
    {
        return feHeartbeatPort;
    }

    /**
     * @param feHeartbeatPort The feHeartbeatPort to set.
     */
    public static void setFeHeartbeatPort(int feHeartbeatPort)
    {
        BEFEContext.feHeartbeatPort = feHeartbeatPort;
    }

    /**
     * @return Returns the isPrimaryFailed.
     */
    public static boolean isPrimaryFailed()
    {
        return isPrimaryFailed;
    }

    /**
     * @param primaryFailed The isPrimaryFailed to set.
     */
    public static void setPrimaryFailed(boolean primaryFailed)
    {
        isPrimaryFailed = primaryFailed;
    }
    
    /**
     * A null argument, or one equal to the current primary, changes nothing. Any other value swaps
     * the host and the heartbeat port between primary and standby. The argument itself is never
     * stored. Example: primary A:2000 and standby B:2001, called with "B", gives primary B:2001
     * and standby A:2000. A call with "C" gives the same swap.
     */
    public static void convertPrimaryStandby(String primaryServer)
    {
        if (primaryServer == null)
            return;
        
        if (primaryServer.equals(primaryBEHost)) // primaryBe is still work
            return;

        String tempHost = getStandbyBEHost();
        int tempPort = getStandbyBEHeartbeatPort();
        setStandbyBEHost(getPrimaryBEHost());
        setStandbyBEHeartbeatPort(getPrimaryBEHeartbeatPort());
        setPrimaryBEHost(tempHost);
        setPrimaryBEHeartbeatPort(tempPort);
    }

    /**
     * Marks this node primary and clears the failed flag. It then swaps the hosts unless this
     * server is already recorded as the primary host.
     */
    public static void failoverToPrimary()
    {
        setPrimaryBE(true);
        setPrimaryFailed(false);
        convertPrimaryStandby(LiteContext.getServerHost());
    }

}
