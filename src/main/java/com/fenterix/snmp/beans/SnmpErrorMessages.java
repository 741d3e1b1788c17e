/*
 * Gives names to SNMP error codes and turns a code into readable text. getErrorString passes the
 * code to the AdventNet ErrorMessages lookup and, when the DefaultSnmpAPI.info flag is set, first
 * writes a trace line to standard error.
 */
package com.fenterix.snmp.beans;

import com.adventnet.snmp.beans.ErrorMessages;
import com.fenterix.snmp.snmp2.DefaultSnmpAPI;

public class SnmpErrorMessages {
	/**
	 * Codes 0 through 18 follow the error-status values of the SNMP protocol, from noError up to
	 * inconsistentName.
	 */
	public static final int SNMP_ERR_NOERROR                            = 0;
	public static final int SNMP_ERR_TOOBIG                             = 1;
	public static final int SNMP_ERR_NOSUCHNAME                         = 2;
	public static final int SNMP_ERR_BADVALUE                           = 3;
	public static final int SNMP_ERR_READONLY                           = 4;
	public static final int SNMP_ERR_GENERR                             = 5;
	public static final int SNMP_ERR_NOACCESS                           = 6;
	public static final int SNMP_ERR_WRONGTYPE                          = 7;
	public static final int SNMP_ERR_WRONGLENGTH                        = 8;
	public static final int SNMP_ERR_WRONGENCODING                      = 9;
	public static final int SNMP_ERR_WRONGVALUE                         = 10;
	public static final int SNMP_ERR_NOCREATION                         = 11;
	public static final int SNMP_ERR_INCONSISTENTVALUE                  = 12;
	public static final int SNMP_ERR_RESOURCEUNAVAILABLE                = 13;
	public static final int SNMP_ERR_COMMITFAILED                       = 14;
	public static final int SNMP_ERR_UNDOFAILED                         = 15;
	public static final int SNMP_ERR_AUTHORIZATIONERROR                 = 16;
	public static final int SNMP_ERR_NOTWRITABLE                        = 17;
	public static final int SNMP_ERR_INCONSISTENTNAME                   = 18;
	/**
	 * Codes 19 through 22 are local conditions that the protocol does not define.
	 */
	public static final int SNMP_NOT_INIT                               = 19;
	public static final int INVALID_VERSION                             = 20;
	public static final int OID_NOT_SPECIFIED                           = 21;
	public static final int REQ_TIMEDOUT                                = 22;
	public static final int ENDOFMIBVIEWEXP                             = 130;

	public static String getErrorString( int errno)
	{
		// This trace goes to standard error only while the shared info flag is on.
		if (DefaultSnmpAPI.info)
	  	System.err.println( "getErrorString(" + "int " + errno + ")" );
		return ErrorMessages.getErrorString( errno );
	}

}
