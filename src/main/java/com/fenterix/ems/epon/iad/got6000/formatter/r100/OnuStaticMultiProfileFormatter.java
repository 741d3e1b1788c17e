/*
 * Turns a static multicast group profile index into display text: it reads the index from the
 * bean, fetches the profile row with that index over SNMP, and returns the row's text when it has
 * a name, else the plain number.
 */
package com.fenterix.ems.epon.iad.got6000.formatter.r100;

import com.fenterix.em.framework.IApplication;
import com.fenterix.em.framework.model.MibBeanException;
import com.fenterix.em.framework.model.snmp.SnmpMibBean;
import com.fenterix.em.framework.model.util.MibBeanUtil;
import com.fenterix.em.standard.snmp.gui.formatter.SnmpFieldFormatter;
import com.fenterix.ems.epon.iad.got6000.mib.r100.OnuStaticMultiGroupProfTableMB;

public class OnuStaticMultiProfileFormatter extends SnmpFieldFormatter
{

    public OnuStaticMultiProfileFormatter(IApplication anApplication)
    {
        super(anApplication);

    }

    public Object format(SnmpMibBean aMibBean, String aProperty) throws Exception
    {
        Long obj = (Long) MibBeanUtil.getSimpleProperty(aMibBean, aProperty);
        if (obj != null) {
            // Only 1..256 is looked up; 0 or 300, for example, come back as the bare number with
            // no SNMP call.
            if(obj < 1 || obj > 256) return obj;
            OnuStaticMultiGroupProfTableMB mibbean = new OnuStaticMultiGroupProfTableMB(fApplication.getSnmpProxy());
            mibbean.setOnuStaticMultiGroupProfIndex1(obj.intValue());
            // The second index is fixed at 0, so only that row of the profile is fetched.
            mibbean.setOnuStaticMultiGroupProfIndex2(0);
            try {
                mibbean.retrieve();
                if (mibbean.getOnuStaticMultiGroupProfileName() != null)
                    return mibbean.toString();
            }
            catch(MibBeanException e) {
                e.printStackTrace();
            }
        }
        return obj;
    }

}
