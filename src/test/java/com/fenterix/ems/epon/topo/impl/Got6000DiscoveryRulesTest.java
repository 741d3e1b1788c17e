package com.fenterix.ems.epon.topo.impl;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import com.fenterix.common.topo.discovery.api.DiscoveryMgr;
import com.fenterix.common.topo.discovery.model.SNMPDiscoveryNode;
import com.fenterix.em.broadband.common.util.BroadbandCommonProcessFE;
import com.fenterix.ems.epon.snmp.SnmpUtility;
import com.fenterix.nms.befe.BEFEContext;
import com.fenterix.nms.discovery.GenericDevCreator;
import com.fenterix.nms.discovery.INeCreator;
import com.fenterix.nms.discovery.NECreatorMgr;
import com.fenterix.nms.lite.LiteServerProcess;
import com.fenterix.nms.topodb.ULNode;

import device.OltStandIn;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.Properties;
import java.util.Vector;

import org.junit.Test;

/**
 * The rules that creating and discovering a GOT6000 rest on: the back end registers the creator of
 * conf/inms/EMS_Discovery_Impl_RegistryConf.xml for NE creation and for discovery (after the
 * generic device), the device's sysObjectID tells a GOT6000 from other devices, and a discovered
 * node is handed to the creator of its type as installed or planned.
 */
public class Got6000DiscoveryRulesTest
{
    @Test
    public void theBackEndRegistersTheGot6000CreatorForCreationAndDiscovery()
    {
        // The server mode is static state, so it is saved, set to combo for callMain's
        // registration and restored in the finally block even when registration throws.
        String mode = BEFEContext.getServerMode();
        BEFEContext.setServerMode(BEFEContext.SERVER_MODE_COMBO);
        try {
            new BroadbandCommonProcessFE().callMain(new String[0]);
        } finally {
            BEFEContext.setServerMode(mode);
        }
        INeCreator creator = NECreatorMgr.getInstance().getCreateNEImpl("GOT6000");
        assertNotNull(creator);
        assertTrue(DiscoveryMgr.getInstance().getDiscoveryIntfImpl("GOT6000") instanceof GOT6000NodeCreator);
        assertTrue(NECreatorMgr.getInstance().getCreateNEImpl("GenericDev") instanceof GenericDevCreator);
        // The type lookup does not match the lowercase spelling, so the type string has to be
        // exact.
        assertNull(NECreatorMgr.getInstance().getCreateNEImpl("got6000"));
    }

    @Test
    public void theSysObjectIdTellsAGot6000FromOtherDevices() throws Exception
    {
        new GOT6000NodeCreator();
        OltStandIn olt = new OltStandIn("stubs/device/olt.txt");
        File other = File.createTempFile("other-device", ".txt");
        // This second agent answers sysObjectID (1.3.6.1.2.1.1.2.0) with a value that is not the
        // GOT6000's, so getNeType has to report Unknown for it.
        Files.write(other.toPath(), "1.3.6.1.2.1.1.2.0 o 1.3.6.1.4.1.9.1.1\n".getBytes(StandardCharsets.US_ASCII));
        OltStandIn switchAgent = new OltStandIn(other.getPath());
        // Both agents start on a port picked by the system; the finally block stops them and
        // deletes the temporary file whether or not an assertion fails.
        try {
            assertEquals("GOT6000", SnmpUtility.getNeType("127.0.0.1", olt.start(0), "public"));
            assertEquals("Unknown", SnmpUtility.getNeType("127.0.0.1", switchAgent.start(0), "public"));
        } finally {
            olt.stop();
            switchAgent.stop();
            other.delete();
        }
    }

    @Test
    public void aSearchWhereNothingAnswersFindsNothing() throws Exception
    {
        SNMPDiscoveryNode node = new SNMPDiscoveryNode();
        node.setIpAddress("127.0.0.1");
        node.setNEType("GOT6000");
        node.setReadCommunity("public");
        // A free port has no agent listening on it, so the search gets no answer and processSearch
        // returns null rather than a node.
        node.setSnmpport(LiteServerProcess.freePort());
        assertNull(DiscoveryNEs.getInstance().processSearch(node));
    }

    /** Takes the NEs of its type; its name holds "Tst", so NECreatorMgr.removeTestImpl drops it. */
    static class CreatorTst implements INeCreator
    {
        /**
         * The properties of the latest createNE call, read by the test to see what
         * processDiscovery built from the node.
         */
        Properties last;

        public boolean isForNEType(String neType)
        {
            return "DiscoveryTstType".equals(neType);
        }

        public Vector createNE(Properties pros)
        {
            last = pros;
            Vector v = new Vector();
            // One element, so the processDiscovery result checked at 788 has size 1.
            v.add(new ULNode());
            return v;
        }

        public ULNode syncNE(String neName)
        {
            return null;
        }
    }

    @Test
    public void aDiscoveredNodeIsCreatedInstalledOrPlannedByTheCreatorOfItsType() throws Exception
    {
        CreatorTst creator = new CreatorTst();
        NECreatorMgr.getInstance().addCreateNEImpl(creator);
        try {
            SNMPDiscoveryNode node = new SNMPDiscoveryNode();
            node.setIpAddress("127.0.0.1");
            node.setNEType("DiscoveryTstType");
            node.setUserLabel("olt-a");
            node.setReadCommunity("public");
            node.setWriteCommunity("private");
            // Checked below as the string property snmpPort, which shows that the number is passed
            // through as text.
            node.setSnmpport(16161);

            // A node that is not planned is created as installed, with operationState "1"; each
            // field of the node becomes a property of its own.
            assertEquals(1, DiscoveryNEs.getInstance().processDiscovery(node).size());
            assertEquals("1", creator.last.getProperty("operationState"));
            assertEquals("DiscoveryTstType", creator.last.getProperty("type"));
            assertEquals("127.0.0.1", creator.last.getProperty("ipAddress"));
            assertEquals("olt-a", creator.last.getProperty("userLabel"));
            assertEquals("public", creator.last.getProperty("readCommunity"));
            assertEquals("private", creator.last.getProperty("writeCommunity"));
            assertEquals("16161", creator.last.getProperty("snmpPort"));

            // With planning set, the same node goes to the creator with operationState "0".
            node.setPlanning(true);
            DiscoveryNEs.getInstance().processDiscovery(node);
            assertEquals("0", creator.last.getProperty("operationState"));

            // No creator accepts this type, so processDiscovery has to throw, and its message
            // names the type.
            node.setNEType("NoSuchTstType");
            try {
                DiscoveryNEs.getInstance().processDiscovery(node);
                fail("created without a creator");
            } catch (Exception expected) {
                assertTrue(expected.getMessage(), expected.getMessage().contains("NoSuchTstType"));
            }
        } finally {
            // This runs in a finally block so the test creator is dropped even after a failure;
            // the check below confirms it is no longer found.
            NECreatorMgr.getInstance().removeTestImpl();
        }
        assertNull(NECreatorMgr.getInstance().getCreateNEImpl("DiscoveryTstType"));
    }
}
