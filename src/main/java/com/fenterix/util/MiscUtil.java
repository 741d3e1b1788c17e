/*
 * Static helpers for resolving and caching a root path, splitting delimited strings into Vectors
 * or Properties, instantiating classes by name, timestamped debug tracing, and turning '*'/'?'
 * wildcards into regular expressions. The only shared state is the cached root path and the debug
 * flag.
 */
package com.fenterix.util;

import java.util.Calendar;
import java.util.Date;
import java.util.Enumeration;
import java.util.Properties;
import java.util.Vector;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class MiscUtil {

    public static final String LINE_SEPARATOR = System
            .getProperty("line.separator");
    public static final String FILE_SEPARATOR = System
            .getProperty("file.separator");
    /**
     * Filled by the first user.dir-based computation; the NMSRootPath system property is still
     * checked first on every call and bypasses it.
     */
    private static String _NMSRootPath_ = null;

    /**
     * @return the NMSRootPath system property if set, otherwise the working
     *         directory with '/' separators and a trailing '/'
     */
    public static String getNGNMSRootPath() {
        String systemRootPath = System.getProperty("NMSRootPath");
        if (systemRootPath != null){
            return systemRootPath;
        }
        if (_NMSRootPath_ != null) {
            return _NMSRootPath_;
        }
        String userDir = System.getProperties().getProperty("user.dir");
        if (userDir == null) {
            return null;
        }

        StringBuffer sb = new StringBuffer();
        char c = 0;
        // Backslashes become '/', so C:\work ends up as "C:/work/" once the trailing slash is
        // added.
        for (int i = 0; i < userDir.length(); i++) {
            c = userDir.charAt(i);
            if (c == '\\') {
                c = '/';
            }
            sb.append(c);
        }

        // c holds the last copied character; for an empty user.dir it stays 0 and the result is
        // "/".
        if (c != '/') {
            sb.append('/');
        }

        _NMSRootPath_ = sb.toString();

        return _NMSRootPath_;
    }
    
    public static Vector stringlist2Vector(String sSelect, String sAnchor) {
        // return null if failed
        if (sSelect == null || sSelect.length() < 1) {
            return null;
        }

        Vector vRtn = new Vector();
        String tmp = "";
        int i = 0, prevI = -1;
        // Each search restarts one character past the previous match and empty pieces are kept:
        // with "," the input "a,b," gives ["a","b",""]. The loop stops once a piece reaches the
        // string's end.
        while (i < sSelect.length() && i >= 0) {
            i = sSelect.indexOf(sAnchor, prevI + 1);
            if (i < 0) {
                i = sSelect.length();
            }
            tmp = sSelect.substring(prevI + 1, i);
            vRtn.addElement(tmp);
            prevI = i;
        }

        return vRtn;
    }
    
    public static Vector getKeys(Properties prop) {
        if (prop == null) {
            return null;
        }

        Enumeration keys = prop.keys();
        Vector vRtn = new Vector();
        while (keys.hasMoreElements()) {
            // Every key must be a String or this cast throws; order follows the Properties
            // enumeration.
            String one = (String) keys.nextElement();
            vRtn.addElement(one);
        }

        return vRtn;
    }

    /**
     * First character of the platform separator, '\r' where it is "\r\n"; LINE_SEPARATOR is
     * initialized first because it appears earlier.
     */
    public static char CHAR_LINE_SEPARATOR = LINE_SEPARATOR.charAt(0);

    public static Properties loadPropertiesFromString(String rawString,
            String tokenString) {
        // Null input gives null, but an empty rawString gives an empty Properties because the loop
        // never runs.
        if ((rawString == null) || (tokenString == null)) {
            return null;
        }
        Properties prop = new Properties();
        String item = "";
        int index = 0;
        int prevIndex = -1;

        while ((index < rawString.length()) && (index >= 0)) {
            index = rawString.indexOf(tokenString, prevIndex + 1);
            if (index < 0) {
                index = rawString.length();
            }
            item = rawString.substring(prevIndex + 1, index);
            // Items split at their first '=' and an item without one maps to itself: with ";",
            // "a=1;b;c=x=y" gives a=1, b=b, c=x=y, and a repeated key keeps its last value.
            if (item.indexOf("=") < 0) {
                prop.setProperty(item, item);
            } else {
                prop.setProperty(item.substring(0, item.indexOf("=")), item
                        .substring(item.indexOf("=") + 1, item.length()));
            }
            prevIndex = index;
        }

        return prop;
    }

    /**
     * Get the Object using the class-name. The class <code>className</code>
     * must have a constructor with no parameters.
     * 
     * @return the Object. return <code>null</code> if error.
     * 
     */
    public static Object classNameToObject(String clsName) {

        try {
            Class cls = Class.forName(clsName);
            // Requires an accessible no-argument constructor; any failure, including an unknown
            // class, is printed and yields null.
            Object obj = cls.newInstance();

            return obj;
        } catch (Exception ex) {

            ex.printStackTrace();

            return null;
        }
    }

    public static boolean theBDebug = false;

    /**
     * Synchronized on the class so concurrent trace lines print one at a time.
     */
    public static synchronized void TRACE(Object obj, String msg) {
        if (!theBDebug) {
            return;
        }
        Calendar cal = Calendar.getInstance();
        cal.setTime(new Date(System.currentTimeMillis()));
        int year = cal.get(Calendar.YEAR);
        // Calendar months are zero-based, hence the +1; fields are not zero-padded, so 9:05:03
        // prints as 9:5:3.
        int month = cal.get(Calendar.MONTH) + 1;
        int day = cal.get(Calendar.DAY_OF_MONTH);
        int hour = cal.get(Calendar.HOUR_OF_DAY);
        int min = cal.get(Calendar.MINUTE);
        int sec = cal.get(Calendar.SECOND);
        try {
            if (obj != null) {
                System.out.println(year + "-" + month + "-" + day + "  "
                        + hour + ":" + min + ":" + sec + "   ["
                        + obj.getClass().toString() + "]   " + msg);
            } else {
                // Without an object nothing separates the seconds from msg.
                System.out.println(year + "-" + month + "-" + day + "  "
                        + hour + ":" + min + ":" + sec + msg);
            }
        } catch (Exception e) {
        }
    }
 
    /**
     * Description: matches a string against a wildcard pattern, where '*'
     * stands for any sequence of characters and '?' for any single character.
     * @param totalString
     * @param matchString
     * @return true if totalString matches matchString
     */
    public static boolean regexMatch(String totalString,String matchString){
        return regexMatch(totalString, matchString, 0);
    }

    /**
     * As regexMatch(String, String), compiled with the given Pattern flags.
     */
    public static boolean regexMatch(String totalString,String matchString,int flags){
        if(totalString==null ||matchString==null){
            return false;
        }
        String regEx=matchString;
        regEx=regEx.replace(".", "\\.");
        // A lone '*' matches everything; otherwise a leading '*' is dropped instead of anchoring
        // with '^', and a trailing '*' instead of '$', leaving find() free to match anywhere on
        // that side.
        if(matchString.equals("*"))
            return true;
        else if(matchString.startsWith("*")) 
            regEx=regEx.substring(1, regEx.length());
        else 
            regEx="^" + regEx;
        if(matchString.endsWith("*"))
            regEx=regEx.substring(0, regEx.length()-1);
        else 
            regEx = regEx+"$";
        // Dots were escaped earlier, so the '.' produced here is the only wildcard dot; "*.log"
        // becomes "\.log$" and finds "app.log", while "a?c" becomes "^a.c$".
        regEx = regEx.replaceAll("\\?", ".");
        regEx = regEx.replaceAll("\\*", ".*");
        Pattern p = Pattern.compile(regEx, flags);
        Matcher m = p.matcher(totalString);
        return m.find();
    }
}
