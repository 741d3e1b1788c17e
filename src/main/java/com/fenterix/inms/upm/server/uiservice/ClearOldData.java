package com.fenterix.inms.upm.server.uiservice;

import com.fenterix.inms.util.DBUtils;

import java.sql.Connection;
import java.sql.Statement;
import java.util.Calendar;

/**
 * This class periodically calls DELETE_OLD_DAY_MONTH_YEAR to delete the old
 * day/month/year data
 * 
 */
public class ClearOldData implements Runnable
{
	private static final long TEN_MINUTES = 10 * 60 * 1000;

	/**
	 * Check if it is ready to delete the old data: only between 4 and 7
	 * o'clock, and only on a day other than the given one
	 * 
	 * @param today day of month of the last execution, to prevent executing
	 *        multiple times a day
	 */
	private boolean isReady(int today)
	{
		Calendar now = Calendar.getInstance();
		int day = now.get(Calendar.DAY_OF_MONTH);
		
		// 4 - 7 o'clock
		int hour = now.get(Calendar.HOUR_OF_DAY);
		if (hour < 4 || hour > 7)
		{
			return false;
		}
		
		return (today != day);
	}
		
	private int getCurrentDate()
	{
		return Calendar.getInstance().get(Calendar.DAY_OF_MONTH);
	}
	
	@Override
	public void run()
	{
		// -1 matches no day of month, so the first check inside the window runs.
		int day = -1;
		
		while (true)
		{
			if (isReady(day))
			{
				// Call the stored function deleting the old day/month/year data
				Statement cstmt = null;
				try
				{
					Connection conn = DBUtils.getConnection();
					cstmt = conn.createStatement();
					boolean ret = cstmt.execute(
							"select DELETE_OLD_DAY_MONTH_YEAR();");
					
					System.out.println("DELETE_OLD_DAY_MONTH_YEAR called with value : " + ret);
				}
				catch (Exception ex)
				{
					ex.printStackTrace();
				}
				finally
				{
					if (cstmt != null)
					{
						try
						{
							cstmt.close();
						}
						catch (Exception th)
						{
							th.printStackTrace();
						}
					}
				}
				
				// Get current date
				day = getCurrentDate();
			}
			
			// check every ten minutes
			try
			{
				// The 4 to 7 o'clock window spans four hours, so polling every ten minutes always
				// falls inside it.
				Thread.sleep(TEN_MINUTES);
			}
			catch (Exception ex)
			{
				ex.printStackTrace();
			}
		}
	}
}
