/*
 * Shows an MGC profile index as that profile's display text by reading its row from the device
 * over SNMP. Indexes from 1 to 1024 are looked up through a new GponOntMgcProfileTable bean keyed
 * by the index.
 */
package com.fenterix.ems.epon.iad.got6000.formatter.r100;

import com.fenterix.em.framework.IApplication;
import com.fenterix.em.framework.model.MibBeanException;
import com.fenterix.em.framework.model.snmp.SnmpMibBean;
import com.fenterix.em.framework.model.util.MibBeanUtil;
import com.fenterix.em.standard.snmp.gui.formatter.SnmpFieldFormatter;
import com.fenterix.ems.epon.iad.got6000.mib.r100.GponOntMgcProfileTable;

public class GponOntMgcProfileTableFormatter extends SnmpFieldFormatter
{
    public GponOntMgcProfileTableFormatter(IApplication anApplication)
    {
        super(anApplication);
    }

    /**
     * Returns the bean's toString when the retrieved row has a name, or the index number when it
     * has none. A value outside 1 to 1024, or null, gives an empty string. A MibBeanException is
     * printed and also ends in the empty string.
     */
    public Object format(SnmpMibBean aMibBean, String aProperty) throws Exception
    {
        Long value = (Long)MibBeanUtil.getSimpleProperty(aMibBean, aProperty);
        if ( value != null && value <= 1024 && value > 0)
        {
            GponOntMgcProfileTable bean = new GponOntMgcProfileTable(fApplication.getSnmpProxy());
            bean.setGponOntMgcProfileIndex(value.intValue());

            try
            {
                bean.retrieve();
                if (bean.getGponOntMgcProfileName() != null)
                {
                    return bean.toString();
                }
                else
                {
                    return value;
                }
            }
            catch (MibBeanException e)
            {
                e.printStackTrace();
            }
        }
        return "";
    }

}
