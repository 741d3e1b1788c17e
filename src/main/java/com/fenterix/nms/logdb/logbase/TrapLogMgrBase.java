/*
 * Builds SQL filters over the TrapLog table and reads trap log rows back as TrapLog objects,
 * newest first, with optional paging. The public query and count methods pass their filter
 * arguments through getCondition, and the clause it returns is appended straight after the table
 * name by getLog or getNum. getLog borrows a pooled connection and releases it in a finally block,
 * while getNum goes through PooledRelationalAPI.executeQuery and reads a single count row.
 * getFileInfo separately formats one log entry as a text line.
 */
package com.fenterix.nms.logdb.logbase;

import com.fenterix.nms.logdb.LogUtil;
import com.fenterix.nms.logdb.PBDefinition;
import com.fenterix.nms.logdb.TrapLog;
import com.fenterix.nms.logdb.util.PooledRelationalAPI;

import java.rmi.RemoteException;
import java.sql.Connection;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Statement;
import java.util.Date;
import java.util.Vector;

import sun.jdbc.rowset.CachedRowSet;

/*
 * TrapLogMgrBase.java
 *
 * Provide database primitive operation methods for managing trap logs.
 */

public abstract class TrapLogMgrBase implements PBDefinition
{

	/** build SQL predicate for DB query from parameters provided */
	protected String getCondition(int level, java.util.Date starttime, java.util.Date endtime,
								  String node, String severity)
	{
		// The first predicate gets " WHERE " and an empty joiner, and each later one gets " " plus
		// " AND ". For level 2 and node "a" the result is " WHERE levels >= 2  AND node='a'",
		// which starts with a space so it can follow the table name directly.
		String and = "";
		String sql = "";

		String where = " WHERE ";

		if(level == -1
		   && starttime == null
		   && endtime == null
		   && node == null
		   && severity == null)
		{
			// With no filter at all an empty string is returned, which appends nothing to the
			// query.
			return "";
		}

		// A level of -1 means no level filter; otherwise rows whose levels value is at or above
		// the given level match.
		if(level != -1)
		{
			sql += where + and + "levels" + " >= " + level;
			and = " AND ";
			where = " ";
		}

		if(starttime != null)
		{
			// Times are compared as epoch milliseconds, the same form that getLog reads back with
			// getLong.
			sql += where + and + "logtime" + " >= " + starttime.getTime();
			and = " AND ";
			where = " ";
		}

		if(endtime != null)
		{
			sql += where + and + "logtime" + " <= " + endtime.getTime();
			and = " AND ";
			where = " ";
		}

		if(node != null)
		{
			// quotes are doubled so the value stays inside the SQL literal
			sql += where + and + "node" + "=" + "'" + node.replace("'", "''") + "'";

			and = " AND ";
			where = " ";
		}

		if(severity != null)
		{
			sql += where + and + "severity" + "='" + severity.replace("'", "''") + "'";
			and = " AND ";
			where = " ";
		}

		return sql;
	}

	/**
	 * retrieve log records from DB
	 *
	 *
	 * @param condition SQL predicate specify conditions
	 * @param startrecord start record in DB result set
	 * @param recordnum num of records required, -1 means all since
	 *                  startrecord
	 */

	protected TrapLog[] getLog(String condition, int startrecord,
							   int recordnum) throws SQLException
	{
		Vector t_v = new Vector();

		// The column order here fixes the indexes 1 to 6 that the loop below reads.
		String sql = "SELECT " + "id" + "," + "logtime" + "," + "levels" + "," +
			"node" + "," + "severity" + "," + "message" + " FROM " + "TrapLog";

		if(condition != null)
		{
			sql += condition;
		}
		// Newest rows come first, so record positions count back from the latest trap.
		sql += " ORDER BY(" + "logtime" + ") DESC";

		boolean rowflag = true;
		Connection con = PooledRelationalAPI.getConnection();
		Statement stmt = null;
		ResultSet crs = null;
		try
		{
		stmt = con.createStatement();
		crs = stmt.executeQuery(sql);

		int i = 0;
		// startrecord is 1-based: the cursor starts before the first row, so startrecord 3 means
		// three next() calls, leaving it on the third row. If the result has fewer rows than that,
		// rowflag stays false and an empty array is returned.
		while(i < startrecord && crs.next())
			i++;
		if(i < startrecord)
			rowflag = false;

		int j = 0;
		// A recordnum of -1 reads to the end; otherwise at most recordnum rows are read, so
		// startrecord 3 with recordnum 2 returns rows 3 and 4.
		while(rowflag && (j < recordnum || recordnum == -1))
		{
			int id = crs.getInt(1);
			long date = crs.getLong(2);
			int level = crs.getInt(3);
			String node = crs.getString(4);
			String severity = crs.getString(5);
			String message = crs.getString(6);

			TrapLog tl = new TrapLog(id, new Date(date), level,
									 node, severity, message);
			t_v.addElement(tl);
			j++;

			// The cursor advances only after the current row is read, because the skip loop
			// already left it on the first wanted row.
			if(!crs.next())
				break;
		}

		TrapLog[] tlogs = new TrapLog[t_v.size()];
		for(int i1 = 0; i1 < t_v.size(); i1++)
			tlogs[i1] = (TrapLog) t_v.elementAt(i1);

		return (tlogs);
		}
		finally
		{
			// The inner finally returns the connection to the pool even when closing the result
			// set or the statement throws.
			try
			{
				if(crs != null)
					crs.close();
				if(stmt != null)
					stmt.close();
			}
			finally
			{
				if(con != null)
				{
					PooledRelationalAPI.releaseConnection(con);
				}
			}
		}
	}

	/** get File Content string */
	protected String getFileInfo(java.util.Date time, int level, String node,
								 String severity, String message)
	{
		String fileinfo = LogUtil.date2String(time) +
			" -------- " + "Level=" + level + ",NODE=" + node +
			",SEVERITY=" + severity + ",MESSAGE" + message;
		return (fileinfo);
	}

    public TrapLog[] getAllLog() throws RemoteException, SQLException
    {
		// Starting at record 1 with a count of -1 returns every row.
		return getLog( null, 1, -1 );
    }

    public TrapLog[] getLog(int level, java.util.Date starttime,
							java.util.Date endtime, String node,
							String severity)
		throws RemoteException, SQLException
	{
		return getLog(getCondition(level, starttime, endtime, node, severity),
					  1, -1);
	}

	public TrapLog[] getAllLog( int startrecord, int recordnum )
		throws RemoteException, SQLException
	{
		return getLog( null, startrecord, recordnum );
	}

    public TrapLog[] getLog(int level, java.util.Date starttime,
							java.util.Date endtime, String node,
							String severity, int startrecord, int recordnum)
		throws RemoteException, SQLException
	{
		return getLog(getCondition(level, starttime, endtime, node, severity),
					  startrecord, recordnum);
	}

	/** query total log rec num matching conditions */
    public int getLogNum(int level, java.util.Date starttime,
						 java.util.Date endtime, String node, String severity)
		throws RemoteException, SQLException
	{
		return getNum(getCondition(level, starttime, endtime, node, severity));
	}

    protected int getNum(String condition) throws SQLException
	{
		// COUNT(*) yields a single row, so only the first row is read. The same condition string
		// as in getLog keeps the total consistent with the pages.
		String sql = "SELECT COUNT(*) FROM " + "TrapLog";
		int recordnum = 0;
		if(condition != null)
		{
			sql += condition;
		}
		CachedRowSet crs = PooledRelationalAPI.executeQuery(sql);
		if(crs.next())
		{
			recordnum = crs.getInt(1);
		}
		crs.close();
		return recordnum;
	}

}
