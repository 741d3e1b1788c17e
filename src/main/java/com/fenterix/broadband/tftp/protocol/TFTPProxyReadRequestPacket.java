package com.fenterix.broadband.tftp.protocol;

import java.net.DatagramPacket;
import java.net.InetAddress;

/***
 * A TFTP proxy read request packet is used to request a file from a proxy server to a node.
 * 
 ***/

public class TFTPProxyReadRequestPacket extends TFTPProxyRequestPacket
{
    /***
     * Creates a new proxy read request to send to hostProxy at port portProxy.
     *
     * @param hostProxy The host to which to send the request.
     * @param portProxy The port to which to send the request.
     * @param nodeIp The origional target host to which to send the request.
     * @param nodePort The origional target port to which to send the request.
     * @param filename The name of the file to read.
     * @param mode The TFTP transfer mode (0 for ASCII, 1 for binary).
     ***/
    public TFTPProxyReadRequestPacket(InetAddress hostProxy, int portProxy,String nodeIp,int nodePort,
				       String filename, int mode)
    {
	// 101 marks a proxy read. Only its low byte goes on the wire, as the second opcode byte.
	super(101, hostProxy, portProxy,nodeIp,nodePort, filename, mode);
    }

    /***
     * Creates a TFTP proxy Read Request packet from a received DatagramPacket.
     ***/
    TFTPProxyReadRequestPacket(DatagramPacket datagram) throws TFTPPacketException
    {
	// Fails with TFTPPacketException if the second byte is not 101 or any field is unterminated.
	super(101, datagram);
    }

}
