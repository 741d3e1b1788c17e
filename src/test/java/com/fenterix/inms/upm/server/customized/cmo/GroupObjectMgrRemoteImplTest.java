package com.fenterix.inms.upm.server.customized.cmo;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.fenterix.inms.upm.common.customized.cmo.GroupObject;
import com.fenterix.inms.upm.common.job.entities.MeasurementObject;
import com.fenterix.inms.upm.server.commoninfo.MeasurementInfoKit;
import com.fenterix.nms.lite.configfilereader.LiteReleaseInfoReader;
import com.fenterix.nms.lite.persistence.base.DBAccess;
import com.fenterix.nms.lite.persistence.base.DBAccessException;
import com.fenterix.nms.lite.persistence.base.DBParams;

import java.io.File;
import java.rmi.server.UnicastRemoteObject;

import org.junit.BeforeClass;
import org.junit.Test;

/**
 * Object groups (customized measurement objects) against MariaDB (db/setup.sh loads
 * db/schema.sql): a group of two interfaces of an NE is kept with its members, renamed and cut to
 * one member, and deleted.
 */
public class GroupObjectMgrRemoteImplTest {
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
    public void objectGroupIsKeptModifiedAndDeleted() throws Exception {
        GroupObjectMgrRemoteImpl service = new GroupObjectMgrRemoteImpl();
        String id = "CMO_" + System.nanoTime();
        MeasurementObject ne = new MeasurementObject(null, "olt-cmo", "NE");
        GroupObject group = new GroupObject(ne, "uplinks", "Uplinks", "IFINDEX");
        group.setFullName(id);
        group.setAttribute(null, "select", GroupObject.VALID_STATUS, null);
        group.setComponentObjects(new MeasurementObject[] {
            new MeasurementObject(ne, "536940545", "IFINDEX"), new MeasurementObject(ne, "536940546", "IFINDEX")});
        try {
            assertTrue(service.createGroupObject("root", group).isSuccess());
            GroupObject stored = service.getGroupObject(id);
            assertEquals("Uplinks", stored.getDisplayName());
            assertEquals(2, service.getAllComponentObjects(id).length);
            assertEquals("536940546", service.getAllComponentObjects(id)[1].getName());
            assertEquals("olt-cmo", service.getAllComponentObjects(id)[1].getParentMeasurementObject().getName());
            assertTrue(service.isValidGroupObject(id));
            boolean listed = false;
            GroupObject[] all = service.getAllGroupObjects();
            for (int i = 0; all != null && i < all.length; i++) {
                listed |= id.equals(all[i].getFullName());
            }
            assertTrue("the group is not among all groups", listed);

            group.setDisplayName("Uplink 1");
            group.setComponentObjects(new MeasurementObject[] {new MeasurementObject(ne, "536940545", "IFINDEX")});
            assertTrue(service.modifyGroupObject("root", group).isSuccess());
            assertEquals("Uplink 1", service.getGroupObject(id).getDisplayName());
            assertEquals(1, service.getAllComponentObjects(id).length);
        } finally {
            assertTrue(service.deleteGroupObject("root", id).isSuccess());
            UnicastRemoteObject.unexportObject(service, true);
        }
        assertNull(service.getGroupObject(id));
        assertEquals(0, service.getAllComponentObjects(id).length);
        assertFalse(service.isValidGroupObject(id));
    }
}
