/*
 * Log user that ignores its file and object arguments and keeps only the level.
 */
package com.fenterix.nms.lite.logger.adaptor;

public class ULDefaultLogUser extends ULLogUser
{


	public ULDefaultLogUser( String logFile, int logLevel, Object o )
	{
		// The parent constructor binds this user to the shared "SYS_ERR" logger with an empty
		// display name.
		super( logLevel );
	}

}
