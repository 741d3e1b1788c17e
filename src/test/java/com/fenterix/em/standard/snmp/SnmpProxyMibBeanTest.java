package com.fenterix.em.standard.snmp;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.fail;

import com.fenterix.em.framework.model.MibBeanException;
import com.fenterix.ems.epon.iad.got6000.mib.r100.GponCsmSecurityScalars;
import com.fenterix.ems.epon.iad.got6000.mib.r100.GponCsmStaticIpBindingTable;
import com.fenterix.ems.epon.iad.got6000.mib.r100.GponEthL2FdbCfgTable;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;
import java.util.Vector;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.snmp4j.CommandResponder;
import org.snmp4j.CommandResponderEvent;
import org.snmp4j.PDU;
import org.snmp4j.Snmp;
import org.snmp4j.mp.StatusInformation;
import org.snmp4j.smi.Integer32;
import org.snmp4j.smi.IpAddress;
import org.snmp4j.smi.Null;
import org.snmp4j.smi.OID;
import org.snmp4j.smi.OctetString;
import org.snmp4j.smi.UdpAddress;
import org.snmp4j.smi.Variable;
import org.snmp4j.smi.VariableBinding;
import org.snmp4j.transport.DefaultUdpTransportMapping;

/**
 * MIB beans of the tree reading and writing through SnmpProxy to an SNMP agent on 127.0.0.1.
 */
public class SnmpProxyMibBeanTest {
    /**
     * Table prefixes end in a dot; a column number and the row index are appended to form a full
     * instance OID.
     */
    private static final String BINDING = "1.3.6.1.4.1.40476.1.3.20.1.2.22.2.2.1.";
    private static final String FDB = "1.3.6.1.4.1.40476.1.3.20.1.2.9.1.";
    private static final String SCALARS = "1.3.6.1.4.1.40476.1.3.20.1.2.22.1.";
    /**
     * 0xfe needs the byte cast because it exceeds 127; the index check at the end expects it as
     * 254, its unsigned value, not -2.
     */
    private static final byte[] MAC1 = { 0x00, 0x1a, 0x2b, 0x3c, 0x4d, (byte) 0xfe };
    private static final byte[] MAC2 = { 0x00, 0x1a, 0x2b, 0x3c, 0x4d, 0x02 };

    private Agent agent;
    private SnmpProxy proxy;

    @Before
    public void setUp() throws Exception {
        agent = new Agent();
        agent.start();
        SnmpParameter parameter = new SnmpParameter("127.0.0.1");
        parameter.setTargetPort(agent.getPort());
        // A two-unit timeout with no retries keeps the stopped-agent test short.
        parameter.setTimeout(2);
        parameter.setRetries(0);
        proxy = new SnmpProxy(parameter);

        putBinding("1.10.0.0.1", "255.255.255.0", MAC1, 100, 10);
        putBinding("2.192.168.1.20", "255.255.0.0", MAC2, 200, 20);
    }

    @After
    public void tearDown() throws Exception {
        agent.stop();
    }

    /**
     * Columns 2 to 5 hold netmask, MAC, SVID and CVID; column 6 is the row status, which add sets
     * to 4 and delete to 6, seeded here as 1.
     */
    private void putBinding(String index, String mask, byte[] mac, int svid, int cvid) {
        agent.put(BINDING + "2." + index, new IpAddress(mask));
        agent.put(BINDING + "3." + index, new OctetString(mac));
        agent.put(BINDING + "4." + index, new Integer32(svid));
        agent.put(BINDING + "5." + index, new Integer32(cvid));
        agent.put(BINDING + "6." + index, new Integer32(1));
    }

    @Test
    public void rowsAndScalarsAreReadWithTheirIndexes() throws Exception {
        // retrieveAll walks the table with GETNEXT; rows arrive in OID order, so port 1's row
        // comes before port 2's.
        Vector rows = new GponCsmStaticIpBindingTable(proxy).retrieveAll();
        assertEquals(2, rows.size());
        GponCsmStaticIpBindingTable first = (GponCsmStaticIpBindingTable) rows.get(0);
        assertEquals(Integer.valueOf(1), first.getGponCsmPonPortIndex());
        assertEquals("10.0.0.1", first.getGponCsmStaticIpAddress());
        assertEquals("255.255.255.0", first.getGponCsmStaticNetmask());
        assertArrayEquals(MAC1, first.getGponCsmStaticMac());
        assertEquals(Integer.valueOf(100), first.getGponCsmStaticSvid());
        GponCsmStaticIpBindingTable second = (GponCsmStaticIpBindingTable) rows.get(1);
        assertEquals(Integer.valueOf(2), second.getGponCsmPonPortIndex());
        assertEquals("192.168.1.20", second.getGponCsmStaticIpAddress());
        assertEquals(Integer.valueOf(20), second.getGponCsmStaticCvid());

        // an index prefix keeps only the rows under it
        GponCsmStaticIpBindingTable underTwo = new GponCsmStaticIpBindingTable(proxy);
        underTwo.setIndexPrefix("2");
        rows = underTwo.retrieveAll();
        assertEquals(1, rows.size());
        assertEquals("192.168.1.20", ((GponCsmStaticIpBindingTable) rows.get(0)).getGponCsmStaticIpAddress());

        // retrieve reads the row that the index names
        GponCsmStaticIpBindingTable bean = new GponCsmStaticIpBindingTable(proxy);
        bean.setGponCsmPonPortIndex(2);
        bean.setGponCsmStaticIpAddress("192.168.1.20");
        bean.retrieve();
        assertEquals("255.255.0.0", bean.getGponCsmStaticNetmask());
        assertArrayEquals(MAC2, bean.getGponCsmStaticMac());
        assertEquals(Integer.valueOf(200), bean.getGponCsmStaticSvid());

        // scalars are read at instance 0
        agent.put(SCALARS + "1.0", new OctetString(MAC1));
        // Scalars sit at instance .0, so column 5 is SCALARS + "5.0".
        agent.put(SCALARS + "2.0", new Integer32(1));
        agent.put(SCALARS + "5.0", new Integer32(640));
        GponCsmSecurityScalars scalars = new GponCsmSecurityScalars(proxy);
        scalars.retrieve();
        assertArrayEquals(MAC1, scalars.getGponCsmBngMacAddress());
        assertEquals(Integer.valueOf(1), scalars.getGponCsmDosAttackPrevention());
        assertEquals(Integer.valueOf(640), scalars.getGponCsmEgressCpuRateLimit());
        // No value was put for this scalar, so the agent answers noSuchInstance and the getter
        // stays null.
        assertNull(scalars.getGponCsmIpAttackPrevention());
    }

    @Test
    public void modifyAddAndDeleteSendTheirRowStatus() throws Exception {
        // modify: the values of the row in one request, without RowStatus
        GponCsmStaticIpBindingTable bean = new GponCsmStaticIpBindingTable(proxy);
        bean.setGponCsmPonPortIndex(1);
        bean.setGponCsmStaticIpAddress("10.0.0.1");
        bean.setGponCsmStaticNetmask("255.255.255.128");
        bean.setGponCsmStaticMac(MAC2);
        bean.setGponCsmStaticSvid(101);
        bean.setGponCsmStaticCvid(11);
        // Four columns are set but not the row status, so modify sends one request of four
        // bindings and the status stays 1.
        bean.modify();
        assertEquals(new IpAddress("255.255.255.128"), agent.get(BINDING + "2.1.10.0.0.1"));
        assertEquals(new OctetString(MAC2), agent.get(BINDING + "3.1.10.0.0.1"));
        assertEquals(new Integer32(101), agent.get(BINDING + "4.1.10.0.0.1"));
        assertEquals(1, agent.sets.size());
        assertEquals(4, agent.sets.get(0).size());
        assertEquals(new Integer32(1), agent.get(BINDING + "6.1.10.0.0.1"));

        // add: the values and createAndGo (4) in one request
        agent.sets.clear();
        bean = new GponCsmStaticIpBindingTable(proxy);
        bean.setGponCsmPonPortIndex(3);
        bean.setGponCsmStaticIpAddress("172.16.0.9");
        bean.setGponCsmStaticNetmask("255.255.255.0");
        bean.setGponCsmStaticMac(MAC1);
        bean.setGponCsmStaticSvid(300);
        bean.setGponCsmStaticCvid(30);
        bean.add();
        assertEquals(1, agent.sets.size());
        List<VariableBinding> set = agent.sets.get(0);
        // Five bindings: the four values, then the row status last.
        assertEquals(5, set.size());
        assertEquals(new VariableBinding(new OID(BINDING + "6.3.172.16.0.9"), new Integer32(4)), set.get(4));
        assertEquals(new Integer32(300), agent.get(BINDING + "4.3.172.16.0.9"));

        // delete: destroy (6) alone
        agent.sets.clear();
        bean = new GponCsmStaticIpBindingTable(proxy);
        bean.setGponCsmPonPortIndex(2);
        bean.setGponCsmStaticIpAddress("192.168.1.20");
        bean.delete();
        assertEquals(1, agent.sets.size());
        // A single binding, the row status; the other columns are not sent.
        assertEquals(1, agent.sets.get(0).size());
        assertEquals(new VariableBinding(new OID(BINDING + "6.2.192.168.1.20"), new Integer32(6)), agent.sets.get(0).get(0));

        // a byte index (a MAC address) is one sub-identifier per unsigned byte
        GponEthL2FdbCfgTable fdb = new GponEthL2FdbCfgTable(proxy);
        fdb.setGponEthL2FdbCfgIfIndex(5);
        fdb.setGponEthL2FdbCfgMacAddress(MAC1);
        fdb.setGponEthL2FdbCfgVid(100);
        fdb.add();
        // After the leading 100 come the interface 5, one sub-identifier per MAC byte (0x1a, 0x2b,
        // 0x3c, 0x4d and 0xfe give 26, 43, 60, 77 and 254), then VID 100.
        assertEquals(new Integer32(4), agent.get(FDB + "100.5.0.26.43.60.77.254.100"));
    }

    @Test
    public void withoutAnswerSaveGivesFalseAndReadFails() throws Exception {
        // The agent's socket is closed first, so every request goes unanswered and runs into the
        // timeout.
        agent.stop();
        GponCsmStaticIpBindingTable bean = new GponCsmStaticIpBindingTable(proxy);
        bean.setGponCsmPonPortIndex(1);
        bean.setGponCsmStaticIpAddress("10.0.0.1");
        bean.setGponCsmStaticSvid(1);
        bean.setGponCsmStaticCvid(1);
        bean.setGponCsmStaticNetmask("255.0.0.0");
        bean.setGponCsmStaticMac(MAC1);

        // Without an answer modify reports false rather than throwing, while retrieve throws
        // MibBeanException.
        assertFalse(bean.modify());
        try {
            bean.retrieve();
            fail("retrieve without answer");
        } catch (MibBeanException expected) {
        }
    }

    /**
     * An SNMP agent for the tests on 127.0.0.1 (a free high port): it answers GET, GETNEXT and SET
     * from the values it holds, keeps what is set, and records each SET request.
     */
    public static class Agent implements CommandResponder {
        /**
         * Sorted by OID so higherEntry gives the GETNEXT successor; public so tests can seed and
         * read it directly.
         */
        public final TreeMap<OID, Variable> mib = new TreeMap<OID, Variable>();
        /**
         * One list per SET request, in arrival order, holding its bindings as sent.
         */
        public final List<List<VariableBinding>> sets = new ArrayList<List<VariableBinding>>();
        private Snmp fSnmp;
        private int fPort;

        public void start() throws IOException {
            // Port 0 lets the system pick a free port; getPort is only meaningful after start.
            DefaultUdpTransportMapping transport = new DefaultUdpTransportMapping(new UdpAddress("127.0.0.1/0"));
            fSnmp = new Snmp(transport);
            fSnmp.addCommandResponder(this);
            transport.listen();
            // Read after listen, when the port is bound.
            fPort = transport.getListenAddress().getPort();
        }

        public int getPort() {
            return fPort;
        }

        public void stop() throws IOException {
            // Closing the session releases the port; after this no request gets an answer.
            fSnmp.close();
        }

        public void put(String oid, Variable value) {
            mib.put(new OID(oid), value);
        }

        public Variable get(String oid) {
            return mib.get(new OID(oid));
        }

        /**
         * Synchronized so requests arriving on the transport's thread are handled one at a time.
         */
        public synchronized void processPdu(CommandResponderEvent event) {
            PDU request = event.getPDU();
            // An event with no PDU is dropped without a response.
            if (request == null) {
                return;
            }
            PDU response = new PDU();
            response.setType(PDU.RESPONSE);
            // The response carries the request ID so the proxy can match it to its request.
            response.setRequestID(request.getRequestID());
            switch (request.getType()) {
            case PDU.GET:
                for (VariableBinding vb : request.getVariableBindings()) {
                    Variable v = mib.get(vb.getOid());
                    // An OID absent from the map is answered with noSuchInstance, which the scalar
                    // bean reads as null.
                    response.add(new VariableBinding(vb.getOid(), v == null ? Null.noSuchInstance : v));
                }
                break;
            case PDU.GETNEXT:
                for (VariableBinding vb : request.getVariableBindings()) {
                    // higherEntry gives the first OID strictly after the requested one; past the
                    // last entry the answer is endOfMibView, which ends a walk.
                    Map.Entry<OID, Variable> next = mib.higherEntry(vb.getOid());
                    response.add(next == null ? new VariableBinding(vb.getOid(), Null.endOfMibView)
                            : new VariableBinding(next.getKey(), next.getValue()));
                }
                break;
            case PDU.SET:
                List<VariableBinding> set = new ArrayList<VariableBinding>();
                for (VariableBinding vb : request.getVariableBindings()) {
                    // Each value is stored as sent, so a SET can create a row; the response echoes
                    // the bindings.
                    mib.put(vb.getOid(), vb.getVariable());
                    set.add(vb);
                    response.add(vb);
                }
                // The request is recorded only after all its bindings are applied.
                sets.add(set);
                break;
            default:
                // Any other request type, such as GETBULK, gets no answer, so the requester times
                // out.
                return;
            }
            try {
                // The response goes back with the request's message processing model and security
                // settings; a send failure is printed, not thrown.
                event.getMessageDispatcher().returnResponsePdu(event.getMessageProcessingModel(), event.getSecurityModel(),
                        event.getSecurityName(), event.getSecurityLevel(), response, event.getMaxSizeResponsePDU(),
                        event.getStateReference(), new StatusInformation());
            } catch (Exception e) {
                e.printStackTrace();
            }
            // Marks the event as handled so no other responder answers it.
            event.setProcessed(true);
        }
    }
}
