/*
 * JDBC helper for the alarm sync tables. It opens one Connection lazily from DBAccess and reuses
 * it for every call on the same object, creating and closing a statement and result set per query.
 * It persists node session IDs in AlarmSyncSession, loads them all back into a Hashtable, and
 * reads a node's highest alarm sequence number from the alarm table. getConnect runs before each
 * query and throws NullPointerException when no connection can be had.
 */
package com.fenterix.nms.alertdb.sync;

import com.fenterix.nms.lite.persistence.base.DBAccess;

import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Statement;
import java.util.Enumeration;
import java.util.Hashtable;
import java.util.Vector;

public class DBBaseClass
{
    private Statement statement        = null;
    private ResultSet theResultSet			  = null;
    /**
     * Obtained on the first getConnect and kept for the object's lifetime; only statements and
     * result sets are closed here.
     */
    private Connection 			con 				  = null;
	                                  
	public DBBaseClass()
	{
	}
	
	/**
	 * Replaces the node's row by deleting then inserting, which leaves one row per node as long as
	 * calls for the same node don't overlap. Errors are printed, and the method returns true on
	 * both the success and the error path.
	 */
	public boolean setSession(String nodeName,String session)
	{
		getConnect();
		PreparedStatement statement = null;
		PreparedStatement insertStatement = null;
		String sqlString = "delete from AlarmSyncSession where node=?";
		String sqlString1= "insert into AlarmSyncSession(node,nodesession)values(?,?)";
		System.out.println("[AlarmSyncMgr:setSession for delete]=>" + "delete from AlarmSyncSession where node='" + nodeName + "'");
		try
		{
		    statement = con.prepareStatement(sqlString);
		    statement.setString(1, nodeName);
			statement.execute();
			insertStatement = con.prepareStatement(sqlString1);
			insertStatement.setString(1, nodeName);
			insertStatement.setString(2, session);
			insertStatement.executeUpdate();
		}catch(Exception ex)
		{
			ex.printStackTrace();
            return true;
		}finally
		{
		    // Both statements are released even if the insert was never prepared, because
		    // releaseConnect skips null.
		    releaseConnect(insertStatement);
		    releaseConnect(statement);
		}
		return true;
	}
	
    /**
     * Logs every loaded pair to stderr as node=session, so rows (a,x) and (b,y) print as
     * "a=x,b=y," in Hashtable enumeration order; with no rows the returned table is empty.
     */
    public Hashtable loadAllSession() 
    {
		getConnect();
		String sqlString ="select node,nodesession from AlarmSyncSession";
		Hashtable retHashtable = getDataBySqlstring1(sqlString);
		if (retHashtable != null)
		{
		    String value = "";
			Enumeration em = retHashtable.keys();
			while(em.hasMoreElements())
			{
				String name=(String)em.nextElement();
				value += (name + "=" + retHashtable.get(name) + ",");
			}
		    System.err.println("DBBaseClass==>" + value);
		}
        return retHashtable;
    }	
    	
    /**
     * Maps column 1 to column 2 for each row; on SQLException the rows read so far are returned
     * instead of an error.
     */
    private Hashtable getDataBySqlstring1(String sqlString)
    {	
        Statement statement = null;
        ResultSet theResultSet = null;
        Hashtable retAllRules = new Hashtable();
		try
		{
			statement = con.createStatement();
			theResultSet = statement.executeQuery(sqlString);
            while (theResultSet.next()) 
            {
                String name = theResultSet.getString(1);
                String session = theResultSet.getString(2);
                retAllRules.put(name,session);
            }
		} catch(SQLException ex11)
		{
			ex11.printStackTrace();
			return retAllRules;
		} 
	    finally
	    {
	        releaseConnect(theResultSet);
	        releaseConnect(statement);
	    }
		return retAllRules;
    }

    /**
     * Collects column 1 of each row into a Vector; on SQLException it returns what was read so
     * far.
     */
    private Vector getDataBySqlstring(String sqlString)
    {	
        Statement statement = null;
        ResultSet theResultSet = null;
        Vector retAllRules = new Vector();
		try
		{
			statement = con.createStatement();
			theResultSet = statement.executeQuery(sqlString);
            while (theResultSet.next()) 
            {
                String name = theResultSet.getString(1);
                retAllRules.add(name);
            }
		} catch(SQLException ex11)
		{
			ex11.printStackTrace();
			return retAllRules;
		} 
	    finally
	    {
	        releaseConnect(theResultSet);
	        releaseConnect(statement);
	    }
		return retAllRules;
    }

    /**
     * Keeps an existing connection; a failure to get one is printed and then surfaces as
     * NullPointerException, so callers stop before using con.
     */
    private void getConnect()
    {
        try
        {
            if (con == null)
                con = DBAccess.getInstance().getConnection();
        }catch(Exception e)
        {
            e.printStackTrace();
        }

        if (con == null)
            throw new NullPointerException("Connection con is null in DBBaseClass");		
    }
        
	/**
	 * Returns -1 when the query yields no row or throws SQLException; for a node with no alarms
	 * max(SEQNO) is SQL NULL, which getInt turns into 0.
	 */
	public int getNeMaxSeqNo(String nodeName)
	{
		int rtn = -1;
		getConnect();
		PreparedStatement statement = null;
		ResultSet theResultSet = null;
		String sqlString = "select max(SEQNO) from alarm where neid=?";
		try
		{
			statement = con.prepareStatement(sqlString);
			statement.setString(1, nodeName);
			theResultSet = statement.executeQuery();
            if (theResultSet.next()) 
            {
                rtn = theResultSet.getInt(1);
            }            
		} catch(SQLException ex11)
		{
			ex11.printStackTrace();
		} 
	    finally
	    {
	        releaseConnect(theResultSet);
	        releaseConnect(statement);
	    }
		return rtn;
	}

    /**
     * Closes quietly, printing rather than throwing close errors, so cleanup in finally does not
     * replace the method's result.
     */
    private void releaseConnect(Statement statement)
    {
        if (statement != null)
        {
            try
            {
                statement.close();
            }catch (Exception ex)
            {
                ex.printStackTrace();
            }
        }
    }

    private void releaseConnect(ResultSet theResultSet)
    {
        if (theResultSet != null)
        {
            try
            {
                theResultSet.close();
            }catch (Exception ex)
            {
                ex.printStackTrace();
            }
        }
    }
}
