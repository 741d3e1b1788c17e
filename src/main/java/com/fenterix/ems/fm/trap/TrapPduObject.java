/*
 * Mutable holder that pairs an SnmpPDU with a port number; they stay null and 0 until set.
 */
package com.fenterix.ems.fm.trap;

import com.fenterix.snmp.snmp2.SnmpPDU;

public class TrapPduObject
{
	private SnmpPDU pdu=null;
	private int trapPort = 0;

	public void setPdu(SnmpPDU pdu)
	{
		this.pdu=pdu;
	}

	public void setPort(int value)
	{
		this.trapPort=value;
	}

	public SnmpPDU getPdu()
	{
		return this.pdu;
	}

	public int getPort()
	{
		return this.trapPort;
	}
}
