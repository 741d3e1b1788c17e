package com.fenterix.em.broadband.common.util;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.fenterix.nms.lite.LiteServerProcess;
import com.fenterix.nms.lite.configfilereader.InformationModelConfigReader;
import com.fenterix.nms.lite.momodel.ManagedElement;
import com.fenterix.nms.lite.persistence.base.DBAccess;
import com.fenterix.nms.lite.persistence.base.DBAccessException;
import com.fenterix.nms.lite.persistence.base.DBParams;
import com.fenterix.nms.lite.topo.TopoAPI;

import java.io.File;
import java.rmi.registry.LocateRegistry;
import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;

import org.junit.After;
import org.junit.Test;

/**
 * Job "deleting an NE takes its inventory with it": on the server started as the README starts it,
 * the topology delete of an NE sends the batch event 219, which BroadbandCommonProcessBE hands to
 * the inventory manager's removeAll, so the NE's inv_* rows go. The NE is unmanaged, so no
 * inventory sync of its own touches the rows. Needs the MariaDB database of db/setup.sh.
 */
public class BroadbandCommonProcessBETest
{
    /**
     * This prefix differs from the other tests' so their cleanups leave each other's rows alone.
     */
    private static final String NE = "invdeltest-ne";
    private static final String[] TABLES = { "inv_equipmentholder", "inv_equipment", "inv_port" };

    private LiteServerProcess lite;

    @After
    public void stop() throws Exception
    {
        // lite is null only when the test failed before starting the server.
        if (lite != null) {
            lite.stop();
        }
        for (int i = 0; i < TABLES.length; i++) {
            exec("delete from " + TABLES[i] + " where medn = ?", NE);
        }
        exec("delete from ManagedElement where MOName = ?", NE);
    }

    /**
     * Every call tries DBParams.init; after the first, the exception is taken as already done.
     */
    private static Connection connection() throws Exception
    {
        try {
            DBParams.init(new File("conf/databaseinfo.xml"));
        } catch (DBAccessException alreadyInitialized) {
            // another test of this run did it
        }
        return DBAccess.getInstance().getConnection(true);
    }

    private static void exec(String sql, String... args) throws Exception
    {
        Connection conn = connection();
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
     * Rows of this NE over the three inventory tables together.
     */
    private static int inventoryRows() throws Exception
    {
        int n = 0;
        Connection conn = connection();
        try {
            for (int i = 0; i < TABLES.length; i++) {
                PreparedStatement ps = conn.prepareStatement("select count(*) from " + TABLES[i] + " where medn = ?");
                ps.setString(1, NE);
                ResultSet rs = ps.executeQuery();
                rs.next();
                n += rs.getInt(1);
                ps.close();
            }
        } finally {
            conn.close();
        }
        return n;
    }

    @Test
    public void aDeletedNeTakesItsInventoryRowsWithIt() throws Exception
    {
        lite = new LiteServerProcess("invdel");
        boolean inService = lite.start();
        assertTrue(lite.output(), inService);
        TopoAPI topo = (TopoAPI) LocateRegistry.getRegistry("127.0.0.1", lite.rmiPort).lookup(TopoAPI.API_NAME);
        InformationModelConfigReader.loadConfiguration();

        ManagedElement me = new ManagedElement();
        me.setMOName(NE);
        me.setUserLabel(NE);
        me.setType("GOT6000");
        me.setIpAddress("127.0.0.1");
        me.setOperationState(ManagedElement.OPSTATE_UNMANAGED);
        // addMO returns the stored MO; deleteMO below takes its DN, not the MO name.
        me = (ManagedElement) topo.addMO(me);

        // what the inventory sync stores for a GOT6000: chassis and slot, board, port
        String chassis = "managedElementId=" + NE + ",equipmentHolderId=1";
        String board = "managedElementId=" + NE + ",equipmentId=1-2-2";
        // Four rows: chassis, slot under it, board in the slot, port on the board; all keyed by
        // medn = the MO name, as the count and cleanup expect.
        exec("insert into inv_equipmentholder (dn, medn, parentkey, type) values (?,?,?,?)", chassis, NE, NE, "2");
        exec("insert into inv_equipmentholder (dn, medn, parentkey, type) values (?,?,?,?)", chassis + ",equipmentHolderId=2", NE, chassis, "3");
        exec("insert into inv_equipment (dn, medn, parentkey, type, objectind, installstatus) values (?,?,?,?,?,?)", board, NE, chassis + ",equipmentHolderId=2", "104", "BOARD", "1");
        exec("insert into inv_port (dn, medn, parentkey) values (?,?,?)", board + ",portId=1", NE, board);
        assertEquals(4, inventoryRows());

        // The rows go asynchronously after the delete event, so this polls up to 60 × 500 ms = 30
        // s.
        topo.deleteMO(me.getDN());
        // the inventory manager's pool removes the rows after the event
        for (int i = 0; i < 60 && inventoryRows() > 0; i++) {
            Thread.sleep(500);
        }
        assertEquals(0, inventoryRows());
    }
}
