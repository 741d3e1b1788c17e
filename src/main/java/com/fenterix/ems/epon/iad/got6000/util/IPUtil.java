package com.fenterix.ems.epon.iad.got6000.util;

/**
 * Checks and conversions of IPv4 and MAC addresses for the GOT6000 panels and beans.
 */
public class IPUtil {

    /**
     * True for a dotted IPv4 address in the multicast range 224.0.0.0 to 239.255.255.255.
     */
    public static boolean verifyMuticastIPAddress(String anAddress) {
        long value = toLong(anAddress);
        // The top four bits equal 0xE exactly for 224 to 239. The test against 0 rejects an
        // invalid -1.
        return value >= 0 && (value >>> 28) == 0xE;
    }

    /**
     * Below 0, 0 or above 0 as the first address is lower than, equal to or higher than the
     * second.
     */
    public static int compareIPs(String anAddress, String anotherAddress) {
        // Invalid addresses count as -1, below every valid one, and two invalid addresses compare
        // equal.
        long a = toLong(anAddress);
        long b = toLong(anotherAddress);
        return a < b ? -1 : (a == b ? 0 : 1);
    }

    /**
     * The MAC address as "00:1A:2B:3C:4D:5E"; "" for none.
     */
    public static String byte2Mac(byte[] aMac) {
        if (aMac == null) {
            return "";
        }
        StringBuilder sb = new StringBuilder();
        for (int i = 0; i < aMac.length; i++) {
            if (i > 0) {
                sb.append(':');
            }
            sb.append(String.format("%02X", aMac[i] & 0xff));
        }
        return sb.toString();
    }

    /** The address as an unsigned 32-bit number; -1 when it is no dotted IPv4 address. */
    private static long toLong(String anAddress) {
        if (anAddress == null) {
            return -1;
        }
        // Trailing empty parts are dropped, so "1.2.3." yields three parts and is rejected.
        String[] parts = anAddress.trim().split("\\.");
        if (parts.length != 4) {
            return -1;
        }
        long value = 0;
        for (String part : parts) {
            int octet;
            try {
                octet = Integer.parseInt(part);
            } catch (NumberFormatException e) {
                return -1;
            }
            if (octet < 0 || octet > 255) {
                return -1;
            }
            value = (value << 8) | octet;
        }
        return value;
    }
}
