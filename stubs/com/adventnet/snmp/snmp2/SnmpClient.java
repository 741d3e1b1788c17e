/*
 * Stand-in for com.adventnet.snmp.snmp2.SnmpClient of the AdventNet SNMP API (commercial, not
 * served by any registry): registered on a session, it is asked to authenticate each PDU the
 * session receives (responses to send() and unsolicited traps) and is then called back with it.
 */
package com.adventnet.snmp.snmp2;

public interface SnmpClient {

    boolean authenticate(SnmpPDU pdu, String community);

    /** @return true when the client has taken the PDU (it is then not kept for receive()). */
    boolean callback(SnmpSession session, SnmpPDU pdu, int requestID);

    void debugPrint(String s);
}
