/*
 * Static helpers for splitting text and for checking and formatting numbers. getDoubleString turns
 * a string or number into text with at most three decimals: it adds 0.0005, then truncates, and
 * builds the integer part with getStrOfNumber. The instance constructor holds no state.
 */
package com.fenterix.inms.upm.common.templatex.util;

import java.util.ArrayList;
import java.util.List;

public class StringUtils {
    public StringUtils() { //include those string functions that used to process string

    }

    /**
     * Splits on the regex, trims each piece and drops pieces that are blank after trimming, so " a
     * , ,b " split on "," gives ["a", "b"].
     */
    public static String[] splitIgnoreRegex(String strLine, String regex) { //like perl's split("//)
        String[] bf = strLine.split(regex);
        List vec = new ArrayList();
        for (int i = 0, size = bf.length; i < size; i++) {
            if (bf[i].trim().length() == 0) {
                continue;
            } else {
                vec.add(bf[i].trim());
            }
        }
        String[] wktt = new String[vec.size()];
        vec.toArray(wktt);
        return wktt;
    }

    /**
     * Accepts only values inside the int range, so "3000000000" gives false; null also gives
     * false.
     */
    public static boolean isIntString(String pdt) { //check whether the parameter is int
        try {
            Integer.parseInt(pdt);
            return true;
        }
        catch (NumberFormatException ep) {
            return false;
        }
    }

    public static boolean isDoubleString(String pdt) { //check whether the parameter is double
        try {
            Double.parseDouble(pdt);
            return true;
        }
        catch (NumberFormatException ep) {
            return false;
        }
    }

    /**
     * Returns "" for null, and "-1" if parsing or conversion throws, for example on an unparsable
     * string. An object that is neither a String nor a Number is taken through toString and only
     * cut to three decimals.
     */
    public static String getDoubleString(Object ptr) { //Transform the number to a formatted string
        if (ptr == null) {
            return "";
        }
        String tmpu = "0.000";
        try {
            if ( (ptr instanceof String) || (ptr instanceof Number)) {
                Number db = null;
                if (ptr instanceof String) {
                    db = new Double( (String) ptr);
                }
                else {
                    db = (Number) ptr;
                }
                double db_ = db.doubleValue();
                // Negatives are formatted by their absolute value; if that rounds to "0" the sign
                // is dropped, so -0.0001 gives "0".
                if (db_ < 0) {
                    String neg = getDoubleString(Double.valueOf(-db_));
                    return "0".equals(neg) ? neg : "-" + neg;
                }
                // Adding half of the last kept unit before truncating rounds to three decimals:
                // 2.5 becomes 2.5005, whose fraction times 1000 truncates to 500, giving "2.500".
                double dbb = db_ + 5.000E-4;
                //the double value to truncate
                if (dbb < 0.001) {
                    tmpu = "0";
                }
                else {
                    tmpu = getStrOfNumber( (long) dbb);
                    int tt = (int) ( (dbb - (long) dbb) * 1000);
                    // Zero padding keeps each digit in its place, so a fraction of 5 thousandths
                    // gives ".005". A fraction of 0 adds no decimal part, so 3.0 gives "3".
                    if (tt > 0 && tt < 10) {
                        tmpu += ".00" + tt;
                    }
                    else if (tt >= 10 && tt < 100) {
                        tmpu += ".0" + tt;
                    }
                    else if (tt >= 100 && tt < 1000) {
                        tmpu += "." + tt;
                    }
                }
            }
            else {
                tmpu = ptr.toString();
            }
        }
        catch (Exception ept) {
            return "-1";
        }
        int index = tmpu.lastIndexOf(".");
        if (index == -1) {
            return tmpu;
        }
        // Keeps at most three characters after the last dot; shorter or exact tails pass
        // unchanged.
        if (tmpu.length() < index + 3) {
            return tmpu;
        }
        else if (tmpu.length() > index + 3) {
            return tmpu.substring(0, index + 3 + 1);
        }
        else {
            return tmpu;
        }
    }

    /**
     * Yields the same digits as Long.toString. Above 1,000,000 it recurses on the value without
     * its last digit and then appends that digit, so 12345678 gives "1234567" plus "8".
     */
    public static String getStrOfNumber(long dd) {
        String ss = "";
        long maxvalue = 1000000L;
        long divvalue = 10L;
        if (dd > maxvalue) {
            ss = getStrOfNumber(dd / divvalue);
            ss += getStrOfNumber(dd % divvalue);
        }
        else {
            ss = Long.toString(dd);
        }
        return ss;
    }
}
