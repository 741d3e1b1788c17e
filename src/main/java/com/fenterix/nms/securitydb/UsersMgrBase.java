/*
 * Reads user accounts and their security data (roles, managed-object domains, user groups, IP
 * ranges, access-time windows, privileges, home screen) by building SQL text, running it through
 * PooledRelationalAPI and turning each CachedRowSet row into a value object. Plain user lookups
 * funnel into readUser(condition, start, num) and then getUsers. The richer readUserInfo loads
 * USERS rows first, then queries USERSinfo once per user and, if asked, that user's roles, access
 * times and IP addresses. isSuperUser checks a fixed name, then SMCache, then users_role, and its
 * answer picks the query used by readMODomain and getPrivilegeList. Password-expiry tips combine
 * getUserInfo with the static tip-day threshold at the bottom of the class.
 */
package com.fenterix.nms.securitydb;

import com.fenterix.nms.lite.logger.ULogger;
import com.fenterix.nms.lite.logger.ULoggerUtil;
import com.fenterix.nms.logdb.UserOPLog;
import com.fenterix.nms.securitydb.cache.SMCache;
import com.fenterix.nms.securitydb.session.SessionInfo;
import com.fenterix.nms.logdb.util.PooledRelationalAPI;
import com.fenterix.nms.securitydb.util.SMConstant;
import com.fenterix.nms.securitydb.util.SessionUtil;
import com.fenterix.nms.sm.common.exception.SMExceptionCode;
import com.fenterix.nms.util.SMAPIUtils;

import java.rmi.RemoteException;
import java.sql.SQLException;
import java.sql.Timestamp;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Vector;

import sun.jdbc.rowset.CachedRowSet;

public class UsersMgrBase implements SMExceptionCode, SMConstant {

    /**
     * Instance logger under the "SecurityManager" name, used for debug traces of the generated SQL
     * and for error reports.
     */
    ULogger logger = ULoggerUtil.getLogger("SecurityManager");

    public UsersMgrBase() {

    }

    // Doubles single quotes so the value can be placed inside a quoted SQL literal
    private static String escapeSql(String value) {
        // Example: O'Brien becomes O''Brien, so the quote ends up inside the literal rather than
        // closing it. A null argument is passed through unchanged.
        return value == null ? null : value.replace("'", "''");
    }

    /**
     * Matches the numeric users_id key, not the login name. Returns the first row of the
     * users_id-ordered result, or null when getUsers finds nothing.
     */
    public Users readUser(int userid) throws RemoteException, SQLException {
        String condition = "users_id = " + userid;
        Users users[] = readUser(condition);
        if (users == null || users.length == 0)
            return null;
        return users[0];
    }

    /**
     * Returns how many days remain before the password expires, but only when that count is
     * between 1 and the tip threshold. Every other case yields -1: an unknown user, no expiry,
     * tips disabled, already expired, not yet inside the warning window, or any exception.
     */
    public int getPwdExpireInfo(String sUserName) throws RemoteException {
        int nRemainDate= -1;
        try {
            UserInfo ui = getUserInfo(sUserName);
            if( ui==null ) {
                logger.error("Can not get UserName=" + sUserName);
                return -1;
            }

            // The expiry period is in days, derived in readUserInfo from USERSinfo.EXPIREDDATE. A
            // value of -1 there means the password never expires, and a negative tip threshold
            // turns tips off.
            long lPwdExpireTime =ui.getUserPwdExpireDate();
            if( lPwdExpireTime < 0 || getPwdExpireTipDate() < 0 )
                return -1;

            // The set date is treated as midnight of that day. If the string cannot be parsed by
            // Timestamp.valueOf, the exception lands in the catch below and the method returns -1.
            long lPwdSetTime    = Timestamp.valueOf(ui.getUser().getPasswordSetDate() + " 0:0:0.0").getTime();
            // lPwdExpireTime is a long, so the days-to-milliseconds product is computed in long
            // arithmetic. Example: a 90-day period whose password was set 85 days 10 hours ago
            // leaves 4 days 14 hours.
            long lRemainTime    = lPwdSetTime + lPwdExpireTime*24*60*60*1000 - System.currentTimeMillis() ;

            // Integer division truncates toward zero, and the +1 counts the partial day. In the
            // example, 4 days 14 hours gives 4 + 1 = 5. A remainder less than one day below zero
            // also truncates to 0 and yields 1.
            nRemainDate         =1+ (int)(lRemainTime/(24*60*60*1000));
            if( nRemainDate <= 0 )
                return -1;

            // Example: 5 is within the default threshold of 7, so 5 is returned. A result of 12
            // would be over the threshold and give -1.
            if( nRemainDate > getPwdExpireTipDate() )
                return -1;

        }catch (Exception e) {
            logger.error( e );
            e.printStackTrace( System.err ) ;

            nRemainDate= -1;
        }
        return nRemainDate;
    }

    /**
     * Looks up by login name (the userid column). A null name returns null without running a
     * query.
     */
    public Users getUser(String username) throws RemoteException, SQLException {
        if (username == null) return null;


        String condition = "userid = '" + escapeSql(username) + "'";
        Users users[] = readUser(condition);
        if (users == null || users.length == 0)
            return null;
        return users[0];
    }

    /**
     * Start record 1 with count -1 means all matching rows from the first.
     */
    public Users[] readUser(String condition) throws RemoteException, SQLException {
        return readUser(condition, 1, -1);
    }

    /**
     * The condition is appended verbatim after WHERE, so callers must pass valid SQL and quote any
     * values themselves; null selects every user. The column order here must match the indices
     * read in getUsers. Ordering by users_id keeps paging stable between calls.
     */
    public Users[] readUser(String condition, int startrecord, int recordnum) throws
            RemoteException, SQLException {
        String statement = "SELECT users_id,userid,name,fullname," +
                "description,password,homedirectory,parentid,checktype," +
                "LASTACTIVETIME,\"FREEZE\" FROM USERS";
        if (condition != null)
            statement += " WHERE " + condition;

        statement += " ORDER BY users_id ASC";
        return getUsers(statement, startrecord, recordnum);
    }

    /**
     * startrecord is 1-based: the skip loop calls next() startrecord times, so 1 leaves the cursor
     * on the first row and 3 on the third. It must be at least 1, because 0 leaves the cursor
     * before the first row when the getters run. recordnum -1 means no limit, and 0 returns null.
     */
    public Users[] getUsers(String sqlstatement, int startrecord, int recordnum) throws
            SQLException {
        boolean rowflag = true;
        int id, parentid;
        String userid, password, name, fullname, description, homedirectory;
        int flockstate;

        CachedRowSet crs = PooledRelationalAPI.executeQuery(sqlstatement);
        int i = 0;
        // Example: startrecord 3 with only two rows makes the second next() fail. i stops at 2,
        // rowflag becomes false, and the method returns null.
        for (; i < startrecord; i++) {
            if (!crs.next()) break;
        }
        if (i < startrecord) rowflag = false;

        int j = 0;
        Vector vec = new Vector();
        int checkType;
        long lLastActiveTime;

        // The first row is already current when the loop starts, so it is read before the cursor
        // advances.
        while (rowflag && (j < recordnum || recordnum == -1)) {
            id = crs.getInt(1);
            userid = crs.getString(2);
            name = crs.getString(3);
            fullname = crs.getString(4);
            description = crs.getString(5);
            password = crs.getString(6);
            homedirectory = crs.getString(7);
            parentid = crs.getInt(8);  //增加对parentID的支持
            checkType = crs.getInt( 9 ) ;
            // Column 10 is LASTACTIVETIME in readUser's SELECT. Callers passing their own SQL to
            // getUsers must keep the same eleven-column order.
            lLastActiveTime= crs.getLong(10);
            flockstate = crs.getInt(11);
            Users users = new Users(id, userid, name, fullname, description,
                    password, homedirectory, parentid, checkType);
            users.setLastActiveTime(lLastActiveTime);
            vec.addElement(users);
            ++j;

            // Stops early when the rows run out, so fewer than recordnum users may be returned.
            if ( !crs.next () )
                break ;
        }
        crs.close ();

        // No rows give null rather than an empty array, which is why callers test for both.
        if (vec.size() == 0) return null;
        Users users[] = new Users[vec.size()];
        for (int k = 0; k < vec.size(); k++) {
            users[k] = (Users) vec.elementAt(k);
        }
        return users;
    }

    /**
     * Uses the same raw WHERE text as readUser, so a caller can size pages for readUser(condition,
     * start, num) from this count. Returns 0 if the rowset has no row.
     */
    public int getRowCount(String condition) throws SQLException,
            RemoteException {
        String statement = "SELECT COUNT(*) FROM USERS";
        if (condition != null)
            statement += " WHERE " + condition;

        CachedRowSet crs = PooledRelationalAPI.executeQuery(statement);
        if (crs.next()) {
            int recordnum = crs.getInt(1);
            crs.close();
            return recordnum;
        }
        crs.close();
        return 0;
    }

    public Role[] readRoles(int userid) throws RemoteException, SQLException {
        return readRoles(userid, 1, -1);
    }

    /**
     * Joins Users_Role to Roles to get the roles assigned to the numeric user id, ordered by
     * role_id. Paging arguments are passed unchanged to RoleMgrBase.getRole.
     */
    public Role[] readRoles(int userid, int startrecord, int recordnum) throws
            RemoteException, SQLException {
        String sqlstatement =
                " SELECT a.role_id, a.roleid, a.name, a.description, a.status" +
                " FROM Roles a, Users_Role b" +
                " WHERE  b.role_id = a.role_id" +
                " AND b.users_id = " + userid +
                " ORDER BY a." + "role_id" + " ASC";
        RoleMgrBase rolemgr = new RoleMgrBase();
        return rolemgr.getRole(sqlstatement, startrecord, recordnum);
    }

    /**
     * The user must not be null; only its numeric id is used.
     */
    public Role[] readRoles(Users user) throws RemoteException, SQLException {
        return readRoles(user.getID());
    }

    public Role[] readRoles(Users user, int startrecord, int recordnum) throws
            RemoteException, SQLException {
        return readRoles(user.getID(), startrecord, recordnum);
    }

    /**
     * Without paging arguments, reads all of the user's domains from the first record.
     */
    public MODomain[] readMODomain(int userid) throws RemoteException,
            SQLException {
        return readMODomain(userid, 1, -1);
    }

    public MODomain[] readMODomain(Users user) throws RemoteException,
            SQLException {
        return readMODomain(user.getID());
    }

    /**
     * A normal user gets only the domains granted through their roles via Role_MODomain. Several
     * roles granting the same domain can return it more than once, since this join has no
     * DISTINCT.
     */
    public MODomain[] readMODomain(int userid, int startrecord, int recordnum) throws
            RemoteException, SQLException {
        String sqlstatement =
                "SELECT a.modomain_id,a.managedobjectdomainid,a.name,a.description,a.type" +
                " FROM MODomain a, Role_MODomain b, Users_Role c " +
                " WHERE  a.modomain_id=b.MODomain_ID and b.Role_ID=c.role_id and c.users_id=" +
                 userid;

        boolean eaaMode= false;

        // isSuperUser(int) reads the user row first. An unknown id therefore counts as not super
        // and keeps the role-based query, while a super user's query is replaced by one listing
        // every domain.
        if( isSuperUser( userid ) || eaaMode)
        {
            sqlstatement =
                "SELECT a.modomain_id,a.managedobjectdomainid,a.name,a.description,a.type" +
                " FROM MODomain a ";
        }
        MODomainMgrBase mgr = new MODomainMgrBase();
        return mgr.getMODomain( sqlstatement, startrecord, recordnum );
    }

    public MODomain[] readMODomain(Users user, int startrecord, int recordnum) throws
            RemoteException, SQLException {
        return readMODomain(user.getID(), startrecord, recordnum);
    }

    /**********************************User group start**********************************/
    public UserGroup[] readUserGroup( int userid ) throws RemoteException, SQLException
    {
        return readUserGroup( userid, 1, -1 );
    }

    public UserGroup[] readUserGroup( Users user ) throws RemoteException, SQLException
    {
        return readUserGroup( user.getID() );
    }

    /**
     * Same join pattern as readRoles, using Users_UserGroup. Results are ordered by usergroup_id
     * and paged by UserGroupMgrBase.
     */
    public UserGroup[] readUserGroup( int userid, int startrecord, int recordnum ) throws RemoteException, SQLException
    {
        String sqlstatement = "SELECT a.usergroup_id, a.groupid,a.name,a.description" +
                " FROM UserGroup a,Users_UserGroup b " +
                " WHERE  a.usergroup_id = b.usergroup_id" +
                " AND b.users_id = " + userid +
                " ORDER BY a." + "usergroup_id" + " ASC";
        UserGroupMgrBase mgr = new UserGroupMgrBase();
        return mgr.getUserGroup(sqlstatement, startrecord, recordnum);
    }

    public UserGroup[] readUserGroup( Users user, int startrecord, int recordnum ) throws RemoteException, SQLException
    {
        return readUserGroup( user.getID(), startrecord, recordnum );
    }

    /**********************************User group end***********************************/

    public String getHomeDirectory(String userid) throws RemoteException, SQLException {
        String sqlstatement =
                "SELECT homedirectory FROM USERS WHERE userid='" + escapeSql(userid) + "'";

        String home = null;
        CachedRowSet crs = PooledRelationalAPI.executeQuery(sqlstatement);
        if (crs.next()) {
            home = crs.getString(1);
            crs.close();
            return home;
        }
        crs.close();
        return null;
    }

    /**
     * Same lookup as getUser, but without the early null check on the name.
     */
    public Users readUserByName(String name) throws RemoteException,
            SQLException {
        String condition = "userid='" + escapeSql(name) + "'";
        Users[] users = readUser(condition);
        if (users == null || users.length == 0) {
            return null;
        }
        return users[0];
    }

    /**
     * Reads one IP restriction by its own key IPAddressID. The loop keeps the last row seen, and
     * the parameter id is overwritten with the stored key. Returns null when no row matches.
     */
    public IPAddress getTheIPAddress(int id) throws RemoteException,
            SQLException {
        IPAddress ipaddress = null;

        String sqlstatement =
                "SELECT IPAddressID,users_id,IPAddress,NetMask,START_IP,END_IP" +
                " FROM USER_IPADDRESS WHERE IPAddressID=" + id;
        CachedRowSet crs = PooledRelationalAPI.executeQuery(sqlstatement);

        while (crs.next()) {
            id = crs.getInt(1);
            int users_id = crs.getInt(2);

            String ipaddress_s = crs.getString(3);
            // The address and mask columns can hold the text NULL, which is turned into a Java
            // null before building the object.
            if (ipaddress_s.equalsIgnoreCase("NULL")) {
                ipaddress_s = null;
            }
            String netmask = crs.getString(4);
            if (netmask.equalsIgnoreCase("NULL")) {
                netmask = null;
            }

            ipaddress = new IPAddress(id, users_id, ipaddress_s, netmask, crs.getString(5),
                                      crs.getString(6));
        }
        return ipaddress;
    }

    /**
     * Collects every IP restriction row for a user. users_id comes from the argument rather than
     * column 2, and no "NULL" text conversion happens here, unlike getTheIPAddress.
     */
    public IPAddress[] getIPAddress(int users_id) throws RemoteException,
            SQLException {
        logger.debug(
                "In com.fenterix.nms.securitydb.UsersMgrBase.getIPAddress function!");
        String sqlstatement =
                "SELECT IPAddressID,users_id,IPAddress,NetMask,START_IP,END_IP" +
                " FROM USER_IPADDRESS WHERE users_id=" + users_id;
        CachedRowSet crs = PooledRelationalAPI.executeQuery(sqlstatement);
        Vector vct = new Vector();
        while (crs.next()) {
            IPAddress ipaddress = new IPAddress(crs.getInt(1), users_id,
                    crs.getString(3),
                    crs.getString(4), crs.getString(5), crs.getString(6));
            vct.addElement(ipaddress);
        }
        // A failure while closing is only printed, so the rows already read are still returned.
        try {
            if (crs != null) {
                crs.close();
            }
        } catch (SQLException ex) {
            ex.printStackTrace();
        }
        // No restrictions give null, not an empty array.
        if (vct.size() == 0) return null;

        IPAddress[] ipaddress_s = new IPAddress[vct.size()];
        for (int i = 0; i < vct.size(); i++) {
            ipaddress_s[i] = (IPAddress) vct.elementAt(i);
            logger.debug(ipaddress_s[i].getStartIP() + "," +
                               ipaddress_s[i].getEndIP());
        }
        return ipaddress_s;
    }

    public IPAddress[] getIPAddress(Users user) throws RemoteException,
            SQLException {
        return getIPAddress(user.getID());
    }

    /**
     * Returns the user's access-time windows sorted by weekday, with start and end read as longs.
     * Returns null when the user has none.
     */
    public AccessTime[] getAccessTime(int users_id) throws RemoteException,
            SQLException {
        String sqlstatement =
                "SELECT accesstimeid,users_id,timezone_id,weekday,starttime,endtime" +
                " FROM AccessTime WHERE users_id=" + users_id +
                " ORDER BY " + "weekday" + " ASC";
        CachedRowSet crs = PooledRelationalAPI.executeQuery(sqlstatement);
        Vector vct = new Vector();
        while (crs.next()) {
            int id = crs.getInt(1);
            String timeZoneId = crs.getString(3);
            int weekday = crs.getInt(4);

            long starttime = crs.getLong(5);
            long endtime = crs.getLong(6);

            AccessTime accesstime = new AccessTime(id, users_id, timeZoneId,
                    weekday,
                    starttime, endtime);
            vct.addElement(accesstime);
        }
        if (vct.size() == 0) return null;

        AccessTime[] accesstime_s = new AccessTime[vct.size()];
        for (int i = 0; i < vct.size(); i++) {
            accesstime_s[i] = (AccessTime) vct.elementAt(i);
        }
        return accesstime_s;
    }

    public AccessTime[] getAccessTime(Users user) throws RemoteException,
            SQLException {
        return getAccessTime(user.getID());
    }

    /**
     * Reads one access-time row by accesstimeid; if several rows matched, the last would win.
     * Returns null when nothing matches.
     */
    public AccessTime getTheAccessTime(int id) throws RemoteException,
            SQLException {
        AccessTime accesstime = null;
        String sqlstatement =
                "SELECT accesstimeid,users_id,timezone_id,weekday," +
                "starttime,endtime" +
                " FROM AccessTime WHERE accesstimeid=" + id;
        CachedRowSet crs = PooledRelationalAPI.executeQuery(sqlstatement);

        while (crs.next()) {
            id = crs.getInt(1);
            int users_id = crs.getInt(2);
            String timeZoneId = crs.getString(3);
            int weekday = crs.getInt(4);

            long starttime = crs.getInt(5);
            long endtime = crs.getInt(6);

            accesstime = new AccessTime(id, users_id, timeZoneId, weekday,
                    starttime, endtime);
        }
        crs.close();
        return accesstime;
    }

    /**
     * Resolves the numeric id to a Users row, then checks by login name. An unknown id reaches the
     * null branch of isSuperUser(Users) and returns false.
     */
    public boolean isSuperUser(int user_id) throws RemoteException, SQLException {
        Users user = readUser(user_id);
        return isSuperUser(user);
    }

   /**
    * Checks in order: the login name root in any letter case is always super. Then SMCache answers
    * 1 for yes, other non-negative values for no, and negative for unknown. Only the unknown case
    * falls through to the database.
    */
   public boolean isSuperUser(String userid) throws RemoteException, SQLException
   {
        if ( userid.equalsIgnoreCase( "root" ))
            return true;

        int nRet    = SMCache.getInstance().isSuperUser( userid ) ;
        if( nRet>=0 ) {
            boolean blSupperUser =false;
            if( nRet==1 )
                blSupperUser =true;

            return blSupperUser;
        }

       // Counts the user's links to role_id 1 in users_role; any count above zero means super
       // user. This result is not written back to SMCache here.
       String sqlstatement =
               "select count(*) from users_role a,USERS c where c.USERS_ID = a.USERS_ID and a.role_id =1 and c.USERID= '"+escapeSql(userid)+"'";
       //验证是否是超级用户
       boolean ret = false;

       CachedRowSet crs = PooledRelationalAPI.executeQuery(sqlstatement);
       if (crs.next()) {
           int row = crs.getInt(1);
           if (row > 0)
               ret = true;
           else
               ret = false;
       }
       try {
           crs.close();
       } catch (Exception ex) {
           ex.printStackTrace();
       }
       return ret;
   }


    /**
     * Delegates by login name (getUserID), so the cache and the root shortcut also apply to Users
     * objects.
     */
    public boolean isSuperUser(Users user) throws RemoteException, SQLException
    {
        if( user == null ) {
             logger.debug( "User is null!" );
            return false;
        }
        return isSuperUser( user.getUserID() ) ;
    }

    /**
     * True when any of the user's roles is granted domain 1 in Role_MODomain. Because the query
     * filters on MODOMAIN_ID=1 and selects that id, any returned row reads 1, which is above 0.
     */
    public boolean hasGlobeDomain(String userid) throws RemoteException,
            SQLException {

        boolean hasGlobeDomain = false;
         String sqlstatement =
               "select distinct mr.modomain_id from Role_MODomain mr, users_role ur,USERS uu "+
               " where mr.role_id=ur.role_id and ur.users_id=uu.users_id and "    +
               "uu.userid='"+escapeSql(userid)+"'"+
               "and mr.MODOMAIN_ID=1";

        CachedRowSet crs = PooledRelationalAPI.executeQuery(sqlstatement);
        if (crs.next()) {
            int row = crs.getInt(1);
            if (row > 0) {
                hasGlobeDomain = true;
            } else {
                hasGlobeDomain = false;
            }
        }

        try {
            crs.close();
        } catch (Exception ex) {
            ex.printStackTrace();
        }
        return hasGlobeDomain;
    }

    /**
     * Ids of zero or less are rejected with RemoteException code 10113 before any query runs.
     * Otherwise loads full detail and returns the first match, or null.
     */
    public UserInfo  readUserInfo(String sessionKey, int userId) throws RemoteException,
        SQLException {
        if ( userId <= 0 )
            throw new RemoteException(String.valueOf(10113L));
        UserInfo aUserInfo = null;
        String condition = "users_id = " + String.valueOf(userId);
        List usersInfos = readUserInfo(sessionKey, condition,true);
        if (usersInfos == null || usersInfos.size()<=0)
          return null;
        aUserInfo = (UserInfo)usersInfos.get(0);
        return aUserInfo;
  }

  /**
   * An empty condition lists all users and, when a session key is given, requires a live session
   * (else code 10401) and the SM_UserHome authorization (else code 10111). Operation logging only
   * applies in that path. A non-empty condition becomes " WHERE ...", and the later
   * condition.trim().length() checks tell the two paths apart.
   */
  public List readUserInfo(String sessionKey, String condition, boolean loadDetail) throws
      RemoteException, SQLException {
      logger.debug("");
      logger.debug("READ USER");
     long lStartTime= System.currentTimeMillis();
      List userInfos = new ArrayList();
      UserInfo aUserInfo = null;
      SessionInfo session = null;
      UserOPLog userOPLog = null;

      if (condition == null || condition.trim().length() == 0) {
          condition = "";
          if (sessionKey != null && sessionKey.trim().length() != 0) {
              session = SessionUtil.getSessionInfo(sessionKey);
              if (session == null)
                  throw new RemoteException(String.valueOf(10401L));
              userOPLog = new UserOPLog(2,
                                     session.getClientIP(),
                                     session.getClientIP(),
                                     session.getUserName(),
                                     "",
                                     "SM_UserHome","");
               if (!SMAPIUtils.
                   getAuthAPI().getAuthorizationMgrAPI().
                   isAuthorized(session.getUserName(),
                                "SM_UserHome")) {
                   userOPLog.setLogStatus((short) -1);

                   throw new RemoteException(String.valueOf(10111L));
               }
          }
      } else { //not from view
          condition = " WHERE " + condition;
      }
      String sqlstatement = "SELECT"
                          + " users_id,userid,name,fullname,description,password,"
                          + "homedirectory,parentid,checktype,pwdsetdate,\"FREEZE\",LASTACTIVETIME" + " FROM USERS" + condition;

      logger.debug("read users select from user statement is:" + sqlstatement);

      try {
          CachedRowSet crs = null;

          crs = PooledRelationalAPI.executeQuery(sqlstatement);

          while (crs != null && crs.next()) {
              aUserInfo = new UserInfo();

              // Column 6 (password) is selected but not read; a fixed literal is passed instead.
              // Here column 10 is pwdsetdate and LASTACTIVETIME is column 12, an order different
              // from getUsers. Text columns go through doDisplayConvert.
              Users aUser = new Users(crs.getInt(1),
                         InfFactoryAPI.getInstance().getEnvAdaptorClass().doDisplayConvert(crs.getString(2)),
                      InfFactoryAPI.getInstance().getEnvAdaptorClass().doDisplayConvert(crs.getString(3)),
                                     InfFactoryAPI.getInstance().getEnvAdaptorClass().doDisplayConvert(crs.getString(4)),
                                     InfFactoryAPI.getInstance().getEnvAdaptorClass().doDisplayConvert(crs.getString(5)),
                                     "p@d*-Z~I+%",
                                     InfFactoryAPI.getInstance().getEnvAdaptorClass().doDisplayConvert(crs.getString(7)),crs.getInt(8),
                                     crs.getInt(9),
                                     InfFactoryAPI.getInstance().getEnvAdaptorClass().doDisplayConvert(crs.getString(10)));
              // A dash or the text null in fullname or homedirectory is shown as an empty string;
              // a null description also becomes empty.
              if (aUser.getFullName() == null || aUser.getFullName().equals("-") || aUser.getFullName().equalsIgnoreCase("null"))
                  aUser.setFullName("");
              if (aUser.getHomeDirectory() == null || aUser.getHomeDirectory().equals("-") || aUser.getHomeDirectory().equalsIgnoreCase("null")) {
                  aUser.setHomeDirectory("");
              }
              if (aUser.getDescription() == null)
                  aUser.setDescription("");
              aUser.setLastActiveTime(crs.getLong(12));

              aUserInfo.setUser(aUser);

              userInfos.add(aUserInfo);
          }

          // Second pass, once per user already loaded: each user costs one USERSinfo query, plus
          // three more when loadDetail is true. A 10-user list with detail runs 1 + 40 queries.
          Iterator iterator = userInfos.iterator();
          while (iterator.hasNext()) {
              aUserInfo = (UserInfo)iterator.next();

              int id = aUserInfo.getUser().getID();
              String userId = aUserInfo.getUser().getUserID();

              sqlstatement =
                  "select SESSIONTIME,TOPOVIEW,EMAIL,ADDRESS,PHONE,CITY," +
                  "STATE,POSTAL,EXPIREDDATE,PROPERTY,P1 from USERSinfo where USERID = '" +
                  escapeSql(userId) + "'";
              crs = PooledRelationalAPI.executeQuery(sqlstatement);

              // Users without a USERSinfo row keep the UserInfo defaults for session time, contact
              // fields, expiry and lock interval.
              if (crs != null && crs.next()) {
                  aUserInfo.setUserSessionTime(crs.getInt(1));
                  aUserInfo.setUserTopoView(crs.getInt(2));
                  aUserInfo.setUserEmail(InfFactoryAPI.getInstance().getEnvAdaptorClass().doDisplayConvert((crs.getString(3) == null ? "" : crs.getString(3))));
                  aUserInfo.setUserAddress(InfFactoryAPI.getInstance().getEnvAdaptorClass().doDisplayConvert((crs.getString(4) == null ? "" : crs.getString(4))));
                  aUserInfo.setUserPhone(InfFactoryAPI.getInstance().getEnvAdaptorClass().doDisplayConvert((crs.getString(5) == null ? "" : crs.getString(5))));
                  aUserInfo.setUserCity(InfFactoryAPI.getInstance().getEnvAdaptorClass().doDisplayConvert((crs.getString(6) == null ? "" : crs.getString(6))));
                  aUserInfo.setUserState(InfFactoryAPI.getInstance().getEnvAdaptorClass().doDisplayConvert((crs.getString(7) == null ? "" : crs.getString(7))));
                  aUserInfo.setUserPostal(InfFactoryAPI.getInstance().getEnvAdaptorClass().doDisplayConvert((crs.getString(8) == null ? "" : crs.getString(8))));
                  // EXPIREDDATE holds an absolute time in milliseconds, and -1 means never.
                  // Otherwise it becomes whole days after midnight of the password set date.
                  // Example: set-date midnight plus 90 days gives 90, which getPwdExpireInfo later
                  // adds back.
                  long lExpireDate =crs.getLong(9);
                  if( lExpireDate == -1 )
                      aUserInfo.setUserPwdExpireDate( -1L );
                  else
                      aUserInfo.setUserPwdExpireDate( (lExpireDate-Timestamp.valueOf( aUserInfo.getUser().getPasswordSetDate()+" 0:0:0.0").getTime() ) /(24*60*60*1000));
                  aUserInfo.setUserProperty(crs.getInt(10));
                  aUserInfo.setLockInterval( crs.getInt(11) );
              }
              // With loadDetail false, roles, access times and IP addresses are not queried and
              // keep whatever UserInfo holds by default.
              if( loadDetail ) {

                sqlstatement =
                    " SELECT a.role_id, a.roleid, a.name, a.description, a.status" +
                    " FROM Roles a, Users_Role b " +
                    " WHERE  b.role_id = a.role_id" +
                    " AND b.users_id = " + String.valueOf(id);

               logger.debug("read users select from role statement is:" +
                               sqlstatement);
                crs = PooledRelationalAPI.executeQuery(sqlstatement);

                List lists = new ArrayList();
                while (crs != null && crs.next()) {
                    Role aRole = new Role(crs.getInt(1), crs.getInt(2),
                                     InfFactoryAPI.getInstance().getEnvAdaptorClass().doDisplayConvert(crs.getString(3)),
                                     InfFactoryAPI.getInstance().getEnvAdaptorClass().doDisplayConvert(crs.getString(4)),
                                     crs.getInt(5));
                    lists.add(aRole);
                }
                // An empty result is stored as null rather than an empty list; the same rule
                // applies to access times and IP addresses below.
                if (lists.size() == 0) {
                    lists = null;
                }
                aUserInfo.setRoles(lists);

                //get the access time.
                lists = new ArrayList();
                sqlstatement =
                    "SELECT accesstimeid,users_id,timezone_id,weekday," +
                    "starttime,endtime" +
                    " FROM AccessTime WHERE users_id = " + String.valueOf(id);


                logger.debug(
                    "read one user from access time table statment is: " +
                    sqlstatement);
                crs = PooledRelationalAPI.executeQuery(sqlstatement);
                while (crs != null && crs.next()) {
                    AccessTime aAccessTime = new AccessTime(crs.getInt(1), crs.getInt(2),
                                                 crs.getString(3),
                                                 crs.getInt(4), crs.getLong(5),
                                                 crs.getLong(6));
                    lists.add(aAccessTime);
                }
                if (lists.size() == 0) {
                    lists = null;
                }
                aUserInfo.setAccessTimes(lists);

                //get the IP address.
                lists = new ArrayList();
                sqlstatement =
                    "SELECT IPAddressID,users_id,IPAddress,NetMask,START_IP,END_IP" +
                    " FROM USER_IPADDRESS WHERE users_id=" + String.valueOf(id);
                crs = PooledRelationalAPI.executeQuery(sqlstatement);
                while (crs != null && crs.next()) {
                    IPAddress aIPAddress = new IPAddress(crs.getInt(1), crs.getInt(2),
                                               crs.getString(3),
                                               crs.getString(4),
                                               crs.getString(5),
                                               crs.getString(6));
                    lists.add(aIPAddress);
                }
                if (lists.size() == 0) {
                    lists = null;
                }
                aUserInfo.setIpAddresses(lists);
              }
          }
      } catch (SQLException ex) {
      if (condition.trim().length() == 0 && userOPLog != null)
               userOPLog.setLogStatus((short) -1);

          logger.debug(ex);
          throw new RemoteException(String.valueOf(10010L));
      } catch (Exception ex) {
          logger.debug(ex);
          throw new RemoteException(String.valueOf(10001L));
      }
        // Only the session-checked list-all path marks the log as succeeded and records it as the
        // session's last operation.
        if ( condition.trim().length() == 0 && userOPLog != null) {
            userOPLog.setLogStatus((short) 1);
            SessionUtil.writeLastOperation(session, userOPLog.getOperation());
      }
     long lEndTime= System.currentTimeMillis();
     logger.debug( "read users Infos cost time: "+(lEndTime-lStartTime) +"ms" );
      return userInfos;
  }

  /**
   * Passes no session key, so no authorization check is made. Full detail is loaded and the first
   * match by login name is returned, or null.
   */
  public UserInfo getUserInfo(String userid) throws RemoteException,
          SQLException {

      UserInfo aUserInfo = null;
      String condition = "userid = '"+escapeSql(userid)+"'";
      List usersInfos = readUserInfo(null, condition,true);
      if (usersInfos == null || usersInfos.size()<=0 )
        return null;
      aUserInfo = (UserInfo)usersInfos.get(0);
      return aUserInfo;
  }

  /**
   * Returns "type|screen". For example, type 2 and screen main give "2|main". Returns an empty
   * string when the user has no row. The lookup uses the numeric user id.
   */
  public String getHomeScr(int userid) throws RemoteException, SQLException {
      String RetStr = "";
      String sqlstatement = "SELECT HomeScreen,HomeScreenType from USER_HOMESCREEN WHERE UserID=" + String.valueOf(userid);
      CachedRowSet crs = PooledRelationalAPI.executeQuery(sqlstatement);
      if (crs.next()){
        RetStr = crs.getString(2) + "|" + crs.getString(1);

      }
      crs.close();
      return RetStr;

  }

  /**
   * Super users get every privilege id; others get the distinct ids reached through their roles.
   * The result is a Vector of id strings, empty when nothing matches, and null only if
   * executeQuery returns null.
   */
  public Vector getPrivilegeList(String userName) throws RemoteException, SQLException{
    String sqlstatement;

    if( isSuperUser( userName ) ){
        sqlstatement = "select PRIVILEGEID from privilege";
    }else{
          sqlstatement =
              "select distinct d.privilegeid from USERS a, users_role b, privilege_role c ,privilege d  "
              +"where a.users_id=b.users_id and b.role_id=c.role_id and "
              +"c.privilege_id=d.privilege_id and a.userid='"+escapeSql(userName)+"'";
   }


    CachedRowSet crs = PooledRelationalAPI.executeQuery(sqlstatement);
    logger.debug("Get privileges list.Excute SQL:" + sqlstatement);
    if(crs == null) return null;

    String id;
    Vector list = new Vector();
    while( crs.next() ){
      id = crs.getString( 1 );
      list.addElement( id );
    }

    try {
        if (crs != null) {
            crs.close();
        }
    } catch (SQLException ex) {
        ex.printStackTrace();
    }
    return list;
  }

  /**
   * The user must exist: getUserInfo returns null for an unknown login name, and its result is
   * used directly.
   */
  public int getUserSessionTime(String userid) throws RemoteException, SQLException{
    UserInfo userExtInfo = getUserInfo(userid);
    return userExtInfo.getUserSessionTime();
  }

  /**
   * Same lookup and precondition as getUserSessionTime, reading the topology view setting instead.
   */
  public int getUserTopoView(String userid) throws RemoteException, SQLException{
    UserInfo userExtInfo = getUserInfo(userid);
    logger.debug("Get the topo view is : "+userExtInfo.getUserTopoView());
    return userExtInfo.getUserTopoView();
  }

    /**
     * Static, so one threshold is shared by every instance in the process.
     */
    public static void setPwdExpireTipDate( int nPwdExpireTipDate ) {
        gnPwdExpireTipDate  =nPwdExpireTipDate;
    }

    /**
     * Returns the shared threshold that getPwdExpireInfo compares the remaining days against.
     */
    public static int getPwdExpireTipDate() {
        return  (gnPwdExpireTipDate);
    }

    /**
     * Defaults to a 7-day warning window; a negative value makes getPwdExpireInfo always return
     * -1.
     */
    public static int  gnPwdExpireTipDate   =7;

}
