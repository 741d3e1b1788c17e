/*
 * Maps an upgrade target number to a localized label: 0 is ONT, 255 is MPU, and any other value
 * names a circuit.
 */
package com.fenterix.ems.epon.iad.got6000.formatter.r100;

import com.fenterix.em.framework.IApplication;
import com.fenterix.em.framework.gui.IGuiComposer;
import com.fenterix.em.framework.model.snmp.SnmpMibBean;
import com.fenterix.em.framework.model.util.MibBeanUtil;
import com.fenterix.em.standard.snmp.gui.formatter.SnmpFieldFormatter;

public class OnuUpgradeTargetFormatter extends SnmpFieldFormatter
{

    public OnuUpgradeTargetFormatter(IApplication anApplication)
    {
        super(anApplication);

    }

    public Object format(SnmpMibBean aMibBean, String aProperty) throws Exception
    {
        Integer obj = (Integer) MibBeanUtil.getSimpleProperty(aMibBean, aProperty);
        // A missing value formats as an empty string.
        if (obj != null) {
            int value = obj.intValue();
            IGuiComposer composer = fApplication.getActiveDeviceManager().getGuiComposer();
            if(value == 0) return  composer.getString("ONT");
            if(value == 255) return  composer.getString("MPU");
            // Circuit numbers are one less than the raw value, so 3 shows as the Circuit string
            // followed by 2, and 1 shows as Circuit 0.
            return composer.getString("Circuit") + " " + (value - 1);
        } else
            return "";
    }

}
