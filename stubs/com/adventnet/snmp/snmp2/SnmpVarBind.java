/*
 * Stand-in for com.adventnet.snmp.snmp2.SnmpVarBind of the AdventNet SNMP API (commercial, not
 * served by any registry): an OID with its value, and the error index of the response it came in.
 */
package com.adventnet.snmp.snmp2;

public class SnmpVarBind implements java.io.Serializable {

    private final SnmpOID oid;
    private SnmpVar variable;
    int errindex;

    public SnmpVarBind(SnmpOID oid, SnmpVar variable) {
        this.oid = oid;
        this.variable = variable;
    }

    public SnmpOID getObjectID() {
        return oid;
    }

    public SnmpVar getVariable() {
        return variable;
    }

    void setVariable(SnmpVar v) {
        variable = v;
    }

    public int getErrindex() {
        return errindex;
    }

    public String toString() {
        return oid + ": " + variable;
    }
}
