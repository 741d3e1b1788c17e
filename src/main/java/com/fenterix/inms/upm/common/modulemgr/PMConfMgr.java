package com.fenterix.inms.upm.common.modulemgr;

import com.fenterix.inms.upm.common.util.UPMXMLDataReader;
import com.fenterix.inms.upm.common.util.UPMXmlNode;

import java.io.File;
import java.io.FileInputStream;
import java.util.ArrayList;
import java.util.List;
import java.util.Vector;

/**
 * Where the PM module finds its configuration. Every file lies under WebNMSRootDir (the folder the
 * program runs in, or the system property webnms.rootdir). The server settings are in
 * conf/inms/upm/PMServerConf.xml:
 * <pre>
 * &lt;PMServer language="english"&gt;
 *   &lt;UPMService ip="127.0.0.1" port="1099"/&gt;
 *   &lt;EMS id="..."/&gt; ...
 *   &lt;Capability&gt;&lt;Pretreatment threadSize="3"/&gt;&lt;/Capability&gt;
 * &lt;/PMServer&gt;
 * </pre>
 */
public class PMConfMgr {
    /** Root folder of the installation. */
    public static String WebNMSRootDir = System.getProperty("webnms.rootdir", "./");

    /** Where this code runs: 0 client, 1 server, 3 collector, 4 collector daemon. */
    public static int RunOnSide = 1;

    /** When true the client does not open reports in a browser. */
    public static boolean DEBUG_REPORT = false;

    /** When true the server lists the demonstration data source menus. */
    public static boolean LOAD_DOMO_FILES = false;

    /**
     * The leading slash keeps the join right for a root without a trailing separator. With the
     * default "./" the path becomes .//conf/inms/upm/..., which File reads as ./conf/inms/upm/....
     */
    private static final String CONF_DIR = "/conf/inms/upm/";

    /**
     * Paths are built on every call, so a later change to WebNMSRootDir applies to them.
     */
    public static String getMeasConfFile() {
        return WebNMSRootDir + CONF_DIR + "mesItems_upm.xml";
    }

    public static String getCustomizedConfFile() {
        return WebNMSRootDir + CONF_DIR + "CustomizedDataProfile.xml";
    }

    public static String getEMSServicesConfFile() {
        return WebNMSRootDir + CONF_DIR + "EMSServices.xml";
    }

    public static String getNeCollectorMapConfFile() {
        return WebNMSRootDir + CONF_DIR + "NECollectorMap.xml";
    }

    /** The root node of PMServerConf.xml. */
    public static UPMXmlNode getServerConfFile() {
        // The file is read and parsed again on every call, so getLanguage and the other getters
        // see edits without a restart.
        try {
            return new UPMXMLDataReader(new FileInputStream(
                new File(WebNMSRootDir + CONF_DIR + "PMServerConf.xml"))).getRootNode();
        } catch (Exception e) {
            // This exception is unchecked, so a missing or unreadable file stops the caller unless
            // the caller catches it.
            throw new IllegalStateException("Cannot read " + WebNMSRootDir + CONF_DIR
                + "PMServerConf.xml: " + e);
        }
    }

    /** The language attribute of the server settings (english, chinese). */
    public static String getLanguage() {
        String lang = (String) getServerConfFile().getAttribute("language");
        // A missing language attribute is taken as english.
        return lang == null ? "english" : lang;
    }

    /** The address the PM main process is bound at. */
    public static String getUPMServiceIP() {
        UPMXmlNode node = child("UPMService");
        // Without a UPMService node or an ip attribute, the local address is used.
        return node == null || node.getAttribute("ip") == null ? "127.0.0.1"
            : (String) node.getAttribute("ip");
    }

    /** The RMI registry port of the PM main process. */
    public static String getUPMServicePort() {
        UPMXmlNode node = child("UPMService");
        // The port is returned as text. Without a node or attribute it is the RMI registry
        // default, 1099.
        return node == null || node.getAttribute("port") == null ? "1099"
            : (String) node.getAttribute("port");
    }

    /** The ids of the element management systems whose NEs the collectors serve. */
    public static List getEMSID() {
        List result = new ArrayList();
        Vector children = getServerConfFile().getChildNodes();
        for (int i = 0; i < children.size(); i++) {
            UPMXmlNode node = (UPMXmlNode) children.get(i);
            // Only direct children named EMS count. Those without an id are skipped, duplicates
            // are kept, and the file's order is kept.
            if (node.getNodeName().equals("EMS") && node.getAttribute("id") != null) {
                result.add(node.getAttribute("id"));
            }
        }
        return result;
    }

    private static UPMXmlNode child(String name) {
        Vector children = getServerConfFile().getChildNodes();
        for (int i = 0; i < children.size(); i++) {
            UPMXmlNode node = (UPMXmlNode) children.get(i);
            // Only the first child with this name is used.
            if (node.getNodeName().equals(name)) {
                return node;
            }
        }
        return null;
    }
}
