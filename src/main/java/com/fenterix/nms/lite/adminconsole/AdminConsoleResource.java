package com.fenterix.nms.lite.adminconsole;

import java.text.MessageFormat;

/**
 * Texts of the admin console with one value put in, for example the product name.
 */
public class AdminConsoleResource
{
    /**
     * The text of the key with {0} replaced by the argument.
     */
    public static String getString(String key, String argument)
    {
        // MessageFormat treats a single quote as quoting, so literal quotes in the text must be
        // doubled. "Start {0}" with "X" gives "Start X".
        return MessageFormat.format(AdminConsoleContext.ResourceMessage.getString(key), new Object[] { argument });
    }
}
