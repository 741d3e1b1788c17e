/*
 * Hands out increasing IDs per table name, keeping the last value given out in table2value. The
 * first call for a table reads max(id)+1 from the database, or 1 if the table is empty. Later
 * calls only increment the cached value. The method is static synchronized, so callers in this JVM
 * get distinct values.
 */
package com.fenterix.inms.upm.server.reference;

import com.fenterix.inms.upm.server.utils.DBConnection;

import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Statement;
import java.util.Hashtable;

public class DBSequenceUtil {

	static Hashtable table2value = new Hashtable();

	/**
	 * Get the next sequence from the specified table.
	 * 
	 * @param tableName
	 * @return
	 */
	static synchronized long getNextSequence(String tableName) {
		Object cached = table2value.get(tableName);

		if (cached instanceof Long) {
			long value = ((Long) cached).longValue() + 1;
			table2value.put(tableName, new Long(value));
			return value;
		} else // not cached in memory yet
		{
			long value;

			DBConnection dbCon = null;
			ResultSet rs = null;
			
			try {
				dbCon = new DBConnection();
				rs = dbCon.getQueryResult("select id from " + tableName);
				// The first query only checks whether any row exists; an empty table starts the
				// sequence at 1.
				if (rs.next()) {
					rs = dbCon.getQueryResult("select max(id) from " + tableName);

					if (rs.next()) {
						value = rs.getLong(1) + 1;
						table2value.put(tableName, new Long(value));
						return value;
					}
				}

				value = 1;
				table2value.put(tableName, new Long(value));
				return value;
			} catch (Exception e) {
				// On failure, fall back to the current time as the value.
				try {
					Thread.sleep(60);
				} catch (InterruptedException e1) {
				}
				// The fallback value is not cached. The sleep runs while the lock is held, so
				// back-to-back failing calls return times at least 60 ms apart.
				return System.currentTimeMillis();
			} finally {
				try {
					if (rs != null) {
						Statement st = rs.getStatement();
						if (st != null)
							st.close();
						rs.close();
					}
				} catch (SQLException e) {
				}
			}
		}
	}
}
