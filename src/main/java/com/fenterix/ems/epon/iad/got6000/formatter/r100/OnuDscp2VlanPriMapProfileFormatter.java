/*
 * Shows a DSCP-to-VLAN-priority map profile index as the profile row read from the device over
 * SNMP. Null values and values outside 1-128 are returned unchanged without a query.
 */
package com.fenterix.ems.epon.iad.got6000.formatter.r100;

import com.fenterix.em.framework.IApplication;
import com.fenterix.em.framework.model.MibBeanException;
import com.fenterix.em.framework.model.snmp.SnmpMibBean;
import com.fenterix.em.framework.model.util.MibBeanUtil;
import com.fenterix.em.standard.snmp.gui.formatter.SnmpFieldFormatter;
import com.fenterix.ems.epon.iad.got6000.mib.r100.OnuDscp2VlanPriMapProfTableMB;

public class OnuDscp2VlanPriMapProfileFormatter extends SnmpFieldFormatter {
    public OnuDscp2VlanPriMapProfileFormatter(IApplication anApplication) {
        super(anApplication);
    }

    public Object format(SnmpMibBean aMibBean, String aProperty)
            throws Exception {
        Long value = (Long) MibBeanUtil.getSimpleProperty(aMibBean, aProperty);
        if (value == null || value < 1 || value > 128) {
            return value;
        }
        OnuDscp2VlanPriMapProfTableMB bean =
                new OnuDscp2VlanPriMapProfTableMB(fApplication.getSnmpProxy());

        bean.setOnuDscp2VlanPriMapProfIndex(value.intValue());
        try {
            bean.retrieve();
            // A row with no name gives back the raw index; otherwise the bean's toString is shown.
            if (bean.getOnuDscp2VlanPriMapProfName() != null) {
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
