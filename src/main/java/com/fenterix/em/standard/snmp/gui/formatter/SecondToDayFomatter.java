/*
 * Turns a seconds count from a MIB bean property into a localized "days, hours, minutes, seconds"
 * string. Unit labels come from a string map built from the active device manager's GUI composer.
 */
package com.fenterix.em.standard.snmp.gui.formatter;

import com.fenterix.em.framework.IApplication;
import com.fenterix.em.framework.gui.util.DvmStringMap;
import com.fenterix.em.framework.model.snmp.SnmpMibBean;
import com.fenterix.em.framework.model.util.MibBeanUtil;

public class SecondToDayFomatter extends SnmpFieldFormatter {
    DvmStringMap fStringMap = null;

    public SecondToDayFomatter(IApplication anApplication) {
        super(anApplication);
    }

    @Override
    public Object format(SnmpMibBean aMibBean, String aProperty) throws Exception {
        // The map is rebuilt on every call, so labels follow whichever device manager is active at
        // that moment.
        fStringMap = new DvmStringMap(fApplication.getActiveDeviceManager().getGuiComposer());

        Long value = null;

        // The property is read as a Long first; if that cast fails, it is read again as an Integer
        // and widened.
        try {
            value = (Long) MibBeanUtil.getSimpleProperty(aMibBean, aProperty);
        } catch (Exception ex) {
            Integer intv = (Integer) MibBeanUtil.getSimpleProperty(aMibBean, aProperty);
            value = new Long(intv.intValue());
        }

        // A missing value yields null rather than a string.
        if (value == null) {
            return null;
        }

        String time = "";
        long days = value.longValue() / 86400;
        // Days are omitted when zero, but hours, minutes and seconds always appear. For example,
        // 90061 gives days 1, hours 1, minutes 1, seconds 1.
        if (days != 0)
            time = time + days + fStringMap.getString("days") + ",";
        long hours = (value.longValue() - days * 86400) / 3600;

        time = time + hours + fStringMap.getString("hours") + ",";
        long minutes = (value.longValue() - days * 86400 - hours * 3600) / 60;
        time = time + minutes + fStringMap.getString("minutes") + ",";
        // Modulo 60 gives the same result as subtracting days, hours and minutes, because 86400
        // and 3600 are multiples of 60.
        long seconds = value.longValue() % 60;
        time = time + seconds + fStringMap.getString("seconds");

        return time;
    }
}
