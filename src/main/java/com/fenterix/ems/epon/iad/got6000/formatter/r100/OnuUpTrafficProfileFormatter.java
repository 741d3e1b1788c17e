/*
 * Formats an upstream traffic classification profile index as the text of the matching profile
 * row, read over SNMP, and falls back to the index as a string.
 */
package com.fenterix.ems.epon.iad.got6000.formatter.r100;

import com.fenterix.em.framework.IApplication;
import com.fenterix.em.framework.model.MibBeanException;
import com.fenterix.em.framework.model.snmp.SnmpMibBean;
import com.fenterix.em.framework.model.util.MibBeanUtil;
import com.fenterix.em.standard.snmp.gui.formatter.SnmpFieldFormatter;
import com.fenterix.ems.epon.iad.got6000.mib.r100.OnuEthPortUpTrfClfProfTableBean;

public class OnuUpTrafficProfileFormatter extends SnmpFieldFormatter
{

    public OnuUpTrafficProfileFormatter(IApplication anApplication)
    {
        super(anApplication);

    }

    public Object format(SnmpMibBean aMibBean, String aProperty) throws Exception
    {
        Long obj = (Long) MibBeanUtil.getSimpleProperty(aMibBean, aProperty);
        // Both properties are cast and unboxed without null checks, so the index and
        // onuUpstreamTrafficMappingType must both be present on the bean.
        Integer type = (Integer) MibBeanUtil.getSimpleProperty(aMibBean, "onuUpstreamTrafficMappingType");
        return getUpstreamTrafficMappingProfileName(type.intValue(), obj.longValue());
    }

    private String getUpstreamTrafficMappingProfileName(int aType, long aIndex) {
        String retValue = null;
        try {
            OnuEthPortUpTrfClfProfTableBean mibbean = new OnuEthPortUpTrfClfProfTableBean(
                fApplication.getSnmpProxy());
            // The index is narrowed to int and the second key is fixed at 0, so only that row of
            // the profile is fetched.
            mibbean.setOnuEthPortUpTrfClfProfIndex1(
                (int) aIndex);
            mibbean.setOnuEthPortUpTrfClfProfIndex2(
                0);
            mibbean.retrieve();
            if (mibbean.getOnuEthPortUpTrfClfProfileName() != null) {
                retValue = mibbean.toString();
            } else {
                retValue = String.valueOf(aIndex);
            }
        } catch (MibBeanException ex) {
            ex.printStackTrace();
        }

        // retValue stays null only when retrieve throws; concatenating with the empty string then
        // yields the index as text, so 12 becomes "12".
        return (retValue != null) ? retValue : "" + aIndex;
    }

}
