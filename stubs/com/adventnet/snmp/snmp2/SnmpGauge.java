/*
 * Stand-in for com.adventnet.snmp.snmp2.SnmpGauge of the AdventNet SNMP API (commercial, not served by
 * any registry): a Gauge (Gauge32), held as an org.snmp4j Gauge32.
 */
package com.adventnet.snmp.snmp2;

import org.snmp4j.smi.Gauge32;

public class SnmpGauge extends SnmpUnsignedInt {

    public SnmpGauge(long value) {
        super(new Gauge32(value));
    }
}
