/*
 * Stand-in for com.adventnet.snmp.snmp2.SnmpCounter of the AdventNet SNMP API (commercial, not served by
 * any registry): a Counter (Counter32), held as an org.snmp4j Counter32.
 */
package com.adventnet.snmp.snmp2;

import org.snmp4j.smi.Counter32;

public class SnmpCounter extends SnmpUnsignedInt {

    public SnmpCounter(long value) {
        super(new Counter32(value));
    }
}
