/*
 * Reads host inventory from the database by building SQL strings from filter and statistics
 * criteria, and turns the rows into Host objects or statistic results returned in a Vector.
 * getFilterResult builds select, from and where fragments from the filter, the configured
 * extension table and a managed element table, then passes a count query and a row query to
 * getResult, which pages the rows and filters them by IP range. The two statistics entry points
 * pick a query by scope type and merge rows in a Hashtable, or hand group layers to the ByGroup
 * helpers. Each returned Vector carries an Integer at index 0 ahead of the results, and null
 * signals bad input or a failed query.
 */
package com.fenterix.common.inventory.server;

import com.fenterix.common.inventory.model.FilterCriteria4Host;
import com.fenterix.common.inventory.model.Host;
import com.fenterix.common.inventory.model.Scope;
import com.fenterix.common.inventory.model.StatCriteria4HostInstall;
import com.fenterix.common.inventory.model.StatCriteria4HostOS;
import com.fenterix.common.inventory.model.StatResult;
import com.fenterix.common.inventory.model.StatResult4HostInstall;
import com.fenterix.common.inventory.model.StatResult4HostOS;
import com.fenterix.nms.lite.configfilereader.InformationModelConfigReader;
import com.fenterix.nms.lite.persistence.base.DBAccess;
import com.fenterix.nms.util.MessageResourceAPI;
import com.fenterix.util.EncodingTransformer;
import com.fenterix.util.SwingCommon;

import java.sql.ResultSet;
import java.util.ArrayList;
import java.util.Enumeration;
import java.util.Hashtable;
import java.util.Vector;

/**
 * Holds only static query methods and keeps no fields of its own, so calls share no state beyond
 * the configuration readers and database access they call.
 */
public class HostDAO
{
  /**
   * get all host by filter condition.
   */
  public static Vector getFilterResult(FilterCriteria4Host theFilter)
  {
    // A null filter yields null rather than an empty Vector, so callers have to handle null.
    if (theFilter == null)
    {
      return null;
    }

    String selectSQL = "";
    String fromSQL = "";
    String whereSQL = "";

    //get the extension table
    boolean extendTable = false;
    String extendColumn = "";
    // The class name derived from the filter drives two lookups: the extension table here, and
    // later the mapping from the order key to a column name.
    String classname = UUtil4Server.getClassNameFromFilterCriteria(theFilter);
    String tablename = InventoryConfReader.getInstance().getExtTableName(classname);

    Vector vecExtColumn = null;
    // An empty table name means no extension table is configured. The extension join is used only
    // when at least one extension column is also configured, and the first column is the one
    // matched against host.dn.
    if (!tablename.equals("")) {
      vecExtColumn = InventoryConfReader.getInstance().getExtColumnsName(
          classname);
      if (vecExtColumn != null && vecExtColumn.size() > 0) {
        extendTable = true;
        extendColumn = (String) vecExtColumn.get(0);
      }
    }
    String meTable = null;
    // With a single configured managed element table that table is used. Otherwise the loop keeps
    // the last name that is not "ManagedElement", so the list [ManagedElement, NetElem] gives
    // NetElem.
    ArrayList tableList = InformationModelConfigReader.getAllMEDBTableName();
    if (tableList.size() == 1) {
      meTable = (String) tableList.get(0);
    }
    else {
      for (int i = 0; i < tableList.size(); i++) {
        String tmpTableName = (String) tableList.get(i);
        if (!"ManagedElement".equals(tmpTableName) || tableList.size() <= 1) {
          meTable = tmpTableName;
        }
      }
    }

    // Both variants join each host to its managed element by medn = MOName, then to its map symbol
    // and that symbol's parent submap, so every row carries groupid and grouplabel. The extension
    // variant also joins the plf table and selects all of its columns.
    if (extendTable) {
      selectSQL = "select host.*,plf.*,usm.parentSymbolID as groupid,sm.label as grouplabel,me.ipaddress,me.userLabel as melabel ";
      fromSQL = " from inv_host host," + meTable +
          " me,UMapSymbol usm,USubMap sm," + tablename + " plf ";
      whereSQL =
          " where host.medn=me.MOName and me.dn=usm.symbolID and usm.parentSymbolID=sm.symbolID"
          + " and host.dn=plf." + extendColumn;
    }
    else {
      selectSQL = "select host.*,usm.parentSymbolID as groupid,sm.label as grouplabel,me.ipaddress,me.userLabel as melabel ";
      fromSQL = " from inv_host host," + meTable +
          " me,UMapSymbol usm,USubMap sm ";
      whereSQL =
          " where host.medn=me.MOName and me.dn=usm.symbolID and usm.parentSymbolID=sm.symbolID ";
    }

    //get the query type, 0 means simple search
    int qryType = theFilter.getCriteriaType();
    if (qryType == 0)
    {
      // Simple search ORs the text across node IP and node label as substring patterns. For
      // example, the text 10.1 adds (me.ipaddress like '%10.1%' or me.userLabel like '%10.1%').
      String simpleTxt = escapeSql(theFilter.getSimpleText());
      if (simpleTxt != null)
      {
        whereSQL = whereSQL + " and (me.ipaddress like '%" + simpleTxt +
            "%' or me.userLabel like '%" + simpleTxt + "%')";
      }
    }
    else //advanced search
    {
      // In advanced mode each non-null field adds one AND-ed substring LIKE condition, and a null
      // field adds no restriction. An empty string still adds LIKE '%%', which matches any
      // non-null value of that column.
      String label = escapeSql(theFilter.getLabel());
      if (label != null)
      {
        whereSQL = whereSQL + " and me.userLabel like '%" + label + "%' ";
      }

      //get the hostname
      String hostname = escapeSql(theFilter.getHostName());
      if (hostname != null)
      {
        whereSQL = whereSQL + " and host.name like '%" + hostname + "%' ";
      }

      //get the ipaddress
      String ipaddress = escapeSql(theFilter.getIPAddr());
      if (ipaddress != null)
      {
        whereSQL = whereSQL + " and me.ipaddress like '%" + ipaddress + "%' ";
      }

      //get the osName
      String osName = escapeSql(theFilter.getOSName());
      if (osName != null)
      {
        whereSQL = whereSQL + " and host.osName like '%" + osName + "%' ";
      }

      //get the osrelease
      String osrelease = escapeSql(theFilter.getOSRelease());
      if (osrelease != null)
      {
        whereSQL = whereSQL + " and host.OSRELEASE like '%" + osrelease +
            "%' ";
      }

      //get the osversion
      String osversion = escapeSql(theFilter.getOSVersion());
      if (osversion != null)
      {
        whereSQL = whereSQL + " and host.osversion like '%" + osversion +
            "%' ";
      }

      //get the platform type
      String pfType = escapeSql(theFilter.getPlatformType());
      if (pfType != null) {
        whereSQL = whereSQL + " and host.PLATFORM like '%" + pfType + "%' ";
      }

      //get the simple text
      String simpleTxt = escapeSql(theFilter.getSimpleText());
      if (simpleTxt != null)
      {
        whereSQL = whereSQL + " and (me.ipaddress like '%" + simpleTxt +
            "%' or me.userLabel like '%" + simpleTxt + "%')";
      }

      //get the scope
      Scope thescope = theFilter.getScope();
      if (thescope != null)
      {
        String val = thescope.getValue();
        if ("inv_scopetype_group".equals(thescope.getType()))
        {
          // Group scope limits the results to hosts whose symbol sits in the named submap or in
          // any submap returned by MapAPI4Inventory, and the root view name skips this limit. The
          // ids are escaped, quoted and comma-joined, so [a, b] gives in ('a','b').
          if (val != null && !val.equals("Root_Topo_View.netmap")) {
            Vector ve = MapAPI4Inventory.getAllSubMapNames(val);
            System.err.println("MEDAO:getFilterResult ret all child Group=" +
                               ve);

            whereSQL = whereSQL + " and usm.parentSymbolID in (";
            for (int i = 0; (ve != null) && (i < ve.size()); i++) {
              if (i != 0) {
                whereSQL = whereSQL + ",";
              }
              whereSQL = whereSQL + "'" +
                  escapeSql(String.valueOf(ve.elementAt(i))) + "'";
            }
            whereSQL = whereSQL + ")";
          }
        }
        // Node scope limits the result to the single host whose DN equals the scope value.
        if ("inv_scopetype_node".equals(thescope.getType()) &&
            val != null)
        {
          whereSQL = whereSQL + " and host.DN='" + escapeSql(val) + "'";
        }
        if ("inv_scopetype_whole".equals(thescope.getType()))
        {
          //nothing to do now.
        }
      }
    }

    //get the orderby
    String orderkey = theFilter.getOrderby();
    String orderByField = null;
    // The order key is upper-cased and looked up in the configured property-to-column table for
    // the class. An unknown key or a missing table leaves orderByField null, and the rows then
    // fall back to ordering by group id.
    if (orderkey != null)
    {
      Hashtable ht = InventoryConfReader.getInstance().
          getTotalPropkeysToColumnNames(classname);
      if (ht != null) {
        orderByField = (String) ht.get(orderkey.toUpperCase());
      }
    }

    // Ordering is descending unless the filter asks for ascending. The same mode applies to the
    // fallback group id ordering.
    String orderMode = "desc";
    if (theFilter.isAscend())
    {
      orderMode = "asc";
    }

    //get the fromIdx and toIdx values
    int fromIdx = theFilter.getFromIndex();
    int toIdx = theFilter.getToIndex();

    String fromip = theFilter.getFromIP();
    String toip = theFilter.getToIP();

    //set the real sql
    String sql_cnt = "select count(*) " + fromSQL + whereSQL;
    String sql_ret = selectSQL + fromSQL + whereSQL;
    if (orderByField == null)
    {
      sql_ret = sql_ret + " order by groupid " + orderMode;
    }
    else {
      sql_ret = sql_ret + " order by " + orderByField + " " + orderMode;
    }
    return getResult(sql_cnt, sql_ret, vecExtColumn, fromIdx, toIdx, fromip,
                     toip);
  }

  /**
   * Runs the count query and keeps its total, then walks every row of the main query and builds a
   * Host from fixed host columns plus any extension columns. Only hosts that pass the position
   * window and the IP range check are kept. The total is inserted at index 0 last, giving [total,
   * host1, host2, ...]. Any exception is printed and turns into null.
   */
  private static Vector getResult(String sqlcnt, String sql, Vector vecExtColumn,
                                  int fromIdx, int toIdx, String fromIP,
                                  String toIP) {
    ResultSet dbRs = null;
    Vector theRetME = new Vector();
    try {
      dbRs = DBAccess.getInstance().executeQuery(sqlcnt);
      int iNum = 0;
      if (dbRs.next()) {
        iNum = dbRs.getInt(1);
      }

      // The count result set is closed before the variable is reused for the row query, so the
      // finally block is left to close only the second result set.
      try {
        dbRs.close();
      } catch (Exception ex) {
      }

      dbRs = DBAccess.getInstance().executeQuery(sql);

      // index counts every row in query order starting at 1, which is the numbering that fromIdx
      // and toIdx refer to.
      int index = 0;
      while (dbRs.next()) {
        index++;
        Host theone = new Host();
        theone.setDN(dbRs.getString("DN"));
        theone.setIndex(dbRs.getString("IDX"));
        // Labels are converted for Swing display only when present, and a null label leaves the
        // matching Host field unset.
        if (dbRs.getString("grouplabel") != null) {
          theone.setGroupLabel(EncodingTransformer.ConvertString4SwingDisplay(
              dbRs.getString("grouplabel")));
        }
        if (dbRs.getString("userlabel") != null) {
          theone.setUserLabel(EncodingTransformer.ConvertString4SwingDisplay(
              dbRs.getString("userlabel")));
        }
        if (dbRs.getString("melabel") != null) {
          theone.setNodeUserLabel(EncodingTransformer.
                                  ConvertString4SwingDisplay(
              dbRs.getString("melabel")));
        }

        theone.setType(dbRs.getString("type"));
        theone.setAdmState(dbRs.getString("ADMINSTATE"));
        theone.setAdditional(dbRs.getString("ADDITIONAL"));

        theone.setParentKey(dbRs.getString("PARENTKEY"));

        theone.setMEID(dbRs.getString("MEDN"));

        theone.setName(dbRs.getString("name"));
        theone.setIpList(dbRs.getString("IPLIST"));
        theone.setOSName(dbRs.getString("OSNAME"));
        theone.setOSRelease(dbRs.getString("OSRELEASE"));
        theone.setOSVersion(dbRs.getString("OSVERSION"));
        theone.setPlatform(dbRs.getString("PLATFORM"));
        theone.setCPUNum(dbRs.getString("CPUNUM"));
        theone.setMemoryCapacity(dbRs.getString("MEMORYCAPACITY"));
        theone.setDiskCapacity(dbRs.getString("DISKCAPACITY"));
        theone.setLocation(dbRs.getString("LOCATION"));

        // Each host is tagged with the inv_type_host model name regardless of its row contents.
        theone.setModelName("inv_type_host");

        // Extension columns are read by name and stored in the host's property map under the
        // column name, and null values are not stored. A non-empty vecExtColumn arrives only when
        // getFilterResult used the extension join, so these columns are present in the row.
        if (vecExtColumn != null) {
          for (int i = 0; i < vecExtColumn.size(); i++) {
            String columnname = (String) vecExtColumn.elementAt(i);
            if (columnname != null) {
              String value = dbRs.getString(columnname);
              if (value != null) {
                theone.getTotalProp().put(columnname, value);
              }
            }
          }
        }

        // If either bound is -1, only the IP range applies. Otherwise a row must also lie in the
        // inclusive window, so fromIdx 11 and toIdx 20 keep rows 11 through 20. Rows dropped by
        // the IP check still advance index, so the window counts query rows rather than kept
        // hosts.
        if (fromIdx == -1 || toIdx == -1) {
          if (SwingCommon.isValidIPinScope(dbRs.getString("ipaddress"),
                                           fromIP, toIP)) {
            theRetME.addElement(theone);
          }
        }
        else if (index >= fromIdx && index <= toIdx) {
          if (SwingCommon.isValidIPinScope(dbRs.getString("ipaddress"),
                                           fromIP, toIP)) {
            theRetME.addElement(theone);
          }
        }
      }

      // Inserting at position 0 shifts the hosts up by one. iNum can exceed the number of hosts
      // returned once paging or the IP range drops rows.
      theRetME.add(0, new Integer(iNum));
      System.err.println("HostDAO:getMEList ret num=[" + iNum + "]");
      return theRetME;
    } catch (Exception e) {
      e.printStackTrace();
      return null;
    } finally {
      try {
        dbRs.close();
      } catch (Exception ex1) {
      }
    }
  }

  /**
   * get Host  result.
   */
  public static Vector getStatInstallResult(StatCriteria4HostInstall theStat)
  {
    // The scope type selects the whole, region or site query, hands the five group layers to
    // getStatInstallResultByGroup, or returns null for node scope.
    String scopetype = theStat.getScopeType();
    if (scopetype == null)
    {
      System.err.println("[HostDAO:getStatInstallResult]" + "scopetype is null!");
      return null;
    }
    String sql = "";

    if (scopetype.equals("inv_scopetype_whole"))
    {
      // Whole scope counts hosts per platform over all of inv_Host, under a constant scope label
      // that the loop below replaces with the localized whole_network text.
      sql = sql + "select 'whole_network' as scopeobject," + "PLATFORM," +
          "count(*) as thecount " + " from inv_Host" +
          " group by PLATFORM";
    }
    if (scopetype.equals("inv_scopetype_region"))
    {
      // Region and site scopes read utHoststat and also group by status. One scope and platform
      // can therefore come back in several rows, which the loop below sums.
      sql = sql + "select regionname as scopeobject," + "PLATFORM," +
          "count(*) as thecount, " + "status " + " from utHoststat " +
          " group by PLATFORM,regionid,regionname,status" +
          " order by status desc";
    }
    if (scopetype.equals("inv_scopetype_site"))
    {
      // The site label is regionname.sitename. A label that is exactly "." is later shown as the
      // localized not_in_site text.
      sql = sql + "select regionname||'.'||sitename as scopeobject," +
          "PLATFORM," + "count(*) as thecount, " + "status" +
          " from utHoststat" +
          " group by PLATFORM,siteid,sitename,regionname,status" +
          " order by status desc";
    }
    boolean isByGroup = false;
    // Each of the five group scope names maps to a layer from 1 to 5; for example,
    // inv_scopetype_group_three maps to layer 3. The group helper's Vector is returned directly.
    if (scopetype.equals("inv_scopetype_group_one") ||
        scopetype.equals("inv_scopetype_group_two") ||
        scopetype.equals("inv_scopetype_group_three") ||
        scopetype.equals("inv_scopetype_group_four") ||
        scopetype.equals("inv_scopetype_group_five"))
    {
      isByGroup = true;
    }
    else if (scopetype.equals("inv_scopetype_node"))
    {
      System.err.println("[HostDAO:getStatInstallResult]" +
                         "not support scopetype :" + scopetype);
      return null;
    }

    if (isByGroup) {
      int layer = 0;
      if (scopetype.equals("inv_scopetype_group_one")) {
        layer = 1;
      }
      if (scopetype.equals("inv_scopetype_group_two")) {
        layer = 2;
      }
      if (scopetype.equals("inv_scopetype_group_three")) {
        layer = 3;
      }
      if (scopetype.equals("inv_scopetype_group_four")) {
        layer = 4;
      }
      if (scopetype.equals("inv_scopetype_group_five")) {
        layer = 5;
      }
      return getStatInstallResultByGroup(layer);
    }

    System.err.println("HostDAO:getStatInstallResult sql=[" + sql + "]");
    ResultSet dbRs = null;
    try
    {
      dbRs = DBAccess.getInstance().executeQuery(sql);
      Hashtable theHt = new Hashtable();
      while (dbRs.next())
      {
        String scopeobject = dbRs.getString("scopeobject");
        String PLATFORM = dbRs.getString("PLATFORM");
        // The key joins scope and platform with "_|_", so rows that differ only in status merge.
        // For example, region East on platform X with status rows of 3 and 2 yields one result
        // with a count of 5.
        String objecyKey = scopeobject + "_|_" +
            PLATFORM;
        int necount = dbRs.getInt("thecount");

        StatResult4HostInstall thResult = (StatResult4HostInstall) theHt.get(
            objecyKey);
        if (thResult == null)
        {
          thResult = new StatResult4HostInstall();
          thResult.setScopeValue(scopeobject);
          thResult.setPlatformType(PLATFORM);
          thResult.setTotalCount(necount);

          theHt.put(objecyKey, thResult);
        }
        else
        {
          thResult.setTotalCount(necount + thResult.getTotalCount());
        }
      }

      // Hashtable enumeration order is unspecified, so the returned results do not keep the SQL
      // ordering.
      Enumeration en = theHt.elements();
      Vector theRet = new Vector();
      while (en != null && en.hasMoreElements())
      {
        StatResult thResult = (StatResult) en.nextElement();
        // For whole scope every label becomes whole_network. A null region becomes not_in_region
        // and a bare "." site becomes not_in_site, all taken from the localized message resources.
        if (scopetype.equals("inv_scopetype_whole"))
        {
          thResult.setScopeValue(MessageResourceAPI.getGeneralString(
              "whole_network"));
        }
        else if (scopetype.equals("inv_scopetype_region") &&
                 thResult.getScopeValue() == null)
        {
          thResult.setScopeValue(MessageResourceAPI.getGeneralString(
              "not_in_region"));
        }
        else if (scopetype.equals("inv_scopetype_site") &&
                 ".".equals(thResult.getScopeValue()))
        {
          thResult.setScopeValue(MessageResourceAPI.getGeneralString(
              "not_in_site"));
        }
        // Swing display conversion runs after the label is chosen, so the localized labels are
        // converted too.
        if (thResult.getScopeValue() != null)
        {
          thResult.setScopeValue(EncodingTransformer.
                                 ConvertString4SwingDisplay(thResult.
              getScopeValue()));
        }
        theRet.addElement(thResult);
      }
      // Index 0 holds the number of distinct scope and platform entries, not the number of hosts.
      theRet.add(0, new Integer(theHt.size()));
      return theRet;
    }
    catch (Exception e)
    {
      e.printStackTrace();
    }
    finally {
      try {
        dbRs.close();
      } catch (Exception ex1) {
      }
    }
    return null;
  }

  /**
   * Counts hosts per group and platform from view_inventory_uthost. Groups named at the given map
   * layer stay separate, and every other group folds into one OTHERS entry per platform, whose
   * null label later shows as in_others.
   */
  private static Vector getStatInstallResultByGroup(int layer) {
    String sql = "";
    Vector selGroupList = MapAPI4Inventory.getMapNamesByLayer(layer);

    System.err.println("[HostDAO:getStatInstallResultByGroup]" +
                       "getScopeType Group layer=[" + layer + "]");
    sql += "select groupid,grouplabel," + "platform," + "count(*) as count " +
        " from view_inventory_uthost " +
        " group by platform,groupid,grouplabel" + " order by platform desc";

    ResultSet dbRs = null;
    try {
      System.err.println("[HostDAO:getStatInstallResultByGroup]" + " sql=" + sql);
      dbRs = DBAccess.getInstance().executeQuery(sql);

      Hashtable theHt = new Hashtable();
      while (dbRs.next()) {
        String groupid = dbRs.getString("groupid");
        String grouplabel = dbRs.getString("grouplabel");
        String platform = dbRs.getString("platform");

        //groups outside the selected layer are counted together as "others"
        String objecyKey = null;
        if (!selGroupList.contains(groupid)) {
          objecyKey = "OTHERS" + "_|_" +
              platform;
          grouplabel = null;
        }
        else {
          objecyKey = groupid + "_|_" + platform;
        }
        int count = dbRs.getInt("count");

        // Counts for the same key are summed. If the layer holds only g1 and the rows are
        // (g1,X,4), (g2,X,1) and (g3,X,2), the result is g1/X = 4 and OTHERS/X = 3.
        StatResult4HostInstall thResult = (StatResult4HostInstall) theHt.get(
            objecyKey);
        if (thResult == null) {
          thResult = new StatResult4HostInstall();
          thResult.setScopeValue(grouplabel);
          thResult.setPlatformType(platform);
          thResult.setTotalCount(count);

          theHt.put(objecyKey, thResult);
        }
        else {
          thResult.setTotalCount(count + thResult.getTotalCount());
        }
      }

      Enumeration en = theHt.elements();
      Vector theRet = new Vector();
      while (en != null && en.hasMoreElements()) {
        StatResult4HostInstall thResult = (StatResult4HostInstall) en.
            nextElement();
        // A null label, whether from folding into OTHERS or from the row itself, is shown as the
        // localized in_others text.
        if (thResult.getScopeValue() == null) {
          thResult.setScopeValue(EncodingTransformer.
                                 ConvertString4SwingDisplay(MessageResourceAPI.
              getGeneralString("in_others")));
        }
        else {
          thResult.setScopeValue(EncodingTransformer.
                                 ConvertString4SwingDisplay(thResult.
              getScopeValue()));
        }

        theRet.addElement(thResult);
      }
      // Index 0 holds the number of group and platform entries produced.
      theRet.add(0, new Integer(theHt.size()));

      return theRet;
    }
    catch (Exception e) {
      e.printStackTrace();
    }
    finally {
      try {
        dbRs.close();
      } catch (Exception ex1) {
      }
    }
    return null;
  }

  /**
   * get host os  result.
   */
  public static Vector getStatOSResult(StatCriteria4HostOS theStat)
  {
    System.err.println("[HostDAO:getStatOSResult]" + "Begin");
    // Follows the same steps as getStatInstallResult, but restricts the query to one OS name and
    // keys the results by OS release and version. Node scope is supported here and labelled
    // region.site.displayname.
    String scopetype = theStat.getScopeType();
    if (scopetype == null)
    {
      System.err.println("[HostDAO:getStatOSResult]" + "scopetype is null!");
      return null;
    }
    String osName = theStat.getOSName();
    String sql = "";
    if (scopetype.equals("inv_scopetype_whole"))
    {
      // Whole scope counts every inv_host row with the requested OS name, grouped by release and
      // version. Its constant label is replaced with whole_network later.
      sql = sql + "select 'whole_network' as scopeobject," +
          "OSRELEASE,OSVERSION," + "count(*) as necount " 
	  + " from inv_host where OSNAME='" +
	  escapeSql(osName) + "' " 
	  + " group by OSRELEASE,OSVERSION" 
	  + " order by OSRELEASE,OSVERSION desc";
    }

    if (scopetype.equals("inv_scopetype_region"))
    {
      sql = sql + "select regionname as scopeobject," + "OSRELEASE,OSVERSION,"
          + "count(*) as necount "
          + " from UThoststat where OSNAME='" + escapeSql(osName) + "' "
          + " group by regionid,regionname,OSRELEASE,OSVERSION "
          + " order by OSRELEASE,OSVERSION desc";
    }

    if (scopetype.equals("inv_scopetype_site"))
    {
      sql = sql + "select regionname||'.'||sitename as scopeobject," +
          "OSRELEASE,OSVERSION," + "count(*) as necount "
          + " from UThoststat where OSNAME='" + escapeSql(osName) + "' "
          + " group by siteid,sitename,regionname,OSRELEASE,OSVERSION "
          +
          " order by OSRELEASE,OSVERSION desc";
    }

    // Node scope groups by medn as well, so each managed element gets its own count per release
    // and version.
    if (scopetype.equals("inv_scopetype_node"))
    {
      sql = sql +
          "select regionname||'.'||sitename||'.'||displayname as scopeobject," +
          "OSRELEASE,OSVERSION," + "count(*) as necount "
          + " from UThoststat where OSNAME='" + escapeSql(osName) + "' "
          +
          " group by medn,displayname,siteid,sitename,regionname,OSRELEASE,OSVERSION "
          +
          " order by OSRELEASE,OSVERSION desc";
    }

    boolean isByGroup = false;
    if (scopetype.equals("inv_scopetype_group_one") ||
        scopetype.equals("inv_scopetype_group_two") ||
        scopetype.equals("inv_scopetype_group_three") ||
        scopetype.equals("inv_scopetype_group_four") ||
        scopetype.equals("inv_scopetype_group_five"))
    {
      isByGroup = true;
    }

    // The five group scope names map to layers 1 to 5, and the osName filter is passed on to the
    // group helper.
    if (isByGroup) {
      int layer = 0;
      if (scopetype.equals("inv_scopetype_group_one")) {
        layer = 1;
      }
      if (scopetype.equals("inv_scopetype_group_two")) {
        layer = 2;
      }
      if (scopetype.equals("inv_scopetype_group_three")) {
        layer = 3;
      }
      if (scopetype.equals("inv_scopetype_group_four")) {
        layer = 4;
      }
      if (scopetype.equals("inv_scopetype_group_five")) {
        layer = 5;
      }
      return getStatOSResultByGroup(layer, osName);
    }

    System.err.println("HostDAO:getStatOSResult for host, sql=[" + sql + "]");
    ResultSet dbRs = null;
    try
    {
      dbRs = DBAccess.getInstance().executeQuery(sql);
      Hashtable theHt = new Hashtable();
      while (dbRs.next())
      {
        String scopeobject = dbRs.getString("scopeobject");
        String OSRELEASE = dbRs.getString("OSRELEASE");
        String OSVERSION = dbRs.getString("OSVERSION");
        // Each row builds a new result stored under the key scope_|_release_|_version. A later row
        // with the same key replaces the stored entry rather than adding to it.
        String objecyKey = scopeobject + "_|_" + OSRELEASE + "_|_" + OSVERSION;
        int necount = dbRs.getInt("necount");

        StatResult4HostOS thResult = new StatResult4HostOS();
        thResult.setScopeValue(scopeobject);
        // The display form is release(version), so release 5.10 with version Generic gives
        // "5.10(Generic)". A null part appears as the text null.
        thResult.setReleaseVersion(OSRELEASE + "(" + OSVERSION + ")");
        thResult.setTotalCount(necount);
        theHt.put(objecyKey, thResult);
      }

      Enumeration en = theHt.elements();
      Vector theRet = new Vector();
      while (en != null && en.hasMoreElements()) {
        StatResult thResult = (StatResult) en.nextElement();
        if (scopetype.equals("inv_scopetype_whole"))
        {
          thResult.setScopeValue(MessageResourceAPI.getGeneralString(
              "whole_network"));
        }
        else if (scopetype.equals("inv_scopetype_region") &&
                 thResult.getScopeValue() == null)
        {
          thResult.setScopeValue(MessageResourceAPI.getGeneralString(
              "not_in_region"));
        }
        else if (scopetype.equals("inv_scopetype_site") &&
                 ".".equals(thResult.getScopeValue()))
        {
          thResult.setScopeValue(MessageResourceAPI.getGeneralString(
              "not_in_site"));
        }

        if (thResult.getScopeValue() != null) {
          thResult.setScopeValue(EncodingTransformer.ConvertString4SwingDisplay(
              thResult.getScopeValue()));
        }
        theRet.addElement(thResult);
      }
      // Index 0 holds the number of distinct scope, release and version entries.
      theRet.add(0, new Integer(theHt.size()));

      return theRet;
    }
    catch (Exception e) {
      e.printStackTrace();
    }
    finally
    {
      try
      {
        dbRs.close();
      }
      catch (Exception ex1)
      {
      }
    }
    return null;
  }

  /**
   * Counts hosts of one OS name per group, release and version from view_inventory_uthost. Groups
   * outside the chosen map layer fold into OTHERS, and their counts for the same release and
   * version are summed.
   */
  private static Vector getStatOSResultByGroup(int layer, String osName)
  {
    String sql = "";
    Vector selGroupList = MapAPI4Inventory.getMapNamesByLayer(layer);

    System.err.println("[HostDAO:getStatInstallResultByGroup]" +
                       "getScopeType Group layer=[" + layer + "]");
    // The OS name is escaped before being quoted, and grouping by both release and version keeps
    // each release(version) pair distinct.
    sql += "select groupid,grouplabel," + "OSRELEASE,OSVERSION," +
        "count(*) as count " + " from view_inventory_uthost where OSNAME='" +
        escapeSql(osName) + "' " +
        " group by groupid,grouplabel,OSRELEASE,OSVERSION" +
        " order by OSRELEASE,OSVERSION desc";

    ResultSet dbRs = null;
    try
    {
      System.err.println("[HostDAO:getStatInstallResultByGroup]" + " sql=" + sql);
      dbRs = DBAccess.getInstance().executeQuery(sql);

      Hashtable theHt = new Hashtable();
      while (dbRs.next()) {
        String groupid = dbRs.getString("groupid");
        String grouplabel = dbRs.getString("grouplabel");
        String OSRELEASE = dbRs.getString("OSRELEASE");
        String OSVERSION = dbRs.getString("OSVERSION");

        //groups outside the selected layer are counted together as "others"
        String objecyKey = null;
        // Groups outside the selected layer share one "OTHERS" key per release and version.
        if (!selGroupList.contains(groupid)) {
          objecyKey = "OTHERS" +
              "_|_" + OSRELEASE + "_|_" + OSVERSION;
          grouplabel = null;
        }
        else {
          objecyKey = groupid + "_|_" + OSRELEASE + "_|_" + OSVERSION;
        }

        int count = dbRs.getInt("count");

        // The same key may appear in several rows once groups are folded. With layer group g1 and
        // rows (g2,5.10,Generic,1) and (g3,5.10,Generic,2), the entry OTHERS/5.10/Generic ends
        // with a count of 3.
        StatResult4HostOS thResult = (StatResult4HostOS) theHt.get(objecyKey);
        if (thResult == null) {
          thResult = new StatResult4HostOS();
          thResult.setScopeValue(grouplabel);
          thResult.setReleaseVersion(OSRELEASE + "(" + OSVERSION + ")");
          thResult.setTotalCount(count);

          theHt.put(objecyKey, thResult);
        }
        else {
          thResult.setTotalCount(count + thResult.getTotalCount());
        }
      }

      Enumeration en = theHt.elements();
      Vector theRet = new Vector();
      StatResult thResult = null;
      while (en != null && en.hasMoreElements()) {
        thResult = (StatResult4HostOS) en.nextElement();
        // A null label, whether from OTHERS or from the row, shows as the localized in_others
        // text. Any other label is converted for Swing display.
        if (thResult.getScopeValue() == null) {
          thResult.setScopeValue(EncodingTransformer.
                                 ConvertString4SwingDisplay(MessageResourceAPI.
              getGeneralString("in_others")));
        }
        else {
          thResult.setScopeValue(EncodingTransformer.
                                 ConvertString4SwingDisplay(thResult.
              getScopeValue()));
        }

        theRet.addElement(thResult);
      }
      theRet.add(0, new Integer(theHt.size()));

      return theRet;
    }
    catch (Exception e) {
      e.printStackTrace();
    }
    finally {
      try {
        dbRs.close();
      } catch (Exception ex1) {
      }
    }
    return null;
  }

  /**
   * escape single quotes for use inside a quoted sql literal.
   */
  private static String escapeSql(String value)
  {
    if (value == null)
    {
      return null;
    }
    return value.replace("'", "''");
  }
}
