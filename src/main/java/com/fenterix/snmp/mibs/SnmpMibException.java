/*
 * Checked exception with an optional message; neither constructor accepts a cause.
 */
package com.fenterix.snmp.mibs;

public class SnmpMibException extends Exception {

    public SnmpMibException() {
    }

    public SnmpMibException(String message) {
        super(message);
    }
}
