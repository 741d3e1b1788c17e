/*
 * Shared record of job details whose last collection threw. BBUPMJob registers failures, and on
 * the next run collects in retry mode, clearing the mark only if that succeeds.
 */
package com.fenterix.em.broadband.common.collector.job;

import java.util.HashMap;

import org.quartz.JobDetail;

public class JobStatusManager
{
    private static JobStatusManager fInstance = new JobStatusManager();
    /**
     * Used as a set; the values are placeholders and only the keys matter.
     */
    private HashMap fFailJobs = new HashMap();
    
    private JobStatusManager() {}
    
    public static JobStatusManager instance() {
        return fInstance;
    }
    
    public synchronized void registeFailJob(JobDetail detail) {
        fFailJobs.put(detail, new Object());
    }
    
    public synchronized boolean lastFail(JobDetail detail) {
        return fFailJobs.containsKey(detail);
    }
    
    public synchronized void clearFail(JobDetail detail) {
        fFailJobs.remove(detail);
    }
    
}
