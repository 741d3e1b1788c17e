/*
 * Runs as an endless background loop that waits for the time returned by
 * CommonUtil.getNextTime(0), then purges report records and report files older than a retention
 * period stored in the database. run drives the schedule, getFileKeepTime supplies the retention
 * in days, and cleanReportFiles hands the negated day count to removeFiles. removeFiles deletes
 * the database rows first and then the files under the directory whose names carry a parseable
 * timestamp. lastTime is the only state kept between passes.
 */
package com.fenterix.inms.upm.server.reportfile;

import com.fenterix.inms.upm.common.job.utils.CommonUtil;
import com.fenterix.inms.upm.server.job.utils.CommonDBUtils;
import com.fenterix.inms.upm.server.reporttemplate.util.CommonLogUtil;
import com.fenterix.inms.util.DBUtils;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

public class ReportCleaner implements Runnable
{
	/**
	 * Last scheduled cleaning point; it starts at construction time so the first pass compares
	 * against "now".
	 */
	long lastTime = System.currentTimeMillis();
	
	public void run() {
		while(true) {
			try
			{
				Calendar next = CommonUtil.getNextTime(0);
				long nextTime = next.getTimeInMillis();
		        
		        //if  interval of lastTime and nextTime > 1 hour, continue to set    lastTime
		        if (nextTime - lastTime > 3600000L)
		        {
		            // A gap of more than an hour skips the sleep and cleans at once. For example,
		            // with lastTime at 10:00 and next at 14:00, lastTime becomes 13:00, so the
		            // following pass sees exactly one hour and sleeps until 14:00.
		            lastTime = nextTime - 3600000L;
		        }
		        else
		        {
		        	// Sleeps until the scheduled point, then records it as the new lastTime.
		        	long delayTime = nextTime - System.currentTimeMillis();
					Thread.sleep(delayTime);
					lastTime = nextTime;
		        }	            
			}
			catch (Throwable e)
			{
				
			}
			// Cleaning runs after every pass, also when the scheduling block threw.
			CommonLogUtil.info("ReportService", "ReportCleaner",
		    "run", "ReportCleaner begin cleaning ..]");
			cleanReportFiles();
		}
	}
	

	private void removeAutoReportFile() {
    }
    
	/**
	 * Returns the retention in days, or -1 on any failure. When no 'file' row exists, one is
	 * inserted with 93 days and 93 is returned.
	 */
	private int getFileKeepTime() {
        String sql = "select TABLE_DAY_LIVE  from upm_DATA_ARCH_INFO where DATA_TYPE='file' ";
        try
        {
            Object o = CommonDBUtils.queryOneValue(sql);
            if (o == null)
            {
                sql = "insert into upm_data_arch_info("+
                "data_type,table_create_before,table_day_live,table_month_live,"+
                "table_year_live) values('file',5,"+
                93 +
                ",183,765)";
                CommonDBUtils.execute(sql);
                return 93;
            }
            // The stored value is read as a String; a non-numeric value throws and yields -1.
            return Integer.valueOf((String) o).intValue();
        }
        catch (Exception e)
        {
            return -1;
        }
    }

	private void cleanReportFiles() {
		int keepTime = getFileKeepTime();
		// -1 means the retention is unknown, so nothing is removed.
		if (keepTime != -1) {
			// The negation moves the cutoff backwards; a keepTime of 93 sets the cutoff 93 days
			// before now.
			this.removeFiles(autoReportFileDir, 0 - keepTime);
		}
	}

	public static String autoReportFileDir = "./report_auto";
	public static void removeFiles(String dir, int dayOff) {
        Calendar compareCalendar = Calendar.getInstance();
        compareCalendar.add(Calendar.DAY_OF_MONTH, dayOff);
        try{
        	// delete the recode in database
        	String sqlStr = "";
        	if(CommonDBUtils.getDBType() == 2)
	        	{
	        		SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
	        		sqlStr = "delete from upm_reportfile where create_time <= '" +
	        		sdf.format(compareCalendar.getTime())+"'";
	        	}
        	if(CommonDBUtils.getDBType() == 0)
	        	{
	        		sqlStr = "delete from upm_reportfile where create_time <= " + 
	        		CommonUtil.calendarToOracleDate(compareCalendar);
	        	}
	        	DBUtils.execute(sqlStr);
	        }catch(Exception e) { e.printStackTrace();}
        List files = CommonUtil.getFileList(dir);
        int underLinePos = 0;
        for (int i = 0, n = files.size(); i < n; i++) {
            File file = (File)files.get(i);
            String fileName = file.getName();
			{
                // parse the date string
                underLinePos = fileName.indexOf("_", 3);
                // Names with no underscore after position 3 are skipped without logging.
                if (underLinePos != -1){
                    
                    String dateString = fileName.substring(3,underLinePos);
                    Date date = CommonUtil.stringToDate(dateString,"yyyyMMdd.HHmmZ");
                    
                    // if can't parse the data, not delete the file
                    if (date == null) {
                    	CommonLogUtil.error("ReportService", "ReportCleaner",
                    		"removeFiles", file.getName() + " can't be deleted, because the prefix of this file can't be parsed!" );
                    } else {
                        // Only files strictly older than the cutoff are deleted.
                        if (date.before(compareCalendar.getTime())) {
                        	if(!file.delete()){// no success delete the file 
                        		CommonLogUtil.error("ReportService", "ReportCleaner",
                            		"removeFiles", file.getName() + " can't be deleted." );
                        	} else {	// file deleted
                        		CommonLogUtil.info("ReportService", "ReportCleaner",
                                		"removeFiles", file.getName() + " has been deleted." );
                        	}
                        }
                    }
                }
			}
		}
	}
}
