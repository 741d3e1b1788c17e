/*
 * Loads an XML encoding-policy file into static state and re-encodes strings for display, storage
 * and Swing labels. init creates the single instance, sets the file and calls doLoad. The
 * overridden parser callbacks then fill the static tables: onParsingBegin resets them, and
 * handleData builds PolicyData records, sets SmartCharEncoder's encodings and collects
 * character-range rules. Conversions pick a policy by OS name, user language and DB name, cache it
 * in activePolicy, and re-encode with getBytes(from) followed by new String(bytes, to). Once a
 * SmartEncoding element has been read, SmartCharEncoder handles conversions instead, and any
 * conversion error returns the input unchanged.
 */
package com.fenterix.util;

import java.util.Arrays;
import java.util.Enumeration;
import java.util.Hashtable;
import java.util.Properties;
import java.util.Vector;

public class EncodingTransformer extends XMLBasicParser {

    /**
     * Returns true at once if an instance has already loaded. Otherwise it builds a new instance
     * for the file under the root path and returns doLoad's result.
     */
    static public boolean init() {
        if (_instance != null && _instance.isLoaded()) {
            return true;
        }

        //parse EncodingPolicy.xml
        String xmlDoc = MiscUtil.getNGNMSRootPath() + "conf/ngnms/EncodingPolicy.xml";
        _instance = new EncodingTransformer();
        _instance.setXMLFile(xmlDoc);
        return _instance.doLoad();
    }

    /**
     * Re-parses the same file. Returns false if init has never run or clear has been called.
     */
    static public boolean refresh() {
        if (_instance == null) {
            return false;
        }
        return _instance.doLoad();
    }

    /**
     * After clear, the next init parses again. USE_SMART_ENCODING and SmartCharEncoder's encodings
     * are left as they are.
     */
    static public void clear() {
        if (policyDataList != null) {
            policyDataList.clear();
        }
        if (theEncodingLibary != null) {
            theEncodingLibary.clear();
        }
        activePolicy = null;
        _instance = null;
    }

    private EncodingTransformer() {
    }


    /**
     * If any file is already loaded, this returns true without reading sXmlFile.
     */
    static public boolean init(String sXmlFile) {
        if (_instance != null && _instance.isLoaded()) {
            return true;
        }
        String xmlDoc = sXmlFile;
        _instance = new EncodingTransformer();
        _instance.setXMLFile(xmlDoc);
        return _instance.doLoad();
    }

    /**
     * Null becomes the HTML entity "&nbsp;". Once smart encoding is on, it takes precedence over
     * the policies.
     */
    static public String doDisplayConvert(String src) {
        if (src == null) {
            return "&nbsp;";
        }
        try {
            //for Smart Char Encoder
            if (USE_SMART_ENCODING) {
                return SmartCharEncoder.doPageDisplayConvert(src);
            }

            // Example: a policy with display from "iso-8859-1" to "gb2312" takes the string's
            // ISO-8859-1 bytes and decodes them as GB2312. Without a usable policy, the text is
            // returned unchanged.
            String[] encodings = getEncoding(BEFORE_DISPLAY);
            if (encodings == null) {
                return src;
            }

            // An unknown charset name throws, and the catch returns src.
            return new String(src.getBytes(encodings[0]), encodings[1]);
        } catch (Exception e) {
            return src;
        }

    }

    /**
     * Unlike the display conversion, a null input comes back as null when smart encoding is off:
     * either no policy applies, or getBytes throws and the catch returns src.
     */
    static public String doStoreConvert(String src) {
        try {
            //for Smart Char Encoder
            if (USE_SMART_ENCODING) {
                return SmartCharEncoder.doDBStoreConvert(src);
            }

            String[] encodings = getEncoding(BEFORE_STORE);
            if (encodings == null) {
                return src;
            }
            return new String(src.getBytes(encodings[0]), encodings[1]);
        } catch (Exception e) {
            return src;
        }
    }

    static public String doFileStoreConvert(String src) {
        // Always uses SmartCharEncoder, whether or not USE_SMART_ENCODING is set.
        return SmartCharEncoder.doFileStoreConvert(src);
    }

    /**
     * Converts prop in place and returns the same object, and any convertType other than the two
     * constants leaves it untouched. propertyNames also lists keys from the defaults, so converted
     * default values get written into prop itself.
     */
    public static Properties convertProperties(Properties prop, short convertType) {
        try {
            if (convertType == BEFORE_STORE) {
                for (Enumeration enu = prop.propertyNames(); enu.hasMoreElements(); ) {
                    String propName = (String) enu.nextElement();
                    String propValue = prop.getProperty(propName);

                    propValue = doStoreConvert(propValue);
                    prop.setProperty(propName, propValue);
                }
            } else if (convertType == BEFORE_DISPLAY) {
                for (Enumeration enu = prop.propertyNames(); enu.hasMoreElements(); ) {
                    String propName = (String) enu.nextElement();
                    String propValue = prop.getProperty(propName);

                    propValue = doDisplayConvert(propValue);
                    prop.setProperty(propName, propValue);
                }
            }
        } //try
        catch (Exception exc) {
            //ignore error
        }
        return prop;
    }

    static public Properties doDisplayConvertProperties(Properties prop) {
        return convertProperties(prop, BEFORE_DISPLAY);
    }

    static public Properties doStoreConvertProperties(Properties prop) {
        return convertProperties(prop, BEFORE_STORE);
    }

    /**
     * Returns a new vector and leaves the argument as it was. Null elements become "&nbsp;". A
     * non-String element makes the whole call return the original vector unconverted.
     */
    static public Vector doDisplayConvertVector(Vector vect) {
        try {
            Vector newVect = new Vector(vect.size());
            for (int index = 0; index < vect.size(); index++) {
                newVect.addElement(doDisplayConvert((String) vect.elementAt(index)));
            }//for
            return newVect;
        } catch (Exception exc) {
            return vect;
        }
    }

    /**
     * Null until some conversion has matched a policy.
     */
    static public String getEncodingInfo() {
        if (activePolicy == null) {
            return null;
        }
        return activePolicy.toString();
    }

    /*
     * inner class
     */

    class PolicyData {
        /**
         * These fields hold the attributes of one EncodingPolicy element (id, os, lan_setting, db,
         * os_lanversion). The display and store pairs below come from its child elements.
         */
        public String id;
        public String osName;
        public String osVersion = null;
        public String lanSetting;
        public String dbName;

        public String display_From;
        public String display_To;
        public String store_From;
        public String store_To;

        @Override
        public String toString() {
            // getEncodingInfo reports the active policy through this string.
            String s = "policy-id:" + id + ",os:" + osName + ",os-version:" + osVersion
                    + ",lan_setting:" + lanSetting + ",db:" + dbName
                    + ",display_From:" + display_From + ",display_To:" + display_To
                    + ",store_From:" + store_From + ",store_To:" + store_To;

            return s;
        }
    }

    /*
     * static methods
     */
    static String[] getEncoding(short displayOrStore) {
        // Uses the JVM's os.name and user.language properties, and the db.name property, falling
        // back to DEFAULT_DB_NAME when it is unset.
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
     * Returns {from, to}, or null when the type is neither constant, no policy matches, or either
     * name is missing or empty.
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
        } else {
            sRtn[0] = aPolicy.store_From;
            sRtn[1] = aPolicy.store_To;
        }

        if (sRtn[0] == null || sRtn[0].length() < 1) {
            return null;
        }

        if (sRtn[1] == null || sRtn[1].length() < 1) {
            return null;
        }

        return sRtn;
    }

    private static PolicyData searchPolicy(String osName, String lanSetting, String dbName) {
        // Once a policy is cached, later calls ignore their arguments until a re-parse or clear
        // resets it.
        if (activePolicy != null) {
            return activePolicy;
        }

        for (int i = 0; i < policyDataList.size(); i++) {
            PolicyData tmp = (PolicyData) policyDataList.elementAt(i);
            // Each entry matching OS, language and DB (ignoring case) is cached. With no
            // os_lanversion property, the first match is returned. Otherwise the loop keeps
            // looking for a matching version, so if entries A (no version) and B (version "zh")
            // both match and the property is "en", A is cached, then B, and B is returned. Without
            // any match the result is null.
            if (tmp.osName.equalsIgnoreCase(osName) && tmp.lanSetting.equalsIgnoreCase(lanSetting)
                    && tmp.dbName.equalsIgnoreCase(dbName)) {
                activePolicy = tmp;
                String osVersion = System.getProperty("os_lanversion");
                if (osVersion == null) {
                    return tmp;
                } else if (tmp.osVersion == null) {
                    continue;
                } else if (tmp.osVersion.equalsIgnoreCase(osVersion)) {
                    return activePolicy;
                }
            }
        }

        return activePolicy;
    }

    /*
     * inner class
     */

    class StringComposition_Encoding    //used by smart char encoding
    {
        /**
         * One StringEncodingRule: an inclusive character-code range (min no greater than max after
         * parsing) and the encoding name getEncodingName reports for text inside it.
         */
        int minVal;
        int maxVal;
        String encodingName;
    }

    /*
     * variables
     */
    static final String TAG_EncodingPolicy = "EncodingPolicy";
    /**
     * handleData compares these element names ignoring case.
     */
    static final String TAG_ConvertingBeforeDisplay = "ConvertingBeforeDisplay";
    static final String TAG_ConvertingBeforeStore = "ConvertingBeforeStore";
    static final String TAG_SmartEncoding = "SmartEncoding";

    /**
     * These select which from/to pair getEncoding returns; any other value yields null.
     */
    public static final short BEFORE_DISPLAY = 1;
    public static final short BEFORE_STORE = 5;

    // static variables
    static public String DEFAULT_DB_NAME = "Oracle(zh)";
    /**
     * Set to true by handleData on a SmartEncoding element. This class never sets it back to
     * false.
     */
    static public boolean USE_SMART_ENCODING = false;

    /**
     * Created on the first parse and emptied on each later one; null before any parse.
     */
    private static Vector policyDataList;

    private static PolicyData activePolicy = null;
    private static EncodingTransformer _instance = null;

    /**
     * Rules are kept in file order, and getEncodingName takes the first one that fits.
     */
    static private Vector theEncodingLibary = new Vector();

    //for XML parser
    private PolicyData policyBuffer;


    @Override
    protected boolean handleData(String sNodeName, String nodeValue, Hashtable htAttr, boolean isLeaf) {
        // ConvertingBeforeDisplay and ConvertingBeforeStore elements write into policyBuffer, so
        // they need an EncodingPolicy element before them. They fill the most recent one.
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

        } else if (sNodeName.equalsIgnoreCase(TAG_ConvertingBeforeDisplay)) {
            policyBuffer.display_From = (String) htAttr.get("from");
            policyBuffer.display_To = (String) htAttr.get("to");
        } else if (sNodeName.equalsIgnoreCase(TAG_ConvertingBeforeStore)) {
            policyBuffer.store_From = (String) htAttr.get("from");
            policyBuffer.store_To = (String) htAttr.get("to");
        } else if (sNodeName.equalsIgnoreCase(TAG_SmartEncoding)) {
            SmartCharEncoder.page_acceptable_encoding = (String) htAttr.get("page_acceptable_encoding");
            SmartCharEncoder.db_acceptable_encoding = (String) htAttr.get("db_acceptable_encoding");
            SmartCharEncoder.file_acceptable_encoding = (String) htAttr.get("file_acceptable_encoding");

            USE_SMART_ENCODING = true;

            // Also changes the JVM-wide file.encoding property to the page encoding.
            System.setProperty("file.encoding", SmartCharEncoder.page_acceptable_encoding);
            System.out.println("#NGNMS-Log: Smart Char Encoder is applied");

        } else if (sNodeName.equalsIgnoreCase("StringEncodingRule")) {
            // char_value holds "min-max". For example, "100-20" is stored as min 20 and max 100
            // after the swap below. A malformed value or a missing part drops the rule silently.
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
            } catch (Exception exx) { //ignore
            }
        }

        // Returns true for every element, including ones it does not recognise.
        return true; //success
    }

    public static final String UNKNOWN_ENCODING = "XXX_Encoding";
    public static final String GB2312 = "gb2312";
    public static final String ISO_8859_1 = "iso-8859-1";

    //smart char encoding
    static public String getEncodingName(String src) {
        // A rule fits when the smallest and largest characters both lie within its range. For
        // example, "ab" has codes 97 and 98, so a 0-127 rule would fit. Null, empty, no rules, or
        // no fitting rule all give UNKNOWN_ENCODING.
        if (src == null || src.equals("")) {
            return UNKNOWN_ENCODING;
        }

        char[] srcChars = src.toCharArray();
        Arrays.sort(srcChars); //it is important to sort the array

        String rtnEncodingName = UNKNOWN_ENCODING;
        StringComposition_Encoding oneEncoding = null;
        for (int i = 0; i < theEncodingLibary.size(); i++) {
            oneEncoding = (StringComposition_Encoding) theEncodingLibary.elementAt(i);
            boolean allMatch = true;
            if ((int) srcChars[0] < oneEncoding.minVal ||
                    (int) srcChars[srcChars.length - 1] > oneEncoding.maxVal) {
                allMatch = false;
            }

            if (allMatch) {
                rtnEncodingName = oneEncoding.encodingName;
                break;
            }

        }

        // With no rules loaded, or no rule matching, the result is UNKNOWN_ENCODING.
        if (oneEncoding == null || UNKNOWN_ENCODING.equals(rtnEncodingName)) {
            return UNKNOWN_ENCODING;
        }

        rtnEncodingName = oneEncoding.encodingName;

        return rtnEncodingName;
    }

    @Override
    protected void onParsingBegin() {
        activePolicy = null;
        if (policyDataList == null) {
            policyDataList = new Vector(10);
        } else {
            policyDataList.clear();
        }

        //for smart char encoding
        theEncodingLibary = new Vector();
    }


    @Override
    protected void onParsingEnd() {
    }


    @Override
    protected void onParsingError() {
    }


    /**
     * Sets the db.name and os_lanversion properties for the whole JVM before loading and
     * converting, and these settings stay in effect afterwards.
     */
    static void doTest() {
        System.setProperty("db.name", "mysql");
        System.setProperty("os_lanversion", "zh");
        init();
        doDisplayConvert("aa");
        System.out.println(getEncodingInfo());
    }



//-------------------------------- for java-swing ----------------------------
    static public String JAVASWING_NEED_ENCODING = "gb2312";

    static public String ConvertString4SwingDisplay(String label) {
        // Without a loaded file, a label that looks like ISO text is converted from iso-8859-1 to
        // the target encoding. Otherwise it is returned as is when the target equals "gb2312"
        // exactly (case-sensitive), and converted from gb2312 in every other case. With a loaded
        // file, SmartCharEncoder converts it to the target.
        if (!(_instance != null && _instance.isLoaded())) {
            //not use XML file, but still convert string properly
            if (is_iso_string(label)) {
                return convert_string(label, "iso-8859-1", JAVASWING_NEED_ENCODING);
            }
            if (JAVASWING_NEED_ENCODING.equals(GB2312)) {
                return label;
            }
            return convert_string(label, "gb2312", JAVASWING_NEED_ENCODING);
        }

        return _ConvertString(label, JAVASWING_NEED_ENCODING);
    }



    /**
     * This method and the next three pass straight through to SmartCharEncoder.
     */
    public static boolean is_iso_string(String src) {
        return SmartCharEncoder.is_iso_string(src);
    }

    public static boolean is_gb2312_string(String src) {
      return SmartCharEncoder.is_gb2312_string(src);
    }

    public static final String _ConvertString(String label, String _targetEncoding) {
        return SmartCharEncoder.transformString(label, _targetEncoding);
    }

    public static final String convert_string(String src, String from, String to) {
        return SmartCharEncoder.transformString(src,from,to);
    }

}
