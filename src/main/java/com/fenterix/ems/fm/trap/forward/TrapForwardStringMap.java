package com.fenterix.ems.fm.trap.forward;

import java.util.Locale;
import java.util.ResourceBundle;

public class TrapForwardStringMap
{
  static ResourceBundle res;

  /**
   * sets the language
   * @param lan to be set to the english or chinese appreseance of the gui
   */
  public static void init( String lan)
  {
    String  language, country, path;
    path = "com/fenterix/inms/snmp/util/source/";

    // "chinese" or "zh" in any letter case selects zh_CN; anything else, including null, selects
    // en_US.
    if((lan != null) && ( lan.equalsIgnoreCase("chinese") || lan.equalsIgnoreCase("zh")))
    {
      language = "zh";
      country = "CN";
    }
    else
    {
      language = "en";
      country = "US";
    }
      res = ResourceBundle.getBundle("com.fenterix.ems.fm.trap.forward.Res", new Locale(language,country));
  }

/**
   * Get a string from the current language resource bundle.
   * from the apropriate bundle according to the set language.
   * @param aKey The key used to get the value of interest.
   * @return The String identified by the indicated key in the
   * chosen
   * language resource bundle. If there is no value,
   * the key is returned.
   */

  public static String getString( String aKey )
  {
    String value = null;
    try
    {
      // Until init has run, res is null; the exception is printed and the key itself is returned,
      // as for a missing key.
      value = res.getString( aKey );
    }
    catch ( Exception e ) { e.printStackTrace(); }

    if (value == null)
      value = aKey;
    return value;
  }
}
