/*
 * Shows a virtual port service profile index as the text of the matching profile row, fetched over
 * SNMP, or as the bare number when that is not possible.
 */
package com.fenterix.ems.epon.iad.got6000.formatter.r100;

import com.fenterix.em.framework.IApplication;
import com.fenterix.em.framework.model.MibBeanException;
import com.fenterix.em.framework.model.snmp.SnmpMibBean;
import com.fenterix.em.framework.model.util.MibBeanUtil;
import com.fenterix.em.standard.snmp.gui.formatter.SnmpFieldFormatter;
import com.fenterix.ems.epon.iad.got6000.mib.r100.OnuVPSvcProfTableBean;

public class OnuVPortServiceProfileFormatter extends SnmpFieldFormatter
{

    public OnuVPortServiceProfileFormatter(IApplication anApplication)
    {
        super(anApplication);

    }

    public Object format(SnmpMibBean aMibBean, String aProperty) throws Exception
    {
        Long obj = (Long) MibBeanUtil.getSimpleProperty(aMibBean, aProperty);
        if (obj != null) {
            // Indices outside 1..256 are returned without an SNMP query.
            if(obj < 1 || obj > 256) return obj;
            OnuVPSvcProfTableBean mibbean = new OnuVPSvcProfTableBean(fApplication.getSnmpProxy());
            mibbean.setOnuVPSvcProfileIndex(obj.intValue());
            try {
                mibbean.retrieve();
                // Only a named row replaces the number; an unnamed row or a printed
                // MibBeanException does not.
                if (mibbean.getOnuVPSvcProfileName() != null)
                    return mibbean.toString();
            }
            catch(MibBeanException e) {
                e.printStackTrace();
            }
        }
        return obj;
    }

}
