/*
 * Chooses a sync level for a node by comparing the NE sequence number and session ID with the NMS
 * values from BBFMUtil, writing both NMS values into the caller's map before deciding. FULL_SYNC
 * and PARTIAL_SYNC results carry that map and are written to the error log; NO_SYNC is not logged.
 */
package com.fenterix.em.broadband.common.alarmsync.syncMechanism;

import com.fenterix.em.broadband.common.alarm.util.BBFMUtil;
import com.fenterix.em.broadband.common.util.FmLogUtil;

import java.util.Map;

public class IanSyncValidate31 implements SyncValidate {

    public IanSyncValidate31() {
    }

    public SyncValidateResult validate(String nodeName, int type, Map map) {
        if (map == null || map.size() == 0) {
            return null;
        }

        SyncValidateResult result = new SyncValidateResult();
        Integer neSequenceIdInteger = (Integer) map.get("NESequenceID");
        Object tmpSession = map.get("NEsessionID");

        Long neSessionIdLong = null;
        // The session may be an Integer or a Long; other non-null types throw ClassCastException.
        // A missing session or sequence yields a null result.
        if (tmpSession instanceof Integer) {
            neSessionIdLong = Long.valueOf(((Integer) tmpSession).longValue());
        } else {
            neSessionIdLong = (Long) tmpSession;
        }

        if (neSequenceIdInteger == null) {
            return null;
        }
        // the session ID is required for the sync decision
        if (neSessionIdLong == null) {
            return null;
        }

        int neSQId = neSequenceIdInteger;
        // The session is narrowed to int here and widened back to long when it is compared with
        // the NMS session.
        int neSessionId = neSessionIdLong.intValue();

        int nmsMaxSQId = BBFMUtil.getNMSMaxSeqNo(nodeName);
        long nmsSessionId = BBFMUtil.getNMSSessionID(nodeName);
        map.put("NMSSessionID", nmsSessionId);
        map.put("NMSSequenceID", nmsMaxSQId);

        StringBuffer message = new StringBuffer();

        // Type 1 always gives FULL_SYNC, as does a differing positive NE session. Example with NMS
        // 100: NE 90 or 356 gives FULL_SYNC, NE 300 gives PARTIAL_SYNC, and NE 95 gives NO_SYNC.
        if (nmsMaxSQId - neSQId >= 10 ||
            neSQId - nmsMaxSQId >= 256 ||
            ((0 < neSessionId) && (neSessionId != nmsSessionId)) ||
            type ==
            1) {
            result.setSyncResult(SyncValidate.FULL_SYNC);
            result.setParas(map);
            message.append("Full Sync Validation." + "Node:" + nodeName + "type is:" + type + " Trap Session:" +
                           neSessionId + ", NMS Session = " + nmsSessionId + " Trap Sequence:" + neSQId +
                           " NMS MAX Sequence:" + nmsMaxSQId);
            FmLogUtil.writeErrLog(message.toString());
        } else if (neSQId > nmsMaxSQId) {

            result.setSyncResult(SyncValidate.PARTIAL_SYNC);
            result.setParas(map);
            message.append("Partial Sync Validation." + "Node:" + nodeName + "type is:" + type + " Trap Session:" +
                           neSessionId + ", NMS Session = " + nmsSessionId + " Trap Sequence:" + neSQId +
                           " NMS MAX Sequence:" + nmsMaxSQId);
            FmLogUtil.writeErrLog(message.toString());
        } else {
            result.setSyncResult(SyncValidate.NO_SYNC);
        }
        return result;
    }
}
