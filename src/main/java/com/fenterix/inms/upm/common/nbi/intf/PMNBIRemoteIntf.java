package com.fenterix.inms.upm.common.nbi.intf;

import com.fenterix.inms.upm.common.job.entities.JobException;
import com.fenterix.inms.upm.common.job.entities.JobGroup;
import com.fenterix.inms.upm.common.job.entities.MeasurementObject;
import com.fenterix.inms.upm.common.job.entities.MeasurementType;

import java.io.Serializable;
import java.rmi.Remote;
import java.rmi.RemoteException;
import java.util.List;

/**
 * This extends Serializable as well as Remote. An exported implementation is passed as a stub,
 * while an unexported one would be copied by value.
 */
public interface PMNBIRemoteIntf extends Remote, Serializable
{
    /**
     * Shared constant, so callers and implementations agree on the same service name string.
     */
    public static final String SERVICE_NAME = "PMNBIService";
    
    /**
     * Create a job group <br>
     * @param p_identificationToken Token 
     * @param p_jobGroupDTO         JobGroup data transfer object
     * @param collectionProperty    collection property list
     * @return                      java.util.List, element is JobStatus object
     * @exception RemoteException
     * @exception JobException
     */
    List addJobGroup(long p_identificationToken,
                     JobGroup p_jobGroupDTO,
                     List collectionProperty) throws RemoteException, JobException;

    /**
     * Suspend,resume,delete jobs which are belong to a jobgroup according to the userinput.
     * @param p_identificationToken     token
     * @param p_jobGroupDTO     jobgroup DTO
     * @param collectionList    collection list
     * @param p_operate         operate for the jobs, include delete,resume and suspend.
     * @return                  JobStatus List.
     * @exception RemoteException
     * @exception JobException
     *
     */

    List mainMeasurementJobs(long p_identificationToken,
                     JobGroup p_jobGroupDTO,
                             List collectionList,
                             int p_operate) throws RemoteException,
                                                                  JobException;

    /**
     *  Delete jobgroup according to the userinput. <br>
     *
     * @param p_identificationToken     token
     * @param p_jobGroupList            a list of jobgroup which will be maintain.
     * @return                          JobStatus List.
     * @exception RemoteException
     * @exception JobException
     */
    List deleteJobGroup(long p_identificationToken,
                        List p_jobGroupList)
                 throws RemoteException, JobException;

    /**
     * The collections are raw. The compiler cannot enforce what p_ldn holds or what the returned
     * list holds, so a wrong element type fails only when cast. RemoteException covers transport
     * failures, and JobException is the declared job-level failure.
     */
    List getAllChildMO(long p_identificationToken,
            MeasurementObject p_parent,
            MeasurementType p_measurementType,
            List p_ldn)
            throws RemoteException, JobException;

}
