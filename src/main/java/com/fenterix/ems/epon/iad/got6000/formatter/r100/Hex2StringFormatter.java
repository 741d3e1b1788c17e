/*
 * Renders a byte-array property as an uppercase hexadecimal string with two digits per byte, for
 * example bytes 10 and -1 give "0AFF".
 */
package com.fenterix.ems.epon.iad.got6000.formatter.r100;

import com.fenterix.em.framework.IApplication;
import com.fenterix.em.framework.model.snmp.SnmpMibBean;
import com.fenterix.em.framework.model.util.MibBeanUtil;
import com.fenterix.em.standard.snmp.gui.formatter.SnmpFieldFormatter;

public class Hex2StringFormatter extends SnmpFieldFormatter
{
    public Hex2StringFormatter(IApplication app)
    {
        super(app);
    }

    public Object format(SnmpMibBean aMibBean, String aProperty) throws Exception {
        try
        {
            byte[] data = (byte[])MibBeanUtil.getSimpleProperty(aMibBean, aProperty);
            if(data != null && data.length > 0)
            {
                String value = "";
                for(int i = 0; i < data.length; i++)
                {
                    // Masking with 255 reads each byte as unsigned (0 to 255). Values under 16
                    // would give one hex digit, so a leading "0" keeps every byte two characters
                    // wide.
                    if((255 & data[i]) < 16)
                        value = value + "0";
                    value = value + Integer.toHexString(255 & data[i]).toUpperCase();
                }

                return value;
            }
        }
        catch(Exception e)
        {
            e.printStackTrace();
        }
        // Null is returned for a null or empty array. It is also returned for any exception, such
        // as a property that is not a byte array, which is printed first.
        return null;
    }
}
