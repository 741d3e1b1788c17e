/*
 * Holds one network element's pending job details in order, plus an owner slot. BBUPMJob,
 * synchronized on the queue, claims the slot when it is empty, drains details, and clears the slot
 * once the queue is empty, so only one job works through a queue at a time.
 */
package com.fenterix.em.broadband.common.collector.job;

import com.fenterix.em.broadband.common.collector.model.ISequenceLock;

import java.util.ArrayList;
import java.util.List;

import org.quartz.Job;
import org.quartz.JobDetail;

public class JobQueue {
    private Job fOwnerJob; //the current job using the queue
    private ISequenceLock fLock;
    private List fJobDetails;
    
    
    public JobQueue(ISequenceLock aLock) {
        fLock = aLock;
        fJobDetails = new ArrayList();
    }
    
    public void setOwnerHandler(Job aJob) {
        fOwnerJob = aJob;
    }
    
    public Job getOwnerHandler() {
        return fOwnerJob;
    }
    
    public ISequenceLock getQueueLock() {
        return fLock;
    }
    
    public JobDetail getNextJobDetail() {
        if (!hasNext()) {
            return null;
        }
        // Taking the head keeps details in insertion order.
        return (JobDetail)fJobDetails.remove(0); //get the first job from it.
    }
    
    public boolean hasNext() {
        return fJobDetails.size() != 0;
    }
    
    public void addJobDetail(JobDetail aDetail) {
        // Details already queued, by JobDetail equality, are not added again.
        int index = fJobDetails.indexOf(aDetail);
        if (index == -1)
            fJobDetails.add(aDetail);
    }
    
    public void removeJobDetail(JobDetail aDetail) {
        fJobDetails.remove(aDetail);
    }
    
    public void clear() {
        fJobDetails.clear();
        // Clearing also frees ownership for the next job.
        fOwnerJob = null;
    }
}
