package com.fenterix.snmp.snmp2;

/**
 * The TestAPI counterpart of the thirdparty SnmpClient: registered on a SnmpSession with
 * addSnmpClient, it is asked to authenticate each received PDU and then called back with it.
 * 
 */
public interface SnmpClient {

	/**
	 * Asked first for each received PDU, before callback is called.
	 */
	public boolean authenticate(SnmpPDU pdu, String community);

	public boolean callback(SnmpSession session, SnmpPDU pdu, int requestID);

}
