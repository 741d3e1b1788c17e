package com.fenterix.broadband.tftp.protocol;

import java.net.DatagramPacket;
import java.net.InetAddress;

/**
 * A TFTP packet (RFC 1350) with the address and port it came from or goes to. Every packet
 * starts with a two-byte opcode: 1 read request, 2 write request, 3 data, 4 acknowledgement,
 * 5 error, 6 option acknowledgement (RFC 2347), and this package's 101 and 102 for proxy read
 * and write requests. newTFTPPacket turns a received datagram into the packet of its opcode.
 */
public abstract class TFTPPacket
{
    static final int READ_REQUEST = 1;
    static final int WRITE_REQUEST = 2;
    static final int DATA = 3;
    static final int ACKNOWLEDGEMENT = 4;
    static final int ERROR = 5;
    static final int OPTION_ACKNOWLEDGEMENT = 6;
    static final int PROXY_READ_REQUEST = 101;
    static final int PROXY_WRITE_REQUEST = 102;

    int _type;
    int _port;
    InetAddress _address;

    /**
     * A session may redirect a packet with setAddress and setPort, for example to answer the port
     * a reply came from.
     */
    TFTPPacket(int type, InetAddress address, int port)
    {
        _type = type;
        _address = address;
        _port = port;
    }

    /**
     * @exception TFTPPacketException if the datagram is too short or its opcode is unknown
     */
    static TFTPPacket newTFTPPacket(DatagramPacket datagram) throws TFTPPacketException
    {
        byte[] data = datagram.getData();
        // This check guarantees that bytes 0 to 3 exist for every packet type built below.
        if (datagram.getLength() < 4)
            throw new TFTPPacketException("Bad packet. Datagram data length is too short.");
        // Only the second opcode byte is read, so the first byte is never checked.
        switch (data[1] & 0xff)
        {
        case READ_REQUEST:
            return new TFTPReadRequestPacket(datagram);
        case WRITE_REQUEST:
            return new TFTPWriteRequestPacket(datagram);
        case DATA:
            return new TFTPDataPacket(datagram);
        case ACKNOWLEDGEMENT:
        case OPTION_ACKNOWLEDGEMENT:
            return new TFTPAckPacket(datagram);
        case ERROR:
            return new TFTPErrorPacket(datagram);
        case PROXY_READ_REQUEST:
            return new TFTPProxyReadRequestPacket(datagram);
        case PROXY_WRITE_REQUEST:
            return new TFTPProxyWriteRequestPacket(datagram);
        default:
            throw new TFTPPacketException("Bad packet.  Invalid TFTP operator code.");
        }
    }

    /**
     * Writes this packet into the given buffer and points the datagram at it, so that a session
     * can send every packet through one datagram.
     */
    abstract DatagramPacket _newDatagram(DatagramPacket datagram, byte[] data);

    /**
     * @return a new datagram holding this packet, addressed to its host and port
     */
    public abstract DatagramPacket newDatagram();

    public int getType()
    {
        return _type;
    }

    public InetAddress getAddress()
    {
        return _address;
    }

    public int getPort()
    {
        return _port;
    }

    public void setPort(int port)
    {
        _port = port;
    }

    public void setAddress(InetAddress address)
    {
        _address = address;
    }
}
