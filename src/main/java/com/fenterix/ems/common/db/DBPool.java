package com.fenterix.ems.common.db;

import com.fenterix.ems.common.util.NMSUtil;
import com.fenterix.ems.common.util.NmsLog;

import java.io.File;
import java.io.FileOutputStream;
import java.io.PrintWriter;
import java.sql.Connection;

import org.apache.commons.dbcp.BasicDataSource;

/**
 * Process-wide DBCP pool; initPool must succeed before acquire returns connections.
 */
public class DBPool {

    public static String sLogFile = "logs/DBPool.txt";
    public static String dbcpLogFile = "logs/DBCPPoolLog.txt";
    public static BasicDataSource bds = null;
    public static boolean initFlag = false;

    public static synchronized void initPool(String driver, String url,
                                             String username, String passwd){
        // Once initFlag is true, later calls are ignored even if they pass different parameters.
        if (initFlag){
            /* Only init one time */
            NmsLog.error(sLogFile, "it has been initilize already");
            return;
        }

        NmsLog.error(sLogFile, "Initializing DBPool....");
        NmsLog.error(sLogFile, "dirver=" + driver +", url=" + url + ", user=" + username);
        // A leftover pool exists only after an earlier failed init, and it is closed before being
        // replaced.
        if (bds != null){
            NmsLog.error(sLogFile, "The original pool is not NULL, now close it before recreate");
            closePool();
        }

        PrintWriter logWriter = null;
        try{
            // The path is resolved against the working directory, and FileOutputStream truncates
            // any existing log on each init.
            File file = new File(new File(dbcpLogFile).getAbsolutePath());
            logWriter = new PrintWriter(new FileOutputStream(file));
        }catch(Exception e){
            NmsLog.error(sLogFile, "Create Log writer for DBCP pool faile: " + NMSUtil.getExceptionString(e));
        }

        try {
            bds = null;
            bds = new BasicDataSource();
            bds.setDriverClassName(driver);
            bds.setUrl(url);
            bds.setUsername(username);
            bds.setPassword(passwd);
            //At start up, the number of certain amount initial connections.
            bds.setInitialSize(3);
            //the maximum number of connections that can remain idles in the pool.
            bds.setMaxIdle(10);
            //Tthe maximum number of milliseconds that the pool will wait(when there are no available connections) for a connection to be returned before throwing an exception
            bds.setMaxWait(60000);
            //the maximum number of active connections that can be allocated from this pool at the same time.
            bds.setMaxActive(10);
            //flag to log stack traces for application code which abandoned a Connection
            bds.setLogAbandoned(true);
            //flag to remove abandoned connections if they exceed the removeAbandonedTimeout.
            bds.setRemoveAbandoned(true);
            //timeout in seconds before an abandoned connection can be removed.
            bds.setRemoveAbandonedTimeout(1000);
            //the default auto-commit state of connections created by this pool.
            bds.setDefaultAutoCommit(true);
            //the default read-only state of connections created by this pool.
            bds.setDefaultReadOnly(false);
            //whether or not to pool prepare statements.
            bds.setPoolPreparedStatements(true);
            bds.setMaxOpenPreparedStatements(5000);
            /* Set log writer for the pool */
            if (logWriter != null)
                bds.setLogWriter(logWriter);

            // Borrowing here also makes the pool create its initial connections, so bad parameters
            // show up now rather than at the first acquire.
            Connection conn = bds.getConnection();
            /* Test the pool, check if it has been setup correctly */
            if (conn != null){
                NmsLog.error(sLogFile, "Test Pool, can get connection");
                release(conn);
            }else{
                NmsLog.error(sLogFile, "Test Pool, can't get the connection from pool. Please check DB relative parameters");
                initFlag = false;
            }
            initFlag = true;
        } catch (Exception exp) {
            // Leaving initFlag false lets a later initPool call try again.
            initFlag = false;
            NmsLog.error(sLogFile, "exception happen in init connection pool");
            NmsLog.error(sLogFile, NMSUtil.getExceptionString(exp));
        }
    }

    /**
     * Returns null when the pool was never created or when all 10 active connections stay busy
     * beyond the 60000 ms wait; callers must check for null.
     */
    public static synchronized Connection acquire(){
        Connection conn = null;
        try{
            conn = bds.getConnection();
        }catch(Exception e){
            NmsLog.error(sLogFile, "acquire(), Exp:" + NMSUtil.getExceptionString(e));
        }

        return conn;
    }

    /**
     * Closing a pooled connection returns it to the pool; a null argument only logs an error.
     */
    public static void release(Connection conn){
        try{
            conn.close();
        }catch(Exception e){
            NmsLog.error(sLogFile, "release(), Exp:" + NMSUtil.getExceptionString(e));
        }
    }

    public static int getActiveNumber() {
        if (bds != null)
            return bds.getNumActive();
        NmsLog.error(sLogFile, "DBPool is not initializing!!!!!");
        return 0;
    }

    public static int getIdleNumber() {
        if (bds != null)
            return bds.getNumIdle();
        NmsLog.error(sLogFile, "DBPool is not initializing!!!!!");
        return 0;
    }

    /**
     * Neither bds nor initFlag is reset, so initPool after closePool returns early while initFlag
     * is still true.
     */
    public static void closePool(){
        NmsLog.error(sLogFile, "Clong DBPool...");
        if (bds == null)
            return;
        try {

            bds.close();
        } catch (Exception ex) {
            System.out.println("exp:" + ex);
        }
        NmsLog.error(sLogFile, "Clong DBPool sucessfully");
    }
}
