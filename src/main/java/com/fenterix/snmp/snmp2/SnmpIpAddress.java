package com.fenterix.snmp.snmp2;

/**
 * The TestAPI wrapper class for the thirdparty's SnmpIpAddress class (an SnmpString of the four
 * address bytes).
 * 
 */
public class SnmpIpAddress extends SnmpString {

	/**
	 * For subclasses, which must set both fields.
	 */
	protected SnmpIpAddress() {
	}

	/**
	 * @param address dotted address or host name
	 */
	public SnmpIpAddress(String address) {
		adventnetString = new com.adventnet.snmp.snmp2.SnmpIpAddress(address);
		wrappedObject = adventnetString;
	}

	/**
	 * The four address bytes, such as {10, 0, 0, 1} for 10.0.0.1.
	 */
	public SnmpIpAddress(byte[] address) {
		adventnetString = new com.adventnet.snmp.snmp2.SnmpIpAddress(address);
		wrappedObject = adventnetString;
	}

	/**
	 * Wraps the given thirdparty object itself; no copy is made.
	 */
	public SnmpIpAddress(com.adventnet.snmp.snmp2.SnmpIpAddress adventnetVar) {
		adventnetString = adventnetVar;
		wrappedObject = adventnetString;
	}

}
