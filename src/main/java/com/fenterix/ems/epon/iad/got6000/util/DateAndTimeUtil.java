package com.fenterix.ems.epon.iad.got6000.util;

import com.fenterix.ems.epon.topo.common.util.DateAndTime;

/**
 * Conversions of the SNMP DateAndTime and TimeTicks values that the GOT6000 MIB beans hold.
 */
public class DateAndTimeUtil {

    /**
     * The DateAndTime of the octets (8 or 11 of them, as the MIB gives them); null for none.
     */
    public static DateAndTime createDateAndtime(byte[] aBytes) {
        if (aBytes == null || aBytes.length == 0) {
            return null;
        }
        // Builds the quoted hex form DateAndTime takes, e.g. octets 7 and 10 give "'07:0a'".
        StringBuilder sb = new StringBuilder("'");
        for (int i = 0; i < aBytes.length; i++) {
            if (i > 0) {
                sb.append(':');
            }
            // The & 0xff keeps octets above 127 from turning negative. A single digit gets a
            // leading 0.
            String hex = Integer.toHexString(aBytes[i] & 0xff);
            if (hex.length() < 2) {
                sb.append('0');
            }
            sb.append(hex);
        }
        sb.append('\'');
        return new DateAndTime(sb.toString());
    }

    /**
     * The DateAndTime octets as text ("yyyy-m-d,h:m:s.d"); "" for none or for octets that are no
     * DateAndTime.
     */
    public static String bytes2String(byte[] aBytes) {
        try {
            DateAndTime dat = createDateAndtime(aBytes);
            return dat == null ? "" : dat.toString();
        } catch (IllegalArgumentException e) {
            return "";
        }
    }

    /**
     * The long as 8 octets, most significant first.
     */
    public static byte[] Long2Bytes_8(long aValue) {
        byte[] b = new byte[8];
        for (int i = 7; i >= 0; i--) {
            // The lowest byte fills the last slot, e.g. 258 gives 0,0,0,0,0,0,1,2.
            b[i] = (byte) (aValue & 0xff);
            // The shift keeps the sign, so -1 gives eight 0xff octets.
            aValue >>= 8;
        }
        return b;
    }

    /**
     * TimeTicks (hundredths of a second) as "1d 1h:2m:3s"; "" for none.
     */
    public static String formatSysUpTime(Long anUpTime) {
        if (anUpTime == null) {
            return "";
        }
        // Hundredths are dropped, e.g. 9000000 ticks are 90000 s or 25 h, shown "1d 1h:0m:0s".
        long upTimeSecond = anUpTime.longValue() / 100;
        long totalHours = upTimeSecond / 3600;
        long delta = upTimeSecond % 3600;
        StringBuffer sb = new StringBuffer();
        sb.append(totalHours / 24).append("d ").append(totalHours % 24).append("h:").append(delta / 60).append("m:")
                .append(delta % 60).append("s");
        return sb.toString();
    }
}
