/*
 * Declares remote configuration queries: hasModule for a byte module code, customize info for an
 * OMC type and module, menu info, a debug setting and EMS ids.
 */
package com.fenterix.inms.upm.common.modulemgr;

import com.fenterix.inms.upm.common.customized.cmo.EMSCustomizeInfo;
import java.rmi.RemoteException;
import java.util.List;
import java.rmi.Remote;

/**
 * Interface of the service that PMConfRemoteImpl implements.
 */
public interface PMConfRemoteIntf extends Remote {
    boolean hasModule(byte module) throws RemoteException;

    EMSCustomizeInfo[] getCustomizeInfo(String omcType, String module) throws RemoteException;

    List getDSCustomizedMenuInfo() throws RemoteException;

    /**
     * obj is marshalled, so it must be serializable or remote.
     */
    boolean setDebugPara(String para, Object obj) throws RemoteException;

    List<String> getEMSIDs() throws RemoteException;
}
