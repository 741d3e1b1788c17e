package com.fenterix.broadband.tftp.protocol;

import java.net.DatagramPacket;
import java.net.InetAddress;

/**
 * A TFTP write request, with or without the option block of RFC 2347.
 */
public class TFTPWriteRequestPacket extends TFTPRequestPacket
{
    /**
     * @param mode 0 for netascii, 1 for octet
     */
    public TFTPWriteRequestPacket(InetAddress destination, int port, String filename, int mode)
    {
        // No option block; the same as passing null to the five-argument constructor.
        super(WRITE_REQUEST, destination, port, filename, mode, null);
    }

    /**
     * @param optionParameters the option block (name, 0, value, 0, ...), or null for none
     */
    public TFTPWriteRequestPacket(InetAddress destination, int port, String filename, int mode, byte[] optionParameters)
    {
        super(WRITE_REQUEST, destination, port, filename, mode, optionParameters);
    }

    /**
     * Package-private: builds the packet from a received datagram, which the superclass reads and
     * may reject with TFTPPacketException.
     */
    TFTPWriteRequestPacket(DatagramPacket datagram) throws TFTPPacketException
    {
        super(WRITE_REQUEST, datagram);
    }
}
