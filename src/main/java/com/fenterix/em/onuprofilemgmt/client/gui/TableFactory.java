/*
 * Loads table definitions from an XML file on the classpath once, into a lazily created singleton
 * that maps each table id to its localized column names. get builds a SortableDBTable for an id
 * from that map. destroy drops the singleton, so the next get reads the file again.
 */
package com.fenterix.em.onuprofilemgmt.client.gui;

import com.fenterix.em.onuprofilemgmt.common.RES;

import java.awt.Dimension;
import java.net.URL;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.apache.log4j.Logger;
import org.jdom.Element;
import org.jdom.JDOMException;
import org.jdom.input.SAXBuilder;

public class TableFactory {

    private static Logger fLogger = Logger.getLogger(TableFactory.class);
    private static TableFactory fInstance;

    /**
     * Classpath resource read through this class's class loader.
     */
    private static final String PATH = "com/fenterix/em/onuprofilemgmt/TableList.xml";

    /**
     * Maps a table id attribute to its column headers, in document order.
     */
    private final Map<String, String[]> fMap;

    private TableFactory() {
        fMap = new HashMap<String, String[]>();
        URL url = this.getClass().getClassLoader().getResource(PATH);
        // A missing file or a parse failure is logged and leaves the map empty.
        if (url == null) {
            fLogger.error("Can't find the file: " + PATH);
            return;
        }
        Element root = null;
        try {
            SAXBuilder builder = new SAXBuilder();
            root = builder.build(url).getRootElement();
        } catch (JDOMException | java.io.IOException e) {
            e.printStackTrace();
        }
        if (root == null) {
            fLogger.error("Build Profile type failed.");
            return;
        }

        cacheTableMap(root);
    }

    /**
     * Synchronized, so concurrent first callers create only one instance.
     */
    private synchronized static TableFactory getInstance() {
        if (fInstance == null) {
            fInstance = new TableFactory();
        }
        return fInstance;
    }

    /**
     * After this call the next get builds a new instance and parses the XML again.
     */
    public synchronized static void destroy() {
        fInstance = null;
    }

    @SuppressWarnings("unchecked")
    private void cacheTableMap(Element root) {
        // Every "table" child is cached under its id; a repeated id replaces the earlier entry.
        List<Element> list = root.getChildren("table");
        for (Element t : list) {
            String id = t.getAttributeValue("id");
            fMap.put(id, buildColumnNames(t));
        }
    }

    private String[] buildColumnNames(Element t) {
        List<Element> list = t.getChildren("column");
        String[] colNames = new String[list.size()];
        for (int i = 0; i < list.size(); i++) {
            Element e = list.get(i);
            String id = e.getAttributeValue("id");
            // Each column's id attribute is used as an RES key, so the headers are localized and
            // keep the order in the file.
            colNames[i] = RES.getString(id);
        }
        return colNames;
    }

    /**
     * An id that is not in the map passes null column names to the model.
     */
    public static SortableDBTable get(String tableID) {

        SortableDBTableModel model = new SortableDBTableModel(
                TableFactory.getInstance().fMap.get(tableID));
        SortableDBTable table = new SortableDBTable(model);
        table.setPreferredScrollableViewportSize(new Dimension(500, 70));
        table.setFillsViewportHeight(true);
        // The auto row sorter is why SortableDBTable converts view rows to model rows.
        table.setAutoCreateRowSorter(true);

        return table;
    }

}
