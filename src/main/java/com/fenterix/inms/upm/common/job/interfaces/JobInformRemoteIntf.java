/*
 * Declares two void remote calls: one passes an OmcParamWrapper with an int and two Strings, the
 * other a MeasurementObject with an int; both declare only RemoteException.
 */
package com.fenterix.inms.upm.common.job.interfaces;

import com.fenterix.inms.upm.common.job.entities.MeasurementObject;
import com.fenterix.inms.upm.common.job.entities.OmcParamWrapper;
import java.rmi.Remote;
import java.rmi.RemoteException;

/**
 * Remote interface of the service whose client proxy is JobInformRemoteImpl_Stub.
 */
public interface JobInformRemoteIntf extends Remote {
    void instanceChangeInform(OmcParamWrapper p1, int p2, String p3, String p4) throws RemoteException;

    void synchronizeMeasurementObject(MeasurementObject p1, int p2) throws RemoteException;
}
