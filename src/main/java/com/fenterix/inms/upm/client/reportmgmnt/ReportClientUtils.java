/*
 * Asks the report-management command executor for the server's reference index of the report
 * client at a given IP address.
 */
package com.fenterix.inms.upm.client.reportmgmnt;

import com.fenterix.inms.upm.client.util.CmdExecutor;
import com.fenterix.inms.upm.client.util.NONE;

public class ReportClientUtils {
	public ReportClientUtils() {
	}
	
	/**
     * get reportClient index in aReportService
     * @param clientIP
     * @return int 0: not found;  other else: index
     */
    public static int getReportClientRef(String clientIP)
    {
        int result=0;

        Object rc = null;
        
        CmdExecutor cmd = CmdExecutor.getCmdExecutor(CmdExecutor.CMD_REPORTMGMNG);
        
        if ( cmd != null)
        {
            rc = cmd.doSmartCommand(ReportManagerCmdExecutor.CMD_ACTION_GetReportClientRef, clientIP);
            
            // A missing executor or a NONE or null reply leaves 0, the not-found value; any other
            // reply must be an Integer or the cast throws ClassCastException.
            if (  !(rc instanceof NONE) && rc!= null)
            {
                result = ((Integer)rc).intValue();
            }
        }
        
        return result;
    }

}
