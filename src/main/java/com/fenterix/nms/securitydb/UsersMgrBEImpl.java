/*
 * Manages user accounts in the security database by building SQL text and sending it through
 * PooledRelationalAPI, either as single statements or as statement arrays run in one transaction.
 * The session-aware createNewUser, updateUser and deleteUser validate input, check the session and
 * permission, run their transaction, then refresh SMCache, queue an SMEvent and write a UserOPLog
 * entry, in that order. Incoming passwords go through EncryptUtil.decrypt, are stored as
 * SMUtil.getSHA values, are checked against HISTORY_OF_PASSWORD_SET and then appended to it, and
 * get an expiry in USERSinfo counted from local midnight. New row ids are the column's MAX plus
 * one.
 */
package com.fenterix.nms.securitydb;

import com.fenterix.nms.lite.logger.ULogger;
import com.fenterix.nms.lite.logger.ULoggerUtil;
import com.fenterix.nms.lite.persistence.base.DBAccess;
import com.fenterix.nms.logdb.UserOPLog;
import com.fenterix.nms.securitydb.cache.SMCache;
import com.fenterix.nms.securitydb.session.SessionInfo;
import com.fenterix.nms.securitydb.util.LogWriter;
import com.fenterix.nms.logdb.util.PooledRelationalAPI;
import com.fenterix.nms.securitydb.util.SMConstant;
import com.fenterix.nms.securitydb.util.SMDataHelper;
import com.fenterix.nms.securitydb.util.SecuritydbProperties;
import com.fenterix.nms.securitydb.util.SessionUtil;
import com.fenterix.nms.sm.common.PassCheckUtil;
import com.fenterix.nms.util.EncryptUtil;
import com.fenterix.nms.util.SMAPIUtils;

import java.net.InetAddress;
import java.rmi.RemoteException;
import java.sql.SQLException;
import java.sql.Timestamp;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Iterator;
import java.util.List;
import java.util.Properties;

import javax.swing.tree.DefaultMutableTreeNode;

import sun.jdbc.rowset.CachedRowSet;

public class UsersMgrBEImpl extends UsersMgrBase implements UsersMgr, SMConstant {

    /**
     * Shared logger for this class. Debug output includes whole SQL statements, which is why
     * createNewUser and updateUser pass them through maskPassword before logging.
     */
    ULogger logger = ULoggerUtil.getLogger("SecurityManager");

    public UsersMgrBEImpl() throws RemoteException {
    }

    /**
     * Inserts one USERS row with no session or permission check. The caller's object is changed in
     * place: its password is replaced by the getSHA value and its ID by the next users_id, and
     * that same object is returned. The row starts with FREEZE 0, pwdsetdate today and
     * LASTACTIVETIME set to the current epoch milliseconds. After the insert the cached user list
     * is reloaded and an event of type 11 carrying the new id is queued.
     */
    public synchronized Users createUser(Users user)
            throws RemoteException, SQLException {
        // The object must hold the plain password on entry, because only the getSHA value is
        // placed in the SQL text.
        user.setPassword(SMUtil.getSHA(user.getPassword()));
        // getID returns the current maximum users_id plus one, so the first user in an empty table
        // gets 1.
        user.setID(getID());
        String statement;

        statement = "INSERT INTO USERS (users_id,userid,name,fullname,description,password,homedirectory,parentid,checktype,pwdsetdate,LASTACTIVETIME,\"FREEZE\") " +
                "VALUES(" + user.getID() + ",'" +
                escapeSql(user.getUserID()) + "','" +
                escapeSql(user.getName()) + "','" +
                escapeSql(user.getFullName()) + "',";

        // A null description is written as SQL NULL. Passing it to escapeSql would return null,
        // and concatenating that null would put the text null inside the quotes.
        if (user.getDescription() == null)
            statement = statement + "null";
        else
            statement = statement + "'" + escapeSql(user.getDescription()) + "'";

        statement = statement + ",'" +
                user.getPassword() + "','" +
                escapeSql(user.getHomeDirectory()) + "'," +
                user.getParentID() + "," +
                user.getCheckType();
        // These three values fill pwdsetdate, LASTACTIVETIME and FREEZE in the order of the column
        // list above. pwdsetdate is the yyyy-MM-dd text from currentTimeStr, which getExpireTime
        // later parses.
        statement = statement + ",'" + currentTimeStr() + "'," + System.currentTimeMillis() + ",0)";
        PooledRelationalAPI.executeUpdate(statement);

        // The cache reload happens only after executeUpdate returned. An SQLException from the
        // insert skips both the reload and the event.
        SMCache.getInstance().refreshAllUser();

        // Failures while queuing the event are printed and ignored, so the user stays created even
        // when notification fails.
        try {
            SMEvent sme = new SMEvent();
            sme.setEventType(11);
            Properties pp = new Properties();
            pp.setProperty("userid", String.valueOf(user.getID()));
            sme.setEventObject(pp);
            SMEventNotifier.putChangeEvent(sme);
        }
        catch (Exception e) {
            e.printStackTrace();
        }

        return user;
    }


    /**
     * The id 0 passed here is replaced by getID inside createUser(Users) before the insert.
     */
    public Users createUser(String userno, String fullname, String description, String password, String name, String homedirectory,
                            int parentid, int checkType)
            throws RemoteException, SQLException {
        Users user = new Users(0, userno, name, fullname, description, password, homedirectory, parentid, checkType);
        return createUser(user);
    }


    /**
     * Removes a user's role links, IP ranges, access times, USERS row and password history in one
     * transaction, with no session, permission or online check. Afterwards the role cache and the
     * user list are reloaded and an event of type 12 is queued.
     */
    public synchronized void deleteUser(int userid) throws RemoteException, SQLException {
        // The array has six slots but five statements are filled. num counts the filled slots, and
        // the copy below passes exactly those to executeTransaction.
        String statement[] = new String[6];
        int num = 0;
        statement[num++] = "DELETE FROM Users_Role WHERE users_id = " + userid;
        statement[num++] = "DELETE FROM USER_IPADDRESS WHERE users_id = " + userid;
        statement[num++] = "DELETE FROM AccessTime WHERE users_id = " + userid;
        statement[num++] = "DELETE FROM USERS WHERE users_id = " + userid;
        // readUser supplies the login name, because HISTORY_OF_PASSWORD_SET is keyed by that text
        // and not by users_id. It runs before the transaction, while the USERS row still exists.
        Users user = readUser(userid);
        statement[num++] = "DELETE FROM HISTORY_OF_PASSWORD_SET WHERE USERID='" + escapeSql(user.getUserID()) + "'";
        String realStatements[] = new String[num];
        System.arraycopy(statement, 0, realStatements, 0, num);
        PooledRelationalAPI.executeTransaction(realStatements);

        // Both the role entries for this id and the full user list are reloaded, so cached lookups
        // stop returning the deleted user.
        SMCache.getInstance().refreshUserRole(userid);
        SMCache.getInstance().refreshAllUser();

        try {
            SMEvent sme = new SMEvent();
            // Event 12 carries the numeric id and the login name that readUser returned before the
            // delete.
            sme.setEventType(12);
            Properties pp = new Properties();
            pp.setProperty("userid", String.valueOf(userid));
            pp.setProperty("username", String.valueOf(user.getUserID()));
            sme.setEventObject(pp);
            SMEventNotifier.putChangeEvent(sme);
        }
        catch (Exception e) {
            e.printStackTrace();
        }
    }


    public void deleteUser(Users users) throws RemoteException, SQLException {
        deleteUser(users.getID());
    }


    /**
     * Partial update of one USERS row. A string field is written only when it is non-null, and
     * parentid or checktype only when it is not -1, so callers pass null or -1 for the fields to
     * keep. Each fragment begins with a comma, and substring(1) drops the first one. With only a
     * new name, the marker password and both ints at -1, the result is UPDATE USERS SET name='x'
     * WHERE users_id = 5. No cache reload or event follows.
     */
    public synchronized void updateUser(Users user) throws RemoteException, SQLException {
        String statement = "UPDATE USERS SET ";
        String setstatement = "";
        String dop = ",";

        if (user.getUserID() != null)
            setstatement = setstatement + dop + "userid" + "='" + escapeSql(user.getUserID()) + "'";

        if (user.getName() != null)
            setstatement = setstatement + dop + "name" + "='" + escapeSql(user.getName()) + "'";

        if (user.getFullName() != null)
            setstatement = setstatement + dop + "fullname" + "='" + escapeSql(user.getFullName()) + "'";

        if (user.getDescription() != null)
            setstatement = setstatement + dop + "description" + "='" + escapeSql(user.getDescription()) + "'";

        // Any password other than the fixed marker literal is stored as its getSHA value, and
        // pwdsetdate is reset to today so that expiry counts from now.
        if (isPasswordChanged(user.getPassword())) {
            String passwd = SMUtil.getSHA(user.getPassword());
            setstatement = setstatement + dop + "password" + "='" + passwd + "'";
            setstatement = setstatement + dop + "pwdsetdate" + "='" + currentTimeStr() + "'";
        }


        if (user.getHomeDirectory() != null)
            setstatement = setstatement + dop + "homedirectory" + "='" + escapeSql(user.getHomeDirectory()) + "'";

        if (user.getParentID() != -1)
            setstatement = setstatement + dop + "parentid" + "=" + user.getParentID();

        if (user.getCheckType() != -1)
            setstatement = setstatement + dop + "checktype" + "=" + user.getCheckType();

        // Callers must contribute at least one fragment, or a real password, for the SET list to
        // be non-empty.
        statement = statement + (setstatement.length() > 0 ? setstatement.substring(1) : "") + " WHERE " + "users_id" + " = " + user.getID();
        PooledRelationalAPI.executeUpdate(statement);
    }

    /**
     * Builds today's local date as yyyy-MM-dd text. Calendar months start at zero, hence the +1.
     * The length checks pad single digits, so month 3 becomes -03 and day 7 becomes -07. A year
     * whose text is not exactly four characters is written as 0000.
     */
    private String currentTimeStr() {
        String retStr = "";
        String tmpStr = "";
        tmpStr = String.valueOf(Calendar.getInstance().get(Calendar.YEAR));
        if (tmpStr.length() == 4)
            retStr = tmpStr;
        else
            retStr = "0000";

        tmpStr = "";
        tmpStr = String.valueOf(Calendar.getInstance().get(Calendar.MONTH) + 1);
        if (tmpStr.length() < 2)
            retStr = retStr + "-0" + tmpStr;
        else
            retStr = retStr + "-" + tmpStr;

        tmpStr = "";
        tmpStr = String.valueOf(Calendar.getInstance().get(Calendar.DAY_OF_MONTH));
        if (tmpStr.length() < 2)
            retStr = retStr + "-0" + tmpStr;
        else
            retStr = retStr + "-" + tmpStr;

        return retStr;
    }

    /**
     * Self-service password change. The new password goes through EncryptUtil.decrypt, must pass
     * PassCheckUtil.check and must not match any stored history value. Success returns the empty
     * string. Either rejection returns a localized message from SecuritydbProperties. Each outcome
     * writes one UserOPLog entry with status 1 or -1. SQLExceptions from the history query or the
     * transaction propagate without a log entry.
     */
    public synchronized String changeUserPwd(String username, String newpassword, String ip)
            throws SQLException {
        newpassword = EncryptUtil.decrypt(newpassword);
        // The client ip fills both address arguments, and username fills both the operator and the
        // target argument of the log entry.
        UserOPLog userOPLog = new UserOPLog(3, ip, ip, username, username, "ChangePwd", "");
        if (!PassCheckUtil.check(newpassword)) {
            userOPLog.setLogStatus((short) -1);
            LogWriter.writeLog(userOPLog);
            return SecuritydbProperties.getResourceString("password_check_complexity_fail");
        }
        // Whether a USERSinfo row exists decides, further down, between updating that row and
        // inserting a default one.
        boolean isExist = false;
        //Check whether the extended user info exists first
        isExist = isExistUserExtInfo(username);

        //Get expired day num
        int iExpiredDay = 90; //By Default 90 days
        // nProperty stays 0 unless the user info lookup succeeds. It is written back into PROPERTY
        // by the statement below.
        int nProperty = 0;
        if (isExist) {
            // If getUserInfo throws, the exception is printed and the 90-day default and property
            // 0 stay in effect, so the change still goes ahead.
            try {
                UserInfo ui = SMAPIUtils.getSMMgrAPI().getUsersMgrAPI().
                    getUserInfo(username);
                iExpiredDay = ui.getSetPwdExpireDays();
                // setFirstLogin(false) is applied to this fetched object before its property value
                // is read for the update.
                ui.setFirstLogin(false);
                nProperty = ui.getUserProperty();

            }
            catch (Exception ex) {
                ex.printStackTrace();
            }
        }

        String[] arrSQL;
        arrSQL = new String[2];
        long tmpExpireDate;
        // Expiry days of -1 mean no expiry and are stored as -1. Otherwise the expiry is today's
        // local midnight plus the days in milliseconds. For 90 days that adds 90 × 86,400,000 =
        // 7,776,000,000 ms, which is beyond int range, hence the long cast.
        if (iExpiredDay == -1) {
            tmpExpireDate = -1;
        }
        else {
            tmpExpireDate = getExpireTime(currentTimeStr()) +
                    (long) iExpiredDay * 86400000L;
        }

        if (isExist) {
            logger.info("The expired days was computered to : " + iExpiredDay);

            // Only EXPIREDDATE and PROPERTY are rewritten, so the session time, contact fields and
            // P1 of the existing row keep their values.
            arrSQL[0] = "update USERSinfo set " + "EXPIREDDATE" + "=" +
                    tmpExpireDate +
                    "," + "PROPERTY" + "=" + String.valueOf(nProperty) +
                    " where " + "USERID" + "=" + "'" + escapeSql(username) + "'";

        }
        else {
            logger.info("The expired days was set to default: " + iExpiredDay);

            // A missing row is created with fixed values: session time 120, topo view 0, '-' for
            // email, address and phone, and PROPERTY 0, with EXPIREDDATE computed below.
            String sSQL = "insert into USERSinfo ( " +
                    "USERID,SESSIONTIME,TOPOVIEW,EMAIL,ADDRESS,PHONE,EXPIREDDATE,PROPERTY"
                    + " ) values ( '" + escapeSql(username) +
                    "'" +
                    "," + 120 +
                    "," + 0 +
                    "," + "'" + "-" +
                    "'" +
                    "," +
                    "'" +
                    "-" +
                    "'" +
                    "," +
                    "'" + "-" +
                    "'" +
                    ",";

            if (iExpiredDay == -1) {
                sSQL = sSQL + String.valueOf( -1) + ",";
            }
            else {
                // Same expiry arithmetic as above. iExpiredDay * 86400000L is already long because
                // of the L suffix.
                sSQL = sSQL + String.valueOf(getExpireTime(currentTimeStr()) +
                        iExpiredDay *
                        86400000L) + ",";
            }

            sSQL = sSQL + "0 )";
            arrSQL[0] = sSQL;

        }

        // The second statement stores the new getSHA value and resets pwdsetdate. It matches the
        // row by login name, not by users_id.
        arrSQL[1] = "UPDATE USERS SET " + "password" + "='" +
                SMUtil.getSHA(newpassword) +
                "' ," +
                "pwdsetdate" + "='" + currentTimeStr() + "' " + " WHERE " +
                "userid" + "='" + escapeSql(username) + "'";

        //新密码不与历史密码重复
        boolean blExist = exist(SMUtil.getSHA(newpassword), getHistoryPasswords(username));
        // The history check runs after both statements are built but before either executes, so a
        // reused password leaves the database unchanged.
        if (blExist) {
            userOPLog.setLogStatus((short) -1);
            LogWriter.writeLog(userOPLog);
            return SecuritydbProperties.getResourceString("password_change_fail");
        }

        // Both statements run in one transaction, so the USERSinfo expiry and the USERS password
        // change together or not at all.
        PooledRelationalAPI.executeTransaction(arrSQL);

        // History is appended only after the transaction returned. updateHistoryPassword prints
        // and swallows its own errors, so a failure there does not undo the change.
        updateHistoryPassword(username, SMUtil.getSHA(newpassword));

        userOPLog.setLogStatus((short) 1);
        LogWriter.writeLog(userOPLog);
        return "";
    }


    /**
     * Convenience overload. Pass null or -1 for the fields that updateUser(Users) should leave as
     * they are.
     */
    public void updateUser(int id, String userid, String name, String fullname, String description, String password,
                           String homedirectory, int parentid,
                           int checkType) throws RemoteException, SQLException {
        Users user = new Users(id, userid, name, fullname, description, password, homedirectory, parentid, checkType);
        updateUser(user);
    }


    /**
     * Inserts one Users_Role link, reloads the role cache entry for that user and queues event 21
     * carrying both ids. A failed insert throws before the cache or event step.
     */
    public void assignRole(int roleid, int userid) throws RemoteException, SQLException {
        logger.debug("Assign the role to user!");
        String statement = "INSERT INTO Users_Role (users_id,role_id) VALUES (" + userid + "," + roleid + ")";
        PooledRelationalAPI.executeUpdate(statement);
        SMCache.getInstance().refreshUserRole(userid);

        try {
            SMEvent sme = new SMEvent();
            sme.setEventType(21);
            Properties pp = new Properties();
            pp.setProperty("userid", String.valueOf(userid));
            pp.setProperty("roleid", String.valueOf(roleid));
            sme.setEventObject(pp);
            SMEventNotifier.putChangeEvent(sme);
        }
        catch (Exception e) {
            e.printStackTrace();
        }

    }


    public void assignRole(Role role, Users user) throws RemoteException, SQLException {
        assignRole(role.getID(), user.getID());
    }


    /**
     * A roleid of -1 deletes every role link of the user; any other value deletes only that pair.
     * Event 22 carries roleid as given, so listeners see -1 in the remove-all case.
     */
    public void removeRole(int roleid, int userid) throws RemoteException, SQLException {
        logger.debug("Remove the role to user!");
        String statement = "DELETE FROM Users_Role WHERE users_id=" + userid;

        if (roleid != -1)
            statement = statement + " AND role_id=" + roleid;

        PooledRelationalAPI.executeUpdate(statement);
        SMCache.getInstance().refreshUserRole(userid);
                try {
            SMEvent sme = new SMEvent();
            sme.setEventType(22);
            Properties pp = new Properties();
            pp.setProperty("userid", String.valueOf(userid));
            pp.setProperty("roleid", String.valueOf(roleid));
            sme.setEventObject(pp);
            SMEventNotifier.putChangeEvent(sme);
        }
        catch (Exception e) {
            e.printStackTrace();
        }
    }


    public void removeRole(Role role, Users user) throws RemoteException, SQLException {
        removeRole(role.getID(), user.getID());
    }


    /**
     * Before inserting, each domain the user already has, as returned by readMODomain, is compared
     * with the new one through MODRelationMgr.isParent. If isParent(new, existing) holds, the
     * method returns without inserting. If isParent(existing, new) holds, that existing link is
     * deleted first. When the insert runs, no remaining domain of the user relates to the new one
     * by isParent in either direction. No cache reload or event follows, unlike the role methods.
     */
    public void assignMODomain(int modomainid, int userid) throws RemoteException, SQLException {
        MODRelationMgr mgr = new MODRelationMgr();
        MODomain mods[] = readMODomain(userid);
        if (mods != null) {
            for (int i = 0; i < mods.length; i++) {
                if (mgr.isParent(modomainid, mods[i].getID())) //parent already exists
                    return;
                else if (mgr.isParent(mods[i].getID(), modomainid)) { //add a child, so delete the parent
                    removeMODomain(mods[i].getID(), userid);
                }
            }
        }
        String statement = "INSERT INTO Users_MODomain(users_id,modomain_id) VALUES (" + userid + "," + modomainid + ")";
        PooledRelationalAPI.executeUpdate(statement);
    }


    public void assignMODomain(MODomain modomain, Users users) throws RemoteException, SQLException {
        assignMODomain(modomain.getID(), users.getID());
    }


    /**
     * -1 deletes every domain link of the user; any other value deletes only that pair.
     */
    public void removeMODomain(int modomainid, int userid) throws RemoteException, SQLException {
        String statement = "DELETE FROM Users_MODomain WHERE users_id=" + userid;
        if (modomainid != -1)
            statement = statement + " AND modomain_id=" + modomainid;

        PooledRelationalAPI.executeUpdate(statement);
    }


    public void removeMODomain(MODomain modomain, Users user) throws RemoteException, SQLException {
        removeMODomain(modomain.getID(), user.getID());
    }

    /**
     * The next users_id is MAX(users_id) + 1. On an empty table MAX yields SQL NULL, getInt maps
     * that to 0, and the result is 1. With ids 1, 2 and 7 present, the next id is 8, so gaps left
     * by deletes are not refilled.
     */
    private int getID() throws SQLException {
        int id = 0;
        String statement = "SELECT MAX(users_id) FROM USERS";
        CachedRowSet crs = PooledRelationalAPI.executeQuery(statement);
        if (crs.next())
            id = crs.getInt(1);

        crs.close();

        id++;

        return id;
    }

    /**
     * Inserts one home-screen row for the numeric user id and returns true. Failures surface only
     * as SQLException, never as false.
     */
    public boolean createHomeScr(int userid, String homescr, String homescrtype) throws RemoteException, SQLException {
        String sqlstatement = "INSERT INTO USER_HOMESCREEN (UserID,HomeScreen,HomeScreenType) VALUES (" +
                (String.valueOf(userid)) + "," +
                "'" + homescr + "'" + "," +
                "'" + homescrtype + "'" + ")";

        PooledRelationalAPI.executeUpdate(sqlstatement);
        return true;
    }


    /**
     * Deletes every home-screen row of the user and returns true whether or not a row matched.
     */
    public boolean deleteHomeScr(int userid) throws RemoteException, SQLException {
        String sqlstatement = "DELETE FROM USER_HOMESCREEN WHERE UserID=" + String.valueOf(userid);
        PooledRelationalAPI.executeUpdate(sqlstatement);
        return true;
    }


    /**
     * Null address, mask, start or end values are stored as empty strings, so these columns never
     * receive NULL from this method. The object's id is overwritten with the next IPAddressID, and
     * the object is returned. Event 13 carries the owning user id.
     */
    public IPAddress createIPAddress(IPAddress ipaddress) throws RemoteException, SQLException {

        String s_ipaddress = ipaddress.getIPAddress();
        String s_netmask = ipaddress.getNetMask();
        String s_ipStart = ipaddress.getStartIP();
        String s_ipEnd = ipaddress.getEndIP();

        if (s_ipaddress == null)
            s_ipaddress = "";

        if (s_netmask == null)
            s_netmask = "";

        if (s_ipStart == null)
            s_ipStart = "";

        if (s_ipEnd == null)
            s_ipEnd = "";

        ipaddress.setID(getIPID());

        String sqlstatement = "INSERT INTO USER_IPADDRESS (IPAddressID,users_id,IPAddress,NetMask,START_IP,END_IP) VALUES (" +
                ipaddress.getID() + "," +
                ipaddress.getUsersID() + "," +
                "'" + escapeSql(s_ipaddress) + "'," +
                "'" + escapeSql(s_netmask) + "'," +
                "'" + escapeSql(s_ipStart) + "'," +
                "'" + escapeSql(s_ipEnd) + "')";

        PooledRelationalAPI.executeUpdate(sqlstatement);
                try {
            SMEvent sme = new SMEvent();
            sme.setEventType(13);
            Properties pp = new Properties();
            pp.setProperty("userid", String.valueOf(ipaddress.getUsersID()));
            sme.setEventObject(pp);
            SMEventNotifier.putChangeEvent(sme);
        }
        catch (Exception e) {
            e.printStackTrace();
        }

        return ipaddress;
    }

    /**
     * Same MAX plus one scheme as getID, applied to IPAddressID: an empty table gives 1.
     */
    private int getIPID() throws SQLException {
        int id = 0;
        String statement = "SELECT MAX(IPAddressID) FROM USER_IPADDRESS";
        CachedRowSet crs = PooledRelationalAPI.executeQuery(statement);
        if (crs.next())
            id = crs.getInt(1);

        crs.close();

        id++;

        return id;
    }


    public void deleteIPAddress(IPAddress ipaddress) throws RemoteException, SQLException {
        deleteIPAddress(ipaddress.getID());
    }


    /**
     * The owner is read before the delete so that event 13 can name it. If no row has this id,
     * userid stays -1, the delete matches nothing, and the event is still queued with -1.
     */
    public void deleteIPAddress(int id) throws RemoteException, SQLException {
        int userid = -1;
        String statement = "SELECT users_id FROM USER_IPADDRESS WHERE IPAddressID=" + id;
        CachedRowSet crs = PooledRelationalAPI.executeQuery(statement);
        if (crs.next())
            userid = crs.getInt(1);
        crs.close();

        String sqlstatement = "DELETE FROM USER_IPADDRESS WHERE IPAddressID=" + id;
        PooledRelationalAPI.executeUpdate(sqlstatement);
                try {
            SMEvent sme = new SMEvent();
            sme.setEventType(13);
            Properties pp = new Properties();
            pp.setProperty("userid", String.valueOf(userid));
            sme.setEventObject(pp);
            SMEventNotifier.putChangeEvent(sme);
        }
        catch (Exception e) {
            e.printStackTrace();
        }

    }


    /**
     * Every column is rewritten, including users_id, so a range can be moved to another user. Null
     * strings become empty strings, as in createIPAddress.
     */
    public void updateIPAddress(IPAddress ipaddress) throws RemoteException, SQLException {
        String s_ipaddress = ipaddress.getIPAddress();
        String s_netmask = ipaddress.getNetMask();
        String s_ipStart = ipaddress.getStartIP();
        String s_ipEnd = ipaddress.getEndIP();

        if (s_ipaddress == null)
            s_ipaddress = "";

        if (s_netmask == null)
            s_netmask = "";

        if (s_ipStart == null)
            s_ipStart = "";

        if (s_ipEnd == null)
            s_ipEnd = "";

        String sqlstatement = "UPDATE USER_IPADDRESS SET " +
                "users_id" + "=" + ipaddress.getUsersID() + "," +
                "IPAddress" + "=" + "'" + escapeSql(s_ipaddress) + "'," +
                "NetMask" + "=" + "'" + escapeSql(s_netmask) + "'," +
                "START_IP" + "=" + "'" + escapeSql(s_ipStart) + "'," +
                "END_IP" + "=" + "'" + escapeSql(s_ipEnd) + "'" +
                " WHERE " + "IPAddressID" + "=" + ipaddress.getID();

        PooledRelationalAPI.executeUpdate(sqlstatement);
                try {
            SMEvent sme = new SMEvent();
            sme.setEventType(13);
            Properties pp = new Properties();
            pp.setProperty("userid", String.valueOf(ipaddress.getUsersID()));
            sme.setEventObject(pp);
            SMEventNotifier.putChangeEvent(sme);
        }
        catch (Exception e) {
            e.printStackTrace();
        }

    }


    /**
     * Assigns the next accesstimeid, inserts the row, queues event 13 for the owner and returns
     * the same object. The time zone id is quoted; weekday, start and end times are written as
     * plain numbers.
     */
    public AccessTime createAccessTime(AccessTime accesstime) throws RemoteException, SQLException {
        accesstime.setID(getAccessTimeID());

        String sqlstatement = "INSERT INTO AccessTime (accesstimeid,users_id,timezone_id,weekday,starttime,endtime) VALUES (" +
                accesstime.getID() + "," +
                accesstime.getUsersID() + "," +
                "'" + accesstime.getTimeZoneId() + "'," +
                accesstime.getWeekDay() + "," +
                accesstime.getStartTime() + "," +
                accesstime.getEndTime() + ")";

        PooledRelationalAPI.executeUpdate(sqlstatement);
                try {
            SMEvent sme = new SMEvent();
            sme.setEventType(13);
            Properties pp = new Properties();
            pp.setProperty("userid", String.valueOf(accesstime.getUsersID()));
            sme.setEventObject(pp);
            SMEventNotifier.putChangeEvent(sme);
        }
        catch (Exception e) {
            e.printStackTrace();
        }


        return accesstime;
    }


    public void deleteAccessTime(AccessTime accesstime) throws RemoteException, SQLException {
        deleteAccessTime(accesstime.getID());
    }


    /**
     * As with deleteIPAddress, the owner is read first for event 13, and it stays -1 when the id
     * matches no row.
     */
    public void deleteAccessTime(int id) throws RemoteException, SQLException {
        int userid = -1;
        String statement = "SELECT users_id FROM AccessTime WHERE accesstimeid=" + id;
        CachedRowSet crs = PooledRelationalAPI.executeQuery(statement);
        if (crs.next())
            userid = crs.getInt(1);
        crs.close();

        String sqlstatement = "DELETE FROM AccessTime WHERE accesstimeid=" + id;
        PooledRelationalAPI.executeUpdate(sqlstatement);
                try {
            SMEvent sme = new SMEvent();
            sme.setEventType(13);
            Properties pp = new Properties();
            pp.setProperty("userid", String.valueOf(userid));
            sme.setEventObject(pp);
            SMEventNotifier.putChangeEvent(sme);
        }
        catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Same MAX plus one scheme, applied to accesstimeid.
     */
    private int getAccessTimeID() throws SQLException {
        int id = 0;
        String statement = "SELECT MAX(accesstimeid) FROM AccessTime";
        CachedRowSet crs = PooledRelationalAPI.executeQuery(statement);
        if (crs.next())
            id = crs.getInt(1);

        crs.close();

        id++;

        return id;
    }


    /**
     * Rewrites every column of one AccessTime row, matched by its id, and then queues event 13 for
     * the owner taken from the object.
     */
    public void updateAccessTime(AccessTime accesstime) throws RemoteException, SQLException {
        String sqlstatement = "UPDATE AccessTime SET " +
                "users_id" + "=" + accesstime.getUsersID() + "," +
                "timezone_id" + "=" + "'" + accesstime.getTimeZoneId() + "'," +
                "weekday" + "=" + accesstime.getWeekDay() + "," +
                "starttime" + "=" + accesstime.getStartTime() + "," +
                "endtime" + "=" + accesstime.getEndTime() +
                " WHERE " + "accesstimeid" + "=" + accesstime.getID();

        PooledRelationalAPI.executeUpdate(sqlstatement);
                try {
            SMEvent sme = new SMEvent();
            sme.setEventType(13);
            Properties pp = new Properties();
            pp.setProperty("userid", String.valueOf(accesstime.getUsersID()));
            sme.setEventObject(pp);
            SMEventNotifier.putChangeEvent(sme);
        }
        catch (Exception e) {
            e.printStackTrace();
        }

    }


    /**
     * Wrapper that reports the result as a boolean. Any id above 0 counts as success, and the 0
     * returned for a null UserInfo gives false. Validation failures still arrive as
     * RemoteException.
     */
    public boolean createUser(String sessionKey, UserInfo userInfo)
            throws RemoteException, SQLException {
        int nRet = createNewUser(sessionKey, userInfo);
        boolean bl = false;

        if (nRet > 0) {
            bl = true;

        }
        return bl;
    }


    /**
     * Creates a user together with its USERSinfo row, roles, IP ranges and access times in one
     * transaction, and returns the new users_id, or 0 for a null UserInfo. Checks run in this
     * order: non-blank login id, login id not yet used, a valid role list, a session that resolves
     * when a key is given, the AddUser permission for that session's user, and non-blank start and
     * end on every IP range. A null sessionKey skips the session, permission and operation log
     * steps.
     */
    public synchronized int createNewUser(String sessionKey,
                                          UserInfo userInfo) throws
            RemoteException, SQLException {

        logger.debug("");
        logger.debug("****** CREATE USER ");
        long start = System.currentTimeMillis();

        if (userInfo == null)
            return 0;

        Users user = userInfo.getUser();

        // A null or all-blank login id is rejected with code 10101 before any database access.
        if ( (user.getUserID() == null) ||
             (user.getUserID().trim().length() == 0)) {
            throw new RemoteException(String.valueOf(10101));
        }

        // checkSameName returns false when its query fails, so a failed lookup lets the create
        // continue.
        if (checkSameName(user.getUserID()))
            throw new RemoteException(String.valueOf(10102));

        // The password on the UserInfo's user object is replaced by its EncryptUtil.decrypt result
        // and turned into a getSHA value further down.
        String decryptPassword = EncryptUtil.decrypt(user.getPassword());
        user.setPassword(decryptPassword);

        checkRoles(userInfo.getRoles()); //Check Role

        SessionInfo session = null;
        // With a key, the session must resolve or the call fails with 10401. Without a key there
        // is no operator, so no operation log entry is kept.
        if (sessionKey != null) {
            logger.debug("Create user with log!");
            session = SessionUtil.getSessionInfo(sessionKey);
            if (session == null) {
                logger.info("This session is not a vaild session");
                throw new RemoteException(String.valueOf(10401));
            }
        }
        else {
            logger.debug("Create user with no log!");
        }

        //write operatinglog
        UserOPLog userOPLog = null;
        if (session != null) {
            userOPLog = new UserOPLog(4, session.getClientIP(),
                                      session.getClientIP(),
                                      session.getUserName(),
                                      user.getUserID(), "AddUser", "");
        }

        //to decide whether you've got the permission
        if (session != null &&
            !SMAPIUtils.getAuthAPI().getAuthorizationMgrAPI().
            isAuthorized(session.getUserName(), "AddUser")) {
            if (userOPLog != null) {
                userOPLog.setLogStatus( (short) -1);
                LogWriter.writeLog(userOPLog);
            }
            throw new RemoteException(String.valueOf(10103));
        }

        int roles_size = 0;
        int ipAdds_size = 0;
        int accessTime_size = 0;
        if (userInfo.getRoles() != null)
            roles_size = userInfo.getRoles().size();
        if (userInfo.getIpAddresses() != null)
            ipAdds_size = userInfo.getIpAddresses().size();
        if (userInfo.getAccessTimes() != null)
            accessTime_size = userInfo.getAccessTimes().size();
        // Two fixed statements, for USERS and USERSinfo, plus one per role, IP range and access
        // time. For example, 2 roles, 1 range and 0 access times give 5 slots.
        String statement[] = new String[2 + roles_size + ipAdds_size +
                accessTime_size];
        int num = 0;

        // Every child row uses this users_id, so it is taken once before any statement is built;
        // nothing is written until the transaction runs.
        int users_id = getID();
        String passwd = SMUtil.getSHA(user.getPassword());

        // A blank name, full name or home directory is stored as '-'; a null description becomes
        // an empty string.
        String userName = (user.getName() == null ||
                           user.getName().trim().length() == 0) ? "-" :
                user.getName();
        String fullName = (user.getFullName() == null ||
                           user.getFullName().trim().length() == 0) ? "-" :
                user.getFullName();
        String description = (user.getDescription() == null) ? "" :
                user.getDescription();
        String directory = (user.getHomeDirectory() == null ||
                            user.getHomeDirectory().trim().length() == 0) ?
                "-" : user.getHomeDirectory();
        int parentId = user.getParentID();
        int checkType = user.getCheckType();

        // String values pass through doStoreConvert and then escapeSql. FREEZE starts at 0 and
        // LASTACTIVETIME at the current time, in the order of this column list.
        statement[num] = "INSERT INTO USERS " +
                "(users_id,userid,name,fullname,description,password,homedirectory,parentid,checktype,pwdsetdate,\"FREEZE\",LASTACTIVETIME) " +
                "VALUES(" + users_id +
                ",'" + escapeSql(InfFactoryAPI.getInstance().getEnvAdaptorClass().
                doStoreConvert(user.getUserID())) +
                "','" + escapeSql(InfFactoryAPI.getInstance().getEnvAdaptorClass().
                doStoreConvert(userName)) +
                "','" + escapeSql(InfFactoryAPI.getInstance().getEnvAdaptorClass().
                doStoreConvert(fullName)) +
                "','" + escapeSql(InfFactoryAPI.getInstance().getEnvAdaptorClass().
                doStoreConvert(description)) +
                "','" + passwd +
                "','" + escapeSql(directory) +
                "'," + parentId +
                "," + checkType + ",'" + currentTimeStr() + "',0," + System.currentTimeMillis() + ")";
        num++;

        // The USERSinfo row is keyed by login id, not by users_id, and P1 receives the lock
        // interval as quoted text.
        String sSQL = "insert into USERSinfo ( " +
                "USERID,SESSIONTIME,TOPOVIEW,EMAIL,ADDRESS,PHONE,CITY,STATE,POSTAL,EXPIREDDATE,PROPERTY ,P1" +
                " ) values ( '" +
                escapeSql(InfFactoryAPI.getInstance().getEnvAdaptorClass().doStoreConvert(
                        userInfo.getUser().getUserID())) + "'" +
                "," + userInfo.getUserSessionTime() +
                "," + userInfo.getUserTopoView() +
                "," + "'" +
                InfFactoryAPI.getInstance().getEnvAdaptorClass().doStoreConvert(
                        userInfo.getUserEmail()) + "'" +
                "," +
                "'" +
                InfFactoryAPI.getInstance().getEnvAdaptorClass().doStoreConvert(
                        userInfo.getUserAddress()) +
                "'" +
                "," +
                "'" +
                InfFactoryAPI.getInstance().getEnvAdaptorClass().doStoreConvert(
                        userInfo.getUserPhone()) +
                "'" +
                "," +
                "'" + InfFactoryAPI.getInstance().getEnvAdaptorClass().
                doStoreConvert(userInfo.getUserCity()) + "'" +
                "," + "'" +
                InfFactoryAPI.getInstance().getEnvAdaptorClass().doStoreConvert(
                        userInfo.getUserState()) + "'" +
                "," + "'" +
                InfFactoryAPI.getInstance().getEnvAdaptorClass().doStoreConvert(
                        userInfo.getUserPostal()) + "'" +
                ",";

        // A password expiry of -1 is stored as -1. Otherwise the value is today's local midnight
        // plus that many days, so 30 days adds 2,592,000,000 ms.
        if (userInfo.getUserPwdExpireDate() != -1) {
            sSQL = sSQL +
                    String.valueOf(getExpireTime(currentTimeStr()) +
                                   userInfo.getUserPwdExpireDate() * 86400000L) + ",";
        }
        else {
            sSQL = sSQL + (long) ( -1) + ",";
        }

        sSQL = sSQL + userInfo.getUserProperty() + ",'" +
                userInfo.getLockInterval() + "')";
        statement[num] = sSQL;
        num++;

        if (userInfo.getRoles() != null) {
            for (int i = 0; i < userInfo.getRoles().size(); ++i) {
                statement[num] = "INSERT INTO Users_Role (users_id,role_id) VALUES (" +
                        users_id + "," +
                        ( (Role) userInfo.getRoles().get(i)).getID() +
                        ")";
                num++;
            }
        }

        if (userInfo.getIpAddresses() != null) {
            String s_ipaddress = "";
            String s_netmask = "";
            String s_ipStart = "";
            String s_ipEnd = "";
            // IP range ids start at the current maximum plus one and step by one per range. Three
            // ranges with a current maximum of 10 get 11, 12 and 13.
            int maxID = getIPID();

            //check start ip and end ip first;
            IPAddress address;
            // All ranges are validated before any of their statements is built, so one blank start
            // or end rejects the whole create with 10104.
            for (int i = 0; i < userInfo.getIpAddresses().size(); i++) {
                address = (IPAddress) userInfo.getIpAddresses().get(i);

                if (address.getStartIP() == null ||
                    address.getStartIP().trim().length() == 0 ||
                    address.getEndIP() == null ||
                    address.getEndIP().trim().length() == 0) {

                    throw new RemoteException(String.valueOf(10104));
                }
            }

            for (int i = 0; i < userInfo.getIpAddresses().size(); ++i) {
                address = (IPAddress) userInfo.getIpAddresses().get(i);

                s_ipaddress = address.getIPAddress();
                s_netmask = address.getNetMask();
                s_ipStart = address.getStartIP();
                s_ipEnd = address.getEndIP();

                statement[num] = "INSERT INTO USER_IPADDRESS " +
                        "(IPAddressID,users_id,IPAddress,NetMask,START_IP,END_IP) " +
                        "VALUES (" + (maxID++) + "," +
                        users_id + ",'" +
                        escapeSql(s_ipaddress) + "','" +
                        escapeSql(s_netmask) + "','" +
                        escapeSql(s_ipStart) + "','" +
                        escapeSql(s_ipEnd) + "')";
                num++;
            }
        }

        if (userInfo.getAccessTimes() != null) {
            // Access time ids use the same running counter as the IP ranges, starting from
            // getAccessTimeID.
            int maxAccID = getAccessTimeID();
            AccessTime accesstime;
            for (int i = 0; i < userInfo.getAccessTimes().size(); ++i) {
                accesstime = (AccessTime) userInfo.getAccessTimes().get(i);
                statement[num] = "INSERT INTO AccessTime " +
                        "(accesstimeid,users_id,timezone_id,weekday,starttime,endtime) " +
                        "VALUES (" + (maxAccID++) + "," +
                        users_id + ",'" +
                        accesstime.getTimeZoneId() + "'," +
                        accesstime.getWeekDay() + "," +
                        accesstime.getStartTime() + "," +
                        accesstime.getEndTime() + ")";
                num++;
            }
        }

        String realStat[] = new String[num];
        System.arraycopy(statement, 0, realStat, 0, num);

        // Each statement is logged at debug level with the getSHA value replaced by asterisks.
        for (int i = 0; i < num; ++i)
            logger.debug(" create user's statement is:" + maskPassword(realStat[i], passwd));
        try {
            // On SQLException the operation log records status -1, and the caller receives code
            // 10010 in place of the SQL error.
            PooledRelationalAPI.executeTransactionEx(realStat);
        }
        catch (SQLException ex) {
            if (userOPLog != null) {
                userOPLog.setLogStatus( (short) -1);
                LogWriter.writeLog(userOPLog);
            }
            logger.debug(ex);
            throw new RemoteException(String.valueOf(10010));
        }

        // The cache reload and the event happen only after the transaction returned. Event errors
        // are logged at debug level and ignored.
        SMCache.getInstance().refreshUserRole(users_id);
        SMCache.getInstance().refreshAllUser();

        logger.debug("Successfully create a user cost time is: " +
                             (System.currentTimeMillis() - start) + "ms");

        try {
            SMEvent sme = new SMEvent();
            sme.setEventType(11);
            Properties pp = new Properties();
            pp.setProperty("userid", String.valueOf(users_id));
            sme.setEventObject(pp);
            SMEventNotifier.putChangeEvent(sme);
        }
        catch (Exception e) {
            logger.debug(e);
        }

        //write operating log
        if (userOPLog != null) {
            // writeLastOperation records AddUser as the session's last operation; this step runs
            // only when a session was given.
            userOPLog.setLogStatus( (short) 1);
            LogWriter.writeLog(userOPLog);
            SessionUtil.writeLastOperation(session, userOPLog.getOperation());
        }
        //if create success
        //save password
        updateHistoryPassword(userInfo.getUser().getUserID(), passwd);

        // users_id is returned even if the first history entry could not be written, since
        // updateHistoryPassword swallows its errors.
        return users_id;
    }

    //Hides the password hash in a statement that is written to the log
    private String maskPassword(String stat, String passwd) {
        // A null or empty value returns the text unchanged. replace swaps every occurrence, so
        // password='abc' becomes password='******'.
        if (stat == null || passwd == null || passwd.length() == 0) {
            return stat;
        }
        return stat.replace(passwd, "******");
    }

    //Doubles single quotes so a value can sit inside an SQL string literal
    private static String escapeSql(String value) {
        // A value such as O'Brien becomes O''Brien. Null is returned as null, so a caller that
        // concatenates it gets the text null.
        return value == null ? null : value.replace("'", "''");
    }

    /**
     * Requires a non-empty role list, or fails with 10105. Every role other than id 1 must have a
     * Roles row, or the call fails with 10208, and at least one Role_MODomain row, or it fails
     * with 10201. A query error closes the row set and becomes 10010.
     */
    private void checkRoles(List roles) throws RemoteException {
        if (roles == null || roles.size() == 0) {
            throw new RemoteException(String.valueOf(10105));
        }

        Iterator iterator = roles.iterator();
        while (iterator.hasNext()) {
            Role role = (Role) iterator.next();
            int count = -1;
            // Role id 1 is skipped, so it needs neither a Roles row nor a Role_MODomain row here.
            if (role.getID() == 1) { //Admin role need not check
                continue;
            }
            String aSql = " Select count(*) FROM Roles WHERE role_id = " +
                    role.getID();
            String sql = " SELECT count(*) FROM Role_MODomain WHERE Role_ID = " +
                    role.getID();

            CachedRowSet crs = null;
            try {
                crs = PooledRelationalAPI.executeQuery(aSql);
                if (crs != null && crs.next()) {
                    count = crs.getInt(1);
                    if (count <= 0) {
                        throw new RemoteException(String.valueOf(10208));
                    }

                    crs.close();
                }

                crs = PooledRelationalAPI.executeQuery(sql);
                if (crs != null && crs.next()) {
                    count = crs.getInt(1);
                    if (count <= 0) {
                        throw new RemoteException(String.valueOf(10201));
                    }
                    crs.close();
                }
            }
            catch (SQLException e) {
                logger.debug(e);

                if (crs != null) {
                    try {
                        crs.close();
                    }
                    catch (SQLException e1) {
                        e1.printStackTrace(System.err);
                    }
                }
                throw new RemoteException(String.valueOf(10010));
            }
            catch (RemoteException re) {
                // RemoteException gets its own handler, so the general Exception handler below,
                // which only logs, does not swallow the codes thrown in the try block.
                throw re;
            }
            catch (Exception ex) {
                // Other exceptions from the queries are printed and logged, and checking moves on
                // to the next role.
                ex.printStackTrace();
                logger.debug("@@@@@@@@ Check role exception!");
            }
        }
    }


    public boolean isOnline(int nUserID) throws RemoteException {
        return SMDataHelper.isOnline(nUserID);
    }

    //Updates the user with its roles, IP ranges, access times and extended info in one transaction

    public synchronized boolean updateUser(String sessionKey,
                                           UserInfo userInfo) throws
            RemoteException, SQLException {
        // Returns true on success; every rejection is a RemoteException with a numeric code. The
        // stored user info is read first, because its role list is compared with the new one after
        // the commit and its expiry days steer the EXPIREDDATE rules below.
        logger.debug("");
        logger.debug("UPDATE USER");

        long start = System.currentTimeMillis();
        boolean bPwdChanged = false;

        // The current state is looked up by login id. A null result or a negative id means the
        // account is unknown, and the call fails with 10112.
        UserInfo oldUser = SMAPIUtils.getSMMgrAPI().getUsersMgrAPI().getUserInfo(userInfo.getUser().getUserID());
        if (oldUser == null || oldUser.getUser().getID() < 0) {
            throw new RemoteException(String.valueOf(10112));
        }

        Users user = userInfo.getUser();
        if ( (user.getUserID() == null) ||
             (user.getUserID().trim().length() == 0)) {
            throw new RemoteException(String.valueOf(10101));
        }

        String decryptPassword = EncryptUtil.decrypt(user.getPassword());
        user.setPassword(decryptPassword);

        List oldRoles = oldUser.getRoles();
        List roles =  userInfo.getRoles();
        List ipAdds = userInfo.getIpAddresses();
        List accessTimes = userInfo.getAccessTimes();
        // The user with id 1 may be saved with any role list, including null or empty; every other
        // user goes through checkRoles.
        if (user.getID() != 1) {
            checkRoles(roles); //Check Role
        }

        SessionInfo session = null;

        if (sessionKey != null) {
            logger.debug("Update user with log!");
            session = SessionUtil.getSessionInfo(sessionKey);
            if (session == null) {
                throw new RemoteException(String.valueOf(10401));
            }
        }
        else {
            logger.debug("Update user with no log!");
        }

        //write operating log
        UserOPLog userOPLog = null;
        UserOPLog userOPLog1 = null;
        if (session != null) {
            userOPLog = new UserOPLog(4, session.getClientIP(),
                                      session.getClientIP(),
                                      session.getUserName(),
                                      user.getUserID(), "ModifyUser", "");
        }

        //to decide whether you've got the permission
        if (session != null &&
            !SMAPIUtils.getAuthAPI().getAuthorizationMgrAPI().
            isAuthorized(session.getUserName(), "ModifyUser")) {
            // userOPLog is non-null here, because this branch only runs when a session exists.
            userOPLog.setLogStatus( (short) -1);
            LogWriter.writeLog(userOPLog);
            throw new RemoteException(String.valueOf(10107));
        }

        int roles_size = 0;
        int ipAdds_size = 0;
        int accessTime_size = 0;
        if (roles != null)
            roles_size = roles.size();
        if (ipAdds != null)
            ipAdds_size = ipAdds.size();
        if (accessTimes != null)
            accessTime_size = accessTimes.size();
        // Five fixed statements: the USERS update, three deletes for roles, IP ranges and access
        // times, and the USERSinfo insert or update. For example, 1 role and 2 ranges make 8
        // slots.
        String statement[] = new String[5 + roles_size + ipAdds_size +
                accessTime_size];
        int num = 0;

        String s_ipaddress;
        String s_netmask;
        String s_ipStart;
        String s_ipEnd;

        //Update user.
        int id = user.getID();
        String userId = user.getUserID();
        String userName = (user.getName() == null ||
                           user.getName().trim().length() == 0) ? "-" :
                user.getName();
        String fullName = (user.getFullName() == null ||
                           user.getFullName().trim().length() == 0) ? "-" :
                user.getFullName();
        String description = (user.getDescription() == null) ? "" :
                user.getDescription();
        String directory = (user.getHomeDirectory() == null ||
                            user.getHomeDirectory().trim().length() == 0) ?
                "-" : user.getHomeDirectory();
        int parentId = user.getParentID();
        int checkType = user.getCheckType();

        // Unlike updateUser(Users), every USERS column is rewritten here, with blank values turned
        // into '-' or an empty description as in createNewUser.
        String s =
                "UPDATE USERS SET " + "userid" + "=" + "'" +
                escapeSql(InfFactoryAPI.getInstance().getEnvAdaptorClass().doStoreConvert(
                        userId)) + "'" + "," +
                "name" + "=" + "'" +
                escapeSql(InfFactoryAPI.getInstance().getEnvAdaptorClass().doStoreConvert(
                        userName)) + "'" + "," +
                "fullname" + "=" + "'" +
                escapeSql(InfFactoryAPI.getInstance().getEnvAdaptorClass().doStoreConvert(
                        fullName)) + "'" + "," +
                "description" + "=" + "'" +
                escapeSql(InfFactoryAPI.getInstance().getEnvAdaptorClass().doStoreConvert(
                        description)) + "'" + "," +
                "homedirectory" + "=" + "'" + escapeSql(directory) + "'" + "," +
                "parentid" + "=" + parentId + "," + "checktype" + "=" +
                checkType;

        // A changed password is checked against the history before anything is written. A reused
        // one fails with 10124, and no operation log entry is written.
        if (isPasswordChanged(user.getPassword())) {
            String passwd = "";
            if (null != session) {
                userOPLog1 = new UserOPLog(3, session.getClientIP(),
                                           session.getClientIP(),
                                           session.getUserName(),
                                           user.getUserID(), "ChangePwd", "");
            }

            passwd = SMUtil.getSHA(user.getPassword());

            //新密码不与历史密码重复
            boolean blExist = exist(SMUtil.getSHA(user.getPassword()),
                                    getHistoryPasswords(user.getUserID()));
            if (blExist) {
                throw new RemoteException(String.valueOf(10124));
            }

            logger.info(
                    "The user's password was changed ! User name is : " +
                    userId);
            bPwdChanged = true;

            s = s + "," + "password" + "=" + "'" + passwd + "'" + ",";

            // The trailing space keeps the pwdsetdate value apart from the WHERE clause appended
            // next.
            s = s + "pwdsetdate" + "=" + "'" + currentTimeStr() + "' ";
        }

        s = s + " WHERE " + "users_id" + "=" + String.valueOf(id);
        statement[num++] = s;

        // Roles, IP ranges and access times are replaced as a whole: all old rows are deleted and
        // the new lists inserted in the same transaction, so a null or empty list leaves none.
        statement[num++] = "DELETE FROM Users_Role WHERE users_id = " +
                String.valueOf(id);

        statement[num++] = "DELETE FROM USER_IPADDRESS WHERE users_id = " +
                String.valueOf(id);
        statement[num++] = "DELETE FROM AccessTime WHERE users_id = " +
                String.valueOf(id);
        if (roles != null) {
            for (int i = 0; i < roles.size(); ++i) {
                statement[num++] = "INSERT INTO Users_Role (users_id,role_id) VALUES (" +
                        String.valueOf(id) + "," +
                        ( (Role) roles.get(i)).getID() + ")";
            }
        }

        if (ipAdds != null) {
            s_ipaddress = "";
            s_netmask = "";
            s_ipStart = "";
            s_ipEnd = "";
            int maxID = getIPID();
            IPAddress address;
            // Here validation is interleaved with building, but a blank start or end still throws
            // 10104 before the transaction runs.
            for (int i = 0; i < ipAdds.size(); i++) {
                address = (IPAddress) ipAdds.get(i);

                if (address.getStartIP() == null ||
                    address.getStartIP().trim().length() == 0 ||
                    address.getEndIP() == null ||
                    address.getEndIP().trim().length() == 0) {

                    throw new RemoteException(String.valueOf(10104));
                }

                s_ipaddress = address.getIPAddress();
                s_netmask = address.getNetMask();
                s_ipStart = address.getStartIP();
                s_ipEnd = address.getEndIP();

                statement[num++] = "INSERT INTO USER_IPADDRESS " +
                        "(IPAddressID,users_id,IPAddress,NetMask,START_IP,END_IP) " +
                        "VALUES (" + String.valueOf(maxID++) + "," +
                        String.valueOf(id) + ",'" +
                        escapeSql(s_ipaddress) + "','" +
                        escapeSql(s_netmask) + "','" +
                        escapeSql(s_ipStart) + "','" +
                        escapeSql(s_ipEnd) + "')";
            }
        }
        if (accessTimes != null) {
            int maxAccID = getAccessTimeID();
            AccessTime accesstime;
            for (int i = 0; i < accessTimes.size(); ++i) {
                accesstime = (AccessTime) accessTimes.get(i);
                statement[num++] = "INSERT INTO AccessTime " +
                        "(accesstimeid,users_id,timezone_id,weekday,starttime,endtime) " +
                        "VALUES (" + String.valueOf(maxAccID++) + "," +
                        String.valueOf(id) + ",'" +
                        accesstime.getTimeZoneId() + "'," +
                        accesstime.getWeekDay() + "," +
                        accesstime.getStartTime() + "," +
                        accesstime.getEndTime() + ")";
            }
        }

        //Check whether the extended user info exists first
        boolean isExistInfo = false;
        // Whether the USERSinfo row exists decides between update and insert; a query error counts
        // as a missing row.
        isExistInfo = isExistUserExtInfo(userInfo.getUser().getUserID());

        String sSQL = "";
        if (isExistInfo) {
            sSQL = "update USERSinfo set " +
                    "SESSIONTIME" + "=" + userInfo.getUserSessionTime() +
                    "," +
                    "TOPOVIEW" + "=" + userInfo.getUserTopoView() +
                    "," +
                    "EMAIL" + "=" + "'" +
                    InfFactoryAPI.getInstance().getEnvAdaptorClass().
                    doStoreConvert(userInfo.getUserEmail()) +
                    "'" + "," +
                    "ADDRESS" + "=" + "'" +
                    InfFactoryAPI.getInstance().getEnvAdaptorClass().
                    doStoreConvert(userInfo.getUserAddress()) +
                    "'" + "," +
                    "PHONE" + "=" + "'" +
                    InfFactoryAPI.getInstance().getEnvAdaptorClass().
                    doStoreConvert(userInfo.getUserPhone()) +
                    "'" + ",";

            sSQL = sSQL +
                    "CITY" + "=" + "'" +
                    InfFactoryAPI.getInstance().getEnvAdaptorClass().
                    doStoreConvert(userInfo.getUserCity()) + "'" +
                    "," + "STATE" + "=" + "'" +
                    InfFactoryAPI.getInstance().getEnvAdaptorClass().
                    doStoreConvert(userInfo.getUserState()) + "'" +
                    "," + "POSTAL" + "=" + "'" +
                    InfFactoryAPI.getInstance().getEnvAdaptorClass().
                    doStoreConvert(userInfo.getUserPostal()) + "'" + ",";

            // With a new password, expiry counts from today's midnight. With an unchanged password
            // and -1 days, it is -1. If the stored expiry days were -1 and a value is now given,
            // it counts from today. Otherwise it counts from the password set date held in the
            // UserInfo. Thirty days adds 2,592,000,000 ms.
            if (isPasswordChanged(user.getPassword())) {
                if (userInfo.getUserPwdExpireDate() == -1) {
                    sSQL = sSQL + "EXPIREDDATE" + "=" +
                            String.valueOf( -1) + ",";
                }
                else {
                    sSQL = sSQL + "EXPIREDDATE" + "=" +
                            String.valueOf(getExpireTime(currentTimeStr()) +
                                           86400000L *
                                           userInfo.getUserPwdExpireDate()) +
                            ",";
                }
            }
            else { //Password not change
                if (userInfo.getUserPwdExpireDate() == -1) {
                    sSQL = sSQL + "EXPIREDDATE" + "=" +
                            String.valueOf( -1) + ",";
                }
                else {
                    if (oldUser.getUserPwdExpireDate() == -1) { //First to set expire day
                        sSQL = sSQL + "EXPIREDDATE" + "=" +
                                String.valueOf(getExpireTime(currentTimeStr()) +
                                86400000L * userInfo.getUserPwdExpireDate()) +
                                ",";
                    }
                    else {
                        // getPasswordSetDate must hold yyyy-MM-dd text, because getExpireTime
                        // appends a time and parses the result with Timestamp.valueOf, which
                        // throws IllegalArgumentException on other formats.
                        sSQL = sSQL + "EXPIREDDATE" + "=" +
                                String.valueOf(getExpireTime(userInfo.getUser().
                                getPasswordSetDate()) +
                                               86400000L *
                                               userInfo.getUserPwdExpireDate()) +
                                ",";
                    }
                }
            }
            sSQL = sSQL + "PROPERTY" + "=" + userInfo.getUserProperty() + "," +
                    "P1" + "=" + "'" + userInfo.getLockInterval() + "'" +
                    " where " + "USERID" + "=" + "'" +
                    escapeSql(userInfo.getUser().getUserID()) + "'";
        }
        else {
            // The insert branch follows the same rules, except that with an unchanged password and
            // days other than -1 it always counts from the password set date.
            sSQL = "insert into USERSinfo ( " +
                    "USERID,SESSIONTIME,TOPOVIEW,EMAIL,ADDRESS,PHONE,CITY,STATE,POSTAL,EXPIREDDATE,PROPERTY,P1"
                    + " ) values ( '" +
                    escapeSql(userInfo.getUser().getUserID()) + "'" +
                    "," + userInfo.getUserSessionTime() +
                    "," + userInfo.getUserTopoView() +
                    "," + "'" +
                    InfFactoryAPI.getInstance().getEnvAdaptorClass().
                    doStoreConvert(userInfo.getUserEmail()) +
                    "'" + "," + "'" +
                    InfFactoryAPI.getInstance().getEnvAdaptorClass().
                    doStoreConvert(userInfo.getUserAddress()) +
                    "'" + "," + "'" +
                    InfFactoryAPI.getInstance().getEnvAdaptorClass().
                    doStoreConvert(userInfo.getUserPhone()) +
                    "'" + "," +
                    "'" +
                    InfFactoryAPI.getInstance().getEnvAdaptorClass().
                    doStoreConvert(userInfo.getUserCity()) + "'" +
                    "," + "'" +
                    InfFactoryAPI.getInstance().getEnvAdaptorClass().
                    doStoreConvert(userInfo.getUserState()) + "'" +
                    "," + "'" +
                    InfFactoryAPI.getInstance().getEnvAdaptorClass().
                    doStoreConvert(userInfo.getUserPostal()) + "'" + ",";

            if (isPasswordChanged(user.getPassword())) {
                if (userInfo.getUserPwdExpireDate() == -1) {
                    sSQL = sSQL + String.valueOf( -1) + ",";
                }
                else {
                    sSQL = sSQL +
                            String.valueOf(getExpireTime(currentTimeStr()) +
                                           86400000L *
                                           userInfo.getUserPwdExpireDate()) +
                            ",";
                }
            }
            else if (userInfo.getUserPwdExpireDate() == -1) {
                sSQL = sSQL + String.valueOf( -1) + ",";
            }
            else {
                sSQL = sSQL + String.valueOf(getExpireTime(userInfo.getUser().
                        getPasswordSetDate()) +
                                             86400000L *
                                             userInfo.getUserPwdExpireDate()) +
                        ",";

            }
            sSQL = sSQL + userInfo.getUserProperty() + ",'" +
                    userInfo.getLockInterval() + "')";
        }

        statement[num++] = sSQL;

        String realStat[] = new String[num];
        System.arraycopy(statement, 0, realStat, 0, num);

        // Statements are masked only when the password changed, since otherwise none of them holds
        // a getSHA value.
        for (int i = 0; i < num; ++i)
            logger.debug(" update user's statement is:" + (bPwdChanged
                    ? maskPassword(realStat[i], SMUtil.getSHA(user.getPassword())) : realStat[i]));

        // On failure both operation log entries record status -1, and the caller receives 10010.
        try {
            PooledRelationalAPI.executeTransactionEx(realStat);
        }
        catch (SQLException ex) {
            if (userOPLog != null) {
                userOPLog.setLogStatus( (short) -1);
                LogWriter.writeLog(userOPLog);
                if (null != userOPLog1) {
                    userOPLog1.setLogStatus( (short) -1);
                    LogWriter.writeLog(userOPLog1);
                }
            }
            logger.debug(ex);
            throw new RemoteException(String.valueOf(10010));
        }

        logger.debug("Successfully update a user cost time is:" +
                             (System.currentTimeMillis() - start));

        // Roles are compared after the commit. Only a changed set reloads the role cache entry and
        // queues event 23.
        boolean isRoleChange = isRoleChanged(oldRoles, roles);
        if (isRoleChange) {
            logger.info(
                    "The user roles was changed. A event of SMEvent.USER_ROLE_UPDATE was send ");
            SMCache.getInstance().refreshUserRole(user.getID());
            try {
                SMEvent sme = new SMEvent();
                sme.setEventType(23);
                Properties pp = new Properties();
                pp.setProperty("userid", String.valueOf(id));
                sme.setEventObject(pp);
                SMEventNotifier.putChangeEvent(sme);
            }
            catch (Exception e) {
                logger.debug(e);
            }
        }

        //write operating log
        if (userOPLog != null || userOPLog1 != null) {
            // When roles changed, the ModifyUser entry gets a localized note before it is written;
            // the ChangePwd entry is marked with status 1.
            if (isRoleChange)
                userOPLog.setNotation(SecuritydbProperties.getResourceString(
                        "The role(s) of this user was modified"));
            if (userOPLog != null) {
                LogWriter.writeLog(userOPLog);
                SessionUtil.writeLastOperation(session,  userOPLog.getOperation());
            }
            if (userOPLog1 != null) {
                userOPLog1.setLogStatus( (short) 1);
                LogWriter.writeLog(userOPLog1);
                SessionUtil.writeLastOperation(session, userOPLog.getOperation());
            }
        }
        // History grows only when the password changed and the transaction returned without error.
        if (bPwdChanged) {
            updateHistoryPassword(user.getUserID(), SMUtil.getSHA(user.getPassword()));
        }
        return true;

    }

    /**
     * Reports a change when either list is null or empty, when the sizes differ, or when some new
     * role id is missing from the old list. Order is ignored: old ids [2, 3] and new [3, 2] give
     * false, while [2, 3] against [2, 4] gives true because 4 is not found.
     */
    private boolean isRoleChanged(List oldList, List newList) {

        if (oldList == null || oldList.size() == 0 || newList == null ||
            newList.size() == 0) {
            logger.debug("Old role list is : " + oldList +
                         ". New role List is : " + newList);
            return true;
        }

        logger.debug("Old role list size is : " + oldList.size() +
                     ". New role list size is : " + newList.size());
        if (oldList.size() != newList.size()) {
            return true;
        }

        for (Iterator iterator2 = newList.iterator();
             iterator2 != null && iterator2.hasNext(); ) {

            Role theNewRole = (Role) iterator2.next();
            boolean bFound = false;
            for (Iterator iterator = oldList.iterator();
                 iterator != null && iterator.hasNext(); ) {
                Role aRole = (Role) iterator.next();
                logger.debug("The new role id is : " + theNewRole.getID() +
                             ". The compared old role id is : " +
                             aRole.getID());
                if (theNewRole.getID() == aRole.getID()) {
                    bFound = true;
                    break;
                }
            }

            if (!bFound)
                return true;
        }

        return false;
    }


    /**
     * Deletes a user with its roles, IP ranges, access times, USERSinfo row and password history
     * in one transaction. Checks run in this order: id above 0 (10112), not id 1 (10108), row
     * exists (10112), session resolves when a key is given (10401), user not online (10109), and
     * the caller holds the permission (10110). The event carries the session key when one was
     * given.
     */
    public synchronized void deleteUser(String sessionKey, int userid) throws
            RemoteException, SQLException {
        long start = System.currentTimeMillis();
        logger.debug("");
        logger.debug("DELETE USER");

        if (userid <= 0) {
            throw new RemoteException(String.valueOf(10112));
        }

        if (userid == 1) {
            throw new RemoteException(String.valueOf(10108));
        }

        //Check old user whether exist;
        Users theUser = null;
        try {
            theUser = readUser(userid);
        }
        catch (SQLException ex) {
            throw new RemoteException(String.valueOf(10112));
        }
        if (theUser == null) {
            throw new RemoteException(String.valueOf(10112));
        }

        SessionInfo session = null;
        if (sessionKey != null) {
            logger.debug("delete user with log!");

            session = SessionUtil.getSessionInfo(sessionKey);
            if (session == null) {
                throw new RemoteException(String.valueOf(10401));
            }
        }
        else {
            logger.debug("delete user with no log!");
        }

        // An online user cannot be deleted. This check comes after session validation and before
        // any delete.
        if (SMDataHelper.isOnline(userid)) {
            throw new RemoteException(String.valueOf(10109));
        }

        String userName = null;
        // The login name is read here for the USERSinfo delete and the log entry; a query error
        // becomes 10010.
        String sqlstatment = "SELECT userid FROM USERS WHERE users_id=" +
                String.valueOf(userid);
        CachedRowSet crs = null;
        try {
            crs = PooledRelationalAPI.executeQuery(sqlstatment);
            if (crs != null && crs.next()) {
                userName = crs.getString(1);
            }
        }
        catch (SQLException ex) {
            throw new RemoteException(String.valueOf(10010));
        }

        //write operating log
        UserOPLog userOPLog = null;
        if (session != null) {
            userOPLog = new UserOPLog(4, session.getClientIP(),
                                      session.getClientIP(),
                                      session.getUserName(),
                                      userName, "DeleteUser", "");
        }

        //to decide whether you've got the permission
        if (session != null &&
            !SMAPIUtils.getAuthAPI().getAuthorizationMgrAPI().
            isAuthorized(session.getUserName(), "ModifyUser")) {
            if (userOPLog != null) {
                userOPLog.setLogStatus( (short) -1);
                LogWriter.writeLog(userOPLog);
            }
            // Deletion is authorized under the ModifyUser name, the same permission that
            // updateUser checks.
            throw new RemoteException(String.valueOf(10110));
        }

        int num = 0;
        // Six statements fill a seven-slot array; the copy below passes only the filled ones.
        String statement[] = new String[7];
        statement[num++] = "DELETE FROM Users_Role WHERE users_id = " + userid;
        statement[num++] = "DELETE FROM USER_IPADDRESS WHERE users_id = " +
                userid;
        statement[num++] = "DELETE FROM AccessTime WHERE users_id = " + userid;
        statement[num++] = "DELETE FROM USERS WHERE users_id = " + userid;
        statement[num++] = "DELETE FROM USERSinfo WHERE USERID = '" + escapeSql(userName) +
                "'";
        statement[num++] =
                "DELETE FROM HISTORY_OF_PASSWORD_SET WHERE USERID='" +
                escapeSql(theUser.getUserID()) + "'";

        String realStatements[] = new String[num];
        System.arraycopy(statement, 0, realStatements, 0, num);
        // The user is read again before the delete, so that the event can carry the login name
        // afterwards.
        Users user = readUser(userid);

        // The cache reload sits inside the try after the transaction, so a failed transaction
        // skips it.
        try {
            PooledRelationalAPI.executeTransactionEx(realStatements);
            SMCache.getInstance().refreshUserRole(userid);
            SMCache.getInstance().refreshAllUser();

        }
        catch (SQLException ex) {
            if (userOPLog != null) {
                userOPLog.setLogStatus( (short) -1);
                LogWriter.writeLog(userOPLog);
            }
            logger.debug(ex);
            throw new RemoteException(String.valueOf(10010));
        }

        try {
            SMEvent sme = new SMEvent();
            sme.setEventType(12);

            Properties pp = new Properties();
            pp.setProperty("userid", String.valueOf(userid));
            pp.setProperty("username", String.valueOf(user.getUserID()));
            if (sessionKey != null) {
                pp.setProperty("sessionkey", sessionKey);
            }
            sme.setEventObject(pp);
            SMEventNotifier.putChangeEvent(sme);
        }
        catch (Exception e) {
            logger.debug(e);
        }

        //write operating log
        if (userOPLog != null) {
            userOPLog.setLogStatus( (short) 1);
            LogWriter.writeLog(userOPLog);
            SessionUtil.writeLastOperation(session,  userOPLog.getOperation());
        }
        logger.debug("Successfully delete user costs time is: " +
                             (System.currentTimeMillis() - start) +
                             "ms");
    }

    /**
     * Any value other than the fixed marker literal counts as a new password, including null and
     * the empty string. Callers send the marker to keep the stored value.
     */
    private boolean isPasswordChanged(String newPasswd) {

        if ("p@d*-Z~I+%".equals(newPasswd)) {
            return false;
        }

        return true;
    }

    /**
     * True when a USERS row already has this login id. A query error is logged and reported as
     * false.
     */
    private boolean checkSameName(String userName) {

        String sqlstatement = " SELECT COUNT(*) FROM USERS WHERE userid='" +
                escapeSql(userName) + "'";
        CachedRowSet crs = null;
        try {
            crs = PooledRelationalAPI.executeQuery(sqlstatement);
            if (crs != null && crs.next() && crs.getInt(1) > 0) {
                return true;
            }
            crs.close();

        }
        catch (SQLException e) {
            if (crs != null) {
                try {
                    crs.close();
                }
                catch (SQLException e1) {
                    e1.printStackTrace(System.err);
                }
            }
            logger.debug(e);
            return false;
        }

        return false;
    }

    /**
     * True when at least one USERSinfo row has this login id. A query error gives false, and the
     * row set is closed in both cases.
     */
    private boolean isExistUserExtInfo(String userid) {

        String sqlstatement = " select count(*) from USERSinfo where USERID = '" +
                escapeSql(userid) + "'";
        boolean result = false;
        CachedRowSet crs = null;
        try {
            crs = PooledRelationalAPI.executeQuery(sqlstatement);
            if (crs.next()) {
                int row = crs.getInt(1);
                if (row > 0)
                    result = true;
            }
        }
        catch (SQLException ex) {
            result = false;
        }
        try {
            if (crs != null) {
                crs.close();
            }
        }
        catch (SQLException ex) {
            ex.printStackTrace();
        }
        return result;
    }

    /**
     * Writes the extended info for the UserInfo's login id. An existing row has its contact
     * fields, PROPERTY and P1 rewritten but keeps its EXPIREDDATE. A new row gets EXPIREDDATE
     * counted from the user's password set date, or -1. No cache reload, event or log follows.
     */
    public void setUserExtInfo(UserInfo userExtInfo) throws RemoteException,
            SQLException {
        boolean isExist = false;
        //Check whether the extended user info exists first
        isExist = isExistUserExtInfo(userExtInfo.getUser().getUserID());
        String sSQL = null;
        if (isExist) {
            sSQL = "update USERSinfo set " +
                    "SESSIONTIME" + "=" +
                    userExtInfo.getUserSessionTime() + "," +
                    "TOPOVIEW" + "=" + userExtInfo.getUserTopoView() + "," +
                    "EMAIL" + "=" + "'" +
                    InfFactoryAPI.getInstance().getEnvAdaptorClass().doStoreConvert(
                            userExtInfo.getUserEmail()) + "'" + "," +
                    "ADDRESS" + "=" + "'" +
                    InfFactoryAPI.getInstance().getEnvAdaptorClass().doStoreConvert(
                            userExtInfo.getUserAddress()) + "'" + "," +
                    "PHONE" + "=" + "'" +
                    InfFactoryAPI.getInstance().getEnvAdaptorClass().doStoreConvert(
                            userExtInfo.getUserPhone()) + "'" + ",";

            sSQL = sSQL + "CITY" + "=" + "'" +
                    InfFactoryAPI.getInstance().getEnvAdaptorClass().doStoreConvert(
                            userExtInfo.getUserCity()) + "'" + "," +
                    "STATE" + "=" +
                    "'" +
                    InfFactoryAPI.getInstance().getEnvAdaptorClass().doStoreConvert(
                            userExtInfo.getUserState()) + "'" + "," +
                    "POSTAL" + "=" +
                    "'" +
                    InfFactoryAPI.getInstance().getEnvAdaptorClass().doStoreConvert(
                            userExtInfo.getUserPostal()) + "'" + "," +
                    "PROPERTY" + "=" + userExtInfo.getUserProperty() + "," +
                    "P1" + "=" + "'" + userExtInfo.getLockInterval() + "'" +
                    " where " + "USERID" + "=" + "'" +
                    escapeSql(userExtInfo.getUser().getUserID()) + "'";
        }
        else {
            sSQL = "insert into USERSinfo ( " +
                    "USERID,SESSIONTIME,TOPOVIEW,EMAIL,ADDRESS,PHONE,EXPIREDDATE,CITY,STATE,POSTAL,PROPERTY,P1"
                    + " ) values ( '" +
                    escapeSql(userExtInfo.getUser().getUserID()) + "'" +
                    "," +
                    userExtInfo.getUserSessionTime() +
                    "," +
                    userExtInfo.getUserTopoView() +
                    "," +
                    "'" +
                    InfFactoryAPI.getInstance().getEnvAdaptorClass().doStoreConvert(
                            userExtInfo.getUserEmail()) +
                    "'" +
                    "," +
                    "'" +
                    InfFactoryAPI.getInstance().getEnvAdaptorClass().doStoreConvert(
                            userExtInfo.getUserAddress()) +
                    "'" +
                    "," +
                    "'" +
                    InfFactoryAPI.getInstance().getEnvAdaptorClass().doStoreConvert(
                            userExtInfo.getUserPhone()) +
                    "'" +
                    ",";

            if (userExtInfo.getUserPwdExpireDate() == -1) {
                sSQL = sSQL + String.valueOf( -1) + ",";
            }
            else {
                sSQL = sSQL +
                        String.valueOf(getExpireTime(userExtInfo.getUser().
                        getPasswordSetDate()) +
                                       86400000L *
                                       userExtInfo.getUserPwdExpireDate()) +
                        ",";

            }

            sSQL = sSQL +
                    "'" +
                    InfFactoryAPI.getInstance().getEnvAdaptorClass().doStoreConvert(
                            userExtInfo.getUserCity()) +
                    "'" +
                    "," +
                    "'" +
                    InfFactoryAPI.getInstance().getEnvAdaptorClass().doStoreConvert(
                            userExtInfo.getUserState()) +
                    "'" +
                    "," +
                    "'" +
                    InfFactoryAPI.getInstance().getEnvAdaptorClass().doStoreConvert(
                            userExtInfo.getUserPostal()) +
                    "'" +
                    "," +
                    userExtInfo.getUserProperty() +
                    ",'" + userExtInfo.getLockInterval() + "')";
        }
        PooledRelationalAPI.executeUpdate(sSQL);
    }

    /**
     * Read-modify-write: loads the full UserInfo, changes only the session time and stores it
     * through setUserExtInfo, which leaves EXPIREDDATE untouched for an existing row.
     */
    public void setUserSessionTime(String userid,
                                   int time) throws RemoteException,
            SQLException {
        UserInfo userExtInfo = getUserInfo(userid);
        userExtInfo.setUserSessionTime(time);
        setUserExtInfo(userExtInfo);
    }

    /**
     * Same read-modify-write as setUserSessionTime, applied to the topology view type.
     */
    public void setUserTopoView(String userid,
                                int viewType) throws RemoteException,
            SQLException {
        UserInfo userExtInfo = getUserInfo(userid);
        userExtInfo.setUserTopoView(viewType);
        setUserExtInfo(userExtInfo);
    }

    /**
     * Delegates to the map tree class supplied by InfFactoryAPI.
     */
    public String getHomemapLabelByKey(String homemapKey) throws
            RemoteException {
        return InfFactoryAPI.getInstance().getMapTreeClass().getHomemapLabelByKey(homemapKey);
    }

    /**
     * Returns the root map tree for the named user from the same InfFactoryAPI source.
     */
    public DefaultMutableTreeNode getViewData(String sUserName) throws
            RemoteException {
        return InfFactoryAPI.getInstance().getMapTreeClass().getRootMapTree(sUserName);
    }

    /**
     * Sets LASTACTIVETIME to the current epoch milliseconds for the login id, between DBAccess
     * begin and commit. An SQLException rolls back and is rethrown; any other exception rolls back
     * and is only printed. unfreezeUser and lockUser also set this column when they release an
     * account.
     */
    public void changeLastActiveTime(String sUserID) throws RemoteException,
            SQLException {

        try {
            DBAccess.getInstance().begin();

            String s = "UPDATE USERS SET " +
                    "LASTACTIVETIME";
            s = s + "=" + System.currentTimeMillis() + " where " + "userid" +
                    "=" + "'" + escapeSql(sUserID) +
                    "'";
            PooledRelationalAPI.executeUpdate(s);

            DBAccess.getInstance().commit();
        }
        catch (SQLException e) {
            System.err.println(e);
            DBAccess.getInstance().rollback();
            throw e;
        }
        catch (Exception e) {
            System.err.println(e);
            DBAccess.getInstance().rollback();
        }
    }

    /**
     * Sets FREEZE to 1 for the login id and writes a UserOPLog entry with the local host address
     * and operator '-'. The entry starts at status -1 and becomes 1 after the update. An
     * SQLException is rethrown before the entry is written; other exceptions are printed, and the
     * entry is written with -1. An update that matches no row still counts as success.
     */
    public synchronized void freezeUser(String sUserName) throws
            RemoteException, SQLException {
        String sHostIP = "";
        try {
            // If the local address cannot be resolved, the log entry gets an empty address.
            sHostIP = InetAddress.getLocalHost().getHostAddress();
        }
        catch (Exception e) {
            System.err.println(e);
        }

        UserOPLog log = new UserOPLog(3, sHostIP, sHostIP, "-", sUserName,
                                      SecuritydbProperties.
                                      getResourceString("FreezeUser"), "-");
        log.setLogStatus( (short) -1);

        try {

            String s = "UPDATE USERS SET " +
                    "\"FREEZE\"";
            s = s + "=1 where " + "userid" + "=" + "'" + escapeSql(sUserName) + "'";
            PooledRelationalAPI.executeUpdate(s);
            log.setLogStatus( (short) 1);
        }
        catch (SQLException e) {
            System.err.println(e);
            throw e;
        }
        catch (Exception e) {
            System.err.println(e);
        }
        LogWriter.writeLog(log);
    }

    /**
     * Clears FREEZE and sets LASTACTIVETIME to now in one update. An SQLException becomes 10010,
     * and no log is written. Otherwise the entry names SYSTEM as operator and is written with the
     * session key.
     */
    public synchronized void unfreezeUser(String sSessionKey,
                                          String sUserName) throws
            RemoteException, SQLException {
        short nStatus = -1;
        try {
            String s = "UPDATE USERS SET ";
            s = s + "\"FREEZE\"" + "=0,";
            s = s + "LASTACTIVETIME" + " = " + System.currentTimeMillis();
            s = s + " where " + "userid" + "=" + "'" + escapeSql(sUserName) + "'";
            PooledRelationalAPI.executeUpdate(s);

            nStatus = 1;
        }
        catch (SQLException e) {
            System.err.println(e);
            throw new RemoteException(String.valueOf(10010));
        }
        catch (Exception e) {
            System.err.println(e);
        }

        UserOPLog log = new UserOPLog(3, "SYSTEM", "SYSTEM", "SYSTEM",
                                      sUserName,
                                      SecuritydbProperties.
                                      getResourceString("UnfreezeUser"),
                                      "-");
        log.setLogStatus(nStatus);
        LogWriter.writeLog(sSessionKey, log);
    }

    /**
     * Locking adds 100 to checktype and unlocking subtracts 100. The WHERE guards (below 100 to
     * lock, at least 100 to unlock) keep repeated calls from stacking: checktype 2 locks to 102, a
     * second lock changes nothing, and an unlock brings it back to 2. Unlocking also resets
     * LASTACTIVETIME. SQL errors become 10010 with no log entry.
     */
    public synchronized void lockUser(String sSessionKey, String sUserName,
                                      boolean blLock) throws
            RemoteException, SQLException {
        short nStatus = -1;
        try {
            String s = "UPDATE USERS SET ";
            if (blLock) {
                s = s + "checktype" + "=" + "(" + "checktype" +
                        "+" + String.valueOf(100) + ")";
                s = s + " where " + "userid" + "=" + "'" + escapeSql(sUserName) + "'" +
                        " AND " +
                        "checktype" + "<" + 100;
            }
            else {
                s = s + "checktype" + "=" + "(" + "checktype" +
                        "-" + String.valueOf(100) + ")";
                s = s + "," + "LASTACTIVETIME" + "=" +
                        String.valueOf(System.currentTimeMillis());
                s = s + " where " + "userid" + "=" + "'" + escapeSql(sUserName) + "'" +
                        " AND " +
                        "checktype" + ">=" + 100;
            }
            PooledRelationalAPI.executeUpdate(s);
            nStatus = 1;
        }
        catch (SQLException e) {
            System.err.println(e);
            throw new RemoteException(String.valueOf(10010));
        }
        catch (Exception e) {
            System.err.println(e);
        }

        UserOPLog log = null;
        if (blLock) {
            log = new UserOPLog(3, "SYSTEM", "SYSTEM", "SYSTEM", sUserName,
                                      SecuritydbProperties.
                                      getResourceString("LockUserAccount"),
                                      "-");
        }
        else {
            log = new UserOPLog(3, "SYSTEM", "SYSTEM", "SYSTEM", sUserName,
                                      SecuritydbProperties.
                                      getResourceString("UnlockUserAccount"),
                                      "-");
        }
        log.setLogStatus(nStatus);
        LogWriter.writeLog(sSessionKey, log);
    }

    /**
     * Same flow as changeUserPwd, with the same complexity, history, expiry and default-row
     * handling. The difference is that adminName is recorded as the operator in the log entry,
     * while username stays the target.
     */
    public synchronized String changeUserPwdByAdmin(String username,
            String newpassword, String ip, String adminName)
            throws RemoteException,SQLException{
        newpassword = EncryptUtil.decrypt(newpassword);
        UserOPLog userOPLog = new UserOPLog(3, ip, ip, adminName, username, "ChangePwd", "");
        if (!PassCheckUtil.check(newpassword)) {
            userOPLog.setLogStatus( (short) -1);
            LogWriter.writeLog(userOPLog);
            return SecuritydbProperties.getResourceString("password_check_complexity_fail");
        }
        boolean isExist = false;
        //Check whether the extended user info exists first
        isExist = isExistUserExtInfo(username);

        //Get expired day num
        int iExpiredDay = 90; //By Default 90 days
        int nProperty = 0;
        if (isExist) {
            try {
                UserInfo ui = SMAPIUtils.getSMMgrAPI().getUsersMgrAPI().
                    getUserInfo(username);
                iExpiredDay = ui.getSetPwdExpireDays();
                ui.setFirstLogin(false);
                nProperty = ui.getUserProperty();

            }
            catch (Exception ex) {
                ex.printStackTrace();
            }
        }

        String[] arrSQL;
        arrSQL = new String[2];
        long tmpExpireDate;
        if (iExpiredDay == -1) {
            tmpExpireDate = -1;
        }
        else {
            tmpExpireDate = getExpireTime(currentTimeStr()) +
                    (long) iExpiredDay * 86400000L;
        }

        if (isExist) {
            logger.info("The expired days was computered to : " + iExpiredDay);

            arrSQL[0] = "update USERSinfo set " + "EXPIREDDATE" + "=" +
                    tmpExpireDate +
                    "," + "PROPERTY" + "=" + String.valueOf(nProperty) +
                    " where " + "USERID" + "=" + "'" + escapeSql(username) + "'";

        }
        else {
            logger.info("The expired days was set to default: " + iExpiredDay);

            String sSQL = "insert into USERSinfo ( " +
                    "USERID,SESSIONTIME,TOPOVIEW,EMAIL,ADDRESS,PHONE,EXPIREDDATE,PROPERTY"
                    + " ) values ( '" + escapeSql(username) +
                    "'" +
                    "," + 120 +
                    "," + 0 +
                    "," + "'" + "-" +
                    "'" +
                    "," +
                    "'" +
                    "-" +
                    "'" +
                    "," +
                    "'" + "-" +
                    "'" +
                    ",";

            if (iExpiredDay == -1) {
                sSQL = sSQL + String.valueOf( -1) + ",";
            }
            else {
                sSQL = sSQL + String.valueOf(getExpireTime(currentTimeStr()) +
                        iExpiredDay *
                        86400000L) + ",";
            }

            sSQL = sSQL + "0 )";
            arrSQL[0] = sSQL;

        }

        arrSQL[1] = "UPDATE USERS SET " + "password" + "='" +
                SMUtil.getSHA(newpassword) +
                "' ," +
                "pwdsetdate" + "='" + currentTimeStr() + "' " + " WHERE " +
                "userid" + "='" + escapeSql(username) + "'";

        //新密码不与历史密码重复
        boolean blExist = exist(SMUtil.getSHA(newpassword), getHistoryPasswords(username));
        if (blExist) {
            userOPLog.setLogStatus( (short) -1);
            LogWriter.writeLog(userOPLog);
            return SecuritydbProperties.getResourceString("password_change_fail");
        }

        PooledRelationalAPI.executeTransaction(arrSQL);

        updateHistoryPassword(username, SMUtil.getSHA(newpassword));

        userOPLog.setLogStatus((short) 1);
        LogWriter.writeLog(userOPLog);
        return "";
    }


    /**
     * Turns yyyy-MM-dd text into the epoch milliseconds of that day's start in the JVM's default
     * time zone, because Timestamp.valueOf reads its text as local time. Callers add days ×
     * 86,400,000 to the result.
     */
    private long getExpireTime(String s) {
        s = s + " 0:0:0.0"; //Midnight at the start of the given date
        Timestamp ts = Timestamp.valueOf(s);
        return ts.getTime();
    }

    /**
     * Returns the user's stored password values, oldest first, as HistoryPassword objects; an
     * unknown user yields an empty list. updateHistoryPassword relies on this order when it drops
     * index 0 as the oldest entry.
     */
    public List getHistoryPasswords(String sUserID) throws SQLException {
        String sSQL = "SELECT " + "SETTIME" + "," + "PASSWORD";
        sSQL = sSQL + " FROM " + "HISTORY_OF_PASSWORD_SET";
        sSQL = sSQL + " WHERE " + "USERID" + "=" + "'" + escapeSql(sUserID) + "'";
        //按时间用升序排列
        sSQL = sSQL + " ORDER BY " + "SETTIME" + " asc ";

        CachedRowSet rs = PooledRelationalAPI.executeQuery(sSQL);
        List lstHistoryPassword = new ArrayList();
        while (rs.next()) {
            long lSetTime = rs.getLong(1);
            String sPassword = rs.getString(2);
            lstHistoryPassword.add(new HistoryPassword(sUserID, lSetTime, sPassword));
        }
        rs.close();

        return lstHistoryPassword;
    }

    /**
     * Replaces one user's whole history in one transaction: the first element's user id selects
     * the rows to delete, and then every element is inserted. An empty list does nothing. All
     * elements are expected to share that user id, since only its rows are deleted.
     */
    public void updateHistoryPasswords(List lstHistoryPassword) throws
            SQLException {
        if (lstHistoryPassword.size() > 0) {
            String sUserID = ( (HistoryPassword) lstHistoryPassword.get(0)).
                    getUserID();

            String[] arr = new String[lstHistoryPassword.size() + 1];
            //更新前删除以前的历史密码
            arr[0] = "DELETE FROM HISTORY_OF_PASSWORD_SET WHERE USERID=" + "'" +
                    escapeSql(sUserID) + "'";
            for (int i = 0; i < lstHistoryPassword.size(); i++) {
                HistoryPassword hp = (HistoryPassword) lstHistoryPassword.get(i);
                String sSQL =
                        "INSERT INTO HISTORY_OF_PASSWORD_SET(USERID,SETTIME,PASSWORD)" +
                        "VALUES(" +
                        "'" + escapeSql(hp.getUserID()) + "'" +
                        "," + String.valueOf(hp.getSetTime()) +
                        "," + "'" + hp.getPassword() + "'" + ")";
                arr[i + 1] = sSQL;
            }

            PooledRelationalAPI.executeTransaction(arr);
        }
    }

    //比较参数sPassword与历史密码，如果相同，返回true
    private boolean exist(String sPassword, List lstHistoryPassword) {
        // sPassword must be non-null; an empty history gives false.
        for (int i = 0; i < lstHistoryPassword.size(); i++) {
            HistoryPassword hp = (HistoryPassword) lstHistoryPassword.get(i);
            //相同
            if (sPassword.equals(hp.getPassword())) {
                return true;
            }
        }

        return false;
    }

    //更新历史密码
    private void updateHistoryPassword(String sUserID, String sEncryPassword) {
        // Appends the new value with the current time and rewrites the whole history. When five or
        // more entries exist, the oldest is dropped first, so a user with five stored values still
        // has five afterwards, with the newest replacing the oldest. Every exception is printed
        // and swallowed, so callers never see a history failure.
        try {
            HistoryPassword hp = new HistoryPassword();
            hp.setUserID(sUserID);
            hp.setPassword(sEncryPassword); //加密后密码
            hp.setSetTime(System.currentTimeMillis());
            //原有密码
            List lstHistoryPassword = getHistoryPasswords(sUserID);
            //需要把条数限制一下
            if (lstHistoryPassword.size() >= 5) {
                //删除头一条密码
                lstHistoryPassword.remove(0);
            }
            //在尾部记录新密码
            lstHistoryPassword.add(hp);
            updateHistoryPasswords(lstHistoryPassword);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
