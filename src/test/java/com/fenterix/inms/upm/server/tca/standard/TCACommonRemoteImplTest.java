/*
 * Exercises TCACommonRemoteImpl against the database. In the first test, a threshold job group on
 * the IfTraffic type is created and given one NE job with select and store object groups; the job
 * is checked as running, then suspended, the group is read back with its two thresholds, and then
 * it is emptied and deleted. In the second, a job gets two store groups, and deleting it must
 * remove all three of its object groups from the TCA store. The third reads the type's TCA
 * settings from the measurement definitions. Each test builds its own service and unexports it in
 * finally.
 */
package com.fenterix.inms.upm.server.tca.standard;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.fenterix.inms.upm.common.commoninfo.entities.NETypeNamePair;
import com.fenterix.inms.upm.common.commoninfo.entities.NamePair;
import com.fenterix.inms.upm.common.customized.cmo.GroupObject;
import com.fenterix.inms.upm.common.job.entities.MeasurementObject;
import com.fenterix.inms.upm.common.tca.TCAAlarmCenter;
import com.fenterix.inms.upm.common.job.entities.MeasurementType;
import com.fenterix.inms.upm.common.tca.entities.CustomizeInfo;
import com.fenterix.inms.upm.common.tca.entities.TCAJobGroup;
import com.fenterix.inms.upm.common.tca.entities.TCAJobResultFeedback;
import com.fenterix.inms.upm.common.tca.entities.TCAMeasurementJob;
import com.fenterix.inms.upm.common.tca.entities.TCAThreshold;
import com.fenterix.inms.upm.server.commoninfo.MeasurementInfoKit;
import com.fenterix.inms.upm.server.customized.cmo.util.ObjectSetStoreUtil;
import com.fenterix.nms.lite.configfilereader.LiteReleaseInfoReader;
import com.fenterix.nms.lite.persistence.base.DBAccess;
import com.fenterix.nms.lite.persistence.base.DBAccessException;
import com.fenterix.nms.lite.persistence.base.DBParams;

import java.io.File;
import java.rmi.server.UnicastRemoteObject;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;

import org.junit.BeforeClass;
import org.junit.Test;

/**
 * Threshold (TCA) jobs against MariaDB (db/setup.sh loads db/schema.sql): a TCA job group with
 * its thresholds and a job on an NE is stored, the job is suspended, its jobs are deleted
 * naming none, and the group is deleted.
 */
public class TCACommonRemoteImplTest {
    @BeforeClass
    public static void initDataSource() {
        try {
            DBParams.init(new File("conf/databaseinfo.xml"));
        } catch (DBAccessException alreadyInitialized) {
        }
        assertNotNull("no database connection: has db/setup.sh run?", DBAccess.getInstance());
    }

    @Test
    public void tcaJobGroupIsKeptWithItsThresholdsAndJobs() throws Exception {
        TCACommonRemoteImpl service = new TCACommonRemoteImpl();
        TCAJobGroup group = new TCAJobGroup();
        group.setName("octets in " + System.currentTimeMillis());
        group.setOmcType(new NamePair("BroadBand", "Broadband"));
        group.setNeType(new NETypeNamePair("GOT6000", "GOT6000 OLT"));
        group.setMeasurementTypeSetName(new NamePair("Interface", "Interface"));
        group.setMeasurementTypeName(new NamePair("IfTraffic", "Interface traffic"));
        group.setMeasurementItem(new NamePair("ifInOctets", "Octets in"));
        group.setVersion("1.0.0");
        group.setInterval(900);
        group.setDirection(1);
        List thresholds = new ArrayList();
        // Two thresholds, each of two values and a severity, critical and minor; the read-back
        // only checks that both are kept.
        thresholds.add(new TCAThreshold(90, 85, TCAAlarmCenter.SEVERITY_CRITICAL));
        thresholds.add(new TCAThreshold(60, 55, TCAAlarmCenter.SEVERITY_MINOR));
        group.setThresholdList(thresholds);
        try {
            // The id returned for the new group must be above zero; the job and the lookups below
            // are keyed by it.
            long id = service.createTCAJobGroup(group);
            assertTrue(id > 0);

            MeasurementObject ne = new MeasurementObject(null, "olt-1", "NE");
            TCAMeasurementJob job = new TCAMeasurementJob(id, 0, new NamePair("olt-1", "OLT 1"), ne);
            // Select and store groups each get the full name TCA_ plus a fresh GUID, the name
            // under which ObjectSetStoreUtil looks them up in the TCA store.
            GroupObject select = new GroupObject("select" + id, new MeasurementObject[] {ne});
            select.setFullName("TCA_" + service.getGUID());
            GroupObject store = new GroupObject("store" + id, new MeasurementObject[] {ne});
            store.setFullName("TCA_" + service.getGUID());
            job.setSelectGroups(new GroupObject[] {select});
            job.setStoreGroups(new GroupObject[] {store});
            List added = service.addTCAJobToJobGroup(group, Collections.singletonList(job));
            // One feedback comes back for the one job, and an error code of 1 is what the test
            // expects for a stored job.
            assertEquals(1, ((TCAJobResultFeedback) added.get(0)).getErrorCode());

            List stored = service.getAllTCAMeasurementJob(group);
            assertEquals(1, stored.size());
            // A newly added job is read back in state RUNNING, on the NE it was given.
            assertEquals(TCAMeasurementJob.RUNNING, ((TCAMeasurementJob) stored.get(0)).getState());
            assertEquals("olt-1", ((TCAMeasurementJob) stored.get(0)).getTcaMeasurementObject().getName());

            // maintainTCAJob with 2 is expected to move the given jobs to SUSPENDED, which the
            // next check reads back from the store.
            service.maintainTCAJob(2, group, stored);
            assertEquals(TCAMeasurementJob.SUSPENDED,
                ((TCAMeasurementJob) service.getAllTCAMeasurementJob(group).get(0)).getState());

            TCAJobGroup read = find(service.getAllTCAJobGroup(), id);
            assertNotNull(read);
            assertEquals(2, read.getThresholdList().size());

            // the TCA window deletes a group's jobs naming none, then the group
            List deleted = service.deleteTCAJobFromJobGroup(group, null);
            // Passing null deletes every job of the group, one feedback per job, here one with
            // code 1.
            assertEquals(1, deleted.size());
            assertEquals(1, ((TCAJobResultFeedback) deleted.get(0)).getErrorCode());
            service.deleteTCAJobGroup(group);
            // Once the group is deleted, find gives null for its id and the group's job list is
            // empty.
            assertEquals(null, find(service.getAllTCAJobGroup(), id));
            assertEquals(0, service.getAllTCAMeasurementJob(group).size());
        } finally {
            UnicastRemoteObject.unexportObject(service, true);
        }
    }

    /** A job may keep more store groups than select groups: deleting it deletes them all. */
    @Test
    public void deletingAJobDeletesEachOfItsStoreGroups() throws Exception {
        TCACommonRemoteImpl service = new TCACommonRemoteImpl();
        TCAJobGroup group = new TCAJobGroup();
        group.setName("octets out " + System.currentTimeMillis());
        group.setOmcType(new NamePair("BroadBand", "Broadband"));
        group.setNeType(new NETypeNamePair("GOT6000", "GOT6000 OLT"));
        group.setMeasurementTypeSetName(new NamePair("Interface", "Interface"));
        group.setMeasurementTypeName(new NamePair("IfTraffic", "Interface traffic"));
        group.setMeasurementItem(new NamePair("ifOutOctets", "Octets out"));
        group.setVersion("1.0.0");
        group.setInterval(900);
        group.setDirection(1);
        group.setThresholdList(Collections.singletonList(new TCAThreshold(90, 85, TCAAlarmCenter.SEVERITY_CRITICAL)));
        try {
            long id = service.createTCAJobGroup(group);
            MeasurementObject ne = new MeasurementObject(null, "olt-2", "NE");
            TCAMeasurementJob job = new TCAMeasurementJob(id, 0, new NamePair("olt-2", "OLT 2"), ne);
            // Three object groups with distinct full names: the first is the select group and the
            // other two are both store groups, so the store list is longer than the select list.
            GroupObject[] groups = new GroupObject[3];
            for (int i = 0; i < groups.length; i++) {
                groups[i] = new GroupObject("group" + i + "_" + id, new MeasurementObject[] {ne});
                groups[i].setFullName("TCA_" + service.getGUID());
            }
            job.setSelectGroups(new GroupObject[] {groups[0]});
            job.setStoreGroups(new GroupObject[] {groups[1], groups[2]});
            service.addTCAJobToJobGroup(group, Collections.singletonList(job));

            List deleted = service.deleteTCAJobFromJobGroup(group, null);
            assertEquals(1, ((TCAJobResultFeedback) deleted.get(0)).getErrorCode());
            // Each of the three must be gone from the TCA store; a group that is still found is
            // named in the failure message by its full name.
            for (int i = 0; i < groups.length; i++) {
                assertNull(groups[i].getFullName(),
                    ObjectSetStoreUtil.getGroupObject(ObjectSetStoreUtil.TCA, groups[i].getFullName()));
            }
            service.deleteTCAJobGroup(group);
        } finally {
            UnicastRemoteObject.unexportObject(service, true);
        }
    }

    /**
     * The TCA settings of a measurement type come from its tca* attributes in mesItems_upm.xml; a
     * threshold is set on objects of the type's last index level, PORT objects for the interface
     * index (TCANeListDialog compares the chosen objects' type with it).
     */
    @Test
    public void customizeInfoGivesTheSettingsAndTheLeafLevel() throws Exception {
        // The release configuration and a refresh of MeasurementInfoKit must come first, as the
        // TCA settings are read from the measurement definitions.
        LiteReleaseInfoReader.loadConfiguration();
        MeasurementInfoKit.getInstance().refresh();
        TCACommonRemoteImpl service = new TCACommonRemoteImpl();
        try {
            CustomizeInfo info = service.getCustomizeInfo(
                new MeasurementType("BroadBand", "GOT6000", "Interface", "IfTraffic", "1.0.0"));
            assertEquals("yes", info.getTcaManagable());
            // in minutes, as the TCA dialogs read it
            assertEquals("15", info.getInterval());
            assertEquals("PORT", info.getMesObjectLevel().name);
        } finally {
            UnicastRemoteObject.unexportObject(service, true);
        }
    }

    /**
     * A linear search by job group id that returns null when no group has it, which the check
     * after the group's deletion relies on.
     */
    private static TCAJobGroup find(List groups, long id) {
        for (Iterator it = groups.iterator(); it.hasNext();) {
            TCAJobGroup g = (TCAJobGroup) it.next();
            if (g.getJobGroupId() == id) {
                return g;
            }
        }
        return null;
    }
}
