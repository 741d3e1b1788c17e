package com.fenterix.snmp.snmp2;

/**
 * The TestAPI wrapper class for the thirdparty's SnmpOpaque class.
 * 
 */
public class SnmpOpaque extends SnmpString {

	/**
	 * Only a string constructor; there is none that wraps a thirdparty SnmpOpaque.
	 */
	public SnmpOpaque(String value) {
		adventnetString = new com.adventnet.snmp.snmp2.SnmpOpaque(value);
		wrappedObject = adventnetString;
	}

}
