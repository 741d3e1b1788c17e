package com.fenterix.nms.lite.persistence;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.fail;

import com.fenterix.nms.lite.configfilereader.InformationModelConfigReader;
import com.fenterix.nms.lite.momodel.ManagedElement;
import com.fenterix.nms.lite.persistence.base.DBAccess;
import com.fenterix.nms.lite.persistence.base.DBAccessException;
import com.fenterix.nms.lite.persistence.base.DBParams;

import java.io.File;
import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.SQLException;

import org.junit.After;
import org.junit.BeforeClass;
import org.junit.Test;

/**
 * The managed objects the server's MIT writes to MariaDB (needs db/setup.sh to have run): an NE's
 * own properties beyond its model go to the userproperty table, and a failure to write them fails
 * the write of the NE, so the MIT rolls its transaction back instead of committing the NE without
 * them.
 */
public class MoPersistenceAPIImplTest
{
    private static final String DN = "mopersistencetest" + System.currentTimeMillis();

    @BeforeClass
    public static void initDataSource() throws Exception
    {
        try
        {
            DBParams.init(new File("conf/databaseinfo.xml"));
        }
        catch (DBAccessException alreadyInitialized)
        {
        }
        assertNotNull("no database connection: has db/setup.sh run?", DBAccess.getInstance());
        InformationModelConfigReader.loadConfiguration();
    }

    @After
    public void removeRows() throws Exception
    {
        Connection conn = DBAccess.getInstance().getConnection(true);
        try
        {
            for (String sql : new String[] { "delete from managedelement where dn = ?", "delete from userproperty where modn = ?" })
            {
                PreparedStatement ps = conn.prepareStatement(sql);
                ps.setString(1, DN);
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
    public void anNeWhoseUserPropertiesTheDatabaseRefusesIsNotAddedAsDone() throws Exception
    {
        ManagedElement me = new ManagedElement();
        me.setDN(DN);
        me.setUserLabel("olt1");
        // the table's property names are compared without regard to case, so the second one of
        // these is refused as a duplicate
        me.setProperty("rack", "1");
        me.setProperty("Rack", "2");
        try
        {
            MoPersistenceAPIImpl.getInstance().addMO(me);
            fail("the NE was added as done while one of its user properties was not written");
        }
        catch (SQLException expected)
        {
        }
    }
}
