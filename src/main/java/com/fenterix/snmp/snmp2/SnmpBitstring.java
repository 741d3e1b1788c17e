package com.fenterix.snmp.snmp2;

/**
 * The TestAPI wrapper class for the thirdparty's SnmpBitstring class.
 * 
 */
public class SnmpBitstring extends SnmpString {

	/**
	 * Both fields must name one object, as in every wrapper here.
	 */
	public SnmpBitstring(String value) {
		adventnetString = new com.adventnet.snmp.snmp2.SnmpBitstring(value);
		wrappedObject = adventnetString;
	}

	public SnmpBitstring(com.adventnet.snmp.snmp2.SnmpBitstring adventnetVar) {
		adventnetString = adventnetVar;
		wrappedObject = adventnetString;
	}

}
