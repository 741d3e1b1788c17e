/*
 * Wraps one pooled connection from DBPool as a single manual transaction: the constructor takes
 * the connection and turns auto-commit off, execute() runs statements on it, and commit() or
 * rollback() ends the transaction and returns the connection to the pool. After either one the
 * object holds no connection, so a new instance is needed for the next transaction.
 */
package com.fenterix.ems.common.db;

import com.fenterix.ems.common.util.NMSUtil;
import com.fenterix.ems.common.util.NmsLog;

import java.sql.Connection;
import java.sql.Statement;

public class TransactionDB {

    private Connection connection =  null;
    private static String sLogFile = "logs/TransactionDB.txt";

    public TransactionDB()
    {
        connection = DBPool.acquire();
        try
        {
            // Pool connections default to auto-commit on, so turning it off here is what lets
            // several execute() calls form one transaction; a failure here is ignored.
            connection.setAutoCommit(false);
        }
        catch(Exception ignore)
        {
        }
    }

    public static TransactionDB createNewInsantce() {
        return new TransactionDB();
    }

    /**
     * Returns false on any error, including after commit or rollback when connection is null;
     * nothing is rolled back here, so the caller decides.
     */
    public boolean execute(String sSql){
        Statement statement = null;
        try {
            statement = connection.createStatement();
            statement.execute(sSql);
            return true;
        }catch(Exception e){
            NmsLog.error(sLogFile, "TransactionDB.run(), Exp:" + NMSUtil.getExceptionString(e));
            return false;
        }finally{
            try{
                if(statement != null)
                    statement.close();
            }catch(Exception ee){
                NmsLog.error(sLogFile, "TransactionDB.run(), Exp:" + NMSUtil.getExceptionString(ee));
            }
        }
    }

    public void rollback() {
        try
        {
            connection.rollback();
        }
        catch(Exception ignore) {
        }
        // Releasing closes the pooled connection, which hands it back to DBPool; nulling the field
        // stops further use.
        DBPool.release(connection);
        connection = null;
    }

    public void commit() {
        try
        {
            // A failed commit is logged and rolled back; the connection is released either way.
            connection.commit();
        }
        catch(Exception e) {
            NmsLog.error(sLogFile, "TransactionDB.commit(), Exp:" + NMSUtil.getExceptionString(e));
            try
            {
                connection.rollback();
            }
            catch(Exception ignore) {
            }
        }
        DBPool.release(connection);
        connection = null;
    }

}
