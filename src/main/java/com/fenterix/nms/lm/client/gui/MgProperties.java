/*
 * Resolves localized strings, resource URLs and icons for the client from one ResourceBundle. The
 * bundle is found by this class's package name plus ".resources.lm" and is loaded lazily for the
 * locale in language and country. getResourceString maps the key to a bundle key by replacing
 * spaces, ':', '=', '>' and '<' with '_', 'Z', 'E', 'G' and 'L'. getResource treats the resolved
 * string as a resource path, and getImageIcon wraps the URL it returns.
 */
package com.fenterix.nms.lm.client.gui;

import java.net.URL;
import java.util.Locale;
import java.util.MissingResourceException;
import java.util.ResourceBundle;

import javax.swing.ImageIcon;

/**
* Looks up localized strings and resources for the Log Manager client.
*/

public class MgProperties 
	implements Constants {
	
	/**
	 * Built once on the first lookup; later changes to language or country do not reload it.
	 */
	private static ResourceBundle bundle =  null;

	private static Class thisClass = null;

	public static String pkgName = null;

	public static String pkgNameWithSlash = null;

	/**
	 * Overwritten by MgMain.callMain from its launch arguments before the first lookup.
	 */
	public static String language = "en";
	
	public static String country = "US";
	
  	public static ResourceBundle getResourceBundle() {
		if (null == bundle) {
		    String lStr = null;
	    	if (null == thisClass) {	    		
	     		thisClass = new MgProperties().getClass();
			}
			pkgName = thisClass.getPackage().getName();
			pkgNameWithSlash = pkgName.replace('.', '/');
			bundle = ResourceBundle.getBundle(pkgName + ".resources.lm", new Locale(language, country));
	   	}
	  	return bundle;
	}

	/**
	 * For example, "Log Manager" is looked up as "Log_Manager" and "From:" as "FromZ". A key
	 * missing from the bundle returns the original key unchanged, so callers still get readable
	 * text. An empty key is returned as is.
	 */
	public static String getResourceString(String key) {
		String value = null;
	    if (0 == key.length())
		    return key;
	    try {
	    		value = new String(key);
	    		value = value.replaceAll(" ", "_");
	    		value = value.replaceAll(":", "Z");
	    		value = value.replaceAll("=", "E");
	    		value = value.replaceAll(">", "G");   
	    		value = value.replaceAll("<", "L");  
	      	value = getResourceBundle().getString(value);
	    }
	  	catch (MissingResourceException e) {
	    		// The mangled key is rebuilt here only so the log message shows the name that was
	    		// actually looked up.
	    		value = new String(key);
	    		value = value.replaceAll(" ", "_");
	    		value = value.replaceAll(":", "Z");
	    		value = value.replaceAll("=", "E");
	    		value = value.replaceAll(">", "G");   
	    		value = value.replaceAll("<", "L");  
	    		System.out.println("Missing Resource for : " + value);
	      return key;
	    }
	    return value;
  	}
  
  	
	/**
	 * The key is localized first, so the bundle entry gives the resource path. If the entry is
	 * missing, the key itself is used as the path. Class.getResource resolves a relative name
	 * against this class's package and returns null when nothing is found.
	 */
	public static URL getResource(String key) {
		String name = getResourceString(key);
    		if (null != name) {
			if (null == thisClass) {
		  		thisClass = new MgProperties().getClass();
			}
			return thisClass.getResource(name);
		} else {
		 	System.out.println("URL Not Found for : " + key);
			return null;
    }
  }
  
	/**
	 * Returns null, after logging, when getResource finds no URL.
	 */
	public static ImageIcon getImageIcon(String key) {
    		URL path = getResource(key);
    ImageIcon retval;
    if (null != path) {
	  	retval = new ImageIcon(path);
    } else {
      System.out.println("Image For key " + key + " not found");
      retval = null;
    }
    	return retval;
  }
  
}
