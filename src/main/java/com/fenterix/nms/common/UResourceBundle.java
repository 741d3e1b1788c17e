package com.fenterix.nms.common;

import java.io.File;
import java.io.FileInputStream;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.Enumeration;
import java.util.List;
import java.util.Locale;
import java.util.MissingResourceException;

/**
 * A resource bundle read from property files on disk, found like java.util.ResourceBundle finds
 * them: getBundle("conf/alarm", zh_CN) reads conf/alarm.properties, conf/alarm_zh.properties and
 * conf/alarm_zh_CN.properties where they exist, each more specific file having the more general
 * one as its parent. Files are read afresh on each call.
 */
public abstract class UResourceBundle
{
    protected UResourceBundle parent;

    protected abstract Object handleGetObject(String key);

    public abstract Enumeration getKeys();

    /**
     * The most specific bundle found; MissingResourceException when there is no file at all.
     */
    public static UResourceBundle getBundle(String baseName, Locale locale)
    {
        List names = new ArrayList();
        names.add(baseName);
        // An empty language reads only the base file; a country without a language is never tried.
        if (locale.getLanguage().length() > 0)
        {
            names.add(baseName + "_" + locale.getLanguage());
            if (locale.getCountry().length() > 0)
            {
                names.add(baseName + "_" + locale.getLanguage() + "_" + locale.getCountry());
            }
        }
        UResourceBundle bundle = null;
        // Read from general to specific, so each file found becomes the parent of the next;
        // missing levels are skipped and the chain links around them.
        for (int i = 0; i < names.size(); i++)
        {
            // baseName is a path relative to the current folder; the class path is not searched.
            File file = new File(names.get(i) + ".properties");
            if (!file.isFile())
            {
                continue;
            }
            InputStream in = null;
            try
            {
                in = new FileInputStream(file);
                UResourceBundle child = new UPropertyResourceBundle(in);
                child.parent = bundle;
                bundle = child;
            }
            catch (Exception e)
            {
                // An unreadable file fails the whole lookup instead of being skipped.
                throw new MissingResourceException("Cannot read " + file + ": " + e, baseName, "");
            }
            finally
            {
                try
                {
                    if (in != null)
                    {
                        in.close();
                    }
                }
                catch (Exception e)
                {
                }
            }
        }
        if (bundle == null)
        {
            throw new MissingResourceException("No resource file for " + baseName + " in " + locale, baseName, "");
        }
        return bundle;
    }
}
