package com.fenterix.ems.fm.trap.forward;

import com.fenterix.nms.lite.util.xml.ULXMLDataReader;
import com.fenterix.nms.lite.util.xml.ULXMLDataWriter;
import com.fenterix.nms.lite.util.xml.ULXMLNode;

import java.util.Enumeration;
import java.util.Hashtable;
import java.util.Properties;
import java.util.Vector;

/**
* Handle configuration of Trap Filter, persistence where the filter should be read or saved.
*/
public class DefaultFilterConfReader implements FilterConfIntf {

    /**
     * Built once per instance from ModuleContext.RootDir, so ModuleContext.init has to run before
     * the first instance exists.
     */
    public String filterFile = ModuleContext.RootDir + "conf/alert/trapforward_filter.xml";
    public Vector filters = new Vector();

    public Vector readFilterByDestinationNo(int no) {
        // For 0 the live internal vector is returned, so changing it changes the stored set.
        if (no == 0) //if 0, returned all
            return filters;

        Vector ret = new Vector();
        for (int i = 0; i < filters.size(); i++) {
            TrapForwardFilter filter = (TrapForwardFilter) filters.elementAt(i);
            if (filter.getTargetNo() == no)
                ret.add(filter);
        }
        return ret;
    }

    /**
     * save filterList to file.
     * @param filterList Vector of TrapForwardFilter
     */
    public void saveFilter(Vector filterList) {
        // Keeps the caller's vector itself, so later edits by the caller change the stored set.
        filters = filterList;
        saveToFile();
    }

    public static DefaultFilterConfReader mgr = null;

    public DefaultFilterConfReader() {
        ModuleLogger.debug("Init DefaultFilterConfReader, using default config file");
        initFilterFromFile(filterFile);
    }

    /**
     * This method return the Singleton instance of Trap filter reader.
     *
     * @return The reader instance
     */
    public static DefaultFilterConfReader getInstance() {
        // Created lazily, and the first call reads the filter file.
        if (null == mgr) {
            mgr = new DefaultFilterConfReader();
        }
        return mgr;
    }

    /**
     * The set is replaced only after the whole file has been read. If an exception occurs, the old
     * set is kept. A file with no filters replaces it with an empty set.
     */
    public void initFilterFromFile(String file) {
        try {
            Vector newFilters = new Vector();
            ULXMLDataReader reader = new ULXMLDataReader(file, false);
            if (reader == null) {
                ModuleLogger.error("File does not exists : " + file);
                return;
            }
            Vector allNodes = reader.getRootChildNodes();
            if (allNodes != null) {
                for (int i = 0; i < allNodes.size(); i++) {
                    ULXMLNode node = (ULXMLNode) allNodes.elementAt(i);
                    if (node != null) {
                        // only element nodes describe filters
                        if (node.getNodeType() == ULXMLNode.ELEMENT_NODE) {
                            readFilter(node, newFilters);
                        }
                    }
                }
            }

            synchronized (filters) {
                if ((newFilters != null) && (newFilters.size() > 0)) {
                    filters = null;   //allow release old content
                }
                filters = newFilters;
            }
        } catch (Exception e) {
            ModuleLogger.error("DefaultFilterConfReader.initFilterFromFile(), exceitpion" + e);
        }
    }

    public void reInit() {
        initFilterFromFile(this.filterFile);
    }

    public void reInitFromFile(String file) {
        // Later saves also go to this new file.
        filterFile = file;
        initFilterFromFile(this.filterFile);
    }

    /**
     * A node that fails to convert is logged and skipped, and the remaining nodes are still read.
     */
    private void readFilter(ULXMLNode node, Vector filter) {
        try {
            Hashtable table = node.getAttributeList();
            Properties p = getProperties(table);
            TrapForwardFilter temp = new TrapForwardFilter();
            temp.setProperties(p);
            filter.add(temp);
        } catch (Exception e) {
            ModuleLogger.error("Exception in reading filter : " + e);
        }
    }


    /**
     * Every attribute value must be a String, or the cast throws.
     */
    private static Properties getProperties(Hashtable table) {
        Properties p = new Properties();
        for (Enumeration e = table.keys(); e.hasMoreElements();) {
            String key = (String) e.nextElement();
            String val = (String) table.get(key);
            p.setProperty(key, val);
        }
        return p;
    }


    /**
     * Saves the current filter set to file; the given filter is not added to the set here.
     *
     * @param filter      The TrapFilter
     */
    public void addFilter(TrapForwardFilter filter) {
        addFilter(filter, true);
    }

    /**
     * Saves the current filter set to file; the given filter is not added to the set here.
     *
     * @param filter      The TrapFilter
     * @param updateToFile not used, the set is always saved
     */
    public void addFilter(TrapForwardFilter filter, boolean updateToFile) {
        saveToFile();
    }

    /**
     * Remove all filter(s).
     */
    public void removeAllFilter() {
        synchronized (filters) {
            filters.removeAllElements();
        }
        saveToFile();
    }


    /**
     * Remove one filter from the set.
     *
     * @param filterName The name of the filter to remove
     */
    public void removeFilter(String filterName) {
        removeFilter(filterName, true);
    }

    /**
     * Remove one filter from the set.
     *
     * @param filterName The name of the filter to remove
     * @param updateToFile not used, the set is always saved
     */
    public void removeFilter(String filterName, boolean updateToFile) {
        // Only the first filter with a matching name is removed. The file is written while the
        // lock is still held.
        synchronized (filters) {
            for (int i = 0; i < filters.size(); i++) {
                TrapForwardFilter filter = (TrapForwardFilter) filters.elementAt(i);
                if (filter.getName().equals(filterName)) {
                    filters.remove(i);
                    break;
                }
            }
            saveToFile();
        }
    }


    /**
     * Remove one filter from the set.
     *
     * @param filter The filter object to remove
     */
    public void removeFilter(TrapForwardFilter filter) {
        removeFilter(filter, true);
    }

    /**
     * Matches with TrapForwardFilter.equals and removes the first equal element.
     */
    public void removeFilter(TrapForwardFilter filter, boolean updateToFile) {
        synchronized (filters) {
            filters.remove(filter);
        }
        saveToFile();
    }

    /**
     * Locks on this instance, not on filters, and rewrites the whole file on each call.
     */
    public synchronized void saveToFile() {
        try {
            ULXMLNode root = new ULXMLNode();
            root.setNodeName("ALARM_FILTERS");
            if (filters != null) {
                for (int i = 0; i < filters.size(); i++) {
                    TrapForwardFilter temp = (TrapForwardFilter) filters.elementAt(i);
                    ULXMLNode tempNode = getXMLNode(temp);
                    root.addChildNode(tempNode);
                }
            }
            // the writer stores the tree to the file on construction
            new ULXMLDataWriter(filterFile, root);
        } catch (Exception e) {
            e.printStackTrace();
            ModuleLogger.error("saveToFile(), Exp:" + e);
        }
    }


    public ULXMLNode getXMLNode(TrapForwardFilter filter) {
        Properties p = filter.getProperties();
        ULXMLNode node = new ULXMLNode();
        // The element type is what initFilterFromFile requires, so saved filters are read back in.
        node.setNodeType(ULXMLNode.ELEMENT_NODE);
        node.setNodeName("filter");
        for (Enumeration e = p.keys(); e.hasMoreElements();) {
            String key = (String) e.nextElement();
            node.setAttribute(key, p.getProperty(key, ""));
        }
        return node;
    }

    /**
     * Returns the live vector, not a copy.
     */
    public Vector getAllFilters() {
        return filters;
    }


}
