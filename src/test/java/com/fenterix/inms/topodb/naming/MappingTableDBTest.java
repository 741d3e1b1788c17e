/*
 * Checks that the naming service's sequence counters reach the MOCOUNTER table. The pools are
 * opened once per class, two numbers are taken for a fresh type, and the in-memory counter is
 * synced to the database and read back. The row is deleted after all tests.
 */
package com.fenterix.inms.topodb.naming;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import java.io.File;
import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;

import com.fenterix.nms.lite.persistence.base.DBAccess;
import com.fenterix.nms.lite.persistence.base.DBAccessException;
import com.fenterix.nms.lite.persistence.base.DBParams;

/**
 * The server's data source stage against MariaDB (needs db/setup.sh to have run): the pools are
 * built from conf/databaseinfo.xml, and the naming service's counters reach the MOCOUNTER table.
 */
public class MappingTableDBTest
{
    /**
     * The current time makes the type new on each run, so its first number is 1 and no earlier
     * counter is reused.
     */
    private static final String TYPE = "TestType" + System.currentTimeMillis();

    @BeforeClass
    public static void initDataSource()
    {
        try
        {
            // DBAccessException is taken as an earlier init in this JVM and ignored.
            DBParams.init(new File("conf/databaseinfo.xml"));
        }
        catch (DBAccessException alreadyInitialized)
        {
        }
        assertNotNull("no database connection: has db/setup.sh run?", DBAccess.getInstance());
    }

    @Test
    public void countersAreWrittenToMOCOUNTER() throws Exception
    {
        MappingTable table = MappingTable.getInstance();
        // Numbers start at 1 and go up by one per call; they stay in memory until syncSequenceToDB
        // writes them.
        assertEquals(1, table.createSeq(TYPE));
        assertEquals(2, table.createSeq(TYPE));
        table.syncSequenceToDB();

        Connection conn = DBAccess.getInstance().getConnection(true);
        try
        {
            PreparedStatement ps = conn.prepareStatement("select counter from MOCOUNTER where mokey = ?");
            ps.setString(1, TYPE);
            ResultSet rs = ps.executeQuery();
            assertTrue(rs.next());
            // The stored counter is the last number handed out, 2.
            assertEquals(2, rs.getInt(1));
            ps.close();
        }
        finally
        {
            conn.close();
        }
    }

    @AfterClass
    public static void removeCounter() throws Exception
    {
        Connection conn = DBAccess.getInstance().getConnection(true);
        try
        {
            // Deletes only this run's type, so the table does not fill up over repeated runs.
            PreparedStatement ps = conn.prepareStatement("delete from MOCOUNTER where mokey = ?");
            ps.setString(1, TYPE);
            ps.executeUpdate();
            ps.close();
        }
        finally
        {
            conn.close();
        }
    }
}
