/*
 * Stand-in for com.adventnet.snmp.snmp2.SnmpVar of the AdventNet SNMP API (commercial, not served
 * by any registry): an SNMP value. Each one holds the matching org.snmp4j value, which does the
 * BER work; getType() answers the ASN.1 tag (2 INTEGER, 4 OCTET STRING, 5 NULL, 6 OID,
 * 64 IpAddress, 65 Counter, 66 Gauge, 67 TimeTicks, 68 Opaque, 70 Counter64, 3 BIT STRING).
 */
package com.adventnet.snmp.snmp2;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import org.snmp4j.smi.Variable;

public abstract class SnmpVar implements java.io.Serializable {

    final Variable value;

    SnmpVar(Variable value) {
        this.value = value;
    }

    public byte getType() {
        return (byte) value.getSyntax();
    }

    /** The value's BER encoding (tag, length, contents); strings answer their octets instead. */
    public byte[] toBytes() {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        try {
            value.encodeBER(out);
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
        return out.toByteArray();
    }

    public abstract Object toValue();

    public String toString() {
        return value.toString();
    }

    /** The value with its type in front, e.g. "INTEGER: 5". */
    public String toTagString() {
        return tagName() + ": " + toString();
    }

    String tagName() {
        return value.getSyntaxString();
    }

    public boolean equals(Object o) {
        return o instanceof SnmpVar && o.getClass() == getClass() && value.equals(((SnmpVar) o).value);
    }

    public int hashCode() {
        return value.hashCode();
    }
}
