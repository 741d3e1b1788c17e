package com.fenterix.snmp.snmp2;

import java.math.BigInteger;

/**
 * The TestAPI wrapper class for the thirdparty's SnmpCounter64 class.
 * 
 */
public class SnmpCounter64 extends SnmpVar {

	protected com.adventnet.snmp.snmp2.SnmpCounter64 adventnetCounter64;

	public SnmpCounter64(BigInteger value) {
		adventnetCounter64 = new com.adventnet.snmp.snmp2.SnmpCounter64(value);
		wrappedObject = adventnetCounter64;
	}

	/**
	 * @param value two unsigned 32-bit halves: the low word in index 0, the high word in index 1
	 */
	public SnmpCounter64(long[] value) {
		// Needs at least two entries, each within 0..0xFFFFFFFF so the halves do not overlap.
		// Example: {5, 1} gives 1 << 32 | 5 = 4294967301.
		this(BigInteger.valueOf(value[1]).shiftLeft(32).or(BigInteger.valueOf(value[0])));
	}

	public SnmpCounter64(com.adventnet.snmp.snmp2.SnmpCounter64 adventnetVar) {
		adventnetCounter64 = adventnetVar;
		wrappedObject = adventnetCounter64;
	}

	public BigInteger toBigInteger() {
		return adventnetCounter64.toBigInteger();
	}

	/**
	 * The value is the BigInteger.
	 */
	public Object toValue() {
		return adventnetCounter64.toValue();
	}

	public Object getVarObject() {
		return toValue();
	}

	public byte[] toBytes() {
		return adventnetCounter64.toBytes();
	}

	public String toString() {
		return adventnetCounter64.toString();
	}

	/**
	 * @param radix such as 10 for decimal or 16 for hexadecimal
	 */
	public String toString(int radix) {
		// Goes through the BigInteger, so radix 16 gives digits without a prefix: 255 becomes
		// "ff".
		return toBigInteger().toString(radix);
	}

	public boolean equals(Object object) {
		// Equal only to another SnmpCounter64 whose wrapped thirdparty counter is equal.
		if (object != null && object instanceof SnmpCounter64) {
			return adventnetCounter64.equals(((SnmpCounter64) object).adventnetCounter64);
		} else
			return false;
	}

}
