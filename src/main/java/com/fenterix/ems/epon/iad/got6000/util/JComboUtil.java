package com.fenterix.ems.epon.iad.got6000.util;

/**
 * Helpers for combo boxes whose entries stand for the values of a parallel value list.
 */
public class JComboUtil {
    /** The position of the value in the list, 0 when it is absent (or null). */
    public static int getIndexFromValue(Object[] aValues, Object aValue) {
        for (int i = 0; aValues != null && i < aValues.length; i++) {
            if (aValues[i] != null && aValues[i].equals(aValue)) {
                return i;
            }
        }
        // An absent value and a value at position 0 both give 0, so a caller cannot tell them
        // apart. A null list also gives 0.
        return 0;
    }
}
