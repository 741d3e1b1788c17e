package com.fenterix.ems.epon.iad.got6000.util;

import static org.junit.Assert.assertEquals;

import org.junit.Test;

/**
 * The ifIndex rules of the GOT6000 (display names, kinds, the parsing of what the panels show).
 */
public class GponIfIndexUtilTest {

    @Test
    public void displayNamesReadBackToTheSameIndex() {
        int eth = GponIfIndexUtil.getCfgIfIndex("17/2", "Ethernet");
        // The display name is read back from the ifIndex alone.
        assertEquals("17/2", GponIfIndexUtil.getCfgIfIndexDisplay(eth));
        assertEquals("Ethernet", GponIfIndexUtil.getCfgIfIndexType(eth));
        assertEquals(17, GponIfIndexUtil.getSlotID(eth));

        // A trunk is given by its bare number (GponTrunkIfCfgTable) or by its display name.
        int trunk = GponIfIndexUtil.getCfgIfIndex("3", "Trunk");
        assertEquals(trunk, GponIfIndexUtil.getCfgIfIndex("Trunk 3", "Ethernet"));
        assertEquals("Trunk 3", GponIfIndexUtil.getCfgIfIndexDisplay(trunk));
        // GponTrunkIfCfgTable reads the trunk number from bits 12 to 18, plus one.
        assertEquals(3, ((trunk & 0x0007F000) / 0x00001000) + 1);

        int svi = GponIfIndexUtil.getCfgIfIndex("100", "SVI");
        // The display name "VLAN 100" given as L3 resolves to the same index as the bare 100 given
        // as SVI.
        assertEquals(svi, GponIfIndexUtil.getCfgIfIndex("VLAN 100", "L3"));
        assertEquals("SVI", GponIfIndexUtil.getCfgIfIndexType(svi));
        assertEquals("VLAN 100", GponIfIndexUtil.getCfgIfIndexDisplay(svi));
    }

    @Test
    public void fixedInterfacesAndUnknownIndexes() {
        assertEquals("Loopback", GponIfIndexUtil.getCfgIfIndexType(538446336));
        assertEquals("Outband", GponIfIndexUtil.getCfgIfIndexType(538446592));
        assertEquals(538446592, GponIfIndexUtil.getCfgIfIndex("Outband", "L3"));
        // An index of no known kind has an empty type, and its display is the bare number. A null
        // index displays as empty.
        assertEquals("", GponIfIndexUtil.getCfgIfIndexType(5));
        assertEquals("5", GponIfIndexUtil.getCfgIfIndexDisplay(5));
        assertEquals("", GponIfIndexUtil.getCfgIfIndexDisplay(null));
    }
}
