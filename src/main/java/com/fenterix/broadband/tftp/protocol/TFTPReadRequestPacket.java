package com.fenterix.broadband.tftp.protocol;

import java.net.DatagramPacket;
import java.net.InetAddress;

/**
 * A TFTP read request, with or without the option block of RFC 2347.
 */
public class TFTPReadRequestPacket extends TFTPRequestPacket
{
    /**
     * @param mode 0 for netascii, 1 for octet
     */
    public TFTPReadRequestPacket(InetAddress destination, int port, String filename, int mode)
    {
        // Without options, this is a plain RFC 1350 request.
        super(READ_REQUEST, destination, port, filename, mode, null);
    }

    /**
     * @param optionParameters the option block (name, 0, value, 0, ...), or null for none
     */
    public TFTPReadRequestPacket(InetAddress destination, int port, String filename, int mode, byte[] optionParameters)
    {
        super(READ_REQUEST, destination, port, filename, mode, optionParameters);
    }

    /**
     * A missing zero, an unknown mode or a wrong opcode throws TFTPPacketException.
     */
    TFTPReadRequestPacket(DatagramPacket datagram) throws TFTPPacketException
    {
        super(READ_REQUEST, datagram);
    }
}
