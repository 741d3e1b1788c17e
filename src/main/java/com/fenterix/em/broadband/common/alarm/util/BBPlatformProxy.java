/*
 * Adapts platform topology, MO cache, alarm database and alarm-sync calls to the
 * BBPlatformProxyInf operations, and BBFMUtil forwards to them through one shared instance.
 * Lookups by IP ask MiniMOCacheMgr for MO names, then resolve each name through getMO, which tries
 * the topology wrapper first and otherwise builds a ULManagedObject from the lite TopoAPI's
 * ManagedElement. Session IDs and max sequence numbers are kept in AlarmSyncMgr, keyed by node
 * name. getAlarm and getNeAlarms copy AlarmAPI alarms into ParseEntity objects, adding session and
 * node version through this same class. Most lookups log or print failures and return null instead
 * of throwing.
 */
package com.fenterix.em.broadband.common.alarm.util;

import com.fenterix.em.broadband.common.alarm.ParseEntity;
import com.fenterix.em.broadband.common.alarmsync.sync.SyncSheduleTask;
import com.fenterix.em.broadband.common.util.FmLogUtil;
import com.fenterix.ems.fm.FMUtil;
import com.fenterix.ems.fm.alarmdb.Alarm;
import com.fenterix.ems.fm.alarmdb.AlarmAPI;
import com.fenterix.inms.global.Global;
import com.fenterix.inms.topodb.MiniMOCacheMgr;
import com.fenterix.inms.topodb.MiniMOInfo;
import com.fenterix.inms.topodb.UTopoAPI;
import com.fenterix.inms.topodb.UWrapperOfTopoAPI;
import com.fenterix.nms.alertdb.sync.AlarmSyncMgr;
import com.fenterix.nms.lite.momodel.ManagedElement;
import com.fenterix.nms.lite.topo.TopoAPI;
import com.fenterix.nms.lite.util.APIUtil;
import com.fenterix.nms.topodb.ULManagedObject;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Properties;
import java.util.StringTokenizer;
import java.util.Vector;

/**
 * provide EML platform method to BB NMS platform
 * 
 */
public class BBPlatformProxy implements BBPlatformProxyInf
{
    /** BBPlatformProxy instance object */
    private static BBPlatformProxy bbparoxyIns = new BBPlatformProxy();
    /**
     * Fetched once at class load; getTOPAPI returns a fresh UTopoAPI.getAPI() result while this is
     * null, without storing it, so each later call asks again.
     */
    private static UWrapperOfTopoAPI uTopAPI = UTopoAPI.getAPI();

    private static final boolean SHOULD_DELETE_ALARM = true;

    /**
     * get proxy instance
     * 
     * @return BBPlatformProxyInf instance
     */
    public static BBPlatformProxy getInstance()
    {
        // The instance is created by the static initializer, so every caller, including BBFMUtil's
        // static proxy field, shares this one object.
        return bbparoxyIns;
    }

    /**
     * Always returns a map with "country" and "language" keys. The country is filled in only when
     * the platform gives none: language "zh" becomes zh/CN, and any other language is replaced, so
     * "fr" with an empty country becomes en/US, while "fr" with country "FR" is kept as is. The
     * language must be non-null whenever the country is missing, because equals is called on it.
     */
    public HashMap getLocale()
    {
        HashMap result = new HashMap();

        String strLanguage = null;
        String strCountry = null;

        strLanguage = Global.getInstance().getLanguageAbbr();
        strCountry = Global.getInstance().getCountryAbbr();
        if (strCountry == null || strCountry.length() == 0)
        {
            if (strLanguage.equals("zh"))
            {
                strCountry = "CN";
            }
            else
            {
                strLanguage = "en";
                strCountry = "US";
            }
        }
        result.put("country", strCountry);
        result.put("language", strLanguage);

        return result;
    }

    public String getNodeType(String nodeName)
    {
        ULManagedObject mo = null;
        String nodeType = null;

        // Any exception, including one from calling getType on a null lookup result, lands in the
        // catch block, which prints the stack trace and returns null; delNMSAlarm relies on this
        // null to pick its default deletion path.
        try
        {
            // get moinstance according to mo name
            mo = getTOPAPI().getByName(nodeName);
            // get mo type from moinstance
            nodeType = mo.getType();
            return nodeType;
        }
        catch (Exception e)
        {
            e.printStackTrace();
            return null;
        }

    }

    /**
     * Resolves the MO through getMO, so MOs known only to the lite TopoAPI are covered too. The
     * internal "nodeVersion" property wins, and "swVersion" is read only when it is absent; null
     * comes back when the MO is not found, has no properties or has neither key. getAlarm and
     * getNeAlarms use this to fill each ParseEntity's node version.
     */
    public String getNodeVersionforMO(String nodeName)
    {
        String nodeVersion = null;

        ULManagedObject moInstance = getMO(nodeName);
        if (moInstance == null)
        {
            return null;
        }

        Properties prop = moInstance.getProperties();
        if (prop != null)
        {
            // get node version from internal
            nodeVersion = prop.getProperty("nodeVersion");
        }
        if (nodeVersion == null && prop != null)
        {
            // get node version from platform
            nodeVersion = prop.getProperty("swVersion");
        }
        return nodeVersion;
    }

    /**
     * Two-tier lookup by MO name. If either tier throws, the error is logged and the method
     * returns whatever moInstance holds at that moment: null, the first lookup's result, or a
     * fallback object whose setters had not all run.
     */
    public ULManagedObject getMO(String nodeName)
    {
        ULManagedObject moInstance = null;

        try
        {
            // get moinstance according to mo name
            moInstance = getTOPAPI().getByName(nodeName);
            // The fallback object carries only name, type, nodeAddr, nodeVersion and status, so
            // readers of other properties, such as netAddr in getMoPropertiesList, get null for
            // MOs found this way.
            if (moInstance == null)
            {
                TopoAPI topoAPI = APIUtil.getTopoAPI();
                ManagedElement node = topoAPI.getMEByMoName(nodeName);
                if (node != null)
                {
                    moInstance = new ULManagedObject();
                    moInstance.setName(node.getMOName());
                    moInstance.setType(node.getType());
                    moInstance.setProperty("nodeAddr", node.getIpAddress());
                    moInstance.setProperty("nodeVersion", node.getSwVersion());
                    moInstance.setStatus(node.getMaintenanceState());
                }
            }
        }
        catch (Exception e)
        {
            FmLogUtil.writeErrLog("BBPlatformProxy->getMO:get the MO Instance is error for "
                    + e.getMessage());
        }

        return moInstance;
    }

    /**
     * Looks only at the first MO cached for the IP, because the index stays 0 and the if runs at
     * most once. Unlike getNodeVersionforMO, it reads only "nodeVersion" and never falls back to
     * "swVersion"; the result is null when the cache has nothing or the MO cannot be resolved.
     */
    public String getNodeVersion(String trapIP)
    {
        String version = null;

        int i = 0;
        Vector moList = null;
        moList = MiniMOCacheMgr.getInstance().getItems(trapIP);
        if (moList != null && i < moList.size())
        {
            MiniMOInfo data = (MiniMOInfo) moList.elementAt(i);
            String moName = data.getMOName();
            ULManagedObject moInstance = getMO(moName);
            version = moInstance == null ? null : moInstance.getProperties().getProperty("nodeVersion");
        }

        return version;
    }

    /**
     * Builds one map per cached MO, in cache order, and returns null rather than an empty list
     * when the IP has no cache entries. A map is appended even when it stays empty, so the list
     * length always equals the number of cache entries: for an IP with two entries where the
     * second has no type, the result is a filled map followed by an empty one.
     */
    public java.util.List getMoPropertiesList(String trapIP)
    {
        // get moList from MiniMOCacheMgr according to trapIP
        List moList = null;
        List moPropertiesList = new ArrayList(); // the moData
        // Mapping
        moList = MiniMOCacheMgr.getInstance().getItems(trapIP);
        if (moList == null || moList.size() == 0)
        {
            return null;
        }

        for (int i = 0; i < moList.size(); i++)
        {
            HashMap moMap = new HashMap();
            // parse moInfo
            MiniMOInfo data = (MiniMOInfo) moList.get(i);
            String moName = data.getMOName();
            String moType = data.getMOType();
            // get moinstance according to moName
            ULManagedObject moInstance = getMO(moName);
            String nodeVersion = null;
            String nodeAddr = null;
            String netAddr = null;
            if (moInstance != null)
            {
                Properties prop = moInstance.getProperties();
                if (prop != null)
                {
                    // get node version from moinstance
                    nodeVersion = prop.getProperty("nodeVersion");
                    nodeAddr = prop.getProperty("nodeAddr");
                    netAddr = prop.getProperty("netAddr");
                }
            }
            // moName and moType go into the map only when both are present, and the optional keys
            // are added only inside that branch. nodeAddr and netAddr are skipped when null or
            // empty, and nodeVersion is skipped when null.
            if (moName != null && moName != "" && moType != null && moType != "")
            {
                // save moName, moType, nodeVersion to moMap
                moMap.put("moName", moName);
                moMap.put("moType", moType);
                if (nodeVersion != null && nodeVersion != "")
                {
                    moMap.put("nodeVersion", nodeVersion);
                }

                if (nodeAddr != null && !nodeAddr.equalsIgnoreCase(""))
                {
                    moMap.put("nodeAddr", nodeAddr);
                }
                if (netAddr != null && !netAddr.equalsIgnoreCase(""))
                {
                    moMap.put("netAddr", netAddr);
                }

            }
            // save moMap to moList
            moPropertiesList.add(moMap);
        }

        return moPropertiesList;
    }

    /**
     * get MO info from the alarm ip address, the mo low bound methods
     * 
     * @param anIpAddress : the String format ip address
     * @return HashMap of the first MO: MO name, MO type, version; null if no MO is found
     */
    public HashMap getMoProperties(String anIpAddress)
    {
        // get moList from MiniMOCacheMgr according to trapIP
        Vector moList = null;
        // The map is created before the cache check and returned even if it stays empty, so null
        // means only that the cache has no entry for the address. Only the first cached MO is
        // used, and it is resolved through the topology wrapper alone, with no lite TopoAPI
        // fallback. An MO known only there therefore yields name and type without nodeVersion.
        HashMap moMap = new HashMap(); // the moData
        // Mapping
        moList = MiniMOCacheMgr.getInstance().getItems(anIpAddress);
        if (moList == null || moList.size() == 0)
        {
            return null;
        }

        int i = 0;
        if (i < moList.size())
        {
            // parse moInfo
            MiniMOInfo data = (MiniMOInfo) moList.elementAt(i);
            String moName = data.getMOName();
            String moType = data.getMOType();

            // get moinstance according to moName
            ULManagedObject moInstance = null;
            // A failed lookup is only logged; moInstance stays null, so the map still gets name
            // and type, just without a version.
            try
            {
                moInstance = getTOPAPI().getByName(moName);
            }
            catch (Exception e)
            {
                FmLogUtil.writeErrLog("get the MO is error for BB  trapfilter" + e.getMessage());
            }
            String nodeVersion = null;
            if (moInstance != null)
            {
                Properties prop = moInstance.getProperties();
                if (prop != null)
                {
                    // get node version from moinstance
                    nodeVersion = prop.getProperty("nodeVersion");
                }
            }
            if (moName != null && moName != "" && moType != null && moType != "")
            {
                // save moName, moType, nodeVersion to moMap
                moMap.put("moName", moName);
                moMap.put("moType", moType);
                if (nodeVersion != null && nodeVersion != "")
                {
                    moMap.put("nodeVersion", nodeVersion);
                }

            }
        }
        return moMap;
    }

    /**
     * get NMS MaxSequenceID
     * 
     * @param nodeName String Format
     * @return int
     */
    public int getNMSMaxSeqNo(String nodeName)
    {
        // The sequence number lives in AlarmSyncMgr, keyed by node name; setNMSMaxSeqNo writes the
        // same store, so a set followed by a get for the same node reads the stored value back.
        return AlarmSyncMgr.getInstance().getNeMaxSeqNo(nodeName);
    }

    /**
     * set NMS MaxSequenceID
     * 
     * @param nodeName String Format
     * @param seqNo int format
     * @return boolean
     */
    public boolean setNMSMaxSeqNo(String nodeName, int seqNo)
    {
        return AlarmSyncMgr.getInstance().setNeMaxSeqNo(nodeName, seqNo);
    }

    /**
     * get NMS SessionID
     * 
     * @param nodeName String Format
     * @return long, 0 if no session is stored
     */
    public long getNMSSessionID(String nodeName)
    {
        // The session is stored as a string under the "nesessionid" key, the same key
        // setNMSSessionID writes. A missing or empty value returns 0. A non-numeric value makes
        // Long.parseLong throw NumberFormatException to the caller, and in getAlarm or getNeAlarms
        // the catch block then turns the whole result into null.
        String nmsSessionID = AlarmSyncMgr.getInstance().getSession(nodeName, "nesessionid");
        if (nmsSessionID == null || nmsSessionID.length() == 0)
        {
            return 0;
        }

        return Long.parseLong(nmsSessionID);
    }

    /**
     * set NMS SessionID
     * 
     * @param nodeName String Format
     * @param sessionID String format
     */
    public void setNMSSessionID(String nodeName, String sessionID)
    {
        AlarmSyncMgr.getInstance().setSession(nodeName, "nesessionid", sessionID);
    }

    /**
     * delete all the alarms who's nodeName attribute equal the nodeName parameter
     * 
     * @param nodeName String Format
     * @return true if operating is successful otherwise the return value is false
     */
    public boolean delNMSAlarm(String nodeName)
    {
        // The caller's thread name is written to the lost-trap log before anything is deleted. The
        // node type comes from BBFMUtil.getNodeType, which calls back into this singleton's
        // getNodeType. A type that starts with "BBS" after trimming and upper-casing, for example
        // " bbsX " becoming "BBSX", goes to deleteOLTAlarms. Every other type, and a null type
        // from a failed lookup, goes to deleteNeAlarms.
        FmLogUtil.writeLostTrapLog("delete alarms of NE:" + nodeName + ",called by:"
                + Thread.currentThread().getName());

        // check the nodeName is OLS/UT
        String nodeType = BBFMUtil.getNodeType(nodeName);
        if (nodeType != null && nodeType.trim().toUpperCase().startsWith("BBS"))
        {
            return AlarmSyncMgr.getInstance().deleteOLTAlarms(nodeName);

        }

        return AlarmSyncMgr.getInstance().deleteNeAlarms(nodeName);

    }

    /**
     * clear NMS Alarms
     * 
     * @param nodeName String Format
     * @return boolean
     */
    public boolean clearNMSAlarm(String nodeName)
    {
        return AlarmSyncMgr.getInstance().clearNeAlarms(nodeName);
    }

    /**
     * get the read community
     */
    public String getCommunity(String nodeName)
    {
        String community = null;
        try
        {
            // Any exception along the getNode chain is logged with the node name and yields null;
            // the same pattern is used for the write community and the IP below.
            community = getTOPAPI().getNode(nodeName).getCommunity();
        }
        catch (Exception e)
        {
            FmLogUtil.writeErrLog("Get the read community is failure for nodeName " + nodeName
                    + e.getMessage());

            return null;
        }
        return community;
    }

    /**
     * get the write community
     */
    public String getWriteCommunity(String nodeName)
    {
        String community = null;
        try
        {
            community = getTOPAPI().getNode(nodeName).getWriteCommunity();
        }
        catch (Exception e)
        {
            FmLogUtil.writeErrLog("Get the write community is failure for nodeName " + nodeName
                    + e.getMessage());

            return null;
        }
        return community;
    }

    /**
     * get the node IP
     */
    public String getIP(String nodeName)
    {
        String ipAddress = null;
        try
        {
            ipAddress = getTOPAPI().getNode(nodeName).getIpAddress();
        }
        catch (Exception e)
        {
            FmLogUtil.writeErrLog("the node IP is failure for nodeName " + nodeName
                    + e.getMessage());
            return null;
        }
        return ipAddress;
    }

    /**
     * get the top API
     */
    public UWrapperOfTopoAPI getTOPAPI()
    {
        // Lets callers keep working when the static wrapper was null at class load, by asking
        // UTopoAPI again on each call.
        if (uTopAPI == null)
        {
            return UTopoAPI.getAPI();
        }
        return uTopAPI;
    }

    /**
     * add sync data
     */
    public boolean addSyncData(String nodeName, int syncType, Map paras)
    {
        // at present, paras is not used, you can input null to paras
        // parameter when you invoke it.
        return addSyncData(nodeName, syncType);
    }

    /**
     * add sync data
     */
    public boolean addSyncData(String nodeName, int syncType)
    {
        // Both addSyncData overloads end here, because the three-argument one drops its map. Each
        // call creates a new SyncSheduleTask and returns whatever its execute reports.
        return (new SyncSheduleTask(nodeName, syncType)).execute();
    }

    /**
     * get alarm from alarm database according to entity
     * 
     * @param entity alarm entity
     * @return ParseEntity, or null if not found or on error
     */
    public ParseEntity getAlarm(String entity)
    {
        // AlarmAPI is looked up by name through FMUtil on every call, and an unknown entity
        // returns null. The alarm's NE id is used three ways: as the MO name, as the key for the
        // session ID and as the key for the node version.
        try
        {
            AlarmAPI alarmAPI = (AlarmAPI) FMUtil.getAPI("AlarmAPI");
            Alarm alarm = alarmAPI.getAlarm(entity);
            if (alarm == null)
            {
                return null;
            }
            ParseEntity aParseEntity = new ParseEntity();
            aParseEntity.setEntity(alarm.getEntity());
            aParseEntity.setAlarmID(alarm.getAlarmId());
            aParseEntity.setEntityType(alarm.getEntityType());
            aParseEntity.setEntityInstance(alarm.getEntityInstance());
            aParseEntity.setMoName(alarm.getNeId());
            aParseEntity.setMoType(alarm.getNeType());
            aParseEntity.setCategory(alarm.getCategory());
            aParseEntity.setSeverity(alarm.getSeverity());
            aParseEntity.setCreateTime(alarm.getCreateTime());
            aParseEntity.setMessage(alarm.getMessage());
            aParseEntity.setProCause(alarm.getProbableCause());
            aParseEntity.setSepCause(alarm.getSpecialReason());
            aParseEntity.setSeqNO(alarm.getSeqNo());
            aParseEntity.setAdditionalInfo(alarm.getAddInfo());
            aParseEntity.setSource(alarm.getSource());
            aParseEntity.setAckUser(alarm.getAckUser());
            aParseEntity.setAckTime(alarm.getAckTime());
            // set session from sync manager
            aParseEntity.setSessionID(getNMSSessionID(alarm.getNeId()));
            // set node version
            aParseEntity.setNodeVersion(getNodeVersionforMO(alarm.getNeId()));

            StringTokenizer tk;
            String help = null;
            help = alarm.getHelp();
            // The help text is read as comma-separated key=value tokens in the order probable
            // cause, specific problem, event type, and each code is the text after the token's
            // first '='. For "a=12,b=3,c=7" the codes are "12", "3" and "7"; a token without '='
            // gives indexOf -1, so substring(0) keeps the whole token. Fewer than three tokens
            // make nextToken throw NoSuchElementException, which the catch block turns into a null
            // result for the whole call.
            if (help != null)
            {
                tk = new StringTokenizer(help, ",");
                /* get probable cause */
                String pcToken = tk.nextToken();
                String pc = pcToken.substring(pcToken.indexOf("=") + 1);
                aParseEntity.setPCode(pc);
                /* get specific problem */
                String spToken = tk.nextToken();
                String sp = spToken.substring(spToken.indexOf("=") + 1);
                aParseEntity.setSPCode(sp);
                /* get event type */
                String etToken = tk.nextToken();
                String et = etToken.substring(etToken.indexOf("=") + 1);
                aParseEntity.setETCode(et);
            }
            return aParseEntity;
        }
        catch (Exception e)
        {
            FmLogUtil.writeErrLog("BBPlatformProxy : getAlarm() : " + e.getMessage());
            return null;
        }
    }

    /**
     * @param nodeName NE name
     * @return Vector of ParseEntity, or null on error
     */
    public Vector getNeAlarms(String nodeName)
    {

        // Any exception, whether from the API lookup or from any single alarm, drops the whole
        // vector and returns null, so callers never receive a partial list. Entries keep the order
        // that AlarmAPI returned them in.
        try
        {
            AlarmAPI alarmAPI = (AlarmAPI) FMUtil.getAPI("AlarmAPI");
            Vector<Alarm> neAlarms = alarmAPI.getNeAlarm(nodeName);
            Vector<ParseEntity> neParseAlarms = new Vector<ParseEntity>();

            for (int i = 0; i < neAlarms.size(); i++)
            {
                Alarm alarm = neAlarms.get(i);
                ParseEntity aParseEntity = new ParseEntity();
                aParseEntity.setEntity(alarm.getEntity());
                aParseEntity.setAlarmID(alarm.getAlarmId());
                aParseEntity.setEntityType(alarm.getEntityType());
                aParseEntity.setEntityInstance(alarm.getEntityInstance());
                aParseEntity.setMoName(alarm.getNeId());
                aParseEntity.setMoType(alarm.getNeType());
                aParseEntity.setCategory(alarm.getCategory());
                aParseEntity.setSeverity(alarm.getSeverity());
                aParseEntity.setCreateTime(alarm.getCreateTime());
                aParseEntity.setMessage(alarm.getMessage());
                aParseEntity.setProCause(alarm.getProbableCause());
                aParseEntity.setSepCause(alarm.getSpecialReason());
                aParseEntity.setSeqNO(alarm.getSeqNo());
                aParseEntity.setAdditionalInfo(alarm.getAddInfo());
                aParseEntity.setSource(alarm.getSource());
                aParseEntity.setAckUser(alarm.getAckUser());
                aParseEntity.setAckTime(alarm.getAckTime());
                // set session from sync manager
                aParseEntity.setSessionID(getNMSSessionID(alarm.getNeId()));
                // set node version
                aParseEntity.setNodeVersion(getNodeVersionforMO(alarm.getNeId()));

                StringTokenizer tk;
                String help = null;
                help = alarm.getHelp();
                if (help != null)
                {
                    // Unlike getAlarm, each token is read only if it exists. With help "a=12" only
                    // the probable-cause code is set, and the other two codes are left unset.
                    tk = new StringTokenizer(help, ",");
                    /* get probable cause */
                    if (tk.hasMoreTokens())
                    {
                        String pcToken = tk.nextToken();
                        String pc = pcToken.substring(pcToken.indexOf("=") + 1);
                        aParseEntity.setPCode(pc);
                    }
                    /* get specific problem */
                    if (tk.hasMoreTokens())
                    {
                        String spToken = tk.nextToken();
                        String sp = spToken.substring(spToken.indexOf("=") + 1);
                        aParseEntity.setSPCode(sp);
                    }
                    /* get event type */
                    if (tk.hasMoreTokens())
                    {
                        String etToken = tk.nextToken();
                        String et = etToken.substring(etToken.indexOf("=") + 1);
                        aParseEntity.setETCode(et);
                    }
                }
                neParseAlarms.add(aParseEntity);
            }
            return neParseAlarms;
        }
        catch (Exception e)
        {
            // The exception object itself is passed to the logger, not just its message as
            // elsewhere in this class.
            FmLogUtil.writeErrLog(e);
            return null;
        }
    }

}
