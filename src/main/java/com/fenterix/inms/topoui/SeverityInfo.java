/*
 * Maps alarm severities between their names, integer values, colors and localized labels.
 * Name/value pairs come from the INMSClientSeverityInfo.xml config file, which the nested
 * SeverityInfoParser parses into a list of attribute tables. Each pair is cached in
 * severityName_Values the first time it is looked up by name or by value. initSeverityConst clears
 * that cache and reloads the public int constants from the file. Colors live in a separate
 * name-to-Color table that setColorInfo installs and setSeverityColorInfo updates, notifying
 * listeners of what changed.
 */
package com.fenterix.inms.topoui;

import com.fenterix.common.topo.model.TopoConstants;
import com.fenterix.util.XMLBasicParser;
import com.fenterix.util.event.GEventEngine;

import java.awt.Color;
import java.io.InputStream;
import java.net.URL;
import java.util.Enumeration;
import java.util.Hashtable;
import java.util.Vector;

/**
 *<pre>
 * Severity Information/Value, color ...
 *</pre>
 */


public  class SeverityInfo
{

    /**
     * These are the names used in the file's name attributes and as keys of the color table;
     * SEVERITY_NORMAL is an alias of Clear, so both resolve to the same entry.
     */
    public static final String SEVERITY_CRITICAL = "Critical";
    public static final String SEVERITY_MAJOR = "Major";
    public static final String SEVERITY_MINOR = "Minor";
    public static final String SEVERITY_WARNING = "Warning";

    public static final String SEVERITY_CLEAR = "Clear";
    public static final String SEVERITY_NORMAL = SEVERITY_CLEAR;

    public static final String SEVERITY_UNKNOWN = "Unknown";
    public static final String SEVERITY_INFO = "Info";


    /**
     * Built-in defaults. initSeverityConst overwrites each one with the value the file gives for
     * its name, or with -1 when the file has no such name.
     */
    public static int CRITICAL   = 1;
    public static int MAJOR      = 2;
    public static int MINOR      = 3;
    public static int WARNING    = 4;

    //CLEAR
    public static int CLEAR      = 5;
    public static int NORMAL     = 5;

    public static int INFO       = 6;

    public static int UNKNOWN    = -1;

    private static Hashtable cacheColorInfo = null;

    //cache of severity name/value pairs already looked up
    private static Vector severityName_Values = new Vector(7);

    static boolean ACTIVE_BLINKING = false;


    /**
     * Resets the caches and reloads the severity value constants from the config file.
     */
    static void initSeverityConst()
    {
        // Emptying the name/value cache makes every lookup below read the current file entries;
        // the array cached by getSeverityValues is not reset here.
        cacheColorInfo = new Hashtable();
        severityName_Values = new Vector(6);

        SomeUtils.DEBUG("Enter SeverityInfo:initSeverityConst");
        CRITICAL    = getSeverityValue(SEVERITY_CRITICAL);
        MAJOR       = getSeverityValue(SEVERITY_MAJOR);
        MINOR       = getSeverityValue(SEVERITY_MINOR);
        WARNING     = getSeverityValue(SEVERITY_WARNING);
        //NORMAL
        CLEAR       = getSeverityValue(SEVERITY_CLEAR);
        NORMAL      = getSeverityValue(SEVERITY_NORMAL);
        INFO        = getSeverityValue(SEVERITY_INFO);
        UNKNOWN     = getSeverityValue(SEVERITY_UNKNOWN);

    }


    /**
     * Accepts only the exact, case-sensitive names of the string constants; a null name throws
     * NullPointerException from equals.
     */
    public static boolean isValidSeverityName(String sName )
    {
        if(sName.equals(SEVERITY_MAJOR)) return true;
        if(sName.equals(SEVERITY_MINOR)) return true;
        if(sName.equals(SEVERITY_WARNING)) return true;
        if(sName.equals(SEVERITY_CRITICAL)) return true;
        if(sName.equals(SEVERITY_CLEAR)) return true;
        if(sName.equals(SEVERITY_NORMAL)) return true;
        if(sName.equals(SEVERITY_UNKNOWN)) return true;
        if(sName.equals(SEVERITY_INFO)) return true;
        return false;
    }




    //===========================================================================
    // INNER CLASSES
    //===========================================================================

    ///////////////////////////////////////////////////////////////////////////////////////
    static class SeverityName_Value
    {
        /**
         * One name/value pair taken from the config file.
         */
        public  int value;
        public  String name;
    }

    //key = severity name; value = Color
    private static Hashtable theColorInfo = null;
    /**
     * Stores the caller's table itself, which getColor reads and setSeverityColorInfo writes into,
     * so it must be installed before either of them is called.
     */
    public static void setColorInfo(Hashtable theClr)
    {

        theColorInfo = theClr;
    }

    /**
     * Updates the severity colors and notifies listeners of the changed ones.
     */
    public synchronized static void setSeverityColorInfo(Hashtable theClr)
    {

        // Only Critical, Major, Minor, Warning and Clear are copied into the shared table and into
        // htClr; other keys such as Info are skipped. For example, input {Major, Info} updates
        // Major and notifies listeners with {Major} alone.
        Hashtable htClr = new Hashtable();
        Enumeration e = theClr.keys();

        while (e.hasMoreElements())
        {
            String severity = (String)e.nextElement();
            Color color = (Color)theClr.get(severity);
            if (severity.equals(SEVERITY_CRITICAL))
            {
                theColorInfo.put(SEVERITY_CRITICAL, color);
                htClr.put(SEVERITY_CRITICAL, color);
            }
            else if (severity.equals(SEVERITY_MAJOR))
            {
                theColorInfo.put(SEVERITY_MAJOR, color);
                htClr.put(SEVERITY_MAJOR, color);
            }
            else if (severity.equals(SEVERITY_MINOR))
            {
                theColorInfo.put(SEVERITY_MINOR, color);
                htClr.put(SEVERITY_MINOR, color);
            }
            else if (severity.equals(SEVERITY_WARNING))
            {
                theColorInfo.put(SEVERITY_WARNING, color);
                htClr.put(SEVERITY_WARNING, color);
            }
            else if (severity.equals(SEVERITY_CLEAR))
            {
                theColorInfo.put(SEVERITY_CLEAR, color);
                htClr.put(SEVERITY_CLEAR, color);
            }
        }

        GEventEngine.notifyListeners(TopoConstants.EI_SEVERITY_CHANGED, htClr, null, -1);
    }




    /**
     * Neutral gray returned for any severity that has no color in the table.
     */
    private final static Color UNKNOWN_COLOR = new Color(190,190,190);
    public static Color getColor(String severity)
    {
        Object o = theColorInfo.get(severity);
        if(o!=null)
            return (Color)o ;
        else
        {
            return UNKNOWN_COLOR;
        }
    }

    /**
     * A value not found in the file maps to the name Unknown, which gets its table color or else
     * the gray fallback.
     */
    public static Color getColor(int nSeverity)
    {
        String s = getSeverityName(nSeverity);
        return getColor(s);
    }

    //---------------------------------------------------------------------
    private static int[] severityVals = null;
    /**
     * Built on the first call from the file's value attributes, in file order, and reused
     * afterwards even if initSeverityConst runs later.
     */
    public static int[] getSeverityValues()
    {
        if(severityVals!=null)
            return severityVals;

        Vector v = SeverityInfoParser.getInstance().getColorInfo();
        severityVals = new int[v.size()];

        for(int i=0; i <v.size(); i++)
        {
            Hashtable ht = (Hashtable)v.elementAt(i);
            severityVals[i] = Integer.parseInt((String)ht.get("value"));
        }
        return severityVals;
    }


    //---------------------------------------------------------------------



    //---------------------------------------------------------------------------
    public static int getSeverityValue(String s)
    {
        // Checks the cache first, then scans the parsed entries and caches the first one whose
        // name matches. The first call for Major with value 2 appends {Major, 2}, and later calls
        // return 2 from the cache. Returns -1 when no entry matches.
        for(int i=0; i <severityName_Values.size(); i++)
        {
            SeverityName_Value one = (SeverityName_Value)severityName_Values.elementAt(i);
            if(one.name.equals(s))
                return one.value;
        }

        //Not found, we need lookup the file
        Vector v = SeverityInfoParser.getInstance().getColorInfo();

        for(int i=0; i <v.size(); i++)
        {
            Hashtable ht = (Hashtable)v.elementAt(i);
            if(ht.get("name").toString().equals(s))
            {
                int val =   Integer.parseInt(ht.get("value").toString());

                SeverityName_Value newOne = new SeverityName_Value();
                newOne.name = (String)ht.get("name");
                newOne.value = val;

                severityName_Values.addElement(newOne);
                return val;
            }

        }

        return -1;
    }




    //---------------------------------------------------------------------
    //Add the method to get localized severity name.

    public static String getLocaleSeverityName(int s)
    {
        // The key is the English name with a fixed prefix, so a value that maps to Major looks up
        // ALERT-SEVERITY-Major, and an unmatched value looks up ALERT-SEVERITY-Unknown.
        String severityName = getSeverityName(s);
        return TextResourceAPI.getString("ALERT-SEVERITY-" + severityName);
    }

    public static String getAlarmCategoryName(String enName)
    {
        String queryKey = "AC_" + enName;
        String rtnCat = TextResourceAPI.getString(queryKey);
        // A result equal to the key counts as no translation. For Link the key is AC_Link, and if
        // that comes back unchanged, Link itself is returned.
        if (rtnCat.equals(queryKey))
        {
            return enName;
        }
        else
        {
            return rtnCat;
        }
    }

    //---------------------------------------------------------------------
    public static String getSeverityName(int s)
    {

        // Works like getSeverityValue, searching by value instead of name. When two file entries
        // share a value the first wins, and an unmatched value yields the literal Unknown rather
        // than null.
        for(int i=0; i <severityName_Values.size(); i++)
        {
            SeverityName_Value one = (SeverityName_Value)severityName_Values.elementAt(i);
            if(one.value==s)
                return one.name;
        }

        //Not found, we need lookup the file
        Vector v = SeverityInfoParser.getInstance().getColorInfo();

        for(int i=0; i <v.size(); i++)
        {
            Hashtable ht = (Hashtable)v.elementAt(i);
            int val =   Integer.parseInt((String)ht.get("value"));
            if(val==s)
            {
                String theName = (String)ht.get("name");
                SeverityName_Value newOne = new SeverityName_Value();
                newOne.name = theName;
                newOne.value = val;

                severityName_Values.addElement(newOne);
                return theName;
            }

        }

        return "Unknown";
    }
    //---------------------------------------------------------------------------
    static Color convertColor(String r, String g, String b)
    {
    	// Each part is parsed as a decimal integer, and Color rejects components outside 0 to 255
    	// with IllegalArgumentException.
    	int rr = Integer.parseInt(r);
    	int gg = Integer.parseInt(g);
    	int bb = Integer.parseInt(b);
    	return new Color(rr, gg, bb);
    }
    static class SeverityInfoParser extends XMLBasicParser
    {
        private static SeverityInfoParser _instance = null;

        public SeverityInfoParser() { super(); }
        public SeverityInfoParser(String xmlFile) { super(xmlFile); }
        public SeverityInfoParser(InputStream is) { super(is); }

        public static SeverityInfoParser getInstance()
        {
            // The instance is reused only while it reports itself loaded; otherwise each call
            // opens the config URL and parses the file again. An exception is printed and null is
            // returned.
            if (_instance != null && _instance.isLoaded()) return _instance;
            try
            {


                URL url = ConfigFileLoader.getINMSConfigURL("INMSClientSeverityInfo.xml");

                InputStream is = null;
                is = url.openStream();
                _instance = new SeverityInfoParser(is);

                boolean loadOk = _instance.doLoad();
                SomeUtils.DEBUG("Load SeverityInfo Data Document(" + url.toString() + "), Status:" + loadOk);

                return _instance;
            }
            catch (Exception ex)
            {
                ex.printStackTrace();
            }
            return null;
        }

        private Vector colorInfo = null;
        public Vector getColorInfo()
        {
            return colorInfo;
        }

        protected boolean handleData(String sNodeName,
                                     String sNodeVal,
                                     Hashtable htAttr,
                                     boolean isLeaf)
        {
            // Keeps the attribute table of every AlertColorScheme element, matched ignoring case;
            // these tables supply the name and value strings read by the lookups.
            if(sNodeName.equalsIgnoreCase("AlertColorScheme"))
                colorInfo.addElement(htAttr);

            return true;
        }

        protected void onParsingBegin()
        {
            // Each parse starts a fresh list, so reparsing does not append to old entries; before
            // any parse begins, getColorInfo returns null.
            colorInfo = new Vector(7);
        }

        protected void onParsingEnd() {}
        protected void onParsingError() {}

    }

}
