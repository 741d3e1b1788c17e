/*
 * Stand-in for com.adventnet.snmp.snmp2.SnmpSession of the AdventNet SNMP API (commercial, not
 * served by any registry): a UDP endpoint that sends PDUs to agents and receives their responses
 * and the traps sent to it. Sending and receiving are handed on to org.snmp4j (Snmp over a UDP
 * transport mapping, SNMPv1 or v2c with a community). What a PDU leaves unset (version,
 * community, peer, port, timeout, retries, request id) comes from the session.
 */
package com.adventnet.snmp.snmp2;

import java.applet.Applet;
import java.io.IOException;
import java.net.InetAddress;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Random;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.atomic.AtomicInteger;
import org.snmp4j.CommandResponder;
import org.snmp4j.CommandResponderEvent;
import org.snmp4j.CommunityTarget;
import org.snmp4j.PDU;
import org.snmp4j.Snmp;
import org.snmp4j.event.ResponseEvent;
import org.snmp4j.event.ResponseListener;
import org.snmp4j.mp.SnmpConstants;
import org.snmp4j.smi.OctetString;
import org.snmp4j.smi.UdpAddress;
import org.snmp4j.transport.DefaultUdpTransportMapping;

public class SnmpSession {

    private static final AtomicInteger NEXT_REQID = new AtomicInteger(new Random().nextInt(1 << 30) + 1);

    private final SnmpAPI api;
    private String community = "public";
    private String writeCommunity;
    private int timeout = 5000;
    private int retries = 0;
    private int localPort = 0;
    private int remotePort = 161;
    private String peername;
    private int version = 0;

    private Snmp snmp;
    private DefaultUdpTransportMapping transport;
    private final List<SnmpClient> clients = new CopyOnWriteArrayList<SnmpClient>();
    private final Map<Integer, SnmpPDU> responses = new LinkedHashMap<Integer, SnmpPDU>();

    public SnmpSession(SnmpAPI api) {
        this.api = api;
    }

    /** Binds the UDP port (the local port, or any free one) and starts listening; again: no-op. */
    public synchronized void open() throws SnmpException {
        if (snmp != null)
            return;
        try {
            transport = new DefaultUdpTransportMapping(new UdpAddress(InetAddress.getByName("0.0.0.0"), localPort));
            snmp = new Snmp(transport);
            snmp.addCommandResponder(new CommandResponder() {
                public <A extends org.snmp4j.smi.Address> void processPdu(CommandResponderEvent<A> e) {
                    incoming(e);
                }
            });
            snmp.listen();
        } catch (IOException e) {
            snmp = null;
            throw new SnmpException("cannot open SNMP session on port " + localPort + ": " + e.getMessage());
        }
    }

    /** As open(): applets get no other transport here. */
    public void open(Applet applet) throws SnmpException {
        open();
    }

    public synchronized void close() {
        if (snmp == null)
            return;
        try {
            snmp.close();
        } catch (IOException e) {
            // the socket is gone either way
        }
        snmp = null;
        transport = null;
    }

    /** Receiving runs on org.snmp4j's listener thread, so this thread has nothing left to do. */
    public void run() {
    }

    public void addSnmpClient(SnmpClient client) {
        clients.add(client);
    }

    public String getCommunity() {
        return community;
    }

    public void setCommunity(String community) {
        this.community = community;
    }

    public void setWriteCommunity(String community) {
        writeCommunity = community;
    }

    /** Milliseconds to wait for a response. */
    public int getTimeout() {
        return timeout;
    }

    public void setTimeout(int timeout) {
        this.timeout = timeout;
    }

    public void setRetries(int retries) {
        this.retries = retries;
    }

    /** The UDP port the session is bound to (once open) or will bind to. */
    public synchronized int getLocalPort() {
        return transport != null ? transport.getListenAddress().getPort() : localPort;
    }

    public void setLocalPort(int port) {
        localPort = port;
    }

    public void setRemotePort(int port) {
        remotePort = port;
    }

    public void setPeername(String host) {
        peername = host;
    }

    /** 0 SNMPv1, 1 SNMPv2c. */
    public int getVersion() {
        return version;
    }

    public void setVersion(int version) {
        this.version = version;
    }

    /** Sends the PDU and waits for the response; null when none came in time (or for a trap). */
    public SnmpPDU syncSend(SnmpPDU pdu) throws SnmpException {
        SnmpPDU p = prepare(pdu.copy());
        PDU request = Snmp4j.toPDU(p);
        debug("send", p);
        try {
            ResponseEvent<UdpAddress> e = snmp().send(request, target(p));
            if (e == null || e.getResponse() == null)
                return null;
            return response(e.getResponse(), p, e.getPeerAddress());
        } catch (IOException e) {
            throw new SnmpException("cannot send to " + p.getRemoteHost() + ": " + e.getMessage());
        }
    }

    /**
     * Sends the PDU without waiting; the response goes to the clients, and is kept for receive()
     * when none takes it. Returns the request id.
     */
    public int send(SnmpPDU pdu) throws SnmpException {
        final SnmpPDU p = prepare(pdu.copy());
        PDU request = Snmp4j.toPDU(p);
        debug("send", p);
        final Snmp s = snmp();
        try {
            int type = p.getCommand();
            if (type == PDU.TRAP || type == PDU.V1TRAP) {
                s.send(request, target(p));
                return p.getReqid();
            }
            s.send(request, target(p), null, new ResponseListener() {
                public <A extends org.snmp4j.smi.Address> void onResponse(ResponseEvent<A> e) {
                    s.cancel(e.getRequest(), this);
                    if (e.getResponse() != null)
                        deliver(response(e.getResponse(), p, e.getPeerAddress()), true);
                }
            });
        } catch (IOException e) {
            throw new SnmpException("cannot send to " + p.getRemoteHost() + ": " + e.getMessage());
        }
        return p.getReqid();
    }

    /** The request ids whose responses are waiting for receive(). */
    public int[] checkResponses() {
        synchronized (responses) {
            int[] ids = new int[responses.size()];
            int i = 0;
            for (Integer id : responses.keySet())
                ids[i++] = id;
            return ids;
        }
    }

    /** Takes the waiting response to the request (null when there is none). */
    public SnmpPDU receive(int reqid) {
        synchronized (responses) {
            return responses.remove(reqid);
        }
    }

    /** Fills what the PDU leaves unset from the session. */
    SnmpPDU prepare(SnmpPDU p) {
        if (p.getVersion() < 0)
            p.setVersion(version);
        if (p.getCommunity() == null)
            p.setCommunity(community);
        if (p.getWriteCommunity() == null)
            p.setWriteCommunity(writeCommunity);
        if (p.getRemoteHost() == null)
            p.setRemoteHost(peername);
        if (p.getRemotePort() == 0)
            p.setRemotePort(remotePort);
        if (p.getReqid() == 0)
            p.setReqid(NEXT_REQID.getAndIncrement());
        return p;
    }

    private synchronized Snmp snmp() throws SnmpException {
        if (snmp == null)
            throw new SnmpException("SNMP session not open");
        return snmp;
    }

    private CommunityTarget<UdpAddress> target(SnmpPDU p) throws SnmpException {
        InetAddress host = p.getAddress();
        if (host == null)
            throw new SnmpException("unknown remote host: " + p.getRemoteHost());
        String comm = p.getCommand() == PDU.SET && p.getWriteCommunity() != null ? p.getWriteCommunity() : p.getCommunity();
        CommunityTarget<UdpAddress> t = new CommunityTarget<UdpAddress>(new UdpAddress(host, p.getRemotePort()), new OctetString(comm));
        t.setVersion(p.getVersion() == 1 ? SnmpConstants.version2c : SnmpConstants.version1);
        t.setTimeout(p.getTimeout() > 0 ? p.getTimeout() : timeout);
        t.setRetries(p.getRetries() >= 0 ? p.getRetries() : retries);
        return t;
    }

    private SnmpPDU response(PDU r, SnmpPDU request, org.snmp4j.smi.Address peer) {
        SnmpPDU p = new SnmpPDU();
        Snmp4j.fromPDU(r, p);
        p.setVersion(request.getVersion());
        p.setCommunity(request.getCommunity());
        p.setRemoteHost(request.getRemoteHost());
        p.setRemotePort(request.getRemotePort());
        if (peer instanceof UdpAddress) {
            p.setAddress(((UdpAddress) peer).getInetAddress());
            p.setRemotePort(((UdpAddress) peer).getPort());
        }
        debug("received", p);
        return p;
    }

    private void incoming(CommandResponderEvent<?> e) {
        PDU r = e.getPDU();
        if (r == null || (r.getType() != PDU.TRAP && r.getType() != PDU.V1TRAP && r.getType() != PDU.INFORM))
            return;
        SnmpPDU p = new SnmpPDU();
        Snmp4j.fromPDU(r, p);
        p.setVersion(e.getMessageProcessingModel() == 0 ? 0 : 1);
        p.setCommunity(e.getSecurityName() == null ? null : new String(e.getSecurityName()));
        if (e.getPeerAddress() instanceof UdpAddress) {
            p.setAddress(((UdpAddress) e.getPeerAddress()).getInetAddress());
            p.setRemotePort(((UdpAddress) e.getPeerAddress()).getPort());
        }
        debug("received", p);
        deliver(p, false);
    }

    /** Offers the PDU to the clients; an unclaimed response is kept for receive(). */
    private void deliver(SnmpPDU p, boolean keep) {
        boolean taken = false;
        for (SnmpClient c : new ArrayList<SnmpClient>(clients))
            if (c.authenticate(p, community) && c.callback(this, p, p.getReqid()))
                taken = true;
        if (!taken && keep) {
            synchronized (responses) {
                responses.put(p.getReqid(), p);
            }
        }
    }

    private void debug(String what, SnmpPDU p) {
        if (api != null && api.isDebug()) {
            System.err.println("SnmpSession " + what + ": " + p);
            for (SnmpClient c : clients)
                c.debugPrint(what + ": " + p);
        }
    }
}
