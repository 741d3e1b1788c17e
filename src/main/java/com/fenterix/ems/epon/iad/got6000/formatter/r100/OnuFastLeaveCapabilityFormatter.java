/*
 * Turns a numeric fast-leave capability value into a comma-separated list of localized labels, one
 * for each of its four lowest bits that is set. The value is read from the bean and rendered as a
 * binary string. Bits are tested from the right-hand end of that string, and bit n maps to string
 * key fastLeave_n.
 */
package com.fenterix.ems.epon.iad.got6000.formatter.r100;

import com.fenterix.em.framework.IApplication;
import com.fenterix.em.framework.model.snmp.SnmpMibBean;
import com.fenterix.em.framework.model.util.MibBeanUtil;
import com.fenterix.em.standard.snmp.gui.formatter.SnmpFieldFormatter;

public class OnuFastLeaveCapabilityFormatter extends SnmpFieldFormatter {

    public OnuFastLeaveCapabilityFormatter (IApplication anApplication) {
        super(anApplication);
    }

    /**
     * format the value to display
     * @param aMibBean the snmp mib bean of the property
     * @param aProperty query property
     * @return display value
     */
    public String format(SnmpMibBean aMibBean,
                         String aProperty) {

        String value = null;

        Long aOnuFastLeaveCapability =
           (Long) MibBeanUtil.getSimpleProperty(aMibBean, aProperty);

        String binaryString = Long.toBinaryString(aOnuFastLeaveCapability);
        StringBuilder sb = new StringBuilder();

        int length = binaryString.length();
        // The last character is bit 0. Each later test first checks that the string is long
        // enough, so a short value such as 1 (binary "1") stops after this test.
        if (binaryString.charAt(length -1) == '1'){
            sb.append(fApplication.getGlobalStringMap().getString("fastLeave_0")).append(",");
        }
        if (length-1 > 0 && binaryString.charAt(length -2) == '1'){
            sb.append(fApplication.getGlobalStringMap().getString("fastLeave_1")).append(",");
        }
        if (length-2 > 0 && binaryString.charAt(length -3) == '1'){
            sb.append(fApplication.getGlobalStringMap().getString("fastLeave_2")).append(",");
        }
        if (length-3 > 0 && binaryString.charAt(length -4) == '1'){
            sb.append(fApplication.getGlobalStringMap().getString("fastLeave_3")).append(",");
        }

        // When none of the four low bits is set, as with 0 or 16 (binary "10000"), the raw binary
        // string is shown instead.
        if (sb.length() ==0 ){
            value = binaryString;
        }else {
            // Drops the trailing comma, so 5 (binary "101") becomes the fastLeave_0 and
            // fastLeave_2 labels joined by one comma.
            sb.deleteCharAt(sb.length()-1);
            value = sb.toString();
        }

        return value;
    }

}
