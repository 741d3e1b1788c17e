/*
 * Shows a VLAN translation profile index as the profile row read from the device over SNMP,
 * falling back to the raw number. Values that are null or outside 1-128 are returned unchanged
 * without a device query.
 */
package com.fenterix.ems.epon.iad.got6000.formatter.r100;

import com.fenterix.em.framework.IApplication;
import com.fenterix.em.framework.model.MibBeanException;
import com.fenterix.em.framework.model.snmp.SnmpMibBean;
import com.fenterix.em.framework.model.util.MibBeanUtil;
import com.fenterix.em.standard.snmp.gui.formatter.SnmpFieldFormatter;
import com.fenterix.ems.epon.iad.got6000.mib.r100.OltVlanTransProfTableMB;

public class OltVLANTransProfileFormatter extends SnmpFieldFormatter {
    public OltVLANTransProfileFormatter(IApplication anApplication) {
        super(anApplication);
    }

    public Object format(SnmpMibBean aMibBean, String aProperty)
            throws Exception {
        Long value = (Long) MibBeanUtil.getSimpleProperty(aMibBean, aProperty);
        if (value == null || value < 1 || value > 128) {
            return value;
        }
        OltVlanTransProfTableMB bean =
                new OltVlanTransProfTableMB(fApplication.getSnmpProxy());

        bean.setOltVlanTransProfIndex1(value.intValue());
        // The second index is fixed at 0, so the lookup is for the row (value, 0).
        bean.setOltVlanTransProfIndex2(0);

        try {
            bean.retrieve();
            if (bean.getOltVlanTransProfileName() != null) {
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
