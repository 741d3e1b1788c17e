/*
 * Defines log verbosity levels as ints, rising from NONE at 0 to DEBUG at 4.
 */
package com.fenterix.management.log;

public class ULLog {

  public static final int NONE = 0;  

  public static final int SUMMARY = 1;

  public static final int INTERMEDIATE_DETAIL = 2;

  public static final int VERBOSE = 3;

  public static final int DEBUG = 4;

  public ULLog() {
  }

}
