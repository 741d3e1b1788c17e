/*
 * Static List helpers in which a null list has length zero, and adding or removing happens only
 * when contains (which uses equals) shows the element absent or present.
 */
package com.fenterix.util;

import java.util.List;

public class CollectionUtil {

    public static int getVectorLength(List v) {
        if (v == null) {
            return 0;
        }
        return v.size();
    }

    public static void addElementToVector(List v, Object o) {
        if (!v.contains(o)) {
            v.add(o);
        }
    }

    public static void removeElementFromVector(List v, Object o) {
        if (v.contains(o)) {
            v.remove(o);
        }
    }
}
