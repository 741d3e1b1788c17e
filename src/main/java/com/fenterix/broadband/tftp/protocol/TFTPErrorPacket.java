/*
 * Converts between error packets and datagrams. The datagram constructor parses the code and
 * message from received bytes, while fill writes them into a buffer. Both _newDatagram, which
 * reuses the session's send datagram, and newDatagram, which sizes a fresh array exactly, rely on
 * fill.
 */
package com.fenterix.broadband.tftp.protocol;

import java.net.DatagramPacket;
import java.net.InetAddress;

/**
 * An error: opcode 5, a two-byte error code (RFC 1350: 0 not defined, 1 file not found,
 * 2 access violation, 3 disk full, ...) and a message ended by a zero byte.
 */
public class TFTPErrorPacket extends TFTPPacket
{
    int _error;
    String _message;

    public TFTPErrorPacket(InetAddress destination, int port, int error, String message)
    {
        super(ERROR, destination, port);
        _error = error;
        _message = message;
    }

    TFTPErrorPacket(DatagramPacket datagram) throws TFTPPacketException
    {
        super(ERROR, datagram.getAddress(), datagram.getPort());
        byte[] data = datagram.getData();
        int length = datagram.getLength();
        if (getType() != data[1])
            throw new TFTPPacketException("TFTP operator code does not match type.");
        _error = ((data[2] & 0xff) << 8) | (data[3] & 0xff);
        // A length of 4 means only the opcode and code arrived; the message needs at least its
        // terminating zero, so the packet is rejected.
        if (length < 5)
            throw new TFTPPacketException("Bad error packet. No message.");
        StringBuffer buffer = new StringBuffer();
        // The message runs to the first zero byte or to the datagram length, whichever comes
        // first, so a missing terminator is tolerated.
        for (int index = 4; index < length && data[index] != 0; index++)
            buffer.append((char) data[index]);
        _message = buffer.toString();
    }

    DatagramPacket _newDatagram(DatagramPacket datagram, byte[] data)
    {
        int length = fill(data);
        datagram.setAddress(_address);
        datagram.setPort(_port);
        datagram.setData(data);
        datagram.setLength(length);
        return datagram;
    }

    public DatagramPacket newDatagram()
    {
        byte[] data = new byte[_message.getBytes().length + 5];
        return new DatagramPacket(data, fill(data), _address, _port);
    }

    private int fill(byte[] data)
    {
        byte[] message = _message.getBytes();
        data[0] = 0;
        data[1] = (byte) _type;
        data[2] = (byte) ((_error >> 8) & 0xff);
        data[3] = (byte) (_error & 0xff);
        System.arraycopy(message, 0, data, 4, message.length);
        // The length is the 4 header bytes plus the message plus the terminating zero: the message
        // "disk full" (9 bytes) gives a 14-byte datagram.
        data[message.length + 4] = 0;
        return message.length + 5;
    }

    public int getError()
    {
        return _error;
    }

    public String getMessage()
    {
        return _message;
    }
}
