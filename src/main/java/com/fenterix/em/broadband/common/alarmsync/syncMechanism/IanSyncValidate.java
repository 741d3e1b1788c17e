/*
 * Chooses between FULL_SYNC and NO_SYNC for a node by comparing the NE sequence number with the
 * NMS maximum from BBFMUtil. The NMS value is written into the caller's map, and PARTIAL_SYNC is
 * never returned.
 */
package com.fenterix.em.broadband.common.alarmsync.syncMechanism;

import com.fenterix.em.broadband.common.alarm.util.BBFMUtil;
import com.fenterix.em.broadband.common.util.FmLogUtil;

import java.util.Map;

public class IanSyncValidate implements SyncValidate {

    public IanSyncValidate() {
    }

    public SyncValidateResult validate(String nodeName, int type, Map map) {
        if (map == null || map.size() == 0) {
            return null;
        }
        SyncValidateResult result = new SyncValidateResult();
        Integer neSequenceIdInteger = (Integer) map.get("NESequenceID");
        if (neSequenceIdInteger == null) {
            return null;
        }
        int neSQId = neSequenceIdInteger;

        int nmsMaxSQId = BBFMUtil.getNMSMaxSeqNo(nodeName);
        map.put("NMSSequenceID", nmsMaxSQId);
        StringBuffer message = new StringBuffer();
        message.append("BBSyncSessionValidate:validate:the node is:").append(nodeName).append(" the type is:").append(type).
                append("the NESession id:").
                append("NE Sequence id is:").append(neSQId).append(" the NMS MAX Sequence ID is:").append(
                nmsMaxSQId);
        FmLogUtil.writeOutLog(message.toString());
        // Example with NMS 100: NE 90 or NE 356 gives FULL_SYNC. NE 101 gives FULL_SYNC unless
        // type is 4, in which case an NE lead of under 256 yields NO_SYNC. NE 95 or 100 gives
        // NO_SYNC.
        if (((nmsMaxSQId - neSQId) >= 10) ||
            ((neSQId - nmsMaxSQId) >= 256) ||
            (nmsMaxSQId < neSQId && type != 4)) {
            result.setSyncResult(SyncValidate.FULL_SYNC);
            result.setParas(map);
        } else {
            //NO_SYNC ONLY for IAN at present. Partial sync is not yet handled.
            result.setSyncResult(SyncValidate.NO_SYNC);
        }
        return result;
    }
}
