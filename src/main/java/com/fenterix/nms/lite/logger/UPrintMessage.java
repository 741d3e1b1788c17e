package com.fenterix.nms.lite.logger;

/**
 * Print Message To Console
 */

public class UPrintMessage {
  private static String NL = System.getProperty("line.separator");

  /**
   * Writes empty lines to the original console output.
   */
  public static void stopULBusyCursor() {
    // Goes to the console stream saved before any redirection; println adds a third line break.
    USystemOutUtil.cout.println(NL + NL);
  }

}
