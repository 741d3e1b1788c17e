/*
 * Applies one node's alarm sync result, then replays the alarms buffered while the sync ran. A
 * sync type of 20 takes the full path: it reads the node's alarms from the NMS database, keeps
 * only buffer entries the database also holds, clears database alarms absent from the result, adds
 * the missed ones and recomputes the NMS max sequence number. Any other type adds each missed
 * alarm. Alarms are matched by keys of the form sessionID_seqNo_entityHash_severity, the format
 * used by the platform buffer. The node's FME flag ends at 0, or at 11 when a buffered alarm
 * starts a new sync.
 */
package com.fenterix.em.broadband.common.alarm.action;

import com.fenterix.em.broadband.common.alarm.ParseEntity;
import com.fenterix.em.broadband.common.alarm.util.BBFMUtil;
import com.fenterix.em.broadband.common.alarmsync.config.FMEConfUtil;
import com.fenterix.em.broadband.common.alarmsync.config.SyncBeanFactory;
import com.fenterix.em.broadband.common.alarmsync.syncMechanism.PollData;
import com.fenterix.em.broadband.common.alarmsync.syncMechanism.SyncValidate;
import com.fenterix.em.broadband.common.alarmsync.syncMechanism.SyncValidateResult;
import com.fenterix.em.broadband.common.util.FmLogUtil;
import com.fenterix.em.broadband.common.version.VersionMap;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Vector;

/** 该类负责同步报警，也包括普通报警的处理依据同步请求的返回结果来进行 */

public class SyncAction implements ICommand {

  private String nodeName;
  /**
   * Sync result for this node; removeExistRecord deletes entries from it in place, so steps after
   * pruning see the shortened list.
   */
  private Vector<ParseEntity> missAlarms;
  private int syncType;
  /** constructor
   * @param aNodeName String
   * @param aSyncResult Object
   * @param aSyncType int
   */
  public SyncAction(String aNodeName, Object aSyncResult, int aSyncType) {
    nodeName = aNodeName;
    // Unchecked cast: a result that is not a Vector throws ClassCastException here, while a null
    // result is kept and only reported in execute.
    missAlarms = (Vector) aSyncResult;
    syncType = aSyncType;
  }

  @Override
  public void execute() {
    try {

      // Returning here skips processBufferAlarm, so neither buffered alarms nor the FME flag are
      // touched.
      if (missAlarms == null) {
        FmLogUtil.writeOutLog("SyncAction->execute: the sync alarm is null.");
        return;
      }

      if (syncType == 20) {
        fullSync();
      }
      else {
        partSync();
      }

      // Buffered alarms are replayed only after the sync has been applied, so their sequence
      // numbers are compared with the updated NMS max.
      processBufferAlarm(nodeName);
    }
    catch (Exception e) {
      // Any exception is printed, and the buffered alarms are still processed.
      e.printStackTrace();
      try {
        // If replaying the buffer fails as well, the flag is reset to 0 below.
        processBufferAlarm(nodeName);
      }
      catch (Exception ex) {
        ex.printStackTrace();
        FMEConfUtil.setFMEFlag(nodeName, 0);
      }
    }
  }

  /** adds the missed alarms without lowering the NMS max sequence number */
  private void partSync() {
    FmLogUtil.writeTuningLog(
        "SyncAction->execute: getAdd&ClearAlarms for node:" + nodeName +
        ", missAlarms(partSync) = " + missAlarms);
    for (ParseEntity entity : missAlarms) {
      // Read before each add so a lower-numbered alarm cannot leave a lower max behind: with max
      // 100 and an alarm at 80, the stored value is set back to 100 after addAlarm.
      int nmsMaxSeqno = BBFMUtil.getNMSMaxSeqNo(nodeName);
      addAlarm(entity);
      if (entity.getSeqNO() < nmsMaxSeqno) {
        BBFMUtil.setNMSMaxSeqNo(nodeName, nmsMaxSeqno);
      }
    }
  }

  private void fullSync() {
    Vector<ParseEntity> nmsDBAlarms = BBFMUtil.getUTNeAlarm(nodeName);
    if (nmsDBAlarms == null) {
      // A null database result is treated as having no alarms.
      nmsDBAlarms = new Vector<ParseEntity> ();
    }
    // Order matters: the pruned buffer list feeds both the clear and add steps, and the max
    // sequence is computed last, after missAlarms has been pruned.
    List<String> bufferList = getPlatBufferAlarmList(nmsDBAlarms);
    clearOutdateAlarm(nmsDBAlarms, bufferList);
    addMissAlarm(nmsDBAlarms, bufferList);
    BBFMUtil.setNMSMaxSeqNo(nodeName, buildNmsMaxSeqNo(nmsDBAlarms));
  }

  /**
   * Trace: current 100, database 120, sync 90 gives 120. An NE sequence of 130 keeps 120; 0 with
   * no missed alarms gives 0; 110 falls back to the sync's 90.
   */
  private int buildNmsMaxSeqNo(Vector<ParseEntity> nmsDBAlarms) {
    int currentMaxSeqNo = BBFMUtil.getNMSMaxSeqNo(nodeName);
    int maxDBSeqNo = maxSeqNo(nmsDBAlarms);
    int maxSeqNoAfterThisSync = maxSeqNo(missAlarms);
    int nmsMaxSeq = Math.max(currentMaxSeqNo,
    Math.max(maxDBSeqNo, maxSeqNoAfterThisSync));
    long lastSeqNoFromNE = getLastSeqFromNe(nodeName);
    if (lastSeqNoFromNE >= nmsMaxSeq) {
      return nmsMaxSeq;
    }
    else if (lastSeqNoFromNE == 0 && missAlarms.isEmpty()) {
      return 0;
    }
    else {
      return maxSeqNoAfterThisSync;
    }
  }

  /**
   * Null entries are skipped, and an empty list or one with only non-positive numbers yields 0.
   */
  private int maxSeqNo(List<ParseEntity> nmsDBAlarms) {
    int result = 0;
    for (ParseEntity entity : nmsDBAlarms) {
      if (entity != null) {
        int seqNO = entity.getSeqNO();
        if (seqNO > result) {
          result = seqNO;
        }
      }
    }
    return result;
  }

  private void addMissAlarm(Vector<ParseEntity> nmsDBAlarms,
                            List<String> bufferList) {

    removeExistRecord(nmsDBAlarms, bufferList);
    for (ParseEntity entity : missAlarms) {
      if (entity != null && entity.getAlarmID() != null) {
        // clears and 500_500 alarms are not added
        if (entity.getSeverity() == 5 ||
            entity.getAlarmID().indexOf("500_500") != -1) {
          continue;
        }
        addAlarm(entity);
      }
    }
  }

  private void clearOutdateAlarm(Vector<ParseEntity> nmsDBAlarms,
                                 List<String> bufferList) {

    Vector<ParseEntity> outdateAlarms = getOutdateAlarmList(nmsDBAlarms,
        bufferList);
    for (ParseEntity entity : outdateAlarms) {
      if (entity != null) {
        // already cleared alarms are skipped, the others are cleared
        if (entity.getSeverity() == 5) {
          continue;
        }
        // Turns the database entity itself into a clear stamped with the current time before
        // sending it through AlarmAction.
        entity.setSeverity(5);
        entity.setCreateTime(System.currentTimeMillis());
        addAlarm(entity);
      }
    }
  }

  /**
   * 去掉已经存在于数据库和缓存中的数据
   * @param nmsNeAlarms
   * @param bufferList
   */
  private void removeExistRecord(Vector<ParseEntity> nmsNeAlarms,
                                 List<String> bufferList) {
    int seqNo;
    int entityHash;
    int severity;
    long sessionID;
    long defaultSessionId = -1;
    // Walks backwards so removing an entry does not shift the ones still to visit.
    for (int i = missAlarms.size() - 1; i >= 0; i--) {
      ParseEntity entity = missAlarms.get(i);
      if (entity != null) {
        sessionID = entity.getSessionID();
        if (sessionID != defaultSessionId) {
          defaultSessionId = sessionID;
        }
        seqNo = entity.getSeqNO();
        // A null entity field hashes to 0, so a key is still built.
        entityHash = entity.getEntity() != null ? entity.getEntity().hashCode() : 0;
        severity = entity.getSeverity();
        String target = sessionID + "_" + seqNo + "_" + entityHash + "_" +
            severity;
        // The database check relies on ParseEntity equality, the buffer check on the string key.
        if (nmsNeAlarms.contains(entity) || bufferList.contains(target)) {
          missAlarms.remove(entity);
        }
      }
    }
  }

  /**
   * 取得网管数据库中缓存中需要报警的数据，即取得网管数据和缓存数据的相对补集
   * @param nmsAlarms
   * @param bufferList
   * @return
   */
  private Vector<ParseEntity> getOutdateAlarmList(Vector<ParseEntity>
      nmsAlarms,
      List<String> bufferList) {

    Vector<ParseEntity> clearAlarms = new Vector<ParseEntity>();
    int seqNo;
    int entityHash;
    int severity;
    long sessionID;
    // This stays -1, so every database alarm has its session overwritten with -1 before its key is
    // built; the database key set used for buffer pruning was built earlier from the unchanged
    // sessions.
    int defaultSessionId = -1;
    for (ParseEntity entity : nmsAlarms) {
      if (entity != null) {
        sessionID = entity.getSessionID();
        if (defaultSessionId == -1) {
          entity.setSessionID(defaultSessionId);
          sessionID = defaultSessionId;
        }
        seqNo = entity.getSeqNO();
        entityHash = entity.getEntity() != null ? entity.getEntity().hashCode() : 0;
        severity = entity.getSeverity();
        String target = sessionID + "_" + seqNo + "_" + entityHash + "_" +
            severity;
        // With the local buffer on, an alarm is outdated only when neither the buffer nor the sync
        // result holds it; without it, only the sync result counts.
        if (BBAlarmBuffer.userThisBuffer) {
          if (!bufferList.contains(target) && !missAlarms.contains(entity)) {
            clearAlarms.add(entity);
          }
        }
        else {
          if (!missAlarms.contains(entity)) {
            clearAlarms.add(entity);
          }
        }
      }
    }
    return clearAlarms;
  }

  /**
   * 以平台缓存为准，去掉与数据库重复的数据
   * @param nmsDBAlarms Vector
   * @return List
   */
  private List<String> getPlatBufferAlarmList(Vector nmsDBAlarms) {
    if (BBAlarmBuffer.userThisBuffer) {
      /**  先以数据库中的为准  */
      HashSet<String> dbSet = buildDBTargetSet(nmsDBAlarms);

      /**  与NMS平台缓存做差运算，减去重复的数据 */
      List<String> bufferList = BBAlarmBuffer.getAllFromNe(nodeName);
      for (Iterator<String> it = bufferList.iterator(); it.hasNext(); ) {
        String target = it.next();
        //查找该数据库中是否存在这样一条报警信息
        if (!dbSet.contains(target)) {
          // Dropped from the node's queue as well as from the returned list, so both keep only
          // keys the database also has.
          BBAlarmBuffer.getQueueFromNe(nodeName).remove(target);
          it.remove();
        }
      }
      return bufferList;
    }
    else {
      //如果没有本地缓存机制，就需要比较数据（相对于网元数据而言）了，原则：网管中有此记录,则不添加，否则添加
      return new ArrayList<String>();
    }
  }

  /**
   * Keys are built in the same format as the buffer entries so plain set membership can compare
   * them.
   */
  private HashSet<String> buildDBTargetSet(Vector nmsDBAlarms) {
    int seqNo;
    int entityHash;
    int severity;
    long sessionID;
    HashSet<String> dbSet = new HashSet<String>(nmsDBAlarms.size());
    for (int i = nmsDBAlarms.size() - 1; i >= 0; i--) {
      ParseEntity entity = (ParseEntity) nmsDBAlarms.get(i);
      if (entity != null) {
        sessionID = entity.getSessionID();
        seqNo = entity.getSeqNO();
        entityHash = entity.getEntity() != null ? entity.getEntity()
            .hashCode() : 0;
        severity = entity.getSeverity();
        String target = sessionID + "_" + seqNo + "_" + entityHash + "_" +
            severity;
        dbSet.add(target);
      }
    }
    return dbSet;
  }

  private void processBufferAlarm(String nodeName) {
    FmLogUtil.writeOutLog(
        "SyncAction->processBufferAlarm: node process buffer data for node " +
                           nodeName);

    Vector bufferData = FMEConfUtil.getBufferAlarmData(nodeName);
    if (bufferData == null || bufferData.size() == 0) {
      FmLogUtil.writeOutLog(
          "SyncAction->processBufferAlarm: the buffer data is null and set the FME flag to noSync ");
      FMEConfUtil.setFMEFlag(nodeName, 0);
    }
    else {
      FmLogUtil.writeTuningLog(
          "SyncAction->processBufferAlarm: processBufferAlarm for node:" +
                              nodeName + ", bufferData = " + bufferData);
      boolean flag = false;
      Vector temp;
      // The copy and clear happen as one step for any code that also locks FMEConfUtil.class;
      // alarms buffered afterwards land in the emptied vector.
      synchronized (FMEConfUtil.class) {
        temp = new Vector(bufferData);
        bufferData.clear();
      }
      for (Iterator it = temp.iterator(); it.hasNext(); ) {
        ParseEntity entity = (ParseEntity) it.next();

        // Re-read for each alarm: with a max of 50, an alarm numbered 50 is dropped and 51 goes on
        // to validation.
        int nmsMaxSeqno = BBFMUtil.getNMSMaxSeqNo(nodeName);
        if (entity.getSeqNO() <= nmsMaxSeqno) {
          it.remove();
          continue;
        }
        else {
          SyncValidateResult validate = BBFMUtil.syncValite(entity, 4);
          if (validate != null && validate.getSyncResult() != SyncValidate.NO_SYNC) {
            FmLogUtil.writeTuningLog(
                "SyncAction->processBufferAlarm: now  do alarm sync again the validate result is: " +
                                    validate.getSyncResult() +
                                    " for nodeName is: " + nodeName +
                                    " the alarm is: " + entity.toString());
            doAlarmSync(entity, validate);
            flag = true;
            // Stops at the first alarm that starts a new sync; alarms after it in the snapshot are
            // not handled in this call.
            break;
          }
          else {
            addAlarm(entity);
            it.remove();
          }

        }
      }
      // Without a new sync the flag returns to 0; otherwise the node's buffered data is deleted
      // and the flag keeps the 11 set by doAlarmSync.
      if (!flag) {
        FMEConfUtil.setFMEFlag(nodeName, 0);
      }
      else {
        FMEConfUtil.delBufferAlarmData(nodeName);
      }
    }
  }

  private void addAlarm(ParseEntity entity) {

    AlarmAction alarmAction = new AlarmAction(entity);
    alarmAction.execute();
  }

  /**
   * 把符合条件的报警重新做同步
   * @param entity ParseEntity
   * @param result SyncValidateResult
   */
  private void doAlarmSync(ParseEntity entity, SyncValidateResult result) {
    Map paras = result.getParas();

    // The flag is set before the sync data is queued under the alarm's MO name.
    FMEConfUtil.setFMEFlag(nodeName, 11);

    BBFMUtil.addSyncData(entity.getMoName(), result.getSyncResult(), paras);
  }

  private long getLastSeqFromNe(String aNodeName) {
    String nodeType = BBFMUtil.getNodeType(aNodeName);
    String neVersion = BBFMUtil.getNodeVersion(aNodeName);
    String nodeVersion = VersionMap.getDisplayVersion(nodeType, neVersion);
    // The poller is chosen by the node's type and display version, so each NE model reports its
    // own sequence.
    PollData pollDataclass = SyncBeanFactory.getPollDataIns(nodeType,
        nodeVersion);
    Map polledData = pollDataclass.poll(aNodeName);

    long seqno = 0;
    if (polledData != null) {
      Object neSequenceID = polledData.get("NESequenceID");
      // Integer values are widened to long; any other value is cast to Long, and a null poll
      // result leaves the sequence at 0.
      if (neSequenceID instanceof Integer) {
        seqno = (Integer) neSequenceID;
      }
      else{
        seqno = (Long) neSequenceID;
      }
    }
    return seqno;
  }
}
