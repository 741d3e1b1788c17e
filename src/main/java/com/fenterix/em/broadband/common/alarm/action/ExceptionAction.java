package com.fenterix.em.broadband.common.alarm.action;

import com.fenterix.em.broadband.common.alarm.util.BBFMUtil;
import com.fenterix.em.broadband.common.alarmsync.config.FMEConfUtil;
import com.fenterix.em.broadband.common.alarmsync.exception.ActionException;
import com.fenterix.em.broadband.common.alarmsync.exception.ActionNonRecException;
import com.fenterix.em.broadband.common.util.FmLogUtil;

public class ExceptionAction implements ICommand
{
    private ActionException actionException = null;

    private String nodeName = null;

    /**
     * e must be an ActionException or null, or the cast throws ClassCastException here. A null e
     * skips the instanceof test below and takes the recoverable branch.
     */
    public ExceptionAction(String nodeName, Object e)
    {
        this.nodeName = nodeName;
        this.actionException = (ActionException) e;
    }

    public void execute()
    {
        // Only a non-recoverable failure with sync type 10 starts a new sync, of type 20, the same
        // type NodeResetAction queues. Every other case sets the node's FME flag to 0.
        if (actionException instanceof ActionNonRecException)
        {
            //deal with non-recoverable processes
            int syncType = actionException.getSyncType();
            if (syncType == 10)
            {
                //If partial alarm sync is failure & exception is non-recoverable, then invoke full alarm sync
                FmLogUtil.writeErrLog("ExceptionAction->execute():Non recoverable exception"
                        + " has happened "
                        + " when "
                        + " partial alarm sync is failure for node  "
                        + nodeName
                        + " and invoke full alarm " + " sync");

                //invoke new alarm sync.
                FMEConfUtil.delFMEConf(nodeName);
                BBFMUtil.addSyncData(nodeName, 20, null);
            } else
            {
                //If full alarm sync is failure & exception is non-recoverable, then invoke bad node mechanism
                FmLogUtil.writeErrLog("ExceptionAction->execute():Non recoverable exception"
                                + " has happened" + " when"
                                + " full alarm sync is failure for node  "
                                + this.nodeName);
                //set the node flag to bad node status
                FMEConfUtil.setFMEFlag(this.nodeName, 0);
            }
        } else
        {
            FmLogUtil.writeOutLog("ExceptionAction->execute(): recoverable exception"
                            + " has happened" + " when "
                            + " alarm sync is failure for node  "
                            + nodeName);
            //If exception is recoverable, then invoke bad node mechanism
            //set the node flag to bad node status
            FMEConfUtil.setFMEFlag(this.nodeName, 0);
        }
    }

}
