package com.fenterix.inms.upm.server.common;

import com.fenterix.inms.util.DBUtils;

import java.util.HashMap;
import java.util.Hashtable;
import java.util.Iterator;
import java.util.Vector;

/**
 * SystemInfoMgr is a singleton to get the system data stored in database. To
 * avoid to load the full data everytime, SystemInfoMgr will load the system
 * information in memory.
 */
public class SystemInfoMgr {

	public static String BUSYHOUR_TIMEZONE = "BUSYHOUR_TIMEZONE";

	public static String PRETREATMENT_TIMEZONE = "PRETREATMENT_TIMEZONE";

	private static SystemInfoMgr instance = null;

	private HashMap map = null;

	/* Singleton : get the instance of SystemInfoMgr */
	public static SystemInfoMgr getInstance() {
		// Created on first use; the constructor reads the whole table once, so later rows reach
		// the cache only through setSystemInfo.
		if (instance == null) {
			instance = new SystemInfoMgr();

		}
		return instance;
	}

	/* return value of name from SystemInfoMgr */
	public String getValue(String name) {
		if (map == null) {
			return null;
		}
		return (String) map.get(name);
	}

	/**
	 * set the value of name to SystemInfoMgr and database
	 */
	public boolean setSystemInfo(String name, String value) {
		// Looks the name up first to decide between insert and update.
		String sql = "select * from upm_systeminfo" + " where name='" + escape(name) + "'";

		try {
			Vector v = DBUtils.getInformation(sql);
			if (v == null || v.size() == 0) {
				String insertsql = "insert into upm_systeminfo" + " values ('" + escape(name) + "','" + escape(value) + "')";
				System.out.println("SystemInfoMgr == > insert info:" + insertsql);
				DBUtils.execute(insertsql);
			} else {
				String updatesql = "update upm_systeminfo" + "   set value='" + escape(value) + "'" + " where name='" + escape(name) + "'";
				System.out.println("SystemInfoMgr == > update info:" + updatesql);
				DBUtils.execute(updatesql);

			}
		} catch (Exception e) {
			e.printStackTrace();
			return false;
		}
		// The cache changes only after the database write succeeds; on an exception the old value
		// stays.
		map.put(name, value);
		return true;
	}

	/* double single quotes so the text stays inside an SQL string literal */
	private static String escape(String text) {
		// For example a'b becomes a''b. A null passes through, and string concatenation then puts
		// the text null inside the quotes.
		return text == null ? null : text.replace("'", "''");
	}

	/** private constructor */
	private SystemInfoMgr() {
		String sql = "select * from upm_systeminfo";

		String queryProps[] = { "name", "value" };

		map = new HashMap();

		try {
			Vector v = DBUtils.getInformation(sql, queryProps);

			// A null result leaves the map empty, so getValue returns null for every name.
			if (v == null) {
				// No information stored in system info table.
				return;
			}

			Iterator it = v.iterator();
			while (it.hasNext()) {
				Hashtable hs = (Hashtable) it.next();
				String name = (String) hs.get("name");
				String value = (String) hs.get("value");
				map.put(name, value);
				System.out.println("SystemInfoMgr == > get info:" + " name:" + name + " value:" + value);
			}
		} catch (Exception ex) {
			// Rows read before a failure stay in the map; the rest are absent.
			ex.printStackTrace();
		}

	}

}
