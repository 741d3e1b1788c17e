/*
 * Answers authorization questions against the security database and keeps a small store of
 * per-object user grants. For SQL-backed checks it joins users, roles, privileges and
 * managed-object domains. Nearly every check first lets a super user through. It then requires
 * that one of the user's roles grants the privilege, and finally that a role's domain contains the
 * named object, where domain id 1 counts as covering every object. Object lists come from the same
 * joins plus the network-element source behind InfFactoryAPI. The in-memory grant table is filled
 * from an XML file when the instance is built, changed under its own lock, and written back to
 * that file after each successful change.
 */
package com.fenterix.nms.securitydb.auth;

import com.fenterix.nms.lite.logger.ULogger;
import com.fenterix.nms.lite.logger.ULoggerUtil;
import com.fenterix.nms.lite.util.ULPureUtils;
import com.fenterix.nms.lite.util.xml.ULXMLDataReader;
import com.fenterix.nms.lite.util.xml.ULXMLDataWriter;
import com.fenterix.nms.lite.util.xml.ULXMLNode;
import com.fenterix.nms.securitydb.AuthorizationMgr;
import com.fenterix.nms.securitydb.ClientInfo;
import com.fenterix.nms.securitydb.InfFactoryAPI;
import com.fenterix.nms.securitydb.Privilege;
import com.fenterix.nms.securitydb.Users;
import com.fenterix.nms.securitydb.cache.SMCache;
import com.fenterix.nms.securitydb.core.MiniObject;
import com.fenterix.nms.securitydb.session.SessionInfo;
import com.fenterix.nms.securitydb.session.UserSession;
import com.fenterix.nms.logdb.util.PooledRelationalAPI;
import com.fenterix.nms.securitydb.util.SecuritydbProperties;
import com.fenterix.nms.securitydb.util.SessionUtil;
import com.fenterix.nms.sm.common.exception.SMExceptionCode;
import com.fenterix.nms.util.SMAPIUtils;

import java.rmi.RemoteException;
import java.sql.SQLException;
import java.util.ArrayList;
import java.util.Enumeration;
import java.util.Hashtable;
import java.util.Iterator;
import java.util.List;
import java.util.Vector;

import sun.jdbc.rowset.CachedRowSet;

/**
 * Each public check resolves names to numeric ids with single-row SQL lookups before it runs the
 * role and domain joins. A missing name yields -1 or false rather than an exception. The two inner
 * classes are built fresh for each call, so the privilege lists cached on them live only for that
 * call.
 */
public class AuthorizationManagerImpl implements AuthorizationMgr, SMExceptionCode {
    /**
     * Assigned in the constructor before loadDynPrivs runs, because every method including the
     * loader writes to it.
     */
    ULogger logger = null;

    /**
     * The XML file read once by loadDynPrivs and then read and fully rewritten by savaDataToFile
     * on each change to the grant table.
     */
    static final String thePrivFile = ULPureUtils.rootDir + "conf/ngnms/SM/privileges_dyn.xml";
    /**
     * Element name and attribute names for one grant entry; savaDataToFile writes them and
     * loadDynPrivs matches the same literals, so the two stay readable by each other.
     */
    static final String PRIV_NODE_NAME = "Privilege_User";
    static final String NODE_ATTRIBE_PRIV_ID = "privilege_ID";
    static final String NODE_ATTRIBE_USER_NAME = "username";

    /**
     * Selectors passed to savaDataToFile; its switch acts on ADD and REMOVE only.
     */
    static final int OPERATION_TYPE_ADD = 0;
    static final int OPERATION_TYPE_MODIFY = 1;
    static final int OPERATION_TYPE_REMOVE = 2;

    /**
     * Maps a grant key to a Vector of user names. Keys are the privilege_ID attribute values read
     * from the file, and savaDataToFile writes the objID-privID key into that attribute, so a
     * restart rebuilds the same keys. Every change after construction happens inside synchronized
     * (privTable).
     */
    Hashtable privTable = null;


    /**
     * Sets up logging first and allocates the table next, since loadDynPrivs needs both. A load
     * failure is only logged, so the object is still built with whatever entries were read before
     * the failure.
     */
    public AuthorizationManagerImpl() throws RemoteException {
        ULoggerUtil.init(ULPureUtils.rootDir);
        logger = ULoggerUtil.getLogger("SecurityManager");
        privTable = new Hashtable();
        try {
            loadDynPrivs();
        }
        catch (Exception ex) {
            ex.printStackTrace();
            logger.error("Load dynamic privileges from file error: " + ex.toString());
        }
    }

    /**
     * Rebuilds nothing. It only adds to privTable, appending one user name per matching child of
     * the root, so a user listed twice under the same key appears twice in the Vector. It takes no
     * lock and is called here only from the constructor, before the object is shared.
     */
    void loadDynPrivs() {
        logger.debug("Load dynamic privileges from file!");
        ULXMLDataReader xmldatareader = new ULXMLDataReader(thePrivFile, false, true);
        Vector childnodes = xmldatareader.getRootNode().getChildNodes();

        for (int i = 0; i < childnodes.size(); i++) {
            ULXMLNode xmlnode = (ULXMLNode) childnodes.elementAt(i);
            // The element name is matched ignoring case, while savaDataToFile compares the stored
            // privilege_ID ignoring case and the username exactly.
            if (xmlnode.getNodeName().equalsIgnoreCase("Privilege_User")) {
                String priv_ID = (String) xmlnode.getAttribute("privilege_ID");
                String userName = (String) xmlnode.getAttribute("username");
                logger.debug("The privilege is :" + priv_ID + ".The user name is :" + userName);
                Vector user = null;
                // Either reuses the Vector already stored for this key or starts one. The put
                // below is needed only for the new Vector, but it is harmless for an existing one.
                if (privTable.containsKey(priv_ID)) {
                    user = (Vector) privTable.get(priv_ID);
                }
                else {
                    user = new Vector();
                }

                user.addElement(userName);
                privTable.put(priv_ID, user);
            }
        }
    }

    /**
     * check if user is authorized privilege on MO.
     */
    public boolean isAuthorized(int userid, int privilegeid, String name, String ownername) throws
            RemoteException, SQLException {

        // Forwards the ids unchanged, so this check gets the full sequence in the private
        // isMOAuthorized: blank-name rejection, super user, general privilege, global domain, then
        // per-domain object match.
        return isMOAuthorized(userid, privilegeid, name, ownername);
    }

    /**
     * check if user is authorized privilege on MO.
     */
    public boolean isAuthorized(String userId, String privilegeName, String moname, String ownername) throws
            RemoteException, SQLException {

        // Each lookup returns -1 when the name is absent or the query fails. The private
        // isMOAuthorized then turns any id of zero or less into false without further queries.
        int user_id = getUserID(userId);
        int privilege_id = getPrivilegeID(privilegeName);
        return isMOAuthorized(user_id, privilege_id, moname, ownername);
    }

    /**
     * check if user is authorized privilege on MO name.
     */
    public boolean isMONameAuthorized(int userid, int privilegeid, String moname, String ownername) throws
            RemoteException, SQLException {
        // Same path as the int-id isAuthorized overload above; the MO-name wording changes nothing
        // in how the result is reached.
        return isMOAuthorized(userid, privilegeid, moname, ownername);
    }

    /**
     * check if user is authorized privilege on MO name.
     */
    public boolean isMONameAuthorized(String userId, String privilegeName, String moname, String ownername) throws
            RemoteException, SQLException {
        // Resolves both names first. An unknown user or privilege becomes -1 and ends in false, as
        // in the string isAuthorized overload.
        int user_id = getUserID(userId);
        int privilege_id = getPrivilegeID(privilegeName);
        return isMOAuthorized(user_id, privilege_id, moname, ownername);
    }

    /**
     *  check if user role and domain authorized privilege on MO name.
     */
    public boolean isMONameAuthorized(Users user, Privilege privilege, String moname, String ownername) throws
            RemoteException, SQLException {
        // Null arguments are rejected here because getID would be called on them. Past this point
        // the ids from the objects go through the usual check.
        if (user == null || privilege == null) {
            return false;
        }
        return isMOAuthorized(user.getID(), privilege.getID(), moname, ownername);
    }

    /**
     *   check if user authorized role and domain for MO.
     */
    public boolean isMONameAuthorized(String userName, String moname, String ownername) throws
            RemoteException, SQLException {
        // Checks object visibility with no privilege involved. A super user passes, and so does
        // any user holding a role bound to the global domain. Otherwise the named object must sit
        // in one of the domains linked to the user's roles.
        if (userName == null || moname == null) {
            return false;
        }
        // Checked by name before any id lookup, so a super user passes even if the USERS lookup
        // below would fail.
        if (SMAPIUtils.getSMMgrAPI().getUsersMgrAPI().isSuperUser(userName)) {
            logger.debug("The role of the user is Administrator!");
            return true;
        }

        int userid = getUserID(userName);
        // getUserID returns -1 for an unknown name or a query error, and both end here as false.
        if (userid <= 0) {
            return false;
        }
        UserRoleMOD userRoleMOD = queryAllRolesOfUser(userid);
        // queryAllRolesOfUser returns null only when its query throws. A user without roles gets
        // an empty list, both loops are skipped, and the method reaches the final false.
        if (userRoleMOD == null) {
            return false;
        }
        // The first pass looks only for a role-domain pair with domain id 1 and returns true
        // without checking any privilege.
        List mods = userRoleMOD.getRoleMODs();
        Iterator modIter = mods.iterator();
        while (modIter.hasNext()) {
            RoleMOD roleMode = (RoleMOD) modIter.next();
            int modId = roleMode.getModID();
            if (isGlobalDomain(modId)) {
                return true;
            }
        }
        // get all MOs
        List roleMODs = userRoleMOD.getRoleMODs();
        // The second pass runs one name query per role-domain pair and compares names exactly,
        // case included. Example: pairs (role 4, domain 2) and (role 5, domain 3) cost two
        // queries, and a match in domain 2 stops before domain 3 is read.
        Iterator iterator = roleMODs.iterator();
        while (iterator.hasNext()) {
            RoleMOD roleMOD = (RoleMOD) iterator.next();
            List molist = getAllMoInMOD(roleMOD.getModID());
            Iterator moIterator = molist.iterator();
            while (moIterator.hasNext()) {
                String moName = (String) moIterator.next();
                if (moName.equals(moname)) {
                    return true;
                }
            }
        }

        return false;
    }

    /**
     *  get all MOs and name that authorized privilege.
     */
    public String[][] getAuthorizedMO(String userName, String privilegeName, String[][] mos) throws
            RemoteException, SQLException {
        // Column 0 of each row is the object name sent to the one-dimensional overload, and column
        // 1 is carried through beside it.
        String[] moNames = new String[mos.length];
        for (int i = 0; i < mos.length; i++) {
            moNames[i] = mos[i][0];
        }
        String[] ret = getAuthorizedMO(userName, privilegeName, moNames);
        // Every null result of the inner call becomes an empty array: missing arguments, no
        // privilege, failed lookups, or a failed role query.
        if (ret == null) {
            return new String[0][];
        }
        // Rows follow the order of the inner result. Example: mos {{"a","x"},{"b","y"}} with inner
        // result ["b"] gives {{"b","y"}}. When the inner call returns monames whole, for a super
        // user or a global grant, the output has one row per input row.
        String[][] val = new String[ret.length][2];
        for (int i = 0; i < ret.length; i++) {
            val[i][0] = ret[i];
            // Takes the companion value from the first input row with the same name, so a repeated
            // name in mos always pairs with its first companion.
            for (int j = 0; j < mos.length; j++) {
                if (ret[i] != null && ret[i].equals(mos[j][0])) {
                    val[i][1] = mos[j][1];
                    break;
                }
            }
        }
        return val;
    }

    /**
     * get all MOs and name that authorized privilege.
     */
    public String[] getAuthorizedMO(String userName, String privilegeName, String[] monames) throws
            RemoteException, SQLException {
        // Returns null, not an empty array, for missing arguments and for every denial below.
        // Callers must tell null apart from an empty result.
        if (userName == null || privilegeName == null || monames == null) {
            return null;
        }
        // if the user is administrator, the user has all privileges.
        if (SMAPIUtils.getSMMgrAPI().getUsersMgrAPI().isSuperUser(userName)) {
            logger.debug("The role of the user is Administrator!");
            // Returns the caller's own array object, so a super user gets back every name passed
            // in, including nulls and duplicates.
            return monames;
        }

        // This general check resolves the user and privilege by name with its own queries and
        // needs the privilege through any role. The ids are then looked up again below for the
        // domain checks.
        if (!isAuthorized(userName, privilegeName)) {
            return null;
        }
        int privilegeid = getPrivilegeID(privilegeName);
        int userid = getUserID(userName);
        // Guards the id lookups done just above. Either one returns -1 on a miss or on a query
        // error, and that aborts with null.
        if (userid <= 0 || privilegeid <= 0) {
            return null;
        }
        UserRoleMOD userRoleMOD = queryAllRolesOfUser(userid);
        if (userRoleMOD == null) {
            return null;
        }
        // check global domain
        if (checkGloalDomain(userRoleMOD.getRoleMODs(), privilegeid)) {
            // A role tied to the global domain that grants this privilege makes every passed name
            // authorized. The array is returned as given, with no per-name check.
            return monames;
        }
        // get all MOs
        List tempMOes = new ArrayList();

        List roleMODs = userRoleMOD.getRoleMODs();
        Iterator iterator = roleMODs.iterator();
        while (iterator.hasNext()) {
            RoleMOD roleMOD = (RoleMOD) iterator.next();
            // Global-domain pairs are skipped because checkGloalDomain has already found that none
            // of them grants this privilege.
            if (isGlobalDomain(roleMOD.getModID())) {
                continue;
            }
            List privileges = null;
            // The RoleMOD objects come from queryAllRolesOfUser for this call only, so this cache
            // saves repeat queries within one call and nothing more.
            if (roleMOD.isSearched()) {
                privileges = roleMOD.getPrivilegeIDs();
            }
            else {
                privileges = getAllPrivilegesInRole(roleMOD.getRoleId());
                roleMOD.setPrivilegeIDs(privileges);
            }
            if (hasPrivilege(privileges, privilegeid)) {
                List molist = getAllMoInMOD(roleMOD.getModID());
                // Adds each non-null passed name that this domain contains and that was not added
                // before. The result is ordered by first discovery across role-domain pairs, not
                // by input position.
                for (int i = 0; i < monames.length; i++) {
                    if (monames[i] != null && !isExist(tempMOes, monames[i]) &&
                        isExist(molist, monames[i])) {
                        tempMOes.add(monames[i]);
                    }
                    // The early exits compare against monames.length. When the input has
                    // duplicates or nulls, tempMOes can never reach that length, so every pair is
                    // scanned.
                    if (tempMOes.size() == monames.length) {
                        break;
                    }
                }
                // got all MOs. break the loop.
                if (tempMOes.size() == monames.length) {
                    break;
                }
            }
        }

        // An empty array, not null, means the user holds the privilege but none of the names lies
        // in a domain of a role that grants it.
        String[] retVal = new String[tempMOes.size()];
        return (String[]) tempMOes.toArray(retVal);
    }

    /**
     * A linear scan over Integer ids filled by getAllPrivilegesInRole or checkGloalDomain; an
     * empty list gives false.
     */
    private boolean hasPrivilege(List privileges, int privilegeid) {
        Iterator iterator = privileges.iterator();
        while (iterator.hasNext()) {
            Integer id = (Integer) iterator.next();
            if (id.intValue() == privilegeid) {
                return true;
            }
        }
        return false;
    }

    /**
     * Doubles each single quote so the value stays inside the single-quoted SQL literal it is
     * pasted into. Example: it's becomes it''s. Null is passed back unchanged, and string
     * concatenation then pastes the text null into the statement.
     */
    private static String escapeQuotes(String value) {
        if (value == null) {
            return null;
        }
        // The length is only the starting capacity; the buffer grows by one character for each
        // quote doubled.
        StringBuffer buf = new StringBuffer(value.length());
        for (int i = 0; i < value.length(); i++) {
            char c = value.charAt(i);
            if (c == '\'') {
                buf.append('\'');
            }
            buf.append(c);
        }
        return buf.toString();
    }

    /**
     * Exact, case-sensitive membership test over a list of names, used both for the names
     * collected so far and for a domain's object list.
     */
    private boolean isExist(List molist, String aMoname) {
        Iterator iterator = molist.iterator();
        while (iterator.hasNext()) {
            String moname = (String) iterator.next();
            if (moname.equals(aMoname)) {
                return true;
            }
        }
        return false;
    }

    /**
     * check if user is authorized privilege.
     */
    public boolean isAuthorized(int userid, int privilegeid) throws RemoteException,
            SQLException {
        // Ids of zero or less are rejected before any query, which keeps the -1 returned by failed
        // lookups from reaching the SQL.
        if (userid <= 0 || privilegeid <= 0) {
            return false;
        }
        logger.debug("");
        logger.debug("ISAuthorized userid,privilegeid");
        // if the user is administrator, the user has all privileges.
        if (SMAPIUtils.getSMMgrAPI().getUsersMgrAPI().isSuperUser(userid)) {
            // Super users pass without any role lookup; everyone else needs a role granting the
            // privilege, with no domain involved.
            return true;
        }

        // check if this user has the privilege
        return isPrivilegeAuthorized(userid, privilegeid);
    }

    /**
     * check if user is authorized privilege.
     */
    public boolean isAuthorized(Users user, Privilege privilege) throws RemoteException,
            SQLException {
        // Nulls are rejected here because getID is called on both objects below.
        if (user == null || privilege == null) {
            return false;
        }
        logger.debug("");
        logger.debug("ISAuthorized user,privilege");
        // if the user is administrator, the user has all privileges.
        if (SMAPIUtils.getSMMgrAPI().getUsersMgrAPI().isSuperUser(user.getID())) {
            return true;
        }

        // check if this user has the privilege
        return isPrivilegeAuthorized(user.getID(), privilege.getID());
    }

    /**
     * check if specified user is authorized privilege.
     */
    public boolean isAuthorized(String userId, String privilegeName) throws
            RemoteException, SQLException {
        // Unlike the id overloads, this one runs its own lookups and lets SQLException propagate
        // instead of turning a failed lookup into -1. A user or privilege that is simply absent
        // still ends in false.
        logger.debug("");
        logger.debug("ISAuthorized username,privilegeName");
        // if the user is administrator, the user has all privileges.
        if (SMAPIUtils.getSMMgrAPI().getUsersMgrAPI().isSuperUser(userId)) {
            // A super user passes even when the name has no USERS row.
            logger.debug("The role of the user is Administrator!");
            return true;
        }

        // get user id.
        int users_id = 0;
        int privilege_id = 0;
        // The lookup matches the userid column exactly, with quotes doubled by escapeQuotes.
        String sql = "SELECT users_id FROM USERS WHERE userid='" + escapeQuotes(userId) + "'";
        logger.debug(sql);
        CachedRowSet crs = null;
        try {
            crs = PooledRelationalAPI.executeQuery(sql);
        }
        catch (SQLException ex) {
            if (crs != null) {
                crs.close();
            }
            logger.debug(ex);
            throw ex;
        }

        // Only the first row is read; the set is closed on both branches before the next query
        // reuses the variable.
        if (crs.next()) {
            users_id = crs.getInt(1);
            crs.close();
        }
        else {
            crs.close();
            return false;
        }

        // get the privilegeid.
        sql = "SELECT privilege_id FROM Privilege WHERE privilegeid='" + escapeQuotes(privilegeName) + "'";
        logger.debug(sql);
        try {
            crs = PooledRelationalAPI.executeQuery(sql);
        }
        catch (SQLException ex) {
            if (crs != null) {
                crs.close();
            }
            logger.debug(ex);
            throw ex;
        }
        // A missing privilege name returns false before the role join runs.
        if (crs.next()) {
            privilege_id = crs.getInt(1);
            crs.close();
        }
        else {
            crs.close();
            return false;
        }

        // check if this user has the privilege
        return isPrivilegeAuthorized(users_id, privilege_id);
    }

    /**
     *
     * @param sessionKey String
     * @param privligeName String
     * @return boolean check if user is authorized privilege.
     * @throws RemoteException
     */
    public boolean hasAuthorized(String sessionKey, String privligeName) throws
            RemoteException {
        // A null privilege name returns false before the session is looked up, so an invalid
        // session key is not reported in that case.
        if (privligeName == null) {
            return false;
        }
        SessionInfo session = SessionUtil.getSessionInfo(sessionKey);
        if (session == null) {
            // An unknown session key is signalled by a RemoteException whose message is the
            // numeric code as text, not by a false result.
            throw new RemoteException(String.valueOf(10401L));
        }
        // Query failures inside the check are logged and turned into false, so callers cannot tell
        // a database error from a denial.
        try {
            return isAuthorized(session.getUserName(), privligeName);
        }
        catch (RemoteException ex) {
            logger.debug(ex);
        }
        catch (SQLException ex) {
            logger.debug(ex);
        }
        return false;
    }

    /**
     * check if the user has administrator role.
     */
    public boolean isAdministrator(String sessionKey) throws RemoteException {
        // Resolves the session to a user name and asks the users manager whether that name is a
        // super user. It follows the same error pattern as hasAuthorized: an unknown session
        // throws, and a failed check returns false.
        logger.debug("AuthorizationManagerImpl BE : IN isAdministrator. Session key is :" +
                     sessionKey);
        SessionInfo session = SessionUtil.getSessionInfo(sessionKey);
        if (session == null) {
            throw new RemoteException(String.valueOf(10401L));
        }
        try {
            return SMAPIUtils.getSMMgrAPI().getUsersMgrAPI().isSuperUser(session.getUserName());
        }
        catch (RemoteException ex) {
            logger.debug(ex);
        }
        catch (SQLException ex) {
            logger.debug(ex);
        }
        return false;
    }

    private boolean isPrivilegeAuthorized(int userid, int privilegeid) throws
            SQLException {
        // Counts role links between the user and the privilege. Example: for user 7 and privilege
        // 12 the statement ends with a.users_id = 7 AND a.role_id = b.role_id AND b.privilege_id =
        // 12. A count of 2 means two of the user's roles grant it, and any count above zero is
        // true.
        String sqlstatement = "SELECT COUNT(*) FROM Users_Role a, Privilege_Role b WHERE " +
                " a.users_id = " + userid + " AND a." + "role_id" +
                " = b." + "role_id" + " AND b." +
                "privilege_id" + " = " + privilegeid;
        logger.debug(sqlstatement);
        CachedRowSet crs = null;
        try {
            crs = PooledRelationalAPI.executeQuery(sqlstatement);
            // A count of zero, or no row at all, falls through to the final false; SQL errors are
            // logged and thrown again to the caller.
            if (crs.next()) {
                int row = crs.getInt(1);
                crs.close();
                if (row > 0) {
                    return true;
                }
            }
            crs.close();
        }
        catch (SQLException ex) {
            if (crs != null) {
                crs.close();
            }
            logger.debug(ex);
            throw ex;
        }

        return false;
    }

    /**
     * Walks the non-global role-domain pairs. For each domain containing the object, it checks
     * whether that pair's role grants the privilege, so the grant counts only through a role whose
     * domain holds the object. Role privilege lists are loaded once and then reused from the
     * RoleMOD.
     */
    private boolean isMOAuthorized(UserRoleMOD userRoleMOD, int privilegeid,
                                   String moName, String ownername) {
        List roleMODs = userRoleMOD.getRoleMODs();
        Iterator iterator = roleMODs.iterator();
        while (iterator.hasNext()) {
            RoleMOD roleMOD = (RoleMOD) iterator.next();
            // Global pairs were already tested for this privilege by checkGloalDomain before this
            // method is reached, so they are skipped.
            if (isGlobalDomain(roleMOD.getModID())) {
                continue;
            }
            int modId = roleMOD.getModID();
            List moes = getAllMoInMOD(modId);
            Iterator moIter = moes.iterator();
            while (moIter.hasNext()) {
                String tempName = (String) moIter.next();
                // Name comparison is exact, case included; other objects in the domain do not
                // trigger a privilege lookup.
                if (tempName.equals(moName)) {
                    List privileges = null;
                    if (roleMOD.isSearched()) {
                        privileges = roleMOD.getPrivilegeIDs();
                    }
                    else {
                        privileges = getAllPrivilegesInRole(roleMOD.getRoleId());
                        roleMOD.setPrivilegeIDs(privileges);
                    }
                    Iterator privIter = privileges.iterator();
                    while (privIter.hasNext()) {
                        Integer privID = (Integer) privIter.next();
                        if (privID.intValue() == privilegeid) {
                            return true;
                        }
                    }
                }
            }
        }
        return false;
    }

    /**
     * check if the user privilege on the MO.
     */
    private boolean isMOAuthorized(int userid, int privilegeid, String moName,
                                   String ownername) throws RemoteException,
            SQLException {
        // check if MO Name is empty.
        if (moName == null || moName.trim().length() == 0) {
            // A blank or whitespace-only name is rejected before any database access.
            return false;
        }

        // This guard is where the -1 from a failed name lookup turns into a denial.
        if (userid <= 0 || privilegeid <= 0) {
            return false;
        }

        // check if the user has administrator role.
        if (SMAPIUtils.getSMMgrAPI().getUsersMgrAPI().isSuperUser(userid)) {
            // A super user passes without any role lookup.
            return true;
        }

        // check privilege for user.
        if (!isAuthorized(userid, privilegeid)) {
            // The general check comes first and costs one count query. Only users who hold the
            // privilege through some role go on to the per-domain work.
            return false;
        }
        UserRoleMOD userRoleMOD = queryAllRolesOfUser(userid);
        if (userRoleMOD == null) {
            // A null role query result denies; an empty role list falls through and ends in false
            // at the last step.
            return false;
        }
        // check global domain
        if (checkGloalDomain(userRoleMOD.getRoleMODs(), privilegeid)) {
            // A role bound to the global domain that grants this privilege covers every object
            // name.
            return true;
        }

        // Only the non-global role-domain pairs are left, and the object must sit in one of their
        // domains.
        return isMOAuthorized(userRoleMOD, privilegeid, moName, ownername);
    }

    /**
     * Queries the privileges of each global role in turn and returns true at the first match. When
     * a role has no match, its full list is stored on the RoleMOD so later per-domain checks skip
     * the query. A query error for one role is logged and that role is skipped.
     */
    private boolean checkGloalDomain(List roleMODs, int privilegeid) {
        Iterator iterator = roleMODs.iterator();
        while (iterator.hasNext()) {
            RoleMOD roleMod = (RoleMOD) iterator.next();
            if (isGlobalDomain(roleMod.getModID())) {
                // global domain.
                List privileges = new ArrayList();
                String sql =
                        "SELECT privilege_id FROM Privilege_Role WHERE role_id = " +
                        roleMod.getRoleId();
                CachedRowSet crs = null;
                try {
                    crs = PooledRelationalAPI.executeQuery(sql);
                    // The null test lets a null result set mean an empty list for this role.
                    while (crs != null && crs.next()) {
                        int privilege = crs.getInt(1);
                        if (privilege == privilegeid) {
                            return true;
                        }
                        privileges.add(new Integer(privilege));
                    }
                    roleMod.setPrivilegeIDs(privileges);
                    if (crs != null) {
                        crs.close();
                    }
                }
                catch (SQLException e) {
                    logger.debug(crs);
                    if (crs != null) {
                        try {
                            crs.close();
                        }
                        catch (SQLException e1) {
                            e1.printStackTrace(System.err);
                        }
                    }
                }
            }
        }
        return false;
    }


    /**
     * Domain id 1 drops the WHERE clause, so the global domain yields every name in MO_MODomain,
     * repeated once per domain it belongs to. Example: id 5 gives SELECT name FROM MO_MODomain
     * WHERE modomain_id=5.
     */
    private List getAllMoInMOD(int modId) {
        List moes = new ArrayList();
        String sSQL = "SELECT name FROM MO_MODomain";

        if (modId != 1) {
            sSQL += " WHERE " + "modomain_id" + "=" +
                    String.valueOf(modId);
        }
        CachedRowSet crs = null;
        try {
            crs = PooledRelationalAPI.executeQuery(sSQL);
            while (crs != null && crs.next()) {
                String name = crs.getString(1);
                moes.add(name);
            }
            return moes;
        }
        catch (SQLException e) {
            logger.debug(e);
            return new ArrayList();
        }
    }

    /**
     * Returns the privilege ids linked to the role. An SQL error is logged and returns whatever
     * ids were read before it, possibly none.
     */
    private List getAllPrivilegesInRole(int roleId) {
        List privileges = new ArrayList();
        String sql =
                "SELECT privilege_id FROM Privilege_Role WHERE role_id = " +
                roleId;
        CachedRowSet crs = null;
        try {
            crs = PooledRelationalAPI.executeQuery(sql);
            while (crs != null && crs.next()) {
                int privilege = crs.getInt(1);
                privileges.add(new Integer(privilege));
            }
            if (crs != null) {
                crs.close();
            }
        }
        catch (SQLException e) {
            logger.debug(crs);
            if (crs != null) {
                try {
                    crs.close();
                }
                catch (SQLException e1) {
                    e1.printStackTrace(System.err);
                }
            }
        }
        return privileges;
    }

    /**
     *
     * @param roleId int
     * @return List
     */
    public static List getAllPrivilegesInRoleNames(int roleId) {
        List privileges = new ArrayList();
        String sql =
                "SELECT distinct b.privilegeid FROM Privilege_Role a ,Privilege b  WHERE b.privilege_id=a.privilege_id and a.role_id = " +
                roleId;
        CachedRowSet crs = null;
        try {
            crs = PooledRelationalAPI.executeQuery(sql);
            while (crs != null && crs.next()) {
                String privilege = crs.getString(1);
                privileges.add(new String(privilege));
            }

            if (crs != null) {
                crs.close();
            }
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
        }
        return privileges;
    }

    /**
     * Domain id 1 is the only value treated as global, here and in the WHERE-less query of
     * getAllMoInMOD.
     */
    private boolean isGlobalDomain(int modid) {
        if (modid == 1) {
            return true;
        }
        return false;
    }

    /**
     * Builds one RoleMOD per role-domain row, so a role linked to three domains shows up three
     * times with the same role id. A user without roles gets an empty list. Only an SQL error
     * returns null.
     */
    private UserRoleMOD queryAllRolesOfUser(int userId) {
        UserRoleMOD userRoleMOD = new UserRoleMOD(userId);
        List roleMods = new ArrayList();
        String sql =
                "SELECT b.Role_ID, b.MODomain_ID FROM Users_Role a,Role_MODomain b WHERE " +
                "(a.users_id = " + userId + " and a." + "role_id" +
                " = b." + "Role_ID" + ")";
        logger.debug(sql);
        CachedRowSet crs = null;
        try {
            crs = PooledRelationalAPI.executeQuery(sql);
            while (crs != null && crs.next()) {
                int roleId = crs.getInt(1);
                int modId = crs.getInt(2);
                RoleMOD roleMOD = new RoleMOD(roleId, modId);
                roleMods.add(roleMOD);
            }
        }
        catch (SQLException ex) {
            return null;
        }
        userRoleMOD.setRoleMOD(roleMods);
        return userRoleMOD;
    }

    /**
     *
     * @param privligeName String
     * @return int
     */
    private int getPrivilegeID(String privligeName) {
        // Returns the first privilege_id whose name matches exactly, or -1 when none matches or
        // the query fails.
        int privilege_id = -1;
        String sqlstatement = "SELECT privilege_id FROM Privilege WHERE privilegeid='" +
                escapeQuotes(privligeName) + "'";
        CachedRowSet crs = null;
        try {
            crs = PooledRelationalAPI.executeQuery(sqlstatement);
            if (crs.next()) {
                privilege_id = crs.getInt(1);
            }
            crs.close();
            return privilege_id;
        }
        catch (SQLException e) {
            logger.debug(e);
        }
        return -1;
    }

    /**
     *
     * @param username String
     * @return int
     */
    private int getUserID(String username) {
        // Returns the first users_id whose userid matches exactly, or -1 when none matches or the
        // query fails.
        int users_id = -1;
        String sqlstatement = "SELECT users_id FROM USERS WHERE userid='" + escapeQuotes(username) +
                "'";
        CachedRowSet crs = null;
        try {
            crs = PooledRelationalAPI.executeQuery(sqlstatement);
            if (crs.next()) {
                users_id = crs.getInt(1);
            }
            crs.close();
            return users_id;
        }
        catch (SQLException e) {
            logger.debug(e);
        }
        return -1;
    }

    /**
     * get priviledgeID by priviledge name.
     */
    private int getPriviledgeID(String priviledge) {
        // The same lookup as getPrivilegeID, with debug logging of the statement and the result.
        // An SQL error leaves the value at -1, which the getMOList, getMONameList and
        // checkPrivilege overloads treat as "unknown privilege".
        int privilege_id = -1;
        StringBuffer sql = new StringBuffer();
        sql.append("SELECT ");
        sql.append("privilege_id");
        sql.append(" FROM ");
        sql.append("Privilege");
        sql.append(" WHERE ");
        sql.append("privilegeid");
        sql.append("='" + escapeQuotes(priviledge) + "'");
        try {
            logger.debug("Excute sql for get priviledge ID : " + sql.toString());
            CachedRowSet crs = PooledRelationalAPI.executeQuery(sql.toString());
            if (crs.next()) {
                privilege_id = crs.getInt(1);
                crs.close();
            }
            else {
                crs.close();
                privilege_id = -1;
            }
        }
        catch (SQLException e) {
            e.printStackTrace(System.err);
            logger.error("Exute");
        }
        logger.debug("Return priviledge_id by priviledgeID(String): " + privilege_id);
        return privilege_id;
    }

    /**
     * get priviledgeString by priviledgeID.
     */
    public static String getPriviledgeIdStr(int priviledgeid) {
        // Maps a numeric id back to its name; an unknown id or a query error returns an empty
        // string, not null.
        String privilegeString = "";
        StringBuffer sql = new StringBuffer();
        sql.append("SELECT ");
        sql.append("privilegeid");
        sql.append(" FROM ");
        sql.append("Privilege");
        sql.append(" WHERE ");
        sql.append("privilege_id");
        sql.append("=" + priviledgeid);
        try {
            CachedRowSet crs = PooledRelationalAPI.executeQuery(sql.toString());
            if (crs.next()) {
                privilegeString = crs.getString(1);
                crs.close();
            }
            else {
                crs.close();
            }
        }
        catch (SQLException e) {
            e.printStackTrace(System.err);
        }
        return privilegeString;
    }

    /**
     * get MO list that user has priviledgeId for it.
     */
    public Vector getMOList(String userName, int priviledgeId) throws
            RemoteException, SQLException {
        // A null type filter means no filtering by network-element type.
        logger.debug("In getMoList Function!");
        return getMOList(userName, null, priviledgeId);
    }

    /**
     * get MO list that user has priviledge for it.
     */
    public Vector getMOList(String userName, String priviledge) throws
            RemoteException, SQLException {
        // Delegates with no type filter; the name is turned into an id in the three-argument
        // overload.
        logger.debug("In getMoList Function!");
        return getMOList(userName, null, priviledge);
    }

    /**
     * get MO list that user has priviledge for it.
     */
    public Vector getMOList(String userName, String[] neType, String priviledge) throws
            RemoteException, SQLException {
        logger.debug("In getMoList Function!");

        // An unknown privilege name returns null at once instead of passing -1 to the id-based
        // overload.
        int priviledge_id = getPriviledgeID(priviledge);
        if (priviledge_id == -1) {
            return null;
        }
        return getMOList(userName, neType, priviledge_id);
    }

    /**
     * get MO list that user has priviledgeId for it.
     */
    public Vector getMOList(String userName, String[] neType, int priviledgeId) {
        // Returns managed objects, not names. Super users and global-domain holders get every
        // object known to the element source. Everyone else gets the objects of the domains linked
        // to their roles, restricted to roles that grant the privilege unless the id is -999. Null
        // is returned for a blank user, an empty domain set or a missing object source.
        StringBuffer sql;
        logger.debug("In getMoList Function!");
        CachedRowSet crs;
        MiniObject mo;
        String key;

        // A blank or whitespace-only user name returns null before any lookup.
        if (userName == null || userName.trim().length() == 0) {
            return null;
        }
        boolean isSuperUser = false;
        boolean hasGlobeDomain = false;
        // If either lookup throws, both flags may stay false and the caller falls to the
        // per-domain branch below. The second lookup is skipped when the first throws.
        try {
            isSuperUser = SMAPIUtils.getSMMgrAPI().getUsersMgrAPI().isSuperUser(userName);
            hasGlobeDomain = SMAPIUtils.getSMMgrAPI().getUsersMgrAPI().hasGlobeDomain(userName);
        }
        catch (Exception ex) {
            ex.printStackTrace();
            logger.error("Judge super user error:" + ex.toString());
        }
        logger.debug("Is super user :" + isSuperUser + ".Is globe domain" +
                     hasGlobeDomain);
        if (isSuperUser || hasGlobeDomain) {
            if (!isSuperUser && hasGlobeDomain) { // hasGlobeDomain , -999 :is a authentication manage application authentication.
                // A global-domain holder who is not a super user must still hold the privilege
                // through some role, unless the id is -999, which skips that check.
                if (priviledgeId != -999) { //if priviledge_ID = -999, dont use SQL list.
                    //check for priviledge
                    StringBuffer str1 = new StringBuffer();
                    // Counts role grants of the privilege for the user name. Example: with id 12
                    // the count covers the user's roles whose privilege_role rows carry 12, and
                    // any count above zero sets hasPriv.
                    str1.append(
                            "select count(*) from privilege_role pr,users_role ur,USERS uu  where pr.role_id=ur.role_id  and ur.users_id=uu.users_id  and pr.privilege_id=" +
                            priviledgeId + " and uu.userid=" + "'" + escapeQuotes(userName) +
                            "'");
                    crs = null;
                    boolean hasPriv = false;
                    try {
                        crs = PooledRelationalAPI.executeQuery(str1.toString());
                        if (crs.next()) {
                            int recordnum = crs.getInt(1);
                            if (recordnum > 0) {
                                hasPriv = true;
                            }
                        }
                    }
                    catch (SQLException e) {
                        e.printStackTrace();
                        logger.error(
                                "Excute SQL for check privilege -- User has globe domain but no admin role :" +
                                e.toString());
                    }
                    try {
                        if (crs != null) {
                            crs.close();
                        }
                    }
                    catch (SQLException e) {
                        e.printStackTrace();
                    }
                    // A failed count query leaves hasPriv false, so a database error here also
                    // returns null.
                    if (!hasPriv) {
                        return null;
                    }
                }
            }
            // Builds the result from the element source's full object list, not from MO_MODomain,
            // so global access covers objects that have no domain row.
            List allMinis = InfFactoryAPI.getInstance().getNESourceImplClass().
                            getAllMiniObjects();

            if (allMinis == null) {
                return null;
            }
            Vector mov = new Vector(allMinis.size());
            for (Iterator iterator = allMinis.iterator(); iterator.hasNext(); ) {
                mo = (MiniObject) iterator.next();
                if (neType == null) {
                    mov.addElement(getMO(mo.getKey()));
                }
                else {
                    // An object is added once for every matching entry in neType, so a filter such
                    // as {"X","x"} adds each type-X object twice.
                    for (int i = 0; i < neType.length; i++) {
                        if (mo.getNEType().equalsIgnoreCase(neType[i])) {
                            mov.addElement(getMO(mo.getKey()));
                        }
                    }
                }
            }
            return mov;
        }
        else {
            String sql1 = null;
            StringBuffer str1 = new StringBuffer();
            // With -999 the domain set is every domain linked to the user's roles; otherwise only
            // domains of roles that also grant the privilege are kept.
            if (priviledgeId == -999) {
                str1.append(
                        " select distinct mo.modomain_id from MO_MODomain mo,Role_MODomain mr, "
                        + "users_role ur,USERS uu  where mo.modomain_id=mr.modomain_id and mr.role_id=ur.role_id " +
                        "and ur.users_id=uu.users_id and uu.userid='" + escapeQuotes(userName) +
                        "'");
            }
            else {
                str1.append(" select distinct mo.modomain_id from MO_MODomain mo,Role_MODomain mr, "
                            + "privilege_role pr,users_role ur,USERS uu  where mo.modomain_id=mr.modomain_id and pr.role_id=mr.role_id and pr.privilege_id=" +
                            priviledgeId
                            + " and mr.role_id=ur.role_id" +
                            " and ur.users_id=uu.users_id" +
                            " and uu.userid='" + escapeQuotes(userName) + "'");
            }
            Vector domainIDlist = null;
            crs = null;
            try {
                sql1 = str1.toString();
                logger.debug("Excute sql for get modomain id : " +
                             sql1.toString());
                crs = PooledRelationalAPI.executeQuery(sql1);
                // A null row set returns null here; this happens before domainIDlist is created,
                // so the later empty check is not reached.
                if (crs == null) {
                    logger.info("Get row set for modomain id is null!");
                    return null;
                }
                domainIDlist = new Vector(crs.size());
                while (crs.next()) {
                    int id = crs.getInt(1);
                    domainIDlist.add(new Integer(id));
                }
            }
            catch (Exception ex) {
                // An error while reading keeps the ids read so far; if none were read the method
                // returns null below.
                ex.printStackTrace();
                logger.error("Get MO ID list error : " + ex.toString());
            }
            try {
                if (crs != null) {
                    crs.close();
                }
            }
            catch (SQLException ex) {
                ex.printStackTrace();
                logger.error("Close CachedRowSet error : " + ex.toString());
            }

            if (domainIDlist == null || domainIDlist.size() == 0) {
                return null;
            }
            StringBuffer str2 = new StringBuffer();
            StringBuffer str3 = new StringBuffer();
            // Builds an IN list from the domain ids. Example: ids 0,4,2,3 give select a.name from
            // MO_MODomain a where a.modomain_id in(0,4,2,3) group by a.name. The GROUP BY returns
            // each name once even when it sits in several domains.
            sql = new StringBuffer("select a.name from MO_MODomain a");
            str2.append(" where a.modomain_id in(");
            for (int i = 0; i < domainIDlist.size(); i++) {
                str3.append( ( (Integer) (domainIDlist.get(i))).toString());
                if (i != domainIDlist.size() - 1) {
                    str3.append(",");
                }
            }
            str3.append(")");
            String tempsql = sql + str2.toString() + str3.toString() + " group by a.name";
            //select a.name from MO_MODomain a  where a.modomain_id in(0,4,2,3) group by a.name
            crs = null;
            logger.debug("Excute sql for getMOList: " + tempsql.toString());
            try {
                crs = PooledRelationalAPI.executeQuery(tempsql);

            }
            catch (SQLException e) {
                e.printStackTrace();
                logger.error("Get MO error : " + e.toString());
            }
            // A failed name query leaves the row set null, and the caller gets null rather than an
            // empty Vector.
            if (crs == null) {
                return null;
            }
            Vector mov = new Vector(crs.size());
            try {
                while (crs.next()) {
                    key = crs.getString(1);
                    // Names the element source does not know as mini objects are skipped, so the
                    // result holds only objects present in both the domain table and the source.
                    mo = getMiniMO(key);
                    if (mo != null) {
                        if (neType == null) {
                            mov.addElement(getMO(key));
                        }
                        else {
                            for (int i = 0; i < neType.length; i++) {
                                if (mo.getNEType().equalsIgnoreCase(neType[i])) {
                                    mov.addElement(getMO(key));
                                }
                            }
                        }
                    }
                }
            }
            catch (SQLException e) {
                e.printStackTrace();
                logger.error("Get MO list error : " + e.toString());
            }
            try {
                if (crs != null) {
                    crs.close();
                }
            }
            catch (SQLException ex) {
                ex.printStackTrace();
                logger.error("Close CachedRowSet error : " + ex.toString());
            }
            return mov;
        }
    }

    /**
     * get MO name list that user has priviledgeId for it.
     */
    public Vector getMONameList(String userName, String[] neType,
                                int priviledgeId) throws RemoteException,
            SQLException {
        // Mirrors getMOList and returns object keys or names instead of objects. In the per-domain
        // branch without a type filter, names from MO_MODomain are added even when the element
        // source has no mini object for them.
        logger.debug("In getMONameList Function!");

        CachedRowSet crs;
        String key;
        MiniObject mo;

        if (userName == null || userName.trim().length() == 0) {
            return null;
        }

        boolean isSuperUser = false;
        boolean hasGlobeDomain = false;
        try {
            // As in getMOList, a failure in either lookup leaves the flags false and sends the
            // user down the per-domain branch.
            isSuperUser = SMAPIUtils.getSMMgrAPI().getUsersMgrAPI().isSuperUser(userName);
            hasGlobeDomain = SMAPIUtils.getSMMgrAPI().getUsersMgrAPI().hasGlobeDomain(userName);
        }
        catch (Exception ex) {
            ex.printStackTrace();
            logger.error("Judge super user error:" + ex.toString());
        }
        logger.debug("Is super user :" + isSuperUser + ".Is globe domain" +
                     hasGlobeDomain);

        if (isSuperUser || hasGlobeDomain) {
            if (!isSuperUser && hasGlobeDomain) { // hasGlobeDomain , -999 :is a authentication manage application authentication.
                // A global-domain holder must hold the privilege through some role, unless the id
                // is -999, which skips the count.
                if (priviledgeId != -999) { //if priviledge_ID = -999, dont use SQL list.
                    //check for priviledge
                    StringBuffer str1 = new StringBuffer();
                    // Counts the user's role grants of this privilege; any count above zero lets
                    // the global listing go ahead.
                    str1.append(
                            "select count(*) from privilege_role pr,users_role ur,USERS uu  where pr.role_id=ur.role_id  and ur.users_id=uu.users_id  and pr.privilege_id=" +
                            priviledgeId + " and uu.userid=" + "'" + escapeQuotes(userName) +
                            "'");
                    crs = null;
                    boolean hasPriv = false;
                    try {
                        crs = PooledRelationalAPI.executeQuery(str1.toString());
                        if (crs.next()) {
                            int recordnum = crs.getInt(1);
                            if (recordnum > 0) {
                                hasPriv = true;
                            }
                        }
                    }
                    catch (SQLException e) {
                        e.printStackTrace();
                        logger.error(
                                "Excute SQL for check privilege -- User has globe domain but no admin role :" +
                                e.toString());
                    }
                    try {
                        if (crs != null) {
                            crs.close();
                        }
                    }
                    catch (SQLException e) {
                        e.printStackTrace();
                    }
                    if (!hasPriv) {
                        return null;
                    }
                }
            }
            // For super users and global holders the names come from the element source's keys,
            // not from the domain table.
            List allMinis = InfFactoryAPI.getInstance().getNESourceImplClass().
                            getAllMiniObjects();
            if (allMinis == null) {
                return null;
            }
            Vector mov = new Vector(allMinis.size());
            for (Iterator iterator = allMinis.iterator(); iterator.hasNext(); ) {
                mo = (MiniObject) iterator.next();
                if (neType == null) {
                    mov.addElement(mo.getKey());
                }
                else {
                    // As in getMOList, a key is added once for each matching entry in the type
                    // filter.
                    for (int i = 0; i < neType.length; i++) {
                        if (mo.getNEType().equalsIgnoreCase(neType[i])) {
                            mov.addElement(mo.getKey());
                        }
                    }
                }
            }

            return mov;
        }
        else {
            StringBuffer str1 = new StringBuffer();
            String sql = null;
            // The -999 id takes every domain of the user's roles; any other id keeps only domains
            // whose role grants that privilege.
            if (priviledgeId == -999) {
                str1.append(
                        " select distinct mo.modomain_id from MO_MODomain mo,Role_MODomain mr, "
                        + "users_role ur,USERS uu  where mo.modomain_id=mr.modomain_id and mr.role_id=ur.role_id " +
                        "and ur.users_id=uu.users_id and uu.userid='" + escapeQuotes(userName) +
                        "'");
            }
            else {
                str1.append(" select distinct mo.modomain_id from MO_MODomain mo,Role_MODomain mr, "
                            + "privilege_role pr,users_role ur,USERS uu  where mo.modomain_id=mr.modomain_id and pr.role_id=mr.role_id and pr.privilege_id=" +
                            priviledgeId
                            + " and mr.role_id=ur.role_id" +
                            " and ur.users_id=uu.users_id" +
                            " and uu.userid='" + escapeQuotes(userName) + "'");
            }
            Vector domainIDlist = null;
            crs = null;
            try {
                sql = str1.toString();
                logger.debug("Excute sql for get modomain id : " +
                             sql.toString());
                // A null row set returns null at once, before any domain list exists.
                crs = PooledRelationalAPI.executeQuery(sql);
                if (crs == null) {
                    logger.info("Get row set for modomain id is null!");
                    return null;
                }
                domainIDlist = new Vector(crs.size());
                while (crs.next()) {
                    int id = crs.getInt(1);
                    domainIDlist.add(new Integer(id));
                }
            }
            catch (Exception ex) {
                ex.printStackTrace();
                logger.error("Get MO ID list error : " + ex.toString());
            }
            try {
                if (crs != null) {
                    crs.close();
                }
            }
            catch (SQLException ex) {
                ex.printStackTrace();
                logger.error("Close CachedRowSet error : " + ex.toString());
            }
            // No domains, or a failed domain query, gives null rather than an empty Vector.
            if (domainIDlist == null || domainIDlist.size() == 0) {
                return null;
            }

            StringBuffer str2 = new StringBuffer();
            StringBuffer str3 = new StringBuffer();
            // The same IN-list and GROUP BY construction as in getMOList, so each name is listed
            // once.
            sql = new String("select a.name from MO_MODomain a");
            str2.append(" where a.modomain_id in(");
            for (int i = 0; i < domainIDlist.size(); i++) {
                str3.append( ( (Integer) (domainIDlist.get(i))).toString());
                if (i != domainIDlist.size() - 1) {
                    str3.append(",");
                }
            }
            str3.append(")");
            sql = sql + str2.toString() + str3.toString() + " group by a.name";
            crs = null;
            logger.debug("Excute sql for getMOList: " + sql.toString());
            try {
                crs = PooledRelationalAPI.executeQuery(sql);

            }
            catch (SQLException e) {
                e.printStackTrace();
                logger.error("Get MO error : " + e.toString());
            }
            if (crs == null) {
                return null;
            }
            Vector mov = new Vector(crs.size());
            try {
                while (crs.next()) {
                    key = crs.getString(1);
                    // Without a type filter no mini-object lookup is made, so the name goes in
                    // straight from the table.
                    if (neType == null) {
                        mov.addElement(key);
                    }
                    else {
                        // With a filter, names unknown to the element source are dropped, because
                        // their type cannot be read.
                        mo = getMiniMO(key);
                        if (mo != null) {
                            for (int i = 0; i < neType.length; i++) {
                                if (mo.getNEType().equalsIgnoreCase(neType[i])) {
                                    mov.addElement(key);
                                }
                            }
                        }
                    }
                }
            }
            catch (SQLException e) {
                e.printStackTrace();
                logger.error("Get MO key list error : " + e.toString());
            }
            try {
                if (crs != null) {
                    crs.close();
                }
            }
            catch (SQLException ex) {
                ex.printStackTrace();
                logger.error("Get MO key list - Close CachedRowSet error : " +
                             ex.toString());
            }
            return mov;
        }
    }

    /**
     * get MO name list that user has priviledge for it.
     */
    public Vector getMONameList(String userName, String[] neType, String priviledge) throws
            RemoteException, SQLException {
        // An unknown privilege name returns null rather than reaching the id-based overload with
        // -1.
        int priviledge_id = getPriviledgeID(priviledge);
        if (priviledge_id == -1) {
            return null;
        }
        return getMONameList(userName, neType, priviledge_id);
    }

    /**
         * get MO name list that user has priviledgeId for it.
         */
    public Vector getMONameList(String userName, int priviledgeId) throws
            RemoteException, SQLException {
        logger.debug("In getMONameList Function!");
        // No type filter; the privilege id is used as given, including -999.
        return getMONameList(userName, null, priviledgeId);
    }

    /**
     * get MO name list that user has priviledge for it.
     */
    public Vector getMONameList(String userName, String priviledge) throws
            RemoteException, SQLException {
        logger.debug("In getMONameList Function!");
        // No type filter; the name is resolved to an id in the three-argument overload.
        return getMONameList(userName, null, priviledge);
    }

    /**
     * get MO name list that user has priviledge for it.
     */
    public Vector getMONameList(String userName) throws RemoteException,
            SQLException {
        // Tries the cache first. An empty cached list counts as a miss, so a user whose real list
        // is empty queries the database on every call.
        logger.debug("In getMONameList Function!");
        // use the cached list first to speed up getMONameList.
        List lstMONameList = SMCache.getInstance().getMONameList(userName);
        // The cached names are copied into a new Vector, so callers that change the result do not
        // alter the list held by the cache.
        if (lstMONameList.size() > 0) {
            Vector v = new Vector();
            v.addAll(lstMONameList);
            logger.debug("Get the mo name list from cashe directly!");
            return v;
        }
        else {
            // The -999 id lists every object in the user's role domains, whatever privileges those
            // roles grant.
            return getMONameList(userName, null, -999); //-999 means nepriviledge
        }
    }

    /**
     * Returns the element source's managed object for the name, used by getMOList after access has
     * been decided.
     */
    private Object getMO(String name) {
        return InfFactoryAPI.getInstance().getNESourceImplClass().
                getManagedObject(name);
    }

    /**
     * Returns the mini object for a key, used to read its network-element type and to test that
     * the source knows the key.
     */
    private MiniObject getMiniMO(String name) {
        return InfFactoryAPI.getInstance().getNESourceImplClass().getMiniObjByMoKey(name);
    }

    /**
     * check if priviledge on MOName is valid for perrmit for the user.
     */
    public boolean checkPrivilege(String userName, String MOName,
                                  int priviledgeId) throws RemoteException,
            SQLException {
        getPriviledgeIdStr(priviledgeId);

        // Blank user or object names return false before any lookup.
        if (userName == null || userName.trim().length() == 0) {
            return false;
        }
        if (MOName == null || MOName.trim().length() == 0) {
            return false;
        }

        boolean isSuperUser = false;
        boolean hasGlobeDomain = false;
        // If hasGlobeDomain throws, isSuperUser is never evaluated and stays false, so even a
        // super user is then judged by the domain rules below.
        try {
            hasGlobeDomain = SMAPIUtils.getSMMgrAPI().getUsersMgrAPI().hasGlobeDomain(userName);
            isSuperUser = SMAPIUtils.getSMMgrAPI().getUsersMgrAPI().isSuperUser(userName);
        }
        catch (Exception ex) {
            ex.printStackTrace();
            logger.error("Judge super user error:" + ex.toString());
        }
        if (isSuperUser) {
            return true;
        }

        //-999 is used for nepriviledge
        if (hasGlobeDomain) {
            // A global-domain holder passes with -999 for any object name, with no query at all.
            if (priviledgeId == -999) {
                return true;
            }
            else {
                // Counts the user's role grants of this privilege and ignores the object name,
                // since the global domain covers all objects. Exceptions from this query propagate
                // to the caller.
                String sqlstatement =
                        "select count(*)  from USERS a, users_role b, privilege_role c ,privilege d " +
                        "  where a.users_id=b.users_id  and b.role_id=c.role_id  and c.privilege_id=d.privilege_id " +
                        " and d.privilege_id= " + priviledgeId +
                        " and a.userid=" + "'" + escapeQuotes(userName) + "'";

                CachedRowSet crs = PooledRelationalAPI.executeQuery(sqlstatement);
                boolean ret = false;
                if (crs != null && crs.next()) {
                    if (crs.getInt(1) > 0) {
                        ret = true;
                    }
                }
                try {
                    if (crs != null) {
                        crs.close();
                    }
                }
                catch (Exception e) {
                    e.printStackTrace();
                }
                return ret;
            }

        }
        // Builds the domain query and adds the privilege_role join only when the id is not -999.
        // Example: with id 12 the query keeps domains of the user's roles whose privilege_role
        // rows carry 12.
        StringBuffer str1 = new StringBuffer();
        str1.append(
                " select distinct mo.modomain_id from MO_MODomain mo,Role_MODomain mr, "
                + "users_role ur,USERS uu");
        if (priviledgeId != -999) {
            str1.append(",privilege_role pr");
        }
        str1.append(" where mo.modomain_id=mr.modomain_id");
        if (priviledgeId != -999) {
            str1.append(" and pr.role_id=mr.role_id");
            str1.append(" and pr.privilege_id=" + priviledgeId);
        }
        str1.append(
                " and mr.role_id=ur.role_id and ur.users_id=uu.users_id and uu.userid='" +
                escapeQuotes(userName) + "'");

        Vector domainIDlist = new Vector();
        CachedRowSet crs = null;
        try {
            String sql1 = str1.toString();
            logger.debug("Excute sql for get modomain id : " + sql1.toString());
            crs = PooledRelationalAPI.executeQuery(sql1);
            // No domains, or a null row set, means the user can reach no object, so the answer is
            // false.
            if (crs == null || crs.size() == 0) {
                logger.info("Get row set for modomain id is null!"); // have no MO, or can't get MO, just return false.
                return false;
            }
            while (crs.next()) {
                int id = crs.getInt(1);
                domainIDlist.add(new Integer(id));
            }
        }
        catch (SQLException ex) {
            ex.printStackTrace();
            logger.error("Get MO ID list error : " + ex.toString());
            return false; //can't get priviledge.
        }
        finally {
            logger.debug("CachedRowSet is closed!");
            try {
                if (crs != null) {
                    crs.close();
                }
            }
            catch (SQLException ex) {
                ex.printStackTrace();
                logger.error("Close CachedRowSet error : " + ex.toString());
                return false;
            }
        }
        // Builds the membership test. Example: domains 2 and 4 with object ne1 give select
        // count(*) from MO_MODomain a where a.modomain_id in(2,4) and a.NAME= 'ne1' group by name.
        String sqlstatement = new String();
        String str2 = new String();
        str2 = " where a.modomain_id in(";
        for (int i = 0; i < domainIDlist.size(); i++) {
            str2 += domainIDlist.get(i).toString();
            if (i != domainIDlist.size() - 1) {
                str2 += ",";
            }
        }
        str2 += ")";
        logger.debug("The str2 : " + str2.toString());
        sqlstatement += "select count(*) from MO_MODomain a";
        sqlstatement += str2;
        sqlstatement += " and a.NAME= '" + escapeQuotes(MOName) + "'";
        sqlstatement += " group by name";
        try {
            String sql = sqlstatement.toString();
            logger.debug("Excute sql for check priviledge: " + sql);
            crs = PooledRelationalAPI.executeQuery(sql);
            // With GROUP BY a name that matches no row yields no rows at all, so a row's presence,
            // not its count value, decides the answer.
            if (crs == null || crs.size() == 0) {
                return false;
            }
            // The set is closed here and again in the finally below; the finally also covers the
            // exception path.
            if (crs.next()) {
                logger.debug("Check priviledge succeed, return true!");
                crs.close();
                return true; //have priviledge.
            }
            else {
                logger.debug("Check priviledge failed, return false!");
                crs.close();
                return false;
            } //doesn't have priviledge.
        }
        catch (Exception ex) {
            ex.printStackTrace();
            logger.error("Check MO Name priviledge error : " + ex.toString());
            return false; //can't get priviledge.
        }
        finally {
            logger.debug("CachedRowSet is closed!");
            try {
                if (crs != null) {
                    crs.close();
                }
            }
            catch (SQLException ex) {
                ex.printStackTrace();
                logger.error("Close CachedRowSet error : " + ex.toString());
            }
        }
    }

    /**
     * check if priviledge on MOName is valid.
     */
    public boolean checkPrivilege(String userName, String MOName,
                                  String priviledge) throws RemoteException,
            SQLException {
        logger.debug("In checkPrivilege Function!");
        // An unknown privilege name returns false without reaching the id-based overload.
        int priviledge_id = getPriviledgeID(priviledge);
        if (priviledge_id == -1) {
            return false;
        }
        return checkPrivilege(userName, MOName, priviledge_id);
    }

    /**
     * check if priviledge on MOName is valid.
     */
    public boolean checkPrivilege(String userName, String MOName) throws
            RemoteException, SQLException {
        // use the cached result first to speed up checkPrivilege.
        logger.debug("In checkPrivilege Function!");

        // Unlike the other overloads, an exception from this super-user check propagates to the
        // caller.
        boolean isSuperUser = SMAPIUtils.getSMMgrAPI().getUsersMgrAPI().isSuperUser(userName);
        if (isSuperUser) {
            return true;
        }

        // The cache answers in three states: 1 means the user can reach the object, any other
        // non-negative value means it cannot, and a negative value means the cache has no answer.
        int nRet = SMCache.getInstance().hasMO(userName, MOName);
        if (nRet >= 0) {
            boolean blExist = false;
            if (nRet == 1) {
                blExist = true;
            }
            logger.debug("Check privilege result from cashe directly!");
            return blExist;
        }
        else {
            // On a cache miss the full check runs with -999, so only the object's membership in
            // the user's role domains matters.
            return checkPrivilege(userName, MOName, -999); //-999 means nepriviledge
        }
    }

    /**
     * Add the dynamic privilege.
     *
     * @param userName String
     * @param objID String
     * @exception RemoteException
     * @return boolean
     */
    public boolean createDynamicPrivilege(String userName, String objID,
                                          String privID) throws RemoteException {
        // The grant key joins the object id and privilege id with a hyphen. Example: objID A and
        // privID B give A-B, the same form loadDynPrivs reads back from the file.
        String key = objID + "-" + privID;
        Vector user = null;
        // The check and the insert happen under one lock, so two concurrent grants for the same
        // user and key add the name only once.
        synchronized (privTable) {
            if (privTable.containsKey(key)) {
                user = (Vector) privTable.get(key);
                // A repeated grant returns false and leaves both the table and the file unchanged.
                if (user.contains(userName)) {
                    logger.info("The dynamic privilege is already exist!");
                    return false;
                }
                else {
                    user.addElement(userName);
                }
            }
            else {
                user = new Vector();
                user.addElement(userName);
            }
            privTable.put(key, user);
        }

        // The file is updated after the lock is released; savaDataToFile locks the instance, so
        // file writes run one at a time.
        savaDataToFile(userName, key, OPERATION_TYPE_ADD);
        return true;
    }

    /**
     * modify the dynamic privilege.
     *
     * @param userName String
     * @param objID String
     * @exception RemoteException
     * @return boolean
     */
    public boolean modifyDynamicPrivilege(String userName, String objID,
                                          String old_privID, String new_privID) throws
            RemoteException {
        // remove old data.
        String key = objID + "-" + old_privID;
        // Changes only the privilege part of the key for one user on one object. Example: objID A
        // moved from B to C takes the user out of A-B and puts them in A-C.
        String new_key = objID + "-" + new_privID;
        boolean result = false;

        // The whole move happens under one lock, so other threads never see the user in both keys
        // or in neither.
        synchronized (privTable) {
            if (privTable.containsKey(key)) {
                Vector user = (Vector) privTable.get(key);
                if (user.contains(userName)) {
                    Vector newUser = null;
                    if (privTable.containsKey(new_key)) {
                        newUser = (Vector) privTable.get(new_key);
                        // If the user is already under the new key, nothing changes and false is
                        // returned. This also covers old and new ids being equal, because both
                        // keys then point to the same Vector, which already holds the user.
                        if (newUser.contains(userName)) {
                            logger.info(
                                    "The dynamic privilege is already exist!");
                            return false;
                        }
                        newUser.addElement(userName); //add the new one.
                    }
                    else {
                        newUser = new Vector();
                        newUser.addElement(userName);
                    }

                    // The new key is stored before the user leaves the old one.
                    privTable.put(new_key, newUser); //add new data.
                    // Remove old data.
                    user.removeElement(userName);

                    privTable.put(key, user); //keep remaining users.
                    result = true;
                }
                else {
                    result = false;
                }
                // An old key left with no users is dropped, so containsKey stays false for keys
                // without grants.
                if (user.size() == 0) {
                    privTable.remove(key);
                }
            }
        }
        // The file gets the removal first and the addition second, each as its own read, change
        // and rewrite of the whole file.
        if (result) {
            // record the data to file.
            savaDataToFile(userName, key, OPERATION_TYPE_REMOVE);
            // record the data to file.
            savaDataToFile(userName, new_key, OPERATION_TYPE_ADD);
        }
        return result;
    }

    /**
     * Remove the dynamic privilege.
     *
     * @param userName String
     * @param objID String
     * @exception RemoteException
     * @return boolean
     */
    public boolean removeDynamicPrivilege(String userName, String objID,
                                          String privID) throws RemoteException {
        // Returns true only when this user was listed under the key; a missing key or user leaves
        // the table and file untouched.
        boolean result = false;
        String key = objID + "-" + privID;
        synchronized (privTable) {
            if (privTable.containsKey(key)) {
                Vector user = (Vector) privTable.get(key);
                if (user.contains(userName)) {
                    user.removeElement(userName);
                    privTable.put(key, user);
                    result = true;
                }
                else {
                    result = false;
                }

                // Dropping an emptied Vector keeps the rule that every key in the table has at
                // least one user.
                if (user.size() == 0) {
                    privTable.remove(key);
                }
            }
        }

        // The file is changed only after the table really changed, and outside the table lock.
        if (result) {
            // record the data to file.
            savaDataToFile(userName, key, OPERATION_TYPE_REMOVE);
        }
        return result;
    }

    /**
     * Check the special privilege for user to the object.
     *
     * @param userName String
     * @param objID String
     * @param privID String
     * @exception RemoteException
     * @return boolean
     */
    public boolean checkDynamicPrivilege(String userName, String objID,
                                         String privID) throws RemoteException {
        // Super users pass. Everyone else must be listed under the exact objID-privID key. Role
        // and domain tables play no part here.
        logger.debug("In checkDynamicPrivilege function. User name:" + userName +
                     ",Privilege ID " + privID
                     + ",Obj ID is :" + objID);
        // if the user is super user.
        boolean result = false;
        try {
            // An SQLException from the super-user check is printed and ignored, so the decision
            // then rests on the grant table alone.
            if (SMAPIUtils.getSMMgrAPI().getUsersMgrAPI().isSuperUser(userName)) {
                return true;
            }
        }
        catch (SQLException e) {
            e.printStackTrace();
        }
        String key = objID + "-" + privID;
        synchronized (privTable) {
            if (privTable.containsKey(key)) {
                Vector user = (Vector) privTable.get(key);
                if (user.contains(userName)) {
                    result = true;
                }
            }
        }

        return result;
    }

    /**
     * save the privileges item.
     */
    private synchronized void savaDataToFile(String userName, String key,
                                             int type) {
        // Reads the whole file again, changes its tree, and writes the tree back. The instance
        // lock keeps two writers from mixing their read and write steps. The lock order is
        // instance first, then privTable; callers release privTable before calling here.
        logger.debug("Save privileges to file...");
        ULXMLDataReader xmldatareader = new ULXMLDataReader(thePrivFile, false, true);
        ULXMLNode xmlnode, theRootXMLNode = xmldatareader.getRootNode();

        // Only ADD and REMOVE change the tree; for any other type the file is read and written
        // back unchanged.
        switch (type) {
        case OPERATION_TYPE_ADD:
            // Builds the grant element with the key and user name as attributes and attaches it to
            // the root. Duplicates are not checked here, because callers add only grants the table
            // did not already hold.
            xmlnode = new ULXMLNode();
            xmlnode.setNodeName(PRIV_NODE_NAME);
            xmlnode.setAttribute(NODE_ATTRIBE_PRIV_ID, key);
            xmlnode.setAttribute(NODE_ATTRIBE_USER_NAME, userName);
            xmlnode.setParentNode(theRootXMLNode);
            xmlnode.setNodeType(1);
            theRootXMLNode.addChildNode(xmlnode);
            break;
        case OPERATION_TYPE_REMOVE:
            Vector childnodes = theRootXMLNode.getChildNodes();
            String priv_ID = null;
            boolean bFound = false;
            xmlnode = null;

            // Stops at the first element whose key matches ignoring case and whose user name
            // matches exactly, so only one duplicate entry is removed per call.
            for (int i = 0; i < childnodes.size(); i++) {
                xmlnode = (ULXMLNode)childnodes.elementAt(i);
                if (xmlnode.getNodeName().equalsIgnoreCase(PRIV_NODE_NAME)) {
                    priv_ID = (String) xmlnode.getAttribute(NODE_ATTRIBE_PRIV_ID);
                    if (priv_ID.equalsIgnoreCase(key) &&
                        userName.equals(xmlnode.getAttribute(NODE_ATTRIBE_USER_NAME))) {
                        bFound = true;
                        break;
                    }
                }
            }
            // remove the child from the root node.
            if (bFound) {
                // Drops the key from the table when its user list is now empty. The callers shown
                // have already dropped such keys, so normally nothing changes here.
                synchronized (privTable) {
                    Vector users = (Vector) privTable.get(priv_ID);
                    if (users != null && users.isEmpty()) {
                        privTable.remove(priv_ID);
                    }
                }
                xmlnode.removeFromParent();
            }
            break;
        }
        // The file is written even when a removal found no matching element.
        new ULXMLDataWriter(thePrivFile, theRootXMLNode);
    }

    /**
     * check if the user can login.
     */
    public String canLogin(ClientInfo info) throws RemoteException {
        // Returns null when login may go ahead and a localized message otherwise. The version is
        // checked before any session is inspected.
        String result = null;
        String sClientInfo = info.getClientVersion(); // Checking for version for client and server
        String sServerInfo = InfFactoryAPI.getInstance().getEnvAdaptorClass().getServerVersion();
        logger.info("The client version is : " + sClientInfo +
                    ".The server versio is : " + sServerInfo.toString());
        // Versions are compared as strings ignoring case; any other difference refuses the login
        // and reports both versions.
        if (!sClientInfo.toString().equalsIgnoreCase(sServerInfo.toString())) {
            result = SecuritydbProperties.getResourceString("The_client_version_is_not_consistent_with_server") +
                     "\n";
            result +=
                    SecuritydbProperties.getResourceString("Server_version_is") +
                    sServerInfo + "\n";
            result +=
                    SecuritydbProperties.getResourceString("Client_version_is") +
                    sClientInfo;
            return result;
        }

        // user must start with the same mode on the same machine.
        int startMode = info.getStartupMode();
        // Looks at every current session from the same client IP as the one logging in; sessions
        // from other IPs are ignored.
        UserSession everySess = null;
        Hashtable htAllSess = SMAPIUtils.getSMMgrAPI().getUserSessionMgr().getSessions();
        Enumeration en = null;
        if (htAllSess != null) {
            en = htAllSess.elements();
        }
        while (en != null && en.hasMoreElements()) {
            everySess = (UserSession) en.nextElement();
            if (everySess != null &&
                everySess.getClientIP().equalsIgnoreCase(info.getClientIP())) { //means other client with same IP login.
                logger.info("There is another client login with same IP : " +
                            info.getClientIP());
                // Refuses only when the modes differ and neither of them is 3. Example: an
                // existing mode 1 and a new mode 2 are refused, existing 3 and new 2 pass, and
                // equal modes always pass.
                if (everySess.getSessionStartMode() != startMode &&
                    (everySess.getSessionStartMode() != 3 &&
                     3 != startMode)) {
                    result =
                            SecuritydbProperties.getResourceString(
                                    "The client can not start because the another client already login with other mode on the same machine!");
                    return result;
                }
            }
        }
        // Reaching the end means no session blocked the login.
        return null;
    }

    /**
     * Gets the parameter groups list of user that the need privilege.
     */
    public Vector getPrivilegeParamsList(String username, String priviledge) throws
            RemoteException, SQLException {
        // Returns the distinct parameter-group ids tied to the privilege name through the user's
        // roles. Blank arguments return null. An empty result is an empty Vector.
        String sql;
        if (username == null || username.trim().length() == 0) {
            return null;
        }
        if (priviledge == null || priviledge.trim().length() == 0) {
            return null;
        }

        boolean isSuperUser = false;
        try {
            isSuperUser = SMAPIUtils.getSMMgrAPI().getUsersMgrAPI().isSuperUser(username);
        }
        catch (Exception ex) {
            ex.printStackTrace();
            logger.error("Judge super user error:" + ex.toString());
        }
        logger.debug("Is super user :" + isSuperUser);
        // A super user is answered from the rows of role id 1 alone, not from their own role
        // links.
        if (isSuperUser) {
            sql =
                    "select distinct a.params_id from ROLE_PRIVILEGE_PARAMS a "
                    + " where a.role_id=1 and a."
                    + "privilegeid" + "='" + escapeQuotes(priviledge) +
                    "'";
        }
        else {
            // Other users get the ids from every role they hold that carries the privilege name.
            sql =
                    "select distinct a.params_id from ROLE_PRIVILEGE_PARAMS a,users_role ur,USERS uu "
                    + "where a.role_id=ur.role_id and ur.users_id=uu.users_id and uu.userid='" +
                    escapeQuotes(username) + "'" + " and a."
                    + "privilegeid" + "='" + escapeQuotes(priviledge) +
                    "'";

        }
        Vector paramlist = new Vector();
        CachedRowSet crs = null;
        try {
            logger.info("Excute sql for get parameter id list : " + sql);
            crs = PooledRelationalAPI.executeQuery(sql);
            // No rows returns the empty Vector made above, not null.
            if (crs == null || crs.size() == 0) {
                logger.info("Get row set for getting parameter id list is null!");
                return paramlist;
            }
            paramlist = new Vector(crs.size());
            while (crs.next()) {
                String id = crs.getString(1);
                paramlist.add(id);
            }
        }
        catch (Exception ex) {
            // Errors are logged, and the ids read before the failure are still returned.
            ex.printStackTrace();
            logger.error("Getting parameter id" + ex.toString());
        }
        try {
            if (crs != null) {
                crs.close();
            }
        }
        catch (Exception e) {
            e.printStackTrace();
            logger.error("Close cachedRowSet error!");
        }
        return paramlist;
    }

    /**
     * Returns privilege names, not ids. Super users get every name, global-domain holders get the
     * names granted by their roles bound to domain 1, and other users get the names granted by
     * their roles whose domain contains the object. The last group returns null when no such role
     * exists.
     */
    public List getNePrivileges(String sUserId, String sMoName) throws
            RemoteException, SQLException {
        String sql;
        boolean isSuperUser = false;
        try {
            isSuperUser = SMAPIUtils.getSMMgrAPI().getUsersMgrAPI().isSuperUser(sUserId);
        }
        catch (Exception ex) {
            ex.printStackTrace();
            logger.error("Judge super user error:" + ex.toString());
        }
        List privsList = new ArrayList();
        if (isSuperUser) {
            sql = "select distinct privilegeid from privilege";
        }
        else {
            // This call sits outside any try, so its SQLException propagates to the caller.
            if (SMAPIUtils.getSMMgrAPI().getUsersMgrAPI().hasGlobeDomain(sUserId)) {
                sql =
" select distinct p.privilegeid from  privilege p,privilege_role pr,role_modomain rm,users_role ur,USERS uu "
                        + " where p.privilege_id=pr.privilege_id  and pr.role_id=rm.role_id  and rm.role_id=ur.role_id  and ur.users_id=uu.users_id  and uu.userid='"
                        + escapeQuotes(sUserId) + "'" + " and rm.MODOMAIN_ID=1";
            }

            else {
                // Finds the user's roles whose domain contains the object name. A role matched
                // through several domains appears once per match.
                String tmpSql =
                        "select rm.role_id from  role_modomain rm, mo_modomain mm,users_role ur,USERS uu "
                        + " where mm.NAME='" + escapeQuotes(sMoName) + "'"
                        + " and rm.modomain_id=mm.modomain_id "
                        + " and rm.role_id=ur.role_id "
                        + " and ur.users_id=uu.users_id " + " and uu.userid='" +
                        escapeQuotes(sUserId) + "'";
                int[] roleIds = null;
                CachedRowSet crs = null;
                try {
                    crs = PooledRelationalAPI.executeQuery(tmpSql);
                    if (crs != null) {
                        // The array is sized from the row count before reading, so each row fills
                        // one slot in order.
                        roleIds = new int[crs.size()];
                        int i = 0;
                        while (crs.next()) {
                            roleIds[i] = crs.getInt(1);
                            i++;
                        }
                    }
                    else {
                        logger.info(
                                "Can't get role id list of relatived user and domain");
                    }
                }
                catch (Exception ex) {
                    ex.printStackTrace();
                    logger.error("Get role id list error : " + ex.toString());
                }
                if (crs != null) {
                    crs.close();
                }
                // No role linked to the object, or a failed role query, gives null rather than an
                // empty list.
                if (roleIds == null || roleIds.length == 0) {
                    return null;
                }
                // Builds the IN list from the role ids. Example: roles 3 and 5 give ... and
                // pr.role_id in (3,5), and DISTINCT removes repeats from roles listed twice.
                sql =
                        " select distinct p.privilegeid from  privilege p,privilege_role pr  where p.privilege_id=pr.privilege_id  and pr.role_id in (";
                for (int j = 0; j < roleIds.length; j++) {
                    sql += roleIds[j];
                    if (j + 1 != roleIds.length) {
                        sql += ",";
                    }
                }
                sql += ")";
            }
        }
        CachedRowSet crs = null;
        String sId;
        try {
            logger.debug("Excute sql for get privilege id list of NE  : " +
                             sql);
            crs = PooledRelationalAPI.executeQuery(sql);
            // A null row set returns null; rows read before a later error are kept and returned.
            if (crs == null) {
                logger.info("Get row set for getting privilege id list of NE");
                return null; // have no MO, or can't get MO, just return null.
            }

            while (crs.next()) {
                sId = crs.getString(1);
                privsList.add(sId);
            }

        }catch (Exception ex) {
            ex.printStackTrace();
            logger.error("Get MO ID list error : " + ex.toString());
        }
        if (crs != null) {
            crs.close();
        }
        return privsList;
    }

    /**
     * Holds every role-domain pair of one user, as filled by queryAllRolesOfUser.
     */
    class UserRoleMOD {
        int userId;
        List roleMods;

        public UserRoleMOD(int aUserId) {
            userId = aUserId;
            roleMods = new ArrayList();
        }

        public int getUserId() {
            return userId;
        }

        public void setUserId(int aUserId) {
            userId = aUserId;
        }
        public List getRoleMODs() {
            return roleMods;
        }

        public void setRoleMOD(List aRoleMODs) {
            roleMods = aRoleMODs;
        }
    }

    /**
     * One role-domain pair plus that role's privilege ids once loaded. The searched flag tells
     * whether the list was loaded, so an empty list that was never queried is not taken for "role
     * has no privileges".
     */
    class RoleMOD {
        int roleId;
        int modID;
        List privilegeIDs;
        boolean searched = false;

        public RoleMOD(int aRoleId, int aModID) {
            roleId = aRoleId;
            modID = aModID;
            privilegeIDs = new ArrayList();
        }

        public List getPrivilegeIDs() {
            return privilegeIDs;
        }
        /**
         * Storing a list always marks it loaded; isMOAuthorized and getAuthorizedMO rely on this
         * to skip the query next time.
         */
        public void setPrivilegeIDs(List aPrivilegeIDs) {
            privilegeIDs = aPrivilegeIDs;
            setSearched(true);
        }

        public boolean isSearched() {
            return searched;
        }

        public void setSearched(boolean aSearched) {
            searched = aSearched;
        }

        public int getRoleId() {
            return roleId;
        }

        public void setRoleId(int aRoleId) {
            roleId = aRoleId;
        }

        public int getModID() {
            return modID;
        }

        public void setModID(int aModID) {
            modID = aModID;
        }
    }

}
