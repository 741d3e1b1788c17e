/*
 * Stores per-user string properties as userName, propKey and propValue rows of the USERPARAMS
 * table, reached through DBAccess. Each public method takes its own connection, runs one
 * parameterized statement, and closes the statement, the result set and the connection in a
 * finally block, so no connection is held between calls. saveValue reads through getValue and then
 * inserts or updates, so it uses two connections in sequence. Database errors are printed and
 * swallowed, so callers get null, an empty map or no effect instead of an exception.
 */
package com.fenterix.common.topo.impl.inms;

import com.fenterix.nms.lite.persistence.base.DBAccess;

import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.util.Hashtable;
import java.util.Map;

public class UserSettingUtil {

    public static boolean isDEBUG = false;

    // the whole table name is USERPARAMS
    private static final String TABLENAME = "USERPARAMS";

    // define the table's field name
    private static final String FLD_USERNAME = "userName"; // user's name

    private static final String FLD_PROPKEY = "propKey"; // property key

    private static final String FLD_PROPVALUE = "propValue"; // the value of the
    // property

    // save the value of the key property of this user
    public static void saveValue(String userName, String propKey, String propValue) {
        // A null user name makes saving a no-op. A null propKey or propValue is not rejected:
        // String.valueOf turns it into the text null.
        if (userName == null)
            return;
        // The read decides which statement runs. Null picks insert; it comes from a missing row, a
        // stored SQL NULL or a failed read. Any other value picks update.
        String oldValue = getValue(userName, propKey);
        String sqlTxt = null;
        if (oldValue == null) {
            sqlTxt = "insert into " + TABLENAME + " ("
                    + FLD_USERNAME + "," + FLD_PROPKEY + "," + FLD_PROPVALUE
                    + ")values(?,?,?)";
        } else {
            sqlTxt = "update " + TABLENAME + " set " + FLD_PROPVALUE
                    + "=? where " + FLD_USERNAME + "=? and " + FLD_PROPKEY + "=?";
        }

        Connection conn = null;
        PreparedStatement st = null;
        try {
            conn = getConnection();
            st = conn.prepareStatement(sqlTxt);
            // The bind order differs between the two statements. Insert binds user, key and value,
            // while update binds the value first to match its SET clause.
            if (oldValue == null) {
                st.setString(1, String.valueOf(userName));
                st.setString(2, String.valueOf(propKey));
                st.setString(3, String.valueOf(propValue));
            } else {
                st.setString(1, String.valueOf(propValue));
                st.setString(2, String.valueOf(userName));
                st.setString(3, String.valueOf(propKey));
            }
            st.executeUpdate();
            st.close();
            // Setting st to null after closing it keeps the finally block from closing it a second
            // time.
            st = null;
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            try {
                if (st != null)
                    st.close();
                st = null;
            } catch (Exception e) {
            }
            try {
                // Errors while releasing the connection are ignored, as are errors while closing
                // the statement.
                if (conn != null)
                    ReleaseConnection(conn);
            } catch (Exception e) {
            }
        }
    }

    /**
     * delete the property
     */
    public static void deleteValue(String userName, String propKey) {
        // Removes every row that matches the user and key. Deleting an absent key affects zero
        // rows and raises no error.
        if (userName == null)
            return;
        String sqlTxt = null;
        sqlTxt = "delete from " + TABLENAME + " where " + FLD_USERNAME
                + "=? and " + FLD_PROPKEY + "=?";
        Connection conn = null;
        PreparedStatement st = null;
        try {
            conn = getConnection();
            st = conn.prepareStatement(sqlTxt);
            st.setString(1, String.valueOf(userName));
            st.setString(2, String.valueOf(propKey));
            st.executeUpdate();
            st.close();
            st = null;
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            try {
                if (st != null)
                    st.close();
                st = null;
            } catch (Exception e) {
            }
            try {
                if (conn != null)
                    ReleaseConnection(conn);
            } catch (Exception e) {
            }
        }
    }

    /**
     * Get value of this key property for this user
     *
     * @return String
     */
    public static String getValue(String userName, String propKey) {
        // There is no null check here, so a null user name or key is matched as the literal text
        // null.
        String sqlTxt = "select " + FLD_PROPVALUE + " from " + TABLENAME
                + " where " + FLD_USERNAME + "=? and "
                + FLD_PROPKEY + "=?";
        String retStr = null;
        Connection conn = null;
        PreparedStatement st = null;
        ResultSet rst = null;
        try {
            conn = getConnection();
            st = conn.prepareStatement(sqlTxt);
            st.setString(1, String.valueOf(userName));
            st.setString(2, String.valueOf(propKey));
            rst = st.executeQuery();
            // Only the first matching row is read. If several rows share a user and key, the
            // database's row order decides which value is returned.
            if (rst.next()) {
                retStr = rst.getString(FLD_PROPVALUE);
                rst.close();
            }
            // When no row matched, rst is dropped without an explicit close. Closing the statement
            // closes its result set under JDBC.
            rst = null;
            st.close();
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            try {
                if (rst != null)
                    rst.close();
                rst = null;
            } catch (Exception e) {
            }
            try {
                if (st != null)
                    st.close();
                st = null;
            } catch (Exception e) {
            }
            try {
                if (conn != null)
                    ReleaseConnection(conn);
            } catch (Exception e) {
            }
        }
        // Null means no row, a stored NULL or a failed query. Callers cannot tell these cases
        // apart.
        return retStr;
    }

    /**
     * Get all the values of this property of the users
     *
     * @return Map key:user;value:the value for this key property
     */
    public static Map getAllValuesByKey(String propKey) {

        String sqlTxt = "select " + FLD_USERNAME + "," + FLD_PROPVALUE + " from " + TABLENAME
                + " where " + FLD_PROPKEY + "=?";
        // The map is returned even after a failure, so an error looks the same as no user having
        // the key.
        Map retHt = new Hashtable();
        Connection conn = null;
        PreparedStatement st = null;
        ResultSet rst = null;
        try {
            conn = getConnection();
            st = conn.prepareStatement(sqlTxt);
            st.setString(1, String.valueOf(propKey));
            rst = st.executeQuery();
            boolean hasRec = false;
            while (rst.next()) {
                hasRec = true;
                String userName = rst.getString(FLD_USERNAME);
                String theValue = rst.getString(FLD_PROPVALUE);
                // Hashtable rejects null keys and values, hence this check. If one user has
                // several rows for the key, the last one read wins.
                if (userName != null && theValue != null) {
                    retHt.put(userName, theValue);
                }
            }

            if (hasRec)
                rst.close();
            rst = null;
            st.close();
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            try {
                if (rst != null)
                    rst.close();
                rst = null;
            } catch (Exception e) {
            }
            try {
                if (st != null)
                    st.close();
                st = null;
            } catch (Exception e) {
            }
            try {
                if (conn != null)
                    ReleaseConnection(conn);
            } catch (Exception e) {
            }
        }
        return retHt;
    }

    /**
     * get the connection from the db DBAccess.getInstance().getConnection()
     */
    private static Connection getConnection() {
        // Each call asks the DBAccess singleton for a connection. ReleaseConnection later closes
        // it.
        return DBAccess.getInstance().getConnection();
    }

    /**
     * release the connection after using the db by closing it
     */
    private static void ReleaseConnection(Connection theConn) {
        try {
            // Close failures are printed and not rethrown, so releasing never fails the caller's
            // operation.
            theConn.close();
        } catch (SQLException e) {
            e.printStackTrace();
        }
    }
}
