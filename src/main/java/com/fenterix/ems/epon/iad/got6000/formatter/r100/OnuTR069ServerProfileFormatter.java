/*
 * Shows a TR069 server profile index as the text of the matching profile row, fetched over SNMP,
 * or as the raw number when no named row is found.
 */
package com.fenterix.ems.epon.iad.got6000.formatter.r100;

import com.fenterix.em.framework.IApplication;
import com.fenterix.em.framework.model.MibBeanException;
import com.fenterix.em.framework.model.snmp.SnmpMibBean;
import com.fenterix.em.framework.model.util.MibBeanUtil;
import com.fenterix.em.standard.snmp.gui.formatter.SnmpFieldFormatter;
import com.fenterix.ems.epon.iad.got6000.mib.r100.OnuTR069ServerProfileTable;

public class OnuTR069ServerProfileFormatter extends SnmpFieldFormatter
{

    public OnuTR069ServerProfileFormatter(IApplication anApplication)
    {
        super(anApplication);

    }

    public Object format(SnmpMibBean aMibBean, String aProperty) throws Exception
    {
        Long obj = (Long) MibBeanUtil.getSimpleProperty(aMibBean, aProperty);
        if (obj != null) {
            // There is no range check here, so every non-null index triggers an SNMP retrieve.
            OnuTR069ServerProfileTable mibbean = new OnuTR069ServerProfileTable(fApplication.getSnmpProxy());
            mibbean.setOnuTR069ServerProfileIndex(obj.intValue());
            try {
                mibbean.retrieve();
                if (mibbean.getOnuTR069ServerProfileName() != null)
                    return mibbean.toString();
            }
            catch(MibBeanException e) {
                // A failed retrieve is only printed, and control falls through to the fallback
                // below.
                e.printStackTrace();
            }
        }
        // The value 4294967295 is shown as the localized Invalid string rather than as a number; a
        // null property is returned as null.
        if (obj != null && obj.longValue() == 4294967295L)
            return fApplication.getActiveDeviceManager().getGuiComposer().getString("Invalid");
        else
            return obj;
    }

}
