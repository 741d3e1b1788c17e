/*
 * Reads and replaces the busy hour periods in UPM_BUSYHOUR over JDBC, taking one connection from
 * CommonDBUtils per call and closing it before the call returns. Each row's BUSYTYPE, NAME,
 * STARTHOUR and ENDHOUR are passed in that order to the BusyHour constructor. The two reads turn
 * SQL failures into IllegalStateException, while the replacing write reports them as false. The
 * single shared instance keeps no state of its own, so the methods can be called in any order.
 */
package com.fenterix.inms.upm.server.preconfigure.services;

import com.fenterix.inms.upm.common.preconfigure.entities.BusyHour;
import com.fenterix.inms.upm.server.job.utils.CommonDBUtils;

import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.util.ArrayList;
import java.util.List;

/**
 * The busy hour periods kept in UPM_BUSYHOUR.
 */
public class BusyHourMgr {
    /**
     * Created eagerly when the class loads. It has no fields, so all callers share it without any
     * locking.
     */
    private static BusyHourMgr instance = new BusyHourMgr();

    public static BusyHourMgr getInstance() {
        return instance;
    }

    /** The busy hour of that type, or null; a database failure is thrown as IllegalStateException. */
    public BusyHour getBusyHour(int busyType) {
        Connection connection = CommonDBUtils.getConnection();
        PreparedStatement stmt = null;
        try {
            try {
                stmt = connection.prepareStatement(
                    "SELECT BUSYTYPE, NAME, STARTHOUR, ENDHOUR FROM UPM_BUSYHOUR WHERE BUSYTYPE = ?");
                stmt.setInt(1, busyType);
                ResultSet rs = stmt.executeQuery();
                // Only the first matching row is used. When no row has that type, the method
                // returns null rather than throwing.
                return rs.next() ? new BusyHour(rs.getInt(1), rs.getString(2), rs.getInt(3), rs.getInt(4)) : null;
            } finally {
                if (stmt != null) {
                    stmt.close();
                }
                // Runs whether the query succeeds or fails, so the connection is released on both
                // paths.
                connection.close();
            }
        } catch (SQLException e) {
            // Any SQLException, including one from closing, becomes unchecked here, and the
            // failing type is named in the message.
            throw new IllegalStateException("Cannot read busy hour " + busyType + ": " + e);
        }
    }

    /** All busy hours, by type. */
    public List getBusyHours() {
        Connection connection = CommonDBUtils.getConnection();
        PreparedStatement stmt = null;
        try {
            try {
                stmt = connection.prepareStatement(
                    "SELECT BUSYTYPE, NAME, STARTHOUR, ENDHOUR FROM UPM_BUSYHOUR ORDER BY BUSYTYPE");
                ResultSet rs = stmt.executeQuery();
                // An empty table gives an empty list, never null.
                List result = new ArrayList();
                while (rs.next()) {
                    result.add(new BusyHour(rs.getInt(1), rs.getString(2), rs.getInt(3), rs.getInt(4)));
                }
                return result;
            } finally {
                if (stmt != null) {
                    stmt.close();
                }
                connection.close();
            }
        } catch (SQLException e) {
            throw new IllegalStateException("Cannot read the busy hours: " + e);
        }
    }

    /** Replaces the busy hours by those of the list; false when they cannot be stored. */
    public boolean setBusyHours(List busyHours) {
        Connection connection = CommonDBUtils.getConnection();
        try {
            // Saved so that the finally block can give the connection back in the mode it came in.
            boolean autoCommit = connection.getAutoCommit();
            // The delete and every insert form one transaction. A failure part way therefore
            // leaves the old rows in place instead of a half-written table.
            connection.setAutoCommit(false);
            try {
                PreparedStatement delete = connection.prepareStatement("DELETE FROM UPM_BUSYHOUR");
                delete.executeUpdate();
                delete.close();
                PreparedStatement insert = connection.prepareStatement(
                    "INSERT INTO UPM_BUSYHOUR (BUSYTYPE, NAME, STARTHOUR, ENDHOUR) VALUES (?, ?, ?, ?)");
                // For example, a list of two BusyHours deletes every row and inserts two. An empty
                // list leaves the table empty and still returns true.
                for (int i = 0; i < busyHours.size(); i++) {
                    BusyHour busyHour = (BusyHour) busyHours.get(i);
                    insert.setInt(1, busyHour.getBusyType());
                    insert.setString(2, busyHour.getName());
                    insert.setInt(3, busyHour.getStartHour());
                    insert.setInt(4, busyHour.getEndHour());
                    insert.executeUpdate();
                }
                insert.close();
                connection.commit();
                return true;
            } catch (SQLException e) {
                // Undoes the delete as well as any inserts already made in this transaction.
                connection.rollback();
                return false;
            } finally {
                connection.setAutoCommit(autoCommit);
                connection.close();
            }
        } catch (SQLException e) {
            // Failures outside the transaction also end here as false: reading or restoring
            // auto-commit, rolling back, or closing.
            return false;
        }
    }
}
