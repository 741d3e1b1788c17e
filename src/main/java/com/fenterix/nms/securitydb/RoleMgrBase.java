/*
 * Reads roles and the data linked to them from the privilege management tables by building SQL
 * text and running it through PooledRelationalAPI.executeQuery, whose CachedRowSet is read by
 * column position. The paged readers share one scheme: a 1-based start record and a record count
 * where -1 means no limit. getRole applies that scheme here, and the getPrivilege, getUsers and
 * getUserGroup methods of the other manager bases apply it for the linked tables. readRoleInfos
 * builds RoleInfo objects in stages: first the Role rows, then each role's managed object domain,
 * then, if asked, its privileges with their role-specific parameters. It checks the session and
 * authorization only when all roles are requested with a non-empty session key.
 */
package com.fenterix.nms.securitydb;

import com.fenterix.nms.lite.logger.ULogger;
import com.fenterix.nms.lite.logger.ULoggerUtil;
import com.fenterix.nms.logdb.UserOPLog;
import com.fenterix.nms.securitydb.session.SessionInfo;
import com.fenterix.nms.logdb.util.PooledRelationalAPI;
import com.fenterix.nms.securitydb.util.SessionUtil;
import com.fenterix.nms.sm.common.exception.SMExceptionCode;
import com.fenterix.nms.util.SMAPIUtils;

import java.rmi.RemoteException;
import java.sql.SQLException;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Vector;

import sun.jdbc.rowset.CachedRowSet;

/**
 * Holds the read side of role management, so every method here issues queries and none writes to
 * the tables.
 */
public class RoleMgrBase implements SMExceptionCode {

    /**
     * Debug output for the timing and SQL text of the RoleInfo and user readers goes through this
     * logger.
     */
    ULogger logger = ULoggerUtil.getLogger("SecurityManager");

    /**
     * Returns a <code>Role</code> object by its identifier.
     *
     */
    public Role readRole(int id) throws RemoteException, SQLException {
        // The id becomes a raw SQL condition, so id 5 gives "role_id=5" and is read with no paging
        // limit.
        String condition = "role_id=" + id;
        Role[] result = readRole(condition);
        // No matching row yields null rather than an exception, and if several rows match, the
        // lowest role_id wins because readRole orders ascending.
        if (result.length==0)
            return null;
        return result[0];
    }

    /**
     * Returns a list of <code>Role</code> objects by some criterions in the
     * privilege management databases.
     *
     */
    public Role[] readRole(String condition) throws RemoteException, SQLException {
        // Start record 1 and count -1 mean from the first row with no limit, so every matching
        // role is returned.
        return readRole(condition, 1, -1);
    }

    public Role[] readRole(String condition, int startrecord, int recordnum)
        throws RemoteException, SQLException {
        // Column order here must stay id, roleid, name, description, status, because getRole reads
        // the columns by positions 1 to 5.
        String sqlstatement =
            " SELECT role_id, " + "roleid" + ","
                            + "name, "
                            + "description,"
                            + "status"
                            + " FROM "
                            + "Roles";
        // The condition is pasted verbatim after WHERE, so it must be a complete SQL predicate;
        // null reads the whole Roles table.
        if (condition!=null)
            sqlstatement =
                sqlstatement + " WHERE "
                             + condition;
        // A fixed ascending order on role_id keeps row positions the same between calls, which
        // paging by start record relies on.
        sqlstatement=sqlstatement+ " ORDER BY "+ "role_id"+" ASC";
        return getRole(sqlstatement, startrecord, recordnum);

    }


    /**
     * Pages through a query's rows: start record 3 with count 2 moves the cursor to row 3 and
     * returns rows 3 and 4, and a count of -1 returns all rows from the start record to the end.
     */
    public Role[] getRole(String sqlstatement, int startrecord, int recordnum)
        throws SQLException {
        Vector role_v = new Vector();
        boolean rowflag=true;
        CachedRowSet crs = PooledRelationalAPI.executeQuery(sqlstatement);
        int i=0;
        // Each next() moves one row forward, so after this loop the cursor sits on row number
        // startrecord, counting from 1.
        for (;i < startrecord; i++ )
        {
            if (crs.next() == false) break;
        }
        // If the rows ran out before the start record was reached, no row is read and an empty
        // array is returned.
        if (i < startrecord)
            rowflag=false;
        // The cursor already points at a row on entry, so each pass reads the current row first
        // and only then advances.
        for (int j=0; rowflag && (j < recordnum || recordnum == -1); j++) {
            int id=crs.getInt(1);
            int roleid=crs.getInt(2);
            // Name and description go through the display conversion; the numeric id, roleid and
            // status columns are used as stored.
            String name = InfFactoryAPI.getInstance().getEnvAdaptorClass().doDisplayConvert(crs.getString(3));
            String description = InfFactoryAPI.getInstance().getEnvAdaptorClass().doDisplayConvert(crs.getString(4));
            int status=crs.getInt(5);
            Role ytmp=new Role(
                id,
                roleid,
                name,
                description,
                status);
            role_v.addElement(ytmp);
            // Stopping when next() fails ends the page early once the result set is exhausted,
            // even when recordnum allows more.
            if (crs.next() == false) break;
        }
        crs.close();
        // The Vector is copied element by element into a typed array because callers expect
        // Role[].
        Role[] role_s = new Role[role_v.size()];
        for (int k = 0; k < role_v.size(); k++)
            role_s[k] = (Role) role_v.elementAt(k);
        return role_s;


    }

    /**
     * Counts with the same raw condition that readRole accepts, so a caller can size pages before
     * fetching them; null counts every role.
     */
    public int getRowCount(String condition)
            throws SQLException, RemoteException {
        String statement = "SELECT COUNT(*) FROM Roles";
        if (condition != null)
            statement = statement +
                        " WHERE " +
                        condition;
        CachedRowSet crs = null;
        crs = PooledRelationalAPI.executeQuery(statement);
        // COUNT(*) returns one row, and the else branch returns 0 if none arrives.
        if (crs.next()) {
            int recordnum = crs.getInt(1);
            crs.close();
            return recordnum;
        } else {
            crs.close();
            return 0;
        }
    }

    /**
     * Returns an array of <code>Privilege</code> objects
     * related to a <code>Role</code>.
     *
     */
    public Privilege[] readPrivilege(int roleid)
        throws RemoteException, SQLException {
        // Returns every privilege linked to the role, starting at the first row with no limit.
        return readPrivilege(roleid,1,-1);
    }

    /**
     * Returns an array of <code>Privilege</code> objects
     * related to a <code>Role</code>.
     *
     */
    public Privilege[] readPrivilege(Role role)
        throws RemoteException, SQLException {
        // Only the role's ID is used, so the other fields of the Role object do not affect the
        // result.
        return readPrivilege(role.getID());
    }


    /**
     * Returns an array of <code>Privilege</code> objects
     * related to a <code>Role</code>.
     *
     */
    public Privilege[] readPrivilege(int roleid,int startrecord,int recordnum)
        throws RemoteException, SQLException {
        String statement=null;
        if (roleid==1) // role 1 reads every privilege
         {
             // For role 1 the join with Privilege_Role is dropped, so the result does not depend
             // on that role's rows in the link table.
             statement=
                " SELECT a."
                            + "privilege_id"
                            + ", a."
                            + "privilegeid"
                            +", a."
                            +"name"
                            +", a."
                            +"description"
                            +", a."
                            +"status"
                            +", a."
                            +"type"
                            +" FROM "
                            +"Privilege"
                            +" "
                            +"a"
                            +"   ORDER BY "
                            +"a"
                            +"."
                            +"privilege_id"
                            +" ASC";
    }
    else {
        // Other roles get only the privileges linked to them through Privilege_Role, ordered by
        // privilege_id so paging is repeatable.
        statement=
    " SELECT a."
                + "privilege_id"
                + ", a."
                + "privilegeid"
                +", a."
                +"name"
                +", a."
                +"description"
                +", a."
                +"status"
                +", a."
           +"type"
                +" FROM "
                +"Privilege"
                +" "
                +"a"
                +" , "
                +"Privilege_Role"
                +" "
                +"b"
                +"  WHERE "
                +"a"
                +"."
                +"privilege_id"
                +" = "
                +"b"
                +"."
                +"privilege_id"+ " AND "+"b"+"."+"role_id"+" = "+roleid
                +" ORDER BY a."
                                            +"privilege_id"
                                            +" ASC";
               }

        // Row decoding and paging for privileges are delegated to PrivilegeMgrBase.getPrivilege,
        // which receives the same start record and count.
        PrivilegeMgrBase pmbase=new PrivilegeMgrBase();
        return pmbase.getPrivilege(statement,startrecord,recordnum);
   }
    /**
     * Returns an array of <code>Privilege</code> objects
     * related to a <code>Role</code>.
     *
     */
    public Privilege[] readPrivilege(Role role,int startrecord,int recordnum)
        throws RemoteException, SQLException {
        return readPrivilege(role.getID(),startrecord,recordnum);
    }

    /**
     * Returns an array of <code>Users</code> objects
     * related to a <code>Role</code>.
     *
     */
    public Users[] readUsers(int roleid)
        throws RemoteException, SQLException {
        return readUsers(roleid,1,-1);
    }

    /**
     * Returns an array of <code>Users</code> objects
     * related to a <code>Role</code>.
     *
     */
    public Users[] readUsers(Role role)
        throws RemoteException, SQLException {
        return readUsers(role.getID());
    }

    /**
     * Returns an array of <code>Users</code> objects
     * related to a <code>Role</code>.
     *
     */
    public Users[] readUsers(int roleid,int startrecord,int recordnum)
        throws RemoteException, SQLException {
        // Joins users to the role through Users_Role and selects eleven columns, including
        // LASTACTIVETIME and the quoted FREEZE column, in the order the users reader expects.
        String statement="SELECT a."+
            "users_id"
             +",a."
             +"userid"
             +", a."
              +"name"
              +", a."
              +"fullname"
              +", a."
              +"description"
              +", a."
              +"password"
              +", a."
              +"homedirectory"
              +", a."
              +"parentid"
              +", a."
              +"checktype"
              +", a.LASTACTIVETIME"
              +", a.\"FREEZE\""
              +" FROM "
              +"USERS"
              +" "
              +"a"+", "
              +"Users_Role"
              +" "
              +"b"
              +"  WHERE "+"a"+"."+"users_id"
              +"="+" "+"b"+"."
              +"users_id"
              +" AND b."
              +"role_id"
              +"="
              +roleid+" ORDER BY a."
              +"users_id"+" ASC ";
          // Decoding the rows and applying the start record and count are left to
          // UsersMgrBase.getUsers.
          UsersMgrBase umbase=new UsersMgrBase();
       return umbase.getUsers(statement,startrecord,recordnum);
    }

    /**
     * Returns an array of <code>Users</code> objects
     * related to a <code>Role</code>.
     *
     */
    public Users[] readUsers(Role role,int startrecord,int recordnum)
        throws RemoteException, SQLException {
        return readUsers(role.getID(),startrecord,recordnum);
    }

    /**
     * Returns an array of <code>UserGroup</code> objects
     * related to a <code>Role</code>.
     *
     */
    public UserGroup[] readUserGroup(int roleid)
        throws RemoteException, SQLException {
        return readUserGroup(roleid,1,-1);
    }

    /**
     * Returns an array of <code>UserGroup</code> objects
     * related to a <code>Role</code>.
     *
     */
    public UserGroup[] readUserGroup(Role userRole)
        throws RemoteException, SQLException {
        return readUserGroup(userRole.getID());
    }

    /**
     * Returns an array of <code>UserGroup</code> objects
     * related to a <code>Role</code>.
     *
     */
    public UserGroup[] readUserGroup(int roleid, int startrecord, int recordnum)
        throws RemoteException, SQLException {
        // Joins user groups to the role through UserGroup_Role, selecting four columns ordered by
        // usergroup_id so pages stay stable.
        String sqlstatement=
            "SELECT a."
                + "usergroup_id"
                + ", a."
                + "groupid"
                +",a."
                +"name"
             +"," +"a."+"description"
          +" FROM "
          +"UserGroup"
          +" "
          +"a"
          +", "
          +"UserGroup_Role"
          +" "
          +"b"
          +"  WHERE "
          +"a"
          +"."
          +"usergroup_id"
          +" = "
          +"b"
          +"."
          +"usergroup_id"
          +" AND "
          +"b"
          +"."
          +"role_id"
          +"="
          +roleid
          +" ORDER BY a."
          +"usergroup_id"
          +" ASC";
        // UserGroupMgrBase.getUserGroup turns these rows into UserGroup objects and applies the
        // paging arguments.
        UserGroupMgrBase ugmbase=new UserGroupMgrBase();
        return ugmbase.getUserGroup(sqlstatement,startrecord,recordnum);
    }

    /**
     * Returns an array of <code>UserGroup</code> objects
     * related to a <code>Role</code>.
     *
     */
    public UserGroup[] readUserGroup(Role userRole, int startrecord, int recordnum)
        throws RemoteException, SQLException {
        return readUserGroup(userRole.getID(),startrecord,recordnum);
    }

    /**
     * Reads one role with its domain and privileges, and returns null when no role has that id.
     */
    public RoleInfo readRoleInfo(String sessionKey, int rid) throws RemoteException, SQLException {
        long start=System.currentTimeMillis();
        RoleInfo aRoleInfo = null;
        logger.debug("read one role ....");
        // Ids of zero or below are rejected before any query runs, with a RemoteException whose
        // message is a numeric code.
        if (rid <= 0) {
             throw new RemoteException(String.valueOf(10215L));
        }
        String condition =
            "role_id="   + rid;
        // Passing a non-empty condition means readRoleInfos skips its all-roles authorization
        // branch, and privileges are always loaded here.
        List roleInfos = readRoleInfos(sessionKey, condition, true);
        if (roleInfos != null && roleInfos.size() > 0) {
            aRoleInfo = (RoleInfo)roleInfos.get(0);
            logger.debug("Successfully read one role costs time is: " +
                     (System.currentTimeMillis() - start) + "ms");
            return aRoleInfo;
        } else {
            return null;
        }
    }

    /**
     * Reads the roles matching a condition with their managed object domain
     * and, if requested, their privileges. An empty condition reads all roles
     * and, when a session key is given, checks that the session may do so.
     */
    public List readRoleInfos(String sessionKey, String condition, boolean loadPrivs) throws RemoteException, SQLException {
         // Elapsed time is measured from here and logged only on success.
         long start=System.currentTimeMillis();
         String sqlstatement = null;
         List roleInfos = new ArrayList();
         SessionInfo session = null;
         UserOPLog userOPLog = null;
         // A null condition is replaced by "" so the later condition.trim() checks in the catch
         // block and after the try cannot throw on null.
         if (condition == null || condition.trim().length() == 0) {
             // Only the read-all-roles case is authorized; with a non-empty condition no session
             // or permission check runs.
             condition = "";
         /// Authorization ///////////
             sqlstatement =
        " SELECT role_id,roleid,name,description,status FROM Roles";
             // A null or blank session key skips both the session lookup and the permission check.
             if (sessionKey != null && sessionKey.trim().length() != 0) {
                 session = SessionUtil.getSessionInfo(sessionKey);
                 // An unknown session key stops the read with a RemoteException carrying a numeric
                 // code.
                 if (session == null) {
                     throw new RemoteException(String.valueOf(10401L));
                 }
                 // The operation log entry is created before the permission check so a refusal can
                 // be recorded on it.
                 userOPLog = new UserOPLog(
                                     2,
                                         session.getClientIP(),
                                         session.getClientIP(),
                                         session.getUserName(),
                                         "",
                                         "RoleHome",
                                         "");
                 // Authorization is asked for the session's user name against "RoleHome"; a
                 // refusal marks the log entry with status -1 and throws.
                 if(!SMAPIUtils.getAuthAPI().getAuthorizationMgrAPI().
                    isAuthorized(session.getUserName(), "RoleHome")){
                     userOPLog.setLogStatus((short) -1);
                     throw new RemoteException(String.valueOf(10202L));
                 }
             }
     /// Authorization ///////////
         } else {
              // The caller's condition is appended verbatim, and these results carry no ORDER BY,
              // so their order is whatever the database returns.
              sqlstatement =
            " SELECT role_id,roleid,name,description,status FROM Roles WHERE " + condition;
         }

         logger.debug("read roles form user sql is:" + sqlstatement);
         // Exceptions thrown by the session and permission checks above fall outside this try and
         // reach the caller unchanged.
         try {
             CachedRowSet crs = PooledRelationalAPI.executeQuery(sqlstatement);
             while (crs.next()) {
                 RoleInfo aRoleInfo = new RoleInfo();
                 Role aRole = new Role(
                    crs.getInt(1),
                    crs.getInt(2),
                    InfFactoryAPI.getInstance().getEnvAdaptorClass().doDisplayConvert(crs.getString(3)),
                    InfFactoryAPI.getInstance().getEnvAdaptorClass().doDisplayConvert(crs.getString(4)),
                    crs.getInt(5));
                 aRoleInfo.setRole(aRole);
                 roleInfos.add(aRoleInfo);
             }
             // Domains are loaded in a second pass after all Role rows are read, costing one extra
             // query per role.
             Iterator iterator = roleInfos.iterator();
             while (iterator.hasNext()) {
                 RoleInfo aRoleInfo = (RoleInfo)iterator.next();
                 setMODomainOfRoleInfo(aRoleInfo);
              }
             // With privileges requested, each role costs one more query, plus one parameter query
             // per status 2 privilege; three roles without such privileges take 1 + 3 + 3 = 7
             // queries.
             if (loadPrivs) {
                  iterator = roleInfos.iterator();
                  while (iterator.hasNext()) {
                      RoleInfo aRoleInfo = (RoleInfo)iterator.next();
                      setPrivilegeOfRoleInfo(aRoleInfo);
                 }
            }
         } catch (SQLException ex) {
             // A database failure marks the log entry as failed only in the logged all-roles case,
             // then surfaces as a RemoteException with a numeric code.
             if (condition.trim().length() == 0 && userOPLog != null) {
                 userOPLog.setLogStatus((short) -1);
             }
             logger.debug(ex);
             throw new RemoteException(String.valueOf(10010L));
        } catch (Exception ex) {
             // Any other failure during the read is logged and replaced by a RemoteException with
             // a different numeric code.
             logger.debug(ex);
            throw new RemoteException(String.valueOf(10001L));
        }
         // A successful logged read sets status 1 and records the operation as the session's last
         // one.
         if (condition.trim().length() == 0 && userOPLog != null) {
           userOPLog.setLogStatus((short) 1);
           SessionUtil.writeLastOperation(session,userOPLog.getOperation());
         }
         logger.debug("Successfully read roles costs time is:" +
                     (System.currentTimeMillis() - start) + "ms");
         return roleInfos;
     }

    /**
     * Replaces the role's privilege list with all privileges linked to it through Privilege_Role,
     * with no ordering.
     */
    private void setPrivilegeOfRoleInfo(RoleInfo aRoleInfo) throws SQLException {
        // Null input, a missing Role or a negative ID leave the RoleInfo untouched.
        if (aRoleInfo != null && aRoleInfo.getRole() != null && aRoleInfo.getRole().getID() >= 0) {
            String sqlstatement = " SELECT a." +
            "privilege_id" +
            ", a." +
            "privilegeid" +
            ", a." +
            "name" +
            ", a." +
            "description" +
            ", a." +
            "status" +
            ", a." +
            "type" +
            " FROM " +
            "Privilege" +
            " " +
            "a" +
            " , " +
            "Privilege_Role" +
            " " +
            "b" +
            "  WHERE " +
            "a" +
            "." +
            "privilege_id" +
            " = " +
            "b" +
            "." +
            "privilege_id" +
            " AND " +
            "b" +
            "." +
            "role_id" +
            " = " + String.valueOf(aRoleInfo.getRole().getID());
              logger.debug("read roles from privi sql is:" + sqlstatement);
              try {
                  List privileges = new ArrayList();
                  CachedRowSet crs = PooledRelationalAPI.executeQuery(sqlstatement);
                  while (crs.next()) {
                      // The second column is read as a string here, and it is later quoted as a
                      // string literal in the parameter query.
                      Privilege aprivilege = new Privilege(
                        crs.getInt(1),
                        crs.getString(2),
                        crs.getString(3),
                        crs.getString(4),
                        crs.getInt(5),
                        crs.getInt(6));
                      // status 2: the privilege carries role specific parameters
                      if (aprivilege.getStatus()==2) {
                         Vector keys = new Vector();
                          // Parameter rows are matched on both the role id and the privilege's
                          // string id, so the same privilege can carry different parameters per
                          // role.
                          String sql =
                              "select PARAMS_ID from ROLE_PRIVILEGE_PARAMS where ROLE_ID="+
                              aRoleInfo.getRole().getID() +" and PRIVILEGEID=" +
                              ("'"+aprivilege.getPrivilegeID() + "'");
                          CachedRowSet crs1 = PooledRelationalAPI.executeQuery(sql);
                         // If no parameter rows are found, an empty Vector is still set on the
                         // privilege.
                         if (crs1!=null) {
                           while (crs1.next()) {
                             keys.addElement(crs1.getString(1));
                           }
                         }
                         // Only status 2 privileges receive a parameter list; the others keep
                         // whatever the Privilege constructor set.
                         aprivilege.setPrivilegeParams(keys);
                      }
                      privileges.add(aprivilege);
                  }
                  aRoleInfo.setPrivileges(privileges);
             } catch (SQLException e) {
                  logger.debug(e);
                  throw e;
              }
        }
    }

    /**
     * Sets the managed object domain of a role from Role_MODomain, under the same null and
     * negative ID guard as the privilege loader.
     */
    private void setMODomainOfRoleInfo(RoleInfo aRoleInfo) throws SQLException {
        if (aRoleInfo != null && aRoleInfo.getRole() != null && aRoleInfo.getRole().getID() >= 0) {
                // Joins MODomain to Role_MODomain on the domain id and selects five columns in the
                // order the MODomain constructor below reads them.
                String sqlstatement = " SELECT a." +
                                  "modomain_id" + ", a." +
                                  "managedobjectdomainid" + ", a." +
                                  "name" + ", a." +
                                  "description" +
                                  ", a." +
                                  "type" +
                                  " FROM " +
                                  "MODomain" + " " + "a" +
                                  ", " +
                                  "Role_MODomain" + " " + "b" +
                                  " WHERE ( " +
                                  "b" + "." +
                                  "Role_ID" + " = " + String.valueOf(aRoleInfo.getRole().getID()) +
                                  ") AND ( " +
                                  "a" + "." +
                                  "modomain_id" + " = " + " b" + "." +
                                  "MODomain_ID" + ")";
                logger.debug("read roles from modmain sql is:" + sqlstatement);
                CachedRowSet crs = PooledRelationalAPI.executeQuery(sqlstatement);
                // Only the first returned row is used, so a role linked to several domains gets
                // whichever the database returns first; with none, the mod stays unset.
                if (crs.next()) {
                    MODomain mod = new MODomain(
                        crs.getInt(1), crs.getInt(2),
                        InfFactoryAPI.getInstance().getEnvAdaptorClass().doDisplayConvert(crs.getString(3)),
                        InfFactoryAPI.getInstance().getEnvAdaptorClass().doDisplayConvert(crs.getString(4)),
                        crs.getInt(5));
                    aRoleInfo.setMod(mod);
                }
             }
    }

     /**
      * Returns all users of a role as a List, unpaged and unordered, with fewer columns than
      * readUsers and empty strings for placeholder values.
      */
     public List getUsers(int roleID) throws RemoteException, SQLException {
        logger.debug("");
        logger.debug("GET USERS FOR ROLE");
        long st=System.currentTimeMillis();
        String sqlstatement=
            "SELECT a." +
              "users_id" + ",a." +
              "userid" + ", a." +
              "name" + ", a." +
              "fullname" + ", a." +
              "description" + ", a." +
              "password" + ", a." +
              "homedirectory" + ", a." +
              "parentid" + ", a." +
              "checktype" +
              " FROM " +
              "USERS" + " " + "a" + ", " +
              "Users_Role" + " " + "b" + "  WHERE " + "a" + "." + "users_id" + "=" +
              " " + "b" + "." +
              "users_id" + " AND b." +
              "role_id" + "=" +
              roleID;
        logger.debug("get users for role sql is:"+sqlstatement);
        List users=new ArrayList();
          CachedRowSet crs=null;
        try{
            crs = PooledRelationalAPI.executeQuery(sqlstatement);
            // The null check ends the loop with an empty list if the query returns no row set.
            while ((crs != null) && crs.next()) {
          // Every text column except the sixth, the password, goes through the display conversion
          // before the Users object is built.
          Users aUser = new Users(crs.getInt(1), InfFactoryAPI.getInstance().getEnvAdaptorClass().doDisplayConvert(crs.getString(2)),
                                  InfFactoryAPI.getInstance().getEnvAdaptorClass().doDisplayConvert(crs.getString(3)),
                                  InfFactoryAPI.getInstance().getEnvAdaptorClass().doDisplayConvert(crs.getString(4)),
                                  InfFactoryAPI.getInstance().getEnvAdaptorClass().doDisplayConvert(crs.getString(5)), crs.getString(6),
                                  InfFactoryAPI.getInstance().getEnvAdaptorClass().doDisplayConvert(crs.getString(7)), crs.getInt(8), crs.getInt(9));
          // A full name that is null, "-" or "null" in any letter case becomes an empty string;
          // the home directory gets the same treatment below.
          if (aUser.getFullName() == null || aUser.getFullName().equals("-") ||
              aUser.getFullName().equalsIgnoreCase("null")) {
              aUser.setFullName("");
          }
          if (aUser.getHomeDirectory() == null || aUser.getHomeDirectory().equals("-") ||
              aUser.getHomeDirectory().equalsIgnoreCase("null")) {
              aUser.setHomeDirectory("");
          }
          users.add(aUser);
        }
        } catch (SQLException se) {
            logger.debug(se);
             // Database errors are logged and rethrown as a RemoteException with a numeric code,
             // so callers never see the SQLException.
             throw new RemoteException(String.valueOf(10010L));
       }
        logger.debug("get users for role costs time is:"+(System.currentTimeMillis()-st)+"ms");
        return users;
    }


    /**
     * Returns the id of the first domain row found for the role, or -1 when the role has no
     * Role_MODomain row.
     */
    public int readAssignMOD(int roleid)
        throws RemoteException, SQLException {
        int retMODID = -1;
        String statement =
            "select " +
            "MODomain_ID from Role_MODomain where Role_ID=" +
            String.valueOf(roleid);
            CachedRowSet crs = PooledRelationalAPI.executeQuery(statement);

        // Any further rows for the same role are ignored.
        if (crs.next()) {
            retMODID = crs.getInt(1);
        }
        crs.close();
        return retMODID;
    }
}
