/*
 * Looks up display text in a resource bundle whose locale is fixed once when the class loads. Keys
 * are normalized before lookup, and a missing key returns the normalized key itself. The
 * three-argument form also fills the %1 and %2 placeholders.
 */
package com.fenterix.nms.tools.tca;

import com.fenterix.inms.global.Global;

import java.util.Locale;
import java.util.MissingResourceException;
import java.util.ResourceBundle;

public class TCAMessages {
    private static final String BUNDLE_NAME = "com.fenterix.nms.tools.tca.TCAMessages";
    private static final ResourceBundle RESOURCE_BUNDLE;

    static {
        Locale locale = Locale.US;
        String rs = Global.getInstance().getLanguage();
        // Only the exact value "Chinese" selects the China locale; null or any other value keeps
        // the US locale.
        if (rs != null && rs.equals("Chinese")) {
            locale = Locale.CHINA;
        }
        RESOURCE_BUNDLE = ResourceBundle.getBundle(BUNDLE_NAME, locale);
    }

    private TCAMessages() {
    }

    public static String getString(String key) {
        try {
            // Spaces become underscores and colons become Z, so "Thread Alarm" is looked up as
            // "Thread_Alarm"; a null key throws NullPointerException, which the catch below does
            // not handle.
            key = key.replaceAll(" ", "_");
            key = key.replaceAll(":", "Z");
            return RESOURCE_BUNDLE.getString(key);
        } catch (MissingResourceException e) {
            // A missing entry yields the normalized key, so callers always get non-null text for a
            // non-null key.
            return key;
        }
    }

    public static String getString(String key, String varOne, String varTwo) {
        String val = getString(key);
        if (varOne == null) {
            varOne = "null";
        }
        if (varTwo == null) {
            varTwo = "null";
        }
        if (val != null) {
            String tmp = new String(val);
            try {
                // replaceAll treats the variable as a regex replacement, so a value containing a
                // dollar sign or backslash can throw; a failure here leaves %1 in place, while a
                // failure on %2 returns the text with neither placeholder filled.
                tmp = tmp.replaceAll("%1", varOne);
            } catch (Exception e) {
            }
            try {
                tmp = tmp.replaceAll("%2", varTwo);
            } catch (Exception e) {
                return val;
            }
            return tmp;
        } else {
            return val;
        }
    }
}
