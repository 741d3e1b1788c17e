/*
 * Maps the driver type configured in DBParams to a JDBC driver class and a URL format. The
 * constructor registers the matching driver with DriverManager. The static newConnection builds
 * the URL for the same type from host, port and database name and asks DriverManager for a
 * connection. Type names match regardless of case, and any unknown type raises
 * ConnectionException.
 */
package com.fenterix.nms.lite.persistence.base;

import java.sql.Connection;
import java.sql.Driver;
import java.sql.DriverManager;
import java.sql.SQLException;

public class ConnectionFactory {
	/**
	 * This constructor should be used for connectionpool.
	 */
 	public ConnectionFactory() throws ConnectionException{
		DBParams params = DBParams.getParams();
		String _driverType = params.getDriverType();
		
		try	{
			if(_driverType.equalsIgnoreCase("oracle")){
				DriverManager.registerDriver((Driver) Class.forName("oracle.jdbc.driver.OracleDriver").newInstance());
			}
			else if(_driverType.equalsIgnoreCase("mysql")){
				DriverManager.registerDriver((Driver) Class.forName("org.gjt.mm.mysql.Driver").newInstance());
			}
			else if(_driverType.equalsIgnoreCase("sybase")){
				DriverManager.registerDriver(
	    				(Driver) Class.forName("com.sybase.jdbc3.jdbc.SybDriver").newInstance());
			}
			else if(_driverType.equalsIgnoreCase("postgresql")){
				DriverManager.registerDriver((Driver) Class.forName("org.postgresql.Driver").newInstance());
			}
			else
				throw new ConnectionException("not supported DriverType:"+_driverType);
		}
		catch(SQLException e){
			throw new ConnectionException(e.getMessage());
		}
		catch(Exception e){
			throw new ConnectionException(e.getMessage());
		}	
 	}
	
	public static Connection newConnection()	throws ConnectionException	{
		DBParams params = DBParams.getParams();
        // With no parameters, null is returned instead of an exception;
        // ConnectionPool.makeNewConnection turns that null into a ConnectionException.
        if(params == null) return null;
		String _driverType = params.getDriverType();	
		String _hostname = params.getHostname();
		String _databasePort = params.getDatabasePort();
		String _databsename = params.getDatabasename();
		String _username = params.getUsername();
		String _userpassword = params.getUserpassword();
		
		try	{
			// Example: host h, port 1521 and database name ORCL give
			// "jdbc:oracle:thin:@h:1521:ORCL".
			if(_driverType.equalsIgnoreCase("oracle"))	{
				return DriverManager.getConnection("jdbc:oracle:thin:@"+_hostname+":"+_databasePort+":"+_databsename+"",
                _username,_userpassword);
			}	else if(_driverType.equalsIgnoreCase("mysql"))	{
				return DriverManager.getConnection(
					"jdbc:mysql://"+_hostname+":"+_databasePort+"/"+	_databsename+"?useOldAliasMetadataBehavior=true",_username,_userpassword);
			}	else if(_driverType.equalsIgnoreCase("sybase"))	{
				return DriverManager.getConnection(
						"jdbc:sybase:Tds:"+_hostname+":"+_databasePort+ "/" + _databsename+"?GET_COLUMN_LABEL_FOR_NAME=true",
						_username,
						_userpassword);
			}	else if(_driverType.equalsIgnoreCase("postgresql"))	{
				return DriverManager.getConnection("jdbc:postgresql://"+_hostname+":"+_databasePort+ "/" + _databsename,
		 																		_username,_userpassword);
			}
			else
				throw new ConnectionException("driver Type not supported:"+_driverType);
        }catch(SQLException e){
			// Only SQLException is converted here, and just its message is kept.
			throw new ConnectionException(e.getMessage());
		}
	}
}
