/*
 * Runs a full alarm synchronization for one GPON node. It reads every alarm row through a
 * GponFullSyncBean bound to the node's proxy and the NE session ID taken from para. Each row is
 * converted with BeanTransformer, and the session ID is recorded through BBFMUtil only after all
 * rows convert.
 */
package com.fenterix.ems.fm.gpon;

import com.fenterix.em.broadband.common.alarm.ParseEntity;
import com.fenterix.em.broadband.common.alarm.util.BBFMUtil;
import com.fenterix.em.broadband.common.alarmsync.action.AlarmSyncAction;
import com.fenterix.em.broadband.common.alarmsync.exception.ActionException;
import com.fenterix.em.broadband.common.alarmsync.exception.ActionNonRecException;
import com.fenterix.ems.fm.common.BeanTransformer;
import com.fenterix.ems.fm.common.SyncHelper;

import java.util.Map;
import java.util.Vector;

public class GponFullSyncAction implements AlarmSyncAction {

    public GponFullSyncAction() {
    }

    public Vector execute(String nodeName, int syncType, Map para) throws ActionException {
        String nodeIpAddress = SyncHelper.getNodeAddress(nodeName);
        GponFullSyncBean bean = new GponFullSyncBean(SyncHelper.buildProxy(nodeName));
        // para must map "NEsessionID" to a Long; a value of another type throws ClassCastException
        // here, before the try, so it is not wrapped in ActionNonRecException.
        bean.setSessionID((Long) para.get("NEsessionID"));
        Vector<GponFullSyncBean> mibData = null;

        try {
            mibData = bean.retrieveAll();
            Vector result = new Vector(mibData.size());
            for (GponFullSyncBean alarm : mibData) {
                result.add(BeanTransformer.transFormAlarm(alarm));
            }
            // the NMS now holds the alarms of the NE's session: traps of that session need no sync
            BBFMUtil.addSessionID(nodeName, String.valueOf(para.get("NEsessionID")));
            return result;
        } catch (Exception e) {
            e.printStackTrace();
            throw new ActionNonRecException(nodeIpAddress, 20, "Sync Error");
        }
    }
}
