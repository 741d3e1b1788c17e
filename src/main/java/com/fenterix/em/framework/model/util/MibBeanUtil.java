package com.fenterix.em.framework.model.util;

import java.lang.reflect.Method;

/**
 * Reads a property of a MIB bean by its getter.
 */
public class MibBeanUtil {
    /**
     * The value of the getter get&lt;Property&gt; (or is&lt;Property&gt;) of the bean; the property name
     * may start in either case, e.g. "onuCIR" or "GponArpCfgIpAddr".
     */
    public static Object getSimpleProperty(Object aBean, String aProperty) {
        // Only the first character is raised, so "onuCIR" gives getOnuCIR. An empty name throws
        // StringIndexOutOfBoundsException here, before the try.
        String suffix = Character.toUpperCase(aProperty.charAt(0)) + aProperty.substring(1);
        try {
            Method getter;
            try {
                getter = aBean.getClass().getMethod("get" + suffix);
            } catch (NoSuchMethodException e) {
                // is<Property> is tried only when there is no public get<Property>.
                getter = aBean.getClass().getMethod("is" + suffix);
            }
            return getter.invoke(aBean);
        } catch (Exception e) {
            // Any failure, including an exception thrown by the getter itself, is wrapped here.
            throw new IllegalArgumentException("Cannot read property " + aProperty + " of " + aBean.getClass().getName(), e);
        }
    }
}
