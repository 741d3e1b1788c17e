/*
 * Stand-in for com.adventnet.snmp.snmp2.SnmpPDU of the AdventNet SNMP API (commercial, not served
 * by any registry): one SNMP message to send or as received: command, request id, error status
 * and index (or non-repeaters and max-repetitions for get-bulk), variable bindings, the SNMPv1
 * trap fields, version and community, and the peer's host and port. Encoding and decoding (BER)
 * are handed on to org.snmp4j.
 */
package com.adventnet.snmp.snmp2;

import java.net.InetAddress;
import java.net.UnknownHostException;
import java.util.Vector;

public class SnmpPDU implements java.io.Serializable {

    private byte command = (byte) 0xa0;
    private int reqid;
    private int errstat;
    private int errindex;
    private int nonRepeaters;
    private int maxRepetitions;
    private final Vector<SnmpVarBind> bindings = new Vector<SnmpVarBind>();
    private int version = -1;
    private String community;
    private String writeCommunity;
    private String remoteHost;
    private int remotePort;
    private InetAddress address;
    private int retries = -1;
    private int timeout;
    private SnmpOID enterprise;
    private InetAddress agentAddress;
    private int trapType;
    private int specificType;
    private long upTime;
    private byte[] data;

    public SnmpPDU() {
    }

    SnmpPDU(byte[] data) {
        this.data = data;
    }

    public byte getCommand() {
        return command;
    }

    public void setCommand(byte command) {
        this.command = command;
    }

    public int getReqid() {
        return reqid;
    }

    public void setReqid(int reqid) {
        this.reqid = reqid;
    }

    public int getErrstat() {
        return errstat;
    }

    public void setErrstat(int errstat) {
        this.errstat = errstat;
    }

    public int getErrindex() {
        return errindex;
    }

    public void setErrindex(int errindex) {
        this.errindex = errindex;
    }

    /** The text of the error status ("" when there is none). */
    public String getError() {
        return errstat == 0 ? "" : com.adventnet.snmp.beans.ErrorMessages.getErrorString(errstat);
    }

    public int getNonRepeaters() {
        return nonRepeaters;
    }

    public void setNonRepeaters(int n) {
        nonRepeaters = n;
    }

    public int getMaxRepetitions() {
        return maxRepetitions;
    }

    public void setMaxRepetitions(int n) {
        maxRepetitions = n;
    }

    public void addNull(SnmpOID oid) {
        bindings.add(new SnmpVarBind(oid, new SnmpNull()));
    }

    public void addVariableBinding(SnmpVarBind vb) {
        bindings.add(vb);
    }

    public void addVariableBinding(int i, SnmpVarBind vb) {
        bindings.add(i, vb);
    }

    public void removeVariableBinding(int i) {
        bindings.remove(i);
    }

    /** The bindings themselves (changing the Vector changes the PDU). */
    public Vector getVariableBindings() {
        return bindings;
    }

    public SnmpVarBind getVariableBinding(int i) {
        return i >= 0 && i < bindings.size() ? bindings.get(i) : null;
    }

    public SnmpOID getObjectID(int i) {
        SnmpVarBind vb = getVariableBinding(i);
        return vb == null ? null : vb.getObjectID();
    }

    public SnmpVar getVariable(int i) {
        SnmpVarBind vb = getVariableBinding(i);
        return vb == null ? null : vb.getVariable();
    }

    public void setVariable(int i, SnmpVar var) {
        bindings.get(i).setVariable(var);
    }

    /** One "oid: value" line per binding. */
    public String printVarBinds() {
        StringBuilder sb = new StringBuilder();
        for (SnmpVarBind vb : bindings)
            sb.append(vb.getObjectID()).append(": ").append(vb.getVariable() == null ? "" : vb.getVariable().toTagString()).append('\n');
        return sb.toString();
    }

    /** SNMP version of the message: 0 v1, 1 v2c (-1: the session's). */
    public int getVersion() {
        return version;
    }

    public void setVersion(int version) {
        this.version = version;
    }

    public String getCommunity() {
        return community;
    }

    public void setCommunity(String community) {
        this.community = community;
    }

    public String getWriteCommunity() {
        return writeCommunity;
    }

    public void setWriteCommunity(String community) {
        writeCommunity = community;
    }

    public String getRemoteHost() {
        return remoteHost;
    }

    public void setRemoteHost(String host) {
        remoteHost = host;
        address = null;
    }

    public int getRemotePort() {
        return remotePort;
    }

    public void setRemotePort(int port) {
        remotePort = port;
    }

    /** The peer's address (resolved from the remote host if only that was given). */
    public InetAddress getAddress() {
        if (address == null && remoteHost != null) {
            try {
                address = InetAddress.getByName(remoteHost);
            } catch (UnknownHostException e) {
                return null;
            }
        }
        return address;
    }

    public void setAddress(InetAddress address) {
        this.address = address;
        remoteHost = address == null ? null : address.getHostAddress();
    }

    public ProtocolOptions getProtocolOptions() {
        return remoteHost == null ? null : new ProtocolOptions(remoteHost, remotePort);
    }

    public void setProtocolOptions(ProtocolOptions options) {
        setRemoteHost(options.remoteHost);
        remotePort = options.remotePort;
    }

    public int getRetries() {
        return retries;
    }

    public void setRetries(int retries) {
        this.retries = retries;
    }

    /** Milliseconds to wait for the response (0: the session's). */
    public int getTimeout() {
        return timeout;
    }

    public void setTimeout(int timeout) {
        this.timeout = timeout;
    }

    public SnmpOID getEnterprise() {
        return enterprise;
    }

    public void setEnterprise(SnmpOID enterprise) {
        this.enterprise = enterprise;
    }

    public InetAddress getAgentAddress() {
        return agentAddress;
    }

    public void setAgentAddress(InetAddress agentAddress) {
        this.agentAddress = agentAddress;
    }

    /** The SNMPv1 trap's agent address in dotted form. */
    public String getAgentAddr() {
        return agentAddress == null ? null : agentAddress.getHostAddress();
    }

    public void setAgentAddr(String addr) {
        try {
            agentAddress = addr == null ? null : InetAddress.getByName(addr);
        } catch (UnknownHostException e) {
            throw new IllegalArgumentException("Invalid agent address: " + addr);
        }
    }

    public int getTrapType() {
        return trapType;
    }

    public void setTrapType(int trapType) {
        this.trapType = trapType;
    }

    public int getSpecificType() {
        return specificType;
    }

    public void setSpecificType(int specificType) {
        this.specificType = specificType;
    }

    public long getUpTime() {
        return upTime;
    }

    public void setUpTime(long upTime) {
        this.upTime = upTime;
    }

    /** The message in BER: as received, or else this PDU encoded. */
    public byte[] getData() {
        return data != null ? data : Snmp4j.encode(withVersion());
    }

    /** The message this PDU makes. */
    public SnmpMessage getMsg() {
        return new SnmpMessage(getData());
    }

    /** Length in bytes of this PDU encoded as the given session would send it. */
    public int getEncodedLength(SnmpSession session) {
        return Snmp4j.encode(session.prepare(copy())).length;
    }

    /**
     * Reads the received message (version, community, command and all fields) into this PDU.
     * False when there is no message; SnmpException when it is not a valid SNMP message.
     */
    public boolean decode() throws SnmpException {
        if (data == null)
            return false;
        Snmp4j.decode(data, this);
        return true;
    }

    public SnmpPDU copy() {
        SnmpPDU c = new SnmpPDU();
        c.command = command;
        c.reqid = reqid;
        c.errstat = errstat;
        c.errindex = errindex;
        c.nonRepeaters = nonRepeaters;
        c.maxRepetitions = maxRepetitions;
        c.bindings.addAll(bindings);
        c.version = version;
        c.community = community;
        c.writeCommunity = writeCommunity;
        c.remoteHost = remoteHost;
        c.remotePort = remotePort;
        c.address = address;
        c.retries = retries;
        c.timeout = timeout;
        c.enterprise = enterprise;
        c.agentAddress = agentAddress;
        c.trapType = trapType;
        c.specificType = specificType;
        c.upTime = upTime;
        c.data = data == null ? null : data.clone();
        return c;
    }

    private SnmpPDU withVersion() {
        if (version >= 0)
            return this;
        SnmpPDU c = copy();
        c.version = 0;
        return c;
    }

    public String toString() {
        return "SnmpPDU[command=" + (command & 0xff) + ", reqid=" + reqid + ", " + remoteHost + ":" + remotePort + "]\n" + printVarBinds();
    }
}
