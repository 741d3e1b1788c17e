/*
 * Formats epoch-millisecond times as strings and parses or checks slash-separated dates, using the
 * default Calendar time zone. The static fDDMMYYYFormat flag sets the field order used by
 * getStrDate, StringToDate and validate: 1 means day/month/year and any other value means
 * month/day/year. Most formatters taking a time treat zero as the current moment. validate checks
 * field ranges and month lengths, while StringToDate parses the same form without those checks and
 * lets Calendar turn the fields into milliseconds.
 */
package com.fenterix.nms.lm.client.gui;

import java.util.Calendar;
import java.util.Date;

/**
*Valid date class
*/
class MgValidDate implements Constants {
		
		/**
		 * A zero argument means now. Fields are not zero-padded, so month 3 prints as "3" rather
		 * than "03".
		 */
		public static String getYYYYMMDDHHMMSSTime (long pTime) {
			Date lDate;
			if (pTime == 0)
				lDate = new Date();
			else
				lDate = new Date(pTime);
			Calendar dCurrent = Calendar.getInstance();
      		dCurrent.setTime(lDate);

			int year = dCurrent.get(Calendar.YEAR);
			// Calendar.MONTH counts from 0, so adding 1 gives 1 to 12.
			int month = dCurrent.get(Calendar.MONTH)+1;
			int date = dCurrent.get(Calendar.DATE);
			int hour = dCurrent.get(Calendar.HOUR_OF_DAY);
			int minute = dCurrent.get(Calendar.MINUTE);
			int second = dCurrent.get(Calendar.SECOND);

			return year+"-"+month+"-"+date+" "+hour+":"+minute+":"+second;
		}
		
				
		/**
		 * Unlike the other formatters, zero is not treated as now here; it formats the epoch
		 * itself with Date.toString.
		 */
		public static String getDayTimeString(long pTime) {
			String lStr = null;
			Date lDate = new Date(pTime);
			return lDate.toString();
		}
			
		/**
   	* Returns date in string format taking care of DDMMYYYY fomat.<br>
   	* @return String date in MM/DD/YYYY or DD/MM/YYYY format
   	*/
  	public static String getStrDate() {
    		Calendar dCurrent = Calendar.getInstance();
      
    		int year = dCurrent.get(Calendar.YEAR);
    		int month = dCurrent.get(Calendar.MONTH)+1;
    		int date = dCurrent.get(Calendar.DATE);
    		// This form pads neither day nor month, unlike getStrDate(long) in day-first mode.
    		if (fDDMMYYYFormat == 1)
      			return ""+date+"/"+month+"/"+year;
    		else
      			return ""+month+"/"+date+"/"+year;
  	}


	/**
      	* For getting time in String format.<br>
	@return For getting time in String format 
   	*/
  	public static String getStrTime() {
	    Calendar dCurrent = Calendar.getInstance();
	    
	    int hour = dCurrent.get(Calendar.HOUR_OF_DAY);
	    int minute = dCurrent.get(Calendar.MINUTE);
		String colon = ":";

		// For minutes 0 to 9 the separator becomes ":0", so hour 9 and minute 5 print as "9:05
		// AM".
		if (minute < 10) colon = colon + "0";	// pad single-digit minutes
	    // Hours 0 to 11 print unchanged with AM, hour 12 prints with PM, and hours 13 to 23 drop
	    // 12, so hour 13 prints as 1 PM.
	    if (hour<12) return ""+hour + colon + minute + " AM";
	    else if (hour == 12) return hour + colon + minute + " PM";
		else return (hour-12) + colon + minute + " PM";
	    
  	}

	/**
      	* For getting time in String format.<br>
     	* @param pTime long value for time of the system.<br>
      	* @return Time in the String format
   	*/
  	public static String getStrTime(long pTime) {
	    Date lDate;
	    if (0 == pTime)
	      lDate = new Date();
	    else
	      lDate = new Date(pTime);
	    
	    Calendar dCurrent = Calendar.getInstance();
	    dCurrent.setTime(lDate);
	    
	    int hour = dCurrent.get(Calendar.HOUR_OF_DAY);
	    int minute = dCurrent.get(Calendar.MINUTE);
	    int second = dCurrent.get(Calendar.SECOND);
	    
	    // Uses 24-hour fields with no padding, so 9 hours 5 minutes 7 seconds prints as "9:5:7".
	    return ""+hour + ":" + minute + ":" + second;
	    
  	}

	/**
      	* Returns Date in the string format.<br>
     	* @param pDate long value for the date of the system.<br>
      	* @return Date in string format.
   	*/
  	public static String getStrDate(long pDate) {
    		String lStr = new String("");
    		Date lDate;
    		if (0 == pDate)
      			lDate = new Date();
    		else
      			lDate = new Date(pDate);
      
    		Calendar dCurrent = Calendar.getInstance();
    		dCurrent.setTime(lDate);
      
    		int year = dCurrent.get(Calendar.YEAR);
    		int month = dCurrent.get(Calendar.MONTH)+1;
    		int date = dCurrent.get(Calendar.DATE);
    		// Only day-first mode pads day and month to two digits, so day 5 of month 3 starts
    		// "05/03/". Month-first mode returns its fields unpadded.
    		if (fDDMMYYYFormat == 1) {
      			if (date < 10)
				lStr = lStr + "0";
	    		
      			lStr = lStr + date + "/";
      		      		
      			if (month < 10)
				lStr = lStr + "0";
	    		
      			lStr = lStr + month + "/" + year;
    		} else
      			return ""+month+"/"+date+"/"+year;
    		return lStr;
  	}
    
  	/**
  	 * 1 selects day/month/year for parsing, checking and formatting; any other value selects
  	 * month/day/year.
  	 */
  	public static int fDDMMYYYFormat = 1;
    
  	/**
      	* Converts the fomatted string to the long values.<br>
   	* @param pDate formatted string.<br>
   	* @return long value for the date in string format. 
   	*/
  	public static long StringToDate (String pDate) {
    		// Splits on the first two slashes. A missing slash or a non-numeric field returns 0,
    		// and a valid result is local midnight with milliseconds cleared.
    		int day=0, month=0, year=0;
    		boolean LeapYear = false;
    
    		int searchindex = pDate.indexOf('/');
    		String tmpstr;
    		try {
				// If there is no slash, indexOf gives -1, substring throws, and the catch returns
				// 0.
				tmpstr = new String(pDate.substring(0,searchindex));
	    		pDate = new String(pDate.substring(searchindex+1));
    		} catch (StringIndexOutOfBoundsException e) {
      			return 0;
    		}
    		Integer tmpint;
    		try {
      			tmpint = new Integer(tmpstr);
    		} catch (NumberFormatException e) {
      			return 0;
    		}
    		if (fDDMMYYYFormat == 1)
				day = tmpint.intValue();
	    	else
				month = tmpint.intValue();
      
    		searchindex = pDate.indexOf('/');
    		try {
      			tmpstr = new String(pDate.substring(0,searchindex));
      			pDate = new String(pDate.substring(searchindex+1));
    		} catch (StringIndexOutOfBoundsException e) {
      			return 0;
    		}
    		try {
      			tmpint = new Integer(tmpstr);
    		} catch (NumberFormatException e) {
      			return 0;
    		}
    		if (fDDMMYYYFormat != 1)
      			day = tmpint.intValue();
    		else
      			month = tmpint.intValue();
    		try {
      			tmpint = new Integer(pDate);
    		} catch (NumberFormatException e) {
      			return 0;
    		}
    		year = tmpint.intValue();
    
    		Calendar dCurrent = Calendar.getInstance();
    		// Month is reduced by 1 for Calendar's zero-based months, and the hour, minute and
    		// second fields are set to 0.
    		dCurrent.set(year, month-1, day, 0, 0, 0);
    		dCurrent.set(Calendar.MILLISECOND, 0);
    		Date lDate = dCurrent.getTime();
    
    		return lDate.getTime();
    
  	}

  	/**
      	* Validates the String to be valid as the DATE format.<br>
      	* @param pDate String date to be validated
      	* @return True value for success else false
      	*/
  	public static boolean validate (String pDate) {
    		int day=0, month=0, year=0;
    		boolean LeapYear = false;
    
    		int searchindex = pDate.indexOf('/');
    		// Rejects input with no slash or with a slash as the last character. An empty field
    		// before the slash fails later in the Integer parse.
    		if ((searchindex == -1) || ((searchindex + 1) == pDate.length()))
      			return false;
    		String tmpstr;
    		try {
      			tmpstr = new String(pDate.substring(0,searchindex));
    		} catch (StringIndexOutOfBoundsException e) {
      			return false;
    		}
    		try {
      			pDate = new String(pDate.substring(searchindex+1));
    		} catch (StringIndexOutOfBoundsException e) {
      			return false;
    		}
    		Integer tmpint;
    		try {
      			tmpint = new Integer(tmpstr);
    		} catch (NumberFormatException e) {
      			return false;
    		}
    		// The first field is range-checked as a day (1 to 31) in day-first mode, or as a month
    		// (1 to 12) otherwise.
    		if (fDDMMYYYFormat == 1) {
      			day = tmpint.intValue();
      			if ((day < 1) || (day > 31))
				return false;
    		} else {
      			month = tmpint.intValue();
      			if ((month < 1) || (month > 12))
				return false;
    		}
    
    		searchindex = pDate.indexOf('/');
    		if ((searchindex == -1) || ((searchindex + 1) == pDate.length()))
      			return false;
    		try {
      			tmpstr = new String(pDate.substring(0,searchindex));
    		} catch (StringIndexOutOfBoundsException e) {
      			return false;
    		}
    		try {
      			pDate = new String(pDate.substring(searchindex+1));
    		} catch (StringIndexOutOfBoundsException e) {
      			return false;
    		}
    		try {
      			tmpint = new Integer(tmpstr);
    		} catch (NumberFormatException e) {
      			return false;
    		}
    		if (fDDMMYYYFormat != 1) {
      			day = tmpint.intValue();
      			if ((day < 1) || (day > 31))
				return false;
    		} else {
      			month = tmpint.intValue();
      			if ((month < 1) || (month > 12))
				return false;
    		}
    
    		try {
      			tmpint = new Integer(pDate);
    		} catch (NumberFormatException e) {
      			return false;
    		}
    		year = tmpint.intValue();
    		// Gregorian rule: divisible by 4 but not by 100, or divisible by 400. So 1900 is not a
    		// leap year and 2000 is.
    		if (((year % 4 == 0) && (year % 100 != 0)) || (year % 400 == 0))
      			LeapYear = true;
    		// February allows 28 days, or 29 in a leap year, and April, June, September and
    		// November allow 30. Other months keep the earlier 1 to 31 limit, and any integer year
    		// passes.
    		if (month == 2) {
      			if (LeapYear & (day > 29))
				return false;
      			if (!LeapYear & (day > 28))
				return false;
    		} else if ((month == 4) || (month == 6) || (month == 9) || (month == 11))
      		  if (day > 30)
			return false;
    
    		return true;
  	}
  
}
