/*
 * Stand-in for com.adventnet.snmp.mibs.MibException of the AdventNet SNMP API (commercial, not
 * served by any registry): a MIB module could not be read.
 */
package com.adventnet.snmp.mibs;

public class MibException extends Exception {

    public MibException(String message) {
        super(message);
    }
}
