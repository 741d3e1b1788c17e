/*
 * Feeds events and alarms into the event and alarm stores, with optional rewriting, filtering and
 * notification on the way. Events go straight to the EventMgr. addAlarm may rewrite severity and
 * category from a TroubleShoot entry, drops alarms that a discard filter matches, lets AlarmDelay
 * hold them, and passes the rest to the AlarmSuppression and AlarmCounting caches. addUpdateAlarm
 * applies auto-acknowledge filters, then addDirectAlarm numbers the alarm, stores it in the
 * AlarmMgr and fires email, SMS or popup actions for matching special filters. All state is static
 * and shared: the stage switches, and the two managers that checkFirst fills before each store
 * call.
 */
package com.fenterix.ems.fm;

import com.fenterix.ems.common.util.NMSUtil;
import com.fenterix.ems.common.util.NmsLog;
import com.fenterix.ems.fm.alarmcorrelation.AlarmCounting;
import com.fenterix.ems.fm.alarmcorrelation.AlarmDelay;
import com.fenterix.ems.fm.alarmcorrelation.AlarmSuppression;
import com.fenterix.ems.fm.alarmdb.Alarm;
import com.fenterix.ems.fm.alarmdb.AlarmMgr;
import com.fenterix.ems.fm.eventdb.Event;
import com.fenterix.ems.fm.eventdb.EventMgr;
import com.fenterix.ems.fm.util.ScriptThread;
import com.fenterix.ems.fm.util.SendMailThread;
import com.fenterix.ems.fm.util.SendTwSMSThread;

import java.util.Enumeration;
import java.util.Properties;
import java.util.Vector;

public class FaultMgrStub{
  /**
   * Every message from this class is written to this log file through NmsLog.
   */
  static public String sLogFile = "logs/FaultMgrStub.txt";
  /**
   * Next id handed out by addDirectAlarm; it is read and then incremented on each call, so the
   * first alarm gets 1.
   */
  public static int alarmCounter = 1;
  public static boolean SAVE_ALARM_EVENT = false;
  
  /**
   * Event store, null until checkFirst obtains EventMgr.getInstance(); each addEvent call goes
   * through checkFirst first.
   */
  public static EventMgr utemgr = null;
  /**
   * Alarm store, filled the same way by checkFirst and written by addDirectAlarm.
   */
  public static AlarmMgr utamgr = null;
  public static AlarmEventSuppress suppressMgr = null;
  public static AlarmAging agingMgr = null;
  public static boolean doServerSuppress = false;
  /**
   * When true, addAlarm drops alarms of severity below 5 that any discard filter matches.
   */
  public static boolean doServerDiscard = true;
  public static boolean doServerAging = true;
  /**
   * Switches on the special-filter loop in addDirectAlarm; enableEmail, enableSMS and
   * enablePopupWindow then gate each action type separately.
   */
  public static boolean doSpcialNotify = true;
  public static boolean enableEmail = true;
  public static boolean enableSMS = true;
  public static boolean enablePopupWindow = false;
  /**
   * When true, addUpdateAlarm marks alarms of severity below 5 as acknowledged by root if an
   * auto-ack filter matches.
   */
  public static boolean doAutoAck = true;
  public static Integer syncInt = new Integer(1);
  public static int waitSize = 3000;
  /**
   * When true, addAlarm logs each discarded alarm with the matching filter name and the alarm's
   * properties.
   */
  public static boolean writeSuppressLog = false;
  /**
   * Both singletons are fetched lazily on the first addAlarm call and kept for later calls.
   */
  public static AlarmSuppression theAlarmSuppression = null;
  public static AlarmCounting theAlarmCounting = null;
  
  static {
    alarmCounter = 1;
  }
  /**
   * Blocks in checkFirst until the event store exists, then stores the event.
   */
  static public void addEvent(Event abEvent){
    checkFirst();
    utemgr.add(abEvent);
  }
  /**
   * Adds the elements in order; each must be an Event, and a ClassCastException stops the loop
   * with the earlier events already stored.
   */
  static public void addEvent(Vector vEvents){
    Enumeration e = vEvents.elements();
    while(e.hasMoreElements()) {
      Event abEvent = (Event)e.nextElement();
      addEvent(abEvent);
    }
  }
  /**
   * Runs one alarm through severity redefinition, discarding and delay holding; only alarms that
   * pass all three reach the suppression and counting caches, and the alarm object itself may be
   * modified on the way.
   */
  static public void addAlarm(Alarm aeEvent){
    //check if the event severity should be redefined by troubleshot
    checkFirst();

    TroubleShootMgr shootmgr = FMManager.getTroubleShootMgr();
    //if it is clear severity, just pass it
    if (shootmgr != null && aeEvent.getSeverity() != 5) {
      String alarmId = null;
      String netype = null;

      String id = aeEvent.getAlarmId();
      // The lookup key is the NE type followed by the alarm id, e.g. NE type "X" and id "1_2" give
      // "X1_2"; for id "500_500" the NE type comes from the manager's heartbeat NE type instead of
      // the alarm.
      if(id.equals("500_500")){
        netype = shootmgr.getHeartBeatNeType();
      }
      else{
        netype = aeEvent.getNeType();
      }
      alarmId = netype + aeEvent.getAlarmId();
      NmsLog.debug(sLogFile, "alarmId in event is : " + alarmId);
      if (alarmId != null && !alarmId.equals("")
          && shootmgr.isRedefined(alarmId)) {
        
        NmsLog.debug(sLogFile, "it is redefined");
        
        TroubleShoot shoot = shootmgr.getRedifinedShoot(alarmId);
        // Severity and category are both overwritten, and the checks later in this method see the
        // new severity.
        if(shoot != null){
          NmsLog.debug(sLogFile, "original severity: " + aeEvent.getSeverity() + "; category=" + aeEvent.getCategory());
          aeEvent.setSeverity(shoot.getRefSeverity());
          aeEvent.setCategory(shoot.getRefCategory());
          NmsLog.debug(sLogFile, "redefine severity: " + aeEvent.getSeverity() + "; category=" + aeEvent.getCategory());
        }
      }
    }

    // do alarm suppression...    
    if (theAlarmSuppression == null) {
      theAlarmSuppression = AlarmSuppression.getInstance();
    }
    // do alarm counting...
    if (theAlarmCounting == null) {
      theAlarmCounting = AlarmCounting.getInstance();
    }

    // The discard check uses the possibly redefined severity, and the first matching filter ends
    // processing with the alarm dropped.
    if (doServerDiscard && aeEvent.getSeverity() < 5) {
      BasicFilterMgr discardMgr = FMManager.getDiscardFilterMgr();
      if(discardMgr != null){
        Vector allFilters = discardMgr.getAllFilters();
        for (int i = 0; i < allFilters.size(); i++) {
          BasicFilter abAlarmFilter = (BasicFilter) allFilters.elementAt(i);
          if (abAlarmFilter.isFilter(aeEvent)) {
            if(writeSuppressLog){
              NmsLog.error(sLogFile, "FaultMgrStub.AddAlarm(), event is discard by DiscardFilterMgr, fiternaem=" + abAlarmFilter.getName() + "event is : " + aeEvent.getProperties());
            }
            return;
          }
        }
      }
    }

    // An alarm that AlarmDelay holds skips both caches below.
    if (AlarmDelay.getInstance().hold(aeEvent)) {
      return;
    }
    // Alarms that get this far go to both caches, suppression first.
    theAlarmSuppression.addAgingCache(aeEvent);
  	theAlarmCounting.addShapingCache(aeEvent);
    
  }

  /**
   * Every matching filter sets the ack time and user again, so when several filters match, the
   * time from the last match remains.
   */
  public static void addUpdateAlarm(Alarm aeEvent) {
	  

	  if (doAutoAck && aeEvent.getSeverity() < 5){
		  BasicFilterMgr updateMgr = FMManager.getAutoAckFilterMgr();
		  if(updateMgr!=null){
			  Vector allFilters = updateMgr.getAllFilters();
			  for (int i = 0; i < allFilters.size(); i++) {
				  BasicFilter abAlarmFilter = (BasicFilter)allFilters.elementAt(i);
				  if (abAlarmFilter.isFilter(aeEvent)) {
					  aeEvent.setAckTime(System.currentTimeMillis());
					  aeEvent.setAckUser("root");
				  }
			  }
		  }
	  }
	  // The alarm is stored whether or not any auto-ack filter matched.
	  addDirectAlarm(aeEvent);
  }

  public static void addDirectAlarm(Alarm aeEvent) {
    // The id is taken before the store call, so a failed add still uses up a number; e.g. with
    // alarmCounter at 7 this alarm gets 7 and the counter becomes 8.
    aeEvent.setId(alarmCounter++);
    try {
      // Store failures are only logged, and the notification below still runs.
      checkFirst();
      utamgr.add(aeEvent);
    } catch (Exception ee) {
      NmsLog.error(sLogFile, "addDirectAlarm(), Exception: ");
      NmsLog.error(sLogFile, NMSUtil.getExceptionString(ee));
    }

    if (doSpcialNotify) {
      BasicFilterMgr specialFilterMgr = FMManager.getSpecailFilterMgr();
      if(specialFilterMgr == null){//create it only on the first run
        // The new manager is registered with FMManager, so later calls get it back from
        // getSpecailFilterMgr.
        specialFilterMgr = new BasicFilterMgr("conf/alert/specailalarmfilter.conf");
        FMManager.setSpecialFilterMgr(specialFilterMgr);
      }

      Vector allFilters = specialFilterMgr.getAllFilters();
      for (int i = 0; i < allFilters.size(); i++) {
        BasicFilter abAlarmFilter = (BasicFilter) allFilters.elementAt(i);
        // Each matching filter triggers its own action, so one alarm can cause several
        // notifications; the filter's extra properties carry per-action settings such as the SMS
        // number.
        if (abAlarmFilter.isSpecialEvent(aeEvent)) {
          int action = abAlarmFilter.getFilterType();
          if (action == BasicFilter.TYPE_EMAIL) {
            if (enableEmail) {
              sendmail(aeEvent, abAlarmFilter.getAddProperties());
            }
          } else if (action == BasicFilter.TYPE_SMS) {
            if (enableSMS) {
              sendSMS(aeEvent, abAlarmFilter.getAddProperties());
            }
          } else { // otherwise popup alert window
            // Any filter type other than email or SMS counts as a popup; the client gets a clone
            // of the alarm's Properties, not the object the alarm returned.
            if (enablePopupWindow) {
              Properties prop = aeEvent.getProperties();
              Properties newProp = (Properties) prop.clone();
              sendToClient(newProp);
            }
          }
        }
      }
    }
  }
  
  private static void execScript(Alarm aeEvent, Properties addProp){
    try{
      ScriptThread.getInstance().add(addProp, aeEvent);
    } catch (Exception ee) {
      NmsLog.error(sLogFile, "execScript(),Exp:" + NMSUtil.getExceptionString(ee));
    }
  }
  /**
   * Queues the alarm and filter properties on the mail thread singleton; errors are logged and not
   * passed to the caller.
   */
  public static void sendmail(Alarm aeEvent, Properties addProp){
    try{
      SendMailThread.getInstance().add(addProp, aeEvent);
    } catch (Exception ee) {
      NmsLog.error(sLogFile, "sendmail(),Exp:" + NMSUtil.getExceptionString(ee));
    }
  }

  public static void sendSMS(Alarm aeEvent, Properties addProp){
    try{
      // SMS_TYPE "TwSMS" selects the queued TwSMS thread; any other value, or none, sends directly
      // through the default action interface to the filter's SMSNumber, or to an empty number when
      // that key is missing.
      String smsType = FMUtil.getParameter("SMS_TYPE");
      if(smsType != null && smsType.equals("TwSMS")) {
        SendTwSMSThread.getInstance().add(addProp, aeEvent);
      }
      else {
        Properties alarmprop = aeEvent.getProperties();
        String toNumber = addProp.getProperty("SMSNumber", "");
        FMUtil.getDefaultActionInf().sendSMS(alarmprop, toNumber);
      }
    } catch (Exception ee) {
      NmsLog.error(sLogFile, "sendSMS(),Exp:" + NMSUtil.getExceptionString(ee));
    }
  }
  
  /**
   * checkFirst runs once here and again inside each addAlarm(Alarm) call; every element must be an
   * Alarm.
   */
  static public void addAlarm(Vector vEvents){
	checkFirst();
    Enumeration e = vEvents.elements();
    while(e.hasMoreElements()) {
      Alarm aeEvent = (Alarm)e.nextElement();
      addAlarm(aeEvent);
    }
  }
  public static void setSaveAlarmEvent(boolean doSave) {
    SAVE_ALARM_EVENT = doSave;
  }
  public static boolean getSaveAlarmEvent() {
    return SAVE_ALARM_EVENT;
  }
  public static void setDoSuppress(boolean doSuppress) {
    doServerSuppress = doSuppress;
  }
  public static boolean getDoSuppress() {
    return doServerSuppress;
  }
  public static void setDoAging(boolean doAging) {
    doServerAging = doAging;
  }
  public static boolean getDoAging(boolean doAging) {
    return doServerAging;
  }
  /**
   * Sets the doServerDiscard flag that addAlarm checks before applying discard filters.
   */
  public static void setDoServerFilter(boolean doDiscard) {
    doServerDiscard = doDiscard;
  }
  public static boolean getDoServerFilter() {
    return doServerDiscard;
  }
  /**
   * Loops until both stores are available: each pass logs which one is missing, asks both
   * singletons again and calls FMUtil.doWait(100); exceptions are ignored so the loop keeps
   * retrying, and a caller can block here indefinitely.
   */
  public static void checkFirst(){
    while(utemgr == null || utamgr ==null){
      if (utemgr == null) {
        NmsLog.error(sLogFile, "eventmgr is null, try to get it");
      }
      if (utamgr == null) {
        NmsLog.error(sLogFile, "faultmgr is null, try to get it");
      }
      try{
        utemgr = EventMgr.getInstance();
        utamgr = AlarmMgr.getInstance();
        FMUtil.doWait(100);
      } catch (Exception ee) {
        ;
      }
    } 
  }
 
  
  /**
   * Hands the properties to the special event dispatcher as data type 1, or logs and drops them
   * when FMManager has no dispatcher yet.
   */
  public static void sendToClient(Properties aeProp){
    SpecailEventDispatcher dispater = FMManager.getEventDispather();
    if (dispater != null) {
      NmsLog.error(sLogFile, "Adding data to SpecialEventDispater. prop:"+aeProp);
      int dataType = 1;
      dispater.addData(dataType, aeProp);
    }
    else {
      NmsLog.error(sLogFile, "Event dispater is not start yet");
    }
  }
}
