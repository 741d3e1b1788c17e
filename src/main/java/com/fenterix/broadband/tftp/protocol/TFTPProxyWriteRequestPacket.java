package com.fenterix.broadband.tftp.protocol;

import java.net.DatagramPacket;
import java.net.InetAddress;

/***
 * A TFTP proxy write request packet  is used to write a file to a proxy server.
 * 
 ***/

public class TFTPProxyWriteRequestPacket extends TFTPProxyRequestPacket
{
    /***
     * Creates a new proxy write request to send to host at the specified port
     * requesting the name of the file to write.
     *
     * @param hostProxy The host to which to send the request.
     * @param portProxy The port to which to send the request.
     * @param nodeIp The origional target host to which to send the request.
     * @param nodePort The origional target port to which to send the request.
     * @param filename The name of the file to be written.
     * @param mode The TFTP transfer mode (0 for ASCII, 1 for binary).
     ***/
    public TFTPProxyWriteRequestPacket(InetAddress hostProxy, int portProxy,String nodeIp,int nodePort,
				        String filename, int mode)
    {
        // 102 marks a proxy write. Only its low byte goes on the wire, as the second opcode byte,
        // and the receiving constructor checks it there.
        super(102, hostProxy, portProxy,nodeIp,nodePort, filename, mode);
    }
    
    /***
     * Creates a new proxy write request to send to host at the specified port
     * requesting the name of the file to write.
     *
     * @param hostProxy The host to which to send the request.
     * @param portProxy The port to which to send the request.
     * @param nodeIp The origional target host to which to send the request.
     * @param nodePort The origional target port to which to send the request.
     * @param filename The name of the file to be written.
     * @param mode The TFTP transfer mode (0 for ASCII, 1 for binary).
     * @param optionParameters Extern parameters according to the tftp specifications
     ***/
    public TFTPProxyWriteRequestPacket(InetAddress hostProxy, int portProxy,String nodeIp,int nodePort,
    		     String filename, int mode,byte[] optionParameters)
    {
        // Option bytes are written only when the packet is serialised into a caller's buffer.
        // newDatagram() leaves them out and ends after the mode.
        super(102, hostProxy, portProxy,nodeIp,nodePort, filename, mode,optionParameters);
    }    

    /***
     * This will create a proxy write request packet from a received DatagramPacket.
     ***/
    TFTPProxyWriteRequestPacket(DatagramPacket datagram) throws TFTPPacketException
    {
        // Fails with TFTPPacketException if the second byte is not 102 or any field is
        // unterminated.
        super(102, datagram);
    }

}
