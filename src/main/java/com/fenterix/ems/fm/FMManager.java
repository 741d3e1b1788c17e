/*
 * Holds the fault-management managers and handles as static fields: filter managers loaded from
 * conf/alert files, the correlation, statistics and trouble-shoot managers, and view and API
 * handles. init, which the constructor also runs, builds the filter and statistics managers and
 * obtains the notification dispatcher and correlation manager through getInstance. Callers reach
 * them through static getters, several of which create a default from the same config path when
 * the field is still null. The setters replace a filter or correlation manager and persist it at
 * once with saveToFile. A nine-slot severityBits array keeps per-severity flags, guarded by the
 * class lock.
 */
package com.fenterix.ems.fm;

import com.fenterix.ems.fm.alarmcorrelation.AlarmCorrelationMgr;
import com.fenterix.ems.fm.alarmdb.AlarmAPI;
import com.fenterix.ems.fm.eventdb.EventAPI;
import com.fenterix.ems.fm.fe.AlarmCountAPI;
import com.fenterix.ems.fm.fe.AlarmNotificationDispater;
import com.fenterix.ems.fm.fe.AlarmUserViewAPI;
import com.fenterix.ems.fm.fe.EventUserViewAPI;
import com.fenterix.ems.fm.fe.HistoryUserViewAPI;
import com.fenterix.ems.fm.inf.CommonViewAPI;
import com.fenterix.ems.fm.inf.FaultOperationAPI;
import com.fenterix.ems.fm.inf.UFaultAPI;
import com.fenterix.ems.fm.relational.RelationalTroubleTicket;
import com.fenterix.ems.fm.relational.RelationalUserView;
import com.fenterix.ems.fm.statistic.StatisticCriteriaMgr;
import com.fenterix.ems.fm.view.UserViewManager;

import java.util.Hashtable;

public class FMManager {

    /**
     * Each filter manager reads its rules from the conf/alert file named in init; the matching
     * setter replaces the manager and saves it.
     */
    public static BasicFilterMgr discardFilterMgr = null;
    public static BasicFilterMgr supressFilterMgr = null;
    public static BasicFilterMgr agingFilterMgr = null;
    public static BasicFilterMgr specailMgr = null;
    public static BasicFilterMgr autoAckFilterMgr = null;
    public static BasicFilterMgr eventDiscardFilterMgr = null;

    public static AlarmEventSuppress suppressMgr = null;
    public static AlarmAging agingMgr = null;
    public static SpecailEventDispatcher eventDispater = null;
    public static AlarmCorrelationMgr alarmCorrelationMgr = null;
    public static UFaultAPI faultApi = null;
	public static FaultOperationAPI faultOpration = null;
    public static RelationalTroubleTicket ticketMgr;
    public static RelationalUserView dbView = null;
	public static UserViewManager viewManager = null;

    public static Hashtable troubleShoots = null;
    public static TroubleShootMgr shootmgr = null;

    /**
     * Slot 0 is written by setSoundBit, slots 1 and 4 by setCriticalBit, 2 and 5 by setMajorBit,
     * and 3 and 6 by setMinorBit. Each of them also sets slot 8 to 1, and slot 7 is not written by
     * these methods.
     */
    private static int severityBits[] = new int[] {0,0,0,0,0,0,0,0,0};

    public static CommonViewAPI eventUserViewAPI = null;
	public static CommonViewAPI currentAlarmUserViewAPI = null;
	public static CommonViewAPI historyAlarmUserViewAPI = null;
    public static AlarmUserViewAPI serverAlarmApi = null;
    public static EventUserViewAPI serverEventApi = null;
	public static HistoryUserViewAPI serverHistoryAlarmApi = null;
    /**
     * Not assigned in this class, so getAlarmAPI and getEventAPI return null until other code
     * stores a value.
     */
    public static AlarmAPI alarmapi = null;
    public static EventAPI eventapi = null;
    public static AlarmCountAPI alarmCountApi = null;

    public static AlarmNotificationDispater alarmDispater = null;
    public static StatisticCriteriaMgr statMgr = null;
    /**
     * Creating an instance only re-runs the static init, which replaces every manager it builds.
     */
    public FMManager() {
        init();
    }

    public static void init() {
		viewManager = new UserViewManager();

        shootmgr = new TroubleShootMgr();
        discardFilterMgr = new BasicFilterMgr("conf/alert/discardfilter.conf");
        supressFilterMgr = new BasicFilterMgr("conf/alert/suppressfilter.conf");
        agingFilterMgr = new BasicFilterMgr("conf/alert/agingalarmfilter.conf");
        specailMgr = new BasicFilterMgr("conf/alert/specailalarmfilter.conf");
        autoAckFilterMgr = new BasicFilterMgr("conf/alert/autoackfilter.conf");
        eventDiscardFilterMgr = new BasicFilterMgr("conf/alert/eventfilter.conf");
 		alarmDispater = AlarmNotificationDispater.getInstance();
		statMgr = new StatisticCriteriaMgr("conf/alert/" +
										   "statisticcriteria.conf");
        alarmCorrelationMgr = AlarmCorrelationMgr.getInstance();
    }

    public static synchronized void setSeverityBits(int bits[]) {
        // Stores the caller's array itself, so later setCriticalBit and similar calls write into
        // it and the caller sees those changes.
        severityBits = bits;
    }
    public static synchronized int[] getSeverityBits() {
        // Returns the live array, not a copy, so a reference taken earlier reflects later writes
        // by the bit setters.
        return severityBits;
    }
    public static synchronized void setCriticalBit(int bit) throws Exception {
        // For example, setCriticalBit(1) on a fresh array gives {0,1,0,0,1,0,0,0,1}.
        severityBits[1] = bit;
        severityBits[4] = bit;
        severityBits[8] = 1;
    }

    public static synchronized void setMajorBit(int bit) throws Exception {
        severityBits[2] = bit;
        severityBits[5] = bit;
        severityBits[8] = 1;
    }

    public static synchronized void setMinorBit(int bit) throws Exception {
        severityBits[3] = bit;
        severityBits[6] = bit;
        severityBits[8] = 1;
    }

    public static synchronized void setSoundBit(int bit) throws Exception {
        severityBits[0] = bit;
        severityBits[8] = 1;
    }

    public static RelationalTroubleTicket getTicketMgr() {
        return ticketMgr;
    }

    public static SpecailEventDispatcher getEventDispather() {
        // Created on first request, because init does not create it.
        if(eventDispater == null){
          eventDispater = new SpecailEventDispatcher();
        }
        return eventDispater;
    }

 	public static AlarmAPI getAlarmAPI(){
		return alarmapi;
	}

	public static EventAPI getEventAPI(){
		return eventapi;
	}

    public static synchronized BasicFilterMgr getDiscardFilterMgr(){
      return discardFilterMgr;
    }

    public static synchronized void setDiscardFilterMgr(BasicFilterMgr filterMgr) {
      discardFilterMgr= filterMgr;
      // saveToFile is called straight after the swap, so a null argument throws a
      // NullPointerException and leaves the field null.
      discardFilterMgr.saveToFile();
    }

    public static synchronized BasicFilterMgr getSuppressFilterMgr(){
      return supressFilterMgr;
    }

    public static synchronized void setSuppressFilterMgr(BasicFilterMgr filterMgr) {
      supressFilterMgr = filterMgr;
      supressFilterMgr.saveToFile();
    }

    public static synchronized BasicFilterMgr getAgingFilterMgr(){
      return agingFilterMgr;
    }

    public static synchronized void setAgingFilterMgr(BasicFilterMgr filterMgr) {
      agingFilterMgr = filterMgr;
      agingFilterMgr.saveToFile();
    }

    public static synchronized BasicFilterMgr getSpecailFilterMgr(){
      return specailMgr;
    }

    public static synchronized void setSpecialFilterMgr(BasicFilterMgr filterMgr) {
      specailMgr= filterMgr;
      specailMgr.saveToFile();
    }

    public static BasicFilterMgr getAutoAckFilterMgr(){
      // Falls back to the same autoackfilter.conf path that init uses, for when init has not run.
      if(autoAckFilterMgr == null){
        autoAckFilterMgr = new BasicFilterMgr("conf/alert/autoackfilter.conf");
      }
      return autoAckFilterMgr;
    }

    public static synchronized TroubleShootMgr getTroubleShootMgr(){
      // Built on first request if init has not run or the field was cleared.
      if(shootmgr == null){
        shootmgr = new TroubleShootMgr();
      }
      return shootmgr;
    }

   public static BasicFilterMgr getEventFilterMgr() {
       if(eventDiscardFilterMgr == null){
         eventDiscardFilterMgr = new BasicFilterMgr("conf/alert/eventfilter.conf");
       }
       return eventDiscardFilterMgr;
   }

    public static StatisticCriteriaMgr getStatMgr() {
        // Uses the same statisticcriteria.conf path as init.
        if(statMgr == null){
            statMgr =  new StatisticCriteriaMgr("conf/alert/" +  "statisticcriteria.conf");
        }
        return statMgr;
    }

    public static synchronized AlarmCorrelationMgr getAlarmCorrelationMgr(){
      return alarmCorrelationMgr;
    }

    public static synchronized void setAlarmCorrelationMgrr(AlarmCorrelationMgr mgr) {
      alarmCorrelationMgr= mgr;
      // The same swap-then-save as the filter setters, here for the correlation manager; a null
      // argument throws after the field is cleared.
      alarmCorrelationMgr.saveToFile();
    }

}
