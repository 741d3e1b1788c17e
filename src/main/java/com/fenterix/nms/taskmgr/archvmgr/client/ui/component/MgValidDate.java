/*
 * Static helpers that format epoch-millisecond times, or the current clock, as date and time
 * strings, and that parse and check slash-separated date strings. Each method reads the default
 * Calendar, so results follow the JVM's default time zone. The public static field fDDMMYYYFormat
 * defaults to 1 and is shared by the date formatters, StringToDate and validate. A value of 1 puts
 * the day first and any other value puts the month first, so changing the field switches all of
 * them at once.
 */
package com.fenterix.nms.taskmgr.archvmgr.client.ui.component;

import java.util.Calendar;
import java.util.Date;

class MgValidDate implements Constants{
	/**
	 * Fields are joined without zero padding, so 5 March 2024 09:04:07 gives 2024-3-5 9:4:7; hours
	 * are 0 to 23.
	 */
	public static String getYYYYMMDDHHMMSSTime( long p_time )
	{
		Date l_date;
		if ( p_time == 0 )	// value 0 indicate the current time
			l_date = new Date();
		else
			l_date = new Date( p_time );	//use the internal presentation to construct a date
		Calendar dCurrent = Calendar.getInstance();
		dCurrent.setTime( l_date );
		int year = dCurrent.get( Calendar.YEAR );
		// Calendar.MONTH counts January as 0, so 1 is added to give 1 to 12.
		int month = dCurrent.get( Calendar.MONTH ) + 1;
		int date = dCurrent.get( Calendar.DATE );

		int hour = dCurrent.get( Calendar.HOUR_OF_DAY );
		int minute = dCurrent.get( Calendar.MINUTE);
		int second = dCurrent.get( Calendar.SECOND);

		return "" + year + "-" + month + "-" + date + " " + hour + ":" +
		       minute+ ":" + second;
	}
	/** translate the internal time presentation to the external presentation
			given by Date.toString()
	*/
	public static String getDayTimeString( long p_date )
	{
		String l_str = null;
		Date l_date = new Date( p_date );
		// Date.toString uses its fixed pattern of weekday, month name, day, time, zone and year in
		// the default time zone.
		return l_date.toString();
	}


	public static String getStrDate( )
	{
		/*  return the system date. Format DD/MM/YYYY or MM/DD/YYYY, depending on fDDMMYYYFormat */
		Calendar dCurrent = Calendar.getInstance();
		int year = dCurrent.get( Calendar.YEAR );
		int month = dCurrent.get( Calendar.MONTH ) + 1;
		int date = dCurrent.get( Calendar.DATE );

		// Neither order pads, e.g. 5 March 2024 gives 5/3/2024 or 3/5/2024.
		if ( fDDMMYYYFormat == 1)
			return ""+date +"/"+ month + "/" + year;

		return ""+month +"/"+ date + "/" + year;
	}

	public static String getStrTime( )
	{
		/*  return the system time. Format HH:MM [AM/PM] */
		Calendar dCurrent = Calendar.getInstance();
		int hour = dCurrent.get( Calendar.HOUR_OF_DAY );
		int minute = dCurrent.get( Calendar.MINUTE);
		String colon = ":";
		// A one-digit minute gets a 0 appended to the separator, so 14:07 prints as 2:07 PM rather
		// than 2:7 PM.
		if (minute < 10)
			colon += '0';

		if (hour < 12)
			return ""+hour+colon+minute+ " AM";
		else if (hour == 12)
			return ""+hour+colon+minute+" PM";
		else
			return ""+(hour-12)+colon+minute+ " PM";
	}

	public static String getStrTime( long p_time)
	{
		/*  return the time of day. Format H:M:S */
		Date l_date;
		if (p_time == 0) // value 0 indicate the current date
			l_date = new Date();
		else
			l_date = new Date(p_time);	//use the internal presentation to construct a date

		Calendar dCurrent = Calendar.getInstance();
		dCurrent.setTime(l_date);
		int hour = dCurrent.get(Calendar.HOUR_OF_DAY);
		int minute = dCurrent.get(Calendar.MINUTE);
		int second = dCurrent.get(Calendar.SECOND);
		return "" + hour + ":" + minute + ":" + second;
	}

	public static String getStrDate( long p_date )
	{
		/*  return the date. Format DD/MM/YYYY or MM/DD/YYYY, depending on fDDMMYYYFormat */
		String l_str = new String( "" );
		Date l_date;
		if (p_date == 0) // value 0 indicate the current date
			l_date = new Date();
		else
			l_date = new Date(p_date);	//use the internal presentation to construct a date


		Calendar dCurrent = Calendar.getInstance();
		dCurrent.setTime( l_date );
		int year = dCurrent.get( Calendar.YEAR );
		int month = dCurrent.get( Calendar.MONTH ) + 1;
		int date = dCurrent.get( Calendar.DATE );

		// Only the day-first form pads day and month to two digits, e.g. 05/03/2024, while the
		// month-first return gives 3/5/2024.
		if ( fDDMMYYYFormat == 1)
		{
			if ( date < 10 )
				l_str += '0';
			l_str += date;
			l_str += '/';		// add divider between date and month

			if (month < 10)
				l_str += '0';
			l_str += month;
			l_str += '/';		// add divider between month and year
			l_str += year;
			return l_str;
		}

		return ""+month +"/"+ date + "/" + year;
	}

	// 1 indicates DD/MM/YYY  and 0 indicate MM/DD/YYYY format
	public static int fDDMMYYYFormat = 1;

	/**
	 * Splits a/b/year at the first two slashes, taking a as the day and b as the month when
	 * fDDMMYYYFormat is 1, and the reverse otherwise, then returns local midnight in epoch
	 * milliseconds. For example, 25/12/2023 gives midnight on 25 December 2023. A missing slash or
	 * a non-numeric part returns 0. Ranges are not checked here, and the default Calendar is
	 * lenient, so 31/4/2024 becomes 1 May 2024; validate does the range checks.
	 */
	public static long StringToDate(String pDate)
	{

		String tmpstr;
		Integer tmpint;
		int day = 0;
		int month = 0;
		int year = 0;
		boolean LeapYear = false;
		int searchindex;




		searchindex = pDate.indexOf('/');

		try {
			tmpstr = new String(pDate.substring(0, searchindex));
			pDate = new String(pDate.substring(searchindex + 1));
		} catch (StringIndexOutOfBoundsException e) {
			return 0;
		}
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
			tmpstr = new String(pDate.substring(0, searchindex));
			pDate = new String(pDate.substring(searchindex + 1));
		} catch (StringIndexOutOfBoundsException e) {
			return 0;
		}
		try {
			tmpint = new Integer(tmpstr);
		} catch (NumberFormatException e) {
			return 0;
		}
		if (fDDMMYYYFormat == 1)
			month = tmpint.intValue();
		else
			day = tmpint.intValue();

		try {
			// Everything after the second slash must be the year alone, so 1/2/ or 1/2/2024/
			// returns 0.
			tmpint = new Integer(pDate);
		} catch (NumberFormatException e) {
			return 0;
		}
		year = tmpint.intValue();

		Calendar dCurrent = Calendar.getInstance();
		// The six-argument set leaves milliseconds as getInstance read them, so the next line
		// zeroes them to give an exact midnight.
		dCurrent.set(year, month-1, day, 0, 0, 0);
		dCurrent.set(Calendar.MILLISECOND, 0);
		Date lDate = dCurrent.getTime();
		return lDate.getTime();
	}

	/**
	 * Returns true only for three slash-separated integers in the order set by fDDMMYYYFormat,
	 * with the day from 1 to 31, the month from 1 to 12, and the day fitting that month.
	 */
	public static boolean validate(String pDate)
	{

		String tmpstr;
		Integer tmpint;
		int day = 0;
		int month = 0;
		int year = 0;
		boolean LeapYear = false;
		int searchindex;

		searchindex = pDate.indexOf('/');
		// Rejects a missing slash and a slash as the last character, so 12/ fails before any
		// substring is taken.
		if (searchindex == -1 ||
		searchindex + 1 == pDate.length()) {
			return false;
		}

		try {
			tmpstr = new String(pDate.substring(0, searchindex));
		} catch (StringIndexOutOfBoundsException e) {
			return false;
		}
		try {
			pDate = new String(pDate.substring(searchindex + 1));
		} catch (StringIndexOutOfBoundsException e) {
			return false;
		}
		try {
			tmpint = new Integer(tmpstr);
		} catch (NumberFormatException e) {
			return false;
		}
		if ( fDDMMYYYFormat == 1)
		{
			day = tmpint.intValue();
			if ((day < 1) || (day > 31))
				return false;
		}
		else
		{
			month = tmpint.intValue();
			if ((month < 1) || (month > 12))
				return false;
		}

		searchindex = pDate.indexOf('/');
		if (searchindex == -1 || searchindex + 1 == pDate.length())
		  return false;
		try {
			tmpstr = new String(pDate.substring(0, searchindex));
		} catch (StringIndexOutOfBoundsException e) {
			return false;
		}
		try {
			pDate = new String(pDate.substring(searchindex + 1));
		} catch (StringIndexOutOfBoundsException e) {
			return false;
		}
		try {
			tmpint = new Integer(tmpstr);
		} catch (NumberFormatException e) {
			return false;
		}
		if ( fDDMMYYYFormat != 1)
		{
			day = tmpint.intValue();

			if ((day < 1) || (day > 31))
				return false;
		}
		else
		{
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

		// Any year divisible by 4 counts as leap here, so 29/2/2024 passes and 29/2/2023 fails the
		// 28-day limit.
		if (((year % 100) == 0 && (year % 400) == 0) || (year % 4) == 0)
			LeapYear = true;
		// Only February and months 4, 6, 9 and 11 get a tighter limit, so 31/04/2024 fails and
		// 31/05/2024 passes.
		if (month == 2) {
			if (LeapYear) {
				if (day > 29)
					return false;
			} else if (day > 28)
				return false;
		} else if ((month == 4) ||
					  (month == 6) ||
					  (month == 9) ||
					  (month == 11))
			if (day > 30)
				return false;

		return true;
	}
}
