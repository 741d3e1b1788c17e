package com.fenterix.snmp.snmp2;

/**
 * The TestAPI wrapper class for the thirdparty's SnmpCounter class.
 * 
 */
public class SnmpCounter extends SnmpUnsignedInt {
	/**
	 * The value goes to the thirdparty SnmpCounter as it is; no range check is made here.
	 */
	public SnmpCounter(long value) {
		adventnetUnsignedInt = new com.adventnet.snmp.snmp2.SnmpCounter(value);
		wrappedObject = adventnetUnsignedInt;
	}

	public SnmpCounter(com.adventnet.snmp.snmp2.SnmpCounter adventnetVar) {
		adventnetUnsignedInt = adventnetVar;
		wrappedObject = adventnetUnsignedInt;
	}

}
