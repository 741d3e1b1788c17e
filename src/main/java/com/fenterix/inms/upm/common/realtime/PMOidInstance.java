package com.fenterix.inms.upm.common.realtime;

import java.io.Serializable;

/**
 * An object read in real time: a MIB OID, its SNMP type and the instance (the OID suffix).
 */
public class PMOidInstance implements Serializable {
    private final String oid;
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
}
