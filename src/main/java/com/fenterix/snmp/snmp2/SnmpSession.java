/*
 * Wraps one library SNMP session so callers can open it, configure it, send synchronously or
 * asynchronously, then poll for and receive replies. Package PDUs are unwrapped before sending,
 * and returned PDUs are wrapped again. Library failures are turned into DefaultSnmpException.
 * Package SnmpClient listeners are registered through an inner adapter that wraps each library
 * callback argument before delegating. The class extends Thread, so starting it runs the library
 * session's run method on a new thread.
 */
package com.fenterix.snmp.snmp2;

import com.adventnet.snmp.snmp2.SnmpAPI;
import com.adventnet.snmp.snmp2.SnmpException;

import java.applet.Applet;
import java.io.Serializable;

/**
 * The TestAPI wrapper for the thirdparty Session
 * 
 */
public class SnmpSession extends Thread implements Serializable {
	/**
	 * Set only by the public constructor. It stays null for sessions built from library objects,
	 * such as the ones handed to callbacks, so getSnmpAPI returns null for those.
	 */
	private DefaultSnmpAPI defaultSnmpApi;
	private com.adventnet.snmp.snmp2.SnmpSession adventnetSession;

	public SnmpSession(DefaultSnmpAPI defaultSnmpApi) {
		super("SnmpSession");

		if (DefaultSnmpAPI.info) System.err.println("SnmpSession(DefaultSnmpAPI "+defaultSnmpApi+")");
		this.defaultSnmpApi = defaultSnmpApi;
		// The API's wrapped object must be a library SnmpAPI for this cast to work.
		SnmpAPI api = (SnmpAPI) defaultSnmpApi.getWrappedObject();
		this.adventnetSession = new com.adventnet.snmp.snmp2.SnmpSession(api);
	}
	
	/**
	 * Used by the adapter to hand a library session to client callbacks; this path leaves the
	 * thread with a default name.
	 */
	SnmpSession(Object adventnetSession) {
		this.adventnetSession = (com.adventnet.snmp.snmp2.SnmpSession) adventnetSession;
	}

	Object getWrappedObject() {
		return adventnetSession;
	}


	public void open() throws DefaultSnmpException {
		try {
			adventnetSession.open();
		} catch (SnmpException e) {
			throw new DefaultSnmpException(e.getMessage());
		}
	}

	public void run() {
		// Calling start on this wrapper runs the library session's loop on the new thread.
		adventnetSession.run();
	}

	public void open(Applet applet) throws DefaultSnmpException {
		try {
			adventnetSession.open(applet);
		} catch (SnmpException e) {
			throw new DefaultSnmpException(e.getMessage());
		}
	}

	public void close() {
		if(DefaultSnmpAPI.info) System.err.println("SnmpSession:close()");
		adventnetSession.close();
	}

	public void addSnmpClient(SnmpClient client) {
		if(DefaultSnmpAPI.debug) System.err.println("SnmpSession:addSnmpClient(SnmpClient)");
		// Each call creates a new adapter, so adding the same client twice passes two distinct
		// adapter objects to the library.
		adventnetSession.addSnmpClient(new SnmpClientAdapter(client));
	}

	public void setCommunity(String community) {
		if(DefaultSnmpAPI.info) System.err.println("SnmpSession:setCommunity(String "+community+")");
		adventnetSession.setCommunity(community);
	}

	public String getCommunity() {
		return adventnetSession.getCommunity();
	}

	public DefaultSnmpAPI getSnmpAPI() {
		return defaultSnmpApi;
	}

	public void setTimeout(int timeout) {
		adventnetSession.setTimeout(timeout);
	}
	
	public int getTimeout(){
		return adventnetSession.getTimeout();
	}

	public void setLocalPort(int localPort) {
		adventnetSession.setLocalPort(localPort);
	}

	public int getLocalPort() {
		return adventnetSession.getLocalPort();
	}

	public void setRemotePort(int remotePort) {
		adventnetSession.setRemotePort(remotePort);
	}

	public void setPeername(String peerName) {
		adventnetSession.setPeername(peerName);
	}

	public SnmpPDU syncSend(SnmpPDU pdu) throws DefaultSnmpException {
		if(DefaultSnmpAPI.info) System.err.println("SnmpSession:syncSend(SnmpPDU "+pdu+")");
		try {
			com.adventnet.snmp.snmp2.SnmpPDU p = adventnetSession.syncSend((com.adventnet.snmp.snmp2.SnmpPDU) pdu.getWrappedObject());
			// A null reply is returned as null.
			return p == null ? null : new SnmpPDU(p);
		} catch (Exception e) {
			// Catches every Exception, including runtime ones, and keeps only its message.
			throw new DefaultSnmpException(e.getMessage());
		}
	}

	public int send(SnmpPDU pdu) throws DefaultSnmpException {
		if(DefaultSnmpAPI.info) System.err.println("SnmpSession:send(SnmpPDU "+pdu+")");
		try {
			// The library's int result is returned unchanged.
			return adventnetSession.send((com.adventnet.snmp.snmp2.SnmpPDU) pdu.getWrappedObject());
		} catch (Exception e) {
			throw new DefaultSnmpException(e.getMessage());
		}
	}

	/**
	 * Synchronized on this wrapper only, and no other method is, so it serializes only concurrent
	 * checkResponses calls.
	 */
	public synchronized int[] checkResponses() {
		return adventnetSession.checkResponses();
	}

	public SnmpPDU receive(int reqid) {
		com.adventnet.snmp.snmp2.SnmpPDU p = adventnetSession.receive(reqid);
		// A null from the library is passed through unwrapped.
		return p == null ? null : new SnmpPDU(p);
	}

	public int getVersion() {
		return adventnetSession.getVersion();
	}

	public void setVersion(int version) {
		adventnetSession.setVersion(version);
	}

	public void setRetries(int retries) {
		if(DefaultSnmpAPI.info) System.err.println("SnmpSession:setRetries(int "+retries+")");
		adventnetSession.setRetries(retries);
	}

	public void setWriteCommunity(String writeCommunity) {
		if(DefaultSnmpAPI.info) System.err.println("SnmpSession:setWriteCommunity(String "+writeCommunity+")");
		adventnetSession.setWriteCommunity(writeCommunity);
	}


	private class SnmpClientAdapter implements com.adventnet.snmp.snmp2.SnmpClient {

		private final SnmpClient client;

		SnmpClientAdapter(SnmpClient client) {
			this.client = client;
		}

		public boolean authenticate(com.adventnet.snmp.snmp2.SnmpPDU pdu, String community) {
			// The client receives a fresh SnmpPDU, but it wraps the same library PDU.
			return client.authenticate(new SnmpPDU(pdu), community);
		}

		public boolean callback(com.adventnet.snmp.snmp2.SnmpSession session, com.adventnet.snmp.snmp2.SnmpPDU pdu, int requestID) {
			// The session passed to the client is a new wrapper made by the package constructor.
			// It differs from the session the client was added to, and its getSnmpAPI returns
			// null.
			return client.callback(new SnmpSession(session), new SnmpPDU(pdu), requestID);
		}

		public void debugPrint(String s) {

		}

		SnmpClient getClientImpl() {
			return client;
		}

	}

}
