package com.fenterix.snmp.mibs;

import static org.junit.Assert.assertNull;

import com.fenterix.snmp.snmp2.SnmpOID;

import org.junit.Test;

/**
 * Looking up nodes by OID, as the shared MIB operations of SnmpTarget answer them.
 */
public class SnmpMibOperationsTest {

    @Test
    public void anOidNoLoadedMibDefinesHasNoNode() {
        SnmpMibOperations mibOps = new SnmpMibOperations();
        // under enterprises, but no loaded module defines it
        assertNull(mibOps.getMibNode(new SnmpOID(".1.3.6.1.4.1.99999.1")));
        // under no known root at all
        assertNull(mibOps.getNearestNode(new SnmpOID(".5.1")));
    }
}
