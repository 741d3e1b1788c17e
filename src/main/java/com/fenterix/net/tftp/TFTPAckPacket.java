/*
 * Encodes and decodes the 4-byte TFTP acknowledgement: a zero byte, the opcode byte, then the
 * block number as a big-endian 16-bit value. Sessions send it through _newDatagram into a shared
 * buffer; newDatagram builds a separate datagram.
 */
package com.fenterix.net.tftp;

import java.net.DatagramPacket;
import java.net.InetAddress;

/**
 * A TFTP acknowledgement: opcode 4 and the number of the block it acknowledges (0 for a write
 * request).
 */
public class TFTPAckPacket extends TFTPPacket
{
    int _blockNumber;

    public TFTPAckPacket(InetAddress destination, int port, int blockNumber)
    {
        super(ACKNOWLEDGEMENT, destination, port);
        _blockNumber = blockNumber;
    }

    TFTPAckPacket(DatagramPacket datagram) throws TFTPPacketException
    {
        super(ACKNOWLEDGEMENT, datagram.getAddress(), datagram.getPort());
        byte[] data = datagram.getData();
        if (getType() != data[1])
            throw new TFTPPacketException("TFTP operator code does not match type.");
        // Rebuilds the unsigned block number, for example bytes 1 and 44 give 256 + 44 = 300.
        _blockNumber = ((data[2] & 0xff) << 8) | (data[3] & 0xff);
    }

    DatagramPacket _newDatagram(DatagramPacket datagram, byte[] data)
    {
        fill(data);
        datagram.setAddress(_address);
        datagram.setPort(_port);
        datagram.setData(data);
        // Only the first 4 bytes are sent, even when the shared buffer is larger.
        datagram.setLength(4);
        return datagram;
    }

    public DatagramPacket newDatagram()
    {
        byte[] data = new byte[4];
        fill(data);
        return new DatagramPacket(data, 4, _address, _port);
    }

    private void fill(byte[] data)
    {
        data[0] = 0;
        data[1] = (byte) _type;
        // Masking to 16 bits makes a block number of 65536 go out as 0.
        data[2] = (byte) ((_blockNumber & 0xffff) >> 8);
        data[3] = (byte) (_blockNumber & 0xff);
    }

    public int getBlockNumber()
    {
        return _blockNumber;
    }

    public void setBlockNumber(int blockNumber)
    {
        _blockNumber = blockNumber;
    }
}
