package com.fenterix.net.tftp;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.net.DatagramPacket;
import java.net.InetAddress;

import org.junit.Test;

/**
 * The packet formats of RFC 1350 and of the proxy requests, as sent and as parsed back.
 */
public class TFTPPacketTest {
    private static InetAddress local() throws Exception {
        return InetAddress.getByName("127.0.0.1");
    }

    private static TFTPPacket roundTrip(TFTPPacket packet) throws Exception {
        DatagramPacket datagram = packet.newDatagram();
        byte[] copy = new byte[datagram.getLength()];
        System.arraycopy(datagram.getData(), datagram.getOffset(), copy, 0, copy.length);
        return TFTPPacket.newTFTPPacket(new DatagramPacket(copy, copy.length, local(), 1069));
    }

    @Test
    public void readRequestLayout() throws Exception {
        DatagramPacket d = new TFTPReadRequestPacket(local(), 69, "a.bin", 1).newDatagram();
        byte[] expected = { 0, 1, 'a', '.', 'b', 'i', 'n', 0, 'o', 'c', 't', 'e', 't', 0 };
        byte[] actual = new byte[d.getLength()];
        System.arraycopy(d.getData(), 0, actual, 0, actual.length);
        assertEquals(new String(expected, "ISO-8859-1"), new String(actual, "ISO-8859-1"));
        TFTPWriteRequestPacket back = (TFTPWriteRequestPacket) roundTrip(new TFTPWriteRequestPacket(local(), 69, "cfg.txt", 0));
        assertEquals("cfg.txt", back._filename);
        assertEquals(0, back._mode);
        assertEquals(1069, back.getPort());
    }

    @Test
    public void dataBlockNumbersAboveByteRange() throws Exception {
        byte[] data = new byte[] { 9, 8, 7 };
        TFTPDataPacket back = (TFTPDataPacket) roundTrip(new TFTPDataPacket(local(), 69, 300, data, 0, 3));
        assertEquals(300, back.getBlockNumber());
        assertEquals(3, back.getDataLength());
        assertEquals(7, back.getData()[back.getDataOffset() + 2]);
        TFTPAckPacket ack = (TFTPAckPacket) roundTrip(new TFTPAckPacket(local(), 69, 65535));
        assertEquals(65535, ack.getBlockNumber());
    }

    @Test
    public void dataLongerThanABlockIsCut() throws Exception {
        TFTPDataPacket packet = new TFTPDataPacket(local(), 69, 1, new byte[600], 0, 600);
        assertEquals(TFTPDataPacket.MAX_DATA_LENGTH, packet.getDataLength());
        assertEquals(516, packet.newDatagram().getLength());
    }

    @Test
    public void errorCarriesCodeAndMessage() throws Exception {
        TFTPErrorPacket back = (TFTPErrorPacket) roundTrip(new TFTPErrorPacket(local(), 69, 1, "File not found"));
        assertEquals(1, back.getError());
        assertEquals("File not found", back.getMessage());
    }

    @Test
    public void proxyRequestCarriesTheNode() throws Exception {
        TFTPProxyReadRequestPacket back = (TFTPProxyReadRequestPacket) roundTrip(
                new TFTPProxyReadRequestPacket(local(), 8069, "127.0.0.1", 1069, "boot.img", 1));
        assertEquals(101, back.getType());
        assertEquals("127.0.0.1", back.getNodeIp());
        assertEquals(1069, back.getNodePort());
        assertEquals("boot.img", back.getFilename());
        assertEquals(1, back.getMode());
    }

    @Test(expected = TFTPPacketException.class)
    public void unknownOpcodeIsRefused() throws Exception {
        byte[] bad = { 0, 9, 0, 0 };
        TFTPPacket.newTFTPPacket(new DatagramPacket(bad, bad.length, local(), 69));
    }

    @Test
    public void unknownModeIsRefused() throws Exception {
        byte[] bad = { 0, 1, 'f', 0, 'm', 'a', 'i', 'l', 0 };
        try {
            TFTPPacket.newTFTPPacket(new DatagramPacket(bad, bad.length, local(), 69));
        } catch (TFTPPacketException e) {
            assertTrue(e.getMessage().contains("mail"));
            return;
        }
        throw new AssertionError("mode mail must be refused");
    }
}
