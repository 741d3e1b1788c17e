/*
 * Parses the inventory configuration once, on the first getInstance call. It builds MOConfig
 * objects keyed by MO name and lookup tables keyed by the upper-cased class attribute. The
 * constructor passes each MO element to readMO, which adds the MO's fields to its MOConfig and
 * merges them into the tables of its class, so MOs that share a class share one set of tables. The
 * InventoryConfig is built from allProp even when parsing fails; loaded then stays false and the
 * tables keep what was read before the failure. The getters upper-case the class name and return
 * the stored tables themselves.
 */
package com.fenterix.common.inventory.server;

import com.fenterix.common.inventory.model.conf.FieldConfig;
import com.fenterix.common.inventory.model.conf.InventoryConfig;
import com.fenterix.common.inventory.model.conf.MOConfig;

import java.io.File;
import java.util.Enumeration;
import java.util.Hashtable;
import java.util.Iterator;
import java.util.List;
import java.util.Vector;

import org.jdom.Element;
import org.jdom.input.SAXBuilder;

/**
 * Reads conf/inms/InventoryConf.xml once: one &lt;MO&gt; per inventory type (name inv_type_*,
 * class = simple name of the model class, optional extTable holding the extension columns), each
 * with its &lt;Field&gt;s and their &lt;Property value= en= zh=/&gt; display values. The tables are
 * kept by inventory type (getAllProp) and, merged, by model class name in any case (the other
 * getters).
 */
public class InventoryConfReader {

    static final String CONF_FILE = "conf/inms/InventoryConf.xml";

    private static InventoryConfReader instance = null;

    private boolean loaded = false;
    private Hashtable allProp = new Hashtable();
    private Hashtable htExtTable = new Hashtable();
    private Hashtable htExtColumns = new Hashtable();
    private Hashtable htExtPropkeys = new Hashtable();
    private Hashtable htPropkeysToColumns = new Hashtable();
    private Hashtable htColumnsToPropkeys = new Hashtable();
    private Hashtable htTypes = new Hashtable();
    private InventoryConfig inventoryConfig = null;

    public static synchronized InventoryConfReader getInstance() {
        if (instance == null) {
            instance = new InventoryConfReader(CONF_FILE);
        }
        return instance;
    }

    InventoryConfReader(String fileName) {
        try {
            Element root = new SAXBuilder().build(new File(fileName)).getRootElement();
            for (Iterator it = root.getChildren("MO").iterator(); it.hasNext();) {
                readMO((Element) it.next());
            }
            // Reached only when every MO was read without an exception.
            loaded = true;
        } catch (Exception e) {
            e.printStackTrace();
        }
        // Outside the try, so it runs whether or not the parse succeeded.
        inventoryConfig = new InventoryConfig(allProp);
    }

    private void readMO(Element mo) {
        String type = mo.getAttributeValue("name");
        // model class names are matched regardless of case (MITDAO names them "EQUIPMENT", "PORT")
        String className = mo.getAttributeValue("class", "").toUpperCase();
        String extTable = mo.getAttributeValue("extTable", "");
        // A width that is not an integer makes parseInt throw NumberFormatException, which ends
        // the whole read in the constructor's catch. The same holds for a field width.
        MOConfig moConf = new MOConfig(mo.getAttributeValue("emsid", ""),
                Integer.parseInt(mo.getAttributeValue("width", "0")),
                "true".equalsIgnoreCase(mo.getAttributeValue("hideAllNE")));
        // The first MO of a class records its extTable even when it is empty, and a later MO
        // replaces it only with a non-empty name. For MOs A (none), B (extTable X) and C (none) of
        // one class, the stored name goes from "" to X and stays X.
        if (!"".equals(extTable) || !htExtTable.containsKey(className)) {
            htExtTable.put(className, extTable);
        }
        // These fetch or create the collections of the class, so every MO of the class adds to the
        // same ones.
        Vector extColumns = vector(htExtColumns, className);
        Vector extPropkeys = vector(htExtPropkeys, className);
        Hashtable propToCol = table(htPropkeysToColumns, className);
        Hashtable colToProp = table(htColumnsToPropkeys, className);
        Hashtable types = table(htTypes, className);

        List fields = mo.getChildren("Field");
        for (int i = 0; i < fields.size(); i++) {
            Element f = (Element) fields.get(i);
            FieldConfig fd = new FieldConfig();
            fd.setName(f.getAttributeValue("name", ""));
            fd.setPropkey(f.getAttributeValue("propkey", ""));
            fd.setTitle(f.getAttributeValue("title", ""));
            fd.setType(f.getAttributeValue("type", "String"));
            // Display and detail default to true; only the value false, in any case, turns them
            // off.
            fd.setDisplay(!"false".equalsIgnoreCase(f.getAttributeValue("display")));
            fd.setDisplayDetail(!"false".equalsIgnoreCase(f.getAttributeValue("detail")));
            fd.setDisplayWidth(Integer.parseInt(f.getAttributeValue("width", "1")));
            fd.setSortKey(f.getAttributeValue("sortKey", ""));
            fd.setDataSrc(f.getAttributeValue("dataSrc", ""));
            fd.setDisplayName(f.getAttributeValue("displayName", ""));
            Hashtable htProperty = new Hashtable();
            for (Iterator p = f.getChildren("Property").iterator(); p.hasNext();) {
                Element prop = (Element) p.next();
                String value = prop.getAttributeValue("value");
                String en = prop.getAttributeValue("en", "");
                // Keyed by raw value, so a Property that repeats a value replaces the earlier one.
                // A Property without a value attribute makes the put throw, which ends the read.
                htProperty.put(value, en);
                fd.setHtEnglishChineseProperty(value,
                        fd.new EnglishChineseProperty(prop.getAttributeValue("zh", ""), en));
            }
            fd.setHtProperty(htProperty);
            moConf.vecField.add(fd);

            // Keys of propToCol and colToProp are upper-cased, but keys of types are not. A later
            // field with the same key, from this MO or another MO of the class, replaces the
            // earlier entry.
            propToCol.put(fd.getPropkey().toUpperCase(), fd.getName());
            colToProp.put(fd.getName().toUpperCase(), fd.getPropkey());
            types.put(fd.getPropkey(), fd.getType());
            // Names and propkeys are added together, so the two lists stay parallel index by
            // index; when a name is already listed, its propkey is skipped too.
            if ("true".equalsIgnoreCase(f.getAttributeValue("ext"))) {
                if (!extColumns.contains(fd.getName())) {
                    extColumns.add(fd.getName());
                    extPropkeys.add(fd.getPropkey());
                }
            }
        }
        // A second MO with the same name replaces the first MOConfig, while the first MO's fields
        // stay merged in the class tables. An MO without a name throws here because Hashtable
        // rejects null keys.
        allProp.put(type, moConf);
    }

    private static Vector vector(Hashtable ht, String key) {
        Vector v = (Vector) ht.get(key);
        if (v == null) {
            v = new Vector();
            ht.put(key, v);
        }
        return v;
    }

    private static Hashtable table(Hashtable ht, String key) {
        Hashtable t = (Hashtable) ht.get(key);
        if (t == null) {
            t = new Hashtable();
            ht.put(key, t);
        }
        return t;
    }

    public boolean isLoaded() {
        return loaded;
    }

    /** Inventory type (inv_type_*) to its MOConfig. */
    public Hashtable getAllProp() {
        return allProp;
    }

    public InventoryConfig getInventoryConfig() {
        return inventoryConfig;
    }

    /** The extension table of the model class; "" when it has none. */
    public String getExtTableName(String className) {
        // A class that no MO named yields "".
        String s = (String) htExtTable.get(className.toUpperCase());
        return s == null ? "" : s;
    }

    /** Column names that lie in the extension table. */
    public Vector getExtColumnsName(String className) {
        // Null for a class that no MO named; a class whose MOs mark no field ext gets an empty
        // Vector.
        return (Vector) htExtColumns.get(className.toUpperCase());
    }

    /** Propkeys of the columns that lie in the extension table. */
    public Vector getExtPropkeys(String className) {
        return (Vector) htExtPropkeys.get(className.toUpperCase());
    }

    /** Upper-case propkey to column name. */
    public Hashtable getTotalPropkeysToColumnNames(String className) {
        return (Hashtable) htPropkeysToColumns.get(className.toUpperCase());
    }

    /** Upper-case column name to propkey. */
    public Hashtable getTotalColumnsToPropkeys(String className) {
        return (Hashtable) htColumnsToPropkeys.get(className.toUpperCase());
    }

    /** Propkey to its type (String, Integer, ...). */
    public Hashtable getTypes(String className) {
        return (Hashtable) htTypes.get(className.toUpperCase());
    }
}
