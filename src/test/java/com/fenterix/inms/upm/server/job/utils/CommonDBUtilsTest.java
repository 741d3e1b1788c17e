package com.fenterix.inms.upm.server.job.utils;

import static org.junit.Assert.assertEquals;

import com.fenterix.nms.lite.persistence.base.DBAccessException;
import com.fenterix.nms.lite.persistence.base.DBParams;

import java.io.File;
import java.math.BigDecimal;
import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.util.Collections;
import java.util.List;

import org.junit.Test;

/**
 * Query values as the PM server reads them (getDBString on what the driver gives): every column
 * becomes text, a decimal or floating-point value rounded to three places, a whole number its
 * digits.
 */
public class CommonDBUtilsTest {
    @Test
    public void fractionalAndLargeValuesKeepTheirValue() {
        // MariaDB's driver gives a DECIMAL column as BigDecimal, a DOUBLE as Double
        assertEquals("2.500", CommonDBUtils.getDBString(new BigDecimal("2.500")));
        assertEquals("3000000000.500", CommonDBUtils.getDBString(Double.valueOf(3000000000.5)));
        assertEquals("12", CommonDBUtils.getDBString(new BigDecimal("12")));
        assertEquals("7", CommonDBUtils.getDBString(Integer.valueOf(7)));
    }

    @Test
    public void aColumnMissingFromTheTableEndsTheBatchInsertTransaction() throws Throwable {
        try {
            DBParams.init(new File("conf/databaseinfo.xml"));
        } catch (DBAccessException alreadyInitialized) {
        }
        String name = "batchInsert" + System.nanoTime();
        List rows = Collections.singletonList(new String[] {name, "1"});
        assertEquals(-1, CommonDBUtils.batchInsertDataIntoDB("upm_PARAMETER", new String[] {"PARAMETER", "NOSUCHCOLUMN"}, rows));
        // the same thread inserts again, now with the table's columns
        assertEquals(1, CommonDBUtils.batchInsertDataIntoDB("upm_PARAMETER", new String[] {"PARAMETER", "VALUE"}, rows));
        Connection conn = CommonDBUtils.getConnection();
        try {
            PreparedStatement query = conn.prepareStatement("SELECT VALUE FROM upm_PARAMETER WHERE PARAMETER=?");
            query.setString(1, name);
            ResultSet rs = query.executeQuery();
            assertEquals(true, rs.next());
            assertEquals("1", rs.getString(1));
            query.close();
            PreparedStatement delete = conn.prepareStatement("DELETE FROM upm_PARAMETER WHERE PARAMETER=?");
            delete.setString(1, name);
            delete.executeUpdate();
            delete.close();
        } finally {
            conn.close();
        }
    }
}
