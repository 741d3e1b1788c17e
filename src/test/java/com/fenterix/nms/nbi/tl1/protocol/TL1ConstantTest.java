/*
 * Reads every public field of TL1Constant.EXTENED_ERRORCODE as a static String. Each text must
 * begin with a space, an opening parenthesis, digits and a dash. The digits are then mapped to the
 * field that carried them, so two fields with the same number fail the test.
 */
package com.fenterix.nms.nbi.tl1.protocol;

import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import java.lang.reflect.Field;
import java.util.HashMap;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.junit.Test;

/**
 * The extended error codes: a TL1 client tells the errors apart by the number inside the text.
 */
public class TL1ConstantTest
{
    @Test
    public void eachExtendedErrorHasItsOwnNumber() throws Exception
    {
        Pattern number = Pattern.compile("^ \\((\\d+)-");
        Map<String, String> names = new HashMap<String, String>();
        for (Field f : TL1Constant.EXTENED_ERRORCODE.class.getFields()) {
            String text = (String) f.get(null);
            Matcher m = number.matcher(text);
            assertTrue(f.getName() + ": " + text, m.find());
            // put returns the field name already stored under these digits, or null the first
            // time, so a repeat names both fields.
            String other = names.put(m.group(1), f.getName());
            assertNull(f.getName() + " and " + other + " both carry " + m.group(1), other);
        }
    }
}
