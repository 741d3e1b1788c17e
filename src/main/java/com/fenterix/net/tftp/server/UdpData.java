/*
 * Wraps a byte buffer for UDP datagrams and reads and writes fields inside it. The fields are
 * big-endian 16-bit values, strings ended by a pad byte, and trailing data slices. Each
 * constructor does one thing: keep the caller's array itself, copy its first _length bytes, or
 * allocate an empty buffer of maxSize.
 */
package com.fenterix.net.tftp.server;

class UdpData {

    byte[] bytes;

    public UdpData(byte[] _datagram) {
        super();
        this.bytes = _datagram;
    }

    public UdpData(byte[] _datagram, int _length) {
        super();
        this.bytes = new byte[_length];
        System.arraycopy(_datagram, 0, this.bytes, 0, _length);
    }

    public UdpData(int maxSize) {
        this.bytes = new byte[maxSize];
    }

    public void put(int offset, short aShort) {
        // High byte first (big-endian), so 0x1234 is stored as 0x12 then 0x34 at offset and offset
        // + 1.
        this.bytes[offset] = (byte) ((aShort & 0xFF00) >> 8);
        this.bytes[offset + 1] = (byte) (aShort & 0xFF);
    }

    public void put(int offset, String aStr) {
        // Encodes with the platform default charset and writes no terminator, so any pad byte
        // after the string must already be in the buffer.
        byte[] byteArray = aStr.getBytes();
        System.arraycopy(byteArray, 0, this.bytes, offset, byteArray.length);
    }

    public String get(int offset, byte pad) {
        byte[] str = new byte[this.bytes.length];
        for (int i = offset; i < this.bytes.length; i++) {
            if (this.bytes[i] != pad) {
                str[i] = this.bytes[i];
            } else {
                break;
            }
        }
        return (new String(str).trim());
    }

    public byte[] getDataInBytes(int startIndex, int maxIndex) {
        byte[] data = new byte[maxIndex - startIndex];

        for (int i = 0; i < maxIndex - startIndex; i++) {
            data[i] = this.bytes[startIndex + i];
        }

        return data;
    }

    public byte[] getDataInBytes(int startIndex) {
        return getDataInBytes(startIndex, this.bytes.length);
    }

    public String getData(int startIndex) {
        byte[] data = new byte[this.bytes.length - startIndex];
        for (int i = 0; i < this.bytes.length - startIndex; i++) {
            data[i] = this.bytes[i + startIndex];
        }
        return new String(data);
    }

    public short get(int pos) {
        // byteToShort lifts each byte to 0..255 before shifting so sign bits do not spread; bytes
        // 0xFF 0xFE give -2 here but 65534 from getBlockNo.
        return (short) ((byteToShort(this.bytes[pos]) << 8) | byteToShort(this.bytes[pos + 1]));
    }

    public int getBlockNo(int pos) {
        return (byteToShort(this.bytes[pos]) << 8) | byteToShort(this.bytes[pos + 1]);
    }

    public static short byteToShort(byte aByte) {
        // Maps -128..-1 to 128..255; for example -1 becomes 255, while 0..127 are unchanged.
        return aByte < 0 ? (short) (256 + (short) aByte) : (short) aByte;
    }

}
