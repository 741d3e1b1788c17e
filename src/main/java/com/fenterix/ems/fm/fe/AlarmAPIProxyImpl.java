/*
 * Exports an RMI object that implements AlarmAPI by passing each alarm, history alarm, filter,
 * severity and rule call unchanged to an AlarmAPI reference looked up at construction. Where that
 * reference comes from depends on the side the code runs on: the FE asks FaultFE for the back
 * end's "AlarmAPI", and the BE takes the local one from NMSUtil. The forwarding methods never
 * retry the lookup; only getAPI and refreshAPI do, and refreshAPI is the RefreshInterface hook
 * that replaces the reference. Update listener registration does not use that reference and goes
 * to the UpdateFE singleton instead.
 */
package com.fenterix.ems.fm.fe;

import com.fenterix.ems.common.util.NMSUtil;
import com.fenterix.ems.common.util.NmsLog;
import com.fenterix.ems.fm.BasicFilter;
import com.fenterix.ems.fm.alarmdb.Alarm;
import com.fenterix.ems.fm.alarmdb.AlarmAPI;
import com.fenterix.ems.fm.alarmdb.HistoryAlarm;
import com.fenterix.ems.fm.exp.AlarmOperationException;
import com.fenterix.nms.befe.BEFEContext;

import java.rmi.RemoteException;
import java.rmi.server.UnicastRemoteObject;
import java.util.Properties;
import java.util.Vector;

public class AlarmAPIProxyImpl extends UnicastRemoteObject implements AlarmAPI, RefreshInterface {
    /**
     * Log file that NmsLog writes to when the FE lookup fails.
     */
    String sLogFile = "logs/AlarmAPIProxyImpl.txt";
    /**
     * Forwarding methods use this without a null check, so it has to be set by the constructor,
     * getAPI or refreshAPI before they are called.
     */
    AlarmAPI alarmapi = null;
    /**
     * Only the constructor sets this, to true when its first lookup returned an API; later lookups
     * through getAPI or refreshAPI leave it unchanged.
     */
    boolean initSucc = false;

    /**
     * UnicastRemoteObject's constructor exports the object before the lookup runs, and a failed FE
     * lookup is logged rather than thrown, so construction still completes with initSucc false.
     */
    public AlarmAPIProxyImpl() throws RemoteException {
        alarmapi = null;
        getAPIfromBE();
        if (alarmapi != null) {
            initSucc = true;
        }
    }

    /**
     * Retries the lookup only while the reference is null, so once it is set the same object comes
     * back until refreshAPI replaces it; the result can still be null if the retry fails.
     */
    public AlarmAPI getAPI() {
        if (alarmapi == null) {
            getAPIfromBE();
        }
        return alarmapi;
    }

    /**
     * BEFEContext.isBESide() picks the source. On the FE branch, any exception from
     * FaultFE.getBEAPI or the cast is caught and logged and alarmapi keeps its previous value. The
     * BE branch assigns whatever NMSUtil.getAPI returns, with no catch around it.
     */
    public void getAPIfromBE() {
        if (!BEFEContext.isBESide()) {
            try {
                alarmapi = (AlarmAPI) FaultFE.getBEAPI("AlarmAPI");
            } catch (Exception ex) {
                NmsLog.error(sLogFile, "Error in lookup up Alarm API from BE:"
                        + NMSUtil.getExceptionString(ex));
            }
        } else {
            alarmapi = (AlarmAPI) NMSUtil.getAPI("AlarmAPI");
        }
    }

    /**
     * This method and every one after it, except the two listener methods and refreshAPI, passes
     * its arguments and result straight through, so the target's exceptions reach the caller
     * unchanged.
     */
    public boolean isAlarmExists(String entity) throws RemoteException {
        return alarmapi.isAlarmExists(entity);
    }

    public void updateAlarm(Alarm alarm) throws RemoteException, Exception {
        alarmapi.updateAlarm(alarm);
    }

    public void addAlarm(Alarm alarm) throws RemoteException {
        alarmapi.addAlarm(alarm);
    }

    public void addTempAlarm(Alarm alarm) throws RemoteException {
        alarmapi.addTempAlarm(alarm);
    }

    public void addBatchAlarm(Vector alarms) throws RemoteException {
        alarmapi.addBatchAlarm(alarms);
    }

    public Alarm getAlarm(String entity) throws RemoteException {
        return alarmapi.getAlarm(entity);
    }

    public Vector getNeAlarm(String neId) throws RemoteException {
        return alarmapi.getNeAlarm(neId);
    }

    public Vector getSourceAlarm(String source) throws RemoteException {
        return alarmapi.getSourceAlarm(source);
    }

    public Vector getNeHistoryAlarm(String neId) throws RemoteException {
        return alarmapi.getNeHistoryAlarm(neId);
    }

    public Vector getAllAlarms() throws RemoteException {
        return alarmapi.getAllAlarms();
    }

    /**
     * Ack, unack, clear and delete each have two overloads, one taking an Alarm object and one
     * taking its entity string, and the proxy forwards whichever form it receives.
     */
    public void ackAlarm(Alarm alarm, String user) throws RemoteException, AlarmOperationException {
        alarmapi.ackAlarm(alarm, user);
    }

    public void ackAlarm(String entity, String user)
            throws RemoteException, AlarmOperationException {
        alarmapi.ackAlarm(entity, user);
    }

    public void unAckAlarm(Alarm alarm, String user)
            throws RemoteException, AlarmOperationException {
        alarmapi.unAckAlarm(alarm, user);
    }

    public void unAckAlarm(String entity, String user)
            throws RemoteException, AlarmOperationException {
        alarmapi.unAckAlarm(entity, user);
    }

    public void clearAlarm(Alarm alarm, String user) throws RemoteException {
        alarmapi.clearAlarm(alarm, user);
    }

    public void clearAlarm(String entity, String user) throws RemoteException {
        alarmapi.clearAlarm(entity, user);
    }

    /**
     * The NE-wide and source-wide clear and delete calls pass the identifier and user through as
     * given.
     */
    public void clearNeAlarm(String neId, String user) throws RemoteException {
        alarmapi.clearNeAlarm(neId, user);
    }

    public void clearTempNeAlarm(String neId, String user) throws RemoteException {
        alarmapi.clearTempNeAlarm(neId, user);
    }

    public void deleteAlarm(String entity, String user) throws RemoteException {
        alarmapi.deleteAlarm(entity, user);
    }

    public void deleteAlarm(Alarm alarm, String user) throws RemoteException {
        alarmapi.deleteAlarm(alarm, user);
    }

    public void deleteNeAlarm(String neId, String user) throws RemoteException {
        alarmapi.deleteNeAlarm(neId, user);
    }

    public void deleteOLTAlarm(String neId, String user) throws RemoteException {
        alarmapi.deleteOLTAlarm(neId, user);
    }


    public void deleteSourceAlarm(String source, String user) throws RemoteException {
        alarmapi.deleteSourceAlarm(source, user);
    }

    public void clearSourceAlarm(String source, String user) throws RemoteException {
        alarmapi.clearSourceAlarm(source, user);
    }

    /**
     * History alarm calls return the target's boolean as is; the proxy does not check or change
     * it.
     */
    public boolean addHistoryAlarm(HistoryAlarm history) throws RemoteException {
        return alarmapi.addHistoryAlarm(history);
    }

    public HistoryAlarm getHistoryAlarm(String id) throws RemoteException {
        return alarmapi.getHistoryAlarm(id);
    }

    public boolean deleteHistoryAlarm(String id) throws RemoteException {
        return alarmapi.deleteHistoryAlarm(id);
    }

    public boolean deleteHistoryAlarm(HistoryAlarm history) throws RemoteException {
        return alarmapi.deleteHistoryAlarm(history);
    }

    public boolean updateHistoryAlarm(HistoryAlarm alarm) throws RemoteException {
        return alarmapi.updateHistoryAlarm(alarm);
    }

    public boolean ackHistoryAlarm(HistoryAlarm history, long ackTime, String ackUser)
            throws RemoteException {
        return alarmapi.ackHistoryAlarm(history, ackTime, ackUser);
    }

    public boolean ackHistoryAlarm(String id, long ackTime, String ackUser)
            throws RemoteException {
        return alarmapi.ackHistoryAlarm(id, ackTime, ackUser);
    }

    /**
     * Each reload method passes the file name to the target and returns its boolean, without
     * checking the file or catching failures here.
     */
    public boolean reloadDiscardFilter(String file) throws RemoteException {
        return alarmapi.reloadDiscardFilter(file);
    }

    public boolean reloadSuppressFilter(String file) throws RemoteException {
        return alarmapi.reloadSuppressFilter(file);
    }

    public boolean reloadAgingFilter(String file) throws RemoteException {
        return alarmapi.reloadAgingFilter(file);
    }

    /**
     * Discard, suppress and aging filters each have add, remove by object, remove by name and
     * get-all methods, all forwarded unchanged.
     */
    public void addDiscardFilter(BasicFilter filter) throws RemoteException {
        alarmapi.addDiscardFilter(filter);
    }

    public void removeDiscardFilter(BasicFilter filter) throws RemoteException {
        alarmapi.removeDiscardFilter(filter);
    }

    public void removeDiscardFilter(String filterName) throws RemoteException {
        alarmapi.removeDiscardFilter(filterName);
    }

    public Vector getAllDiscardFilter() throws RemoteException {
        return alarmapi.getAllDiscardFilter();
    }

    public void addSuppressFilter(BasicFilter filter) throws RemoteException {
        alarmapi.addSuppressFilter(filter);
    }

    public void removeSuppressFilter(BasicFilter filter) throws RemoteException {
        alarmapi.removeSuppressFilter(filter);
    }

    public void removeSuppressFilter(String filterName) throws RemoteException {
        alarmapi.removeSuppressFilter(filterName);
    }

    public Vector getAllSuppressFilter() throws RemoteException {
        return alarmapi.getAllSuppressFilter();
    }

    public void addAgingFilter(BasicFilter filter) throws RemoteException {
        alarmapi.addAgingFilter(filter);
    }

    public void removeAgingFilter(BasicFilter filter) throws RemoteException {
        alarmapi.removeAgingFilter(filter);
    }

    public void removeAgingFilter(String filterName) throws RemoteException {
        alarmapi.removeAgingFilter(filterName);
    }

    public Vector getAllAgingFilter() throws RemoteException {
        return alarmapi.getAllAgingFilter();
    }

    /**
     * Listener registration goes to the UpdateFE singleton, not to alarmapi, so it does not depend
     * on the AlarmAPI lookup having succeeded.
     */
    public void addUpdateListen(UpdateListener listener) throws RemoteException {
        UpdateFE updateFe = UpdateFE.getInstance();
        updateFe.addUpdateListen(listener);
    }

    /**
     * Removal goes to the same UpdateFE singleton that addUpdateListen registered with.
     */
    public void deleteUpdateListen(UpdateListener listener) throws RemoteException {
        UpdateFE updateFe = UpdateFE.getInstance();
        updateFe.deleteUpdateListen(listener);

    }

    /**
     * The four severity queries pass the source string and return the target's int unchanged.
     */
    public int getMaxSeverity(String source) throws RemoteException {
        return alarmapi.getMaxSeverity(source);
    }

    public int getMaxUnAckSeverity(String source) throws RemoteException {
        return alarmapi.getMaxUnAckSeverity(source);
    }

    public int getMaxSeverityCount(String source) throws RemoteException {
        return alarmapi.getMaxSeverityCount(source);
    }

    public int getMaxUnAckSeverityCount(String source) throws RemoteException {
        return alarmapi.getMaxUnAckSeverityCount(source);
    }

    public Vector getAlarmHistory(String entity) throws RemoteException {
        return alarmapi.getAlarmHistory(entity);
    }

    public void updateAlarmAddText(String entity, String addText) throws RemoteException {
        alarmapi.updateAlarmAddText(entity, addText);
    }

    /**
     * The field is cleared first, so a failed FE lookup leaves it null instead of keeping the old
     * reference, and getAPI then retries on its next call; initSucc is not updated.
     */
    public void refreshAPI() {
        alarmapi = null;
        getAPIfromBE();
    }

    /**
     * Suppression and counting rules travel as Properties in both directions, and the getters pass
     * the IP string through unchanged.
     */
    public boolean setFMSuprressionRule(Properties fmSuppressionRule) throws RemoteException {
        return alarmapi.setFMSuprressionRule(fmSuppressionRule);
    }

    public Properties getFMSuprressionRuleByIPAddr(String IP) throws RemoteException {
        return alarmapi.getFMSuprressionRuleByIPAddr(IP);
    }

    public boolean setFMCountingRule(Properties fmCountingRule) throws RemoteException {
        return alarmapi.setFMCountingRule(fmCountingRule);
    }

    public Properties getFMCountingRuleByIPAddr(String IP) throws RemoteException {
        return alarmapi.getFMCountingRuleByIPAddr(IP);
    }

}
