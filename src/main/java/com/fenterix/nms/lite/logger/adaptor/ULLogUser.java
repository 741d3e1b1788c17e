package com.fenterix.nms.lite.logger.adaptor;

import com.fenterix.nms.lite.logger.LoggerFactoryWrapper;
import com.fenterix.nms.lite.logger.ULogger;
import com.fenterix.nms.lite.logger.ULoggerUtil;

/**
 * The logUser class is a wrapper of the
 * com.fenterix.nms.lite.logger.ULogger which prefixes messages with a
 * display name.
 */
public class ULLogUser
{

	private ULogger logger;

	private int level;

	private String displayName;


	/**
	 * Used by ULDefaultLogUser. It shares the SYS_ERR logger and keeps an empty display name, so
	 * messages are written without a prefix.
	 */
	ULLogUser( int level )
	{
        ULoggerUtil.init( LoggerFactoryWrapper.rootDir );
        this.level = level;
		logger = ULoggerUtil.getLogUser( "SYS_ERR" ).getUTLogger();
		displayName = "";
	}

    public ULLogUser( String logName, String displayName, String logFile, String logDir, long maxFileSize,
            int maxFileNum, int logLevelT, boolean logDate, boolean disabled )
	{
        ULoggerUtil.init( LoggerFactoryWrapper.rootDir );
        logger = new ULogger( logName, logFile, logDir, maxFileSize, maxFileNum, logLevelT, logDate );
        logger.setDisabled( disabled );
        this.level = logLevelT;
        // The trailing space separates the name from the text. For example, "Topo" and "up" are
        // written as "Topo up".
        this.displayName = displayName + " ";
	}


	public void log( String message, int logLevelT )
	{
		logger.log( displayName + message, logLevelT );
	}


	/**
	 * This method writes the display name and the given throwable to the log.
	 *
	 * @param aThrowable
	 *             Throwable object
	 * @param logLevel
	 *             Log level for this logMessage
	 */
	public void logException( Throwable aThrowable, int logLevel )
	{
		// The display name alone is the message text here.
		logger.log( displayName, aThrowable, logLevel );
	}


	/**
	 * This method writes the message and the throwable as a fatal entry to the
	 * log.
	 *
	 * @param aMessage
	 *             The message text
	 * @param aThrowable
	 *             java.lang.Throwable
	 */
	public void fail( String aMessage, Throwable aThrowable )
	{
		logger.fatal( displayName + aMessage, aThrowable );
	}


	/**
	 * The level is only stored. The log methods pass their own level and never read this field.
	 */
	public int getLevel()
	{
		return level;
	}

	public void setLevel( int level )
	{
		this.level = level;
	}


	public void setDisplayName( String name )
	{
		// Unlike the constructor, no trailing space is added here, so the name runs straight into
		// the message.
		displayName = name;
	}

	@Override
	public String toString()
	{
		return "UserLog--" + displayName;
	}


	public ULogger getUTLogger()
	{
		return logger;
	}

    public void setDisable( boolean disable )
    {
        // This acts on the underlying logger, which the constructor used by ULDefaultLogUser
        // shares with other users.
        this.logger.setDisabled( disable );
    }
}
