/*
 * Resolves a VLAN ID upstream traffic classification profile index to the text of the matching
 * profile row over SNMP, and otherwise leaves the number unchanged.
 */
package com.fenterix.ems.epon.iad.got6000.formatter.r100;

import com.fenterix.em.framework.IApplication;
import com.fenterix.em.framework.model.MibBeanException;
import com.fenterix.em.framework.model.snmp.SnmpMibBean;
import com.fenterix.em.framework.model.util.MibBeanUtil;
import com.fenterix.em.standard.snmp.gui.formatter.SnmpFieldFormatter;
import com.fenterix.ems.epon.iad.got6000.mib.r100.OnuVIDUpTrfClfPfileTableBean;

public class OnuVIDUpTrfClfProfileFormatter extends SnmpFieldFormatter
{

    public OnuVIDUpTrfClfProfileFormatter(IApplication anApplication)
    {
        super(anApplication);

    }

    public Object format(SnmpMibBean aMibBean, String aProperty) throws Exception
    {
        Long obj = (Long) MibBeanUtil.getSimpleProperty(aMibBean, aProperty);
        if (obj != null) {
            // Only 1..256 triggers a lookup; any other value, such as 0, is returned as it is.
            if(obj < 1 || obj > 256) return obj;
            OnuVIDUpTrfClfPfileTableBean mibbean = new OnuVIDUpTrfClfPfileTableBean(fApplication.getSnmpProxy());
            mibbean.setOnuVIdUpTrfClfPfileTableIndex1(obj.intValue());
            // The second table index is held at 0, so the row fetched is the one keyed by the
            // index and 0.
            mibbean.setOnuVIdUpTrfClfPfileTableIndex2(0);
            try {
                mibbean.retrieve();
                // An unnamed row and a printed MibBeanException both fall through to returning the
                // number.
                if (mibbean.getOnuVIDUpTrfClfPfileTableName() != null)
                    return mibbean.toString();
            }
            catch(MibBeanException e) {
                e.printStackTrace();
            }
        }
        return obj;
    }

}
