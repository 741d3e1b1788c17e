/*
 * Sends project SnmpPDUs to a LocalSnmpAgent through a session borrowed from the
 * SnmpSessionFactory singleton; a new agent is started for each test. newPdu fills in the address,
 * the communities and the timeout that every request shares. Each test then adds its bindings,
 * sends, and releases the session in finally, so the shared pool is not left short for later
 * tests. The pool test also checks that a released session is the one handed out next. It checks
 * too that a second borrow, made while the first is held, gives a different session.
 */
package com.fenterix.snmp.snmp2;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertSame;

import com.fenterix.snmp.SnmpSessionFactory;
import com.fenterix.snmp.LocalSnmpAgent;
import com.fenterix.snmp.beans.SnmpTarget;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.snmp4j.PDU;
import org.snmp4j.smi.OctetString;

/**
 * PDUs sent through a pooled SnmpSession, as the server's SNMP utilities send them, to an agent on
 * 127.0.0.1.
 */
public class SnmpSessionTest {
    private LocalSnmpAgent agent;

    @Before
    public void setUp() throws Exception {
        agent = new LocalSnmpAgent();
        // Seeded so the GET has a value to read and the SET has a value to overwrite.
        agent.put("1.3.6.1.2.1.1.5.0", new OctetString("olt-1"));
        agent.start();
    }

    @After
    public void tearDown() throws Exception {
        agent.stop();
    }

    private SnmpPDU newPdu(byte command) {
        SnmpPDU pdu = new SnmpPDU();
        pdu.setCommand(command);
        pdu.setRemoteHost("127.0.0.1");
        pdu.setRemotePort(agent.getPort());
        pdu.setCommunity("public");
        // The agent's responder never looks at communities, so the same one serves for reading and
        // for writing.
        pdu.setWriteCommunity("public");
        pdu.setTimeout(2000);
        return pdu;
    }

    @Test
    public void syncSendGetAndSetThroughThePool() throws Exception {
        SnmpSessionFactory factory = SnmpSessionFactory.getInstance();
        SnmpSession session = factory.getSnmpSession();
        assertNotNull(session);
        try {
            SnmpPDU get = newPdu(SnmpTarget.SNMPGET);
            // addNull binds the OID to a null value, as a GET request carries.
            get.addNull(new SnmpOID(".1.3.6.1.2.1.1.5.0"));
            SnmpPDU response = session.syncSend(get);
            assertNotNull(response);
            // Error status 0 means noError.
            assertEquals(0, response.getErrstat());
            assertEquals("olt-1", response.getVariable(0).toString());

            SnmpPDU set = newPdu(SnmpTarget.SNMPSET);
            set.addVariableBinding(new SnmpVarBind(new SnmpOID(".1.3.6.1.2.1.1.5.0"), new SnmpString("olt-9")));
            response = session.syncSend(set);
            assertNotNull(response);
            // Checked in the agent's map, so the value must really have arrived and not only been
            // echoed.
            assertEquals("olt-9", agent.get("1.3.6.1.2.1.1.5.0").toString());
        } finally {
            factory.releaseSnmpSession(session);
        }
        // a released session is handed out again
        SnmpSession again = factory.getSnmpSession();
        // Getting the same object back shows that the pool reuses a released session.
        assertSame(session, again);
        SnmpSession second = factory.getSnmpSession();
        // While again is held, the pool gives out a different session. Both are released, so the
        // singleton pool stays usable for later tests.
        assertNotSame(again, second);
        factory.releaseSnmpSession(again);
        factory.releaseSnmpSession(second);
    }

    @Test
    public void trapSentWithSend() throws Exception {
        SnmpSession session = SnmpSessionFactory.getInstance().getSnmpSession();
        try {
            SnmpPDU trap = newPdu(SnmpTarget.SNMPV2TRAP);
            // In a v2c trap, the first two bindings are sysUpTime.0 and snmpTrapOID.0, as SNMPv2
            // requires, and the payload follows them.
            trap.setVersion(SnmpTarget.VERSION2C);
            trap.addVariableBinding(new SnmpVarBind(new SnmpOID(".1.3.6.1.2.1.1.3.0"), new SnmpTimeticks(100)));
            trap.addVariableBinding(new SnmpVarBind(new SnmpOID(".1.3.6.1.6.3.1.1.4.1.0"), new SnmpOID(".1.3.6.1.4.1.9999.0.5")));
            trap.addVariableBinding(new SnmpVarBind(new SnmpOID(".1.3.6.1.2.1.1.5.0"), new SnmpString("olt-1")));
            session.send(trap);
        } finally {
            SnmpSessionFactory.getInstance().releaseSnmpSession(session);
        }
        // The trap arrives on the agent's receiving thread, so the test waits up to 5 s for it.
        PDU received = agent.waitForTrap(5000);
        assertNotNull("no trap arrived", received);
        // snmp4j gives v2c notifications the TRAP type.
        assertEquals(PDU.TRAP, received.getType());
        // Index 1 is the snmpTrapOID binding and index 2 is the payload.
        assertEquals("1.3.6.1.4.1.9999.0.5", received.get(1).getVariable().toString());
        assertEquals("olt-1", received.get(2).getVariable().toString());
    }
}
