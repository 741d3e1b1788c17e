/*
 * Finds whether a user is online in two steps: it reads the user's login name from the USERS table
 * by the numeric key, then matches that name against the user names of the sessions the session
 * manager lists now. Any exception on the way prints its stack trace and gives false.
 */
package com.fenterix.nms.securitydb.util;

import com.fenterix.nms.logdb.util.PooledRelationalAPI;
import com.fenterix.nms.securitydb.session.UserSession;
import com.fenterix.nms.util.SMAPIUtils;

import java.util.Vector;

import sun.jdbc.rowset.CachedRowSet;

/**
 * Lookups over the security data that combine the database with the live sessions.
 */
public class SMDataHelper {

    /**
     * Whether the user with the given number (USERS.USERS_ID) has a session open now.
     */
    public static boolean isOnline(int userId) {
        try {
            Vector values = new Vector();
            values.add(Integer.valueOf(userId));
            CachedRowSet crs = PooledRelationalAPI.executePrepareQueryStatement(
                    "SELECT USERID FROM USERS WHERE USERS_ID=?", values);
            String userName = null;
            if (crs != null) {
                // Only the first row is read; with no row, userName stays null and the user counts
                // as offline.
                if (crs.next()) {
                    userName = crs.getString(1);
                }
                crs.close();
            }
            if (userName == null) {
                return false;
            }
            UserSession[] sessions = SMAPIUtils.getSMMgrAPI().getUserSessionMgr().findSessions();
            for (int i = 0; sessions != null && i < sessions.length; i++) {
                // Names are compared ignoring case, so a session of "Admin" matches the user
                // "admin".
                if (sessions[i] != null && userName.equalsIgnoreCase(sessions[i].getUserName())) {
                    return true;
                }
            }
        } catch (Exception e) {
            e.printStackTrace(System.err);
        }
        return false;
    }
}
