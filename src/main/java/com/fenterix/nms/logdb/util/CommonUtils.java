/*
 * Static helpers for the log-database utilities: a pooled JDBC connection source, an append-only
 * text logger whose output target is set by a shared static mode flag, and a file rename used to
 * publish finished export files.
 */
package com.fenterix.nms.logdb.util;

import java.io.File;
import java.io.FileOutputStream;
import java.io.PrintStream;
import java.sql.Connection;
import java.sql.Date;
import java.sql.Time;

public class CommonUtils
{
    public static Connection createConnection()
    {
        return PooledRelationalAPI.getConnection();
    }


    /**
     * Output modes for log: 1 prints to the console only, 2 appends to the file only, and any
     * other value does both; the default is file only.
     */
    private static int scrLog  = 1;
    private static int fileLog = 2;
    private static int scrFileLog = 3;
    private static int logFlag = fileLog;
    public static void setLogFlag(int intLogFlag)
    {
        logFlag = intLogFlag;
    }

    public static void nbLog(String inString)
    {
        // Forces file-only mode, and that mode stays in effect for later log calls made by any
        // caller.
        logFlag = fileLog;
        String logType = "logs/archvout";
        log(logType,inString);
    }

    public static void log(String logType,String inString)
    {
    		Date d = new Date(System.currentTimeMillis());
    		Time t = new Time(System.currentTimeMillis());

		// One file per log type per day: the log type, "_", the yyyy-mm-dd text of java.sql.Date
		// and ".txt"; it is opened for appending.
		String logFile = logType.trim()+"_"+d.toString()+".txt";
		try
		{
					FileOutputStream outFile = new FileOutputStream(logFile,true);
					PrintStream out = new PrintStream(outFile);
					if(logFlag==scrLog)
					{
						System.out.println(inString);
					}
					else if(logFlag==fileLog)
					{
						out.println(t.toString()+" "+inString);
					}
					else
					{
						System.out.println(inString);
						out.println(t.toString()+" "+inString);
					}
					out.close();
		}
		catch ( Exception e)
		  {
					System.out.println("cannot find log file!"+logFile+"[String]:"+inString);
		  }
    }

	static boolean DEBUG=false;
	public static boolean fileCopy(String fromFileName,String toFileName)
	{
		try {
			File fromFile = new File(fromFileName);
			File toFile = new File(toFileName);
			// renameTo moves the file rather than copying it; false is returned when the rename
			// does not succeed.
			if (fromFile == null || toFile == null || !fromFile.renameTo(toFile) )
			{
				return false;
			}
		}
		catch(Exception e)
		{
			e.printStackTrace();
			return false;
		}
		return true;
	}

}
