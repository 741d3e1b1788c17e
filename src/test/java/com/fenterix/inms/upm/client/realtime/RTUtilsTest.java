/*
 * Pins the outputs of the real-time helpers. It covers the value text shown in tables, scaled
 * curve points that keep the raw value, and the grouping of chosen measurement objects by NE into
 * instance name pairs. Each test calls the static RTUtils methods directly.
 */
package com.fenterix.inms.upm.client.realtime;

import static org.junit.Assert.assertEquals;

import com.fenterix.inms.upm.client.realtime.chart.UPMRealTimeScaledNumber;
import com.fenterix.inms.upm.common.commoninfo.entities.NamePair;
import com.fenterix.inms.upm.common.job.entities.MeasurementObject;

import java.util.Arrays;
import java.util.List;
import java.util.Map;

import org.junit.Test;

/**
 * How the real-time windows turn collected values into table text and curve points, and how the
 * chosen measurement objects become a monitor's NE and instances.
 */
public class RTUtilsTest
{
    @Test
    public void valuesAreShownAsPlainNonNegativeNumbers()
    {
        // A null value and a non-numeric value both give empty text.
        assertEquals("", RTUtils.formatValue2ValidNonNegativeNumberString4RT((byte) 3, null));
        assertEquals("", RTUtils.formatValue2ValidNonNegativeNumberString4RT((byte) 3, "n/a"));
        // A negative value is shown as "0".
        assertEquals("0", RTUtils.formatValue2ValidNonNegativeNumberString4RT((byte) 3, "-5"));
        // With first argument 1, 12.6 is expected as 13; with 3, 12.60 loses its trailing zero.
        assertEquals("13", RTUtils.formatValue2ValidNonNegativeNumberString4RT((byte) 1, "12.6"));
        assertEquals("12.6", RTUtils.formatValue2ValidNonNegativeNumberString4RT((byte) 3, "12.60"));
        // An exponent form is written out in full digits.
        assertEquals("10000000000", RTUtils.formatValue2ValidNonNegativeNumberString4RT((byte) 3, "1E10"));
    }

    @Test
    public void curvePointsAreScaledButKeepTheCollectedValue()
    {
        // 1234 × 0.001 = 1.234, expected as 1.23 with last argument 2.
        UPMRealTimeScaledNumber point = RTUtils.formatUnScaledValue2ScaledNumber4RT("1234", 0.001, 2);
        assertEquals(1.23, point.doubleValue(), 0);
        // The raw 1234 stays readable beside the scaled value.
        assertEquals(1234, point.getUnscaledValue(), 0);
    }

    @Test
    public void chosenObjectsAreInstancesOfTheirNE()
    {
        MeasurementObject root = MeasurementObject.getRootMeasurementObject();
        MeasurementObject ne = new MeasurementObject(root, "olt-1", "OLT 1", "NE");
        MeasurementObject port3 = new MeasurementObject(ne, "3", "Port 3", "Port");
        MeasurementObject port4 = new MeasurementObject(ne, "4", "Port 4", "Port");
        // port3 appears twice but counts once, giving 2 instances in first-seen order: 3, then 4.
        Map byNE = RTUtils.getInstance(Arrays.asList(new Object[] {port3, port4, port3}), null);
        // Both ports share one NE, so there is a single key.
        assertEquals(1, byNE.size());
        NamePair key = (NamePair) byNE.keySet().iterator().next();
        assertEquals("olt-1", key.name);
        List instances = (List) byNE.get(key);
        assertEquals(2, instances.size());
        assertEquals("4", ((NamePair) instances.get(1)).name);
        assertEquals("Port 4", ((NamePair) instances.get(1)).displayName);

        // a port below the NE's chassis, slot and board: its path of levels, as the collector
        // indexes its data
        MeasurementObject board = new MeasurementObject(new MeasurementObject(new MeasurementObject(ne, "1", "CHASSIS"),
            "4", "SLOT"), "4", "BOARD");
        byNE = RTUtils.getInstance(Arrays.asList(new Object[] {new MeasurementObject(board, "1", "3-1", "PORT")}), null);
        NamePair port = (NamePair) ((List) byNE.get(key)).get(0);
        // The name joins the names of chassis, slot, board and port: 1, 4, 4, 1 gives "1-4-4-1".
        // The display name is the port's own.
        assertEquals("1-4-4-1", port.name);
        assertEquals("3-1", port.displayName);

        // the NE itself, below the root: its instance "0"
        byNE = RTUtils.getInstance(Arrays.asList(new Object[] {ne}), null);
        assertEquals("0", ((NamePair) ((List) byNE.get(key)).get(0)).name);
    }
}
