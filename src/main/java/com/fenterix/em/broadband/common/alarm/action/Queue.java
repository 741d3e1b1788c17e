package com.fenterix.em.broadband.common.alarm.action;

import com.fenterix.em.broadband.common.util.FmLogUtil;

import java.util.HashMap;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;

/**
 * Bounded buffer for one network element, holding alarm keys
 * "sessionID_seqNo_entityHash_severity". It holds at most MAX keys, and the oldest key is dropped
 * first.
 */
class Queue {
  /**
   * 构造器
   * @param  aNeIdHash 网元名称的HashCode
   */
  Queue(int aNeIdHash ) {
    neIdHash = aNeIdHash;
  }

  /**
   * 添加数据
   * @param sessionID 同步SessionID
   * @param seqNo 数据的SeqNO
   * @param entity 实体的HashCode
   * @param severity 严重性
   */
  synchronized void add(long sessionID, int seqNo, int entity, int severity) {
    String target = sessionID + "_" + seqNo + "_" + entity + "_" + severity;
    if (target != null) {
      // The oldest key is evicted before the append, so the size never exceeds MAX.
      if (queue.size() >= MAX) {
        queue.removeFirst();
      }
      queue.add(target);
    }
  }

  /**
   * 删除信息
   * @param target String,格式为sessionid_seqno_entityHash_severity
    */
  synchronized void remove(String target) {
    if (target != null) {
      // Even a removal drops the oldest key when the queue is at capacity.
      if (queue.size() >= MAX) {
        queue.removeFirst();
      }
      // The five newest keys are never removed. A missing key gives index -1 and so does nothing.
      // With fewer than five keys, nothing is removed.
      if (queue.indexOf(target) < queue.size() - 5) {
        queue.remove(target);
      }
    }
  }

  /**
   * 判断数据是不是在容器中存在
   * @param  sessionID 同步SessionID
   * @param  seqNo 数据的SeqNO
   * @param  entityHash 实体的HashCode
   * @param  severity 严重性
   * @return  true:存在,false不存在
   */
  synchronized boolean isContain(long sessionID, int seqNo, int entityHash,
                                 int severity) {
    String target = sessionID + "_" + seqNo + "_" + entityHash + "_" + severity;
    if (queue.contains(target)) {
      return true; //roughly determine whether to contain
    }
    return false;
  }
  /**
   * 判断是不是需要丢弃该sessionid的数据
   * @param sessionID long
   * @return true:需要，否则不需要
   */
  boolean isNeedDiscard(long sessionID) {
    // a new session is put at the head; data of sessions falling out of the list are removed from the buffer
    String session = sessionID + "_";
    // An unseen session is put at the head and its data is kept.
    if (!sessioinList.contains(session)) {
      sessioinList.add(0, session);
      return false;
    }
    else if (sessioinList.get(0).equals(session)) {
      // The head session keeps its data. Once four sessions are listed, the one at index 3 is
      // dropped together with its buffered keys.
      if (sessioinList.size() > 3) {
        String oldSession = (String) sessioinList.get(3);
        // The trailing "_" is stripped before parsing the session ID.
        removeSessionDataFromBuffer(Long.parseLong(oldSession.substring(0,
            oldSession.lastIndexOf("_"))));
        sessioinList.remove(oldSession);
      }
      return false;
    }
    else if (sessioinList.size() > 1) {
      // A session at index 1 is discarded but stays listed. Older sessions are removed from the
      // list and from the buffer.
      if (sessioinList.get(1).equals(session)) {
        return true;
      }
      else {
        removeSessionDataFromBuffer(sessionID);
        sessioinList.remove(session);
        return true;
      }
    }
    else {
      // A listed session with a list size of 1 would be at index 0, so this branch is not reached.
      FmLogUtil.writeErrLog(
          "PLDTBuffer-----------> isNeedDiscard()impossible reach here!");
      return false;
    }
  }

  /**
   * 取各队列的所有数据
   * @return List 容器中的所有元素,其中的每个元素为sessionID+_+sequenceID+_+entity.hashCode()+_+severity;
   */
  synchronized List getAll() {
    /*
       buffering data is re-identified before it is returned:
       raised alarms that have a matching clear are dropped
     */
    List raiseList = new LinkedList();
    Map clearMap = new HashMap();
    String target;
    // The loop walks newest to oldest. Clears (severity 5) are grouped per session and entity as
    // comma-joined seq numbers. All other keys go to raiseList, newest first.
    for (int it = queue.size() - 1; it >= 0; it--) {
      target = (String) queue.get(it);
      if (target.endsWith("_5")) {
        String sessionAndEntity = getSessionAndEntity(target);
        String seq = getSeqNo(target);
        if (clearMap.get(sessionAndEntity) == null) { //一般第一次无数据,该分支为主分支
          clearMap.put(sessionAndEntity, seq);
        }
        else { //可能存在先产生clear，后产生RaisedAlarms情况
          String temp = (String) clearMap.get(sessionAndEntity);
          clearMap.put(sessionAndEntity, temp + "," + seq);
        }
      }
      else {
        raiseList.add(target);
      }
    }
    String sessionAndEntity;
    // Walking backwards pairs raises with clears oldest first. Each matching clear cancels one
    // raise, and seq numbers are not compared. Clears are never returned.
    for (int i = raiseList.size() - 1; i >= 0; i--) {
      target = (String) raiseList.get(i);
      sessionAndEntity = getSessionAndEntity(target);
      if (clearMap.containsKey(sessionAndEntity)) {
        raiseList.remove(target);
        String temp = (String) clearMap.get(sessionAndEntity);

        if (temp.indexOf(",") == -1) { //条件判断完后删除
          clearMap.remove(sessionAndEntity);
        }
        else {
          clearMap.put(sessionAndEntity,
                       temp.substring(0, temp.lastIndexOf(",")));
        }
      }
    }
    return raiseList;
  }

  /**
   *取网元名称的hashCode
   * @return int
   */
  int getNeIdHash() {
    return neIdHash;
  }

  private void removeSessionDataFromBuffer(long sessionID) {
    // The loop runs backwards so that removing by index does not skip elements.
    for (int it = queue.size() - 1; it >= 0; it--) {
      String element = (String) queue.get(it);
      if (element.startsWith(sessionID + "_")) {
        String entity = getEntity(element);
        BBAlarmBuffer.getEntityMap().remove(entity);
        queue.remove(it);
      }
    }
  }

  private String getSeqNo(String target) {
    // For "7_12_345_3" this gives "12". The key must have exactly four '_'-separated fields.
    String entity = target.substring(target.indexOf("_") + 1,
                                     target.lastIndexOf("_"));
    return entity.substring(0, entity.lastIndexOf("_"));
  }

  private String getSessionAndEntity(String target) {
    String entity = target.substring(0, target.lastIndexOf("_"));
    // For "7_12_345_3" this gives "7_345", the session plus the entity hash.
    String result = entity.substring(0, entity.indexOf("_")) +
        entity.substring(entity.lastIndexOf("_"));
    return result;
  }

  private String getEntity(String target) {
    String entity = target.substring(0, target.lastIndexOf("_"));
    // For "7_12_345_3" this gives "345".
    return entity.substring(entity.lastIndexOf("_") + 1);
  }

  @Override
  public String toString() {
    return queue.toString();
  }
  /** Queue的最大成员值 */
  public final static int MAX = 512;
  /** hash code of the network element name */
  private int neIdHash = 0;
  /** Queue data store */
  private LinkedList queue = new LinkedList();
  /** recent sync sessions, newest first */
  private List sessioinList = new LinkedList();
}
