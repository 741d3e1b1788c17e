/*
 * Chooses a sync level for a node by comparing the NE sequence number and session ID in the map
 * with the NMS values from BBFMUtil. Both NMS values are written into the caller's map first.
 * FULL_SYNC and PARTIAL_SYNC results carry that map and are written to the error log; NO_SYNC is
 * not logged.
 */
package com.fenterix.em.broadband.common.alarmsync.syncMechanism;

import com.fenterix.em.broadband.common.alarm.util.BBFMUtil;
import com.fenterix.em.broadband.common.util.FmLogUtil;

import java.util.Map;

public class EponSyncValidate implements SyncValidate {

    public EponSyncValidate() {
    }

    public SyncValidateResult validate(String nodeName, int type, Map map) {
        if (map == null || map.size() == 0) {
            return null;
        }
        Integer neSequenceIdInteger = (Integer) map.get("NESequenceID");
        // The session must be a Long here, and an Integer throws ClassCastException. If either
        // value is missing, the result is null.
        Long neSessionIdLong = (Long) map.get("NEsessionID");

        if ((neSequenceIdInteger == null) || (neSessionIdLong == null)) {
            return null;
        }

        int neSQId = neSequenceIdInteger;
        long neSessionId = neSessionIdLong;

        int nmsMaxSQId = BBFMUtil.getNMSMaxSeqNo(nodeName);
        long nmsSessionId = BBFMUtil.getNMSSessionID(nodeName);
        map.put("NMSSessionID", nmsSessionId);
        map.put("NMSSequenceID", nmsMaxSQId);

        SyncValidateResult result = new SyncValidateResult();

        StringBuffer message = new StringBuffer();
        // Example with NMS sequence 100: NE 90 (NMS ahead by 10) or NE 356 (NE ahead by 256) gives
        // FULL_SYNC, NE 300 gives PARTIAL_SYNC, and NE 95 gives NO_SYNC. A differing positive NE
        // session forces FULL_SYNC only when type is 1.
        if (nmsMaxSQId - neSQId >= 10 ||
            neSQId - nmsMaxSQId >= 256 ||
            (0 < neSessionId && neSessionId != nmsSessionId && 1 == type)) {
            result.setSyncResult(SyncValidate.FULL_SYNC);
            result.setParas(map);
            message.append("EponSyncValidate->validate: the node is:" + nodeName + " the type is:" + type +
                           "the NESession id:" + neSessionId + ", NMS sessionId = " + nmsSessionId + "NE Sequence id is:" +
                           neSQId + " the NMS MAX Sequence ID is:" + nmsMaxSQId);

            FmLogUtil.writeErrLog(message.toString());
        } else if (neSQId > nmsMaxSQId) {
            result.setSyncResult(SyncValidate.PARTIAL_SYNC);
            result.setParas(map);
            message.append("EponSyncValidate->validate: the node is:" + nodeName + " the type is:" + type +
                           "the NESession id:" + neSessionId + ", NMS sessionId = " + nmsSessionId + "NE Sequence id is:" +
                           neSQId + " the NMS MAX Sequence ID is:" + nmsMaxSQId);

            FmLogUtil.writeErrLog(message.toString());
        } else {
            result.setSyncResult(SyncValidate.NO_SYNC);
        }
        return result;
    }
}
