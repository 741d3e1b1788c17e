/*
 * Static helpers shared by the client and server code. They split delimited strings into vectors
 * or Properties and merge vectors and hashtables without overwriting existing entries. They also
 * check dotted IPv4 text, fill primitive arrays and read system properties for host, port and
 * root-path settings. A timestamped trace prints only while theBDebug is true. stringlist2Vector
 * is the common splitter behind isIPAddress and getNodeNameByAlertSource, and
 * loadPropertiesFromString repeats the same index loop. getNGNMSRootPath keeps its computed path
 * in a static field.
 */
package com.fenterix.nms.common;

import java.io.FileReader;
import java.net.InetAddress;
import java.net.UnknownHostException;
import java.util.Calendar;
import java.util.Date;
import java.util.Enumeration;
import java.util.Hashtable;
import java.util.Properties;
import java.util.Vector;

public class MiscUtil {
    /**
     * The LINE_SEPARATOR property defines the sequence of characters used to
     * separate lines of text.
     */
    public final static String LINE_SEPARATOR =
            System.getProperty("line.separator");

    /**
     * The FILE_SEPARATOR property defines the character used to separate path
     * elements in a file path.
     */
    public final static String FILE_SEPARATOR =
            System.getProperty("file.separator");

    /**
     * transfrom from string with split tag into a vector
     */
    public static Vector stringlist2Vector(String sSelect, String sAnchor) {
        // Null or empty input gives null, not an empty vector; callers such as isIPAddress test
        // for that null.
        if (sSelect == null || sSelect.length() < 1) {
            return null;
        }
        Vector vRtn = new Vector();

        String tmp = "";
        int i = 0;
        int prevI = -1;

        // Each pass cuts from one character after the previous match up to the next match, or to
        // the end. So "a;b" gives ["a","b"], "a;" gives ["a",""] and "a;;b" gives ["a","","b"].
        // Because the next piece starts one character past the match, the anchor behaves as a
        // single character.
        while ((i < sSelect.length()) && (i >= 0)) {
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

    /**
     * add the new vector into the old vector (without the same item)
     *
     */
    public static Vector combineVectors(Vector v1, Vector v2) {
        // If only one vector is null, the other is returned as it is. Otherwise v1 itself is
        // changed and returned. Items of v2 that equal something already in v1 are skipped, so a
        // value repeated in v2 is added once.
        if ((v1 == null) && (v2 == null)) {
            return null;
        } else if ((v1 == null) && (v2 != null)) {
            return v2;
        } else if ((v2 == null) && (v1 != null)) {
            return v1;
        }

        for (int i = 0; i < v2.size(); i++) {
            if (!v1.contains(v2.elementAt(i))) {
                v1.addElement(v2.elementAt(i));
            }
        }
        return v1;
    }

    /**
     * merge two hashtable together. Here, it uses key to distinguish the
     * uniqueness of the object
     */
    public static void mergeTwoHashtable(Hashtable htSource, Hashtable htTemp) {
        // Keys already in htSource keep their value; only new keys are copied from htTemp, which
        // is left unchanged.
        Enumeration keys = htTemp.keys();

        while (keys.hasMoreElements()) {
            Object oneKey = null;
            oneKey = keys.nextElement();

            if (!htSource.containsKey(oneKey)) {
                Object theObj = htTemp.get(oneKey);
                htSource.put(oneKey, theObj);
            }
        }
    }

    /**
     * return the keys as a vector
     */
    public static Vector getKeys(Properties prop) {
        if (prop == null) {
            return null;
        }

        Enumeration keys = prop.keys();
        Vector vRtn = new Vector();

        while (keys.hasMoreElements()) {
            // Every key must be a String; any other key type throws ClassCastException here.
            String one = (String) keys.nextElement();
            vRtn.addElement(one);
        }
        return vRtn;
    }

    /**
     * make sure the display name of a string is same with Locale
     */
    public static String getLocaleDisplay(String val) {
        try {
            // Encodes with the platform default charset and decodes the bytes as ISO-8859-1. On
            // any exception, including a null val, the input is returned unchanged.
            return new String(val.getBytes(), "ISO-8859-1");
        } catch (Exception e) {
            return val;
        }
    }

    /**
     * remove the characters ' ', '-', '_' and '/' so the string can be used
     * as a folder name
     */
    public static String getValidStringAsFolderName(String s,
                                                    boolean lowercase) {
        if (s == null) {
            return null;
        }

        // Each character is dropped if it matches any of these four. For example "My-Dir_1/x" with
        // lowercase true becomes "mydir1x".
        char[] INVALID_CHARS = { ' ', '-', '_', '/' };

        StringBuffer buf = new StringBuffer();

        for (int i = 0; i < s.length(); i++) {
            char one = s.charAt(i);
            boolean wanted = true;

            for (int j = 0; (j < INVALID_CHARS.length) && wanted; j++) {
                if (one == INVALID_CHARS[j]) {
                    wanted = false;
                }
            }

            if (wanted) {
                buf.append(one);
            }
        }

        if (lowercase) {
            return buf.toString().toLowerCase();
        } else {
            return buf.toString();
        }
    }

    /**
     * Takes the first character of the line separator, which is '\r' where the separator is
     * "\r\n".
     */
    public static char CHAR_LINE_SEPARATOR = LINE_SEPARATOR.charAt(0);

    /**
     * seperator is ';'
     */
    public static Properties loadPropertiesFromString(String rawString) {
        String tokenString = ";";
        return loadPropertiesFromString(rawString, tokenString);
    }

    /**
     * <key1>=<value1>;<key2>=<value2>;<key3>= ... => key=value pair
     * <key1>;<key2>;<key3> ... => key=key pair in Properties format
     *
     */
    public static Properties loadPropertiesFromString(String rawString,
                                                      String tokenString) {
        // Each item is split at its first '=', so "a=1;b;c=x=y" maps a to 1, b to b and c to
        // "x=y". An empty rawString gives empty Properties. A trailing separator adds the empty
        // key, and a repeated key keeps its last value.
        if (rawString == null || tokenString == null) {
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

            if (item.indexOf("=") < 0) {
                prop.setProperty(item, item);
            } else {
                prop.setProperty(item.substring(0, item.indexOf("=")),
                                 item.substring(item.indexOf("=") + 1, item.length()));
            }

            prevIndex = index;
        }

        return prop;
    }

    /**
     * get a value by a key from Properties object
     */
    public static String getResourceStringFromProp(String key, Properties prop) {
        // Falls back to the key itself when prop is null or has no such key, so a missing resource
        // shows its key as the text.
        if (prop == null) {
            return key;
        }

        String resourceString = prop.getProperty(key);

        if (resourceString == null) {
            return key;
        }

        return resourceString;
    }

    /**
     * the node name is the part of the alert source before the first '_'
     */
    public static String getNodeNameByAlertSource(String alertSource) {
        try {
            // "ne1_cpu_0" gives "ne1"; text without '_' is returned whole. A null alertSource
            // throws inside the try and comes back as null.
            int pos = alertSource.indexOf("_");

            if (pos < 0) {
                return alertSource;
            }

            Vector vRtn = MiscUtil.stringlist2Vector(alertSource, "_");

            if (vRtn == null) {
                return alertSource;
            }

            return (String) vRtn.elementAt(0);
        } catch (Exception exx) {
            return alertSource;
        }
    }

    /**
     * check whether the given array contains given item or not
     */
    public static boolean isIncludeItem(int[] all, int one) {
        // all must not be null; the exception is not caught.
        for (int i = 0; i < all.length; i++) {
            if (all[i] == one) {
                return true;
            }
        }

        return false;
    }

    /**
     * get the ip of the local computer
     */
    public static String getLocalHostIP() {
        try {
            return InetAddress.getLocalHost().getHostAddress();
        } catch (UnknownHostException e) {
            // An unresolvable local host gives the empty string rather than null.
            return "";
        }
    }

    /**
     * the port is the part of the "resource_check" property before the first ','
     */
    public static String getWebNmsPort() {
        // For "8080,x" this returns "8080"; a comma at index 0, or no comma, gives "". The
        // property must be set before this is called.
        String resource_check = System.getProperty("resource_check");
        int location = resource_check.indexOf(',');
        if (location > 0) {
            return resource_check.substring(0, location);
        }
        return "";
    }

    /**
     * creates an instance of the class with the given full name
     */
    public static Object classNameToObject(String clsName) {
        try {
            // Needs a class with an accessible no-argument constructor. Any reflection failure is
            // printed and gives null.
            return Class.forName(clsName).newInstance();
        } catch (Exception ex) {
            ex.printStackTrace();
            return null;
        }
    }

    /**
     * read 4 file
     */
    private static String read4File(String sFileName) {
        // Reads with one read call into a 512000-character buffer, so at most that many characters
        // come back. Any failure is printed and gives null.
        int MAX_SIZE_4_READ = 512000; // max size = 500K

        try {
            FileReader fr = new FileReader(sFileName);
            char[] buf = new char[MAX_SIZE_4_READ];

            int nCnt = fr.read(buf);
            fr.close();

            String sRtn = new String(buf, 0, nCnt);

            return sRtn;
        } catch (Exception e) {
            System.out.println("#Error to read file:" + e.toString());
            return null;
        }
    }

    /**
     * check whether the input is IP String or not
     */
    public static boolean isIPAddress(String strSearchKey) {
        if (strSearchKey == null || strSearchKey.length() < 1) {
            return false;
        }

        Vector vRtn = stringlist2Vector(strSearchKey, ".");

        if (vRtn == null || (vRtn.size() != 4)) {
            return false;
        }

        for (int i = 0; i < vRtn.size(); i++) {
            String one = (String) vRtn.elementAt(i);

            try {
                int nPart = Integer.parseInt(one);

                if (nPart < 0 || nPart > 255) {
                    vRtn = null;
                    return false;
                }
            } catch (Exception ex) {
                vRtn = null;
                return false;
            }
        }

        vRtn = null;
        return true;
    }

    /**
     * Fills a new array of the given size with the given value, doubling the
     * filled part with each copy.
     */
    public static byte[] newByteArray(int size, byte value) {
        // Each copy doubles the filled prefix, clipped at the end. For size 5: i=1 copies 1
        // element, i=2 copies 2, i=4 copies 1, so the array is full after three copies. size must
        // be at least 1 for array[0].
        byte[] array = new byte[size];
        array[0] = value;

        for (int i = 1; i < size; i += i) {
            System.arraycopy(array, 0, array, i, (size - i) < i ? (size - i) : i);
        }

        return array;
    }

    /**
     * Same doubling fill as newByteArray, for int values.
     */
    public static int[] newIntArray(int size, int value) {
        int[] array = new int[size];
        array[0] = value;

        for (int i = 1; i < size; i += i) {
            System.arraycopy(array, 0, array, i, (size - i) < i ? (size - i) : i);
        }

        return array;
    }

    /**
     * Same doubling fill as newByteArray, for long values.
     */
    public static long[] newLongArray(int size, long value) {
        long[] array = new long[size];
        array[0] = value;

        for (int i = 1; i < size; i += i) {
            System.arraycopy(array, 0, array, i, (size - i) < i ? (size - i) : i);
        }

        return array;
    }

    /**
     * Same doubling fill as newByteArray, for float values.
     */
    public static float[] newFloatArray(int size, float value) {
        float[] array = new float[size];
        array[0] = value;

        for (int i = 1; i < size; i += i) {
            System.arraycopy(array, 0, array, i, (size - i) < i ? (size - i) : i);
        }

        return array;
    }

    /**
     * Gate for TRACE; it is public and not final, so any caller can turn tracing on or off.
     */
    public static boolean theBDebug = false;

    /**
     * Synchronized so trace calls run one at a time. MONTH is zero-based, hence the +1. Fields are
     * not zero-padded, so 09:05:03 prints as "9:5:3". With a null obj the message follows the
     * seconds with no separator. Print errors are ignored.
     */
    public static synchronized void TRACE(Object obj, String msg) {
        if (!theBDebug)
            return;
        Calendar cal = Calendar.getInstance();
        java.util.Date dat = new java.util.Date(System.currentTimeMillis());
        cal.setTime(dat);

        int year = cal.get(cal.YEAR);
        int month = cal.get(cal.MONTH) + 1;
        int day = cal.get(cal.DAY_OF_MONTH);
        int hour = cal.get(cal.HOUR_OF_DAY);
        int min = cal.get(cal.MINUTE);
        int sec = cal.get(cal.SECOND);

        try {
            if (obj != null) {
                System.out.println(year + "-" + month + "-" + day + "  " + hour +
                        ":" + min + ":" + sec + "   " + "[" + obj.getClass().toString() +
                        "]   " + msg);
            } else {
                System.out.println(year + "-" + month + "-" + day + "  " + hour +
                        ":" + min + ":" + sec + msg);
            }
        } catch (Exception e) {
        }
    }

    /**
     * True whenever java.rmi.server.hostname is set to a non-empty value.
     */
    public static boolean isServer_InNATSetting() {
        String strCmdLine = System.getProperty("java.rmi.server.hostname");

        if ((strCmdLine == null) || (strCmdLine.length() == 0)) {
            return false;
        } else {
            return true;
        }
    }

    /**
     * when compute name is unknow
     */
    public static boolean isServer_InUnknownHostName() {
        // Reports an unknown host when the name is null, equals "unknown" in any case, or the
        // lookup throws.
        try {
            String strHostName = InetAddress.getLocalHost().getHostName();

            if (strHostName == null) {
                return true;
            }

            if (strHostName.toLowerCase().equals("unknown")) {
                return true;
            } else {
                return false;
            }
        } catch (Exception exx) {
            return true;
        }
    }

    //return the NGNMS root path
    private static String _NMSRootPath_ = null;
    /**
     * The NMSRootPath property wins on every call and is neither cached nor normalized. Otherwise
     * the first computed user.dir result is cached, so later changes to user.dir are ignored.
     * Backslashes become '/' and a trailing '/' is ensured, so "C:\nms\bin" becomes "C:/nms/bin/".
     */
    public static String getNGNMSRootPath() {
        String systemRootPath = System.getProperty("NMSRootPath");
        if (systemRootPath != null)
            return systemRootPath;

        if (_NMSRootPath_ != null)
            return _NMSRootPath_;

        String userDir = System.getProperties().getProperty("user.dir");
        if (userDir == null)
            return null;

        StringBuffer sb = new StringBuffer();
        char c = 0;
        for (int i = 0; i < userDir.length(); i++) {
            c = userDir.charAt(i);
            if (c == '\\')
                c = '/';
            sb.append(c);
        }
        // c holds the last character copied; for an empty user.dir it stays 0, so the result is
        // "/".
        if (c != '/')
            sb.append('/');
        _NMSRootPath_ = sb.toString();
        return _NMSRootPath_;
    }

}
