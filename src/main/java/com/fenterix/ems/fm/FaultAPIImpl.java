/*
 * Serves fault management calls from remote clients. Most methods pass straight through; a few
 * compute their answer here from the current alarm store or from fm.conf settings. The constructor
 * runs FMManager.init(), builds the operation and alarm helpers, and publishes itself as
 * FMManager.faultApi. It then starts two archive threads, which share this object's message queue
 * and policy list with manuallyArchive and the schedule methods. Settings go through FMUtil, so
 * each setter rewrites fm.conf at once. The shared collections are Vector and Hashtable, whose
 * methods synchronize each call, because RMI may run calls on several threads at once.
 */
package com.fenterix.ems.fm;

import com.fenterix.ems.common.util.NMSUtil;
import com.fenterix.ems.common.util.NmsLog;
import com.fenterix.ems.fm.alarmdb.Alarm;
import com.fenterix.ems.fm.alarmdb.AlarmAPIImpl;
import com.fenterix.ems.fm.alarmdb.CommonAlarmAPIImpl;
import com.fenterix.ems.fm.arch.ArchivePolicy;
import com.fenterix.ems.fm.arch.BackupDaemonThread;
import com.fenterix.ems.fm.arch.BackupMgrImpl;
import com.fenterix.ems.fm.arch.BackupPolicyMgrImpl;
import com.fenterix.ems.fm.arch.BackupUtil;
import com.fenterix.ems.fm.arch.MessageQueue;
import com.fenterix.ems.fm.arch.PolicyMessage;
import com.fenterix.ems.fm.arch.SimpleMessageQueue;
import com.fenterix.ems.fm.arch.TaskMessage;
import com.fenterix.ems.fm.eventdb.Event;
import com.fenterix.ems.fm.exp.AlarmOperationException;
import com.fenterix.ems.fm.fe.UpdateListener;
import com.fenterix.ems.fm.inf.SpecialEventListener;
import com.fenterix.ems.fm.inf.UFaultAPI;
import com.fenterix.ems.fm.statistic.StatisticCriteria;
import com.fenterix.ems.fm.statistic.StatisticDataObject;
import com.fenterix.ems.fm.statistic.StatisticMgr;
import com.fenterix.ems.fm.util.SendMailThread;
import com.fenterix.nms.lite.fmimpl.LiteFaultDefaultActionInfImpl;

import java.awt.Color;
import java.rmi.RemoteException;
import java.rmi.server.UnicastRemoteObject;
import java.util.Enumeration;
import java.util.Hashtable;
import java.util.Map;
import java.util.Properties;
import java.util.Vector;

/**
 * The server side of UFaultAPI, bound as "UFaultAPI" (FaultAPIProxyImpl and the clients look it
 * up there). It hands each call on to the fault managers of this process: alarm operations to
 * FaultOperationAPIImpl, alarm store and filters to AlarmAPIImpl / CommonAlarmAPIImpl and
 * FMManager, settings to FMUtil (conf/alert/fm.conf), the host program's part to the interfaces
 * FMUtil loads (Fault2TopoInf, Fault2SecurityInf, Fault2LogInf, FaultDefaultActionInf).
 */
public class FaultAPIImpl extends UnicastRemoteObject implements UFaultAPI {

    /**
     * NmsLog writes this API's errors here; in this class only getReport(Properties) logs to it.
     */
    static String sLogFile = "logs/UFaultAPI.txt";
    /** Prefix of the severity colour settings in fm.conf (severity name -> "red-green-blue"). */
    static final String COLOR_KEY = "SEVERITY_COLOR_";
    /**
     * The order is significant: getAudioFileList returns the files in this order, index 0 critical
     * through index 3 warning. Each entry is a key in fm.conf.
     */
    static final String[] AUDIO_KEYS = { "CRITICAL_AUDIO", "MAJOR_AUDIO", "MINOR_AUDIO", "WARNING_AUDIO" };

    /**
     * Built in the constructor after FMManager.init(). All clear, delete, ack and unack calls go
     * to it.
     */
    private FaultOperationAPIImpl ops;
    private AlarmAPIImpl alarms;
    /**
     * Set by the field initialiser, which Java runs after super() but before the constructor body,
     * so it is obtained before FMManager.init() has run.
     */
    private CommonAlarmAPIImpl store = CommonAlarmAPIImpl.getInstance();
    /**
     * Maps ticket number (Integer) to TroubleTicket. Tickets are kept only in this object's
     * memory: they are not persisted here and not visible to other processes.
     */
    private Hashtable tickets = new Hashtable();

    /**
     * Passed to both archive threads in the constructor and pushed by manuallyArchive; this queue
     * is how archive tasks reach the backup worker.
     */
    private MessageQueue archiveQueue = new SimpleMessageQueue();
    /**
     * The policy list shared by the daemon thread, the BackupPolicyMgrImpl instances and the
     * schedule methods of this class.
     */
    private Vector archivePolicies = new Vector();

    public FaultAPIImpl() throws RemoteException {
        super();
        // the filter, trouble-shoot, view and correlation managers of the fm server
        FMManager.init();
        // Built only after FMManager.init() has set up the filter, trouble-shoot, view and
        // correlation managers.
        ops = new FaultOperationAPIImpl();
        alarms = new AlarmAPIImpl();
        // Set after ops and alarms exist, so any caller that reaches this object through FMManager
        // finds both helpers already built.
        FMManager.faultApi = this;
        // the archive of history alarms and events runs beside this API
        new BackupMgrImpl(archiveQueue).start();
        // The daemon gets the policy list twice, directly and inside its own BackupPolicyMgrImpl.
        // Policies that setArchiveSchedule adds to this same list are therefore seen by it.
        new BackupDaemonThread(archiveQueue, archivePolicies,
                new BackupPolicyMgrImpl(archivePolicies)).start();
    }

    // ---- alarm operations

    public boolean clearAlarm(Alarm alarm, String userName) throws RemoteException, AlarmOperationException {
        // The Alarm and alarm-id forms of clear and delete, with or without addTo, pass unchanged
        // to FaultOperationAPIImpl. The checks and the meaning of addTo are defined there.
        return ops.clearAlarm(alarm, userName);
    }

    public boolean clearAlarm(Alarm alarm, String userName, boolean addTo) throws RemoteException, AlarmOperationException {
        return ops.clearAlarm(alarm, userName, addTo);
    }

    public boolean clearAlarm(String alarmId, String userName, boolean addTo) throws RemoteException, AlarmOperationException {
        return ops.clearAlarm(alarmId, userName, addTo);
    }

    public boolean clearAlarm(String alarmId, String userName) throws RemoteException, AlarmOperationException {
        return ops.clearAlarm(alarmId, userName);
    }

    public boolean deleteAlarm(Alarm alarm, String userName) throws RemoteException, AlarmOperationException {
        return ops.deleteAlarm(alarm, userName);
    }

    public boolean deleteAlarm(Alarm alarm, String userName, boolean addTo) throws RemoteException, AlarmOperationException {
        return ops.deleteAlarm(alarm, userName, addTo);
    }

    public boolean deleteAlarm(String alarmId, String userName, boolean addTo) throws RemoteException, AlarmOperationException {
        return ops.deleteAlarm(alarmId, userName, addTo);
    }

    public boolean deleteAlarm(String alarmId, String userName) throws RemoteException, AlarmOperationException {
        return ops.deleteAlarm(alarmId, userName);
    }

    public boolean ackAlarm(Alarm alarm, String userName) throws RemoteException, AlarmOperationException {
        return ops.ackAlarm(alarm, userName);
    }

    public boolean unAckAlarm(Alarm alarm, String userName) throws RemoteException, AlarmOperationException {
        return ops.unAckAlarm(alarm, userName);
    }

    /**
     * Unlike the other alarm operations, the additional text goes to AlarmAPIImpl, not to ops.
     */
    public void updateAlarmAddText(String alarmId, String addText) throws RemoteException {
        alarms.updateAlarmAddText(alarmId, addText);
    }

    public void neAlarmSync(String neName) throws RemoteException {
        // Like every call through FMUtil.getDefaultActionInf(), this needs a FaultDefaultActionInf
        // class named in fm.conf; otherwise FMUtil has no instance for that key. The first such
        // call loads fm.conf.
        FMUtil.getDefaultActionInf().neAlarmSync(neName);
    }

    public void neAlarmSync(Vector neName) throws RemoteException {
        FMUtil.getDefaultActionInf().neAlarmSync(neName);
    }

    public void addAlarm(Alarm alarm) throws RemoteException {
        // The alarm enters through FaultMgrStub, not directly into the store.
        FaultMgrStub.addAlarm(alarm);
    }

    public void addEvent(Event event) throws RemoteException {
        FaultMgrStub.addEvent(event);
    }

    // ---- alarm lists and counts

    /** The current alarms of one NE. */
    public Vector getAlarmList(String neName) throws RemoteException {
        // Scans every current alarm on each call. An alarm matches when either its NE name or its
        // NE id equals the argument, so callers may pass either. Example: alarm A has neName
        // "OLT1", alarm B has neName "X" and neId "OLT1"; the call with "OLT1" returns both. The
        // argument must not be null, because equals is called on it.
        Vector all = store.getAllAlarms();
        Vector ret = new Vector();
        // Testing all != null inside the loop condition makes a null store result give an empty
        // list.
        for (int i = 0; all != null && i < all.size(); i++) {
            Alarm a = (Alarm) all.elementAt(i);
            if (neName.equals(a.getNeName()) || neName.equals(a.getNeId())) {
                ret.add(a);
            }
        }
        return ret;
    }

    public Vector getHistoryAlarmList(String neName) throws RemoteException {
        return store.getNeHistoryAlarm(neName);
    }

    public int getHistoryAlarmCount(String neName) throws RemoteException {
        // Builds the whole history list only to take its size; a null list counts as 0.
        Vector v = getHistoryAlarmList(neName);
        return v == null ? 0 : v.size();
    }

    public Vector getAlarmHistory(String neName) throws RemoteException {
        // The by-name history comes from AlarmAPIImpl, while the by-criteria overload below goes
        // to the default action interface.
        return alarms.getAlarmHistory(neName);
    }

    public Vector getAlarmHistory(Properties criteria) throws RemoteException {
        return FMUtil.getDefaultActionInf().getAlarmHistory(criteria);
    }

    /** Number of current alarms of the NE per severity (key: the severity number). */
    public Properties getAlarmCount(String neName) throws RemoteException {
        // Counts current alarms from getAlarmList, so both name and id matches are included.
        // Example: severities 1, 1 and 3 give {"1":"2", "3":"1"}. A severity with no alarms is
        // absent from the result rather than "0".
        Vector v = getAlarmList(neName);
        Hashtable counts = new Hashtable();
        for (int i = 0; i < v.size(); i++) {
            String sev = String.valueOf(((Alarm) v.elementAt(i)).getSeverity());
            Integer n = (Integer) counts.get(sev);
            // The first alarm of a severity finds no entry and starts the count at 1; later ones
            // add 1.
            counts.put(sev, Integer.valueOf(n == null ? 1 : n.intValue() + 1));
        }
        // Properties holds only strings, so the counts are copied out as decimal text.
        Properties prop = new Properties();
        for (Enumeration e = counts.keys(); e.hasMoreElements();) {
            String sev = (String) e.nextElement();
            prop.setProperty(sev, counts.get(sev).toString());
        }
        return prop;
    }

    public int getMaxSeverity(String neName) throws RemoteException {
        // The four max-severity queries are answered by AlarmAPIImpl.
        return alarms.getMaxSeverity(neName);
    }

    public int getMaxUnAckSeverity(String neName) throws RemoteException {
        return alarms.getMaxUnAckSeverity(neName);
    }

    public int getMaxSeverityCount(String neName) throws RemoteException {
        return alarms.getMaxSeverityCount(neName);
    }

    public int getMaxUnAckSeverityCount(String neName) throws RemoteException {
        return alarms.getMaxUnAckSeverityCount(neName);
    }

    /** The current alarms that correlation put under the given root-cause alarm. */
    public Vector getCorrelationAlarm(String alarmID) throws RemoteException {
        // Only current alarms are searched; history is not. The root alarm itself is returned only
        // if its own rootCause holds its id. alarmID must not be null.
        Vector all = store.getAllAlarms();
        Vector ret = new Vector();
        for (int i = 0; all != null && i < all.size(); i++) {
            Alarm a = (Alarm) all.elementAt(i);
            if (alarmID.equals(a.getRootCause())) {
                ret.add(a);
            }
        }
        return ret;
    }

    public void addUpdateListen(UpdateListener listener) throws RemoteException {
        alarms.addUpdateListen(listener);
    }

    public void deleteUpdateListen(UpdateListener listener) throws RemoteException {
        alarms.deleteUpdateListen(listener);
    }

    // ---- dictionaries of the host program

    public Vector getAllEntityType() throws RemoteException {
        // These dictionary lookups pass unchanged to the host program's FaultDefaultActionInf.
        return FMUtil.getDefaultActionInf().getAllEntityType();
    }

    public Vector getAlarmEntityType() throws RemoteException {
        return FMUtil.getDefaultActionInf().getAlarmEntityType();
    }

    public Vector getEventEntityType() throws RemoteException {
        return FMUtil.getDefaultActionInf().getEventEntityType();
    }

    public Vector getAllSpecificReason() throws RemoteException {
        return FMUtil.getDefaultActionInf().getAllSpecificReason();
    }

    public Vector getProbableCause() throws RemoteException {
        return FMUtil.getDefaultActionInf().getProbableCause();
    }

    public Vector getAllEventId() throws RemoteException {
        return FMUtil.getDefaultActionInf().getAllEventId();
    }

    public Map getAllEntityTypeMap() throws RemoteException {
        return FMUtil.getDefaultActionInf().getAllEntityTypeMap();
    }

    public Vector getNeAlarmIds(String neName) throws RemoteException {
        return FMUtil.getDefaultActionInf().getNeAlarmIds(neName);
    }

    public Vector getNeTypeCantDelayAlarm() throws RemoteException {
        return FMUtil.getDefaultActionInf().getNeTypeCantDelayAlarm();
    }

    public String getEncodingString() throws RemoteException {
        return FMUtil.getDefaultActionInf().getEncodingString();
    }

    public String getPcMapString(String s, int i) throws RemoteException {
        return FMUtil.getDefaultActionInf().getPcMapString(s, i);
    }

    public String getSpMapString(String s, int i) throws RemoteException {
        return FMUtil.getDefaultActionInf().getSpMapString(s, i);
    }

    public String getEtMapString(String s, int i) throws RemoteException {
        return FMUtil.getDefaultActionInf().getEtMapString(s, i);
    }

    /** The setting of this name (the settings are not kept per entity type). */
    public Properties getStaticData(String key, String entityType) throws RemoteException {
        // entityType is not used. The result holds at most one entry, key mapped to its fm.conf
        // value, and is empty when the setting is absent.
        Properties ret = new Properties();
        String value = FMUtil.getParameter(key);
        if (value != null) {
            ret.setProperty(key, value);
        }
        return ret;
    }

    // ---- topology and security of the host program

    public Vector getAllNes(String language) throws RemoteException {
        // language is not used; this returns the same result as getAllNes().
        return FMUtil.getFault2TopoInf().getAllNes();
    }

    public Vector getAllNeName(String language) throws RemoteException {
        return FMUtil.getFault2TopoInf().getAllNeNames();
    }

    public Vector getAllNeName() throws RemoteException {
        return FMUtil.getFault2TopoInf().getAllNeNames();
    }

    public Vector getAllNes() throws RemoteException {
        return FMUtil.getFault2TopoInf().getAllNes();
    }

    public String getProductTypeByNename(String neName) throws RemoteException {
        // The product type is whatever Fault2TopoInf.getTypeByNeName returns for the name.
        return FMUtil.getFault2TopoInf().getTypeByNeName(neName);
    }

    public Properties getDomainCriteria(String domainName) throws RemoteException {
        // The argument is passed to Fault2SecurityInf.getUserDomainCriteria as the user name.
        return FMUtil.getDomainCriteria(domainName);
    }

    public boolean isSuperUser(String userName) throws RemoteException {
        return FMUtil.getFault2SecurityInf().isSuperUser(userName);
    }

    public boolean checkPrivilege(String userName, String groupName, String moName) throws RemoteException {
        return FMUtil.getFault2SecurityInf().checkPrivilege(userName, groupName, moName);
    }

    public void writeOperationLog(String userName, String operation, String neName,
            String effective, String description) throws RemoteException {
        // the callers pass user, client address, operation, object and message in this order
        FMUtil.getFault2LogInf().writeOperationLog(userName, operation, neName, effective, description);
    }

    // ---- settings

    public void setParameter(String parameterName, String parameterValue) throws RemoteException {
        // FMUtil stores the value in memory and then rewrites the whole of fm.conf. If the write
        // fails, the failure is only logged, and the new value stays in effect until restart.
        FMUtil.setParameter(parameterName, parameterValue);
    }

    public String getParameter(String parameterName) throws RemoteException {
        // Returns null for an absent key. The first call in the process loads fm.conf.
        return FMUtil.getParameter(parameterName);
    }

    public int getAgingDaysForArchive() throws RemoteException {
        String days = FMUtil.getParameter("DAYS_TO_KEEP_RECORDS");
        // An absent setting gives 0. The value is trimmed before parsing, so " 30 " gives 30; text
        // that is not a number throws NumberFormatException.
        return days == null ? 0 : Integer.parseInt(days.trim());
    }

    public void setAgingDaysForArchive(int days) throws RemoteException {
        // Stored as decimal text, so the value round-trips through getAgingDaysForArchive.
        FMUtil.setParameter("DAYS_TO_KEEP_RECORDS", String.valueOf(days));
    }

    public void setElapsedTime(long elapsedTime) throws RemoteException {
        // Stored as decimal text under AUTO_ACK_ELAPSED_TIME and parsed back as a long by
        // getElapsedTime, where an absent setting gives 0.
        FMUtil.setParameter("AUTO_ACK_ELAPSED_TIME", String.valueOf(elapsedTime));
    }

    public long getElapsedTime() throws RemoteException {
        String t = FMUtil.getParameter("AUTO_ACK_ELAPSED_TIME");
        return t == null ? 0L : Long.parseLong(t.trim());
    }

    public void setAutoAckFlag(boolean forever) throws RemoteException {
        // Sets only the static FaultMgrStub.doAutoAck, so the change applies to the whole process
        // and is not written to fm.conf.
        FaultMgrStub.doAutoAck = forever;
    }

    public boolean getAutoAckFlag() throws RemoteException {
        return FaultMgrStub.doAutoAck;
    }

    /** The mail settings the notification dialog edits: server, fromAddress, toAddress. */
    public Properties getSendMailProp() throws RemoteException {
        // Maps the dialog's keys to fm.conf keys: server to SMTP_SERVER, fromAddress to MAIL_FROM,
        // toAddress to MAIL_TO. A setting that is absent is left out rather than returned as
        // empty.
        Properties prop = new Properties();
        putIfSet(prop, "server", "SMTP_SERVER");
        putIfSet(prop, "fromAddress", "MAIL_FROM");
        putIfSet(prop, "toAddress", "MAIL_TO");
        return prop;
    }

    public void setSendMailProp(Properties sendMailProp) throws RemoteException {
        // Only keys present in the argument are written, and each one rewrites fm.conf, so a call
        // can cause up to three writes. A key that is missing keeps its old value; this call
        // cannot remove a setting.
        setIfGiven(sendMailProp, "server", "SMTP_SERVER");
        setIfGiven(sendMailProp, "fromAddress", "MAIL_FROM");
        setIfGiven(sendMailProp, "toAddress", "MAIL_TO");
    }

    public Properties getSMSPara() throws RemoteException {
        // Goes through defaultAction(), so it needs the configured class to be a
        // LiteFaultDefaultActionInfImpl.
        return defaultAction().getSMSPara();
    }

    public void setSMSPara(Properties smsPara) throws RemoteException {
        defaultAction().setSMSPara(smsPara);
    }

    public void sendTestMail(String receiver) throws RemoteException {
        // The rule holds only toAddress, and the alarm is a fresh one carrying just a message and
        // the current time. Both are handed to SendMailThread.getInstance().add(); any sending
        // happens there, and no result comes back to this call.
        Properties rule = new Properties();
        rule.setProperty("toAddress", receiver);
        Alarm alarm = new Alarm();
        alarm.setMessage("Test mail from the fault management");
        alarm.setCreateTime(System.currentTimeMillis());
        SendMailThread.getInstance().add(rule, alarm);
    }

    public void sendTestSMS(String receiver) throws RemoteException {
        // getSMSPara() is this class's own method, so the parameters come through the
        // defaultAction() cast.
        FMUtil.getDefaultActionInf().sendSMS(getSMSPara(), receiver);
    }

    /** Severity colours (severity number -> RGB), kept in fm.conf. */
    public Properties getSeverityInfo() throws RemoteException {
        // Each severity is keyed by its name, not its number, under fm.conf key "SEVERITY_COLOR_"
        // + name. When no setting exists, the severity's built-in colour is written as "r-g-b",
        // e.g. Color(255,0,0) becomes "255-0-0".
        Properties prop = new Properties();
        for (Severity sev : Severity.values()) {
            String rgb = FMUtil.getParameter(COLOR_KEY + sev.getName());
            if (rgb == null) {
                Color c = sev.getColor();
                rgb = c.getRed() + "-" + c.getGreen() + "-" + c.getBlue();
            }
            prop.setProperty(sev.getName(), rgb);
        }
        return prop;
    }

    public void setSeverityInfo(Properties severityColorTable) throws RemoteException {
        // Each entry causes a separate fm.conf write, under "SEVERITY_COLOR_" + key. Keys are not
        // checked, and getSeverityInfo reads back only keys equal to a severity name. Values are
        // stored exactly as given.
        for (Enumeration e = severityColorTable.keys(); e.hasMoreElements();) {
            String sev = (String) e.nextElement();
            FMUtil.setParameter(COLOR_KEY + sev, severityColorTable.getProperty(sev));
        }
    }

    /** Sound files for critical, major, minor and warning alarms, or null when none are set. */
    public String[] getAudioFileList(String userName) throws RemoteException {
        // userName is not used. The result is all or nothing: if CRITICAL_AUDIO and MAJOR_AUDIO
        // are set but MINOR_AUDIO is not, the call returns null.
        String[] files = new String[AUDIO_KEYS.length];
        for (int i = 0; i < AUDIO_KEYS.length; i++) {
            files[i] = FMUtil.getParameter(AUDIO_KEYS[i]);
            if (files[i] == null) {
                return null;
            }
        }
        return files;
    }

    public int[] getSeverityBits() throws RemoteException {
        return FMManager.getSeverityBits();
    }

    public void setSeverityBits(int[] severityBits) throws RemoteException {
        FMManager.setSeverityBits(severityBits);
    }

    public void setCriticalBit(int color) throws RemoteException {
        // Any exception from FMManager is wrapped in a RemoteException with the method name as its
        // message and the original as its cause; the three setters below do the same.
        try {
            FMManager.setCriticalBit(color);
        } catch (Exception e) {
            throw new RemoteException("setCriticalBit", e);
        }
    }

    public void setMajorBit(int color) throws RemoteException {
        try {
            FMManager.setMajorBit(color);
        } catch (Exception e) {
            throw new RemoteException("setMajorBit", e);
        }
    }

    public void setMinorBit(int color) throws RemoteException {
        try {
            FMManager.setMinorBit(color);
        } catch (Exception e) {
            throw new RemoteException("setMinorBit", e);
        }
    }

    public void setSoundBit(int sound) throws RemoteException {
        try {
            FMManager.setSoundBit(sound);
        } catch (Exception e) {
            throw new RemoteException("setSoundBit", e);
        }
    }

    /** The database type as the view dialogs test it: 2 for Sybase, else 0. */
    public int getDBType() throws RemoteException {
        String driver = FMUtil.getDBParamsReader().getDriverName();
        // The match is case-insensitive and on any substring, so a driver name containing "Sybase"
        // gives 2. Any other driver name, and a null one, gives 0.
        return driver != null && driver.toLowerCase().indexOf("sybase") >= 0 ? 2 : 0;
    }

    // ---- archive

    public Vector getCurrentArchiveSchedule(String archiveName) throws RemoteException {
        Vector ret = new Vector();
        // Locks the list's monitor, which Vector's own methods also use, so the copy is not
        // interleaved with other threads' changes. dataSource is compared ignoring case.
        synchronized (archivePolicies) {
            for (int i = 0; i < archivePolicies.size(); i++) {
                ArchivePolicy p = (ArchivePolicy) archivePolicies.elementAt(i);
                if (p.dataSource.equalsIgnoreCase(archiveName)) {
                    ret.add(p);
                }
            }
        }
        return ret;
    }

    /** Each schedule replaces the one of the same data source and category. */
    public void setArchiveSchedule(Vector schedules) throws RemoteException {
        // This manager is created over the same list only to use its removal.
        BackupPolicyMgrImpl mgr = new BackupPolicyMgrImpl(archivePolicies);
        for (int i = 0; i < schedules.size(); i++) {
            ArchivePolicy a = (ArchivePolicy) schedules.elementAt(i);
            // The next run time is computed now, when the schedule is submitted, from its category
            // and description.
            PolicyMessage p = new PolicyMessage(a.dataSource, a.policyCategory, a.policyDesc,
                    a.filenamePrefix, BackupUtil.prepareNextRunTime(a.policyCategory, a.policyDesc));
            // Removing before adding keeps at most one schedule per data source and category from
            // this path. Within one batch, a later entry with the same pair replaces an earlier
            // one.
            mgr.removeArchiveSchedule(p.dataSource, p.policyCategory);
            archivePolicies.add(p);
        }
    }

    public void manuallyArchive(ArchivePolicy ap) throws RemoteException {
        // Queues one immediate run; the stored schedule for that data source is not changed.
        archiveQueue.push(new TaskMessage(ap.dataSource, ap.policyCategory, ap.policyDesc, ap.filenamePrefix));
    }

    // ---- delay rules (kept by the host program)

    public Vector GetAllDelayRules(String neName) throws RemoteException, AlarmOperationException {
        // The delay rules are held by the host program and reached through the defaultAction()
        // cast.
        return defaultAction().GetAllDelayRules(neName);
    }

    public void delDelayRules(String neName, int ruleID) throws RemoteException, AlarmOperationException {
        defaultAction().delDelayRules(neName, ruleID);
    }

    public void addDelayRules(String neName, Properties rule) throws RemoteException, AlarmOperationException {
        defaultAction().addDelayRules(neName, rule);
    }

    public void updateDelayRules(String neName, Properties rule) throws RemoteException, AlarmOperationException {
        defaultAction().updateDelayRules(neName, rule);
    }

    // ---- filters

    public void addDiscardFilter(BasicFilter discardFilter) throws RemoteException {
        // Discard, suppress and aging filters live in AlarmAPIImpl. Auto-acknowledge, special,
        // event discard and statistic filters live in FMManager's managers.
        alarms.addDiscardFilter(discardFilter);
    }

    public void removeDiscardFilter(String discardFilterName) throws RemoteException {
        alarms.removeDiscardFilter(discardFilterName);
    }

    public void removeDiscardFilter(BasicFilter discardFilter) throws RemoteException {
        alarms.removeDiscardFilter(discardFilter);
    }

    public void addSuppressFilter(BasicFilter suppressFilter) throws RemoteException {
        alarms.addSuppressFilter(suppressFilter);
    }

    public void removeSuppressFilter(String suppressFilterName) throws RemoteException {
        alarms.removeSuppressFilter(suppressFilterName);
    }

    public void removeSuppressFilter(BasicFilter suppressFilter) throws RemoteException {
        alarms.removeSuppressFilter(suppressFilter);
    }

    public void addAutoAckFilter(BasicFilter autoAckFilter) throws RemoteException {
        FMManager.getAutoAckFilterMgr().addFilter(autoAckFilter);
    }

    public void removeAutoAckFilter(String autoAckFilterName) throws RemoteException {
        FMManager.getAutoAckFilterMgr().removeFilter(autoAckFilterName);
    }

    public void addAgingFilter(BasicFilter agingFilter) throws RemoteException {
        alarms.addAgingFilter(agingFilter);
    }

    public void removeAgingFilter(String agingFilterName) throws RemoteException {
        alarms.removeAgingFilter(agingFilterName);
    }

    public void removeAgingFilter(BasicFilter agingFilter) throws RemoteException {
        alarms.removeAgingFilter(agingFilter);
    }

    /**
     * Whatever the parameter names say, these filters go to FMManager's special filter manager.
     */
    public void addSpecailFilter(BasicFilter agingFilter) throws RemoteException {
        FMManager.getSpecailFilterMgr().addFilter(agingFilter);
    }

    public void removeSpecailFilter(String agingFilterName) throws RemoteException {
        FMManager.getSpecailFilterMgr().removeFilter(agingFilterName);
    }

    public void removeSpecailFilter(BasicFilter agingFilter) throws RemoteException {
        FMManager.getSpecailFilterMgr().removeFilter(agingFilter);
    }

    public Vector getAllAutoAckFilter() throws RemoteException {
        return FMManager.getAutoAckFilterMgr().getAllFilters();
    }

    public Vector getAllDiscardFilter() throws RemoteException {
        return alarms.getAllDiscardFilter();
    }

    public Vector getAllSuppressFilter() throws RemoteException {
        return alarms.getAllSuppressFilter();
    }

    public Vector getAllAgingFilter() throws RemoteException {
        return alarms.getAllAgingFilter();
    }

    public Vector getAllSpecialFilter() throws RemoteException {
        return FMManager.getSpecailFilterMgr().getAllFilters();
    }

    /**
     * The boolean result comes unchanged from AlarmAPIImpl.
     */
    public boolean reloadDiscardFilter(String filterName) throws RemoteException {
        return alarms.reloadDiscardFilter(filterName);
    }

    public boolean reloadSuppressFilter(String filterName) throws RemoteException {
        return alarms.reloadSuppressFilter(filterName);
    }

    public boolean reloadAgingFilter(String filterName) throws RemoteException {
        return alarms.reloadAgingFilter(filterName);
    }

    public void addEventDiscardFilter(BasicFilter discardFilter) throws RemoteException {
        // Event discard filters go to FMManager's event filter manager, not to the alarm discard
        // filters in AlarmAPIImpl.
        FMManager.getEventFilterMgr().addFilter(discardFilter);
    }

    public void removeEventDiscardFilter(String discardFilterName) throws RemoteException {
        FMManager.getEventFilterMgr().removeFilter(discardFilterName);
    }

    public Vector getAllEventDiscardFilter() throws RemoteException {
        return FMManager.getEventFilterMgr().getAllFilters();
    }

    // ---- special events

    public void registerForSpecailEvent(SpecialEventListener listener) throws RemoteException {
        FMManager.getEventDispather().register(listener);
    }

    public void unregisterForSpcialEvent(SpecialEventListener listener) throws RemoteException {
        FMManager.getEventDispather().unregister(listener);
    }

    // ---- trouble shooting

    public TroubleShoot getTroubleShoot(String neName, String userName) throws RemoteException {
        return FMManager.getTroubleShootMgr().getTroubleShoot(neName, userName);
    }

    public TroubleShoot getTroubleShoot(String probableCause) throws RemoteException {
        return FMManager.getTroubleShootMgr().getTroubleShoot(probableCause);
    }

    public void updateTroubleShoot(TroubleShoot ts) throws RemoteException {
        // The entry's key, NE type and alarm id, is taken from the object passed in.
        FMManager.getTroubleShootMgr().updateTroubleShoot(ts.getNeType(), ts.getAlarmId(), ts);
    }

    public Hashtable getAllTroubleShoots() throws RemoteException {
        return FMManager.getTroubleShootMgr().getAllTroubleShoot();
    }

    public Vector getAllNETroubleShoots(String neName) throws RemoteException {
        return FMManager.getTroubleShootMgr().getNETroubleShoot(neName);
    }

    public Hashtable resetAllTroubleShoot() throws RemoteException {
        return FMManager.getTroubleShootMgr().resetAllTroubleShoot();
    }

    // ---- trouble tickets (kept in memory by number)

    public void addTroubleTicket(TroubleTicket troubleTicket) throws RemoteException {
        // Adding and updating are the same put: an add with an existing number silently replaces
        // that ticket, and an update with an unknown number creates one.
        tickets.put(Integer.valueOf(troubleTicket.getNumber()), troubleTicket);
    }

    public void updateTroubleTicket(TroubleTicket troubleTicket) throws RemoteException {
        tickets.put(Integer.valueOf(troubleTicket.getNumber()), troubleTicket);
    }

    public TroubleTicket getTroubleTicket(int ttid) throws RemoteException {
        // Returns null for an unknown number.
        return (TroubleTicket) tickets.get(Integer.valueOf(ttid));
    }

    public Vector getAllTroubleTickets() throws RemoteException {
        // A new Vector built from the table's values, in Hashtable order rather than by ticket
        // number.
        return new Vector(tickets.values());
    }

    // ---- statistics

    public StatisticDataObject getReport(StatisticCriteria criteria) throws RemoteException {
        return StatisticMgr.getInstance().getReport(criteria);
    }

    public StatisticDataObject getReport(StatisticCriteria criteria, String neName) throws RemoteException {
        return StatisticMgr.getInstance().getReport(criteria, neName);
    }

    /**
     * Only this overload catches exceptions; it logs the stack text to sLogFile and rethrows as
     * RemoteException. The other two pass their exceptions through unchanged.
     */
    public StatisticDataObject getReport(Properties criteria) throws RemoteException {
        try {
            return StatisticMgr.getInstance().getReport(criteria);
        } catch (Exception e) {
            NmsLog.error(sLogFile, "getReport(), " + NMSUtil.getExceptionString(e));
            throw new RemoteException("getReport", e);
        }
    }

    public void addStatisticRule(StatisticCriteria criteria) throws RemoteException {
        FMManager.getStatMgr().addFilter(criteria);
    }

    public void removeStatisticRule(String ruleName) throws RemoteException {
        FMManager.getStatMgr().removeFilter(ruleName);
    }

    public Vector getAllStatisticRule() throws RemoteException {
        return FMManager.getStatMgr().getAllFilters();
    }

    // ----

    private void putIfSet(Properties prop, String name, String param) {
        // Copies an fm.conf setting into the result under the dialog's name, and only when the
        // setting exists.
        String value = FMUtil.getParameter(param);
        if (value != null) {
            prop.setProperty(name, value);
        }
    }

    private void setIfGiven(Properties prop, String name, String param) {
        // Writes a dialog value into fm.conf only when the key is present, so each call can
        // rewrite the file once.
        String value = prop.getProperty(name);
        if (value != null) {
            FMUtil.setParameter(param, value);
        }
    }

    /** The host program's fault actions with the SMS and delay-rule calls. */
    private LiteFaultDefaultActionInfImpl defaultAction() {
        // The cast requires fm.conf to name LiteFaultDefaultActionInfImpl, or a subclass of it,
        // for FaultDefaultActionInf; any other class makes the cast throw ClassCastException.
        return (LiteFaultDefaultActionInfImpl) FMUtil.getDefaultActionInf();
    }
}
