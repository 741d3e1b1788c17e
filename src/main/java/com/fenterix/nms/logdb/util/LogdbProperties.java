/*
 * Looks up localized strings, resource URLs and image icons from the logdb bundle in this
 * package's resources subpackage. getResourceString fixes the locale from the JVM default once,
 * then rewrites the key into the bundle's key form; a missing entry falls back to the raw key.
 * getResource and getImageIcon build on that string, treating the bundle value as a path relative
 * to this class.
 */
package com.fenterix.nms.logdb.util;

import java.net.URL;
import java.util.Locale;
import java.util.MissingResourceException;
import java.util.ResourceBundle;

import javax.swing.ImageIcon;

public class LogdbProperties {

	 private static ResourceBundle bundle = null;
	 public static String pkgName = null;
	 public static String pkgNameWithSlash = null;
	 public static String language="en";
	 public static String country="US";
	 public static boolean _init=false;
	 
	 /**
	  * The bundle is loaded once and cached with the language and country current at that moment,
	  * so a direct first call, before initLan has run, fixes it to en_US.
	  */
	 public static ResourceBundle getResourceBundle()	 {
		 if (bundle == null)		 {
			 pkgName = LogdbProperties.class.getPackage().getName();
			 pkgNameWithSlash = pkgName.replace('.','/');
			 bundle = ResourceBundle.getBundle(pkgName + ".resources.logdb", 
			 		new java.util.Locale(language,country));   	
		 }
		 return bundle;	
	 }
	 
	 private static void initLan()
	 {
		 if(!_init)
		 {
		 language = Locale.getDefault().getLanguage();
		 country=Locale.getDefault().getCountry();
		 }
		 _init=true;
	 }
	 
	 	/**
	 * Return a string from a property file.
	 * 
	 */
	 public static String getResourceString(String key)	 {
		 
		 initLan();
		 String value=null;

		 // An empty key is returned as-is without touching the bundle.
		 if(key.length()==0)
			 return key; //protect
		 
		 try		 {
		
			 value=new String(key);
			 // Spaces and the characters colon, equals, greater-than and less-than are rewritten,
			 // so "Start time:" is looked up as "Start_timeZ".
			 value = value.replace(' ','_');
			 value=value.replace(':','Z');
			 value=value.replace('=','E');
			 value=value.replace('>','G');
			 value=value.replace('<','L');						
			 value = getResourceBundle().getString(value);
		 }
		 catch (java.util.MissingResourceException mre)
		 { 
			value=new String(key);
			value = value.replace(' ','_');
			value=value.replace(':','Z');
			value=value.replace('=','E');
			value=value.replace('>','G');
			value=value.replace('<','L');						
			System.out.println("Missing Resource for : " + value);
			// The caller gets the original key, not the rewritten one that was printed.
			value = key;
		 }				
		 return value;
		}
		
	 public static URL getResource(String key)		 
	 {
		 URL url=null;
		 String name = getResourceString(key);
		 
		 if(name!=null)
		 {
			 url = LogdbProperties.class.getResource(name);
		 }
		 else 
		 {
			 System.out.println("URL Not Found for : " + key);
			 url = null;
		 }
		 return url;
	 }

			 
	 public static ImageIcon getImageIcon(String key)		 
	 {
		 URL path = LogdbProperties.getResource(key);
		 ImageIcon retval;
		 
		 if (path != null)
		 {
			 retval = new ImageIcon(path);
		 }
		 else
		 {
			 System.out.println("Image For key " + key + " not found");
			 retval = null;
		 }
		 return retval;
	 }

}
