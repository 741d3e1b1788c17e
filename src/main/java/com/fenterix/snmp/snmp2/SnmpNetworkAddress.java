package com.fenterix.snmp.snmp2;

/**
 * The TestAPI wrapper class for the thirdparty's SnmpNetworkAddress class (the SMIv1
 * NetworkAddress, an IpAddress).
 * 
 */
public class SnmpNetworkAddress extends SnmpIpAddress {

	/**
	 * The implicit super() is the protected empty SnmpIpAddress constructor, so both fields are
	 * set here.
	 */
	public SnmpNetworkAddress(String address) {
		adventnetString = new com.adventnet.snmp.snmp2.SnmpNetworkAddress(address);
		wrappedObject = adventnetString;
	}

	public SnmpNetworkAddress(byte[] address) {
		adventnetString = new com.adventnet.snmp.snmp2.SnmpNetworkAddress(address);
		wrappedObject = adventnetString;
	}

}
