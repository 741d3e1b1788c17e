/*
 * Builds two in-memory data sources from one measurement type fetched through the common-info
 * executor, then serves them by ID from a static map. getAllDataSource must run first, because it
 * fills the map under keys "1" and "2". Before that, or for any other key, getDataSourceByID
 * returns null.
 */
package com.fenterix.inms.upm.client.template;

import com.fenterix.inms.upm.client.comInfo.CommInfoCmdExecutor;
import com.fenterix.inms.upm.client.util.CmdExecutor;
import com.fenterix.inms.upm.common.commoninfo.entities.MeasurementType;
import com.fenterix.inms.upm.common.dataprofile.DataProfile;
import com.fenterix.inms.upm.common.datasource.DataSource;
import com.fenterix.inms.upm.common.job.entities.JobGroup;

import java.util.Calendar;
import java.util.HashMap;

public class ClientTemplateUtilDemo
{
    /**
     * Shared by all callers and never cleared. Each getAllDataSource call replaces both entries
     * with new objects.
     */
    private static HashMap dataSourceMap = new HashMap();

    public static DataSource[] getAllDataSource()
    {
        CmdExecutor cmd = CmdExecutor.getCmdExecutor(CmdExecutor.CMD_COMMINFO);

        // Five fixed strings sent as the arguments of the measurement-type lookup.
        Object[] paras = new Object[5];
        paras[0] = "upm";
        paras[1] = "upm";
        paras[2] = "TestBB";
        paras[3] = "utWapgwProxyPmConn";
        paras[4] = "neVersion";

        if (cmd != null) {
            Object obj = cmd.doSmartCommand(CommInfoCmdExecutor.CMD_ACTION_GetMeasurementType, paras);

            MeasurementType mesType = (MeasurementType)obj;

            // Filled from the fetched type's fields plus ID 1, the current time and 15.
            DataSource jobGroup = new JobGroup(1L, "testJobGroup", mesType.getMTS().getNeType().getOMCType(), mesType.getMTS().getNeType().getNamePair(), mesType.getMTS().getVersion(), mesType.getMTS().getNamePair(), mesType.getNamePair(), Calendar.getInstance(), 15, false);

            ((JobGroup)jobGroup).setMeasurementType(mesType);

            // The profile reuses the same MeasurementType object as the job group for its indices
            // and items.
            DataProfile dp = new DataProfile();
            dp.setID(2);
            dp.setName("dptest");
            dp.setGranularity(15);

            dp.setIndices(mesType.getIndexItems());

            dp.setMeasurementType(mesType);
            dp.setMTDisPlayName(mesType.getNamePair().displayName);
            dp.setMeasurementItems(mesType.getMeasurementItemList());

            DataSource[] ds = new DataSource[2];
            ds[0] = jobGroup;
            ds[1] = dp;
            dataSourceMap.put("1", ds[0]);
            dataSourceMap.put("2", ds[1]);
            return ds;
        }
        return null;
    }

    public static DataSource getDataSourceByID(String dsID){
        return (DataSource)dataSourceMap.get(dsID);
    }

    /**
     * Always true, with no executor call.
     */
    public static boolean isMySQL(){
      return true;
    }

}
