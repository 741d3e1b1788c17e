/*
 * Checks the busy hour settings held by PreConfigRemoteImpl against the database. The test saves
 * the current busy hours and time zone, then writes two hours under a named zone. It reads them
 * back as a list and by type, and expects a write carrying a week-day map to return false. The
 * data source is set up once in the @BeforeClass method before any service call. The finally block
 * writes back the saved hours and zone and unexports the service.
 */
package com.fenterix.inms.upm.server.preconfigure.services;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import com.fenterix.inms.upm.common.preconfigure.entities.BusyHour;
import com.fenterix.nms.lite.persistence.base.DBAccess;
import com.fenterix.nms.lite.persistence.base.DBAccessException;
import com.fenterix.nms.lite.persistence.base.DBParams;

import java.io.File;
import java.rmi.server.UnicastRemoteObject;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.TimeZone;

import org.junit.BeforeClass;
import org.junit.Test;

/**
 * Busy hour settings against MariaDB (db/setup.sh loads db/schema.sql): the busy hours and
 * their time zone set by the client are what reports are later cut by.
 */
public class PreConfigRemoteImplTest {
    @BeforeClass
    public static void initDataSource() {
        // A DBAccessException from init is swallowed (the catch names it as the
        // already-initialised case), so setup goes on and the assertNotNull below alone decides
        // whether a database is reachable.
        try {
            DBParams.init(new File("conf/databaseinfo.xml"));
        } catch (DBAccessException alreadyInitialized) {
        }
        assertNotNull("no database connection: has db/setup.sh run?", DBAccess.getInstance());
    }

    @Test
    public void busyHoursAndTheirTimeZoneAreKept() throws Exception {
        PreConfigRemoteImpl service = new PreConfigRemoteImpl();
        // The busy hours of type 1 and the zone are read before anything is written, so the
        // finally block can put them back.
        List old = service.getObjects(1);
        String oldZone = service.getBusyHourTimezoneID();
        try {
            List hours = new ArrayList();
            hours.add(new BusyHour(1, "morning", 9, 11));
            hours.add(new BusyHour(2, "evening", 19, 22));
            assertTrue(service.setData(TimeZone.getTimeZone("Asia/Shanghai"), hours, new HashMap()));

            assertEquals("Asia/Shanghai", service.getBusyHourTimezoneID());
            List read = service.getObjects(1);
            assertEquals(2, read.size());
            BusyHour evening = service.getBusyHourByType(2);
            assertEquals("evening", evening.getName());
            assertEquals(19, evening.getStartHour());
            assertEquals(22, evening.getEndHour());

            HashMap weekly = new HashMap();
            weekly.put("MONDAY", hours);
            assertFalse("busy hours by week day are not kept", service.setData(TimeZone.getDefault(), hours, weekly));
        } finally {
            // Restores with an empty week-day map, the form this test expects setData to accept;
            // unexportObject with true ends the service's RMI export even if calls are in
            // progress.
            service.setData(TimeZone.getTimeZone(oldZone), old, new HashMap());
            UnicastRemoteObject.unexportObject(service, true);
        }
    }
}
