/*
 * Exposes JTA-style transaction calls that delegate to the DBAccess singleton's begin, commit and
 * rollback, so transaction state lives there rather than in this object. The lazily created shared
 * instance carries a null connection pool.
 */
package com.fenterix.management.transaction;

import com.fenterix.nms.lite.persistence.base.DBAccess;

import java.sql.SQLException;

import javax.transaction.HeuristicMixedException;
import javax.transaction.HeuristicRollbackException;
import javax.transaction.NotSupportedException;
import javax.transaction.RollbackException;
import javax.transaction.SystemException;

public class ULTransactionAPI {

    
    private static ULTransactionAPI inst;    

    public void setRollbackOnly() throws IllegalStateException, SystemException {        
    }
    public int getStatus() throws SystemException {
      return 0;
    }
    public void setTransactionTimeout(int seconds) throws SystemException {
    }
    
    /**
     * Synchronized so that concurrent first callers all receive one instance.
     */
    public static synchronized ULTransactionAPI getInstance() { 
        if (inst == null) {
            inst=new com.fenterix.management.transaction.ULTransactionAPI(null);
        }
        return inst;
    }
    
    ULConnectionPool cspool = null;
    
    /** Creates new ULTransactionAPI */
    public ULTransactionAPI (ULConnectionPool cspool) {
        this.cspool = cspool;
    }
    
    
    /** create transaction resource */
    public void begin() throws NotSupportedException, SystemException {
        try{
	    DBAccess.getInstance().begin();
        } catch (SQLException e){
            // The SQLException is rewrapped as a SystemException with the original kept as cause,
            // because this signature cannot throw SQLException.
            throw (SystemException) new SystemException(e.toString()).initCause(e);
        }
    }
    
    /** commit operations on transaction resource */
    public void commit() throws RollbackException, HeuristicMixedException, HeuristicRollbackException, SecurityException, IllegalStateException, SystemException {
        try{
	    DBAccess.getInstance().commit();
        } catch (SQLException e){
            throw (SystemException) new SystemException(e.toString()).initCause(e);
        }
    }
    
    /** rollback operations on transaction resource */
    public void rollback(String reason) throws IllegalStateException, SecurityException, SystemException {
     try{
	// Unlike begin and commit, a rollback failure is only printed and never reaches the caller.
	DBAccess.getInstance().rollback();
     } catch (SQLException e){
        e.printStackTrace();
      }

    }
    
}
