/*
 * Shows a SIP AS profile index as that profile's display text. It reads the row over SNMP through
 * a new GponOntSipASProfileTable bean keyed by the index. Unlike most of the profile formatters,
 * the accepted range here is 1 to 16.
 */
package com.fenterix.ems.epon.iad.got6000.formatter.r100;

import com.fenterix.em.framework.IApplication;
import com.fenterix.em.framework.model.MibBeanException;
import com.fenterix.em.framework.model.snmp.SnmpMibBean;
import com.fenterix.em.framework.model.util.MibBeanUtil;
import com.fenterix.em.standard.snmp.gui.formatter.SnmpFieldFormatter;
import com.fenterix.ems.epon.iad.got6000.mib.r100.GponOntSipASProfileTable;

/**Formatter of GPON ONT SIP AS Profile. */

public class GponOntSipASProfileFormatter extends SnmpFieldFormatter
{
    public GponOntSipASProfileFormatter(IApplication anApplication)
    {
        super(anApplication);
    }

    /**
     * Returns the bean's toString if the row has a name, or the index if it has none. The value
     * 4294967295 gives the localized "Invalid" label. A null value, any other out-of-range value,
     * or a MibBeanException (which is printed) gives an empty string.
     */
    public Object format(SnmpMibBean aMibBean, String aProperty) throws Exception
    {
        Long value = (Long)MibBeanUtil.getSimpleProperty(aMibBean, aProperty);
        if ( value != null && value <= 16 && value > 0)
        {
            GponOntSipASProfileTable bean = new GponOntSipASProfileTable(fApplication.getSnmpProxy());
            bean.setGponOntSipASProfileIndex(value.intValue());

            try
            {
                bean.retrieve();
                if (bean.getGponOntSipASProfileName() != null)
                {
                    return bean.toString();
                }
                else
                {
                    return value;
                }
            }
            catch (MibBeanException e)
            {
                e.printStackTrace();
            }
        }

        // This check is reached only when the range test fails or retrieval threw. 4294967295 lies
        // above 16, so it always lands here.
        if (value != null && value == 4294967295L)
        {
            return fApplication.getActiveDeviceManager().getGuiComposer().getString("Invalid");
        }
        return "";
    }
}
