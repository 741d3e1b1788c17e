/*
 * Loads logger definitions from configuration files and registers them with ULoggerUtil. init
 * creates one shared instance and calls readConf once. readConf searches rootDir/conf and all its
 * subdirectories for files named logging_parameters.conf or logger_param.xml (case-insensitively)
 * and passes each to addLogFromFile. addLogFromFile parses the file with an XmlLoader subclass and
 * turns matching elements into ULLogUser or ULogger entries. LoggerFactoryWrapper.rootDir must be
 * set before init is first called.
 */
package com.fenterix.nms.lite.logger;

import com.fenterix.nms.lite.logger.adaptor.ULLogUser;
import com.fenterix.xml.XmlLoader;

import java.io.File;
import java.io.FileFilter;
import java.io.FileInputStream;
import java.util.ArrayList;
import java.util.List;
import java.util.Properties;

/**
 * <p>Description: Make Unified logger easier to use </p>
 */
public class LoggerMgr
{
	private static String USER_LOGGER_FILE = "logging_parameters.conf";
	private static String LOGGER_FILE = "logger_param.xml";

	private static LoggerMgr _this = null;

	private boolean isInit = false;

	/**
	 * Later calls return the existing instance without rereading the configuration, even if the
	 * first read found no conf directory.
	 */
	public static synchronized LoggerMgr init()
	{
		if (_this != null)
		{
			return _this;
		}
		_this = new LoggerMgr();
		_this.readConf();
		return _this;
	}

	private synchronized void readConf()
	{
		if (isInit)
		{
			return;
		}
		if (LoggerFactoryWrapper.rootDir == null)
		{
			System.err.println("Root directory is not defined yet.");
			return;
		}
		java.io.File confDir = new java.io.File(LoggerFactoryWrapper.rootDir + java.io.File.separator + "conf");
		if (!confDir.exists())
		{
			return;
		}
		// A file that fails to parse is logged and skipped; the remaining files are still read.
		List<File> files = this.findAllLoggingConfs(confDir);
		for (File file : files)
		{
			ULoggerUtil.loglog.debug("read file:" + file);
			try
			{
				this.addLogFromFile(file);
			}
			catch (Exception ex)
			{
				ULoggerUtil.loglog.error("Error to parse " + file, ex);
			}
		}
		isInit = true;
	}

	private void addLogFromFile(File file) throws Exception
	{
		if (USER_LOGGER_FILE.equalsIgnoreCase(file.getName()))
		{
			new XmlLoader(new FileInputStream(file))
			{

				@Override
				public boolean handleData(String sNodeName, String sNodeVal, Properties attributes, boolean isLeaf)
				{
					// LOG_USER, SYS_OUT and SYS_ERR share one attribute format. The size comes
					// from MaxLines (default FileSize, 1048576) and the count from FileCount
					// (default 10). A user log is disabled unless Logging equals "true", ignoring
					// case.
					if ("LOG_USER".equals(sNodeName) || "SYS_OUT".equals(sNodeName) || "SYS_ERR".equals(sNodeName))
					{
						String fileName = attributes.getProperty("FileName");
						long maxSize = Long.parseLong(attributes.getProperty("MaxLines", "" + LoggerFactoryWrapper.FileSize));
						int fileNumber = Integer.parseInt(attributes.getProperty("FileCount", "" + LoggerFactoryWrapper.FileNum));
						String dirName = attributes.getProperty("LogsDirectory", "logs");
						boolean isLogDate = "true".equalsIgnoreCase(attributes.getProperty("UseTimeStamp"));
						String displayName = attributes.getProperty("DisplayName");

						String name = attributes.getProperty("Name");
						// Level defaults to 3; a non-numeric LogLevel, MaxLines or FileCount makes
						// the parse call throw.
						int level = Integer.parseInt(attributes.getProperty("LogLevel", "3"));
						boolean disabled = !"true".equalsIgnoreCase(attributes.getProperty("Logging"));

						ULLogUser logUser = new ULLogUser(name, displayName, fileName, dirName, maxSize, fileNumber, level, isLogDate, disabled);

						ULoggerUtil.addUserLog(name, logUser);

					}
					return super.handleData(sNodeName, sNodeVal, attributes, isLeaf);
				}

			}.load();
		}
		else if (LOGGER_FILE.equalsIgnoreCase(file.getName()))
		{
			new XmlLoader(new FileInputStream(file))
			{
				@Override
				protected boolean handleData(String sNodeName, String sNodeVal, Properties attributes, boolean isLeaf)
				{
					// Each log element becomes a ULogger registered under its KeyName. Its
					// attributes are named differently from the user format (FileSize, Directory,
					// TimeStamp, Level), and an optional Layout is passed through.
					if ("log".equals(sNodeName))
					{
						String fileName = attributes.getProperty("FileName");
						long maxSize = Long.parseLong(attributes.getProperty("FileSize", "" + LoggerFactoryWrapper.FileSize));
						int fileNumber = Integer.parseInt(attributes.getProperty("FileCount", LoggerFactoryWrapper.FileNum + ""));
						String dirName = attributes.getProperty("Directory", "logs");
						boolean isLogDate = "true".equalsIgnoreCase(attributes.getProperty("TimeStamp"));
						String displayName = attributes.getProperty("DisplayName");
						String name = attributes.getProperty("KeyName");
						int level = Integer.parseInt(attributes.getProperty("Level", "3"));
						String layout = attributes.getProperty("Layout");
						ULogger log = new ULogger(displayName, fileName, dirName, maxSize, fileNumber, level, isLogDate, layout);
						// A logger is enabled only when Enable equals "true", ignoring case; a
						// missing attribute disables it.
						log.setDisabled(!"true".equalsIgnoreCase(attributes.getProperty("Enable")));
						ULoggerUtil.addLogger(name, log);
					}
					if ("Systemout".equals(sNodeName))
					{
						// Each stream is switched on only by the value "enabled"; any other value,
						// or none, switches it off.
						USystemOutMgr.out.isEnable = "enabled".equalsIgnoreCase(attributes.getProperty("out"));
						USystemOutMgr.err.isEnable = "enabled".equalsIgnoreCase(attributes.getProperty("err"));
					}
					return super.handleData(sNodeName, sNodeVal, attributes, isLeaf);
				}

			}.load();
		}
	}

	private List<File> findAllLoggingConfs(java.io.File confDir)
	{
		List<File> retFiles = new ArrayList<File>();
		if (confDir.exists())
		{
			// The filter admits every directory so the recursion below can descend into it;
			// listFiles returns null when the path cannot be listed, which yields no files.
			java.io.File[] files = confDir.listFiles(new FileFilter()
			{
				public boolean accept(java.io.File pathname)
				{
					if (pathname.isDirectory())
					{
						return true;
					}
					return USER_LOGGER_FILE.equalsIgnoreCase(pathname.getName()) || LoggerMgr.LOGGER_FILE.equalsIgnoreCase(pathname.getName());
				}
			});
			if (files != null)
			{
				for (java.io.File file : files)
				{
					if (file.isDirectory())
					{
						retFiles.addAll(findAllLoggingConfs(file));
					}
					else
					{
						retFiles.add(file);
					}
				}
			}
		}
		return retFiles;
	}

}
