/*
 * A single executor instance puts itself into the CmdExecutor table under CMD_REPORTMGMNG when it
 * is built. actionSelected switches on the command id and sends each call to one of two remotes
 * set by init: report making, progress, pages and file name go to reportService, and stored report
 * files go to reportFileMgr. Results are boxed where the remote returns a primitive. clear()
 * removes the entry from the table and drops the singleton, so the next getInstance builds, and
 * registers, a new instance that needs init again.
 */
package com.fenterix.inms.upm.client.reportmgmnt;

import com.fenterix.inms.upm.client.util.CmdExecutor;
import com.fenterix.inms.upm.client.util.NONE;
import com.fenterix.inms.upm.client.util.TextResource;
import com.fenterix.inms.upm.common.reportfile.interfaces.ReportFileMgrRemoteIntf;
import com.fenterix.inms.upm.common.uiservice.interfaces.ReportUIServiceRemoteIntf;

import java.rmi.Remote;
import java.util.ArrayList;
import java.util.Calendar;

/**
 * Client-side dispatcher of the report commands (CMD_REPORTMGMNG): the report service of the
 * server (ReportUIServiceRemoteIntf: make a report, follow it, its file) and its report file
 * manager (ReportFileMgrRemoteIntf: stored report files). init() takes either remote; the
 * executor is initialized once it has both. Failures come back as a NONE, never thrown.
 */
public class ReportManagerCmdExecutor extends CmdExecutor
{
    /**
     * The ids from StartService to GetReportExtraInfo, plus the two page ids, go to the report
     * service; all the other ids go to the report file manager.
     */
    public static final int CMD_ACTION_StartService = 16386;
    public static final int CMD_ACTION_ProcessReport = 16387;
    public static final int CMD_ACTION_GetFileName = 16389;
    public static final int CMD_ACTION_GetMsg = 16391;
    public static final int CMD_ACTION_GetReportExtraInfo = 16395;
    public static final int CMD_ACTION_GetReportFilesOfTemp = 16485;
    public static final int CMD_ACTION_GetDyReportFiles = 16486;
    public static final int CMD_ACTION_DeleteReportFilesOfTempType = 16487;
    public static final int CMD_ACTION_SaveReportObj = 16488;
    public static final int CMD_ACTION_GetAllRegularReportTemplateHavingReport = 16489;
    public static final int CMD_ACTION_GetAllCustomizedReportTemplateHavingReport = 16490;
    public static final int CMD_ACTION_GetCurrentPageNo = 16495;
    public static final int CMD_ACTION_GetTotalPageCount = 16497;
    public static final int CMD_ACTION_GetReportClientRef = 16500;

    /**
     * This field stays null until init receives a matching remote. A command sent earlier fails
     * with a NullPointerException, which comes back as a NONE.
     */
    private ReportUIServiceRemoteIntf reportService = null;

    private ReportFileMgrRemoteIntf reportFileMgr = null;

    private static ReportManagerCmdExecutor ourInstance = null;

    /**
     * Synchronized, so concurrent callers cannot create and register two instances.
     */
    public static synchronized ReportManagerCmdExecutor getInstance()
    {
        if (ourInstance == null)
        {
            ourInstance = new ReportManagerCmdExecutor();
        }
        return ourInstance;
    }

    private ReportManagerCmdExecutor()
    {
        // Registering in the constructor means that an existing instance is always in the table
        // until clear() is called.
        putToTable(CMD_REPORTMGMNG, this);
    }

    /**
     * A remote that implements both interfaces fills both fields in one call. A later call with
     * only one kind keeps the other field as it was.
     */
    public void init(Remote remoteSvr)
    {
        if (remoteSvr instanceof ReportUIServiceRemoteIntf)
        {
            reportService = (ReportUIServiceRemoteIntf) remoteSvr;
        }
        if (remoteSvr instanceof ReportFileMgrRemoteIntf)
        {
            reportFileMgr = (ReportFileMgrRemoteIntf) remoteSvr;
        }
        isInitialized = reportService != null && reportFileMgr != null;
    }

    /**
     * paras must be a Number such as a Long or an Integer. A null or any other type throws, and
     * the caller receives a NONE.
     */
    private static long serviceId(Object paras)
    {
        return ((Number) paras).longValue();
    }

    protected Object actionSelected(int cmdID, Object paras)
    {
        try
        {
            // arrays is null when paras is not an array; any array command then throws, and the
            // exception is returned as a NONE.
            Object[] arrays = paras instanceof Object[] ? (Object[]) paras : null;
            switch (cmdID)
            {
                // {job group id, report parameters (Tag), template id}
                case CMD_ACTION_StartService:
                    // The array order differs from the call order. For example, {Long 7, tags,
                    // Integer 3} becomes startService(7, 3, tags), and the service id is returned
                    // as a Long.
                    return new Long(reportService.startService(((Number) arrays[0]).longValue(),
                            ((Number) arrays[2]).intValue(), (ArrayList) arrays[1]));
                case CMD_ACTION_ProcessReport:
                    return Boolean.valueOf(reportService.processReport(serviceId(paras)));
                case CMD_ACTION_GetFileName:
                    return reportService.getFileName(serviceId(paras));
                case CMD_ACTION_GetMsg:
                    return reportService.getMsg(serviceId(paras));
                case CMD_ACTION_GetReportExtraInfo:
                    return reportService.getReportExtraInfo(serviceId(paras));
                case CMD_ACTION_GetCurrentPageNo:
                    return new Integer(reportService.getCurrentPageNo(serviceId(paras)));
                case CMD_ACTION_GetTotalPageCount:
                    return new Integer(reportService.getTotalPageCount(serviceId(paras)));
                // {report type id, start, end}
                case CMD_ACTION_GetReportFilesOfTemp:
                    return reportFileMgr.getReportFilesOfTemp((String) arrays[0], (Calendar) arrays[1],
                            (Calendar) arrays[2]);
                // {start, end}
                case CMD_ACTION_GetDyReportFiles:
                    return reportFileMgr.getDyReportFiles((Calendar) arrays[0], (Calendar) arrays[1]);
                // report type id
                case CMD_ACTION_DeleteReportFilesOfTempType:
                    // paras may be any object. An Integer 5 is sent as "5", and a null is sent as
                    // "null".
                    return Boolean.valueOf(reportFileMgr.deleteReportFilesOfTempType(String.valueOf(paras)));
                // {report type id, file name, time, name, file amount, type, status, extra info}
                case CMD_ACTION_SaveReportObj:
                    return Boolean.valueOf(reportFileMgr.saveReportObj((String) arrays[0], (String) arrays[1],
                            (Calendar) arrays[2], (String) arrays[3], (String) arrays[4], (String) arrays[5],
                            (String) arrays[6], (String) arrays[7]));
                case CMD_ACTION_GetAllRegularReportTemplateHavingReport:
                    return reportFileMgr.getAllRegularReportTemplateHavingReport();
                case CMD_ACTION_GetAllCustomizedReportTemplateHavingReport:
                    return reportFileMgr.GetAllCustomizedReportTemplateHavingReport();
                case CMD_ACTION_GetReportClientRef:
                    // paras must be the String itself here, not an array.
                    return new Integer(reportFileMgr.getReportClientRef((String) paras));
                default:
                    // For an unknown id, the NONE's message is the localized text with the id
                    // appended.
                    return new NONE(TextResource.getText("unknown_cmdid") + cmdID);
            }
        }
        catch (Exception e)
        {
            // Every failure ends up here: remote errors, wrong casts and missing remotes. None of
            // them reaches the caller as an exception.
            return new NONE(e);
        }
    }

    public void clear()
    {
        // Removes the table entry and forgets both remotes and the singleton. Commands sent to
        // CMD_REPORTMGMNG then find no executor until getInstance is called and init runs again.
        deleteFromTable(CMD_REPORTMGMNG);
        reportService = null;
        reportFileMgr = null;
        isInitialized = false;
        ourInstance = null;
    }
}
