/*
 * Checks that ReferUtilRemoteImpl records a reference from a report template to a data profile and
 * gives it back. addRef must report error code 0, and getRef on the profile must give exactly that
 * template with its module name. releaseRef in finally drops the reference and the service is
 * unexported. The data source is set up once per class before the service is built.
 */
package com.fenterix.inms.upm.server.reference.implement;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import com.fenterix.inms.upm.common.reference.entities.ReferInstance;
import com.fenterix.nms.lite.persistence.base.DBAccess;
import com.fenterix.nms.lite.persistence.base.DBAccessException;
import com.fenterix.nms.lite.persistence.base.DBParams;

import java.io.File;
import java.rmi.server.UnicastRemoteObject;

import org.junit.BeforeClass;
import org.junit.Test;

/**
 * References between PM objects against MariaDB (db/setup.sh loads db/schema.sql), through the
 * PM main process's reference service: a data profile referred to by a report template gives
 * that template as its reference.
 */
public class ReferUtilRemoteImplTest {
    @BeforeClass
    public static void initDataSource() {
        try {
            DBParams.init(new File("conf/databaseinfo.xml"));
        } catch (DBAccessException alreadyInitialized) {
        }
        assertNotNull("no database connection: has db/setup.sh run?", DBAccess.getInstance());
    }

    @Test
    public void getRefGivesTheReferringInstances() throws Exception {
        ReferUtilRemoteImpl refer = new ReferUtilRemoteImpl();
        // The millisecond clock makes the template name, and the profile name built from it,
        // differ between runs, so a reference left by an earlier run cannot raise the count above
        // one.
        String id = String.valueOf(System.currentTimeMillis());
        ReferInstance profile = new ReferInstance("profile" + id, "DataProfile");
        ReferInstance template = new ReferInstance(id, "ReportTemplate");
        try {
            assertEquals(0, refer.addRef(profile, template).getErrorCode());
            ReferInstance[] refs = refer.getRef(profile);
            assertEquals(1, refs.length);
            assertEquals(id, refs[0].getInstName());
            assertEquals("ReportTemplate", refs[0].getModuleName());
        } finally {
            refer.releaseRef(profile, template);
            UnicastRemoteObject.unexportObject(refer, true);
        }
    }
}
