/*
 * Adapts one library PDU object to this package's own types. Arguments that are package wrappers
 * are unwrapped with getWrappedObject, and library results are wrapped in new package objects. A
 * null from the library is returned as null rather than wrapped. Tracing to standard error happens
 * only when the static info or debug flag of DefaultSnmpAPI is set. A library SnmpException from
 * decode is rethrown as DefaultSnmpException, keeping only the message.
 */
package com.fenterix.snmp.snmp2;

import com.adventnet.snmp.snmp2.SnmpException;

import java.io.Serializable;
import java.net.InetAddress;
import java.util.Vector;

/**
 * The TesterAPI wrapper for the thirdparty PDU object.
 * 
 * Methods that have no function in the thirdparty PDU object
 * are retained with a "useless" body.
 * 
 */
public class SnmpPDU implements Serializable {
	/**
	 * The only delegate for every method. It is final, so a wrapper never switches PDUs, and
	 * callers of getWrappedObject or copy-free accessors share this same object.
	 */
	private final com.adventnet.snmp.snmp2.SnmpPDU adventnetPdu;

	/**
	 * @param snmpPDU <code>com.adventnet.snmp.snmp2.SnmpPDU</code>
	 */
	public SnmpPDU(Object snmpPDU) {
		// The cast runs here, so an argument of the wrong type fails at construction with
		// ClassCastException rather than at first use.
		this.adventnetPdu = (com.adventnet.snmp.snmp2.SnmpPDU) snmpPDU;
	}

	public SnmpPDU() {
		// Starts from an empty library PDU; the command, bindings and addressing are set
		// afterwards through the setters.
		this.adventnetPdu = new com.adventnet.snmp.snmp2.SnmpPDU();
	}
	

	
	/**
	 * 
	 * @return <code>com.adventnet.snmp.snmp2.SnmpPDU</code>
	 */
	public Object getWrappedObject() {
		// Returns the live delegate, not a copy, so changes made through it are seen through this
		// wrapper too.
		return adventnetPdu;
	}
	
	/**
	 * @param oid SnmpOID
	 */
	public void addNull(SnmpOID oid) {
		if(DefaultSnmpAPI.info) System.err.println("SnmpPDU:addNull(SnmpOID "+oid+")");
		// oid must be non-null, and its wrapped object must be a library SnmpOID for this cast to
		// succeed.
		adventnetPdu.addNull((com.adventnet.snmp.snmp2.SnmpOID) oid.getWrappedObject());
	}

	/**
	 * @param sb SnmpVarBind
	 */
	public void addVariableBinding(SnmpVarBind sb) {
		if(DefaultSnmpAPI.info) System.err.println("SnmpPDU:addVariableBinding(SnmpVarBind "+sb+")");
		adventnetPdu.addVariableBinding((com.adventnet.snmp.snmp2.SnmpVarBind) sb.getWrappedObject());
	}

	public byte getCommand() {
		return adventnetPdu.getCommand();
	}

	public SnmpMessage getMsg() {
		// Each call builds a new SnmpMessage around the library message, so two calls return
		// distinct wrapper objects.
		return new SnmpMessage(adventnetPdu.getMsg());
	}

	public void setCommand(byte command) {
		if(DefaultSnmpAPI.info) System.err.println("SnmpPDU:setCommand(byte "+command+")");
		adventnetPdu.setCommand(command);
	}

	public String getCommunity() {
		return adventnetPdu.getCommunity();
	}

	public byte[] getData() {
		return adventnetPdu.getData();
	}

	/**
	 * @param session
	 *            SnmpSession
	 * @return int
	 */
	public int getEncodedLength(SnmpSession session) {
		if(DefaultSnmpAPI.debug) System.err.println("getEncodedLength(SnmpSession "+session+")");
		// The session is unwrapped to its library session; a session built by either SnmpSession
		// constructor has one.
		return adventnetPdu.getEncodedLength((com.adventnet.snmp.snmp2.SnmpSession) session.getWrappedObject());
	}

	public ProtocolOptions getProtocolOptions() {
		com.adventnet.snmp.snmp2.ProtocolOptions prot = adventnetPdu.getProtocolOptions();
		// Null stays null, so callers can tell that no options are set.
		return prot == null ? null : new DefaultUDPProtocolOptions(prot);
	}

	public void setProtocolOption(ProtocolOptions tp) {
		if(DefaultSnmpAPI.info) System.err.println("SnmpPDU:setProtocolOption(ProtocolOption "+tp+")");
		// Only DefaultUDPProtocolOptions is accepted; any other ProtocolOptions implementation
		// fails this cast with ClassCastException.
		adventnetPdu.setProtocolOptions((com.adventnet.snmp.snmp2.ProtocolOptions) ((DefaultUDPProtocolOptions) tp).getWrappedObject());
	}

	public SnmpOID getEnterprise() {
		com.adventnet.snmp.snmp2.SnmpOID enterprise = adventnetPdu.getEnterprise();
		return enterprise == null ? null : new SnmpOID(enterprise);
	}

	/**
	 * @return boolean
	 * @exception DefaultSnmpException
	 *                if the thirdparty PDU fails to decode.
	 */
	public boolean decode() throws DefaultSnmpException {
		try {
			return adventnetPdu.decode();
		} catch (SnmpException e) {
			// Only the message survives; the library exception's type and stack trace are dropped.
			throw new DefaultSnmpException(e.getMessage());
		}
	}

	public int getReqid() {
		return adventnetPdu.getReqid();
	}

	public void setReqid(int reqid) {
		adventnetPdu.setReqid(reqid);
	}

	public String getError() {
		return adventnetPdu.getError();
	}

	public int getErrstat() {
		return adventnetPdu.getErrstat();
	}

	public void setErrstat(int errstat) {
		adventnetPdu.setErrstat(errstat);
	}

	public int getErrindex() {
		return adventnetPdu.getErrindex();
	}

	public void setErrindex(int errindex) {
		adventnetPdu.setErrindex(errindex);
	}

	public void setMaxRepetitions(int max_reps) {
		adventnetPdu.setMaxRepetitions(max_reps);
	}

	public void setNonRepeaters(int non_reps) {
		adventnetPdu.setNonRepeaters(non_reps);
		
	}

	public int getMaxRepetitions() {
		return adventnetPdu.getMaxRepetitions();
	}

	public int getNonRepeaters() {
		return adventnetPdu.getNonRepeaters();
	}

	public SnmpOID getObjectID(int i) {
		com.adventnet.snmp.snmp2.SnmpOID objectID = adventnetPdu.getObjectID(i);
		return objectID == null ? null : new SnmpOID(objectID);
	}

	public void setVariable(int i, SnmpVar var) {
		if(DefaultSnmpAPI.info) System.err.println("SnmpPDU:setVariable(int "+i+", SnmpVar "+var+")");
		adventnetPdu.setVariable(i, (com.adventnet.snmp.snmp2.SnmpVar) var.getWrappedObject());
	}

	public void addVariableBinding(int i, SnmpVarBind vb) {
		if(DefaultSnmpAPI.info) System.err.println("SnmpPDU:addVariableBinding(int "+i+", SnmpVarBind "+vb+")");
		adventnetPdu.addVariableBinding(i, (com.adventnet.snmp.snmp2.SnmpVarBind) vb.getWrappedObject());
	}

	public String getRemoteHost() {
		return adventnetPdu.getRemoteHost();
	}

	public String getRemoteAddress() {
		// Alias: the remote address is the same string the library reports as the remote host.
		return getRemoteHost();
	}

	public int getRemotePort() {
		return adventnetPdu.getRemotePort();
	}

	public int getSpecificType() {
		return adventnetPdu.getSpecificType();
	}

	public int getTrapType() {
		return adventnetPdu.getTrapType();
	}

	public SnmpVar getVariable(int i) {
		com.adventnet.snmp.snmp2.SnmpVar variable = adventnetPdu.getVariable(i);
		// SnmpVar.createVariable picks the wrapper subclass from the type byte and returns null
		// for a type it does not map, so null here means either no variable or an unmapped type.
		return variable == null ? null : SnmpVar.createVariable(variable);
	}

	public SnmpVarBind getVariableBinding(int i) {
		com.adventnet.snmp.snmp2.SnmpVarBind vb = adventnetPdu.getVariableBinding(i);
		// A new wrapper is built on every call.
		return vb == null ? null : new SnmpVarBind(vb);
	}

	public String printVarBinds() {
		return adventnetPdu.printVarBinds();
	}

	public void removeVariableBinding(int i) {
		adventnetPdu.removeVariableBinding(i);
	}
	
	public Vector getVariableBindings() {
		// Returns null when the library has no binding list, instead of an empty Vector.
		Vector bindings = adventnetPdu.getVariableBindings();
		if (bindings==null) return null;
		int n = bindings.size();
		// The new Vector is presized to the library list's length. Only structural changes made
		// through addVariableBinding or removeVariableBinding reach the PDU; adding to or removing
		// from this Vector does not.
		Vector binds = new Vector(n);
		for(int i =0;i<n;i++)
			binds.add(new SnmpVarBind(bindings.elementAt(i)));
		return binds;
	}

	public int getVersion() {
		return adventnetPdu.getVersion();
	}

	public void setVersion(int version) {
		adventnetPdu.setVersion(version);
	}

	public void setAddress(InetAddress address) {
		adventnetPdu.setAddress(address);
	}
	
	public void setAgentAddress(InetAddress add) {
		adventnetPdu.setAgentAddress(add);
	}

	public InetAddress getAddress() {
		return adventnetPdu.getAddress();
	}
	
	public InetAddress getAgentAddress() {
		return adventnetPdu.getAgentAddress();
	}

	public String getAgentAddr(){
		return adventnetPdu.getAgentAddr();
	}

	public void setAgentAddr(String s) {
		adventnetPdu.setAgentAddr(s);
	}

	public void setCommunity(String community) {
		adventnetPdu.setCommunity(community);
	}

	public void setDNSLookup(boolean flag) { /* nothing to do here */
	}

	public void setEnterprise(SnmpOID enterprise) {
		// enterprise must be non-null, since its wrapped object is read before the call.
		adventnetPdu.setEnterprise((com.adventnet.snmp.snmp2.SnmpOID) enterprise.getWrappedObject());
	}

	public void setRemoteHost(String host) {
		adventnetPdu.setRemoteHost(host);
	}

	public void setRemotePort(int remotePort) {
		adventnetPdu.setRemotePort(remotePort);
	}

	public void setRetries(int retries) {
		adventnetPdu.setRetries(retries);
	}

	public int getRetries() {
		return adventnetPdu.getRetries();
	}

	public void setSpecificType(int specificType) {
		adventnetPdu.setSpecificType(specificType);
	}

	public void setTrapType(int trapType) { 
		adventnetPdu.setTrapType(trapType);
	}

	public void setTimeout(int timeout) {
		adventnetPdu.setTimeout(timeout);
	}

	public int getTimeout() {
		return adventnetPdu.getTimeout();
	}

	public void setUpTime(long upTime) {
		adventnetPdu.setUpTime(upTime);
	}

	public long getUpTime() {
		return adventnetPdu.getUpTime();
	}

	public String getWriteCommunity() {
		return adventnetPdu.getWriteCommunity();
	}

	public void setWriteCommunity(String community) {
		adventnetPdu.setWriteCommunity(community);
	}
	
	public SnmpPDU copy(){
		// The library performs the copy; the result gets its own new wrapper, so the copy and this
		// PDU have different delegates.
		return new SnmpPDU(adventnetPdu.copy());
	}
}
