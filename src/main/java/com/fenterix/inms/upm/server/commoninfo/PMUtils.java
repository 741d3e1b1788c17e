/*
 * Stores and reads two kinds of per-pid rows through JDBC. Attribute sets go in upm_attribute:
 * getAttrString flattens them into "key=value$$" text and getAttrHashtable rebuilds them.
 * Measurement object chains go in upm_measurementobject: getMOInfo and groupNode flatten them into
 * "$$"-separated nodes, and getMO with the private getMeasurementObject rebuilds them. Every
 * database method takes its connection from getConnection and closes only its own statement.
 * Attribute methods report failure as -1 or null, while measurement object methods log through
 * PMLog and give nothing, null or an empty result. Only the two batch attribute writers run inside
 * a DBUtils transaction.
 */
package com.fenterix.inms.upm.server.commoninfo;

import com.fenterix.inms.upm.common.job.entities.MeasurementObject;
import com.fenterix.inms.upm.server.utils.PMLog;
import com.fenterix.inms.util.DBUtils;

import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Hashtable;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.StringTokenizer;

/**
 * Utilities of PM for operations on the ATTRIBUTE table and the MEASUREMENTOBJECT table.
 */
public class PMUtils
{

  /**
   * DELIM1 ends each entry of an attribute string and DELIM2 separates key from value;
   * getAttrString and getAttrHashtable must agree on both.
   */
  private static final String DELIM1 = "$$";
  private static final String DELIM2 = "=";

  /******************** ATTRIBUTE table operation ********************/
  public static int saveAttribute(String pid, String id, Hashtable htAttr)
  {
    // Inserts one row (pid, id, flattened attributes) and returns 1. It returns -1 when there is
    // no connection or the insert throws SQLException, and that exception is not logged. A null or
    // empty table is stored as the empty string.
    PreparedStatement stmt = null;
    Connection connection = null;
    try
    {
      connection = getConnection();
      if (connection != null)
      {
        String sql = "insert into upm_attribute values(  ?, ?, ?) ";
        stmt = connection.prepareStatement(sql);
        stmt.setString(1, pid);
        stmt.setString(2, id);
        stmt.setString(3, getAttrString(htAttr));
        stmt.execute();
        return 1;
      }
      else
        return -1;
    }
    catch (SQLException ex1)
    {
      return -1;
    }
    finally
    {
      // Only the statement is closed here, not the connection, and a failure to close it is
      // ignored.
      if (stmt != null)
      {
        try
        {
          stmt.close();
        }
        catch (SQLException ex2)
        {
        }
      }
    }
  }

  /**
   * Inserts one row per key of attrMap, all sharing pid, as a single JDBC batch inside a DBUtils
   * transaction. It returns the driver's per-row update counts in key iteration order. Any
   * exception, including a ClassCastException from a non-String key or non-Hashtable value, rolls
   * the transaction back and returns null.
   */
  public static int[] saveAttribute(String pid, Map attrMap)
  {
    PreparedStatement stmt = null;
    Connection connection = null;
    int[] ret = null;

    try
    {
      DBUtils.beginTransaction();
      connection = getConnection();
      if (connection != null)
      {
        String sql = "insert into upm_attribute values( ?, ?, ? )";
        stmt = connection.prepareStatement(sql);
        Iterator it = attrMap.keySet().iterator();
        while (it.hasNext())
        {
          String id = (String) it.next();
          Hashtable htAttr = (Hashtable) attrMap.get(id);
          stmt.setString(1, pid);
          stmt.setString(2, id);
          stmt.setString(3, getAttrString(htAttr));
          stmt.addBatch();
        }
        ret = stmt.executeBatch();
      }

      // With no connection nothing is batched, ret stays null, and the transaction is still
      // committed.
      DBUtils.commitTransaction();
    }
    catch (Exception ex)
    {
      try
      {
        DBUtils.rollbackTransaction();
      }
      catch (Exception ex1)
      {
      }
      return null;
    }
    finally
    {
      if (stmt != null)
      {
        try
        {
          stmt.close();
        }
        catch (SQLException ex2)
        {
        }
      }
    }

    return ret;
  }

  /**
   * Returns every row of pid as id -> attribute Hashtable, in the order the rows arrive. It gives
   * an empty map when pid has no rows, and null when there is no connection or the query throws
   * SQLException.
   */
  public static Map getAttribute(String pid)
  {

    PreparedStatement stmt = null;
    Connection connection = null;
    Map ret = null;

    try
    {
      connection = getConnection();
      if (connection != null)
      {
        String sql = "select * from upm_attribute where pid = ? ";
        stmt = connection.prepareStatement(sql);
        stmt.setString(1, pid);
        ResultSet rs = stmt.executeQuery();

        ret = new LinkedHashMap();
        while (rs.next())
        {
          String id = rs.getString("id");
          String attr = rs.getString("attribute");
          ret.put(id, getAttrHashtable(attr));
        }
      }

      return ret;
    }
    catch (SQLException ex)
    {
      return null;
    }
    finally
    {
      if (stmt != null)
      {
        try
        {
          stmt.close();
        }
        catch (SQLException ex2)
        {
        }
      }
    }

  }

  /**
   * Returns the attributes of the first row matching pid and id, or an empty Hashtable when no row
   * matches. It returns null when there is no connection or the query fails.
   */
  public static Hashtable getAttribute(String pid, String id)
  {
    PreparedStatement stmt = null;
    Connection connection = null;
    try
    {
      connection = getConnection();
      if (connection != null)
      {
        String sql = "select * from upm_attribute where pid = ? " + " and id = ?";
        stmt = connection.prepareStatement(sql);
        stmt.setString(1, pid);
        stmt.setString(2, id);
        ResultSet rs = stmt.executeQuery();
        Hashtable ret = new Hashtable();
        if (rs.next())
          return getAttrHashtable(rs.getString("attribute"));

        return ret;
      }
      else
        return null;
    }
    catch (SQLException ex1)
    {
      return null;
    }
    finally
    {
      if (stmt != null)
      {
        try
        {
          stmt.close();
        }
        catch (SQLException ex2)
        {
        }
      }
    }

  }

  /**
   * Batch form of updateAttribute(pid, id, attr): each key of attrMap becomes one UPDATE, all in a
   * single transaction. An id with no existing row is not inserted; its entry in the returned
   * array reports no rows changed. Failure rolls back and returns null, as in saveAttribute(pid,
   * attrMap).
   */
  public static int[] updateAttribute(String pid, Map attrMap)
  {

    PreparedStatement stmt = null;
    Connection connection = null;
    int[] ret = null;

    try
    {
      DBUtils.beginTransaction();

      connection = getConnection();
      if (connection != null)
      {
        String sql = "update upm_attribute set attribute = ? where pid = ? and id = ?";
        stmt = connection.prepareStatement(sql);

        Iterator it = attrMap.keySet().iterator();
        while (it.hasNext())
        {
          String id = (String) it.next();
          Hashtable htAttr = (Hashtable) attrMap.get(id);
          stmt.setString(1, getAttrString(htAttr));
          stmt.setString(2, pid);
          stmt.setString(3, id);
          stmt.addBatch();
        }
        ret = stmt.executeBatch();
      }

      DBUtils.commitTransaction();
    }
    catch (Exception ex)
    {
      try
      {
        DBUtils.rollbackTransaction();
      }
      catch (Exception ex1)
      {
      }
      return null;
    }
    finally
    {
      if (stmt != null)
      {
        try
        {
          stmt.close();
        }
        catch (SQLException ex2)
        {
        }
      }
    }

    return ret;
  }

  /**
   * Replaces the attribute text of the row matching pid and id. It returns 1 even when no row
   * matched, because the update count is not checked. It returns -1 on no connection or
   * SQLException, and that exception is logged with PMLog.logTCA.
   */
  public static int updateAttribute(String pid, String id, Hashtable attr)
  {
    PreparedStatement stmt = null;
    Connection connection = null;

    try
    {
      connection = getConnection();
      if (connection != null)
      {
        String sql = "update upm_attribute set attribute = ? where pid = ? and id = ?";
        stmt = connection.prepareStatement(sql);
        stmt.setString(1, getAttrString(attr));
        stmt.setString(2, pid);
        stmt.setString(3, id);
        stmt.execute();
        return 1;
      }
      else
        return -1;
    }
    catch (SQLException ex)
    {
      PMLog.logTCA(ex);
      return -1;
    }
    finally
    {
      if (stmt != null)
      {
        try
        {
          stmt.close();
        }
        catch (SQLException ex1)
        {
          PMLog.logTCA(ex1);
        }
      }
    }

  }

  /**
   * Deletes all attribute rows of pid and returns 1 whether or not any existed; it returns -1 on
   * no connection or SQLException.
   */
  public static int deleteAttribute(String pid)
  {

    PreparedStatement stmt = null;
    Connection connection = null;

    try
    {
      connection = getConnection();
      if (connection != null)
      {
        String sql = "delete from upm_attribute where pid = ?";
        stmt = connection.prepareStatement(sql);
        stmt.setString(1, pid);
        stmt.execute();
        return 1;
      }
      else
        return -1;
    }
    catch (SQLException ex)
    {
      return -1;
    }
    finally
    {
      if (stmt != null)
      {
        try
        {
          stmt.close();
        }
        catch (SQLException ex1)
        {
        }
      }
    }

  }

  /**
   * Deletes the single (pid, id) attribute row, with the same return codes as
   * deleteAttribute(pid), except that failures here are logged.
   */
  public static int deleteAttribute(String pid, String id)
  {

    PreparedStatement stmt = null;
    Connection connection = null;

    try
    {
      connection = getConnection();
      if (connection != null)
      {
        String sql = "delete from upm_attribute where pid = ? and id = ?";
        stmt = connection.prepareStatement(sql);
        stmt.setString(1, pid);
        stmt.setString(2, id);
        stmt.execute();
        return 1;
      }

      else
        return -1;
    }
    catch (SQLException ex)
    {
      PMLog.logTCA(ex);
      return -1;
    }
    finally
    {
      if (stmt != null)
      {
        try
        {
          stmt.close();
        }
        catch (SQLException ex1)
        {
          PMLog.logTCA(ex1);
        }
      }
    }

  }

  /**
   * Flattens the table into key=value entries, each ending in DELIM1, in the Hashtable's iteration
   * order; {k=v} gives "k=v$$". Values are joined by string concatenation, so a non-String value
   * is stored as its toString text. A key containing "=", or a key or value containing "$$", does
   * not read back the same through getAttrHashtable.
   */
  private static String getAttrString(Hashtable htAttr)
  {
    StringBuffer sb = new StringBuffer();

    // Null and empty both give "", which getAttrHashtable reads back as an empty table.
    if ((htAttr == null) || (htAttr.size() == 0))
    {
      return "";
    }

    Iterator it = htAttr.keySet().iterator();
    while (it.hasNext())
    {
      String key = (String) it.next();
      sb.append(key + DELIM2 + htAttr.get(key) + DELIM1);
    }

    return sb.toString();
  }

  // Reads the stored string as key=value entries, each followed by DELIM1.
  private static Hashtable getAttrHashtable(String strAttr)
  {
    Hashtable ht = new Hashtable();

    if ((strAttr == null) || (strAttr.length() == 0))
    {
      return ht;
    }

    String tempStr = strAttr, left, key, value;
    int firstLoc, secLoc;

    // Example: "k=v$$" gives {k=v}, "a$$b" gives {a=""} and drops "b", and an entry with no "="
    // gets the value "".
    while (true)
    {
      if (tempStr.indexOf(DELIM1) >= 0)
      {
        firstLoc = tempStr.indexOf(DELIM1);
        key = tempStr.substring(0, firstLoc);
        // The 2 skips over the two characters of DELIM1.
        left = tempStr.substring(firstLoc + 2);
        value = "";
        // Only the first DELIM2 splits the entry, so "a=b=c$$" gives key a and value b=c.
        secLoc = key.indexOf(DELIM2);
        if (secLoc >= 0)
        {
          value = key.substring(secLoc + 1);
          key = key.substring(0, secLoc);
        }
        ht.put(key, value);
        tempStr = left;

      }
      else
        break;
    }

    return ht;
  }

  /******************** MEASUREMENTOBJECT table operation ********************/
  public static void deleteAllMeasuementObject(String pid)
  {
    // Deletes every measurement object row of pid. Failures are logged under RealTimePM and are
    // not reported to the caller.
    Connection connection = null;
    PreparedStatement stmt = null;
    try
    {
      connection = getConnection();
      if (connection != null)
      {
        String sql = "delete from upm_measurementobject where pid=? ";
        stmt = connection.prepareStatement(sql);
        stmt.setString(1, pid);
        stmt.executeUpdate();
      }
    }
    catch (Exception ex)
    {
      PMLog.DEBUG("RealTimePM", ex);
    }
    finally
    {
      if (stmt != null)
      {
        try
        {
          stmt.close();
        }
        catch (SQLException ex1)
        {
          PMLog.DEBUG("RealTimePM", ex1);
        }
      }
    }
  }

  /**
   * Deletes the (pid, id) measurement object row, logging any failure the same way as
   * deleteAllMeasuementObject.
   */
  public static void deleteMeasuementObject(String pid, String id)
  {
    Connection connection = null;
    PreparedStatement stmt = null;
    try
    {
      connection = getConnection();
      if (connection != null)
      {
        String sql = "delete from upm_measurementobject where pid=? and id=?";
        stmt = connection.prepareStatement(sql);
        stmt.setString(1, pid);
        stmt.setString(2, id);
        stmt.executeUpdate();
      }
    }
    catch (Exception ex)
    {
      PMLog.DEBUG("RealTimePM", ex);
    }
    finally
    {
      if (stmt != null)
      {
        try
        {
          stmt.close();
        }
        catch (SQLException ex1)
        {
          PMLog.DEBUG("RealTimePM", ex1);
        }
      }
    }

  }

  /**
   * Returns null when no row matches, because getMOInfo then yields null and the parse below fails
   * and is caught.
   */
  public static MeasurementObject getMeasurementObject(String pid, String id)
  {
    MOInfo moInfo = getMOInfo(pid, id);
    return getMeasurementObject(moInfo);
  }

  /**
   * Maps each stored id of pid to its rebuilt object. An id whose value cannot be parsed maps to
   * null, and a failed query gives an empty map.
   */
  public static Map getAllMeasurementObject(String pid)
  {
    List moInfoList = getMOInfoList(pid);
    Map result = new HashMap();
    for (int i = 0; i < moInfoList.size(); i++)
    {
      MOInfo moInfo = (MOInfo) moInfoList.get(i);
      MeasurementObject mo = getMeasurementObject(moInfo);
      result.put(moInfo.getId(), mo);
    }

    return result;
  }

  /**
   * Splits the stored value into nodes and links them root first, giving each new node the
   * previous one as its parent, so the node returned is the leaf. StringTokenizer treats each "$"
   * as a delimiter and skips empty tokens, so "card=2$$port=1$$" yields "card=2" then "port=1".
   * The row's display name and distinct name are set on the leaf only, overwriting any display
   * name parsed from the leaf's own node.
   */
  private static MeasurementObject getMeasurementObject(MOInfo moInfo)
  {
    try
    {
      String value = moInfo.getValue();
      String dn = moInfo.getDn();
      String displayname = moInfo.getDisplayname();
      StringTokenizer st = new StringTokenizer(value, "$$");
      MeasurementObject prevMO = null;
      MeasurementObject currMO = null;
      while (st.hasMoreTokens())
      {
        String tempStr = st.nextToken().trim();
        currMO = getMO(tempStr);
        currMO.setParentMeasurementObject(prevMO);
        prevMO = currMO;
      }
      // If the value had no tokens, currMO is still null here; the resulting exception is logged
      // and the method returns null.
      currMO.setDisplayName(displayname);
      currMO.setDistinctName(dn);
      return currMO;
    }

    catch (Exception e)
    {
      PMLog.DEBUG("RealTimePM", e);
      return null;
    }
  }

  /**
   * Collects one MOInfo per row of pid. It returns an empty list when there is no connection,
   * there are no rows, or the query fails.
   */
  private static List getMOInfoList(String pid)
  {
    List result = new ArrayList();
    Connection connection = null;
    PreparedStatement stmt = null;
    ResultSet rst = null;
    try
    {
      connection = getConnection();
      if (connection != null)
      {
        String sql = "select * from upm_measurementobject where pid=?";
        stmt = connection.prepareStatement(sql);
        stmt.setString(1, pid);
        rst = stmt.executeQuery();
        while (rst.next())
        {
          MOInfo moInfo = new MOInfo(pid, rst.getString("id"), rst.getString("value"), rst.getString("displayname"),
              rst.getString("dn"));
          result.add(moInfo);
        }
      }
    }
    catch (Exception ex)
    {
      PMLog.DEBUG("RealTimePM", ex);
    }
    finally
    {
      if (stmt != null)
      {
        try
        {
          stmt.close();
        }
        catch (SQLException ex1)
        {
          PMLog.DEBUG("RealTimePM", ex1);
        }
      }
    }
    return result;
  }

  /**
   * Returns the first row matching pid and id as an MOInfo, or null when none matches or the query
   * fails.
   */
  private static MOInfo getMOInfo(String pid, String id)
  {
    MOInfo moInfo = null;
    Connection connection = null;
    PreparedStatement stmt = null;
    ResultSet rst = null;
    try
    {
      connection = getConnection();
      if (connection != null)
      {
        String sql = "select * from upm_measurementobject where pid=? and  id=?";
        stmt = connection.prepareStatement(sql);
        stmt.setString(1, pid);
        stmt.setString(2, id);
        rst = stmt.executeQuery();
        if (rst.next())
        {
          moInfo = new MOInfo(pid, id, rst.getString("value"), rst.getString("displayname"), rst.getString("dn"));
        }
      }
    }
    catch (Exception ex)
    {
      PMLog.DEBUG("RealTimePM", ex);
    }
    finally
    {
      if (stmt != null)
      {
        try
        {
          stmt.close();
        }
        catch (SQLException ex1)
        {
          PMLog.DEBUG("RealTimePM", ex1);
        }
      }
    }
    return moInfo;
  }

  /**
   * Issues a plain INSERT, so what happens when a (pid, id) row already exists depends on the
   * table's constraints. Failures are only logged.
   */
  public static void saveMeasurementObject(String pid, String id, MeasurementObject mo)
  {
    MOInfo moInfo = getMOInfo(pid, id, mo);
    saveMOInfo(moInfo);
  }

  // Builds the stored value as the chain of nodes from the root down to mo, each followed by "$$".
  private static MOInfo getMOInfo(String pid, String id, MeasurementObject mo)
  {
    String displayname = mo.getDisplayName();
    String dn = mo.getDistinctName();
    String value = "";
    MeasurementObject tmpmo = mo;
    do
    {
      // Walking up from mo, each parent's node is put in front. For a parent card=2 with no
      // display name and a child port=1 with display name P, the result is
      // "card=2$$port=1||displayname=P$$".
      if (value.equals(""))
      {
        value = groupNode(tmpmo) + "$$";
      }
      else
      {
        value = groupNode(tmpmo) + "$$" + value;
      }
      tmpmo = tmpmo.getParentMeasurementObject();
    } while (tmpmo != null);

    return new MOInfo(pid, id, value, displayname, dn);
  }

  /**
   * Parses one node such as "port=1||displayname=P". The displayname entry sets the display name,
   * and any other entry sets type and name, so with several such entries the last one wins.
   * Splitting is per "|" character. A token without "=" makes substring throw, and the caller logs
   * that and returns null.
   */
  private static MeasurementObject getMO(String prop)
  {
    StringTokenizer toker = new StringTokenizer(prop, "||");
    MeasurementObject mo = new MeasurementObject(null, "", "");
    while (toker.hasMoreTokens())
    {
      String str = toker.nextToken().trim();
      String strType = str.substring(0, str.indexOf("="));
      if (strType.equals("displayname"))
      {
        mo.setDisplayName(str.substring(str.indexOf("=") + 1));
      }
      else
      {
        mo.setMeasurementObjectType(str.substring(0, str.indexOf("=")));
        mo.setName(str.substring(str.indexOf("=") + 1));
      }
    }
    return mo;
  }

  /**
   * Inverse of getMO for one node; the displayname part is added only when the display name is
   * non-null.
   */
  private static String groupNode(MeasurementObject mo)
  {
    String result = mo.getMeasurementObjectType() + "=" + mo.getName();
    if (mo.getDisplayName() != null)
      result += "||displayname=" + mo.getDisplayName();
    return result;
  }

  /**
   * Flattens every entry of moMap, keyed by id, and then inserts them all through saveMOInfoList.
   * A null MeasurementObject makes getMOInfo throw a NullPointerException to the caller before any
   * insert runs.
   */
  public static void saveMeasurementObject(String pid, Map moMap)
  {
    List moInfoList = new ArrayList();
    Iterator iterator = moMap.keySet().iterator();
    while (iterator.hasNext())
    {
      String id = (String) iterator.next();
      MeasurementObject mo = (MeasurementObject) moMap.get(id);
      MOInfo moInfo = getMOInfo(pid, id, mo);
      moInfoList.add(moInfo);
    }
    saveMOInfoList(moInfoList);
  }

  /**
   * Runs one INSERT per MOInfo on a single prepared statement, with no batch or transaction. The
   * first failure is logged and ends the loop, leaving any rows already sent as the database holds
   * them.
   */
  private static void saveMOInfoList(List moInfoList)
  {
    Connection connection = null;
    PreparedStatement stmt = null;
    try
    {
      connection = getConnection();
      if (connection != null)
      {
        String sql = "insert into upm_measurementobject(pid,id,value,displayname,dn) values(?,?,?,?,?)";
        stmt = connection.prepareStatement(sql);
        for (int i = 0; i < moInfoList.size(); i++)
        {
          MOInfo moInfo = (MOInfo) moInfoList.get(i);
          stmt.setString(1, moInfo.getPid());
          stmt.setString(2, moInfo.getId());
          stmt.setString(3, moInfo.getValue());
          stmt.setString(4, moInfo.getDisplayname());
          stmt.setString(5, moInfo.getDn());
          stmt.executeUpdate();
        }
      }
    }
    catch (Exception ex)
    {
      PMLog.DEBUG("RealTimePM", ex);
    }
    finally
    {
      if (stmt != null)
      {
        try
        {
          stmt.close();
        }
        catch (SQLException ex1)
        {
          PMLog.DEBUG("RealTimePM", ex1);
        }
      }
    }
  }

  /**
   * Single-row form of saveMOInfoList, with the same insert and logging.
   */
  private static void saveMOInfo(MOInfo moInfo)
  {
    Connection connection = null;
    PreparedStatement stmt = null;
    try
    {
      connection = getConnection();
      if (connection != null)
      {
        String sql = "insert into upm_measurementobject(pid,id,value,displayname,dn) values(?,?,?,?,?)";
        stmt = connection.prepareStatement(sql);
        stmt.setString(1, moInfo.getPid());
        stmt.setString(2, moInfo.getId());
        stmt.setString(3, moInfo.getValue());
        stmt.setString(4, moInfo.getDisplayname());
        stmt.setString(5, moInfo.getDn());
        stmt.executeUpdate();
      }
    }
    catch (Exception ex)
    {
      PMLog.DEBUG("RealTimePM", ex);
    }
    finally
    {
      if (stmt != null)
      {
        try
        {
          stmt.close();
        }
        catch (SQLException ex1)
        {
          PMLog.DEBUG("RealTimePM", ex1);
        }
      }
    }
  }

  /******************* general operation ********************/
  static Connection getConnection()
  {
    // Every database method in this class takes its connection through here.
    return DBUtils.getConnection();
  }
}
