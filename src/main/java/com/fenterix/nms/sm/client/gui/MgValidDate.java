/*
 * Formats epoch milliseconds as date and time strings in the default time zone, and parses or
 * checks slash-separated dates. fDDMMYYYFormat decides whether the first field is the day or the
 * month, for both parsing and formatting. validate checks field ranges and month lengths,
 * including leap years. StringToDate only converts the text, returning 0 when it is malformed, so
 * validate should be called first.
 */
package com.fenterix.nms.sm.client.gui;

import java.util.Calendar;
import java.util.Date;

public class MgValidDate implements Constants
{
	/**
	 * A pTime of 0 means the current time, so the epoch itself can't be formatted here. Fields are
	 * not zero-padded, so minute 7 and second 3 print as ":7:3".
	 */
	public static String getYYYYMMDDHHMMSSTime(long pTime)
	{
		//if pTime == 0, pTime will be set to now
		Date lDate;
		if ( pTime == 0 )
			lDate = new Date(  );
		else
			lDate = new Date(pTime);
		Calendar dCurrent = Calendar.getInstance();
		dCurrent.setTime(lDate);
		int year = dCurrent.get(Calendar.YEAR);
		int month = dCurrent.get(Calendar.MONTH)+1;
		int date = dCurrent.get(Calendar.DAY_OF_MONTH);
		int hour = dCurrent.get(Calendar.HOUR_OF_DAY);
		int minute = dCurrent.get(Calendar.MINUTE);
		int second = dCurrent.get(Calendar.SECOND);
		return "" + year + "-" + month + "-" + date +" "
		    +hour +":" + minute + ":" + second;
	}
	/**
	 * Uses Date.toString, so the layout is fixed, and 0 here means the epoch, not now.
	 */
	public static String getDayTimeString( long pTime )
	{
		String lStr = null;
		Date lDate = new Date( pTime );
		return lDate.toString();
	}
	// get the current system date
	public static String getStrDate()
	{
		Calendar dCurrent = Calendar.getInstance();
		int year,month,date,hour,minute;
		year = dCurrent.get(Calendar.YEAR);
		month = dCurrent.get(Calendar.MONTH)+1;
		date = dCurrent.get(Calendar.DAY_OF_MONTH);
		// Day first when the flag is 1, month first otherwise; neither field is padded.
		if( fDDMMYYYFormat == 1 )
		{
			return "" + date+ "/" + month + "/" + year;
		}
		else
		{
			return "" + month + "/" + date+ "/" + year;
		}
	}
	public static String getStrTime()
	{
		Calendar dCurrent = Calendar.getInstance();
		int hour, minute;
		hour = dCurrent.get(Calendar.HOUR_OF_DAY);
		minute = dCurrent.get(Calendar.MINUTE);
		String colonStr = ":";
        // Only the minute gets a leading zero, on a 12-hour clock. Hour 0 prints as "0:05 AM",
        // hour 12 as "12:05 PM" and hour 13 as "1:05 PM".
        if ( minute < 10 ) colonStr += "0";
		if  ( hour < 12 )
            return "" + hour + colonStr + minute + " AM";
        else 
        {
          if ( hour == 12 )
              return "" + hour + colonStr + minute + " PM";
          else 
              return "" + (hour - 12) + colonStr + minute + " PM"; 
       }
	}
	
    public static String getStrTime(long pTime)
    {
		Date lDate;
		if ( pTime == 0 )
			lDate = new Date(  );
		else
			lDate = new Date(pTime);
		Calendar dCurrent = Calendar.getInstance();
		dCurrent.setTime(lDate);
		int hour = dCurrent.get(Calendar.HOUR_OF_DAY);
		int minute = dCurrent.get(Calendar.MINUTE);
		int second = dCurrent.get(Calendar.SECOND);
        	String strHour=null; 
        	// Each field is zero-padded to two digits, so 9:05:03 becomes "09:05:03".
        	if (hour>23) strHour = "23";
        	else if (hour>=10)strHour=new Integer(hour).toString();
        	else strHour = "0" + hour;
        	
        	String strMin=null; 
        	if (minute>59) strMin = "59";
        	else if (minute>=10)strMin=new Integer(minute).toString();
        	else strMin = "0" + minute;        	  
        	
        	String strSec=null; 
        	if (second>59) strSec = "59";
        	else if (second>=10)strSec=new Integer(second).toString();
        	else strSec = "0" + second;
        	
       	
        	return ""+strHour+":"+strMin+":"+strSec;   
    }
    public static String getStrDate(long pDate){
        String lStr = new String("");
        //if pTime == 0, pTime will be set to now
		Date lDate;
		if ( pDate == 0 )
			lDate = new Date(  );
		else
			lDate = new Date(pDate);        
        Calendar dCurrent = Calendar.getInstance();
        dCurrent.setTime(lDate);
        int year,month,date;
        year = dCurrent.get(Calendar.YEAR);
        month = dCurrent.get(Calendar.MONTH)+1;
        date = dCurrent.get(Calendar.DAY_OF_MONTH);
        
       	// Day-first output pads day and month to two digits, so day 5 of month 3 gives "05/03/"
       	// followed by the year. Month-first output is unpadded.
       	if( fDDMMYYYFormat == 1 )
    	{
            if ( date < 10 ) lStr += "0";
            lStr += "" + date + "/";
            if ( month < 10 ) lStr += "0";
            lStr += "" + month + "/" + year;
    		return lStr;
    	}
    	else
    	{
    		return "" + month + "/" + date + "/" + year;
    	}        
    }
    // 1 means dd/mm/yyyy, any other value mm/dd/yyyy
    public static int fDDMMYYYFormat = 1;
    
    /**
     * Splits on the first two slashes, reads the fields in the order fDDMMYYYFormat gives and
     * returns local midnight in milliseconds. A missing slash or non-numeric field returns 0.
     * Ranges are not checked, and Calendar is lenient by default, so day 31 of month 4 rolls over
     * to day 1 of month 5.
     */
    public static long StringToDate(String pDate)
    {
        long lDate = 0;
		int day = 0;
		int month = 0;
		int year = 0;
		int searchindex;
		boolean LeapYear;
		String tmpstr;
		Integer tmpint;


		
		// With no slash, indexOf gives -1 and substring(0, -1) throws
		// StringIndexOutOfBoundsException, which turns a missing separator into 0.
		searchindex = pDate.indexOf('/');
 		try
		{
			tmpstr = new String(pDate.substring(0, searchindex));
			pDate = new String(pDate.substring(searchindex + 1));
		}
		catch(StringIndexOutOfBoundsException e)
		{
			return lDate;
		}

		try
		{
		    tmpint = new Integer(tmpstr);
		}
		catch(NumberFormatException e)
		{
			return lDate;
		}
  		if (fDDMMYYYFormat == 1) day = tmpint;
		else month = tmpint;

		searchindex = pDate.indexOf('/');
 		try
		{
			tmpstr = new String(pDate.substring(0, searchindex));
			pDate = new String(pDate.substring(searchindex + 1));
		}
		catch(StringIndexOutOfBoundsException e)
		{
			return lDate;
		}
		try
		{
		    tmpint = new Integer(tmpstr);
		}
		catch(NumberFormatException e)
		{
			return lDate;
		}
		if (fDDMMYYYFormat != 1) day = tmpint;
		else month = tmpint;
		try
		{
		    // The rest of the string must be a whole integer, so "1/2/3/4" leaves "3/4" and
		    // returns 0.
		    tmpint = new Integer(pDate);
		}
		catch(NumberFormatException e)
		{
			return lDate;
		}
		year = tmpint;
		// get a date obj, default time 00:00
		Calendar dCurrent = Calendar.getInstance();
		// set() does not clear milliseconds, so they are cleared on their own.
		dCurrent.set(year,month-1,day,0,0,0);
		dCurrent.set(Calendar.MILLISECOND, 0);
		Date lDateObj = dCurrent.getTime();
		return lDateObj.getTime();
	}
    /**
     * Applies the same split as StringToDate. It returns false for a missing or trailing slash, a
     * non-numeric field, a day outside 1..31, a month outside 1..12, or a day past the end of its
     * month. The year is not range-checked.
     */
    public static boolean validate(String pDate)
    {
		int day = 0;
		int month = 0;
		int year = 0;
		int searchindex;
		boolean LeapYear;
		String tmpstr;
		Integer tmpint;


		
		searchindex = pDate.indexOf('/');
		// The length test rejects a trailing slash such as "5/". A leading slash leaves an empty
		// field, which new Integer rejects.
		if(searchindex == -1 || searchindex + 1 == pDate.length()) return false;
 		try
		{
			tmpstr = new String(pDate.substring(0, searchindex));
		}
		catch(StringIndexOutOfBoundsException e)
		{
			return false;
		}

 		try
		{
			pDate = new String(pDate.substring(searchindex + 1));
		}
		catch(StringIndexOutOfBoundsException e)
		{
			return false;
		}

		try
		{
		    tmpint = new Integer(tmpstr);
		}
		catch(NumberFormatException e)
		{
			return false;
		}
  		if (fDDMMYYYFormat == 1)
        	{
			day = tmpint;
			if (day < 1 || day > 31) return false;
        	}
		else
		{
			month = tmpint;
			if (month < 1 || month > 12) return false;
		}

		searchindex = pDate.indexOf('/');
		if(searchindex == -1 || searchindex + 1 == pDate.length()) return false;
 		try
		{
			tmpstr = new String(pDate.substring(0, searchindex));
		}
		catch(StringIndexOutOfBoundsException e)
		{
			return false;
		}

 		try
		{
			pDate = new String(pDate.substring(searchindex + 1));
		}
		catch(StringIndexOutOfBoundsException e)
		{
			return false;
		}

		try
		{
		    tmpint = new Integer(tmpstr);
		}
		catch(NumberFormatException e)
		{
			return false;
		}
  		if (fDDMMYYYFormat != 1)
		{
			day = tmpint;
			if (day < 1 || day > 31) return false;
		}
   		else
   		{
   			month = tmpint;
   			if (month < 1 || month > 12) return false;
   		}

		try
		{
		    tmpint = new Integer(pDate);
		}
		catch(NumberFormatException e)
		{
			return false;
		}
		year = tmpint;
		// Gregorian leap rule: 2000 and 2024 are leap years, 1900 is not, so "29/2/1900" fails in
		// day-first mode.
		if ((year % 4) == 0 && (year % 100) != 0 || (year % 400) == 0) LeapYear = true;
		else LeapYear = false;

		// Day 31 in the 31-day months is already allowed by the 1..31 check, so only February and
		// the four 30-day months need testing.
		if (month == 2)
		{
			if (LeapYear && day > 29) return false;
			if (!LeapYear && day > 28) return false;
		}
		else if (month == 4 || month == 6 || month == 9 || month == 11)
			if (day > 30)return false;

		return true;
    }
}
