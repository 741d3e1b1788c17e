package com.fenterix.em.standard.snmp;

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
 * An SNMP agent for the tests on 127.0.0.1 (a free high port): it answers GET, GETNEXT and SET
 * from the values it holds, keeps what is set, and records each SET request.
 */
public class SnmpTestAgent implements CommandResponder {
    public final TreeMap<OID, Variable> mib = new TreeMap<OID, Variable>();
    public final List<List<VariableBinding>> sets = new ArrayList<List<VariableBinding>>();
    private Snmp fSnmp;
    private int fPort;

    public void start() throws IOException {
        DefaultUdpTransportMapping transport = new DefaultUdpTransportMapping(new UdpAddress("127.0.0.1/0"));
        fSnmp = new Snmp(transport);
        fSnmp.addCommandResponder(this);
        transport.listen();
        fPort = transport.getListenAddress().getPort();
    }

    public int getPort() {
        return fPort;
    }

    public void stop() throws IOException {
        fSnmp.close();
    }

    public void put(String oid, Variable value) {
        mib.put(new OID(oid), value);
    }

    public Variable get(String oid) {
        return mib.get(new OID(oid));
    }

    public synchronized void processPdu(CommandResponderEvent event) {
        PDU request = event.getPDU();
        if (request == null) {
            return;
        }
        PDU response = new PDU();
        response.setType(PDU.RESPONSE);
        response.setRequestID(request.getRequestID());
        switch (request.getType()) {
        case PDU.GET:
            for (VariableBinding vb : request.getVariableBindings()) {
                Variable v = mib.get(vb.getOid());
                response.add(new VariableBinding(vb.getOid(), v == null ? Null.noSuchInstance : v));
            }
            break;
        case PDU.GETNEXT:
            for (VariableBinding vb : request.getVariableBindings()) {
                Map.Entry<OID, Variable> next = mib.higherEntry(vb.getOid());
                response.add(next == null ? new VariableBinding(vb.getOid(), Null.endOfMibView)
                        : new VariableBinding(next.getKey(), next.getValue()));
            }
            break;
        case PDU.SET:
            List<VariableBinding> set = new ArrayList<VariableBinding>();
            for (VariableBinding vb : request.getVariableBindings()) {
                mib.put(vb.getOid(), vb.getVariable());
                set.add(vb);
                response.add(vb);
            }
            sets.add(set);
            break;
        default:
            return;
        }
        try {
            event.getMessageDispatcher().returnResponsePdu(event.getMessageProcessingModel(), event.getSecurityModel(),
                    event.getSecurityName(), event.getSecurityLevel(), response, event.getMaxSizeResponsePDU(),
                    event.getStateReference(), new StatusInformation());
        } catch (Exception e) {
            e.printStackTrace();
        }
        event.setProcessed(true);
    }
}
