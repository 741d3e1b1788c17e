/*
 * Exposes network-element lookups over RMI, mostly by delegating to one NeObjectMgrLocalImpl
 * created in the constructor. Topology stored by setTopoInfo is therefore kept in that instance
 * and read later by getAllNames. getDisplayName calls UTopoAPI directly and ignores netype.
 * getNameByDisplayName and the two-argument getAllNames return empty results without delegating.
 */
package com.fenterix.inms.upm.server.reporttemplate;

import com.fenterix.inms.topodb.UTopoAPI;
import com.fenterix.inms.upm.common.commoninfo.entities.NamePair;
import com.fenterix.inms.upm.common.job.entities.MeasurementObject;
import com.fenterix.inms.upm.common.reporttemplate.interfaces.NeObjectMgrRemoteIntf;

import java.rmi.RemoteException;
import java.rmi.server.UnicastRemoteObject;
import java.util.ArrayList;
import java.util.Map;

public class NeObjectMgrRemoteImpl extends UnicastRemoteObject implements NeObjectMgrRemoteIntf
{
  /**
   * Shared by all remote calls, so a setTopoInfo from one caller changes the topology list that
   * getAllNames uses for everyone.
   */
  NeObjectMgrLocalImpl neObjectMgrLocalImpl = null;
  public NeObjectMgrRemoteImpl() throws RemoteException
  {
    neObjectMgrLocalImpl =   new NeObjectMgrLocalImpl();
  }
  
  public String getDisplayName(String name, String netype) throws
      RemoteException
  {
   return UTopoAPI.getDisplayName(name);
  }

  public String getNameByDisplayName(String displayname, String netype) throws
      RemoteException
  {
    return "";
  }

  public ArrayList getAllNames(String jobGroupId, String netype) throws RemoteException
  {
    return new ArrayList();
  }

  public ArrayList getAllNames(String clientid, String jobGroupId,
	      String parentName, String toposys, String NeType, MeasurementObject parentMO) throws
	      RemoteException
  {
    // Fixes filterByJob to false, matching the local six-argument overload.
    return neObjectMgrLocalImpl.getAllNames(clientid, jobGroupId, parentName, toposys, NeType, parentMO, false);
  }
  
  public ArrayList getAllNames(String clientid, String jobGroupId,
	      String parentName, String toposys, String NeType, MeasurementObject parentMO, boolean filterByJob) throws
	      RemoteException
  {
    return neObjectMgrLocalImpl.getAllNames(clientid, jobGroupId, parentName, toposys, NeType, parentMO, filterByJob);
  }

  public NamePair getParent(String jobGroupId, String curNeName, String curNeType,                      String parentNeType) throws RemoteException
  {
            return neObjectMgrLocalImpl.getParent(jobGroupId,  curNeName,  curNeType,  parentNeType);
  }

  public Map getTopoInfoSet(String jobGroupId) throws RemoteException
  {
    // The local side parses jobGroupId as a data source id; a non-numeric value throws
    // NumberFormatException.
    return neObjectMgrLocalImpl.getTopoInfoSet(jobGroupId);
  }

  public boolean setTopoInfo(ArrayList value) throws RemoteException
  {
    // Stores the list as given; the local setter always returns true.
    return neObjectMgrLocalImpl.setTopoInfo(value);
  }
}
