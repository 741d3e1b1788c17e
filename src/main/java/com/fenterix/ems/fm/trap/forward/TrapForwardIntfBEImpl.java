package com.fenterix.ems.fm.trap.forward;

import com.fenterix.snmp.snmp2.SnmpPDU;

import java.rmi.Naming;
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
      UnicastRemoteObject.exportObject(this, 0);
      Naming.rebind(ServiceName, this);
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
    TrapForwardConfReader.getInstance().saveConf(aTrapForWardConf);
    TrapForwardConfReader.getInstance().setMgrConf(aTrapForWardConf);
  }

  public String getFilterGUIClassName() throws RemoteException
  {
     return TrapForwardConfReader.getInstance().getFilterGUIImplClass();
  }

}
