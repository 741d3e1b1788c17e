package com.fenterix.inms.upm.common.util;

/**
 * Text helpers for matching what a user types against names.
 */
public class EncodeUtils {
    /**
     * The text in lower case without the characters that are neither letters, digits nor blanks.
     */
    public static String removeSpecialCharacter(String text) {
        StringBuffer sb = new StringBuffer();
        for (int i = 0; i < text.length(); i++) {
            char c = text.charAt(i);
            // Only the plain space survives, and tabs are dropped. Example: "Cell-ID 5!" gives
            // "cellid 5".
            if (Character.isLetterOrDigit(c) || c == ' ') {
                sb.append(Character.toLowerCase(c));
            }
        }
        return sb.toString();
    }
}
