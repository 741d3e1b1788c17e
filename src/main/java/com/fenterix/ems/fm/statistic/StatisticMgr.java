/*
 * Produces report data for a StatisticCriteria. When NEs are chosen by group, FMUtil expands the
 * groups into NE ids, and a map from each NE id to its groups is kept. If no group has any NE, an
 * empty table is returned at once. Otherwise a numeric id is drawn, StatisticHelper builds the SQL
 * and fills the result, and the records tied to that id are then deleted.
 */
package com.fenterix.ems.fm.statistic;

import com.fenterix.ems.common.util.NmsLog;
import com.fenterix.ems.fm.FMUtil;

import java.util.Enumeration;
import java.util.Hashtable;
import java.util.Properties;
import java.util.Vector;

public class StatisticMgr {
  public static String sLogFile        = "logs/StatisticMgr.txt";
  public static StatisticMgr mgr = null;

  public static StatisticMgr getInstance()
  {
    if(mgr ==null)
    {
    }   
    mgr = new StatisticMgr();    
    return mgr;
  }
  
  private StatisticMgr() {
    init();
  }

  public void init() {

  }

  // -----------------------------------------------------------------------
  // get report by the statistic criteria.
  // -----------------------------------------------------------------------
  public StatisticDataObject getReport(StatisticCriteria criteria) {
    return getOracleReport(criteria);
  }
  
  public StatisticDataObject getReport(StatisticCriteria criteria, String user) {
	    return getOracleReport(criteria, user);
  }

  /**
   * Keys missing from prop keep the StatisticCriteria defaults, and the report runs as user "root"
   * through the overloads.
   */
  public StatisticDataObject getReport(java.util.Properties prop)
  {
	  StatisticCriteria cri = new StatisticCriteria();
      cri.setProperties(prop);
	  return getReport(cri);
  }
  
  public StatisticDataObject getOracleReport(StatisticCriteria criteria) {
    return getOracleReport(criteria, "root");
  }
  
  public StatisticDataObject getOracleReport(StatisticCriteria criteria, String user) {

    // 1. extract ne under group
    Vector allNEsInGroup = new Vector();
    Hashtable neVgroupTable = new Hashtable();
    boolean groupWithNoNE = false;

    if (criteria.getNeSelectType() == StatisticCriteria.SEL_NE_GROUP) {

      Vector groupList = FMUtil.splitString(criteria.getNeSelectStr(), ",");

      Hashtable temp = getGroupNEs(groupList, user);

      printHashTable("groupNeListTable", temp);
   
      // merge
      for (int i = 0; i < groupList.size(); i++) {
        // Walking groupList in order keeps the NE list in group order: g1=[a,b] and g2=[b] give
        // allNEsInGroup [a,b] and map a to [g1] and b to [g1,g2].
        String group = (String) groupList.elementAt(i);
        Vector neList = (Vector) temp.get(group);

        if (neList != null) {
          for (int j = 0; j < neList.size(); j++) {
            String neId = (String) neList.elementAt(j);
            if (!allNEsInGroup.contains(neId)) {
              allNEsInGroup.addElement(neId);
            }

            Vector v = (Vector) neVgroupTable.get(neId);
            if (v == null) {
              v = new Vector();
              neVgroupTable.put(neId, v);
            }
            v.addElement(group);
          }
        }
      }

      // This can happen only under group selection, because the flag is set nowhere else.
      if (allNEsInGroup.size() == 0) {
        groupWithNoNE = true;
      }

    }

    printHashTable("NeIdVSGroupTable",neVgroupTable);
    if (groupWithNoNE) {
    	NmsLog.error(sLogFile, "NO NE under group, return empty table. grou list is :"
              + criteria.getNeSelectStr());

      StatisticDataObject obj = new StatisticDataObject();

      obj.setCriteria(criteria);

      // An empty table with no keys and no rows still gives the returned object exactly one table.
      StatTable table = new StatTable();
      Vector keys = new Vector();
      Vector datas = new Vector();

      table.setKeys(keys);
      table.setData(datas);

      obj.addTable(table);

      return obj;

    }

    // 2. generate data
    // get the temp table id
    long id = -1;
    // An id is drawn only for NE, group or alarm-id selection; otherwise it stays -1, which
    // getQuerySql receives and which the cleanup below uses to skip deletion.
    if (criteria.getNeSelectType() == StatisticCriteria.SEL_NE
        || criteria.getNeSelectType() == StatisticCriteria.SEL_NE_GROUP
        || criteria.getIdSelectType() == StatisticCriteria.SEL_ALARMID) {
      id = nextId();
    }
    String sql = StatisticHelper.getQuerySql(id, criteria, allNEsInGroup);

    NmsLog.error(sLogFile, "getOracleReport(), sql = " + sql);

    StatisticDataObject data = null;

    data = StatisticHelper.getStatObject(sql, criteria, neVgroupTable);

    // delete temp table
    if (id != -1) {
      if (criteria.getIdSelectType() == StatisticCriteria.SEL_ALARMID) {
        // delete from temp table
        StatisticHelper.deleteRecordFromTempTable(2, id);
      }

      if (criteria.getNeSelectType() == StatisticCriteria.SEL_NE_GROUP
          || criteria.getNeSelectType() == StatisticCriteria.SEL_NE) {
        // delete from temp table
        StatisticHelper.deleteRecordFromTempTable(1, id);

      }
    }

    return data;
  }


  /**
   * fetch all NEs under each group, keyed by group
   * @param groupList
   */
  public static Hashtable getGroupNEs(Vector groupList, String user) {
    return FMUtil.getFault2TopoInf().getGroupNEs(groupList, user);
  }

  /**
   * Logs at error level; a Vector value prints as its elements joined with trailing commas ([a,b]
   * as "a,b,"), and any other value type prints as empty. Keys and Vector elements must be
   * Strings.
   */
  public void printHashTable(String tableName, Hashtable table) {
    NmsLog.error(sLogFile, "******print hashtable of name:" + tableName + ",*********");
    Enumeration e = table.keys();
    while (e.hasMoreElements()) {
      String key = (String) e.nextElement();
      String value = "";
      Object obj = table.get(key);
      if (obj instanceof String) {
        value = (String) obj;
      } else if (obj instanceof Vector) {
        Vector v = (Vector) obj;
        for (int i = 0; i < v.size(); i++) {
          String temp = (String) v.elementAt(i);
          value += (temp + ",");
        }
      }
      NmsLog.error(sLogFile, key + "=" + value);
    }
  }


  /**
   * Synchronized on the class, so concurrent callers get distinct ids counting up from 100.
   */
  public static synchronized long nextId() {
    return ID_GEN++;
  }

  public static long ID_GEN = 100;

}
