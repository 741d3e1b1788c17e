/*
 * Periodically pushes alarm count totals to every connected client. Each pass collects sessions
 * keyed by positive client id, reads the severity tree's AC snapshot, and works out one AC per
 * user. Super users and users with the global domain share ADMIN_KEY and get the sum over every
 * snapshot entry. Other users get the sum over the managed objects their authorization lists.
 * Results are cached only for the current pass, so several clients of the same user reuse one sum.
 * Each client is then sent a UAlarmCountInfoV2 as notification 19. The loop runs until stopThread
 * clears the static flag.
 */
package com.fenterix.common.topo.impl.inms;

import com.fenterix.common.topo.api.ULogUtil;
import com.fenterix.common.topo.model.UAlarmCountInfoV2;
import com.fenterix.inms.countserver.AC;
import com.fenterix.inms.countserver.ACInfo;
import com.fenterix.inms.countserver.ACSeverityTree;
import com.fenterix.inms.countserver.ACUtility;
import com.fenterix.nms.securitydb.cache.SMCache;
import com.fenterix.nms.securitydb.session.UserSessionModel;
import com.fenterix.nms.util.SMAPIUtils;

import java.rmi.RemoteException;
import java.sql.SQLException;
import java.util.HashMap;
import java.util.Hashtable;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

public class AcpThread extends Thread
{

    private static final String ADMIN_KEY = "$admin$";
    /**
     * Milliseconds between passes; public and read on each pass.
     */
    public static long interval = 8000;

    public AcpThread()
    {
        super("Topo_ACP_Dispatch_Thread");
    }

    public void run()
    {
        sendACPData();
    }

    public static void stopThread()
    {
        isRunning = false;
    }


    /**
     * Returns null when the object list cannot be obtained, which makes the caller skip this
     * user's clients for the pass. Objects absent from the snapshot add nothing. For example, a
     * user with [NE1, NE2] and a snapshot holding only NE1 gets the default AC plus NE1's counts.
     */
    private AC calculateAcpByUser(String oneUserName, Map<String, AC> networkAcp)
    {
        List<String> moNameList = null;
        try {
            moNameList = getMONameByUserName(oneUserName);
        }
        catch (Exception e) {
            ULogUtil.error("Error to getMONameByUsername for "+oneUserName);
            e.printStackTrace();
        }
        // An empty list is not null: it yields the unchanged default AC, which is still sent.
        if (null == moNameList) return null;

        AC ret = AC.getDefaultACP();
        for (String moName : moNameList)
        {
            AC ac = networkAcp.get(moName);
            if (null == ac) continue;
            try {
                ret.sumFrom(ac.getACP());
            }
            catch (Exception e) {
                ULogUtil.error("Error to sum AC for "+moName);
                e.printStackTrace();
            }
        }

        return ret;
    }

    private void sendACPData()
    {
        while (isRunning)
        {
            try
            {
                //getUserName by getting all user sessions.
                //getUserNeName by getting all user information.
                //sendACP by sending ACP information.

                Map<String, UserSessionModel> allUserList = getAllClientSession();
                if (null == allUserList || allUserList.isEmpty()) {
                    // Sleeping here and then continuing skips the sleep at the loop end, so an
                    // idle pass still waits one interval.
                    Thread.sleep(interval);
                    continue;
                }
                Map<String, AC> networkAcp = ACSeverityTree.getInstance().getSummaryInfo().getShot();
                Map<String, AC> userACP = new HashMap<String, AC>();

                Iterator<Map.Entry<String, UserSessionModel>> iter = allUserList.entrySet().iterator();
                while (iter.hasNext()) {
                    Map.Entry<String, UserSessionModel> entry = iter.next();
                    String sKey = entry.getKey();
                    UserSessionModel model = entry.getValue();


                    String oneUserName = model.getUserName();
                    // Every privileged user maps to the single ADMIN_KEY entry, so the
                    // network-wide sum is computed at most once per pass.
                    if (model.isSuperUser() ||
                        SMCache.getInstance().isIncludeGlobalDomain(oneUserName)) {
                        oneUserName = ADMIN_KEY;
                    }

                    AC acp = userACP.get(oneUserName);
                    if (null == acp) {
                        if (ADMIN_KEY.equalsIgnoreCase(oneUserName)) {
                            acp= calculateNetworkAcp(networkAcp);
                        }
                        else {
                            acp = calculateAcpByUser(oneUserName, networkAcp);
                        }
                        // Null is not cached, so a later session of the same user retries the
                        // calculation in the same pass.
                        if (null == acp) continue;
                        userACP.put(oneUserName, acp);
                    }


                    UAlarmCountInfoV2 countInfo = new UAlarmCountInfoV2(false, false, true);
                    countInfo.setCategoryCountInfo(acp.getACP());

                    // Keys come from getClientIdFromUserSessionModel and are always positive
                    // integer strings, so this parse succeeds.
                    int clientID = Integer.parseInt(sKey);
                    ACUtility.sendNotification(19, countInfo, clientID);
                }

            }
            catch (Exception exx)
            {
                // Any exception ends the rest of this pass; clients not reached yet wait for the
                // next pass.
                exx.printStackTrace();
                ULogUtil.error("Error during sendACPData with exception:" + exx);
            }

            try
            {
                this.sleep(interval);
            }
            catch (InterruptedException e)
            {
                e.printStackTrace();
            }
        }
    }


    /**
     * Sums the counts of every snapshot entry and merges their ACInfo values into one combined
     * info on the result.
     */
    private static AC calculateNetworkAcp(Map<String, AC> networkAcp)
    {
        AC overall = AC.getDefaultACP();
        ACInfo all_info = new ACInfo();
        Iterator<Map.Entry<String, AC>> iter = networkAcp.entrySet().iterator();
        while (iter.hasNext())
        {
            Map.Entry<String, AC> entry = iter.next();
            AC ac = entry.getValue();
            all_info.Add(ac.getAcInfo());
            overall.sumFrom(ac.getACP());
        }

        overall.setAcInfo(all_info);
        return overall;
    }

    private List getMONameByUserName(String userName) throws RemoteException, SQLException
    {
        // Returns null when the authorization API is unavailable, which calculateAcpByUser treats
        // as "skip this user".
        if (SMAPIUtils.getAuthAPI() == null)
            return null;
        return SMAPIUtils.getAuthAPI().getAuthorizationMgrAPI().getMONameList(userName);
    }

    private Map<String, UserSessionModel> getAllClientSession() throws RemoteException
    {
        // Sessions without a positive client id are dropped; if two sessions give the same id, the
        // later one replaces the earlier.
        HashMap<String, UserSessionModel> ret = new HashMap<String, UserSessionModel>();
        if (SMAPIUtils.getSMMgrAPI() == null) {
            return ret;
        }
        Hashtable sessions = SMAPIUtils.getSMMgrAPI().getUserSessionMgr().getSessions();
        if (null == sessions || sessions.isEmpty())
            return ret;

        Iterator<Map.Entry> iter = sessions.entrySet().iterator();
        while (iter.hasNext()) {
            Map.Entry entry = iter.next();
            UserSessionModel model = (UserSessionModel) entry.getValue();

            String tClientId = getClientIdFromUserSessionModel(model);
            if (tClientId != null) {
                ret.put(tClientId, model);
            }
        }
        return ret;
    }


    private static String getClientIdFromUserSessionModel(UserSessionModel model)
    {
        Hashtable ht = model.getClientInfo();
        int clientId = 0;
        // Only the first key of the client info table is used, parsed as the client id. A
        // non-numeric key throws NumberFormatException up to sendACPData's catch.
        if (ht.keys().hasMoreElements())
        {
            clientId = Integer.parseInt((String) ht.keys().nextElement());
        }

        // An empty table or a zero or negative id yields null, which excludes the session.
        if (clientId > 0)
        {
            return String.valueOf(clientId);
        }
        return null;
    }

    private static boolean isRunning = true;
}
