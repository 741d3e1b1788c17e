/*
 * Declares the remote fault-management service that clients call over RMI. It covers clearing,
 * deleting and acknowledging alarms, archive scheduling, alarm and event filters, trouble tickets
 * and shoots, mail and SMS settings, statistics reports and privilege checks. Every method
 * declares RemoteException, so any call can fail in transport and callers must handle that. The
 * operations that change alarms also declare AlarmOperationException. Most results come back as a
 * raw Vector, Hashtable or Properties, so callers must cast the elements themselves.
 */
package com.fenterix.ems.fm.inf;

import com.fenterix.ems.fm.BasicFilter;
import com.fenterix.ems.fm.TroubleShoot;
import com.fenterix.ems.fm.TroubleTicket;
import com.fenterix.ems.fm.alarmdb.Alarm;
import com.fenterix.ems.fm.arch.ArchivePolicy;
import com.fenterix.ems.fm.eventdb.Event;
import com.fenterix.ems.fm.exp.AlarmOperationException;
import com.fenterix.ems.fm.fe.UpdateListener;
import com.fenterix.ems.fm.statistic.StatisticCriteria;
import com.fenterix.ems.fm.statistic.StatisticDataObject;

import java.rmi.Remote;
import java.rmi.RemoteException;
import java.util.Hashtable;
import java.util.Map;
import java.util.Properties;
import java.util.Vector;

public interface UFaultAPI extends Remote
{

    /**
     * Four clearAlarm overloads identify the alarm either by an Alarm object or by an alarm id
     * string, each with or without the addTo flag.
     */
    boolean clearAlarm(Alarm alarm, java.lang.String userName) throws RemoteException, com.fenterix.ems.fm.exp.AlarmOperationException;
    boolean clearAlarm(Alarm alarm, java.lang.String userName, boolean addTo) throws RemoteException, com.fenterix.ems.fm.exp.AlarmOperationException;
    boolean clearAlarm(java.lang.String alarmId, java.lang.String userName, boolean addTo) throws RemoteException, com.fenterix.ems.fm.exp.AlarmOperationException;
    boolean clearAlarm(java.lang.String alarmId, java.lang.String userName) throws RemoteException, com.fenterix.ems.fm.exp.AlarmOperationException;
    /**
     * Looks up by NE name and user name; the next overload looks up by probable cause instead.
     */
    TroubleShoot getTroubleShoot(String neName, String userName)
        throws RemoteException;
    TroubleShoot getTroubleShoot(String probableCause) throws RemoteException;
    /**
     * The deleteAlarm overloads mirror the clearAlarm set: Alarm or id string, with or without
     * addTo.
     */
    boolean deleteAlarm(Alarm alarm, java.lang.String userName) throws RemoteException, com.fenterix.ems.fm.exp.AlarmOperationException;
    boolean deleteAlarm(Alarm alarm, java.lang.String userName, boolean addTo) throws RemoteException, com.fenterix.ems.fm.exp.AlarmOperationException;
    boolean deleteAlarm(java.lang.String alarmId, java.lang.String userName, boolean addTo) throws RemoteException, com.fenterix.ems.fm.exp.AlarmOperationException;
    boolean deleteAlarm(java.lang.String alarmId, java.lang.String userName) throws RemoteException, com.fenterix.ems.fm.exp.AlarmOperationException;
    /**
     * Acknowledge and unacknowledge accept only an Alarm object and a user name, with no id-string
     * or addTo variant.
     */
    boolean ackAlarm(Alarm alarm, java.lang.String userName) throws RemoteException, com.fenterix.ems.fm.exp.AlarmOperationException;
    boolean unAckAlarm(Alarm alarm, java.lang.String userName) throws RemoteException, com.fenterix.ems.fm.exp.AlarmOperationException;

    /**
     * Sync can be requested for one NE name or for a Vector of names; both return void, so the
     * caller gets no result from the call itself.
     */
    void neAlarmSync(String neName) throws RemoteException;
    void neAlarmSync(java.util.Vector neName) throws RemoteException;

    /**
     * Unlike clear, delete and ack, these additions declare only RemoteException, not
     * AlarmOperationException.
     */
    void addAlarm(Alarm alarm) throws RemoteException;
    void addEvent(Event event) throws RemoteException;
    /**
     * The schedule is read per archive name but written as one whole Vector of schedules.
     */
    Vector getCurrentArchiveSchedule(String archiveName) throws RemoteException;
    void manuallyArchive(ArchivePolicy ap) throws RemoteException;
    void setArchiveSchedule(Vector schedules) throws RemoteException;

    /**
     * Aging days for archiving are read and set as a plain int.
     */
    int getAgingDaysForArchive() throws RemoteException;
    void setAgingDaysForArchive(int days) throws RemoteException;

    Properties getStaticData(java.lang.String key, java.lang.String entityType) throws RemoteException;
    Vector getAlarmHistory(String neName) throws RemoteException;
    Vector getAlarmHistory(Properties criteria) throws RemoteException;

    /**
     * Parameters are string name/value pairs; getParameter reads back by the same name.
     */
    void setParameter(String parameterName, String parameterValue)
        throws RemoteException;

    /**
     * Listeners are added and deleted as a pair, so the same UpdateListener object is passed to
     * both calls.
     */
    void addUpdateListen(UpdateListener listener) throws RemoteException;
    void deleteUpdateListen(UpdateListener listener) throws RemoteException;

    String getParameter(String parameterName) throws RemoteException;
    /**
     * Each of these four severity queries is made per NE name and returns an int.
     */
    int getMaxSeverity(String neName) throws RemoteException;
    int getMaxUnAckSeverity(String neName) throws RemoteException;
    int getMaxSeverityCount(String neName) throws RemoteException;
    int getMaxUnAckSeverityCount(String neName) throws RemoteException;

    /**
     * Entity types come back as untyped Vectors; getAllEntityTypeMap further down returns them as
     * a Map instead.
     */
    Vector getAllEntityType() throws RemoteException;
    Vector getAlarmEntityType() throws RemoteException;
    Vector getEventEntityType() throws RemoteException;
    Vector getAllSpecificReason() throws RemoteException;
    Vector getProbableCause() throws RemoteException;

    Properties getAlarmCount(java.lang.String neName) throws RemoteException;

    void setElapsedTime(long elapsedTime) throws RemoteException;
    long getElapsedTime() throws RemoteException;

    /**
     * Mail settings are fetched and replaced as a whole Properties object, with no per-key setter.
     */
    Properties getSendMailProp() throws RemoteException;
    void setSendMailProp(Properties sendMailProp) throws RemoteException;

    /**
     * All five arguments are strings, including effective.
     */
    void writeOperationLog(String userName, String operation, String neName,
        String effective, String description) throws RemoteException;

    /**
     * The setter's only argument is named forever; getAutoAckFlag reads the flag back as a
     * boolean.
     */
    void setAutoAckFlag(boolean forever) throws RemoteException;
    boolean getAutoAckFlag() throws RemoteException;

    /**
     * Look and feel modification
     */
    Properties getSeverityInfo() throws RemoteException;

    /**
     * Takes the severity color table as Properties; getSeverityInfo above is the matching getter.
     */
    void setSeverityInfo(Properties severityColorTable) throws RemoteException;

    String[] getAudioFileList(java.lang.String userName) throws RemoteException;

    /**
     * Get encoding string
     */
    String getEncodingString() throws RemoteException;
    /**
     * Alarm delay rules API
     * @param neName neName
     */
    Vector GetAllDelayRules(java.lang.String neName) throws RemoteException, com.fenterix.ems.fm.exp.AlarmOperationException;
    /**
     * Rules are deleted by NE name plus an int rule id, while add and update take the whole rule
     * as Properties; the matching getter is spelled GetAllDelayRules with a capital G.
     */
    void delDelayRules(java.lang.String neName, int ruleID) throws RemoteException, com.fenterix.ems.fm.exp.AlarmOperationException;
    void addDelayRules(java.lang.String neName, Properties rule) throws RemoteException, com.fenterix.ems.fm.exp.AlarmOperationException;
    void updateDelayRules(java.lang.String neName, Properties rule) throws RemoteException, com.fenterix.ems.fm.exp.AlarmOperationException;
    Vector getNeTypeCantDelayAlarm() throws  RemoteException;

    public java.util.Map getAllEntityTypeMap() throws RemoteException;

    /**
     * Discard, suppress, aging and specail filters can each be removed either by name or by the
     * BasicFilter object.
     */
    void addDiscardFilter(BasicFilter discardFilter) throws RemoteException;
    void removeDiscardFilter(String discardFilterName) throws RemoteException;
    void removeDiscardFilter(BasicFilter discardFilter) throws RemoteException;

    void addSuppressFilter(BasicFilter suppressFilter) throws RemoteException;
    void removeSuppressFilter(String suppressFilterName) throws RemoteException;
    void removeSuppressFilter(BasicFilter suppressFilter) throws RemoteException;

    /**
     * Auto-ack filters can be removed only by name; there is no BasicFilter overload.
     */
    void addAutoAckFilter(BasicFilter autoAckFilter) throws RemoteException;
    void removeAutoAckFilter(String autoAckFilterName) throws RemoteException;

    void addAgingFilter(BasicFilter agingFilter) throws RemoteException;
    void removeAgingFilter(String agingFilterName) throws RemoteException;
    void removeAgingFilter(BasicFilter agingFilter) throws RemoteException;
    /**
     * The specail filter methods reuse the parameter names agingFilter and agingFilterName.
     */
    void addSpecailFilter(BasicFilter agingFilter) throws RemoteException;
    void removeSpecailFilter(String agingFilterName) throws RemoteException;
    void removeSpecailFilter(BasicFilter agingFilter) throws RemoteException;

    Vector getAllAutoAckFilter() throws RemoteException;
    Vector getAllDiscardFilter() throws RemoteException;
    Vector getAllSuppressFilter() throws RemoteException;
    Vector getAllAgingFilter() throws RemoteException;
    Vector getAllSpecialFilter() throws RemoteException;

    /**
     * Reload exists only for discard, suppress and aging filters; each takes a filter name and
     * returns a boolean.
     */
    boolean reloadDiscardFilter(String filterName) throws RemoteException;
    boolean reloadSuppressFilter(String filterName) throws RemoteException;
    boolean reloadAgingFilter(String filterName) throws RemoteException;

    /**
     * SpecialEventListener extends Remote, so an exported listener passed here travels as an RMI
     * stub and is called back remotely; the removal method is spelled unregisterForSpcialEvent and
     * must be called by exactly that name.
     */
    void registerForSpecailEvent(SpecialEventListener listener) throws RemoteException;
    void unregisterForSpcialEvent(SpecialEventListener listener) throws RemoteException;

    /**
     * The NE lists come with or without a language argument.
     */
    Vector getAllNes(String language) throws RemoteException;
    Vector getAllNeName(String language) throws RemoteException;
    Vector getAllNeName() throws RemoteException;
    Vector getAllNes() throws RemoteException;
    /**
     * The per-severity setters each take one int; getSeverityBits and setSeverityBits handle all
     * the values as one int array.
     */
    void setCriticalBit(int color) throws RemoteException;
    void setMajorBit(int color) throws RemoteException;
    void setMinorBit(int color) throws RemoteException;
    void setSoundBit(int sound) throws RemoteException;
    void addTroubleTicket(TroubleTicket troubleTicket) throws RemoteException;
    void updateTroubleTicket(TroubleTicket troubleTicket) throws RemoteException;
    /**
     * Trouble tickets are fetched by an int ttid; add and update take the whole TroubleTicket.
     */
    TroubleTicket getTroubleTicket(int ttid) throws RemoteException;
    Vector getAllTroubleTickets() throws RemoteException;
    int[] getSeverityBits() throws RemoteException;
    void setSeverityBits(int[] severityBits) throws RemoteException;
    void updateTroubleShoot(TroubleShoot ts) throws RemoteException;
    Vector getNeAlarmIds(String neName) throws RemoteException;

    /**
     * Event discard filters are kept apart from the alarm discard filters above; they are removed
     * only by name and have no reload method.
     */
    void addEventDiscardFilter(BasicFilter discardFilter) throws RemoteException;
    void removeEventDiscardFilter(String discardFilterName) throws RemoteException;
    Vector getAllEventDiscardFilter() throws RemoteException;

    int getHistoryAlarmCount(String neName) throws RemoteException;
    Vector getAlarmList(String neName) throws RemoteException;
    Vector getHistoryAlarmList(String neName) throws RemoteException;

    /**
     * Both getAllTroubleShoots and resetAllTroubleShoot return a Hashtable, while the per-NE query
     * returns a Vector.
     */
    Hashtable getAllTroubleShoots() throws RemoteException;
    Vector getAllNETroubleShoots(String neName) throws RemoteException;
    Hashtable resetAllTroubleShoot()throws RemoteException;

    /**
     * SMS settings, like mail settings, are read and replaced as one Properties object.
     */
    Properties getSMSPara() throws RemoteException;
    void setSMSPara(Properties smsPara) throws RemoteException;

    //add for statistic
    Properties getDomainCriteria(String domainName) throws RemoteException;
    String getProductTypeByNename(String neName) throws RemoteException;
    /**
     * Reports can be built from a StatisticCriteria, from a StatisticCriteria restricted to one NE
     * name, or from raw Properties criteria.
     */
    StatisticDataObject getReport(StatisticCriteria criteria) throws RemoteException;
    StatisticDataObject getReport(StatisticCriteria criteria, String neName) throws RemoteException;
    StatisticDataObject getReport(Properties criteria) throws RemoteException;
    Vector getAllEventId() throws RemoteException;


    // Mail & SMS test functions
    void 	sendTestMail(java.lang.String receiver) throws RemoteException;
    /**
     * The test sends take only a receiver string; the content and the mail or SMS settings come
     * from the service.
     */
    void 	sendTestSMS( java.lang.String receiver) throws RemoteException;
    /**
     * The added text is set by alarm id string and returns nothing.
     */
    void 	updateAlarmAddText(java.lang.String alarmId, java.lang.String addText) throws RemoteException;

    /**
     * Statistic rules are added as a StatisticCriteria but removed by rule name.
     */
    void addStatisticRule(StatisticCriteria criteria)throws RemoteException;
    void removeStatisticRule(String ruleName) throws RemoteException;
    Vector getAllStatisticRule() throws RemoteException;

    int getDBType() throws RemoteException;

    //get all correlation alarm
    Vector getCorrelationAlarm(String alarmID)throws RemoteException;
    /**
     * Checks rights by user name; checkPrivilege also takes a group name and an mo name.
     */
    boolean isSuperUser(java.lang.String userName) throws RemoteException;
	boolean checkPrivilege(java.lang.String userName,java.lang.String groupName, java.lang.String moName) throws RemoteException;
	
	/**
	 * Correct Alarm Display Content.
	 */
    public abstract java.lang.String getPcMapString(java.lang.String s, int i)
	        throws java.rmi.RemoteException;
	
	/**
	 * Same shape as getPcMapString: a string plus an int in, a string out; in an interface the
	 * public abstract modifiers are implied and change nothing.
	 */
	public abstract java.lang.String getSpMapString(java.lang.String s, int i)
	        throws java.rmi.RemoteException;

    public abstract java.lang.String getEtMapString(java.lang.String s, int i)
	        throws java.rmi.RemoteException;

}
