/*
 * Tests how RTDataCollectMgr reads a real-time monitor, with LastNumber swapped in as the
 * collector. useLastNumberCollector writes an EMSServices.xml naming LastNumber for the BroadBand
 * OMC type into a temp directory and points the static PMConfMgr.WebNMSRootDir at it. LastNumber
 * keeps the PMCounters it was handed in a static field and answers each OID with its last dotted
 * number, so a test can check both what was asked and what came back. Because the root directory
 * is shared by the whole JVM, each test saves it first and restores it in finally.
 */
package com.fenterix.inms.upm.server.realtime.services;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.fenterix.inms.upm.common.commoninfo.entities.MeasurementItem;
import com.fenterix.inms.upm.common.commoninfo.entities.MeasurementType;
import com.fenterix.inms.upm.common.commoninfo.entities.NamePair;
import com.fenterix.inms.upm.common.modulemgr.PMConfMgr;
import com.fenterix.inms.upm.common.omcinterface.RealTimeIntf;
import com.fenterix.inms.upm.common.realtime.PMCounters;
import com.fenterix.inms.upm.common.realtime.PMMonitor;
import com.fenterix.inms.upm.common.realtime.PMOidInstance;
import com.fenterix.inms.upm.common.realtime.PMScheduleInfo;
import com.fenterix.inms.upm.server.commoninfo.MeasurementInfoKit;
import com.fenterix.nms.lite.configfilereader.LiteReleaseInfoReader;
import com.fenterix.nms.lite.persistence.base.DBAccessException;
import com.fenterix.nms.lite.persistence.base.DBParams;
import com.fenterix.util.misc.OperationResult;

import java.io.File;
import java.io.FileWriter;
import java.nio.file.Files;
import java.rmi.server.UnicastRemoteObject;
import java.util.Arrays;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;
import java.util.TreeMap;

import org.junit.Test;

/**
 * Reading a real-time monitor: each item is read from each instance of the NE (the item's OID
 * with the instance appended), through the real-time service EMSServices.xml names for the OMC
 * type, and the values come back under the item's OID and the instance. A monitor whose instances
 * are modified is read from its new instances.
 */
public class RTDataCollectMgrTest {
    /** The NE's agent: the value of each OID it was asked for is the OID's last number. */
    public static class LastNumber implements RealTimeIntf {
        /**
         * Static so a test can inspect the request after getValues returns; each call overwrites
         * it, so only the latest request is kept.
         */
        static PMCounters asked;

        public Map getValues(PMCounters counters) {
            asked = counters;
            Map values = new HashMap();
            for (Iterator it = counters.getOidInstanceList().iterator(); it.hasNext();) {
                PMOidInstance oid = (PMOidInstance) it.next();
                // The value is the text after the last '.', e.g. an OID ending in .3 gives "3"; an
                // OID with no dot gives the whole OID, since lastIndexOf returns -1 and substring
                // starts at 0.
                values.put(oid, oid.getOid().substring(oid.getOid().lastIndexOf('.') + 1));
            }
            return values;
        }

        /**
         * The tests use only getValues; the other two interface methods give fixed answers.
         */
        public boolean resetCounter(PMCounters counter, String mesItem) {
            return false;
        }

        public OperationResult maintainRealtimeMonitor(int oper, PMMonitor monitor) {
            return null;
        }
    }

    @Test
    public void eachItemIsReadFromEachInstance() throws Exception {
        LiteReleaseInfoReader.loadConfiguration();
        MeasurementInfoKit.getInstance().refresh();
        MeasurementType type = MeasurementInfoKit.getInstance().getMeasurementType("BroadBand",
            "GOT6000", "Interface", "IfTraffic", "1.0.0");
        MeasurementItem in = type.getMesItem("ifInOctets");
        MeasurementItem out = type.getMesItem("ifOutOctets");

        String oldRoot = PMConfMgr.WebNMSRootDir;
        useLastNumberCollector();
        try {
            // Monitor 7 on NE olt-1 with instances 3 and 4 and two items, so the collector should
            // be asked for 2 × 2 = 4 OID instances.
            PMMonitor monitor = new PMMonitor(7, "rt", new NamePair("olt-1", "OLT 1"),
                Arrays.asList(new NamePair[] {new NamePair("3", "3"), new NamePair("4", "4")}),
                Arrays.asList(new MeasurementItem[] {in, out}), type, new PMScheduleInfo(0, 0, 5000));
            Map poll = RTDataCollectMgr.getInstance().getValues(monitor);

            assertEquals("olt-1", LastNumber.asked.getNEName());
            assertEquals(4, LastNumber.asked.getOidInstanceList().size());
            // One entry for this monitor, whose value maps each PMOidInstance to the value
            // LastNumber gave for it.
            assertEquals(1, poll.size());
            Map values = (Map) poll.values().iterator().next();
            // Keys are turned into "oid instance" strings in a TreeMap, so the comparison with the
            // expected map compares plain sorted strings.
            Map byKey = new TreeMap();
            for (Iterator it = values.entrySet().iterator(); it.hasNext();) {
                Map.Entry e = (Map.Entry) it.next();
                PMOidInstance key = (PMOidInstance) e.getKey();
                byKey.put(key.getOid() + " " + key.getInstance(), e.getValue());
            }
            Map expected = new TreeMap();
            // LastNumber answers with the last number of the OID it is asked for, so each value
            // equalling its instance shows the OID asked was the item's OID with that instance
            // appended.
            expected.put(in.getOID() + " 3", "3");
            expected.put(in.getOID() + " 4", "4");
            expected.put(out.getOID() + " 3", "3");
            expected.put(out.getOID() + " 4", "4");
            assertEquals(expected, byKey);
        } finally {
            // Passes a monitor carrying only id 7, name and type to removeCollector, then restores
            // the root directory for later tests.
            RTDataCollectMgr.getInstance().removeCollector(new PMMonitor(7, "rt", null, null, null, type, null));
            PMConfMgr.WebNMSRootDir = oldRoot;
        }
    }

    @Test
    public void aModifiedMonitorIsReadFromItsNewInstances() throws Exception {
        // This test goes through RTCommonRemoteImpl's add and modify, so unlike the first test it
        // initialises the database parameters; an earlier initialisation is ignored.
        try {
            DBParams.init(new File("conf/databaseinfo.xml"));
        } catch (DBAccessException alreadyInitialized) {
        }
        LiteReleaseInfoReader.loadConfiguration();
        MeasurementInfoKit.getInstance().refresh();
        MeasurementType type = MeasurementInfoKit.getInstance().getMeasurementType("BroadBand",
            "GOT6000", "Interface", "IfTraffic", "1.0.0");
        MeasurementItem in = type.getMesItem("ifInOctets");

        String oldRoot = PMConfMgr.WebNMSRootDir;
        useLastNumberCollector();
        RTCommonRemoteImpl service = new RTCommonRemoteImpl();
        // The id is the clock modulo 10^9, so reruns against the same database are unlikely to
        // reuse a monitor id left by an earlier run.
        PMMonitor monitor = new PMMonitor(System.currentTimeMillis() % 1000000000L, "rt-modified",
            new NamePair("olt-1", "OLT 1"), Arrays.asList(new NamePair[] {new NamePair("3", "3")}),
            Arrays.asList(new MeasurementItem[] {in}), type, new PMScheduleInfo(0, 0, 5000));
        try {
            assertTrue(service.addMonitor(monitor));
            // The first read asks for instance 3; after modifyMonitor sets the instances to 5, the
            // second read must ask for the new instance instead.
            RTDataCollectMgr.getInstance().getValues(monitor);
            monitor.setInstanceList(Arrays.asList(new NamePair[] {new NamePair("5", "5")}));
            assertTrue(service.modifyMonitor(monitor));
            RTDataCollectMgr.getInstance().getValues(monitor);

            // With one item and one instance the first OID asked is the only one: the item's OID
            // followed by ".5", not ".3".
            assertEquals(in.getOID() + ".5", ((PMOidInstance) LastNumber.asked.getOidInstanceList().get(0)).getOid());
        } finally {
            service.removeMonitor(monitor);
            UnicastRemoteObject.unexportObject(service, true);
            PMConfMgr.WebNMSRootDir = oldRoot;
        }
    }

    /** Points the PM root at a new folder whose EMSServices.xml names LastNumber as the real-time collector. */
    private static void useLastNumberCollector() throws Exception {
        File root = Files.createTempDirectory("upm").toFile();
        new File(root, "conf/inms/upm").mkdirs();
        FileWriter conf = new FileWriter(new File(root, "conf/inms/upm/EMSServices.xml"));
        conf.write("<EMSServices><OMCType name=\"BroadBand\"><RealTime className=\""
            + LastNumber.class.getName() + "\"/></OMCType></EMSServices>");
        conf.close();
        // Set only after the file is written and closed, so the new root already holds a complete
        // EMSServices.xml.
        PMConfMgr.WebNMSRootDir = root.getPath() + "/";
    }
}
