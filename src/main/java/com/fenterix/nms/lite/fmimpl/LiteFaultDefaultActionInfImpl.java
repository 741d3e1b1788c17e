/*
 * Carries out the default fault-management actions for network elements (NEs) on the server side.
 * Clearing, acknowledging or unacknowledging an alarm looks up the NE by name and hands the
 * request to an EMSAlarmOperation registered for that NE type; the static initializer builds that
 * registry from a mapping file. Other methods queue NEs for alarm synchronisation, answer
 * dictionary lookups through AlarmDictionary, send alarm text by SMS and build email text, and
 * read event ids from XML dictionaries once. Alarm delay rules live in the table alarmdelayrule,
 * with a static per-NE cache that each delete drops.
 */
package com.fenterix.nms.lite.fmimpl;

import com.fenterix.common.topo.AlarmNotificationHolder;
import com.fenterix.common.topo.impl.inms.AlarmNotificationHolderInitial;
import com.fenterix.ems.common.util.NMSUtil;
import com.fenterix.ems.common.util.NmsLog;
import com.fenterix.ems.fm.FMUtil;
import com.fenterix.ems.fm.exp.AlarmOperationException;
import com.fenterix.ems.fm.inf.FaultDefaultActionInf;
import com.fenterix.ems.fm.inf.UFaultAPI;
import com.fenterix.ems.fm.util.SendApolSMS;
import com.fenterix.ems.fm.util.SendTwSMS;
import com.fenterix.inms.global.Global;
import com.fenterix.nms.alertdb.EMSAlarmOperation;
import com.fenterix.nms.alertdb.EMSHistoryAlarmInf;
import com.fenterix.nms.alertdb.sync.AlarmSyncMgr;
import com.fenterix.nms.alertdb.util.AlarmUtil;
import com.fenterix.nms.alertdb.util.SyncTransmitter;
import com.fenterix.nms.alertdb.util.TypeConfManager;
import com.fenterix.nms.jsp.util.EncodingPolicy;
import com.fenterix.nms.taskapi.SmartCharEncoder;
import com.fenterix.nms.lite.LiteContext;
import com.fenterix.nms.lite.client.rmi.ScoaAPI;
import com.fenterix.nms.lite.momodel.ManagedElement;
import com.fenterix.nms.lite.persistence.base.DBAccess;
import com.fenterix.nms.lite.util.APIUtil;
import com.fenterix.util.MiscUtil;

import java.rmi.RemoteException;
import java.sql.Connection;
import java.sql.SQLException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Enumeration;
import java.util.Hashtable;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Properties;
import java.util.StringTokenizer;
import java.util.Vector;

import org.jdom.Attribute;
import org.jdom.Document;
import org.jdom.Element;
import org.jdom.JDOMException;
import org.jdom.input.SAXBuilder;

public class LiteFaultDefaultActionInfImpl implements FaultDefaultActionInf

{
    /**
     * Log target passed to NmsLog for this class's debug and error messages; it is a relative
     * path.
     */
    private static String sLogFile = "logs/LiteFaultDefaultActionInfImpl.txt";

    /**
     * NE type to the EMSAlarmOperation instance that handles its alarms. It is static and shared
     * by all instances. The static initializer fills it, and registerEMSAlarmOperationImpl can
     * change it later.
     */
    public static Hashtable EMSAlarmOperationClass = new Hashtable();

    /**
     * Per-instance formatter used only by sendSMS: month-day-year with a 24-hour clock.
     */
    private SimpleDateFormat formatter = new SimpleDateFormat("MM-dd-yyyy HH:mm:ss");

    public LiteFaultDefaultActionInfImpl() {

    }

    /**
     * Reports a current alarm table for every NE, whatever its name.
     */
    public boolean doesNeContainCurrentAlarmTable(String neName) {
        return true;
    }

    public void initSpecailResource() {

    }

    /**
     * Gives an empty string, not null, for any NE.
     */
    public String getNEType(String neName) {
        return "";
    }

    public void generateEvent(Properties prop) {

    }

    public void generateAlarm(Properties prop) {

    }

    /**
     * Builds the locale from the server's language and country, which takes two remote calls. If
     * either call fails, it falls back to Locale.CHINA.
     */
    public Locale getLocale() {
        try {
            return new Locale(ScoaAPI.getApiFactory().getServerInfoAPI().getServerLanguage(),
                    ScoaAPI.getApiFactory().getServerInfoAPI().getServerCountry());
        } catch (RemoteException e) {
            e.printStackTrace();
            return java.util.Locale.CHINA;
        }
    }

    /**
     * These dictionary getters return whatever the AlarmDictionary singleton holds, with no copy
     * made here.
     */
    public Vector getAllEntityType() {
        return AlarmDictionary.getInstance().getET();
    }

    public Vector getAlarmEntityType() {
        return AlarmDictionary.getInstance().getAlarmET();
    }

    public Vector getEventEntityType() {
        return AlarmDictionary.getInstance().getEventET();
    }

    public Vector getProbableCause() {
        return AlarmDictionary.getInstance().getPC();
    }

    public Vector getAllSpecificReason() {
        return AlarmDictionary.getInstance().getSP();
    }

    /**
     * The NE id is used as the managed-object name. If the NE is unknown or its type has no
     * registered handler, the call does nothing and throws nothing.
     */
    public void clearNeAlarm(String neId, long sequenceNumber) throws AlarmOperationException, Exception {
        NmsLog.debug(" [FaultAbstractDefImpl]->clearNeAlarm(): do clearing alarm for : " + neId + "," + sequenceNumber);
        ManagedElement mo = APIUtil.getTopoAPI().getMEByMoName(neId);
        NmsLog.debug(sLogFile, "[FaultAbstractDefImpl]->clearNeAlarm(): target NE properties is: "
                + (mo != null ? mo.getProperties() : null));
        if (mo != null) {
            String type = mo.getType();
            // The null test on type is required, because Hashtable.containsKey(null) throws
            // NullPointerException.
            if (type != null && LiteFaultDefaultActionInfImpl.EMSAlarmOperationClass != null
                    && EMSAlarmOperationClass.containsKey(type)) {
                EMSAlarmOperation emsAlarmOperation = (EMSAlarmOperation) EMSAlarmOperationClass.get(type);
                emsAlarmOperation.clearNeAlarm(neId, sequenceNumber);
            }
        }

    }

    /**
     * Uses the same lookup and silent no-op as clearNeAlarm, but delegates to ackNeAlarm.
     */
    public void ackNeAlarm(String neId, long sequenceNumber) throws AlarmOperationException, Exception {
        NmsLog.debug(" [FaultAbstractDefImpl]->ackNeAlarm(): do acking alarm for : " + neId + "," + sequenceNumber);
        ManagedElement mo = APIUtil.getTopoAPI().getMEByMoName(neId);
        NmsLog.debug(sLogFile, "[FaultAbstractDefImpl]->ackNeAlarm(): target NE properties is: "
                + (mo != null ? mo.getProperties() : null));
        if (mo != null) {
            String type = mo.getType();
            if (type != null && EMSAlarmOperationClass != null && EMSAlarmOperationClass.containsKey(type)) {
                EMSAlarmOperation emsAlarmOperation = (EMSAlarmOperation) EMSAlarmOperationClass.get(type);
                emsAlarmOperation.ackNeAlarm(neId, sequenceNumber);
            }
        }
    }

    /**
     * Uses the same lookup and silent no-op as clearNeAlarm, but delegates to the handler's
     * unackNeAlarm.
     */
    public void unAckNeAlarm(String neId, long sequenceNumber) throws AlarmOperationException, Exception {
        NmsLog.debug(" [FaultAbstractDefImpl]->unAckNeAlarm(): do unacking alarm for : " + neId + "," + sequenceNumber);
        ManagedElement mo = APIUtil.getTopoAPI().getMEByMoName(neId);
        NmsLog.debug(sLogFile, "[FaultAbstractDefImpl]->unAckNeAlarm(): target NE properties is: "
                + (mo != null ? mo.getProperties() : null));
        if (mo != null) {
            String type = mo.getType();
            if (type != null && EMSAlarmOperationClass != null && EMSAlarmOperationClass.containsKey(type)) {
                EMSAlarmOperation emsAlarmOperation = (EMSAlarmOperation) EMSAlarmOperationClass.get(type);
                emsAlarmOperation.unackNeAlarm(neId, sequenceNumber);
            }
        }
    }

    /**
     * Queues the NE with AlarmSyncMgr, passing 8 as the second argument, and then adds it to the
     * notification queue. Any exception is printed, and the result is true either way.
     */
    public boolean neAlarmSync(String neId) {
        System.out.println(" in neAlarmSync ipAddr is===>" + neId);
        String nodeName = "";
        try {
            AlarmSyncMgr.getInstance().addSyncData(neId, 8);
            addNodeToAlarmNotificationTrigger(neId);
        } catch (Exception ex) {
            ex.printStackTrace();
        }
        return true;
    }

    public boolean neAlarmSync(Vector neIds) {
        System.out.println(" in neAlarmSync ipAddrs is===>" + neIds);
        String nodeName = "";

        // A null list is the only case that returns false.
        if (neIds == null)
            return false;
        try {
            // Each element must be a String. The first exception ends the loop, so later NEs are
            // not queued, but the method still returns true.
            for (int i = 0; i < neIds.size(); i++) {
                String nodeIpAddr = (String) neIds.get(i);
                AlarmSyncMgr.getInstance().addSyncData(nodeIpAddr, 8);
                addNodeToAlarmNotificationTrigger(nodeIpAddr);
            }
        } catch (Exception ex) {
            ex.printStackTrace();
        }

        return true;
    }

    /**
     * If no notification holder exists yet, the node is skipped and nothing is thrown. Otherwise
     * it is queued with -1 as the second argument.
     */
    private void addNodeToAlarmNotificationTrigger(String nodeName) {
        AlarmNotificationHolder holder = AlarmNotificationHolderInitial.getInstance().getAlarmNotificationHolder();
        if (holder != null)
            holder.addToQueue(nodeName, -1);
    }

    /**
     * Returns the static encoding setting held by SmartCharEncoder and prints it to stdout.
     */
    public String getEncodingString() {
        System.out.println(" SmartCharEncoder.db_acceptable_encoding is===>"
                + SmartCharEncoder.db_acceptable_encoding);
        return SmartCharEncoder.db_acceptable_encoding;
    }
    
    @Override
    public boolean enableNeSync(String realIp) {
       return false;
    }
    
    @Override
    public String getAlarmIdbyOid(String entityType, String oid) {
    	return null;
    }

    @Override
    public String getOidByAlarmId(String entityType, String alarmId) {
    	// Gives a fresh empty string, never null, whatever the input.
    	return new String();
    }
    
    /** The entity types of the alarm dictionary, each keyed by itself as alarms carry it. */
    public Map getAllEntityTypeMap(){
        // A Hashtable is used, so a null entry in the dictionary's vector would throw
        // NullPointerException.
        Map map = new Hashtable();
        Vector et = getAllEntityType();
        for (int i = 0; i < et.size(); i++) {
            map.put(et.get(i), et.get(i));
        }
        return map;
    }

    public Vector getNeAlarmIds(String neType) {
        return null;
    }
    
    @Override
    public Vector getNeTypeCantDelayAlarm() {
        // No NE type is excluded from alarm delay; the list is always a new empty Vector.
        return new Vector();
    }
    
    /**
     * Sends one text to each comma-separated number through the shared SyncTransmitter. It binds
     * and unbinds once per receiver.
     */
    public void sendSMS(Properties prop, String smsNumber) {
        SyncTransmitter t = SyncTransmitter.getInstance();
        String aCreateTime ="";  
        try {
            // If createTime is missing or not a number, Long.parseLong throws, the trace is
            // printed, and the text carries an empty create time.
            aCreateTime = formatter.format(new Date(Long.parseLong(prop.getProperty("createTime"))));
        } catch (Exception e) {
            e.printStackTrace();
        }

        // Missing properties appear as the word "null", because string concatenation turns a null
        // into that text.
        String SMSmessage = "NE Name:"+prop.getProperty("neName")+", "
              + "Entity Instance:"+prop.getProperty("entityInstance")+", "
              + "Create Time:"+aCreateTime+", "            
              + "Severity:"+prop.getProperty("severity")+", "
              + "Message:"+prop.getProperty("message");
                          
        // StringTokenizer drops empty tokens, so "111,,222" yields two receivers and "" yields
        // none.
        StringTokenizer st = new StringTokenizer(smsNumber,",");
                        
        while (st.hasMoreTokens()) {
            String SMSreceiver = st.nextToken();
            // skip this receiver when the SMS gateway cannot be bound
            if (!t.bind()) {
                continue;
            }
            // The sender password is written as asterisks, so the log never holds the real value.
            NmsLog.debug(sLogFile
                               ,"[FaultAbstractDefImpl]->sendSMS() : HOSTNAME:"
                                + SyncTransmitter.getParameter("HOSTNAME")
                                + ",PORT:"
                                + SyncTransmitter.getParameter("PORT")
                                + ",sender_ID:"
                                + SyncTransmitter.getParameter("sender_ID")
                                + ",sender_PASSWORD:******"
                                + "");
            t.send(SMSreceiver, SMSmessage);                    
            t.unbind();
        }    
    }

    /**
     * Maps an NE type to its EMSHistoryAlarmInf. It is created on the first call to
     * getAlarmHistory and then reused by this instance.
     */
    private TypeConfManager typeconfmgr = null;
    /**
     * Prefix for the event dictionaries: getAllEventId adds "_<ems>.xml" for each supported EMS
     * and ".xml" for the base file.
     */
    private final static String EventDictionaryDef = "conf/alert/EventDictionaryDef";

    /**
     * When neType has a mapped handler, the handler builds a criteria string for
     * getHistoryAlarmList, and a null criteria gives an empty list. When there is no handler,
     * history is fetched by the "entity" property. A failure or a null list on the last two paths
     * ends as an empty Vector.
     */
    public Vector getAlarmHistory(Properties prop) {
        if (typeconfmgr == null) {
            typeconfmgr = new TypeConfManager("AlarmHistoryMapping.xml");
        }

        Vector historyVect = null;
        try {
            String netype = (String) prop.get("neType");
            String entity = (String) prop.get("entity");

            UFaultAPI faultAPI = (UFaultAPI) FMUtil.getAPI("UFaultAPI");
            EMSHistoryAlarmInf historyAlarmInf = (EMSHistoryAlarmInf) typeconfmgr.getTypeByName(netype);
            if (historyAlarmInf != null) {
                String cretiriaStr = historyAlarmInf.getAlarmHistory(prop);
                if (cretiriaStr != null) {
                    historyVect = faultAPI.getHistoryAlarmList(cretiriaStr);
                    // Returns the API's list as it is, skipping the null check below.
                    return historyVect;
                } else {
                    historyVect = new Vector();
                }
            } else {
                historyVect = faultAPI.getAlarmHistory(entity);
            }
        }catch (Exception ex) {
            ex.printStackTrace();
        }
        if (historyVect == null)
            historyVect = new Vector();
        return historyVect;
    }

    /**
     * Builds a four-line plain-text email: send time, a blank line, sender NE, create time with
     * severity, and message. Labels are localised via AlarmUtil and converted by
     * EncodingPolicy.doStoreConvert.
     */
    public String constructEmailMessage(Properties prop) {
        StringBuffer message = new StringBuffer("");

        String val = "";
        // A missing or unparsable severity keeps 4. For example, "abc" fails Integer.parseInt and
        // the name is taken for 4.
        int severity = 4;
        // A missing or bad createTime stays 0, so FMUtil.getTimeStr formats time zero.
        long createTime = 0;

        if ((val = prop.getProperty("severity")) != null) {
            try {
                severity = Integer.parseInt(val);
            } catch (Exception exp) {
            }
        }

        val = "";
        if ((val = prop.getProperty("createTime")) != null) {
            try {
                createTime = Long.parseLong(val);
            } catch (Exception exp) {
            }
        }

        String sTime = FMUtil.getTimeStr(createTime);

        String sSeverity = EncodingPolicy.doStoreConvert(AlarmUtil.getString(FMUtil.getSeverityName(severity)));

        String neName = (String) prop.get("neName");
        // Uses the NE id when no name is given. If both are absent, the text shows "null".
        if (neName == null) {
            neName = (String) prop.get("neId");
        }

        String mes = (String) prop.get("message");

        // The TIME header is the moment the email is built, not the alarm's create time.
        long ctime = System.currentTimeMillis();

        message.append(EncodingPolicy.doStoreConvert(AlarmUtil.getString("TIME")) + ":" + FMUtil.getTimeStr(ctime)
                + "\n\n");

        message.append(EncodingPolicy.doStoreConvert(AlarmUtil.getString("Received_alarm_from")) + ":" + neName + "\n");

        message.append(EncodingPolicy.doStoreConvert(AlarmUtil.getString("createTime")) + ":" + sTime + "; "
                + EncodingPolicy.doStoreConvert(AlarmUtil.getString("severity")) + ":" + sSeverity + "\n");
        message.append(EncodingPolicy.doStoreConvert(AlarmUtil.getString("Message")) + ":" + mes + "\n");

        return message.toString();
    }

    /**
     * Static and shared by all instances, while EventID is per instance. Loading therefore runs
     * once per class, into the instance that first calls getAllEventId.
     */
    static boolean flag = true;

    /**
     * Reads each supported EMS's dictionary first and then the base one, so their ids come first
     * in EventID. With supported EMS "a" and "b", it reads EventDictionaryDef_a.xml, then _b.xml,
     * then EventDictionaryDef.xml.
     */
    public Vector getAllEventId() {
        if (EventID.isEmpty()) {
            if (flag) {
                // Cleared before reading, so a file that failed to parse is not tried again on
                // later calls.
                flag = false;

                Vector emsID = com.fenterix.inms.global.Global.getInstance().getSupportedEMS();

                for (int i = 0; i < emsID.size(); i++) {
                    this.readEventDictionary(EventDictionaryDef + "_" + emsID.get(i) + ".xml");
                }
                this.readEventDictionary(EventDictionaryDef + ".xml");
            }
        }
        return EventID;
    }

    SAXBuilder saxBuilder = null;
    Element rootElement = null;
    /**
     * Static, so it holds whichever document any instance parsed last.
     */
    static Document doc;

    /**
     * The parameter shadows the static constant of the same name and holds the path relative to
     * the root. Only direct children of the root named EventItem (any case) count. Within each
     * one, the attribute that matches the server language (eventID_zh or eventID_en) is added. Any
     * other language adds nothing.
     */
    private void readEventDictionary(String EventDictionaryDef) {

        String xmlFile = MiscUtil.getNGNMSRootPath() + EventDictionaryDef;

        System.out.println("Read Event Dictionary Infomation from :" + xmlFile);
        saxBuilder = new SAXBuilder(true);
        saxBuilder.setValidation(false); // we just want to parse well-formed document
        // do not resolve external entities
        saxBuilder.setFeature("http://xml.org/sax/features/external-general-entities", false);
        saxBuilder.setFeature("http://xml.org/sax/features/external-parameter-entities", false);
        try {
            // build parses the whole file before anything is added, so a parse or IO error adds no
            // ids from that file.
            doc = saxBuilder.build(xmlFile);
            rootElement = doc.getRootElement();
            if (rootElement != null) {
                List elements = rootElement.getChildren();
                int size = elements.size();
                if ((elements == null) && (size == 0))
                    System.out.println("No elements under root");
                else
                    for (int i = 0; i < elements.size(); i++) {
                        Element eventItem = (Element) elements.get(i);
                        if (eventItem.getName().equalsIgnoreCase("EventItem")) {
                            List attributeList = eventItem.getAttributes();

                            for (int j = 0; j < attributeList.size(); j++) {
                                Attribute attr = (Attribute) attributeList.get(j);
                                if (language.equalsIgnoreCase("zh") && attr.getName().equalsIgnoreCase("eventID_zh")) {
                                    // Chinese ids are re-encoded from ISO-8859-1 to GB2312 by
                                    // EncodingPolicy.convert_string before they are stored.
                                    EventID.add(EncodingPolicy.convert_string(attr.getValue(), "ISO-8859-1", "GB2312"));
                                } else if (language.equalsIgnoreCase("en")
                                        && attr.getName().equalsIgnoreCase("eventID_en")) {
                                    EventID.add(attr.getValue());
                                }
                            }
                        }
                    }
            }
        } catch (JDOMException jdomEx) {
            // indicates a well-formedness or other error
            System.err.println("JDOMException : " + jdomEx);
        } catch (java.io.IOException ioEx) {
            System.err.println("IOException : " + ioEx);
        }
    }

    /**
     * Filled only by readEventDictionary and returned as it is by getAllEventId.
     */
    private Vector EventID = new Vector();
    /**
     * Read once at class load. It is initialized above the static block, so it is ready before any
     * dictionary read.
     */
    private static String language = Global.getInstance().getLanguageAbbr();

    static {
        typeconfmgrEMS = new TypeConfManager("EMSAlarmOperationMapping.xml");
        loadEMSAlarmOperationType();
    }

    public int getRMIPort() {
        return LiteContext.getRmiPort();
    }

    public java.sql.Connection getConnection() {
        return DBAccess.getInstance().getConnection();
    }

	/**
	 * Closes the connection; an SQLException is printed and not rethrown.
	 */
	public void releaseConnection(Connection conn) {
		try {
			conn.close();
		} catch (SQLException e) {
			e.printStackTrace();
		}
	}

    /** NE id -> its delay rules as read from the table alarmdelayrule; dropped on a change. */
    private static Hashtable delayRules = new Hashtable();

    /**
     * The NE's delay rules (table alarmdelayrule, one row per rule property), each a Properties
     * with its RuleId, in rule id order.
     */
    public Vector GetAllDelayRules(String moName) throws RemoteException, AlarmOperationException {
        // A cache hit returns the cached Vector itself, so a caller that changes it changes the
        // cache.
        Vector vec = (Vector) delayRules.get(moName);
        if (vec != null) {
            return vec;
        }
        vec = new Vector();
        Connection conn = getConnection();
        try {
            java.sql.PreparedStatement ps = conn.prepareStatement(
                    "select ruleId, name, value from alarmdelayrule where neId = ? order by ruleId");
            ps.setString(1, moName);
            java.sql.ResultSet rs = ps.executeQuery();
            Properties rule = null;
            // The query's ORDER BY ruleId keeps each rule's rows together. For example, rows
            // (1,a,x), (1,b,y), (2,a,z) become {RuleId=1,a=x,b=y} and {RuleId=2,a=z}.
            while (rs.next()) {
                String ruleId = String.valueOf(rs.getInt(1));
                if (rule == null || !ruleId.equals(rule.getProperty("RuleId"))) {
                    rule = new Properties();
                    rule.setProperty("RuleId", ruleId);
                    vec.add(rule);
                }
                rule.setProperty(rs.getString(2), rs.getString(3));
            }
            ps.close();
        } catch (SQLException e) {
            NmsLog.error(sLogFile, NMSUtil.getExceptionString(e));
            throw new AlarmOperationException(AlarmOperationException.DB_ERROR, e.getMessage());
        } finally {
            releaseConnection(conn);
        }
        // Only a successful read is cached. An NE with no rows caches an empty Vector.
        delayRules.put(moName, vec);
        return vec;
    }

    /**
     * The first parameter is the NE id. Its cache entry is dropped before the delete, so the next
     * GetAllDelayRules reloads from the table.
     */
    public void delDelayRules(String delayrulegroupName, int delayruleId) throws RemoteException, AlarmOperationException {
        delayRules.remove(delayrulegroupName);
        Connection conn = getConnection();
        try {
            java.sql.PreparedStatement ps = conn.prepareStatement(
                    "delete from alarmdelayrule where neId = ? and ruleId = ?");
            ps.setString(1, delayrulegroupName);
            ps.setInt(2, delayruleId);
            ps.executeUpdate();
            ps.close();
        } catch (SQLException e) {
            NmsLog.error(sLogFile, NMSUtil.getExceptionString(e));
            throw new AlarmOperationException(AlarmOperationException.DB_ERROR, e.getMessage());
        } finally {
            releaseConnection(conn);
        }
    }

	public void addDelayRules(String delayrulegroupName, Properties delayRule) throws RemoteException,
			AlarmOperationException {
        // RuleId must parse as an int, otherwise NumberFormatException is thrown before any
        // database work. The old rows for that rule are deleted first, which also drops the cache.
        // For example, {RuleId=3, a=x, b=y} deletes rule 3 and inserts (ne,3,a,x) and (ne,3,b,y).
        int ruleId = Integer.parseInt(delayRule.getProperty("RuleId"));
        delDelayRules(delayrulegroupName, ruleId);
        Connection conn = getConnection();
        try {
            java.sql.PreparedStatement ps = conn.prepareStatement(
                    "insert into alarmdelayrule (neId, ruleId, name, value) values (?, ?, ?, ?)");
            for (Enumeration e = delayRule.propertyNames(); e.hasMoreElements();) {
                String name = (String) e.nextElement();
                // RuleId is stored in its own column, not as a name/value row.
                if (!name.equals("RuleId")) {
                    ps.setString(1, delayrulegroupName);
                    ps.setInt(2, ruleId);
                    ps.setString(3, name);
                    ps.setString(4, delayRule.getProperty(name));
                    ps.executeUpdate();
                }
            }
            ps.close();
        } catch (SQLException e) {
            NmsLog.error(sLogFile, NMSUtil.getExceptionString(e));
            throw new AlarmOperationException(AlarmOperationException.DB_ERROR, e.getMessage());
        } finally {
            releaseConnection(conn);
        }
    }

    /** The rule of the same RuleId is replaced; the add dialog saves a new rule this way too. */
	public void updateDelayRules(String delayruleGroupName, Properties delayRule) throws RemoteException,
			AlarmOperationException {
        addDelayRules(delayruleGroupName, delayRule);
	}

    /**
     * The parameter SMS_TYPE, matched without regard to case, picks the gateway class that takes
     * the settings. Any other value or none goes to SyncTransmitter.
     */
    public void setSMSPara(Properties prop) throws RemoteException {
        String smsType = FMUtil.getParameter("SMS_TYPE");
        if (smsType != null && smsType.equalsIgnoreCase("TwSMS")) {
            SendTwSMS.setParameter(prop);
        } else if (smsType != null && smsType.equalsIgnoreCase("ApolSMS")) {
            SendApolSMS.setParameter(prop);
        } else {
            SyncTransmitter.setParameter(prop);
        }
        NmsLog.debug(sLogFile, "FaultAbstractDefImpl.setSMSPara with: " + maskPassword(prop));
    }

    /**
     * Here SMS_TYPE is matched case-sensitively. The TwSMS and ApolSMS types report only HOSTNAME.
     * The default gateway reports up to four keys, and keys with no value are left out.
     */
    public Properties getSMSPara() throws RemoteException {
        Properties retProp = new Properties();
        String smsType = FMUtil.getParameter("SMS_TYPE");
        if (smsType != null && smsType.equals("TwSMS")) {
            String hostname = SendTwSMS.getParameter("HOSTNAME");
            if (hostname != null) {
                retProp.setProperty("HOSTNAME", hostname);
            }
        } else if (smsType != null && smsType.equals("ApolSMS")) {
            String hostname = SendApolSMS.getParameter("HOSTNAME");
            if (hostname != null) {
                retProp.setProperty("HOSTNAME", hostname);
            }
        } else {
            String hostname = SyncTransmitter.getParameter("HOSTNAME");
            if (hostname != null) {
                retProp.setProperty("HOSTNAME", hostname);
            }
            String port = SyncTransmitter.getParameter("PORT");
            if (port != null) {
                retProp.setProperty("PORT", port);
            }
            String senderId = SyncTransmitter.getParameter("sender_ID");
            if (senderId != null) {
                retProp.setProperty("sender_ID", senderId);
            }
            String senderPWD = SyncTransmitter.getParameter("sender_PASSWORD");
            if (senderPWD != null) {
                // The returned Properties carry the real password; only the log line below masks
                // it.
                retProp.setProperty("sender_PASSWORD", senderPWD);
            }
        }
        NmsLog.debug(sLogFile, "FaultAbstractDefImpl.getSMSPara return: " + maskPassword(retProp));
        return retProp;
    }

    // copy of the SMS parameters with the sender password hidden, for logging
    private static Properties maskPassword(Properties prop) {
        if (prop == null || !prop.containsKey("sender_PASSWORD")) {
            return prop;
        }
        Properties masked = new Properties();
        masked.putAll(prop);
        masked.setProperty("sender_PASSWORD", "******");
        return masked;
    }

    /**
     * The old entry is removed before the new class is loaded. If loading fails, the type is left
     * with no handler.
     */
    public static void registerEMSAlarmOperationImpl(String nodetype, String className) {
        if (EMSAlarmOperationClass.containsKey(nodetype)) {
            EMSAlarmOperationClass.remove(nodetype);
        }
        EMSAlarmOperation emsAlarmOperation = getEMSAlarmOperation(className);
        if (emsAlarmOperation != null) {
            EMSAlarmOperationClass.put(nodetype, emsAlarmOperation);
        }
        NmsLog.error(sLogFile, "[FaultAbstractDefImpl]->registerEMSAlarmOperationImpl register ok for nodeType:"
                + nodetype + ",className:" + className);
    }

    /**
     * Declared with no initializer, so the value the static block assigned earlier in class
     * initialization is kept.
     */
    public static TypeConfManager typeconfmgrEMS;

    /**
     * Walks the mapping file's cache, which maps type to class name, and registers each entry the
     * same way as registerEMSAlarmOperationImpl. The first exception stops the walk and is logged.
     * The result is true in every case.
     */
    public static boolean loadEMSAlarmOperationType() {
        try {
            Enumeration em = typeconfmgrEMS.mappingCache.keys();
            while (em.hasMoreElements()) {

                String type = (String) em.nextElement();
                String classname = (String) typeconfmgrEMS.mappingCache.get(type);
                NmsLog.error(sLogFile, "[FaultAbstractDefImpl]->loadEMSAlarmOperationType() loading"
                        + type + ":" + classname);
                if (EMSAlarmOperationClass.containsKey(type)) {
                    EMSAlarmOperationClass.remove(type);
                }
                EMSAlarmOperation emsAlarmOperation = getEMSAlarmOperation(classname);
                if (emsAlarmOperation != null) {
                    EMSAlarmOperationClass.put(type, emsAlarmOperation);
                }
                NmsLog.error(sLogFile, "[FaultAbstractDefImpl]->registerEMSAlarmOperationImpl register ok nodeType:"
                        + type + ",className:" + classname);
            }
        } catch (Exception ex) {
            NmsLog.error(sLogFile, NMSUtil.getExceptionString(ex));
        }
        return true;
    }

    /**
     * Loads the class by name and calls its public no-argument constructor. A missing class, a
     * failed constructor or a class that is not an EMSAlarmOperation is logged and gives null.
     */
    public static EMSAlarmOperation getEMSAlarmOperation(String className) {
        Class theClass = null;
        EMSAlarmOperation emsAlarmOperation = null;
        try {
            theClass = Class.forName(className);
            emsAlarmOperation = (EMSAlarmOperation) theClass.newInstance();
        } catch (Exception e) {
            NmsLog.error(sLogFile, NMSUtil.getExceptionString(e));
            emsAlarmOperation = null;
        }
        return emsAlarmOperation;
    }

    /**
     * These three pass the NE type and numeric code to AlarmDictionary and return its mapped
     * string unchanged.
     */
    public String getPcMapString(String neType, int pc) {
        return AlarmDictionary.getInstance().getPcMapString(neType, pc);
    }

    public String getSpMapString(String neType, int sp) {
        return AlarmDictionary.getInstance().getSpMapString(neType, sp);
    }

    public String getEtMapString(String neType, int et) {
        return AlarmDictionary.getInstance().getEtMapString(neType, et);
    }
}
