/*
 * Stand-in for com.adventnet.snmp.snmp2.SnmpBitstring of the AdventNet SNMP API (commercial, not
 * served by any registry): a BIT STRING, given as the text of its octets.
 */
package com.adventnet.snmp.snmp2;

import org.snmp4j.smi.BitString;

public class SnmpBitstring extends SnmpString {

    public SnmpBitstring(String value) {
        super(bits(value), null);
    }

    private static BitString bits(String value) {
        BitString b = new BitString();
        b.setValue(value.getBytes());
        return b;
    }

    SnmpBitstring(BitString value) {
        super(value, null);
    }

    String tagName() {
        return "BITSTRING";
    }
}
