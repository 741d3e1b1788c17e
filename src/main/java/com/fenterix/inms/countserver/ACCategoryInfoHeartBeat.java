/*
 * Runs a background loop that, after each interval, compares the in-memory alarm total for each
 * category with a count from the alarm table, and reloads ACSeverityTree from the database when
 * any category differs.
 */
package com.fenterix.inms.countserver;

import com.fenterix.nms.lite.persistence.base.DBAccess;

import java.sql.ResultSet;
import java.sql.SQLException;

/**
 * Periodically compares the in-memory category counts with the database and reloads on mismatch.
 */
public class ACCategoryInfoHeartBeat implements Runnable{
	
	/**
	 * Milliseconds between checks: 12*60*60*1000 = 43,200,000.
	 */
	protected static int interval = 12*60*60*1000;	// default 12 hours
	public static boolean isActive = true;
	
    public void run()
    {
        // isActive is rechecked only after each sleep, so clearing it ends the loop within one
        // interval. An interrupted sleep still runs the check.
        while (isActive)
        {
			try
			{
				Thread.sleep(interval);
			}
			catch (Exception e)
			{
				e.printStackTrace(System.err);
			}
			if (this.hasDirtyData())
			{
                ACSeverityTree.getInstance().loadFromDB();			
			}
        }
    }
    
    public boolean hasDirtyData()
    {
		boolean result = false;
		try
		{
			ACCategoryInfo summaryInfo = ACSeverityTree.getInstance().getSummaryInfo();
			for(int i = 0; i < ACServerMgrImpl.theCategoryList.length; i ++)
			{
				String category = ACServerMgrImpl.theCategoryList[i];
				ACInfo memInfo = summaryInfo.getCategoryAlarmInfo(category);
				// The first differing category ends the scan. Any exception makes the result
				// false, so no reload happens.
				if (this.getDBCount(category) != memInfo.getTotalCount())
				{
					result = true;
					break;
				}
			}
		}
		catch(Exception e)
		{
			e.printStackTrace(System.err);
			result = false;
		}
		return result;
    }

	/**
	 * Get the total entry count from database, excluding those with severity 5 or higher.
	 * @param category
	 * @return
	 */
	private int getDBCount(String category)
	{
		String sql = "select count(*) from alarm where severity < 5 and category = '" + category + "' ";
		int countDB = 0;
		
		ResultSet rs = null;
		try
		{
		  rs = DBAccess.getInstance().executeQuery(sql);
		  while(rs.next())
		  {
			// Returns 0 when the query fails or returns no row.
			countDB = rs.getInt(1);
		  }
		}
		catch(SQLException e)
		{
		  e.printStackTrace();
		}
		return countDB;	
	}
}
