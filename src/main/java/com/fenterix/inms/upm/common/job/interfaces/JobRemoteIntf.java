/*
 * Declares the remote job service: calls that add, change, suspend, resume, verify and delete jobs
 * and job groups, manage job group directories, and read measurement jobs, items, objects and NE
 * lists. Most calls take a long first argument, and many also take a JobGroup. Many return a raw
 * List, so the caller must know the element type and cast it. Every call declares RemoteException,
 * and all but four, the NE list and sync record calls, also declare JobException. Arguments and
 * results travel by serialization, so changes the server makes to a passed JobGroup or List never
 * reach the caller's own object.
 */
package com.fenterix.inms.upm.common.job.interfaces;

import java.rmi.Remote;
import java.rmi.RemoteException;

/**
 * Remote interface of the service whose client proxy is JobRemoteImpl_Stub.
 */
public interface JobRemoteIntf extends Remote {
    /**
     * Takes the same three arguments as RedoAddMI, a long, the JobGroup and a raw List, and
     * likewise returns a raw List.
     */
    java.util.List AddMeasurementItems(long p1, com.fenterix.inms.upm.common.job.entities.JobGroup p2, java.util.List p3) throws com.fenterix.inms.upm.common.job.entities.JobException, RemoteException;

    /**
     * Unlike most calls here it declares no JobException, and the raw List it returns has no
     * declared element type.
     */
    java.util.List GetAllNEList(String p1) throws RemoteException;

    java.util.List GetAssignedNEList(String p1) throws RemoteException;

    /**
     * Takes no argument; with deleteSyncRecords it is one of the four calls that declare only
     * RemoteException.
     */
    java.util.List GetSyncRecords() throws RemoteException;

    /**
     * Answers with an OperationResult rather than the Boolean that the check calls below return.
     */
    com.fenterix.util.misc.OperationResult IsJobGroupReferenced(com.fenterix.inms.upm.common.job.entities.JobGroup p1) throws com.fenterix.inms.upm.common.job.entities.JobException, RemoteException;

    java.util.List RedoAddMI(long p1, com.fenterix.inms.upm.common.job.entities.JobGroup p2, java.util.List p3) throws com.fenterix.inms.upm.common.job.entities.JobException, RemoteException;

    java.util.List addJobGroup(long p1, com.fenterix.inms.upm.common.job.entities.JobGroup p2, java.util.List p3) throws com.fenterix.inms.upm.common.job.entities.JobException, RemoteException;

    /**
     * Returns a JobGroupDirectory built from a String, an int and a long; it is a serialized copy,
     * so later changes on either side stay apart.
     */
    com.fenterix.inms.upm.common.job.entities.JobGroupDirectory addJobGroupDirectory(String p1, int p2, long p3) throws com.fenterix.inms.upm.common.job.entities.JobException, RemoteException;

    java.util.List appendJobToJobGroup(long p1, com.fenterix.inms.upm.common.job.entities.JobGroup p2, java.util.List p3) throws com.fenterix.inms.upm.common.job.entities.JobException, RemoteException;

    java.util.List changeJobBeginTime(long p1, com.fenterix.inms.upm.common.job.entities.JobGroup p2, java.util.List p3) throws com.fenterix.inms.upm.common.job.entities.JobException, RemoteException;

    Boolean changeJobGroupName(long p1, com.fenterix.inms.upm.common.job.entities.JobGroup p2, String p3) throws com.fenterix.inms.upm.common.job.entities.JobException, RemoteException;

    Boolean checkJobGroupDirectoryExist(com.fenterix.inms.upm.common.job.entities.JobGroupDirectory p1) throws com.fenterix.inms.upm.common.job.entities.JobException, RemoteException;

    /**
     * Unlike checkJobGroupDirectoryExist, which returns a Boolean, this returns a
     * JobGroupDirectory for the name p1 and the directory p2.
     */
    com.fenterix.inms.upm.common.job.entities.JobGroupDirectory checkJobGroupDirectoryExistByName(String p1, com.fenterix.inms.upm.common.job.entities.JobGroupDirectory p2) throws com.fenterix.inms.upm.common.job.entities.JobException, RemoteException;

    Boolean checkJobGroupDirectoryHasChild(com.fenterix.inms.upm.common.job.entities.JobGroupDirectory p1) throws com.fenterix.inms.upm.common.job.entities.JobException, RemoteException;

    Boolean checkJobGroupName(String p1) throws com.fenterix.inms.upm.common.job.entities.JobException, RemoteException;

    java.util.List deleteJob(long p1, com.fenterix.inms.upm.common.job.entities.JobGroup p2, java.util.List p3) throws com.fenterix.inms.upm.common.job.entities.JobException, RemoteException;

    /**
     * Takes a raw List p2 after the long, with no JobGroup argument.
     */
    java.util.List deleteJobGroup(long p1, java.util.List p2) throws com.fenterix.inms.upm.common.job.entities.JobException, RemoteException;

    /**
     * Returns a String, as moveJobGroupDirectory does, whereas add and rename return a
     * JobGroupDirectory.
     */
    String deleteJobGroupDirectory(com.fenterix.inms.upm.common.job.entities.JobGroupDirectory p1) throws com.fenterix.inms.upm.common.job.entities.JobException, RemoteException;

    /**
     * p3 is a boxed Boolean, so a caller can pass null as well as true or false.
     */
    java.util.List deleteJobsOfJobGroup(long p1, com.fenterix.inms.upm.common.job.entities.JobGroup p2, Boolean p3) throws com.fenterix.inms.upm.common.job.entities.JobException, RemoteException;

    Boolean deleteSyncRecords(String p1) throws RemoteException;

    java.util.List getAllJobGroupDirectory(long p1) throws com.fenterix.inms.upm.common.job.entities.JobException, RemoteException;

    java.util.List getDefaultJobGroups(long p1) throws com.fenterix.inms.upm.common.job.entities.JobException, RemoteException;

    java.util.List getDirectoryPath(com.fenterix.inms.upm.common.job.entities.JobGroupDirectory p1) throws com.fenterix.inms.upm.common.job.entities.JobException, RemoteException;

    com.fenterix.inms.upm.common.job.entities.JobGroup getJobGroupByID(long p1) throws com.fenterix.inms.upm.common.job.entities.JobException, RemoteException;

    java.util.List getMeasurementItemValue(long p1, com.fenterix.inms.upm.common.job.entities.JobGroup p2, String p3, java.util.List p4) throws com.fenterix.inms.upm.common.job.entities.JobException, RemoteException;

    String getMeasurementJobInputMode(com.fenterix.inms.upm.common.job.entities.MeasurementJob p1) throws com.fenterix.inms.upm.common.job.entities.JobException, RemoteException;

    java.util.List getMeasurementJobSelectedGroupObject(com.fenterix.inms.upm.common.job.entities.MeasurementJob p1) throws com.fenterix.inms.upm.common.job.entities.JobException, RemoteException;

    /**
     * p3 bounds the rows as SQLParameter describes: firstIndex 40 with lastIndex 59 asks for 20
     * rows, the third page of 20, and the default -1 asks for all rows.
     */
    java.util.List getMeasurementJobs(long p1, com.fenterix.inms.upm.common.job.entities.JobGroup p2, com.fenterix.inms.upm.common.job.entities.SQLParameter p3) throws com.fenterix.inms.upm.common.job.entities.JobException, RemoteException;

    /**
     * Returns a boxed Integer and takes the same long and JobGroup as getMeasurementJobs, so it
     * can size the pages that call reads; 45 jobs in pages of 20 make 3 pages.
     */
    Integer getMeasurementJobsCount(long p1, com.fenterix.inms.upm.common.job.entities.JobGroup p2) throws com.fenterix.inms.upm.common.job.entities.JobException, RemoteException;

    /**
     * Takes the same arguments as getMeasurementJobs, including the SQLParameter row bounds.
     */
    java.util.List getMeasurementJobsWithoutMO(long p1, com.fenterix.inms.upm.common.job.entities.JobGroup p2, com.fenterix.inms.upm.common.job.entities.SQLParameter p3) throws com.fenterix.inms.upm.common.job.entities.JobException, RemoteException;

    java.util.List getMeasurementJobsofNE(long p1, String p2) throws com.fenterix.inms.upm.common.job.entities.JobException, RemoteException;

    /**
     * The returned DefaultMutableTreeNode is serialized together with all its children, so every
     * user object in the tree must be serializable, or the result cannot be marshalled.
     */
    javax.swing.tree.DefaultMutableTreeNode getMoTree(com.fenterix.inms.upm.common.job.entities.MeasurementJob p1) throws com.fenterix.inms.upm.common.job.entities.JobException, RemoteException;

    java.util.List getNEMeasurementObjectsOfJobGroup(long p1, com.fenterix.inms.upm.common.job.entities.JobGroup p2) throws com.fenterix.inms.upm.common.job.entities.JobException, RemoteException;

    java.util.List getObjectInstanceList(long p1, com.fenterix.inms.upm.common.job.entities.JobGroup p2, String p3) throws com.fenterix.inms.upm.common.job.entities.JobException, RemoteException;

    java.util.List getReferrecedTemplates(long p1) throws com.fenterix.inms.upm.common.job.entities.JobException, RemoteException;

    /**
     * Returns a primitive int, unlike the boxed Integer of getMeasurementJobsCount, and takes no
     * argument.
     */
    int getUnAssignedNodeCount() throws com.fenterix.inms.upm.common.job.entities.JobException, RemoteException;

    java.util.List getUserDefinedJobGroups(long p1) throws com.fenterix.inms.upm.common.job.entities.JobException, RemoteException;

    /**
     * Takes only the long and a raw List, with no JobGroup, unlike updateJob.
     */
    java.util.List modifyJob(long p1, java.util.List p2) throws com.fenterix.inms.upm.common.job.entities.JobException, RemoteException;

    String moveJobGroupDirectory(com.fenterix.inms.upm.common.job.entities.JobGroupDirectory p1, com.fenterix.inms.upm.common.job.entities.JobGroupDirectory p2) throws com.fenterix.inms.upm.common.job.entities.JobException, RemoteException;

    com.fenterix.inms.upm.common.job.entities.JobGroupDirectory renameJobGroupDirectory(com.fenterix.inms.upm.common.job.entities.JobGroupDirectory p1, String p2) throws com.fenterix.inms.upm.common.job.entities.JobException, RemoteException;

    java.util.List resumeJob(long p1, com.fenterix.inms.upm.common.job.entities.JobGroup p2, java.util.List p3) throws com.fenterix.inms.upm.common.job.entities.JobException, RemoteException;

    /**
     * Takes only the long and the JobGroup, while resumeJob also takes a raw List p3.
     */
    java.util.List resumeJobGroup(long p1, com.fenterix.inms.upm.common.job.entities.JobGroup p2) throws com.fenterix.inms.upm.common.job.entities.JobException, RemoteException;

    java.util.List suspendJob(long p1, com.fenterix.inms.upm.common.job.entities.JobGroup p2, java.util.List p3) throws com.fenterix.inms.upm.common.job.entities.JobException, RemoteException;

    java.util.List suspendJobGroup(long p1, com.fenterix.inms.upm.common.job.entities.JobGroup p2) throws com.fenterix.inms.upm.common.job.entities.JobException, RemoteException;

    void syncNE(com.fenterix.inms.upm.common.job.entities.MeasurementObject p1, int p2) throws com.fenterix.inms.upm.common.job.entities.JobException, RemoteException;

    /**
     * Returns nothing, as syncNE does; the raw List p1 and the int p2 go to the server in one
     * call.
     */
    void syncNEList(java.util.List p1, int p2) throws com.fenterix.inms.upm.common.job.entities.JobException, RemoteException;

    java.util.List updateJob(long p1, com.fenterix.inms.upm.common.job.entities.JobGroup p2, java.util.List p3) throws com.fenterix.inms.upm.common.job.entities.JobException, RemoteException;

    java.util.List updateJobGroup(long p1, com.fenterix.inms.upm.common.job.entities.JobGroup p2) throws com.fenterix.inms.upm.common.job.entities.JobException, RemoteException;

    /**
     * Takes only a long, whereas verifyJobGroup takes a JobGroup; both answer with a boxed
     * Boolean.
     */
    Boolean verifyJob(long p1) throws com.fenterix.inms.upm.common.job.entities.JobException, RemoteException;

    Boolean verifyJobGroup(com.fenterix.inms.upm.common.job.entities.JobGroup p1) throws com.fenterix.inms.upm.common.job.entities.JobException, RemoteException;
}
