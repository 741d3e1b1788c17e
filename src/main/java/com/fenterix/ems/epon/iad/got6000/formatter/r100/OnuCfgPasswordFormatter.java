/*
 * Converts an ONU password between a zero-terminated byte array and a string. format(String)
 * writes a fixed 10-byte field, and byteToString reads bytes up to the first zero.
 */
package com.fenterix.ems.epon.iad.got6000.formatter.r100;

import com.fenterix.em.framework.IApplication;
import com.fenterix.em.framework.model.snmp.SnmpMibBean;
import com.fenterix.em.framework.model.util.MibBeanUtil;
import com.fenterix.em.standard.snmp.gui.formatter.SnmpFieldFormatter;

public class OnuCfgPasswordFormatter extends SnmpFieldFormatter {

    public OnuCfgPasswordFormatter(IApplication anApplication) {
        super(anApplication);
    }

    @Override
    public String format(SnmpMibBean aMibBean, String aProperty) {
        byte[] aOnuCfgPassword = (byte[]) MibBeanUtil.getSimpleProperty(aMibBean, aProperty);

        return byteToString(aOnuCfgPassword);
    }

    public static String format(byte[] aOnuCfgPassword) {
        return byteToString(aOnuCfgPassword);
    }

    public static byte[] format(String aOnuCfgPassword) {

        // Each char is cut to its low 8 bits, characters past the tenth are dropped and shorter
        // input is zero-padded. For example, "abc" becomes 97, 98, 99 followed by seven zeros.
        byte[] value = new byte[10];
        for (int j = 0; j < value.length; j++) {
            if (j < aOnuCfgPassword.length()) {
                value[j] = (byte) aOnuCfgPassword.charAt(j);
            } else {
                value[j] = 0;
            }
        }
        return value;
    }

    private static String byteToString(byte abyteArray[]) {
        StringBuilder sb = new StringBuilder();
        int i = 0;
        for (; i < abyteArray.length; i++) {
            // The first zero byte ends the string; with no zero byte the whole array is read.
            if (0 == abyteArray[i]) {
                break;
            }

            sb.append((char) abyteArray[i]);
        }
        return sb.toString();
    }
}
