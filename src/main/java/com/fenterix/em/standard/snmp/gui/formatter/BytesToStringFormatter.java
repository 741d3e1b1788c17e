/*
 * Formats a MIB bean property as trimmed text. It accepts either a String or a byte array and
 * returns an empty string for a null value.
 */
package com.fenterix.em.standard.snmp.gui.formatter;

import com.fenterix.em.framework.IApplication;
import com.fenterix.em.framework.model.snmp.SnmpMibBean;
import com.fenterix.em.framework.model.util.MibBeanUtil;

public class BytesToStringFormatter extends SnmpFieldFormatter {
    public BytesToStringFormatter(IApplication anApplication) {
        super(anApplication);
    }

    @Override
    public Object format(SnmpMibBean aMibBean, String aProperty) throws Exception {
        // The property is read twice. A null value fails the instanceof test and takes the
        // byte-array branch, where it yields an empty string; any other type throws
        // ClassCastException there.
        if (MibBeanUtil.getSimpleProperty(aMibBean, aProperty) instanceof String) {
            String value = (String) MibBeanUtil.getSimpleProperty(aMibBean, aProperty);
            return (value != null) ? (new String(value)).trim() : (new String(""));
        } else {
            byte[] value = (byte[]) MibBeanUtil.getSimpleProperty(aMibBean, aProperty);
            // Bytes are decoded with the platform default charset before trimming.
            return (value != null) ? (new String(value)).trim() : (new String(""));
        }
    }
}
