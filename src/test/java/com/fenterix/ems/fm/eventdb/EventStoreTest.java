package com.fenterix.ems.fm.eventdb;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.fenterix.ems.common.db.DB;
import com.fenterix.nms.lite.persistence.base.DBParams;

import java.io.File;
import java.util.Vector;

import org.junit.Test;

/**
 * Events reach the store through the event API: EventAPIImpl -> EventMgr (event filters) ->
 * table event, and are read back by id and by NE. Needs the MariaDB of db/setup.sh and runs from
 * the repository root.
 */
public class EventStoreTest {

    @Test
    public void anAddedEventIsStoredAndReadBack() throws Exception {
        try {
            // Any RuntimeException from init is ignored, so a second init in the same run does not
            // fail the test.
            DBParams.init(new File("conf/databaseinfo.xml"));
        } catch (RuntimeException alreadyDone) {
        }
        DB.initDBPool();
        // EventMgr is started at most once per JVM; a later test reuses the running one.
        if (EventMgr.mgr == null) {
            new EventMgr().callMain(new String[0]);
        }
        EventAPIImpl api = new EventAPIImpl();
        // A new NE id on each run keeps rows of earlier runs out of the count of one checked
        // below.
        String ne = "fmtest-ne-" + System.currentTimeMillis();
        Event e = new Event();
        e.setEventId("COLDSTART");
        e.setNeId(ne);
        e.setSource("127.0.0.1");
        e.setMessage("restarted");
        e.setCreateTime(System.currentTimeMillis());
        assertTrue(api.addEvent(e));

        Vector stored = new Vector();
        // The stored event may not be readable as soon as addEvent returns, so the read is retried
        // every 100 ms for up to 10 s.
        long end = System.currentTimeMillis() + 10000;
        while (stored.isEmpty() && System.currentTimeMillis() < end) {
            Thread.sleep(100);
            stored = api.getNeEvent(ne);
        }
        assertEquals(1, stored.size());
        Event back = (Event) stored.elementAt(0);
        assertEquals("COLDSTART", back.getEventId());
        // Event ids travel through the API as strings.
        assertEquals("restarted", api.getEvent(back.getId() + "").getMessage());
        assertTrue(api.deleteEvent(back.getId() + ""));
        assertNull(api.getEvent(back.getId() + ""));
    }
}
