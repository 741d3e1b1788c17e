/*
 * Reads an XML resource through this class's getResource into a map from each Request element's id
 * attribute to its task attribute, which TaskFactory uses to pick a task class per request name.
 */
package com.fenterix.nms.nbi.core.impl;

import com.fenterix.xml.XmlLoader;

import java.net.URL;
import java.util.HashMap;
import java.util.Map;
import java.util.Properties;

public class RequestDocumentLoader {
    public static Map load(String aFileName) {
        final Map result = new HashMap(50);
        try {
            URL fileUrl = RequestDocumentLoader.class.getResource(aFileName);
            (new XmlLoader(fileUrl.openStream()) {
                protected boolean handleData(String sNodeName, String sNodeVal, Properties attributes, boolean isLeaf) {
                    if ("Request".equalsIgnoreCase(sNodeName)) {
                        String id = attributes.getProperty("id", "");
                        String task = attributes.getProperty("task", "");
                        // Elements missing either attribute are skipped, and a repeated id keeps
                        // the last task read.
                        if (!"".equalsIgnoreCase(id) && !"".equalsIgnoreCase(task)) {
                            result.put(id, task);
                        }
                    }
                    return super.handleData(sNodeName, sNodeVal, attributes, isLeaf);
                }
            }).load();
        } catch (Exception ex) {
            // A missing or unreadable resource is printed, and the entries read so far, possibly
            // none, are returned.
            ex.printStackTrace();
        }
        return result;
    }
}
