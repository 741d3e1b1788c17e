/*
 * Holds the console streams as they were when this class loaded, so UPrintMessage can still reach
 * the console after redirection.
 */
package com.fenterix.nms.lite.logger;

import java.io.PrintStream;

public  class USystemOutUtil {
  public  static PrintStream cout, cerr;
  static{
      if(cout==null){
      cout=System.out;
      cerr=System.err;
      }
  }
}
