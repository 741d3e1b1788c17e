/*
 * Builds log4j loggers that each write to their own size-rolled, date-stamped file under rootDir.
 * init runs once per class lifetime to reset log4j to an empty configuration and strip the root
 * appenders. getLogger calls init first, then creates the directory, picks a layout, names the
 * file via appendDate and attaches a UFileAppender to a non-additive logger.
 */
package com.fenterix.nms.lite.logger;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Properties;

import org.apache.log4j.Logger;
import org.apache.log4j.PatternLayout;
import org.apache.log4j.PropertyConfigurator;

public class LoggerFactoryWrapper
{
	private static boolean isInit = false;
	public static String rootDir = ".";
	public static final int FileSize = 1024 * 1024;
	public static final int FileNum = 10;

	public static Logger getLogger(String name, String fileName,
			String dirName, long size, int num, int level,
			boolean isLogDate)
	{
		return getLogger(name, fileName, dirName, size, num, level,
				isLogDate, null);
	}

	public static Logger getLogger(String name, String fileName,
			String dirName, long size, int num, int level,
			boolean isLogDate, String layout)
	{
		init();
		// A relative directory gets a leading slash, so "logs" becomes "/logs" under rootDir.
		if (!dirName.startsWith("\\") && !dirName.startsWith("/"))
		{
			dirName = "/" + dirName;
		}
		new File(rootDir + dirName).mkdirs();

		UFileAppender myAppender = null;
		Logger theLogger = null;
		try
		{
			PatternLayout myLayout = null;
			if (layout != null)
			{
				myLayout = new PatternLayout(layout);
			}
			else if (isLogDate)
			{
				myLayout = new PatternLayout(
						"%d{yyyy-MM-dd HH:mm:ss:SSS}- -%m%n");
			}
			else
			{
				myLayout = new PatternLayout(" -%m%n");
			}
			fileName = appendDate(fileName);
			myAppender = new UFileAppender(myLayout, fileName, rootDir
					+ File.separator + dirName, true);
			myAppender.setMaxBackupIndex(num);
			myAppender.setMaximumFileSize(size);
			myAppender.setName(name);
			// log4j returns the same Logger for the same name, so a repeated call with that name
			// attaches another appender to it.
			theLogger = Logger.getLogger(name);
			theLogger.addAppender(myAppender);
			theLogger.setLevel(ULogLevelUtil.getLevel(level));
			theLogger.setAdditivity(false);
			return theLogger;
		}
		catch (Exception e)
		{
			e.printStackTrace();
		}
		return null;
	}

	private static String appendDate(String fileName)
	{
		String filePrefix = null;
		String fileSuffix = null;
		// Splits at the first dot: "alarm.log" becomes "alarm" + date + "_0.log", "a.b.log" splits
		// into "a" and "b.log", and a name without a dot gets the suffix "txt".
		int index = fileName.indexOf('.');
		if (index < 0)
		{
			filePrefix = fileName;
			fileSuffix = "txt";
		}
		else
		{
			filePrefix = fileName.substring(0, index);
			fileSuffix = fileName.substring(index + 1, fileName.length());
		}
		// The date is computed on the first call and then reused, so every file named later in the
		// same run carries that first date.
		if (dateString == null)
		{
			SimpleDateFormat dateFormat = new SimpleDateFormat("yyMMdd");
			dateString = dateFormat.format(new Date());
		}
		return filePrefix + dateString + "_0." + fileSuffix;
	}

	private static String dateString = null;

	public static synchronized void init()
	{
		if (isInit)
		{
			return;
		}
		// force the init for log4j and avoid the out put of log4j
		PropertyConfigurator.configure(new Properties());
		Logger rootlog = Logger.getRootLogger();
		rootlog.removeAllAppenders();
		isInit = true;
	}
}
