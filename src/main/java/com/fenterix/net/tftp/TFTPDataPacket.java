package com.fenterix.net.tftp;

import java.net.DatagramPacket;
import java.net.InetAddress;

/**
 * A TFTP data packet: opcode 3, the block number, then up to 512 bytes of the file. A block of
 * fewer than 512 bytes ends the transfer. The bytes are not copied: the packet refers to a range
 * of the array it was given or received in.
 */
public class TFTPDataPacket extends TFTPPacket
{
    public static final int MAX_DATA_LENGTH = 512;

    int _blockNumber;
    int _length;
    int _offset;
    byte[] _data;

    public TFTPDataPacket(InetAddress destination, int port, int blockNumber, byte[] data, int offset, int length)
    {
        super(DATA, destination, port);
        _blockNumber = blockNumber;
        setData(data, offset, length);
    }

    TFTPDataPacket(DatagramPacket datagram) throws TFTPPacketException
    {
        super(DATA, datagram.getAddress(), datagram.getPort());
        _data = datagram.getData();
        // The file bytes start after the opcode and block number.
        _offset = 4;
        if (getType() != _data[1])
            throw new TFTPPacketException("TFTP operator code does not match type.");
        _blockNumber = ((_data[2] & 0xff) << 8) | (_data[3] & 0xff);
        // The length counts the 4 header bytes. A 4-byte datagram gives an empty block, which ends
        // the transfer. Shorter datagrams are rejected by newTFTPPacket.
        _length = datagram.getLength() - 4;
        // The 1024-byte receive buffer can hold more than a block; anything past 512 is ignored.
        if (_length > MAX_DATA_LENGTH)
            _length = MAX_DATA_LENGTH;
    }

    DatagramPacket _newDatagram(DatagramPacket datagram, byte[] data)
    {
        data[0] = 0;
        data[1] = (byte) _type;
        // The block number wraps at 16 bits: 65536 goes out as 0.
        data[2] = (byte) ((_blockNumber & 0xffff) >> 8);
        data[3] = (byte) (_blockNumber & 0xff);
        // The client reads the file straight into the send buffer at offset 4.
        if (data != _data || _offset != 4)
            System.arraycopy(_data, _offset, data, 4, _length);
        // The buffer must hold _length + 4 bytes; the 516-byte send buffer always does.
        datagram.setAddress(_address);
        datagram.setPort(_port);
        datagram.setData(data);
        // A full block gives 516 bytes; a last block of 100 bytes gives 104.
        datagram.setLength(_length + 4);
        return datagram;
    }

    public DatagramPacket newDatagram()
    {
        byte[] data = new byte[_length + 4];
        return _newDatagram(new DatagramPacket(data, data.length, _address, _port), data);
    }

    public int getBlockNumber()
    {
        return _blockNumber;
    }

    public void setBlockNumber(int blockNumber)
    {
        _blockNumber = blockNumber;
    }

    /**
     * Lengths over 512 are cut to 512.
     */
    public void setData(byte[] data, int offset, int length)
    {
        // The array is kept, not copied. It must not be changed until the packet has been sent.
        _data = data;
        _offset = offset;
        _length = length > MAX_DATA_LENGTH ? MAX_DATA_LENGTH : length;
    }

    public int getDataLength()
    {
        return _length;
    }

    public int getDataOffset()
    {
        return _offset;
    }

    public byte[] getData()
    {
        return _data;
    }
}
