/*
 * Keeps static, process-wide alarm buffers per NE for spotting discarded sessions and alarms
 * already sent. Each NE gets a Queue in bufferMap, keyed by the decimal text of the NE id's
 * hashCode. entityMap maps the text of an entity's hashCode back to the entity string.
 * isNeedDiscardForSession, isAlreadySend and add return false or do nothing while userThisBuffer
 * is false.
 */
package com.fenterix.em.broadband.common.alarm.action;

import java.util.HashMap;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;

public class BBAlarmBuffer
{
    private static Map bufferMap = new HashMap();

    /**
     * The parameter entityMap also save the entity message.
     */
    private static Map entityMap = new HashMap();

    /**
     * Public static switch. While it is false the three session methods touch nothing, but
     * getAllFromNe and getQueueFromNe still read whatever was stored.
     */
    public static boolean userThisBuffer = false;

    public static boolean isNeedDiscardForSession(int neIdHash, long sessionID,
            int seqNo, String entity, int severity)
    {
        if (userThisBuffer == false)
        {
            return false;
        }

        // no session ID given
        if (sessionID == -1)
        {
            return false;
        }

        String neidHashStr = neIdHash + "";
        if (bufferMap.get(neidHashStr) == null)
        {
            bufferMap.put(neidHashStr, new Queue(neIdHash));
        }

        Queue queue = (Queue) (bufferMap.get(neidHashStr));
        if (queue.isNeedDiscard(sessionID))
        {
            return true;
        }

        return false;
    }

    public static boolean isAlreadySend(int neIdHash, long sessionID,
            int seqNo, int entityHash, int severity)
    {
        if (userThisBuffer == false)
        {
            return false;
        }

        // no session ID given
        if (sessionID == -1)
        {
            return false;
        }

        // Unlike isNeedDiscardForSession, this returns false for an NE that has no queue yet,
        // without creating one.
        if (bufferMap.get(neIdHash + "") == null)
        {
            return false;
        }

        Queue queue = (Queue) (bufferMap.get(neIdHash + ""));
        if (queue.isContain(sessionID, seqNo, entityHash, severity))
        {
            return true;
        }

        return false;
    }

    public static void add(int neIdHash, long sessionID, int seqNo,
            String entity, int severity)
    {
        if (userThisBuffer == false)
        {
            return;
        }

        if (bufferMap.get(neIdHash + "") == null)
        {
            bufferMap.put(neIdHash + "", new Queue(neIdHash));
        }

        Queue queue = (Queue) (bufferMap.get(neIdHash + ""));
        // A null entity throws NullPointerException here. The queue stores only this hash, so
        // isAlreadySend callers must pass the same String.hashCode of the entity.
        int entityHash = entity.hashCode();
        entityMap.put(entityHash + "", entity);

        queue.add(sessionID, seqNo, entityHash, severity);

    }

    public static List getAllFromNe(String neId)
    {
        // This hashes the NE id itself, so neId must be the same text whose hashCode callers
        // passed as neIdHash elsewhere. An unknown NE gets a new empty list.
        int neIdHash = neId.hashCode();
        if (bufferMap.get(neIdHash + "") == null)
        {
            return new LinkedList();
        }
        Queue queue = (Queue) (bufferMap.get(neIdHash + ""));
        return queue.getAll();
    }

    public static Map getEntityMap()
    {
        return entityMap;
    }

    /**
     * The parsers read text of the form session_seqNo_entityHash_severity. For "7_12_345_3", this
     * takes "7_12_345" and then "345". getSeqNo gives 12, getSession gives 7 and getSeverity gives
     * 3.
     */
    public static int getEntity(String target)
    {
        String entity = target.substring(0, target.lastIndexOf("_"));
        String result = entity.substring(entity.lastIndexOf("_") + 1);
        return Integer.parseInt(result);
    }

    public static int getSeqNo(String target)
    {
        String entity = target.substring(target.indexOf("_") + 1, target
                .lastIndexOf("_"));
        String result = entity.substring(0, entity.lastIndexOf("_"));
        return Integer.parseInt(result);
    }

    public static int getSession(String target)
    {
        String result = target.substring(0, target.indexOf("_"));
        return Integer.parseInt(result);
    }

    public static int getSeverity(String target)
    {
        String result = target.substring(target.lastIndexOf("_") + 1);
        return Integer.parseInt(result);
    }

    /**
     * Returns null, not an empty queue, when the NE has no buffer.
     */
    public static Queue getQueueFromNe(String neId)
    {
        String neIdHash = neId.hashCode() + "";
        if (bufferMap.get(neIdHash) == null)
        {
            return null;
        }
        return (Queue) (bufferMap.get(neIdHash));
    }
}
