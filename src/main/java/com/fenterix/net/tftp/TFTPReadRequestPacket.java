package com.fenterix.net.tftp;

import java.net.DatagramPacket;
import java.net.InetAddress;

/**
 * A TFTP read request: asks the server to send the named file.
 */
public class TFTPReadRequestPacket extends TFTPRequestPacket
{
    /**
     * @param mode 0 for netascii, 1 for octet
     */
    public TFTPReadRequestPacket(InetAddress destination, int port, String filename, int mode)
    {
        // The mode indexes _modeStrings. A value other than 0 or 1 makes newDatagram throw
        // ArrayIndexOutOfBoundsException.
        super(READ_REQUEST, destination, port, filename, mode);
    }

    TFTPReadRequestPacket(DatagramPacket datagram) throws TFTPPacketException
    {
        super(READ_REQUEST, datagram);
    }
}
