package com.fenterix.ems.fm.trap;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import com.fenterix.ems.fm.FMConstant;
import com.fenterix.snmp.snmp2.SnmpPDU;

import java.io.File;
import java.io.FileWriter;
import java.net.DatagramSocket;
import java.util.Vector;

import org.junit.Test;
import org.snmp4j.CommunityTarget;
import org.snmp4j.PDU;
import org.snmp4j.Snmp;
import org.snmp4j.mp.SnmpConstants;
import org.snmp4j.smi.OID;
import org.snmp4j.smi.OctetString;
import org.snmp4j.smi.TimeTicks;
import org.snmp4j.smi.UdpAddress;
import org.snmp4j.smi.VariableBinding;
import org.snmp4j.transport.DefaultUdpTransportMapping;

/**
 * Trap reception: an SNMPv2c trap sent to the trap port is spooled (TrapStore, TrapFile),
 * read back (TrapReader), decoded and handed to the trap filter of conf/alert/trap.filters whose
 * criteria it meets (TrapManager, TrapFilterWrapper). Uses UDP on 127.0.0.1 only.
 */
public class TrapReceptionTest {

    /** The filter class the test's trap.filters names: keeps what it gets. */
    public static class Recorder implements TrapFilter {
        static Vector received = new Vector();

        public Object applyTrapFilter(SnmpPDU pdu) {
            received.addElement(pdu);
            return null;
        }
    }

    @Test
    public void trapSentToTheTrapPortReachesItsFilter() throws Exception {
        Recorder.received.clear();
        File dir = File.createTempFile("fmtrap", "");
        dir.delete();
        dir.mkdirs();
        File filters = new File(dir, "trap.filters");
        FileWriter w = new FileWriter(filters);
        w.write("<TrapFilters>\n<TrapFilter name=\"other\" className=\"" + Recorder.class.getName()
                + "\" trapOID=\"1.3.6.1.4.1.40476.9.8\"/>\n<TrapFilter name=\"rec\" className=\""
                + Recorder.class.getName() + "\" trapOID=\"1.3.6.1.4.1.40476.9.*\"/>\n</TrapFilters>\n");
        w.close();
        FMConstant.rootDir = dir.getPath() + "/";
        TrapManager.trapFilterFile = filters.getPath();

        DatagramSocket probe = new DatagramSocket(0);
        int port = probe.getLocalPort();
        probe.close();

        TrapManager mgr = new TrapManager(port + "");
        mgr.start();
        try {
            Snmp snmp = new Snmp(new DefaultUdpTransportMapping());
            PDU trap = new PDU();
            trap.setType(PDU.TRAP);
            trap.add(new VariableBinding(SnmpConstants.sysUpTime, new TimeTicks(4200)));
            trap.add(new VariableBinding(SnmpConstants.snmpTrapOID, new OID("1.3.6.1.4.1.40476.9.1")));
            trap.add(new VariableBinding(new OID("1.3.6.1.4.1.40476.9.2.0"), new OctetString("port 3 down")));
            CommunityTarget target = new CommunityTarget(new UdpAddress("127.0.0.1/" + port), new OctetString("public"));
            target.setVersion(SnmpConstants.version2c);
            snmp.send(trap, target);
            snmp.close();

            long end = System.currentTimeMillis() + 15000;
            while (Recorder.received.isEmpty() && System.currentTimeMillis() < end) {
                Thread.sleep(100);
            }
            assertEquals(1, Recorder.received.size());
            SnmpPDU pdu = (SnmpPDU) Recorder.received.elementAt(0);
            assertEquals("127.0.0.1", pdu.getRemoteHost());
            assertEquals(3, pdu.getVariableBindings().size());
            assertTrue(pdu.getVariableBinding(2).getVariable().toString().contains("port 3 down"));
            assertNotNull(pdu.getVariableBinding(1).getVariable());
            // the spool is emptied as traps are read
            String[] left = new File(dir, "state/traps").list();
            assertTrue(left == null || left.length == 0);
        } finally {
            mgr.shutDown();
        }
    }
}
