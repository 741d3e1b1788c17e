/*
 * Stand-in for com.adventnet.snmp.snmp2.SnmpNetworkAddress of the AdventNet SNMP API (commercial,
 * not served by any registry): the SMIv1 NetworkAddress, which is an IpAddress.
 */
package com.adventnet.snmp.snmp2;

public class SnmpNetworkAddress extends SnmpIpAddress {

    public SnmpNetworkAddress(String address) {
        super(address);
    }

    public SnmpNetworkAddress(byte[] address) {
        super(address);
    }
}
