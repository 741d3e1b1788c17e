/*
 * Runs a background thread that, once per second, reads the dynamic message from a
 * ReportCreateStatus, trims it and, if it has at least three characters, shows its TextResource
 * translation through changeDisplayMessage. Passing in a status object or a report starts the
 * thread, and setStatus steers it afterwards: 0 polls, 1 ends the loop, any other value leaves it
 * idling.
 */
package com.fenterix.inms.upm.client.reportmgmnt;

import com.fenterix.inms.upm.client.util.TextResource;

/**
 * get report create message from server
 */

public class CurTask extends Thread
{
    ReportCreateStatus reportStatus =null;
    ReportCreate report =null;

    /**
     * Calls start(), so this and setReportStatus together may run only once per instance; a second
     * start() throws IllegalThreadStateException.
     */
    public void setReport(ReportCreate report)
    {
        this.report = report;
        start();
    }
    
    public void setReportStatus(ReportCreateStatus reportStatus)
    {
        this.reportStatus = reportStatus;
        start();
    }
    public int status = 0;

    public CurTask(String name) 
    {
        super(name);      
    }
    
    public void setStatus(int status)
    {
        this.status = status;
    }

    public void run() 
    {
        try 
        {
            System.out.println("getMsg");
            // The status is checked once per second, so setStatus(1) can take up to a second to
            // end the thread.
            while ( this.status != 1) 
            {
                if ( ( this.status == 0  ) && (reportStatus != null) ) 
                {
                    	String curMsg = reportStatus.getDyMessage();

                    	if ( curMsg == null )
                    	{
                    		curMsg = "";
                    	}

                    	curMsg = curMsg.trim();
                    	
                    	if ( curMsg.length() >= 3 )
                    	{
                    		reportStatus.changeDisplayMessage(TextResource.getText(curMsg) );
                    	}

                    	if ( curMsg != null )
                    	{
                    		System.out.println("curMsg "  + curMsg);
                    	}
                    	else
                    	{
                    		System.out.println("curMsg is null ");
                    	}
                }
                
                Thread.sleep(1000);
            }           
        } 
        catch (InterruptedException e) 
        {
            e.printStackTrace();
        }
        System.out.println(Thread.currentThread().getName() + " ending.");
        return;
    }

}
