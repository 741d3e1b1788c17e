/*
 * Stand-in for com.adventnet.snmp.snmp2.SnmpUnsignedInt of the AdventNet SNMP API (commercial, not
 * served by any registry): an unsigned 32-bit number (Unsigned32, sent as a Gauge32 by
 * org.snmp4j); the base of Counter, Gauge and TimeTicks.
 */
package com.adventnet.snmp.snmp2;

import org.snmp4j.smi.UnsignedInteger32;

public class SnmpUnsignedInt extends SnmpVar {

    public SnmpUnsignedInt(long value) {
        this(new org.snmp4j.smi.Gauge32(value));
    }

    SnmpUnsignedInt(UnsignedInteger32 value) {
        super(value);
    }

    public long longValue() {
        return ((UnsignedInteger32) value).getValue();
    }

    public Object toValue() {
        return Long.valueOf(longValue());
    }
}
