package com.fenterix.inms.upm.common.job.entities;

import com.fenterix.inms.upm.common.customized.cmo.GroupObject;

import java.io.Serializable;
import java.util.Hashtable;
import java.util.List;

/**
 * A measurement job: the part of a job group that collects from one NE. jobId is its id inside
 * the job group, idInNetElement the id the NE gave it.
 */
public class MeasurementJob implements Serializable {
    /** Name of the jobs the server creates by itself. */
    public static final String AUTO_JOB = "AUTO_JOB";

    /** Prefix of the attribute id of a job (followed by its job id). */
    public static final String MeasurementJob_JOB_PREFIX = "JOB_";

    private long jobId;
    /**
     * An int, while jobId is a long. Jobs are matched by jobId, not by this value.
     */
    private int idInNetElement;
    private String jobName;
    /** 1 measuring, 2 suspended, 3 finished, 4 disabled, 5 disconnected, 7 none, 8 update failed. */
    private int jobStatus;
    private String jobFilePrefix;
    private NetElement netElement;
    private JobGroup jobGroup;
    private List objectInstanceList;
    private List omcObjectInstanceList;
    private List moList;
    /** 1 normal, 2 update failed. */
    private int operationStatus;
    private GroupObject[] selectGroup;
    private GroupObject[] storeGroup;
    private Hashtable exAttribute;
    /**
     * When set, it replaces the NE's own display name in column 1 of the job table.
     */
    private String neDislpayName;

    public MeasurementJob() {
    }

    /**
     * Leaves moList, omcObjectInstanceList, selectGroup, storeGroup and exAttribute null.
     */
    public MeasurementJob(long jobId, int idInNetElement, String jobName, int jobStatus,
                          String jobFilePrefix, NetElement netElement, JobGroup jobGroup,
                          List objectInstanceList) {
        this.jobId = jobId;
        this.idInNetElement = idInNetElement;
        this.jobName = jobName;
        this.jobStatus = jobStatus;
        this.jobFilePrefix = jobFilePrefix;
        this.netElement = netElement;
        this.jobGroup = jobGroup;
        this.objectInstanceList = objectInstanceList;
    }

    /**
     * A new job of the given group on the NE named neName, over the measurement objects moList.
     */
    public MeasurementJob(String neName, JobGroup jobGroup, List moList) {
        // jobId stays 0 and jobStatus stays 0, which is none of the listed status codes. Only
        // moList is set among the object lists.
        this.netElement = new NetElement(neName);
        this.jobGroup = jobGroup;
        this.moList = moList;
        this.jobName = AUTO_JOB;
    }

    public long getJobId() {
        return jobId;
    }

    public void setJobId(long jobId) {
        this.jobId = jobId;
    }

    public int getIdInNetElement() {
        return idInNetElement;
    }

    public void setIdInNetElement(int idInNetElement) {
        this.idInNetElement = idInNetElement;
    }

    public String getJobName() {
        return jobName;
    }

    public void setJobName(String jobName) {
        this.jobName = jobName;
    }

    public int getJobStatus() {
        return jobStatus;
    }

    public void setJobStatus(int jobStatus) {
        this.jobStatus = jobStatus;
    }

    public String getJobFilePrefix() {
        return jobFilePrefix;
    }

    public NetElement getNetElement() {
        return netElement;
    }

    public void setNetElement(NetElement netElement) {
        this.netElement = netElement;
    }

    public JobGroup getJobGroup() {
        return jobGroup;
    }

    public void setJobGroup(JobGroup jobGroup) {
        this.jobGroup = jobGroup;
    }

    public List getObjectInstanceList() {
        return objectInstanceList;
    }

    public void setObjectInstanceList(List objectInstanceList) {
        this.objectInstanceList = objectInstanceList;
    }

    public List getOmcObjectInstanceList() {
        return omcObjectInstanceList;
    }

    public void setOmcObjectInstanceList(List omcObjectInstanceList) {
        this.omcObjectInstanceList = omcObjectInstanceList;
    }

    public List getMoList() {
        return moList;
    }

    public void setMoList(List moList) {
        this.moList = moList;
    }

    public void setNeDislpayName(String neDislpayName) {
        this.neDislpayName = neDislpayName;
    }

    /**
     * setOperationStatus and setNodeStatus write the same field.
     */
    public void setOperationStatus(int operationStatus) {
        this.operationStatus = operationStatus;
    }

    /** The node status is the operation status. */
    public void setNodeStatus(int nodeStatus) {
        this.operationStatus = nodeStatus;
    }

    public GroupObject[] getSelectGroup() {
        return selectGroup;
    }

    public void setSelectGroup(GroupObject[] selectGroup) {
        this.selectGroup = selectGroup;
    }

    public GroupObject[] getStoreGroup() {
        return storeGroup;
    }

    public void setStoreGroup(GroupObject[] storeGroup) {
        this.storeGroup = storeGroup;
    }

    public Hashtable getExAttribute() {
        return exAttribute;
    }

    public void setExAttribute(Hashtable exAttribute) {
        this.exAttribute = exAttribute;
    }

    /**
     * The value of a column of the job table: 0 job name, 1 NE display name, 2 job status,
     * 3 and 4 operation status.
     */
    public Object getDataMemberByIndex(int index) {
        switch (index) {
            case 0:
                return jobName;
            case 1:
                // An explicitly set display name wins over the NE's. Without either, the column
                // shows null.
                if (neDislpayName != null) {
                    return neDislpayName;
                }
                return netElement == null ? null : netElement.getDisplayName();
            case 2:
                return new Integer(jobStatus);
            // Columns 3 and 4 both show the operation status.
            case 3:
            case 4:
                return new Integer(operationStatus);
            default:
                return null;
        }
    }

    /** Jobs are the same when they have the same id in the same job group. */
    public boolean equals(Object obj) {
        if (!(obj instanceof MeasurementJob)) {
            return false;
        }
        MeasurementJob other = (MeasurementJob) obj;
        // A null job group on either side skips the group check. Such a job equals any job with
        // the same jobId.
        return jobId == other.jobId
            && (jobGroup == null || other.jobGroup == null
                || jobGroup.getJobGroupId() == other.jobGroup.getJobGroupId());
    }

    public int hashCode() {
        // Only jobId is hashed, so equal jobs hash alike. Jobs of different groups with the same
        // id share a hash.
        return (int) jobId;
    }
}
