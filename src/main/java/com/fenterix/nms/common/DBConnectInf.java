/*
 * Declares the database access contract that LiteDBConnect implements: getting and releasing
 * connections, running plain, transactional and prepared SQL, and running queries that return a
 * disconnected CachedRowSet. The string constants name database types that implementations match
 * against the driver type, as isOracleDB does.
 */
package com.fenterix.nms.common;

import java.sql.Connection;
import java.sql.SQLException;
import java.util.Vector;

import sun.jdbc.rowset.CachedRowSet;

public interface DBConnectInf {
     public final static String SYBASE = "sybase";
    public final static String MYSQL = "mysql";
    public final static String ORACLE = "oracle";
    public final static String POSTGRESQL = "postgresql";

    public Connection getConnection();
    public void releaseConnection(Connection con) ;
    public boolean execute(String sql) throws SQLException;
    public int executeUpdate(String sql) throws SQLException;
    public CachedRowSet executeQuery(String sql) throws SQLException;
    public void executeTransaction(String [] sql) throws SQLException;
    public void executeStatement(String prestatement, Vector values) throws SQLException;
    public CachedRowSet executePrepareQueryStatement(String prestatement, Vector values) throws SQLException;
    public boolean isOracleDB();
    public String getDriverInfo();

}
