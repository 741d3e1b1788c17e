/*
 * Static helpers that ask command executors, chosen by category, for report parameters, templates,
 * data sources, the database kind and a client reference value. Each helper sends one action and
 * casts the reply. A NONE reply carries a failure: its exception is printed and the helper falls
 * back to an empty list, null, false or 0. String IDs go through Integer.valueOf, so a non-numeric
 * ID throws NumberFormatException to the caller.
 */
package com.fenterix.inms.upm.client.template;

import com.fenterix.inms.upm.client.comInfo.CommInfoCmdExecutor;
import com.fenterix.inms.upm.client.datasource.DataSourceCmdExecutor;
import com.fenterix.inms.upm.client.reportmgmnt.ReportManagerCmdExecutor;
import com.fenterix.inms.upm.client.util.CmdExecutor;
import com.fenterix.inms.upm.client.util.NONE;
import com.fenterix.inms.upm.common.datasource.DataSource;
import com.fenterix.inms.upm.common.reporttemplate.entities.ReportTemplate;

import java.util.ArrayList;
import java.util.List;

public class ClientTemplateUtil
{
    /**
     * Returns an empty list, never null, when no template executor exists or the reply is NONE.
     * The Integer ID is passed bare, not in an array.
     */
    public static List getAllReportParams(String templateID)
    {
        List result = new ArrayList();

        CmdExecutor cmd = CmdExecutor.getCmdExecutor(CmdExecutor.CMD_TEMPLATE);
        if (cmd != null) {
            Object tmpObj = cmd.doSmartCommand(TemplateCmdExecutor.CMD_ACTION_GetAllReportParams, Integer.valueOf(templateID));
            
            if (tmpObj instanceof NONE) {
                ((NONE)tmpObj).getEx().printStackTrace();
            } else {
                result = (ArrayList)tmpObj;
            }
        }

        return result;
    }


    /**
     * Yields null when no executor exists or the reply is NONE. Unlike getAllReportParams, the ID
     * is wrapped in a one-element array.
     */
    public static ReportTemplate getReportTemplateByID(String templateID)
    {
        ReportTemplate result = null;

        CmdExecutor cmd = CmdExecutor.getCmdExecutor(CmdExecutor.CMD_TEMPLATE);

        if (cmd != null) {
            Object[] params = new Object[1];
            params[0] = Integer.valueOf(templateID);

            Object tmpObj = cmd.doSmartCommand(TemplateCmdExecutor.CMD_ACTION_GetReportTemplate, params);

            if (tmpObj instanceof NONE) {
                ((NONE)tmpObj).getEx().printStackTrace();
            } else {
                result = (ReportTemplate)tmpObj;
            }
        }

        return result;
    }

    /**
     * The registered data-source executor only gates the call. The request itself goes through
     * DataSourceCmdExecutor.getInstance() with no arguments, and null comes back when no executor
     * exists or the reply is NONE.
     */
    public static DataSource[] getAllDataSource()
    {
        DataSource[] result = null;

        CmdExecutor cmd = CmdExecutor.getCmdExecutor(CmdExecutor.CMD_DATASOURCE);
        if (cmd != null) {
            Object tmpObj = DataSourceCmdExecutor.getInstance().doSmartCommand(DataSourceCmdExecutor.CMD_ACTION_GETDATASOURCES, null);
            if (tmpObj instanceof NONE) {
                ((NONE)tmpObj).getEx().printStackTrace();
            } else {
                result = (DataSource[])tmpObj;
            }
        }

        return result;
    }

    /**
     * dsID must parse as an integer. A NONE reply prints its exception and yields null; any other
     * reply is cast to DataSource.
     */
    public static DataSource getDataSourceByID(String dsID)
    {
        CmdExecutor cmd = CmdExecutor.getCmdExecutor(CmdExecutor.CMD_DATASOURCE);
        if (cmd == null) return null;

        Object[] params = new Object[1];
        params[0] = Integer.valueOf(dsID);
        Object tmpObj = cmd.doSmartCommand(DataSourceCmdExecutor.CMD_ACTION_GETDATASOURCEBYID, params);
        if (tmpObj instanceof NONE) {
            ((NONE)tmpObj).getEx().printStackTrace();
            return null;
        }
        return (DataSource)tmpObj;
    }

    /**
     * Any exception from the call or the Boolean cast is printed and gives false. That includes a
     * null reply failing on booleanValue. A missing executor also gives false.
     */
    public static boolean isMySQL()
    {
        boolean result = false;
        CmdExecutor cmd = CmdExecutor.getCmdExecutor(CmdExecutor.CMD_COMMINFO);
        if (cmd != null)
            try {
                result = ((Boolean)cmd.doSmartCommand(CommInfoCmdExecutor.CMD_ACTION_isMySQL, null)).booleanValue();
            } catch (Exception e) {
                e.printStackTrace();
                return false;
            }
        return result;
    }

    /**
     * Returns 0 when no executor exists or the reply is NONE or null. Any other reply must be an
     * Integer.
     */
    public static int getReportClientRef(String clientIP)
    {
        int result = 0;
        Object obj = null;

        CmdExecutor cmd = CmdExecutor.getCmdExecutor(CmdExecutor.CMD_REPORTMGMNG);
        if (cmd != null) {
            obj = cmd.doSmartCommand(ReportManagerCmdExecutor.CMD_ACTION_GetReportClientRef, clientIP);

            if ((!(obj instanceof NONE)) && (obj != null))
                result = ((Integer)obj).intValue();
        }

        return result;
    }
}
