/*
 * Reads privileges, their linked roles and privilege types from the database through
 * PooledRelationalAPI, and turns the rows into Privilege objects, role arrays or id/name pairs.
 * Query builders append a caller-supplied WHERE condition and an ORDER BY, then hand the SQL to
 * getPrivilege. getPrivilege moves the cached row set to a 1-based start record and collects up to
 * recordnum rows. Most text columns pass through the environment adaptor's doDisplayConvert before
 * use. getPrivilegeTree groups privileges by type and drops those whose license key is not held,
 * and lookups that find nothing return null rather than an empty array.
 */
package com.fenterix.nms.securitydb;

import com.fenterix.nms.lite.logger.ULogger;
import com.fenterix.nms.lite.logger.ULoggerUtil;
import com.fenterix.nms.logdb.util.PooledRelationalAPI;
import com.fenterix.nms.sm.common.exception.SMExceptionCode;

import java.rmi.RemoteException;
import java.sql.SQLException;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.StringTokenizer;
import java.util.Vector;

import sun.jdbc.rowset.CachedRowSet;

/**
 * Keeps no per-call state beyond the logger, so each method builds, runs and consumes its own
 * query independently.
 */
public class PrivilegeMgrBase implements SMExceptionCode
{

  /**
   * Logger named "SecurityManager"; only the error handlers in getPrivilegeTree write to it.
   */
  ULogger logger = ULoggerUtil.getLogger("SecurityManager");
  
  /**
   * Default constructor
   */
   public PrivilegeMgrBase()
   {
   }

  /**
   * Looks up one privilege by its numeric privilege_id and returns null when no row matches.
   */
  public Privilege readPrivilege(int privilegeid) throws RemoteException,
                                                        SQLException
  {
    Privilege[] privilege;
    
    // construct the search command
    String condition = "privilege_id="+privilegeid;
    
    privilege = readPrivilege(condition);
    
    if (privilege == null)
    {
      return null;
    }
    else
    {
      // Only the first element is used; since rows are ordered by privilege_id, the lowest id wins
      // if the condition ever matched several.
      return privilege[0];
    }
  }

  /**
   * Reads every matching row: startrecord 1 is the first row and recordnum -1 removes the limit,
   * while a null condition selects the whole table.
   */
  public Privilege[] readPrivilege(String condition) throws RemoteException,
                                                            SQLException
  {

    return readPrivilege(condition, 1, -1);
  
  }

  public Privilege[] readPrivilege(String condition, int startrecord,
                                   int recordnum) throws RemoteException,
                                                         SQLException
  {
    
    String statement = "SELECT privilege_id," +
                         "privilegeid,name,description,status,type " 
                         +"FROM Privilege";
    
    // The condition is pasted verbatim after WHERE, so it must be a complete SQL boolean
    // expression such as "type=2".
    if (condition != null)
    {
      statement = statement+" WHERE "+condition; 
    }
    
    // specify the order
    statement = statement +" ORDER BY privilege_id ASC";
    
    // The ORDER BY on privilege_id gives a stable row order, so successive calls with different
    // startrecord values page through the same sequence.
    return getPrivilege(statement, startrecord, recordnum);
  }
  
  /**
   * Runs the statement and converts a window of rows into Privilege objects; the statement must
   * return the six columns in the order read below, and the result is null when the window is
   * empty.
   */
  public Privilege[] getPrivilege(String statement, int startrecord, 
                                int recordnum) throws SQLException 
  {
    Privilege privilege;
    Privilege[] role_arry;
    boolean rowflag = true;
    CachedRowSet crs;

    crs = PooledRelationalAPI.executeQuery(statement);

    // controlling the starting record and record number
    int i;

    // The loop calls next() startrecord times, so startrecord is 1-based: with startrecord 3 the
    // cursor rests on the third row, and if the rows run out first rowflag turns false and nothing
    // is read.
    for (i=0; i>=0; i++)
    {
      if (i<startrecord)
      {
        if (crs.next() == false)
        {
          rowflag = false;
          break;
        }
      }
      else
      {
        break;
      }
    } // end of starting record
  
    // start fetching the record
    int j = 0;
    Vector vec = new Vector();

    // Each pass reads the current row and then advances; recordnum -1 means no limit, otherwise
    // reading stops after recordnum rows, so startrecord 3 and recordnum 2 over five rows yields
    // rows 3 and 4.
    while (rowflag == true)
    {
      if ((j<recordnum) || (recordnum==-1))
      {
        // read the first record
        int id = crs.getInt(1);
        // Text columns go through doDisplayConvert, while the numeric columns are taken as read.
        String privilegeid = InfFactoryAPI.getInstance()
                                             .getEnvAdaptorClass()
                                             .doDisplayConvert(crs.getString(2));
        String name = InfFactoryAPI.getInstance()
                                           .getEnvAdaptorClass()
                                           .doDisplayConvert(crs.getString(3));               
        String description = InfFactoryAPI.getInstance()
                                                  .getEnvAdaptorClass()
                                                  .doDisplayConvert(crs.getString(4));               
        int status = crs.getInt(5);
        int type = crs.getInt(6);
        // create the privilege object
        privilege = new Privilege(id, privilegeid, name, description, status, type);
      
        vec.addElement(privilege);
        j++;
        if (crs.next() == false)
        {
          rowflag = false;
          break;
        }
      }
      else
      {
        rowflag = false;
        break;
      }
    } // end of reading the record
    
    crs.close();

    // return the record
    if (vec.size()==0)
    {
      // An empty window, including recordnum 0 or a startrecord past the last row, gives null
      // instead of an empty array.
      return null;
    }
    else
    {
      role_arry = new Privilege[vec.size()];
      for (int k=0; k<vec.size(); k++)
      {
        role_arry[k] = (Privilege) vec.elementAt(k);
      } 
      return role_arry;
    }
    
  }

  /**
   * Counts matching rows using the same condition syntax as readPrivilege, and returns 0 if the
   * count query yields no row.
   */
  public int getRowCount(String condition) throws SQLException,
                                                   RemoteException
  {
    String statement = "SELECT COUNT(*) FROM Privilege";
    
    if (condition != null)
    {
      statement = statement+" WHERE "+condition;
    }
    
    // Execute SQL Command
    CachedRowSet crs;
    int recordnum;
    
    crs = PooledRelationalAPI.executeQuery(statement);

    if (crs.next()==true)
    {
      recordnum = crs.getInt(1);
      crs.close();
      return recordnum;
    }
    else
    {
      crs.close();
      return 0;
    }
  }

  /**
   * Reads all roles linked to the privilege, starting at the first row with no limit.
   */
  public Role[] readRoles(int privilegeid) throws RemoteException, SQLException
  {
    return readRoles(privilegeid, 1, -1);
  }

  public Role[] readRoles(Privilege privilege) throws RemoteException,
                                                      SQLException
  {
    return readRoles(privilege.getID());
  }

  /**
   * Joins Roles with Privilege_Role on role_id to find the roles linked to privilegeid, ordered by
   * role_id; reading and paging are left to RoleMgrBase.getRole with the same startrecord and
   * recordnum.
   */
  public Role[] readRoles(int privilegeid, int startrecord, int recordnum) throws RemoteException, SQLException
  {
    String sqlstatement;

    // construct the sql statement
    sqlstatement = " SELECT a.role_id, a.roleid, a.name, a.description, a.status " +
                   "FROM Roles a, Privilege_Role b " +
                   " WHERE a.role_id = b.role_id" +
                   " AND b.privilege_id" +
                   "=" + privilegeid +
                   " ORDER BY a.role_id ASC";
    
    RoleMgrBase mgr = new RoleMgrBase();
    return mgr.getRole(sqlstatement, startrecord, recordnum);
  }
  
  public Role[] readRoles(Privilege privilege, int startrecord, int recordnum)
                          throws RemoteException, SQLException
  {
    return readRoles(privilege.getID(), startrecord, recordnum);
  }
  
  /**
   * Returns each privilege type as a {TypeID, Name} string pair ordered by TypeID, or null when
   * none match.
   */
  public String[][] getPrivilegeType(String condition) throws RemoteException,
                                                              SQLException
  {
    String sqlstatement;
    String cond = null;
    
    // the return value for this method
    String[][] retpritype = (String[][]) null;
    
    // "1=1" keeps the WHERE clause valid when no condition is given.
    if (condition == null)
    {
      cond = "1=1";
    }
    else
    {
      cond = condition;
    }
    
    // construct the sql statement
    sqlstatement = " SELECT TypeID,Name FROM PrivilegeType WHERE "+cond+
                    " ORDER BY TypeID ASC";
    
    // Execute SQL Command
    CachedRowSet crs;
    
    crs = PooledRelationalAPI.executeQuery(sqlstatement);

    Vector vec = new Vector();
    
    // get the value of first record
    int privilegetypeid;
    String privilegetypename;
    String tmpstr;
    StringTokenizer strtoken;
    
    while (crs.next() == true)
    {
      privilegetypeid = crs.getInt(1);
      privilegetypename = InfFactoryAPI.getInstance()
                                               .getEnvAdaptorClass()
                                               .doDisplayConvert(crs.getString(2));   
      // put the returning result in vector
      vec.addElement(String.valueOf(privilegetypeid) + "|" +
                     privilegetypename);
    } // end while loop
    
    crs.close();
    
    if (vec.size() == 0)
    {
      return (String[][]) null;
    }
    else
    {
      // create the return array
      retpritype = new String[vec.size()][2];
      
      // Each entry was stored as "id|name" and is split back on "|", so a row (4, "Topology")
      // becomes "4|Topology" and then {"4", "Topology"}.
      for (int i=0; i<vec.size(); i++)
      {
        tmpstr = (String)vec.elementAt(i);
        strtoken = new StringTokenizer(tmpstr, "|");
        retpritype[i][0] = strtoken.nextToken();
        retpritype[i][1] = strtoken.nextToken();
      }
    }
    
    return retpritype;
  }
  
  /*
   * get all of privileges in the system and classified them into groups.
   */
  public List getPrivilegeTree() throws RemoteException, SQLException
  {
    // Groups are first created for every privilege type with an empty list, then filled in a
    // second pass.
    List groups = new ArrayList();
    int privilegetypeid;
    String privilegetypename;
    String sqlstatement =  " SELECT TypeID,Name FROM PrivilegeType " +
                            "ORDER BY TypeID ASC";
    // The prepared query takes the type id as its only parameter, bound once per group.
    String pSQL = "SELECT privilege_id,"
                         + "privilegeid,name,description,status,type "
                         + "FROM Privilege WHERE type = ?"
                         + " ORDER BY privilege_id ASC";
    // Execute SQL Command
    CachedRowSet crs = PooledRelationalAPI.executeQuery(sqlstatement);

    try{
        while (crs != null && crs.next() == true) {
            privilegetypeid = crs.getInt(1);
            privilegetypename = InfFactoryAPI.getInstance().getEnvAdaptorClass().
                    doDisplayConvert(crs.getString(2));
            PrivilegeGroup oneGroup = new PrivilegeGroup(privilegetypeid,
                                          privilegetypename, null);
            groups.add(oneGroup);
        }
        Iterator iterator = groups.iterator();
        // One parameter vector is reused, and clear() before each add keeps it at exactly one
        // value.
        Vector v = new Vector();
        while (iterator.hasNext()) {
            PrivilegeGroup group = (PrivilegeGroup) iterator.next();
            v.clear();
            v.add(new Integer(group.getId()));
            CachedRowSet rs = PooledRelationalAPI.executePrepareQueryStatement(pSQL,
                v);

            while (rs.next()) {

                int id = rs.getInt(1);
                // privilegeid is taken as read here, without doDisplayConvert, and is also the key
                // looked up in PrivilegeRelation.
                String privilegeid = rs.getString(2);
                String name = InfFactoryAPI.getInstance().
                              getEnvAdaptorClass().doDisplayConvert(rs.
                    getString(3));
                String description = InfFactoryAPI.getInstance().
                                     getEnvAdaptorClass().doDisplayConvert(rs.
                    getString(4));
                int status = rs.getInt(5);
                int type = rs.getInt(6);

                Privilege privilege = new Privilege(id, privilegeid, name,
                    description, status, type);
                // skip privileges whose license key is not licensed
                String sResult = PrivilegeRelation.getInstance().
                                 getLicenseKey(privilegeid);
                // A privilege is kept when it has no license key, or when LicenseAdaptor reports
                // that key as licensed.
                if ((sResult == null) ||
                    (LicenseAdaptor.getInstance().hasLicense(sResult))) {
                    group.addPrivilege(privilege);
                }

            }
            rs.close();
        }
    }catch(SQLException ex){
      ex.printStackTrace();
      logger.debug(ex);
      // SQL failures are rethrown as a RemoteException whose message is the code 10010, while the
      // stack trace and the logger get the original exception.
      throw new RemoteException(String.valueOf(10010L));
    }
    catch(Exception ex){
     ex.printStackTrace();
     logger.debug(ex);
     // Any other failure, including one from the license lookup, becomes a RemoteException with
     // code 10001.
     throw new RemoteException(String.valueOf(10001L));
    }
    crs.close();
    // keep only groups that contain at least one privilege
    List lstGroup = new ArrayList();
    // Groups with no remaining privileges are left out, so three types where one holds only
    // unlicensed privileges gives a list of two groups.
    for(int i=0;i<groups.size();i++){
        PrivilegeGroup group = (PrivilegeGroup) groups.get(i);
        if(group.getPrivilegeList().size()>0){
            lstGroup.add(group);
        }
    }
    return lstGroup;
    
  }
  
}
