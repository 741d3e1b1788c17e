/*
 * Renders a traffic mapping capability bitmask as a pipe-separated list of mapping labels, one
 * label for each set bit among the low eight bits.
 */
package com.fenterix.ems.epon.iad.got6000.formatter.r100;

import com.fenterix.em.framework.IApplication;
import com.fenterix.em.framework.model.snmp.SnmpMibBean;
import com.fenterix.em.framework.model.util.MibBeanUtil;
import com.fenterix.em.standard.snmp.gui.formatter.SnmpFieldFormatter;

public class OnuTrafficCapabilityFormatter extends SnmpFieldFormatter
{

    public OnuTrafficCapabilityFormatter(IApplication anApplication)
    {
        super(anApplication);

    }

    public Object format(SnmpMibBean aMibBean, String aProperty) throws Exception
    {
        Long obj = (Long) MibBeanUtil.getSimpleProperty(aMibBean, aProperty);
        if(obj != null) {
            // Bits above 128 are never tested, so 256 on its own yields an empty string.
            int cap = obj.intValue();
            StringBuffer sbuf = new StringBuffer();

            // one bit per supported mapping capability
            if((cap & 1) != 0)
                sbuf.append("Complex");
            if((cap & 2) != 0)
                sbuf.append("|N:1");
            if((cap & 4) != 0)
                sbuf.append("|1:M");
            if((cap & 8) != 0)
                sbuf.append("|1:P");
            if((cap & 16) != 0)
                sbuf.append("|N:M");
            if((cap & 32) != 0)
                sbuf.append("|1:MP");
            if((cap & 64) != 0)
                sbuf.append("|N:P");
            if((cap & 128) != 0)
                sbuf.append("|N:MP");

            // Only the Complex label has no leading pipe, so when bit 1 is clear the first pipe is
            // dropped: 6 builds |N:1|1:M and returns N:1|1:M, 3 returns Complex|N:1, and 0 returns
            // an empty string.
            if(sbuf.length() > 0 && sbuf.charAt(0) == '|')
                return sbuf.substring(1);
            else
                return sbuf.toString();
        }
        return obj;
    }

}
