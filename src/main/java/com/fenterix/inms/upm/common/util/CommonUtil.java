/*
 * Static helpers for listing files by suffix, splitting and replacing text, merging lists without
 * duplicates, and checking or trimming numeric text; the class keeps no state.
 */
package com.fenterix.inms.upm.common.util;

import java.io.File;
import java.io.FilenameFilter;
import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;
import java.util.StringTokenizer;

public class CommonUtil {
    /**
     * Returns names, not paths, of entries ending with the filter text, so ".xml" matches
     * report.xml. Returns null if the directory is missing, is not a directory or is unreadable.
     */
    public static String[] getFileList(String fileDir, final String fileNameFilter) {
        String[] result = null;
        File dirObj = new File(fileDir);
        final String nameFilter = fileNameFilter;
        FilenameFilter filter = new FilenameFilter() {
            public boolean accept(File dir, String name) {
                return name.endsWith(nameFilter);
            }
        };

        if (dirObj.exists() && dirObj.isDirectory() && dirObj.canRead()) {
            result = dirObj.list(filter);
        }

        return result;
    }

    /**
     * Each character of delim is a separator and empty tokens are dropped, so "a,,b;c" split with
     * ",;" gives ["a", "b", "c"].
     */
    public static String[] splitString(String src, String delim) {

        StringTokenizer st = new StringTokenizer(src, delim);
        String[] result = new String[st.countTokens()];
        int pos = 0;

        while (st.hasMoreElements()) {
            result[pos++] = (String) st.nextElement();
        }

        return result;

    }

    /**
     * Each pass searches from the start of the text already changed, so a replacement can form a
     * new match: replacing "ab" with "b" in "aab" gives "ab" and then "b".
     */
    public static String replaceStr(String strSrc, String oldSubStr, String newSubStr) {

        int pos = -1;

        String result = strSrc;

        while (((pos = result.indexOf(oldSubStr)) != -1)) {
            result = result.substring(0, pos) + newSubStr +
                result.substring(pos + oldSubStr.length(), result.length());
        }

        return result;
    }


    /**
     * If one list is null the other is returned as is, not copied. Otherwise the result drops
     * duplicates by equals and hashCode and does not keep the input order.
     */
    public static List unionTwoList(List list1, List list2) {

        if (list1 == null) {
            return list2;
        }
        if (list2 == null) {
            return list1;
        }

        Set tmpSet = new HashSet(list1);
        tmpSet.addAll(list2);

        return new ArrayList(tmpSet);
    }


    public static List mergeList(List list1, List list2){
        return unionTwoList(list1,list2);
    }


    public CommonUtil() {
    }

    /**
     * True only when the user.timezone system property equals GMT in any case; an unset property
     * gives false.
     */
    public static boolean isGMTBasedMode() {
        return "GMT".equalsIgnoreCase(System.getProperty("user.timezone", ""));
    }

    /**
     * Catching Throwable makes null input return false as well.
     */
    public static boolean isNumber(String str) {
        try {
            Double.parseDouble(str);
            return true;
        } catch (Throwable t) {
            return false;
        }
    }

    //format value to decimal
    public static String trimValue(String value, int numberOfDecimalDigit) {
        // Truncates without rounding: "3.14159" with 2 digits gives "3.14", and "5.00" gives "5".
        // Text with no dot, or with a dot at index 0, is returned unchanged. A number in exponent
        // notation is first written out in full, so "1.5E10" gives "15000000000".
        if (value.matches("-?\\d+(\\.\\d+)?E-?\\d+")) {
            // Only an uppercase E passes the pattern above, so "1.5e10" is not expanded.
            value = new BigDecimal(value).toPlainString();
        }
        int iDotIndex = value.indexOf(".");
        if (iDotIndex > 0) {
            String intStr = value.substring(0, iDotIndex);
            String decimalStr = value.substring(iDotIndex + 1, value.length());
            String tmp = "";
            for (int i = 0; i < decimalStr.length() && i < numberOfDecimalDigit; i++) {
                tmp += decimalStr.charAt(i);
            }
            // Also covers keeping no digits at all: "5.7" with 0 digits gives "5".
            if (tmp.matches("0*")) {
                value = intStr;
            } else {
                value = intStr + "." + tmp;
            }
        }
        return value;
    }
}
