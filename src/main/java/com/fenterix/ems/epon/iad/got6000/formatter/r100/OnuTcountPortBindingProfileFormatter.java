/*
 * Displays a T-CONT virtual port binding profile index as the matching profile row's text, read
 * over SNMP, and keeps the plain number when the index is out of range, the row is unnamed or the
 * read fails.
 */
package com.fenterix.ems.epon.iad.got6000.formatter.r100;

import com.fenterix.em.framework.IApplication;
import com.fenterix.em.framework.model.MibBeanException;
import com.fenterix.em.framework.model.snmp.SnmpMibBean;
import com.fenterix.em.framework.model.util.MibBeanUtil;
import com.fenterix.em.standard.snmp.gui.formatter.SnmpFieldFormatter;
import com.fenterix.ems.epon.iad.got6000.mib.r100.OnuTcontVPortBindProfTableBean;

public class OnuTcountPortBindingProfileFormatter extends SnmpFieldFormatter
{

    public OnuTcountPortBindingProfileFormatter(IApplication anApplication)
    {
        super(anApplication);

    }

    public Object format(SnmpMibBean aMibBean, String aProperty) throws Exception
    {
        Long obj = (Long) MibBeanUtil.getSimpleProperty(aMibBean, aProperty);
        if (obj != null) {
            // Valid indices are 1..128, so 129 is returned as 129 without a query.
            if(obj < 1 || obj > 128) return obj;
            OnuTcontVPortBindProfTableBean mibbean = new OnuTcontVPortBindProfTableBean(fApplication.getSnmpProxy());
            mibbean.setTcontVirtualPortBindingProfileIndex(obj.intValue());
            // The virtual port number index is pinned to 0, so the lookup targets only that port's
            // row.
            mibbean.setTcontVirtualPortBindingProfileVirtualPortNo(0);
            try {
                mibbean.retrieve();
                if (mibbean.getOnuTcontVPortBindProfileName() != null)
                    return mibbean.toString();
            }
            catch(MibBeanException e) {
                e.printStackTrace();
            }
        }
        return obj;
    }

}
