/*
 * Checks how the server's settings reader treats conf/LiteServerInfo.xml: a temporary root whose
 * file lacks NeedFailover makes the load throw, and loading again with the root reset reads the
 * repository's file. The root directory is static state in LiteContext, so each test run resets it
 * afterwards.
 */
package com.fenterix.nms.lite;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.fail;

import java.io.File;
import java.io.FileWriter;

import org.junit.After;
import org.junit.Test;

import com.fenterix.nms.befe.BEFEContext;
import com.fenterix.nms.lite.configfilereader.LiteServerInfoReader;

/**
 * conf/LiteServerInfo.xml: NeedFailover is required (a file without it is not taken, and the next
 * load tries again); the shipped file gives the server's ports and one primary back end.
 */
public class LiteServerInfoReaderTest
{
    @After
    public void restoreRootDir()
    {
        // Resetting to the empty root keeps later tests from reading the temporary folder's
        // settings.
        LiteContext.setRootDir("");
    }

    @Test
    public void aFileWithoutNeedFailoverIsRejectedAndTheShippedOneIsRead() throws Exception
    {
        // System.nanoTime in the name gives each run its own folder.
        File root = new File(System.getProperty("java.io.tmpdir"), "liteserverinfo" + System.nanoTime());
        new File(root, "conf").mkdirs();
        FileWriter w = new FileWriter(new File(root, "conf/LiteServerInfo.xml"));
        // All settings except NeedFailover, so only its absence can make the load fail.
        w.write("<LiteServerInfo><publicdbpoolsize value=\"3\"/><transactiondbpoolsize value=\"3\"/>"
            + "<poolmaintanceinterval value=\"1\"/><servershutdowninterval value=\"1\"/>"
            + "<consoleExitOption value=\"Exit\"/><rmiport value=\"1\"/><httpport value=\"2\"/>"
            + "</LiteServerInfo>");
        w.close();
        LiteContext.setRootDir(root.getPath() + File.separator);
        try
        {
            // The missing element surfaces as a NullPointerException; the catch below counts that
            // as the rejection.
            LiteServerInfoReader.loadConfiguration();
            fail("a file without NeedFailover was taken");
        }
        catch (NullPointerException expected)
        {
        }

        // With the empty root the reader takes conf/ from the working directory, so this reads the
        // shipped file.
        LiteContext.setRootDir("");
        LiteServerInfoReader.loadConfiguration();
        assertEquals(21099, LiteContext.getRmiPort());
        assertEquals(28080, LiteContext.getHttpPort());
        assertEquals(false, BEFEContext.isNeedFailover());
        assertEquals("127.0.0.1", BEFEContext.getPrimaryBEHost());
    }
}
