/*
 * Helpers for trap PDUs. decode turns a false result from SnmpPDU.decode into a
 * DefaultSnmpException, and printOctets formats raw bytes as two-digit hex.
 */
package com.fenterix.ems.fm.trap;

import com.fenterix.snmp.snmp2.DefaultSnmpException;
import com.fenterix.snmp.snmp2.SnmpPDU;

public class TrapPDUDecode
{
    String sLogFile = "logs/TrapPDUDecode.txt";

    /**
    * Decodes the given PDU and returns it; throws if decoding fails.
    */
    public SnmpPDU decode(SnmpPDU pdu) throws DefaultSnmpException
    {
	boolean flag = pdu.decode();

	if (!flag)
	{
	    throw new DefaultSnmpException("SnmpPDU decoding failed.");
	}
	return pdu;
    }

    /**
    * Does nothing.
    */
    public void print(SnmpPDU pdu)  throws DefaultSnmpException
    {
    }
    /**
     * Prints at most length bytes, limited to the array size, 20 per line, each followed by a
     * space; for example the bytes {10, -1} give "0a ff ".
     */
    public String printOctets(byte[] octets, int length)
    {
        StringBuffer sb = new StringBuffer();
        int count = 0, maxCol = 20;
        if (octets.length < length)
        {
            length = octets.length;
        }
        for (int i=0; i < length; i++)
        {
            count++;
            if (count > maxCol)
            {
                count=1;
                sb.append("\n");
            }
            int val = byteToInt(octets[i]);
            String str = Integer.toString(val, 16);
            if (str.length() < 2) // zero pad
            {
                str = "0" + str;
            }
            sb.append(str + " ");
        }
        return sb.toString();
    }

    /**
     * Masking with 0xff maps negative bytes to 128–255 instead of sign-extending them.
     */
    int byteToInt(byte b)
    {
        return (b&0xff);
    }
}
