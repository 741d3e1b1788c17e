/*
 * Server-side singleton that exports itself for RMI, registers under TrapForwardIntf.ServiceName,
 * and passes each call on to TrapForwardMgr or the TrapForwardConfReader singleton.
 */
package com.fenterix.ems.fm.trap.forward;

import com.fenterix.nms.common.ULRMIUtil;
import com.fenterix.snmp.snmp2.SnmpPDU;

import java.rmi.RemoteException;
import java.rmi.server.UnicastRemoteObject;

public class TrapForwardIntfBEImpl implements TrapForwardIntf
{
  private static TrapForwardIntfBEImpl instance;

  public static TrapForwardIntf getInstance()
  {
    if (instance == null)
    {
      instance = new TrapForwardIntfBEImpl();
    }
    return instance;
  }

  private TrapForwardIntfBEImpl()
  {
    try
    {
      // Port 0 lets the RMI runtime choose the port; a failure to export or bind is only printed,
      // so getInstance still returns an instance.
      UnicastRemoteObject.exportObject(this, 0);
      ULRMIUtil.bindObjectInRegistry(this, ServiceName, false);
    }
    catch(Exception ex)
    {
      ex.printStackTrace();
    }
  }


  public void forwardTrap(SnmpPDU pdu, AlarmModel alarm) throws RemoteException
  {
    TrapForwardMgr.forwardTrap(pdu, alarm);
  }


  public TrapForwardConf readTrapForwardConf() throws RemoteException
  {
    return TrapForwardConfReader.getInstance().getMgrConf();
  }

  public void writeTrapForwardConf(TrapForwardConf aTrapForWardConf) throws RemoteException
  {
    // The save comes first; if saveConf throws, the in-memory configuration stays as it was.
    TrapForwardConfReader.getInstance().saveConf(aTrapForWardConf);
    TrapForwardConfReader.getInstance().setMgrConf(aTrapForWardConf);
  }

  public String getFilterGUIClassName() throws RemoteException
  {
     return TrapForwardConfReader.getInstance().getFilterGUIImplClass();
  }

}
