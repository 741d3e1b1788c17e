/*
 * Looks up configuration strings by key in one shared static Properties object; the log and
 * serializer factories read implementation class names through the LOG_NAME and SERIALIZER_NAME
 * keys.
 */
package com.fenterix.tools.sitemgr.server;

import java.util.Properties;

public class PropFileUtil {
	final static String FILE_NAME = "/conf/inms/sitemgr.properties";
	final static String LOG_NAME = "log";
	final static String SERIALIZER_NAME = "serializer";
	final static String DBCONNECTION_NAME = "dbconn";
	static boolean initialized = false;
	static Properties prop = null;
	static {
		try {
			prop = new Properties();
		} catch (Exception e) {
		}
	}
	static void assertInitialized() {
		return;
	}
	public static String getProp(String key) {
		assertInitialized();
		return prop.getProperty(key);
	}
}
