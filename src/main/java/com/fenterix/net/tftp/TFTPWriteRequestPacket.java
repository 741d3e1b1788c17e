package com.fenterix.net.tftp;

import java.net.DatagramPacket;
import java.net.InetAddress;

/**
 * A TFTP write request: asks the server to accept the named file.
 */
public class TFTPWriteRequestPacket extends TFTPRequestPacket
{
    /**
     * @param mode 0 for netascii, 1 for octet
     */
    public TFTPWriteRequestPacket(InetAddress destination, int port, String filename, int mode)
    {
        super(WRITE_REQUEST, destination, port, filename, mode);
    }

    TFTPWriteRequestPacket(DatagramPacket datagram) throws TFTPPacketException
    {
        // TFTPRequestPacket parses the name and mode and throws TFTPPacketException when either is
        // bad.
        super(WRITE_REQUEST, datagram);
    }
}
