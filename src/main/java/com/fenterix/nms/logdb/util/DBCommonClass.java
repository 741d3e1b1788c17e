/*
 * Runs SQL against a connection taken from the pool: it reads a table's column names, streams a
 * query's rows into XML or CSV export files in batches, and executes update statements. The
 * constructor obtains the connection and a statement, and each public method calls sqlExc first so
 * a statement exists before use. The export and column-listing methods close the result set,
 * statement and connection when they finish, and ExportDataBaseToFile creates a new instance for
 * each export.
 */
package com.fenterix.nms.logdb.util;

import java.sql.Connection;
import java.sql.ResultSet;
import java.sql.ResultSetMetaData;
import java.sql.SQLException;
import java.sql.Statement;
import java.sql.Types;
import java.util.Properties;
import java.util.Vector;

public class DBCommonClass
{
	public DBCommonClass()
	{
		con = CommonUtils.createConnection();
		sqlExc();
	}

	private Statement statement = null;
	private ResultSet theResultSet=null;
	private Connection con = null;
	private ResultSetMetaData rsmd = null;

	/**
	 * Creates the statement once; later calls return early while one exists. On an SQLException it
	 * logs and waits three seconds, and when the error code is 17002 it drops the connection and
	 * loops, retrying every three seconds until a new connection yields a statement, so the caller
	 * blocks until the database answers.
	 */
	private void sqlExc()
	{
		try
		{
			if(statement != null) return;
			statement = con.createStatement();
		}
		catch(SQLException e)
		{
			CommonUtils.nbLog("ERROR is  "+e.toString());
			try
			{
				Thread.sleep(3000);
			}
			catch(Exception et)
			{
			}
			if ( e.getErrorCode() == 17002)
			{
				theResultSet=null;
				statement=null;
				con = null;
				boolean bl = true;

				while(bl)
				{
					CommonUtils.nbLog( "restart to connect to the DB ");
					if (con == null)
					{
						con = CommonUtils.createConnection();
					}
					if (con != null)
					{
						System.out.println(" ======= restart to connect to the DB ");
						try
						{
							if(statement ==null )
							{
								statement = con.createStatement();
							}
							CommonUtils.nbLog( "success to reconnect the DB ");
							bl= false;
						}
						catch(Exception e1)
						{
							System.out.println("the conn have failed..");
							// A connection that cannot create a statement is closed and discarded
							// so the next pass asks the pool for a new one.
							try{con.close();}catch(Exception e2){}
							con = null;
						}
					}
					try
					{
						Thread.sleep(3000);
					}
					catch(Exception et)
					{
					}
				}
			}
			e.printStackTrace();
		}
	}

	public int exportDataBySqlstring(String sqlString,Vector columns,String fileName,String exportFileType,String csvSeparator)
	{
		sqlExc();
		// The helper catches its own errors, so the result set, statement and connection are
		// closed here even when the export stopped part way.
		int retInt = exportDataBySqlstringBase(sqlString,columns,fileName,exportFileType,csvSeparator);
		if(theResultSet != null) try{theResultSet .close();}catch(SQLException ex){ex.printStackTrace();}
		if(statement != null) try{statement .close();}catch(SQLException ex){ex.printStackTrace();}
		if(con != null) try{con.close();}catch(SQLException ex){ex.printStackTrace();}
		return retInt;
	}

	private int exportDataBySqlstringBase(String sqlString,Vector columns,String fileName,String exportFileType,String csvSeparator)
	{


		Vector retVector = new Vector();
		int retInt = 0;
		try{
		  // A failing query is logged and yields 0 rows, leaving the output files as they were.
		  theResultSet=statement.executeQuery(sqlString);
		  rsmd=theResultSet.getMetaData();

		}
		catch(SQLException ex11)
		   {
			CommonUtils.nbLog("sqlString is  "+sqlString);
			CommonUtils.nbLog("ERROR is  "+ex11.toString());
			return retInt;
		}

		try
		{
			int counts=0;

			while(theResultSet.next())
			{
				retInt++ ;
				Properties tmpProp = new Properties();
				// Result-set columns are read by position 1..columns.size() and stored under the
				// matching name from columns, so columns must list the selected columns in select
				// order.
				for(int i=1 ; i < columns.size()+1 ; i++)
				{
					int rstype = rsmd.getColumnType(i);
							  String tmpString = theResultSet.getString(i);
					// drop the fractional part of date values
					if(rstype == Types.DATE && tmpString != null) {
									// Only the text before the first dot is kept, e.g. "yyyy-mm-dd
									// hh:mm:ss.0" becomes "yyyy-mm-dd hh:mm:ss".
									int dot = tmpString.indexOf('.');
									if (dot != -1) {
											tmpString = tmpString.substring(0, dot);
									}
							}
					// SQL NULL becomes the text "NULL", so the file writers never receive a null
					// value from this method.
					if(tmpString == null) tmpString = "NULL";
					tmpProp.put(columns.get(i-1) , tmpString);
				}

				retVector.add(tmpProp );
				// flush rows to the file in batches of 10
				if(++counts ==10)
				{
					if(exportFileType.indexOf("XML") >= 0)
					{
						ExportDataBaseToFile.exportToXMLFileBody(retVector,fileName);
					}
					if(exportFileType.indexOf("CSV") >= 0)
					{
						ExportDataBaseToFile.exportToCSVFileBody(columns,retVector,fileName,csvSeparator);
					}
					counts = 0;
					retVector.clear();
					try
					{
						Thread.sleep(5);
					}
					catch(Exception e){}
				}
			}
			// Rows left after the last full batch are written here; for 23 rows, two batches of 10
			// are written in the loop and the last 3 here.
			if(counts > 0)
			{
				if(exportFileType.indexOf("XML") >= 0)
				{
					ExportDataBaseToFile.exportToXMLFileBody(retVector,fileName);
				}
				if(exportFileType.indexOf("CSV") >= 0)
				{
					ExportDataBaseToFile.exportToCSVFileBody(columns,retVector,fileName,csvSeparator);
				}
			}
			return retInt;
		}
		catch(Exception exc)
		{
			exc.printStackTrace();
			// The count returned after a failure covers every row read so far, which can include
			// rows buffered but not yet written.
			return retInt;
		}

	}

	public Vector getColumnsByTableName(String tableName)
	{
		sqlExc();
		Vector retVector = getColumnsByTableNameBase(tableName);
		if(theResultSet != null) try{theResultSet .close();}catch(SQLException ex){ex.printStackTrace();}
		if(statement != null) try{statement .close();}catch(SQLException ex){ex.printStackTrace();}
		if(con != null) try{con.close();}catch(SQLException ex){ex.printStackTrace();}
		return retVector;
	}

	private Vector getColumnsByTableNameBase(String tableName)
	{


		Vector retVector = new Vector();
		// The condition 1=2 matches no rows, so the query returns only metadata, from which the
		// column names are read in table order; null is returned on any failure.
		String sqlString = "select * from " + tableName + " where 1=2";
		try{
		  theResultSet=statement.executeQuery(sqlString);
		}
		catch(SQLException ex11)
		   {
			CommonUtils.nbLog("sqlString is  "+sqlString);
			CommonUtils.nbLog("ERROR is  "+ex11.toString());
			return null;
		}

		try
		{
			ResultSetMetaData tmpResultSetMetaData = theResultSet.getMetaData();
			int columnCount =  tmpResultSetMetaData.getColumnCount();
			for(int i = 1; i <= columnCount; i++){
					retVector.add(tmpResultSetMetaData.getColumnName(i));
			}
			return retVector;

		}
		catch(Exception exc)
		{
			exc.printStackTrace();
			return null;
		}

	}
    /**
     * This mehod is will be used to execute the part of sqls for backup.
     * @param sql String
     */
	public void executeSQL(String sql)
    {
        sqlExc();
        try
        {
            // executeUpdate returns the number of affected rows, printed as a removal count;
            // errors are logged and not rethrown, and this method leaves the statement and
            // connection open.
            int ret = statement.executeUpdate(sql);
            System.err.println("%%%% Remove the backup records succeed :" + ret);

        }
        catch(SQLException ex11)
        {
            CommonUtils.nbLog("sqlString is  "+sql);
            CommonUtils.nbLog("ERROR is  "+ex11.toString());
            System.err.println("%%%% Remove the backup records error . " + ex11.toString());
        }
    }
}
