/*
 * Hands out connections from the DBAccess singleton rather than holding connections itself, and
 * construction forces DBAccess to initialize.
 */
package com.fenterix.management.transaction;

import com.fenterix.nms.lite.persistence.base.DBAccess;

import java.sql.Connection;
import java.sql.DatabaseMetaData;
import java.sql.SQLException;
import java.util.Properties;

public class ULConnectionPool{
    Properties queryVsId=null;
    Properties IdVsquery=null;
    private static int queryId=0;

    /**Creates new ULConnectionPool*/
    public ULConnectionPool() {
        queryVsId=new Properties();
        IdVsquery=new Properties();
	// make sure the database access layer is initialized
	DBAccess.getInstance();
    }

    public Connection getConnection(){
	try {
	    // Any failure is printed and turned into a null return, so callers must check for null;
	    // getMetaData, in contrast, lets exceptions propagate.
	    return(DBAccess.getInstance().getConnection());
	} catch(Exception e){
	    e.printStackTrace();
	    return null;
	}
    }

    public DatabaseMetaData getMetaData() throws SQLException {
      return DBAccess.getInstance().getConnection().getMetaData();
    }


}
