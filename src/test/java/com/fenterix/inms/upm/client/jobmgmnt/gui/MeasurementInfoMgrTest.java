/*
 * Checks that the client measurement info manager reads an NE type from the server when the type
 * is given by its name pair with a null second part. The release configuration and the server
 * measurement kit are loaded first. A common-info server object is then handed to the client
 * executor, and the manager is initialised before the lookup.
 */
package com.fenterix.inms.upm.client.jobmgmnt.gui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import com.fenterix.inms.upm.client.comInfo.CommInfoCmdExecutor;
import com.fenterix.inms.upm.common.commoninfo.entities.NamePair;
import com.fenterix.inms.upm.common.commoninfo.entities.NeType;
import com.fenterix.inms.upm.common.job.entities.NamePairWrapper;
import com.fenterix.inms.upm.server.commoninfo.CommonInfoRemoteImpl;
import com.fenterix.inms.upm.server.commoninfo.MeasurementInfoKit;
import com.fenterix.nms.lite.configfilereader.LiteReleaseInfoReader;

import java.rmi.server.UnicastRemoteObject;

import org.junit.Test;

public class MeasurementInfoMgrTest
{
    /** The TCA window asks for a rule's NE type by its name alone (TCAMainFrame.initEntity). */
    @Test
    public void neTypeNamedWithoutItsOmcTypeIsReadFromTheServer() throws Exception
    {
        LiteReleaseInfoReader.loadConfiguration();
        MeasurementInfoKit.getInstance().refresh();
        CommonInfoRemoteImpl server = new CommonInfoRemoteImpl();
        try
        {
            CommInfoCmdExecutor.getInstance().init(server);
            MeasurementInfoMgr.getInstance().initData();
            NeType neType = MeasurementInfoMgr.getInstance().getNeTypeFromRmi(
                new NamePairWrapper(new NamePair("GOT6000", "GOT6000 OLT"), null));
            assertNotNull(neType);
            assertEquals("GOT6000", neType.getNamePair().name);
        }
        finally
        {
            // Forced unexport runs even when an assertion fails, so the server object stops taking
            // remote calls after the test.
            UnicastRemoteObject.unexportObject(server, true);
        }
    }
}
