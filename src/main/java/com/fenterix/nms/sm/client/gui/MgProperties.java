/*
 * Turns display keys into localized text from the bundle "<package>.resources.sm", and turns keys
 * into resource URLs and image icons by using the translated text as a class-relative path. The
 * call chain runs getImageIcon to getResource to getResourceString to getResourceBundle. The
 * bundle is loaded once, using the static language and country at that moment, and then cached.
 * Later changes to those two fields do not affect lookups.
 */
package com.fenterix.nms.sm.client.gui;

import java.net.URL;
import java.util.Locale;
import java.util.MissingResourceException;
import java.util.ResourceBundle;

import javax.swing.ImageIcon;

/**
 * Class MgProperties gives access to the SM client resource bundle and resources
 * 
 */
public class MgProperties implements Constants {
    /**
     * Null until the first getResourceBundle call, then reused for the rest of the run.
     */
    private static ResourceBundle bundle = null;
    private static Class thisClass = null;
    public static String pkgName = null;
    public static String pkgNameWithSlash = null;
    // default language is english
    public static String language = "en";
    public static String country = "US";

    public MgProperties() {
    }

    /**
     * Get the resource bundle
     */
    public static ResourceBundle getResourceBundle() {
        if (bundle == null) {
            String lStr = null;
            if (thisClass == null) {
                thisClass = (new MgProperties()).getClass();
            }
            // pkgName and pkgNameWithSlash are filled only as a side effect of that first load.
            // For example, "com.fenterix.nms.sm.client.gui" becomes
            // "com/fenterix/nms/sm/client/gui".
            pkgName = thisClass.getPackage().getName();
            pkgNameWithSlash = pkgName.replace('.', '/');

            // support multilanguage
            bundle = ResourceBundle.getBundle(pkgName+".resources.sm", new Locale(language, country));
            
        }

        return bundle;
    }

    /**
     * Get the resource string
     */
    static public String getResourceString(String key) {
        // Keys are mangled before lookup, with spaces becoming underscores and colons becoming
        // 'Z', so "User Manager" is looked up as "User_Manager" and "Name:" as "NameZ". An empty
        // key is returned unchanged. A missing entry prints the mangled name and returns the
        // original key.
        String value = null;
        if( key.length() == 0 )
            return key;

        try {
            value = new String(key);
            value = value.replaceAll(" ", "_");
            value = value.replaceAll(":", "Z");
            value = getResourceBundle().getString(value);
        } catch (MissingResourceException e) {
            value = new String(key);
            value = value.replaceAll(" ", "_");
            value = value.replaceAll(":", "Z");

            System.out.println("Missing Resource for : " + value);
            value = key;
        }
        
        return value;
    }

    /**
     * Get URL of the resoruce
     */
    static public URL getResource(String key) {
        URL path = null;
        // The translated value is resolved by Class.getResource, so a relative name is looked up
        // under this class's package.
        String name = getResourceString(key);
        if (name != null) {
            if (thisClass == null) {
                thisClass = (new MgProperties()).getClass();
            }

            path = thisClass.getResource(name);
        } else {
            System.out.println("URL Not Found for : " + key);
            path = null;
        }
        return path;
    }

    /**
     * Get the ImageIcon based on the key.
     */
    static public ImageIcon getImageIcon(String key) {
        // Returns null when the URL cannot be resolved, so callers must check before use.
        URL path = getResource(key);
        ImageIcon retval;
        if (path != null) {
            retval = new ImageIcon(path);
        } else {
            System.out.println("Image For key " + key + " not found");
            retval = null;
        }
        return retval;
    }
}
