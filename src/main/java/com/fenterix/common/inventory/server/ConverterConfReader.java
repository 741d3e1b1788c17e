/*
 * Loads the converter entries once, on the first getInstance call, and keeps them in the list that
 * getAllMOConf returns. The constructor turns each Item child of the root into a ConvertItem,
 * copying its six attributes as written, so a missing attribute becomes null. A read or parse
 * failure is printed and leaves the list empty or partly filled. The instance is still stored, so
 * the file is not read again.
 */
package com.fenterix.common.inventory.server;

import java.io.File;
import java.util.ArrayList;
import java.util.Iterator;

import org.jdom.Element;
import org.jdom.input.SAXBuilder;

/**
 * Reads conf/inms/InventoryConverterConf.xml: &lt;Item emsid= model= field= type= value= name=/&gt;
 * entries, the version display names that InventoryStart writes into INV_DICT.
 */
public class ConverterConfReader {

    static final String CONF_FILE = "conf/inms/InventoryConverterConf.xml";

    private static ConverterConfReader instance = null;

    private final ArrayList items = new ArrayList();

    public static synchronized ConverterConfReader getInstance() {
        if (instance == null) {
            instance = new ConverterConfReader();
        }
        return instance;
    }

    private ConverterConfReader() {
        try {
            Element root = new SAXBuilder().build(new File(CONF_FILE)).getRootElement();
            for (Iterator it = root.getChildren("Item").iterator(); it.hasNext();) {
                Element e = (Element) it.next();
                items.add(new ConvertItem(e.getAttributeValue("emsid"), e.getAttributeValue("model"),
                        e.getAttributeValue("field"), e.getAttributeValue("type"),
                        e.getAttributeValue("value"), e.getAttributeValue("name")));
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * The shared list itself is returned, so changes one caller makes are seen by all later
     * callers.
     */
    public ArrayList getAllMOConf() {
        return items;
    }
}
