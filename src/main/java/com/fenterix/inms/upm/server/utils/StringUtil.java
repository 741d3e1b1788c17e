/*
 * Small helpers to print a NamePair, test whether text parses as a double, and turn an id into the
 * hash code of its string form.
 */
package com.fenterix.inms.upm.server.utils;

import com.fenterix.inms.upm.common.commoninfo.entities.NamePair;

public class StringUtil {

  public StringUtil() {
  }

  public static void  outputNamePair(NamePair namePair)
  {
    if (namePair != null)
    {
      System.out.println("Name: " + namePair.name + ". DisplayName: " + namePair.displayName);
    }
  }
  public static  boolean isNumberString(String str)
  {
         if (str == null)
                return false;
         try
         {
                Double.parseDouble(str);
                return true;
         }
         catch (NumberFormatException ex)
         {
                return false;
         }
  }
  public synchronized int getUniqueIDHashCodeInt(String idvalue){
      // A null idvalue is hashed as the text null, so this call does not throw.
      return String.valueOf(idvalue).hashCode();
  }
  public synchronized String getUniqueIDHashCodeStr(long idvalue){
      return String.valueOf(String.valueOf(idvalue).hashCode());
  }

}
