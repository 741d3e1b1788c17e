package com.fenterix.em.framework.model.snmp;

import java.io.Serializable;

/**
 * One column (or scalar) of a MIB bean: its name, the OID of the column without instance, the SNMP
 * type tag of its values (2 INTEGER, 4 OCTET STRING read as text, 6 OID, 64 IpAddress, 65 Counter,
 * 66 Gauge, 67 TimeTicks, 70 Counter64, 100 and 101 OCTET STRING kept as bytes) and the value.
 */
public class SnmpMibBeanProperty implements Serializable {
    private static final long serialVersionUID = 1L;

    private String fName;
    private String fOid;
    private byte fType;
    /**
     * Null until setValue is called; the constructor sets only the name, the OID and the type.
     */
    private Object fValue;

    /**
     * The type is a byte, so every tag must lie in -128..127; all the listed tags do.
     */
    public SnmpMibBeanProperty(String aName, String anOid, byte aType) {
        fName = aName;
        fOid = anOid;
        fType = aType;
    }

    public String getName() {
        return fName;
    }

    public String getOid() {
        return fOid;
    }

    public byte getType() {
        return fType;
    }

    public Object getValue() {
        return fValue;
    }

    public void setValue(Object aValue) {
        fValue = aValue;
    }
}
