/*
 * Static helpers for null and empty checks; checkStrValidation tests whether each character of a
 * string appears in a string of allowed characters, using isEmpty to decide when no check is made.
 */
package com.fenterix.inms.upm.common.customized.cmi.util;

public class GeneralUtil{

  public static boolean checkStrValidation(String checked,String validWords){
    // A null or empty string on either side counts as valid, so an empty allowed set accepts any
    // input.
    if(isEmpty(checked) || isEmpty(validWords)) return true;
    StringBuffer sb = new StringBuffer(checked);
    int length = sb.length();
    char word;
    for(int i = 0;i < length;i ++){
      word = sb.charAt(i);
      if(validWords.indexOf(word) == -1){
        return false;
      }
    }
    return true;
  }

  public static boolean isNull(Object obj){
    return (obj == null);
  }

  public static boolean isEmpty(String str){
    return (str == null || str.length() == 0);
  }

  public static boolean isEmpty(StringBuffer sb){
    return (sb == null || sb.length() == 0);
  }
}
