package com.fenterix.nms.lite.persistence.base;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.fail;

import java.io.File;
import java.io.FileWriter;
import java.io.IOException;

import org.junit.Test;

/**
 * conf/databaseinfo.xml: every element but the pool policy and block time is required.
 */
public class DatabaseParameterReaderTest
{
    @Test
    public void readsTheShippedConfiguration() throws Exception
    {
        DatabaseParameterReader.loadConfiguration(new File("conf/databaseinfo.xml"));
        assertEquals("mysql", DatabaseParameterReader.getDatabaseType());
        assertEquals("127.0.0.1", DatabaseParameterReader.get_hostname());
        assertEquals(DatabaseParameterReader.MYSQLDriverName, DatabaseParameterReader.getDriverName());
        assertEquals(10, DatabaseParameterReader.getMaxConnection());
    }

    @Test
    public void aMissingRequiredElementFails() throws Exception
    {
        File f = write("<databaseinfo><type>mysql</type><hostname>127.0.0.1</hostname>"
            + "<databasename>nms</databasename><databaseport>3306</databaseport>"
            + "<username>nms</username><password>nms</password></databaseinfo>");
        try
        {
            DatabaseParameterReader.loadConfiguration(f);
            fail("a file without <pool> was accepted");
        }
        catch (ConnectionException expected)
        {
        }
    }

    @Test
    public void aNonNumericPoolSizeFails() throws Exception
    {
        File f = write("<databaseinfo><type>mysql</type><hostname>127.0.0.1</hostname>"
            + "<databasename>nms</databasename><databaseport>3306</databaseport>"
            + "<username>nms</username><password>nms</password><pool>"
            + "<publicdbpoolsize>ten</publicdbpoolsize><transactiondbpoolsize>10</transactiondbpoolsize>"
            + "<poolmaintanceinterval>1000</poolmaintanceinterval></pool></databaseinfo>");
        try
        {
            DatabaseParameterReader.loadConfiguration(f);
            fail("a non-numeric pool size was accepted");
        }
        catch (ConnectionException expected)
        {
        }
    }

    private static File write(String xml) throws IOException
    {
        File f = File.createTempFile("databaseinfo", ".xml");
        f.deleteOnExit();
        FileWriter w = new FileWriter(f);
        w.write(xml);
        w.close();
        return f;
    }
}
