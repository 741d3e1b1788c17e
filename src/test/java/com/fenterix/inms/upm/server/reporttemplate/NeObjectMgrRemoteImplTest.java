package com.fenterix.inms.upm.server.reporttemplate;

import static org.junit.Assert.assertEquals;

import com.fenterix.nms.befe.BEFEContext;
import com.fenterix.nms.lite.configfilereader.InformationModelConfigReader;
import com.fenterix.nms.lite.mit.MITImpl;
import com.fenterix.nms.lite.momodel.ManagedElement;

import java.rmi.server.UnicastRemoteObject;

import org.junit.Test;

/**
 * The job table names each job's NE by the display name that the PM server's NE object manager
 * gives for it (UTPMJobAction.getDisplayName): the NE's label on the map, its user label in the
 * topology.
 */
public class NeObjectMgrRemoteImplTest
{
    @Test
    public void displayNameOfAnNeIsItsLabelOnTheMap() throws Exception
    {
        // Server mode and the information model are set up before a managed element is added to
        // the topology.
        BEFEContext.setServerMode("COMBO");
        InformationModelConfigReader.loadConfiguration();
        ManagedElement me = new ManagedElement();
        // The lookup below goes by MO name and NE type. The DN and MO name share the "neobj-label"
        // suffix.
        me.setDN("Network#1_ManagedElement#neobj-label");
        me.setMOName("GOT6000#neobj-label");
        me.setUserLabel("Lab OLT");
        me.setType("GOT6000");
        // in this JVM's topology only (each test class runs in its own JVM)
        MITImpl.getInstance().addMO(me, false);
        NeObjectMgrRemoteImpl service = new NeObjectMgrRemoteImpl();
        try
        {
            // The user label comes back, not the MO name it was asked by.
            assertEquals("Lab OLT", service.getDisplayName("GOT6000#neobj-label", "GOT6000"));
        }
        finally
        {
            UnicastRemoteObject.unexportObject(service, true);
        }
    }
}
