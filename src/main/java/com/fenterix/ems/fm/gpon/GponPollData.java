/*
 * Polls a node's general FM scalars over SNMP and returns its last alarm session and sequence
 * numbers. The result is a map keyed NodeName, NEsessionID and NESequenceID. On any failure it
 * logs the error and returns null instead of throwing.
 */
package com.fenterix.ems.fm.gpon;

import com.fenterix.em.broadband.common.alarmsync.syncMechanism.PollData;
import com.fenterix.em.broadband.common.util.FmLogUtil;
import com.fenterix.ems.epon.iad.got6000.mib.r100.GponFmGeneralScalars;
import com.fenterix.ems.fm.common.SyncHelper;

import java.util.HashMap;
import java.util.Map;

public class GponPollData implements PollData
{
    
    public GponPollData()
    {
    }

    public Map poll(String moName)
    {
        try
        {
            String nodeAddress = SyncHelper.getNodeAddress(moName);
            GponFmGeneralScalars table = new GponFmGeneralScalars(SyncHelper.buildProxy(moName));
            table.retrieve();
            long sessionID = table.getGponAlarmLastSessionNumber();
            int seqID = table.getGponAlarmLastSequenceNumber().intValue();
            
            HashMap<String, Object> rtMap = new HashMap<String, Object>();
            rtMap.put("NodeName", nodeAddress);
            // Non-positive counters are replaced by -1: a session of 0 becomes -1, while 42 stays
            // 42. The sequence id follows the same rule after being narrowed to int.
            rtMap.put("NEsessionID", new Long(sessionID > 0 ? sessionID : -1));
            rtMap.put("NESequenceID", new Integer(seqID > 0 ? seqID : -1));
            return rtMap;
        }
        catch (Exception e)
        {
            FmLogUtil.writeErrLog(e);
            return null;
        }
    }

}
