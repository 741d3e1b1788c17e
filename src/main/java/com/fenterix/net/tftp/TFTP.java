package com.fenterix.net.tftp;

import java.io.IOException;
import java.io.InterruptedIOException;
import java.net.DatagramPacket;
import java.net.DatagramSocket;
import java.net.SocketException;

/**
 * The UDP end of a TFTP session: opens a local socket, and between beginBufferedOps() and
 * endBufferedOps() sends and receives packets through buffers that are reused for the whole
 * transfer. Receiving waits at most the socket timeout (5 seconds unless set otherwise) and
 * then throws SocketTimeoutException.
 */
public class TFTP
{
    /**
     * Milliseconds.
     */
    static final int DEFAULT_TIMEOUT = 5000;

    /** Opcode, block number and a full data block. */
    static final int PACKET_SIZE = TFTPDataPacket.MAX_DATA_LENGTH + 4;

    /**
     * Room for a proxy request, which carries the node address as well as a file name.
     */
    private static final int RECEIVE_SIZE = 1024;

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
        // Port 0 lets the system pick a free port.
        open(0);
    }

    public void open(int port) throws SocketException
    {
        socket = new DatagramSocket(port);
        // Gives receive a limit from the start, so it never blocks forever.
        socket.setSoTimeout(DEFAULT_TIMEOUT);
    }

    public void close()
    {
        if (socket != null)
            socket.close();
        socket = null;
    }

    public void setSoTimeout(int timeout) throws SocketException
    {
        // The socket is only set between open and close; before open or after close this call and
        // send/receive find it null.
        socket.setSoTimeout(timeout);
    }

    public void beginBufferedOps()
    {
        // Allocated once for the whole transfer. bufferedSend and bufferedReceive need this call
        // first and fail after endBufferedOps.
        receiveBuffer = new byte[RECEIVE_SIZE];
        receiveDatagram = new DatagramPacket(receiveBuffer, receiveBuffer.length);
        // PACKET_SIZE is 512 + 4 = 516 bytes, one full data packet.
        _sendBuffer = new byte[PACKET_SIZE];
        sendDatagram = new DatagramPacket(_sendBuffer, _sendBuffer.length);
    }

    public void endBufferedOps()
    {
        receiveBuffer = null;
        receiveDatagram = null;
        _sendBuffer = null;
        sendDatagram = null;
    }

    public void bufferedSend(TFTPPacket packet) throws IOException
    {
        // The packet writes itself into _sendBuffer and the one sendDatagram, so no new datagram
        // is made per send.
        socket.send(packet._newDatagram(sendDatagram, _sendBuffer));
    }

    /**
     * The packet refers to the receive buffer, so it is only good until the next receive.
     */
    public TFTPPacket bufferedReceive() throws IOException, InterruptedIOException, SocketException, TFTPPacketException
    {
        // A receive shrinks the datagram's length to the packet that came in. Without this reset,
        // a later larger packet would be cut to the earlier size.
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
        // Its own buffer, so the receive buffer and any packet still pointing into it stay intact.
        DatagramPacket datagram = new DatagramPacket(new byte[RECEIVE_SIZE], RECEIVE_SIZE);
        int timeout = socket.getSoTimeout();
        // 1 ms, so the loop ends as soon as nothing is waiting: the timeout throws
        // SocketTimeoutException, an InterruptedIOException.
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
            // Puts the caller's timeout back even when another IOException leaves the loop.
            socket.setSoTimeout(timeout);
        }
    }
}
