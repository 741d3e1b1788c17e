package com.fenterix.inms.upm.common.util;

import java.util.Locale;
import java.util.MissingResourceException;
import java.util.ResourceBundle;

/**
 * Texts of the PM module, read from resource bundles (such as upmRes.texts.pmtxt) in the current
 * locale. A key that is not found is returned as it is.
 */
public class UPMTextResourceUtil {
    private static final String DEFAULT_BUNDLE = "upmRes.texts.pmtxt";

    /**
     * Static and shared by the whole JVM, so setLocale affects every later getText call.
     */
    private static Locale locale = Locale.getDefault();

    private static String bundleName = DEFAULT_BUNDLE;

    public static Locale getLocale() {
        return locale;
    }

    public static void setLocale(Locale newLocale) {
        locale = newLocale;
    }

    /** Makes bundleName the bundle that getText reads. */
    public static void initialize(String newBundleName) {
        bundleName = newBundleName;
    }

    public static String getText(String key) {
        return getTextByFile(key, bundleName);
    }

    /** The text of key, with {0} replaced by arg. */
    public static String getText(String key, String arg) {
        // Every "{0}" is replaced. A null arg throws NullPointerException from String.replace.
        return getText(key).replace("{0}", arg);
    }

    public static String getTextByFile(String key, String bundle) {
        try {
            return ResourceBundle.getBundle(bundle, locale).getString(key);
        } catch (MissingResourceException e) {
            // A missing bundle and a missing key both return the key itself, so callers always get
            // some text.
            return key;
        }
    }
}
