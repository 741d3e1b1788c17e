package com.fenterix.nms.sm.client.gui.util;

import java.util.Locale;
import java.util.MissingResourceException;
import java.util.ResourceBundle;

/**
 * Looks up exception messages in the SM resource bundles.
 *
 */

public class SMExceptionParser  {

	/**
	 * The bundle name is this prefix followed by the base name passed to init.
	 */
	private static final String BASE_PATH = "com.fenterix.nms.sm.client.gui.resources.";

	private static ResourceBundle fResourceBundle = null;

	private static String fBaseName = null;

	private static Locale fLocale = null;

	public static void init(String baseName, Locale locale){
   	// A blank base name is ignored, and the current bundle stays in use.
   	if ((baseName == null) || (baseName.trim().length() == 0)) {
			return;
    	}

	   //if  current bundle (is filled and not changing bundle), don't do anything
	   if ((fResourceBundle != null) &&
	        (baseName.equalsIgnoreCase(fBaseName)) && (isSameLocale(locale, fLocale)) )
    {
	        return;
    }

   	// The bundle is reloaded only when the base name differs (ignoring case) or the locale
   	// differs.
   	Locale previousLocale = fLocale;
   	fLocale = locale;
		if (fLocale == null)
		{
			fLocale = Locale.getDefault();
		}

		// If the base name is same as previous one,
		// there is no need to rebuild the resource bundle object
		if ((!(baseName.equalsIgnoreCase(fBaseName))) || (!(isSameLocale(locale, previousLocale))))
		{
			fBaseName = baseName;
			setLocale(locale);
		}
	}

	/** if bundle's locale and loc are the same, return true  */
    private static boolean isSameLocale(Locale locale, Locale aFLocale)
   {
    	if (locale == null) { locale = Locale.getDefault(); }
    	if (aFLocale == null) { aFLocale = Locale.getDefault(); }

        // Only country and language are compared, so a difference only in variant still counts as
        // the same locale. A null locale stands for the default locale.
        if (((locale.getCountry() != null) && (locale.getCountry().equals(aFLocale.getCountry()))) || ((locale.getCountry() == null) && (aFLocale.getCountry() == null)))
        {
            if (((locale.getLanguage() != null) && (locale.getLanguage().equals(aFLocale.getLanguage()))) || ((locale.getLanguage() == null) && (aFLocale.getLanguage() == null))) {
                return true;
           }
        }

        return false;
   }

   /**
    * The method loads the resource file in the new locale.
    * @param locale java.util.Locale
    * @throws MissingResourceException
    */
   public static void setLocale(Locale locale)
        throws MissingResourceException
    {
        /**
         * If the given locate is null,
         * the default locale will be used.
         */
    fLocale = locale;
      // fBaseName must already be set, as init does before calling this. Throws
      // MissingResourceException when no bundle exists for BASE_PATH plus fBaseName.
      if (fLocale == null)
		{
		    fLocale = Locale.getDefault();
		}

        /**
         * Get the resource bundle for the desired exception file name
         */
		fResourceBundle = ResourceBundle.getBundle(BASE_PATH + fBaseName, fLocale);
   }

    /**
	 * This method obtains the exception message from the exception file.
	 * If no matching message is found, the method returns the code itself.
	 * @param   exceptionCode   The exception code
	 * @return  The exception message
	 */
	public static String getExceptionMessage(long exceptionCode)
	{
		return getExceptionMessage(String.valueOf(exceptionCode));
	}



	/**
	 * This method obtains the exception message from the exception file.
	 * If no matching message is found, the method returns the code itself;
	 * a null code gives an empty string.
	 * @param   exceptionCode   The exception code
	 * @return  The exception message
	 */
	public static String getExceptionMessage(String exceptionCode)
	{
		// Before init, or after destory, every lookup returns the code unchanged, so callers treat
		// every message as missing. A null code returns null here, not "".
		if(fResourceBundle == null)
			return exceptionCode;

		if(exceptionCode == null) {
			return "";
		}

		boolean found = false;
		String text = null;
		try{
			text = fResourceBundle.getString(exceptionCode);
			found = true;
		}catch(MissingResourceException ex){
			System.err.println("SM: exception message missing:" + exceptionCode);
		}
		if(found){
			return text;
		}
		return exceptionCode;
	}

	/**
	 * make the detail property file can be used little by little,
	 * not necessary to have detail property file for every log id,
	 * we only modify the detail property file if needed to add a detail property
	 * just append the string of '_detail' after the normal log id,
	 * then we can get the detail message of that log id.
	 *
	 * if no detail property string for that log id, just return the log id.
	 *
	 * for example:
	 * we want to get the detail message of the log id 'ss01'
	 * we just define the log id: "ss01_detail" in the detail property files.
	 * @param exceptionCode
	 * @return
	 */
	public static String getExceptionDetail(String exceptionCode){
		if(fResourceBundle == null){
			return exceptionCode;
		}

		if(exceptionCode == null) {
			return "";
		}

		// For example, code "1001" is looked up under the key "1001_detail".
		String exceptionCodeDetail = exceptionCode +"_detail";

		boolean found = false;
		String text = null;
		try{
			text = fResourceBundle.getString(exceptionCodeDetail);
			found = true;
		}catch(MissingResourceException ex){
		}
		if ( !found ){
			return exceptionCode;
		}
		return text;
	}

	/**
	 * release the resource bundle, base name and locale held by the exception parser.
	 */
    public static void destory(){

    	// After this, lookups return codes unchanged until init loads a bundle again.
    	fResourceBundle = null;

    	fBaseName = null;

    	fLocale = null;
    }



}
