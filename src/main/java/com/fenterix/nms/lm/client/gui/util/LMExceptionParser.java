/*
 * Resolves numeric or symbolic codes to localized message and detail text from one static
 * ResourceBundle shared by the whole client. init records the base name and loads the bundle
 * through setLocale, and lookups made before any bundle is loaded return the code unchanged. A
 * missing key also returns the code itself, which is how LMClientUtil detects missing text: it
 * compares the result with the code it passed in.
 */
package com.fenterix.nms.lm.client.gui.util;

import java.util.Locale;
import java.util.MissingResourceException;
import java.util.ResourceBundle;

/**
 * This class gets exception message, and exception detail from resource bundles by giving exception code
 */
public class LMExceptionParser {

    private final static String BASE_PATH
            = "com.fenterix.nms.lm.client.gui.resources.";

    private static ResourceBundle fResourceBundle = null;
    private static String fBaseName = null;
    private static  Locale fLocale = null;

    public static void init(String baseName, Locale locale) {
        // A null or blank base name is ignored, and the bundle already loaded stays in use.
        if ( (baseName == null) || (baseName.trim().length()==0) ) {
            return;
        }
        
        if (locale == null) {
            locale = Locale.getDefault();
        }

        // On the first call fBaseName is still null, so the check below fails and the bundle is
        // loaded whatever the locale is.
        if (fLocale == null) {
            fLocale = Locale.getDefault();
        }
        
        // Skips reloading when the base name matches the last one, ignoring case, and the
        // requested locale equals the one the bundle was last loaded for.
        if ( baseName.equalsIgnoreCase(fBaseName) && locale.equals(fLocale) ){
            return;
        }

        fBaseName = baseName;

        setLocale(locale);
    }
    
    /**
     * fBaseName must already be set by init, or the bundle name ends in "null". A bundle that is
     * not found throws MissingResourceException, after fLocale has already been changed.
     */
    public static void setLocale(Locale locale) throws MissingResourceException {

        fLocale = locale;
        if (fLocale == null) {
            fLocale = Locale.getDefault();
        }

        fResourceBundle = ResourceBundle.getBundle(
            BASE_PATH + fBaseName,
            fLocale);
    }
    
    public static String getExceptionMessage(long exceptionCode) {
        return getExceptionMessage(String.valueOf(exceptionCode));
    }

	/**
	 * This returns "" for a null code. A missing key is logged to standard error and the code
	 * itself is returned.
	 */
	public static String getExceptionMessage(String exceptionCode) {
        if (fResourceBundle == null) {
            return exceptionCode;
        } 

        if ( exceptionCode == null ) {
            return "";
        }

        boolean found = false;
        String text = null;

		try {
			text = fResourceBundle.getString(exceptionCode);
			found = true;
        } catch (MissingResourceException ex) {
			System.err.println("LM: exception message missing:" + exceptionCode);
        }
        if (found) {
            return text;
        } 
        else{
            return exceptionCode;
        }
	}

    public static String getExceptionDetail(String exceptionCode) {
        if (fResourceBundle == null) {
            return exceptionCode;
        } 

        if ( exceptionCode == null ) {
            return "";
        }
        
        // Details live under a suffixed key, so code "123" is looked up as "123_detail". A miss is
        // silent and returns the plain code.
        String exceptionCodeDetail = exceptionCode + "_detail";
        boolean found = false;
        String text = null;

        try {
            text = fResourceBundle.getString(exceptionCodeDetail);
            found = true;
        } catch (MissingResourceException ex) {
        }
        if (found) {
            return text;
        } 
        else{
            return exceptionCode;
        }
    }


}
