package com.fenterix.ems.fm.util;

import java.util.StringTokenizer;
import java.util.Vector;

/**
 * String matching of the filter and parser rules, and list/string conversions.
 * <p>
 * A pattern is a comma-separated list of alternatives; the value matches when it matches any of
 * them. In an alternative "*" stands for any run of characters and "?" for one character; an
 * alternative "*" alone matches everything, a null value included.
 */
public class StringCompareUtil {

    public static boolean checkString(String value, String pattern) {
        // No pattern means no restriction.
        if (pattern == null) {
            return true;
        }
        StringTokenizer st = new StringTokenizer(pattern, ",");
        // An empty pattern, or one of only commas, matches only a null or empty value.
        if (!st.hasMoreTokens()) {
            return value == null || value.equals("");
        }
        while (st.hasMoreTokens()) {
            // Alternatives are trimmed, so "a, b" matches "b".
            String alt = st.nextToken().trim();
            if (alt.equals("*")) {
                return true;
            }
            // The value is trimmed too; a null value matches only an alternative "*".
            if (value != null && matches(value.trim(), 0, alt, 0)) {
                return true;
            }
        }
        return false;
    }

    /**
     * Whether p from pi matches all of s from si.
     */
    private static boolean matches(String s, int si, String p, int pi) {
        while (pi < p.length()) {
            char c = p.charAt(pi);
            if (c == '*') {
                // '*' tries every split, from the empty run (k = si) to the whole rest (k =
                // s.length()). Example: "a*c" against "abbc" tries "", "b" and "bb"; the last
                // leaves "c" to match.
                for (int k = si; k <= s.length(); k++) {
                    if (matches(s, k, p, pi + 1)) {
                        return true;
                    }
                }
                return false;
            }
            if (si >= s.length() || (c != '?' && c != s.charAt(si))) {
                return false;
            }
            si++;
            pi++;
        }
        // The pattern is used up, so the match holds only if s is too: "ab" does not match "abc".
        return si == s.length();
    }

    /** Splits at the delimiter; empty pieces are dropped and each piece is trimmed. */
    public static Vector String2Vector(String str, String delim) {
        Vector v = new Vector();
        if (str == null) {
            return v;
        }
        // Every character of delim is a separator on its own.
        StringTokenizer st = new StringTokenizer(str, delim);
        while (st.hasMoreTokens()) {
            String t = st.nextToken().trim();
            if (t.length() > 0) {
                v.addElement(t);
            }
        }
        return v;
    }

    /** Joins the elements with the delimiter; an empty vector gives "". */
    public static String Vector2String(Vector v, String delim) {
        StringBuffer sb = new StringBuffer();
        for (int i = 0; v != null && i < v.size(); i++) {
            if (i > 0) {
                sb.append(delim);
            }
            // Each element is written with toString(); a null element shows as "null".
            sb.append(v.elementAt(i));
        }
        return sb.toString();
    }
}
