/*
 * Runs one shared Quartz scheduler for the collector as an eagerly created singleton. The
 * constructor loads scheduler settings from a properties resource on the classpath, registers the
 * job monitor as a global listener and starts the scheduler. When the system property Simulate is
 * "true", it also reads one address from IP.txt into a static field. Jobs are added with a trigger
 * the caller builds, while delete, pause and resume find that trigger again by prefixing the job
 * name, so they depend on the naming used at scheduling time. A startup failure is only logged and
 * leaves the scheduler null.
 */
package com.fenterix.em.broadband.common.collector;

import com.fenterix.em.broadband.common.collector.job.UPMJobMonitor;

import java.io.DataInputStream;
import java.io.InputStream;
import java.net.URL;
import java.util.Properties;

import org.apache.log4j.Logger;
import org.quartz.JobDetail;
import org.quartz.Scheduler;
import org.quartz.SchedulerException;
import org.quartz.SchedulerFactory;
import org.quartz.Trigger;
import org.quartz.impl.StdSchedulerFactory;

public class UPMScheduler
{
    /**
     * Stays null when StartUPMServer fails; addJob checks this before scheduling.
     */
    private Scheduler fQuartzScheduler = null;

    /**
     * Registered as a global listener, so it is told about every job this scheduler runs.
     */
    private UPMJobMonitor fListener = new UPMJobMonitor();
    
    SchedulerFactory sf = null;
    private static Logger fgLogger = Logger.getLogger(UPMScheduler.class);
    /**
     * Declared after fgLogger so the logger is already set when the constructor logs during class
     * initialization.
     */
    private static UPMScheduler BBschedulerServer = new UPMScheduler();
    
    /**
     * Null unless simulation mode read IP.txt; BBUPMJob copies it into each job context when it is
     * set.
     */
    private static String _simulate ;
    
    private UPMScheduler()
    {
    	this.StartUPMServer();
    	//simulation mode
        String simulate = System.getProperty("Simulate");
        // The check ignores case, so "TRUE" also turns on simulation.
        if("true".equalsIgnoreCase(simulate)) {
        	//load the simulated address
            loadTestingIP();
        }
        fgLogger.info("UPMScheduler started");
    }
    
    public static UPMScheduler getInstance()
    {
    	return BBschedulerServer;
    }
    
    private void loadTestingIP() {
   	 	InputStream is = null;
		DataInputStream dis = null;
   	    String line = null;
   		try
   		{
        	is = getClass().getClassLoader().getResourceAsStream("IP.txt");
   			dis = new DataInputStream(is);
   			// Only the first line is used; an empty resource gives null, which leaves simulation
   			// off.
   			line = dis.readLine();
   			
   			_simulate = line;
   			if (fgLogger.isInfoEnabled())
   			{
   				fgLogger.info("Loading test IP ="+_simulate);
   			}
   			
   		} catch (Exception e)
   		{
   			fgLogger.error("Error when loading file!",e);
   		} finally {
   			try
   			{
   				dis.close();
   				is.close();
   			} catch (Exception e)
   			{
   				e.printStackTrace();
   			}
   		}
	}
    
    public static String getAvaliableIP() 
    {
    	return _simulate;
    }
    
	
	public void StartUPMServer()
    {
        try {
        	// Resolved through the class loader, so the file must sit on the classpath under this
        	// package's folder.
        	URL url =  getClass().getClassLoader().getResource("com/fenterix/em/broadband/common/collector/bbquartz.properties");
			Properties prop = new Properties();
			prop.load(url.openStream());			
	        
			sf = new StdSchedulerFactory(prop);
			System.err.println("StdSchedulerFactory init OK!");
            fQuartzScheduler = sf.getScheduler();
            // Added before start so the listener is in place before any trigger can fire.
            fQuartzScheduler.addGlobalJobListener(fListener);
            fQuartzScheduler.start();
            fgLogger.info("Current thread count is " + fQuartzScheduler.getMetaData().getThreadPoolSize());     
            
        }catch (Exception e) {
        	e.printStackTrace();
        	fgLogger.error("StartUPMServer->exception:" + e);
        }
    }
	
    public void addJob(JobDetail jobdt, Trigger trigger) throws SchedulerException
    {
    	// Null means startup failed; the job is dropped with a warning and the caller gets no
    	// exception.
    	if(fQuartzScheduler == null)
    	{
    		fgLogger.warn("addJob->exception:null");
    		return;
    	}
    	try {
    		fQuartzScheduler.scheduleJob(jobdt, trigger);
    		fgLogger.debug("addJob->[" + jobdt + "]->done");
    	}catch(SchedulerException se) {
    		fgLogger.error("addJob->exception:" + se);
    		// Rethrown after logging so the caller decides; BBUPMJobProxyImpl then returns null.
    		throw se;
    	}
    }

    public void deleteJob(String jobName, String jobGroupName) throws SchedulerException
    {
    	// Must match the trigger name used at scheduling, e.g. job "A" gives "UPM-Tigger-A", and
    	// the trigger group is taken to be the job group.
    	String jobTriggerName = "UPM-Tigger-" + jobName;
    	
    	fQuartzScheduler.unscheduleJob(jobTriggerName, jobGroupName);
    	fgLogger.debug("["+jobName+","+jobGroupName+"] is deleted!");
    }
    
    public void pauseJob(String jobName, String jobGroupName) throws SchedulerException
    {
    	String jobTriggerName = "UPM-Tigger-" + jobName;
    	
    	fQuartzScheduler.pauseTrigger(jobTriggerName,jobGroupName);
    	fgLogger.debug("["+jobName+","+jobGroupName+"] is paused!");
    }
    
    public void resumeJob(String jobName, String jobGroupName) throws SchedulerException
    {
    	String jobTriggerName = "UPM-Tigger-" + jobName;
    	
    	fQuartzScheduler.resumeTrigger(jobTriggerName,jobGroupName);
    	fgLogger.debug("["+jobName+","+jobGroupName+"] is resumed!");
    }
    
    public JobDetail findJob(String jobName, String jobGroupName) throws SchedulerException
    {
    	// Returns null when no such job exists, which BBUPMJobProxyImpl uses to skip duplicates.
    	return fQuartzScheduler.getJobDetail(jobName, jobGroupName);
    }

    public int currentJobSize()
    {
        try
        {
            // Counts only jobs running at this moment, not all scheduled jobs.
            return fQuartzScheduler.getCurrentlyExecutingJobs().size();
        }
        catch (SchedulerException e)
        {
            fgLogger.error("currentJobSize error:", e);
            // A scheduler error is reported as zero running jobs.
            return 0;
        }
    }
}
