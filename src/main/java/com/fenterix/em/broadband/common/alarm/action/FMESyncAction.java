/*
 * Command that starts a node sync whose type and parameters come from a SyncValidateResult, using
 * the alarm's moName as the node name. It prints a trace line, then passes the node name, type and
 * parameters to BBFMUtil.addSyncData.
 */
package com.fenterix.em.broadband.common.alarm.action;

import com.fenterix.em.broadband.common.alarm.ParseEntity;
import com.fenterix.em.broadband.common.alarm.util.BBFMUtil;
import com.fenterix.em.broadband.common.alarmsync.syncMechanism.SyncValidateResult;
import com.fenterix.em.broadband.common.util.FmLogUtil;

import java.util.Map;

/**
 * 
 * class name :FMESyncAction This class aim to do custom specified FME process.
 */
public class FMESyncAction implements ICommand {

    private ParseEntity entity = null;

    private SyncValidateResult syncResult;

    public FMESyncAction(ParseEntity aEntity, SyncValidateResult aSyncResult) {
        this.entity = aEntity;
        this.syncResult = aSyncResult;
    }

    public void execute() {
        System.out
                .println("FMESyncAction->execute: Now execute the ALarm FME, the MoName is :"
                        + entity.getMoName()
                        + "the FME Type is:"
                        + syncResult);
        ///add the sync data 
        String nodeName = entity.getMoName();
        int syncType = syncResult.getSyncResult();
        Map syncParas = syncResult.getParas();
        // A false result is only logged, so a failed add raises nothing to the caller here.
        boolean result = BBFMUtil.addSyncData(nodeName, syncType, syncParas);
        if (!result) {
            FmLogUtil
                    .writeErrLog("FMESyncAction->execute: add the syncData is failure for nodeName is:"
                            + nodeName);
        }

    }

}
