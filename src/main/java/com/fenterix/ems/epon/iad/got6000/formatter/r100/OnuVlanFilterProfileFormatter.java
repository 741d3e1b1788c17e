/*
 * Converts a VLAN filter profile index into the text of the matching profile row via SNMP, shows
 * the localized Invalid label for 4294967295, and shows the raw number in other unresolved cases.
 */
package com.fenterix.ems.epon.iad.got6000.formatter.r100;

import com.fenterix.em.framework.IApplication;
import com.fenterix.em.framework.model.MibBeanException;
import com.fenterix.em.framework.model.snmp.SnmpMibBean;
import com.fenterix.em.framework.model.util.MibBeanUtil;
import com.fenterix.em.standard.snmp.gui.formatter.SnmpFieldFormatter;
import com.fenterix.ems.epon.iad.got6000.mib.r100.OnuVlanFilterProfileTable;

public class OnuVlanFilterProfileFormatter extends SnmpFieldFormatter
{

    public OnuVlanFilterProfileFormatter(IApplication anApplication)
    {
        super(anApplication);

    }

    public Object format(SnmpMibBean aMibBean, String aProperty) throws Exception
    {
        Long occ = (Long) MibBeanUtil.getSimpleProperty(aMibBean, aProperty);
        if (occ != null) {
            long aObj = occ.longValue();
            // Only 1..128 is looked up; 4294967295 and other out-of-range values fall through to
            // the checks below without an SNMP call.
            if(aObj >= 1 && aObj <= 128) {
                OnuVlanFilterProfileTable mibbean = new OnuVlanFilterProfileTable(fApplication.getSnmpProxy());
                // The full long value is passed as the index, with no narrowing to int.
                mibbean.setOnuVlanFilterProfileIndex(aObj);
                try {
                    mibbean.retrieve();
                    if (mibbean.getOnuVlanFilterProfileName() != null)
                        return mibbean.toString();
                }
                catch(MibBeanException e) {
                    e.printStackTrace();
                }
            }
        }
        // A failed or unnamed lookup also lands here and returns the number, so 7 with no named
        // row shows as 7.
        if (occ != null && occ.longValue() == 4294967295L)
            return fApplication.getActiveDeviceManager().getGuiComposer().getString("Invalid");
        else
            return occ;
    }

}
