package com.fenterix.nms.lite.logger;

import org.apache.log4j.Level;

/**
 * The logger's numeric levels as log4j levels: 1 fatal, 2 error, 3 warn, 4 info, 5 debug; above
 * 5 everything, 0 and below nothing.
 */
public class ULogLevelUtil
{
    public static final Level OFF = Level.OFF;
    public static final Level ALL = Level.ALL;

    public static Level getLevel(int level)
    {
        switch (level)
        {
            case 1:
                return Level.FATAL;
            case 2:
                return Level.ERROR;
            case 3:
                return Level.WARN;
            case 4:
                return Level.INFO;
            case 5:
                return Level.DEBUG;
            default:
                // Values outside 1 to 5: 6 or 99 logs everything, while 0 or any negative number
                // logs nothing.
                return (level > 5) ? ALL : OFF;
        }
    }
}
