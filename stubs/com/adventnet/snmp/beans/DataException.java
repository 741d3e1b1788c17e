/*
 * Stand-in for com.adventnet.snmp.beans.DataException of the AdventNet SNMP API (commercial, not
 * served by any registry): a value given to a set or trap does not fit its type or its OID list.
 */
package com.adventnet.snmp.beans;

public class DataException extends Exception {

    public DataException(String message) {
        super(message);
    }
}
