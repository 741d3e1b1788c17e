/*
 * Holds the layout shared by read and write requests: opcode, file name, a zero byte, the mode
 * name and a zero byte. Parsing reads the two zero-terminated strings and maps the mode name to
 * its index in _modeStrings. fill writes the same layout for both newDatagram and the session's
 * shared buffer.
 */
package com.fenterix.net.tftp;

import java.net.DatagramPacket;
import java.net.InetAddress;

/**
 * The common form of the read and write requests: opcode, file name, 0, mode name, 0. The mode is
 * 0 for "netascii" and 1 for "octet".
 */
abstract class TFTPRequestPacket extends TFTPPacket
{
    /**
     * The index into this array is the numeric mode stored in _mode, so the order here defines 0
     * and 1.
     */
    static final String _modeStrings[] = {"netascii", "octet"};

    String _filename;
    int _mode;

    TFTPRequestPacket(int type, InetAddress host, int port, String filename, int mode)
    {
        super(type, host, port);
        _filename = filename;
        _mode = mode;
    }

    TFTPRequestPacket(int type, DatagramPacket datagram) throws TFTPPacketException
    {
        super(type, datagram.getAddress(), datagram.getPort());
        byte[] data = datagram.getData();
        int length = datagram.getLength();
        if (getType() != data[1])
            throw new TFTPPacketException("TFTP operator code does not match type.");
        int index = 2;
        StringBuffer buffer = new StringBuffer();
        // Reads file-name bytes as single-byte chars until the first zero; bytes of the opcode are
        // skipped by starting at index 2.
        while (index < length && data[index] != 0)
            buffer.append((char) data[index++]);
        // Reaching the end without a zero means the name has no terminator, and the packet is
        // rejected.
        if (index >= length)
            throw new TFTPPacketException("Bad filename.");
        _filename = buffer.toString();
        buffer.setLength(0);
        // Steps past the name's zero byte to the start of the mode.
        ++index;
        while (index < length && data[index] != 0)
            buffer.append((char) data[index++]);
        // The mode must also be zero-terminated inside the datagram.
        if (index >= length)
            throw new TFTPPacketException("Bad mode type.");
        // Lowercased so that modes such as "OCTET" or "NetAscii" are accepted.
        String mode = buffer.toString().toLowerCase();
        _mode = -1;
        for (int i = 0; i < _modeStrings.length; i++)
            if (mode.equals(_modeStrings[i]))
                _mode = i;
        // Any mode other than the two listed, such as "mail", ends parsing with an exception.
        if (_mode < 0)
            throw new TFTPPacketException("Unrecognized TFTP transfer mode: " + mode);
    }

    final DatagramPacket _newDatagram(DatagramPacket datagram, byte[] data)
    {
        int length = fill(data);
        datagram.setAddress(_address);
        datagram.setPort(_port);
        datagram.setData(data);
        datagram.setLength(length);
        return datagram;
    }

    public final DatagramPacket newDatagram()
    {
        // The 4 extra bytes are the two opcode bytes and the two zero terminators; for "a.bin" in
        // octet mode that is 4 + 5 + 5 = 14 bytes.
        byte[] data = new byte[4 + _filename.getBytes().length + _modeStrings[_mode].getBytes().length];
        return new DatagramPacket(data, fill(data), _address, _port);
    }

    private int fill(byte[] data)
    {
        // Names are encoded with the platform default charset, the reverse of the byte-per-char
        // parse above.
        byte[] name = _filename.getBytes();
        byte[] mode = _modeStrings[_mode].getBytes();
        data[0] = 0;
        data[1] = (byte) _type;
        System.arraycopy(name, 0, data, 2, name.length);
        int index = 2 + name.length;
        data[index++] = 0;
        System.arraycopy(mode, 0, data, index, mode.length);
        index += mode.length;
        data[index++] = 0;
        // The index now equals the number of bytes written, which becomes the datagram length.
        return index;
    }
}
