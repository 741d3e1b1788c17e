/*
 * Stand-in for com.adventnet.snmp.snmp2.SnmpOID of the AdventNet SNMP API (commercial, not served
 * by any registry): an OBJECT IDENTIFIER (org.snmp4j OID), written ".1.3.6.1.2.1.1.1.0"; a text without the
 * leading dot is relative to .1.3.6.1.2.1 (mib-2): "1.1.0" is sysDescr.0.
 */
package com.adventnet.snmp.snmp2;

import org.snmp4j.smi.OID;

public class SnmpOID extends SnmpVar {

    private final boolean valid;

    /** An OID text that is not dotted numbers gives an OID whose toIntArray() is null. */
    public SnmpOID(String oid) {
        this(parse(oid));
    }

    SnmpOID(OID value) {
        super(value == null ? new OID() : value);
        valid = value != null;
    }

    static OID parse(String text) {
        if (text == null)
            return null;
        String t = text.trim();
        if (t.startsWith("."))
            t = t.substring(1);
        else
            t = "1.3.6.1.2.1." + t;
        if (!t.matches("\\d+(\\.\\d+)*"))
            return null;
        try {
            return new OID(t);
        } catch (RuntimeException e) {
            return null;
        }
    }

    OID toOID() {
        return (OID) value;
    }

    /** The sub-identifiers, or null when the text was not an OID. */
    public int[] toIntArray() {
        return valid ? ((OID) value).getValue() : null;
    }

    public Object toValue() {
        return toIntArray();
    }

    public String toString() {
        return valid ? "." + value : "";
    }

    String tagName() {
        return "OID";
    }
}
