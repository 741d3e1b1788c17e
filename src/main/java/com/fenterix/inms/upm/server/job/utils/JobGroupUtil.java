package com.fenterix.inms.upm.server.job.utils;

import com.fenterix.inms.upm.common.datasource.FieldInfo;

import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;

/**
 * Where the data of a job group is stored: the column of its data tables that holds an item
 * (upm_ITEMCOLUMNMAPPING).
 */
public class JobGroupUtil {
    /** The column of the item in the job group's data tables, or null if it has none. */
    public static FieldInfo getFieldInfo(int jobGroupId, String itemName) throws SQLException {
        // The connection is taken before the try, so if getConnection fails there is nothing to
        // close.
        Connection connection = CommonDBUtils.getConnection();
        PreparedStatement stmt = null;
        ResultSet rs = null;
        try {
            stmt = connection.prepareStatement(
                "SELECT COLUMNAME FROM upm_ITEMCOLUMNMAPPING WHERE JOBGROUPID = ? AND ITEMNAME = ?");
            stmt.setInt(1, jobGroupId);
            stmt.setString(2, itemName);
            rs = stmt.executeQuery();
            // Only the first matching row counts; no row means the item has no column in this job
            // group.
            return rs.next() ? new FieldInfo(rs.getString(1)) : null;
        } finally {
            if (rs != null) {
                rs.close();
            }
            if (stmt != null) {
                stmt.close();
            }
            connection.close();
        }
    }
}
