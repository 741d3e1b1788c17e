/*
 * Keeps the list of saved statistic rules in memory and mirrors it to an XML file. Construction
 * loads the file. Each add or remove changes the list under a lock on it and then rewrites the
 * whole file, with one "filter" element per rule whose attributes are the rule's getProperties
 * keys. Loading goes the other way, turning each element's attributes back into a
 * StatisticCriteria through setProperties.
 */
package com.fenterix.ems.fm.statistic;

import com.fenterix.ems.common.util.NMSUtil;
import com.fenterix.ems.common.util.NmsLog;
import com.fenterix.ems.common.util.XMLDataReader;
import com.fenterix.ems.common.util.XMLDataWriter;
import com.fenterix.ems.common.util.XMLNode;
import com.fenterix.ems.fm.FMUtil;

import java.util.Enumeration;
import java.util.Hashtable;
import java.util.Properties;
import java.util.Vector;

public class StatisticCriteriaMgr {
  public String sLogFile        = "logs/StatisticCriteriaMgr.txt";

  public String filterFile = "conf/alert/statisticcriteria.conf";

  public Vector filters 	= new Vector();

  public StatisticCriteriaMgr() {
    NmsLog.debug(sLogFile, "Init statistic criteria manager using default config file");
    initFilterFromFile(filterFile);
  }

  public StatisticCriteriaMgr(String confFile) {
    NmsLog.debug(sLogFile, "Init statistic criteria manager using file :" + confFile);
    filterFile = confFile;
    initFilterFromFile(filterFile);
  }

  /**
   * Builds the new list aside and swaps it in only when it holds at least one rule, so an empty or
   * unreadable file leaves the rules already in memory in place; errors are logged, not thrown.
   */
  public void initFilterFromFile(String file) {
    try {

      Vector newFilters = new Vector();

      XMLDataReader reader = new XMLDataReader(file, false);
      if (reader == null) {
    	NmsLog.error(sLogFile, "File does not exists : " + file);
        return;
      }

      Vector allNodes = reader.getRootChildNodes();
      if (allNodes != null) {
        for (int i = 0; i < allNodes.size(); i++) {
          XMLNode node = (XMLNode) allNodes.elementAt(i);
          if (node == null) {
            continue;
          }
          // only element nodes hold filters
          if (node.getNodeType() != 1) {
            continue;
          }

          readFilter(node, newFilters);
        }
      }
      // substitute filter
      synchronized (filters) {
        if (newFilters != null && newFilters.size() > 0) {
          this.filters = newFilters;
        }
      }

    } catch (Exception e) {
      NmsLog.error(sLogFile, "initFilterFromFile(), exceitpion" + NMSUtil.getExceptionString(e));
    }
  }

  public void reInit() {
    initFilterFromFile(filterFile);
  }

  /**
   * Sets filterFile first, so later saves also write to the new file.
   */
  public void reInitFromFile(String file) {
    filterFile = file;
    initFilterFromFile(filterFile);
  }
  
  /**
   * A failure on one node is logged and only that node is skipped, so the other rules in the file
   * still load.
   */
  private void readFilter(XMLNode node, Vector filter) {
    try {
      Hashtable table = node.getAttributeList();
      Properties p = FMUtil.getProperties(table);
      StatisticCriteria criteria = new StatisticCriteria();
      criteria.setProperties(p);
      filter.add(criteria);
    } catch (Exception e) {
      NmsLog.error(sLogFile, "Exception in reading filter : ");
      NmsLog.error(sLogFile, NMSUtil.getExceptionString(e));
    }
  }

  public void addFilter(StatisticCriteria filter) {
    addFilter(filter, true);
  }

  public void addFilter(StatisticCriteria filter, boolean saveToFile) {

    synchronized (filters) {
      this.filters.addElement(filter);
    }

    this.saveToFile();
  }

  public void removeAllFilter() {
    synchronized (filters) {
      this.filters.removeAllElements();
    }

    this.saveToFile();
  }

  public void removeFilter(String filterName) {
    removeFilter(filterName, true);
  }

  /**
   * Removes only the first rule whose ruleId matches, then saves while still holding the lock; a
   * name with no match leaves the list unchanged, but the file is still rewritten.
   */
  public void removeFilter(String filterName, boolean updateToFile) {
    // remove the filter in memory
    synchronized (filters) {
      for (int i = 0; i < filters.size(); i++) {
        StatisticCriteria filter = (StatisticCriteria) filters.elementAt(i);
        if (filter.getRuleId().equals(filterName)) {
          this.filters.remove(i);
          break;
        }
      }

      this.saveToFile();
    }
  }

  public void removeFilter(StatisticCriteria filter) {
    removeFilter(filter, true);
  }

  /**
   * Vector.remove relies on StatisticCriteria.equals, so any object with the same ruleId removes
   * the first stored match.
   */
  public void removeFilter(StatisticCriteria filter, boolean updateToFile) {
    // remove the filter in memory

    synchronized (filters) {
      this.filters.remove(filter);
    }

    saveToFile();
  }

  /**
   * Rewrites the file from scratch under a "Criteria_FILTERS" root, so rules removed in memory
   * also vanish from the file.
   */
  public void saveToFile() {
    try {
     XMLNode root = new XMLNode();
      root.setNodeName("Criteria_FILTERS");
      // write filter
      if (this.filters != null) {
        for (int i = 0; i < filters.size(); i++) {
          StatisticCriteria temp = (StatisticCriteria) filters.elementAt(i);
          XMLNode tempNode = getXMLNode(temp);
          root.addChildNode(tempNode);

        }
      }
      new XMLDataWriter(this.filterFile, root);
    } catch (Exception e) {
      NmsLog.error(sLogFile, "saveToFile(), Exp:" + NMSUtil.getExceptionString(e));

    }
  }

  public XMLNode getXMLNode(StatisticCriteria filter) {
    Properties p = filter.getProperties();
    XMLNode node = new XMLNode();
    // Type 1 is the node type initFilterFromFile accepts, so nodes written here load back.
    node.setNodeType(1);
    node.setNodeName("filter");
    Enumeration e = p.keys();
    while (e.hasMoreElements()) {
      String key = (String) e.nextElement();
      node.setAttribute(key, p.getProperty(key, ""));
    }
    return node;
  }

  /**
   * Returns the live list, not a copy; changes made through it reach the file only at a later
   * save.
   */
  public Vector getAllFilters() {
    return this.filters;

  }

}
