package com.fenterix.inms.upm.server.uiservice;

import com.fenterix.inms.upm.common.modulemgr.PMConfMgr;

import java.io.File;
import java.util.ArrayList;

/**
 * This Class is used to clean temp report files which are older than four hours
 */
public class ClearTempReportFile extends Thread
{
	// At most 2000 files deteled once
	private static final int _MAX_FILES_ONCE = 2000;

	/**
	 * The age limit is four hours: 4 * 60 * 60 * 1000 ms.
	 */
	private static final long TWO_HOUR_INTERVAL = 4 * 60 * 60 * 1000;
	/**
	 * Each pass waits 30 minutes: 30 * 60 * 1000 ms.
	 */
	private static final long THREE_MINUTES = 30 * 60 * 1000;
	
	public ClearTempReportFile()
	{
		super("ClearTempReportFile");
	}
	
	@Override
	public void run()
	{
		while (true)
		{
			// The sleep comes first, so nothing is deleted during the first 30 minutes after
			// start.
			try{Thread.sleep(THREE_MINUTES);}
			catch (Exception ex) {}
			
			File dir = new File(PMConfMgr.WebNMSRootDir + "/report_temp");
			if (!dir.exists() || !dir.isDirectory())
			{
				continue;
			}
			
			File[] files = dir.listFiles();
			if (files == null || files.length == 0)
			{
				continue;
			}
			
			ArrayList<File> deleteList = new ArrayList<File>(_MAX_FILES_ONCE);
			for (File file : files)
			{
				if (!file.isFile())
				{
					continue;
				}
				
				if (System.currentTimeMillis() - file.lastModified()
						>= TWO_HOUR_INTERVAL)
				{
					// Old files beyond 2000 are left for later passes.
					if (deleteList.size() >= _MAX_FILES_ONCE)
					{
						break;
					}
					
					deleteList.add(file);
				}
			}
			
			// Try to delete the file in the deleteList
			for (File file : deleteList)
			{
				// The result of delete is ignored; a file that remains is picked up again on the
				// next pass.
				file.delete();
			}
		}
	}
}
