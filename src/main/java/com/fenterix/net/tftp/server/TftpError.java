package com.fenterix.net.tftp.server;

import java.net.DatagramPacket;
import java.net.DatagramSocket;
import java.net.InetAddress;

/**
*  This class sends and receives Tftp ERROR PACKET 
*/
public class TftpError implements TftpV2
{
	/**
	 * Returns quietly for non-error packets and when toThrow is false; otherwise throws with the
	 * packet's code and its 0-terminated message.
	 */
	public void checkErr(UdpData udp, boolean toThrow) throws TftpException
	{
		if(udp.get(0) != ERROR) // UDP 0 - 1 octet op-code  i.e., ERROR
		{
			return;
		}
		if(!toThrow)
		{
			return;
		}
		short code = udp.get(2); // UDP 2 - 3 octet get error code
		String message = udp.get(4, (byte)0); // UDP 4 - ? octet, i.e., error message
		throw new TftpException(code, message);
	}
	
	// This method send a datagram packet which contains Tftp
	// ERROR PACKET
	public void sendErr(short code, String message, DatagramPacket dgp, DatagramSocket sct ) throws TftpException 
	{
		InetAddress client = dgp.getAddress();
		int port = dgp.getPort();
		// Counted in bytes, not chars; e.g. "Disk full" gives 2+2+9+1 = 14.
		int length = 5; // 2+2+1 i.e., op-code + error-code + 0
		if(message != null)
			length += message.getBytes().length;
		UdpData udp = new UdpData(length);

		udp.put(0, ERROR);  // UDP 0 - 1 octet keep op-code, i.e., ERROR
		udp.put(2, code);  // UDP 2 - 3 octet keep error code
		udp.put(4, message); // UDP 4 - ??? octet keep Error messages
	
        try
        {		
			DatagramPacket packet = new DatagramPacket( udp.bytes, length, client, port );
			sct.send(packet);
		}
		catch(Exception ex)
		{
			throw new TftpException(ex.toString());
		}
	}
}
