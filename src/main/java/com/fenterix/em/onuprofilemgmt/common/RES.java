/*
 * Looks up localized text in the Res bundle for the default locale, which is loaded once when the
 * class initializes. A missing key prints a stack trace and returns the key itself as the text.
 */
package com.fenterix.em.onuprofilemgmt.common;

import java.util.Locale;
import java.util.ResourceBundle;

public final class RES
{
     private static final ResourceBundle MRB = ResourceBundle.getBundle("com.fenterix.em.onuprofilemgmt.resource.Res", Locale.getDefault());

     public static String getString(String key)
     {
          try
          {
               return MRB.getString(key);
          }
          catch (Exception ex)
          {
               ex.printStackTrace();
          }
          return key;
     }
}
