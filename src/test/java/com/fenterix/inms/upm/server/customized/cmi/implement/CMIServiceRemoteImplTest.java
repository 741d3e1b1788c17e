/*
 * Adds a customized indicator through CMIServiceRemoteImpl and then lists the indicators of its
 * measurement type. The type the indicator is built on and the type used for the lookup are
 * separate serialized copies of the cached type. The listing therefore has to match the type by
 * content rather than by object identity. The indicator is deleted and the service unexported in
 * finally, so a rerun starts without it.
 */
package com.fenterix.inms.upm.server.customized.cmi.implement;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import com.fenterix.inms.upm.common.commoninfo.entities.MeasurementType;
import com.fenterix.inms.upm.common.customized.cmi.entities.CustomizedMI;
import com.fenterix.inms.upm.server.commoninfo.MeasurementInfoKit;
import com.fenterix.nms.lite.configfilereader.LiteReleaseInfoReader;
import com.fenterix.nms.lite.persistence.base.DBAccess;
import com.fenterix.nms.lite.persistence.base.DBAccessException;
import com.fenterix.nms.lite.persistence.base.DBParams;
import com.fenterix.util.misc.OperationResult;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.rmi.server.UnicastRemoteObject;

import org.junit.BeforeClass;
import org.junit.Test;

/**
 * A customized indicator (MariaDB of db/setup.sh) added over a measurement type is listed once
 * for that type, when the client asks with its own copy of the type.
 */
public class CMIServiceRemoteImplTest {
    @BeforeClass
    public static void init() throws Exception {
        try {
            DBParams.init(new File("conf/databaseinfo.xml"));
        } catch (DBAccessException alreadyInitialized) {
        }
        // Setup stops early with a hint when DBParams gave no database access, rather than failing
        // later inside the service calls.
        assertNotNull("no database connection: has db/setup.sh run?", DBAccess.getInstance());
        LiteReleaseInfoReader.loadConfiguration();
        MeasurementInfoKit.getInstance().refresh();
    }

    @Test
    public void addedIndicatorIsListedOnceForTheClientsCopyOfTheType() throws Exception {
        MeasurementType copy = (MeasurementType) copy(MeasurementInfoKit.getInstance().getMeasurementType(
            "BroadBand", "GOT6000", "Interface", "IfTraffic", "1.0.0"));
        CMIServiceRemoteImpl service = new CMIServiceRemoteImpl();
        // The suffix is nanoTime modulo 100000, so the name is "cmi" followed by at most five
        // digits.
        String name = "cmi" + System.nanoTime() % 100000;
        CustomizedMI cmi = new CustomizedMI(name, copy, "##ifInOctets##+##ifOutOctets##", "ifInOctets+ifOutOctets",
            new String[] {"ifInOctets", "ifOutOctets"}, (byte) 1);
        try {
            OperationResult added = service.addCMI(cmi);
            assertTrue(added.getMessage(), added.isSuccess());
            // The lookup uses a fresh copy of the copy, so it is not the same instance the
            // indicator was added with.
            CustomizedMI[] listed = service.getAllCMIByMT((MeasurementType) copy(copy));
            int found = 0;
            // Counting matches, rather than stopping at the first, makes a listing that holds the
            // indicator twice fail. A null listing counts as zero.
            for (int i = 0; listed != null && i < listed.length; i++) {
                if (name.equals(listed[i].getNamePair().name)) {
                    found++;
                }
            }
            assertEquals(1, found);
        } finally {
            service.deleteCMI(cmi);
            UnicastRemoteObject.unexportObject(service, true);
        }
    }

    /** The object as it arrives from the client: serialized and read back. */
    private static Object copy(Object object) throws Exception {
        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        ObjectOutputStream out = new ObjectOutputStream(bytes);
        out.writeObject(object);
        out.close();
        return new ObjectInputStream(new ByteArrayInputStream(bytes.toByteArray())).readObject();
    }
}
