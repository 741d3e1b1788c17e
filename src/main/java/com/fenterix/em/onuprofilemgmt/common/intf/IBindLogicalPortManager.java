/*
 * Remote operations on logical-port bindings: paged lookup of assignment info, UNI lookup and
 * insertion per logical port, and binding update and deletion.
 */
package com.fenterix.em.onuprofilemgmt.common.intf;

import com.fenterix.em.onuprofilemgmt.common.model.OnuProfileAssignInfoModel;
import com.fenterix.em.onuprofilemgmt.common.model.OnuProfileUniInfo;
import com.fenterix.em.onuprofilemgmt.common.model.ProfileAssignSearchCondition;

import java.rmi.Remote;
import java.rmi.RemoteException;
import java.util.Vector;

public abstract interface IBindLogicalPortManager extends Remote
{
     /**
      * pageNo and pageRowCount pick the page. getCount takes the same condition type, so a caller
      * can pair a total with each page.
      */
     public abstract Vector<OnuProfileAssignInfoModel> getLogicalPortAssignInfo(ProfileAssignSearchCondition condition, int pageNo, int pageRowCount)
               throws RemoteException;

     public abstract Vector<OnuProfileUniInfo> getUniFrmLogicalPortId(int logicalPortId)
               throws RemoteException;

     public abstract int getCount(ProfileAssignSearchCondition condition)
               throws RemoteException;

     public abstract void refreshSymbolFullPath()
               throws RemoteException;

     /**
      * The UNI port is passed as text and attached to the logical port given by id.
      */
     public abstract int addUniPortToDB(int logicalPortId, String uniPort)
               throws RemoteException;

     public abstract int addOrUpdateBindLogicalPortFrmValidOnuMacTable(OnuProfileAssignInfoModel assignInfo)
               throws RemoteException;

     /**
      * Removes a binding by network element name and port name, not by logical port id.
      */
     public abstract boolean delBindLogicalPort(String neName, String portName)
               throws RemoteException;

     public abstract OnuProfileAssignInfoModel getLogicalPortInfo(int logicalPortId)
               throws RemoteException;
}
