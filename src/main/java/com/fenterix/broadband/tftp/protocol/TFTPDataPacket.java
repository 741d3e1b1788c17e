package com.fenterix.broadband.tftp.protocol;

import java.net.DatagramPacket;
import java.net.InetAddress;

/**
 * A data block: opcode 3, the block number, and up to one segment of data (512 bytes unless a
 * block size was negotiated). The data is kept by reference (array, offset, length), so a
 * client can read a block straight into its send buffer behind the 4-byte header.
 */
public class TFTPDataPacket extends TFTPPacket
{
    /** The segment size of RFC 1350. */
    public static final int MAX_DATA_LENGTH = 512;

    int _blockNumber;
    int _length;
    int _offset;
    /**
     * The segment size; setData cuts longer data to it.
     */
    int _maxLength;
    byte[] _data;

    /** The length of the datagram a received packet came in, 0 for a packet made here. */
    private int _packetLength;

    public TFTPDataPacket(InetAddress destination, int port, int blockNumber, byte[] data, int offset, int length)
    {
        this(destination, port, blockNumber, data, offset, length, MAX_DATA_LENGTH);
    }

    /**
     * @param maxLength the segment size; data longer than this is cut to it
     */
    public TFTPDataPacket(InetAddress destination, int port, int blockNumber, byte[] data, int offset, int length,
            int maxLength)
    {
        super(DATA, destination, port);
        _blockNumber = blockNumber;
        _maxLength = maxLength;
        setData(data, offset, length);
    }

    /**
     * The packet shares the datagram's buffer, so its data is overwritten by the next receive into
     * that buffer.
     */
    TFTPDataPacket(DatagramPacket datagram) throws TFTPPacketException
    {
        super(DATA, datagram.getAddress(), datagram.getPort());
        _data = datagram.getData();
        _offset = 4;
        if (getType() != _data[1])
            throw new TFTPPacketException("TFTP operator code does not match type.");
        // The block number is read as unsigned 16 bits.
        _blockNumber = ((_data[2] & 0xff) << 8) | (_data[3] & 0xff);
        _packetLength = datagram.getLength();
        _length = _packetLength - 4;
        // A received packet's segment size is its own length, so setData cannot make it longer
        // than what arrived.
        _maxLength = _length;
    }

    /**
     * The buffer must hold at least 4 plus the data length bytes.
     */
    DatagramPacket _newDatagram(DatagramPacket datagram, byte[] data)
    {
        data[0] = 0;
        data[1] = (byte) _type;
        data[2] = (byte) ((_blockNumber >> 8) & 0xff);
        data[3] = (byte) (_blockNumber & 0xff);
        // Nothing to copy when the block was read into this very buffer behind the header.
        if (data != _data || _offset != 4)
            System.arraycopy(_data, _offset, data, 4, _length);
        datagram.setAddress(_address);
        datagram.setPort(_port);
        datagram.setData(data);
        // A full segment of 512 gives a 516-byte datagram.
        datagram.setLength(_length + 4);
        return datagram;
    }

    public DatagramPacket newDatagram()
    {
        byte[] data = new byte[_length + 4];
        data[0] = 0;
        data[1] = (byte) _type;
        data[2] = (byte) ((_blockNumber >> 8) & 0xff);
        data[3] = (byte) (_blockNumber & 0xff);
        System.arraycopy(_data, _offset, data, 4, _length);
        return new DatagramPacket(data, _length + 4, _address, _port);
    }

    public int getBlockNumber()
    {
        return _blockNumber;
    }

    public void setBlockNumber(int blockNumber)
    {
        _blockNumber = blockNumber;
    }

    public void setData(byte[] data, int offset, int length)
    {
        _data = data;
        _offset = offset;
        // With a length of 700 and a segment size of 512, 512 bytes are kept.
        _length = Math.min(length, _maxLength);
    }

    /**
     * Sets the data length of a received packet back to what its datagram carried.
     */
    public void refreshLength()
    {
        // Undoes a shortening by setData on a received packet. A packet built here keeps its
        // current length.
        if (_packetLength > 0)
            _length = _packetLength - 4;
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
