/*
 * Builds SQL filter clauses for the UserOPLog table from optional search arguments, runs them
 * through PooledRelationalAPI and turns the rows into UserOPLog objects, counts, or sorted lists
 * of distinct values. Each public getLog overload hands a getCondition result to one of the two
 * protected getLog methods, and each getLogNum overload hands one to getNum, so a page and its
 * total count can be built from the same filters. The instance field theSuccessStatus4Query, set
 * through setSuccessStatusQueryCondition, is read only by the eight-argument getCondition, so it
 * must be set before the matching query is made. getLog(int id) reads a single row and also
 * attaches the text of a per-entry reference file when that file exists.
 */
package com.fenterix.nms.logdb.logbase;

import com.fenterix.nms.lite.logger.ULogger;
import com.fenterix.nms.lite.logger.ULoggerUtil;
import com.fenterix.nms.logdb.LogUtil;
import com.fenterix.nms.logdb.PBDefinition;
import com.fenterix.nms.logdb.UserOPLog;
import com.fenterix.nms.logdb.util.LogdbConstant;
import com.fenterix.nms.logdb.util.LogdbProperties;
import com.fenterix.nms.logdb.util.PooledRelationalAPI;
import com.fenterix.nms.securitydb.InfFactoryAPI;

import java.io.BufferedReader;
import java.io.DataInputStream;
import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.rmi.RemoteException;
import java.sql.SQLException;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Vector;

import sun.jdbc.rowset.CachedRowSet;

/**
 * Log_RefFile_Dir, used in getLog(int id), is not declared in this class and must come from one of
 * the implemented interfaces.
 */
public abstract class UserOPLogMgrBase implements PBDefinition, LogdbConstant {

	/**
	 * Shared by getNum, which logs each count at debug level, and by getLog(int id), which logs
	 * the reference file name and content.
	 */
	protected ULogger logger = ULoggerUtil.getLogger("LogManager");

	// doubles single quotes so a value cannot terminate its SQL string literal
	private static String escapeSql(String value) {
		// Example: O'Brien becomes O''Brien, which the database reads back as O'Brien inside the
		// surrounding quotes.
		return value.replace("'", "''");
	}
	
	/**
	 * Returns either an empty string or a clause that starts with " WHERE ", ready to be appended
	 * after "FROM UserOPLog". Unlike the overloads with a result argument, the Success filter here
	 * comes from the instance field theSuccessStatus4Query.
	 */
	protected String getCondition( int level,
								Date starttime,
								Date endtime,
								String ip,
								String hostname,
								String username,
								String operateobj,
								String operation){
		// The first clause written gets " WHERE " and no conjunction, and each later one gets " "
		// + " AND ". Example: level 3 and ip "a'b" give " WHERE levels>= 3  AND ip = 'a''b'".
		String and = "";
        String sql = "";
        String where = " WHERE ";
        // A level of -1 means "no level filter"; any other value keeps rows whose levels is at
        // least that value.
        if (level != -1) {
            sql += where + and + "levels" + ">= " + level;
            and = " AND ";
            where = " ";
        }
        // Both time bounds are inclusive and are compared as epoch milliseconds, the same long
        // form that getLog reads back with getLong; a Date one second after the epoch becomes
        // "logtime >= 1000".
        if (starttime != null){
			sql += where + and + "logtime" + " >= " + starttime.getTime();
			and = " AND ";
			where = " ";
        }
        if (endtime != null){
			sql += where + and + "logtime" + " <= " + endtime.getTime();
			and = " AND ";
			where = " ";
        }
        if (ip != null){
			sql += where + and + "ip"  + " = " + "'" +  escapeSql(ip) + "'";
			and = " AND ";
			where = " ";
        }
        if (hostname != null){
			sql += where + and + "hostname"  + " = " + "'" + escapeSql(hostname) + "'";
			and = " AND ";
			where = " ";
        }
        if (username != null){
			sql += where + and + "username"  + " = " + "'" + escapeSql(username) + "'";
			and = " AND ";
			where = " ";
        }
        if (operateobj != null){
        	// Object and operation values go through doStoreConvert before matching, so the
        	// comparison uses the same conversion that is applied when these values are stored.
        	operateobj = InfFactoryAPI.getInstance().getEnvAdaptorClass().doStoreConvert(operateobj);
			sql += where + and + "operateobject" + " = " + "'" + escapeSql(operateobj) + "'";
			and = " AND ";
			where = " ";
        }
        if (operation != null){
        	operation = InfFactoryAPI.getInstance().getEnvAdaptorClass().doStoreConvert(operation);
			sql += where + and + "operation" + " = " + "'" + escapeSql(operation) + "'";
			and = " AND ";
			where = " ";
        }
        // Only 1 and -1 add a Success clause; the default -111, or any other value such as 0,
        // leaves success unfiltered.
        if ((theSuccessStatus4Query == 1) ||
        	(theSuccessStatus4Query == -1)){
        	sql += where + and + "Success" + " = " + theSuccessStatus4Query;
			and = " AND ";
			where = " ";
        }
		// With every argument unset, the result is "", so callers append nothing and the query
		// covers the whole table.
		return sql;
    }
	
	 /**
	  * Same clauses as the eight-argument version, except that success is filtered by the explicit
	  * result argument and theSuccessStatus4Query is ignored.
	  */
	 protected String getCondition( int level,
								Date starttime,
								Date endtime,
								String ip,
								String hostname,
								String username,
								String operateobj,
								String operation,
								short result){
	 	String and = "";
        String sql = "";
        String where = " WHERE ";
        if (level != -1) {
            sql += where + and + "levels" + ">= " + level;
            and = " AND ";
            where = " ";
        }
        if (starttime != null){
			sql += where + and + "logtime" + " >= " + starttime.getTime();
			and = " AND ";
			where = " ";
        }
        if (endtime != null){
			sql += where + and + "logtime" + " <= " + endtime.getTime();
			and = " AND ";
			where = " ";
        }
        if (ip != null){
			sql += where + and + "ip"  + " = " + "'" +  escapeSql(ip) + "'";
			and = " AND ";
			where = " ";
        }
        if (hostname != null){
			sql += where + and + "hostname"  + " = " + "'" + escapeSql(hostname) + "'";
			and = " AND ";
			where = " ";
        }
        if (username != null){
			sql += where + and + "username"  + " = " + "'" + escapeSql(username) + "'";
			and = " AND ";
			where = " ";
        }
        if (operateobj != null){
        	operateobj = InfFactoryAPI.getInstance().getEnvAdaptorClass().doStoreConvert(operateobj);
			sql += where + and + "operateobject" + " = " + "'" + escapeSql(operateobj) + "'";
			and = " AND ";
			where = " ";
        }
        if (operation != null){
        	operation = InfFactoryAPI.getInstance().getEnvAdaptorClass().doStoreConvert(operation);
			sql += where + and + "operation" + " = " + "'" + escapeSql(operation) + "'";
			and = " AND ";
			where = " ";
        }
        // -111 marks "any result"; every other short is matched exactly, so a result of 0 adds
        // "Success = 0".
        if (result != -111){
			sql += where + and + "Success" + " = " + result;
			and = " AND ";
			where = " ";
        }
		return sql;						
	 }
	/**
	 * @param compare : compare
	 * @param level :log level
	 * @param starttime : start time
	 * @param endtime : end time
	 * @param ip : log ip
	 * @param hostname : hostname
	 * @param username : username
	 * @param operateobj : operator object
	 * @param operation : operation
	 * @param result : success status(1 means success)
	 */
	 protected String getCondition( String compare,
									 int level,
	 								 Date starttime,
	 								 Date endtime,
	 								 String ip,
	 								 String hostname,
	 								 String username,
	 								 String operateobj,
	 								 String operation,
	 								 short result){
	 	// The compare string picks the operator for the level test; every other clause is built as
	 	// in the overload with an explicit result.
	 	String and = "";
        String sql = "";
        String where = " WHERE ";
        // A null compare falls back to ">=". A non-null compare that is not ">=", "=" or "<="
        // (case-insensitive) adds no level clause at all, even when level is not -1; for example
        // "<>" with level 3 yields no levels test.
        if (compare != null){
        	if (compare.equalsIgnoreCase(">=")){
		        if (level != -1) {
		            sql += where + and + "levels" + ">= " + level;
		            and = " AND ";
		            where = " ";
       			}
        	}else if (compare.equalsIgnoreCase("=")){
        		if (level != -1) {
		            sql += where + and + "levels" + "= " + level;
		            and = " AND ";
		            where = " ";
		        }
        	}else if (compare.equalsIgnoreCase("<=")){
        		if (level != -1) {
		            sql += where + and + "levels" + "<= " + level;
		            and = " AND ";
		            where = " ";
        		}
        	}
        }else{
        		if (level != -1) {
		            sql += where + and + "levels" + ">= " + level;
		            and = " AND ";
		            where = " ";
        		}
        }
        if (starttime != null){
			sql += where + and + "logtime" + " >= " + starttime.getTime();
			and = " AND ";
			where = " ";
        }
        if (endtime != null){
			sql += where + and + "logtime" + " <= " + endtime.getTime();
			and = " AND ";
			where = " ";
        }
        if (ip != null){
			sql += where + and + "ip"  + " = " + "'" +  escapeSql(ip) + "'";
			and = " AND ";
			where = " ";
        }
        if (hostname != null){
			sql += where + and + "hostname"  + " = " + "'" + escapeSql(hostname) + "'";
			and = " AND ";
			where = " ";
        }
        if (username != null){
			sql += where + and + "username"  + " = " + "'" + escapeSql(username) + "'";
			and = " AND ";
			where = " ";
        }
        if (operateobj != null){
        	operateobj = InfFactoryAPI.getInstance().getEnvAdaptorClass().doStoreConvert(operateobj);
			sql += where + and + "operateobject" + " = " + "'" + escapeSql(operateobj) + "'";
			and = " AND ";
			where = " ";
        }
        if (operation != null){
        	operation = InfFactoryAPI.getInstance().getEnvAdaptorClass().doStoreConvert(operation);
			sql += where + and + "operation" + " = " + "'" + escapeSql(operation) + "'";
			and = " AND ";
			where = " ";
        }
        if (result != -111){
			sql += where + and + "Success" + " = " + result;
			and = " AND ";
			where = " ";
        }
		return sql;						
	 }

	 /**
	  * Extends the compare variant with substring matching and two more filters. operateobject and
	  * notation use LIKE '%value%', while operation and objid still need an exact match.
	  */
	 protected String getCondition(String compare,
			  						int level,
            						Date starttime,
            						Date endtime,
            						String ip,
            						String hostname,
            						String username,
            						String operateobj,
            						String operation,
            						short result,
            						String description,
            						String objID) {
	 
		String and = "";
		String sql = "";	
		String where = " WHERE ";
		if (compare != null){
			if (compare.equalsIgnoreCase(">=")){
			    if (level != -1) {
			        sql += where + and + "levels" + ">= " + level;
			        and = " AND ";
			        where = " ";
			    }
			}else if (compare.equalsIgnoreCase("=")){
			    if (level != -1) {
			        sql += where + and + "levels" + "= " + level;
			        and = " AND ";
			        where = " ";
			    }
			}else if (compare.equalsIgnoreCase("<=")){
			    if (level != -1) {
			        sql += where + and + "levels" + "<= " + level;
			        and = " AND ";
			        where = " ";
			    }
			}
		}else{
			    if (level != -1) {
			        sql += where + and + "levels" + ">= " + level;
			        and = " AND ";
			        where = " ";
			    }
		}
		if (starttime != null){
		    	sql += where + and + "logtime" + " >= " + starttime.getTime();
		    	and = " AND ";
		    	where = " ";
		}
		if (endtime != null){
		    	sql += where + and + "logtime" + " <= " + endtime.getTime();
		    	and = " AND ";
			where = " ";
		}
		if (ip != null){
		    	sql += where + and + "ip"  + " = " + "'" +  escapeSql(ip) + "'";
		    	and = " AND ";
		    	where = " ";
		}
		if (hostname != null){
		    	sql += where + and + "hostname"  + " = " + "'" + escapeSql(hostname) + "'";
		    	and = " AND ";
		    	where = " ";
		}
		if (username != null){
		    	sql += where + and + "username"  + " = " + "'" + escapeSql(username) + "'";
		    	and = " AND ";
		    	where = " ";
		}
		if (operateobj != null){
		    	operateobj = InfFactoryAPI.getInstance().getEnvAdaptorClass().doStoreConvert(operateobj);
		    	// Only quotes are doubled, so a % or _ inside the converted value still acts as a
		    	// LIKE wildcard; "sw" matches any object containing "sw", such as "switch1".
		    	sql += where + and + "operateobject" + " like " + "'%" + escapeSql(operateobj) + "%'";
		    	and = " AND ";
		    	where = " ";
		}
		if (operation != null){
			operation = InfFactoryAPI.getInstance().getEnvAdaptorClass().doStoreConvert(operation);
			sql += where + and + "operation" + " = " + "'" + escapeSql(operation) + "'";
			and = " AND ";
			where = " ";
		}
		if (result != -111){
		    	sql += where + and + "Success" + " = " + result;
		    	and = " AND ";
		    	where = " ";
		}
		if (description != null){
		    	// The description argument is matched against the notation column as a substring
		    	// and, unlike the object filter, is not passed through doStoreConvert.
		    	sql += where + and + "notation" + " like " + "'%" + escapeSql(description) + "%'";
		    	and = " AND ";
		    	where = " ";
		}
		if (objID != null){
			// objid is compared as a quoted string, so a numeric ID must be passed in the same
			// text form in which it is stored.
			sql += where + and + "objid" + " = " + "'" + escapeSql(objID) + "'";
		    	and = " AND ";
		    	where = " ";
		}
		
		return sql;
	}
	 /**
	  *@param condition : sql condition
	  *@param startrecord : start record
	  *@param recordnum : required records
	  *@return UserOPLog[] 
	  */
	 protected UserOPLog[] getLog(String condition, int startrecord, int recordnum) throws SQLException{
	 	// Defaults to sorting by logtime, newest first, because ascending is false.
	 	return getLog(condition, "logtime", false, startrecord, recordnum);
	 }
	 
	 // maps the requested sort field onto one of the selected columns, defaulting to logtime
	 private static String getSortColumn(String columns, String sortField) {
		// Only a name found in the selected column list can reach ORDER BY. " LEVELS " is trimmed
		// and matched case-insensitively to "levels", while null or an unknown name such as "foo"
		// falls back to "logtime".
		if (sortField != null) {
			String field = sortField.trim();
			String[] names = columns.split(",");
			for (int i = 0; i < names.length; i++) {
				if (names[i].equalsIgnoreCase(field)) {
					return names[i];
				}
			}
		}
		return "logtime";
	 }

	 private String getBinaryString(InputStream stream) throws SQLException{
		String notation = "";
		BufferedReader reader = new BufferedReader(new InputStreamReader(stream));
		String str = null;
		try{
			while ( (str = reader.readLine()) != null){
				notation += str;
			}
		}catch(IOException e){
			e.printStackTrace();
		}finally{
			try{
				reader.close();
			}catch(IOException e){
				e.printStackTrace();
			}
		}
		return notation;
	 }
	 
	 /**
	  * Assembles "SELECT <columns> FROM UserOPLog <condition> ORDER BY ...". Paging is left to
	  * PooledRelationalAPI through the start and page-size arguments, and each row is mapped into
	  * a UserOPLog.
	  */
	 protected UserOPLog[] getLog(String condition, String sortField, boolean ascending, int nStartNo, int nPageSize) throws SQLException{
		// -1 is the "all rows" marker; getAllLog relies on this by passing 1 and -1.
		if (nPageSize == -1) {
			nPageSize = Integer.MAX_VALUE;
		}	
		// The positional reads in the loop below depend on this exact order, from id at index 1 to
		// Success at index 10. Adding or reordering a column here means changing those reads as
		// well.
		String sColumns = "id" + ","
				+ "logtime" + ","
				+ "levels" + ","
				+ "ip" + ","
				+ "hostname" + "," 
				+ "username" + ","
				+ "operateobject" + "," 
				+ "operation" + "," 
				+ "notation" + "," 
				+ "Success"; 
		String sOther = " FROM " + "UserOPLog";
		// A null condition is the same as the empty clause and applies no filter.
		if (condition != null){
			sOther += condition;
		}
		String strOrder = "DESC";
		if (ascending) {
			strOrder = "ASC";
		}
		// With no sort field given, the default is "logtime DESC". Passing ascending = true with
		// sortField "ip" gives "ORDER BY ip ASC".
		sOther += " ORDER BY " + getSortColumn(sColumns, sortField) + " " + strOrder + " ";
		CachedRowSet crs = PooledRelationalAPI.executeQuery("UserOPLog", sColumns, sOther, nStartNo, nPageSize);
		List lst = new ArrayList();
		// The index i advances once per column, so after the notation read it stands at 10, the
		// Success column.
		while (crs.next()){   
			int i = 1;
			int id = crs.getInt(i++);
			long date = crs.getLong(i++);
			int level = crs.getInt(i++);
			String ip = crs.getString(i++);
			String hostname = crs.getString(i++);
			// The text columns go through doDisplayConvert on the way out, which is the
			// counterpart of the doStoreConvert used when building conditions. The ip column is
			// returned as read.
			hostname = InfFactoryAPI.getInstance().getEnvAdaptorClass().doDisplayConvert(hostname);
			String username = crs.getString(i++);
			username = InfFactoryAPI.getInstance().getEnvAdaptorClass().doDisplayConvert(username);
			String operateobject = crs.getString(i++);
			operateobject = InfFactoryAPI.getInstance().getEnvAdaptorClass().doDisplayConvert(operateobject);
			String operation = crs.getString(i++);
			operation = InfFactoryAPI.getInstance().getEnvAdaptorClass().doDisplayConvert(operation);
			String notation = crs.getString(i++);
			notation = InfFactoryAPI.getInstance().getEnvAdaptorClass().doDisplayConvert(notation);
			// The success flag is not a constructor argument, so it is attached afterwards through
			// setLogStatus.
			short logStatus = crs.getShort(i);
			UserOPLog useroplog = new UserOPLog(id,
										new Date(date),
										level,
										ip,
										hostname,
										username,
										operateobject,
										operation,
										notation);
			useroplog.setLogStatus(logStatus);
			lst.add(useroplog);
		}  	
		crs.close();
		// No matching rows gives a zero-length array, not null, unlike the getAll* list methods
		// below.
		UserOPLog[] arr = new UserOPLog[lst.size()];
		for (int i = 0; i < lst.size(); i++) {
			arr[i] = (UserOPLog)lst.get(i);  
		}
		return arr;	
	}
	 
	/**
	  *@param condition
	  *@return the number of the record
	  */
	 protected int getNum(String condition) throws SQLException{
	    // Uses the same condition strings as getLog, so a count and a page built from the same
	    // filters stay consistent. The sort order plays no part here.
	    String sql = "SELECT COUNT(*) FROM " + "UserOPLog";
	    int recordnum = 0;
	    if (condition != null){
	    	sql += condition;
	    } 
	    CachedRowSet crs = PooledRelationalAPI.executeQuery(sql);
		// A COUNT query normally returns one row; if none is returned, 0 is reported.
		if (crs.next()){
			recordnum = crs.getInt(1);
		}
		crs.close();
	    logger.debug("current records number is :" + recordnum);
	    return recordnum;
  	}
	 
	/**
	 * Formats one log entry as a single text line, with no database access.
	 */
	protected String getFileInfo( Date date,
								int level,
								String ip,
								String hostname,
								String username,
								String operateobj,
								String operation,
								String notation,
								int result){
		String fileinfo = LogUtil.date2String(date) + " -------- " + "Level=" + level + ","
							+ "IP" + "=" + ip + "," 
							+ "HostName" + "=" + hostname + "," 
							+ "UserName" + "=" + username + "," 
							+ "OperateObj" + "=" + operateobj + "," 
							+ "Operation" + "=" + operation + ","
							+ "Notation" + "=" + notation;
		// Only result 1 counts as success; 0, -1 or any other value is written with the localized
		// "Failure" text.
		if (result == 1){
			fileinfo += "," + "result" + "=" + 
				LogdbProperties.getResourceString("Success");
		}else{
			fileinfo += "," + "result" + "=" + 
				LogdbProperties.getResourceString("Failure");
		}
		return fileinfo;
	}   
	/**
	 * get all userop logs
	 * @return UserOPLog[]
	 */
	public UserOPLog[] getAllLog() throws RemoteException, SQLException{
		// Start 1 with page size -1 asks for every row, sorted by logtime descending.
		return getLog(null, 1, -1);
	}
	
	public UserOPLog[] getAllLog(int startrecord, int recordnum) throws RemoteException, SQLException{
		return getLog(null, startrecord, recordnum);
	}
	/**
	 * @param level : log level
	 * @param starttime : start time
	 * @param endtime : end time
	 * @param ip : log ip
	 * @param hostname : hostname
	 * @param username : username
	 * @param operateobj : operator object
	 * @param operation : operation
	 * @return UserOPLog[] 
	 */
	public UserOPLog[] getLog(int level,
							Date starttime,
							Date endtime,
							String ip,
							String hostname,
							String username,
							String operateobj,
							String operation) throws RemoteException, SQLException{
		// The filter built here also depends on theSuccessStatus4Query, because this overload goes
		// through the eight-argument getCondition.
		return getLog(getCondition(level,
								starttime,
								endtime,
								ip,
								hostname,
								username,
								operateobj,
								operation),
					1, -1);
	}
	/**
	 * @param level : log level
	 * @param starttime : start time
	 * @param endtime : end time
	 * @param ip : log ip
	 * @param hostname : hostname
	 * @param username : username
	 * @param operateobj : operator object
	 * @param operation : operation
	 * @param result : success status(1 means success)
	 * @return UserOPLog[] 
	 */
	public UserOPLog[] getLog(int level,
							Date starttime,
							Date endtime,
							String ip,
							String hostname,
							String username,
							String operateobj,
							String operation,
							short result) throws RemoteException, SQLException{
		// With -111 as result the success filter is omitted, so this call then matches the
		// eight-argument overload with the field left at its default.
		return getLog(getCondition(level,
								starttime,
								endtime,
								ip,
								hostname,
								username,
								operateobj,
								operation,
								result),
					1, -1);
	}
	/**
	 * @param level : log level
	 * @param starttime : start time
	 * @param endtime : end time
	 * @param ip : log ip
	 * @param hostname : hostname
	 * @param username : username
	 * @param operateobj : operator object
	 * @param operation : operation
	 * @param sortField : sortField
	 * @param ascending : true the ascending order; false the descending order
	 * @param startrecord : start record
	 * @param recordnum : required records
	 * @return UserOPLog[]
	 */
	public UserOPLog[] getLog(int level,
							Date starttime,
							Date endtime,
							String ip,
							String hostname,
							String username,
							String operateobj,
							String operation,
							String sortField,
							boolean ascending,
							int startrecord,
							int recordnum) throws RemoteException, SQLException{
		// The sort field is checked against the selected columns in getSortColumn, so an unknown
		// name sorts by logtime instead of failing.
		return getLog(getCondition(level,
								starttime,
								endtime,
								ip,
								hostname,
								username,
								operateobj,
								operation),
					sortField, 
					ascending, 
					startrecord, 
					recordnum);
	}
	/**
	 * get the log information
	 * @param level : log level
	 * @param starttime : start time
	 * @param endtime : end time
	 * @param ip : log ip
	 * @param hostname : hostname
	 * @param username : username
	 * @param operateobj : operator object
	 * @param operation : operation
	 * @param sortField : sort field
	 * @param result : success status(1 means success)
	 * @param ascending : true the ascending order; false the descending order
	 * @param startrecord : start record
	 * @param recordnum : required records
	 * @return UserOPLog[]
	 */
	public UserOPLog[] getLog(int level,
							Date starttime,
							Date endtime,
							String ip,
							String hostname,
							String username,
							String operateobj,
							String operation,
							short result,
							String sortField,
							boolean ascending,
							int startrecord,
							int recordnum) throws RemoteException, SQLException{
		// Combines the explicit success filter with caller-chosen sorting and paging.
		return getLog(getCondition(level,
								starttime,
								endtime,
								ip,
								hostname,
								username,
								operateobj,
								operation,
								result),
					sortField, 
					ascending, 
					startrecord, 
					recordnum);
	}

	/**
	 * get the log information
	 * @param compare : compare symbol
	 * @param level : log level
	 * @param starttime : start time
	 * @param endtime : end time
	 * @param ip : log ip
	 * @param hostname : hostname
	 * @param username : username
	 * @param operateobj : operator object
	 * @param operation : operation
	 * @param sortField : sort field
	 * @param result : success status(1 means success)
	 * @param ascending : true the ascending order; false the descending order
	 * @param startrecord : start record
	 * @param recordnum : required records
	 * @return UserOPLog[]
	 */	
	public UserOPLog[] getLog(String compare,
							int level,
							Date starttime,
							Date endtime,
							String ip,
							String hostname,
							String username,
							String operateobj,
							String operation,
							short result,
							String sortField,
							boolean ascending,
							int startrecord,
							int recordnum) throws RemoteException, SQLException{
		// The compare argument chooses >=, = or <= for the level test, as handled in the
		// compare-based getCondition.
		return getLog(getCondition(compare,
								level,
								starttime,
								endtime,
								ip,
								hostname,
								username,
								operateobj,
								operation,
								result),
					sortField, 
					ascending, 
					startrecord, 
					recordnum);
	}	
	/**get the number of the record which satisfies the condition
	 *@param compare
	 *@param level
	 *@param starttime
	 *@param endtime
	 *@param ip
	 *@param hostname
	 *@param username
	 *@param operateobj
	 *@param operation
	 *@param sortField
	 *@param result
	 *@param ascending
	 *@param startrecord
	 *@param recordnum
	 */
	public int getLogNum(String compare,
						int level,
						Date starttime,
						Date endtime,
						String ip,
						String hostname,
						String username,
						String operateobj,
						String operation,
						short result,
						String sortField,
						boolean ascending,
						int startrecord,
						int recordnum) throws RemoteException, SQLException{
		// Counts the rows matching the filter arguments by passing the compare-based condition to
		// getNum.
		return getNum(getCondition(compare,
								level,
								starttime,
								endtime,
								ip,
								hostname,
								username,
								operateobj,
								operation,
								result));
	}
	public int getLogNum(int level,
						Date starttime,
						Date endtime,
						String ip,
						String hostname,
						String username,
						String operateobj,
						String operation) throws RemoteException, SQLException{
		// Success filtering here follows theSuccessStatus4Query, as in the matching eight-argument
		// getLog.
		return getNum(getCondition(level,
								starttime,
								endtime,
								ip,
								hostname,
								username,
								operateobj,
								operation));
	}
	public int getLogNum(int level,
						Date starttime,
						Date endtime,
						String ip,
						String hostname,
						String username,
						String operateobj,
						String operation,
						short result) throws RemoteException, SQLException{
		// Uses the explicit result argument, with -111 meaning that any success value counts.
		return getNum(getCondition(level,
								starttime,
								endtime,
								ip,
								hostname,
								username,
								operateobj,
								operation,
								result));
	}
	public int getLogNum(String compare,
			 			int level,
  						Date starttime,
  						Date endtime,
  						String ip,
  						String hostname,
  						String username,
  						String operateobj,
  						String operation,
  						short result) throws RemoteException, SQLException {
		// Same count as the longer compare-based getLogNum, built from the same condition.
		return getNum(getCondition(	compare,
  					 				level,
  									starttime,
  									endtime,
  									ip,
  			 						hostname,
  									username,
  			 						operateobj,
  									operation,
  			 						result));
	}
	 public int getLogNum(String compare,
	 						int level,
    						Date starttime,
    						Date endtime,
    						String ip,
    						String hostname,
    						String username,
    						String operateobj,
    						String operation,
    						short result,
    						String description,
    						String objID) throws RemoteException, SQLException {
	 	// Uses the substring rules for object and description, so a count made here matches the
	 	// page from the getLog overload that also takes description and objID.
	 	return getNum(getCondition(	compare,
									level,
									starttime,
									endtime,
									ip,
									hostname,
									username,
									operateobj,
									operation,
									result,
									description,
									objID));
	 }
	 public UserOPLog[] getLog(int level,
							Date starttime,
							Date endtime,
							String ip,
							String hostname,
							String username,
							String operateobj,
							String operation,
							int startrecord,
							int recordnum) throws RemoteException, SQLException{
		// Paged version of the eight-argument query, sorted by logtime descending through the
		// three-argument getLog.
		return getLog(getCondition(level,
								starttime,
								endtime,
								ip,
								hostname,
								username,
								operateobj,
								operation),
					startrecord, 
					recordnum);
	}
	public UserOPLog[] getLog(int level,
							Date starttime,
							Date endtime,
							String ip,
							String hostname,
							String username,
							String operateobj,
							String operation,
							short result,
							int startrecord,
							int recordnum) throws RemoteException, SQLException{
		// Paged with the explicit result filter and the default logtime descending order.
		return getLog(getCondition(level,
								starttime,
								endtime,
								ip,
								hostname,
								username,
								operateobj,
								operation,
								result),
					startrecord, 
					recordnum);
	}
	public UserOPLog[] getLog(String compare,
							int level,
							Date starttime,
							Date endtime,
							String ip,
							String hostname,
							String username,
							String operateobj,
							String operation,
							short result,
							int startrecord,
							int recordnum) throws RemoteException, SQLException{
		// Paged compare-based query with the default logtime descending order.
		return getLog(getCondition(compare,
								level,
								starttime,
								endtime,
								ip,
								hostname,
								username,
								operateobj,
								operation,
								result),
					startrecord, 
					recordnum);
	}
	public UserOPLog[] getLog(String compare,
			 				int level,
            				Date starttime,
            				Date endtime,
            				String ip,
            				String hostname,
            				String username,
            				String operateobj,
            				String operation,
            				short result,
            				int startrecord,
            				int recordnum,
            				String description,
            				String objID) throws RemoteException, SQLException {
		// Paged query with substring matching on object and description, plus an exact objid
		// match.
		return getLog(	getCondition(compare,
									level,
									starttime,
									endtime,
									ip,
									hostname,
									username,
									operateobj,
									operation,
									result,
									description,
									objID),
	 				startrecord,
	 				recordnum);
	}
	/**
	 * get operation
	 * @return String[] 
	 */
	public String[] getAllOperation() throws RemoteException, SQLException{
		// Distinct operation values in ascending database order. doDisplayConvert is applied
		// afterwards, so the final order reflects stored values, not converted ones.
		String sql = "SELECT DISTINCT " + "operation" + " FROM " + "UserOPLog" 
					+ " ORDER BY(" + "operation" + ") ASC";
		CachedRowSet crs = PooledRelationalAPI.executeQuery(sql);
		Vector row_v = new Vector();
		String[] operations = null;
		while(crs.next()){
			String operation = crs.getString(1);
			operation = InfFactoryAPI.getInstance().getEnvAdaptorClass().doDisplayConvert(operation);
			// Null and empty values are dropped, so a table with only blank operations produces an
			// empty list.
			if (operation != null){
				if (operation.length() > 0){
		  			row_v.addElement(operation);	
		  		}
			}
		}  
		crs.close();
		// With no usable values this returns null, not an empty array; callers must check for
		// that.
		if (row_v.size() == 0) {
		  return null;
		}
		operations = new String[row_v.size()];
	  	for (int i = 0; i < row_v.size(); i++){
	  		operations[i] = (String)row_v.elementAt(i);
	  	}
		return operations;
	}
	/**
	 * get operation objects
	 * @return String[] 
	 */
	public String[] getAllOperaObjs() throws RemoteException, SQLException{
		String sql = "SELECT DISTINCT " + "operateobject" + " FROM " + "UserOPLog" 
					+ " ORDER BY(" + "operateobject" + ") ASC";
		CachedRowSet crs = PooledRelationalAPI.executeQuery(sql);
		Vector row_v = new Vector();
		String[] operations = null;
		while(crs.next()){
			String obj = crs.getString(1);
			obj = InfFactoryAPI.getInstance().getEnvAdaptorClass().doDisplayConvert(obj);
			if (obj != null){
		  		// Object names are trimmed before both the emptiness test and storage, so "  sw1 "
		  		// is returned as "sw1" and an entry of only spaces is skipped.
		  		if (obj.trim().length() > 0){
		  			row_v.addElement(obj.trim());	
		  		}
			}
		}  
		crs.close();
		if (row_v.size() == 0) {
	  		return null;
		}
		operations = new String[row_v.size()];
	  	for (int i = 0; i < row_v.size(); i++){
	  		operations[i] = (String)row_v.elementAt(i);
	  	}
		return operations;
	}
	/**
	 * get all users
	 * @return String[] 
	 */
	public String[] getAllUser() throws RemoteException, SQLException{
		String sql = "SELECT DISTINCT " + "username" + " FROM " + "UserOPLog" 
					+ " ORDER BY(" + "username" + ") ASC";
		CachedRowSet crs = PooledRelationalAPI.executeQuery(sql);
		Vector row_v = new Vector();
		String[] users = null;
		while(crs.next()){
			// Unlike the operation and object lists, user names are returned as stored, without
			// doDisplayConvert.
			String username = crs.getString(1);
			if (username != null){
				// The length test is made on the untrimmed name, so a name made only of spaces
				// passes it and is added as "".
				if (username.length() > 0){
		  			row_v.addElement(username.trim());	
		  		}
			}
		}  
		crs.close();
		if (row_v.size() == 0){
			return null;
		}
		users = new String[row_v.size()];
	  	for (int i = 0; i < row_v.size(); i++){
	  		users[i] = (String)row_v.elementAt(i);
	  	}
		return users;
	}
	/**
	 * Per-instance success filter read by the eight-argument getCondition. The value -111 means
	 * "no filter", and only 1 and -1 have an effect there.
	 */
	protected short theSuccessStatus4Query = -111;
	/**
	 * The value stays in effect for every later query on this instance that uses the
	 * eight-argument getCondition, until it is changed again.
	 */
	public void setSuccessStatusQueryCondition(short successStatus) throws RemoteException{
		theSuccessStatus4Query = successStatus;
	}
	/**
	 * Loads one entry by primary key and, when present, attaches the text of its reference file.
	 * Returns null when no row matches or when the query fails.
	 */
	public UserOPLog getLog(int id) throws RemoteException, SQLException {
		StringBuffer sb = new StringBuffer(256);
		sb.append("select ");
		sb.append("id");
		sb.append(",");
		sb.append("logtime");
		sb.append(",");
		sb.append("levels");
		sb.append(",");
		sb.append("ip");
		sb.append(",");
		sb.append("hostname");
		sb.append(",");
		sb.append("username");
		sb.append(",");
		sb.append("operateobject");
		sb.append(",");
		sb.append("operation");
		sb.append(",");
		sb.append("notation");
		sb.append(",");
		sb.append("Success");
		sb.append(" from ");
		sb.append("UserOPLog");
		sb.append(" where ");
		sb.append("id");
		sb.append("=");
		// The int is appended directly, so no quoting is needed; id 42 gives "... where id=42".
		sb.append(id);
		CachedRowSet crs = null;
		UserOPLog useroplog = null;
		try {
			crs = PooledRelationalAPI.executeQuery(sb.toString());
			// Only the first row is used; no row leaves useroplog null.
			if (crs.next()){
				int i = 1;
				int _id = crs.getInt(i++);
				long date = crs.getLong(i++);
				int level = crs.getInt(i++);
				String ip = crs.getString(i++);
				String hostname = crs.getString(i++);
				hostname = InfFactoryAPI.getInstance().getEnvAdaptorClass().doDisplayConvert(hostname);
				String username = crs.getString(i++);
				username = InfFactoryAPI.getInstance().getEnvAdaptorClass().doDisplayConvert(username);
				String operateobject = crs.getString(i++);
				operateobject = InfFactoryAPI.getInstance().getEnvAdaptorClass().doDisplayConvert(operateobject);
				String operation = crs.getString(i++);
				operation = InfFactoryAPI.getInstance().getEnvAdaptorClass().doDisplayConvert(operation);
				String notation = crs.getString(i++);
				notation = InfFactoryAPI.getInstance().getEnvAdaptorClass().doDisplayConvert(notation);
				short logStatus = crs.getShort(i);
				useroplog = new UserOPLog(id,
											new Date(date),
											level,
											ip,
											hostname,
											username,
											operateobject,
											operation,
											notation);
				useroplog.setLogStatus(logStatus);
				// The reference file name combines the entry's logtime in milliseconds with its
				// id. Example: logtime 1000 and id 7 give "1000_7.txt" inside Log_RefFile_Dir.
				String logFile = useroplog.getTime().getTime() + "_" + _id + ".txt";
				String refFileName = Log_RefFile_Dir + File.separator + logFile;
				File refFile = new File(refFileName);
				DataInputStream filereader = null;
				String fileContent = null;
				logger.debug("Log reference file name is : " + refFileName);
				// isFile is false for both a missing path and a directory, so neither case
				// attaches content.
				if (refFile.isFile()){
					logger.debug("The reference file is exist!");		
							try{
								FileReader fr = new FileReader(refFileName);
								// The content comes from a single read call into a 5000-character
								// buffer, so at most 5000 characters are attached.
								char buf[] = new char[5000];
								int total_chars = fr.read(buf);
								// read returns -1 for an empty file
								String content = total_chars > 0 ? new String(buf,0,total_chars) : "";
								logger.info("***** The file content is : " + content);
								useroplog.setRefFileContent(content);
								fr.close();
							}catch(FileNotFoundException e){
								e.printStackTrace();
							}catch(IOException ex){
								ex.printStackTrace();
							}
				}else{
					logger.debug("The reference file is not exist!");
				}
				try{
					if (filereader != null){
						filereader.close();
					}
				}catch(IOException e){
					e.printStackTrace();
				}
	      }
	    } catch (SQLException e) {
	    	// An SQLException here is logged and not rethrown, so the caller receives null.
	    	logger.error("Excute sql error.SQL is " + sb.toString() + ":" + e.getMessage());
	    }
	    try{
	    	// crs stays null when executeQuery itself fails, hence the check before closing.
	    	if (crs != null){
	    		crs.close();
	    	}
	    }catch(Exception ex){
	    	ex.printStackTrace();
	    }
		// Either the fully built entry or null; a missing reference file still returns the entry,
		// just without file content.
		return useroplog;
	}

}
