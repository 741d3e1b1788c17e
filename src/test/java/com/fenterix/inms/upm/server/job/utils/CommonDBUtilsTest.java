package com.fenterix.inms.upm.server.job.utils;

import static org.junit.Assert.assertEquals;

import java.math.BigDecimal;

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
}
