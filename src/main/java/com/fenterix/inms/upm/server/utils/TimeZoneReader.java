/*
 * Loads a time-zone XML file once, through a lazily created singleton, and sorts its nodes into
 * three maps. The attributes of EnableTimeZone nodes are merged into one map, and TimeZone and
 * DaylightSaving attribute tables are keyed by an attribute value. A separate static check reads
 * the GMT mode flag from the collector's parameters.
 */
package com.fenterix.inms.upm.server.utils;

import com.fenterix.inms.upm.server.collector.Collector;
import com.fenterix.util.XMLBasicParser;

import java.util.HashMap;
import java.util.Hashtable;
import java.util.Map;

public class   TimeZoneReader extends XMLBasicParser {


    /**
     * The path is relative to the JVM's working directory, so it depends on where the process was
     * started.
     */
    private static String getConfigFile() {
        String root = System.getProperty("user.dir");
        return root + "/conf/ngnms/timeinfo.xml";
    }

    private static TimeZoneReader instance = null;

    public synchronized static TimeZoneReader getInstance () {
        if (instance == null) {
            instance = new TimeZoneReader();
        }
        return instance;
    }

    private TimeZoneReader() {
        super(getConfigFile());

        // This runs after the field initializers, so the three maps exist by the time handleData
        // fills them.
        boolean bOk = super.doLoad();
        if (! bOk) {
            System.err.println("Failed to load timeinfo.xml document.");
        }
    }

    Map  timeZoneMap = new HashMap();
    Map map = new HashMap();
    Map daylightSavingMap = new HashMap();

    protected boolean handleData(String sNodeName, String sNodeVal, Hashtable htAttr, boolean isLeaf)
    {
        if (sNodeName.equalsIgnoreCase("EnableTimeZone"))
        {
            map.putAll(htAttr);
        }
        // TimeZone tables are keyed by ID and DaylightSaving tables by id; a repeated key replaces
        // the earlier table.
        if ( sNodeName.equalsIgnoreCase("TimeZone")) {
            timeZoneMap.put(htAttr.get("ID"), htAttr);
        }
        if ( sNodeName.equalsIgnoreCase("DaylightSaving")) {
            daylightSavingMap.put(htAttr.get("id"), htAttr);
        }
        return true;
    }

    public static boolean isGMTBasedMode() {
        if (Collector.params.get("TimeZoneConf") != null) {
            return ((Boolean)Collector.params.get("TimeZoneConf")).booleanValue();
        }
        else {
            return false;
        }
    }

}
