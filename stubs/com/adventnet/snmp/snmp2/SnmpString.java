/*
 * Stand-in for com.adventnet.snmp.snmp2.SnmpString of the AdventNet SNMP API (commercial, not
 * served by any registry): an OCTET STRING (org.snmp4j OctetString); the base of the other
 * octet-valued types.
 */
package com.adventnet.snmp.snmp2;

import java.io.UnsupportedEncodingException;
import org.snmp4j.smi.OctetString;
import org.snmp4j.smi.Variable;

public class SnmpString extends SnmpVar {

    private final String encoding;

    public SnmpString(String str) {
        this(new OctetString(str), null);
    }

    public SnmpString(String str, String encoding) {
        this(new OctetString(bytes(str, encoding)), encoding);
    }

    public SnmpString(byte[] bytes) {
        this(new OctetString(bytes), null);
    }

    SnmpString(Variable value, String encoding) {
        super(value);
        this.encoding = encoding;
    }

    private static byte[] bytes(String s, String encoding) {
        try {
            return encoding == null ? s.getBytes() : s.getBytes(encoding);
        } catch (UnsupportedEncodingException e) {
            throw new IllegalArgumentException(e);
        }
    }

    /** The octets. */
    public byte[] toBytes() {
        return ((OctetString) value).getValue();
    }

    /** The octets as two-digit hex numbers separated by spaces, e.g. "0a ff". */
    public String toByteString() {
        return ((OctetString) value).toHexString(' ');
    }

    /** The octets read as text (in the encoding given, else the platform's). */
    public String toString() {
        try {
            return encoding == null ? new String(toBytes()) : new String(toBytes(), encoding);
        } catch (UnsupportedEncodingException e) {
            return new String(toBytes());
        }
    }

    public Object toValue() {
        return toString();
    }

    String tagName() {
        return "STRING";
    }
}
