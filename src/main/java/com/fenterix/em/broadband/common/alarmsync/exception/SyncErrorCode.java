/*
 * Integer error codes 0 to 3. Interface fields are implicitly static and final, and
 * ActionException implements this interface to use the names unqualified.
 */
package com.fenterix.em.broadband.common.alarmsync.exception;

public interface SyncErrorCode 
{
  public static int NO_ERROR = 0;
  
  public static int NONREC_ERROR = 1;
  
  public static int REC_ERROR = 2;
  
  public static int UNKOWN_ERROR = 3;
}
