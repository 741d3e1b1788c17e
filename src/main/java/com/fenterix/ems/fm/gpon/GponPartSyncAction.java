/*
 * Runs a partial alarm sync for one node. It configures a GponPartSyncBean from the poll
 * parameters, retrieves all matching trap-table rows, and converts each one to a ParseEntity
 * through BeanTransformer.
 */
package com.fenterix.ems.fm.gpon;

import com.fenterix.em.broadband.common.alarm.ParseEntity;
import com.fenterix.em.broadband.common.alarmsync.action.AlarmSyncAction;
import com.fenterix.em.broadband.common.alarmsync.exception.ActionException;
import com.fenterix.em.broadband.common.alarmsync.exception.ActionNonRecException;
import com.fenterix.ems.fm.common.BeanTransformer;
import com.fenterix.ems.fm.common.SyncHelper;

import java.util.Map;
import java.util.Vector;

public class GponPartSyncAction implements AlarmSyncAction
{

    public Vector execute(String nodeName, int keepSeq, Map para) throws ActionException
    {
        String nodeIpAddress = SyncHelper.getNodeAddress(nodeName);
        GponPartSyncBean bean = new GponPartSyncBean(SyncHelper.buildProxy(nodeName));
        // para must hold a Long under NEsessionID. Because this line runs before the try, a
        // missing or wrongly typed value escapes as a runtime exception instead of
        // ActionNonRecException.
        bean.setSessionID(((Long) para.get("NEsessionID")).longValue());
        // Index 0 is set from the NMSSequenceID entry of para as given, with no cast.
        bean.setIndex(0, para.get("NMSSequenceID"));
        try
        {
            Vector mibData = bean.retrieveAll();
            Vector<ParseEntity> result = new Vector<ParseEntity>(mibData.size());
            for (Object aMibData : mibData)
            {
                GponPartSyncBean alarm = (GponPartSyncBean) aMibData;
                result.add(BeanTransformer.transFormAlarm(alarm));
            }
            return result;
        }

        catch (Exception e)
        {

            e.printStackTrace();
            // Any retrieval or conversion failure becomes a non-recoverable action error carrying
            // the node address and code 10. No partial result is returned.
            throw new ActionNonRecException(nodeIpAddress, 10, "Sync Error");
        }
    }

}
