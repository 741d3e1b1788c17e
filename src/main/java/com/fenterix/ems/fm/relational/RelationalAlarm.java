/*
 * Stores and reads alarm rows in the alarm, historyalarm and tempalarm tables through JDBC
 * prepared statements. fillObject turns each row into an Alarm, and the db2str converters turn
 * each Alarm field back into a statement parameter. Construction runs init, which builds the SQL
 * strings, truncates the temp and notification tables, and seeds the static nextId counter from
 * the highest stored Id. Every insert path draws its keys from getNextId, which depends on that
 * seeding. The per-row methods borrow a connection from DBPool, or from the FMUtil action
 * interface for the NE deletes, then close their statement and hand the connection back in
 * finally. The two batch methods run inside manual transactions; addBatchAlarm also serializes
 * callers on a static lock and picks its target table from a row it locks in fm_lock_table.
 */
package com.fenterix.ems.fm.relational;

import com.fenterix.ems.common.db.DB;
import com.fenterix.ems.common.db.DBApi;
import com.fenterix.ems.common.db.DBPool;
import com.fenterix.ems.common.db.Table;
import com.fenterix.ems.common.util.NMSUtil;
import com.fenterix.ems.common.util.NmsLog;
import com.fenterix.ems.fm.FMUtil;
import com.fenterix.ems.fm.alarmdb.Alarm;
import com.fenterix.ems.fm.alarmdb.HistoryAlarm;
import com.fenterix.nms.util.EncodingUtil;

import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.util.Enumeration;
import java.util.Hashtable;
import java.util.Vector;

/**
 * Provides access to alarms stored in the database. It takes care of adding,
 * updating and deleting alarm records.
 * 
 */
public class RelationalAlarm	
{

	/**
	 * Log file name passed to NmsLog by every method here. It is public and static, so changing it
	 * redirects logging for all instances at once.
	 */
	public static String sLogFile = "logs/RelationalAlarm";

	/**
	 * Length cap applied through db2str(String,int) only to the addInfo, domain and message
	 * fields. Every other string field is stored at full length.
	 */
	private int maxStrLength = 200;

	/**
	 * The SQL is kept as text, not as a prepared statement. Each method prepares it again on the
	 * connection it borrows, so no statement is tied to a pooled connection.
	 */
	private String preparedStatementForGet;

	private String preparedStatementForGetAll;

	private String preparedStatementForDelete;

	private String preparedStatementForUpdate;

	private String preparedStatementForAdd;

	private String preparedStatementForAddTemp;

	private String preparedStatementForAck;

	private String preparedStatementForClear;

	private String preparedStatementForGetSource;

	private String preparedStatementForDeleteSource;

	private String preparedStatementForGetSource2;

	private String preparedStatementForDeleteSource2;

	private String preparedStatementForGetNE;

	private String preparedStatementForClearNE;

	private String preparedStatementForClearTempNE;

	private String preparedStatementForDeleteNE;

	/**
	 * Selects only the entity column, because isAlarmExists needs nothing more than whether a row
	 * comes back.
	 */
	private String preparedStatementIfAlarmExists;

	public RelationalAlarm()	
	{
		// Runs on every construction, so each new instance truncates the temp and notification
		// tables again through getLastId.
		init();
	}

	/**
	 * Plain factory with no caching; each call constructs a new object and so repeats the table
	 * truncation in init.
	 */
	public static RelationalAlarm createNewInstance()	
	{
		return new RelationalAlarm();
	}

	public void init()	
	{
		try
		{
			maxStrLength = 200;
			// The SQL strings are built first so the instance is usable even if reading the last
			// Id fails afterwards.
			initAllPreparedStatement();
			//get the current value of Id
			long temp = getLastId() + 1;
			// nextId is static, so only the first instance to get here seeds it. Later instances
			// still run getLastId and truncate tables but keep the running counter. Example: alarm
			// max Id 40 and historyalarm max Id 75 give temp = 76, so nextId = 76 and the first
			// getNextId returns 77.
			if (nextId == -1)
			{
			    nextId = temp;
			}
			
		}
		catch (Exception _oE)
		{
			NmsLog.error(RelationalAlarm.sLogFile, "Init(), Exp:" + NMSUtil.getExceptionString(_oE));
		}
	}
	
	/**
	 * Synchronized on the instance. Besides returning the largest Id found, it has the side effect
	 * of truncating tempalarm_0, tempalarm_1 and alarmnotification.
	 */
	public synchronized long getLastId()
	{
		//First to truncat the tempAlarm table and alarmnotification to remove the old records
		try
		{
			String sql = "truncate table tempalarm_0";
		    String sq2 = "truncate table tempalarm_1";
			String sql2 = "truncate table alarmnotification";
			// A failed truncate does not stop the method. The three results are only logged, and
			// exceptions are logged by the catch below before the Id lookup goes ahead.
			boolean succ0 = DB.execute(sql);
			boolean succ1 = DB.execute(sq2);
			boolean succ2 = DB.execute(sql2);
			NmsLog.error(sLogFile,"getLastId(), Truncate the temp table:"
								  + succ0+":"+succ1+"; Truncate the notification table:"+succ2);
		}
		catch (Exception ex)
		{
			NmsLog.error(sLogFile,"Error in truncate table:"+NMSUtil.getExceptionString(ex));
		}
		long maxId = -1;
		try
		{
			long firstId = -1;
			String sql = "select max(Id) from alarm";
			Table table = DB.query(sql);
			if (table != null  && table.RowCounts()!=0)
			{
				String val = table.getValue(0,0);
				// max(Id) over an empty table returns SQL NULL. The driver may report that as
				// null, an empty string or the text NULL, and all three leave the Id at -1.
				if (val != null && !val.equals("") && !val.equalsIgnoreCase("NULL"))
				{
					firstId = Long.parseLong(val);	
				}
			}
			
			NmsLog.error(sLogFile,"alarm max Id is :"+firstId);
			long secondId = -1;
			maxId = firstId > secondId ? firstId:secondId;
			
			String sql3 = "select max(Id) from historyalarm";
			long thirdId = -1;
			Table table3 = DB.query(sql3);
			if (table3 != null  && table3.RowCounts()!=0)
			{
				String val = table3.getValue(0,0);
                if (val != null && !val.equals("") && !val.equalsIgnoreCase("NULL"))
				{
                    thirdId = Long.parseLong(val);   
				}
			}
			
			NmsLog.error(sLogFile,"historyalarm max Id is :"+thirdId);
			// Takes the larger of the two table maxima. If both tables are empty, -1 is replaced
			// by 1, so init sets nextId to 2 and the first issued Id is 3.
			maxId = maxId > thirdId ? maxId:thirdId;
			if (maxId == -1)
			{
			    maxId = 1;
			}
			return maxId;
		}
		catch (Exception e)
		{
			NmsLog.error(sLogFile,"exception happen in getting maxId from db :"+NMSUtil.getExceptionString(e));
			NmsLog.error(sLogFile,"return default 10000 as maxid");
			// Any failure, including a non-numeric max value that Long.parseLong rejects, falls
			// back to 10000 as the starting point for Ids.
			return 10000;
		}

	}

	public void initAllPreparedStatement()	
	{
		// The column order in this SELECT, and in the other full-row SELECTs, must match the fixed
		// indexes 1 to 27 that fillObject reads. Reordering either side shifts every field.
		preparedStatementForGet = "select Id,alarmId,entity,entityType,entityInstance,"
								  + "probableCause,specialReason,addInfo,neId,neName,"
								  + "neType,neTypeLable,network,domain,mapName,source,"
								  + "category,severity,previousSeverity,createTime,"
								  + "message,seqNo,ackTime,ackUser,addText,help,rootcause"
								  + " from alarm where entity = ?";
		preparedStatementForDelete = "delete from alarm where entity = ? ";
		// Sets 26 columns and uses entity both as a new value (parameter 2) and as the row key
		// (parameter 27). updateAlarm binds the same entity to both, so the key does not change.
		preparedStatementForUpdate = "update alarm set alarmId=?, entity=?, "
			+ "entityType=?, entityInstance=?, probableCause=?, specialReason=?, "
			+ "addInfo=?, neId=?, neName=?, neType=?, neTypeLable=?, network=?, "
			+ "domain=?, mapName=?, source=?,category=?, severity=?, "
			+ "previousSeverity=?,createTime=?,message=?,seqNo=?,ackTime=?, "
			+ "ackUser=?, addText=?, help=?, rootcause=? where entity=?";
		// 27 placeholders in the same column order as the SELECTs, so addAlarm's parameter indexes
		// line up with fillObject's read indexes.
		preparedStatementForAdd = "insert into alarm (Id,alarmId,entity,entityType,"
								  + "entityInstance,probableCause,specialReason,"
								  + "addInfo,neId,neName,neType,neTypeLable,"
								  + "network,domain,mapName,source,category,severity,"
								  + "previousSeverity,createTime,message,seqNo,ackTime,"
								  + "ackUser,addText,help,rootcause) values(?,?,?,?,"
								  + "?,?,?,?,?,?,?,?,?,?,"
								  + "?,?,?,?,?,?,?,?,?,?,"
								  + "?,?,?)";
		// Targets the unsuffixed tempalarm table, which getLastId does not truncate; only
		// addTempAlarm uses it.
		preparedStatementForAddTemp = "insert into tempalarm (Id,alarmId,entity,entityType,"
			  					 	  + "entityInstance,probableCause,specialReason,"
			  					 	  + "addInfo,neId,neName,neType,neTypeLable,"
			  					 	  + "network,domain,mapName,source,category,severity,"
			  					 	  + "previousSeverity,createTime,message,seqNo,ackTime,"
			  					 	  + "ackUser,addText,help,rootcause) values(?,?,?,?,"
			  					 	  + "?,?,?,?,?,?,?,?,?,?,"
			  					 	  + "?,?,?,?,?,?,?,?,?,?,"
			  					 	  + "?,?,?)";
		preparedStatementForGetSource = "select Id,alarmId,entity,entityType,entityInstance,"
										+ "probableCause,specialReason,addInfo,neId,neName,"
										+ "neType,neTypeLable,network,domain,mapName,source,"
										+ "category,severity,previousSeverity,createTime,message,"
										+ "seqNo,ackTime,ackUser,addText,help,rootcause from alarm where source = ?";
		preparedStatementForDeleteSource = "delete from alarm where source = ?";
		// LIKE variant, chosen by getSourceAlarm and deleteSourceAlarm when the source pattern
		// contains '*'.
		preparedStatementForGetSource2 = "select Id,alarmId,entity,entityType,entityInstance,"
										 + "probableCause,specialReason,addInfo,neId,neName,"
										 + "neType,neTypeLable,network,domain,mapName,source,"
										 + "category,severity,previousSeverity,createTime,message,"
										 + "seqNo,ackTime,ackUser,addText,help,rootcause from alarm where source like ?";
		preparedStatementForDeleteSource2 = "delete from alarm where source like ?";
		preparedStatementForGetNE = "select Id,alarmId,entity,entityType,entityInstance,"
									+ "probableCause,specialReason,addInfo,neId,neName,"
									+ "neType,neTypeLable,network,domain,mapName,source,"
									+ "category,severity,previousSeverity,createTime,message,"
									+ "seqNo,ackTime,ackUser,addText,help,rootcause from alarm where neId = ?";
		preparedStatementForDeleteNE = "delete from alarm where neId = ?";
		preparedStatementIfAlarmExists = "select entity from alarm where entity = ?";
		// Only rows with severity below 5 are returned, in ascending Id order, which is also the
		// order the Ids were issued by getNextId.
		preparedStatementForGetAll = "select Id,alarmId,entity,entityType,entityInstance,"
								   + "probableCause,specialReason,addInfo,neId,neName,"
								   + "neType,neTypeLable,network,domain,mapName,source,"
								   + "category,severity,previousSeverity,createTime,"
								   + "message,seqNo,ackTime,ackUser,addText,help,rootcause"
								   + " from alarm where severity<5 order by id ASC";
		preparedStatementForAck = "update alarm set ackTime=?, ackUser=? where entity=?";
		preparedStatementForClear = "delete from alarm where entity=?";
		// Deletes from the alarm table by neId, with the same effect as
		// preparedStatementForClearNE; clearTempNeAlarm is its only user.
		preparedStatementForClearTempNE = "delete from alarm where neId = ? ";
		preparedStatementForClearNE = "delete from alarm where neId=?";
	}


	/**
	 * Returns true when at least one alarm row has this entity. No row, or an SQLException during
	 * the query, yields false, so callers cannot tell an error from absence.
	 */
	public boolean isAlarmExists(String entity)	
	{
		Connection conn = DBPool.acquire();
		PreparedStatement preparedstatement = null;
		Vector vector = null;
		ResultSet resultset = null;
		try
		{			
			preparedstatement = conn.prepareStatement(preparedStatementIfAlarmExists);
			// The key goes through the same db2str conversion that addAlarm applies before
			// storing, so the comparison is made against the stored form.
			preparedstatement.setString(1, db2str(entity));
			resultset = preparedstatement.executeQuery();
			if(resultset.next())
			{
				return true;
			}else
			{
				return false;
			}

		}
		catch (SQLException _oE)
		{
			NmsLog.error(RelationalAlarm.sLogFile, "isAlarmExists(), Exp:" + NMSUtil.getExceptionString(_oE));
		}		
		finally
		{
			try
			{
				if (resultset != null)
				{
					resultset.close();
				}
				if (preparedstatement != null)
				{
					preparedstatement.close();
				}
			}
			catch (Exception _oE)
			{
				NmsLog.error(sLogFile, "isAlarmExists(), Exp:" + NMSUtil.getExceptionString(_oE));
			}
			DBPool.release(conn);
		}
		// Reached only when the query threw an SQLException; the finally block has already
		// released the connection.
		return false;
	}

	/**
	 * Gets all alarms with severity below 5, ordered by id.
	 * 
	 * @return Collection of alarms, or null if there are none
	 */
	public Vector getAllAlarms()	
	{
		// A return inside catch still runs finally, so on error the caller gets the alarms read so
		// far, possibly null, and the connection is always returned to DBPool.
		Connection conn = DBPool.acquire();
		PreparedStatement preparedstatement = null;
		Vector vector = null;
		ResultSet resultset = null;
		try
		{			
			preparedstatement = conn.prepareStatement(preparedStatementForGetAll);
			resultset = preparedstatement.executeQuery();
			while (resultset.next())
			{
				// The Vector is created lazily on the first row. An empty result therefore returns
				// null rather than an empty Vector, and callers must check for that.
				if (vector == null)
				{
					vector = new Vector();
				}
				Alarm alarm = new Alarm();
				fillObject(alarm, resultset);
				vector.addElement(alarm);
			}

		}
		catch (Exception _oE)
		{
			NmsLog.error(RelationalAlarm.sLogFile, "getAllAlarms(), Exp:" + NMSUtil.getExceptionString(_oE));
			return vector;
		}		
		finally
		{
			try
			{
				if (resultset != null)
				{
					resultset.close();
				}
				if (preparedstatement != null)
				{
					preparedstatement.close();
				}
			}
			catch (Exception _oE)
			{
				NmsLog.error(RelationalAlarm.sLogFile, "getAllAlarms(), Exp:" + NMSUtil.getExceptionString(_oE));
			}
			DBPool.release(conn);
		}
		return vector;
	}
	
	

	/**
	 * Get Alarm
	 * 
	 * @param entity
	 *            Alarm entity
	 * @return Alarm object collection
	 */
	public Vector getAlarm(String entity)	
	{	
	    // Returns every row whose stored entity equals the converted key, so more than one Alarm
	    // can come back if entity values repeat. The result is null when none match.
	    NmsLog.debug(sLogFile, "get Alarm for key:"+entity);
		Connection conn = DBPool.acquire();
		PreparedStatement preparedstatement = null;
		Vector vector = null;
		ResultSet resultset = null;
		try
		{
			
			preparedstatement = conn.prepareStatement(preparedStatementForGet);
			preparedstatement.setString(1, db2str(entity));
			resultset = preparedstatement.executeQuery();
			while (resultset.next())
			{
				if (vector == null)
				{
					vector = new Vector();
				}
				Alarm alarm = new Alarm();
				fillObject(alarm, resultset);
				vector.addElement(alarm);
			}

		}
		catch (Exception _oE)
		{
			NmsLog.error(RelationalAlarm.sLogFile, "getAlarm(), Exp:" + NMSUtil.getExceptionString(_oE));
			return vector;
		}		
		finally
		{
			try
			{
				if (resultset != null)
				{
					resultset.close();
				}
				if (preparedstatement != null)
				{
					preparedstatement.close();
				}
			}
			catch (Exception _oE)
			{
				NmsLog.error(sLogFile, "getAlarm(), entity= " + entity + ", Exp:" + NMSUtil.getExceptionString(_oE));
			}
			DBPool.release(conn);
		}
		return vector;
	}

	public void deleteAlarm(Alarm alarm)	
	{
		// Delegates to the String overload; a null entity becomes an empty string through db2str,
		// which then matches rows stored with an empty entity.
		String entity = alarm.getEntity();
		deleteAlarm(entity);
	}

	/**
	 * deleteAlarm
	 * 
	 * @param entity
	 *            Alarm entity
	 */
	public void deleteAlarm(String entity)	
	{
		Connection conn = DBPool.acquire();
		PreparedStatement preparedstatement = null;
		
		try
		{
			
			// Removes every row with a matching entity. Errors are logged and swallowed, so the
			// caller cannot learn whether anything was deleted.
			preparedstatement = conn.prepareStatement(preparedStatementForDelete);
			preparedstatement.setString(1, db2str(entity));
			preparedstatement.executeUpdate();
		}
		catch (Exception _oE)
		{
			NmsLog.error(RelationalAlarm.sLogFile, "deleteAlarm(), Exp:" + NMSUtil.getExceptionString(_oE));
			return;
		}		
		finally
		{		
			try
			{				
				if (preparedstatement != null)
				{					
					preparedstatement.close();
					
				}
			}
			catch (Exception _oE)
			{
				NmsLog.error(sLogFile, "getAlarm(), entity= " + entity + ", Exp:" + NMSUtil.getExceptionString(_oE));
			}
			DBPool.release(conn);
		}		
		
	}

	/**
	 * Process-wide Id counter shared by all instances and all insert methods. -1 means not yet
	 * seeded; init replaces it with the last stored Id plus one.
	 */
	public static long nextId = -1;

	/**
	 * Static synchronized, so it locks on the class, and increments before returning. Seeded at
	 * 76, successive calls return 77, 78 and so on. An Id is used up even if the insert that
	 * requested it later fails.
	 */
	public static synchronized long getNextId()	
	{
		nextId++;
		return nextId;
	}

	/**
	 * addAlarm. insert alarm in the alarm database
	 * 
	 * @param alarm
	 *            Alarm object
	 */
	public void addAlarm(Alarm alarm)	
	{
		// Reads alarm.getProperties() for the debug line, so a null alarm throws
		// NullPointerException here, before any connection is acquired.
		NmsLog.debug(sLogFile, "addAlarm():" + alarm.getProperties());
		Connection conn = DBPool.acquire();
		PreparedStatement preparedstatement = null;
		try
		{			
			preparedstatement = conn.prepareStatement(preparedStatementForAdd);
			// Takes the next Id from getNextId, like the other add methods.
			preparedstatement.setLong(1, getNextId());
			preparedstatement.setString(2, db2str(alarm.getAlarmId()));
			preparedstatement.setString(3, db2str(alarm.getEntity()));
			preparedstatement.setString(4, db2str(alarm.getEntityType()));
			preparedstatement.setString(5, db2str(alarm.getEntityInstance()));
			preparedstatement.setString(6, db2str(alarm.getProbableCause()));
			preparedstatement.setString(7, db2str(alarm.getSpecialReason()));
			// Only addInfo, domain and message are cut to maxStrLength; the other strings are
			// stored whole after conversion.
			preparedstatement.setString(8, db2str(alarm.getAddInfo(), maxStrLength));
			preparedstatement.setString(9, db2str(alarm.getNeId()));
			preparedstatement.setString(10, db2str(alarm.getNeName()));
			preparedstatement.setString(11, db2str(alarm.getNeType()));
			preparedstatement.setString(12, db2str(alarm.getNeTypeLable()));
			preparedstatement.setString(13, db2str(alarm.getNetwork()));
			preparedstatement.setString(14, db2str(alarm.getDomain(), maxStrLength));
			preparedstatement.setString(15, db2str(alarm.getMapName()));
			preparedstatement.setString(16, db2str(alarm.getSource()));
			preparedstatement.setString(17, db2str(alarm.getCategory()));
			preparedstatement.setInt(18, alarm.getSeverity());
			preparedstatement.setInt(19, alarm.getPreviousSeverity());
			preparedstatement.setLong(20, alarm.getCreateTime());//it is long type
			preparedstatement.setString(21, db2str(alarm.getMessage(), maxStrLength));
			preparedstatement.setInt(22, alarm.getSeqNo());
			preparedstatement.setLong(23, alarm.getAckTime());	//it is long type
			preparedstatement.setString(24, db2str(alarm.getAckUser()));
			preparedstatement.setString(25, db2str(alarm.getAddText()));
			preparedstatement.setString(26, db2str(alarm.getHelp()));
			preparedstatement.setString(27, db2str(alarm.getRootCause()));
			preparedstatement.executeUpdate();

		}
		catch (Exception _oE)
		{
			NmsLog.error(RelationalAlarm.sLogFile, "addAlarm(), Exp:" + NMSUtil.getExceptionString(_oE));
			return;
		}		
		finally
		{
			try
			{
				if (preparedstatement != null)
				{
					preparedstatement.close();
				}
			}
			catch (Exception _oE)
			{
				NmsLog.error(RelationalAlarm.sLogFile, "addAlarm(), Exp:" + NMSUtil.getExceptionString(_oE));
			}
			DBPool.release(conn);
		}
	}
	
	/**
	 * Same 27-column mapping as addAlarm, written to the tempalarm table without the debug log.
	 * Exceptions are logged and not passed to the caller.
	 */
	public void addTempAlarm(Alarm alarm)	
	{
		Connection conn = DBPool.acquire();
		PreparedStatement preparedstatement = null;
		try
		{						
			preparedstatement = conn.prepareStatement(preparedStatementForAddTemp);
			preparedstatement.setLong(1, getNextId());
			preparedstatement.setString(2, db2str(alarm.getAlarmId()));
			preparedstatement.setString(3, db2str(alarm.getEntity()));
			preparedstatement.setString(4, db2str(alarm.getEntityType()));
			preparedstatement.setString(5, db2str(alarm.getEntityInstance()));
			preparedstatement.setString(6, db2str(alarm.getProbableCause()));
			preparedstatement.setString(7, db2str(alarm.getSpecialReason()));
			preparedstatement.setString(8, db2str(alarm.getAddInfo(), maxStrLength));
			preparedstatement.setString(9, db2str(alarm.getNeId()));
			preparedstatement.setString(10, db2str(alarm.getNeName()));
			preparedstatement.setString(11, db2str(alarm.getNeType()));
			preparedstatement.setString(12, db2str(alarm.getNeTypeLable()));
			preparedstatement.setString(13, db2str(alarm.getNetwork()));
			preparedstatement.setString(14, db2str(alarm.getDomain(), maxStrLength));
			preparedstatement.setString(15, db2str(alarm.getMapName()));
			preparedstatement.setString(16, db2str(alarm.getSource()));
			preparedstatement.setString(17, db2str(alarm.getCategory()));
			preparedstatement.setInt(18, alarm.getSeverity());
			preparedstatement.setInt(19, alarm.getPreviousSeverity());
			preparedstatement.setLong(20, alarm.getCreateTime());//it is long type
			preparedstatement.setString(21, db2str(alarm.getMessage(), maxStrLength));
			preparedstatement.setInt(22, alarm.getSeqNo());
			preparedstatement.setLong(23, alarm.getAckTime());	//it is long type
			preparedstatement.setString(24, db2str(alarm.getAckUser()));
			preparedstatement.setString(25, db2str(alarm.getAddText()));
			preparedstatement.setString(26, db2str(alarm.getHelp()));
			preparedstatement.setString(27, db2str(alarm.getRootCause()));
			preparedstatement.executeUpdate();

		}
		catch (Exception _oE)
		{
			NmsLog.error(RelationalAlarm.sLogFile, "addTempAlarm(), Exp:" + NMSUtil.getExceptionString(_oE));
			return;
		}		
		finally
		{
			try
			{				
				if (preparedstatement != null)
				{					
					preparedstatement.close();
					
				}
			}
			catch (Exception _oE)
			{
				NmsLog.error(RelationalAlarm.sLogFile, "addTempAlarm(), Exp:" + NMSUtil.getExceptionString(_oE));
			}
			DBPool.release(conn);
		}
	}
	
	/**
	 * Running total of alarms handed to addBatchAlarm, including batches that later fail. It is
	 * incremented outside batchLock, so concurrent callers can lose updates to it.
	 */
	public static long COUNTER = 0;
	
		
	/**
	 * Prepared once, on the connection used by the first addBatchAlarm call, and reused by all
	 * later calls. The three statements are therefore bound to that first connection.
	 */
	public static PreparedStatement updatePreparedStat=null;
	public static PreparedStatement updatePreparedStat2=null;
	public static PreparedStatement querySteatement =null;
	/**
	 * Serializes addBatchAlarm across all instances, because the shared static statements cannot
	 * be used by two threads at once.
	 */
	private static final Object batchLock = new Object();
	
	/**
	 * Inserts a whole Vector of Alarm objects in one transaction into tempalarm_0 or tempalarm_1,
	 * according to the tableId read under a row lock from fm_lock_table. On an SQLException the
	 * batch is rolled back and each alarm's properties are written to the alarm log file as a
	 * backup.
	 */
	public void addBatchAlarm(Vector alarms)
	{
		COUNTER+=alarms.size();
		ResultSet rs = null;
		PreparedStatement preparedstatement = null;
		java.sql.Connection conn = null;
		// Lists 26 columns and leaves out rootcause, so the temp tables receive no root cause from
		// this path. The placeholder count must stay at 26 to match the loop below.
		String sql =
		    "insert into tempalarm_0 (Id,alarmId,entity,entityType,"
		            + "entityInstance,probableCause,specialReason,"
		            + "addInfo,neId,neName,neType,neTypeLable,"
		            + "network,domain,mapName,source,category,severity,"
		            + "previousSeverity,createTime,message,seqNo,ackTime,"
		            + "ackUser,addText,help) values(?,?,?,?,"
		            + "?,?,?,?,?,?,?,?,?,?,"
		            + "?,?,?,?,?,?,?,?,?,?,"
		            + "?,?)";
		
		String sql2 =
		    "insert into tempalarm_1 (Id,alarmId,entity,entityType,"
		            + "entityInstance,probableCause,specialReason,"
		            + "addInfo,neId,neName,neType,neTypeLable,"
		            + "network,domain,mapName,source,category,severity,"
		            + "previousSeverity,createTime,message,seqNo,ackTime,"
		            + "ackUser,addText,help) values(?,?,?,?,"
		            + "?,?,?,?,?,?,?,?,?,?,"
		            + "?,?,?,?,?,?,?,?,?,?,"
		            + "?,?)";
		
		// FOR UPDATE locks the selected row until this transaction commits or rolls back. Another
		// process reading the same row for its own insert waits until then.
		String sqlQuery="select tableId from fm_lock_table for update";
		boolean oldFlag=true;
		boolean genExp=false;
		int tableId=0;
		long t7=0;
		int size=0;
		synchronized (batchLock)
		{
		try
		{	
			NmsLog.warning(sLogFile,"addBatchEvent(), start , data size="+alarms.size());
			conn = DBApi.getConnection();
			// Auto-commit is turned off so the row lock and the batch insert share one transaction
			// that ends at commit or rollback.
			conn.setAutoCommit(false);
			if (updatePreparedStat == null)
			{
				long t3=System.currentTimeMillis();
				updatePreparedStat = conn.prepareStatement(sql);
				updatePreparedStat2 = conn.prepareStatement(sql2);
				long t4=System.currentTimeMillis();
			    NmsLog.error(sLogFile, "time  used in creating statement is :"+(t4-t3));
			}
			
			if(querySteatement==null)
			{
				querySteatement=conn.prepareStatement(sqlQuery);
			}
			
			long t5=System.currentTimeMillis();
			rs = querySteatement.executeQuery();
			try
			{
				// If fm_lock_table has no row, tableId keeps its initial value 0, so the batch
				// goes to tempalarm_0.
				if(rs.next())
				{
					tableId=rs.getInt(1);
				}
				else
				{
					NmsLog.error(sLogFile,"Error, no records found in FM_lock_table!!!!");
				}
			}catch (Exception exp)
			{
				NmsLog.error(sLogFile,"Exp in gettting tableId:"+NMSUtil.getExceptionString(exp));
			}
			finally
			{
				try
				{
					if (rs != null)
					{
						rs.close();
					}
				}
				catch (Exception exp)
				{
					NmsLog.error(sLogFile,"addBatchEvent(),Exception in closing ResultSet:"+NMSUtil.getExceptionString(exp));
				}
			}
			
			// tableId 0 selects tempalarm_0; any other value, for example 1 or 2, selects
			// tempalarm_1.
			if(tableId==0)
			{
				preparedstatement=updatePreparedStat;
			}
			else
			{
				preparedstatement=updatePreparedStat2;
			}
			
			size = alarms.size();
			// Each alarm takes a fresh Id from getNextId, sets all 26 parameters, and is queued
			// with addBatch. Nothing reaches the database until executeBatch.
			for (int i = 0; i < alarms.size(); i++)
			{
				Alarm alarm = (Alarm) alarms.elementAt(i);
				preparedstatement.setLong(1, getNextId());
				preparedstatement.setString(2, db2str(alarm.getAlarmId()));
				preparedstatement.setString(3, db2str(alarm.getEntity()));
				preparedstatement.setString(4, db2str(alarm.getEntityType()));
				preparedstatement.setString(5, db2str(alarm.getEntityInstance()));
				preparedstatement.setString(6, db2str(alarm.getProbableCause()));
				preparedstatement.setString(7, db2str(alarm.getSpecialReason()));
				preparedstatement.setString(8, db2str(alarm.getAddInfo(), maxStrLength));
				preparedstatement.setString(9, db2str(alarm.getNeId()));
				preparedstatement.setString(10, db2str(alarm.getNeName()));
				preparedstatement.setString(11, db2str(alarm.getNeType()));
				preparedstatement.setString(12, db2str(alarm.getNeTypeLable()));
				preparedstatement.setString(13, db2str(alarm.getNetwork()));
				preparedstatement.setString(14, db2str(alarm.getDomain(), maxStrLength));
				preparedstatement.setString(15, db2str(alarm.getMapName()));
				preparedstatement.setString(16, db2str(alarm.getSource()));
				preparedstatement.setString(17, db2str(alarm.getCategory()));
				preparedstatement.setInt(18, alarm.getSeverity());
				preparedstatement.setInt(19, alarm.getPreviousSeverity());
				preparedstatement.setLong(20, alarm.getCreateTime());// it is long type
				preparedstatement.setString(21, db2str(alarm.getMessage(), maxStrLength));
				preparedstatement.setInt(22, alarm.getSeqNo());
				preparedstatement.setLong(23, alarm.getAckTime()); // it is long type
				preparedstatement.setString(24, db2str(alarm.getAckUser()));
				preparedstatement.setString(25, db2str(alarm.getAddText()));
				preparedstatement.setString(26, db2str(alarm.getHelp()));				
				preparedstatement.addBatch();
			}
			preparedstatement.executeBatch();
			// The commit makes the inserted rows visible and releases the fm_lock_table row lock
			// together.
			conn.commit();
			long t6=System.currentTimeMillis();
			t7=t6-t5;
			NmsLog.warning(sLogFile,"addBatchEvent(), after commit");
		}
		catch (SQLException sqlexp)
		{
			NmsLog.error(sLogFile,"addBatchEvent(),SQLException:" + NMSUtil.getExceptionString(sqlexp));
			// Only SQLException marks the batch for rollback and backs the alarms up to the log
			// file; other exceptions are logged by the next handler without either step.
			genExp=true;
			//backup alarm to log file
			writeAlarmToFile(alarms);
		}
		catch (Exception ex)
		{
			NmsLog.error(sLogFile,"addBatchEvent(),Other Exception:" + NMSUtil.getExceptionString(ex));
		}
		finally
		{
			try
			{
				NmsLog.warning(sLogFile,"addBatchEvent(), genException?/:" + genExp
						+ ", tableId=" + tableId + ", datasize=" + size + ", timsUsed=" + t7);
				if (genExp)
				{
					// Rollback runs only after an SQLException. It discards any partly executed
					// batch and releases the row lock taken by the FOR UPDATE query.
					conn.rollback();
				}
			}
			catch (Exception exp)
			{
				NmsLog.error(sLogFile,"addBatchEvent(),Exception in closing prepared stateement:"+NMSUtil.getExceptionString(exp));
			}
		}
		}
	}
	
	/**
	 * When true, addPureBatchAlarms logs how many rows each of its two batches sent; it is off by
	 * default.
	 */
	public static boolean printbatchlog=false;
	/**
	 * this method just batch insert all alarms into alarm table and 
	 * historyarm table, does not do any logic
	 * @param alarms
	 */
	public void addPureBatchAlarms(Hashtable alarms)
	{
		// Accepts a Hashtable whose values are HistoryAlarm or Alarm objects; the keys are
		// ignored. Both kinds are written in a single transaction on one new connection.
		ResultSet rs = null;
		PreparedStatement curprestmt=null;
		PreparedStatement hisprestmt=null;
		java.sql.Connection conn = null;
		boolean autoCommitChanged=false;
		boolean oldAutoCommit=false;
		boolean genExp=false;
		String sqlAlarm =
		    "insert into alarm (Id,alarmId,entity,entityType,"
		            + "entityInstance,probableCause,specialReason,"
		            + "addInfo,neId,neName,neType,neTypeLable,"
		            + "network,domain,mapName,source,category,severity,"
		            + "previousSeverity,createTime,message,seqNo,ackTime,"
		            + "ackUser,help) values(?,?,?,?,"
		            + "?,?,?,?,?,?,?,?,?,?,"
		            + "?,?,?,?,?,?,?,?,?,?,"
		            + "?)";
		String shistoryalarm = "insert into historyalarm (Id,alarmId,entity,entityType,"
				               + "entityInstance,probableCause,specialReason,"
		            			+ "addInfo,neId,neName,neType,neTypeLable,"
		            			+ "network,domain,mapName,source,category,severity,"
		            			+ "previousSeverity,createTime,message,seqNo,ackTime,"
		            			+ "ackUser,help, clearTime,clearMode) values(?,?,?,?,"
		            			+ "?,?,?,?,?,?,?,?,?,?,"
		            			+ "?,?,?,?,?,?,?,?,?,?,"
		            			+ "?,?,?)";

		try
		{	
			conn = DBApi.getConnection();
			oldAutoCommit=conn.getAutoCommit();
			// Auto-commit is switched off only if it was on, and autoCommitChanged records that,
			// so finally restores the connection's original mode.
			if(oldAutoCommit)
			{
			    autoCommitChanged=true;
				conn.setAutoCommit(false);
				
			}
			curprestmt=conn.prepareStatement(sqlAlarm);
			hisprestmt=conn.prepareStatement(shistoryalarm);
			// A Hashtable enumerates its values in no defined order, so the Ids handed out here do
			// not follow the order in which entries were put into the table.
			Enumeration m_enum=alarms.elements();
			while(m_enum.hasMoreElements())
			{
				Object o=m_enum.nextElement();
				// HistoryAlarm is tested before the Alarm cast. Any other value type throws
				// ClassCastException, which the SQLException handler does not catch, so it
				// propagates after finally runs.
				if(o instanceof HistoryAlarm)
				{				
					HistoryAlarm alarm = (HistoryAlarm)o;
					hisprestmt.setLong(1, getNextId());
					hisprestmt.setString(2, db2str(alarm.getAlarmId()));
					hisprestmt.setString(3, db2str(alarm.getEntity()));
					hisprestmt.setString(4, db2str(alarm.getEntityType()));
					hisprestmt.setString(5, db2str(alarm.getEntityInstance()));
					hisprestmt.setString(6, db2str(alarm.getProbableCause()));
					hisprestmt.setString(7, db2str(alarm.getSpecialReason()));
					hisprestmt.setString(8, db2str(alarm.getAddInfo(), maxStrLength));
					hisprestmt.setString(9, db2str(alarm.getNeId()));
					hisprestmt.setString(10, db2str(alarm.getNeName()));
					hisprestmt.setString(11, db2str(alarm.getNeType()));
					hisprestmt.setString(12, db2str(alarm.getNeTypeLable()));
					hisprestmt.setString(13, db2str(alarm.getNetwork()));
					hisprestmt.setString(14, db2str(alarm.getDomain(), maxStrLength));
					hisprestmt.setString(15, db2str(alarm.getMapName()));
					hisprestmt.setString(16, db2str(alarm.getSource()));
					hisprestmt.setString(17, db2str(alarm.getCategory()));
					hisprestmt.setInt(18, alarm.getSeverity());
					hisprestmt.setInt(19, alarm.getPreviousSeverity());
					hisprestmt.setLong(20, alarm.getCreateTime());// it is long type
					hisprestmt.setString(21, db2str(alarm.getMessage(), maxStrLength));
					hisprestmt.setInt(22, alarm.getSeqNo());
					hisprestmt.setLong(23, alarm.getAckTime()); // it is long type
					hisprestmt.setString(24, db2str(alarm.getAckUser()));
					// Only 27 parameters are bound for history rows: addText and rootcause are not
					// in the column list, and clearTime and clearMode take positions 26 and 27.
					hisprestmt.setString(25, db2str(alarm.getHelp()));
					hisprestmt.setLong(26, alarm.getClearTime());
					hisprestmt.setInt(27, alarm.getClearMode());
					hisprestmt.addBatch();
				}
				else
				{
					Alarm alarm = (Alarm)o;					
					curprestmt.setLong(1, getNextId());
					curprestmt.setString(2, db2str(alarm.getAlarmId()));
					curprestmt.setString(3, db2str(alarm.getEntity()));
					curprestmt.setString(4, db2str(alarm.getEntityType()));
					curprestmt.setString(5, db2str(alarm.getEntityInstance()));
					curprestmt.setString(6, db2str(alarm.getProbableCause()));
					curprestmt.setString(7, db2str(alarm.getSpecialReason()));
					curprestmt.setString(8, db2str(alarm.getAddInfo(), maxStrLength));
					curprestmt.setString(9, db2str(alarm.getNeId()));
					curprestmt.setString(10, db2str(alarm.getNeName()));
					curprestmt.setString(11, db2str(alarm.getNeType()));
					curprestmt.setString(12, db2str(alarm.getNeTypeLable()));
					curprestmt.setString(13, db2str(alarm.getNetwork()));
					curprestmt.setString(14, db2str(alarm.getDomain(), maxStrLength));
					curprestmt.setString(15, db2str(alarm.getMapName()));
					curprestmt.setString(16, db2str(alarm.getSource()));
					curprestmt.setString(17, db2str(alarm.getCategory()));
					curprestmt.setInt(18, alarm.getSeverity());
					curprestmt.setInt(19, alarm.getPreviousSeverity());
					curprestmt.setLong(20, alarm.getCreateTime());// it is long type
					curprestmt.setString(21, db2str(alarm.getMessage(), maxStrLength));
					curprestmt.setInt(22, alarm.getSeqNo());
					curprestmt.setLong(23, alarm.getAckTime()); // it is long type
					curprestmt.setString(24, db2str(alarm.getAckUser()));
					curprestmt.setString(25, db2str(alarm.getHelp()));								
					curprestmt.addBatch();
				}				
			}
			// Both batches run even when one is empty, and a single commit then covers both, so
			// alarm and historyalarm rows are written together or, after an SQLException, rolled
			// back together.
			int[] result1=curprestmt.executeBatch();
			int[] result2=hisprestmt.executeBatch();
			if(printbatchlog)
			{
			    NmsLog.error(sLogFile, "addPureBatchAlarms->add " + result1.length+" alarms into alarm table.");
				NmsLog.error(sLogFile, "addPureBatchAlarms->add " + result2.length+" historyalarms into historyalarm table.");
			}
			
			
			conn.commit();
		
		}
		catch (SQLException e)
		{
			// genExp triggers the rollback in finally. The exception is only logged, so the caller
			// is not told the insert failed.
			genExp = true;
			NmsLog.error(sLogFile,NMSUtil.getExceptionString(e));
		}
		finally
		{
			try
			{
				if (genExp)
				{
					conn.rollback();
				}
				if(autoCommitChanged)
				{
					// Restores auto-commit to the value read at the start, but only when this
					// method was the one that turned it off.
					conn.setAutoCommit(oldAutoCommit);
				}
				
				if(curprestmt!=null)curprestmt.close();
				if(hisprestmt!=null)hisprestmt.close();
				
			}
			catch (SQLException e1)
			{
				NmsLog.error(sLogFile,NMSUtil.getExceptionString(e1));
			}
		}
	}

	/**
	 * Backup for failed batches: each alarm's properties go as one line to the logs/AlarmFiles
	 * log. A null or empty Vector writes nothing.
	 */
	public void writeAlarmToFile(Vector alarms)	
	{
		if ( alarms == null || alarms.size() == 0)
		{
			return; 
		}
		for (int i = 0; i < alarms.size(); i++)
		{
			Alarm alarm = (Alarm) alarms.elementAt(i);
			NmsLog.error("logs/AlarmFiles", alarm.getProperties() + "");		
			
		}	
	}
	/**
	 * updateAlarm. updates the alarm in the database
	 * 
	 * @param alarm
	 *            Alarm object
	 */
	public void updateAlarm(Alarm alarm)	
	{
		// Finds the row by entity and overwrites the other 26 columns, including Id-independent
		// fields such as severity and ack data. If no row matches, nothing changes and no error is
		// reported.
		Connection conn = DBPool.acquire();
		PreparedStatement preparedstatement = null;
		try
		{			
			preparedstatement = conn.prepareStatement(preparedStatementForUpdate);
			preparedstatement.setString(1, alarm.getAlarmId());
			preparedstatement.setString(2, db2str(alarm.getEntity()));
			preparedstatement.setString(3, db2str(alarm.getEntityType()));
			preparedstatement.setString(4, db2str(alarm.getEntityInstance()));
			preparedstatement.setString(5, db2str(alarm.getProbableCause()));
			preparedstatement.setString(6, db2str(alarm.getSpecialReason()));
			preparedstatement.setString(7, db2str(alarm.getAddInfo(), maxStrLength));
			preparedstatement.setString(8, db2str(alarm.getNeId()));
			preparedstatement.setString(9, db2str(alarm.getNeName()));
			preparedstatement.setString(10, db2str(alarm.getNeType()));
			preparedstatement.setString(11, db2str(alarm.getNeTypeLable()));
			preparedstatement.setString(12, db2str(alarm.getNetwork()));
			preparedstatement.setString(13, db2str(alarm.getDomain(), maxStrLength));
			preparedstatement.setString(14, db2str(alarm.getMapName()));
			preparedstatement.setString(15, db2str(alarm.getSource()));
			preparedstatement.setString(16, db2str(alarm.getCategory()));
			preparedstatement.setInt(17, alarm.getSeverity());
			preparedstatement.setInt(18, alarm.getPreviousSeverity());
			preparedstatement.setLong(19, alarm.getCreateTime());
			preparedstatement.setString(20, db2str(alarm.getMessage(), maxStrLength));
			preparedstatement.setInt(21, alarm.getSeqNo());
			preparedstatement.setLong(22, alarm.getAckTime());
			preparedstatement.setString(23, db2str(alarm.getAckUser()));
			preparedstatement.setString(24, db2str(alarm.getAddText()));
			preparedstatement.setString(25, db2str(alarm.getHelp()));
			preparedstatement.setString(26, db2str(alarm.getRootCause()));	
			// The WHERE key is the converted entity, matching how addAlarm stored it.
			preparedstatement.setString(27, db2str(alarm.getEntity()));	
			preparedstatement.executeUpdate();

		}
		catch (Exception _oE)
		{
			NmsLog.error(RelationalAlarm.sLogFile, "updateAlarm(), Exp:" + NMSUtil.getExceptionString(_oE));
			return;
		}		
		finally
		{
			try
			{
				if (preparedstatement != null)
				{
					preparedstatement.close();
				}
			}
			catch (Exception _oE)
			{
				NmsLog.error(RelationalAlarm.sLogFile, "updateAlarm(), Exp:" + NMSUtil.getExceptionString(_oE));
			}
			DBPool.release(conn);
		}
	}

	/**
	 * clearAlarm. deletes the alarm from the database
	 * 
	 * @param alarm
	 *            Alarm object
	 */
	public void clearAlarm(Alarm alarm)	
	{
		// Uses the same delete-by-entity SQL as deleteAlarm, so clearing removes the row rather
		// than marking it; it does not copy anything to historyalarm.
		Connection conn = DBPool.acquire();
		PreparedStatement preparedstatement = null;
		try
		{

			preparedstatement = conn.prepareStatement(preparedStatementForClear);
			preparedstatement.setString(1, db2str(alarm.getEntity()));
			preparedstatement.executeUpdate();

		}
		catch (Exception _oE)
		{
			NmsLog.error(RelationalAlarm.sLogFile, "clearAlarm(), Exp:" + NMSUtil.getExceptionString(_oE));
			return;
		}		
		finally
		{
			try
			{
				if (preparedstatement != null)
				{
					preparedstatement.close();
				}
			}
			catch (Exception _oE)
			{
				NmsLog.error(RelationalAlarm.sLogFile, "clearAlarm(), Exp:" + NMSUtil.getExceptionString(_oE));
			}
			DBPool.release(conn);
		}
	}

	/**
	 * clearNeAlarm. deletes the alarms associated with a NE from database
	 * 
	 * @param neId
	 *            NE id
	 */
	public void clearNeAlarm(String neId)	
	{
		// Takes its connection from the FMUtil default action interface instead of DBPool. The
		// finally block must return it through the same interface's releaseConnection.
		Connection conn = FMUtil.getDefaultActionInf().getConnection();
		PreparedStatement preparedstatement = null;
		try
		{

			preparedstatement = conn.prepareStatement("delete from alarm where neId = ?");
			preparedstatement.setString(1, db2str(neId));
			preparedstatement.executeUpdate();

		}
		catch (Exception _oE)
		{
			NmsLog.error(RelationalAlarm.sLogFile, "clearNeAlarm(), Exp:" + NMSUtil.getExceptionString(_oE));
			return;
		}		
		finally
		{
			try
			{
				if (preparedstatement != null)
				{
					preparedstatement.close();
				}
			}
			catch (Exception _oE)
			{
				NmsLog.error(RelationalAlarm.sLogFile, "clearNeAlarm(), Exp:" + NMSUtil.getExceptionString(_oE));
			}
			FMUtil.getDefaultActionInf().releaseConnection(conn);
		}
	}

	/**
	 * ackAlarm. updates the acktime,user in database
	 * 
	 * @param alarm
	 *            Alarm object
	 */
	public void ackAlarm(Alarm alarm)	
	{
		// Updates only ackTime and ackUser on rows matching the alarm's entity; all other columns
		// keep their stored values.
		Connection conn = DBPool.acquire();
		PreparedStatement preparedstatement = null;
		try
		{			
			preparedstatement = conn.prepareStatement(preparedStatementForAck);
			preparedstatement.setLong(1, alarm.getAckTime());
			preparedstatement.setString(2, db2str(alarm.getAckUser()));
			preparedstatement.setString(3, db2str(alarm.getEntity()));
			preparedstatement.executeUpdate();

		}
		catch (Exception _oE)
		{
			NmsLog.error(RelationalAlarm.sLogFile, "ackAlarm(), Exp:" + NMSUtil.getExceptionString(_oE));
			return;
		}		
		finally
		{
			try
			{				
				if (preparedstatement != null)
				{
					preparedstatement.close();
				}
			}
			catch (Exception _oE)
			{
				NmsLog.error(RelationalAlarm.sLogFile, "ackAlarm(), Exp:" + NMSUtil.getExceptionString(_oE));
			}
			DBPool.release(conn);
		}
	}

	/**
	 * Inverse of db2str for reading: null becomes an empty string, and other values go through the
	 * display conversion that fillObject applies to text columns.
	 */
	protected String displaystr(String str)
	{
		if (str == null)
		{
			return "";
		}
		return EncodingUtil.doDisplayConvert(str);
	}

	/**
	 * Storage conversion applied to every string parameter and lookup key; null is stored as an
	 * empty string, so SQL NULL never comes from this path.
	 */
	protected String db2str(String str)
	{
		if (str == null)
		{
			return "";
		}
		return EncodingUtil.doStoreConvert(str);
	}

	/**
	 * A limit of 0 turns off the cut. Otherwise an overlong string keeps its first maxLegnth - 1
	 * characters: with the limit 200, a 250-character message is stored as 199 characters before
	 * conversion.
	 */
	protected String db2str(String str, int maxLegnth)
	{
		if (str == null)
		{
			return "";
		}
		if (maxLegnth != 0 && str.length() > maxLegnth)
		{
			str = str.substring(0, maxLegnth - 1);
		}
		return EncodingUtil.doStoreConvert(str);
	}

	/**
	 * Splits at the first tab only: "a\tb\tc" gives {"a", "b\tc"}, text without a tab gives {text,
	 * null}, and null gives {null, null}.
	 */
	private String[] splitString(String str)
	{
		String sAry[] = new String[2];
		if (str == null)
		{
			return sAry;
		}
		int iPos = str.indexOf("\t");
		if (iPos != -1)
		{
			sAry[0] = str.substring(0, iPos);
			sAry[1] = str.substring(iPos + 1);
		}
		else
		{
			sAry[0] = str;
			sAry[1] = null;
		}
		return sAry;
	}
		
	public void deleteSourceAlarm(String source)	
	{
		boolean exactMatch = true;
		if (source.indexOf("*") != -1)
		{
			exactMatch = false;
			source = source.replace('*', '%');
		}

		Connection conn = DBPool.acquire();
		PreparedStatement preparedstatement = null;
		try
		{
			
			if (exactMatch)
			{
				preparedstatement = conn.prepareStatement(preparedStatementForDeleteSource);
			}
			else
			{
				preparedstatement = conn.prepareStatement(preparedStatementForDeleteSource2);
			}
			// The wildcard replacement happens before db2str, so the '%' passes through the
			// storage conversion along with the rest of the pattern.
			preparedstatement.setString(1, db2str(source));
			preparedstatement.executeUpdate();
		}
		catch (Exception _oE)
		{
			NmsLog.error(RelationalAlarm.sLogFile, "deleteSourceAlarm(), Exp:" + NMSUtil.getExceptionString(_oE));
			return;
		}
		
		finally
		{			
			try
			{				
				if (preparedstatement != null)
				{
					preparedstatement.close();
				}
			}
			catch (Exception _oE)
			{
				NmsLog.error(RelationalAlarm.sLogFile, "deleteSourceAlarm(), Exp:" + NMSUtil.getExceptionString(_oE));
			}
			DBPool.release(conn);
		}
		
	}

	/**
	 * getSourceAlarm. get a list alarm from a source.
	 * 
	 * @param source
	 *            source string matching pattern
	 * @return Vector Collection of Alarms
	 */
	public Vector getSourceAlarm(String source)	
	{
		boolean exactMatch = true;
		if (source.indexOf("*") != -1)
		{
			exactMatch = false;
			source = source.replace('*', '%');
		}
		Connection conn = DBPool.acquire();
		PreparedStatement preparedstatement = null;
		Vector vector = null;
		ResultSet resultset = null;
		try
		{
			
			if (exactMatch)
			{
				preparedstatement = conn.prepareStatement(preparedStatementForGetSource);
			}
			else
			{
				preparedstatement = conn.prepareStatement(preparedStatementForGetSource2);
			}
			preparedstatement.setString(1, db2str(source));
			resultset = preparedstatement.executeQuery();
			while (resultset.next())
			{
				if (vector == null)
				{
					vector = new Vector();
				}
				Alarm alarm = new Alarm();
				fillObject(alarm, resultset);
				vector.addElement(alarm);
			}

		}
		catch (Exception _oE)
		{
			NmsLog.error(RelationalAlarm.sLogFile, "getSourceAlarm(), Exp:" + NMSUtil.getExceptionString(_oE));
			return vector;
		}		
		finally
		{
			try
			{
				if (resultset != null)
				{
					resultset.close();
				}
				if (preparedstatement != null)
				{
					preparedstatement.close();
				}
			}
			catch (Exception _oE)
			{
				NmsLog.error(RelationalAlarm.sLogFile, "getSourceAlarm(), Exp:" + NMSUtil.getExceptionString(_oE));
			}
			DBPool.release(conn);
		}
		return vector;
	}

	/**
	 * getNeAlarm. get a list alarm from a ne.
	 * 
	 * @param neId
	 *            NeId
	 * @return Vector Collection of Alarms
	 */
	public Vector getNeAlarm(String neId)	
	{
		// Unlike the other readers, the Vector starts non-null, so an NE with no alarms yields an
		// empty Vector instead of null.
		Connection conn = DBPool.acquire();
		PreparedStatement preparedstatement = null;
		Vector vector = new Vector();
		ResultSet resultset = null;
		try
		{
			
			preparedstatement = conn.prepareStatement(preparedStatementForGetNE);
			preparedstatement.setString(1, db2str(neId));
			resultset = preparedstatement.executeQuery();
			while (resultset.next())
			{
				if (vector == null)
				{
					vector = new Vector();
				}
				Alarm alarm = new Alarm();
				fillObject(alarm, resultset);
				vector.addElement(alarm);
			}

		}
		catch (Exception _oE)
		{
			NmsLog.error(RelationalAlarm.sLogFile, "getNeAlarm(), Exp:" + NMSUtil.getExceptionString(_oE));
			return vector;
		}		
		finally
		{
			try
			{
				if (resultset != null)
				{
					resultset.close();
				}
				if (preparedstatement != null)
				{
					preparedstatement.close();
				}
			}
			catch (Exception _oE)
			{
				NmsLog.error(RelationalAlarm.sLogFile, "getNeAlarm(), Exp:" + NMSUtil.getExceptionString(_oE));
			}
			DBPool.release(conn);
		}
		return vector;
	}

	/**
	 * Same SQL and same FMUtil connection handling as clearNeAlarm; its log messages are tagged
	 * with the clearNeAlarm name.
	 */
	public void deleteNeAlarm(String neId)	
	{
		Connection conn = FMUtil.getDefaultActionInf().getConnection();
		PreparedStatement preparedstatement = null;
		try
		{

			preparedstatement = conn.prepareStatement("delete from alarm where neId = ?");
			preparedstatement.setString(1, db2str(neId));
			preparedstatement.executeUpdate();

		}
		catch (Exception _oE)
		{
			NmsLog.error(RelationalAlarm.sLogFile, "clearNeAlarm(), Exp:" + NMSUtil.getExceptionString(_oE));
			return;
		}		
		finally
		{
			try
			{
				if (preparedstatement != null)
				{
					preparedstatement.close();
				}
			}
			catch (Exception _oE)
			{
				NmsLog.error(RelationalAlarm.sLogFile, "clearNeAlarm(), Exp:" + NMSUtil.getExceptionString(_oE));
			}
			FMUtil.getDefaultActionInf().releaseConnection(conn);
		}
	}

	/**
	 * Copies the 27 columns by position into the Alarm, so every SELECT feeding it must list the
	 * columns in the order used by preparedStatementForGet. Any exception is swallowed, leaving
	 * the alarm filled only up to the failing column.
	 */
	public void fillObject(Alarm alarm, ResultSet resultset)	
	{
		try
		{
			long l = 0;
			int i = 0;
			long j = 0;
			String val = null;
			j = resultset.getLong(1);
			alarm.setId(j);
			// A null string column skips the setter, so the Alarm keeps whatever default its
			// constructor gave that field.
			if ((val = resultset.getString(2)) != null)
			{
				alarm.setAlarmId(val);
			}
			if ((val = resultset.getString(3)) != null)
			{
				alarm.setEntity(val);
			}
			if ((val = resultset.getString(4)) != null)
			{
				// Descriptive text columns go through displaystr, while key-like columns such as
				// alarmId, entity, neId, mapName, source, category, ackUser and help are set as
				// read.
				alarm.setEntityType(displaystr(val));
			}
			if ((val = resultset.getString(5)) != null)
			{
				alarm.setEntityInstance(displaystr(val));
			}
			if ((val = resultset.getString(6)) != null)
			{
				alarm.setProbableCause(displaystr(val));
			}
			if ((val = resultset.getString(7)) != null)
			{
				alarm.setSpecialReason(displaystr(val));
			}
			if ((val = resultset.getString(8)) != null)
			{
				alarm.setAddInfo(displaystr(val));
			}
			if ((val = resultset.getString(9)) != null)
			{
				alarm.setNeId(val);
			}
			if ((val = resultset.getString(10)) != null)
			{
				alarm.setNeName(displaystr(val));
			}
			if ((val = resultset.getString(11)) != null)
			{
				alarm.setNeType(val);
			}
			if ((val = resultset.getString(12)) != null)
			{
				alarm.setNeTypeLable(displaystr(val));
			}
			if ((val = resultset.getString(13)) != null)
			{
				alarm.setNetwork(displaystr(val));
			}
			if ((val = resultset.getString(14)) != null)
			{
				alarm.setDomain(displaystr(val));
			}
			if ((val = resultset.getString(15)) != null)
			{
				alarm.setMapName(val);
			}
			if ((val = resultset.getString(16)) != null)
			{
				alarm.setSource(val);
			}
			if ((val = resultset.getString(17)) != null)
			{
				alarm.setCategory(val);
			}
			// For SQL NULL in a numeric column, getInt and getLong return 0, so a missing
			// severity, seqNo or time arrives as 0.
			i = resultset.getInt(18);
			alarm.setSeverity(i);
			i = resultset.getInt(19);
			alarm.setPreviousSeverity(i);
			l = resultset.getLong(20);
			alarm.setCreateTime(l);
			if ((val = resultset.getString(21)) != null)
			{
				alarm.setMessage(displaystr(val));
			}
			i = resultset.getInt(22);
			alarm.setSeqNo(i);
			l = resultset.getLong(23);
			alarm.setAckTime(l);
			if ((val = resultset.getString(24)) != null)
			{
				alarm.setAckUser(val);
			}
			if ((val = resultset.getString(25)) != null)
			{
				alarm.setAddText(displaystr(val));
			}
			if ((val = resultset.getString(26)) != null)
			{
				alarm.setHelp(val);
			}
			if ((val = resultset.getString(27)) != null)
			{
				alarm.setRootCause(displaystr(val));
			}
		}
		catch (Exception _oE)
		{
		}
	}
	
	/**
	 * Deletes rows from the alarm table, not a temp table, by converted neId through a DBPool
	 * connection; errors are logged and not passed on.
	 */
	public void clearTempNeAlarm(String neId)
	{
		Connection conn = DBPool.acquire();
		PreparedStatement preparedstatement = null;
		try
		{
			preparedstatement = conn.prepareStatement(preparedStatementForClearTempNE);
			preparedstatement.setString(1, db2str(neId));
			preparedstatement.executeUpdate();

		}
		catch (Exception _oE)
		{
			NmsLog.error(RelationalAlarm.sLogFile, "clearTempNeAlarm(), Exp:" + NMSUtil.getExceptionString(_oE));
			return;
		}		
		finally
		{			
			try
			{				
				if (preparedstatement != null)
				{					
					preparedstatement.close();
				}
			}
			catch (Exception _oE)
			{
				NmsLog.error(RelationalAlarm.sLogFile, "clearTempNeAlarm(), Exp:" + NMSUtil.getExceptionString(_oE));
			}
			DBPool.release(conn);
		}
	}
}
