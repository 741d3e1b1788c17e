/*
 * Replaces a VoIP service profile index held in an SNMP bean property with the text of the
 * matching profile row. format reads the Long index and skips values outside 1..1024. For the rest
 * it loads an OnuVoipSvcProTableMB row over the application's SNMP proxy and returns that row's
 * toString() when the row's profile name is non-null. In every other case the original value is
 * returned unchanged.
 */
package com.fenterix.ems.epon.iad.got6000.formatter.r100;

import com.fenterix.em.framework.IApplication;
import com.fenterix.em.framework.model.MibBeanException;
import com.fenterix.em.framework.model.snmp.SnmpMibBean;
import com.fenterix.em.framework.model.util.MibBeanUtil;
import com.fenterix.em.standard.snmp.gui.formatter.SnmpFieldFormatter;
import com.fenterix.ems.epon.iad.got6000.mib.r100.OnuVoipSvcProTableMB;

public class OnuVoipSvcProfileFormatter extends SnmpFieldFormatter
{

    public OnuVoipSvcProfileFormatter(IApplication anApplication)
    {
        super(anApplication);
    }

    public Object format(SnmpMibBean aMibBean, String aProperty) throws Exception
    {
        Long onuVoipSvcProfilelongInterger = null;
        int onuVoipSvcProFileIndex = 0;
        OnuVoipSvcProTableMB onuVoipSvcProTableMB = null;
        onuVoipSvcProfilelongInterger = (Long) MibBeanUtil.getSimpleProperty(aMibBean, aProperty);
        // Null is returned as null, and values such as 0 or 1025 come back unchanged without any
        // SNMP request.
        if (onuVoipSvcProfilelongInterger == null
                || onuVoipSvcProfilelongInterger < 1
                || onuVoipSvcProfilelongInterger > 1024)
        {
            return onuVoipSvcProfilelongInterger;
        }
        onuVoipSvcProFileIndex = onuVoipSvcProfilelongInterger.intValue();
        onuVoipSvcProTableMB = new OnuVoipSvcProTableMB(fApplication.getSnmpProxy());
        onuVoipSvcProTableMB.setOnuVoipSvcProfileIndex(onuVoipSvcProFileIndex);
        try
        {
            // Each call issues its own retrieve. Only MibBeanException is caught, so other
            // failures propagate out of format.
            onuVoipSvcProTableMB.retrieve();
            if (onuVoipSvcProTableMB.getOnuVoipSvcProfileName() != null)
            {
                return onuVoipSvcProTableMB.toString();
            }
        }
        catch (MibBeanException e)
        {
            e.printStackTrace();
        }

        return onuVoipSvcProfilelongInterger;
    }
}
