package com.fenterix.snmp.snmp2;

/**
 * The TestAPI wrapper class for the thirdparty's SnmpGauge class.
 * 
 */
public class SnmpGauge extends SnmpUnsignedInt {
	/**
	 * The value goes to the thirdparty SnmpGauge as it is; no range check is made here.
	 */
	public SnmpGauge(long value) {
		adventnetUnsignedInt = new com.adventnet.snmp.snmp2.SnmpGauge(value);
		wrappedObject = adventnetUnsignedInt;
	}

	public SnmpGauge(com.adventnet.snmp.snmp2.SnmpGauge adventnetVar) {
		adventnetUnsignedInt = adventnetVar;
		wrappedObject = adventnetUnsignedInt;
	}

}
