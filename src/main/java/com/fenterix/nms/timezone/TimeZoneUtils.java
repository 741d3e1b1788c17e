/*
 * Static helpers that view an instant in a chosen zone or in GMT, and that look up a zone's
 * English display name, preferring the configured description.
 */
package com.fenterix.nms.timezone;

import java.rmi.RemoteException;
import java.util.Calendar;
import java.util.Locale;
import java.util.Map;
import java.util.TimeZone;

/**
 * This class provides several methods for Time Zone switch in NMS Client/Server mode Time.
 * 
 */
public class TimeZoneUtils
{

	public static Calendar getLocalTimeByGMT(String _localtzID, long _timeInMillis)
	{
		TimeZone tz = TimeZone.getTimeZone(_localtzID);
		Calendar cal = Calendar.getInstance(tz);
		cal.setTimeInMillis(_timeInMillis);
		return cal;
	}

	/**
	 * Only the calendar's zone differs; the instant itself is unchanged, so the calendar fields
	 * read in GMT.
	 */
	public static Calendar getGMTTimeByLocalTimeZone(long _timeInMillis)
	{
		TimeZone tz = TimeZone.getTimeZone("GMT");
		Calendar cal = Calendar.getInstance(tz);
		cal.setTimeInMillis(_timeInMillis);
		return cal;
	}

	public static String getTimeZoneDisplayName(String _tzID) throws RemoteException
	{
		String retStr = null;

		// Each call performs a fresh registry lookup through getInstance.
		if (null != TimeZoneConfReaderImpl.getInstance().getTimeZoneMap())
		{
			Map tzmap = (Map) TimeZoneConfReaderImpl.getInstance().getTimeZoneMap().get(_tzID);
			if (null != tzmap)
				retStr = (String) tzmap.get("enDescription");
		}
		// Falls back to the JDK's English display name when the zone has no configured
		// enDescription.
		return null != retStr ? retStr : TimeZone.getTimeZone(_tzID).getDisplayName(Locale.ENGLISH);
	}
	
}
