package com.fenterix.broadband.tftp.protocol;

import java.io.IOException;
import java.io.InterruptedIOException;
import java.net.DatagramPacket;
import java.net.DatagramSocket;
import java.net.SocketException;

/**
 * The UDP end of a TFTP session: opens a local socket, and between beginBufferedOps() and
 * endBufferedOps() sends and receives packets through buffers that are reused for the whole
 * transfer. The segment size (512 unless a block size is configured), the packet size (segment
 * and 4-byte header) and the socket timeout (5 seconds unless configured) are per instance.
 */
public class TFTP
{
    /**
     * In milliseconds.
     */
    static final int DEFAULT_TIMEOUT = 5000;

    /** The largest packet: a block of the largest block size of RFC 2348 and its header. */
    static final int MAX_PACKET_SIZE = 65464 + 4;

    private int socketTimeout = DEFAULT_TIMEOUT;

    private int segmentSize = TFTPDataPacket.MAX_DATA_LENGTH;

    private int packetSize = TFTPDataPacket.MAX_DATA_LENGTH + 4;

    private DatagramSocket socket;

    private byte[] receiveBuffer;

    private DatagramPacket receiveDatagram;

    private DatagramPacket sendDatagram;

    /**
     * The send buffer; a client may fill a data block straight into it from offset 4.
     */
    protected byte[] _sendBuffer;

    /**
     * Opens the socket on any free local port.
     */
    public void open() throws SocketException
    {
        open(0);
    }

    public void open(int port) throws SocketException
    {
        socket = new DatagramSocket(port);
        // The timeout is fixed when the socket opens. A later setSocketTimeout does not change an
        // open socket.
        socket.setSoTimeout(socketTimeout);
    }

    public void close()
    {
        if (socket != null)
            socket.close();
        socket = null;
    }

    /**
     * Unlike setSocketTimeout, this changes the open socket at once, so it is only valid between
     * open and close.
     */
    public void setSoTimeout(int timeout) throws SocketException
    {
        socket.setSoTimeout(timeout);
    }

    /**
     * The wait for one answer, in milliseconds, for sockets opened from now on.
     */
    public void setSocketTimeout(int timeout)
    {
        socketTimeout = timeout;
    }

    /**
     * How long to wait for an answer after the given number of timeouts in a row: the socket
     * timeout, once more for every timeout already suffered.
     */
    protected long calcTimeOut(int timeouts)
    {
        // With a 5000 ms timeout, two timeouts in a row give a wait of 15000 ms. The long keeps
        // large products from overflowing.
        return (long) socketTimeout * (timeouts + 1);
    }

    public int getSEGMENT_SIZE()
    {
        return segmentSize;
    }

    /**
     * The segment and packet sizes are set independently. The packet size only matters for buffers
     * made later, and only when it is above MAX_PACKET_SIZE.
     */
    public void setSEGMENT_SIZE(int size)
    {
        segmentSize = size;
    }

    public void setPACKET_SIZE(int size)
    {
        packetSize = size;
    }

    /**
     * Packets of any size are received, and a proxy session forwards what it receives through the
     * send buffer, so both buffers hold the largest packet.
     */
    public void beginBufferedOps()
    {
        // The default packet size of 516 still gives buffers of 65468 bytes.
        int size = Math.max(packetSize, MAX_PACKET_SIZE);
        receiveBuffer = new byte[size];
        receiveDatagram = new DatagramPacket(receiveBuffer, receiveBuffer.length);
        _sendBuffer = new byte[size];
        sendDatagram = new DatagramPacket(_sendBuffer, _sendBuffer.length);
    }

    /**
     * After this, bufferedSend and bufferedReceive must not be used until beginBufferedOps is
     * called again.
     */
    public void endBufferedOps()
    {
        receiveBuffer = null;
        receiveDatagram = null;
        _sendBuffer = null;
        sendDatagram = null;
    }

    public void bufferedSend(TFTPPacket packet) throws IOException
    {
        socket.send(packet._newDatagram(sendDatagram, _sendBuffer));
    }

    /**
     * The packet refers to the receive buffer, so it is only good until the next receive.
     */
    public TFTPPacket bufferedReceive() throws IOException, InterruptedIOException, SocketException, TFTPPacketException
    {
        // The last receive shrank the datagram's length to what arrived, so the full buffer length
        // is restored here.
        receiveDatagram.setData(receiveBuffer);
        receiveDatagram.setLength(receiveBuffer.length);
        socket.receive(receiveDatagram);
        return TFTPPacket.newTFTPPacket(receiveDatagram);
    }

    /**
     * Throws away the packets already waiting on the socket, such as duplicates of one that was
     * answered, so that the next receive gets a fresh one.
     */
    public void discardPackets() throws IOException
    {
        DatagramPacket datagram = new DatagramPacket(new byte[MAX_PACKET_SIZE], MAX_PACKET_SIZE);
        int timeout = socket.getSoTimeout();
        // With a 1 ms timeout, the loop ends as soon as nothing is waiting. The finally puts the
        // caller's timeout back on any exception.
        socket.setSoTimeout(1);
        try
        {
            while (true)
                socket.receive(datagram);
        }
        catch (InterruptedIOException e)
        {
            // nothing more is waiting
        }
        finally
        {
            socket.setSoTimeout(timeout);
        }
    }
}
