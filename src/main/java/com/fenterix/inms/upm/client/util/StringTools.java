package com.fenterix.inms.upm.client.util;

public class StringTools {
    public static char Uknown_key = '+';

    /**
     * <p>
     * get the mnemonic of specified string.
     *
     * @param str String which may have mnemonic
     * @return char which may represent mnemonic
     *         Note: if the string have mnemomic,then return the mnemonic character,or it return '+'
     */
    public static char getMneMonic(String str) {
        // str must not be null.
        char[] chArray = str.toCharArray();
        for (int t = 0; t < chArray.length; t++) {
            // The first '&' with a character after it wins. A trailing '&' is ignored, "&&" yields
            // '&', and case is kept as written.
            if (chArray[t] == '&' && (t + 1) < chArray.length) {
                return chArray[t + 1];
            }
        }
        return Uknown_key;
    }

    /**
     * <p>
     * get the mnemonic index of specified string.
     *
     * @param str String which may have mnemonic
     * @return int which may represent mnemonic index
     *         Note: if the string have mnemomic index,then return the mnemonic index integer,or it return '-1'
     */
    public static int getMneMonicIndex(String str) {
        char[] chArray = str.toCharArray();
        for (int t = 0; t < chArray.length; t++) {
            if (chArray[t] == '&' && (t + 1) < chArray.length) {
                // The index of '&' itself. In the getPureLabel result the mnemonic character sits
                // at this index, unless it is another '&'.
                return t;
            }
        }
        return -1;
    }

    /**
     * <p>
     * remove the mnemonic specfied prefix '&' from string.
     *
     * @param str String which may have mnemomic
     * @return String which has removed mnemonic
     *         Note: if the string has no '&', the original string is returned.
     */
    public static String getPureLabel(String str) {
        if (str.indexOf("&") < 0) {
            return str;
        }
        char[] chOldArray = str.toCharArray();
        char[] chNewArray = new char[chOldArray.length - 1];
        int pos = 0;
        for (int t = 0; t < chOldArray.length; t++) {
            if (chOldArray[t] != '&') {
                chNewArray[pos++] = chOldArray[t];
            }
        }
        return new String(chNewArray, 0, pos);
    }
}
