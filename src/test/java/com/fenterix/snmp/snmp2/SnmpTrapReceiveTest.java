/*
 * Tests the receiving side of the project's SNMP stack. setUp opens a SnmpSession on a local port.
 * Its client authenticates a PDU by comparing the PDU's community with the one it is handed, and
 * it queues every PDU it is called back with. tearDown closes the session. One test sends a v1
 * trap through the SnmpTarget bean to that port and checks each trap field on arrival. The other
 * encodes a SET PDU into a message, decodes it back, and compares the header and the bindings.
 */
package com.fenterix.snmp.snmp2;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import com.fenterix.snmp.beans.SnmpTarget;

import java.math.BigInteger;
import java.util.concurrent.ArrayBlockingQueue;
import java.util.concurrent.BlockingQueue;
import java.util.concurrent.TimeUnit;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;

/**
 * The receiving side: an SNMPv1 trap sent by the SnmpTarget bean reaches a client registered on a
 * SnmpSession bound to a port on this machine; and a PDU the project builds comes back the same
 * from its encoded message.
 */
public class SnmpTrapReceiveTest {
    private SnmpSession session;
    /**
     * Holds at most 10 PDUs, and add() throws once it is full. Each test here delivers at most one
     * trap.
     */
    private final BlockingQueue<SnmpPDU> received = new ArrayBlockingQueue<SnmpPDU>(10);

    @Before
    public void setUp() throws Exception {
        session = new SnmpSession(new DefaultSnmpAPI());
        // Set to public, the same community the sender uses below.
        session.setCommunity("public");
        session.addSnmpClient(new SnmpClient() {
            public boolean authenticate(SnmpPDU pdu, String community) {
                return community.equals(pdu.getCommunity());
            }

            public boolean callback(SnmpSession s, SnmpPDU pdu, int requestID) {
                // The queue hands the PDU over to the test thread that is waiting in poll.
                received.add(pdu);
                return true;
            }
        });
        // Opening binds the local port that getLocalPort reports below.
        session.open();
    }

    @After
    public void tearDown() {
        session.close();
    }

    @Test
    public void v1TrapReachesTheSessionsClient() throws Exception {
        SnmpTarget target = new SnmpTarget();
        target.setTargetHost("127.0.0.1");
        target.setTargetPort(session.getLocalPort());
        target.setCommunity("public");
        target.setSnmpVersion(SnmpTarget.VERSION1);
        // This OID becomes the name of the single binding the trap carries, paired with the
        // variable passed in, as the checks on index 0 show.
        target.setObjectID(".1.3.6.1.2.1.2.2.1.1.3");
        // The arguments are the enterprise OID, the agent address, generic type 6
        // (enterpriseSpecific), specific type 17 and uptime 4200. Each of them is checked on
        // arrival.
        target.snmpSendTrap(new SnmpOID(".1.3.6.1.4.1.9999.2"), "127.0.0.1", 6, 17, 4200,
                new SnmpVar[] { new SnmpInt(3) });
        target.releaseResources();

        // Waits up to 5 s. Null means that nothing arrived or that the client did not accept the
        // trap.
        SnmpPDU trap = received.poll(5, TimeUnit.SECONDS);
        assertNotNull("no trap arrived", trap);
        assertEquals(SnmpTarget.SNMPTRAP, trap.getCommand());
        assertEquals(SnmpTarget.VERSION1, trap.getVersion());
        assertEquals(new SnmpOID(".1.3.6.1.4.1.9999.2"), trap.getEnterprise());
        assertEquals("127.0.0.1", trap.getAgentAddr());
        assertEquals(6, trap.getTrapType());
        assertEquals(17, trap.getSpecificType());
        assertEquals(4200, trap.getUpTime());
        assertEquals(".1.3.6.1.2.1.2.2.1.1.3", trap.getObjectID(0).toString());
        assertEquals(3, ((SnmpInt) trap.getVariable(0)).intValue());
    }

    @Test
    public void encodedPduDecodesToTheSameBindings() throws Exception {
        SnmpPDU pdu = new SnmpPDU();
        pdu.setCommand(SnmpTarget.SNMPSET);
        pdu.setVersion(SnmpTarget.VERSION2C);
        pdu.setCommunity("private");
        pdu.setReqid(4711);
        pdu.addVariableBinding(new SnmpVarBind(new SnmpOID(".1.3.6.1.2.1.1.5.0"), new SnmpString("olt-1")));
        pdu.addVariableBinding(new SnmpVarBind(new SnmpOID(".1.3.6.1.2.1.1.3.0"), new SnmpTimeticks(9378405)));
        // Edge values: a Counter32 above Integer.MAX_VALUE and the largest Counter64, 2^64-1. Both
        // need unsigned handling to come back equal.
        pdu.addVariableBinding(new SnmpVarBind(new SnmpOID(".1.3.6.1.2.1.2.2.1.10.1"), new SnmpCounter(4000000000L)));
        pdu.addVariableBinding(new SnmpVarBind(new SnmpOID(".1.3.6.1.2.1.31.1.1.1.6.1"),
                new SnmpCounter64(new BigInteger("18446744073709551615"))));
        pdu.addVariableBinding(new SnmpVarBind(new SnmpOID(".1.3.6.1.2.1.4.20.1.1.1"), new SnmpIpAddress("10.1.2.3")));
        pdu.addVariableBinding(new SnmpVarBind(new SnmpOID(".1.3.6.1.2.1.1.2.0"), new SnmpOID(".1.3.6.1.4.1.9999")));

        // getMsg encodes the PDU into a message, and getPDU takes a PDU from it. decode() must
        // succeed before its fields are read.
        SnmpPDU decoded = pdu.getMsg().getPDU();
        assertTrue(decoded.decode());
        assertEquals(SnmpTarget.SNMPSET, decoded.getCommand());
        assertEquals(SnmpTarget.VERSION2C, decoded.getVersion());
        assertEquals("private", decoded.getCommunity());
        assertEquals(4711, decoded.getReqid());
        assertEquals(pdu.getVariableBindings(), decoded.getVariableBindings());
        // 9378405 hundredths of a second is 93784.05 s. That is 86400 s (1 day) plus 7384.05 s, or
        // 2 h 3 min 4.05 s, giving "1 days, 2:03:04.05".
        assertEquals("1 days, 2:03:04.05", decoded.getVariable(1).toString());
        // Compares the length of the original encoding with the length of the decoded PDU's data.
        assertEquals(pdu.getData().length, decoded.getData().length);
    }
}
