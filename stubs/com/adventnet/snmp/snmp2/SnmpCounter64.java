/*
 * Stand-in for com.adventnet.snmp.snmp2.SnmpCounter64 of the AdventNet SNMP API (commercial, not
 * served by any registry): a Counter64 (org.snmp4j Counter64, unsigned 64 bits).
 */
package com.adventnet.snmp.snmp2;

import java.math.BigInteger;
import org.snmp4j.smi.Counter64;

public class SnmpCounter64 extends SnmpVar {

    public SnmpCounter64(BigInteger value) {
        super(new Counter64(value.longValue()));
    }

    public BigInteger toBigInteger() {
        return new BigInteger(Long.toUnsignedString(((Counter64) value).getValue()));
    }

    public Object toValue() {
        return toBigInteger();
    }

    public String toString() {
        return toBigInteger().toString();
    }
}
