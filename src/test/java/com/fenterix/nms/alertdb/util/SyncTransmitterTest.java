/*
 * Runs SyncTransmitter against an SMSC server object started on a daemon thread once for the whole
 * class and closed after it. One test binds, sends one text to two comma-separated numbers and
 * unbinds, and another checks that a wrong password fails the bind. The settings test swaps the
 * static paraFile and clears the static parameterHash, then puts paraFile back and clears the
 * cache again in finally, because both statics are shared by everything that reads the settings
 * later.
 */
package com.fenterix.nms.alertdb.util;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import java.io.File;
import java.nio.file.Files;
import java.util.Properties;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;

import smsc.SmscStandIn;

/**
 * Job "SMS notification": SyncTransmitter binds to the SMSC over SMPP (ie.omk:smppapi), submits
 * a short message and unbinds. The SMSC is the stand-in of stubs/smsc on 127.0.0.1.
 */
public class SyncTransmitterTest {
    private static SmscStandIn smsc;

    @BeforeClass
    public static void startSmsc() throws Exception {
        // Port 0 is passed here and the port in use is read back through getPort, so no fixed port
        // number is written into the test.
        smsc = new SmscStandIn(0, "nms", "secret");
        Thread t = new Thread(smsc, "smsc");
        // A daemon thread cannot keep the JVM running after the tests if the server loop does not
        // end on close.
        t.setDaemon(true);
        t.start();
    }

    @AfterClass
    public static void stopSmsc() throws Exception {
        smsc.close();
    }

    private static SyncTransmitter connect() {
        SyncTransmitter tx = new SyncTransmitter();
        // Host and port come from the running server; the remaining arguments are left empty or
        // zero.
        tx.init("127.0.0.1", String.valueOf(smsc.getPort()), "nms", "secret", "", 0, 0, "", 0, 0);
        return tx;
    }

    @Test
    public void bindsSendsAndUnbinds() {
        SyncTransmitter tx = connect();
        assertTrue(tx.bind("nms", "secret"));
        tx.send("13800000000,13900000000", "Critical alarm on OLT-1");
        assertTrue(tx.unbind());
    }

    @Test
    public void wrongPasswordIsRefusedBySmsc() {
        SyncTransmitter tx = connect();
        assertFalse(tx.bind("nms", "wrong"));
    }

    @Test
    public void settingsAreSavedWhenTheirFileIsMissing() throws Exception {
        String conf = SyncTransmitter.paraFile;
        File dir = Files.createTempDirectory("sms").toFile();
        File file = new File(dir, "SMSpara.conf");
        try {
            SyncTransmitter.paraFile = file.getPath();
            // Clearing the cache makes the next getParameter read the new paraFile rather than
            // values loaded earlier.
            SyncTransmitter.parameterHash = null;
            // The file does not exist yet, so no HOSTNAME is found.
            assertNull(SyncTransmitter.getParameter("HOSTNAME"));
            Properties p = new Properties();
            p.setProperty("HOSTNAME", "127.0.0.1");
            p.setProperty("PORT", "12775");
            SyncTransmitter.setParameter(p);
            assertEquals("12775", SyncTransmitter.getParameter("PORT"));
            // read back from the file written
            SyncTransmitter.parameterHash = null;
            assertEquals("127.0.0.1", SyncTransmitter.getParameter("HOSTNAME"));
            assertEquals("12775", SyncTransmitter.getParameter("PORT"));
        } finally {
            // Restoring the path and clearing the cache lets later readers load the real settings
            // file again.
            SyncTransmitter.paraFile = conf;
            SyncTransmitter.parameterHash = null;
            file.delete();
            dir.delete();
        }
    }
}
