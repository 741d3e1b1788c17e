/*
 * Stand-in for com.adventnet.snmp.snmp2.SnmpAPI of the AdventNet SNMP API (commercial, not served
 * by any registry; the real SNMP work of this stand-in is done by org.snmp4j). The API object
 * sessions are made from; it carries the debug switch.
 */
package com.adventnet.snmp.snmp2;

public class SnmpAPI {

    private volatile boolean debug;

    public SnmpAPI() {
    }

    /** Prints the PDUs the sessions of this API send and receive to stderr. */
    public void setDebug(boolean flag) {
        debug = flag;
    }

    boolean isDebug() {
        return debug;
    }
}
