/*
 * Reads DvmConf elements from an XML resource found through this class's getResource into
 * Properties that map each id attribute to a class attribute, the shape that
 * DeviceManagerFactory.appendDeviceManagerConfiguration accepts.
 */
package com.fenterix.nms.nbi.tl1.device;

import com.fenterix.xml.XmlLoader;

import java.net.URL;
import java.util.Properties;

public class DvmConfMappingLoader {
    public DvmConfMappingLoader() {
    }

    public static Properties load(String aFileName) {
        final Properties dvmConf = new Properties();
        try {
            URL fileUrl = DvmConfMappingLoader.class.getResource(aFileName);
            // A missing resource skips parsing and returns empty Properties.
            if (fileUrl != null) {
                (new XmlLoader(fileUrl.openStream()) {
                    protected boolean handleData(String sNodeName, String sNodeVal, Properties attributes, boolean isLeaf) {
                        if ("DvmConf".equalsIgnoreCase(sNodeName)) {
                            String id = attributes.getProperty("id", "");
                            String value = attributes.getProperty("class", "");
                            if (!"id".equalsIgnoreCase(id) && !"".equalsIgnoreCase(value)) {
                                dvmConf.setProperty(id, value);
                            }
                        }
                        return super.handleData(sNodeName, sNodeVal, attributes, isLeaf);
                    }
                }).load();
            }
        } catch (Exception ex) {}
        // Parse errors are swallowed without logging, so the caller gets whatever entries were
        // read before the failure.
        return dvmConf;
    }

}
