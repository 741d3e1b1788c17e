/*
 * Drives TCAChecker directly with records and watches the alarms it sends. init replaces the
 * checker singleton's private alarmService by reflection with a recorder that appends every alarm
 * and event to the static list sent. The second test swaps in a failing and then a working
 * service, and puts the recorder back afterwards. Each test creates a job group that raises above
 * 1000 and clears below 500 on ifInOctets, and adds a job watching interface index 7 of a fresh NE
 * name. It then feeds values through store and deletes the group in finally.
 */
package com.fenterix.inms.upm.server.tca;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import com.fenterix.inms.upm.common.commoninfo.entities.MeasurementType;
import com.fenterix.inms.upm.common.commoninfo.entities.NETypeNamePair;
import com.fenterix.inms.upm.common.commoninfo.entities.NamePair;
import com.fenterix.inms.upm.common.customized.cmo.GroupObject;
import com.fenterix.inms.upm.common.job.entities.MeasurementObject;
import com.fenterix.inms.upm.common.tca.TCAAlarmCenter;
import com.fenterix.inms.upm.common.tca.entities.ExtraInfo;
import com.fenterix.inms.upm.common.tca.entities.TCAAlarm;
import com.fenterix.inms.upm.common.tca.entities.TCAJobGroup;
import com.fenterix.inms.upm.common.tca.entities.TCAMeasurementJob;
import com.fenterix.inms.upm.common.tca.entities.TCAThreshold;
import com.fenterix.inms.upm.common.tca.frame.PMTCAAlarmRemoteIntf;
import com.fenterix.inms.upm.server.collector.DBMapper.DBMapping;
import com.fenterix.inms.upm.server.commoninfo.MeasurementInfoKit;
import com.fenterix.inms.upm.server.tca.standard.TCACommonRemoteImpl;
import com.fenterix.nms.lite.configfilereader.LiteReleaseInfoReader;
import com.fenterix.nms.lite.persistence.base.DBAccess;
import com.fenterix.nms.lite.persistence.base.DBAccessException;
import com.fenterix.nms.lite.persistence.base.DBParams;

import java.io.File;
import java.lang.reflect.Field;
import java.rmi.server.UnicastRemoteObject;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import org.junit.BeforeClass;
import org.junit.Test;

/**
 * A stored value crossing the threshold of a TCA job (MariaDB of db/setup.sh) raises one alarm
 * of the threshold's severity through the PM main process's TCA alarm service, a value back at
 * the clear value clears it, and values in between change nothing.
 */
public class TCACheckerTest {
    /** The alarms handed to the TCA alarm service (it stands where the PM main process's is). */
    private static final List sent = new ArrayList();

    @BeforeClass
    public static void init() throws Exception {
        try {
            DBParams.init(new File("conf/databaseinfo.xml"));
        } catch (DBAccessException alreadyInitialized) {
        }
        assertNotNull("no database connection: has db/setup.sh run?", DBAccess.getInstance());
        LiteReleaseInfoReader.loadConfiguration();
        MeasurementInfoKit.getInstance().refresh();
        // The field is private, so it is reached by reflection; it is set on the singleton from
        // getInstance, the same object every check call goes to.
        Field service = TCAChecker.class.getDeclaredField("alarmService");
        service.setAccessible(true);
        service.set(TCAChecker.getInstance(), new PMTCAAlarmRemoteIntf() {
            public void sendTCAAlarm(TCAAlarm alarm) {
                sent.add(alarm);
            }

            public void sendTCAEvent(TCAAlarm event) {
                sent.add(event);
            }
        });
    }

    @Test
    public void crossingRaisesAndClearsOneAlarm() throws Exception {
        TCACommonRemoteImpl service = new TCACommonRemoteImpl();
        // A nanoTime-based suffix gives each run its own NE name, so its job and threshold state
        // start fresh.
        String neName = "olt-tca" + System.nanoTime() % 100000;
        TCAJobGroup group = octetsInGroup(neName);
        MeasurementType mt = MeasurementInfoKit.getInstance().getMeasurementType("BroadBand", "GOT6000",
            "Interface", "IfTraffic", "1.0.0");
        try {
            watchPort7(service, group, neName);

            // Index 8 is not the watched port, so even 5000, above the 1000 threshold, must raise
            // nothing.
            store(mt, neName, "8", 5000);
            assertEquals("another object's value raised an alarm", 0, sent.size());
            // 5000 on index 7 crosses 1000: one MAJOR alarm, whose entity starts with the NE name
            // and a '|'.
            store(mt, neName, "7", 5000);
            assertEquals(1, sent.size());
            assertEquals(String.valueOf(TCAAlarmCenter.SEVERITY_MAJOR), value((TCAAlarm) sent.get(0), "severity"));
            String entity = value((TCAAlarm) sent.get(0), "entity");
            assertTrue(entity, entity.startsWith(neName + "|"));
            // Traced against 1000/500: 6000 stays above while raised, so nothing new is sent; 400
            // is under the clear value 500, so a CLEAR with the same entity follows; 700 lies
            // between 500 and 1000 after the clear, so nothing is sent.
            store(mt, neName, "7", 6000);
            assertEquals("a value still above the threshold raised the alarm again", 1, sent.size());
            store(mt, neName, "7", 400);
            assertEquals(2, sent.size());
            assertEquals(String.valueOf(TCAAlarmCenter.SEVERITY_CLEAR), value((TCAAlarm) sent.get(1), "severity"));
            assertEquals(entity, value((TCAAlarm) sent.get(1), "entity"));
            store(mt, neName, "7", 700);
            assertEquals("a value below the threshold raised an alarm", 2, sent.size());
        } finally {
            service.deleteTCAJobGroup(group);
            UnicastRemoteObject.unexportObject(service, true);
        }
    }

    /** A raise whose send failed (the PM main process away) is sent at the next crossing. */
    @Test
    public void raiseLostToTheAlarmServiceIsSentAgain() throws Exception {
        Field field = TCAChecker.class.getDeclaredField("alarmService");
        field.setAccessible(true);
        // The recorder from init is kept and put back in finally, so the other test still records
        // into sent whichever order the tests run in.
        Object recorder = field.get(TCAChecker.getInstance());
        final List got = new ArrayList();
        PMTCAAlarmRemoteIntf away = new PMTCAAlarmRemoteIntf() {
            public void sendTCAAlarm(TCAAlarm alarm) throws java.rmi.RemoteException {
                // A ConnectException, which is a RemoteException, makes the first crossing's send
                // fail.
                throw new java.rmi.ConnectException("PM main process away");
            }

            public void sendTCAEvent(TCAAlarm event) {
            }
        };
        PMTCAAlarmRemoteIntf back = new PMTCAAlarmRemoteIntf() {
            public void sendTCAAlarm(TCAAlarm alarm) {
                got.add(alarm);
            }

            public void sendTCAEvent(TCAAlarm event) {
            }
        };
        TCACommonRemoteImpl service = new TCACommonRemoteImpl();
        String neName = "olt-tcb" + System.nanoTime() % 100000;
        TCAJobGroup group = octetsInGroup(neName);
        MeasurementType mt = MeasurementInfoKit.getInstance().getMeasurementType("BroadBand", "GOT6000",
            "Interface", "IfTraffic", "1.0.0");
        try {
            watchPort7(service, group, neName);

            // Order matters: the 5000 crossing is checked while sending fails, then 6000, still
            // above 1000, is checked with the working service. One MAJOR alarm in got shows the
            // raise was sent again, where the first test's 6000 step sent nothing.
            field.set(TCAChecker.getInstance(), away);
            store(mt, neName, "7", 5000);
            field.set(TCAChecker.getInstance(), back);
            store(mt, neName, "7", 6000);
            assertEquals("the lost alarm was not raised again", 1, got.size());
            assertEquals(String.valueOf(TCAAlarmCenter.SEVERITY_MAJOR), value((TCAAlarm) got.get(0), "severity"));
        } finally {
            field.set(TCAChecker.getInstance(), recorder);
            service.deleteTCAJobGroup(group);
            UnicastRemoteObject.unexportObject(service, true);
        }
    }

    /** A TCA job group raising a major alarm above 1000 octets in, cleared below 500. */
    private static TCAJobGroup octetsInGroup(String neName) {
        TCAJobGroup group = new TCAJobGroup();
        group.setName("octets in " + neName);
        group.setOmcType(new NamePair("BroadBand", "Broadband"));
        group.setNeType(new NETypeNamePair("GOT6000", "GOT6000 OLT"));
        group.setMeasurementTypeSetName(new NamePair("Interface", "Interface"));
        group.setMeasurementTypeName(new NamePair("IfTraffic", "Interface traffic"));
        group.setMeasurementItem(new NamePair("ifInOctets", "Octets in"));
        group.setVersion("1.0.0");
        group.setInterval(900);
        group.setDirection(1);
        group.setNotificationType(1);
        group.setThresholdList(new ArrayList(Collections.singletonList(
            new TCAThreshold(1000, 500, TCAAlarmCenter.SEVERITY_MAJOR))));
        return group;
    }

    /** Creates the group and its job on the NE's port of interface index 7. */
    private static void watchPort7(TCACommonRemoteImpl service, TCAJobGroup group, String neName) throws Exception {
        // The id from createTCAJobGroup ties the job to its group and names the chosen object
        // group "tca" + id.
        long id = service.createTCAJobGroup(group);
        // The port is an IFINDEX object named 7 under the NE; records stored with index "7" are
        // the ones this job watches.
        MeasurementObject port = new MeasurementObject(new MeasurementObject(null, neName, "NE"), "7", "IFINDEX");
        TCAMeasurementJob job = new TCAMeasurementJob(id, 0, new NamePair(neName, neName), port);
        GroupObject chosen = new GroupObject("tca" + id, new MeasurementObject[] {port});
        chosen.setFullName("TCA_" + service.getGUID());
        job.setSelectGroups(new GroupObject[] {chosen});
        // The same object group serves as both the select and the store group.
        job.setStoreGroups(new GroupObject[] {chosen});
        service.addTCAJobToJobGroup(group, Collections.singletonList(job));
    }

    private static void store(MeasurementType mt, String neName, String index, double inOctets) {
        DBMapping.Record record = new DBMapping.Record();
        record.neName = neName;
        record.collectTime = System.currentTimeMillis();
        record.indexValues = new String[] {index};
        // Only ifInOctets, the item the group watches, is set; check receives one record per call.
        record.values.put("ifInOctets", new Double(inOctets));
        TCAChecker.getInstance().check(mt, Collections.singletonList(record));
    }

    /**
     * Returns the value of the first extra info with that name, or null when none matches;
     * severity and entity are read this way.
     */
    private static String value(TCAAlarm alarm, String name) {
        ExtraInfo[] info = alarm.getExtraInfo();
        for (int i = 0; i < info.length; i++) {
            if (name.equals(info[i].getName())) {
                return info[i].getValue();
            }
        }
        return null;
    }
}
