package com.fenterix.em.broadband.common.alarmsync.config;

import com.fenterix.em.broadband.common.alarm.ParseEntity;
import com.fenterix.em.broadband.common.util.FmLogUtil;

import java.util.Hashtable;
import java.util.Vector;

  /**
   * this class the system level configuration for (each node):
   * it should provide one instance, and all other object can read/write it.
   *
   */
public class FMEConfUtil {

  /**
   * Hashtable makes single get and put calls synchronized. Read-modify-write steps are done in the
   * synchronized static methods, which lock FMEConfUtil.class.
   */
  private static Hashtable <String,FMENEConf> fmeAllConf = new Hashtable<String,FMENEConf>();

  public FMEConfUtil() {
  }

  /**
   * Replaces any existing conf for the node, including its flag, status and buffered entities.
   */
  public static void setFMEConf(String nodeName,FMENEConf conf){
     fmeAllConf.put(nodeName,conf);
  }

  public static void delFMEConf(String nodeName){
    fmeAllConf.remove(nodeName);
  }

  /**
   * get the configuration of the specified node.
   * @param nodeName String
   * @return FMENEConf
   */
  public static FMENEConf getFMENEConf(String nodeName){
    return fmeAllConf.get(nodeName);
  }

  /**
   * set the fme flag for the specified node.
   * @param nodeName String:  could be the phisicalName of the node.
   * @param flag int
   */
  public synchronized static void setFMEFlag(String nodeName,int flag){

    //for operation on the same object, we must put it in the synchronized
    //block, overwise some other thread can get the object and operates as
    //the value inside have been modified.
    FMENEConf confObj = getFMENEConf(nodeName);
    if(confObj != null){
      confObj.setFMEFlag(flag);
    }else{
      confObj = new FMENEConf();
      confObj.setNEName(nodeName);
      confObj.setFMEFlag(flag);
    }
    // Setting flag 0 also drops the node's buffered parse entities.
    if(flag==0){
      Vector bufData = confObj.getParseEntitys();
      if(bufData != null){
        if(bufData.size()>0){
          confObj.delParseEntity();
        }
      }
    }
    //we save the temporary value to the object.
    fmeAllConf.put(nodeName,confObj);
  }

  /**
   * get the flag of the specified node
   * @param nodeName String :  could be the phisicalName of node
   * @return flag int
   */
  public synchronized static int getFMEFlag(String nodeName){
    FMENEConf confObj = getFMENEConf(nodeName);
    // A node with no conf reads as flag 0.
    if(confObj == null){return 0;}
    else{return confObj.getFMEFlag();}
  }

  /**
   * get the status (GoodNE,BadNE) of the specified node.
   * @param nodeName String:  could be the phisicalName of node.
   * @return String
   */
  public static String getNEStatus(String nodeName){
    FMENEConf confObj = getFMENEConf(nodeName);
    if (confObj == null) {
      // A node with no conf counts as GoodNE.
      return FMEConstant.GOOD_NE;
    } else {
      return confObj.getNEStatus();
    }
  }

  public synchronized static void setNEStatus(String nodeName, String neStatus) {
    FMENEConf confObj = getFMENEConf(nodeName);
    if (confObj != null) {
      confObj.setNEStatus(neStatus);
    } else {
      confObj = new FMENEConf();
      confObj.setNEName(nodeName);
      confObj.setNEStatus(neStatus);
    }
    fmeAllConf.put(nodeName, confObj);
  }

  /**
   * add the new buffered alarm data into the buffer.
   * @param entity ParseEntity
   */
  public synchronized static void addBufferAlarmData(ParseEntity entity){
      FmLogUtil.writeOutLog("FMEConfUtil->addBufferAlarmData: now add the buffer data into cache" + entity);
    if(entity == null){return;}
    // Entities are buffered under getMoName(), so callers reading or deleting the buffer must use
    // the same name.
    String nodeName = entity.getMoName();
    FMENEConf nodeConf = getFMENEConf(nodeName);
    if(nodeConf == null){
        FmLogUtil.writeOutLog("FMEConfUtil->addBufferAlarmData: the conf is null for nodeName:" + entity.getMoName());
        nodeConf = new FMENEConf();
        nodeConf.setNEName(nodeName);
        nodeConf.addParseEntity(entity);
    }else{
        FmLogUtil.writeOutLog("FMEConfUtil->addBufferAlarmData: the conf is not null for nodeName:" + entity.getMoName());
        nodeConf.addParseEntity(entity);
    }
    fmeAllConf.put(nodeName,nodeConf);
  }

  /**
   * update the buffered alarm data. the old buffered data will be replaced by
     * new one.
   * @param nodeName String
   * @param entities Vector
   */

  public synchronized static void updateBufferData(String nodeName, Vector entities) {
    FMENEConf nodeConf = getFMENEConf(nodeName);
    // Never creates a conf. For an unknown node the new entities are not stored.
    if(nodeConf == null){return;}
    nodeConf.updateParseEntitys(entities);
    fmeAllConf.put(nodeName, nodeConf);
  }

  /**
   * delete the alarm data which as been processed currently but saved for buffer
   * before. after the buffered alarm been processed, it will be deleted by this
   * method.
   * @param nodeName String
   */
  public synchronized static void delBufferAlarmData(String nodeName){
    FMENEConf nodeConf = getFMENEConf(nodeName);
    if(nodeConf == null){return;}
    nodeConf.delParseEntity();
    fmeAllConf.put(nodeName,nodeConf);
  }

  /**
   * get the buffered alarm data in the form of Vector.
   * @param nodeName String
   * @return Vector
   */
  public synchronized static Vector getBufferAlarmData(String nodeName){
    FMENEConf nodeConf = getFMENEConf(nodeName);
    // Returns null for a node with no conf.
    if(nodeConf == null){return null;}
    return nodeConf.getParseEntitys();
  }
}
