package com.fenterix.snmp.snmp2;

import java.io.Serializable;

/**
 * The TestAPI wrapper for the thirdparty SnmpMessage: an encoded SNMP message whose PDU is
 * decoded with SnmpPDU.decode().
 * 
 */
public class SnmpMessage implements Serializable {

	private com.adventnet.snmp.snmp2.SnmpMessage adventnetMsg;

	public SnmpMessage(com.adventnet.snmp.snmp2.SnmpMessage adventnetMsg) {
		this.adventnetMsg = adventnetMsg;
	}

	/**
	 * @param data the message as received on the wire
	 */
	public SnmpMessage(byte[] data) {
		// The thirdparty class parses the bytes; decoding the PDU is a separate step.
		this.adventnetMsg = new com.adventnet.snmp.snmp2.SnmpMessage(data);
	}

	/**
	 * The PDU still has to be decoded by its decode() method.
	 */
	public SnmpPDU getPDU() {
		com.adventnet.snmp.snmp2.SnmpPDU pdu = adventnetMsg.getPDU();
		// A message without a PDU gives null. Each call makes a new wrapper around the same
		// thirdparty PDU.
		return pdu == null ? null : new SnmpPDU(pdu);
	}
}
