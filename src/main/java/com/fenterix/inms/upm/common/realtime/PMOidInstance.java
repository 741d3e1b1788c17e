package com.fenterix.inms.upm.common.realtime;

import java.io.Serializable;

/**
 * An object read in real time: a MIB OID, its SNMP type and the instance (the OID suffix).
 */
public class PMOidInstance implements Serializable {
    private final String oid;
    /**
     * type is left out of equals and hashCode, so instances that differ only in type are equal in
     * sets and maps.
     */
    private final byte type;
    private final String instance;

    public PMOidInstance(String oid, byte type, String instance) {
        this.oid = oid;
        this.type = type;
        this.instance = instance;
    }

    public String getOid() {
        return oid;
    }

    public String getInstance() {
        return instance;
    }

    /** The same OID and instance, whatever the type (the client asks with type 0). */
    public boolean equals(Object o) {
        if (!(o instanceof PMOidInstance)) {
            return false;
        }
        PMOidInstance other = (PMOidInstance) o;
        return java.util.Objects.equals(oid, other.oid) && java.util.Objects.equals(instance, other.instance);
    }

    /**
     * Uses exactly the fields that equals compares.
     */
    public int hashCode() {
        return java.util.Objects.hash(oid, instance);
    }
}
