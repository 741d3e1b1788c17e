/*
 * Drives the SnmpTarget bean against a LocalSnmpAgent that is built anew for each test. setUp
 * seeds two system objects and some interface rows, starts the agent, and points the target at its
 * port with a short timeout. tearDown stops the agent. Each test sets the target's objectID, calls
 * one bean operation, and checks the values returned and, for SET, what the agent stored.
 */
package com.fenterix.snmp.beans;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.fenterix.snmp.LocalSnmpAgent;
import com.fenterix.snmp.rmi.SnmpTargetImpl;
import com.fenterix.snmp.snmp2.SnmpInt;
import com.fenterix.snmp.snmp2.SnmpOID;
import com.fenterix.snmp.snmp2.SnmpString;
import com.fenterix.snmp.snmp2.SnmpVar;
import com.fenterix.snmp.snmp2.SnmpVarBind;

import java.rmi.server.UnicastRemoteObject;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.snmp4j.smi.Integer32;
import org.snmp4j.smi.OctetString;

/**
 * Get, walk and set through the project's SnmpTarget bean against an SNMP agent on
 * 127.0.0.1.
 */
public class SnmpTargetTest {
    private LocalSnmpAgent agent;
    private SnmpTarget target;

    @Before
    public void setUp() throws Exception {
        agent = new LocalSnmpAgent();
        // The agent's OIDs have no leading dot while the bean's have one. Both forms name the same
        // objects.
        agent.put("1.3.6.1.2.1.1.1.0", new OctetString("test device"));
        agent.put("1.3.6.1.2.1.1.5.0", new OctetString("olt-1"));
        // Two ifDescr rows are followed by an ifType row. A walk of ifDescr must therefore stop
        // before 1.3.6.1.2.1.2.2.1.3.1.
        agent.put("1.3.6.1.2.1.2.2.1.2.1", new OctetString("eth1"));
        agent.put("1.3.6.1.2.1.2.2.1.2.2", new OctetString("eth2"));
        agent.put("1.3.6.1.2.1.2.2.1.3.1", new Integer32(6));
        agent.start();
        target = new SnmpTarget();
        target.setTargetHost("127.0.0.1");
        target.setTargetPort(agent.getPort());
        target.setCommunity("public");
        target.setTimeout(2);
    }

    @After
    public void tearDown() throws Exception {
        agent.stop();
    }

    @Test
    public void getReturnsTheAgentsValue() {
        target.setObjectID(".1.3.6.1.2.1.1.1.0");
        // The string form of the value comes back for the objectID set just before.
        assertEquals("test device", target.snmpGet());
        SnmpVar var = target.snmpGet(new SnmpOID(".1.3.6.1.2.1.1.5.0"));
        assertTrue(var instanceof SnmpString);
        assertEquals("olt-1", var.toString());
    }

    @Test
    public void walkStopsAtTheEndOfTheSubtree() {
        target.setObjectID(".1.3.6.1.2.1.2.2.1.2");
        // rows[0] holds the values found under the walked OID, in order.
        String[][] rows = target.snmpGetAllList();
        assertNotNull(rows);
        assertArrayEquals(new String[] { "eth1", "eth2" }, rows[0]);
    }

    @Test
    public void setIsKeptByTheAgent() throws Exception {
        target.setObjectID(".1.3.6.1.2.1.1.5.0");
        target.setWriteCommunity("private");
        // Type 4 is the ASN.1 OCTET STRING tag, so the agent stores an OctetString.
        assertEquals("olt-2", target.snmpSet("olt-2", (byte) 4));
        assertEquals("olt-2", agent.get("1.3.6.1.2.1.1.5.0").toString());
        target.setObjectID(".1.3.6.1.2.1.2.2.1.3.1");
        // The result is the variable the agent echoes; LocalSnmpAgent sends it back unchanged.
        SnmpVar set = target.snmpSetVariable(new SnmpInt(7));
        assertEquals(7, ((SnmpInt) set).intValue());
        assertEquals(new Integer32(7), agent.get("1.3.6.1.2.1.2.2.1.3.1"));
    }

    @Test
    public void getOfAMissingObjectGivesNullAndAnError() {
        target.setObjectID(".1.3.6.1.2.1.1.9.0");
        // The agent answers with noSuchInstance rather than staying silent. The bean reports this
        // as null with an error or exception code set, without waiting out the timeout.
        assertNull(target.snmpGet());
        assertTrue(target.getErrorCode() != 0 || target.getExceptionCode() != 0);
    }

    @Test
    public void getListAsksOnlyForTheGivenOids() {
        // This first call lets the second be checked: it must carry only its own OID, with none
        // left over from the first.
        target.snmpGetList(new SnmpOID[] { new SnmpOID(".1.3.6.1.2.1.1.1.0") });
        SnmpVar[] vars = target.snmpGetList(new SnmpOID[] { new SnmpOID(".1.3.6.1.2.1.1.5.0") });
        assertEquals(1, vars.length);
        assertEquals("olt-1", vars[0].toString());
    }

    @Test
    public void getNextBindingNamesTheOidItAnswers() throws Exception {
        // The RMI form of the bean is unexported in finally, so no exported object outlives the
        // test.
        SnmpTargetImpl remote = new SnmpTargetImpl();
        try {
            remote.setTargetHost("127.0.0.1");
            remote.setTargetPort(agent.getPort());
            remote.setCommunity("public");
            remote.setTimeout(2);
            remote.setObjectID(".1.3.6.1.2.1.2.2.1.2");
            SnmpVarBind bind = remote.snmpGetNextVariableBinding();
            // GETNEXT on the column OID answers with the OID of the first row, not the OID that
            // was asked for.
            assertEquals(".1.3.6.1.2.1.2.2.1.2.1", bind.getObjectID().toString());
            assertEquals("eth1", bind.getVariable().toString());
        } finally {
            UnicastRemoteObject.unexportObject(remote, true);
        }
    }
}
