package com.fenterix.em.broadband.common.alarm.util;

import com.fenterix.em.broadband.common.alarm.ParseEntity;
import com.fenterix.em.broadband.common.alarmsync.config.SyncBeanFactory;
import com.fenterix.em.broadband.common.alarmsync.syncMechanism.SyncValidate;
import com.fenterix.em.broadband.common.alarmsync.syncMechanism.SyncValidateResult;
import com.fenterix.em.broadband.common.util.FmLogUtil;
import com.fenterix.em.broadband.common.version.VersionMap;

import java.net.URL;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Vector;

import org.jdom.Document;
import org.jdom.Element;
import org.jdom.input.SAXBuilder;

/**
 * Provide broadband common utility class
 * 
 */

public class BBFMUtil
{
    /*
     * bbPlatfromProxy is broadband platform proxy .it can be call the public proxy methods
     */
    private static BBPlatformProxyInf bbPlatfromProxy = BBPlatformProxy.getInstance();

    /**
     * get the Locale of platform
     * 
     * @return Locale(HashMap Type) of platform
     */
    public static HashMap getLocale()
    {
        // The proxy behind every method in this class is fetched once, when the class loads, so
        // all calls share one BBPlatformProxy instance.
        return bbPlatfromProxy.getLocale();
    }

    /**
     * get the node type for MO name
     * 
     * @param nodeName MO name String
     * @return node type String Format
     */
    public static String getNodeType(String nodeName)
    {
        return bbPlatfromProxy.getNodeType(nodeName);
    }

    /**
     * get the mo properties according to the IP
     * 
     * @param trapIP IP String Format
     * @return map with moName, moType and nodeVersion, or null if no MO is found
     */
    public static HashMap getMoProperties(String trapIP)
    {
        return bbPlatfromProxy.getMoProperties(trapIP);
    }

    /**
     * Returns one map per MO that the cache holds for this IP, in cache order, or null when the
     * cache has none.
     */
    public static List getMoPropertiesList(String trapIP)
    {
        return bbPlatfromProxy.getMoPropertiesList(trapIP);
    }

    /**
     * get the max sequence ID from NMS platform
     * 
     * @param nodeName node name String Format
     * @return the max sequence ID
     */
    public static int getNMSMaxSeqNo(String nodeName)
    {
        return bbPlatfromProxy.getNMSMaxSeqNo(nodeName);
    }

    /**
     * set the max seq id to NMS platform
     * 
     * @param nodeName String Format
     * @param seqNo int format
     * @return true if successful otherwise false
     */
    public static boolean setNMSMaxSeqNo(String nodeName, int seqNo)
    {
        return bbPlatfromProxy.setNMSMaxSeqNo(nodeName, seqNo);
    }

    /**
     * get NE session id from NMS platform
     * 
     * @return session id long format
     */
    public static long getNMSSessionID(String nodeName)
    {
        return bbPlatfromProxy.getNMSSessionID(nodeName);
    }

    /**
     * add NE session to table of session
     * 
     * @param nodeName node name
     * @param sessionID String foramt
     */
    public static void addSessionID(String nodeName, String sessionID)
    {
        bbPlatfromProxy.setNMSSessionID(nodeName, sessionID);
    }

    /**
     * delete all the alarms who's nodeName attribute equal the nodeName parameter
     * 
     * @param nodeName String Format
     * @return true if operating is successful otherwise the return value is false
     */
    public static boolean delNMSAlarm(String nodeName)
    {
        return bbPlatfromProxy.delNMSAlarm(nodeName);
    }

    public static boolean clearNMSAlarm(String nodeName)
    {
        return bbPlatfromProxy.clearNMSAlarm(nodeName);
    }

    /**
     * Creates an instance through the public no-argument constructor of the named class. Returns
     * null on a null or empty name, and on any failure to load or instantiate the class; the
     * failure is logged, not thrown.
     */
    public static Object createObject(String aClazzName)
    {
        if (!isValidClassName(aClazzName))
        {
            FmLogUtil.writeErrLog("BBFMUtil->createObject: Class name is invalid "
                    + " for class " + aClazzName);
            return null;
        }

        Object result = null;
        try
        {
            // Default constructor
            result = Class.forName(aClazzName).newInstance();
        }
        catch (Exception ex)
        {
            FmLogUtil.writeErrLog("BBFMUtil->createObject: Error for creating Object for class "
                    + aClazzName + ex.getMessage());
        }
        return result;
    }

    private static boolean isValidClassName(String aClazzName)
    {
        return (aClazzName != null) && (aClazzName.length() != 0);
    }

    /**
     * External general and parameter entities are switched off, so the parser does not fetch or
     * expand entity content that points outside the document. Any build failure is logged and
     * gives null.
     */
    public static org.jdom.Document loadDocument(URL aUrl)
    {
        SAXBuilder builder = new SAXBuilder();
        // do not resolve external entities of the loaded document
        builder.setFeature("http://xml.org/sax/features/external-general-entities", false);
        builder.setFeature("http://xml.org/sax/features/external-parameter-entities", false);
        try
        {
            return builder.build(aUrl);
        }
        catch (Exception ex)
        {
            FmLogUtil.writeErrLog("BBFMUtil->loadDocument: Error for loading URL :" + aUrl
                    + ex.getMessage());
            return null;
        }
    }

    /**
     * Returns the root element, or null when the document could not be loaded.
     */
    public static org.jdom.Element buildDocument(URL aUrl)
    {
        Document doc = loadDocument(aUrl);
        if (doc != null)
        {
            return doc.getRootElement();
        }
        return null;
    }

    /**
     * Builds the parameter map that the sync validator reads. The sequence number is stored one
     * below the alarm's own, e.g. seqNO 42 is stored as NESequenceID 41; the session ID is passed
     * through as is.
     */
    public static Map getParas(ParseEntity data)
    {
        HashMap para = new HashMap();
        Long neSessionID = data.getSessionID();
        Integer neSequenceID = (data.getSeqNO()) - 1;

        para.put("NEsessionID", neSessionID);
        para.put("NESequenceID", neSequenceID);

        return para;
    }

    /**
     * get write community string
     */
    public static String getWriteCommunity(String nodeName)
    {

        return bbPlatfromProxy.getWriteCommunity(nodeName);

    }

    /**
     * get community string
     */
    public static String getCommunity(String nodeName)
    {

        return bbPlatfromProxy.getCommunity(nodeName);

    }

    /**
     * get IP address from nodeName
     */
    public static String getIP(String nodeName)
    {
        return bbPlatfromProxy.getIP(nodeName);
    }

    /**
     * add Sync data
     */
    public static boolean addSyncData(String nodeName, int syncType, Map paras)
    {
        return bbPlatfromProxy.addSyncData(nodeName, syncType, paras);
    }

    /**
     * add sync data
     */
    public static boolean addSyncData(String nodeName, int syncType)
    {
        return bbPlatfromProxy.addSyncData(nodeName, syncType);
    }

    /**
     * get alarm from alarm database according to entity
     */
    public static ParseEntity getAlarm(String entity)
    {
        return bbPlatfromProxy.getAlarm(entity);
    }

    public static Vector getUTNeAlarm(String nodeName)
    {
        return bbPlatfromProxy.getNeAlarms(nodeName);
    }

    /**
     * Uses only the first MO cached for the IP. Returns null when nothing is cached, or when that
     * MO had no name or type, since its map is then empty.
     */
    public static String getMOName(String ipAddress)
    {
        HashMap moMap = BBFMUtil.getMoProperties(ipAddress);
        if (moMap == null)
        {
            return null;
        }
        String moName = (String) moMap.get("moName");
        return moName;
    }

    /**
     * Same lookup as getMOName, reading moType instead of moName.
     */
    public static String getNEType(String ipAddress)
    {
        HashMap moMap = BBFMUtil.getMoProperties(ipAddress);
        if (moMap == null)
        {
            return null;
        }
        return (String) moMap.get("moType");
    }

    public static String getNodeVersion(String nodeName)
    {
        return bbPlatfromProxy.getNodeVersionforMO(nodeName);
    }

    /**
     * Returns null when no validator is registered for the NE type and version. Otherwise the
     * validator receives getParas(data), so the sequence number it sees is one below data's.
     */
    public static SyncValidateResult syncValite(ParseEntity data, int syncType)
    {
        // get MoType and MoVersion
        String neType = data.getMoType();
        String neVersion = getNodeVersion(data.getMoName());
        // The validator factory is keyed by the display version, so the raw node version is mapped
        // through VersionMap before the lookup.
        String nodeVersion = VersionMap.getDisplayVersion(neType, neVersion);
        SyncValidate bbSyncValidate = SyncBeanFactory.getSyncValidate(neType,
                nodeVersion);
        if (bbSyncValidate == null)
        {
            return null;
        }

        Map paras = getParas(data);
        String nodeName = data.getMoName();

        return bbSyncValidate.validate(nodeName, syncType, paras);
    }
}
