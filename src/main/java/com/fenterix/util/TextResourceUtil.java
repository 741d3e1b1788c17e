/*
 * Loads resource bundles by name into static lists and looks up text keys across them, replacing
 * the %1 to %4 placeholders with caller values. A lookup first tries the bundle that answered
 * last. It then tries each loaded bundle in load order and caches whichever one answers. A key
 * found nowhere is printed to stderr and the key itself is returned. The getTextByFile variants
 * load their bundle before the lookup, but the search still spans every loaded bundle.
 */
package com.fenterix.util;

import java.util.Locale;
import java.util.ResourceBundle;
import java.util.Vector;

public class TextResourceUtil {

  /**
   * Loads the bundle for the default locale only once per name. A failed load prints its stack
   * trace and records nothing, so a later call with the same name tries again.
   */
  public static void initialize(String bundlename)
  {
    try {
      if (vResourceNames.contains(bundlename)) {
        return;
      }
      ResourceBundle bundle = ResourceBundle.getBundle(bundlename, Locale.getDefault());
      vResourceBundles.addElement(bundle);
      vResourceNames.addElement(bundlename);
    } catch (Exception e) {
      e.printStackTrace();
    }
  }

  /**
   * ResourceBundle.getString throws when a key is missing, and those exceptions are swallowed
   * here, which moves the search on to the next bundle. With bundles A and B and the cache on A, a
   * key held only by B fails in A and is found in B. The cache then moves to B, so the next lookup
   * tries B first.
   */
  public static String getText(String id) {
    if (bundleLastTime != null) {
      try {
        String str = bundleLastTime.getString(id);
        if (!SwingCommon.isStringNull(str)) {
          return str;
        }
      } catch (Exception e) {
      }
    }
    for (int i = 0; i < SwingCommon.getVectorLength(vResourceBundles); i++) {
      ResourceBundle bundle = (ResourceBundle) vResourceBundles.elementAt(i);
      // The cached bundle was already tried above, so it is skipped.
      if (bundle != bundleLastTime) {
        try {
          String str = bundle.getString(id);
          if (SwingCommon.isStringNull(str)) {
            continue;
          } else {
            bundleLastTime = bundle;
            return str;
          }
        }
        catch (Exception e) {
        }
      }
    }

    System.err.println("TextResourceUtil: can't find the value for key " + id);
    return id;
  }

  /**
   * A key present in an earlier-loaded or cached bundle wins over the same key in file.
   */
  public static String getTextByFile(String id, String file) {
    initialize(file);
    return getText(id);
  }

  public static String getText(String id, String param) {
    // The str != null branch fails only when id is null: getString(null) throws, the loop finds
    // nothing, and id (null) is returned.
    String str = getText(id);
      param = (param == null) ? "null" : param;
      if (str != null) {
        String strCopy = new String(str);
        // param goes in as given, '$' and '\' included, and "%10" also matches. A null param
        // shows as the text "null".
        return strCopy.replace("%1", param);
      }
      return null;
  }

  public static String getTextByFile(String id, String param, String file) {
    initialize(file);
    return getText(id, param);
  }

  /**
   * Replacement runs in order, so placeholders inside param1 are substituted too: with text
   * "%1-%2", param1 "%2" and param2 "b", the result is "b-b".
   */
  public static String getText(String id, String param1, String param2) {
    String str = getText(id);
      param1 = (param1 == null) ? "null" : param1;
      param2 = (param2 == null) ? "null" : param2;
      if (str != null) {
        String strCopy = new String(str);
        return strCopy.replace("%1", param1).replace("%2", param2);
      }
      return null;
  }

  public static String getTextByFile(String id, String param1, String param2, String file) {
    initialize(file);
    return getText(id, param1, param2);
  }

  public static String getText(String id, String param1, String param2, String param3) {
    String str = getText(id);
      param1 = (param1 == null) ? "null" : param1;
      param2 = (param2 == null) ? "null" : param2;
      param3 = (param3 == null) ? "null" : param3;
      if (str != null) {
        String strCopy = new String(str);
        return strCopy.replace("%1", param1).replace("%2", param2).replace("%3", param3);
      }
      return null;
  }

  public static String getTextByFile(String id, String param1, String param2, String param3, String file) {
    initialize(file);
    return getText(id, param1, param2, param3);
  }

  public static String getText(String id, String param1, String param2, String param3, String param4) {
    String str = getText(id);
      param1 = (param1 == null) ? "null" : param1;
      param2 = (param2 == null) ? "null" : param2;
      param3 = (param3 == null) ? "null" : param3;
      param4 = (param4 == null) ? "null" : param4;
      if (str != null) {
        String strCopy = new String(str);
        return strCopy.replace("%1", param1).replace("%2", param2).
            replace("%3", param3).replace("%4", param4);
      }
      return null;
  }

  public static String getTextByFile(String id, String param1, String param2, String param3, String param4, String file) {
    initialize(file);
    return getText(id, param1, param2, param3, param4);
  }

  public TextResourceUtil() {
  }

  /**
   * The order in which bundles are loaded here sets the search order in getText.
   */
  private static Vector vResourceBundles = new Vector();
  /**
   * Kept in step with vResourceBundles; it is used only to skip names that are already loaded.
   */
  private static Vector vResourceNames = new Vector();
  /**
   * Stays null until the first successful lookup.
   */
  private static ResourceBundle bundleLastTime = null;
}
