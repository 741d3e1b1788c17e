package com.fenterix.snmp.snmp2;

import java.io.Serializable;
import java.math.BigInteger;

/**
 * The TestAPI wrapper for the thirdparty variable object. This class allows for
 * the variables to be created as the simple strings. This class also returns
 * the thirdparty variable object rather than the TestAPI wrapped objects.
 * 
 */
public abstract class SnmpVar implements Serializable {

	/**
	 * Handle shared by all subclasses. Each subclass also keeps a typed field that must point to
	 * the same object.
	 */
	protected com.adventnet.snmp.snmp2.SnmpVar wrappedObject;

	/**
	 * @param varString
	 *            String
	 * @param sffytype
	 *            byte
	 * @return TestAPI SnmpVar
	 * @exception DefaultSnmpException
	 *                if varString has a invalid format
	 */
	public static SnmpVar createVariable(String varString, byte sffytype) throws DefaultSnmpException {
		if(DefaultSnmpAPI.info) System.err.println("SnmpVar:createVariable(String \""+varString+"\", byte "+sffytype+")");
		// The type codes are the SNMP/ASN.1 tags: 2 INTEGER, 3 BIT STRING, 4 OCTET STRING, 5 NULL,
		// 6 OID, 64 IpAddress, 65 Counter, 66 Gauge, 67 TimeTicks, 70 Counter64.
		switch (sffytype) {
		case 5: // NULLOBJ
			return new SnmpNull();
		case 2: // INTEGER
			try {
				return new SnmpInt(Integer.parseInt(varString));
			} catch (Exception e) {
				System.err.println("Error: Integer \"" + varString + "\" is invalid\nException: " + e);
				throw new DefaultSnmpException("Integer \"" + varString + "\" is invalid");
			}
		case 66: // GAUGE
			try {
				return new SnmpGauge(Long.parseLong(varString));
			} catch (Exception e) {
				System.err.println("Error: Gauge \"" + varString + "\" is invalid\nException: " + e);
				throw new DefaultSnmpException("Gauge \"" + varString + "\" is invalid");
			}
		// A malformed number here propagates as NumberFormatException, not as
		// DefaultSnmpException.
		case 65: // COUNTER
			return new SnmpCounter(Long.parseLong(varString));
		case 70: // COUNTER64
			try {
				BigInteger bigI = new BigInteger(varString);
				return new SnmpCounter64(bigI);
			} catch (Exception e) {
				System.err.println("Error: Counter64 \"" + varString + "\" is invalid\nException: " + e);
				throw new DefaultSnmpException("Counter64 \"" + varString + "\" is invalid");
			}
		case 64: // IPADDRESS
			return new SnmpIpAddress(varString);
		case 4: // STRING
			return new SnmpString(varString);
		case 3: // BITSTRING
			return new SnmpBitstring(varString);
		case 67: // TIMETICKS
			SnmpTimeticks tt;
			// A plain tick count is tried first. Only if that fails is the "D days, H:MM:SS.cc"
			// form parsed.
			try {
				long longT = Long.parseLong(varString);
				tt = new SnmpTimeticks(longT);
			} catch (Exception e) { // check if it's a decoded version
				try {
					tt = SnmpTimeticks.convertTime(varString);
				} catch (DefaultSnmpException ve) {
					if (DefaultSnmpAPI.debug) {
						System.err.println("Error: Invalid Timetick format");
						ve.printStackTrace();
					}
					throw ve;
				}
			}
			return tt;
		case 6: // OBJID
			return new SnmpOID(varString);
		default:
			System.err.println("Type \"" + sffytype + "\" not supported");
			throw new DefaultSnmpException("Type \"" + sffytype + "\" not supported");
		}
	}

	/**
	 * @return byte
	 */
	public byte getType() {
		return this.wrappedObject.getType();
	}

	/**
	 * @return String
	 */
	public String getTypeString() {
		if(DefaultSnmpAPI.debug) System.err.println("getTypeString()");
		// The codes must match those handled in both createVariable methods.
		switch (this.getType()) {
		case 5:
			return "NULLOBJ";
		case 2:
			return "INTEGER";
		case 66:
			return "GAUGE";
		case 65:
			return "COUNTER";
		case 70:
			return "COUNTER64";
		case 64:
			return "IPADDRESS";
		case 4:
			return "STRING";
		case 3:
			return "BITSTRING";
		case 67:
			return "TIMETICKS";
		case 6:
			return "OBJID";
		default:
			return "UNKNOWN";
		}
	}

	public static SnmpVar createVariable(Object snmpVarO) {
		// Anything other than a library SnmpVar throws ClassCastException.
		com.adventnet.snmp.snmp2.SnmpVar snmpVar = (com.adventnet.snmp.snmp2.SnmpVar) snmpVarO;
		switch (snmpVar.getType()) {
		case 5: // NULLOBJ
			// Returns a new SnmpNull that does not wrap the given object.
			return new SnmpNull();
		case 2: // INTEGER
			return new SnmpInt((com.adventnet.snmp.snmp2.SnmpInt) snmpVar);
		case 66: // GAUGE
			return new SnmpGauge((com.adventnet.snmp.snmp2.SnmpGauge) snmpVar);
		case 65: // COUNTER
			return new SnmpCounter((com.adventnet.snmp.snmp2.SnmpCounter) snmpVar);
		case 70: // COUNTER64
			return new SnmpCounter64((com.adventnet.snmp.snmp2.SnmpCounter64) snmpVar);
		case 64: // IPADDRESS
			return new SnmpIpAddress((com.adventnet.snmp.snmp2.SnmpIpAddress) snmpVar);
		case 4: // STRING
			return new SnmpString((com.adventnet.snmp.snmp2.SnmpString) snmpVar);
		case 3: // BITSTRING
			return new SnmpBitstring((com.adventnet.snmp.snmp2.SnmpBitstring) snmpVar);
		case 67: // TIMETICKS
			return new SnmpTimeticks((com.adventnet.snmp.snmp2.SnmpTimeticks) snmpVar);
		case 6: // OBJID
			return new SnmpOID((com.adventnet.snmp.snmp2.SnmpOID) snmpVar);
		// Unknown tags give null rather than an exception, so callers must check for it.
		default:
			System.err.println("Type \"" + snmpVar.getType() + "\" not supported");
			return null;
		}
	}

	/**
	 * @return int
	 */
	public int getError() {
		if (DefaultSnmpAPI.debug)
			System.err.println("getError()");
		// Always 0.
		return 0;
	}

	public abstract Object toValue();

	public abstract byte[] toBytes();

	public abstract String toString();

	public abstract Object getVarObject();

	public String toTagString(){
		return wrappedObject.toTagString();
	}
	
	/**
	 * FOR INTERNAL USE ONLY. Do not call unless you know what you are doing.
	 * 
	 * @return <code>com.adventnet.snmp.snmp2.SnmpVar</code>
	 */
	public Object getWrappedObject() {
		// Returns the library object itself, so changes through it affect this variable.
		return wrappedObject;
	}
}
