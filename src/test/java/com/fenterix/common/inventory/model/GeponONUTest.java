package com.fenterix.common.inventory.model;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import java.util.Properties;

import org.junit.Test;

/**
 * A GEPON ONU filled from query columns by key, as the inventory server does for each column of a
 * result row, gets each column into its own field and property.
 */
public class GeponONUTest {

    @Test
    public void onuIndexColumnGoesToTheOnuIndex() {
        GeponONU onu = new GeponONU();
        onu.setValueList("fIndex", "5");
        assertEquals("5", onu.getFIndex());
        assertEquals("5", onu.getTotalProp().getProperty("fIndex"));
        assertNull(onu.getIndex());
    }

    @Test
    public void missingFieldsLeaveTheLaterOnesInPlace() {
        Properties prop = new Properties();
        prop.setProperty("dn", "onu1");
        prop.setProperty("userlabel", "1-4-1-7");
        prop.setProperty("fIndex", "7");
        prop.setProperty("potsUNINumber", "2");
        GeponONU onu = new GeponONU();
        onu.setProperties(prop);
        assertEquals("onu1", onu.getDN());
        assertNull(onu.getParentKey());
        assertEquals("1-4-1-7", onu.getUserLabel());
        assertEquals("7", onu.getFIndex());
        assertNull(onu.getOnuVersion());
        assertEquals("2", onu.getPotsUNINumber());
    }
}
