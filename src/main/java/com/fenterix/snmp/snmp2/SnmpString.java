/*
 * Wraps a library string value. Each public constructor stores the same library object in both
 * adventnetString and the inherited wrappedObject. That way this class's methods and SnmpVar's
 * methods, such as getType and toTagString, read one value.
 */
package com.fenterix.snmp.snmp2;

/**
 * The TestAPI wrapper class for the thirdparty's SnmpString class.
 * 
 */
public class SnmpString extends SnmpVar {

	protected com.adventnet.snmp.snmp2.SnmpString adventnetString;

	/**
	 * Leaves both fields null; a subclass must assign them before use.
	 */
	protected SnmpString() {
	}

	public SnmpString(String str) {
		adventnetString = new com.adventnet.snmp.snmp2.SnmpString(str);
		wrappedObject = adventnetString;
	}

	public SnmpString(String str, String encoding) {
		adventnetString = new com.adventnet.snmp.snmp2.SnmpString(str, encoding);
		wrappedObject = adventnetString;
	}

	public SnmpString(byte[] bytes) {
		adventnetString = new com.adventnet.snmp.snmp2.SnmpString(bytes);
		wrappedObject = adventnetString;
	}

	public SnmpString(com.adventnet.snmp.snmp2.SnmpString adventnetVar) {
		adventnetString = adventnetVar;
		wrappedObject = adventnetString;
	}

	public byte[] toBytes() {
		return adventnetString.toBytes();
	}

	public String toByteString() {
		return adventnetString.toByteString();
	}

	public Object toValue() {
		// Both toValue and getVarObject return the text from toString, not the raw bytes.
		return this.toString();
	}

	public Object getVarObject() {
		return this.toString();
	}

	public String toString() {
		return adventnetString.toString();
	}

	public boolean equals(Object object) {
		// Equality is decided by the wrapped library strings; any object that is not an SnmpString
		// is unequal.
		if (object != null && object instanceof SnmpString) {
			return adventnetString.equals(((SnmpString) object).adventnetString);
		} else
			return false;
	}

}
