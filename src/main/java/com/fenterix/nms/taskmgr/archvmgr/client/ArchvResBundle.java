/*
 * Looks up localized archive-manager strings in the res.archvresource bundle of this package,
 * choosing the US or China locale from theLanguage. The bundle is loaded once when the class loads
 * and again on each init call. getString falls back to the key whenever no bundle is loaded or a
 * lookup fails.
 */
package com.fenterix.nms.taskmgr.archvmgr.client;

import java.util.Locale;
import java.util.ResourceBundle;

public class ArchvResBundle {
  private static final String PACKAGE_PATH = ArchvResBundle.class.getPackage().getName();
  private static ResourceBundle archvBundle = null;
  private static String archvResourceFile = "res.archvresource";

  public static String theLanguage = "chinese"; 
      
  static {
     // Only "english" or "chinese", ignoring case, loads a bundle; any other default-locale
     // language leaves archvBundle null.
     theLanguage = java.util.Locale.getDefault().getLanguage();
    try {
      if(theLanguage.equalsIgnoreCase("english")){
        archvBundle = ResourceBundle.getBundle(PACKAGE_PATH+"."+archvResourceFile, Locale.US);
      }else if(theLanguage.equalsIgnoreCase("chinese")){
        archvBundle = ResourceBundle.getBundle(PACKAGE_PATH+"."+archvResourceFile, Locale.CHINA);
      }
    } catch (Exception e) {
      e.printStackTrace();
    }
  }

  /**
   * Changes only the stored language; the bundle is not reloaded until init is called.
   */
  public static void setLanguage(String lan){
    theLanguage = lan;
  }
  
  public static void init(){
    try {
      if(theLanguage.equalsIgnoreCase("english")){
        archvBundle = ResourceBundle.getBundle(PACKAGE_PATH+"."+archvResourceFile, Locale.US);
      }else if(theLanguage.equalsIgnoreCase("chinese")){
        archvBundle = ResourceBundle.getBundle(PACKAGE_PATH+"."+archvResourceFile, Locale.CHINA);
      }
    } catch (Exception e) {
      e.printStackTrace();
    }
  }

  /**
   * Returns the key itself when no bundle is loaded or the key is missing, since
   * ResourceBundle.getString throws MissingResourceException for a missing key.
   */
  public static String getString(String enMsg) {
    if (archvBundle==null) {
      return enMsg;
    }
    String cnMsg = null;
		try{
    	cnMsg = archvBundle.getString(enMsg);
    	if(cnMsg!=null){
    		return cnMsg;
    	}else{
    		return enMsg;
    	}
		}catch(Exception e){
			return enMsg;
		} 
    
  }
  
}
