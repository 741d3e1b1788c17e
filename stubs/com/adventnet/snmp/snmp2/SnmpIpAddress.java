/*
 * Stand-in for com.adventnet.snmp.snmp2.SnmpIpAddress of the AdventNet SNMP API (commercial, not
 * served by any registry): an IpAddress (org.snmp4j IpAddress), shown in dotted form.
 */
package com.adventnet.snmp.snmp2;

import java.net.InetAddress;
import java.net.UnknownHostException;
import org.snmp4j.smi.IpAddress;

public class SnmpIpAddress extends SnmpString {

    /** @param address dotted address or host name */
    public SnmpIpAddress(String address) {
        this(resolve(address));
    }

    public SnmpIpAddress(byte[] address) {
        this(new IpAddress(address));
    }

    SnmpIpAddress(IpAddress value) {
        super(value, null);
    }

    private static IpAddress resolve(String address) {
        try {
            return new IpAddress(InetAddress.getByName(address));
        } catch (UnknownHostException e) {
            throw new IllegalArgumentException("Invalid IpAddress: " + address);
        }
    }

    public byte[] toBytes() {
        return ((IpAddress) value).toByteArray();
    }

    public String toString() {
        return ((IpAddress) value).getInetAddress().getHostAddress();
    }

    String tagName() {
        return "IpAddress";
    }
}
