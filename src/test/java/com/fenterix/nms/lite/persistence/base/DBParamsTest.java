/*
 * Checks that a failed DBParams.init leaves nothing behind. The static params field is cleared by
 * reflection so init runs as on a fresh start, and it is restored afterwards. A temporary file
 * lacking <pool> must be refused with DBAccessException, and init with conf/databaseinfo.xml must
 * then succeed with that file's values.
 */
package com.fenterix.nms.lite.persistence.base;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.fail;

import java.io.File;
import java.io.FileWriter;
import java.lang.reflect.Field;

import org.junit.Test;

/**
 * DBParams.init with conf/databaseinfo.xml: a file that cannot be read fails the init and keeps
 * no half-filled settings, so the right file can be taken after it.
 */
public class DBParamsTest
{
    @Test
    public void aFileThatCannotBeReadIsNotKept() throws Exception
    {
        // Saves the shared settings and clears them; the finally block puts them back so other
        // tests in the same JVM keep theirs.
        Field params = DBParams.class.getDeclaredField("params");
        params.setAccessible(true);
        Object old = params.get(null);
        params.set(null, null);
        try
        {
            File noPool = File.createTempFile("databaseinfo", ".xml");
            noPool.deleteOnExit();
            try (FileWriter w = new FileWriter(noPool))
            {
                // Every connection setting is present here except <pool>.
                w.write("<databaseinfo><type>mysql</type><hostname>127.0.0.1</hostname>"
                    + "<databasename>nms</databasename><databaseport>3306</databaseport>"
                    + "<username>nms</username><password>nms</password></databaseinfo>");
            }
            try
            {
                DBParams.init(noPool);
                fail("a file without <pool> was taken");
            }
            catch (DBAccessException expected)
            {
            }
            // This would be refused as already initialized if the failed read had kept its
            // settings.
            DBParams.init(new File("conf/databaseinfo.xml"));
            assertEquals("127.0.0.1", DBParams.getParams().getHostname());
            // 10 comes from the real file's pool settings, which the refused file never had.
            assertEquals(10, DBParams.getParams().getMaxConnection());
        }
        finally
        {
            params.set(null, old);
        }
    }
}
