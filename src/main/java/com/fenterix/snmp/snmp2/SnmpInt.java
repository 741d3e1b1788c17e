/*
 * Keeps a thirdparty SnmpInt and hands each value, byte and text request to it; both constructors
 * point the inherited wrappedObject at that same object.
 */
package com.fenterix.snmp.snmp2;

/**
 * The TestAPI wrapper class for the thirdparty's SnmpInt class.
 * 
 */
public class SnmpInt extends SnmpVar {

	protected com.adventnet.snmp.snmp2.SnmpInt adventnetInt;

	public SnmpInt(int value) {
		adventnetInt = new com.adventnet.snmp.snmp2.SnmpInt(value);
		wrappedObject = adventnetInt;
	}

	public SnmpInt(com.adventnet.snmp.snmp2.SnmpInt adventnetVar) {
		adventnetInt = adventnetVar;
		wrappedObject = adventnetInt;
	}

	public int intValue() {
		return adventnetInt.intValue();
	}

	/**
	 * The value is an Integer.
	 */
	public Object toValue() {
		return adventnetInt.toValue();
	}

	public Object getVarObject() {
		return toValue();
	}

	public byte[] toBytes() {
		return adventnetInt.toBytes();
	}

	public String toString() {
		return adventnetInt.toString();
	}

	/**
	 * Equal only to another SnmpInt whose wrapped thirdparty integers are equal, so a bare
	 * thirdparty SnmpInt or an Integer gives false.
	 */
	public boolean equals(Object object) {
		if (object != null && object instanceof SnmpInt) {
			return adventnetInt.equals(((SnmpInt) object).adventnetInt);
		} else
			return false;
	}

}
