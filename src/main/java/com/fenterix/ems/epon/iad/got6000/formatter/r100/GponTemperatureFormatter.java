/*
 * Shows a temperature reading, replacing very low Integer values with "N/A".
 */
package com.fenterix.ems.epon.iad.got6000.formatter.r100;

import com.fenterix.em.framework.IApplication;
import com.fenterix.em.framework.model.snmp.SnmpMibBean;
import com.fenterix.em.framework.model.util.MibBeanUtil;
import com.fenterix.em.standard.snmp.gui.formatter.SnmpFieldFormatter;

public class GponTemperatureFormatter extends SnmpFieldFormatter
{
    public GponTemperatureFormatter(IApplication anApplication)
    {
        super(anApplication);
    }

    public Object format(SnmpMibBean aMibBean, String aProperty) throws Exception
    {
        Object temp = MibBeanUtil.getSimpleProperty(aMibBean, aProperty);
        // Integer readings at or below -40 become "N/A". For example -40 gives "N/A" and -39 is
        // returned as is. Null and non-Integer values are returned unchanged.
        if(temp != null && (temp instanceof Integer))
        {
            Integer intTemp = (Integer)temp;
            if(intTemp.intValue() <= -40)
                return "N/A";
        }
        return temp;
    }
}
