/*
 * Holds constants for SNMP-based job handling: repeat types, row status codes, timeout and retry
 * counts, and OIDs for several tables and scalars. Scalar OIDs start with a dot and end in ".0".
 * The measurement table columns are written without the leading dot.
 */
package com.fenterix.inms.upm.server.job.entities;

/** The OID constant information of SNMP.*/
public class PMOIDConstant {
  /**
   * Repeat-type codes run from 0 to 3.
   */
  public static final int REPEATTYPE_NONE 				= 0;
  public static final int REPEATTYPE_DAILY              = 1;
  public static final int REPEATTYPE_WEEKLY 			= 2;
  public static final int REPEATTYPE_CONTINUE 			= 3;
  
  /**
   * These values follow the SNMPv2 RowStatus convention (active 1, notInService 2, notReady 3,
   * createAndGo 4, createAndWait 5, destroy 6), so they are declared here out of numeric order.
   */
  public static final int ROWSTATUS_CREATEANDGO 		= 4;
  public static final int ROWSTATUS_CREATEANDWAIT 		= 5;
  public static final int ROWSTATUS_DESTROY 			= 6;
  public static final int ROWSTATUS_NOTINSERVICE        = 2;
  public static final int ROWSTATUS_ACTIVE        		= 1;
  public static final int ROWSTATUS_NOTREADY 			= 3;
  
  /**
   * The timeouts pair with the retries by suffix: suspend-job uses 3 and 2, and get-file-path uses
   * 3 and 1.
   */
  public static final int TIMEOUT_SUSPENDJOB 			= 3;
  public static final int TIMEOUT_GETPMFILEPATH 		= 3;
  
  public static final int RETRY_SUSPENDJOB 				= 2;
  public static final int RETRY_GETPMFILEPATH 			= 1;
  
  public static final String AVAILABLEJOBNO 			= ".1.3.6.1.4.1.1949.2.3.2.1.1.2.0"; 
  /**
   * Table entry OID. The column OIDs below extend it with the column number, for example JOBINDEX
   * is this plus ".1" and JOBROWSTATUS is this plus ".11". In SNMP a row index follows a column
   * OID to address one cell.
   */
  public static final String MEASUREMENTJOBENTRY 		= "1.3.6.1.4.1.1949.2.3.2.1.1.4.1"; 
  public static final String JOBINDEX 					= "1.3.6.1.4.1.1949.2.3.2.1.1.4.1.1"; 
  public static final String JOBBEGINTIME 				= "1.3.6.1.4.1.1949.2.3.2.1.1.4.1.2"; 
  public static final String JOBENDTIME 				= "1.3.6.1.4.1.1949.2.3.2.1.1.4.1.3"; 
  /**
   * Column 4 of the job table. The name is used as spelled.
   */
  public static final String REAPEATTYPE 				= "1.3.6.1.4.1.1949.2.3.2.1.1.4.1.4"; 
  public static final String JOBSTATE 					= "1.3.6.1.4.1.1949.2.3.2.1.1.4.1.5"; 

  /**
   * Columns 6 to 9 of the same job entry.
   */
  public static final String TOTALOBJECTS 				= "1.3.6.1.4.1.1949.2.3.2.1.1.4.1.6"; 
  public static final String TOTALINTERVALS 			= "1.3.6.1.4.1.1949.2.3.2.1.1.4.1.7"; 
  public static final String RESULTSPRODUCED 			= "1.3.6.1.4.1.1949.2.3.2.1.1.4.1.8"; 
  public static final String FILEPREFIX 				= "1.3.6.1.4.1.1949.2.3.2.1.1.4.1.9"; 

  public static final String JOBOWNER 					= "1.3.6.1.4.1.1949.2.3.2.1.1.4.1.10"; 
  public static final String JOBROWSTATUS 				= "1.3.6.1.4.1.1949.2.3.2.1.1.4.1.11"; 
  
  /**
   * Measured object entry. Only columns 2 and 3 are defined here.
   */
  public static final String MEASUREDOBJECTENTRY 		= "1.3.6.1.4.1.1949.2.3.2.1.1.5.1"; 
  public static final String MEASUREDOBJECTOID 			= "1.3.6.1.4.1.1949.2.3.2.1.1.5.1.2"; 
  public static final String MEASUREDOBJECTROWSTATUS 	= "1.3.6.1.4.1.1949.2.3.2.1.1.5.1.3"; 
  
  /**
   * Recording interval entry, with columns 2 to 5 following it.
   */
  public static final String RECORDINGINTERVALENTRY 	= "1.3.6.1.4.1.1949.2.3.2.1.1.6.1"; 
  public static final String INTERVALBEGINTIME 			= "1.3.6.1.4.1.1949.2.3.2.1.1.6.1.2"; 
  public static final String INTERVALENDTIME 			= "1.3.6.1.4.1.1949.2.3.2.1.1.6.1.3"; 
  public static final String GRANULARITYPERIOD 			= "1.3.6.1.4.1.1949.2.3.2.1.1.6.1.4"; 
  public static final String INTERVALROWSTATUS 			= "1.3.6.1.4.1.1949.2.3.2.1.1.6.1.5"; 

  /**
   * Scalar instance OID ending in ".0", in the same subtree as the sync and dump entries below.
   */
  public static final String JOB_FILE_PATH 				= ".1.3.6.1.4.1.1949.2.3.2.3.1.3.0";
  
  public static final String DATA_FILE_PATH 			= ".1.3.6.1.4.1.1949.2.3.2.1.1.1.0";  
  
  /**
   * Two selector codes whose names match the two file-path OIDs, with 0 for the job file path and
   * 1 for the data file path.
   */
  public static final int GET_JOB_FILE_PATH				= 0;
  public static final int GET_DATA_FILE_PATH			= 1;
	
  /**
   * Entry .1 under the ".1.3.6.1.4.1.1949.2.3.2.3.1" subtree, followed by its columns 1 to 6.
   */
  public static final String OID_SYNCORBULKSET_ENTRY	= ".1.3.6.1.4.1.1949.2.3.2.3.1.1.1";  
  public static final String OID_SYNCORBULKSET_ACTION	= ".1.3.6.1.4.1.1949.2.3.2.3.1.1.1.1";
  public static final String OID_SYNCORBULKSET_CORRENO	= ".1.3.6.1.4.1.1949.2.3.2.3.1.1.1.2";
  public static final String OID_SYNCORBULKSET_FILENAME	= ".1.3.6.1.4.1.1949.2.3.2.3.1.1.1.3";
  public static final String OID_SYNCORBULKSET_ACTIONMODE	= ".1.3.6.1.4.1.1949.2.3.2.3.1.1.1.4";
  public static final String OID_SYNCORBULKSET_ACTIONSTATUS	= ".1.3.6.1.4.1.1949.2.3.2.3.1.1.1.5";
  public static final String OID_SYNCORBULKSET_ACTIONROWSTATUS	= ".1.3.6.1.4.1.1949.2.3.2.3.1.1.1.6";
  
  /**
   * Entry .2 under the same subtree, followed by its columns 1 to 4.
   */
  public static final String OID_DUMPDATA_ENTRY	= ".1.3.6.1.4.1.1949.2.3.2.3.1.2.1";  
  public static final String OID_DUMPDATA_ACTION	= ".1.3.6.1.4.1.1949.2.3.2.3.1.2.1.1";
  public static final String OID_DUMPDATA_CORRENO	= ".1.3.6.1.4.1.1949.2.3.2.3.1.2.1.2";
  public static final String OID_DUMPDATA_FILENAME	= ".1.3.6.1.4.1.1949.2.3.2.3.1.2.1.3";
  public static final String OID_DUMPDATA_ROWSTATUS	= ".1.3.6.1.4.1.1949.2.3.2.3.1.2.1.4";
  
}
