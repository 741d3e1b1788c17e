/*
 * Keeps an in-memory list of BasicFilter objects that mirrors an XML file of filter elements.
 * initFilterFromFile turns each element's attributes into a filter's criteria and settings, and
 * its first child's attributes into the extra settings, then swaps in the new list. getXMLNode
 * does the reverse for saveToFile. addFilter and the removeFilter variants change the list under a
 * lock on it and then rewrite the whole file. When a filter carries a user property, addFilter
 * first resolves its NE groups into an explicit neId list for that user.
 */
package com.fenterix.ems.fm;

import com.fenterix.ems.common.util.FMInterfaceInitial;
import com.fenterix.ems.common.util.NMSUtil;
import com.fenterix.ems.common.util.NmsLog;
import com.fenterix.ems.common.util.XMLDataReader;
import com.fenterix.ems.common.util.XMLDataWriter;
import com.fenterix.ems.common.util.XMLNode;

import java.util.ArrayList;
import java.util.Enumeration;
import java.util.Hashtable;
import java.util.Iterator;
import java.util.List;
import java.util.Properties;
import java.util.StringTokenizer;
import java.util.Vector;

/**
 * This class manages basic filters kept in an XML config file.
 */

public class BasicFilterMgr
{
  public String sLogFile = "logs/BasicFilterMgr.txt";
  public String filterFile = "conf/alert/alarmfilter.conf";
  /**
   * Replaced wholesale on each reload, so a reference obtained earlier from getAllFilters no
   * longer reflects the manager.
   */
  public Vector filters = new Vector();

  public BasicFilterMgr()
  {
    NmsLog.debug(sLogFile, "Init Alarm Filter Manager, using default config file");
    initFilterFromFile(filterFile);
  }

  public BasicFilterMgr(String confFile)
  {
    NmsLog.debug(sLogFile, "Init Alarm Filter Manager, config file is : " +
                 confFile);
    filterFile = confFile;
    initFilterFromFile(filterFile);
  }

  /**
   * On any exception the current list is kept and the error is logged. A readable file with no
   * filters yields an empty list.
   */
  public void initFilterFromFile(String file)
  {
    try
    {
      Vector newFilters = new Vector();
      XMLDataReader reader = new XMLDataReader(file, false);
      if (reader == null)
      {
        NmsLog.error(sLogFile, "File does not exists : " + file);
        return;
      }
      Vector allNodes = reader.getRootChildNodes();
      if (allNodes != null)
      {
        XMLNode node;
        for (int i = 0; i < allNodes.size(); i++)
        {
          node = (XMLNode) allNodes.elementAt(i);
          if (node == null)
          {
            continue;
          }
          // Only nodes of type 1, the type getXMLNode writes, become filters; other node types are
          // skipped.
          if (node.getNodeType() == 1)
          {
            readFilter(node, newFilters);
          }
        }
      }
      // The new list is built completely before the swap, so readers see either the old list or
      // the complete new one.
      synchronized (filters)
      {
        if (newFilters != null && newFilters.size() > 0)
        {
          filters = null;
        }
        filters = newFilters;
      }
    }
    catch (Exception e)
    {
      NmsLog.error(sLogFile,
                   "AlarmFilterMgr.initFilterFromFile(), exceitpion" +
                   NMSUtil.getExceptionString(e));
    }

  }

  public void reInit()
  {
    initFilterFromFile(filterFile);
  }

  public void reInitFromFile(String file)
  {
    filterFile = file;
    initFilterFromFile(filterFile);
  }

  /**
   * A malformed element is logged and skipped without stopping the remaining ones.
   */
  private void readFilter(XMLNode node, Vector filter)
  {
    try
    {
      Hashtable table = node.getAttributeList();
      Properties p = FMUtil.getProperties(table);

      BasicFilter temp = new BasicFilter(FMUtil.getFault2TopoInf());
      temp.setProperties(p);

      // The first child holds the extra settings whatever its name; getXMLNode writes it as
      // addInfo.
      Vector v = node.getChildNodes();
      if (v != null && v.size() > 0)
      {
        XMLNode addNode = (XMLNode) v.elementAt(0);
        Hashtable t = addNode.getAttributeList();
        Properties p2 = FMUtil.getProperties(t);
        temp.setAddProperties(p2);
      }
      filter.add(temp);
    }
    catch (Exception e)
    {
      NmsLog.error(sLogFile, "Exception in reading filter : ");
      NmsLog.error(sLogFile, NMSUtil.getExceptionString(e));
    }
  }

  public void addFilter(BasicFilter filter)
  {
    addFilter(filter, true);
  }

  public void addFilter(BasicFilter filter, boolean saveToFile)
  {

    // Filters created without a topology interface, or deserialized ones, get one here so that
    // neGroup criteria can be evaluated.
    if (filter != null && filter.getFault2TopoInf() == null)
    {
      filter.setFault2TopoInf(FMInterfaceInitial.getFault2TopoInf());
    }

    Properties p = filter.getProperties();

    // When a user is given, the neGroup property is resolved
    // into the NEs of the groups and stored as neId property.

    if(p.get("user")==null)
    {
      synchronized (filters)
      {
        filters.addElement(filter);
      }
    }
    else
    
    {
    // The user key is dropped from the copy; it only scopes the group lookup.
    String user = (String) p.remove("user");
    // Groups are resolved only when a display name is present too; otherwise the filter is added
    // as it stands.
    if (p.get("neGroup") != null
        && p.get("neGroup_displayName") != null)
    {
      String grp = (String) p.remove("neGroup");
      p.remove("neGroup_displayName");

      Vector vec = new Vector();
      Vector negVec = new Vector();

      // Tokens containing '!' are negated groups.
      StringTokenizer newStrTknzr = new StringTokenizer(grp, ",");
      while (newStrTknzr.hasMoreElements())
      {
        String group = (String) newStrTknzr.nextElement();
        if (group.indexOf("!") == -1)
        {
          vec.add(group);
        }
        else
        {
          // negated group, strip the leading "!"
          negVec.add(group.substring(1));
        }
      }

      // getGroupNEs maps each group to a Vector of NE ids visible to the user. An empty token list
      // skips the call.
      Hashtable hstb = vec.isEmpty() ? new Hashtable()
          : FMUtil.getFault2TopoInf().getGroupNEs(vec, user);
      Hashtable negHstb = negVec.isEmpty() ? new Hashtable()
          : FMUtil.getFault2TopoInf().getGroupNEs(negVec, user);
      String neID = "";
      String sourceName = "";

      List l = new ArrayList();
      Iterator it = hstb.keySet().iterator();
      while (it.hasNext())
      {
        String key = (String) it.next();
        Vector ve = (Vector) hstb.get(key);
        l.addAll(ve);
      }
      // The positive NEs fill the list first, and negStart marks where the negated ones begin so
      // they can be prefixed with '!'.
      int negStart = l.size();
      it = negHstb.keySet().iterator();
      while (it.hasNext())
      {
        String key = (String) it.next();
        Vector ve = (Vector) negHstb.get(key);
        l.addAll(ve);
      }

      // For example, neGroup 'g1,!g2', with g1 holding ne1 and ne2 and g2 holding ne3, gives neId
      // 'ne1,ne2,!ne3'. The source names come from getNeName for the same three NEs, joined by
      // commas and without '!'.
      it = l.iterator();
      int idx = 0;
      while (it.hasNext())
      {
        String ne = (String) it.next();
        boolean flag = idx++ >= negStart;
        if (flag)
        {
          neID = neID + "!" + ne;
        }
        else
        {
          neID = neID + ne;
        }

        String source = FMUtil.getFault2TopoInf().getNeName(ne);
        sourceName = sourceName + source;

        if (it.hasNext())
        {
          neID = neID + ",";
          sourceName = sourceName + ",";
        }
      }

      // The resolved ids are appended to any existing neId. If no group resolves to an NE and
      // there is no prior neId, neId becomes empty, which _isFilter treats as unset.
      if(p.get("neId") == null)
      {
        p.put("neId", neID);
      }
      else
      {
        String str = (String) p.get("neId");
        p.put("neId", str + "," + neID);
      }
      if(p.get("source_displayName") == null)
      {
        p.put("source_displayName", sourceName);
      }
      else
      {
        String str = (String) p.get("source_displayName");
        p.put("source_displayName", str + "," + sourceName);
      }
      // setProperties strips the settings keys again and stores p, so the filter's criteria now
      // hold neId instead of neGroup.
      filter.setProperties(p);
      synchronized (filters)
      {
        filters.addElement(filter);
      }
    }
    else
    {
      synchronized (filters)
      {
        filters.addElement(filter);
      }
    }
    }

    // The file is rewritten whichever branch ran.
    saveToFile();
  }

  public void removeAllFilter()
  {
    synchronized (filters)
    {
      filters.removeAllElements();
    }
    saveToFile();
  }

  public void removeFilter(String filterName)
  {
    removeFilter(filterName, true);
  }

  public void removeFilter(String filterName, boolean updateToFile)
  {
    synchronized (filters)
    {
      for (int i = 0; i < filters.size(); i++)
      {
        BasicFilter filter = (BasicFilter) filters.elementAt(i);
        // Only the first filter with that name is removed, and the file is rewritten even when
        // none matched.
        if (filter.name.equals(filterName))
        {
          filters.remove(i);
          break;
        }
      }
      saveToFile();
    }
  }

  public void removeFilter(BasicFilter filter)
  {
    removeFilter(filter, true);
  }

  public void removeFilter(BasicFilter filter, boolean updateToFile)
  {
    synchronized (filters)
    {
      // Vector.remove uses equals, which BasicFilter does not override, so only this exact object
      // is removed.
      filters.remove(filter);
    }
    saveToFile();
  }

  /**
   * Locks this manager rather than filters, then writes every filter as a child of an
   * ALARM_FILTERS root; failures are only logged.
   */
  public synchronized void saveToFile()
  {
    try
    {
      XMLNode root = new XMLNode();
      root.setNodeName("ALARM_FILTERS");

      if (filters != null)
      {
        for (int i = 0; i < filters.size(); i++)
        {
          BasicFilter temp = (BasicFilter) filters.elementAt(i);
          XMLNode tempNode = getXMLNode(temp);
          root.addChildNode(tempNode);
        }
      }

      new XMLDataWriter(filterFile, root);
    }
    catch (Exception e)
    {
      NmsLog.error(sLogFile, "saveToFile(), Exp:" + NMSUtil.getExceptionString(e));
    }
  }

  public XMLNode getXMLNode(BasicFilter filter)
  {
    // The attributes come from getProperties, so name, filterType, action and isEnabled are saved
    // beside the criteria and readFilter restores them.
    Properties p = filter.getProperties();
    XMLNode node = new XMLNode();
    node.setNodeType(1);
    node.setNodeName("filter");

    Enumeration e = p.keys();
    while (e.hasMoreElements())
    {
      String key = (String) e.nextElement();
      node.setAttribute(key, p.getProperty(key, ""));
    }

    Properties addProp = filter.getAddProperties();
    // The addInfo child is written only when there are extra settings.
    if (addProp != null && addProp.size() > 0)
    {
      XMLNode addNode = new XMLNode();
      addNode.setNodeType(1);
      addNode.setNodeName("addInfo");
      Enumeration e2 = addProp.keys();
      while (e2.hasMoreElements())
      {
        String key2 = (String) e2.nextElement();
        addNode.setAttribute(key2, addProp.getProperty(key2, ""));
      }
      node.addChildNode(addNode);
    }
    return node;
  }

  public Vector getAllFilters()
  {

    // Returns the live list, not a copy; changes made through it are not saved.
    return this.filters;
  }

}
