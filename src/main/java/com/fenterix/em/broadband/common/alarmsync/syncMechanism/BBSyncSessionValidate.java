/*
 * Chooses a sync level from both the NE session ID and the NE sequence number by comparing them
 * with the NMS values read from BBFMUtil. Those NMS values are written into the caller's map
 * before the decision is made.
 */
package com.fenterix.em.broadband.common.alarmsync.syncMechanism;

import com.fenterix.em.broadband.common.alarm.util.BBFMUtil;

import java.util.Map;

public class BBSyncSessionValidate implements SyncValidate {

    public BBSyncSessionValidate() {
    }

    public SyncValidateResult validate(String nodeName, int type, Map map) {
        if (map == null || map.size() == 0) {
            return null;
        }
        SyncValidateResult result = new SyncValidateResult();
        Object tmpSession = map.get("NEsessionID");

        Long neSessionId = null;
        // The session may arrive as an Integer or a Long; any other non-null type throws
        // ClassCastException.
        if (tmpSession instanceof Integer) {
            neSessionId = Long.valueOf(((Integer) tmpSession).longValue());
        } else {
            neSessionId = (Long) tmpSession;
        }
        Integer neSequenceIdInteger = (Integer) map.get("NESequenceID");

        int neSQId = 0;
        long neSessionValue = 0;
        // Missing values default to 0, so an absent session never forces a full sync.
        if (neSequenceIdInteger != null) {
            neSQId = neSequenceIdInteger;
        }

        if (neSessionId != null) {
            neSessionValue = neSessionId;
        }


        int nmsMaxSQId = BBFMUtil.getNMSMaxSeqNo(nodeName);
        long nmsSessionId = BBFMUtil.getNMSSessionID(nodeName);

        map.put("NMSSessionID", nmsSessionId);
        map.put("NMSSequenceID", nmsMaxSQId);


        // A changed NE session or a large sequence gap requires a full sync
        if (((neSessionValue > 0 && neSessionValue != nmsSessionId) ||
            ((neSQId - nmsMaxSQId) >= 100))) {
            // Example with NMS session 5 and sequence 100: NE session 6 or NE sequence 200 gives
            // FULL_SYNC, NE sequence 150 gives PARTIAL_SYNC, and 90 gives NO_SYNC because no lower
            // gap is checked.
            result.setSyncResult(SyncValidate.FULL_SYNC);
            result.setParas(map);
        } else if ((neSQId > nmsMaxSQId)) {
            result.setSyncResult(SyncValidate.PARTIAL_SYNC);
            result.setParas(map);
        } else {
            result.setSyncResult(SyncValidate.NO_SYNC);
        }
        return result;
    }
}
