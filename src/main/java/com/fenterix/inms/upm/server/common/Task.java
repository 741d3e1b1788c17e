/*
 * Holds the polling state for one measurement job on one node: job, group and partition IDs, the
 * job, group and node objects, the job status, begin, last-poll and next-poll times, and a flag
 * that marks whether the task is in a ready queue. Scheduling code moves a task forward through
 * its setters. Numeric fields start at -1 to mean "not yet set".
 */
package com.fenterix.inms.upm.server.common;

import com.fenterix.inms.upm.common.job.entities.JobGroup;
import com.fenterix.inms.upm.common.job.entities.JobStatus;
import com.fenterix.inms.upm.common.job.entities.MeasurementJob;
import com.fenterix.inms.upm.common.job.entities.NetElement;
import com.fenterix.inms.upm.server.collector.PMProcess;

public class Task implements PMProcess {
    /**
     * -1 stands for an ID not yet assigned, since real IDs are set later through setters.
     */
    private long m_jobID = -1;
    private long m_jobGroupID = -1;
    private long m_partitionID = -1;
    private MeasurementJob m_aJob = null;
    private JobGroup m_parentGroup = null;
    private JobStatus m_status = null;
    private NetElement m_node = null;
    private String m_nodeID = null;
    private long m_beginTime = -1;
    private long m_lastPolledTime = -1;
    /**
     * Set by setNextPollTime and compared against the clock by scheduling code; -1 means no poll
     * has been planned.
     */
    private long m_nextTimeToPoll = -1;
    /**
     * Marks whether the task already sits in a ready queue, so a caller can check it and avoid
     * queuing the same task twice.
     */
    private boolean m_inReadyQueue = false;

    public Task() {

    }
    
    public Task(JobGroup parentGroup, MeasurementJob aJob) {

    }

    public long getBeginTime() {
        return m_beginTime;
    }

    public void setBeginTime(long beginTime) {
        m_beginTime = beginTime;
    }

    public void setBeginTime(String beginTime) {

    }
    public JobGroup getJobGroup() {
        return m_parentGroup;
    }
    public MeasurementJob getJob() {
        return m_aJob;
    }
    public NetElement getNode() {
        return m_node;
    }
    public String getNodeID() {
        return m_nodeID;
    }
    public JobStatus getStatus() {
        return m_status;
    }
    public void setStatus(JobStatus status) {
        this.m_status = status;
    }
    public long getNextPollTime() {
        return m_nextTimeToPoll;
    }
    public void setNextPollTime(long nextPollTime) {
        this.m_nextTimeToPoll = nextPollTime;
    }
    public long getLastPolledTime() {
        return m_lastPolledTime;
    }
    public void setLastPolledTime(long time) {
        m_lastPolledTime = time;
    }
    public long getPartitionID() {
        return m_partitionID;
    }
    public void setPartitionID(long partitionID) {
        m_partitionID = partitionID;
    }
    public void pendJob() {

    }
    public void execute() {

    }
    public boolean isInReadyQueue() {
        return m_inReadyQueue;
    }
    /**
     * Synchronized on this Task, so concurrent callers that set the flag do so one at a time.
     */
    public synchronized void setReadyQueueFlag(boolean inReadyQueue) {
        m_inReadyQueue = inReadyQueue;
    }
}
