package com.fenterix.snmp.snmp2;

import java.io.Serializable;

/**
 * The TestAPI wrapper for the thirdparty SnmpAPI. The two static flags switch the trace lines of
 * all wrappers on: info for each call, debug for the details.
 * 
 */
public class DefaultSnmpAPI implements Serializable {

	/**
	 * Static and public, so one switch traces every wrapper in the process.
	 */
	public static boolean info = false;

	public static boolean debug = false;

	private com.adventnet.snmp.snmp2.SnmpAPI adventnetApi;

	public DefaultSnmpAPI() {
		// Traced before the thirdparty object is made, so the line appears even if that
		// constructor throws.
		if (info) System.err.println("DefaultSnmpAPI()");
		adventnetApi = new com.adventnet.snmp.snmp2.SnmpAPI();
	}

	public void setDebug(boolean flag) {
		adventnetApi.setDebug(flag);
	}

	/**
	 * FOR INTERNAL USE ONLY.
	 * 
	 * @return <code>com.adventnet.snmp.snmp2.SnmpAPI</code>
	 */
	public Object getWrappedObject() {
		return adventnetApi;
	}
}
