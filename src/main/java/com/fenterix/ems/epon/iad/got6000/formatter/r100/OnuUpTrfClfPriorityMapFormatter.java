/*
 * Turns an upstream classification priority bitmask into a comma-separated list of the set
 * priority bits, 0 to 7.
 */
package com.fenterix.ems.epon.iad.got6000.formatter.r100;

import com.fenterix.em.framework.IApplication;
import com.fenterix.em.framework.model.snmp.SnmpMibBean;
import com.fenterix.em.framework.model.util.MibBeanUtil;
import com.fenterix.em.standard.snmp.gui.formatter.SnmpFieldFormatter;

public class OnuUpTrfClfPriorityMapFormatter extends SnmpFieldFormatter
{

    public OnuUpTrfClfPriorityMapFormatter(IApplication anApplication)
    {
        super(anApplication);

    }

    public Object format(SnmpMibBean aMibBean, String aProperty) throws Exception
    {
        Long obj = (Long) MibBeanUtil.getSimpleProperty(aMibBean, aProperty);
        if (obj != null) {
            // Delegates to the static overload; a null property formats as null rather than as an
            // empty string.
            return format(obj.longValue());
        }
        return null;
    }

    public static String format(long aIntValue) {
        int intValue = (int) aIntValue;
        StringBuffer sbuf = new StringBuffer();

        // Bit n of the mask stands for priority n, and only the low eight bits are tested; for
        // example, 0x29 (binary 101001) builds ,0,3,5.
        for (int pbit = 0, mask = 1; pbit < 8; pbit++, mask <<= 1) {
            if ((intValue & mask) != 0) {
                sbuf.append(",").append(pbit);
            }
        }
        // Dropping the leading comma gives 0,3,5; a mask with none of bits 0..7 set yields an
        // empty string.
        if (sbuf.length() > 1)
            return sbuf.substring(1);
        else
            return "";
    }

}
