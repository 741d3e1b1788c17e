/*
 * Base for NBI tasks that pair a Request with the Response produced by execute. setResponse stamps
 * the response with the request's ID and then records the outcome in the task's operation log
 * entry, marking status 1 on SUCCESS and -1 otherwise, and hands it to the NBI server's op logger
 * when one exists. Logging happens only when fLogInfo is non-null.
 */
package com.fenterix.nms.nbi.core;

import com.fenterix.nms.logdb.UserOPLog;
import com.fenterix.nms.logdb.UserOPLogMgr;
import com.fenterix.nms.nbi.common.Request;
import com.fenterix.nms.nbi.common.Response;
import com.fenterix.nms.nbi.core.impl.NBIServer;

abstract public class AbstractTask
{ 
	public final static byte SYNCHRONIZED = 1;
	public final static byte ASYNCHRONOUS = 2;
	
	protected Request fRequest;
	protected Response fResponse;	
	protected UserOPLog fLogInfo;
	
	/**
	 * Holds SYNCHRONIZED or ASYNCHRONOUS once setMode is called; defaults to 0.
	 */
	private byte fMode;
	
	public AbstractTask ( Request aRequest ) {		
		fRequest = aRequest;
	}
		
	public Request getRequest () {
		return fRequest;
	}
	
	public void setRequest ( Request aRequest ) {
		fRequest = aRequest;
	}
	
	public Response getResponse () {
		return fResponse;
	}
	
	public void setResponse ( Response aResponse ) {

		fResponse = aResponse;
		// Requires both fRequest and aResponse to be non-null.
		fResponse.setId ( fRequest.getId () );

		writeOperationLog(aResponse);
		
		switch ( fMode )
		{
			case SYNCHRONIZED :
				return;
			case ASYNCHRONOUS :
				return;
			default :
				return;
		}				
	}	  
	  
  private void writeOperationLog(Response aResponse) {
    UserOPLog tLogInfo = getLogInfo();
    if (tLogInfo != null) {
      if (aResponse != null && aResponse.getReturnCode() == Response.SUCCESS) {
        tLogInfo.setLogStatus((short) 1);
      }
      else {
        tLogInfo.setLogStatus((short) -1);
      }

      // NBI server is not started , UserOPLogMgr might be null
      UserOPLogMgr opLogMgr = NBIServer.getServer().getUserOpLogger();
      if (opLogMgr != null) {
        try {
          opLogMgr.log(tLogInfo);
        }
        catch (Exception ex) {
          // A logging failure is printed and swallowed, so setResponse still completes.
          ex.printStackTrace();
        }
      }
    }
  }

	public void setMode ( byte aMode )
	{
		fMode = aMode;
	}
	  
	abstract public Response execute ();
	
  public UserOPLog getLogInfo() {
    return fLogInfo;
  }	
}
