/*
 * Wraps calls to the executor registered under CMD_COMMINFO by packing the arguments into an
 * Object array and unboxing the result.
 */
package com.fenterix.inms.upm.client.util;

import com.fenterix.inms.upm.client.comInfo.CommInfoCmdExecutor;
import com.fenterix.inms.upm.common.job.entities.JobGroup;

public class CommonInfoUtil {


    /**
     * Takes the OMC type, NE type and measurement type set names from the job group, plus its NE
     * version, in the same order the string overload uses. The executor must be registered and
     * initialized. Otherwise the lookup returns null, or the NONE result fails the Boolean cast.
     */
    public static boolean isForMA(JobGroup jobGroup)
    {
        CmdExecutor temp_Cmd = CmdExecutor.getCmdExecutor(CmdExecutor.CMD_COMMINFO);
        Object[] paras = new Object[4];
        paras[0] = jobGroup.getOmcTypeName().name;
        paras[1] = jobGroup.getNeTypeName().name;
        paras[2] = jobGroup.getMeasurementTypeSetName().name;
        paras[3] = jobGroup.getNeVersion();

        // 4119: "is for MA" command
        return ((Boolean)temp_Cmd.doSmartCommand(
                                              CommInfoCmdExecutor.CMD_ACTION_isMesTypeSetForMA, paras)).booleanValue();

    }


    public static boolean isForMA(String omcTypeName, String neTypeName, String mesTypeSetName,
                                  String neVersion) {

        CmdExecutor temp_Cmd = CmdExecutor.getCmdExecutor(CmdExecutor.CMD_COMMINFO);
        Object[] paras = new Object[4];
        paras[0] = omcTypeName;
        paras[1] = neTypeName;
        paras[2] = mesTypeSetName;
        paras[3] = neVersion;


        // 4119: "is for MA" command
        return ((Boolean)temp_Cmd.doSmartCommand(
                                              CommInfoCmdExecutor.CMD_ACTION_isMesTypeSetForMA, paras)).booleanValue();
    }

    /**
     * Sends no parameters and expects an Integer result.
     */
    public static int getMaxCountForOnCommandReport()
    {
        CmdExecutor temp_Cmd = CmdExecutor.getCmdExecutor(CmdExecutor.CMD_COMMINFO);
        Object[] paras = null;
        // 4123: "max count for on-command report" command
        return ((Integer)temp_Cmd.doSmartCommand(CommInfoCmdExecutor.CMD_ACTION_GetMaxCountForOnCommand, paras)).intValue();

    }

}
