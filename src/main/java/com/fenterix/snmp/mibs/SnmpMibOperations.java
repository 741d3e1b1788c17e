/*
 * Wraps an AdventNet MibOperations so callers use this package's SnmpOID, SnmpPDU and SnmpMibNode
 * types. Each method unwraps its arguments through getWrappedObject, delegates to the one held
 * instance, and wraps the result.
 */
package com.fenterix.snmp.mibs;

import com.adventnet.snmp.mibs.MibException;
import com.adventnet.snmp.mibs.MibOperations;
import com.fenterix.snmp.snmp2.SnmpOID;
import com.fenterix.snmp.snmp2.SnmpPDU;

import java.io.FileNotFoundException;
import java.io.IOException;

public class SnmpMibOperations {

    /**
     * The single library instance behind every method, so loaded modules and settings carry over
     * between calls.
     */
    private MibOperations adventnetMibOps;

    public SnmpMibOperations() {
        adventnetMibOps = new MibOperations();
    }

    /**
     * Package-private so only sibling wrapper classes can unwrap this object.
     */
    Object getWrappedObject() {
        return adventnetMibOps;
    }

    public SnmpOID getSnmpOID(String oid) {
        return new SnmpOID(adventnetMibOps.getSnmpOID(oid));
    }

    public SnmpMibNode getMibNode(SnmpOID oid) {
        Object node = adventnetMibOps.getMibNode((com.adventnet.snmp.snmp2.SnmpOID) oid.getWrappedObject());
        // A null from the library is returned as null rather than wrapped, so callers must check
        // it.
        return node == null ? null : new SnmpMibNode(node);
    }

    public SnmpMibNode getNearestNode(SnmpOID oid) {
        Object node = adventnetMibOps.getNearestNode((com.adventnet.snmp.snmp2.SnmpOID) oid.getWrappedObject());
        return node == null ? null : new SnmpMibNode(node);
    }

    public void setLoadFromCompiledMibs(boolean load) {
        adventnetMibOps.setLoadFromCompiledMibs(load);
    }

    public String toString(SnmpPDU pdu) {
        return adventnetMibOps.toString((com.adventnet.snmp.snmp2.SnmpOID) pdu.getWrappedObject());
    }

    public String varBindsToString(SnmpPDU pdu) {
        return adventnetMibOps.varBindsToString((com.adventnet.snmp.snmp2.SnmpPDU) pdu.getWrappedObject());
    }

    public void loadMibModule(String filename) throws SnmpMibException, IOException, FileNotFoundException {
        try {
            adventnetMibOps.loadMibModule(filename);
        } catch (MibException ex) {
            throw new SnmpMibException(ex.getMessage());
        }
    }

    public void loadMibModules(String s) throws SnmpMibException, IOException, FileNotFoundException {
        try {
            adventnetMibOps.loadMibModules(s);
        } catch (MibException ex) {
            throw new SnmpMibException(ex.getMessage());
        }
    }
}
