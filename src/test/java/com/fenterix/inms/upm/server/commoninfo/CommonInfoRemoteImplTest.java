/*
 * Checks what a locally constructed CommonInfoRemoteImpl offers the client when it builds jobs:
 * the BroadBand OMC among the OMCs, the interface traffic type with the expected OID among its
 * items, and that type set for MA. The release info and measurement info are loaded inside the
 * test before the service is created, so the service answers from the configuration just read.
 */
package com.fenterix.inms.upm.server.commoninfo;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import com.fenterix.inms.upm.common.commoninfo.entities.MeasurementItem;
import com.fenterix.inms.upm.common.commoninfo.entities.MeasurementType;
import com.fenterix.inms.upm.common.commoninfo.entities.NamePair;
import com.fenterix.nms.lite.configfilereader.LiteReleaseInfoReader;

import java.rmi.server.UnicastRemoteObject;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import org.junit.Test;

/**
 * The measurement configuration the client builds jobs from: the measurement types of
 * conf/inms/upm/mesItems_upm.xml are offered for the NE type of the installed DVM
 * (conf/BroadBand/LiteReleaseInfo_BroadBand.xml), as the server reads them.
 */
public class CommonInfoRemoteImplTest {
    @Test
    public void measurementTypesOfTheInstalledNeTypeAreOffered() throws Exception {
        LiteReleaseInfoReader.loadConfiguration();
        MeasurementInfoKit.getInstance().refresh();
        CommonInfoRemoteImpl service = new CommonInfoRemoteImpl();
        try {
            List omcs = new ArrayList();
            // The OMC list holds NamePair entries, and only their name field is compared.
            for (Iterator it = service.getOMCs(0).iterator(); it.hasNext();) {
                omcs.add(((NamePair) it.next()).name);
            }
            assertTrue(omcs.toString(), omcs.contains("BroadBand"));

            MeasurementType type = service.getMeasurementType(0, "BroadBand", "GOT6000", "Interface",
                "IfTraffic", "1.0.0");
            assertNotNull("no measurement type for the DVM's NE type", type);
            List oids = new ArrayList();
            for (Iterator it = type.getAllMesItemWithOID().iterator(); it.hasNext();) {
                oids.add(((MeasurementItem) it.next()).getOID());
            }
            // The collected OIDs serve as the assertion message, so a failure shows which OIDs the
            // type does offer.
            assertTrue(oids.toString(), oids.contains(".1.3.6.1.2.1.2.2.1.10"));
            assertEquals(Boolean.TRUE, Boolean.valueOf(service.isMesTypeSetForMA(0, "BroadBand", "GOT6000",
                "Interface", "1.0.0")));
        } finally {
            // The service is unexported in finally, so its RMI export ends even when an assertion
            // fails.
            UnicastRemoteObject.unexportObject(service, true);
        }
    }
}
