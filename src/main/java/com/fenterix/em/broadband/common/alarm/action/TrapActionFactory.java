package com.fenterix.em.broadband.common.alarm.action;

import com.fenterix.em.broadband.common.alarm.ParseEntity;
import com.fenterix.em.broadband.common.alarm.util.BBFMUtil;
import com.fenterix.em.broadband.common.alarmsync.config.FMEConfUtil;
import com.fenterix.em.broadband.common.alarmsync.exception.ActionException;
import com.fenterix.em.broadband.common.alarmsync.syncMechanism.SyncValidate;
import com.fenterix.em.broadband.common.alarmsync.syncMechanism.SyncValidateResult;
import com.fenterix.em.broadband.common.util.FmLogUtil;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.Set;

public class TrapActionFactory {

  /**
   * builds the action list for a received trap
   * @param entity : the parsed trap
   * @return List : the action list for the entity
   */
  public static List getAllActions(ParseEntity entity) {
    /** the action list  */
    List actionQueue = new ArrayList ();
    ICommand action;

    /**create alarm notify action */
    List<ICommand> notifyActions = createNotifyAction(entity);
    if (notifyActions != null) {
      actionQueue.addAll(notifyActions);
    }

    /** get the sync flag  */
    int fmeFlag = FMEConfUtil.getFMEFlag(entity.getMoName());
    FmLogUtil.writeOutLog(
        "TrapActionFactory->getAllActions: Current MO sync status:" + fmeFlag);

    int resetflag = entity.getResetFlag();
    int severity = entity.getSeverity();
    
    /** judge if it's a node reset event or alarm */
    if (isEventReset(resetflag, severity)) {
      FmLogUtil.writeOutLog(
          "TrapActionFactory->getAllActions: The trap is a Node Reset Event.");

      action = new EventAction(entity);
      actionQueue.add(action);

      action = new NodeResetAction(entity);
      actionQueue.add(action);

      return actionQueue;
    }
    else if (isAlarmReset(resetflag)) {
      FmLogUtil.writeOutLog(
          "TrapActionFactory->getAllActions: The trap is a Node Reset Alarm.");
        /** if the sync status is not full sync in action,*/
      if (fmeFlag != 20){	
        action = new NodeResetAction(entity);
        actionQueue.add(action);
        action = new AlarmAction(entity);
        actionQueue.add(action);
   
        return actionQueue;
      }
    }
     
    

    /** judge if it's event,if it it, reture  */
    if (severity == 6) {
      FmLogUtil.writeOutLog(
          "TrapActionFactory->getAllActions: The trap is a normal Event.");

      action = new EventAction(entity);
      actionQueue.add(action);

      return actionQueue;
    }

    /** judge if it's alarm ,if it is not ,the alarm is lost */
    if (!isAlarm(severity)) {
      FmLogUtil.writeLostTrapLog(
          "TrapActionFactory->getAllActions: The trap is lost for the severity is:" +
                                 entity.getSeverity());

      return actionQueue;
    }

    String neStatus = FMEConfUtil.getNEStatus(entity.getMoName());
    FmLogUtil.writeOutLog(
        "TrapActionFactory->getAllActions: Current NE status:" + neStatus);
    /** if the NE is a bad NE, the alarm is processed directly */
    if (neStatus.equals("BadNE")) {
      action = new AlarmAction(entity);
      actionQueue.add(action);
      return actionQueue;
    }
    /** if the alarm is in full sync,lost the trap! */
    if (fmeFlag == 20) {
      FmLogUtil.writeLostTrapLog(
          "TrapActionFactory->getAllActions: The trap is discard for full sync is in action:" +
                                 entity.toString());
      return actionQueue;
    }

    /** in this sync status the alarm is processed directly */
    if (fmeFlag == 30) {
      action = new AlarmAction(entity);
      actionQueue.add(action);
      return actionQueue;
    }

    // In states 10, 40 and 3 the alarm is cached instead of being processed.
    if (fmeFlag == 10 ||
        fmeFlag == 40 ||
        fmeFlag == 3) {
      AlarmCachAction action1 = new AlarmCachAction(entity);
      actionQueue.add(action1);
      return actionQueue;
    }

    /** validate the alarm, if it is need to sync ? */
    SyncValidateResult syncResult = BBFMUtil.syncValite(entity, 4);
    FmLogUtil.writeOutLog(
        "TrapActionFactory->getAllActions: the sync validate result is " +
        syncResult);
    if (!needSync(syncResult)) {
      // No sync is needed, and a null validation result counts as that.
      action = new AlarmAction(entity,false);
      actionQueue.add(action);
    }
    else {
      // PARTIAL_SYNC also caches the current trap. FULL_SYNC only starts the sync.
      if (syncResult.getSyncResult() == SyncValidate.PARTIAL_SYNC) {
        AlarmCachAction action1 = new AlarmCachAction(entity);
        actionQueue.add(action1);
      }
      // Flag 3 makes the next traps of this MO take the caching branch above while the sync runs.
      FMEConfUtil.setFMEFlag(entity.getMoName(), 3);
      action = new FMESyncAction(entity, syncResult);
      actionQueue.add(action);
    }

    return actionQueue;
  }

  private static boolean isAlarm(int severity) {
    return (severity > 0 &&
            severity < 6);
  }

  private static boolean needSync(SyncValidateResult syncResult) {
    if (syncResult == null) {
      return false;
    }
    return (syncResult.getSyncResult() == SyncValidate.PARTIAL_SYNC) ||
        (syncResult.getSyncResult() == SyncValidate.FULL_SYNC);
  }

  /**
   *  private static boolean isAlarmReset(int resetflag)
   * @param resetflag : int resetflag
   * @return boolean true : if the alarm is a reset alarm
   */
  private static boolean isAlarmReset(int resetflag) {
    return resetflag == 2 ||
        resetflag == 3;
  }

  /**
   * private static boolean isEventReset(int resetflag,int severity )
   * @param resetflag : int resetflag
   * @param severity : int severity
   * @return  boolean: true if the alarm is reset event
   */
  private static boolean isEventReset(int resetflag, int severity) {
    return resetflag == 1 &&
        severity == 6;
  }

  private static boolean isNeedNotify(String notifyStr) {
    return notifyStr != null && notifyStr.equalsIgnoreCase("true");
  }

  /**
   *  public static List<Action> produceSyncAction(Object result)
   * @param result : Object the sync result
   * @return List<Action> the action list for each sync result
   */
  public static List produceSyncAction(Object result, int syncType) {
    // A null result yields null, not an empty list.
    if (result == null) {
      return null;
    }
    List syncActionQueue = new ArrayList ();
    // result must map node names to sync data. ActionException values become ExceptionAction, and
    // any other value is passed to SyncAction, which casts it to a Vector.
    Map<String,Object> syncDataMap = (Map<String, Object>)result;
    Set<Map.Entry<String,Object>> entrySet=syncDataMap.entrySet();
    for(Map.Entry<String,Object> entry:entrySet){
      String nodeName=entry.getKey();
      Object syncData=entry.getValue();
      if (syncData instanceof ActionException) {
        FmLogUtil.writeOutLog(
            "TrapActionFactory->produceSyncAction: there are some ActionException,the nodeName is :" +
                              nodeName + " the syncType is " + syncType);
        ExceptionAction ea = new ExceptionAction(nodeName,
            syncData);
        syncActionQueue.add(ea);
      }else {

          FmLogUtil.writeOutLog(
              "TrapActionFactory->produceSyncAction: syncAction is successful for nodename :" +
                                nodeName + "the syncType is " + syncType);
          SyncAction syncAction = new SyncAction(nodeName,
                                                 syncData,
                                                 syncType);
          syncActionQueue.add(syncAction);

      }



    }

    return syncActionQueue;
  }

  /**
   *  private  static List<Action> createNotifyAction( Entity aEntity)
   * @param aEntity : Entity aEntity
   * @return List<Action> the notify action list, null if no notify is needed
   */
  private static List<ICommand> createNotifyAction(ParseEntity aEntity) {
    // The notify string is compared to "true" ignoring case. Null or any other value means no
    // notify action, and null is returned.
    if (isNeedNotify(aEntity.getNotifyStr())) {

      FmLogUtil.writeOutLog(
          "TrapActionFactory->getAllActions: The trap need notify.");
      ICommand ans = new NotifyAction(aEntity);
      List<ICommand> retList = new ArrayList<ICommand> ();
      retList.add(ans);
      return retList;
    }
    else {
      return null;
    }
  }

}
