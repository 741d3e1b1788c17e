/*
 * Writes map symbols through UMapLeafDAO and USubMapDAO into MariaDB and reads the stored columns
 * back with plain JDBC. One symbol ID per run ties the inserted rows, the reads and the cleanup
 * together. initDataSource must succeed before any test, and removeRows deletes the ID's rows from
 * both tables after each test.
 */
package com.fenterix.nms.lite.dao;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.fenterix.common.topo.model.UMapLeaf;
import com.fenterix.common.topo.model.USubMap;
import com.fenterix.nms.lite.persistence.base.DBAccess;
import com.fenterix.nms.lite.persistence.base.DBAccessException;
import com.fenterix.nms.lite.persistence.base.DBParams;

import java.io.File;
import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;

import org.junit.After;
import org.junit.BeforeClass;
import org.junit.Test;

/**
 * The map's symbols as the map cache (MapAsyncLoader) writes them through the DAOs, against
 * MariaDB (needs db/setup.sh to have run): labels with an apostrophe, and a removed second parent.
 */
public class MapSymbolDAOTest
{
    /**
     * Used as both symbol ID and object ID, so cleanup and reads touch only this run's rows.
     */
    private static final String ID = "daotest" + System.currentTimeMillis();

    @BeforeClass
    public static void initDataSource()
    {
        try
        {
            // A DBAccessException from init is ignored; the assertion below then decides whether a
            // database is reachable.
            DBParams.init(new File("conf/databaseinfo.xml"));
        }
        catch (DBAccessException alreadyInitialized)
        {
        }
        assertNotNull("no database connection: has db/setup.sh run?", DBAccess.getInstance());
    }

    @After
    public void removeRows() throws Exception
    {
        Connection conn = DBAccess.getInstance().getConnection(true);
        try
        {
            // Both tables are cleared whichever test ran; a table with no matching row deletes
            // nothing.
            for (String table : new String[] { "umapsymbol", "usubmap" })
            {
                PreparedStatement ps = conn.prepareStatement("delete from " + table + " where symbolID = ?");
                ps.setString(1, ID);
                ps.executeUpdate();
                ps.close();
            }
        }
        finally
        {
            conn.close();
        }
    }

    @Test
    public void anNeSymbolKeepsItsApostropheAndLosesARemovedSecondParent() throws Exception
    {
        UMapLeaf leaf = new UMapLeaf();
        leaf.setSymbolId(ID);
        leaf.setParentSymbolId("Root_Topo_View.netmap");
        leaf.setSecondParentId("group2");
        leaf.setObjId(ID);
        // The apostrophe must be stored and read back unchanged on insert and on update.
        leaf.setLabel("Bob's OLT");
        DAO dao = new UMapLeafDAO();
        dao.insertObject(leaf);
        assertEquals("Bob's OLT", column("umapsymbol", "label"));

        // Clearing the second parent must leave the column NULL, not keep group2.
        leaf.setSecondParentId(null);
        leaf.setLabel("Ann's OLT");
        dao.updateObject(leaf);
        assertEquals("Ann's OLT", column("umapsymbol", "label"));
        assertNull(column("umapsymbol", "secondParentID"));
    }

    @Test
    public void aGroupKeepsItsApostrophe() throws Exception
    {
        USubMap group = new USubMap();
        group.setSymbolId(ID);
        group.setParentSymbolId("Root_Topo_View.netmap");
        group.setObjId(ID);
        group.setLabel("Bob's sites");
        DAO dao = new USubMapDAO();
        dao.insertObject(group);
        // Only the updated label is checked, so the update must replace the inserted one.
        group.setLabel("Ann's sites");
        dao.updateObject(group);
        assertEquals("Ann's sites", column("usubmap", "label"));
    }

    /**
     * Returns one column of this run's row and fails if the row is missing; table and column are
     * concatenated into the SQL, so only fixed names are passed.
     */
    private static String column(String table, String column) throws Exception
    {
        Connection conn = DBAccess.getInstance().getConnection(true);
        try
        {
            PreparedStatement ps = conn.prepareStatement("select " + column + " from " + table + " where symbolID = ?");
            ps.setString(1, ID);
            ResultSet rs = ps.executeQuery();
            assertTrue(rs.next());
            String value = rs.getString(1);
            ps.close();
            return value;
        }
        finally
        {
            // Closing in finally frees the connection even when the assertion fails.
            conn.close();
        }
    }
}
