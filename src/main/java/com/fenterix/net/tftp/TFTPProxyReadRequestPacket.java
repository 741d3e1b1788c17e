package com.fenterix.net.tftp;

import java.net.DatagramPacket;
import java.net.InetAddress;

/***
 * TFTPProxyReadRequestPacket encapsulates the functionality of a TFTP proxy read
 * request packet.
 *
 ***/


public class TFTPProxyReadRequestPacket extends TFTPProxyRequestPacket
{
    
    /**
     *  Create a new TFTP proxy read request packet to be sent to the
     * proxy, asking it to retrieve a file from the given node.
     *
     * @param filename  The name of the file to retrieve.
     * @param mode      The TFTP mode of the file.
     ***/
    public TFTPProxyReadRequestPacket(InetAddress hostProxy, int portProxy,
    		                          String nodeIp, int nodePort,
            String filename, int mode)
    {
        // Both constructors pass the same type value, so a request built here and one parsed from
        // a received datagram carry the same code.
        super(101, hostProxy, portProxy, nodeIp, nodePort,
               filename, mode);
    }
    
    
    /***
     * This is a constructor for internal TFTP use; it is not meant to be
     * used by users of the API.  It takes a DatagramPacket and creates
     * the corresponding TFTPProxyReadRequestPacket.
     *
	 * @exception TFTPPacketException
     ***/
    TFTPProxyReadRequestPacket(DatagramPacket datagram) throws TFTPPacketException
    {
    	super(101, datagram);
    }
    
    
}
