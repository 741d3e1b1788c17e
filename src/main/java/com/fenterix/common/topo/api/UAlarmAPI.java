package com.fenterix.common.topo.api;

import com.fenterix.common.topo.model.GenericAlarm;

import java.rmi.Remote;
import java.rmi.RemoteException;
import java.util.Hashtable;
import java.util.Vector;

/**
 * Define the method exposed by AlarmManager.
 */

public interface UAlarmAPI extends Remote {
  /**
   * @param theME
   * @return Vector
   */
  public Vector getAlarmByMO(String theME) throws RemoteException;

  /** Get alarm count info. */
  public Vector getAlarmCountInfoByMap(String mapName) throws RemoteException;

  /**
   * @param theME
   * @return Vector
   */
  public Vector getAlarmCountInfoByMO(String theME) throws RemoteException;

  /**
   * Overload that takes an isChild flag; getMESummaryList calls the one-argument form.
   */
  public Vector getAlarmCountInfoByMO(String theME,boolean isChild) throws RemoteException;

  public Vector getAlertCountInfoByMOAndCategory(String theME,String categoryAbbr)
      throws
      RemoteException;
  /**
   * The same category count as the overload above, plus the isChild flag.
   */
  public Vector getAlertCountInfoByMOAndCategory(String theME,String categoryAbbr,boolean isChild)
        throws
        RemoteException;


 /** The getAlarmCategories and getAlarmCategoriesLabel must be in exact order. */
  public String[] getAlarmCategories() throws RemoteException;
  /**
   * Labels pair with getAlarmCategories by position: label 2 names category 2, so both arrays need
   * the same length.
   */
  public String[] getAlarmCategoriesLabel() throws RemoteException;
 /** Get the alarm count info of all MO instances by Category.
  * if categoryAbbr is null then no filter in category. */
  public Vector getAlarmCountInfoByCategory(String categoryAbbr) throws RemoteException;

  /** To Ack alarm. */
  public boolean ackAlarm(GenericAlarm alarm) throws RemoteException;

  /** To Delete alarm.  */
  public boolean deleteAlarm(GenericAlarm alarm) throws RemoteException;

  /** To clear alarm. */
  public boolean clearAlarm(GenericAlarm alarm) throws RemoteException;
  /** To get alarm severity color. Called by client-side to get all mapping between alarm-severity and color.
   *@return  a hashtable: with Integer(Serverity)--> String(Color)  */
  public Hashtable getSeverityColorInfo() throws RemoteException;
  /** Get all single alarm list by specified me instance. */
  public Vector getNEAlarmReports(String neName) throws RemoteException;
  /** Sync all ME's alarm count info with info in Database. */
   public boolean syncAlarmCountInfoWithDB()throws RemoteException;

}
