package com.fenterix.ems.epon.gui.dm.general.util;

import java.util.Locale;
import java.util.MissingResourceException;
import java.util.ResourceBundle;
import java.util.Vector;

/**
 * Used to initialize various text files
 */
public class TextResource {

	/**
	 * Retrieve text string from resource file.
	 * 
	 * @param _bundle
	 * @param _textName
	 * @return corresponding text string, or null if the bundle has no such key
	 */
	protected static String getText(ResourceBundle _bundle, String _textName)
	{
		try {
			return _bundle.getString(_textName);
		} catch (MissingResourceException e) {
			// a missing key is reported as null so callers can fall back
			return null;
		}
	}
	
	/**
	 * Retrieve text string from resource file.
	 * Even if the textName is not found,
	 * the return value does not be null. The return text string 
	 * equals to "Unknown String" in that case.
	 * 
	 * @param _textName should be unique among all resource libraries
	 * @return
	 */
	public static String getText(String _textName)
	{
		String result = null;
		
		// Bundles are searched in the order they were initialized, and the first one holding the
		// key wins. A key that appears in two libraries resolves to the earlier one.
		for(int i = 0; i < textResourceVec.size(); i++) {
			ResourceBundle textResource = (ResourceBundle) textResourceVec.elementAt(i);
			if(textResource != null) {
				result = TextResource.getText(textResource, _textName);
				if(result != null)
					break;
			}
		}
		
		// This overload never returns null, even when no library has been initialized.
		if(result == null)	
			return new String("Unknown String");
		else
			return result;
	} 	
	
	
	/**
	 * Retrieve text string from resource file.
	 * Even if the textName is not found,
	 * the return value does not be null. The return text string 
	 * equals to the textName or "Unknown String".
	 * 
	 * @param _libName  The name of the bundle file without extension.
	 * @param _textName Text ID
	 * @return
	 */
	public static String getText(String _libName, String _textName)
	{
		return getText(_libName, _textName, false);
	} 	

	/**
	 * Retrieve text string from resource file.
	 * 
	 * @param _libName        The name of the bundle file without extension.
	 * @param _textName       Text ID
	 * @param isReturnNull    If the text don't exist, if the flag is true, return null, otherwise, return the textName
	 * @return
	 */
	public static String getText(String _libName, String _textName, boolean isReturnNull)
	{
		String result;
		
		// libNameVec and textResourceVec are parallel: the name at an index belongs to the bundle
		// at the same index.
		int index = libNameVec.indexOf(_libName);
		if(index == -1) {
			System.out.println(_libName + " hasn't been initialized correctly!");
			return new String("Unknown String");
		}
		
		ResourceBundle textResource = (ResourceBundle)textResourceVec.elementAt(index);
    	if(textResource == null) {
			System.out.println(_libName + " hasn't been initialized correctly!");
    		return new String("Unknown String");
    	}
		
		result = TextResource.getText(textResource, _textName);
		
		// A missing key returns the key itself, unless isReturnNull asks for null.
		if(result == null) {
			if(isReturnNull)
				return null;
			else
				return new String(_textName);
		} else {
			return result;
		}
	} 	
	
	
	/**
	 * Initialize specific text string file with the default language. 
	 * 
	 * This method must be invoked before any other geting-text command.
	 * e.g. init("lang/gui");
	 * 
 	 * @param _libName - The path/name of the bundle file without extension. 
	 * @throws MissingResourceException 
	 */
	public static void init(String _libName) 
	throws MissingResourceException
	{
		TextResource.init(_libName, Locale.getDefault());
	}
	
	/**
	 * Initialize specific text string file with certain language. 
	 * 
	 * This method must be invoked before any other geting-text command.
	 * e.g. init("lang/gui", Locale.ENGLISH);
	 * 
	 * @param _libName   The path/name of the bundle file without extension. 
	 * @param _locale    The language the text file belongs to. 
	 * @throws MissingResourceException 
	 */
	public static void init(String _libName, Locale _locale) 
		throws MissingResourceException
	{
		TextResource.init(_libName, _locale, false);
	}

	/**
	 * Initialize specific text string file with certain language. 
	 * 
	 * This method must be invoked before any other geting-text command.
	 * e.g. init("lang/gui", Locale.ENGLISH, false);
	 * 
	 * @param _libName   The path/name of the bundle file without extension. 
	 * @param _locale    The language the text file belongs to. 
	 * @param forceFlag  Reload the bundle even if it has already been initialized.
	 * @throws MissingResourceException 
	 */
	public static void init(String _libName, Locale _locale, boolean forceFlag)
		throws MissingResourceException
	{
		System.out.println("Initialize text files: " + _libName);
		
		// The index is looked up before loading. If getBundle throws MissingResourceException, the
		// exception reaches the caller and both vectors stay unchanged.
		int index = libNameVec.indexOf(_libName);
		
		ResourceBundle textResource = ResourceBundle.getBundle(_libName, _locale);
	 	if(textResource == null) {
	    	System.out.println("[TextResource.init()] The resource text files are not correctly boundled!");
	    	return;
	    }
	 	
	 	// On the first init of a library, both vectors grow together so they stay index-aligned.
	 	if(index == -1) {
			libNameVec.add(_libName);
			textResourceVec.add(textResource);
		} else {
			System.out.println(_libName + " has been initialized !");
			// Without forceFlag, an already-known library keeps its earlier bundle and locale; the
			// locale passed here is ignored.
			if(forceFlag == true) {
				System.out.println("Reinitialize " + _libName);
				textResourceVec.setElementAt(textResource, index);
			} else {
				System.out.println("Ingore to initialize " + _libName);
			}
		}
	 }

	/**
	 * Reloads every registered library in the given locale, replacing each bundle in place at its
	 * own index. A MissingResourceException stops the loop, which leaves earlier libraries
	 * switched and later ones in their old locale.
	 */
	public static void resetAllLibLocale(Locale locale) {
		for (int i = 0; i < libNameVec.size(); i++) {
			String libName = (String)libNameVec.elementAt(i);
			ResourceBundle textResource = ResourceBundle.getBundle(libName, locale);
			if (textResource == null) {
				System.out.println("[TextResource.resetAllLibLocale()] The resource text file " + libName + " are not correctly boundled!");
				continue;
			}

			textResourceVec.setElementAt(textResource, i);
		}
	}

	protected static Vector libNameVec = new Vector();
	 
	protected static Vector textResourceVec = new Vector();
}
