/*
 * Seeds a small map tree in the database before the tests: group A under the root view, group B
 * under A, and one OLT NE placed in B with three boards of a test-only type, two at hardware
 * version V1.0 and one at V2.0. The tests read that fixture through InventoryManagerImpl,
 * InventoryAPIImpl and MapAPI4Inventory: column heads per catalog, the group tree with and without
 * NEs, board-version counts per scope, group layers and observer dispatch. Every fixture key
 * starts with P, so clean() removes the fixture with LIKE patterns before the inserts and again
 * after the class.
 */
package com.fenterix.common.inventory.server;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import com.fenterix.common.inventory.api.InventoryObserver;
import com.fenterix.common.inventory.model.IMapLeaf;
import com.fenterix.common.inventory.model.IMapSymbol;
import com.fenterix.common.inventory.model.ISubMap;
import com.fenterix.common.inventory.model.InventoryEvent;
import com.fenterix.common.inventory.model.StatCriteria4BoardVersion;
import com.fenterix.common.inventory.model.StatResult4BoardVersion;
import com.fenterix.nms.lite.persistence.base.DBAccess;
import com.fenterix.nms.lite.persistence.base.DBAccessException;
import com.fenterix.nms.lite.persistence.base.DBParams;

import java.io.File;
import java.rmi.RemoteException;
import java.sql.Connection;
import java.sql.PreparedStatement;
import java.util.ArrayList;
import java.util.List;
import java.util.Vector;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;

/**
 * Jobs "inventory": the server's InventoryManager (as InventoryAPI hands it to the client) gives
 * the group tree with its NEs, counts board versions, and InventoryAPI hands inventory events to
 * the registered observers. Needs the MariaDB database of db/setup.sh.
 */
public class InventoryManagerImplTest {

    /**
     * Prefix of every key the fixture writes; clean() matches it with LIKE, so rows of other data
     * whose keys start with it would be deleted too.
     */
    private static final String P = "invtest";

    @BeforeClass
    public static void data() throws Exception {
        try {
            DBParams.init(new File("conf/databaseinfo.xml"));
        } catch (DBAccessException alreadyInitialized) {
            // another test of this run did it
        }
        // Clears rows left by an earlier run, so the counts below stay exact, for example two
        // boards at V1.0 rather than four.
        clean();
        // Group A hangs off the root view's map, which puts it on layer 1 and its child B on layer
        // 2.
        exec("insert into usubmap (symbolID, parentSymbolID, label, viewname) values (?,?,?,?)", P + "A", "Root_Topo_View.netmap", "Area A", "Root_Topo_View.netmap");
        exec("insert into usubmap (symbolID, parentSymbolID, label, viewname) values (?,?,?,?)", P + "B", P + "A", "Building B", "Root_Topo_View.netmap");
        exec("insert into ManagedElement (DN, userLabel, MOName, type) values (?,?,?,?)", P + "ne1", "OLT 1", P + "ne1", "OLT");
        // The NE's symbol sits in group B, which makes B its site and A its region in the
        // board-version scopes.
        exec("insert into umapsymbol (symbolID, parentSymbolID, label, objID, viewname) values (?,?,?,?,?)", P + "ne1", P + "B", "OLT 1", P + "ne1", "Root_Topo_View.netmap");
        // Two V1.0 boards and one V2.0 give the distinct counts 2 and 1, so a mix-up between
        // versions shows in the assertions.
        board(P + "b1", "V1.0");
        board(P + "b2", "V1.0");
        board(P + "b3", "V2.0");
    }

    /**
     * Each board belongs to the fixture NE and carries the test-only type P + "EPON", which the
     * statistics criteria filter on, so boards of other data stay out of the counts.
     */
    private static void board(String dn, String hw) throws Exception {
        exec("insert into INV_EQUIPMENT (dn, medn, type, objectind, hwversion) values (?,?,?,?,?)", dn, P + "ne1", P + "EPON", "BOARD", hw);
    }

    @AfterClass
    public static void clean() throws Exception {
        exec("delete from INV_EQUIPMENT where dn like ?", P + "%");
        exec("delete from umapsymbol where symbolID like ?", P + "%");
        exec("delete from usubmap where symbolID like ?", P + "%");
        exec("delete from ManagedElement where DN like ?", P + "%");
    }

    /**
     * Runs one update on its own connection, binding each argument as a string in order; the
     * finally block closes the connection even when the statement throws.
     */
    private static void exec(String sql, String... args) throws Exception {
        Connection conn = DBAccess.getInstance().getConnection(true);
        try {
            PreparedStatement ps = conn.prepareStatement(sql);
            for (int i = 0; i < args.length; i++) {
                ps.setString(i + 1, args[i]);
            }
            ps.executeUpdate();
            ps.close();
        } finally {
            conn.close();
        }
    }

    /**
     * Linear search of a map's direct children by symbol id; returns null when no child has that
     * id.
     */
    private static IMapSymbol child(ISubMap map, String id) {
        for (int i = 0; i < map.getChildren().size(); i++) {
            IMapSymbol s = (IMapSymbol) map.getChildren().elementAt(i);
            if (id.equals(s.getId())) {
                return s;
            }
        }
        return null;
    }

    /** The column heads the inventory table and its CSV export show are texts, as the config's titles. */
    @Test
    public void columnHeadsOfEveryTypeAreTextsNotResourceKeys() throws Exception {
        // Each supported catalog is checked: a head that still starts with "inv_" is taken as a
        // resource key.
        InventoryManagerImpl mgr = InventoryManagerImpl.getInstance();
        Vector types = mgr.getSupportedCatalogs();
        assertTrue(types.contains("inv_type_board"));
        for (int i = 0; i < types.size(); i++) {
            Vector heads = mgr.getInventoryConfig().getColumnHeadNames((String) types.get(i));
            assertNotNull(heads);
            for (int j = 0; j < heads.size(); j++) {
                assertTrue(types.get(i) + ": " + heads.get(j), !((String) heads.get(j)).startsWith("inv_"));
            }
        }
        assertTrue(mgr.getInventoryConfig().getColumnHeadNames("inv_type_board").contains("Hardware Version"));
    }

    @Test
    public void groupTreeHoldsTheGroupsAndTheirNEs() throws Exception {
        ISubMap root = InventoryAPIImpl.getInstance().getInventoryManagerAPI().getAllNEsAndGroups("root");
        ISubMap a = (ISubMap) child(root, P + "A");
        assertNotNull(a);
        assertEquals("Area A", a.getLabel());
        ISubMap b = (ISubMap) child(a, P + "B");
        assertEquals(P + "A", b.getParentMapID());
        IMapLeaf ne = (IMapLeaf) child(b, P + "ne1");
        assertEquals("OLT 1", ne.getLabel());
        assertEquals(P + "ne1", ne.getObjId());
        // getSubMapById finds B by id below the root and returns the same object the tree holds.
        assertSame(b, root.getSubMapById(P + "B"));

        // getAllGroups builds the same group tree without NE leaves, so B has no children there.
        ISubMap groupsOnly = InventoryManagerImpl.getInstance().getAllGroups();
        assertTrue(((ISubMap) child((ISubMap) child(groupsOnly, P + "A"), P + "B")).getChildren().isEmpty());
    }

    /**
     * Runs the hardware-version statistics for the fixture's board type under one scope; element 0
     * is an Integer expected to be 2, matching the two versions V1.0 and V2.0, and the elements
     * from 1 on are StatResult4BoardVersion rows.
     */
    private static Vector boardVersions(String aScope) throws Exception {
        Vector result = InventoryManagerImpl.getInstance().getStatisticsResult(new StatCriteria4BoardVersion(aScope,
                P + "EPON", StatCriteria4BoardVersion.VERSIONTYPE_HARDWARE, "root"));
        assertNotNull(aScope, result);
        assertEquals(aScope, 2, ((Integer) result.elementAt(0)).intValue());
        return result;
    }

    /**
     * Board versions are counted over the whole network, per site (the group that holds the NE's
     * symbol) and per region (the group above, view_domaininfo). DBAccess.executeQuery's
     * CachedRowSet finds "eq.HWVERSION as version" by its alias only because the MySQL URL of
     * ConnectionFactory carries useOldAliasMetadataBehavior=true.
     */
    @Test
    public void boardVersionsAreCountedPerScope() throws Exception {
        Vector whole = boardVersions("inv_scopetype_whole");
        Vector bySite = boardVersions("inv_scopetype_site");
        // The loop pairs the rows of both queries by index, so both must list the versions in the
        // same order.
        for (int i = 1; i < whole.size(); i++) {
            StatResult4BoardVersion r = (StatResult4BoardVersion) whole.elementAt(i);
            // V1.0 is on two boards (b1, b2), V2.0 on one (b3).
            assertEquals(r.getVersion(), "V1.0".equals(r.getVersion()) ? 2 : 1, r.getTotalCount());
            StatResult4BoardVersion site = (StatResult4BoardVersion) bySite.elementAt(i);
            assertEquals("Building B", site.getScopeValue());
            assertEquals(site.getVersion(), "V1.0".equals(site.getVersion()) ? 2 : 1, site.getTotalCount());
        }
        // Region scope goes one group above the site, from B to A.
        assertEquals("Area A", ((StatResult4BoardVersion) boardVersions("inv_scopetype_region").elementAt(1)).getScopeValue());
    }

    @Test
    public void groupScopeCoversTheGroupsBelowAndLayersCountFromTheRoot() {
        // The result holds the group itself as well as the groups below it.
        Vector below = MapAPI4Inventory.getAllSubMapNames(P + "A");
        assertTrue(below.contains(P + "A") && below.contains(P + "B"));
        assertTrue(MapAPI4Inventory.getMapNamesByLayer(1).contains(P + "A"));
        assertTrue(MapAPI4Inventory.getMapNamesByLayer(2).contains(P + "B"));
        Vector layer1 = MapAPI4Inventory.getMapNamesByLayer(1);
        // inSelgroup maps B to the layer-1 group above it, A, and gives null for an id that is in
        // no group.
        assertEquals(P + "A", MapAPI4Inventory.inSelgroup(layer1, P + "B"));
        assertNull(MapAPI4Inventory.inSelgroup(layer1, P + "nowhere"));
    }

    @Test
    public void inventoryEventsReachTheObserversAndUnreachableOnesAreDropped() throws Exception {
        final List seen = new ArrayList();
        InventoryObserver ok = new InventoryObserver() {
            public void onChange(InventoryEvent event) {
                seen.add(event.getEventObject());
            }
        };
        InventoryObserver gone = new InventoryObserver() {
            public void onChange(InventoryEvent event) throws RemoteException {
                seen.add("gone");
                throw new RemoteException("client went away");
            }
        };
        InventoryAPIImpl api = InventoryAPIImpl.getInstance();
        api.registerObserver(ok);
        api.registerObserver(gone);
        InventoryEvent event = new InventoryEvent();
        event.setEventType(InventoryObserver.notifyObjectSync);
        event.setEventObject("OLT 1");
        api.addInventoryEvent(event);
        api.addInventoryEvent(event);
        api.unregisterObserver(ok);
        api.addInventoryEvent(event);
        // Trace: the first event reaches ok ("OLT 1") and then gone ("gone"), which throws and is
        // dropped; the second reaches ok only; after ok is unregistered the third reaches no
        // observer, which leaves three entries.
        assertEquals(3, seen.size());
        assertEquals("OLT 1", seen.get(0));
        assertEquals("gone", seen.get(1));
        assertEquals("OLT 1", seen.get(2));
    }
}
