/*
 * Adapts a network element to a Quartz-backed performance collection scheduler by attaching each
 * UPM measurement job to one scheduled Quartz job per measurement-type key, shared by all UPM jobs
 * with that key. init must run first: it records the measurement object and looks up the element's
 * EMSJobStore, which later calls read, then registers the element's existing jobs. init,
 * dispatchJob, getPMData and rescheduling all feed jobs through one registration loop. That loop
 * either adds the job id to the context stored under "BB" in an existing JobDetail or builds a new
 * context and Quartz job. maintainJob and syncNode pause, resume, delete or refresh those shared
 * jobs, and stop removes every Quartz job held in the store.
 */
package com.fenterix.em.broadband.common.collector;

import com.fenterix.em.broadband.common.collector.job.BBUPMJobProxyImpl;
import com.fenterix.em.broadband.common.collector.job.EMSJobStore;
import com.fenterix.em.broadband.common.collector.job.JobQueue;
import com.fenterix.em.broadband.common.collector.job.JobStatusManager;
import com.fenterix.em.broadband.common.collector.job.QueueHolder;
import com.fenterix.em.broadband.common.collector.job.UPMJobContext;
import com.fenterix.em.broadband.common.collector.util.MeasurementTypeKey;
import com.fenterix.inms.upm.common.job.entities.JobGroup;
import com.fenterix.inms.upm.common.job.entities.JobOperateResult;
import com.fenterix.inms.upm.common.job.entities.MeasurementJob;
import com.fenterix.inms.upm.common.job.entities.MeasurementObject;
import com.fenterix.inms.upm.common.job.entities.NetElement;
import com.fenterix.inms.upm.server.collector.DBMapper.DBMapping;
import com.fenterix.inms.upm.server.collector.dataCollection.NEDataCollectorIntf;
import com.fenterix.inms.upm.server.common.DataCollectorParam;
import com.fenterix.inms.upm.server.exceptions.PmException;
import com.fenterix.inms.upm.server.job.entities.JobUtil;

import java.io.IOException;
import java.text.ParseException;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;

import org.apache.log4j.Layout;
import org.apache.log4j.Level;
import org.apache.log4j.LogManager;
import org.apache.log4j.Logger;
import org.apache.log4j.PatternLayout;
import org.apache.log4j.RollingFileAppender;
import org.quartz.JobDetail;
import org.quartz.SchedulerException;

/**
 * BB relies on the Quartz scheduler to schedule the collection jobs.
 */
public class BBUPMDataCollector implements NEDataCollectorIntf {
    /**
     * Process-wide scheduler singleton; this collector adds, pauses, resumes and deletes its
     * Quartz jobs through it, and each new context receives a reference to it.
     */
    private UPMScheduler BBupmServer = UPMScheduler.getInstance();
    /**
     * Set by init and later merged into in place by syncNode(MeasurementObject); its extend info
     * supplies the address, community and node fields copied into each new job context.
     */
    protected MeasurementObject fMesObj;
    /**
     * Per-element store looked up by the measurement object's name in init; it maps
     * measurement-type keys to Quartz job details and holds the node status. It stays null until
     * init runs, and most methods read it without a null check.
     */
    private EMSJobStore fJobStore;

    //the logger instance
    private static Logger fgLogger = null;

    // Sync type that triggers a full reschedule of the node's jobs.
    private static int VERSION_CHANGE = 100;

    // define the logger for the package
    static {
        // Each line holds a timestamp, a padded level, the short logger name with source line, and
        // the message.
        final Layout tLayout = new PatternLayout("%d %5p %c{1}:%L - %m%n");

        RollingFileAppender appender = null;
        try {
            // Appends to logs/collector.txt, resolved against the working directory; it rolls at
            // 5MB and keeps up to 100 backups, so the files stay within roughly 505MB in total.
            appender = new RollingFileAppender(tLayout, "logs/collector.txt", true);
            appender.setMaxBackupIndex(100);
            appender.setMaxFileSize("5MB");

            // The appender is attached to the package-level logger rather than this class's
            // logger, so every logger under this package name writes to the file and inherits the
            // DEBUG level.
            final Logger tLogger = LogManager.getLoggerRepository().getLogger("com.fenterix.em.broadband.common.collector");
            tLogger.addAppender(appender);
            tLogger.setLevel(Level.DEBUG);
        } catch (IOException ex) {
            // If the file can't be opened, the error goes to stderr and fgLogger is still assigned
            // below, so logging falls back to whatever configuration is otherwise in place.
            ex.printStackTrace(System.err);
        }

        // at last, assign the logger
        fgLogger = Logger.getLogger(BBUPMDataCollector.class);
    }

    /**
     * Get the MeasurementTypeKey object from the job group object.
     *
     * @param jobGroup ,the JobGroup object
     * @return MeasurementTypeKey, the MeasurementTypeKey object from the job group.
     */
    private MeasurementTypeKey getMesTypeKeyFromJobGroup(JobGroup jobGroup) {
        String omcType = jobGroup.getOmcTypeName().name;
        String neType = jobGroup.getNeTypeName().name;
        String version = jobGroup.getNeVersion();
        String mtsName = jobGroup.getMeasurementTypeSetName().name;
        String mesTypeName = jobGroup.getMeasurementTypeName().name;
        // The key is built from the version, NE type and measurement type name only; the OMC type
        // and type-set name read above take no part, so two groups differing only in those map to
        // the same key and therefore to the same Quartz job.
        return new MeasurementTypeKey(version, neType, mesTypeName);
    }

    /**
     * Registers each UPM job with the quartz job of its measurement type,
     * creating the quartz job when the type is not in the job store yet.
     *
     * @param jobs the list of MeasurementJob objects
     */
    private void processsUPMJobList(List jobs) {
        // A null or empty list does nothing and logs nothing.
        if ((jobs == null) || (jobs.size() == 0)) {
            return;
        }
        final long start = System.currentTimeMillis();
        // fJobStore must already be set by init; otherwise each iteration throws inside the try
        // and the job is only logged.
        for (int x = 0; x < jobs.size(); x++) {
            // We should try to catch the exception in order to process other jobs.
            try {
                MeasurementJob measurementJob = (MeasurementJob) jobs.get(x);
                JobGroup jobGroup = measurementJob.getJobGroup();
                String mesTypeName = jobGroup.getMeasurementTypeName().name;
                MeasurementTypeKey simpleMesType = getMesTypeKeyFromJobGroup(jobGroup);
                fgLogger.info("processsUPMJobList->" + measurementJob.getJobId() +
                        ",mt=" + mesTypeName + ", NE=" + measurementJob.getNetElement().getNeName() +
                        ", simpleMesType=" + simpleMesType);

                // Three outcomes: key known with a detail, where the job id is added to the shared
                // context; key known but no detail, where the job is only logged and stays
                // unregistered; key unknown, where a new context and Quartz job are created.
                if (fJobStore.containMesType(simpleMesType)) {
                    JobDetail jt = fJobStore.findJobDetailBy(simpleMesType);
                    if (jt != null) {
                        // The context lives in the job data map under "BB"; a detail without one
                        // leaves the job unregistered with no log line.
                        UPMJobContext context = (UPMJobContext) jt.getJobDataMap().get("BB");
                        if (context != null) {
                            //register the upm job with the existing context
                            if (!context.getUpmJobIds().contains(new Long(measurementJob.getJobId()))) {
                                // The contains check keeps ids unique, so passing the same job
                                // through this loop twice leaves one entry; Long equality compares
                                // values, so a freshly created Long matches the stored one.
                                context.getUpmJobIds().add(new Long(measurementJob.getJobId()));
                            }
                            fgLogger.info("processsUPMJobList->found the old jobs for " + mesTypeName + ", job: " + measurementJob.getJobId());
                        }
                    } else {
                        fgLogger.info("processsUPMJobList->Cannot found the old jobs for " + mesTypeName + ", job: " + measurementJob.getJobId());
                    }
                } else {
                    fgLogger.info("processsUPMJobList->Cannot found fJobStore for " + simpleMesType + ", job: " + measurementJob.getJobId());
                    // create a new quartz job for the simpleMesType
                    UPMJobContext theContext = getContextBy(measurementJob);
                    // The new context is built from this collector's measurement object and handed
                    // to the proxy, which creates the Quartz job for this key.
                    BBUPMJobProxyImpl proxy = new BBUPMJobProxyImpl(theContext);
                    JobDetail detail = proxy.addJob(measurementJob);
                    fgLogger.info("processsUPMJobList->proxy.addJob(" + measurementJob.getJobId() + "), " +
                            "NE: " + measurementJob.getNetElement().getNeName() +
                            ", simpleMesType: " + simpleMesType);
                    // With a null detail, nothing is added to the store for this key or job id.
                    if (detail != null) {
                        fJobStore.addJob(simpleMesType, measurementJob.getJobId(), detail);
                    }
                }
            } catch (Exception e) {
                // A failure is confined to the current job; the loop goes on with the next one.
                fgLogger.error("Error when processUPMList", e);
            }
        }
        long end = System.currentTimeMillis();
        // Logs the elapsed milliseconds for the whole list.
        fgLogger.info("processsUPMJobList->done=" + (end - start));
    }

    /**
     * Builds a fresh context for a new Quartz job. Addressing, communities and node type and
     * version come from the collector's measurement object, not from the job, so every context of
     * one collector starts with the same values; only the NE name comes from the job. Each key is
     * copied only when present, leaving the context's own value otherwise, and getExtendInfo()
     * must be non-null.
     */
    private UPMJobContext getContextBy(MeasurementJob measurementJob) {
        NetElement netElement = measurementJob.getNetElement();
        UPMJobContext theContext = new UPMJobContext();
        // "IPAddress" is also the key updateContext reads when refreshing an existing context.
        Object exInfo = fMesObj.getExtendInfo().get("IPAddress");
        if (exInfo != null) {
            theContext.setIpAddress(exInfo.toString());
        }
        exInfo = fMesObj.getExtendInfo().get("UNCPAddress");
        if (exInfo != null) {
            theContext.setUncpAddress(exInfo.toString());
        }
        exInfo = fMesObj.getExtendInfo().get("community");
        if (exInfo != null) {
            theContext.setReadCommunity(exInfo.toString());
        }
        exInfo = fMesObj.getExtendInfo().get("writeCommunity");
        if (exInfo != null) {
            theContext.setWriteCommunity(exInfo.toString());
        }
        exInfo = fMesObj.getExtendInfo().get("NodeType");
        if (exInfo != null) {
            theContext.setNeType(exInfo.toString());
        }
        exInfo = fMesObj.getExtendInfo().get("NodeVersion");
        if (exInfo != null) {
            theContext.setNeVersion(exInfo.toString());
        }
        if (netElement != null) {
            theContext.setNeName(netElement.getNeName());
        }
        // The shared scheduler and store are handed to the context so the scheduled job can reach
        // them when it runs.
        theContext.setUpmScheduler(BBupmServer);
        theContext.setJobStore(fJobStore);
        return theContext;
    }

    // ------------------------------------------------------------------------
    // Implementation of NEDataCollectorIntf
    // ------------------------------------------------------------------------

    /**
     * Init the collector for the MeasurementObject: look up its job store,
     * set the node status and schedule its existing jobs.
     *
     * @param measurementObject
     */
    @Override
    public void init(MeasurementObject measurementObject) {
        fgLogger.info("init..." + measurementObject);

        // Must be set first: getContextBy and updateContext read its extend info.
        fMesObj = measurementObject;
        String moName = fMesObj.getName();
        Map extendInfo = fMesObj.getExtendInfo();
        String type = null;
        String nodestatus = null;
        // With no extend info, both type and node state stay null, so the status below, if a store
        // exists, becomes 5 and the job list is requested with a null type.
        if (extendInfo != null) {
            fgLogger.info("init..." + measurementObject + ":" + extendInfo);
            type = (String) extendInfo.get("NodeType");
            nodestatus = (String) extendInfo.get("NodeState");
        }
        fgLogger.info("init...to get the job store=" + moName);
        // Must be assigned before processsUPMJobList runs below, since registration reads and
        // writes this store.
        fJobStore = EMSJobStore.getStore(moName);
        fgLogger.info("init...get the jobstore is " + fJobStore);

        if (fJobStore != null) {
            // Only the exact string "Normal" yields status 6; any other value, including a missing
            // NodeState, yields 5, which makes dispatchJob reject new jobs until syncNode sets 6.
            if ("Normal".equals(nodestatus)) {
                fJobStore.setNeStatus(6);
            } else {
                fJobStore.setNeStatus(5);
            }
        }

        fgLogger.info("init...to get the jobs for mo=" + moName + ", type="+type);
        List jobs = null;
        try {
            // A failure here is logged and treated like a null result, so init still completes.
            jobs = JobUtil.getPMJobList(moName, type);
        } catch (Exception ex) {
            fgLogger.error("Exception when getPMJobList ", ex);
        }

        // A null list is only logged; an empty list goes to processsUPMJobList, which returns at
        // once.
        if (jobs == null) {
            fgLogger.info("init...to get the jobs for mo=" + moName + " joblist is null");
        } else {
            fgLogger.info("init...to get the jobs for mo=" + moName + " joblist is " + jobs);
            processsUPMJobList(jobs);
        }

        fgLogger.info("init->" + measurementObject + " done!");

    }

    /**
     * Change the plan begin time for the job
     *
     * @param jobGroup       ,the Job group where th job is under
     * @param measurementJob , the measurement job which need to be changed
     * @param timeOfJob      , the new time of job
     * @return JobOperateRestlt
     */
    @Override
    public JobOperateResult changeJobBeginTime(JobGroup jobGroup, MeasurementJob measurementJob, String timeOfJob) {
        fgLogger.info("changeJobBeginTime...");

        Calendar calendar = Calendar.getInstance();
        try {
            // The string must match DBMapping.dateFormat; a parse failure returns Result_Fail and
            // leaves the group's begin time unchanged.
            Date newTime = DBMapping.dateFormat.parse(timeOfJob);
            Calendar newCal = Calendar.getInstance();
            newCal.setTime(newTime);
            // Only the group's begin time changes; no Quartz job or trigger is touched here.
            jobGroup.setBeginTime(newCal);
        } catch (ParseException e) {
            fgLogger.error("changeJobBeginTime0->exception", e);
            return new JobOperateResult(JobOperateResult.Result_Fail, measurementJob, "Change Job begin time fail");
        }
        fgLogger.info("changeJobBeginTime0->done!");
        return new JobOperateResult(JobOperateResult.Result_Success, measurementJob, "Change Job begin time successfully");

    }

    /**
     * Add the job to the collector.
     *
     * @param jobGroup       ,The job group where the job is
     * @param measurementJob , the job need to be added
     * @return JobOperateRestlt
     */
    @Override
    public JobOperateResult dispatchJob(JobGroup jobGroup, MeasurementJob measurementJob) {

        // Checks run in order and the first failing one decides the message: null arguments, then
        // a missing store, then status 5, then an empty MO list.
        if ((jobGroup == null) || (measurementJob == null)) {
            return new JobOperateResult(JobOperateResult.Result_Fail, measurementJob, "jobGroup or job is null!");
        }
        fgLogger.info("dispatchJob...[" + jobGroup.getJobGroupId() + "," + measurementJob.getJobId() + "]");

        if (fJobStore == null) {
            return new JobOperateResult(JobOperateResult.Result_Fail, measurementJob, "job store is null!");
        }
        // 5 is the status init sets for any NodeState other than "Normal" and syncNode sets for
        // sync type 2.
        if (fJobStore.getNeStatus() == 5) {
            return new JobOperateResult(JobOperateResult.Result_Fail, measurementJob, "node is disconnected!");
        }
        if (measurementJob != null) {
            List moList = measurementJob.getMoList();
            if ((moList == null) || (moList.size() == 0)) {
                fgLogger.debug("dispatchJob->fail!");
                return new JobOperateResult(JobOperateResult.Result_Fail, measurementJob, "moList is empty!");
            }
        }
        // Wraps the single job in a list so it takes the same registration path as init. Success
        // is returned once the job is handed over; errors inside processsUPMJobList are logged,
        // not returned.
        ArrayList jobs = new ArrayList();
        jobs.add(measurementJob);
        processsUPMJobList(jobs);
        fgLogger.info("dispatchJob...[" + jobGroup.getJobGroupId() + "," + measurementJob.getJobId() + "]->done!");
        return new JobOperateResult(JobOperateResult.Result_Success, measurementJob, "Successfully added.");
    }

    /**
     * Registers the jobs carried by the collection request through the same path as init; because
     * ids are kept unique, a job already in a context is not added twice. A null list only logs.
     */
    @Override
    public void getPMData(DataCollectorParam dataCollectorParam) throws PmException {
        fgLogger.info("getPMData->");
        List<MeasurementJob> jobs = dataCollectorParam.getMeasurementJobList();
        if (jobs != null) {
            List<String> jobDescs = new LinkedList<String>();
            for (MeasurementJob job : jobs) {
                // The descriptor is the group ID, a dash and the job ID, e.g. group 7 with job 42
                // gives "7-42"; it is used only in the log line.
                jobDescs.add(job.getJobGroup().getID() + "-" + job.getJobId());
            }
            fgLogger.info("getPMData-> The NE is: " + dataCollectorParam.getNeName() + ". The jobs are " + jobDescs);
            processsUPMJobList(jobs);
        }
        fgLogger.info("getPMData()->done!");
    }

    /**
     * 0-DELETE, 1-PAUSE ,2-RESUME
     *
     * @param jobGroup
     * @param measurementJob
     * @param operType
     * @return JobOperateRestlt
     */
    @Override
    public JobOperateResult maintainJob(JobGroup jobGroup, MeasurementJob measurementJob, int operType) {
        fgLogger.info("maintainJob...");
        JobOperateResult result = null;
        String reason = null;
        // A null argument fails before the operation type is looked at.
        if ((jobGroup == null) || (measurementJob == null)) {
            reason = "Job object parameter value is null.";
            result =
                    new JobOperateResult(JobOperateResult.Result_Fail, measurementJob, reason);
            fgLogger.debug("maintainJob->[" + reason + "]");
            return result;
        } else {
            fgLogger.debug("maintainJob->" + jobGroup.getID() + "-" + measurementJob.getJobId());
            // Operation codes: 0 deletes, 1 pauses, 2 resumes; any other value fails with a null
            // job in the result.
            switch (operType) {
                case 0: {
                    fgLogger.info("maintainJob->Delete!");
                    try {
                        String mesType = jobGroup.getMeasurementTypeName().name;
                        MeasurementTypeKey simpleMesType = getMesTypeKeyFromJobGroup(jobGroup);

                        JobDetail jobDetail = fJobStore.findJobDetailBy(simpleMesType);
                        // A key with no Quartz job is treated as already deleted and reported as
                        // success.
                        if (jobDetail == null) {
                            fgLogger.debug("maintainJob->" + jobGroup.getID() + "-" + measurementJob.getJobId() + "->fail: cannot find " + mesType + " in the " + fJobStore);
                            result = new JobOperateResult(JobOperateResult.Result_Success, measurementJob, "delete job success");
                            break;
                        }
                        //jobs are bound with context.
                        UPMJobContext context = (UPMJobContext) jobDetail.getJobDataMap().get("BB");
                        // other upm jobs still use the quartz job, so only unregister this one
                        if (context.getUpmJobIds() != null && context.getUpmJobIds().size() > 1) {
                            // This break leaves the switch, so the final log and return still run.
                            // Example: with ids {11, 12}, deleting 12 leaves {11} and the Quartz
                            // job keeps running for job 11.
                            context.getUpmJobIds().remove(new Long(measurementJob.getJobId()));
                            result =
                                    new JobOperateResult(JobOperateResult.Result_Success, measurementJob, "delete job success");
                            break;
                        }

                        // Reached when this is the last registered id or the id list is null; the
                        // Quartz job is then removed from the scheduler, the key dropped from the
                        // store and the failure record cleared, in that order.
                        if (context.getUpmJobIds() != null) {
                            context.getUpmJobIds().remove(new Long(measurementJob.getJobId()));
                        }

                        BBupmServer.deleteJob(jobDetail.getName(), jobDetail.getGroup());
                        fJobStore.deleteMesType(simpleMesType);
                        JobStatusManager.instance().clearFail(jobDetail);

                        result = new JobOperateResult(JobOperateResult.Result_Success, measurementJob, "delete job success");
                    } catch (Exception se) {
                        fgLogger.error("maintainJob->exception", se);
                        result =
                                new JobOperateResult(JobOperateResult.Result_Fail, measurementJob, "delete job Error");
                    }
                }
                break;

                case 1: {
                    fgLogger.info("maintainJob->Pause!");
                    try {
                        String mesType = jobGroup.getMeasurementTypeName().name;
                        MeasurementTypeKey simpleMesType = getMesTypeKeyFromJobGroup(jobGroup);
                        // If the key has no Quartz job, the dereference below throws and the catch
                        // reports a pause failure.
                        JobDetail jobDetail = fJobStore.findJobDetailBy(simpleMesType);

                        //jobs are bound with context.
                        UPMJobContext context = (UPMJobContext) jobDetail.getJobDataMap().get("BB");
                        // When other UPM jobs share the Quartz job, pause is reported as success
                        // without pausing it, so their collection continues; only a sole user
                        // actually pauses the shared job.
                        if (context.getUpmJobIds() != null && context.getUpmJobIds().size() > 1) {
                            result =
                                    new JobOperateResult(JobOperateResult.Result_Success, measurementJob, "pause job success");
                            break;
                        }

                        BBupmServer.pauseJob(jobDetail.getName(), jobDetail.getGroup());
                        result =
                                new JobOperateResult(JobOperateResult.Result_Success, measurementJob, "pause job success");
                    } catch (Exception se) {
                        fgLogger.error("maintainJob->exception", se);
                        result = new JobOperateResult(JobOperateResult.Result_Fail,
                                measurementJob, "pause job failure");
                    }
                }
                break;

                case 2: {
                    fgLogger.info("maintainJob->Resume!");
                    try {
                        String mesType = jobGroup.getMeasurementTypeName().name;
                        MeasurementTypeKey simpleMesType = getMesTypeKeyFromJobGroup(jobGroup);
                        JobDetail jobDetail = fJobStore.findJobDetailBy(simpleMesType);
                        //jobs are bound with context.
                        UPMJobContext context = (UPMJobContext) jobDetail.getJobDataMap().get("BB");
                        // Same sharing rule as pause: with more than one registered id the shared
                        // job is left running and only reported as resumed.
                        if (context.getUpmJobIds() != null && context.getUpmJobIds().size() > 1) {
                            result =
                                    new JobOperateResult(JobOperateResult.Result_Success, measurementJob, "resume job success");
                            break;
                        }

                        BBupmServer.resumeJob(jobDetail.getName(), jobDetail.getGroup());
                        result =
                                new JobOperateResult(JobOperateResult.Result_Success, measurementJob, "resume job success");
                    } catch (Exception se) {
                        fgLogger.error("maintainJob->exception", se);
                        result = new JobOperateResult(JobOperateResult.Result_Fail,
                                measurementJob, "resume job failure");
                    }
                }
                break;
                default: {
                    reason = "Illegal Operation Type";
                    fgLogger.info("maintainJob->[" + reason + "]");
                    // The result carries a null job here, unlike the other failures.
                    result =
                            new JobOperateResult(JobOperateResult.Result_Fail, null, reason);
                }
            }
        }

        fgLogger.info("maintainJob->done!");
        return result;
    }

    //JobOperation
    @Override
    public JobOperateResult syncMO(MeasurementJob measurementJob, MeasurementObject measurementObject, int SyncType) {
        // Does no scheduling work and always reports success.
        return new JobOperateResult(JobOperateResult.Result_Success, measurementJob, "SyncMO finished");
    }

    /**
     * Updates the node status and, depending on the sync type, reschedules,
     * deletes or updates the jobs of the node.
     *
     * @param neName    ,host name
     * @param neType    , the type of ne
     * @param neVersion , the version of ne
     * @param syncType  , the type of sync
     * @return JobOperateResult
     */
    @Override
    public JobOperateResult syncNode(String neName, String neType, String neVersion, int syncType) {
        fgLogger.info("syncNode name=" + neName + " type=" + syncType);
        // Looks up the store by the given name, which can differ from fJobStore; only the status
        // update below uses it.
        EMSJobStore store = EMSJobStore.getStore(neName);
        if (store == null) {
            fgLogger.info("syncNode name=" + neName + " has no job store");
        } else if (syncType == 2) {
            store.setNeStatus(5);
        } else if ((syncType == 3) || (syncType == 0)) {
            store.setNeStatus(6);
        }
        // Unlike in init, an exception from this call is not caught and reaches the caller.
        List jobs = JobUtil.getPMJobList(neName, neType);
        fgLogger.info("syncNode name=" + neName + " ,type=" + syncType + " ,jobs=" + jobs);
        if ((jobs == null) || (jobs.size() == 0)) {
            fgLogger.info("syncNode->" + neName + "done with no job");
            return new JobOperateResult(JobOperateResult.Result_Success, null, "There is no jobs when SyncNode [" + neName + "]");
        }
        // Type 100 re-registers every job from scratch; otherwise each job is handled by type: 1
        // deletes it and clears the element's queue, 9 refreshes its context's IP address, and any
        // other type does no per-job work.
        if (syncType == VERSION_CHANGE) {
            reschduleTheNode(neName, jobs);
        } else {
            for (int x = 0; x < jobs.size(); x++) {
                MeasurementJob tJob = (MeasurementJob) jobs.get(x);
                if (syncType == 1) {
                    // deleteMoJobs and updateContext use fJobStore, the store found in init, not
                    // the store looked up above.
                    deleteMoJobs(tJob);
                    removeJobFromGlobalQueue(tJob);
                } else if (syncType == 9) {
                    updateContext(tJob);
                }
            }
        }
        fgLogger.info("syncNode->" + neName + "done");
        return new JobOperateResult(JobOperateResult.Result_Success, null, "SyncNode [" + neName + "] done!");
    }

    /**
     * Drops every Quartz job of this collector, then registers the given jobs again, so each new
     * context is rebuilt from the current extend info. If stop throws, nothing is re-registered
     * and the method returns after logging.
     */
    private void reschduleTheNode(String aNeName, List aJobs) {
        try {
            stop();
        } catch (Exception e) {
            fgLogger.error("====================Error to rescheduleTheNode:" + aNeName, e);
            return;
        }

        processsUPMJobList(aJobs);
    }

    /**
     * Refreshes only the IP address of the context bound to the job's key; other fields keep their
     * values. Because the context is shared per key, the new address applies to every UPM job on
     * that Quartz job. A missing key only logs, and a null IPAddress leaves the address unchanged.
     */
    private void updateContext(MeasurementJob tJob) {
        fgLogger.info("update context of the job=" + tJob);
        MeasurementTypeKey simpleMesType = getMesTypeKeyFromJobGroup(tJob.getJobGroup());
        JobDetail detail = fJobStore.findJobDetailBy(simpleMesType);
        if (detail == null) {
            fgLogger.error("Cannot find context of the job=" + tJob);
            return;
        }
        UPMJobContext context = (UPMJobContext) detail.getJobDataMap().get("BB");
        String _ipAddress = (String) fMesObj.getExtendInfo().get("IPAddress");
        if(_ipAddress != null) {
            fgLogger.info("Update the job:"+tJob+ " with new IP="+_ipAddress);
            context.setIpAddress(_ipAddress);
        }
    }

    /**
     * Merge the extend info of the given object into the collector's object
     * and sync the node.
     *
     * @param aObject
     * @param syncType
     * @return JobOperateResult
     */
    @Override
    public JobOperateResult syncNode(MeasurementObject aObject, int syncType) {
        // A null object fails before any extend info is merged.
        if (aObject == null) {
            return new JobOperateResult(JobOperateResult.Result_Fail, null, "The measument object is null");
        }
        String neName = aObject.getName();
        // With extend info present, type and version come from it; otherwise both are passed on as
        // null.
        if (aObject.getExtendInfo() != null) {
            String neType = (String) aObject.getExtendInfo().get("NodeType");
            String neVersion = (String) aObject.getExtendInfo().get("NodeVersion");
            // oldVersion and newVersion are only logged.
            String oldVersion = (String) aObject.getExtendInfo().get("oldVersion");
            String newVersion = (String) aObject.getExtendInfo().get("newVersion");
            fgLogger.info("syncNode " + neName + "[" + neType + "," + oldVersion + "," + newVersion + "] type=" + syncType);
            String ipAddress = (String) aObject.getExtendInfo().get("IPAddress");
            String _ipAddress = (String) fMesObj.getExtendInfo().get("IPAddress");
            fgLogger.info("syncNode "+neName +" [new="+ipAddress+",old="+_ipAddress+"]");

            // The merge overwrites keys present in the incoming object and keeps the rest, e.g. an
            // update carrying only IPAddress leaves community and NodeType from init in place. It
            // must precede the call below, because rescheduling and updateContext read these
            // values.
            fMesObj.getExtendInfo().putAll(aObject.getExtendInfo());

            return syncNode(neName, neType, neVersion, syncType);
        }
        return syncNode(neName, null, null, syncType);
    }

    /**
     * Clears the element's whole global queue, not only entries of this job; syncNode calls it
     * once per job, so later calls find it already empty. It holds the queue's monitor while
     * clearing, a missing queue is ignored, and the job's NetElement must be non-null.
     */
    private void removeJobFromGlobalQueue(MeasurementJob aJob) {
        if (aJob == null) {
            return;
        }
        NetElement ne = aJob.getNetElement();
        JobQueue queue = QueueHolder.getContext().findQueueForNetElement(ne.getNeName());
        if (queue != null) {
            synchronized (queue) {
                queue.clear();
            }
        }
    }

    /**
     * Unregisters one UPM job id from the shared context and removes the Quartz job from the
     * scheduler only when no ids remain.
     */
    private void deleteMoJobs(MeasurementJob aJob) {
        if (aJob == null) {
            return;
        }

        MeasurementTypeKey simpleMesType = getMesTypeKeyFromJobGroup(aJob.getJobGroup());
        JobDetail detail = fJobStore.findJobDetailBy(simpleMesType);
        if (detail == null) {
            return;
        }
        UPMJobContext context = (UPMJobContext) detail.getJobDataMap().get("BB");
        // Example: with ids {11, 12}, removing 11 leaves {12} and the Quartz job stays; removing
        // 12 afterwards leaves an empty list and the job is deleted.
        context.getUpmJobIds().remove(new Long(aJob.getJobId()));

        try {
            if (context.getUpmJobIds().size() == 0) {
                BBupmServer.deleteJob(detail.getName(), detail.getGroup());
            }
            // The store entry for this job id and the failure record are removed whether or not
            // the Quartz job was deleted; if deleteJob throws, both steps are skipped.
            fJobStore.deleteUpmJob(aJob.getJobId());
            JobStatusManager.instance().clearFail(detail);
        } catch (SchedulerException ex) {
            fgLogger.error("Error to delete job[" + detail.getName() + "]", ex);
        }
    }

    /**
     * Takes all Quartz job details out of this collector's store, then deletes each from the
     * scheduler, carrying on past individual failures. It returns the number of details taken, not
     * the number deleted: with 3 details and one failing delete, the log shows "stopped:2" and the
     * method returns 3. fJobStore must be set.
     */
    public int stop() {
        fgLogger.info("stopping...");
        List tJobDetails = fJobStore.removeAllQuartzJobs();
        if (tJobDetails != null) {
            fgLogger.debug("stopping..." + tJobDetails);
        }
        int size = (tJobDetails == null) ? 0 : tJobDetails.size();
        fgLogger.debug("to be removed:" + size);
        int stopped = 0;
        for (int x = 0; x < size; x++) {
            JobDetail tDetail = (JobDetail) tJobDetails.get(x);
            try {
                BBupmServer.deleteJob(tDetail.getName(), tDetail.getGroup());
                stopped++;
            } catch (SchedulerException ex) {
                fgLogger.error("Error to delete job[" + tDetail.getName() + "]", ex);
            }
        }
        fgLogger.info("stopped:" + stopped);
        return size;
    }

    /**
     * Reports success without changing any scheduled job.
     */
    @Override
    public JobOperateResult modifyJobGroup(JobGroup aGroup, MeasurementJob aJob) {
        return new JobOperateResult(JobOperateResult.Result_Success, aJob, "Modify JobGroup successfully");
    }

    /**
     * Likewise reports success and leaves the scheduled jobs as they are.
     */
    @Override
    public JobOperateResult modifyJob(JobGroup aGroup, MeasurementJob aJob) {
        return new JobOperateResult(JobOperateResult.Result_Success, aJob, "Modify Job successfully");
    }

    /**
     * Same as stop, with the returned count discarded.
     */
    @Override
    public void reset() {
        fgLogger.info("reset...");
        stop();
    }
}
