package com.fenterix.nms.tools.tca;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.fenterix.nms.lite.persistence.base.DBAccessException;
import com.fenterix.nms.lite.persistence.base.DBParams;

import java.io.File;
import java.rmi.server.RemoteObject;

import org.junit.BeforeClass;
import org.junit.Test;

/**
 * Job "server monitor thresholds": the Server Monitor's threshold tab creates, reads and cancels
 * monitor tasks through the remote reference of the front end's SystemMonitor manager, which keeps
 * them in the SystemMonitor table. Needs the MariaDB database of db/setup.sh.
 */
public class SystemMonitorMgrImplTest {
    /**
     * One remote reference shared by the class's tests.
     */
    private static ISystemMonitorMgr remote;

    @BeforeClass
    public static void start() throws Exception {
        // as the README's java command lines: dynamic proxies, not the tree's pre-built stubs
        System.setProperty("java.rmi.server.ignoreStubClasses", "true");
        try {
            DBParams.init(new File("conf/databaseinfo.xml"));
        } catch (DBAccessException alreadyInitialized) {
            // another test of this run did it
        }
        // toStub makes calls go through RMI, so MonitorTask must cross the wire and come back
        // intact.
        remote = (ISystemMonitorMgr) RemoteObject.toStub(new SystemMonitorMgrImpl());
    }

    @Test
    public void taskIsCreatedReadAndCancelledThroughTheRemoteReference() throws Exception {
        // a type of its own: the front end's default tasks (conf/Monitor.xml) may share this JVM
        String type = "Disk" + System.currentTimeMillis();
        // 95 and 90 read back as top and bottom; the other numbers are not checked here.
        MonitorTask task = new MonitorTask("Disk", type, DiskMonitor.class.getName(), 95, 90, 100,
                3600000L, "127.0.0.1");
        remote.createMonitorTask(task);
        try {
            MonitorTask read = remote.getTask(type);
            assertNotNull(read);
            assertEquals(95, read.getTop());
            assertEquals(90, read.getBottom());
            assertEquals("127.0.0.1", read.getIp());
            boolean listed = false;
            for (Object each : remote.getAllTask()) {
                // |= keeps scanning; any match sets the flag.
                listed |= type.equals(((MonitorTask) each).getType());
            }
            assertTrue(listed);
        } finally {
            // In finally, so a failed check leaves no row in the SystemMonitor table.
            remote.cancelMonitorTask(type);
        }
        // Once cancelled, the type is no longer found.
        assertNull(remote.getTask(type));
    }
}
