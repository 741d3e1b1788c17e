/*
 * Stand-in for com.adventnet.snmp.snmp2.SnmpException of the AdventNet SNMP API (commercial, not
 * served by any registry): a session could not be opened or a message could not be sent or
 * decoded.
 */
package com.adventnet.snmp.snmp2;

public class SnmpException extends Exception {

    public SnmpException(String message) {
        super(message);
    }
}
