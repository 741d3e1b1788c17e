package com.fenterix.ems.fm.gpon;

import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.fenterix.em.broadband.common.alarmsync.config.SyncBeanFactory;
import com.fenterix.em.broadband.common.alarmsync.syncMechanism.BBSyncSessionValidate;

import org.junit.Test;

/**
 * Job "a trap of a GOT6000 OLT is checked for a needed alarm sync": the trap handling asks the
 * sync configuration (AlarmSync.xml, read by ConfigReader) for the NE type's validator, which
 * decides from the trap's session and sequence numbers, and for the poll data and the full (20)
 * and partial (10) sync actions of the GPON alarm tables. A type that is not configured gets none,
 * and its traps become alarms without a sync.
 */
public class GponAlarmSyncConfTest {

    @Test
    public void aGot6000HasItsSyncValidatorPollDataAndSyncActionsOtherTypesNone() {
        for (String version : new String[] { "V1.0", "", "R100" }) {
            assertTrue(SyncBeanFactory.getSyncValidate("GOT6000", version) instanceof BBSyncSessionValidate);
            assertTrue(SyncBeanFactory.getPollDataIns("GOT6000", version) instanceof GponPollData);
            assertTrue(SyncBeanFactory.getActionInstance("GOT6000", 20, version) instanceof GponFullSyncAction);
            assertTrue(SyncBeanFactory.getActionInstance("GOT6000", 10, version) instanceof GponPartSyncAction);
        }
        assertNull(SyncBeanFactory.getSyncValidate("OTHER", "V1.0"));
        // a node without a version is not synchronised
        assertNull(SyncBeanFactory.getSyncValidate("GOT6000", null));
    }
}
