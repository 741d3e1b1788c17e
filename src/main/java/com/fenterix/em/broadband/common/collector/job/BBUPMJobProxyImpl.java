package com.fenterix.em.broadband.common.collector.job;

import com.fenterix.em.broadband.common.collector.UPMScheduler;
import com.fenterix.em.broadband.common.collector.util.JobDetailUtil;
import com.fenterix.inms.upm.common.job.entities.JobGroup;
import com.fenterix.inms.upm.common.job.entities.MeasurementJob;

import java.util.Calendar;
import java.util.Date;

import org.apache.log4j.Logger;
import org.quartz.JobDetail;
import org.quartz.SchedulerException;
import org.quartz.SimpleTrigger;

/**  
 * This class is the proxy to the measurement jobs defined by MNM, which have 
 * the special boradband characteristics.
 *
 */
public class BBUPMJobProxyImpl
{
	/** Field BB_UPM_CONTEXT_KEY.*/
	protected static final String BB_UPM_CONTEXT_KEY = "BB";
	private UPMJobContext fContext                      = null;
    private static Logger fgLogger = Logger.getLogger(BBUPMJobProxyImpl.class);
    
	/** 
	 * Constructor for BBUPMJob Proxy Impl
	 * 
	 * @param aUPMContext - one UPM job context
	 */
	public BBUPMJobProxyImpl(final UPMJobContext aUPMContext)
	{
		fContext = aUPMContext;
	}
	
	/**
	 * Creates the quartz job for the measurement job and schedules it,
	 * unless the same quartz job is already scheduled.
	 *     
	 * @param job - new job instance
	 */
    public JobDetail addJob(final MeasurementJob job) 
    {
        if (job == null)
        {
            fgLogger.error("System cannot add job because it's null");
            return null;
        }

        fgLogger.debug("BBUPMJobProxyImpl->addJob " + job.getJobId());
        
        
        JobDetail jobDetail = null;
        try
        {
            UPMScheduler BBScheduler = fContext.getUpmScheduler();
            
    		JobGroup group = job.getJobGroup();
    		// The job group and its begin time must be set. Any exception in this block is logged
    		// and makes the method return null.
    		long StartTime = group.getBeginTime().getTimeInMillis();
    		group.getJobGroupId();
    		
    		// Example: a begin time of 08:45:30.250 gives a first firing at 09:10:00.250, since
    		// milliseconds are not cleared.
    		Date startPoint = getNextHour(StartTime);
    		
    		jobDetail = JobDetailUtil.getJobDetail(job,fContext);
    		 if(jobDetail == null)
             {
                 fgLogger.debug("[BBUPMJobProxyImpl] - getJobDetail is null");
                 return null;
             }     
    		 
    		 //avoid add duplicate jobs
    		if(BBScheduler.findJob(jobDetail.getName(),jobDetail.getGroup())!=null)
    		{
    			fgLogger.debug("[BBUPMJobProxyImpl] - find old job");
    			return jobDetail;
    		}		
            // Looked up by job class name. SimpleTrigger takes this value as the repeat interval
            // in milliseconds.
            long interval = JobDetailUtil.getPollingInterval(jobDetail.getJobClass().getName());
            
            UPMJobContext tContext = (UPMJobContext)jobDetail.getJobDataMap().get(BB_UPM_CONTEXT_KEY);

            fgLogger.debug("*New Quartz Job created*" + tContext.getUpmJobIds() + 
            			"*" + startPoint + "*" + interval);
            
            String jobgroupName = jobDetail.getGroup();
            // The trigger name prefix must match deleteJob, pauseJob and resumeJob in
            // UPMScheduler. A null end time with REPEAT_INDEFINITELY means the trigger fires until
            // it is removed.
            SimpleTrigger trigger = new SimpleTrigger("UPM-Tigger-"+jobDetail.getName(), 
            		jobgroupName, startPoint, null, SimpleTrigger.REPEAT_INDEFINITELY, interval);
            
            try
            {
            	BBScheduler.addJob(jobDetail,trigger);
				fgLogger.debug("[BBUPMJobProxyImpl] - "+job.getJobId()+" was added successfully!");
            } catch(SchedulerException se)
            {
                // A scheduling failure is logged and makes the method return null.
                fgLogger.error("BBUPMJobProxyImpl->addJob->exception[SchedulerException=", se);
                return null;
            }
                        
        } catch (Exception ex)
        {
            fgLogger.error("BBUPMJobProxyImpl->addJob->exception", ex);
            return null;    
        }
        
        return jobDetail;
    }
    
    /**
	 * To get the time ten minutes past the next hour after StartTime. 
	 * 
	 * @param aCurrentTime - Current time 
	 * 
	 * @return - ten minutes past the next hour
	 * 
	 */
    private static final Date getNextHour(long aCurrentTime) 
    {
        Calendar tCalendar = Calendar.getInstance();
        tCalendar.setTimeInMillis(aCurrentTime);
        fgLogger.debug("[BBUPMJobProxyImpl] - Job defined start-time is " +tCalendar.getTime());
        // Adds one hour first, then fixes minute and second. Example: 09:45:30 becomes 10:45:30,
        // then 10:10:00.
        tCalendar.add(Calendar.HOUR_OF_DAY, 1);
        tCalendar.set(Calendar.MINUTE, 10);
        tCalendar.set(Calendar.SECOND, 0);
        fgLogger.debug("[BBUPMJobProxyImpl] - Job will start from " + tCalendar.getTime());
        
        return tCalendar.getTime();
    }
}
