/*
 * Renders a six-byte property as "year-month-day  hh:mm:ss", reading seconds through year from
 * indices 0 to 5.
 */
package com.fenterix.em.standard.snmp.gui.formatter;

import com.fenterix.em.framework.IApplication;
import com.fenterix.em.framework.model.snmp.SnmpMibBean;
import com.fenterix.em.framework.model.util.MibBeanUtil;

public class TimeFormatter extends SnmpFieldFormatter {
    public TimeFormatter(IApplication anApplication) {
        super(anApplication);
    }

    /**
     * Pads values below 10 with a single leading zero, so 7 becomes "07".
     */
    private String f(int b) {
        if (b < 10)
            return "0" + b;
        else
            return b + "";
    }

    @Override
    public Object format(SnmpMibBean aMibBean, String aProperty) throws Exception {
        fApplication.getGlobalStringMap();
        byte[] value = (byte[]) MibBeanUtil.getSimpleProperty(aMibBean, aProperty);
        // The year byte is an offset from 1900 and the month byte is zero-based. For example, a
        // year byte of 100 gives 2000 and a month byte of 0 gives "01".
        return (1900 + value[5]) + "-" + f(1 + value[4]) + "-" + f(value[3]) + "  " + f(value[2]) + ":"
                + f(value[1]) + ":" + f(value[0]);
    }
}
