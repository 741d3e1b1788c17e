package com.fenterix.common.inventory.model;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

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
}
