/*
 * Stand-in for com.adventnet.snmp.snmp2.SnmpInt of the AdventNet SNMP API (commercial, not served
 * by any registry): an INTEGER (org.snmp4j Integer32).
 */
package com.adventnet.snmp.snmp2;

import org.snmp4j.smi.Integer32;

public class SnmpInt extends SnmpVar {

    public SnmpInt(int value) {
        super(new Integer32(value));
    }

    public int intValue() {
        return ((Integer32) value).getValue();
    }

    public Object toValue() {
        return Integer.valueOf(intValue());
    }
}
