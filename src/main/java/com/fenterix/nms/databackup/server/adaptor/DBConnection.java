/*
 * Singleton that obtains JDBC connections from the shared ConnectionFactory and closes them,
 * ignoring any error on close.
 */
package com.fenterix.nms.databackup.server.adaptor;

public class DBConnection
{
	private DBConnection()
	{
	}
	
	public static DBConnection getInstance()
	{
		return instance;
	}
	
	public java.sql.Connection getConnection(){
		try{
             return com.fenterix.nms.lite.persistence.base.ConnectionFactory.newConnection();
        }catch (Exception ex){
            ex.printStackTrace();
            // A null return means the factory failed, so callers must check for null before using
            // the connection.
            return null;
        }
	}
	
	public void close(java.sql.Connection cn)
	{
		try{
			if(cn!=null)
				cn.close();
		}catch(Exception e){
		}
	}
	
    private static DBConnection instance = new DBConnection();
}
