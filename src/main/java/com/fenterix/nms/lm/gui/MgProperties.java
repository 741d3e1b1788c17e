package com.fenterix.nms.lm.gui;

import java.net.URL;
import java.util.Locale;
import java.util.MissingResourceException;
import java.util.ResourceBundle;

import javax.swing.ImageIcon;

/**
 * This Class is used by View classes(JInternalFrame or JDialog) to Get ResourceBundle of 
 * Names, Strings, Images. The locale is taken from the language and country fields.
 */
public class MgProperties
{

    /**
     * Loaded once on first use. Later changes to language or country have no effect on it.
     */
    private static ResourceBundle bundle = null;
    private static Class thisClass = null;
    public static String pkgName = null;
    public static String pkgNameWithSlash = null;
    public static String language = "en";
    public static String country = "US";
    
    //Default Constructor
    public MgProperties()
    {
    }
    
    /**
     * Gets ResourceBundle for the particular View Class
     * 
     * @return  ResourceBundle a Properties like Class used to 
     * keep and access Names, strings, Icons
     */
    public static ResourceBundle getResourceBundle()
    {
        if (bundle == null)
        {
        	String lStr = null;
            if(thisClass == null)
                thisClass = (new MgProperties()).getClass();
            // pkgName stays null until the bundle is first requested. For this class the bundle
            // base name becomes "com.fenterix.nms.lm.gui.resources.lm".
            pkgName = thisClass.getPackage().getName();
            pkgNameWithSlash = pkgName.replace('.','/');        
            //Get the Application specific Property file for Resources
            bundle = ResourceBundle.getBundle(pkgName+".resources.lm", new Locale(language, country));
        }
        return bundle;
    }

    /**
     * Gets Resource String From the Bundle as per the Key. 
     * 
     * @return 	String a Resource String that is used for Labels, Button names 
     */
    public static String getResourceString(String key)
    {        
    	String value = null;
        // An empty key is returned unchanged. A null key throws NullPointerException here.
        if (key.length() == 0) {
            return key;
        }
            
        try {
            value = new String(key);
            // Space, ':' and '=' end a key in a properties file, so they are mapped, as are '<'
            // and '>'. For example, "Start Time:" looks up "Start_TimeZ".
            value = value.replace(' ','_');
            value = value.replace(':','Z');
            value = value.replace('=','E');
            value = value.replace('>','G');      
            value = value.replace('<','L');
            
            value = MgProperties.getResourceBundle().getString(value);
            return value;
        } catch (MissingResourceException e) {
        	// On a missing entry the caller gets the original, unmapped key, so the UI shows the
        	// raw text.
        	value = new String(key);
            value = value.replace(' ','_');
            value = value.replace(':','Z');
            value = value.replace('=','E');
            value = value.replace('>','G');
            value = value.replace('<','L');
            System.out.println("Missing Resource for : " + value);
            return key;
        }
    }

    /**
     * Gets Resource Icon/Image From the Bundle as per the Icon/Image Name 
     * in the Resources file.
     * 
     * @return 	URL URL for the given Image Name.
     */
    public static URL getResource(String key)
    {
        String name = getResourceString(key);
        URL theUrl;
        if (name != null) {
            if(thisClass == null)
                thisClass = (new MgProperties()).getClass();
            // A name without a leading '/' resolves relative to this class's package.
            theUrl = thisClass.getResource(name);
        }
        else {
            System.out.println("URL Not Found for : " + key);
            theUrl = null;
        }
        return theUrl;
    }

    /**
     * Gets ImageIcon For the particular image key specified from resources.
     * 
     * @return 	ImageIcon the ImageIcon for the particular image key.
     */
    public static ImageIcon getImageIcon(String key)
    {
        ImageIcon retval;
        URL path = MgProperties.getResource(key);
        if (path != null)
            retval = new ImageIcon(path);
        else
        {
            System.out.println("Image For key " + key + " not found");
            retval = null;
        }
        return retval;
    }
}
