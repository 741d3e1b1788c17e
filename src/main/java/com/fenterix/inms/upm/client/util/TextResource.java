package com.fenterix.inms.upm.client.util;

import com.fenterix.inms.upm.client.common.ClientResource;

import java.awt.Font;
import java.util.Locale;
import java.util.MissingResourceException;
import java.util.ResourceBundle;

/**
 * Locale texts of the PM client, read from the resource bundle ClientResource.textConf
 * (upmRes/texts/pmtxt on the class path). A key the bundle does not hold gives the text of
 * ClientResource.txtUnKnow, and the key itself when that is missing too.
 */
public class TextResource
{
    private static ResourceBundle bundle = null;

    private static boolean loaded = false;

    public static synchronized void init(String baseName, Locale locale)
    {
        // Set before loading, so a failed load is not retried and every later text is its key.
        loaded = true;
        try
        {
            bundle = ResourceBundle.getBundle(baseName, locale);
        }
        catch (MissingResourceException e)
        {
            bundle = null;
        }
    }

    public static String getText(String key)
    {
        if (!loaded)
        {
            init(ClientResource.textConf, ClientResource.localeLanguage);
        }
        if (bundle != null && key != null)
        {
            try
            {
                return bundle.getString(key);
            }
            catch (MissingResourceException e)
            {
                try
                {
                    return bundle.getString(ClientResource.txtUnKnow);
                }
                catch (MissingResourceException e1)
                {
                }
            }
        }
        // Reached with no bundle, a null key, or neither the key nor txtUnKnow in the bundle. The
        // result is the key, which may be null.
        return key;
    }

    /**
     * The text of the key with its parameter: "{0}" in the text stands for arg, as
     * java.text.MessageFormat fills it in.
     */
    public static String getText(String key, String arg)
    {
        // Single quotes are doubled so MessageFormat shows them as written instead of treating
        // them as quoting. In "don't {0}" the apostrophe stays and {0} is still filled.
        return java.text.MessageFormat.format(getText(key).replace("'", "''"), new Object[] {arg});
    }

    public static Font getEnvFont()
    {
        return new Font("Dialog", Font.PLAIN, 12);
    }
}
