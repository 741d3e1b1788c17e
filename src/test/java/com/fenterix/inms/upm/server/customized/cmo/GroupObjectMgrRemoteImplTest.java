/*
 * Drives GroupObjectMgrRemoteImpl directly against the database in two tests. The first test
 * creates a group with two interface members under olt-cmo and reads it back by full name. It then
 * sends the same GroupObject instance with a new display name and one member, and finally deletes
 * it. The second test creates groups of one type under two fresh NEs and lists the type's groups
 * for one of those NEs. Every group is created under "root" with a nanoTime-based full name, so
 * the tests don't meet groups left behind by other runs.
 */
package com.fenterix.inms.upm.server.customized.cmo;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.fenterix.inms.upm.common.commoninfo.entities.GroupType;
import com.fenterix.inms.upm.common.commoninfo.entities.MeasurementType;
import com.fenterix.inms.upm.common.customized.cmo.GroupObject;
import com.fenterix.inms.upm.common.job.entities.MeasurementObject;
import com.fenterix.inms.upm.server.commoninfo.MeasurementInfoKit;
import com.fenterix.nms.lite.configfilereader.LiteReleaseInfoReader;
import com.fenterix.nms.lite.persistence.base.DBAccess;
import com.fenterix.nms.lite.persistence.base.DBAccessException;
import com.fenterix.nms.lite.persistence.base.DBParams;

import java.io.File;
import java.rmi.server.UnicastRemoteObject;
import java.util.List;

import org.junit.BeforeClass;
import org.junit.Test;

/**
 * Object groups (customized measurement objects) against MariaDB (db/setup.sh loads
 * db/schema.sql): a group of two interfaces of an NE is kept with its members, renamed and cut to
 * one member, and deleted; the groups of a measurement type are listed per NE.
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
        // The valid status set here is what makes isValidGroupObject report true after creation.
        group.setAttribute(null, "select", GroupObject.VALID_STATUS, null);
        group.setComponentObjects(new MeasurementObject[] {
            new MeasurementObject(ne, "536940545", "IFINDEX"), new MeasurementObject(ne, "536940546", "IFINDEX")});
        try {
            assertTrue(service.createGroupObject("root", group).isSuccess());
            GroupObject stored = service.getGroupObject(id);
            assertEquals("Uplinks", stored.getDisplayName());
            assertEquals(2, service.getAllComponentObjects(id).length);
            // Member order is kept: index 1 is the second interface passed in, and its parent
            // object comes back as the NE.
            assertEquals("536940546", service.getAllComponentObjects(id)[1].getName());
            assertEquals("olt-cmo", service.getAllComponentObjects(id)[1].getParentMeasurementObject().getName());
            assertTrue(service.isValidGroupObject(id));
            boolean listed = false;
            GroupObject[] all = service.getAllGroupObjects();
            // The whole list is scanned because it holds every group, not only this one. A null
            // array leaves listed false.
            for (int i = 0; all != null && i < all.length; i++) {
                listed |= id.equals(all[i].getFullName());
            }
            assertTrue("the group is not among all groups", listed);

            // The same instance, still carrying full name id, goes to modifyGroupObject. The
            // stored group is found by that name, and both its display name and its member list
            // are replaced.
            group.setDisplayName("Uplink 1");
            group.setComponentObjects(new MeasurementObject[] {new MeasurementObject(ne, "536940545", "IFINDEX")});
            assertTrue(service.modifyGroupObject("root", group).isSuccess());
            assertEquals("Uplink 1", service.getGroupObject(id).getDisplayName());
            assertEquals(1, service.getAllComponentObjects(id).length);
        } finally {
            // The delete is asserted inside finally, so a failed cleanup also fails the test.
            assertTrue(service.deleteGroupObject("root", id).isSuccess());
            UnicastRemoteObject.unexportObject(service, true);
        }
        // These checks run after the unexport as plain calls on the local object, which
        // unexporting does not block. A deleted group reads as null, as an empty member array, and
        // as not valid.
        assertNull(service.getGroupObject(id));
        assertEquals(0, service.getAllComponentObjects(id).length);
        assertFalse(service.isValidGroupObject(id));
    }

    @Test
    public void groupsOfATypeAreListedUnderTheirOwnNe() throws Exception {
        GroupObjectMgrRemoteImpl service = new GroupObjectMgrRemoteImpl();
        MeasurementType mt = MeasurementInfoKit.getInstance().getMeasurementType("BroadBand", "GOT6000",
            "Interface", "IfTraffic", "1.0.0");
        List types = BasicServiceManager.getInstance().getRelatedGroupType(mt);
        // This is the first related group type, or null when the measurement type has none. Both
        // groups get the same value.
        GroupType type = types == null || types.isEmpty() ? null : (GroupType) types.get(0);
        String[] ids = {"CMO_" + System.nanoTime(), "CMO_" + System.nanoTime()};
        // Each NE is named after its own group's id, so no group from elsewhere already sits under
        // it.
        MeasurementObject[] nes = {new MeasurementObject(null, ids[0], "NE"), new MeasurementObject(null, ids[1], "NE")};
        try {
            for (int i = 0; i < 2; i++) {
                GroupObject group = new GroupObject(nes[i], "uplinks", "Uplinks", "IFINDEX");
                group.setFullName(ids[i]);
                group.setAttribute(type, "select", GroupObject.VALID_STATUS, null);
                group.setComponentObjects(new MeasurementObject[] {new MeasurementObject(nes[i], "536940545", "IFINDEX")});
                assertTrue(service.createGroupObject("root", group).isSuccess());
            }
            // Exactly one group comes back, the one under the first NE, even though both groups
            // share the type and the member index.
            GroupObject[] listed = service.getGroupObjects(mt, nes[0]);
            assertEquals(1, listed.length);
            assertEquals(ids[0], listed[0].getFullName());
        } finally {
            // Results are not asserted here, because after a failure one of the groups may never
            // have been created.
            service.deleteGroupObject("root", ids[0]);
            service.deleteGroupObject("root", ids[1]);
            UnicastRemoteObject.unexportObject(service, true);
        }
    }
}
