/*
 * Remote interface for looking up measurement objects by group type: those under a parent object,
 * the valid ones among a given list, or all of them. Each method declares RemoteException, as an
 * RMI remote interface requires.
 */
package com.fenterix.inms.upm.common.customized.cmo.intf;

import com.fenterix.inms.upm.common.commoninfo.entities.GroupType;
import com.fenterix.inms.upm.common.job.entities.MeasurementObject;

import java.rmi.Remote;
import java.rmi.RemoteException;

public interface GroupObjectOMCMgrRemoteIntf extends Remote
{
   public MeasurementObject[] getMeasurementObjectsByGroupType(GroupType gt,MeasurementObject parentObject)throws RemoteException;

  public MeasurementObject[] getValidMeasurementObjects(GroupType gt,
                                                        MeasurementObject[]
                                                        moList) throws RemoteException;

  public MeasurementObject[] getAllMeasurementObjectsByGroupType(
     GroupType gt) throws RemoteException;

}
