/*
 * Translates discovery policies into scheduled tasks of the task API and drives those tasks by
 * policy name. convert2UTask picks the schedule from the policy cycle and attaches a
 * UDPolicyTaskHandler, the policy name and the AutoDiscovery module name. The other methods look
 * the task up by name and then add, remove, resume, suspend or test it, catching and printing
 * every exception.
 */
package com.fenterix.common.topo.discovery;

import com.fenterix.common.topo.discovery.model.DiscoveryPolicy;
import com.fenterix.common.topo.discovery.util.DiscoveryLogger;
import com.fenterix.nms.taskapi.UFixedTime;
import com.fenterix.nms.taskapi.UTask;
import com.fenterix.nms.taskapi.UTaskAPIImpl;

import java.util.Date;

public class UDPolicy2UTask	{

	private	static	final String kModelName = "AutoDiscovery";
	
	/**
	 * convert the policy into one UTask,
	 * return null for an undefined cycle
	 * @param policy
	 * @return
	 */
	public	static	UTask convert2UTask(DiscoveryPolicy	policy) {
		// Cycle 0 gives a run-once task, 1 a daily time and 2 a weekly time; any other cycle
		// leaves task null.
		int		cycle		= policy.getCycle();
		UTask	task	=	null;
		if(cycle	== 0 )	{ // run only once
			task	=	new UTask( 0L );
			DiscoveryLogger.info("UDPolicy2UTask:: convert policy 2 run-once task succeed"
					+policy.getName());
		}else if(cycle	==	1) { // means run daily
			// Only the time of day is taken from the executed time, read in the default time zone
			// by the Date getters.
			long	lExecutedTime				= policy.getExecutedTime();
			Date	date	= new Date(lExecutedTime); 
			int	hour	= date.getHours();
			int	minute	= date.getMinutes();
			int	second	= date.getSeconds();
			UFixedTime		fixedTime			= new UFixedTime(4);
			fixedTime.setDetail(hour, minute, second);
			DiscoveryLogger.info("UDPolicy2UTask:: convert policy 2 daily task, output UFixedTime ojbect ="+fixedTime.toString());
			task		= new UTask(fixedTime, 0L);
			DiscoveryLogger.info("UDPolicy2UTask:: convert policy 2 run-daily task succeed"
					+policy.getName());
			
		}  else if(cycle	==	2) { // means run weekly
			
			long	lExecutedTime				= policy.getExecutedTime();
			Date	date	= new Date(lExecutedTime); 
			// Date.getDay counts Sunday as 0, so adding 1 gives 1 for Sunday through 7 for
			// Saturday.
			int	day 	= date.getDay() + 1;	
			int	hour	= date.getHours();
			int	minute	= date.getMinutes();
			int	second	= date.getSeconds();
			UFixedTime		fixedTime			= new UFixedTime(3);
			fixedTime.setDetail(day, hour, minute, second);
			DiscoveryLogger.info("UDPolicy2UTask:: convert policy 2 daily task, output UFixedTime ojbect ="+fixedTime.toString());
			task		= new UTask(fixedTime, 0L);
			DiscoveryLogger.info("UDPolicy2UTask:: convert policy 2 run-daily task succeed :"
					+policy.getName());
		}
		
		// The handler, name and module are set only on a real task. The task name is the policy
		// name, which every later lookup by name depends on.
		if(task != null	) {
			task.setHandlerClass(new UDPolicyTaskHandler(policy));
			task.setName(policy.getName());
			task.setModuleName(kModelName);
		}
		return	task;
	}
	
	/**
	 * convert the policy and add it as a task
	 * @param theObj
	 * @return
	 */
    public	static	int	addPolicy2Task(DiscoveryPolicy	theObj)	{
    	try	{
    		// Returns the task API's result from addTask, or -5 when conversion or adding throws.
    		UTask	task = convert2UTask(theObj);
        	
        	return	UTaskAPIImpl.getInstance().addTask(task);
    	}catch(Exception	exx)	{
    		exx.printStackTrace();
    	}
    	return	-5;
    }
    
    /**
     * A missing task is only logged, so deleting a policy that has no task still completes.
     */
    public	static	void	deletePolicy2Task(String	policyName)	{
    	try	{
    		UTask	task = UTaskAPIImpl.getInstance().getTask(policyName);
    		if(task	!= null)	{
    			UTaskAPIImpl.getInstance().removeTask(task);
    		}else	{
    			DiscoveryLogger.info("UDPolicy2UTask:: deletePolicy2Task() no such policy task "+policyName);
    		}
    	}catch(Exception	exx)	{
    		exx.printStackTrace();
    	}
    	return	;
    }
    
    public	static	void	resumePolicy2Task(String	policyName)	{
    	try	{
    		UTask	task = UTaskAPIImpl.getInstance().getTask(policyName);
    		if(task	!= null)	{
    			UTaskAPIImpl.getInstance().resumeTask(task);
    		}else	{
    			DiscoveryLogger.info("UDPolicy2UTask:: resumePolicy2Task() no such policy task "+policyName);
    		}
    	}catch(Exception	exx)	{
    		exx.printStackTrace();
    	}
    	return	;
    }
    
    public	static	void	suspendPolicy2Task(String	policyName)	{
    	try	{
    		UTask	task = UTaskAPIImpl.getInstance().getTask(policyName);
    		if(task	!= null)	{
    			UTaskAPIImpl.getInstance().suspendTask(task);
    		}else	{
    			DiscoveryLogger.info("UDPolicy2UTask:: suspendPolicy2Task() no such policy task "+policyName);
    		}
    	}catch(Exception	exx)	{
    		exx.printStackTrace();
    	}
    	return	;
    }
    
    /**
     * it checks if the  policy task is running by the policy name! 
     * @param policyName
     * @return true if it is running, false other wise.
     */
    public	static	boolean	isRunning(String	policyName)	{
    	// Looks the task up by policy name, then fetches it again by its ID and treats only status
    	// 2 as running; a missing task or any exception reads as not running.
    	try	{
    		UTask	task = UTaskAPIImpl.getInstance().getTask(policyName);
    		if(task	== null)	{
    			DiscoveryLogger.info("UDPolicy2UTask:: getTaskStatus() no such policy task "+policyName);
    			return	false;
    		}
    		UTask	runTask	= UTaskAPIImpl.getInstance().getTask(task.getID());
    		// status 2: running
    		if(runTask.getStatus()	!=	2)
    			return	false;
    		else
    			return	true;
    	}catch(Exception	exx)	{
    		exx.printStackTrace();
    	}
    	return	false;
    }
}
