/*
 * Stand-in for com.klg.jclass.util.Version of the JClass widget suite (commercial, not served by
 * any registry): the version text the widgets report as their "about" property.
 */
package com.klg.jclass.util;

public final class Version {

    private Version() {
    }

    public static String getVersionString() {
        return "JClass widget stand-in (plain Swing)";
    }
}
