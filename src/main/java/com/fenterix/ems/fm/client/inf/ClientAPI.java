/*
 * Declares the server operations the alarm browser calls through one client API. They cover user
 * views; lookup lists for filter criteria; suppress, aging, discard, auto-acknowledge and
 * event-discard filters, each added as a BasicFilter and removed by name; severity redefinition of
 * trouble shoots; archive schedules; key/value parameters; mail and SMS settings; per-NE delay
 * rules; and statistic rules and reports. Most methods declare no checked exception. The addView
 * and getView methods declare RemoteException and UserViewException, and two delay-rule methods
 * declare Exception.
 */
package com.fenterix.ems.fm.client.inf;

import com.fenterix.ems.fm.BasicFilter;
import com.fenterix.ems.fm.TroubleShoot;
import com.fenterix.ems.fm.arch.ArchivePolicy;
import com.fenterix.ems.fm.client.browser.NmsClientTableModel;
import com.fenterix.ems.fm.exp.AlarmOperationException;
import com.fenterix.ems.fm.exp.UserViewException;
import com.fenterix.ems.fm.fe.ServerUserViewAPI;
import com.fenterix.ems.fm.statistic.StatisticCriteria;
import com.fenterix.ems.fm.statistic.StatisticDataObject;

import java.rmi.RemoteException;
import java.util.Hashtable;
import java.util.Map;
import java.util.Properties;
import java.util.Vector;

/**
 * What the alarm browser asks of the server through one of its client APIs (current alarms,
 * history alarms or events): views, settings, filters and rules. ClientAPIImpl implements it.
 */
public interface ClientAPI {

    public String[] getAllUserViewNames(int viewType);

    public boolean deleteView(String viewId);

    /**
     * Fetches a stored view by its id; the overload below fetches rows that match ad hoc criteria
     * instead.
     */
    public NmsClientTableModel retrieveView(String viewId);

    public NmsClientTableModel retrieveView(Properties criteria);

    public ServerUserViewAPI getServerAPI();

    public String getDefaultDisplayFields();

    public String getDefaultOtherFields();

    public Vector getAlarmEntityType();

    public Vector getEventEntityType();

    public Vector getProbableCause();

    public Vector getAllSpecificReason();

    /**
     * Each filter kind has an add that takes the whole filter and a remove that takes only its
     * name, so the name is what identifies a filter for removal.
     */
    public void addSuppressFilter(BasicFilter filter);

    public void removeSuppressFilter(String filterName);

    public void addAgingFilter(BasicFilter filter);

    public void removeAgingFilter(String filterName);

    public void addDiscardFilter(BasicFilter filter);

    public void removeDiscardFilter(String filterName);

    public Hashtable getAllRedefinedTroubleShoots();

    public Vector getAllNETroubleShoots(String neType);

    public void updateTroubleShoot(TroubleShoot shoot);

    public Vector getAllFilter();

    public Vector getCurrentArchiveSchedule(String archiveSource);

    /**
     * Archives once with a single policy, while setArchiveSchedule replaces the schedule with a
     * whole vector of policies.
     */
    public void manuallyArchive(ArchivePolicy archivePolicy);

    public void setArchiveSchedule(Vector archivePolicys);

    public void setParameter(String key,String value);

    public String getParameter(String key);

    public void neAlarmSync(Vector ipAddrs);

    public Vector getAllAutoAckFilter();

    public void addAutoAckFilter(BasicFilter filter);

    public void removeAutoAckFilter(String filterName);

    /**
     * The interval and the flag set here are read back by getElapsedTime and getAutoAckFlag.
     */
    public void setElapsedTime(long interval);

    public void setAutoAckFlag(boolean flag);

    public Properties getSendMailProp();

    public void setSendMailProp(Properties prop);

    public boolean getAutoAckFlag();

    public long getElapsedTime();

    /**
     * Delay rules are grouped by NE id. Removal takes the rule id as an int, while the rule
     * Properties passed to updateDelayRules carry it as text under "RuleId".
     */
    public Vector GetAllDelayRules(String neID) throws Exception,AlarmOperationException;

    public void delDelayRules(String neId,int ruleId);

    public Map getAllEntitytypeMap();

    public void updateDelayRules(String neID,Properties p) throws Exception, AlarmOperationException;

    public Vector getNeAlarmIds(String neType);

    public void addEventDiscardFilter(BasicFilter filter);

    public void removeEventDiscardFilter(String filterName);

    public Vector getAllEventDiscardFilter();

    public String[] getAllAlarmIds();

    public StatisticDataObject getReport(StatisticCriteria criteria);

    public void sendTestMail(String toAddressList);

    public void sendTestSMS(String toAddressList);

    public void setSMSPara(Properties prop);

    public Properties getSMSPara();

    public void addStatisticRule(StatisticCriteria criteria);

    public void removeStatisticRule(String ruleId);

    /**
     * Without an argument this returns every statistic rule; the overload below narrows the result
     * to one user name.
     */
    public Vector getAllStatisticRule();

    public Vector getAllStatisticRule(String userName);

    public StatisticDataObject getReport(StatisticCriteria criteria,String UserName);

    /** The module of this API: "Alarm", "HistoryAlarm" or "Event". */
    public String getModuleType();

    /**
     * Creates a view and returns its table model. This form omits otherFields, which the overload
     * below also takes.
     */
    public NmsClientTableModel addView(String viewId, int viewType, Properties criteria, Properties viewProp, String displayFields) throws RemoteException, UserViewException;

    public NmsClientTableModel addView(String viewId, int viewType,Properties criteria, Properties viewProp, String displayFields, String otherFields) throws RemoteException, UserViewException;

    /** The stored view of this user with this id. */
    public com.fenterix.ems.fm.view.UserView getView(String user, String viewId) throws RemoteException, UserViewException;
}
