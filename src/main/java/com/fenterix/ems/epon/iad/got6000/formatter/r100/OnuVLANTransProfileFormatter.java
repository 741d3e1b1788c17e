/*
 * Presents a VLAN translation profile index as the text of the matching profile row, retrieved
 * over SNMP, with either the number itself or a localized Invalid label as the fallback.
 */
package com.fenterix.ems.epon.iad.got6000.formatter.r100;

import com.fenterix.em.framework.IApplication;
import com.fenterix.em.framework.model.MibBeanException;
import com.fenterix.em.framework.model.snmp.SnmpMibBean;
import com.fenterix.em.framework.model.util.MibBeanUtil;
import com.fenterix.em.standard.snmp.gui.formatter.SnmpFieldFormatter;
import com.fenterix.ems.epon.iad.got6000.mib.r100.OnuVlanTransProfTableMB;

public class OnuVLANTransProfileFormatter extends SnmpFieldFormatter
{

    public OnuVLANTransProfileFormatter(IApplication anApplication)
    {
        super(anApplication);

    }

    public Object format(SnmpMibBean aMibBean, String aProperty) throws Exception
    {
        Long obj = (Long) MibBeanUtil.getSimpleProperty(aMibBean, aProperty);
        // The null and range checks are combined so that out-of-range values still reach the
        // Invalid check below instead of returning early.
        if (obj != null && obj >= 1 && obj <= 128) {
            OnuVlanTransProfTableMB mibbean = new OnuVlanTransProfTableMB(fApplication.getSnmpProxy());
            mibbean.setOnuVlanTransProfIndex1(obj.intValue());
            mibbean.setOnuVlanTransProfIndex2(0);
            try {
                mibbean.retrieve();
                if (mibbean.getOnuVlanTransProfileName() != null)
                    return mibbean.toString();
            }
            catch(MibBeanException e) {
                e.printStackTrace();
            }
        }
        // 4294967295 lies outside 1..128, so it never triggers a lookup and always shows as the
        // Invalid string.
        if (obj != null && obj.longValue() == 4294967295L)
            return fApplication.getActiveDeviceManager().getGuiComposer().getString("Invalid");
        else
            return obj;
    }

}
