/*
 * Holds an SNMP agent's address, port, and read and write community strings. All four are set once
 * by the constructor and only read afterwards. toString writes all four into one line.
 */
package com.fenterix.inms.upm.common.job.entities;

import java.io.Serializable;

/**
 * This class contains the following SNMP properties:
 * SNMP address, SNMP port, Read community, and Write community.
 */
public class SnmpProperty implements Serializable {

    private String snmpAddress;

    private int snmpPort;

    private String readCommunity;

    private String writeCommunity;

    /**
     * Stores the port as given, with no range check.
     */
    public SnmpProperty(String snmpAddress, int snmpPort, String readCommunity, String writeCommunity) {
        this.snmpAddress = snmpAddress;
        this.snmpPort = snmpPort;
        this.readCommunity = readCommunity;
        this.writeCommunity = writeCommunity;
    }

    public String getSnmpAddress() {
        return this.snmpAddress;
    }

    public int getSnmpPort() {
        return this.snmpPort;
    }

    public String getReadCommunity() {
        return this.readCommunity;
    }

    public String getWriteCommunity() {
        return this.writeCommunity;
    }

    public String toString() {
        // A null field is appended as the text "null".
        StringBuffer tempStringBuffer = new StringBuffer();
        tempStringBuffer.append("the SnmpProperty is follows: ");
        tempStringBuffer.append(" snmpAddress is ").append(this.snmpAddress);
        tempStringBuffer.append(" snmpPort is ").append(this.snmpPort);
        tempStringBuffer.append(" readCommunity is ").append(this.readCommunity);
        tempStringBuffer.append(" writeCommunity is ").append(this.writeCommunity);
        return tempStringBuffer.toString();
    }

}
