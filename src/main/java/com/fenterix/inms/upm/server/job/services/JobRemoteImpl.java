/*
 * Serves the job management calls of RMI clients by handing each call to a helper. Job changes
 * that must reach both the store and the collectors go through the job core, taken from
 * JobProcessingFactory or the BBJobCoreProcessing singleton. Reads, renames and directory edits go
 * to MeasurementJobUtil. updateJob, updateJobGroup, RedoAddMI, the NE lists, the room count and
 * the NE syncs talk to PMCollectorManager directly. Per-job replies are JobResultWrapper lists,
 * carrying either 0 or 1 for a store that succeeded or failed, or the collector's own result code
 * and message.
 */
package com.fenterix.inms.upm.server.job.services;

import com.fenterix.inms.upm.common.job.entities.JobException;
import com.fenterix.inms.upm.common.job.entities.JobGroup;
import com.fenterix.inms.upm.common.job.entities.JobGroupDirectory;
import com.fenterix.inms.upm.common.job.entities.JobResultWrapper;
import com.fenterix.inms.upm.common.job.entities.MeasurementJob;
import com.fenterix.inms.upm.common.job.entities.MeasurementObject;
import com.fenterix.inms.upm.common.job.entities.SQLParameter;
import com.fenterix.inms.upm.common.job.interfaces.JobRemoteIntf;
import com.fenterix.inms.upm.common.reference.entities.ReferInstance;
import com.fenterix.inms.upm.server.collectorManager.PMCollectorManager;
import com.fenterix.inms.upm.server.job.entities.MeasurementJobUtil;
import com.fenterix.inms.upm.server.reference.ReferUtil;
import com.fenterix.util.misc.OperationResult;

import java.rmi.RemoteException;
import java.rmi.server.UnicastRemoteObject;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import javax.swing.tree.DefaultMutableTreeNode;

/**
 * The job management service of the PM main process (the client's JobManagerCmdExecutor talks to
 * it): job groups, their directories and jobs. Changes of jobs go through the job core
 * (BBJobCoreProcessing), which keeps the database and the collectors in step; the rest is read
 * from or written to the database by MeasurementJobUtil.
 */
public class JobRemoteImpl extends UnicastRemoteObject implements JobRemoteIntf {
    /** Operations of the job core. */
    private static final int DELETE = 0;
    /**
     * Together with DELETE, these are the operation codes passed to maintainJob;
     * PMCollectorManager documents them as 0 delete, 1 suspend, 2 resume and 3 change begin time.
     */
    private static final int SUSPEND = 1;
    private static final int RESUME = 2;
    private static final int CHANGE_BEGIN_TIME = 3;

    /**
     * Constructing the object exports it for remote calls; a failed export surfaces as the
     * RemoteException.
     */
    public JobRemoteImpl() throws RemoteException {
        super();
    }

    /**
     * The core is fetched from the factory on every call, so each call uses whatever object the
     * factory returns at that moment.
     */
    private static JobCoreProcessing core() {
        return JobProcessingFactory.getCoreProcessingObject();
    }

    public List addJobGroup(long clientID, JobGroup jobGroup, List jobs) throws JobException {
        return core().addJobGroup(clientID, jobGroup, jobs);
    }

    /**
     * This call goes to the BBJobCoreProcessing singleton directly rather than through core(),
     * passes false as the last argument and declares no JobException.
     */
    public List appendJobToJobGroup(long clientID, JobGroup jobGroup, List jobs) {
        return BBJobCoreProcessing.getInstance().addJob(clientID, jobGroup, jobs, false);
    }

    public List deleteJobGroup(long clientID, List jobGroups) throws JobException {
        return core().deleteJobGroup(clientID, jobGroups);
    }

    public List deleteJob(long clientID, JobGroup jobGroup, List jobs) throws JobException {
        // Deleting selected jobs is the core's maintainJob with the DELETE code; suspend, resume
        // and begin-time changes take the same path with their own codes.
        return core().maintainJob(clientID, jobGroup, jobs, DELETE);
    }

    /** Deletes all jobs of the group; the group itself too when deleteGroup is true. */
    /**
     * Deletes every job of the group (one JobResultWrapper each); the client then deletes the
     * group itself (deleteJobGroup), whose data tables go with it. deleteData is the delete
     * dialog's "delete the data" choice.
     */
    public List deleteJobsOfJobGroup(long clientID, JobGroup jobGroup, Boolean deleteData)
        throws JobException {
        // The job list is read from MeasurementJobUtil for the group, so every job it returns is
        // deleted, whatever list the client holds.
        return core().maintainJob(clientID, jobGroup, MeasurementJobUtil.getMeasurementJobs(jobGroup), DELETE);
    }

    public List suspendJob(long clientID, JobGroup jobGroup, List jobs) throws JobException {
        return core().maintainJob(clientID, jobGroup, jobs, SUSPEND);
    }

    public List resumeJob(long clientID, JobGroup jobGroup, List jobs) throws JobException {
        return core().maintainJob(clientID, jobGroup, jobs, RESUME);
    }

    public List suspendJobGroup(long clientID, JobGroup jobGroup) throws JobException {
        // Group-wide suspend and resume read all jobs of the group and reuse the per-job methods.
        return suspendJob(clientID, jobGroup, MeasurementJobUtil.getMeasurementJobs(jobGroup));
    }

    public List resumeJobGroup(long clientID, JobGroup jobGroup) throws JobException {
        return resumeJob(clientID, jobGroup, MeasurementJobUtil.getMeasurementJobs(jobGroup));
    }

    /** Stores the group's new begin time and tells the collectors. */
    public List changeJobBeginTime(long clientID, JobGroup jobGroup, List jobs) throws JobException {
        return core().maintainJob(clientID, jobGroup, jobs, CHANGE_BEGIN_TIME);
    }

    /** Stores the changed jobs (their measurement objects) and tells the collectors. */
    public List updateJob(long clientID, JobGroup jobGroup, List jobs) throws JobException {
        List results = new ArrayList();
        for (int i = 0; i < jobs.size(); i++) {
            MeasurementJob job = (MeasurementJob) jobs.get(i);
            // The group is set on each job before storing it, so the store and the collectors see
            // the group passed in.
            job.setJobGroup(jobGroup);
            // Only a job whose store succeeded is taken off its collector and sent again; a job
            // that fails to store is left as the collector has it.
            boolean stored = MeasurementJobUtil.updateJobMO(job);
            if (stored) {
                // Delete comes before add, so the collector drops the job before taking it back
                // with its new objects. The wrapper reports only the store outcome. Example: three
                // jobs where the second fails to store give codes 0, 1, 0, and only the first and
                // third are resent.
                PMCollectorManager.getInstance().maintainJob(jobGroup, Collections.singletonList(job), DELETE);
                PMCollectorManager.getInstance().addJob(jobGroup, Collections.singletonList(job));
            }
            results.add(new JobResultWrapper(job, stored ? 0 : 1, ""));
        }
        return results;
    }

    /** Stores the changed settings of the group and gives its jobs to the collectors again. */
    public List updateJobGroup(long clientID, JobGroup jobGroup) throws JobException {
        List jobs = MeasurementJobUtil.getMeasurementJobs(jobGroup);
        // All jobs are taken off the collectors before the cached group is dropped, and the same
        // list read at the start is added back afterwards.
        PMCollectorManager.getInstance().maintainJob(jobGroup, jobs, DELETE);
        // Removes this group's entry from MeasurementJobUtil's cache, which is keyed by the group
        // id as a Long.
        MeasurementJobUtil.jobGroupCache.remove(new Long(jobGroup.getJobGroupId()));
        // The reply reflects only the add step, with one wrapper per job built from the
        // collector's result.
        return toResults(jobs, PMCollectorManager.getInstance().addJob(jobGroup, jobs));
    }

    public List modifyJob(long clientID, List jobs) throws JobException {
        List results = new ArrayList();
        for (int i = 0; i < jobs.size(); i++) {
            MeasurementJob job = (MeasurementJob) jobs.get(i);
            // Only the store is changed here; the collectors are not told. Code 0 means modifyJob
            // returned true, 1 that it returned false.
            results.add(new JobResultWrapper(job, MeasurementJobUtil.modifyJob(job) ? 0 : 1, ""));
        }
        return results;
    }

    private static List toResults(List jobs, List collectorResults) {
        List results = new ArrayList();
        // Pairs jobs and collector results by position, so collectorResults must hold at least as
        // many entries as jobs, in the same order; PMCollectorManager's per-job calls return one
        // result per job in order. Each entry is cast to JobOperateResult, and its code and
        // message are carried over.
        for (int i = 0; i < jobs.size(); i++) {
            com.fenterix.inms.upm.common.job.entities.JobOperateResult r =
                (com.fenterix.inms.upm.common.job.entities.JobOperateResult) collectorResults.get(i);
            results.add(new JobResultWrapper((MeasurementJob) jobs.get(i), r.getOperateResult(),
                r.getMessage()));
        }
        return results;
    }

    /** Adds measurement items to the group and its data tables. */
    public List AddMeasurementItems(long clientID, JobGroup jobGroup, List items) {
        List result = new ArrayList();
        // The outcome comes back as a one-element list holding the Boolean.
        result.add(Boolean.valueOf(MeasurementJobUtil.addMIToJobGroup(jobGroup, items)));
        return result;
    }

    /**
     * Gives the collectors of the jobs the items their group has now; a collector hands each job
     * back with its objects (the ones chosen for it).
     */
    public List RedoAddMI(long clientID, JobGroup jobGroup, List jobs) {
        for (int i = 0; i < jobs.size(); i++) {
            MeasurementJob job = (MeasurementJob) jobs.get(i);
            // Each job's object list is set to the component objects of its first selected group,
            // so every job needs at least one selected group. The collectors then get the group's
            // items together with these objects.
            job.setMoList(Arrays.asList(job.getSelectGroup()[0].getComponentObjects()));
        }
        return toResults(jobs, PMCollectorManager.getInstance().modifyJobGroup(jobGroup, jobs));
    }

    public Boolean changeJobGroupName(long clientID, JobGroup jobGroup, String name) {
        return Boolean.valueOf(MeasurementJobUtil.changeJobGroupName(clientID, jobGroup, name));
    }

    /** True when the name is still free. */
    public Boolean checkJobGroupName(String name) {
        return Boolean.valueOf(MeasurementJobUtil.checkJobGroupName(name));
    }

    public OperationResult IsJobGroupReferenced(JobGroup jobGroup) {
        // ReferUtil checks the group through its ReferInstance, and its OperationResult is
        // returned as it is.
        return ReferUtil.getInstance().isReferenced(jobGroup.getReferInstance());
    }

    public JobGroup getJobGroupByID(long jobGroupId) {
        return MeasurementJobUtil.getJobGroup(jobGroupId);
    }

    public List getDefaultJobGroups(long clientID) {
        // Default and user-defined groups differ only in the argument, 0 or 1, given to
        // getJobGroups.
        return MeasurementJobUtil.getJobGroups(0);
    }

    public List getUserDefinedJobGroups(long clientID) {
        return MeasurementJobUtil.getJobGroups(1);
    }

    public List getMeasurementJobs(long clientID, JobGroup jobGroup, SQLParameter sqlParam) {
        return MeasurementJobUtil.getSimpleMeasurementJobs(jobGroup, sqlParam);
    }

    public List getMeasurementJobsWithoutMO(long clientID, JobGroup jobGroup, SQLParameter sqlParam) {
        return MeasurementJobUtil.getSimpleMeasurementJobsWithoutMO(jobGroup, sqlParam);
    }

    public Integer getMeasurementJobsCount(long clientID, JobGroup jobGroup) throws JobException {
        return MeasurementJobUtil.getMeasurementJobsCount(jobGroup);
    }

    public List getMeasurementJobsofNE(long clientID, String neName) {
        return MeasurementJobUtil.getMeasurementJobsOfNE(neName);
    }

    public List getNEMeasurementObjectsOfJobGroup(long clientID, JobGroup jobGroup) {
        return MeasurementJobUtil.getNEMeasurementObjectsOfJobGroup(jobGroup);
    }

    /** The measurement objects of the group under the object named parentName. */
    public List getObjectInstanceList(long clientID, JobGroup jobGroup, String parentName) {
        // The parent is looked up by a new MeasurementObject with no parent, the given name and
        // the type NE.
        return MeasurementJobUtil.getMeasurementObjects(jobGroup,
            new MeasurementObject(null, parentName, "NE"));
    }

    /** The values the index item can take under the given objects. */
    public List getMeasurementItemValue(long clientID, JobGroup jobGroup, String item, List parents) {
        List result = new ArrayList();
        // Objects are appended parent by parent, in the order of parents; an object returned under
        // two parents appears twice.
        for (int i = 0; i < parents.size(); i++) {
            result.addAll(MeasurementJobUtil.getMeasurementObjects(jobGroup, (MeasurementObject) parents.get(i)));
        }
        return result;
    }

    /** How the objects of the job were chosen: the first input mode of its index group. */
    public String getMeasurementJobInputMode(MeasurementJob job) {
        List modes = job.getJobGroup().getMeasurementType().getIndexGroup().getInputMode();
        // Returns null when the index group lists no input modes, whether that list is null or
        // empty.
        return modes == null || modes.isEmpty() ? null : (String) modes.get(0);
    }

    public List getMeasurementJobSelectedGroupObject(MeasurementJob job) {
        List result = new ArrayList();
        // A job without selected groups yields an empty list, not null.
        if (job.getSelectGroup() != null) {
            Collections.addAll(result, job.getSelectGroup());
        }
        return result;
    }

    public DefaultMutableTreeNode getMoTree(MeasurementJob job) {
        return MeasurementJobUtil.getMOTreeOfJob(job);
    }

    public List getReferrecedTemplates(long jobGroupId) {
        return MeasurementJobUtil.getReferrecedTemplates(jobGroupId);
    }

    public Boolean verifyJob(long jobId) {
        return MeasurementJobUtil.verifyJob(jobId);
    }

    public Boolean verifyJobGroup(JobGroup jobGroup) {
        return MeasurementJobUtil.verifyJobGroup(jobGroup);
    }

    public JobGroupDirectory addJobGroupDirectory(String name, int status, long parentId) {
        return MeasurementJobUtil.addJobGroupDirectory(name, status, parentId);
    }

    public Boolean checkJobGroupDirectoryExist(JobGroupDirectory dir) {
        return Boolean.valueOf(MeasurementJobUtil.checkJobGroupDirectoryExist(dir));
    }

    public JobGroupDirectory checkJobGroupDirectoryExistByName(String name, JobGroupDirectory parent) {
        return MeasurementJobUtil.checkJobGroupDirectoryExistByName(name, parent);
    }

    public Boolean checkJobGroupDirectoryHasChild(JobGroupDirectory dir) {
        return Boolean.valueOf(MeasurementJobUtil.checkJobGroupDirectoryHasChild(dir));
    }

    public String deleteJobGroupDirectory(JobGroupDirectory dir) {
        return MeasurementJobUtil.deleteJobGroupDirectory(dir);
    }

    public JobGroupDirectory renameJobGroupDirectory(JobGroupDirectory dir, String name) {
        return MeasurementJobUtil.renameJobGroupDirectory(dir, name);
    }

    public String moveJobGroupDirectory(JobGroupDirectory child, JobGroupDirectory parent) {
        return MeasurementJobUtil.moveJobGroupDirectory(child, parent);
    }

    public List getAllJobGroupDirectory(long parentId) {
        return MeasurementJobUtil.getAllJobGroupDirectory(parentId);
    }

    public List getDirectoryPath(JobGroupDirectory dir) {
        return MeasurementJobUtil.getDirectoryPath(dir);
    }

    public List GetSyncRecords() {
        return MeasurementJobUtil.getSyncRecords();
    }

    public Boolean deleteSyncRecords(String rowId) {
        return Boolean.valueOf(MeasurementJobUtil.deleteSyncRecords(rowId));
    }

    /** The NEs the collectors serve for the user. */
    public List GetAllNEList(String userName) {
        List result = new ArrayList();
        // getCollectorList returns a new list of the registered collectors, and each collector's
        // assigned NEs are appended in collector order.
        List collectors = PMCollectorManager.getInstance().getCollectorList();
        for (int i = 0; i < collectors.size(); i++) {
            result.addAll(((com.fenterix.inms.upm.common.collector.entities.CollectorInfo) collectors.get(i))
                .getAssignedNodeList());
        }
        return result;
    }

    public List GetAssignedNEList(String userName) {
        // Returns the same list as GetAllNEList for the same user name.
        return GetAllNEList(userName);
    }

    /**
     * Room for more NEs on the running collectors: 0 when none runs (or all are full), which the
     * client's add job group action takes for no collector launched.
     */
    public int getUnAssignedNodeCount() {
        int room = 0;
        List collectors = PMCollectorManager.getInstance().getCollectorList();
        for (int i = 0; i < collectors.size(); i++) {
            com.fenterix.inms.upm.common.collector.entities.CollectorInfo info =
                (com.fenterix.inms.upm.common.collector.entities.CollectorInfo) collectors.get(i);
            // Each collector adds its free slots, max minus assigned, floored at 0 so an overfull
            // collector does not cancel out the room of others. Example: max 100 with 40 assigned
            // and max 50 with 60 assigned give 60 + 0 = 60.
            room += Math.max(0, info.getMaxNodes() - info.getAssignedNodeCount());
        }
        return room;
    }

    public void syncNE(MeasurementObject ne, int syncType) {
        try {
            PMCollectorManager.getInstance().synchronizeMO(ne, syncType);
        } catch (Exception e) {
            // Any exception from the sync is rethrown unchecked, with the NE and the exception
            // text in the message.
            throw new IllegalStateException("syncNE " + ne + ": " + e);
        }
    }

    public void syncNEList(List nes, int syncType) {
        for (int i = 0; i < nes.size(); i++) {
            // NEs are synced in list order. The first failure ends the loop, leaving the earlier
            // NEs synced and the later ones untouched.
            syncNE((MeasurementObject) nes.get(i), syncType);
        }
    }
}
