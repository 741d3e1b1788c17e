/*
 * Wraps a library unsigned integer. Every constructor that creates a value stores it in both
 * adventnetUnsignedInt and the inherited wrappedObject; subclasses such as SnmpTimeticks assign
 * these same fields themselves.
 */
package com.fenterix.snmp.snmp2;

/**
 * The TestAPI wrapper class for the thirdparty's SnmpUnsignedInt class.
 * 
 */
public class SnmpUnsignedInt extends SnmpVar {
	/**
	 * Kept protected so subclasses can store their own library subtype here and cast it back.
	 */
	protected com.adventnet.snmp.snmp2.SnmpUnsignedInt adventnetUnsignedInt;

	/**
	 * Leaves both fields null; a subclass constructor must set them.
	 */
	protected SnmpUnsignedInt() {
	}

	public SnmpUnsignedInt(long value) {
		adventnetUnsignedInt = new com.adventnet.snmp.snmp2.SnmpUnsignedInt(value);
		wrappedObject = adventnetUnsignedInt;
	}

	public String toString() {
		return adventnetUnsignedInt.toString();
	}

	public long longValue() {
		return adventnetUnsignedInt.longValue();
	}
	
	public Object getVarObject() {
		// getVarObject returns exactly what toValue returns.
		return toValue();
	}

	public Object toValue() {
		return adventnetUnsignedInt.toValue();
	}

	public byte[] toBytes() {
		return adventnetUnsignedInt.toBytes();
	}

	public boolean equals(Object object) {
		if (object != null && object instanceof SnmpUnsignedInt) {
			return adventnetUnsignedInt.equals(((SnmpUnsignedInt) object).adventnetUnsignedInt);
		} else
			return false;
	}

}
