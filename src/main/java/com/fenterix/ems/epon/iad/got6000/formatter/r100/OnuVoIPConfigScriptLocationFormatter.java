/*
 * Converts a VoIP configuration script location between a 64-byte zero-padded array and a String;
 * byte2String decodes for both String-returning format methods.
 */
package com.fenterix.ems.epon.iad.got6000.formatter.r100;

import com.fenterix.em.framework.IApplication;
import com.fenterix.em.framework.model.snmp.SnmpMibBean;
import com.fenterix.em.framework.model.util.MibBeanUtil;
import com.fenterix.em.standard.snmp.gui.formatter.SnmpFieldFormatter;

public class OnuVoIPConfigScriptLocationFormatter extends SnmpFieldFormatter
{

    public OnuVoIPConfigScriptLocationFormatter(IApplication anApplication)
    {
        super(anApplication);

    }

    public String format(SnmpMibBean aMibBean, String aProperty) 
    {
        // The property must hold a byte array; the decoded text ends at the first zero byte.
        byte[] aOnuVoIPConfigScriptLocation = (byte[]) MibBeanUtil.getSimpleProperty(aMibBean, aProperty);        
       return byte2String(aOnuVoIPConfigScriptLocation);
    }
    
    public static String format(byte[] aOnuVoIPConfigScriptLocation) 
    {
        return byte2String(aOnuVoIPConfigScriptLocation);
    }

    /**
     * Each char is narrowed to its low byte, the remaining bytes are zeros, and chars past the
     * 64th are dropped, so "abc" becomes a, b, c followed by 61 zeros.
     */
    public static byte[] format(String aOnuVoIPConfigScriptLocation) 
    {
        byte[] value = new byte[64];
        for (int i = 0; i < value.length; i++) {
            if(i< aOnuVoIPConfigScriptLocation.length()){
                value[i] = (byte) aOnuVoIPConfigScriptLocation.charAt(i);
            } else {
                value[i] = 0;
            }
        }
        return value; 
    }


    /**
     * Reads bytes up to the first zero or the end of the array, casting each to a char, so the
     * padded "abc" array decodes back to "abc".
     */
    public static String byte2String(byte[] aOnuVoIPConfigScriptLocation)
    {
        StringBuilder sb = new StringBuilder();
        for (byte b : aOnuVoIPConfigScriptLocation) {
            if(b == 0) break;
            sb.append((char)b);
        }
        return sb.toString();
    }
}
