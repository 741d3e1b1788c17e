/*
 * Provides static alarm helpers: collecting strings per key in StringBuffers, rendering stack
 * traces, joining and splitting Vectors, and looking up localized text from a lazily loaded
 * resource bundle. It also resolves network element type labels through the topology proxy. It
 * decodes 8-byte local or 11-byte zoned date-time arrays into Date objects, with bytes2Date
 * choosing the decoder by array length.
 */
package com.fenterix.nms.alertdb.util;

import com.fenterix.common.topo.api.UAPIProxyImpl;
import com.fenterix.common.topo.discovery.model.NodeEntityInfo;
import com.fenterix.ems.common.util.NmsLog;
import com.fenterix.nms.util.MessageResourceAPI;

import java.io.PrintWriter;
import java.io.StringWriter;
import java.rmi.RemoteException;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.Hashtable;
import java.util.Locale;
import java.util.ResourceBundle;
import java.util.StringTokenizer;
import java.util.TimeZone;
import java.util.Vector;

public class AlarmUtil {

	//put the matching value to HashMap
	static public void putMapStr(HashMap hm, String key,String value) {
		if (key == null || value == null) {
			return;
		}
		if (hm == null) {
			hm = new HashMap();
		}
		// The buffer is removed and put back under the same key, so appending "a" then "b" for one
		// key leaves "ab".
		StringBuffer sb = (StringBuffer) hm.remove(key);
		if (sb == null) {
			sb = new StringBuffer();
			sb.append(value);
			hm.put(key, sb);
		} else {
			sb.append(value);
			hm.put(key, sb);
		}
	}

	//get all informatin of the exception
	static public String getExceptionString(Exception e) {
		try {
			StringWriter sw = new StringWriter();
			PrintWriter pw = new PrintWriter(sw);
			e.printStackTrace(pw);
			return sw.toString();
		} catch (Exception ex) {
			return "";
		}
	}

	//change Vector to String
	static public String Vector2String(Vector vt, String sign) {//sign:the symbol between the String
		if (vt == null || vt.size() == 0) {
			return "";
		}
		String rtn = "";
		for (int i = 0; i < vt.size(); i++) {
			// Each element is followed by the separator and the last separator is cut off:
			// ["a","b"] with "," becomes "a,b," and then "a,b".
			rtn += (String) vt.elementAt(i) + sign;
		}
		if (rtn.endsWith(sign)) {
			rtn = rtn.substring(0, rtn.length() - sign.length());
		}
		return rtn;
	}

	//change String to Vector
	static public Vector String2Vector(String str, String sign) {//sign:symbol
		// Null or blank input gives null, not an empty Vector.
		if (str == null || str.trim().length() == 0) {
			return null;
		}

		Vector vt = new Vector();
		// Every character of sign is treated as a delimiter and empty tokens are skipped, so
		// "a,,b" with "," gives [a, b], each token trimmed.
		StringTokenizer st = new StringTokenizer(str, sign);

		while (st.hasMoreTokens()) {
			String sOneLine = st.nextToken();
			sOneLine = sOneLine.trim();
			vt.addElement(sOneLine);
		}

		return vt;
	}

	/**
	 * Cached after the first successful load; if loading fails it stays null, loading is retried
	 * on the next call, and getString returns the key itself.
	 */
	private static ResourceBundle ResourceMessage = null;

	static public String getString(String key) {
		if (ResourceMessage == null) {
			try {
				Locale m_Locale = getLocale();
				String language = m_Locale.getLanguage();
				String country = m_Locale.getCountry();
				// A locale without a country gets US for English and CN for any other language, so
				// "en" loads Resource_en_US.
				if (country == null || country.length() == 0) {
					if (language.equals("en")) {
						country = "US";
					} else {
						country = "CN";
					}
				}

				String sLanguageFile = "com.fenterix.nms.alertdb.util.Resource_"
						+ language + "_" + country + "";
				ResourceMessage = ResourceBundle.getBundle(sLanguageFile);

				System.err.println("ResourceMessage:" + ResourceMessage);
			} catch (Exception ex) {
				NmsLog.error("logs/AlarmUtil.txt", getExceptionString(ex));
			}
		}

		try {
			return ResourceMessage.getString(key);
		} catch (Exception e) {
		}
		return key;
	}

	/**
	 * Falls back to Simplified Chinese when no locale is set, and turns plain Chinese into
	 * Simplified Chinese so the bundle name has a country.
	 */
	private static Locale getLocale() {
		Locale m_Locale = MessageResourceAPI.getLocale();
		if (m_Locale == null) {
			return Locale.SIMPLIFIED_CHINESE;//default locale
		}
		if (m_Locale.equals(Locale.CHINESE)) {
			m_Locale = Locale.SIMPLIFIED_CHINESE;
		}
		return m_Locale;
	}

	static public String getNETypeLabel(String NEType) {
		String NETypeLabel = NEType;
		try {
			// The raw NEType is returned when the profile has no entry, NEType is null or the
			// remote call fails.
			Hashtable ht = UAPIProxyImpl.getProxyHandle().getSystemProfile();
			NodeEntityInfo info = (NodeEntityInfo) ht.get("entire_moentryinfo");
			if (info != null && NEType != null) {
				NETypeLabel = info.getMOTypeLabel(NEType);
			}
		} catch (RemoteException e) {
			NmsLog.error("logs/AlarmUtil.txt", getExceptionString(e));
		}
		return NETypeLabel;
	}

	/**
	 * The array length alone picks the format: 8 bytes are read as local time, 11 bytes as time
	 * with a zone offset, and any other length gives null.
	 */
	static public Date bytes2Date(byte[] dateAndTime) {
		if (isLocalTime(dateAndTime)) {
			return localTime2Date(dateAndTime);
		} else if (isUTCTime(dateAndTime)) {
			return utcTime2Date(dateAndTime);
		}
		return null;
	}

	/**
	 * Reads two bytes as an unsigned big-endian number; 0x07 and 0xD0 give 2000.
	 */
	static private int bytes2Int(byte byte1, byte byte2) {
		int nValue = 0x00;

		nValue = byte1 & (0xFF);
		nValue <<= 8;
		nValue += (byte2 & (0xFF));
		return nValue;
		// nValue: 0..65535
	}

	static private int byte2Int(byte byte1) {
		// Masking with 0xFF keeps negative bytes in the range 0 to 255.
		return (byte1 & (0xFF));
	}

	static private Date utcTime2Date(byte[] utcTime) {
		if (!isUTCTime(utcTime)) {
			return null;
		}

		try {
			// Bytes 0 and 1 hold the year and bytes 2 to 6 hold month, day, hour, minute and
			// second; bytes 8 to 10 give the zone offset.
			int nYear = bytes2Int(utcTime[0], utcTime[1]);
			int nMonth = byte2Int(utcTime[2]);
			int nDay = byte2Int(utcTime[3]);
			int nHour = byte2Int(utcTime[4]);
			int nMinute = byte2Int(utcTime[5]);
			int nSecond = byte2Int(utcTime[6]);

			String tzID = getTimeZoneID(utcTime[8], utcTime[9], utcTime[10]);
			// A sign byte other than '+' or '-' gives no zone ID, so the fields are read in the
			// default time zone.
			if (tzID == null) {
				Calendar rightNow = Calendar.getInstance();
				// Calendar months start at 0, so the stored month is reduced by one.
				rightNow.set(nYear, nMonth - 1, nDay, nHour, nMinute, nSecond);
				rightNow.set(Calendar.MILLISECOND, 0);
				return rightNow.getTime();
			} else {
				TimeZone tz = TimeZone.getTimeZone(tzID);

				Calendar rightNow = Calendar.getInstance(tz);
				rightNow.set(nYear, nMonth - 1, nDay, nHour, nMinute, nSecond);
				return rightNow.getTime();
			}
		} catch (Exception ex) {
			ex.printStackTrace();
			return null;
		}
	}

	static private String getTimeZoneID(byte byte1, byte byte2, byte byte3) {
		String rt = null;
		int sign = byte2Int(byte1);
		int nHour = byte2Int(byte2);
		int nMinute = byte2Int(byte3);
		// The sign byte is compared with the characters '+' and '-'; '+', 8 and 0 give
		// "GMT+08:00".
		switch (sign) {
		case '+':
			rt = "GMT+" + format(nHour, nMinute);
			break;
		case '-':
			rt = "GMT-" + format(nHour, nMinute);
			break;
		}
		return rt;
	}

	/**
	 * Pads hour and minute to two digits when they are 0 to 9: 5 and 30 give "05:30".
	 */
	static private String format(int nHour, int nMinute) {
		String strHour = String.valueOf(nHour);
		if (nHour >= 0 && nHour <= 9) {
			strHour = "0" + String.valueOf(nHour);
		}

		String strMin = String.valueOf(nMinute);
		if (nMinute >= 0 && nMinute <= 9) {
			strMin = "0" + String.valueOf(nMinute);
		}

		return strHour + ":" + strMin;
	}

	static private Date localTime2Date(byte[] localTime) {
		if (!isLocalTime(localTime)) {
			return null;
		}

		try {
			int nYear = bytes2Int(localTime[0], localTime[1]);
			int nMonth = byte2Int(localTime[2]);
			int nDay = byte2Int(localTime[3]);
			int nHour = byte2Int(localTime[4]);
			int nMinute = byte2Int(localTime[5]);
			int nSecond = byte2Int(localTime[6]);

			// Local times carry no offset and are read in the default time zone, with milliseconds
			// cleared so equal bytes give equal Dates.
			Calendar rightNow = Calendar.getInstance();
			rightNow.set(nYear, nMonth - 1, nDay, nHour, nMinute, nSecond);
			rightNow.set(Calendar.MILLISECOND, 0);

			return rightNow.getTime();
		} catch (Exception ex) {
			return null;
		}
	}

	static private boolean isUTCTime(byte[] dateAndTime) {
		if (dateAndTime != null && dateAndTime.length == UTCTIME_SIZE) {
			return true;
		}
		return false;
	}

	static private boolean isLocalTime(byte[] dateAndTime) {
		if (dateAndTime != null && dateAndTime.length == LOCALTIME_SIZE) {
			return true;
		}
		return false;
	}

	/**
	 * Lengths that bytes2Date uses to tell the two date-time formats apart.
	 */
	static final private int LOCALTIME_SIZE = 8;
	static final private int UTCTIME_SIZE = 11;
	static final private String TIMEZONE_GMT = "GMT";
}
