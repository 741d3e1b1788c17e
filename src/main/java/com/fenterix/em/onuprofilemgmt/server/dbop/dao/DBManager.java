package com.fenterix.em.onuprofilemgmt.server.dbop.dao;

import com.fenterix.nms.lite.persistence.base.DBAccess;

import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Statement;
import java.util.List;

import javax.sql.rowset.CachedRowSet;
import javax.sql.rowset.RowSetProvider;

/**
 * Database access of the ONU profile tables on the server's connection pool. Statements take their
 * values as parameters; a query returns its rows detached from the connection.
 */
public class DBManager {
    /**
     * Each operation below takes its own connection and closes it. No two calls share a
     * transaction unless they go through executeTransaction.
     */
    public static Connection getConnection() {
        return DBAccess.getInstance().getConnection();
    }

    /**
     * @return the rows, or null when the query fails
     */
    public static ResultSet executeQuery(String sql) {
        return executeQuery(sql, null);
    }

    /**
     * @return the rows, or null when the query fails
     */
    public static ResultSet executeQuery(String sql, Object[] values) {
        Connection conn = null;
        PreparedStatement ps = null;
        ResultSet rs = null;
        try {
            conn = getConnection();
            ps = conn.prepareStatement(sql);
            setValues(ps, values);
            rs = ps.executeQuery();
            // The rows are copied into a CachedRowSet before the finally block closes the
            // connection. Returning rs itself would hand back a closed result set.
            CachedRowSet crs = RowSetProvider.newFactory().createCachedRowSet();
            crs.populate(rs);
            return crs;
        } catch (SQLException e) {
            e.printStackTrace();
            // Callers must check for null before they iterate.
            return null;
        } finally {
            cleanup(conn, ps, rs);
        }
    }

    /**
     * @return the number of rows changed, 0 when the statement fails
     */
    public static int executeUpdate(String sql, Object[] values) {
        Connection conn = null;
        PreparedStatement ps = null;
        try {
            conn = getConnection();
            ps = conn.prepareStatement(sql);
            setValues(ps, values);
            return ps.executeUpdate();
        } catch (SQLException e) {
            e.printStackTrace();
            // A statement that matches no rows also gives 0, so 0 alone does not tell failure from
            // no change.
            return 0;
        } finally {
            cleanup(conn, ps, null);
        }
    }

    /**
     * Runs the statements, each with its values, in one transaction.
     * 
     * @return true when all are committed, false when the transaction is rolled back
     */
    public static boolean executeTransaction(List<String> sqls, List<Object[]> values) {
        Connection conn = null;
        PreparedStatement ps = null;
        boolean autoCommit = true;
        try {
            conn = getConnection();
            // The previous auto-commit mode is saved and restored in finally, because the
            // connection is closed back to the pool afterwards.
            autoCommit = conn.getAutoCommit();
            conn.setAutoCommit(false);
            // values.get(i) goes with sqls.get(i), so values needs at least as many entries as
            // sqls. A null entry means a statement without parameters.
            for (int i = 0; i < sqls.size(); i++) {
                ps = conn.prepareStatement(sqls.get(i));
                setValues(ps, values.get(i));
                ps.executeUpdate();
                // Each statement is closed at once. Only one that failed mid-loop is left for
                // cleanup.
                ps.close();
                ps = null;
            }
            conn.commit();
            return true;
        } catch (SQLException e) {
            e.printStackTrace();
            // A failed rollback is only printed, and the result is still false.
            if (conn != null) {
                try {
                    conn.rollback();
                } catch (SQLException e1) {
                    e1.printStackTrace();
                }
            }
            return false;
        } finally {
            if (conn != null) {
                try {
                    conn.setAutoCommit(autoCommit);
                } catch (SQLException e) {
                    e.printStackTrace();
                }
            }
            cleanup(conn, ps, null);
        }
    }

    /**
     * Closes whichever of the three is given.
     */
    public static void cleanup(Connection conn, Statement stmt, ResultSet rs) {
        // Each close has its own try, so a failure on one does not skip the others. They close in
        // reverse order of opening.
        try {
            if (rs != null) {
                rs.close();
            }
        } catch (SQLException e) {
            e.printStackTrace();
        }
        try {
            if (stmt != null) {
                stmt.close();
            }
        } catch (SQLException e) {
            e.printStackTrace();
        }
        try {
            if (conn != null) {
                conn.close();
            }
        } catch (SQLException e) {
            e.printStackTrace();
        }
    }

    private static void setValues(PreparedStatement ps, Object[] values) throws SQLException {
        if (values == null) {
            return;
        }
        // JDBC parameters are 1-based. For example, values[0] binds to parameter 1.
        for (int i = 0; i < values.length; i++) {
            ps.setObject(i + 1, values[i]);
        }
    }
}
