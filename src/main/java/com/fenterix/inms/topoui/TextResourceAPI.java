package com.fenterix.inms.topoui;

import com.fenterix.tgcl.TGCLSystem;
import com.fenterix.util.EncodingTransformer;
import com.fenterix.util.TextResourceUtil;

/**
 * Display texts of the topology client. Main sets the language ("chinese" or "english") and the
 * encoding policy, then calls init(), which registers the bundle
 * com.fenterix.inms.topoui.res.TextResource. A key with no text is returned as
 * it is, so callers may also pass text that needs no lookup.
 */
public class TextResourceAPI {

    /** The language Main set: "chinese" or "english". */
    public static String theLanguage = "english";

    private static final String BUNDLE_NAME = "com.fenterix.inms.topoui.res.TextResource";

    private static String fromEncoding = null;
    private static String toEncoding = null;

    private TextResourceAPI() {
    }

    public static void setLanguage(String language) {
        // A null language keeps the previous one, so this setter never makes theLanguage null;
        // UILegend calls equalsIgnoreCase on it.
        if (language != null) {
            theLanguage = language;
        }
    }

    /**
     * Both null (as Main passes for every language but Chinese) means the texts are used as read.
     */
    public static void setEncodingConvertPolicy(String from, String to) {
        fromEncoding = from;
        toEncoding = to;
    }

    /**
     * The bundle is looked up for the default locale, which the login sets from the language and
     * country the client was started with.
     */
    public static void init() {
        // Must run before the first getString, and after the default locale is set, since the
        // bundle is looked up then.
        TextResourceUtil.initialize(BUNDLE_NAME);
        // the map library's own texts (toolbar tool tips, overview title)
        TGCLSystem.initialize();
    }

    public static String getString(String key) {
        // A null key gives null, not a lookup.
        if (key == null) {
            return null;
        }
        return convert(TextResourceUtil.getText(key));
    }

    /**
     * The text's "%1" is replaced by param.
     */
    public static String getString(String key, String param) {
        if (key == null) {
            return null;
        }
        return convert(TextResourceUtil.getText(key, param));
    }

    /**
     * The text's "%1" and "%2" are replaced by param1 and param2.
     */
    public static String getString(String key, String param1, String param2) {
        if (key == null) {
            return null;
        }
        return convert(TextResourceUtil.getText(key, param1, param2));
    }

    private static String convert(String text) {
        // Conversion needs both encodings; with either one null, or no text, the text is returned
        // unchanged.
        if (text == null || fromEncoding == null || toEncoding == null) {
            return text;
        }
        return EncodingTransformer.convert_string(text, fromEncoding, toEncoding);
    }
}
