package com.fenterix.inms.upm.common.omcinterface;

import com.fenterix.inms.upm.common.tca.entities.TCAJobGroup;

import java.rmi.Remote;
import java.rmi.RemoteException;
import java.util.List;

/**
 * Only RemoteException is declared. The operation code of maintainTCAJob is a plain int whose
 * values are not defined in this interface.
 */
public interface OMCTCARemoteIntf extends Remote {
    
    /**
    * Create TCA job group and job
    * @param tcaJobGroup the TCA job group
    * @param tcaJobs the TCA job list
    * @return The TCA job status list
    * @throws RemoteException
    */    
    public List createTCAJob(TCAJobGroup tcaJobGroup, List tcaJobs) throws RemoteException;
    
    /**
     * Maintain the TCA Job with the given operation
     * @param operation the operation
     * @param tcaJobGroup this is the object
     * @param tcaJobs this is the TCAJob object list
     * @return The TCAJob Status list 
     * @throws RemoteException
     */
    public List maintainTCAJob(int operation, TCAJobGroup tcaJobGroup, List tcaJobs) throws RemoteException;
    
    /**
     * Delete TCA job group and job
     * @param tcaJobGroup the object 
     * @param tcaJobs the Job object
     * @return The TCA job status list
     * @throws RemoteException
     */
    public List deleteTCAJob(TCAJobGroup tcaJobGroup, List tcaJobs) throws RemoteException;
}
