package com.fenterix.inms.upm.common.customized.cmo.intf;

import com.fenterix.inms.upm.common.commoninfo.entities.GroupType;
import com.fenterix.inms.upm.common.commoninfo.entities.MeasurementType;
import com.fenterix.inms.upm.common.customized.cmo.GroupObject;
import com.fenterix.inms.upm.common.job.entities.MeasurementObject;
import com.fenterix.util.misc.OperationResult;

import java.rmi.Remote;
import java.rmi.RemoteException;

/**
 * Remote group object management. Every call can throw RemoteException, and arguments and results
 * travel as serialized copies.
 */
public interface GroupObjectMgrRemoteIntf extends Remote
{
  /**
   * Interface fields are implicitly public static final.
   */
  public static final String ServiceName="GroupObjectService";

  public GroupType[] getAllGroupTypes() throws RemoteException;

  /**
   * Create and modify both take the OMC type together with the group object.
   */
  public OperationResult createGroupObject(String omcType,GroupObject go) throws RemoteException;

  public OperationResult modifyGroupObject(String omcType,GroupObject go) throws RemoteException;

  /**
   * Deletion is keyed by full name, the same value GroupObject.getReferInstance uses.
   */
  public OperationResult deleteGroupObject(String omcType,String fullName) throws RemoteException;

  public GroupObject[] getAllGroupObjects() throws RemoteException;

  public GroupObject[] getAllValidGroupObjects() throws RemoteException;

  /**
   * This overload looks up a plain name within a measurement type. The next one takes a full name
   * only.
   */
  public GroupObject getGroupObject(String name, MeasurementType thisMT) throws RemoteException;

  public GroupObject getGroupObject(String fullName)throws RemoteException;

  public boolean isValidGroupObject(String groupName,MeasurementType thisMT)throws RemoteException;
  
  public boolean isValidGroupObject(String groupName)throws RemoteException;

  public MeasurementObject[] getAllComponentObjects(String fullName)throws RemoteException;

  /**
   * These overloads differ only in taking the measurement object itself or a String for it.
   */
  public GroupObject[] getGroupObjects(MeasurementType mt,MeasurementObject mo)throws RemoteException;

  public GroupObject[] getGroupObjects(MeasurementType mt,String mo)throws RemoteException;

 /**
  * Get the measurement objects under parentObject that belongs the GroupType
  * @param gt the GroupType.
  * @param parentObject parent Object.
  * @return an array of Measurement Objects.
  */
 public MeasurementObject[] getMeasurementObjects(GroupType gt,
                                                  MeasurementObject parentObject) throws RemoteException;

 /**
  * Get the valid measurement objects which related to the moList that belongs the GroupType
  * @param gt the GroupType.
  * @param moList related object list.
  * @return an array of Measurement Objects.
  */
 public MeasurementObject[] getValidMeasurementObjects(GroupType gt,
                                                  MeasurementObject[] moList) throws RemoteException;
 /**
  * Get all the measurement objects that belongs the GroupType
  * @param gt the GroupType.
  * @return an array of Measurement Objects.
  */
 public MeasurementObject[] getAllMeasurementObjects(GroupType gt) throws RemoteException ;

 public GroupObject[] getGroupObjectByGroupType(GroupType gt) throws RemoteException ;

}
