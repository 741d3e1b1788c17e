/*
 * Receives remote notifications as an exported RMI object. Only synchronizeMeasurementObject does
 * any work: it logs the call and, for "NE" objects, the node type and version, then hands the
 * object and sync type to the PMCollectorManager singleton. The other two methods ignore their
 * arguments. Failures in logging and in the handoff are caught here, so neither reaches the remote
 * caller.
 */
package com.fenterix.inms.upm.server.job.services;

import com.fenterix.inms.upm.common.job.entities.MeasurementObject;
import com.fenterix.inms.upm.common.job.entities.OmcParamWrapper;
import com.fenterix.inms.upm.common.job.interfaces.JobInformRemoteIntf;
import com.fenterix.inms.upm.server.collectorManager.PMCollectorManager;
import com.fenterix.inms.upm.server.common.CollectorManagerLog;

import java.rmi.RemoteException;
import java.rmi.server.UnicastRemoteObject;
import java.util.Map;

public class JobInformRemoteImpl extends UnicastRemoteObject implements JobInformRemoteIntf {

    public JobInformRemoteImpl() throws RemoteException {
        // The superclass constructor exports this object on an anonymous port, so it can take
        // remote calls once constructed.
        super();
    }

    public void synchronizeJob(String omcDN, String managedObjectType, String neName, int syncType)
        throws RemoteException {
    }

    public void synchronizeMeasurementObject(MeasurementObject obj, int syncType)
        throws RemoteException {
        CollectorManagerLog.log("EMS invoke JobInformRemoteImpl.synchronizeMeasurementObject" + ": ");
        CollectorManagerLog.log(obj + ","
                                + "syncType" + "["
                                + syncType + "]");

        try{
            // A null object or a null type throws here; the catch only prints it, and the handoff
            // below still runs.
            if(obj.getMeasurementObjectType().equals("NE")){
                Map map = obj.getExtendInfo();
                if(null != map)
                CollectorManagerLog.log(map.get("NodeType") + " : " + map.get("NodeVersion"));
            }
        }catch(Exception e){e.printStackTrace();}
        
        try {
            // Errors are logged and swallowed, so the remote caller always sees a normal return.
            PMCollectorManager.getInstance().synchronizeMO(obj, syncType);
        } catch (Exception e) {
            CollectorManagerLog.log("PMCollectorManager.synchronizeMO" + ", exception:" + e);
        }
    }

    public void instanceChangeInform(OmcParamWrapper omcInst, int changeCode, String attr1,
                                     String attr2) throws RemoteException {
    }
}
