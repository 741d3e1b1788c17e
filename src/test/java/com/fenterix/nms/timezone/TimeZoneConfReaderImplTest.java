/*
 * Writes a small timeinfo.xml under target, points user.dir at that folder and checks that the
 * reader returns only the zone that also has a DaylightSaving entry.
 */
package com.fenterix.nms.timezone;

import static org.junit.Assert.assertEquals;

import java.io.File;
import java.nio.file.Files;
import java.util.TimeZone;
import java.util.Vector;

import org.junit.Test;

/**
 * Job "time zone config": the server's TimeZoneConf service lists the zones of
 * conf/ngnms/timeinfo.xml for the time zone popups.
 */
public class TimeZoneConfReaderImplTest {

    @Test
    public void aZoneWithoutDaylightSavingEntryLeavesTheOthersListed() throws Exception {
        File root = new File("target/timezone-conf").getAbsoluteFile();
        File conf = new File(root, "conf/ngnms/timeinfo.xml");
        // Creates conf/ngnms on the first run; on later runs the folders exist and the write below
        // replaces the file.
        conf.getParentFile().mkdirs();
        Files.write(conf.toPath(), ("<TimeInfo><EnableTimeZone enable=\"false\"/>"
                + "<TimeZone ID=\"Asia/Shanghai\" offset=\"28800000\"/><TimeZone ID=\"Zone/Other\" offset=\"3600000\"/>"
                + "<DaylightSaving id=\"Asia/Shanghai\" useDaylight=\"false\"/></TimeInfo>").getBytes("UTF-8"));
        String dir = System.getProperty("user.dir");
        // Makes the reader find the file written above; the finally block restores the old value
        // so later tests in this JVM look in the real working folder.
        System.setProperty("user.dir", root.getPath());
        try {
            Vector zones = new TimeZoneConfReaderImpl().getAllTimeZone();
            // Zone/Other has no DaylightSaving entry, so of the two zones only Asia/Shanghai
            // should come back.
            assertEquals(1, zones.size());
            assertEquals("Asia/Shanghai", ((TimeZone) zones.get(0)).getID());
        } finally {
            System.setProperty("user.dir", dir);
        }
    }
}
