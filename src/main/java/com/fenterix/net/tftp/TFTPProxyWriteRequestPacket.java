/*
 * A proxy write request with opcode 102. One constructor builds it from fields; the other parses a
 * datagram, whose second byte must be 102.
 */
package com.fenterix.net.tftp;

import java.net.DatagramPacket;
import java.net.InetAddress;

public class TFTPProxyWriteRequestPacket extends TFTPProxyRequestPacket 
{
		  public TFTPProxyWriteRequestPacket(InetAddress address, int port, String nodeIp, int nodePort, String filename, int mode) 
		  {
			super( 102, address, port, nodeIp, nodePort, filename, mode );
		  }

		  TFTPProxyWriteRequestPacket(DatagramPacket datagram) throws TFTPPacketException
		  {
		    super( 102, datagram );
		  }
}
