package com.fenterix.snmp.snmp2;

/**
 * The TestAPI wrapper class for the thirdparty's SnmpOID class.
 * 
 */
public class SnmpOID extends SnmpVar {

	/**
	 * Every constructor sets this and the inherited wrappedObject to the same object.
	 */
	com.adventnet.snmp.snmp2.SnmpOID adventnetOid;

	/**
	 * @param oid dotted form, such as ".1.3.6.1.2.1.1.1.0" or "1.3.6.1.2.1.1.1.0"
	 */
	public SnmpOID(String oid) {
		adventnetOid = new com.adventnet.snmp.snmp2.SnmpOID(oid);
		wrappedObject = adventnetOid;
	}

	/**
	 * @param ids the sub-identifiers, each read as unsigned
	 */
	public SnmpOID(int[] ids) {
		// Each id is written unsigned, so {1, 3, -1} becomes ".1.3.4294967295".
		StringBuffer oid = new StringBuffer();
		for (int i = 0; i < ids.length; i++)
			oid.append('.').append(Integer.toUnsignedString(ids[i]));
		adventnetOid = new com.adventnet.snmp.snmp2.SnmpOID(oid.toString());
		wrappedObject = adventnetOid;
	}

	public SnmpOID(com.adventnet.snmp.snmp2.SnmpOID adventnetVar) {
		adventnetOid = adventnetVar;
		wrappedObject = adventnetOid;
	}

	/**
	 * @return the sub-identifiers, or null if the OID text was not valid
	 */
	public int[] toIntArray() {
		return adventnetOid.toIntArray();
	}

	/**
	 * @return the sub-identifiers read as unsigned 32-bit numbers, or null if the OID text was not
	 *         valid
	 */
	public long[] toLongArray() {
		int[] ids = toIntArray();
		// An invalid OID gives null here as well, not an empty array.
		if (ids == null)
			return null;
		long[] longIds = new long[ids.length];
		for (int i = 0; i < ids.length; i++)
			longIds[i] = ids[i] & 0xFFFFFFFFL;
		return longIds;
	}

	/**
	 * The value is the int[] of sub-identifiers.
	 */
	public Object toValue() {
		return adventnetOid.toValue();
	}

	public Object getVarObject() {
		return toValue();
	}

	public byte[] toBytes() {
		return adventnetOid.toBytes();
	}

	public String toString() {
		return adventnetOid.toString();
	}

	public boolean equals(Object object) {
		// Equal only to another SnmpOID whose wrapped thirdparty OID is equal.
		if (object != null && object instanceof SnmpOID) {
			return adventnetOid.equals(((SnmpOID) object).adventnetOid);
		} else
			return false;
	}

}
