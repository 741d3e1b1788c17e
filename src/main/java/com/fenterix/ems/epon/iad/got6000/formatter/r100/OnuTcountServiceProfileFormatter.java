/*
 * Converts a T-CONT service profile index to the text of the matching SNMP profile row, or leaves
 * the number as it is when the index cannot be resolved.
 */
package com.fenterix.ems.epon.iad.got6000.formatter.r100;

import com.fenterix.em.framework.IApplication;
import com.fenterix.em.framework.model.MibBeanException;
import com.fenterix.em.framework.model.snmp.SnmpMibBean;
import com.fenterix.em.framework.model.util.MibBeanUtil;
import com.fenterix.em.standard.snmp.gui.formatter.SnmpFieldFormatter;
import com.fenterix.ems.epon.iad.got6000.mib.r100.OnuTcontSvcProfTableBean;

public class OnuTcountServiceProfileFormatter extends SnmpFieldFormatter
{

    public OnuTcountServiceProfileFormatter(IApplication anApplication)
    {
        super(anApplication);

    }

    public Object format(SnmpMibBean aMibBean, String aProperty) throws Exception
    {
        Long obj = (Long) MibBeanUtil.getSimpleProperty(aMibBean, aProperty);
        if (obj != null) {
            // Indices below 1 or above 256 skip the lookup entirely and are returned unchanged.
            if(obj < 1 || obj > 256) return obj;
            OnuTcontSvcProfTableBean mibbean = new OnuTcontSvcProfTableBean(fApplication.getSnmpProxy());
            mibbean.setOnuTcontServiceProfileIndex(obj.intValue());
            try {
                mibbean.retrieve();
                // A row without a name counts as not found, and a MibBeanException is printed;
                // both end in the numeric fallback.
                if (mibbean.getOnuTcontSvcProfileName() != null)
                    return mibbean.toString();
            }
            catch(MibBeanException e) {
                e.printStackTrace();
            }
        }
        return obj;
    }

}
