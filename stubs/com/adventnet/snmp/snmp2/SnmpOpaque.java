/*
 * Stand-in for com.adventnet.snmp.snmp2.SnmpOpaque of the AdventNet SNMP API (commercial, not
 * served by any registry): an Opaque (org.snmp4j Opaque), given as the text of its octets.
 */
package com.adventnet.snmp.snmp2;

import org.snmp4j.smi.Opaque;

public class SnmpOpaque extends SnmpString {

    public SnmpOpaque(String value) {
        super(new Opaque(value.getBytes()), null);
    }

    SnmpOpaque(Opaque value) {
        super(value, null);
    }

    String tagName() {
        return "OPAQUE";
    }
}
