/*
 * Converts strings between character encodings according to a policy file kept in static state,
 * and detects a string's encoding from character-value ranges. init reads the XML (by default
 * conf/ngnms/EncodingPolicy.xml under the NMS root) into an XmlLoader, whose overridden hooks
 * onParsingBegin and handleData fill the policy list and the char-range rule table. When a
 * SmartEncoding element is present, they also switch conversions over to SmartCharEncoder. The
 * policy-based helpers pick a policy matching the JVM's os.name, user.language and db.name
 * properties, then re-decode the string's bytes from one encoding to another. They return their
 * input unchanged when no policy applies or a conversion throws.
 */
package com.fenterix.nms.jsp.util;

import com.fenterix.nms.taskapi.SmartCharEncoder;
import com.fenterix.util.MiscUtil;
import com.fenterix.xml.XmlLoader;

import java.io.FileInputStream;
import java.io.InputStream;
import java.util.Arrays;
import java.util.Enumeration;
import java.util.Properties;
import java.util.Vector;

/**
 * <p>This class holds the encoding policies of site.</p>
 */
public class EncodingPolicy extends XmlLoader {
    /**
     * Element names recognised by handleData, which compares them ignoring case.
     */
    static final String TAG_EncodingPolicy = "EncodingPolicy";
    static final String TAG_ConvertingBeforeDisplay = "ConvertingBeforeDisplay";
    static final String TAG_ConvertingBeforeStore = "ConvertingBeforeStore";
    static final String TAG_SmartEncoding = "SmartEncoding";

    /**
     * The converting method called by this converting request will make the
     * requester get the converted data in the scope of system display. It
     * is usually used in the case whose converted data aims to be displayed
     * to any kind of screen.
     */
    public static final short BEFORE_DISPLAY = 0x1;

    /**
     * The converting method called by this converting request will make the
     * requester get the converted data in the scope of store. It is usually
     * used in the case whose converted data aims to store into the database.
     */
    public static final short BEFORE_STORE = 0x5;

    /**
     * Database name used by the db-less getEncoding when the db.name system property is unset; a
     * policy's db attribute must equal it, ignoring case, for that policy to match.
     */
    public static String DEFAULT_DB_NAME = "Oracle(zh)";

    /**
     * While true, doDisplayConvert and doStoreConvert delegate to SmartCharEncoder instead of the
     * policy table; a SmartEncoding element in the policy file sets it.
     */
    public static boolean USE_SMART_ENCODING = false;

    /**
     * One EncodingPolicy element: its match keys (os, lan_setting, db, optional os_lanversion) and
     * the from/to encoding pairs of its ConvertingBeforeDisplay and ConvertingBeforeStore
     * children.
     */
    class PolicyData {
        public String id, osName, lanSetting, dbName;
        public String osVersion = null;
        public String display_From, display_To;
        public String store_From, store_To;

        public String toString() {
            String s = "policy-id:" + id + ",os:" + osName + ",os-version:" + osVersion + ",lan_setting:" + lanSetting
                    + ",db:" + dbName + ",display_From:" + display_From + ",display_To:" + display_To + ",store_From:"
                    + store_From + ",store_To:" + store_To;
            return s;
        }
    }// end of class PolicyData

    /**
     * All parsed policies in document order; onParsingBegin creates or empties it.
     */
    private static Vector policyDataList = null;

    /**
     * Cached result of searchPolicy; once set, later lookups return it whatever their arguments,
     * until onParsingBegin clears it.
     */
    private static PolicyData activePolicy = null;

    private static EncodingPolicy _instance = null;

    /**
     * Loads the default policy file once; a later call after a successful load returns true
     * without rereading. If the file cannot be opened, the stack trace is printed, false is
     * returned and _instance keeps its previous value.
     */
    public static boolean init() {
        if (_instance != null && _instance.isLoaded()) {
            return true;
        }

        String xmlDoc = MiscUtil.getNGNMSRootPath() + "conf/ngnms/EncodingPolicy.xml";

        // EncodingPolicy(InputStream)
        try {
            _instance = new EncodingPolicy(new FileInputStream(xmlDoc));
        }
        catch (Exception ex) {
            ex.printStackTrace();
            return false;
        }

        return _instance.load();
    }

    /**
     * Reloads through the existing loader; returns false if init has never created one.
     */
    public static boolean refresh() {
        if (_instance == null) {
            return false;
        }
        return _instance.load();
    }

    /**
     * Constructor
     */
    private EncodingPolicy(InputStream is) {
        super(is);
    }

    /**
     * Same as init() but with an explicit path; because of the early return, the path is ignored
     * once any file has been loaded.
     */
    public static boolean init(String sXmlFile) {
        if (_instance != null && _instance.isLoaded()) {
            return true;
        }

        String xmlDoc = sXmlFile;

        // EncodingPolicy(InputStream)
        try {
            _instance = new EncodingPolicy(new FileInputStream(xmlDoc));
        }
        catch (Exception ex) {
            ex.printStackTrace();
            return false;
        }

        return _instance.load();
    }

    /**
     * Null becomes an empty string. Otherwise the string is encoded with the policy's display
     * 'from' encoding and those bytes are decoded with its 'to' encoding. For example, from
     * iso-8859-1 to gb2312, two chars carrying bytes 0xD6 and 0xD0 become one GB2312 character. An
     * unknown encoding name or any other exception falls through to returning src.
     */
    public static String doDisplayConvert(String src) {
        if (src == null) {
            return "";
        }

        try {
            if (USE_SMART_ENCODING) {
                return SmartCharEncoder.doPageDisplayConvert(src);
            }

            String[] encodings = EncodingPolicy.getEncoding(EncodingPolicy.BEFORE_DISPLAY);
            if (encodings == null) {
                return src;
            }
            String rtn;
            // encodings[] contains the name of from/to encoding types.
            rtn = new String(src.getBytes(encodings[0]), encodings[1]);
            return rtn;
        }
        catch (Exception e) {
        }
        return src;
    }

    /**
     * Store-direction counterpart of doDisplayConvert, but with no null check. On the policy path
     * a null src comes back as null: either directly when no policy applies, or through the
     * swallowed NullPointerException.
     */
    public static String doStoreConvert(String src) {
        try {
            if (USE_SMART_ENCODING) {
                return SmartCharEncoder.doDBStoreConvert(src);
            }

            String[] encodings = EncodingPolicy.getEncoding(EncodingPolicy.BEFORE_STORE);
            if (encodings == null) {
                return src;
            }
            String rtn;
            // encodings[] contains the name of from/to encoding types.
            rtn = new String(src.getBytes(encodings[0]), encodings[1]);
            return rtn;
        }
        catch (Exception e) {
        }
        return src;
    }

    /**
     * Always delegates to SmartCharEncoder, whatever USE_SMART_ENCODING and the loaded policies
     * say.
     */
    public static String doFileStoreConvert(String src) {
        return SmartCharEncoder.doFileStoreConvert(src);
    }

    /**
     * Converts the values of prop in place and returns the same object; a convertType other than
     * BEFORE_STORE or BEFORE_DISPLAY leaves it untouched. An exception part way through ends the
     * loop, so some values may already be converted.
     */
    public static Properties convertProperties(Properties prop, short convertType) {
        try {
            if (convertType == BEFORE_STORE) {
                Enumeration enu = prop.propertyNames();
                while (enu.hasMoreElements()) {
                    String propName = (String) enu.nextElement();
                    String propValue = prop.getProperty(propName);
                    propValue = doStoreConvert(propValue);
                    prop.setProperty(propName, propValue);
                }
            }
            else if (convertType == BEFORE_DISPLAY) {
                Enumeration enu = prop.propertyNames();
                while (enu.hasMoreElements()) {
                    String propName = (String) enu.nextElement();
                    String propValue = prop.getProperty(propName);
                    propValue = doDisplayConvert(propValue);
                    prop.setProperty(propName, propValue);
                }
            }
        }
        catch (Exception exc) {
        }
        return prop;
    }

    public static Properties doDisplayConvertProperties(Properties prop) {
        return EncodingPolicy.convertProperties(prop, BEFORE_DISPLAY);
    }

    public static Properties doStoreConvertProperties(Properties prop) {
        return EncodingPolicy.convertProperties(prop, BEFORE_STORE);
    }

    /**
     * Builds a new Vector of display-converted strings. If an element is not a String, the
     * ClassCastException is swallowed and the original, unconverted vector is returned.
     */
    public static Vector doDisplayConvertVector(Vector vect) {
        try {
            Vector newVect = new Vector(vect.size());
            for (int index = 0; index < vect.size(); index++) {
                newVect.addElement(doDisplayConvert((String) vect.elementAt(index)));
            }
            return newVect;
        }
        catch (Exception exc) {
        }
        return vect;
    }

    /**
     * Description of the cached policy, or null until a lookup has matched one.
     */
    public static String getEncodingInfo() {
        if (activePolicy == null) {
            return null;
        }
        return activePolicy.toString();
    }

    /**
     * Match keys come from the JVM; e.g. os.name Linux, user.language zh and no db.name search for
     * os=Linux, lan_setting=zh, db=DEFAULT_DB_NAME.
     */
    static String[] getEncoding(short displayOrStore) {
        String osName = System.getProperty("os.name");
        String lanSetting = System.getProperty("user.language");
        String dbName = System.getProperty("db.name");
        if (dbName == null) {
            dbName = DEFAULT_DB_NAME;
        }

        return getEncoding(displayOrStore, osName, lanSetting, dbName);
    }

    static String[] getEncoding(short displayOrStore, String dbName) {
        String osName = System.getProperty("os.name");
        String lanSetting = System.getProperty("user.language");

        return getEncoding(displayOrStore, osName, lanSetting, dbName);
    }

    /**
     * Returns {from, to} for the requested direction. It returns null for an unknown direction,
     * when no policy matches, or when either side is null or empty; callers treat null as no
     * conversion.
     */
    static String[] getEncoding(short displayOrStore, String osName, String lanSetting, String dbName) {
        if (displayOrStore != BEFORE_DISPLAY && displayOrStore != BEFORE_STORE) {
            return null;
        }

        PolicyData aPolicy = searchPolicy(osName, lanSetting, dbName);
        if (aPolicy == null) {
            return null;
        }

        String[] sRtn = new String[2];
        if (displayOrStore == BEFORE_DISPLAY) {
            sRtn[0] = aPolicy.display_From;
            sRtn[1] = aPolicy.display_To;
        }
        else {
            sRtn[0] = aPolicy.store_From;
            sRtn[1] = aPolicy.store_To;
        }
        if (sRtn[0] == null || sRtn[0].length() < 1 || sRtn[1] == null || sRtn[1].length() < 1) {
            return null;
        }

        return sRtn;
    }

    /**
     * Scans in document order for entries whose os, language and db match, ignoring case, and each
     * match becomes activePolicy. A match is returned at once when the os_lanversion system
     * property is unset or equals its osVersion; otherwise scanning continues and the last match
     * is returned. With no match the result is null.
     */
    private static PolicyData searchPolicy(String osName, String lanSetting, String dbName) {
        if (activePolicy != null) {
            return activePolicy;
        }
        for (int i = 0; i < policyDataList.size(); i++) {
            PolicyData tmp = (PolicyData) policyDataList.elementAt(i);

            if (tmp.osName.equalsIgnoreCase(osName) && tmp.lanSetting.equalsIgnoreCase(lanSetting)
                    && tmp.dbName.equalsIgnoreCase(dbName)) {
                activePolicy = tmp;

                String osVersion = System.getProperty("os_lanversion");
                if (osVersion == null) {
                    return tmp;
                }
                if (tmp.osVersion != null && tmp.osVersion.equalsIgnoreCase(osVersion)) {
                    return activePolicy;
                }
            } // end of if
        } // end of for

        return activePolicy;
    }

    /**
     * A char-value range [minVal, maxVal] and the encoding name given to strings whose characters
     * all fall inside it; built from StringEncodingRule elements.
     */
    class StringComposition_Encoding {
        int minVal;
        int maxVal;
        String encodingName;
    } // end class StringComposition_Encoding

    /**
     * Range rules in document order; getEncodingName takes the first one that covers a string.
     */
    private static Vector theEncodingLibary = new Vector();

    /**
     * PolicyData of the most recent EncodingPolicy element; the Converting* elements write into
     * it, so in the file they must follow an EncodingPolicy element.
     */
    private PolicyData policyBuffer;
    public static final String UNKNOWN_ENCODING = "XXX_Encoding";

    public static final String GB2312 = "gb2312";
    public static final String ISO_8859_1 = "iso-8859-1";

    /**
     * @see XmlLoader#handleData
     */
    protected boolean handleData(String sNodeName, String nodeValue, Properties htAttr, boolean isLeaf) {
        // Each EncodingPolicy element starts a new PolicyData appended to the list, and the
        // display/store elements that follow fill in that current one. The method returns true for
        // every element, unknown names included.
        if (sNodeName.equalsIgnoreCase(TAG_EncodingPolicy)) {
            policyBuffer = new PolicyData();
            policyDataList.addElement(policyBuffer);

            policyBuffer.id = (String) htAttr.get("id");
            policyBuffer.osName = (String) htAttr.get("os");
            policyBuffer.lanSetting = (String) htAttr.get("lan_setting");
            policyBuffer.dbName = (String) htAttr.get("db");

            Object osVersion = htAttr.get("os_lanversion");
            if (osVersion != null) {
                policyBuffer.osVersion = (String) osVersion;
            }
        }
        else if (sNodeName.equalsIgnoreCase(TAG_ConvertingBeforeDisplay)) {
            policyBuffer.display_From = (String) htAttr.get("from");
            policyBuffer.display_To = (String) htAttr.get("to");
        }
        else if (sNodeName.equalsIgnoreCase(TAG_ConvertingBeforeStore)) {
            policyBuffer.store_From = (String) htAttr.get("from");
            policyBuffer.store_To = (String) htAttr.get("to");

        }
        else if (sNodeName.equalsIgnoreCase(TAG_SmartEncoding)) {
            // Stores the acceptable encodings in SmartCharEncoder's static fields and turns on
            // USE_SMART_ENCODING.
            SmartCharEncoder.page_acceptable_encoding = (String) htAttr.get("page_acceptable_encoding");
            SmartCharEncoder.db_acceptable_encoding = (String) htAttr.get("db_acceptable_encoding");
            SmartCharEncoder.file_acceptable_encoding = (String) htAttr.get("file_acceptable_encoding");
            USE_SMART_ENCODING = true;
            System.out.println("#NGNMS-Log: Smart Char Encoder is applied");
        }
        else if (sNodeName.equalsIgnoreCase("StringEncodingRule")) {
            // char_value is 'min-max' in decimal, and reversed bounds are swapped, e.g. '255-32'
            // gives min 32, max 255. A value that does not split into two integers makes the rule
            // be dropped silently.
            String range = (String) htAttr.get("char_value");
            String encodingName = (String) htAttr.get("encoding");

            StringComposition_Encoding aStringComp = new StringComposition_Encoding();
            aStringComp.encodingName = encodingName;

            try {
                Vector twoParts = MiscUtil.stringlist2Vector(range, "-");

                String part1 = (String) twoParts.elementAt(0);
                String part2 = (String) twoParts.elementAt(1);

                aStringComp.minVal = Integer.parseInt(part1);
                aStringComp.maxVal = Integer.parseInt(part2);
                if (aStringComp.maxVal < aStringComp.minVal) {
                    int swapNum = aStringComp.maxVal;
                    aStringComp.maxVal = aStringComp.minVal;
                    aStringComp.minVal = swapNum;
                }

                theEncodingLibary.addElement(aStringComp);
            }
            catch (Exception exx) {
            }

        } // end handle Encoding-Rule

        return true;
    }

    /**
     * This method recognize the encoding of this string data.
     */
    public static String getEncodingName(String src) {
        // Null or empty input yields UNKNOWN_ENCODING.
        if (src == null || src.equals(""))
            return UNKNOWN_ENCODING;
        char[] srcChars = src.toCharArray();
        // After sorting, the first and last chars are the smallest and largest, so testing just
        // those two against a rule's bounds covers every character; e.g. 'abc' (97..99) matches a
        // rule 0-127.
        Arrays.sort(srcChars);
        String rtnEncodingName = UNKNOWN_ENCODING;

        StringComposition_Encoding oneEncoding = null;
        for (int i = 0; i < theEncodingLibary.size(); i++) {
            oneEncoding = (StringComposition_Encoding) theEncodingLibary.elementAt(i);
            boolean allMatch = true;
            if (srcChars[0] < oneEncoding.minVal || srcChars[srcChars.length - 1] > oneEncoding.maxVal) {
                allMatch = false;
            }

            if (allMatch) {
                rtnEncodingName = oneEncoding.encodingName;
                break;
            }
        } // end for

        return rtnEncodingName;
    }

    /**
     * Clears all parsed state before a load so that old policies, old rules and the cached
     * activePolicy do not carry over into the new configuration.
     */
    protected void onParsingBegin() {
        activePolicy = null;
        if (policyDataList == null) {
            policyDataList = new Vector(10);
        }
        else {
            policyDataList.clear();
        }

        theEncodingLibary = new Vector();
    }

    /**
     * Target encoding for Swing labels; ConvertString4SwingDisplay compares it with GB2312 to
     * decide whether a non-ISO label needs converting.
     */
    private static String JAVASWING_NEED_ENCODING = GB2312;

    /**
     * Without a loaded policy, labels detected as ISO-8859-1 are converted to
     * JAVASWING_NEED_ENCODING, and other labels are treated as GB2312 already. With a loaded
     * policy, SmartCharEncoder chooses the conversion.
     */
    public static String ConvertString4SwingDisplay(String label) {
        if (_instance == null || !_instance.isLoaded()) {
            // even without an encoding definition file, we still do a minimal
            // display string processing.
            if (is_iso_string(label)) {
                return convert_string(label, ISO_8859_1, JAVASWING_NEED_ENCODING);
            }

            if (JAVASWING_NEED_ENCODING.equals(GB2312)) {
                return label;
            }
            else {
                return convert_string(label, GB2312, JAVASWING_NEED_ENCODING);
            }
        }

        return _ConvertString(label, JAVASWING_NEED_ENCODING);
    }

    public static boolean is_iso_string(String src) {
        return SmartCharEncoder.is_iso_string(src);
    }

    public static boolean is_gb2312_string(String src) {
        return SmartCharEncoder.is_gb2312_string(src);
    }

    public static final String _ConvertString(String label, String _targetEncoding // for
    // example,
    // GB2312
    ) {

        return SmartCharEncoder.transformString(label, _targetEncoding);
    }

    public static final String convert_string(String src, String from, // "ISO-8859-1"
            // or something
            // else
            String to) {
        return SmartCharEncoder.transformString(src, from, to);
    } // end of convert_string( String , String , String )

    /**
     * Encoding that doJSPDisplayConvert decodes the re-encoded bytes with.
     */
    public static String JSPENCODING = ISO_8859_1;

    /**
     * null becomes "&nbsp;" so an empty HTML table cell still renders.
     */
    public static String doJSPDisplayConvert(String src) {
        if (src == null) {
            return "&nbsp;";
        }

        // The converting is chosen according to the detected encoding of the
        // source string contents.
        String sFromEncodingName = getEncodingName(src);
        if (sFromEncodingName.equals(UNKNOWN_ENCODING)) {
            // if we could not detect the src string, then give it back unchanged
            return src;
        }

        // transfer to ISO-8859-1
        try {
            // Bytes in the detected encoding are reinterpreted as JSPENCODING; an unsupported
            // encoding name lands in the catch and the original string is returned.
            return new String(src.getBytes(sFromEncodingName), JSPENCODING);
        }
        catch (Exception ex) {
            // do nothing
        }

        return src;
    } // end of doJSPDisplayConvert(String)

} // end of class EncodingPolicy
