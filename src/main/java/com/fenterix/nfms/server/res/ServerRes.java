package com.fenterix.nfms.server.res;

import java.util.MissingResourceException;
import java.util.ResourceBundle;

/**
 * The texts of the file management server (report results and causes), from
 * ServerRes.properties beside this class. A missing key gives the key itself.
 */
public class ServerRes
{
    /**
     * Loaded once, when the class is first used. A missing properties file fails class
     * initialization, not getString.
     */
    private static final ResourceBundle BUNDLE = ResourceBundle.getBundle(ServerRes.class.getName());

    public static String getString(String key)
    {
        try
        {
            return BUNDLE.getString(key);
        }
        catch (MissingResourceException e)
        {
            return key;
        }
    }

    private ServerRes()
    {
    }
}
