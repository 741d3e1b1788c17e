package com.fenterix.ems.epon.iad.got6000.mib.r100;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.fenterix.em.standard.snmp.SnmpParameter;
import com.fenterix.em.standard.snmp.SnmpProxy;

import device.OltStandIn;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;

/**
 * MIB beans of the GOT6000 tree against the OLT stand-in (stubs/device) on 127.0.0.1: a trunk
 * added with its members and changed, a trunk row added with its link counts unset, and a module's
 * lock row read with its operational state.
 */
public class OltStandInMibBeanTest {
    /**
     * Created anew for each test, so no trunk written by one test is visible to the next through
     * this instance.
     */
    private OltStandIn fDevice;
    private SnmpProxy fProxy;

    @Before
    public void setUp() throws Exception {
        fDevice = new OltStandIn("stubs/device/olt.txt");
        int port = fDevice.start(0);
        SnmpParameter parameter = new SnmpParameter("127.0.0.1");
        parameter.setTargetPort(port);
        parameter.setReadCommunity("public");
        parameter.setWriteCommunity("private");
        parameter.setTimeout(2);
        fProxy = new SnmpProxy(parameter);
    }

    @After
    public void tearDown() throws Exception {
        // The proxy goes first, before the device it talks to is stopped.
        fProxy.releaseResources();
        fDevice.stop();
    }

    @Test
    public void trunkIsAddedWithItsMembersAndChanged() throws Exception {
        GponTrunkMemTable trunk = new GponTrunkMemTable(fProxy);
        trunk.setGponTrunkIfCfgIfIndexDisplay(Integer.valueOf(2));
        trunk.setGponTrunkIfCfgRule(Integer.valueOf(1));
        trunk.setGponTrunkIfCfgMode(Integer.valueOf(1));
        trunk.setGponTrunkIfCfgDescription("uplink");
        trunk.setGponTrunkIfLinkMaxCount(Integer.valueOf(8));
        trunk.setGponTrunkIfActiveLinkCount(Integer.valueOf(2));
        // Each member row's high index is the trunk's own member index; the read-back below
        // expects both ports back as members, in this order.
        trunk.addIfStackCfg(member(trunk.getTrunkMemberIfIndex(), "17/1"));
        trunk.addIfStackCfg(member(trunk.getTrunkMemberIfIndex(), "17/2"));
        assertTrue(trunk.add());

        GponTrunkMemTable read = new GponTrunkMemTable(fProxy);
        read.setGponTrunkIfCfgIfIndexDisplay(Integer.valueOf(2));
        assertTrue(read.retrieve());
        assertEquals("uplink", read.getGponTrunkIfCfgDescription());
        assertEquals(Integer.valueOf(2), read.getGponTrunkMemberIfIndexDisplay());
        assertEquals(java.util.Arrays.asList("17/1", "17/2"), read.getTrunkMember());

        // Modify sends the queued removal with the trunk's values.
        read.removeIfStackCfg(member(read.getTrunkMemberIfIndex(), "17/2"));
        assertTrue(read.modify());
        // No retrieve() here: the getter alone is expected to yield the members, now only "17/1".
        GponTrunkMemTable again = new GponTrunkMemTable(fProxy);
        again.setGponTrunkIfCfgIfIndexDisplay(Integer.valueOf(2));
        assertEquals(java.util.Arrays.asList("17/1"), again.getTrunkMember());
    }

    @Test
    public void trunkRowIsAddedWithItsLinkCountsUnset() throws Exception {
        // Static mode leaves the link counts unset: only the columns with values are sent.
        GponTrunkIfCfgTable trunk = new GponTrunkIfCfgTable(fProxy);
        trunk.setGponTrunkIfCfgIfIndexDisplay(Integer.valueOf(3));
        trunk.setGponTrunkIfCfgRule(Integer.valueOf(1));
        trunk.setGponTrunkIfCfgMode(Integer.valueOf(1));
        trunk.setGponTrunkIfCfgDescription("static");
        // add() must succeed with only the key, rule, mode and description set.
        assertTrue(trunk.add());

        GponTrunkIfCfgTable read = new GponTrunkIfCfgTable(fProxy);
        read.setGponTrunkIfCfgIfIndexDisplay(Integer.valueOf(3));
        assertTrue(read.retrieve());
        assertEquals("static", read.getGponTrunkIfCfgDescription());
    }

    @Test
    public void moduleLockRowReadsTheOperationalStateOfItsModule() throws Exception {
        // slot 1's board (fid 256) is enabled (1) in the stand-in's data
        GponModuleLockTable lock = new GponModuleLockTable(fProxy);
        lock.setGponModuleEntityExtFid(Integer.valueOf(256));
        assertTrue(lock.retrieve());
        assertEquals(Integer.valueOf(1), lock.getGponModuleEntityOperState());
    }

    /**
     * Pairs the trunk's member index as the high index with the port's configuration ifIndex,
     * which GponIfIndexUtil derives from the port text and the type "Ethernet".
     */
    private GponIfStackCfgTable member(Integer aTrunk, String aPort) {
        GponIfStackCfgTable stack = new GponIfStackCfgTable(fProxy);
        stack.setGponIfStackCfgHighIfIndex(aTrunk);
        stack.setGponIfStackCfgLowIfIndex(com.fenterix.ems.epon.iad.got6000.util.GponIfIndexUtil.getCfgIfIndex(aPort, "Ethernet"));
        return stack;
    }
}
