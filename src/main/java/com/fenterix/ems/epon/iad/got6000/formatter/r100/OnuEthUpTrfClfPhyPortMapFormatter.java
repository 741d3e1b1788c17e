/*
 * Renders a byte-array port bitmap as a comma-separated port list, or as "all" when every byte is
 * 0xFF. The instance format reads the array from the MIB bean and hands it to the static format.
 */
package com.fenterix.ems.epon.iad.got6000.formatter.r100;

import com.fenterix.em.framework.IApplication;
import com.fenterix.em.framework.model.snmp.SnmpMibBean;
import com.fenterix.em.framework.model.util.MibBeanUtil;
import com.fenterix.em.standard.snmp.gui.formatter.SnmpFieldFormatter;

public class OnuEthUpTrfClfPhyPortMapFormatter extends SnmpFieldFormatter {

    public OnuEthUpTrfClfPhyPortMapFormatter(IApplication anApplication) {
        super(anApplication);
    }

    public Object format(SnmpMibBean aMibBean, String aProperty)
            throws Exception {
        byte[] value =
                (byte[]) MibBeanUtil.getSimpleProperty(aMibBean, aProperty);
        return format(value);
    }

    public static String format(byte[] value) {

        if (value != null) {
            if (isAllPort(value)) {
                return "all";
            }
            StringBuffer sb = new StringBuffer();

            // Bits are read lowest first within each byte, so the port is the byte index times 8,
            // plus the bit, plus 1. For example, {0x05, 0x01} gives "1,3,9". Port 128, bit 7 of
            // byte 15, is shown as "cpu".
            for (int i = 0; i < value.length; i++) {
                int mask = 0x01;
                for (int j = 0; j < 8; j++) {
                    if ((value[i] & mask) != 0) {
                        int port = i * 8 + j + 1;
                        if (port == 128) {
                            sb.append(",cpu");
                        } else {
                            sb.append(",").append(port);
                        }
                    }
                    mask = mask << 1;
                }
            }
            if (sb.length() > 1) {
                return sb.substring(1);
            }
        }
        return "";
    }

    /**
     * An empty array has no byte that fails the check, so it counts as all ports and formats as
     * "all". A null array also returns true here.
     */
    public static boolean isAllPort(byte[] value) {
        if (value != null) {
            for (byte aValue : value) {
                if ((aValue & 0xFF) != 0xff) {
                    return false;
                }
            }
        }
        return true;
    }
}
