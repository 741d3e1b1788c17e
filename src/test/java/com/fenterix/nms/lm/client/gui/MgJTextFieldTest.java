package com.fenterix.nms.lm.client.gui;

import static org.junit.Assert.assertEquals;

import org.junit.Test;

/**
 * The log window's number fields (MgJTextField with setIntRange, as the backup policy dialog sets
 * its days and record counts to 1..999999) refuse an entry outside their range.
 */
public class MgJTextFieldTest
{
    @Test
    public void aPastedNumberBeyondTheIntRangeIsRefused() throws Exception
    {
        MgJTextField days = new MgJTextField();
        // This is the range the backup policy dialog uses.
        days.setIntRange(1, 999999);
        // 4294967297 is 2^32 + 1: as an int it would read 1, inside the range
        days.setText("4294967297");
        // A refused entry leaves the field empty.
        assertEquals("", days.getText());
    }
}
