package com.fenterix.inms.upm.server.realtime.services;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import com.fenterix.inms.upm.common.commoninfo.entities.MeasurementItem;
import com.fenterix.inms.upm.common.commoninfo.entities.MeasurementType;
import com.fenterix.inms.upm.common.commoninfo.entities.NamePair;
import com.fenterix.inms.upm.common.realtime.PMMonitor;
import com.fenterix.inms.upm.common.realtime.PMOidInstance;
import com.fenterix.inms.upm.common.realtime.PMScheduleInfo;
import com.fenterix.inms.upm.server.commoninfo.MeasurementInfoKit;
import com.fenterix.nms.lite.configfilereader.LiteReleaseInfoReader;
import com.fenterix.nms.lite.persistence.base.DBAccess;
import com.fenterix.nms.lite.persistence.base.DBAccessException;
import com.fenterix.nms.lite.persistence.base.DBParams;

import java.io.File;
import java.rmi.server.UnicastRemoteObject;
import java.util.Collections;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Map;

import org.junit.BeforeClass;
import org.junit.Test;

/**
 * Real-time monitoring against MariaDB (db/setup.sh loads db/schema.sql): a real-time monitor
 * on one interface of an NE is stored with its own data table, a poll of its values is saved
 * and read back as the client pages through them, and the monitor is removed.
 */
public class RTCommonRemoteImplTest {
    @BeforeClass
    public static void init() throws Exception {
        try {
            DBParams.init(new File("conf/databaseinfo.xml"));
        } catch (DBAccessException alreadyInitialized) {
        }
        assertNotNull("no database connection: has db/setup.sh run?", DBAccess.getInstance());
        LiteReleaseInfoReader.loadConfiguration();
        MeasurementInfoKit.getInstance().refresh();
    }

    @Test
    public void polledValuesOfAMonitorAreStoredAndReadBack() throws Exception {
        RTCommonRemoteImpl service = new RTCommonRemoteImpl();
        try {
            MeasurementType type = MeasurementInfoKit.getInstance().getMeasurementType("BroadBand",
                "GOT6000", "Interface", "IfTraffic", "1.0.0");
            MeasurementItem item = type.getMesItem("ifInOctets");
            long id = service.getID().longValue();
            assertTrue(id > 0);
            long start = System.currentTimeMillis();
            PMMonitor monitor = new PMMonitor(id, "rt" + id, new NamePair("olt-1", "OLT 1"),
                Collections.singletonList(new NamePair("3", "Interface 3")), Collections.singletonList(item),
                type, new PMScheduleInfo(start, start + 3600000L, 5000));
            monitor.setMonitorType(1);
            assertTrue(service.addMonitor(monitor));

            Map values = new HashMap();
            values.put(new PMOidInstance(item.getOID(), (byte) -1, "3"), "4242");
            Map poll = new LinkedHashMap();
            poll.put(new Long(start + 5000), values);
            assertTrue(service.saveRealTimeData(monitor, poll));

            LinkedHashMap read = service.getNextValues(monitor, start, 1);
            assertNotNull(read);
            Map readValues = (Map) read.get(new Long(start + 5000));
            assertNotNull(read.toString(), readValues);
            PMOidInstance key = (PMOidInstance) readValues.keySet().iterator().next();
            assertEquals(item.getOID(), key.getOid());
            assertEquals("3", key.getInstance());
            assertEquals("4242", readValues.get(key));

            assertTrue(service.removeMonitor(monitor));
        } finally {
            UnicastRemoteObject.unexportObject(service, true);
        }
    }
}
