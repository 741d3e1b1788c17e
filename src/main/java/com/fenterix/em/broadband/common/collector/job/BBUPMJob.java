package com.fenterix.em.broadband.common.collector.job;

import com.fenterix.em.broadband.common.collector.UPMScheduler;
import com.fenterix.em.broadband.common.collector.model.PMData;
import com.fenterix.em.broadband.common.collector.util.JobDetailUtil;
import com.fenterix.em.broadband.common.collector.util.PMDataFileWriter;

import java.util.Map;

import org.apache.log4j.Logger;
import org.quartz.Job;
import org.quartz.JobDetail;
import org.quartz.JobExecutionContext;
import org.quartz.JobExecutionException;

/**
 * Base Quartz job. Each firing drains its NE's queue one detail at a time, and only the thread
 * owning the queue may take details, so one thread at a time works an NE.
 */
public abstract class BBUPMJob implements Job
{

    private static Logger fgLogger = Logger.getLogger(BBUPMJob.class);
    
	public void execute(JobExecutionContext context) throws JobExecutionException
	{
		/*
		 * 1. for one job, there must be no concurrent running job, which is handled by quartz.
		 * 2. so many jobs are pile to one ip, so, we allow only one thread login to this ip
		 * once a time. NOTE: if so many ips, this will become a bottleneck.
		 */
	    
	    boolean hasNextJob = true;
	    fgLogger.debug("One Job thread is launched:"+this);
	    long start = System.currentTimeMillis();

		Job tJob = context.getJobInstance();
		JobDetail tDetail = context.getJobDetail();
	    // The fired detail must carry a UPMJobContext under BB_UPM_CONTEXT_KEY. Its NE name
	    // selects the queue.
	    UPMJobContext bbcontext = (UPMJobContext) tDetail.getJobDataMap().get(BBUPMJobProxyImpl.BB_UPM_CONTEXT_KEY);
	    String neName = bbcontext.getNeName();
        JobQueue theQueue = QueueHolder.getContext().findQueueForNetElement(neName);
        fgLogger.debug(this +" belong to "+neName+", and the queue is "+theQueue);
        JobDetail workingDetail = null;
        // With no queue for the NE nothing is collected, but the polling sleep below still
        // happens.
        if (theQueue != null) {
            while (hasNextJob) //until the queue is empty or owned by another job
	        {
                // The ownership check and the dequeue share the queue monitor. This way two
                // threads never take the same detail or both become owner.
                synchronized (theQueue) {
                    hasNextJob = theQueue.hasNext();
        	        fgLogger.debug(this +" hasNextJob="+hasNextJob);
        	        if (hasNextJob) {
        	            workingDetail = null;
        	            Object owner = theQueue.getOwnerHandler();
        	            fgLogger.debug(this+" getowner="+owner);
        	            fgLogger.debug("Owner="+owner+", and this="+this);
        	            if (owner == null) {
        	                theQueue.setOwnerHandler(this); //set me as the queue owner
        	                workingDetail = theQueue.getNextJobDetail();
        	            } else {
        	                if (owner.equals(this)) { //only the queue owner is allowed to execute next job
        	                    workingDetail = theQueue.getNextJobDetail();
        	                } else {
        	                    // Another job owns the queue and will drain it; this thread leaves
        	                    // the loop.
        	                    hasNextJob = false; //when hasNextJob is false, the while() block will be ignored. 
        	                }
        	            }
        	        } else {
        	            // Ownership is released only once the queue is empty, so a later firing of
        	            // any job can take over.
        	            theQueue.setOwnerHandler(null); //since there is no next job, just let all jobs be contented again
        	            workingDetail = null;
        	            
        	        }    
    	        }
    	        fgLogger.debug("Current working detail is "+workingDetail);
    	        // Collection runs outside the monitor, so other threads can check ownership and
    	        // leave without waiting for a slow collection.
    	        if (workingDetail != null) {
                    bbcontext = (UPMJobContext) workingDetail.getJobDataMap().get(BBUPMJobProxyImpl.BB_UPM_CONTEXT_KEY);
                    
                    // Null and zero size check before accessing the job ids.
                    if(bbcontext.getUpmJobIds() == null || bbcontext.getUpmJobIds().size()== 0) {
                        // An empty id list skips this detail; the loop moves on to the next one.
                        continue;
                    }  
        	            
                    fgLogger.debug("BBUPMJob["+tJob+"]->execute->the jobids are "+bbcontext.getUpmJobIds());
                    //for simulation
                    if(UPMScheduler.getAvaliableIP() != null)
                    {
                    	// In simulation mode every context is pointed at the loaded address before
                    	// collecting.
                    	bbcontext.setSimulateAddress(UPMScheduler.getAvaliableIP());
                    }
                    JobStatusManager jsm = JobStatusManager.instance();
                    try 
                    {
                    	// A fresh instance of the queued detail's own class does the work, not
                    	// this instance, so each detail runs its own collector.
                    	BBUPMJob tExeJob = (BBUPMJob) workingDetail.getJobClass().newInstance(); //this job will execute.
                        // After a failure, the next run takes the retry path (bOnlyNow false). The
                        // failure mark is cleared only if that retry succeeds.
                        if (jsm.lastFail(workingDetail)) {
                            tExeJob.collect(bbcontext, false);
                            jsm.clearFail(workingDetail);
                        } else {
                            tExeJob.collect(bbcontext, true);  
                        }
                        
                    } catch(Exception ex)
                    {
                        fgLogger.error("BBUPMJob["+tJob+"]->execute!",ex);
                        // Any exception, including a file write error, marks the detail for the
                        // retry path next time. The loop then moves on to the next detail.
                        jsm.registeFailJob(workingDetail);
                    }
                }
            }
        }
        
        try {
            // Holds this Quartz worker thread for the polling sleep time after every run.
            Thread.currentThread().sleep(JobDetailUtil.getPollingSleepTime());
        }catch(Exception ex) {
            fgLogger.error("Error in sleep:", ex);
        }
        fgLogger.info("*BBUPMJob.execute*"+Thread.currentThread().getName()+"*"+(System.currentTimeMillis()-start));
	}	

	
	/**
	 * With bOnlyNow true it calls getPMData, otherwise getPMDataWithFail. A null result writes
	 * nothing. A write exception stops the remaining elements and propagates to execute.
	 */
	public void collect(UPMJobContext aContext,boolean bOnlyNow) throws Exception {
	    long start = System.currentTimeMillis();
	    PMData[] data = bOnlyNow ? getPMData(aContext) : getPMDataWithFail(aContext);
	    fgLogger.debug("*Collector method cost=*"+aContext.getUpmJobIds()+
                "*"+Thread.currentThread().getName()+
                "*"+(System.currentTimeMillis()-start));
	    if (data != null) {
		    fgLogger.debug("BBUPMJob["+aContext.getUpmJobIds()+"]->collect->done with data.size="+data.length);
		    for(int x=0; x<data.length; x++)
			{
				PMDataFileWriter wirter = new PMDataFileWriter();
				wirter.writeFile(data[x]);
			}
		    fgLogger.debug("BBUPMJob["+aContext.getUpmJobIds()+"]->collect->done");
	    } else {
	        fgLogger.debug("BBUPMJob["+aContext.getUpmJobIds()+"]->collect->done with data null");
	    }
	}
	
	/**
	 * when this method is called, it means that this job must be done at this time, while the implementation
	 * should retry the commands when the previous job is failed.
	 * @param BBuPMContext
	 * @return PMData
	 * @throws Exception
	 */
	protected abstract PMData[] getPMDataWithFail(UPMJobContext BBuPMContext) throws Exception;
	
	/**
	 * Normal collection, used when the previous run of this detail did not fail. May return null
	 * when there is nothing to write.
	 */
	protected abstract PMData[] getPMData(UPMJobContext BBuPMContext) throws Exception;
	
	/**
	 * Not called by the collection path in this class.
	 */
	public abstract Map getSpecificData(UPMJobContext BBuPMContext); 
}
