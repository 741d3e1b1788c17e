/*
 * Answers fault-management security questions by delegating to the security manager APIs. The
 * constructor sorts fixed privilege IDs into four lists, and isAuthorized maps a fine-grained
 * privilege to one of three coarse resource names before asking the authorization manager, so
 * checkPrivilege gives the same answer as isAuthorized. The domain methods read a user's physical
 * or logical domain IDs and combine them with the super-user and global-domain checks;
 * getUserDomainCriteria turns the result into an SQL-style filter on a domain column. Most methods
 * catch every exception, print the stack trace and return false, null or an empty collection.
 */
package com.fenterix.nms.lite.fmimpl;

import com.fenterix.ems.fm.FMConstant;
import com.fenterix.ems.fm.inf.Fault2SecurityInf;
import com.fenterix.nms.lite.client.rmi.ScoaAPI;
import com.fenterix.nms.lite.util.APIUtil;
import com.fenterix.nms.securitydb.SMMgr;
import com.fenterix.nms.topodb.ULManagedObject;
import com.fenterix.nms.util.APIUtils;
import com.fenterix.nms.util.SMAPIUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Properties;
import java.util.Vector;

/**
 *
 * <p>This class implements the Fault2SecurityInf interface.
 * It uses the Security Manager APIs to find out whether or not the user
 * has permission to perform a particular fault management operation,
 * and which domains and managed elements the user may see.
 * </p>.
 **/

public class Fault2SecurityInfImpl implements Fault2SecurityInf {
    /**
     * Lookup lists filled once by the constructor and only read afterwards; a privilege's group is
     * found by a linear contains, so an ID placed in two lists would resolve to whichever group
     * isAuthorized tests first.
     */
    private ArrayList alarmOperation = new ArrayList(10);
    private ArrayList alarmView = new ArrayList(10);
    private ArrayList alarmSetting = new ArrayList(20);
    private ArrayList alarmCommon = new ArrayList(1);
    /**
     * Coarse resource names passed to the authorization manager in place of the fine-grained ID;
     * holding one of these grants every ID in the matching list.
     */
    public final static String AlarmOperation_str = "AlarmOperation";
    public final static String AlarmView_str = "AlarmView";
    public final static String AlarmSetting_str = "AlarmSetting";

    /**
     * The sizes given to the lists are only starting capacities; the setting list grows past its
     * initial twenty, since thirty-two IDs are added to it.
     */
    public Fault2SecurityInfImpl() {
        alarmOperation.add(FMConstant.OP_ACK);
        alarmOperation.add(FMConstant.OP_UNACK);
        alarmOperation.add(FMConstant.OP_MCLEAR);
        alarmOperation.add(FMConstant.OP_DELALARM);
        alarmOperation.add(FMConstant.OP_DELAYRULE);
        alarmOperation.add(FMConstant.OP_ALARMLOCATE);
        alarmOperation.add(FMConstant.OP_LOCATE_ALARM_IN_NE);


        alarmView.add(FMConstant.OP_VIEW_CUR_ADD);
        alarmView.add(FMConstant.OP_VIEW_CUR_CHANGE);
        alarmView.add(FMConstant.OP_VIEW_CUR_DELETE);
        alarmView.add(FMConstant.OP_VIEW_HIS_ADD);
        alarmView.add(FMConstant.OP_VIEW_HIS_CHANGE);
        alarmView.add(FMConstant.OP_VIEW_HIS_DELETE);
        alarmView.add(FMConstant.OP_VIEW_EVT_ADD);
        alarmView.add(FMConstant.OP_VIEW_EVT_CHANGE);
        alarmView.add(FMConstant.OP_VIEW_EVT_DELETE);
        alarmView.add(FMConstant.OP_STATISTICS);

        alarmSetting.add(FMConstant.OP_SEVREDEFINE_ADD);
        alarmSetting.add(FMConstant.OP_SEVREDEFINE_DELETE);
        alarmSetting.add(FMConstant.OP_ALARMFILTER_DIS_ADD);
        alarmSetting.add(FMConstant.OP_ALARMFILTER_DIS_CHANGE);
        alarmSetting.add(FMConstant.OP_ALARMFILTER_DIS_DELETE);
        alarmSetting.add(FMConstant.OP_ALARMFILTER_SUP_ADD);
        alarmSetting.add(FMConstant.OP_ALARMFILTER_SUP_CHANGE);
        alarmSetting.add(FMConstant.OP_ALARMFILTER_SUP_DELETE);
        alarmSetting.add(FMConstant.OP_ALARMFILTER_AGE_ADD);
        alarmSetting.add(FMConstant.OP_ALARMFILTER_AGE_CHANGE);
        alarmSetting.add(FMConstant.OP_ALARMFILTER_AGE_DELETE);
        alarmSetting.add(FMConstant.OP_ALARMFILTER_NE_ADD);
        alarmSetting.add(FMConstant.OP_ALARMFILTER_NE_CHANGE);
        alarmSetting.add(FMConstant.OP_ALARMFILTER_NE_DELETE);
        alarmSetting.add(FMConstant.OP_EVENTFILTER_ADD);
        alarmSetting.add(FMConstant.OP_EVENTFILTER_CHANGE);
        alarmSetting.add(FMConstant.OP_EVENTFILTER_DELETE);
        alarmSetting.add(FMConstant.OP_AUTOACK_BY_ELAPSED_TIME);
        alarmSetting.add(FMConstant.OP_ACTIVATE_NOTIFICATION);
        alarmSetting.add(FMConstant.OP_DEACTIVATE_NOTIFICATION);
        alarmSetting.add(FMConstant.OP_AUTOACK_ADD);
        alarmSetting.add(FMConstant.OP_AUTOACK_CHANGE);
        alarmSetting.add(FMConstant.OP_AUTOACK_DELETE);
        alarmSetting.add(FMConstant.OP_COLORREDEFINE);
        alarmSetting.add(FMConstant.OP_SETAUDIO);
        alarmSetting.add(FMConstant.OP_SETFMPARAM);
        alarmSetting.add(FMConstant.OP_NOTIFY_ADD);
        alarmSetting.add(FMConstant.OP_NOTIFY_CHANGE);
        alarmSetting.add(FMConstant.OP_NOTIFY_DELETE);
        alarmSetting.add(FMConstant.OP_ARCHIVE);
        alarmSetting.add(FMConstant.OP_RESYNC);
        alarmSetting.add(FMConstant.OP_SEVREDEFINE_MODIFY);
        alarmCommon.add(FMConstant.OP_TROUBLESHOOT);
    }

    /**
     * Each of these four helpers is a membership test against one list, using equals on the passed
     * ID, so an ID must match a constant exactly to be classified.
     */
    private boolean isCommonPrivilege(String privilegeID) {
        return alarmCommon.contains(privilegeID);
    }

    private boolean isSettingPrivilege(String peivilegeID) {
        return alarmSetting.contains(peivilegeID);
    }

    private boolean isViewPrivilege(String peivilegeID) {
        return alarmView.contains(peivilegeID);
    }

    private boolean isOPPrivilege(String peivilegeID) {
        return alarmOperation.contains(peivilegeID);
    }

    /**
     * This function accepts a user name and a privilege ID and returns boolean
     * @param user java.lang.String
     * @param priviledge java.lang.String
     * @return boolean
     */
    @Override
    public boolean isAuthorized(String user, String priviledge) {
        try {
            // The order of tests sets precedence: common first, granted with no call to the
            // authorization manager, then setting, view and operation.
            if (isCommonPrivilege(priviledge)) {
                System.out.println("it is a common privilege, ID is " + priviledge);
                return true;
            } else if (isSettingPrivilege(priviledge)) {
                System.out.println("it is a Setting privilege, ID is " + priviledge);
                // For example, OP_ARCHIVE is in the setting list, so the answer is whether the
                // user holds AlarmSetting.
                return SMAPIUtils.getAuthAPI().getAuthorizationMgrAPI().isAuthorized(user, AlarmSetting_str);
            } else if (isViewPrivilege(priviledge)) {
                System.out.println("it is a view privilege, ID is " + priviledge);
                return SMAPIUtils.getAuthAPI().getAuthorizationMgrAPI().isAuthorized(user, AlarmView_str);
            } else if (isOPPrivilege(priviledge)) {
                System.out.println("it is a op privilege, ID is " + priviledge);
                return SMAPIUtils.getAuthAPI().getAuthorizationMgrAPI().isAuthorized(user, AlarmOperation_str);
            } else {
                System.out.println("no such privilege in FM Id is " + priviledge);
            }
            return true;
        } catch (Exception e) {
            // Any failure while reaching the security manager denies the privilege.
            e.printStackTrace();
            return false;
        }
    }

    /**
     * This function returns all ne in global domain
     * @return HashMap
     */
    @Override
    public HashMap getAllManagedNes(String user) {
        // Domain 1 is read whatever user is passed, so every caller gets the same map.
        int domainID = 1;
        try {
            List mo = SMAPIUtils.getSMMgrAPI().getMODomainMgrAPI().readMO(domainID);
            if (null == mo) {
                return new HashMap();
            } else {
                HashMap all = new HashMap(mo.size());
                for (int i = 0; i < mo.size(); i++) {
                    ULManagedObject amo = (ULManagedObject) mo.get(i);
                    // Keys and values are both the managed object's name, so the map works as a
                    // name set and duplicate names collapse to one entry.
                    all.put(amo.getName(), amo.getName());
                }
                return all;
            }
        } catch (Exception e) {
            e.printStackTrace();
            return new HashMap();
        }
    }

    @Override
    public boolean checkPrivilege(String user, String IPAddr, String operation) {
        // The IP address is not used; the decision rests only on user and operation through
        // isAuthorized.
        return isAuthorized(user, operation);
    }

    /**
     * This function accepts a user name and a privilege and returns HashMap
     * @param user java.lang.String
     * @param priviledge java.lang.String
     * @return HashMap
     */
    @Override
    public HashMap getAllManagedNes(String user, String priviledge) {
        try {
            List allMEID = APIUtil.getTopoAPI().getAllMEDNs();
            // Each managed element DN is converted to an MO name because the authorization manager
            // filters by MO name; the authorized names are converted back to DNs in the second
            // loop.
            String[] moNames = new String[allMEID.size()];
            for (int i = 0; i < moNames.length; i++) {
                moNames[i] = ScoaAPI.getApiFactory().getTopoUtilAPI().MEDn2MOName((String) allMEID.get(i));
            }
            String domMOName[] = SMAPIUtils.getAuthAPI().getAuthorizationMgrAPI().getAuthorizedMO(user, priviledge, moNames);
            Vector MEID = new Vector(domMOName.length);
            for (int i = 0; i < domMOName.length; i++) {
                MEID.add(ScoaAPI.getApiFactory().getTopoUtilAPI().MOName2MEDn(domMOName[i]));
            }

        } catch (Exception e) {
            e.printStackTrace();
        }

        return new HashMap();
    }

    @Override
    public boolean isSuperUser(String user) {
        try {
            // An exception from the users manager counts as not a super user, which in
            // getUserDomainCriteria leads to the domain filter being built.
            return SMAPIUtils.getSMMgrAPI().getUsersMgrAPI().isSuperUser(user);
        } catch (Exception e) {
            e.printStackTrace();
            return false;
        }
    }

    @Override
    public Properties getUserDomainCriteria(String user) {
        // This is compared against the vector's elements with equals, so only a String element
        // equal to "1" counts as the global domain in that check.
        final String GLOBALMODID="1";
        long t1 =System.currentTimeMillis();
        Properties prop = null;
        // If isSuperUser returns false, whether for an ordinary user or after its own caught
        // failure, the flag is cleared and the filter branch runs.
        boolean isSuperUser = true;
        try {
            isSuperUser = isSuperUser(user);
        } catch (Exception e) {
            System.out.println("Exception has occured when calling FaultApi's isSuperUser function in NmsAlarmPanel");
        }
        if (!isSuperUser) {
            Vector theDomain = getDomainByUser(user);
            String domainCriteria = "";
            // A null domain list becomes a single blank entry, which yields the clause domain like
            // '%# #%' rather than an empty criteria string.
            if (theDomain == null) {
                theDomain = new Vector();
                theDomain.add(" ");
            }
            // Users holding the global domain, by either the ID check or isIncludeGlobalDomain,
            // get no filter, and the method returns null.
            if (!theDomain.contains(GLOBALMODID)	&& !(this.isIncludeGlobalDomain(user))) {
                if (prop == null) {
                    prop = new Properties();
                }
                for (int i = 0; i < theDomain.size(); i++) {
                    // Worked example: domains "3" and "7" give domain like '%#3#%' or domain like
                    // '%#7#%' , with no trailing or after the last entry; each pattern matches the
                    // ID wrapped in # marks anywhere in the column value.
                    if (i == (theDomain.size() - 1)) {
                        domainCriteria += "domain like '%#" + theDomain.get(i) + "#%' ";
                    } else {
                        domainCriteria += "domain like '%#" + theDomain.get(i) + "#%' or ";
                    }
                }
                // The or-chain is wrapped in parentheses so it stays one condition when combined
                // with other conditions.
                prop.put("domain", "(" + domainCriteria + ")");
            }
        }
        System.err.println("Fault2SecurityInfImpl=>getUserDomainCriteria," +
                "user:" + user+",isSuperUser:"+isSuperUser);
        long t2 =System.currentTimeMillis();
        System.err.println("[FM]=>getUserDomainCriteria spent time:"+(t2-t1));
        // Null means no domain restriction, the result for super users and global-domain users.
        return prop;
    }

    /**
     * This function accepts a user name and return Vector
     * @param user java.lang.String
     * @return java.util.Vector
     */
     @Override
     public Vector getLogicalGroupByUser(String user) {
        // Duplicates are dropped with a linear contains check, keeping first-seen order across
        // domains.
        Vector logicalGroup = new Vector();
        try{
            SMMgr theSMMgrAPI = APIUtils.getSMMgrAPI();
            //所有AZ id集合
            Vector domainIdList = theSMMgrAPI.getMODomainMgrAPI().getLogicalDomainIdByUser(user);
            //看该用户是不是超级管理员或包含全局域
            if (isSuperUser(user) || isIncludeGlobalDomain(user)) {
                //设置为1，默认取出全局域下的所有逻辑ne
                if (domainIdList == null) {
                    domainIdList = new Vector();
                }
                // Domain 1 is appended after the user's own logical domain IDs, so its groups come
                // last unless already seen.
                domainIdList.add(new Integer(1));
            }
            //轮询所有az下的逻辑ne，进行过滤，输出到Vector
            if (domainIdList != null) {
                for(int i=0;i<domainIdList.size();i++){
                    // Elements are cast to Integer and unboxed for getMOListForLogical(int), so
                    // the manager's vector must hold Integers; any exception ends the loop and the
                    // groups gathered so far are returned.
                    List<String> logicalGroupIdList = this.getMOListForLogical((Integer)domainIdList.get(i));
                    for (int j=0;j<logicalGroupIdList.size();j++) {
                        String groupId = logicalGroupIdList.get(j);
                        if (!logicalGroup.contains(groupId)) {
                            logicalGroup.add(groupId);
                        }
                    }
                }
            }
        }catch (Exception e) {
            e.printStackTrace();
        }
        return logicalGroup;
    }

    /**
     * This function accepts a user name and return Vector
     * @param user java.lang.String
     * @return java.util.Vector
     */
    @Override
    public java.util.Vector getDomainByUser(String user) {
        Vector domainIDList = null;
        try {
            SMMgr theSMMgrAPI = APIUtils.getSMMgrAPI();
            // The security manager's vector is returned as-is, or null on failure;
            // getUserDomainCriteria treats null as one blank domain.
            domainIDList = theSMMgrAPI.getMODomainMgrAPI().getPhysicalDomainIdByUser(user);
            return domainIDList;

        } catch (Exception ex) {
            ex.printStackTrace();
            return null;
        }
    }

    @Override
    public java.util.Vector getLogicalDomainByUser(String user) {
                // This empty Vector is replaced by the call result, so callers get the manager's
                // vector on success and null on failure, never the empty one.
                Vector domainIDList = new Vector();
                try {
                    SMMgr theSMMgrAPI = APIUtils.getSMMgrAPI();
                    domainIDList = theSMMgrAPI.getMODomainMgrAPI().getLogicalDomainIdByUser(user);
                    return domainIDList;
                } catch (Exception ex) {
                    ex.printStackTrace();
                    return null;
                }
    }

    @Override
    public List getMOListForLogical(int nDomainID) {
        try {
            SMMgr theSMMgrAPI = APIUtils.getSMMgrAPI();
            // Returns null on failure, which callers iterating the list must check.
            return theSMMgrAPI.getMODomainMgrAPI().getMOListForLogical(nDomainID);
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }

    }

    @Override
    public boolean isIncludeGlobalDomain(String userName) {
        try {
            SMMgr theSMMgrAPI = APIUtils.getSMMgrAPI();
            // A failure counts as not including the global domain, so getUserDomainCriteria and
            // getLogicalGroupByUser fall back to the user's own domains.
            return theSMMgrAPI.getMODomainMgrAPI().isIncludeGlobalDomain(userName);
        } catch (Exception e) {
            e.printStackTrace();
            return false;
        }
    }
}
