/*
 * Records the server time zone ID and the GMT-mode flag as name/value rows in UPM_SYSTEMINFO,
 * inserting each row when it is absent and updating it otherwise.
 */
package com.fenterix.nms.timezone;

import com.fenterix.nms.lite.persistence.base.DBAccess;

import java.sql.ResultSet;
import java.sql.SQLException;

public class UpmTimeZoneUtil
{

	public static void saveTimeZoneId(String tid, boolean isGMT)
	{
		// A null ID writes nothing, not even the GMT flag.
		if (tid == null)
		{
			return;
		}
		putSysInfo("OMC_SERVER_TIMEZONE", tid);
		putSysInfo("DB_SERVER_TIMEZONE", tid);
		putSysInfo("ISGMTBASEMODE", String.valueOf(isGMT));
	}

	private static void putSysInfo(String name, String value)
	{
		// A null result means no row exists, so an insert follows; a row with a null VALUE maps to
		// the empty string and is updated instead.
		String target = getDBNameInSys(name);
		if (target == null)
		{
			saveSysInfo(name, value);
		}
		else
		{
			updateSysInfo(name, value);
		}
	}

	// doubles single quotes so a value cannot break out of an SQL string literal
	private static String escapeSql(String s)
	{
		return s == null ? null : s.replace("'", "''");
	}

	private static void saveSysInfo(String name, String value)
	{
		String sql = "INSERT INTO UPM_SYSTEMINFO (NAME,VALUE) VALUES('" + escapeSql(name) + "','" + escapeSql(value) + "')";
		try
		{
			DBAccess.getInstance().execute(sql);
		}
		catch (SQLException e)
		{
			// Database failures are printed and swallowed, so saveTimeZoneId never reports them.
			e.printStackTrace();
		}
	}

	private static void updateSysInfo(String name, String value)
	{
		String sql = "UPDATE UPM_SYSTEMINFO SET VALUE='" + escapeSql(value) + "' where NAME='" + escapeSql(name) + "'";
		try
		{
			DBAccess.getInstance().executeUpdate(sql);
		}
		catch (SQLException e)
		{
			e.printStackTrace();
		}
	}

	private static String getDBNameInSys(String name)
	{
		String value = null;
		ResultSet rs = null;
		try
		{
			rs = DBAccess.getInstance().executeQuery("select * from UPM_SYSTEMINFO where name='" + escapeSql(name) + "'");
			if (rs.next())
			{
				value = rs.getString("VALUE");
				if (value == null)
				{
					value = "";
				}
			}
			rs.close();
		}
		catch (SQLException e)
		{
			// Errors are only printed; the caller then sees null, treats the row as missing and
			// attempts an insert.
			e.printStackTrace();
		}

		return value;
	}
}
