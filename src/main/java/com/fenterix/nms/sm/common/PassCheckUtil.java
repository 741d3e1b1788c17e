/*
 * Accepts a password only when it holds at least one ASCII letter and at least one ASCII digit. It
 * counts each kind by joining every regex match into one string and taking that string's length.
 */
package com.fenterix.nms.sm.common;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class PassCheckUtil {
    /**
     * Null or empty input gives empty match strings, so both counts are zero and the result is
     * false. For example, "abc1" counts 3 letters and 1 digit and passes, while "abcd" counts 0
     * digits and fails.
     */
    public static boolean check(String pass) {
        int letterCount = matchStr(pass, "[a-zA-Z]", "").length();
        int digitCount = matchStr(pass, "[0-9]", "").length();
        if (letterCount > 0 && digitCount > 0) {
            return true;
        }
        return false;
    }

    /**
     * Concatenates every case-insensitive match of cp in str, each followed by s.
     */
    private static String matchStr(String str, String cp, String s) {
        if ((str == null) || (str.equals(""))) {
            return "";
        }

        String txt = new String();

        txt = str;

        if ((str != null) && (!str.equals(""))) {

            txt = str;
            // Without UNICODE_CASE, case-insensitive matching covers only ASCII, so letters
            // outside a-z and A-Z never add to the count.
            Pattern p = Pattern.compile(cp, Pattern.CASE_INSENSITIVE);
            Matcher m = p.matcher(txt);
            StringBuffer sb = new StringBuffer();
            int i = 0;
            for (boolean result = m.find(); result; result = m.find()) {
                i++;
                sb.append(m.group());
                sb.append(s);
            }
            txt = String.valueOf(sb);
        } else {
            txt = "";
        }
        return txt;
    }
}
