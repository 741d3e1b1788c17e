package com.fenterix.snmp;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;

import org.snmp4j.CommandResponder;
import org.snmp4j.CommandResponderEvent;
import org.snmp4j.PDU;
import org.snmp4j.Snmp;
import org.snmp4j.mp.StatusInformation;
import org.snmp4j.smi.Null;
import org.snmp4j.smi.OID;
import org.snmp4j.smi.UdpAddress;
import org.snmp4j.smi.Variable;
import org.snmp4j.smi.VariableBinding;
import org.snmp4j.transport.DefaultUdpTransportMapping;

/**
 * An snmp4j SNMP agent for the tests on 127.0.0.1 (a free port): it answers GET, GETNEXT and SET
 * from the values it holds and keeps what is set. Traps and notifications sent to it are kept as
 * they arrive.
 */
public class LocalSnmpAgent implements CommandResponder {
    /**
     * Sorted by OID, so GETNEXT can take the next key in order with higherEntry.
     */
    public final TreeMap<OID, Variable> mib = new TreeMap<OID, Variable>();
    public final List<PDU> traps = new ArrayList<PDU>();
    private Snmp snmp;
    private int port;

    public void start() throws IOException {
        // Port 0 asks the system for any free port. The port actually used is read back after
        // listen().
        DefaultUdpTransportMapping transport = new DefaultUdpTransportMapping(new UdpAddress("127.0.0.1/0"));
        snmp = new Snmp(transport);
        snmp.addCommandResponder(this);
        transport.listen();
        // Only set by start(). Before it, getPort returns 0.
        port = transport.getListenAddress().getPort();
    }

    public int getPort() {
        return port;
    }

    public void stop() throws IOException {
        snmp.close();
    }

    /**
     * Replaces any value already held for the OID.
     */
    public void put(String oid, Variable value) {
        mib.put(new OID(oid), value);
    }

    public Variable get(String oid) {
        return mib.get(new OID(oid));
    }

    /**
     * Waits up to the given time for a trap to arrive.
     */
    public synchronized PDU waitForTrap(long millis) throws InterruptedException {
        // An absolute deadline, so a wakeup that finds no trap only waits out the time that is
        // left and does not restart the full wait.
        long end = System.currentTimeMillis() + millis;
        while (traps.isEmpty() && System.currentTimeMillis() < end)
            wait(Math.max(1, end - System.currentTimeMillis()));
        // Returns the first trap received and leaves it in the list. It returns null if none
        // arrived in time.
        return traps.isEmpty() ? null : traps.get(0);
    }

    public synchronized void processPdu(CommandResponderEvent event) {
        PDU request = event.getPDU();
        // Events with no PDU are left unprocessed.
        if (request == null)
            return;
        // Both v2c notifications (TRAP) and v1 traps are kept, and no response is sent for them.
        if (request.getType() == PDU.TRAP || request.getType() == PDU.V1TRAP) {
            traps.add(request);
            notifyAll();
            event.setProcessed(true);
            return;
        }
        PDU response = new PDU();
        response.setType(PDU.RESPONSE);
        // The manager matches the answer to its request by this ID.
        response.setRequestID(request.getRequestID());
        switch (request.getType()) {
        case PDU.GET:
            for (VariableBinding vb : request.getVariableBindings()) {
                Variable v = mib.get(vb.getOid());
                // A missing OID is answered with the noSuchInstance value rather than an error
                // status.
                response.add(new VariableBinding(vb.getOid(), v == null ? Null.noSuchInstance : v));
            }
            break;
        case PDU.GETNEXT:
            for (VariableBinding vb : request.getVariableBindings()) {
                // higherEntry takes the first OID strictly after the one asked for. Past the last
                // key, endOfMibView is returned under the OID that was asked for.
                Map.Entry<OID, Variable> next = mib.higherEntry(vb.getOid());
                response.add(next == null ? new VariableBinding(vb.getOid(), Null.endOfMibView)
                        : new VariableBinding(next.getKey(), next.getValue()));
            }
            break;
        case PDU.SET:
            for (VariableBinding vb : request.getVariableBindings()) {
                // Every SET succeeds. The value is stored as sent and echoed back, with no type or
                // access check.
                mib.put(vb.getOid(), vb.getVariable());
                response.add(vb);
            }
            break;
        default:
            // Other PDU types get no response and stay unprocessed.
            return;
        }
        try {
            // The response goes back with the request's security parameters and state reference,
            // so it reaches the sender.
            event.getMessageDispatcher().returnResponsePdu(event.getMessageProcessingModel(), event.getSecurityModel(),
                    event.getSecurityName(), event.getSecurityLevel(), response, event.getMaxSizeResponsePDU(),
                    event.getStateReference(), new StatusInformation());
        } catch (Exception e) {
            e.printStackTrace();
        }
        event.setProcessed(true);
    }
}
