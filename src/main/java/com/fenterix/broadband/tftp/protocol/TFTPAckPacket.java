package com.fenterix.broadband.tftp.protocol;

import java.net.DatagramPacket;
import java.net.InetAddress;

/**
 * An acknowledgement: opcode 4 and the number of the block it acknowledges. An option
 * acknowledgement (opcode 6, RFC 2347) is read as one too; it answers a request, so its block
 * number is 0 (its option text is not needed by the callers).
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
        // The type comes from the datagram, so a received option acknowledgement keeps type 6,
        // while one built here is always 4.
        super(datagram.getData()[1] & 0xff, datagram.getAddress(), datagram.getPort());
        byte[] data = datagram.getData();
        // The block number is read as unsigned 16 bits, so bytes 0x01 0x02 give 258.
        if (_type == OPTION_ACKNOWLEDGEMENT)
            _blockNumber = 0;
        else
            _blockNumber = ((data[2] & 0xff) << 8) | (data[3] & 0xff);
    }

    /**
     * The length is set to 4, so nothing else in the shared buffer is sent.
     */
    DatagramPacket _newDatagram(DatagramPacket datagram, byte[] data)
    {
        fill(data);
        datagram.setAddress(_address);
        datagram.setPort(_port);
        datagram.setData(data);
        datagram.setLength(4);
        return datagram;
    }

    public DatagramPacket newDatagram()
    {
        byte[] data = new byte[4];
        fill(data);
        return new DatagramPacket(data, data.length, _address, _port);
    }

    /**
     * Only the low 16 bits are written, so block 65536 goes out as 0.
     */
    private void fill(byte[] data)
    {
        data[0] = 0;
        data[1] = (byte) ACKNOWLEDGEMENT;
        data[2] = (byte) ((_blockNumber >> 8) & 0xff);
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
