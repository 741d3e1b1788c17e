/*
 * Converts an ONU serial number between an 8-byte array and a hexadecimal string of two lowercase
 * digits per byte.
 */
package com.fenterix.ems.epon.iad.got6000.formatter.r100;

import com.fenterix.em.framework.IApplication;
import com.fenterix.em.framework.model.snmp.SnmpMibBean;
import com.fenterix.em.framework.model.util.MibBeanUtil;
import com.fenterix.em.standard.snmp.gui.formatter.SnmpFieldFormatter;

public class OnuCfgSerialNumberFormatter extends SnmpFieldFormatter {

    public OnuCfgSerialNumberFormatter(IApplication anApplication) {
        super(anApplication);
    }

    @Override
    public String format(SnmpMibBean aMibBean, String aProperty) {
        byte[] aOnuCfgSerialNumber = (byte[]) MibBeanUtil.getSimpleProperty(aMibBean, aProperty);

        return byteToString(aOnuCfgSerialNumber);
    }

    public static String format(byte[] aOnuCfgSerialNumber) {
        return byteToString(aOnuCfgSerialNumber);
    }

    public static byte[] format(String aOnuCfgSerialNumber) {

        byte[] value = new byte[8];
        // i advances two characters per byte, so only the first 16 characters are read. Shorter
        // input throws StringIndexOutOfBoundsException, and non-hex digits throw
        // NumberFormatException.
        for (int j = 0, i = -1; j < value.length; j++) {
            String ss = "" + aOnuCfgSerialNumber.charAt(++i) + aOnuCfgSerialNumber.charAt(++i);
            Integer cc = Integer.valueOf(ss, 16);
            // byteValue keeps the low 8 bits, so "ff" (255) is stored as -1.
            value[j] = cc.byteValue();
        }
        return value;
    }

    private static String byteToString(byte abyteArray[]) {
        StringBuilder sb = new StringBuilder();
        for (byte abyte : abyteArray) {

            // Masking with 0xFF turns a negative byte such as -1 into 255, so it prints as "ff"
            // and not as a sign-extended int.
            int ii = abyte & 0xFF;

            String ss = Integer.toHexString(ii);
            // Single digits get a leading zero so that each byte takes two characters; for
            // example, 10 becomes "0a".
            if (1 == ss.length()) {
                sb.append(0);
            }
            sb.append(ss);
        }
        return sb.toString();
    }

}
