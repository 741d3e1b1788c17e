/*
 * Shows an ONU type profile index as the text of the matching type profile row, fetched over SNMP;
 * the index comes from an ONU configuration profile bean, and any other bean type gets its
 * property value unformatted.
 */
package com.fenterix.ems.epon.iad.got6000.formatter.r100;

import com.fenterix.em.framework.IApplication;
import com.fenterix.em.framework.model.MibBeanException;
import com.fenterix.em.framework.model.snmp.SnmpMibBean;
import com.fenterix.em.framework.model.util.MibBeanUtil;
import com.fenterix.em.standard.snmp.gui.formatter.SnmpFieldFormatter;
import com.fenterix.ems.epon.iad.got6000.mib.r100.OnuCfgProfileTableBean;
import com.fenterix.ems.epon.iad.got6000.mib.r100.OnuTypeProfileTableBean;

public class OnuTypeProfileFormatter
    extends SnmpFieldFormatter
{
    public OnuTypeProfileFormatter(IApplication anApplication)
    {
        super(anApplication);
    }

    public Object format(SnmpMibBean aMibBean, String aProperty) throws Exception
    {
        if(aMibBean instanceof OnuCfgProfileTableBean) {
            OnuCfgProfileTableBean mbean = (OnuCfgProfileTableBean)aMibBean;
            // For configuration profile beans, aProperty is not read; the index always comes from
            // getOnuTypeProfileIndex.
            return getOnuTypeProfileName(mbean.getOnuTypeProfileIndex());
        }
            return MibBeanUtil.getSimpleProperty(aMibBean, aProperty);
    }

    /**
     * retVal starts as the index text, so a failed retrieve still returns the number; for example,
     * 5 becomes "5".
     */
    private String getOnuTypeProfileName(long aOnuTypeProfileIndex) {
        String retVal = String.valueOf(aOnuTypeProfileIndex);
        OnuTypeProfileTableBean mbean = new OnuTypeProfileTableBean(
            fApplication.getSnmpProxy());
        // The long index is narrowed to int to form the table key.
        mbean.setOnuTypeIndex((int)aOnuTypeProfileIndex);
        try {
            mbean.retrieve();
            if(mbean.getOnuTypeName() != null)
                retVal = mbean.toString();
            else
                retVal = String.valueOf(aOnuTypeProfileIndex);
        }
        catch(MibBeanException e) {
            e.printStackTrace();
        }
        return retVal;
    }
}
