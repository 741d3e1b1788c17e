/*
 * Turns the VoIP configuration methods an ONT reports into a comma-separated list of localized
 * labels. format reads a byte-array property and takes one byte from it. It writes that byte in
 * binary and checks the four lowest bits. For each set bit it appends one label from the active
 * device's GUI composer, in order from bit 0 upward.
 */
package com.fenterix.ems.epon.iad.got6000.formatter.r100;

import com.fenterix.em.framework.IApplication;
import com.fenterix.em.framework.model.snmp.SnmpMibBean;
import com.fenterix.em.framework.model.util.MibBeanUtil;
import com.fenterix.em.standard.snmp.gui.formatter.SnmpFieldFormatter;

public class GponOntAvaVoipConfMethodFormatter extends SnmpFieldFormatter
{

    public GponOntAvaVoipConfMethodFormatter(IApplication anApplication)
    {
        super(anApplication);
    }

    /**
     * Returns the labels joined by commas. If none of the four low bits is set, it returns the raw
     * binary digits instead. Example: a byte of 5 gives "101", so bit 0 adds the
     * VoipConfMethod_OMCI label, bit 1 adds nothing, and bit 2 adds the
     * VoipConfMethod_DSL_Forum_TR-69 label.
     */
    public String format(SnmpMibBean aMibBean, String aProperty)
    {
        String value = null;
        byte[] aOntAvaVoipConfMethodArray = (byte[])MibBeanUtil.getSimpleProperty(aMibBean, aProperty);
        // The low bits of the fourth byte each flag one supported configuration method.
        int aOntAvaVoipConfMethod = aOntAvaVoipConfMethodArray[3];
        // The binary string has no leading zeros, so it can be shorter than four characters. Each
        // later test checks that length minus the offset is not negative before calling charAt, so
        // a short string is not read before its start.
        String binary = Long.toBinaryString(aOntAvaVoipConfMethod);
        StringBuilder sb = new StringBuilder();
        int length = binary.length();
        if(binary.charAt(length - 1) == '1')
            sb.append(fApplication.getActiveDeviceManager().getGuiComposer().getString("VoipConfMethod_OMCI")).append(",");
        if(length - 2 >= 0 && binary.charAt(length - 2) == '1')
            sb.append(fApplication.getActiveDeviceManager().getGuiComposer().getString("VoipConfMethod_configuration_file")).append(",");
        if(length - 3 >= 0 && binary.charAt(length - 3) == '1')
            sb.append(fApplication.getActiveDeviceManager().getGuiComposer().getString("VoipConfMethod_DSL_Forum_TR-69")).append(",");
        if(length - 4 >= 0 && binary.charAt(length - 4) == '1')
            sb.append(fApplication.getActiveDeviceManager().getGuiComposer().getString("VoipConfMethod_IETF")).append(",");
        // For a byte of 0 the binary string is "0" and no label matches, so "0" is returned as is.
        if(sb.length() == 0)
        {
            value = binary;
        } else
        {
            // Removes the comma left after the last appended label.
            sb.deleteCharAt(sb.length() - 1);
            value = sb.toString();
        }
        return value;
    }
}
