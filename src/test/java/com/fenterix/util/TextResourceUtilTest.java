package com.fenterix.util;

import static org.junit.Assert.assertEquals;

import org.junit.Test;

/**
 * Texts with parameters, as the topology windows ask for them (TextResourceAPI.getString with a
 * file name or group labels): each "%n" shows its parameter as given.
 */
public class TextResourceUtilTest {

    @Test
    public void parametersWithDollarSignsAndBackslashesShowAsGiven() {
        TextResourceUtil.initialize("com.fenterix.inms.topoui.res.TextResource");
        assertEquals("The nodes have been exported to C:\\export\\ne$1.xml.",
                TextResourceUtil.getText("message_exportne_done", "C:\\export\\ne$1.xml"));
        assertEquals("The group Price $5 is not allowed in the group A\\B.",
                TextResourceUtil.getText("message_move_group_constraint", "Price $5", "A\\B"));
    }
}
