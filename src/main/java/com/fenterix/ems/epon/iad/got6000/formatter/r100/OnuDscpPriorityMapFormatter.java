/*
 * Renders a byte-array priority map as comma-separated decimal values.
 */
package com.fenterix.ems.epon.iad.got6000.formatter.r100;

import com.fenterix.em.framework.IApplication;
import com.fenterix.em.framework.model.snmp.SnmpMibBean;
import com.fenterix.em.framework.model.util.MibBeanUtil;
import com.fenterix.em.standard.snmp.gui.formatter.SnmpFieldFormatter;

public class OnuDscpPriorityMapFormatter extends SnmpFieldFormatter {

    public OnuDscpPriorityMapFormatter(IApplication anApplication) {
        super(anApplication);
    }

    public Object format(SnmpMibBean aMibBean, String aProperty)
            throws Exception {

        byte[] value =
                (byte[]) MibBeanUtil.getSimpleProperty(aMibBean, aProperty);

        if (value != null) {
            StringBuffer sb = new StringBuffer();

            for (byte aValue : value) {
                // Bytes are written as signed values, each after a leading comma that is cut off
                // below; for example, {0, 7, 3} gives "0,7,3". A null or empty array yields an
                // empty string.
                sb.append(",").append(aValue);
            }
            if (sb.length() > 1) {
                return sb.substring(1);
            }
        }
        return "";
    }

}
