/*
 * Shows the configuration profile of an ONU configuration row by its name, looked up over SNMP.
 * For OnuCfgTableBean rows the profile index comes from the bean itself, ignoring aProperty, and
 * is resolved through getOnuCfgProfileName. Any other bean gets its raw property value.
 */
package com.fenterix.ems.epon.iad.got6000.formatter.r100;

import com.fenterix.em.framework.IApplication;
import com.fenterix.em.framework.model.MibBeanException;
import com.fenterix.em.framework.model.snmp.SnmpMibBean;
import com.fenterix.em.framework.model.util.MibBeanUtil;
import com.fenterix.em.standard.snmp.gui.formatter.SnmpFieldFormatter;
import com.fenterix.ems.epon.iad.got6000.mib.r100.OnuCfgProfileTableBean;
import com.fenterix.ems.epon.iad.got6000.mib.r100.OnuCfgTableBean;

public class OnuCfgProfileFormatter extends SnmpFieldFormatter {

    public OnuCfgProfileFormatter(IApplication anApplication) {
        super(anApplication);
    }

    public Object format(SnmpMibBean aMibBean, String aProperty)
            throws Exception {
        if (aMibBean instanceof OnuCfgTableBean) {
            OnuCfgTableBean mbean = (OnuCfgTableBean) aMibBean;
            return getOnuCfgProfileName(mbean.getOnuCfgProfileIndex());
        }
        return MibBeanUtil.getSimpleProperty(aMibBean, aProperty);
    }

    private String getOnuCfgProfileName(long index) {
        // The index as text is the fallback for a missing name or for a failed retrieve, which is
        // only printed.
        String name = String.valueOf(index);
        OnuCfgProfileTableBean bean =
                new OnuCfgProfileTableBean(fApplication.getSnmpProxy());
        // The cast keeps only the low 32 bits of the index.
        bean.setOnuProfileIndex((int) index);
        try {
            bean.retrieve();
            if (bean.getOnuProfileName() != null) {
                name = bean.toString();
            } else {
                name = String.valueOf(index);
            }
        } catch (MibBeanException e) {
            e.printStackTrace();
        }
        return name;
    }

}
