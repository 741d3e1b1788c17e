/*
 * Decides whether a node needs alarm resync by comparing the NE-reported sequence number in the
 * map with the highest NMS sequence number read from BBFMUtil. The NMS value is written back into
 * the same map, and that map becomes the result's parameters for PARTIAL_SYNC and FULL_SYNC.
 */
package com.fenterix.em.broadband.common.alarmsync.syncMechanism;

import com.fenterix.em.broadband.common.alarm.util.BBFMUtil;
import com.fenterix.em.broadband.common.util.FmLogUtil;

import java.util.Map;

public class AnSyncValidate implements SyncValidate {

    public AnSyncValidate() {
    }

    public SyncValidateResult validate(String nodeName, int type, Map map) {
        if (map == null || map.size() == 0) {
            return null;
        }
        SyncValidateResult result = new SyncValidateResult();
        // A value under NESequenceID that is not an Integer throws ClassCastException. A missing
        // value yields a null result, as does a null or empty map.
        Integer neSequenceIdInteger = (Integer) map.get("NESequenceID");
        if (neSequenceIdInteger == null) {
            return null;
        }
        int neSequenceId = neSequenceIdInteger;

        int nmsMaxSequeneId = BBFMUtil.getNMSMaxSeqNo(nodeName);
        map.put("NMSSequenceID", nmsMaxSequeneId);
        StringBuffer message = new StringBuffer();
        message.append("BBSyncSessionValidate:validate:the node is:").append(nodeName).append(" the type is:").append(type).
                append("the NESession id:").
                append("NE Sequence id is:").append(neSequenceId).append(" the NMS MAX Sequence ID is:").append(
                nmsMaxSequeneId);
        FmLogUtil.writeOutLog(message.toString());
        // Example with NMS 100: NE 105 gives PARTIAL_SYNC, NE 95 or 100 gives NO_SYNC, and NE 80
        // or 250 falls through to FULL_SYNC.
        if (neSequenceId > nmsMaxSequeneId && neSequenceId - nmsMaxSequeneId < 100) {
            result.setSyncResult(SyncValidate.PARTIAL_SYNC);
            result.setParas(map);
        } else if ((nmsMaxSequeneId - neSequenceId) <
                         10 &&
                         (neSequenceId - nmsMaxSequeneId < 100)) {
            result.setSyncResult(SyncValidate.NO_SYNC);
        } else {

            result.setSyncResult(SyncValidate.FULL_SYNC);
            result.setParas(map);
        }

        return result;
    }
}
