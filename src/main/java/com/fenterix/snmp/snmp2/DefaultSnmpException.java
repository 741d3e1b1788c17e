package com.fenterix.snmp.snmp2;

/**
 * The TestAPI exception for errors of the thirdparty SNMP API and of the wrappers.
 * 
 */
public class DefaultSnmpException extends Exception {

	/**
	 * Only a message is kept; no cause is attached.
	 */
	public DefaultSnmpException(String message) {
		super(message);
	}

}
