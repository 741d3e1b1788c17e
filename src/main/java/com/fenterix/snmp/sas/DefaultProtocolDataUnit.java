package com.fenterix.snmp.sas;

import java.io.Serializable;

/**
 * One datagram as received by the trap socket listener: the raw message bytes, the sender's
 * address and port, and the local port it arrived on. Passed by value over RMI.
 */
public class DefaultProtocolDataUnit implements Serializable {

	/**
	 * The array is stored as given, not copied: the setter and the getter share it with their
	 * callers.
	 */
	private byte[] data;
	private String hostAddress;
	/**
	 * The sender's port; localPort is the port on this host that the datagram arrived on.
	 */
	private int remotePort;
	private int localPort;

	public byte[] getData() {
		return data;
	}

	public void setData(byte[] data) {
		this.data = data;
	}

	public String getHostAddress() {
		return hostAddress;
	}

	public void setHostAddress(String hostAddress) {
		this.hostAddress = hostAddress;
	}

	public int getRemotePort() {
		return remotePort;
	}

	public void setRemotePort(int remotePort) {
		this.remotePort = remotePort;
	}

	public int getLocalPort() {
		return localPort;
	}

	public void setLocalPort(int localPort) {
		this.localPort = localPort;
	}
}
