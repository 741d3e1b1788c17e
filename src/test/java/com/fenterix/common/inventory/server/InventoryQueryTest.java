/*
 * Runs inventory queries against rows it inserts into the MariaDB database and checks the counts,
 * pages and fields of the answers. The @BeforeClass method first deletes every row whose key
 * starts with the prefix P. It then inserts three NEs with hardware versions and operational
 * states, five boards and two slots under ne1, and a fourth NE with one ONU and three ports.
 * @AfterClass deletes these rows again by the same prefix, and every insert and delete goes
 * through exec on a connection of its own. Paged results arrive as a Vector whose element 0 is the
 * total as an Integer, followed by the rows of the asked range.
 */
package com.fenterix.common.inventory.server;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import com.fenterix.common.inventory.model.Equipment;
import com.fenterix.common.inventory.model.EquipmentHolder;
import com.fenterix.common.inventory.model.FilterCriteria4Board;
import com.fenterix.common.inventory.model.FilterCriteria4Holder;
import com.fenterix.common.inventory.model.FilterCriteria4Port;
import com.fenterix.common.inventory.model.GeponONU;
import com.fenterix.common.inventory.model.Port;
import com.fenterix.common.inventory.model.Scope;
import com.fenterix.common.inventory.model.StatCriteria4PortInstall;
import com.fenterix.common.inventory.model.StatResult4PortInstall;
import com.fenterix.common.inventory.model.StatCriteria4NEVersion;
import com.fenterix.common.inventory.model.StatResult4NEVersion;
import com.fenterix.nms.lite.persistence.base.DBAccess;
import com.fenterix.nms.lite.persistence.base.DBAccessException;
import com.fenterix.nms.lite.persistence.base.DBParams;

import java.io.File;
import java.sql.Connection;
import java.sql.PreparedStatement;
import java.util.HashMap;
import java.util.Map;
import java.util.Vector;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;

/**
 * The inventory queries on the project's MariaDB (database type "mysql"): NE hardware versions are
 * counted from the ME table, the board table is paged by the criteria's 1-based inclusive row
 * range with the total in front, and the slots of an NE are listed. Needs the MariaDB database of
 * db/setup.sh.
 */
public class InventoryQueryTest {

    /**
     * Prefix of every key this class inserts, so clean can remove exactly these rows with LIKE
     * 'invq%' without touching other data in the shared database.
     */
    private static final String P = "invq";

    /**
     * Initialises the database parameters from conf/databaseinfo.xml before any exec takes a
     * connection from DBAccess.
     */
    @BeforeClass
    public static void data() throws Exception {
        try {
            DBParams.init(new File("conf/databaseinfo.xml"));
        } catch (DBAccessException alreadyInitialized) {
            // another test of this run did it
        }
        // Deleting first removes rows left by a run that stopped before @AfterClass, so the
        // inserts below meet no duplicate keys and the counts stay exact.
        clean();
        // The map group invqG under the root topology view is the parent that every NE symbol
        // below points to.
        exec("insert into usubmap (symbolID, parentSymbolID, label, viewname) values (?,?,?,?)", P + "G", "Root_Topo_View.netmap", "Q site", "Root_Topo_View.netmap");
        // For the version statistics, H1.0 has ne1 in state 1 and ne2 in state 0, and H2.0 has
        // only ne3 in state 1. The test expects 2 total and 1 planned for H1.0, and 1 total and 0
        // planned for H2.0, so state 0 is the one counted as planned.
        ne(P + "ne1", "H1.0", "1");
        ne(P + "ne2", "H1.0", "0");
        ne(P + "ne3", "H2.0", "1");
        // Five boards of ne1 with labels 1-1 to 1-5 and idx 1 to 5 give the known order and the
        // total of 5 that the paging tests rely on.
        for (int i = 1; i <= 5; i++) {
            exec("insert into INV_EQUIPMENT (dn, medn, type, objectind, userlabel, idx) values (?,?,?,?,?,?)",
                    P + "b" + i, P + "ne1", "1", "BOARD", "1-" + i, String.valueOf(i));
            // Each board also gets its INV_EQUIPMENT_BB row, keyed by exdn, which is the board's
            // dn.
            exec("insert into INV_EQUIPMENT_BB (exdn, specifictype) values (?,?)", P + "b" + i, "335");
        }
        // Two slots of ne1 with labels 1-1 and 1-2, each with an INV_EQUIPMENTHOLDER_BB row in
        // chassis 1; the slot test expects exactly these two.
        exec("insert into INV_EQUIPMENTHOLDER (dn, medn, type, userlabel, idx) values (?,?,?,?,?)", P + "s1", P + "ne1", "3", "1-1", "1");
        exec("insert into INV_EQUIPMENTHOLDER (dn, medn, type, userlabel, idx) values (?,?,?,?,?)", P + "s2", P + "ne1", "3", "1-2", "2");
        exec("insert into INV_EQUIPMENTHOLDER_BB (exdn, chassisindex) values (?,?)", P + "s1", "1");
        exec("insert into INV_EQUIPMENTHOLDER_BB (exdn, chassisindex) values (?,?)", P + "s2", "1");
        // an NE whose DN is not its MO name (as the client creates them), with three ports
        exec("insert into ManagedElement (DN, userLabel, MOName, type) values (?,?,?,?)", P + "dn4", P + "ne4", P + "mo4", P + "OLT");
        // The symbol of ne4 has its DN as symbolID and objID and its user label invqne4 as label;
        // invqne4 is the scope value the port statistics report for it.
        exec("insert into umapsymbol (symbolID, parentSymbolID, label, objID, viewname) values (?,?,?,?,?)", P + "dn4", P + "G", P + "ne4", P + "dn4", "Root_Topo_View.netmap");
        // One ONU of ne4 under port invqp1 (its parentkey), with a distinct value in each column,
        // so a value read into the wrong field fails the ONU test.
        exec("insert into INV_GEPONONU (dn, medn, grouplabel, parentkey, userlabel, fChassisIndex, fBoardIndex, fPortIndex, fIndex, onuVersion,"
                + " onuMgmtIP, voipSgnlIP, voipMediaIP, hardwareType, hardwareVersion, gemPortNumber, tcountNumber, ethernetUNINumber, potsUNINumber)"
                + " values (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)", P + "onu1", P + "mo4", "", P + "p1", "1-4-1-7",
                "1", "4", "1", "7", "V1.0", "10.0.0.7", "10.0.1.7", "10.0.2.7", "1", "H1", "8", "4", "4", "2");
        // Three ports of ne4, keyed by its MO name invqmo4. p1 and p2 have type 3 and p3 has type
        // 5, so the per-type counts are 2 and 1 and the node total is 3.
        for (int i = 1; i <= 3; i++) {
            exec("insert into INV_PORT (dn, medn, type, userlabel, idx, boardidx) values (?,?,?,?,?,?)",
                    P + "p" + i, P + "mo4", i < 3 ? "3" : "5", "1-4-" + i, String.valueOf(i), "4");
        }
    }

    /**
     * Inserts one NE whose DN, user label and MO name are the same string, plus its map symbol
     * under group invqG.
     */
    private static void ne(String dn, String hw, String state) throws Exception {
        exec("insert into ManagedElement (DN, userLabel, MOName, type, hwversion, operationalState) values (?,?,?,?,?,?)",
                dn, dn, dn, P + "OLT", hw, state);
        exec("insert into umapsymbol (symbolID, parentSymbolID, label, objID, viewname) values (?,?,?,?,?)", dn, P + "G", dn, dn, "Root_Topo_View.netmap");
    }

    /**
     * Also called at the start of data(); it deletes the inventory and map rows before the
     * ManagedElement rows they name, all by the invq prefix.
     */
    @AfterClass
    public static void clean() throws Exception {
        exec("delete from INV_EQUIPMENT where dn like ?", P + "%");
        exec("delete from INV_EQUIPMENT_BB where exdn like ?", P + "%");
        exec("delete from INV_EQUIPMENTHOLDER_BB where exdn like ?", P + "%");
        exec("delete from INV_EQUIPMENTHOLDER where dn like ?", P + "%");
        exec("delete from INV_PORT where dn like ?", P + "%");
        exec("delete from INV_GEPONONU where dn like ?", P + "%");
        exec("delete from umapsymbol where symbolID like ?", P + "%");
        exec("delete from usubmap where symbolID like ?", P + "%");
        exec("delete from ManagedElement where DN like ?", P + "%");
    }

    /**
     * Runs one update statement, binding the arguments in order as strings to parameters 1, 2, and
     * so on; the number of arguments must match the question marks in sql.
     */
    private static void exec(String sql, String... args) throws Exception {
        Connection conn = DBAccess.getInstance().getConnection(true);
        try {
            PreparedStatement ps = conn.prepareStatement(sql);
            for (int i = 0; i < args.length; i++) {
                ps.setString(i + 1, args[i]);
            }
            // The row count is not checked, so a delete that matches nothing passes silently.
            ps.executeUpdate();
            ps.close();
        } finally {
            conn.close();
        }
    }

    /** The ONUs under a PON port (as the inventory sync reads them before it replaces them) come back with each column in its own field. */
    @Test
    public void theOnusOfAPortAreReadColumnByColumn() throws Exception {
        // Reads the objects under parent invqp1; the inserted ONU is the only row with that
        // parentkey, so exactly one comes back.
        Vector onus = MITDAO.getObjectsByParentDN(P + "p1", 4);
        assertEquals(1, onus.size());
        GeponONU onu = (GeponONU) onus.elementAt(0);
        assertEquals(P + "onu1", onu.getDN());
        assertEquals(P + "p1", onu.getParentKey());
        assertEquals("1-4-1-7", onu.getUserLabel());
        assertEquals("1", onu.getFChassisIndex());
        assertEquals("7", onu.getFIndex());
        assertEquals("10.0.0.7", onu.getOnuMgmtIP());
        assertEquals("2", onu.getPotsUNINumber());
    }

    @Test
    public void neHardwareVersionsAreCountedWithTheirPlannedNEs() throws Exception {
        // Limited to type invqOLT, which all four inserted NEs have; ne4 has no hardware version,
        // so H1.0 and H2.0 count only ne1 to ne3.
        StatCriteria4NEVersion sc = new StatCriteria4NEVersion("inv_scopetype_whole", P + "OLT",
                StatCriteria4NEVersion.VERSIONTYPE_HARDWARE, "root");
        Vector result = InventoryManagerImpl.getInstance().getStatisticsResult(sc);
        assertNotNull(result);
        Map total = new HashMap();
        Map planned = new HashMap();
        // Rows are read from index 1 on, skipping element 0; each row gives one version with its
        // total and planned counts.
        for (int i = 1; i < result.size(); i++) {
            StatResult4NEVersion r = (StatResult4NEVersion) result.elementAt(i);
            total.put(r.getVersion(), r.getTotalCount());
            planned.put(r.getVersion(), r.getPlanningCount());
        }
        assertEquals(2, total.get("H1.0"));
        assertEquals(1, planned.get("H1.0"));
        assertEquals(1, total.get("H2.0"));
        assertEquals(0, planned.get("H2.0"));
    }

    /**
     * Filters boards by the text invqne1 and asks for rows from to to, 1-based and inclusive; -1
     * for both bounds returns every row.
     */
    private static Vector boards(int from, int to) throws Exception {
        FilterCriteria4Board fc = new FilterCriteria4Board("root");
        fc.setInventoryType("inv_type_board");
        fc.setCriteriaType(1);
        fc.setSimpleText(P + "ne1");
        fc.setFromIndex(from);
        fc.setToIndex(to);
        return InventoryManagerImpl.getInstance().getFilterResult(fc);
    }

    /** The table columns of conf/inms/InventoryConf.xml come back under their property keys. */
    private static Object label(Vector rows, int i) {
        return ((Equipment) rows.elementAt(i)).getTotalProp().get("userlabel");
    }

    @Test
    public void boardsArePagedByTheCriteriaRowRange() throws Exception {
        Vector page = boards(3, 4);
        // Rows 3 to 4 of 5: element 0 is the total 5, followed by the boards labelled 1-3 and 1-4.
        assertEquals(5, ((Integer) page.elementAt(0)).intValue());
        assertEquals(3, page.size());
        assertEquals("1-3", label(page, 1));
        assertEquals("1-4", label(page, 2));

        // A range past the end is cut at the last row, so 5 to 8 gives the total and only board
        // 1-5, size 2.
        Vector last = boards(5, 8);
        assertEquals(2, last.size());
        assertEquals("1-5", label(last, 1));

        // With -1 for both bounds there is no paging: the total plus all five boards gives size 6.
        Vector all = boards(-1, -1);
        assertEquals(6, all.size());
    }

    /** Boards sorted by a column with display values (Type, ordered through INV_DICT on Sybase and Oracle) are each listed once. */
    @Test
    public void boardsSortedByTheirTypeAreListedOnce() throws Exception {
        FilterCriteria4Board fc = new FilterCriteria4Board("root");
        fc.setInventoryType("inv_type_board");
        fc.setCriteriaType(1);
        fc.setSimpleText(P + "ne1");
        fc.setOrderby("type");
        // The range 1 to 20 covers all five boards, so a size of 6 means the total plus each board
        // exactly once.
        fc.setFromIndex(1);
        fc.setToIndex(20);
        Vector page = InventoryManagerImpl.getInstance().getFilterResult(fc);
        assertNotNull(page);
        assertEquals(5, ((Integer) page.elementAt(0)).intValue());
        assertEquals(6, page.size());
    }

    @Test
    public void theSlotsOfAnNEAreListed() throws Exception {
        FilterCriteria4Holder fc = new FilterCriteria4Holder("root");
        fc.setInventoryType("inv_type_slot");
        fc.setCriteriaType(1);
        fc.setSimpleText(P + "ne1");
        fc.setFromIndex(1);
        fc.setToIndex(20);
        Vector result = InventoryManagerImpl.getInstance().getFilterResult(fc);
        assertNotNull(result);
        // Total 2 and two rows; the labels are compared as a set, so the order the slots come in
        // does not matter.
        assertEquals(2, ((Integer) result.elementAt(0)).intValue());
        assertEquals(3, result.size());
        java.util.Set labels = new java.util.HashSet();
        labels.add(((EquipmentHolder) result.elementAt(1)).getTotalProp().get("userlabel"));
        labels.add(((EquipmentHolder) result.elementAt(2)).getTotalProp().get("userlabel"));
        assertEquals(new java.util.HashSet(java.util.Arrays.asList("1-1", "1-2")), labels);
    }

    /** The Port view lists the ports of the NE chosen (by its MO name, as the node scope hands it) page by page, and counts them per interface type. */
    @Test
    public void thePortsOfAnNEAreListedAndCountedPerInterfaceType() throws Exception {
        FilterCriteria4Port fc = new FilterCriteria4Port("root");
        fc.setInventoryType("inv_type_port");
        fc.setCriteriaType(1);
        // The scope is node invqmo4, the MO name of ne4 rather than its DN invqdn4, because the
        // port rows carry the MO name in medn.
        fc.setScope(new Scope(P + "mo4", "inv_scopetype_node"));
        fc.setAscend(true);
        fc.setFromIndex(1);
        fc.setToIndex(2);
        Vector page = InventoryManagerImpl.getInstance().getFilterResult(fc);
        assertNotNull(page);
        // Rows 1 to 2 of 3 in ascending order: total 3, then ports 1-4-1 and 1-4-2, with 1-4-3
        // outside the page.
        assertEquals(3, ((Integer) page.elementAt(0)).intValue());
        assertEquals(3, page.size());
        assertEquals("1-4-1", ((Port) page.elementAt(1)).getTotalProp().get("userlabel"));
        assertEquals("1-4-2", ((Port) page.elementAt(2)).getTotalProp().get("userlabel"));

        // Node-scope port statistics return rows for every NE; only those whose scope value is
        // invqne4, the user label of ne4, are kept, keyed by interface type.
        Vector stat = InventoryManagerImpl.getInstance().getStatisticsResult(new StatCriteria4PortInstall("inv_scopetype_node", "root"));
        assertNotNull(stat);
        Map count = new HashMap();
        for (int i = 1; i < stat.size(); i++) {
            StatResult4PortInstall r = (StatResult4PortInstall) stat.elementAt(i);
            if ((P + "ne4").equals(r.getScopeValue())) {
                count.put(r.getInterfaceType(), r.getTotalCount());
            }
        }
        // From the inserted types: p1 and p2 give 2 for type 3, and p3 gives 1 for type 5.
        assertEquals(2, count.get("3"));
        assertEquals(1, count.get("5"));
    }

    /** Export All asks the count of the shown list's criteria (any type): their total, not a page's size nor all ports. */
    @Test
    public void theExportCountIsTheTotalOfTheCriteria() throws Exception {
        FilterCriteria4Port fc = new FilterCriteria4Port("root");
        fc.setInventoryType("inv_type_port");
        fc.setCriteriaType(1);
        fc.setScope(new Scope(P + "mo4", "inv_scopetype_node"));
        fc.setPortType("3");
        fc.setFromIndex(1);
        fc.setToIndex(20);
        // Port type 3 narrows the three ports to p1 and p2, so the count is 2 even though the
        // range 1 to 20 would allow more.
        assertEquals(2, InventoryManagerImpl.getInstance().getFileterPortResultCount(fc));

        FilterCriteria4Board bc = new FilterCriteria4Board("root");
        bc.setInventoryType("inv_type_board");
        bc.setCriteriaType(1);
        bc.setSimpleText(P + "ne1");
        bc.setFromIndex(1);
        bc.setToIndex(20);
        // The same count method with board criteria returns the board total 5, so it follows the
        // criteria's type rather than counting ports.
        assertEquals(5, InventoryManagerImpl.getInstance().getFileterPortResultCount(bc));
    }
}
