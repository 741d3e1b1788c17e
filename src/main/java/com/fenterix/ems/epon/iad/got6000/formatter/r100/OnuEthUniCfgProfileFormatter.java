/*
 * Shows an Ethernet UNI configuration profile index as the profile row read from the device over
 * SNMP. Null values and values outside 1-32 are returned unchanged without a query.
 */
package com.fenterix.ems.epon.iad.got6000.formatter.r100;

import com.fenterix.em.framework.IApplication;
import com.fenterix.em.framework.model.MibBeanException;
import com.fenterix.em.framework.model.snmp.SnmpMibBean;
import com.fenterix.em.framework.model.util.MibBeanUtil;
import com.fenterix.em.standard.snmp.gui.formatter.SnmpFieldFormatter;
import com.fenterix.ems.epon.iad.got6000.mib.r100.OnuEthUniCfgProTableBean;

public class OnuEthUniCfgProfileFormatter extends SnmpFieldFormatter {

    public OnuEthUniCfgProfileFormatter(IApplication anApplication) {
        super(anApplication);
    }

    public Object format(SnmpMibBean aMibBean, String aProperty)
            throws Exception {
        Long value = (Long) MibBeanUtil.getSimpleProperty(aMibBean, aProperty);
        if (value == null || value < 1 || value > 32) {
            return value;
        }
        OnuEthUniCfgProTableBean bean =
                new OnuEthUniCfgProTableBean(fApplication.getSnmpProxy());

        bean.setOnuEthUniCfgProEthernetUNIProfileIndex(value.intValue());
        try {
            bean.retrieve();
            // A row without a profile name yields the raw index, and a named row is shown through
            // the bean's toString.
            if (bean.getOnuEthUniCfgProProfileName() != null) {
                return bean.toString();
            } else {
                return value;
            }
        } catch (MibBeanException e) {
            // A failed retrieve is only printed, and the raw index is returned below.
            e.printStackTrace();
        }
        return value;
    }

}
