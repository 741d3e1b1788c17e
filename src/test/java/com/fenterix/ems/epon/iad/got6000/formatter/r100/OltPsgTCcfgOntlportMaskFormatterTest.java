package com.fenterix.ems.epon.iad.got6000.formatter.r100;

import static org.junit.Assert.assertEquals;

import org.junit.Test;

/**
 * The ONT logical port masks of the protection group: ports 1-32 in the high mask, 33-64 in the
 * low mask, lowest bit first, shown as a compact list.
 */
public class OltPsgTCcfgOntlportMaskFormatterTest {

    @Test
    public void highMaskRoundTrip() {
        // Port n is bit n-1 of the high mask: 1 and 3 set bits 0 and 2, giving 5. Port 32 is bit
        // 31.
        assertEquals(Long.valueOf(5), OltPsgTCcfgOntlportMaskHighFormatter.format("1,3"));
        assertEquals(Long.valueOf(0xFFFFFFFFL), OltPsgTCcfgOntlportMaskHighFormatter.format("1-32"));
        assertEquals(Long.valueOf(0x80000000L), OltPsgTCcfgOntlportMaskHighFormatter.format("32"));
        // Input order and reversed ranges are accepted. Output is sorted, with consecutive ports
        // merged into ranges.
        assertEquals("1-3,5,32", OltPsgTCcfgOntlportMaskHighFormatter.format(OltPsgTCcfgOntlportMaskHighFormatter.format("5,3-1,32")));
    }

    @Test
    public void lowMaskCountsFromPort33() {
        // In the low mask port 33 is bit 0, so 33 and 35 give 5.
        assertEquals(Long.valueOf(5), OltPsgTCcfgOntlportMaskLowFormatter.format("33,35"));
        assertEquals("33-35,64", OltPsgTCcfgOntlportMaskLowFormatter.format(OltPsgTCcfgOntlportMaskLowFormatter.format("33-35,64")));
    }

    @Test
    public void portsOutsideTheMaskAreIgnored() {
        // Port 33 has no bit in the high mask and is dropped, leaving 1.
        assertEquals(Long.valueOf(1), OltPsgTCcfgOntlportMaskHighFormatter.format("1,33"));
    }
}
