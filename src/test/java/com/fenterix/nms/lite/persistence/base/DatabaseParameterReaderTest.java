/*
 * Checks that DatabaseParameterReader.loadConfiguration refuses a configuration missing the pool
 * element or holding a non-numeric pool size. Each case is written to a temporary file and must
 * end in a ConnectionException. Afterwards the shipped file is loaded again whether the cases
 * passed or failed.
 */
package com.fenterix.nms.lite.persistence.base;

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
    public void aMissingRequiredElementOrANonNumericPoolSizeFails() throws Exception
    {
        // Every required element except the pool block, shared by both cases so that each one
        // breaks a single rule.
        String head = "<databaseinfo><type>mysql</type><hostname>127.0.0.1</hostname>"
            + "<databasename>nms</databasename><databaseport>3306</databaseport>"
            + "<username>nms</username><password>nms</password>";
        try
        {
            refused("a file without <pool>", head + "</databaseinfo>");
            // Here the pool block is present but publicdbpoolsize is "ten", so only the number
            // check can refuse it.
            refused("a non-numeric pool size", head + "<pool>"
                + "<publicdbpoolsize>ten</publicdbpoolsize><transactiondbpoolsize>10</transactiondbpoolsize>"
                + "<poolmaintanceinterval>1000</poolmaintanceinterval></pool></databaseinfo>");
        }
        finally
        {
            // the shipped settings again, for the tests that follow in this JVM
            DatabaseParameterReader.loadConfiguration(new File("conf/databaseinfo.xml"));
        }
    }

    private static void refused(String what, String xml) throws Exception
    {
        try
        {
            // A load that returns normally fails the test; only ConnectionException counts as
            // refused, and any other exception propagates out of the test.
            DatabaseParameterReader.loadConfiguration(write(xml));
            fail(what + " was accepted");
        }
        catch (ConnectionException expected)
        {
        }
    }

    private static File write(String xml) throws IOException
    {
        // deleteOnExit removes the file when the JVM ends, not when this test does.
        File f = File.createTempFile("databaseinfo", ".xml");
        f.deleteOnExit();
        FileWriter w = new FileWriter(f);
        w.write(xml);
        w.close();
        return f;
    }
}
