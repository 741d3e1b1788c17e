package com.fenterix.nms.lite.logger.adaptor;

import com.fenterix.nms.lite.logger.LoggerMgr;
import com.fenterix.nms.lite.logger.ULoggerUtil;

/**
 * This utility class initializes the log management and gives access to the
 * configured log users.
 */
public class ULLogMgr
{

	/**
	 * These default loggers are created without own log files; they delegate
	 * to the shared "SYS_ERR" logger.
	 */
	public static ULLogUser TOPOUSER = new ULDefaultLogUser( null, 3, null );

	public static ULLogUser EVENTUSER = new ULDefaultLogUser( null, 3, null );

	public static ULLogUser ALERTUSER = new ULDefaultLogUser( null, 3, null );

	public static ULLogUser POLLUSER = new ULDefaultLogUser( null, 3, null );

	public static ULLogUser MAPUSER = new ULDefaultLogUser( null, 3, null );

	public static ULLogUser POLICYUSER = new ULDefaultLogUser( null, 3, null );

	public static ULLogUser MISCUSER = new ULDefaultLogUser( null, 3, null );

	public static ULLogUser ALERT_AUDITUSER = new ULDefaultLogUser( null, 3, null );

	public static ULLogUser DISCOVERYUSER = new ULDefaultLogUser( null, 3, null );

	public static ULLogUser TOPOERR = new ULDefaultLogUser( null, 3, null );

	public static ULLogUser EVENTERR = new ULDefaultLogUser( null, 3, null );

	public static ULLogUser ALERTERR = new ULDefaultLogUser( null, 3, null );

	public static ULLogUser POLLERR = new ULDefaultLogUser( null, 3, null );

	public static ULLogUser MAPERR = new ULDefaultLogUser( null, 3, null );

	public static ULLogUser POLICYERR = new ULDefaultLogUser( null, 3, null );

	public static ULLogUser MISCERR = new ULDefaultLogUser( null, 3, null );


	/**
	 * Tracks whether init has run once, so later calls without force do nothing.
	 */
	private static boolean isInit = false;


	public synchronized static void init( boolean force )
	{
		// With force set, the logger manager is initialized again even after an earlier call.
		// Otherwise only the first call does it.
		if ( force || isInit == false )
		{
			createDefaultLoggers();
		}
		// This is set even after a forced run, so a later call without force stays a no-op.
		isInit = true;
	}

	/**
	 * Initializes the logger manager, which creates the configured loggers.
	 */
	private static void createDefaultLoggers()
	{
		LoggerMgr.init();
	}

	/**
	 * The lookup goes through ULoggerUtil by name; the static users above are not consulted.
	 */
	public static ULLogUser getLogUser( String logName )
	{
		return ULoggerUtil.getLogUser( logName );
	}

}
