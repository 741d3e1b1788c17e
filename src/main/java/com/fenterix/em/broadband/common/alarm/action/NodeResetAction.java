package com.fenterix.em.broadband.common.alarm.action;

import com.fenterix.em.broadband.common.alarm.ParseEntity;
import com.fenterix.em.broadband.common.alarm.util.BBFMUtil;
import com.fenterix.em.broadband.common.alarmsync.config.FMEConfUtil;
import com.fenterix.em.broadband.common.util.FmLogUtil;

import java.util.HashMap;

/**
 * when receive from the NE warm start or cold start. we will add the sync data
 * for this node.
 *
 */

public class NodeResetAction implements ICommand
{
    private ParseEntity entity = null;

    public NodeResetAction(ParseEntity anEntity)
    {
        this.entity = anEntity;
    }

    public void execute()
    {
        // get the NodeName from the entity
        String nodeName = entity.getMoName();
        FmLogUtil.writeOutLog("NodeResetAction start-> nodeName is:" + nodeName);

        // get the session ID from the entity
        long neSessionId = entity.getSessionID();
        // A session of -1 means none was given. The map is then dropped, so addSyncData gets null
        // instead of a map holding -1.
        HashMap para = new HashMap();
        para.put("NEsessionID", Long.valueOf(neSessionId));
        if (neSessionId == -1)
        {
            para = null;
        }
        // getNEStatus must not return null, or the equals call throws. NMS alarms for the node are
        // deleted either way. Only a node not in "BadNE" status also gets sync type 20 queued.
        String neStatus = FMEConfUtil.getNEStatus(nodeName);

        if (neStatus.equals("BadNE"))
        {

            // if it is in bad node
            BBFMUtil.delNMSAlarm(nodeName);

        }
        else
        {
            BBFMUtil.delNMSAlarm(nodeName);

            // add the sync data
            boolean result = BBFMUtil.addSyncData(nodeName,
                    20, para);
            // A failure is only logged and not retried.
            if (result)
            {
                FmLogUtil
                        .writeOutLog("NodeResetAction:add the sync Data is sucessful for nodeName is:"
                                + nodeName);
            }
            else
            {
                FmLogUtil
                        .writeErrLog("NodeResetAction:add the syncData is failure for nodeName is:"
                                + nodeName);
            }
        }
    }
}
