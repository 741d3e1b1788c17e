package com.fenterix.ems.fm.gpon;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.fenterix.em.standard.snmp.SnmpParameter;
import com.fenterix.em.standard.snmp.SnmpProxy;
import com.fenterix.ems.epon.iad.got6000.mib.r100.GponFmGeneralScalars;

import device.OltStandIn;

import java.util.Vector;

import org.junit.Test;

/**
 * Job "a trap of a new session starts an alarm sync with the OLT": the sync polls the NE's
 * alarm scalars (GponPollData: last session and sequence number) and reads its alarm tables,
 * the active alarms for a full sync (GponFullSyncAction) and the logged alarms after the NMS's
 * last sequence number for a partial one (GponPartSyncAction), through the beans those actions
 * read. Against the OLT stand-in with its data file (stubs/device/olt.txt), at the
 * NE's SNMP port: one active alarm of session 1, sequence 1.
 */
public class GponStandInAlarmSyncTest {

    @Test
    public void theStandInAnswersThePollAndBothSyncReads() throws Exception {
        OltStandIn olt = new OltStandIn("stubs/device/olt.txt");
        int port = olt.start(0);
        try {
            SnmpParameter parameter = new SnmpParameter("127.0.0.1");
            parameter.setTargetPort(port);
            parameter.setReadCommunity("public");
            SnmpProxy proxy = new SnmpProxy(parameter);

            GponFmGeneralScalars scalars = new GponFmGeneralScalars(proxy);
            assertTrue(scalars.retrieve());
            assertEquals(1L, scalars.getGponAlarmLastSessionNumber().longValue());
            assertEquals(1L, scalars.getGponAlarmLastSequenceNumber().longValue());

            Vector active = new GponFullSyncBean(proxy).retrieveAll();
            assertEquals(1, active.size());
            GponFullSyncBean alarm = (GponFullSyncBean) active.get(0);
            assertEquals(1L, alarm.getSeqNO().longValue());
            assertEquals(2, alarm.getSeverity().intValue());
            assertEquals("standin-alarm", alarm.getAdditionalText());
            assertTrue(alarm.getCreateTime() > 0);
            assertEquals("65537", alarm.getAlarmID());

            GponPartSyncBean fromNms = new GponPartSyncBean(proxy);
            fromNms.setIndex(0, Integer.valueOf(0));
            Vector logged = fromNms.retrieveAll();
            assertEquals(1, logged.size());
            GponPartSyncBean one = (GponPartSyncBean) logged.get(0);
            assertEquals(1L, one.getSeqNO().longValue());
            assertEquals(2, one.getSeverity().intValue());
            assertEquals("standin-alarm", one.getAdditionalText());
        } finally {
            olt.stop();
        }
    }
}
