/*
 * Stand-in for com.adventnet.snmp.snmp2.SnmpNull of the AdventNet SNMP API (commercial, not served
 * by any registry): the NULL value of a request's variable binding. The SNMPv2 exception values
 * of a response (noSuchObject, noSuchInstance, endOfMibView) come back as SnmpNull too, with
 * their text.
 */
package com.adventnet.snmp.snmp2;

import org.snmp4j.smi.Null;

public class SnmpNull extends SnmpVar {

    public SnmpNull() {
        super(new Null());
    }

    SnmpNull(Null value) {
        super(value);
    }

    /** NULL (5) for every kind, exceptions included. */
    public byte getType() {
        return 5;
    }

    public Object toValue() {
        return null;
    }

    public String toString() {
        return value.isException() ? value.toString() : "NULL";
    }
}
