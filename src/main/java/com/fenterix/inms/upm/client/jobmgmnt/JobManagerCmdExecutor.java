/*
 * Routes client-side job-management commands, each named by an integer command ID, to a remote
 * JobRemoteIntf service and hands the reply back to the caller. getInstance lazily creates one
 * instance, and its constructor registers it under CMD_JOBMGMNG. init must then receive the remote
 * stub before actionSelected can reach the server, and clear unregisters the instance and drops
 * both the stub and the instance. actionSelected unpacks paras, usually an Object[] of positional
 * arguments, and adds the current user ID where the remote method takes one. It returns the remote
 * result, or a NONE that carries an error, and job group lists fetched for display first pass
 * through authorizeJobGroups.
 */
package com.fenterix.inms.upm.client.jobmgmnt;

import com.fenterix.inms.topoui.Main;
import com.fenterix.inms.upm.client.common.ClientResource;
import com.fenterix.inms.upm.client.security.PMSecurityMgr;
import com.fenterix.inms.upm.client.util.CmdExecutor;
import com.fenterix.inms.upm.client.util.NONE;
import com.fenterix.inms.upm.client.util.TextResource;
import com.fenterix.inms.upm.client.util.UnifiedErrorHandler;
import com.fenterix.inms.upm.common.job.JobLog;
import com.fenterix.inms.upm.common.job.entities.JobGroup;
import com.fenterix.inms.upm.common.job.entities.JobGroupDirectory;
import com.fenterix.inms.upm.common.job.entities.MeasurementJob;
import com.fenterix.inms.upm.common.job.entities.MeasurementObject;
import com.fenterix.inms.upm.common.job.entities.SQLParameter;
import com.fenterix.inms.upm.common.job.interfaces.JobRemoteIntf;

import java.rmi.Remote;
import java.util.ArrayList;
import java.util.List;

/**
 * Holds one remote stub and no per-command state. Each actionSelected call works only on its own
 * locals, so calls share only the stub and the static ClientResource.userID they read.
 */
public class JobManagerCmdExecutor extends CmdExecutor {
    /**
     * Start of the command range: the first command ID, GetDefaultJobGroups, is baseAction + 1 =
     * 8194.
     */
    static final int baseAction = 8193;
    /**
     * Command IDs that callers pass as cmdID to actionSelected. They must stay distinct because
     * they are switch case labels. Declaration order does not follow numeric order:
     * ADDMEASUREMENTITEMS (8214) is declared after CheckJobGroupIsReferenced (8221).
     */
    public static final int CMD_ACTION_GetDefaultJobGroups = 8194;
    public static final int CMD_ACTION_GetUserDefinedJobGroups = 8195;
    public static final int CMD_ACTION_GetMeasurementJobs = 8196;
    public static final int CMD_ACTION_AddJobGroup = 8197;
    public static final int CMD_ACTION_AppendJobToJobGroup = 8198;
    public static final int CMD_ACTION_DeleteJobGroup = 8199;
    public static final int CMD_ACTION_DeleteJob = 8200;
    public static final int CMD_ACTION_SuspendJob = 8201;
    public static final int CMD_ACTION_ResumedJob = 8202;
    public static final int CMD_ACTION_GetObjectInstanceList = 8203;
    public static final int CMD_ACTION_GetMeasurementItemValue = 8204;
    public static final int CMD_ACTION_ChangeJobGroupName = 8205;
    public static final int CMD_ACTION_ChangeJobBeginTime = 8206;
    public static final int CMD_ACTION_GetJobCount = 8207;
    public static final int CMD_ACTION_GetNEMeasurementObjectsOfJobGroup = 8208;
    public static final int CMD_ACTION_SyncNE = 8209;
    public static final int CMD_ACTION_GetMoTree = 8210;
    public static final int CMD_ACTION_GetAssignedNEList = 8211;
    public static final int CMD_ACTION_GetSyncRecords = 8213;
    public static final int CMD_ACTION_GetJobGroupByID = 8218;
    public static final int CMD_ACTION_SuspendJobGroup = 8219;
    public static final int CMD_ACTION_ResumedJobGroup = 8220;
    public static final int CMD_ACTION_CheckJobGroupIsReferenced = 8221;
    public static final int CMD_ACTION_ADDMEASUREMENTITEMS = 8214;
    public static final int CMD_ACTION_MODIFYJOB = 8215;
    public static final int CMD_ACTION_UPDATEJOB = 8216;
    public static final int CMD_ACTION_DeleteJobsOfJobGroup = 8222;
    public static final int CMD_ACTION_CheckJobGroupName = 8223;
    public static final int CMD_ACTION_REDOADDMI = 8224;
    public static final int CMD_ACTION_GetUnAssignedNodeCount = 8225;
    public static final int CMD_ACTION_GetReferrecedTemplates = 8226;
    public static final int CMD_ACTION_VerifyJobGroup = 8227;
    public static final int CMD_ACTION_VerifyJob = 8228;
    public static final int CMD_ACTION_AddJobGroupDirectory = 8229;
    public static final int CMD_ACTION_DeleteJobGroupDirectory = 8230;
    public static final int CMD_ACTION_RenameJobGroupDirectory = 8231;
    public static final int CMD_ACTION_MoveJobGroupDirectory = 8232;
    public static final int CMD_ACTION_CheckJobGroupDirectoryExist = 8233;
    public static final int CMD_ACTION_CheckJobGroupDirectoryExistByName = 8234;
    public static final int CMD_ACTION_CheckJobGroupDirectoryHasChild = 8235;
    public static final int CMD_ACTION_GetAllJobGroupDirectory = 8236;
    public static final int CMD_ACTION_GetDirectoryPath = 8237;
    public static final int CMD_ACTION_DeleteSyncRecords = 8238;
    public static final int CMD_ACTION_SyncNEList = 8239;
    public static final int CMD_ACTION_GetMeasurementJobsWithoutMO = 8240;
    public static final int CMD_ACTION_GetMeasurementJobInputMode = 8241;
    public static final int CMD_ACTION_GetMeasurementJobSelectedGroupObject = 8242;
    public static final int CMD_ACTION_GetAllNEList = 8243;
    public static final int CMD_ACTION_GetMeasurementJobsofNE = 8244;


    /**
     * Stub for the job service, set only by init and reset to null by clear. If a command that
     * uses it runs while it is null, the call throws a NullPointerException, which the catch in
     * actionSelected turns into a NONE.
     */
    JobRemoteIntf jobMgrRemoteInterf = null;
    /**
     * Lazily created singleton, set back to null by clear so that the next getInstance builds and
     * registers a fresh instance.
     */
    private static JobManagerCmdExecutor ourInstance;

    /**
     * Synchronized so that two threads calling at once cannot each create an instance and register
     * twice under CMD_JOBMGMNG.
     */
    public static synchronized JobManagerCmdExecutor getInstance() {
        if (ourInstance == null) {
            ourInstance = new JobManagerCmdExecutor();
        }
        return ourInstance;
    }

    /**
     * Private, so getInstance is the only way to create one. Registration happens here, so every
     * new instance, including one rebuilt after clear, is put back in the table.
     */
    private JobManagerCmdExecutor() {
        putToTable(CMD_JOBMGMNG, this);
    }

    /**
     * Accepts the stub only when it implements JobRemoteIntf. Any other Remote leaves both
     * jobMgrRemoteInterf and isInitialized unchanged, so a wrong server type fails silently here
     * and shows up later as errors from actionSelected.
     */
    @Override
    public void init(Remote remoteSvr) {
        if (remoteSvr instanceof JobRemoteIntf) {
            jobMgrRemoteInterf = (JobRemoteIntf) remoteSvr;
            isInitialized = true;
        }
    }

    /**
     * Dispatches on cmdID. Most cases first check that paras is an Object[], cast its elements by
     * position, and call the matching remote method. Errors come back as return values and never
     * as exceptions: a wrong paras type yields the object from UnifiedErrorHandler, an unknown
     * cmdID yields a NONE, and any exception thrown inside is turned into a NONE by the catch. A
     * null paras makes paras.getClass() throw in the type-check branch, which also ends in the
     * catch.
     */
    @Override
    protected Object actionSelected(int cmdID, Object paras) {
        // The user ID is read once per call and sent as the first argument to the remote methods
        // that take one. Some remote calls take no ID or use Main.USER_NAME instead.
        long id = ClientResource.userID;
        Object[] arrays = null;

        // Pre-filled with an empty list so that SyncNE, SyncNEList and UPDATEJOB, which return
        // results without assigning it, give the caller an empty list.
        List results = new ArrayList();
        // ClassCastException from a wrong element type, ArrayIndexOutOfBoundsException from a
        // short array, and remote failures are all caught below.
        try {

            switch (cmdID) {
                // Default and user-defined groups are handled the same way: the user's list is
                // fetched, then narrowed to the groups this client is authorized to see.
                case CMD_ACTION_GetDefaultJobGroups: {
                    List jobGroups = jobMgrRemoteInterf.getDefaultJobGroups(id);
                    // A null reply or a NONE error marker both become an empty list, so the caller
                    // can always iterate the result. The NONE's error detail is dropped here.
                    if (jobGroups == null || jobGroups instanceof NONE) {
                        jobGroups = new ArrayList();
                    } else {
                        // authorizeJobGroups removes entries from this same list and returns it.
                        jobGroups = this.authorizeJobGroups(jobGroups);
                    }
                    return jobGroups;
                }
                case CMD_ACTION_GetUserDefinedJobGroups: {
                    List jobGroups = jobMgrRemoteInterf.getUserDefinedJobGroups(id);
                    if (jobGroups == null || jobGroups instanceof NONE) {
                        jobGroups = new ArrayList();
                    } else {
                        jobGroups = this.authorizeJobGroups(jobGroups);
                    }
                    return jobGroups;
                }
                case CMD_ACTION_GetMeasurementJobs: {
                    // Expects {JobGroup, SQLParameter}. The rejection names Long.class as the
                    // expected type, while the check itself requires an Object[].
                    if (!(paras instanceof Object[]))
                        return UnifiedErrorHandler.getIllegalParameterObj(Long.class, paras.getClass());
                    arrays = (Object[]) paras;
                    // An empty or null result is again normalized to an empty list. Unlike the
                    // group queries, these jobs are not filtered by authorization.
                    List jobs = jobMgrRemoteInterf.getMeasurementJobs(id, (JobGroup) arrays[0], (SQLParameter) arrays[1]);
                    if (jobs == null || jobs instanceof NONE) {
                        jobs = new ArrayList();
                    }
                    return jobs;
                }
                case CMD_ACTION_AddJobGroup:
                    if (!(paras instanceof Object[]))
                        return UnifiedErrorHandler.getIllegalParameterObj(Object[].class, paras.getClass());
                    arrays = (Object[]) paras;
                    // Expects {JobGroup, List}. The remote list is returned as is, with no null or
                    // NONE normalization, so the caller must handle both.
                    results = jobMgrRemoteInterf.addJobGroup(id, (JobGroup) arrays[0], (List) arrays[1]);
                    return results;
                case CMD_ACTION_AppendJobToJobGroup:
                    if (!(paras instanceof Object[]))
                        return UnifiedErrorHandler.getIllegalParameterObj(Object[].class, paras.getClass());
                    arrays = (Object[]) paras;
                    results = jobMgrRemoteInterf.appendJobToJobGroup(id, (JobGroup) arrays[0], (List) arrays[1]);
                    return results;
                case CMD_ACTION_DeleteJobGroup:
                    // This command takes the List itself as paras rather than wrapping it in an
                    // Object[].
                    if (!(paras instanceof List))
                        return UnifiedErrorHandler.getIllegalParameterObj(Long.class, paras.getClass());
                    results = jobMgrRemoteInterf.deleteJobGroup(id, (List) paras);
                    return results;
                case CMD_ACTION_DeleteJob:
                    if (!(paras instanceof Object[]))
                        return UnifiedErrorHandler.getIllegalParameterObj(Object[].class, paras.getClass());
                    arrays = (Object[]) paras;
                    // Delete, suspend and resume of jobs share one shape: {JobGroup, List} plus
                    // the user ID, with the remote list returned unchanged.
                    results = jobMgrRemoteInterf.deleteJob(id, ((JobGroup) arrays[0]), ((List) arrays[1]));
                    return results;
                case CMD_ACTION_SuspendJob:
                    if (!(paras instanceof Object[]))
                        return UnifiedErrorHandler.getIllegalParameterObj(Object[].class, paras.getClass());
                    arrays = (Object[]) paras;
                    results = jobMgrRemoteInterf.suspendJob(id, ((JobGroup) arrays[0]), ((List) arrays[1]));
                    return results;
                case CMD_ACTION_ResumedJob:
                    if (!(paras instanceof Object[]))
                        return UnifiedErrorHandler.getIllegalParameterObj(Object[].class, paras.getClass());
                    arrays = (Object[]) paras;
                    results = jobMgrRemoteInterf.resumeJob(id, ((JobGroup) arrays[0]), ((List) arrays[1]));
                    return results;

                case CMD_ACTION_GetObjectInstanceList: {
                    if (!(paras instanceof Object[]))
                        return UnifiedErrorHandler.getIllegalParameterObj(Object[].class, paras.getClass());
                    arrays = (Object[]) paras;
                    // Expects {JobGroup, String}. The result is logged and then returned
                    // unchanged, including a null.
                    List ObjectInstanceList = jobMgrRemoteInterf.getObjectInstanceList(id, ((JobGroup) arrays[0]),
                            ((String) arrays[1]));
                    JobLog.Log(JobLog.JOB_OPERTION, "JobManagerCmdExecutor.GetObjectInstanceList",
                            "ObjectInstanceList", ObjectInstanceList, 2);
                    return ObjectInstanceList;

                }
                case CMD_ACTION_GetMeasurementItemValue: {
                    if (!(paras instanceof Object[]))
                        return UnifiedErrorHandler.getIllegalParameterObj(Object[].class, paras.getClass());
                    arrays = (Object[]) paras;
                    // Expects {JobGroup, String, List}. The three elements are passed to the
                    // remote call in that order after the user ID.
                    List measurementItemValue = jobMgrRemoteInterf.getMeasurementItemValue(id, ((JobGroup) arrays[0]),
                            ((String) arrays[1]), ((List) arrays[2]));
                    JobLog.Log(JobLog.JOB_OPERTION, "JobManagerCmdExecutor.GetMeasurementItemValue",
                            "measurementItemValue", measurementItemValue, 2);
                    return measurementItemValue;
                }

                case CMD_ACTION_ChangeJobGroupName: {
                    if (!(paras instanceof Object[]))
                        return UnifiedErrorHandler.getIllegalParameterObj(Object[].class, paras.getClass());
                    arrays = (Object[]) paras;
                    // Expects {JobGroup, new name}. The result is a Boolean, passed back boxed and
                    // possibly null, not a list.
                    Boolean result_modifyjobgroup = jobMgrRemoteInterf
                            .changeJobGroupName(id, ((JobGroup) arrays[0]), ((String) arrays[1]));
                    JobLog.Log(JobLog.JOB_OPERTION, "JobManagerCmdExecutor.ChangeJobGroupName",
                            "result_modifyjobgroup", result_modifyjobgroup, 2);
                    return result_modifyjobgroup;
                }

                case CMD_ACTION_ChangeJobBeginTime:
                    if (!(paras instanceof Object[]))
                        return UnifiedErrorHandler.getIllegalParameterObj(Object[].class, paras.getClass());
                    arrays = (Object[]) paras;
                    // Expects {JobGroup, List}, the same shape as the job operations above.
                    results = jobMgrRemoteInterf.changeJobBeginTime(id, ((JobGroup) arrays[0]), ((List) arrays[1]));
                    return results;

                case CMD_ACTION_GetJobCount: {
                    if (!(paras instanceof Object[]))
                        return UnifiedErrorHandler.getIllegalParameterObj(Object[].class, paras.getClass());
                    arrays = (Object[]) paras;
                    // The count comes straight from the remote call, with no normalization.
                    return jobMgrRemoteInterf.getMeasurementJobsCount(id, ((JobGroup) arrays[0]));

                }
                case CMD_ACTION_GetNEMeasurementObjectsOfJobGroup: {
                    if (!(paras instanceof Object[]))
                        return UnifiedErrorHandler.getIllegalParameterObj(Long.class, paras.getClass());
                    arrays = (Object[]) paras;
                    // Expects {JobGroup}. The remote reply is returned without normalization.
                    return jobMgrRemoteInterf.getNEMeasurementObjectsOfJobGroup(id, ((JobGroup) arrays[0]));
                }
                case CMD_ACTION_SyncNE:
                    if (!(paras instanceof Object[]))
                        return UnifiedErrorHandler.getIllegalParameterObj(Long.class, paras.getClass());
                    arrays = (Object[]) paras;
                    // Expects {MeasurementObject, Integer}. The remote call's outcome is not
                    // returned: success is reported as the empty results list, and failure reaches
                    // the caller only as a NONE through the catch.
                    jobMgrRemoteInterf.syncNE(((MeasurementObject)arrays[0]),((Integer)arrays[1]));
                    return results;
                case CMD_ACTION_SyncNEList:
                    if (!(paras instanceof Object[]))
                        return UnifiedErrorHandler.getIllegalParameterObj(Long.class, paras.getClass());
                    arrays = (Object[]) paras;
                    // Same as SyncNE but for a List of objects at arrays[0].
                    jobMgrRemoteInterf.syncNEList((List)arrays[0],((Integer)arrays[1]));
                    return results;
                case CMD_ACTION_GetMoTree:
                    // Leaves the switch instead of returning, so control continues to the
                    // MeasurementJob check after it.
                    break;
                case CMD_ACTION_GetAssignedNEList: {
                    // Ignores paras and the numeric ID and selects the NE list by the logged-in
                    // user name.
                    return jobMgrRemoteInterf.GetAssignedNEList(Main.USER_NAME);
                }
                case CMD_ACTION_GetSyncRecords:
                    // Takes no arguments, so paras is not checked and may be anything, including
                    // null.
                    return jobMgrRemoteInterf.GetSyncRecords();
                case CMD_ACTION_ADDMEASUREMENTITEMS:
                    if (!(paras instanceof Object[]))
                        return UnifiedErrorHandler.getIllegalParameterObj(Object[].class, paras.getClass());
                    arrays = (Object[]) paras;
                    // Expects {JobGroup, List}. The remote result is returned directly.
                    return jobMgrRemoteInterf.AddMeasurementItems(id, (JobGroup) arrays[0], (List) arrays[1]);
                case CMD_ACTION_MODIFYJOB:
                    if (!(paras instanceof Object[]))
                        return UnifiedErrorHandler.getIllegalParameterObj(Object[].class, paras.getClass());
                    arrays = (Object[]) paras;
                    // Only the list at arrays[1] is forwarded with the user ID. The element at
                    // arrays[0] is not read, but the array must still have at least two entries.
                    results = jobMgrRemoteInterf.modifyJob(id, (List) arrays[1]);
                    return results;

                case CMD_ACTION_UPDATEJOB:
                    if (!(paras instanceof Object[]))
                        return UnifiedErrorHandler.getIllegalParameterObj(Object[].class, paras.getClass());
                    arrays = (Object[]) paras;
                    // After the type check this returns the empty results list, and no remote call
                    // is made.
                    return results;
                case CMD_ACTION_GetJobGroupByID:
                    if (!(paras instanceof Object[]))
                        return UnifiedErrorHandler.getIllegalParameterObj(Long.class, paras.getClass());
                    arrays = (Object[]) paras;
                    // Expects {Long}. The group is looked up by arrays[0] alone, and the current
                    // user ID is not sent.
                    return jobMgrRemoteInterf.getJobGroupByID((Long) arrays[0]);
                case CMD_ACTION_SuspendJobGroup:
                    if (!(paras instanceof Object[]))
                        return UnifiedErrorHandler.getIllegalParameterObj(Object[].class, paras.getClass());
                    arrays = (Object[]) paras;
                    // Suspend and resume of a whole group take {JobGroup} plus the user ID.
                    results = jobMgrRemoteInterf.suspendJobGroup(id, ((JobGroup) arrays[0]));
                    return results;
                case CMD_ACTION_ResumedJobGroup:
                    if (!(paras instanceof Object[]))
                        return UnifiedErrorHandler.getIllegalParameterObj(Object[].class, paras.getClass());
                    arrays = (Object[]) paras;
                    results = jobMgrRemoteInterf.resumeJobGroup(id, ((JobGroup) arrays[0]));
                    return results;
                case CMD_ACTION_CheckJobGroupIsReferenced:
                    if (!(paras instanceof Object[]))
                        return UnifiedErrorHandler.getIllegalParameterObj(Long.class, paras.getClass());
                    arrays = (Object[]) paras;
                    // Expects {JobGroup}. No user ID is sent.
                    return jobMgrRemoteInterf.IsJobGroupReferenced(((JobGroup) arrays[0]));
                case CMD_ACTION_DeleteJobsOfJobGroup:
                    if (!(paras instanceof Object[]))
                        return UnifiedErrorHandler.getIllegalParameterObj(Object[].class, paras.getClass());
                    arrays = (Object[]) paras;
                    // Expects {JobGroup, Boolean}. The Boolean is unboxed for the remote call, so
                    // a null there throws and ends in the catch.
                    results = jobMgrRemoteInterf.deleteJobsOfJobGroup(id, ((JobGroup) arrays[0]), ((Boolean) arrays[1]));
                    return results;

                case CMD_ACTION_CheckJobGroupName:
                    if (!(paras instanceof Object[]))
                        return UnifiedErrorHandler.getIllegalParameterObj(Long.class, paras.getClass());
                    arrays = (Object[]) paras;
                    // Expects {String}. Only the candidate name is sent, with no user ID.
                    return jobMgrRemoteInterf.checkJobGroupName(((String) arrays[0]));
                case CMD_ACTION_REDOADDMI:
                    if (!(paras instanceof Object[]))
                        return UnifiedErrorHandler.getIllegalParameterObj(Object[].class, paras.getClass());
                    arrays = (Object[]) paras;
                    // Expects {JobGroup, List}, the same shape as ADDMEASUREMENTITEMS.
                    return jobMgrRemoteInterf.RedoAddMI(id, (JobGroup) arrays[0], (List) arrays[1]);
                case CMD_ACTION_GetUnAssignedNodeCount:
                    // Ignores paras. The primitive count is boxed because this method returns
                    // Object.
                    return new Integer(jobMgrRemoteInterf.getUnAssignedNodeCount());
                case CMD_ACTION_GetReferrecedTemplates:
                    if (!(paras instanceof Object[]))
                        return UnifiedErrorHandler.getIllegalParameterObj(Object[].class, paras.getClass());
                    arrays = (Object[]) paras;
                    // Expects {Long}. The ID is passed on as given.
                    return jobMgrRemoteInterf.getReferrecedTemplates((Long) arrays[0]);
                case CMD_ACTION_VerifyJobGroup:
                    if (!(paras instanceof Object[]))
                        return UnifiedErrorHandler.getIllegalParameterObj(Object[].class, paras.getClass());
                    arrays = (Object[]) paras;
                    return jobMgrRemoteInterf.verifyJobGroup((JobGroup) arrays[0]);
                case CMD_ACTION_VerifyJob:
                    if (!(paras instanceof Object[]))
                        return UnifiedErrorHandler.getIllegalParameterObj(Object[].class, paras.getClass());
                    arrays = (Object[]) paras;
                    // Expects {Long}. Unlike VerifyJobGroup, the job is identified by its ID
                    // rather than passed as an object.
                    return jobMgrRemoteInterf.verifyJob((Long) arrays[0]);
                case CMD_ACTION_AddJobGroupDirectory:
                    if (!(paras instanceof Object[]))
                        return UnifiedErrorHandler.getIllegalParameterObj(Object[].class, paras.getClass());
                    arrays = (Object[]) paras;
                    // Expects {String, Integer, Long} in exactly that order, each cast as shown. A
                    // different order fails with a ClassCastException caught below.
                    return jobMgrRemoteInterf.addJobGroupDirectory((String) arrays[0], (Integer) arrays[1], (Long) arrays[2]);
                case CMD_ACTION_DeleteJobGroupDirectory:
                    if (!(paras instanceof Object[]))
                        return UnifiedErrorHandler.getIllegalParameterObj(Object[].class, paras.getClass());
                    arrays = (Object[]) paras;
                    return jobMgrRemoteInterf.deleteJobGroupDirectory((JobGroupDirectory) arrays[0]);
                case CMD_ACTION_RenameJobGroupDirectory:
                    if (!(paras instanceof Object[]))
                        return UnifiedErrorHandler.getIllegalParameterObj(Object[].class, paras.getClass());
                    arrays = (Object[]) paras;
                    return jobMgrRemoteInterf.renameJobGroupDirectory((JobGroupDirectory) arrays[0], (String) arrays[1]);
                case CMD_ACTION_MoveJobGroupDirectory:
                    if (!(paras instanceof Object[]))
                        return UnifiedErrorHandler.getIllegalParameterObj(Object[].class, paras.getClass());
                    arrays = (Object[]) paras;
                    // Expects {directory to move, new parent directory}. The element order decides
                    // which one moves.
                    return jobMgrRemoteInterf.moveJobGroupDirectory((JobGroupDirectory) arrays[0], (JobGroupDirectory) arrays[1]);
                case CMD_ACTION_CheckJobGroupDirectoryExist:
                    if (!(paras instanceof Object[]))
                        return UnifiedErrorHandler.getIllegalParameterObj(Object[].class, paras.getClass());
                    arrays = (Object[]) paras;
                    return jobMgrRemoteInterf.checkJobGroupDirectoryExist((JobGroupDirectory) arrays[0]);
                case CMD_ACTION_CheckJobGroupDirectoryExistByName:
                    if (!(paras instanceof Object[]))
                        return UnifiedErrorHandler.getIllegalParameterObj(Object[].class, paras.getClass());
                    arrays = (Object[]) paras;
                    // Expects {String name, JobGroupDirectory}, name first.
                    return jobMgrRemoteInterf.checkJobGroupDirectoryExistByName((String) arrays[0], (JobGroupDirectory) arrays[1]);
                case CMD_ACTION_CheckJobGroupDirectoryHasChild:
                    if (!(paras instanceof Object[]))
                        return UnifiedErrorHandler.getIllegalParameterObj(Object[].class, paras.getClass());
                    arrays = (Object[]) paras;
                    return jobMgrRemoteInterf.checkJobGroupDirectoryHasChild((JobGroupDirectory) arrays[0]);
                case CMD_ACTION_GetAllJobGroupDirectory:
                    if (!(paras instanceof Object[]))
                        return UnifiedErrorHandler.getIllegalParameterObj(Object[].class, paras.getClass());
                    arrays = (Object[]) paras;
                    // Expects {Long}. The directory list is selected by that value, not by the
                    // current user ID.
                    return jobMgrRemoteInterf.getAllJobGroupDirectory((Long) arrays[0]);
                case CMD_ACTION_GetDirectoryPath:
                    if (!(paras instanceof Object[]))
                        return UnifiedErrorHandler.getIllegalParameterObj(Object[].class, paras.getClass());
                    arrays = (Object[]) paras;
                    return jobMgrRemoteInterf.getDirectoryPath((JobGroupDirectory) arrays[0]);
                case CMD_ACTION_DeleteSyncRecords:
                    if (!(paras instanceof Object[]))
                        return UnifiedErrorHandler.getIllegalParameterObj(Long.class, paras.getClass());
                    arrays = (Object[]) paras;
                    // Expects {String}. The rejection names Long.class although the check requires
                    // an Object[].
                    return jobMgrRemoteInterf.deleteSyncRecords((String)arrays[0]);
                case CMD_ACTION_GetMeasurementJobsWithoutMO:{
                    if (!(paras instanceof Object[]))
                        return UnifiedErrorHandler.getIllegalParameterObj(Long.class, paras.getClass());
                    arrays = (Object[]) paras;
                    List jobs = jobMgrRemoteInterf.
                            getMeasurementJobsWithoutMO(id, (JobGroup) arrays[0], (SQLParameter) arrays[1]);
                    if (jobs == null || jobs instanceof NONE) {
                        jobs = new ArrayList();
                    }
                    return jobs;
                }
                case CMD_ACTION_GetMeasurementJobInputMode: {
                    if (!(paras instanceof Object[]))
                        return UnifiedErrorHandler.getIllegalParameterObj(Long.class, paras.getClass());
                    arrays = (Object[]) paras;
                    // Expects {MeasurementJob}. A null reply is passed through as null, not as a
                    // NONE or an empty string, so callers must test for null.
                    String str = jobMgrRemoteInterf.getMeasurementJobInputMode((MeasurementJob) arrays[0]);
                    if (str != null) {
                        return str;
                    } else {
                        return null;
                    }
                }
                case CMD_ACTION_GetMeasurementJobSelectedGroupObject: {
                    if (!(paras instanceof Object[]))
                        return UnifiedErrorHandler.getIllegalParameterObj(Long.class, paras.getClass());
                    arrays = (Object[]) paras;
                    // Expects {MeasurementJob}. A null or NONE reply becomes an empty list.
                    List jobs = jobMgrRemoteInterf.getMeasurementJobSelectedGroupObject((MeasurementJob) arrays[0]);
                    if (jobs == null || jobs instanceof NONE) {
                        jobs = new ArrayList();
                    }
                    return jobs;
                }
                case CMD_ACTION_GetAllNEList: {
                    // Like GetAssignedNEList, keyed by user name and ignoring paras.
                    return jobMgrRemoteInterf.GetAllNEList(Main.USER_NAME);
                }
                case CMD_ACTION_GetMeasurementJobsofNE: {
                    if (!(paras instanceof Object[]))
                        return UnifiedErrorHandler.getIllegalParameterObj(Object[].class, paras.getClass());
                    arrays = (Object[]) paras;
                    // Expects {String}, sent with the user ID. A null or NONE reply becomes an
                    // empty list.
                    List jobs = jobMgrRemoteInterf.getMeasurementJobsofNE(id, (String) arrays[0]);
                    if (jobs == null || jobs instanceof NONE) {
                        jobs = new ArrayList();
                    }
                    return jobs;
                }

                default:
                    // An unmatched cmdID gives a NONE whose text is the localized prefix followed
                    // by the number, e.g. cmdID 8212 gives that prefix plus "8212".
                    return new NONE(TextResource.getText("unknown_cmdid") + cmdID);
            }
            // reached by CMD_ACTION_GetMoTree
            if (!(paras instanceof MeasurementJob))
                return UnifiedErrorHandler.getIllegalParameterObj(Long.class, paras.getClass());
            // Unlike most commands, GetMoTree takes the MeasurementJob itself as paras, not an
            // Object[].
            return jobMgrRemoteInterf.getMoTree((MeasurementJob) paras);
        } catch (Exception ex) {
            // Every failure path writes to standard output before building the NONE returned to
            // the caller.
            System.out.println("When do JobManagerCmdExecutor, throw exception:" + ex);
            // With no message there is no resource key to look up, so the exception itself is
            // wrapped.
            if (ex.getMessage() == null) {
                return new NONE(ex);
            }
            // The exception message is used as a lookup key into TextResource.
            String err_msg = TextResource.getText(ex.getMessage());
            NONE err;
            // "Unknown String" is the text the code treats as a failed lookup. For example, a
            // message with no resource entry keeps the exception in the NONE, while a message with
            // an entry returns the localized text instead.
            if (err_msg.equals("Unknown String")) {
                err = new NONE(ex);
            }
            else {
                err = new NONE(err_msg);
            }
            return err;
        }
    }

    @Override
    public void clear() {
        // Unregistering first means lookups through the table stop finding this executor before
        // its stub is dropped.
        deleteFromTable(CmdExecutor.CMD_JOBMGMNG);
        jobMgrRemoteInterf = null;
        // Nulling the singleton lets the next getInstance build a new executor, which must be
        // given a stub through init again.
        ourInstance = null;
    }


    // remove unauthorized objects in jobGroup list
    public List authorizeJobGroups(List jobGroups) {
        // A null list or a NONE marker is returned unchanged, so callers must still handle both.
        if (jobGroups == null || jobGroups instanceof NONE) {
            //DO NOTHING
        } else {
            // Walks from the end so that removing index i never shifts an element that has not
            // been visited yet. For example, with [A, B, C] and only B unauthorized: i = 2 keeps
            // C, i = 1 removes B leaving [A, C], and i = 0 keeps A. A forward loop would skip the
            // element after each removal.
            for (int i = jobGroups.size() - 1; i >= 0; i--) {
                // Every element must be a JobGroup, or the cast throws. Inside actionSelected that
                // exception is caught and turned into a NONE.
                JobGroup jobGroup = (JobGroup) jobGroups.get(i);
                if (!PMSecurityMgr.isAuthorized(jobGroup)) {
                    // remove from the jobGroup list for unauthorized object
                    jobGroups.remove(i);
                }
            }
        }
        // Returns the same list it was given, now mutated in place, so the caller's original
        // reference also sees the removals.
        return jobGroups;
    }
}
