/*
 * Stand-in for com.adventnet.snmp.snmp2.ProtocolOptions of the AdventNet SNMP API (commercial,
 * not served by any registry): the transport options of a PDU, here the UDP host and port of the
 * peer it goes to or came from.
 */
package com.adventnet.snmp.snmp2;

public class ProtocolOptions {

    final String remoteHost;
    final int remotePort;

    ProtocolOptions(String remoteHost, int remotePort) {
        this.remoteHost = remoteHost;
        this.remotePort = remotePort;
    }

    public String toString() {
        return remoteHost + "/" + remotePort;
    }
}
