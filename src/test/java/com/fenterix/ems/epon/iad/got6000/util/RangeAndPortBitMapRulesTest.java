/*
 * Checks what the VLAN and port panels depend on. RangeUtil sorts comma lists of numbers and
 * ranges, merges them and refuses text. PortBitMapUtil turns bit map bytes into port names, maps
 * slot numbers to location names and back, and sets or reads single bits.
 */
package com.fenterix.ems.epon.iad.got6000.util;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.util.Arrays;

import org.junit.Test;

/**
 * The range and port bit map rules the VLAN and port panels rest on.
 */
public class RangeAndPortBitMapRulesTest {

    @Test
    public void rangeStringIsSortedAndCompacted() {
        assertEquals("1-10", RangeUtil.format("1-3,4,5-10"));
        assertEquals("2,4-6,9", RangeUtil.format("9,4-6,2"));
        assertEquals(Arrays.asList(1, 2, 3, 5), RangeUtil.string2List("1-3,5"));
    }

    @Test(expected = NumberFormatException.class)
    public void rangeWithTextIsRefused() {
        RangeUtil.string2List("1,cpu");
    }

    @Test
    public void bitMapListsPortsPerSlot() {
        // Each byte is one slot and its top bit is port 1: 0x81 sets the top and bottom bits,
        // giving 1/1 and 1/8, and 0x20 is the third bit from the top, giving 2/3.
        assertEquals("1/1,1/8,2/3", PortBitMapUtil.getGEPortDisplayFromBitMapValue(new byte[] {(byte) 0x81, 0x20}));
        assertEquals("", PortBitMapUtil.getGEPortDisplayFromBitMapValue(new byte[] {0, 0}));
        // GE names count ports from 0 across the bytes, top bit first: 0x80 is GE0 and the low bit
        // of the second byte is GE15.
        assertEquals(Arrays.asList("GE0", "GE15"), PortBitMapUtil.getGEPortListFromBitMapValue(new byte[] {(byte) 0x80, 0x01}));
    }

    @Test
    public void slotLocationNamesMapBothWays() {
        for (int slot = 1; slot <= 20; slot++) {
            assertEquals(slot, PortBitMapUtil.displayLocMapping4Vlan(PortBitMapUtil.locDisplayMapping4Vlan(slot)));
        }
        assertEquals("Trunk", PortBitMapUtil.locDisplayMapping4Vlan(23));
        assertEquals("CPU", PortBitMapUtil.locDisplayMapping4Vlan(0));
    }

    @Test
    public void bitsAreSetAndClearedFromTheLowEnd() {
        // Bit indexes start at 0 from the low end: 4 is 100 in binary, setting bit 1 gives 110 (6)
        // and clearing it again gives back 4.
        assertEquals(6, PortBitMapUtil.setBitValue((byte) 4, (byte) 1, true));
        assertEquals(4, PortBitMapUtil.setBitValue((byte) 6, (byte) 1, false));
        assertTrue(PortBitMapUtil.getBitValue((byte) 4, (byte) 2));
        assertFalse(PortBitMapUtil.getBitValue((byte) 4, (byte) 1));
    }
}
