/*
 * Splits a packed integer index into slot, port and ONT fields and joins them with hyphens for
 * display.
 */
package com.fenterix.ems.epon.iad.got6000.formatter.r100;

import com.fenterix.em.framework.IApplication;
import com.fenterix.em.framework.model.snmp.SnmpMibBean;
import com.fenterix.em.framework.model.util.MibBeanUtil;
import com.fenterix.em.standard.snmp.gui.formatter.SnmpFieldFormatter;

/**
 * Formats a packed index (slot in bits 24+, port in bits 16-23, ONT in the
 * low 16 bits) as "slot-port-ont".
 */
public class OnuBlackListIndexFormatter extends SnmpFieldFormatter {

    public OnuBlackListIndexFormatter(IApplication anApplication) {
        super(anApplication);
    }

    public Object format(SnmpMibBean aMibBean, String aProperty)
            throws Exception {

        Integer index =
                (Integer) MibBeanUtil.getSimpleProperty(aMibBean, aProperty);
        // The shift is sign-extending, so an index with bit 31 set gives a negative slot. For
        // example, 0x01020003 gives slot 1, port 2 and ONT 3, shown as "1-2-3".
        int slot = index.intValue() >> 24;
        int port = (index.intValue() - (slot << 24)) >> 16;
        int ont = index.intValue() - (slot << 24) - (port << 16);
        return String.valueOf(slot) + "-" + String.valueOf(port) + "-" + ont;
    }

}
