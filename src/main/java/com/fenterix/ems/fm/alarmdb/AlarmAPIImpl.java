/*
 * Serves the alarm API as an RMI server object and hands most alarm and history calls straight to
 * the shared CommonAlarmAPIImpl instance it takes at construction. Direct alarm insertion goes
 * through FaultMgrStub instead. The three filter sets live in static FMManager fields that the
 * reload methods replace and the edit methods change in place. Listener registration and most
 * severity queries go to the AlarmNotificationDispater singleton, and correlation rules go to
 * FMManager's correlation manager. Error handling differs by method: some calls pass exceptions
 * through, some log and rethrow, some log and return a default, and some drop the exception.
 */
package com.fenterix.ems.fm.alarmdb;

import com.fenterix.ems.common.util.NMSUtil;
import com.fenterix.ems.common.util.NmsLog;
import com.fenterix.ems.fm.BasicFilter;
import com.fenterix.ems.fm.BasicFilterMgr;
import com.fenterix.ems.fm.FMDBUtil;
import com.fenterix.ems.fm.FMManager;
import com.fenterix.ems.fm.FaultMgrStub;
import com.fenterix.ems.fm.exp.AlarmOperationException;
import com.fenterix.ems.fm.fe.AlarmNotificationDispater;
import com.fenterix.ems.fm.fe.UpdateListener;

import java.io.File;
import java.io.IOException;
import java.rmi.RemoteException;
import java.rmi.server.UnicastRemoteObject;
import java.util.Properties;
import java.util.Vector;

public class AlarmAPIImpl  extends UnicastRemoteObject  implements AlarmAPI {

    /**
     * Relative path of the log file that every NmsLog call in this class writes to.
     */
    String sLogFile="logs/AlarmAPI.txt";

    /**
     * Every reload method accepts only files whose canonical path lies beneath this directory, and
     * each default filter file sits inside it.
     */
    private static final String FILTER_DIR = "conf/alert";

    CommonAlarmAPIImpl alarmapi=null;

    /**
     * Canonical paths resolve "..", "." and symbolic links before the comparison. For example,
     * "conf/alert/../x.conf" becomes ".../conf/x.conf" and is rejected. Appending the separator
     * makes the directory itself and siblings such as "conf/alertx" fail too. Relative inputs
     * resolve against the process working directory, the same way FILTER_DIR does.
     */
    private static boolean isInFilterDir(String file) {
        try {
            String base = new File(FILTER_DIR).getCanonicalPath();
            String target = new File(file).getCanonicalPath();
            return target.startsWith(base + File.separator);
        } catch (IOException e) {
            // If either path cannot be resolved, the file is treated as outside the directory, so
            // the reload is refused.
            return false;
        }
    }

    /**
     * The implicit UnicastRemoteObject constructor exports this object for remote calls. The
     * constructor then publishes itself in FMManager.alarmapi so server-side code can reach the
     * same instance.
     */
    public AlarmAPIImpl() throws RemoteException {
        alarmapi=CommonAlarmAPIImpl.getInstance();
        FMManager.alarmapi = this;

        NmsLog.debug(sLogFile, "AlarmAPI() ,new Instance(), create udpate manager");


    }

    public boolean isAlarmExists(String entity) throws RemoteException {
        try{
            return alarmapi.isAlarmExists(entity);
        }catch(Exception e){
            // Any failure, including a missing backend, is reported as "no such alarm".
            return false;
        }
    }

    public void updateAlarm( Alarm alarm) throws RemoteException, Exception {
        try{
            alarmapi.updateAlarm(alarm);
        }catch(Exception e){
            // Logs the failure and rethrows it, so the remote caller still receives the original
            // exception.
            NmsLog.error(sLogFile,"updateAlarm(), exp:" + NMSUtil.getExceptionString(e));
            throw e;
        }
    }

    public void addAlarm(Alarm alarm) throws RemoteException {

        try{
            // Goes through FaultMgrStub rather than the CommonAlarmAPIImpl delegate. Any exception
            // ends the call without a log entry or an error for the caller.
            FaultMgrStub.addDirectAlarm(alarm);
        }catch(Exception e){

        }

    }

    public void addTempAlarm(Alarm alarm) throws RemoteException {
        try{
            alarmapi.addTempAlarm(alarm);
        }catch(Exception e){

        }
    }

    public void addBatchAlarm(Vector alarmVector) throws RemoteException {

        try{
            alarmapi.addBatchAlarm(alarmVector);
        }catch(Exception e){
            // A failed batch is only logged as a warning. The caller gets no indication, and the
            // log does not show how much of the batch was stored.
            NmsLog.warning(sLogFile,"error adding batch alarm into db:" + NMSUtil.getExceptionString(e));
        }
    }


    public Alarm getAlarm(String entity) throws RemoteException {
        // Plain pass-throughs like this one let any unchecked exception from the delegate reach
        // the remote caller.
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

    public void ackAlarm(Alarm alarm, String user) throws RemoteException, AlarmOperationException {
        alarmapi.ackAlarm(alarm, user);
    }

    public void ackAlarm(String entity, String user) throws RemoteException, AlarmOperationException {
        alarmapi.ackAlarm(entity,user);
    }

    public void unAckAlarm(Alarm alarm, String user) throws RemoteException, AlarmOperationException {
        alarmapi.unAckAlarm(alarm, user);
    }

    public void unAckAlarm(String entity, String user) throws RemoteException, AlarmOperationException {
        alarmapi.unAckAlarm(entity,user);
    }
    public void clearAlarm(Alarm alarm, String user) throws RemoteException {
        // Reduces the object to its entity key, so a null alarm throws NullPointerException here.
        // Unlike deleteAlarm(Alarm), it uses the key-based clear of the delegate.
        alarmapi.clearAlarm(alarm.getEntity(), user);
    }

    public void clearAlarm(String entity, String user) throws RemoteException {
        alarmapi.clearAlarm(entity, user);
    }
    public void clearNeAlarm(String neId, String user) throws RemoteException {
        alarmapi.clearNeAlarm(neId, user);
    }

    public void clearTempNeAlarm(String neId, String user)throws RemoteException {
        alarmapi.clearTempNeAlarm(neId, user);
    }

    public void deleteAlarm(String entity, String user) throws RemoteException {
        alarmapi.deleteAlarm(entity, user);
    }


    public void deleteAlarm(Alarm alarm, String user) throws RemoteException {
        alarmapi.deleteAlarm(alarm,user);
    }


    public void deleteNeAlarm(String neId, String user) throws RemoteException {
        alarmapi.deleteNeAlarm(neId, user);
    }

    public void deleteOLTAlarm(String neId, String user) throws RemoteException{
        alarmapi.deleteOLTAlarm(neId, user);
    }

    public void deleteSourceAlarm(String source, String user) throws RemoteException{
        alarmapi.deleteSourceAlarm(source, user);
    }

    public void clearSourceAlarm(String source, String user) throws RemoteException{
        alarmapi.clearSourceAlarm(source, user);
    }

    public boolean addHistoryAlarm(HistoryAlarm history) throws RemoteException {
        return alarmapi.addHistoryAlarm(history);
    }

    public HistoryAlarm getHistoryAlarm(String entity) throws RemoteException {
        return alarmapi.getHistoryAlarm(entity);
    }

    public boolean deleteHistoryAlarm(String entity) throws RemoteException {
        return alarmapi.deleteHistoryAlarm(entity);
    }

    public boolean deleteHistoryAlarm(HistoryAlarm history) throws RemoteException {
        return alarmapi.deleteHistoryAlarm(history);
    }

    public boolean ackHistoryAlarm(HistoryAlarm history, long time, String ucode) throws RemoteException {
        return alarmapi.ackHistoryAlarm(history,time, ucode);
    }

    public boolean ackHistoryAlarm(String entity, long time, String ucode) throws RemoteException {
        return alarmapi.ackHistoryAlarm(entity,time, ucode);
    }

    public boolean updateHistoryAlarm(HistoryAlarm alarm) throws RemoteException {
        return alarmapi.updateHistoryAlarm(alarm);
    }

    // Discard Filter
    public boolean reloadDiscardFilter(String file) throws RemoteException {
        // A null or empty name selects the default discard filter file.
        if ((file == null) || (file.equals(""))){
            file = "conf/alert/discardfilter.conf";
        }

        // The path check runs before any parsing, so a file outside the filter directory is never
        // read.
        if (!isInFilterDir(file)) {
            NmsLog.error(sLogFile, "reloadDiscardFilter(), file: " + file + " is outside " + FILTER_DIR);
            return false;
        }

        try {
            // Building the new manager first means a parse failure leaves the current discard
            // filters untouched.
            BasicFilterMgr mgr = new BasicFilterMgr(file);
            if (mgr != null) {
                // Locks on the manager being replaced, then points the static field at the new
                // one. The field must already be non-null: synchronizing on null throws
                // NullPointerException, which the catch below turns into false. Callers that
                // fetched the old manager earlier keep using it.
                synchronized(FMManager.discardFilterMgr){
                    FMManager.discardFilterMgr = null;
                    FMManager.discardFilterMgr = mgr;
                }
            }

            return true;
        } catch (Exception e) {
            // Any exception while loading or swapping is logged with the file name, and false is
            // returned.
            NmsLog.error(sLogFile, "reloadDiscardFilter(), file: " + file + " ; Exception :" +
                         NMSUtil.getExceptionString(e));
            return false;
        }
    }

    public void addDiscardFilter(BasicFilter filter) throws RemoteException {
        // Edits apply to whichever discard manager is current at this moment. If no manager
        // exists, the call does nothing and reports nothing.
        BasicFilterMgr mgr = FMManager.getDiscardFilterMgr();
        if(mgr != null){
            mgr.addFilter(filter);
        }
    }

    public void removeDiscardFilter(BasicFilter filter) throws RemoteException {
        BasicFilterMgr mgr = FMManager.getDiscardFilterMgr();
        if(mgr != null){
            mgr.removeFilter(filter);
        }
    }

    public void removeDiscardFilter(String filterName) throws RemoteException {
        BasicFilterMgr mgr = FMManager.getDiscardFilterMgr();
        if(mgr != null){
            mgr.removeFilter(filterName);
        }
    }

    public Vector getAllDiscardFilter() throws RemoteException {
        BasicFilterMgr mgr = FMManager.getDiscardFilterMgr();
        if(mgr != null){
            return mgr.getAllFilters();
        }
        // Returns null, not an empty Vector, when no discard manager exists, so callers must check
        // for null.
        return null;
    }

    // Suppress Filter
    public boolean reloadSuppressFilter(String file) throws RemoteException {
        // Same flow as the discard reload: default file, directory check, build, then swap under
        // the old manager's lock.
        if ((file == null) || (file.equals(""))){
            file = "conf/alert/suppressfilter.conf";
        }

        if (!isInFilterDir(file)) {
            NmsLog.error(sLogFile, "reloadSuppressFilter(), file: " + file + " is outside " + FILTER_DIR);
            return false;
        }

        try {
            BasicFilterMgr mgr = new BasicFilterMgr(file);
            if (mgr != null) {
                // Here too the current suppress manager must be non-null, or the lock attempt
                // throws and the method returns false.
                synchronized(FMManager.supressFilterMgr){

                    FMManager.supressFilterMgr = null;
                    FMManager.supressFilterMgr = mgr;
                }
            }
            return true;
        } catch (Exception e) {
            NmsLog.error(sLogFile, "reloadSuppressFilter(), file: " + file + " ; " +
                         "Exception :" + NMSUtil.getExceptionString(e));
            return false;
        }
    }

    public void addSuppressFilter(BasicFilter filter) throws RemoteException {
        // Silently does nothing when no suppress manager is loaded.
        BasicFilterMgr mgr = FMManager.getSuppressFilterMgr();
        if(mgr != null){
            mgr.addFilter(filter);
        }
    }

    public void removeSuppressFilter(BasicFilter filter) throws RemoteException {
        BasicFilterMgr mgr = FMManager.getSuppressFilterMgr();
        if(mgr != null){
            mgr.removeFilter(filter);
        }
    }

    public void removeSuppressFilter(String filterName) throws RemoteException {
        BasicFilterMgr mgr = FMManager.getSuppressFilterMgr();
        if(mgr != null){
            mgr.removeFilter(filterName);
        }
    }

    public Vector getAllSuppressFilter() throws RemoteException {
        BasicFilterMgr mgr = FMManager.getSuppressFilterMgr();
        if(mgr != null){
            return mgr.getAllFilters();
        }

        // Null again signals that no suppress manager exists.
        return null;
    }

    // Aging Filter
    public boolean reloadAgingFilter(String file) throws RemoteException {
        // Same flow as the other reloads, applied to the aging filter field.
        if ((file == null) || (file.equals(""))){
            file = "conf/alert/agingalarmfilter.conf";
        }

        if (!isInFilterDir(file)) {
            NmsLog.error(sLogFile, "reloadAgingFilter(), file: " + file + " is outside " + FILTER_DIR);
            return false;
        }

        try {
            BasicFilterMgr mgr = new BasicFilterMgr(file);
            if (mgr != null) {
                // Requires an existing aging manager to lock on; otherwise the reload fails and
                // returns false.
                synchronized(FMManager.agingFilterMgr){
                    FMManager.agingFilterMgr =  null;
                    FMManager.agingFilterMgr = mgr;

                }
            }
            return true;
        } catch (Exception e) {
            NmsLog.error(sLogFile, "reloadAgingFilter(), file: " + file + " ; Exception :" +
                         NMSUtil.getExceptionString(e));
            return false;
        }
    }

    public void addAgingFilter(BasicFilter filter) throws RemoteException {
        // Silently does nothing when no aging manager is loaded.
        BasicFilterMgr mgr = FMManager.getAgingFilterMgr();
        if(mgr != null){
            mgr.addFilter(filter);
        }
    }

    public void removeAgingFilter(BasicFilter filter) throws RemoteException {
        BasicFilterMgr mgr = FMManager.getAgingFilterMgr();
        if(mgr != null){
            mgr.removeFilter(filter);
        }
    }

    public void removeAgingFilter(String filterName) throws RemoteException {
        BasicFilterMgr mgr = FMManager.getAgingFilterMgr();
        if(mgr != null){
            mgr.removeFilter(filterName);
        }
    }

    public Vector getAllAgingFilter() throws RemoteException {
        BasicFilterMgr mgr = FMManager.getAgingFilterMgr();
        if(mgr != null){
            return mgr.getAllFilters();
        }
        // Null signals that no aging manager exists.
        return null;
    }

    public void addUpdateListen(UpdateListener listener) throws RemoteException {
        // Registration goes to the notification dispatcher singleton. If it is unavailable, the
        // listener is not registered and only an error is logged.
        AlarmNotificationDispater manager = AlarmNotificationDispater.getInstance();
        if (manager != null){
            manager.registerForUpdate(listener);
        }else{
            NmsLog.error(sLogFile,"can't not register to udatemanger, manager is null");
        }
    }

    public void deleteUpdateListen(UpdateListener listener) throws RemoteException {
        // The log text is the same as in registration, so the log alone does not show which
        // operation failed.
        AlarmNotificationDispater manager = AlarmNotificationDispater.getInstance();
        if (manager != null){
            manager.unRegisterForUpdate(listener);
        }else{
            NmsLog.error(sLogFile,"can't not register to udatemanger, manager is null");
        }
    }

    public int getMaxSeverity(String source)throws RemoteException{
        // When the in-memory severity tree is disabled, the answer comes from the database through
        // FMDBUtil. Otherwise the dispatcher answers from memory.
        if(AlarmNotificationDispater.enableMemorySeverityTree == false){ 
            return FMDBUtil.getMaxSourceSeverity(source);
                        
        }
        
        
        
        AlarmNotificationDispater dispather = AlarmNotificationDispater.getInstance();
        if (dispather != null){
            return dispather.getMaxSeverity(source);
        }
        // With the tree enabled but no dispatcher instance, the fixed value 5 is returned.
        return 5;
        
        
    }

    public int getMaxUnAckSeverity(String source) throws RemoteException {
        // Unlike getMaxSeverity, this and the two count queries below ignore
        // enableMemorySeverityTree and always ask the dispatcher, falling back to 5.
        AlarmNotificationDispater dispather = AlarmNotificationDispater.getInstance();
        if (dispather != null){
            return dispather.getMaxUnAckSeverity(source);
        }

        return 5;
    }

    public int getMaxSeverityCount(String source)  throws RemoteException{
        AlarmNotificationDispater dispather = AlarmNotificationDispater.getInstance();
        if (dispather != null){
            return dispather.getMaxSeverityCount(source);
        }

        return 5;

    }
    public int getMaxUnAckSeverityCount(String source)  throws RemoteException{
        AlarmNotificationDispater dispather = AlarmNotificationDispater.getInstance();
        if (dispather != null){
            return dispather.getMaxUnAckSeverityCount(source);
        }

        return 5;

    }

    

    public Vector getAlarmHistory(String entity)
    throws RemoteException{

        return alarmapi.getAlarmHistory(entity);
    }

    public void updateAlarmAddText(String entity,String addText) throws RemoteException{
        try{
            // Looks the alarm up through this class's own getAlarm. An unknown entity leaves
            // nothing changed and reports nothing.
            Alarm alarm = getAlarm(entity);
            if(alarm != null){
                alarm.setAddText(addText);
                // Writes back through pureUpdateAlarm rather than updateAlarm. Failures are only
                // logged, so the caller cannot tell whether the text was stored.
                alarmapi.pureUpdateAlarm(alarm);
            }
        }catch(Exception e){
            NmsLog.error(sLogFile,"updateAlarmAddText(), exp:" + NMSUtil.getExceptionString(e));
        }
    }




    public boolean setFMSuprressionRule(Properties pro) throws RemoteException{

        // All four correlation-rule calls hand the Properties or IP address to the manager
        // FMManager returns and pass its answer back unchanged.
        return FMManager.getAlarmCorrelationMgr().setFMSuprressionRule(pro);
    }

    public Properties getFMSuprressionRuleByIPAddr(String ipAddr) throws RemoteException{
        return FMManager.getAlarmCorrelationMgr().getFMSuprressionRuleByIPAddr(ipAddr);
    }

    public boolean setFMCountingRule(Properties pro)throws RemoteException{
        return FMManager.getAlarmCorrelationMgr().setFMCountingRule(pro);
    }

    public Properties getFMCountingRuleByIPAddr(String ipAddr) throws RemoteException{
        return FMManager.getAlarmCorrelationMgr().getFMCountingRuleByIPAddr(ipAddr);
    }

}
