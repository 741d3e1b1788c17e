package com.fenterix.ems.epon.iad.got6000.util;

import com.fenterix.em.framework.IApplication;
import com.fenterix.em.framework.gui.util.DvmStringMap;
import com.fenterix.em.framework.model.snmp.SnmpMibBean;
import com.fenterix.em.framework.model.util.MibBeanUtil;

import java.beans.PropertyDescriptor;
import java.beans.Introspector;
import java.util.Map;

/**
 * A MIB bean as HTML text for an information pane: a heading (the device manager's string of the
 * pane id) and one "label: value" line for each of the bean's properties that the map names, in
 * the order of the bean's properties.
 */
public class SnmpBeanToString {

    private DvmStringMap fStringMap;

    public SnmpBeanToString(IApplication anApplication) {
        fStringMap = new DvmStringMap(anApplication.getActiveDeviceManager().getGuiComposer());
    }

    public String beanToString(String aPaneId, SnmpMibBean aBean, Map aShowFields) {
        // The heading is written even when introspection fails and nothing follows it.
        StringBuffer sb = new StringBuffer("<b>").append(fStringMap.getString(aPaneId)).append("</b><br>");
        PropertyDescriptor[] props;
        try {
            props = Introspector.getBeanInfo(aBean.getClass()).getPropertyDescriptors();
        } catch (Exception e) {
            return sb.toString();
        }
        for (int i = 0; i < props.length; i++) {
            // Bean properties are named like the MIB objects with a lower-case first letter.
            String name = props[i].getName();
            String key = null;
            // The exact name is tried first, then the name with an upper-case first letter. The
            // key found is also the key for the label.
            if (aShowFields.containsKey(name)) {
                key = name;
            } else if (aShowFields.containsKey(Character.toUpperCase(name.charAt(0)) + name.substring(1))) {
                key = Character.toUpperCase(name.charAt(0)) + name.substring(1);
            }
            // Properties without a getter are skipped even when the map names them.
            if (key == null || props[i].getReadMethod() == null) {
                continue;
            }
            // The value is read by the property name, not the map key. A null value is shown as
            // empty.
            Object value = MibBeanUtil.getSimpleProperty(aBean, name);
            sb.append(fStringMap.getString(key)).append(": ").append(value == null ? "" : value.toString()).append("<br>");
        }
        return sb.toString();
    }
}
