/*
 * Shows an ONU bandwidth profile index as the profile row read from the device, falling back to
 * the raw number. Indexes 1-1024 trigger an SNMP retrieve of the profile row, and other values
 * skip the query.
 */
package com.fenterix.ems.epon.iad.got6000.formatter.r100;

import com.fenterix.em.framework.IApplication;
import com.fenterix.em.framework.model.MibBeanException;
import com.fenterix.em.framework.model.snmp.SnmpMibBean;
import com.fenterix.em.framework.model.util.MibBeanUtil;
import com.fenterix.em.standard.snmp.gui.formatter.SnmpFieldFormatter;
import com.fenterix.ems.epon.iad.got6000.mib.r100.OnuBandwidthProfTableBean;

public class OnuBandwidthProfileFormatter extends SnmpFieldFormatter {

    public OnuBandwidthProfileFormatter(IApplication anApplication) {
        super(anApplication);
    }

    public Object format(SnmpMibBean aMibBean, String aProperty) throws Exception {
        Long value = (Long) MibBeanUtil.getSimpleProperty(aMibBean, aProperty);
        if (value == null || value < 1 || value > 1024) {
            // The all-ones 32-bit value 0xFFFFFFFF is shown as the localized "No Limit" text. Any
            // other out-of-range value, including null, is returned as is.
            if (value != null && value == 0xFFFFFFFFL) {
                return this.fApplication.getActiveDeviceManager().getGuiComposer().getString("No Limit");
            } else {
                return value;
            }
        }
        OnuBandwidthProfTableBean bean =
                new OnuBandwidthProfTableBean(this.fApplication.getSnmpProxy());

        bean.setOnuBandwidthProfileIndex(value.intValue());
        try {
            bean.retrieve();
            // A row without a name yields the raw index, and a named row is shown through the
            // bean's toString.
            if (bean.getOnuBandwidthProfileName() != null) {
                return bean.toString();
            } else {
                return value;
            }
        } catch (MibBeanException e) {
            // A failed retrieve is printed, and the checks below then return the index.
            e.printStackTrace();
        }
        if (value != null && value == 0xFFFFFFFFL) {
            return this.fApplication.getActiveDeviceManager().getGuiComposer().getString("No Limit");
        } else {
            return value;
        }
    }

}
