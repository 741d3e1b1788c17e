/*
 * Remote interface for managing TCA job groups and the measurement jobs inside them: creating and
 * deleting groups, adding, maintaining and removing jobs, listing both, and looking up
 * measured-object details, customization data and a generated id. Every method can throw
 * RemoteException. Because it extends TCARemoteIntf, an object returned by
 * TCAServiceRemoteIntf.getService can be cast to this type.
 */
package com.fenterix.inms.upm.common.tca.frame;

import com.fenterix.inms.upm.common.job.entities.MeasurementObject;
import com.fenterix.inms.upm.common.job.entities.MeasurementType;
import com.fenterix.inms.upm.common.tca.entities.CustomizeInfo;
import com.fenterix.inms.upm.common.tca.entities.TCAJobGroup;

import java.rmi.RemoteException;
import java.util.Hashtable;
import java.util.List;

public interface TCACommonRemoteIntf extends TCARemoteIntf
{
  /**
   * A separate string from the TCACOMMONSERVICE constant this interface inherits.
   */
  public final static String SERVICENAME = "TCACommonService";

  public long createTCAJobGroup(TCAJobGroup tcaJobGroup) throws RemoteException;
  public void deleteTCAJobGroup(TCAJobGroup tcaJobGroup) throws RemoteException;
  /**
   * Lists are raw, so the signatures do not fix their element types.
   */
  public List addTCAJobToJobGroup(TCAJobGroup tcaJobGroup, List tcaMeasurementJobs) throws RemoteException;
  public List maintainTCAJob(int operation, TCAJobGroup tcaJobGroup, List jobs) throws RemoteException;
  public List deleteTCAJobFromJobGroup(TCAJobGroup tcaJobGroup, List tcaMeasurementJobs) throws RemoteException;

  public List getAllTCAJobGroup() throws RemoteException;
  public List getAllTCAMeasurementJob(TCAJobGroup tcaJobGroup) throws RemoteException;

  public List getMoInfoForCreator(String typeID, final MeasurementObject moInfo,
          MeasurementType type, Hashtable ignoreTypeIDs) throws RemoteException;

  public List getMoInfoForGeneralOper(TCAJobGroup tcaJobGroup,
          MeasurementObject moInfo, Hashtable ignoreTypeIDs) throws RemoteException;

  public List getMoInfoForModify(TCAJobGroup tcaJobGroup, String typeID, MeasurementObject moInfo, Hashtable ignoreTypeIDs) throws RemoteException;

  public String getMoDisplayName(TCAJobGroup tcaJobGroup, String typeID, MeasurementObject moInfo) throws RemoteException;

  public CustomizeInfo getCustomizeInfo(MeasurementType type) throws RemoteException;

  public List getTCAMeasurementOjectChildren(MeasurementObject tcaMO, MeasurementType type) throws RemoteException;

  public long getGUID() throws RemoteException;
}
