/*
 * Each test starts a fresh DiscreteTimeTableModel and fills it with periods through the period
 * helper. It then either checks candidate periods against the ones added, or reads the rows back
 * after a deletion, so the tests share no state.
 */
package com.fenterix.inms.upm.client.template.model;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.fenterix.inms.upm.client.template.common.TemplateDisplayPair;
import com.fenterix.inms.upm.client.template.datamodel.DiscreteTimePeriod;

import org.junit.Test;

/**
 * The period rule of a report type's discrete times: a period that overlaps one already there
 * is refused, one that only touches it is taken; deleting renumbers the periods.
 */
public class DiscreteTimeTableModelTest
{
    private static DiscreteTimePeriod period(String no, String start, String end)
    {
        // The same text serves as both parts of each pair, so a cell's name can be compared with
        // the text passed in.
        return new DiscreteTimePeriod(new TemplateDisplayPair(no, no), new TemplateDisplayPair(start, start),
                new TemplateDisplayPair(end, end));
    }

    @Test
    public void overlappingPeriodsAreRefused()
    {
        DiscreteTimeTableModel model = new DiscreteTimeTableModel();
        model.addTime(period("0", "08:00", "12:00"));
        model.addTime(period("1", "13:00", "14:00"));
        // 11:00-12:30 crosses the end of 08:00-12:00, 07:00-15:00 covers both periods, and
        // 13:15-13:45 lies inside 13:00-14:00.
        assertFalse(model.checkTimePeriod(period("", "11:00", "12:30")));
        assertFalse(model.checkTimePeriod(period("", "07:00", "15:00")));
        assertFalse(model.checkTimePeriod(period("", "13:15", "13:45")));
        // 12:00-13:00 shares only its end points with both neighbours, so equal bounds count as
        // touching, not as overlap.
        assertTrue(model.checkTimePeriod(period("", "12:00", "13:00")));
        assertTrue(model.checkTimePeriod(period("", "14:00", "23:59")));
    }

    @Test
    public void deletingRenumbers()
    {
        DiscreteTimeTableModel model = new DiscreteTimeTableModel();
        model.addTime(period("0", "08:00", "09:00"));
        model.addTime(period("1", "10:00", "11:00"));
        model.addTime(period("2", "12:00", "13:00"));
        model.delTime(0);
        assertEquals(2, model.getRowCount());
        // After row 0 goes, the former rows 1 and 2 move up; their number column now reads 0 and
        // 1, while their times keep their values.
        assertEquals("0", ((TemplateDisplayPair) model.getValueAt(0, 0)).name);
        assertEquals("10:00", ((TemplateDisplayPair) model.getValueAt(0, 1)).name);
        assertEquals("1", ((TemplateDisplayPair) model.getValueAt(1, 0)).name);
    }
}
