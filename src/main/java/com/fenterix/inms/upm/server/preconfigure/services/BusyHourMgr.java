package com.fenterix.inms.upm.server.preconfigure.services;

import com.fenterix.inms.upm.common.preconfigure.entities.BusyHour;
import com.fenterix.inms.upm.server.job.utils.CommonDBUtils;

import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;

/**
 * The busy hour periods kept in UPM_BUSYHOUR.
 */
public class BusyHourMgr {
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
                return rs.next() ? new BusyHour(rs.getInt(1), rs.getString(2), rs.getInt(3), rs.getInt(4)) : null;
            } finally {
                if (stmt != null) {
                    stmt.close();
                }
                connection.close();
            }
        } catch (SQLException e) {
            throw new IllegalStateException("Cannot read busy hour " + busyType + ": " + e);
        }
    }
}
