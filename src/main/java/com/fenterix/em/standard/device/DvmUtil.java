package com.fenterix.em.standard.device;

import org.jdom.Document;
import org.jdom.Element;
import org.jdom.input.SAXBuilder;

import java.io.InputStream;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.Map;

/**
 * The device managers of the element manager, read from the device configuration
 * (DeviceManager.xml beside this class on the class path): each product (NE type) with its display
 * name and, per version, the resource folder of that version.
 */
public class DvmUtil {
    private static final String CONFIG_FILE = "DeviceManager.xml";

    /**
     * Both maps are loaded lazily and once, under the class lock of getDeviceManagerMap.
     */
    private static Map fDeviceManagerMap;

    private static Map fDisplayNameMap;

    /**
     * @return product name to its version map (version to resource folder); empty when the
     *         configuration cannot be read
     */
    public static synchronized Map getDeviceManagerMap() {
        // load assigns both maps before it reads anything. A missing or unreadable file is
        // therefore not tried again, and the maps stay empty or hold only what was read before the
        // failure.
        if (fDeviceManagerMap == null) {
            load();
        }
        return fDeviceManagerMap;
    }

    /**
     * @return version to resource folder of the product; empty for an unknown product
     */
    public static Map getDeviceManagerVersionInfo(String aProductName) {
        Map verMap = (Map) getDeviceManagerMap().get(aProductName);
        // A fresh empty map for each call with an unknown product; it is not stored.
        return verMap == null ? new LinkedHashMap() : verMap;
    }

    /**
     * The display name of the product, or the product name when it has none.
     */
    public static String getDisplayName(String aProductName) {
        // Called only for its effect: fDisplayNameMap is null until the first load.
        getDeviceManagerMap();
        String name = (String) fDisplayNameMap.get(aProductName);
        return name == null ? aProductName : name;
    }

    /**
     * The SNMP version of a managed element ("v1", "v2c", ...) as SnmpParameter takes it: 0 for
     * v1, 1 for v2c and anything else.
     */
    public static int convertSnmpVersion(String aVersion) {
        // " V1 " also gives 0, because of trim and the case-insensitive compare. null and every
        // other text give 1.
        if (aVersion != null && aVersion.trim().equalsIgnoreCase("v1")) {
            return 0;
        }
        return 1;
    }

    private static void load() {
        fDeviceManagerMap = new LinkedHashMap();
        fDisplayNameMap = new LinkedHashMap();
        try {
            // The name is relative to this class's package.
            InputStream in = DvmUtil.class.getResourceAsStream(CONFIG_FILE);
            if (in == null) {
                return;
            }
            Document doc;
            try {
                doc = new SAXBuilder().build(in);
            } finally {
                in.close();
            }
            for (Iterator it = doc.getRootElement().getChildren("Product").iterator(); it.hasNext();) {
                Element product = (Element) it.next();
                String name = product.getAttributeValue("name");
                Map verMap = new LinkedHashMap();
                for (Iterator vit = product.getChildren("Version").iterator(); vit.hasNext();) {
                    Element version = (Element) vit.next();
                    // A repeated version id replaces the earlier path but keeps its first place in
                    // the order. A Version without an id is stored under a null key.
                    verMap.put(version.getAttributeValue("id"), version.getAttributeValue("path"));
                }
                // A repeated product name replaces the earlier entry.
                fDeviceManagerMap.put(name, verMap);
                // Without a displayName attribute the product shows under its name.
                fDisplayNameMap.put(name, product.getAttributeValue("displayName", name));
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
