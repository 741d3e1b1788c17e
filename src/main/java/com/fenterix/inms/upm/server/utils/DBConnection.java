/*
 * Wraps one JDBC connection taken from DBUtils when the object is built, and runs SQL text over
 * it. getQueryResult keeps its statement open so the returned rows stay readable. The caller must
 * then close both the ResultSet and, through getStatement, its statement, as checkResultSet does.
 * executeUpdate closes its own statement. Transactions go to DBUtils.executeTransaction without
 * the held connection being passed.
 */
package com.fenterix.inms.upm.server.utils;

import com.fenterix.inms.util.DBUtils;

import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Statement;
import java.util.ArrayList;
import java.util.List;

//流程排序：先init,如需事务处理，execAsTransaction,得到结果集，使用完毕，即使result中什么都不做，也要调用result的close()
public class DBConnection {
    private Connection connection;	
	
	
	public DBConnection() throws Exception{
		init();
	}
        
	private void init()throws Exception{
		connection = DBUtils.getConnection();
		// A missing connection fails construction at once with an empty message, so the other
		// methods use the field without a null check.
		if(connection == null){
			throw new Exception("");
		}
	}
	public PreparedStatement prepareStatement(String sSQL) throws Exception {		
		return connection.prepareStatement(sSQL);
	}

	public Statement createStatement() throws Exception {		
		return connection.createStatement();
	}


	public void execAsTransaction(List sqlVec) throws Exception {
		// Only an ArrayList is forwarded; any other List, or null, is ignored without error.
		if (sqlVec instanceof ArrayList) {
			DBUtils.executeTransaction((ArrayList)sqlVec);			
		}
	}

	public boolean checkResultSet(String sSQL) throws Exception {
		ResultSet rs = null;
		try {
			rs = getQueryResult(sSQL);
			// True as soon as the query yields at least one row; the row values are never read.
			if (rs.next()) {
				return true;
			}
			else {
				return false;
			}
		}
		catch (Exception e) {
			if (rs != null) {
				rs = null;
			}
			throw e;
		}
		finally {
			// Closes the statement before its result set; SQLExceptions raised while closing are
			// dropped and do not replace the returned value.
			try {
				if (rs != null) {
					Statement st = rs.getStatement();
					if (st != null) {
						st.close();
					}
					rs.close();
				}
			}
			catch (SQLException e) {
			}
		}
	}

	public ResultSet getQueryResult(String sSQL) throws
			Exception {
		Statement statement = null;
		ResultSet rs = null;
		try {
			statement = createStatement();
			rs = statement.executeQuery(sSQL);
			return rs;
		}
		catch (Exception e) {
			throw e;
		}
		finally {
			//rs不在这里关闭，如是在这里关闭，返回后该rs是关闭状态

			//statement.execute后，statement不能关闭
			//这可以通过getStatement()得到
			if (rs == null && statement != null) {
				statement.close();
			}
		}
	}

	public int executeUpdate(String sSQL) throws
			Exception {
		Statement statement = null;
		try {
			statement = createStatement();
			// Returns the driver's affected-row count; the finally block closes the statement
			// whether the update succeeds or throws.
			return statement.executeUpdate(sSQL);
		}
		catch (Exception e) {
			throw e;
		}
		finally {
			if (statement != null) {
				statement.close();
			}
		}
	}

	/**
	 * 得到某张表的下一个主键值,最简单的实现
	 */
	public synchronized long getNextSequence(String table) throws
			Exception {
		// The 60 ms pause, held under a class-wide lock, spaces successive calls on all instances
		// apart, so their millisecond timestamps differ. The table argument plays no part.
		synchronized (DBConnection.class) {
		try {
			Thread.sleep(60);
		}
		catch (InterruptedException ex) {
		}
		return System.currentTimeMillis();
		}
	}


	protected void finalize() throws Throwable {
		super.finalize();
	}

	public int hashCode() {
		return connection.hashCode();
	}
}
