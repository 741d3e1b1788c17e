/*
 * Runs as one background thread that polls the data directory for data files, groups the ones not
 * yet queued by the job group id in their file name, and hands them to a fixed thread pool as
 * parsing tasks that share one FileParser. A file name enters the static processedFileCache when
 * it is queued and leaves it only when moveFileToProcessedDir moves or deletes the file, so each
 * file is queued once. run must execute before putFileInTaskQueue, because run creates the pool
 * and starts two timers. One timer runs hourly and zips and prunes the hourly backup
 * subdirectories; the other runs every 48 hours and drops FileParser cache entries for job groups
 * no longer in the database. getInstance starts FSFileParserAgent instead when the system property
 * file.storeToDB is set to anything other than "true" (case ignored).
 */
package com.fenterix.inms.upm.server.collector.DBMapper;

import com.fenterix.inms.upm.common.commoninfo.entities.MeasurementType;
import com.fenterix.inms.upm.common.job.entities.JobGroup;
import com.fenterix.inms.upm.common.job.utils.CommonUtil;
import com.fenterix.inms.upm.server.collector.Collector;
import com.fenterix.inms.upm.server.common.CollectorLog;
import com.fenterix.inms.upm.server.commoninfo.MeasurementInfoKit;
import com.fenterix.inms.upm.server.job.entities.MeasurementJobUtil;
import com.fenterix.platform.common.thread.ExecutorFactory;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.FilenameFilter;
import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.Hashtable;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.StringTokenizer;
import java.util.Timer;
import java.util.TimerTask;
import java.util.TreeMap;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.zip.ZipEntry;
import java.util.zip.ZipOutputStream;

public class FileParserAgent extends Thread
{

	public static final String PMDATA_DIRECTORY =
			Collector.props.getProperty("PMDataDirName", "./pmData");
	public static final String PMDATA_BAK_DIRECTORY =
			Collector.props.getProperty("PMProcessedDataDirName", "./pmData_bak");
	public static final String PMDATA_NOTSTOREDBFILE_DIRECTORY = Collector.props.getProperty("pmData_collect_data", "./pmData_collect");

	/**
	 * Size of the fixed parsing pool created in run.
	 */
	public static final int ANALYSE_THREAD_NUMBER =
			Collector.props.getIntegerProperty("AnalyseThreadNum", 20);
	public static final int MAX_ANALYSE_THREAD_NUMBER = 100;
	/**
	 * Caps how many new files one poll queues; it is not final because run resets a value of 1 or
	 * less to 1024.
	 */
	public static int MAX_FILE_PROCESSING_NUMBER =
			Collector.props.getIntegerProperty("MaxFileProcessingNumber", 1024);
	public static final int MIN_FILE_PROCESSING_NUMBER =
			Collector.props.getIntegerProperty("MinFileProcessingNumber", 500);

	/**
	 * Hours a backup subdirectory stays unzipped; zip files are kept until FILE_KEEP_INTERVAL plus
	 * ZIP_FILE_KEEP_INTERVAL hours (192 by default).
	 */
	public static final int FILE_KEEP_INTERVAL =
			Collector.props.getIntegerProperty("FileKeepInterval",24);//hour
	public static final int ZIP_FILE_KEEP_INTERVAL =
			Collector.props.getIntegerProperty("ZipFileKeepInterval",168);//hour

	/**
	 * Pause between polls in milliseconds; the default 50000 is 50 seconds.
	 */
	public static final int SLEEP_INTERVAL =
			Collector.props.getIntegerProperty("FileParsingSleepInterval",50000);

	/**
	 * Names of files already queued, keyed and valued by file name; getFileMap skips these so a
	 * file still being parsed is not queued twice between polls.
	 */
	public static Hashtable processedFileCache = new Hashtable(512);
	public static int parseFileNum = 0 ;
	public static long fileParserTime = 0 ;

	/**
	 * Returns true unless the property holds another value; if reading the property throws, it
	 * also defaults to true.
	 */
	protected static boolean isNeedStoreToDB()
	{
		try
		{
			return "true".equalsIgnoreCase(System.getProperty("file.storeToDB","true"));
		}
		catch (Exception e)
		{
			e.printStackTrace();
			return true;
		}
	}

	protected static FileParserAgent instance = null;

	private ThreadPoolExecutor parsingThreadPool = null;

	private boolean shutdownMe = false;

	protected FileParser fileParser = null;

	/**
	 * Holds one CalculationFileTask per job group, keyed by the id as a String, so later batches
	 * for that group are appended to the existing task.
	 */
	private Hashtable calculationTaskMap = new Hashtable(20); //for jobgroup

	protected FileParserAgent()
	{
		fileParser = new FileParser();
	}
	
	public FileParser getFileParser() {
		return fileParser;
	}

	/**
	 * Synchronized so that only one agent is created and started, on the first call.
	 */
	public static synchronized FileParserAgent getInstance()
	{
		if (instance == null)
		{
			if (isNeedStoreToDB())
			{
				instance = new FileParserAgent();
				instance.start();
			}
			else {
				instance = new FSFileParserAgent();
				instance.start();
			}
		}

		return instance;
	}

	public void removeFileFromCache(String fileName)
	{
		processedFileCache.remove(fileName);
	}

	/**
	 * Move file from srcDir into an hourly sub directory of destDir;
	 * if the move fails, the file is deleted instead.
	 */
	public boolean moveFileToProcessedDir(String fileName, String srcDir,
			String destDir)
	{
		// Moves the file into destDir/<yyyyMMddHH> and renames it to <yyyyMMddHHmmss>_<fileName>,
		// both stamps taken from the same moment.
		boolean success = false;
		SimpleDateFormat sdf = new SimpleDateFormat("yyyyMMddHH");
		Date curDate = new Date();
		destDir = new StringBuffer().append(destDir).append(File.separator).
				append(sdf.format(curDate)).toString();
		// If the hourly directory cannot be created, the file stays in srcDir and its name stays
		// in the cache.
		if (!CommonUtil.checkFileDir(destDir)) {
			CollectorLog.error(
					"[FAILURE,FileParserAgent:moveFileToProcessedDir],Error occured when create directory " +
					destDir);
			return false;
		}
		// Reuses curDate so the file prefix always matches the hour of its directory.
		sdf.applyPattern("yyyyMMddHHmmss");
		File objFile = new File(srcDir, fileName);
		File newFile = new File(destDir, sdf.format(curDate) + "_" + fileName);

		try
		{
			success = objFile.renameTo(newFile);
		}
		catch (Throwable e)
		{
			CollectorLog.error(
					"[FAILURE,FileParserAgent:moveFileToProcessedDir],Error occured when move file " +
					fileName + " to processed directory.", e);
		}

		if (!success)
		{
			CollectorLog.error(
					"[FAILURE,FileParserAgent:moveFileToProcessedDir],could not move the file " +
					fileName + " to bak dir.");
			// As a fallback the file is deleted, so it is not picked up again on the next poll.
			success = objFile.delete();
		}

		// Only a completed move or delete frees the name; otherwise it stays cached and getFileMap
		// keeps skipping it.
		if (success)
			removeFileFromCache(fileName);
		else
			CollectorLog.LogDBMapping(
					new StringBuffer().append(
					"[FileParserAgent:moveFileToProcessedDir],delete file ").append(
					fileName).append(" failed.").toString());

		return success;
	}

	/**
	 * Collects the unprocessed data files of PMDATA_DIRECTORY, grouped by job group id.
	 * @param map
	 */
	public void getFileMap(Map map)
	{
		// Adds uncached files to map as jobGroupId -> list of names, stopping once
		// MAX_FILE_PROCESSING_NUMBER files were added in this call; the rest wait for a later
		// poll.
		File dirObj = new File(PMDATA_DIRECTORY);
		String[] arrPMFiles = null;
		Long jobGroupID = null;
		int count = 0;
		int i = 0;

		FilenameFilter filter = new FilenameFilter()
		{
			public boolean accept(File dir, String name)
			{
				// Matches any name ending in "dat", with or without a dot before it.
				return name.endsWith("dat");
			}
		};

		if (dirObj.exists() && dirObj.isDirectory() && dirObj.canRead())
		{
			arrPMFiles = dirObj.list(filter);
			if (arrPMFiles != null)
			{

				CollectorLog.LogDBMapping(
						"[FileParserAgent:getDataFilesToProcess], total file list size: " +
						arrPMFiles.length);

				for (i = 0; i < arrPMFiles.length; i++)
				{
					// Skips names already queued in an earlier poll.
					if (!processedFileCache.containsKey(arrPMFiles[i]))
					{
						// count > MAX-1 means count >= MAX; with the default 1024 the method
						// returns when it reaches the 1025th new valid file.
						if (count >
							(MAX_FILE_PROCESSING_NUMBER - 1))
						{
							return;
						}
						String fileName = arrPMFiles[i];
						jobGroupID = getJobGroupIDFromDataFile(fileName);
						if (jobGroupID == null)
						{
							// Files without a usable job group are moved to the backup directory
							// and do not count toward the limit.
							CollectorLog.error(
									"[FAILURE,FileParserAgent:getDataFilesToProcess],the file name is not correct or the jobGroup doesn't exist. The file " +
									fileName + " will be moved to " +
									PMDATA_BAK_DIRECTORY);
							moveFileToProcessedDir(fileName, PMDATA_DIRECTORY,
									PMDATA_BAK_DIRECTORY);
						}
						else
						{
							if (map.keySet().contains(jobGroupID))
							{
								List l = (List) map.get(jobGroupID);
								l.add(fileName);
							}
							else
							{
								List l = new ArrayList();
								l.add(fileName);
								map.put(jobGroupID, l);
							}

							// The name is cached only once it has been grouped, so files whose
							// move failed above stay eligible.
							processedFileCache.put(arrPMFiles[i],
									arrPMFiles[i]);
							count++;
						}
					}
				}
			}
		}
	}

	/**
	 * Takes the third '_'-separated token as the id: "A_B_42_x.dat" gives 42. StringTokenizer
	 * skips empty tokens, so "A__B_42" also gives 42. Fewer than three tokens or a non-numeric
	 * third token throws, and the method returns null. It also returns null when the job group is
	 * unknown.
	 */
	public static Long getJobGroupIDFromDataFile(String fileName)
	{
		Long jobGroupID = null;

		try
		{
			StringTokenizer st = new StringTokenizer(fileName, "_");
			//skip the first two tokens, the third one is the job group id
			st.nextToken();
			st.nextToken();
			jobGroupID = Long.valueOf(st.nextToken());

			if (MeasurementJobUtil.getJobGroup(jobGroupID) == null)
			{
				CollectorLog.error(
						"[FAILURE,FileParserAgent:getJobGroupIDFromDataFile],the jobGroup doesn't exsit,jobGroup id=" +
						jobGroupID);
				jobGroupID = null;
			}
		}
		catch (Exception e)
		{
			CollectorLog.error(
					"[FAILURE,FileParserAgent:getJobGroupIDFromDataFile],Error occured when getting jobgroup id from file name," +
					fileName, e);
			jobGroupID = null;
		}

		return jobGroupID;
	}

	/**
	 * Looks up the measurement type of the job group and submits the files to the pool. For
	 * calculation types the group's single task is reused; any other type gets one task per file.
	 * If the job group is unknown, the method returns without moving the files, and their names
	 * stay cached.
	 */
	public void putFileInTaskQueue(long jobGroupID, List fileList)
	{

		JobGroup jobGroup = MeasurementJobUtil.getJobGroup(jobGroupID);
		if (jobGroup == null)
		{
			return;
		}

		MeasurementType mesType =
				MeasurementInfoKit.getInstance().getMeasurementType(
				jobGroup.getOmcTypeName().
				name, jobGroup.getNeTypeName()
				.name,
				jobGroup.getMeasurementTypeSetName()
				.name, jobGroup.
				getMeasurementTypeName().name,
				jobGroup.getNeVersion());

		if (mesType == null)
		{
			// Without a measurement type, none of the files can be parsed, so all of them are
			// moved to the backup directory.
			CollectorLog.error(
					"[FAILURE,FileParserAgent:storeData],mesType doesn't exist,jobGroup id=" +
					jobGroupID + ",move the files to " +
					PMDATA_BAK_DIRECTORY + ",file list=" + fileList);
			for (int i = 0; i < fileList.size(); i++)
			{
				this.moveFileToProcessedDir( (String) fileList.get(i),
						PMDATA_DIRECTORY, PMDATA_BAK_DIRECTORY);
			}

			return;
		}
		if (mesType.isNeedCalculate())
		{
			try
			{
				CalculationFileTask calFileTask = null;
				if (calculationTaskMap.get(String.valueOf(jobGroup.getID()))
				== null)
				{
					calFileTask = new CalculationFileTask(fileParser,
							jobGroup,
							fileList, mesType);
					calculationTaskMap.put(String.valueOf(jobGroup.getID()),
							calFileTask);
					parsingThreadPool.execute(calFileTask);

				}
				else
				{
					// The existing task receives the new files and is submitted to the pool again.
					calFileTask = (CalculationFileTask) calculationTaskMap.
							get(
							String.valueOf(jobGroup.getID()));
					calFileTask.addFileList(fileList);
					parsingThreadPool.execute(calFileTask);
				}
			}
			catch (Exception e)
			{
				CollectorLog.error(
						"[FileParserAgent:storeData],add new task for calculation type failed,jobGroup id=" +
						jobGroupID);
			}
		}
		else
		{
			try
			{
				//one task per file for non-calculation types
				String fileName = null;
				if (fileList != null && fileList.size() > 0)
				{
					for (int i = 0; i < fileList.size(); i++)
					{
						fileName = (String) fileList.get(i);
						NonCalculationFileTask nonCalFileTask = new
								NonCalculationFileTask(
								fileParser, jobGroup, fileName, mesType);
						parsingThreadPool.execute(nonCalFileTask);
					}
				}
			}
			catch (Exception e)
			{
				CollectorLog.error(
						"[FileParserAgent:storeData],add new task for non-calculation type failed,jobGroup id=" +
						jobGroupID);
			}
		}
		CollectorLog.LogDBMapping(
				"[FileParserAgent:run],the current number of active threads in the pool is:" +
				parsingThreadPool.getPoolSize());
	}

	/**
	 * Resets an invalid limit, starts both timers, creates the pool, then repeats collect,
	 * dispatch and sleep until shutdownMe is set.
	 */
	public void run()
	{
		if (MAX_FILE_PROCESSING_NUMBER <= 1)
		{
			MAX_FILE_PROCESSING_NUMBER = 1024;
		}
		scheduleToCleanFile();
		scheduleToCleanCache();
		parsingThreadPool =
				(ThreadPoolExecutor) ExecutorFactory.getInstance().
				createFixedPool(
				"FileParseAgent", ANALYSE_THREAD_NUMBER);
		// Created once and cleared on each pass; as a TreeMap it dispatches job groups in
		// ascending id order.
		Map m = new TreeMap();
		while (!shutdownMe)
		{
		  try
		  {
			m.clear();
			getFileMap(m);
			CollectorLog.LogDBMapping(
					"[FileParserAgent:run],Start File Parsing...," +
					"Parsed Files Number is:" + parseFileNum);
			CollectorLog.LogDBMapping(
					"[FileParserAgent:run],Files Number in cache is:" +
					processedFileCache.size());
			if (m != null && !m.isEmpty())
			{
				Iterator iter = m.keySet().iterator();
				Long jobGroupID = null;
				List fileNames = null;
				while (iter.hasNext())
				{
					jobGroupID = (Long) iter.next();
					fileNames = (List) m.get(jobGroupID);

					putFileInTaskQueue(jobGroupID, fileNames);
				}
			}
			try
			{
				// shutDown interrupts this sleep; the exception is logged, and the loop then
				// re-checks shutdownMe.
				Thread.sleep(SLEEP_INTERVAL);
			}
			catch (InterruptedException ex)
			{
				CollectorLog.error(
						"[FAILURE,FileParserAgent:run],Error occured when FileParserAgent thread sleeps.",
						ex);
			}
		  }
		  catch (Throwable t)
		  {
			  CollectorLog.error("[FileParserAgent.run], Exception:", t);
		  }
		}
		CollectorLog.LogDBMapping("File parsing main thread is killed!");
	}

	/**
	 * HOURLY is 3,600,000 ms; TWO_DAYS is 172,800,000 ms.
	 */
	private final static long HOURLY = 60 * 60 * 1000L;
	private final static long TWO_DAYS = HOURLY * 48;

	/*
	 * @return next run time of clean file task
	 */
	protected final Calendar getFileCleanTaskTime()
	{
		// Next full hour: 10:37:12 plus one hour is 11:37:12, and zeroing the minutes, seconds and
		// milliseconds gives 11:00:00.
		Calendar firstTime = Calendar.getInstance();
		firstTime.add(Calendar.HOUR_OF_DAY, 1);
		firstTime.set(Calendar.MINUTE, 0);
		firstTime.set(Calendar.SECOND, 0);
		firstTime.set(Calendar.MILLISECOND, 0);
		return firstTime;
	}

	/*
	 * @return period
	 */
	protected final long getFileCleanTaskPeriod()
	{
		return HOURLY;
	}

	protected void scheduleToCleanFile()
	{
		// With the defaults, each run first removes subdirectories older than 192 h. It then zips
		// those aged between 24 and 192 h and removes zip files older than 192 h. Last it removes
		// subdirectories older than 24 h. Zipping comes before the final removal, so a directory
		// is compressed before it is deleted.
		new Timer().schedule(new TimerTask() //at the next full hour, then hourly
		{
			public void run()
			{
				try
				{
					removeFiles(PMDATA_BAK_DIRECTORY,(-1*(FILE_KEEP_INTERVAL+ZIP_FILE_KEEP_INTERVAL)));
					FileParserAgent.this.zipFiles(PMDATA_BAK_DIRECTORY,-1*FILE_KEEP_INTERVAL,-1*ZIP_FILE_KEEP_INTERVAL);
					FileParserAgent.this.removeZipFiles(PMDATA_BAK_DIRECTORY,-1*(FILE_KEEP_INTERVAL+ZIP_FILE_KEEP_INTERVAL));
					FileParserAgent.this.removeFiles(PMDATA_BAK_DIRECTORY,-1*FILE_KEEP_INTERVAL);
				}
				catch (Exception e)
				{
					CollectorLog.error(
							"[FAILURE,FileParserAgent:run],Error occured when cleaning processed files...",
							e);
				}
			}
		}, getFileCleanTaskTime().getTime(), getFileCleanTaskPeriod());
	}

	/**
	 * Both offsets are negative and are applied one after the other: with -24 and -168,
	 * FileDeadline is now-24h and ZipFileDeadline is now-192h. An hourly subdirectory named
	 * between the two is written to dirString/<name>.zip, which replaces any earlier zip of that
	 * name.
	 */
	public static void zipFiles(String dirString,int FileKeepInterval,int ZipFileKeepInterval)
	{
		File dir = new File(dirString);
		if (dir.exists() && dir.isDirectory())
		{
			String[] subdirs = dir.list();

			Calendar compareCalendar = Calendar.getInstance();

			compareCalendar.add(Calendar.HOUR_OF_DAY,FileKeepInterval);
			Date FileDeadline = compareCalendar.getTime();
			compareCalendar.add(Calendar.HOUR_OF_DAY,ZipFileKeepInterval);
			Date ZipFileDeadline = compareCalendar.getTime();


			StringBuffer sb = new StringBuffer(20);

			for (int i = 0; i < subdirs.length; i++)
			{
				sb.delete(0, sb.length());
				File subdir = new File(sb.append(dirString).append("/").
						append(subdirs[i]).toString());
				if (subdir.isDirectory())
				{
					// Names that do not parse as yyyyMMddHH are logged and skipped.
					Date date = CommonUtil.stringToDate(subdir.getName(),"yyyyMMddHH");
					if (date == null)
					{
						CollectorLog.error(
								"[Fail ,FileParserAgent:zipFiles]:" +
								subdir.getName() +" is a invalid directory!");
						continue;
					}
					sb.delete(0, sb.length());

					if(date.before(FileDeadline)&&date.after(ZipFileDeadline))
					{

					try
					{
						FileOutputStream fileOut = new FileOutputStream(sb.append(
								dir).append("/").append(subdir.getName()).
								append(".zip").
								toString());

						ZipOutputStream outputStream = new ZipOutputStream(fileOut);

						String[] files = subdir.list();
						for (int loop = 0; loop < files.length; loop++)
						{
							sb.delete(0, sb.length());
							File file = new File(sb.append(dirString).append("/").
									append(subdir.getName()).
									append("/")
									.append(files[loop]).toString());


							FileInputStream fileIn = new FileInputStream(file);
							// Entries carry only the bare file name, and each file is copied in 1
							// KB chunks.
							outputStream.putNextEntry(new ZipEntry(file.getName()));
							byte[] buffer2 = new byte[1024];
							int len;
							while ((len = fileIn.read(buffer2)) != -1)
							{
								outputStream.write(buffer2, 0, len);
							}
							outputStream.closeEntry();
							fileIn.close();
						}
						outputStream.close();
					}
					catch (IOException ioe)
					{
						CollectorLog.
								error(
								"[Fail ,FileParserAgent:zipFiles]:" + "error occured when compressing files," +
								"exception:" +
								ioe);
					}
				}
			}
			}
		}
		else
		{
			CollectorLog.error(
					"[Fail ,FileParserAgent:zipFiles]:" + dir.getName() +
					" is not exist ,or it is not a directory!");
		}
	}

	/**
	 * Deletes <yyyyMMddHH>.zip files whose hour is before now+hourOff. A prefix that does not
	 * parse is logged, and the file is kept.
	 */
	public static void removeZipFiles(String dir,int hourOff)
	{
		List files = CommonUtil.getFileList(dir);
		Calendar compareCalendar = Calendar.getInstance();
		compareCalendar.add(Calendar.HOUR_OF_DAY,hourOff);
		int underLinePos = 0;
		int n = files.size();
		for(int i = 0; i<n;i++)
		{
			File file = (File)files.get(i);
			String fileName = file.getName();
			underLinePos = fileName.indexOf(".zip");
			// indexOf > 0 requires at least one character before ".zip".
			if(underLinePos > 0)
			{
				String dateString = fileName.substring(0,underLinePos);
				Date date = CommonUtil.stringToDate(
						dateString, "yyyyMMddHH");
				if(date ==null)
				{
					CollectorLog.error("[Fail ,FileParserAgent:removeZipFiles]:" + file.getName() + " can't be deleted, because the prefix of this file can't be parsed!");
				}
				else
				{
					if (date.before(compareCalendar.getTime()))
					{
						if (!file.delete())
						{
							CollectorLog.error(
									"[Fail ,FileParserAgent:removeZipFiles]:" +
									file.getName() + " can't be deleted.");
						}

					}
				}
			}
		}
	}
	/*
	 * It will be called by the caller to remove old files.
	 * @param houroff, in hours
	 */
	public void removeFiles(String dir,int houroff)
	{
		// Deletes the files inside each yyyyMMddHH subdirectory older than now+houroff, then the
		// subdirectory itself. Deleting the directory only succeeds once it is empty.
		Calendar curCalendar = Calendar.getInstance();
		String dirStr = dir + File.separator;
		File targetDir = new File(dir);
		File file = null;
		File dirFile = null;
		List files = null;
		File[] dirFiles = null;
		Date tmpDate = null;
		int i = 0;
		int j = 0;

		curCalendar.add(Calendar.HOUR_OF_DAY, houroff);

		dirFiles = targetDir.listFiles();
		for (i = 0; i < dirFiles.length; i++)
		{
			dirFile = dirFiles[i];
			if (dirFile.exists() && dirFile.isDirectory())
			{
				tmpDate = CommonUtil.stringToDate(dirFile.getName(),
						"yyyyMMddHH");
				if (tmpDate != null && tmpDate.before(curCalendar.getTime()))
				{
					String targetDirPath = dirStr + dirFile.getName();
					files = CommonUtil.getFileList(targetDirPath);

					for (j = 0; j < files.size(); j++)
					{
						file = (File) files.get(j);
						if (!file.delete())
						{
							CollectorLog.error(
									"[Failure,FileParserAgent:removeFiles]:" +
									file.getName() +
									" can't be deleted.");
						}
						else
						{
							CollectorLog.error(
									"[FileParserAgent:removeFiles]:" +
									file.getName() + " has been deleted.");
						}
					}
					if (!dirFile.delete())
					{
						CollectorLog.error(
								"[Failure,FileParserAgent:removeFiles]:" +
								dirFile.getName() + " can't be deleted.");
					}
					else
					{
						CollectorLog.error(
								"[FileParserAgent:removeFiles]:" +
								dirFile.getName() + " has been deleted.");
					}
				}
			}
		}
	}

	private void scheduleToCleanCache()
	{
		// The counter lives across timer runs and counts how many runs found a job group missing
		// from the database.
		final HashMap counter = new HashMap();
		new java.util.Timer().schedule(new TimerTask()
		{

			public void run()
			{
				CollectorLog.error(
						"[FileParserAgent:run],Start cleaning cache...," +
						"cache map size=" +
						FileParser.lastAccessFileMap.size());

				try
				{
					Iterator it = FileParser.lastAccessFileMap.keySet().
							iterator();
					while (it.hasNext())
					{
						String jobGroupID = (String) it.next();
						// Keys of FileParser.lastAccessFileMap are job group ids stored as
						// Strings.
						if (MeasurementJobUtil.getJobGroupFromDB(Long.parseLong(jobGroupID)) ==
							null)
						{
							//should keep it 3 times,then can clean
							if (counter.get(jobGroupID) == null)
							{
								counter.put(jobGroupID, String.valueOf(1));
							}
							else
							{
								//keep it longer 2*48h
								String reptNum = (String) counter.get(jobGroupID);
								long num = Long.parseLong(reptNum);
								// The first miss stores 1 and the second stores 2; the third sees
								// 2 and clears that group's entry, about 96 hours after the first
								// miss. The count is not reset if the group reappears.
								if (num >= 2)
								{
									HashMap lastAccessMap = (HashMap)
											FileParser.lastAccessFileMap.
											get(
											jobGroupID);
									CollectorLog.
											error(
											"[FileParserAgent:run],Start cleaning cache for jobGroup " +
											jobGroupID + ",map size=" +
											lastAccessMap.size());
									lastAccessMap.clear();
									FileParser.lastAccessFileMap.remove(
											jobGroupID);
									counter.remove(jobGroupID);
									continue;
								}
								num++;
								counter.put(jobGroupID, String.valueOf(num));
							}
						}
					}
				}
				catch (Exception e)
				{
					CollectorLog.error(
							"[FAILURE,FileParserAgent:run],Error occured when cleaning processed files...",
							e);
				}

			}
		}, getCacheCleanTaskTime().getTime(),
				getCacheCleanTaskPeriod()); //48 hours
	}

	/*
	 * @return next run time of clean cache task
	 */
	protected final Calendar getCacheCleanTaskTime()
	{
		// First cache cleaning runs 48 hours from now, truncated to the full hour.
		Calendar firstTime = Calendar.getInstance();
		firstTime.add(Calendar.HOUR_OF_DAY, 48);
		firstTime.set(Calendar.MINUTE, 0);
		firstTime.set(Calendar.SECOND, 0);
		firstTime.set(Calendar.MILLISECOND, 0);
		return firstTime;
	}

	/*
	 * @return period
	 */
	protected final long getCacheCleanTaskPeriod()
	{
		return TWO_DAYS;
	}

	/**
	 * The parameter hides the static field, so this.fileParserTime is needed to add to the running
	 * total while parseFileNum counts one more file.
	 */
	public synchronized void addTimeAndFileNum(long fileParserTime) {
		parseFileNum ++ ;
		this.fileParserTime += fileParserTime;
	}
	/**
	 * The flag is set before the interrupt, so the loop sees it once sleep is broken.
	 */
	public void shutDown()
	{
		shutdownMe = true;
		instance.interrupt();
		cleanGarbage();					
	}

	/**
	 * shutdownNow interrupts running parse tasks; after the fields are nulled, no method that uses
	 * them may be called.
	 */
	public void cleanGarbage() {
		
		parsingThreadPool.shutdownNow();
		
		processedFileCache.clear();
		
		calculationTaskMap.clear();
		
		calculationTaskMap = null;
		processedFileCache = null;
		parsingThreadPool = null;
		
	}

}
