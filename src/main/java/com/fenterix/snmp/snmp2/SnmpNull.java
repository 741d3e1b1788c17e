/*
 * Stands for the SNMP null value: its values are null, while bytes and text come from a thirdparty
 * SnmpNull made in the constructor.
 */
package com.fenterix.snmp.snmp2;

/**
 * The TestAPI wrapper class for the thirdparty's SnmpNull class.
 * 
 */
public class SnmpNull extends SnmpVar {

	public SnmpNull() {
		wrappedObject = new com.adventnet.snmp.snmp2.SnmpNull();
	}

	public Object toValue() {
		return null;
	}

	public Object getVarObject() {
		return null;
	}

	public byte[] toBytes() {
		return wrappedObject.toBytes();
	}

	public String toString() {
		return wrappedObject.toString();
	}

	/**
	 * Every SnmpNull equals every other, since it holds no data.
	 */
	public boolean equals(Object object) {
		return object instanceof SnmpNull;
	}

}
