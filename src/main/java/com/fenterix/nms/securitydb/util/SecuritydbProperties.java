/*
 * Looks up localized strings, class-relative resource URLs and Swing icons from a bundle named
 * after this class's package plus ".resources.securitydb". getResourceString first sets the static
 * language and country from the JVM default locale, once, then rewrites the key and looks it up.
 * getResource treats the looked-up string as a resource path, and getImageIcon wraps that URL in
 * an icon. The bundle is loaded once and cached, so its locale is whatever language and country
 * held at the first getResourceBundle call; a direct early call still gets the en/US defaults.
 */
package com.fenterix.nms.securitydb.util;

import java.net.URL;
import java.util.Locale;
import java.util.MissingResourceException;
import java.util.ResourceBundle;

import javax.swing.ImageIcon;

/**
 * <p>
 * this class encapsulate the porperties that is called by more other class or
 * module.
 * </p>
 *
 */

public class SecuritydbProperties {
	private static ResourceBundle bundle = null;

	public static String pkgName = null;

	public static String pkgNameWithSlash = null;

	public static String language = "en"; // default set
	public static String country = "US";
	public static boolean _init = false;
	/**
	 * Actual resource bundle is lazily loaded
	 * 
	 * @return ResourceBundle
	 */
	public static ResourceBundle getResourceBundle() {
		if (bundle == null) {

			pkgName = SecuritydbProperties.class.getPackage().getName();
			pkgNameWithSlash = pkgName.replace('.', '/');
			// The locale is built from the current static language and country; later changes to
			// them do not reload the cached bundle.
			bundle = ResourceBundle.getBundle(pkgName + ".resources.securitydb",
					new Locale(language, country));
		}

		return bundle;
	}

	private static void initLan() {

		if (!_init) {
			language = Locale.getDefault().getLanguage();
			country = Locale.getDefault().getCountry();
		}

		// Set unconditionally, so the default locale is read at most once even if it later
		// changes.
		_init = true;

	}

	/**
	 * Convinence method to get a String resource out of the resource bundle
	 * 
	 * @param key
	 * 
	 * @return String
	 */
	public static String getResourceString(String key) {

		initLan();

		String retval = null;
		// An empty key comes back unchanged without touching the bundle; a null key fails here
		// with a NullPointerException.
		if (key.length() == 0)
			return key;
		try {

			retval = new String(key);
			// Bundle keys cannot hold these characters raw, so each is swapped for a fixed letter;
			// for example "Port No:" is looked up as "Port_NoZ".
			retval = retval.replace(' ', '_');
			retval = retval.replace(':', 'Z');
			retval = retval.replace('=', 'E');
			retval = retval.replace('>', 'G');
			retval = retval.replace('<', 'L');

			retval = getResourceBundle().getString(retval);

		} catch (MissingResourceException e) {

			// The rewrite is repeated only so the log line shows the key as it was actually looked
			// up.
			retval = new String(key);
			retval = retval.replace(' ', '_');
			retval = retval.replace(':', 'Z');
			retval = retval.replace('=', 'E');
			retval = retval.replace('>', 'G');
			retval = retval.replace('<', 'L');

			System.out.println("Missing Resource for : " + retval);
			// On a miss the caller gets the original key text back, so the UI shows the raw key
			// rather than null.
			retval = key;
		}
		return retval;
	}

	public static URL getResource(String key) {
		URL retval = null;
		String path = getResourceString(key);

		if (path != null) {
			// Class.getResource resolves a path without a leading slash relative to this class's
			// package.
			retval = SecuritydbProperties.class.getResource(path);
		} else
			System.out.println("URL Not Found for : " + key);
		return retval;
	}

	public static ImageIcon getImageIcon(String key) {
		ImageIcon retval = null;
		URL path = getResource(key);

		if (path != null) {
			retval = new ImageIcon(path);
		} else
			System.out.println("Image For key " + key + " not found");

		return retval;
	}

}
