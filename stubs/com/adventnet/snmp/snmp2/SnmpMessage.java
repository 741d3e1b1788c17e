/*
 * Stand-in for com.adventnet.snmp.snmp2.SnmpMessage of the AdventNet SNMP API (commercial, not
 * served by any registry): an SNMP message in BER as sent or received; its PDU is read by
 * SnmpPDU.decode().
 */
package com.adventnet.snmp.snmp2;

public class SnmpMessage implements java.io.Serializable {

    private final byte[] data;

    public SnmpMessage(byte[] data) {
        this.data = data;
    }

    /** The (not yet decoded) PDU of this message. */
    public SnmpPDU getPDU() {
        return new SnmpPDU(data);
    }
}
