/*
 * Declares remote calls that map a measurement object to an LDn string and back, and that read an
 * element's user label, software version, vendor name and LDn from an LDn.
 */
package com.fenterix.inms.upm.common.nbi.intf;

import com.fenterix.inms.upm.common.job.entities.MeasurementObject;
import com.fenterix.inms.upm.common.job.entities.MeasurementType;

import java.rmi.Remote;
import java.rmi.RemoteException;
import java.util.List;
import java.util.Map;

public interface DnManipulationRemoteIntf extends Remote
{
    String getLDnByMeasureObject(MeasurementObject p_measureObject)
        throws RemoteException;
    /**
     * The List and Map are raw types, so the compiler does not check element or key types; callers
     * and implementers must agree on them.
     */
    Map getMeasureObject(List p_ldns, MeasurementType measTypeVO)
        throws RemoteException;
    String getNeUserLabel(String ldn) throws RemoteException;
    String getNeSwVersion(String ldn) throws RemoteException;
    String getNeVendorName(String ldn) throws RemoteException;
    String getNeLDn(String ldn) throws RemoteException;
}
