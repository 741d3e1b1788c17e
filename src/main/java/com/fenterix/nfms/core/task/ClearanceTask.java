/*
 * Runs a clearance job built from the task's parameters, bracketing it with status updates on the
 * shared clearance context: status 2 before the job starts and status 4 in the finally block, so
 * the completed status is written even when the job throws.
 */
package com.fenterix.nfms.core.task;

import com.fenterix.nfms.core.job.clearance.ClearanceContext;
import com.fenterix.nfms.core.job.clearance.ClearanceJob;
import com.fenterix.nfms.log.Logger;
import com.fenterix.nfms.server.impl.MaintenanceServiceImpl;
import com.fenterix.nms.taskapi.UTask;
import com.fenterix.nms.taskapi.UTaskHandler;

import java.util.Properties;

public class ClearanceTask extends UTaskHandler {
    
    // This class has no dependency; 
	public ClearanceTask() {
		
	}

	protected void run() {
		try {			
			// status 2: clearance ongoing
			this.updateStatus(2);
			
			UTask task = this.getOwnerTask();
			Logger.writeDebugLog( " Starting run task: " + task.getName() );
			
			Properties prop = task.getTaskParameters();
			
			ClearanceJob clearance = new ClearanceJob(prop);
			clearance.execute();
			Logger.writeDebugLog( " Finished task: " + task.getName() );
						
		} catch (Exception ex) {
			ex.printStackTrace();
			Logger.writeDebugLog("Exception threw when run ClearanceJob");
			Logger.writeDebugLog(ex);
		} finally {
			// status 4: clearance completed
			this.updateStatus(4);
		}
	}
	
    /**
     * Sets the status on the context fetched from the maintenance service, signals a status change
     * and saves the context; any failure is logged and swallowed so it cannot interrupt run.
     */
    private void updateStatus(int nStatus) {
    	try {
    		ClearanceContext context = MaintenanceServiceImpl.getInstance().getClearanceContext();
    		context.setStatus(nStatus);
            // Mark the system has changed... 
            MaintenanceServiceImpl.getInstance().onStatusChanged(4);
            // Make all data persistent now!
            MaintenanceServiceImpl.getInstance().saveClearanceContext(context, false);
        } catch (Exception e) {
        	Logger.writeException(e);
        }        	
    }
	
}
