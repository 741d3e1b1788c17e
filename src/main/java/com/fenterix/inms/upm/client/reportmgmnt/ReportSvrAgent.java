package com.fenterix.inms.upm.client.reportmgmnt;

import com.fenterix.inms.upm.client.common.ClientResource;
import com.fenterix.inms.upm.common.main.interfaces.PMMainProcessRemoteIntf;
import com.fenterix.inms.upm.common.uiservice.interfaces.ReportUIServiceRemoteIntf;

import java.rmi.Naming;
import java.util.ArrayList;

/**
 * Client side of the report service of the PM main process for the checks a report form makes
 * before it asks for a report.
 */
public class ReportSvrAgent
{
    private static ReportSvrAgent instance = null;

    private ReportUIServiceRemoteIntf reportService = null;

    public static synchronized ReportSvrAgent getInstance()
    {
        if (instance == null)
        {
            instance = new ReportSvrAgent();
        }
        return instance;
    }

    private ReportSvrAgent()
    {
    }

    /**
     * Looked up once and cached; a failed call in isMoreMaxCount drops the cache, so the next call
     * looks it up again.
     */
    private synchronized ReportUIServiceRemoteIntf getReportService() throws Exception
    {
        if (reportService == null)
        {
            PMMainProcessRemoteIntf main = (PMMainProcessRemoteIntf) Naming.lookup("rmi://"
                    + ClientResource.remoteSvrIP + ":" + ClientResource.remoteRmiPort + "/PMMainProcess");
            reportService = main.getReportUIServiceRemoteIntf();
        }
        return reportService;
    }

    /**
     * Whether the report parameters ask for more rows than the job group's report may hold; true
     * also when the server cannot tell, so that no report is asked for.
     */
    public boolean isMoreMaxCount(Long jobGroupId, ArrayList params)
    {
        try
        {
            // A null jobGroupId throws here and so also answers true.
            return getReportService().isMoreMaxCount(jobGroupId.longValue(), params);
        }
        catch (Exception e)
        {
            e.printStackTrace();
            // Forces a fresh lookup next time, in case the cached remote has gone stale.
            reportService = null;
            return true;
        }
    }
}
