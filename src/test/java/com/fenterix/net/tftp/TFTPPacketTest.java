/*
 * Builds TFTP packets, turns each into a datagram with newDatagram and parses the bytes back with
 * TFTPPacket.newTFTPPacket, then checks that the fields survive the round trip. The tests also
 * cover cutting data that is longer than one block and refusing an unknown opcode or mode.
 */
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
        // The copy takes only the datagram's own length from its offset, so the parser sees
        // exactly the bytes that would be sent and not the rest of the buffer.
        DatagramPacket datagram = packet.newDatagram();
        byte[] copy = new byte[datagram.getLength()];
        System.arraycopy(datagram.getData(), datagram.getOffset(), copy, 0, copy.length);
        return TFTPPacket.newTFTPPacket(new DatagramPacket(copy, copy.length, local(), 1069));
    }

    @Test
    public void dataBlockNumbersAboveByteRange() throws Exception {
        byte[] data = new byte[] { 9, 8, 7 };
        // Block 300 needs both bytes of the two-byte block field, and 65535 is the largest value
        // that field holds.
        TFTPDataPacket back = (TFTPDataPacket) roundTrip(new TFTPDataPacket(local(), 69, 300, data, 0, 3));
        assertEquals(300, back.getBlockNumber());
        assertEquals(3, back.getDataLength());
        // Offset plus 2 reaches the third data byte, which is 7.
        assertEquals(7, back.getData()[back.getDataOffset() + 2]);
        TFTPAckPacket ack = (TFTPAckPacket) roundTrip(new TFTPAckPacket(local(), 69, 65535));
        assertEquals(65535, ack.getBlockNumber());
    }

    @Test
    public void dataLongerThanABlockIsCut() throws Exception {
        // 600 bytes are cut to MAX_DATA_LENGTH; the datagram is 516 bytes, which is 2 opcode bytes
        // plus 2 block bytes plus 512 data bytes.
        TFTPDataPacket packet = new TFTPDataPacket(local(), 69, 1, new byte[600], 0, 600);
        assertEquals(TFTPDataPacket.MAX_DATA_LENGTH, packet.getDataLength());
        assertEquals(516, packet.newDatagram().getLength());
    }

    @Test
    public void proxyRequestCarriesTheNode() throws Exception {
        TFTPProxyReadRequestPacket back = (TFTPProxyReadRequestPacket) roundTrip(
                new TFTPProxyReadRequestPacket(local(), 8069, "127.0.0.1", 1069, "boot.img", 1));
        // Type 101 lies outside the opcodes 1 to 5 of RFC 1350, which keeps proxy requests apart
        // from the standard ones.
        assertEquals(101, back.getType());
        assertEquals("127.0.0.1", back.getNodeIp());
        assertEquals(1069, back.getNodePort());
        assertEquals("boot.img", back.getFilename());
        assertEquals(1, back.getMode());
    }

    @Test
    public void unknownOpcodeOrModeIsRefused() throws Exception {
        // The opcode bytes 0, 9 make opcode 9, which matches no packet type.
        byte[] badOpcode = { 0, 9, 0, 0 };
        try {
            TFTPPacket.newTFTPPacket(new DatagramPacket(badOpcode, badOpcode.length, local(), 69));
            throw new AssertionError("opcode 9 must be refused");
        } catch (TFTPPacketException expected) {
        }
        // Opcode 1 (read request) with file name "f" and mode "mail"; parsing refuses the mode and
        // names it in the exception message.
        byte[] badMode = { 0, 1, 'f', 0, 'm', 'a', 'i', 'l', 0 };
        try {
            TFTPPacket.newTFTPPacket(new DatagramPacket(badMode, badMode.length, local(), 69));
            throw new AssertionError("mode mail must be refused");
        } catch (TFTPPacketException e) {
            assertTrue(e.getMessage().contains("mail"));
        }
    }
}
