/*
 * Forwards the fault-management UFaultAPI calls to a backend implementation, so a front-end client
 * can call this RMI-exported object as if it were the server API. The constructor and refreshAPI
 * both run getAPIfromBE. It picks the lookup by BEFEContext.isBESide(): the front end asks FaultFE
 * for the backend API and logs any failure, while the backend side takes the API from NMSUtil. The
 * result is kept in the shared api field, which the delegating methods read directly and call with
 * the same arguments, adding only a default flag in a few overloads. Update listeners go to the
 * UpdateFE singleton instead of the backend API.
 */
package com.fenterix.ems.fm.fe;

import com.fenterix.ems.common.util.NMSUtil;
import com.fenterix.ems.common.util.NmsLog;
import com.fenterix.ems.fm.BasicFilter;
import com.fenterix.ems.fm.FMManager;
import com.fenterix.ems.fm.TroubleShoot;
import com.fenterix.ems.fm.TroubleTicket;
import com.fenterix.ems.fm.alarmdb.Alarm;
import com.fenterix.ems.fm.arch.ArchivePolicy;
import com.fenterix.ems.fm.eventdb.Event;
import com.fenterix.ems.fm.exp.AlarmOperationException;
import com.fenterix.ems.fm.inf.SpecialEventListener;
import com.fenterix.ems.fm.inf.UFaultAPI;
import com.fenterix.ems.fm.statistic.StatisticCriteria;
import com.fenterix.ems.fm.statistic.StatisticDataObject;
import com.fenterix.nms.befe.BEFEContext;

import java.rmi.RemoteException;
import java.rmi.server.UnicastRemoteObject;
import java.util.Hashtable;
import java.util.Map;
import java.util.Properties;
import java.util.Vector;

/**
 *
 *
 * This class implements a FE proxy for the Server side UFaultAPI of the FM.
 * The client can implement an invocation on this class as if the call is from
 * within the server and let it redirect the same to the server side UFaultAPI
 * implementation
 *
 */

public class FaultAPIProxyImpl
    extends UnicastRemoteObject
    implements com.fenterix.ems.fm.inf.UFaultAPI,
    RefreshInterface {

    /**
     * Log file that receives the error when the front-end lookup of the backend API throws.
     */
    String sLogFile = "logs/UFaultAPI.txt";
    /**
     * Backend API that the delegating methods call. It is null until a lookup succeeds and is set
     * back to null at the start of each refreshAPI.
     */
    UFaultAPI api = null;
    /**
     * Set only by the constructor, when the first lookup returned an API. getAPI and refreshAPI
     * never change it, so it records the initial outcome only.
     */
    boolean initSucc = false;

    /**
     * super() exports this object through RMI, which is why the constructor can throw
     * RemoteException. The backend lookup runs once here, and initSucc records whether it produced
     * an API.
     */
    public FaultAPIProxyImpl() throws RemoteException {
    	super();
		api = null;
		getAPIfromBE();
		if(api != null)
			initSucc = true;
    }

    /**
     * Chooses how to get the API by which side this code runs on. The front end asks FaultFE for
     * the backend API, and the backend side takes it from NMSUtil; both use the name "UFaultAPI".
     */
    public void getAPIfromBE() {
        if (!BEFEContext.isBESide()) {
            try {
			  	// A failure here is logged and swallowed, so api keeps its previous value, which
			  	// is null when called from the constructor or from refreshAPI.
			  	api = (UFaultAPI) FaultFE.getBEAPI("UFaultAPI");
		    }
		    catch (Exception ex) {
	            NmsLog.error(sLogFile, "Error in lookup up Alarm API from BE:"+NMSUtil.getExceptionString(ex));
		    }
		} else {
			// Nothing is caught on this branch, so an exception from the lookup or a failed cast
			// reaches the caller, including the constructor.
			api = (UFaultAPI) NMSUtil.getAPI("UFaultAPI");
		}
    }

    /**
     * Retries the lookup only while api is null and returns the field, which can still be null if
     * the front-end lookup fails again. The delegating methods read the field directly, so they do
     * not go through this retry.
     */
    public UFaultAPI getAPI() {
    	if (this.api == null) {
    		getAPIfromBE();
    	}
    	return this.api;
    }

    /**
     * RemoteException and AlarmOperationException from the backend reach the caller unchanged;
     * this proxy adds no handling of its own.
     */
    public boolean ackAlarm(Alarm alert, String user) throws RemoteException,
        AlarmOperationException {
        return (api.ackAlarm(alert, user));
    }

    public boolean unAckAlarm(Alarm alert, String user) throws RemoteException,
        AlarmOperationException {
        return (api.unAckAlarm(alert, user));
    }

    /**
     * The two-argument form defaults clearInNe to true: clearAlarm(a, u) is forwarded as
     * clearAlarm(a, u, true). Callers that must not clear in the network element use the
     * three-argument overload.
     */
    public boolean clearAlarm(Alarm alert, String user) throws RemoteException,
        AlarmOperationException {
        return (api.clearAlarm(alert, user,true));
    }

    public boolean clearAlarm(Alarm alert, String user, boolean clearInNe) throws RemoteException,
        AlarmOperationException {
        return (api.clearAlarm(alert, user,clearInNe));
    }


    /**
     * Identifies the alarm by entity string instead of an Alarm object and applies the same
     * default of true for clearInNe.
     */
    public boolean clearAlarm(String entity, String user) throws RemoteException,
        AlarmOperationException {
        return (api.clearAlarm(entity, user,true));
    }

    public boolean clearAlarm(String entity, String user, boolean clearInNe) throws RemoteException,
        AlarmOperationException {
        return (api.clearAlarm(entity, user, clearInNe));
    }


    /**
     * Like clearAlarm, the two-argument delete forwards clearInNe as true, so deleteAlarm(a, u)
     * equals deleteAlarm(a, u, true).
     */
    public boolean deleteAlarm(Alarm alert, String user) throws RemoteException,
        AlarmOperationException {
        return (api.deleteAlarm(alert, user, true));
    }

    public boolean deleteAlarm(Alarm alert, String user, boolean clearInNe) throws RemoteException,
        AlarmOperationException {
        return (api.deleteAlarm(alert, user, clearInNe));
    }


    /**
     * Entity-string form of deleteAlarm, again with clearInNe defaulting to true.
     */
    public boolean deleteAlarm(String entity, String user) throws RemoteException,
        AlarmOperationException {
        return (api.deleteAlarm(entity, user, true));
    }

    public boolean deleteAlarm(String entity, String user, boolean clearInNe) throws RemoteException,
        AlarmOperationException {
        return (api.deleteAlarm(entity, user, clearInNe));
    }


    /**
     * The discard, suppress, aging, special and auto-ack filter groups keep no state here. Each
     * add or remove goes straight to the backend API, and each getAll call returns the backend's
     * Vector as it arrives.
     */
    public void addDiscardFilter(com.fenterix.ems.fm.BasicFilter filter) throws RemoteException {
        api.addDiscardFilter(filter);
    }

    public void removeDiscardFilter(com.fenterix.ems.fm.BasicFilter filter) throws RemoteException {
        api.removeDiscardFilter(filter);
    }

    /**
     * Removal is overloaded by filter object or by filter name. Both forms are forwarded as given,
     * so matching a filter is left to the backend.
     */
    public void removeDiscardFilter(java.lang.String filterName) throws RemoteException {
        api.removeDiscardFilter(filterName);
    }

    public void addSuppressFilter(com.fenterix.ems.fm.BasicFilter filter) throws RemoteException {
        api.addSuppressFilter(filter);
    }

    public void removeSuppressFilter(com.fenterix.ems.fm.BasicFilter filter) throws java.rmi.RemoteException {
        api.removeSuppressFilter(filter);
    }

    public void removeSuppressFilter(java.lang.String filterName) throws java.rmi.RemoteException {
        api.removeSuppressFilter(filterName);
    }

    public java.util.Vector getAllDiscardFilter() throws java.rmi.RemoteException {
        return (api.getAllDiscardFilter());
    }

    public java.util.Vector getAllSuppressFilter() throws java.rmi.RemoteException {
        return (api.getAllSuppressFilter());
    }

    public java.util.Vector getAllAgingFilter() throws java.rmi.RemoteException {
        return (api.getAllAgingFilter());
    }

    public void addAgingFilter(com.fenterix.ems.fm.BasicFilter filter) throws java.rmi.RemoteException {
        api.addAgingFilter(filter);
    }

    public void removeAgingFilter(com.fenterix.ems.fm.BasicFilter filter) throws java.rmi.RemoteException {
        api.removeAgingFilter(filter);
    }

    public void removeAgingFilter(java.lang.String filterName) throws java.rmi.RemoteException {
        api.removeAgingFilter(filterName);
    }

    /**
     * The file argument is passed on as is, and the boolean result is the backend's answer to the
     * reload.
     */
    public boolean reloadDiscardFilter(String file)throws java.rmi.RemoteException{
        return (api.reloadDiscardFilter(file));
    }

    public boolean reloadSuppressFilter(String file)throws java.rmi.RemoteException{
        return (api.reloadSuppressFilter(file));
    }

    public boolean reloadAgingFilter(String file)throws java.rmi.RemoteException{
        return (api.reloadAgingFilter(file));
    }

    /**
     * The special filter methods keep the backend API's own spelling of the method names, since
     * this class implements UFaultAPI and must match it.
     */
    public void addSpecailFilter(BasicFilter filter) throws java.rmi.RemoteException {
        api.addSpecailFilter(filter);
    }

    public void removeSpecailFilter(BasicFilter filter) throws RemoteException {
        api.removeSpecailFilter(filter);
    }

    public void removeSpecailFilter(String filterName) throws RemoteException {
        api.removeSpecailFilter(filterName);
    }

    public java.util.Vector getAllSpecialFilter() throws java.rmi.RemoteException {
        return (api.getAllSpecialFilter());
    }

    /**
     * The listener is handed to the backend API as is; nothing is recorded in this proxy, so
     * unregistering also has to go through the backend.
     */
    public void registerForSpecailEvent(SpecialEventListener listener) throws RemoteException {
        api.registerForSpecailEvent(listener);
    }

    public void unregisterForSpcialEvent(SpecialEventListener listener) throws RemoteException {
        api.unregisterForSpcialEvent(listener);
    }

    public void addAutoAckFilter(com.fenterix.ems.fm.BasicFilter filter) throws RemoteException {
        api.addAutoAckFilter(filter);
    }

    public void removeAutoAckFilter(java.lang.String filterName) throws RemoteException {
        api.removeAutoAckFilter(filterName);
    }

    public java.util.Vector getAllAutoAckFilter() throws RemoteException {
        return (api.getAllAutoAckFilter());
    }

    /**
     * Trouble-shoot lookups come in two forms: by alarm id alone, or by NE type plus alarm id.
     * Both results come from the backend unchanged.
     */
    public TroubleShoot getTroubleShoot(String alarmId) throws java.rmi.RemoteException {
        return (api.getTroubleShoot(alarmId));
    }

    public TroubleShoot getTroubleShoot(String neType, String alarmId) throws java.rmi.RemoteException {
        return (api.getTroubleShoot(neType, alarmId));
    }

    public Hashtable getAllTroubleShoots() throws java.rmi.RemoteException {
        return (api.getAllTroubleShoots());
    }

    public Vector getAllNETroubleShoots(String neType) throws java.rmi.RemoteException {
        return (api.getAllNETroubleShoots(neType));
    }

    public void updateTroubleShoot(com.fenterix.ems.fm.TroubleShoot shoot) throws java.rmi.RemoteException {
        api.updateTroubleShoot(shoot);
    }

    /**
     * The severity bit array is read from and written to the backend without checks here on its
     * length or contents.
     */
    public int[] getSeverityBits() throws java.rmi.RemoteException {
        return (api.getSeverityBits());
    }

    public void setSeverityBits(int[] bits) throws RemoteException {
        api.setSeverityBits(bits);
    }

    public Vector getNeAlarmIds(String neType) throws RemoteException {
        return (api.getNeAlarmIds(neType));
    }

    public Vector getAllNeName() throws RemoteException {
        return (api.getAllNeName());
    }

    public Vector getAllNes() throws RemoteException {
        return (api.getAllNes());
    }

    public Vector getAllNeName(String user) throws RemoteException {
        return (api.getAllNeName(user));
    }

    public Vector getAllNes(String user) throws RemoteException {
        return (api.getAllNes(user));
    }

    /**
     * Each single-bit setter forwards its int argument as given; no range check is done in this
     * proxy.
     */
    public void setCriticalBit(int i) throws RemoteException {
        api.setCriticalBit(i);
    }

    public void setMajorBit(int i) throws RemoteException {
        api.setMajorBit(i);
    }

    public void setMinorBit(int i) throws RemoteException {
        api.setMinorBit(i);
    }

    public void setSoundBit(int i) throws RemoteException {
        api.setSoundBit(i);
    }

    /**
     * Trouble tickets are added, updated and fetched by number through the backend only; the proxy
     * holds no ticket list.
     */
    public void addTroubleTicket(com.fenterix.ems.fm.TroubleTicket ticket) throws RemoteException {
        api.addTroubleTicket(ticket);
    }

    public void updateTroubleTicket(com.fenterix.ems.fm.TroubleTicket ticket) throws java.rmi.RemoteException {
        api.updateTroubleTicket(ticket);
    }

    public TroubleTicket getTroubleTicket(int number) throws java.rmi.RemoteException {
        return (api.getTroubleTicket(number));
    }

    public Vector getAllTroubleTickets() throws java.rmi.RemoteException {
        return (api.getAllTroubleTickets());
    }

    /**
     * Alarm synchronisation is overloaded for one address or a Vector of addresses; both are
     * forwarded without change.
     */
    public void neAlarmSync(String ipAddr) throws java.rmi.RemoteException {
        api.neAlarmSync(ipAddr);
    }

    public void neAlarmSync(Vector ipAddrs) throws java.rmi.RemoteException {
        api.neAlarmSync(ipAddrs);
    }

    /**
     * Alarms and events built on the client side are passed into the backend through these two
     * calls.
     */
    public void addAlarm(com.fenterix.ems.fm.alarmdb.Alarm alarm) throws java.rmi.RemoteException {
        api.addAlarm(alarm);
    }

    public void addEvent(com.fenterix.ems.fm.eventdb.Event event) throws java.rmi.RemoteException {
        api.addEvent(event);
    }

    public Vector getAllEntityType() throws java.rmi.RemoteException {
        return (api.getAllEntityType());
    }

    public Vector getAlarmEntityType() throws java.rmi.RemoteException {
        return (api.getAlarmEntityType());
    }

    public Vector getEventEntityType() throws java.rmi.RemoteException {
        return (api.getEventEntityType());
    }

    public Vector getProbableCause() throws java.rmi.RemoteException {
        return (api.getProbableCause());
    }

    public Vector getAllSpecificReason() throws java.rmi.RemoteException {
        return ( api.getAllSpecificReason());
    }

    /**
     * Unlike the other methods, listener registration does not use the backend API. The listener
     * is added to the process-wide UpdateFE singleton.
     */
    public void addUpdateListen(UpdateListener listener) throws java.rmi.RemoteException {
        UpdateFE update = UpdateFE.getInstance();
        update.addUpdateListen(listener);
    }

    /**
     * Removes the listener from the same UpdateFE singleton that addUpdateListen used.
     */
    public void deleteUpdateListen(UpdateListener listener) throws java.rmi.RemoteException {
        UpdateFE update = UpdateFE.getInstance();
        update.deleteUpdateListen(listener);
    }

    /**
     * Archive schedule, manual archiving and aging days are all forwarded; the policy objects pass
     * through unchanged.
     */
    public java.util.Vector getCurrentArchiveSchedule(String _archiveSource) throws RemoteException {
        return (api.getCurrentArchiveSchedule(_archiveSource));
    }

    public void manuallyArchive(com.fenterix.ems.fm.arch.ArchivePolicy _archivePolicy) throws java.rmi.RemoteException {
        api.manuallyArchive(_archivePolicy);
    }

    public void setArchiveSchedule(java.util.Vector _archivePolicys) throws java.rmi.RemoteException {
        api.setArchiveSchedule(_archivePolicys);
    }

    public int getAgingDaysForArchive() throws java.rmi.RemoteException {
        return(api.getAgingDaysForArchive());
    }

    public void setAgingDaysForArchive(int days) throws java.rmi.RemoteException {
        api.setAgingDaysForArchive(days);
    }

    /**
     * The four severity queries take a source string and return the backend's int values for all
     * alarms or unacknowledged alarms only.
     */
    public int getMaxSeverity(java.lang.String source) throws java.rmi.RemoteException {
        return (api.getMaxSeverity(source));
    }

    public int getMaxUnAckSeverity(java.lang.String source) throws java.rmi.RemoteException {
        return (api.getMaxUnAckSeverity(source));
    }

    public int getMaxSeverityCount(java.lang.String source) throws java.rmi.RemoteException {
        return (api.getMaxSeverityCount(source));
    }

    public int getMaxUnAckSeverityCount(java.lang.String source) throws java.rmi.RemoteException {
        return (api.getMaxUnAckSeverityCount(source));
    }

    /**
     * Returns the backend's static data for the given user and view id.
     */
    public java.util.Properties getStaticData(java.lang.String user, java.lang.String viewId) throws java.rmi.RemoteException {
        return (api.getStaticData(user, viewId));
    }

    /**
     * Key-value parameters are stored and read on the backend; this proxy keeps no parameter map.
     */
    public void setParameter(String key, String value) throws RemoteException {
        api.setParameter(key, value);
    }

    public String getParameter(String key) throws RemoteException {
        return (api.getParameter(key));
    }

    /**
     * Alarm history is overloaded by entity string or by a Properties criteria object.
     */
    public Vector getAlarmHistory(String entity) throws RemoteException {
        return (api.getAlarmHistory(entity));
    }

    public Vector getAlarmHistory(Properties prop) throws RemoteException {
        return ( api.getAlarmHistory(prop));
    }


    public String getEncodingString() throws RemoteException {
        return (api.getEncodingString());
    }

    /**
     * Records the operation through the backend, together with the user and client address passed
     * in.
     */
    public void writeOperationLog(String user, String IPAddr,
                                  String operation, String opObj,
                                  String message) throws RemoteException {
        api.writeOperationLog(user, IPAddr, operation,
                               opObj,message);
    }

    /**
     * The privilege decision is made entirely by the backend; this proxy returns its boolean
     * without adding checks.
     */
    public boolean checkPrivilege(String user, String IPAddr, String operation) throws RemoteException
    {
        return (api.checkPrivilege(user,IPAddr,operation));
    }


    public boolean isSuperUser(String user) throws RemoteException
    {
        return (api.isSuperUser(user));
    }

    /**
     * Returns the Hashtable the backend produces after resetting, in the same form as
     * getAllTroubleShoots.
     */
    public Hashtable resetAllTroubleShoot() throws RemoteException
    {
        return api.resetAllTroubleShoot();
    }

    /**
     * The elapsed-time interval is a long passed through and read back without unit conversion
     * here.
     */
    public void setElapsedTime(long interval) throws RemoteException {
        api.setElapsedTime(interval);
    }

    public long getElapsedTime() throws RemoteException {
        return (api.getElapsedTime());
    }


    /**
     * The auto-ack flag is a single backend setting that this proxy writes and reads.
     */
    public void setAutoAckFlag(boolean flag) throws RemoteException {
        api.setAutoAckFlag(flag);
    }

    public boolean getAutoAckFlag() throws RemoteException {
        return (api.getAutoAckFlag());
    }


    /**
     * Mail and severity settings travel as Properties objects in both directions.
     */
    public Properties getSendMailProp() throws RemoteException
    {
            return api.getSendMailProp();
    }

    public void setSendMailProp(Properties prop) throws RemoteException
    {
        api.setSendMailProp(prop);
    }

    public Properties getSeverityInfo() throws RemoteException{
        return api.getSeverityInfo();
    }

    public void setSeverityInfo(Properties prop) throws RemoteException{
        api.setSeverityInfo(prop);
    }

    /**
     * Lists audio files in the given directory as the backend sees it.
     */
    public String[] getAudioFileList(String directory)throws RemoteException
    {
            return api.getAudioFileList(directory);
    }


    public Map getAllEntityTypeMap() throws RemoteException{
        return api.getAllEntityTypeMap();
    }
    /**
     * The delay-rule methods declare AlarmOperationException, which reaches the caller unchanged.
     * Rules are keyed by NE id, and delete also needs the rule id.
     */
    public Vector GetAllDelayRules(String neId)throws RemoteException,AlarmOperationException{
        return api.GetAllDelayRules(neId);
    }

    public void delDelayRules(String neId,int ruleId)throws RemoteException,AlarmOperationException{
        api.delDelayRules(neId, ruleId);
    }

    public void addDelayRules(String neId,Properties p)throws RemoteException,AlarmOperationException{
        api.addDelayRules(neId, p);
    }

    public void updateDelayRules(String neId,Properties p)throws RemoteException,AlarmOperationException{
        api.updateDelayRules(neId, p);
    }

    /**
     * Returns the backend's list of NE types for which alarm delay is not available.
     */
    public Vector getNeTypeCantDelayAlarm()throws RemoteException{
        return api.getNeTypeCantDelayAlarm();
    }

    /**
     * Event discard filters use their own backend calls, separate from the alarm discard filter
     * methods above.
     */
    public void addEventDiscardFilter(BasicFilter filter)
    throws RemoteException{
        api.addEventDiscardFilter(filter);
    }

    public void removeEventDiscardFilter(String filterName)
    throws RemoteException{
        api.removeEventDiscardFilter(filterName);
    }

    public Vector getAllEventDiscardFilter()
    throws RemoteException{
        return (api.getAllEventDiscardFilter());
    }

    /**
     * The criteria string is forwarded unparsed to the count and list queries for current and
     * history alarms.
     */
    public Properties getAlarmCount(String cretiriaStr)
            throws RemoteException {
        return api.getAlarmCount(cretiriaStr);
    }
    public int getHistoryAlarmCount(String cretiriaStr)
            throws RemoteException {
        return api.getHistoryAlarmCount(cretiriaStr);
    }
    public Vector getAlarmList(String cretiriaStr)
            throws RemoteException {
        return api.getAlarmList(cretiriaStr);
    }
    public Vector getHistoryAlarmList(String cretiriaStr)
            throws RemoteException {
        return api.getHistoryAlarmList(cretiriaStr);
    }
    /**
     * Returns the backend's domain criteria for the given user.
     */
    public Properties getDomainCriteria(String user)
            throws RemoteException {
        return(api.getDomainCriteria(user));
    }

    public String getProductTypeByNename(String nename)
            throws RemoteException {
        return api.getProductTypeByNename(nename);
    }

    /**
     * Reports are requested by StatisticCriteria, by StatisticCriteria plus user, or by a
     * Properties object. Each overload calls its own backend method.
     */
    public StatisticDataObject getReport(StatisticCriteria criteria)
            throws RemoteException {
        return api.getReport(criteria);
    }

    public StatisticDataObject getReport(StatisticCriteria criteria, String user)
            throws RemoteException {
        return api.getReport(criteria, user);
    }

    public StatisticDataObject getReport(Properties prop)
            throws RemoteException {
        return api.getReport(prop);
    }

    public Vector getAllEventId()
    	throws RemoteException {
    	return(api.getAllEventId());
	}

	/**
	 * The test-mail and test-SMS calls forward the recipient list string unchanged.
	 */
	public void sendTestMail(String toAddressList)
		throws RemoteException{
		api.sendTestMail(toAddressList);
	}

	public void sendTestSMS(String toAddressList)
		throws RemoteException{
		api.sendTestSMS(toAddressList);
	}

	/**
	 * Updates the additional text of the alarm identified by the entity string.
	 */
	public void updateAlarmAddText(String entity,String addText)
		throws RemoteException{
		api.updateAlarmAddText(entity,addText);
	}

	/**
	 * SMS parameters are written and read as a Properties object.
	 */
	public void setSMSPara(Properties prop)
		throws RemoteException{
		api.setSMSPara(prop);
	}

	public Properties getSMSPara()
		throws RemoteException{
		return (api.getSMSPara());
	}

	/**
	 * Call when the remote server has been updated.
	 */
	public void refreshAPI() {
		// api is cleared before the lookup, so a failed front-end lookup leaves it null instead of
		// keeping the old reference. initSucc is not updated here.
		this.api = null;
		getAPIfromBE();
	}

	/**
	 * Statistic rules are added, removed by rule id and listed through the backend only.
	 */
	public void addStatisticRule(StatisticCriteria criteria)
		throws RemoteException {
		api.addStatisticRule(criteria);
	}

	public void removeStatisticRule(String ruleId)
		throws RemoteException {
		api.removeStatisticRule(ruleId);
	}

	public Vector getAllStatisticRule()
		throws RemoteException {
		return api.getAllStatisticRule();
	}

	/**
	 * Returns the backend's database type code as an int.
	 */
	public int getDBType()
		throws RemoteException {
		return api.getDBType();
	}

    /**
     * Returns the alarms the backend correlates with the given root cause.
     */
    public Vector getCorrelationAlarm(String rootCause)
        throws RemoteException {
		return api.getCorrelationAlarm(rootCause);
		}

    /**
     * The three map-string lookups each take an NE type and a numeric code and return the
     * backend's string; nothing is cached here.
     */
    public String getPcMapString(String neType, int pcCode) throws RemoteException {
		return api.getPcMapString(neType, pcCode);
	}

    public String getSpMapString(String neType, int spCode) throws RemoteException {
		return api.getSpMapString(neType, spCode);
	}

    public String getEtMapString(String neType, int etCode) throws RemoteException {
		return api.getEtMapString(neType, etCode);
	}

}
