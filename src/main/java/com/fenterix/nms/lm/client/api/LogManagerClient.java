/*
 * Forwards log queries, backup, filter and record calls to the remote LogManager. Each forwarding
 * call looks up the handle registered as LogManagerFE in CommonClientAPI and throws
 * IllegalArgumentException when none is registered; otherwise it passes its arguments to the
 * remote method of the same purpose. Most calls prepend the session key held by ClientCommonStore,
 * while getBackupDir, flushLogs, recordLog and getUserOPLogContent send none. The handle must be
 * registered first, as LogFrameAction.createLogWin does. RemoteException reaches the caller from
 * every remote call except recordLog.
 */
package com.fenterix.nms.lm.client.api;

import com.fenterix.nms.common.ClientCommonStore;
import com.fenterix.nms.lm.common.LMConstant;
import com.fenterix.nms.logdb.BaseLog;
import com.fenterix.nms.logdb.Conditions;
import com.fenterix.nms.logdb.LoginLogConditions;
import com.fenterix.nms.logdb.UserOPLog;
import com.fenterix.nms.logdb.backuppolicy.LogBKPolicy;
import com.fenterix.nms.logdb.filter.LogFilter;
import com.fenterix.nms.logdb.manager.LogManager;
import com.fenterix.nms.sm.client.common.CommonClientAPI;

import java.rmi.RemoteException;
import java.sql.SQLException;
import java.util.List;
import java.util.Locale;
import java.util.Properties;
import java.util.Vector;

public class LogManagerClient implements LMConstant {
	/**
	 * Key under which LogFrameAction registers the remote log manager; changing it here alone
	 * breaks the lookup in every forwarding method.
	 */
	final String lmServerName = "LogManagerFE";
        
        /**
         * Read and written only through its accessors; the forwarding methods take the key from
         * ClientCommonStore instead, so setting it does not change what the server receives.
         */
        String sessionKey = null;
        public String getSessionKey(){
            return sessionKey;
        }
        
        public void setSessionKey(String aSessionKey){
            this.sessionKey = aSessionKey;
        }
        
        
	/**
	 * startNum, pageSize and logFlag are passed unchanged to the server together with the session
	 * key.
	 */
	public Vector queryLog(Conditions queryCond,
			int startNum,
			int pageSize, String logFlag) throws RemoteException {
		CommonClientAPI.getInstance();
		LogManager lmmgr = (LogManager) CommonClientAPI.getAPI(lmServerName);
		// A null handle means nothing was registered under LogManagerFE; the same check and
		// message repeat in each forwarding method below.
		if (lmmgr == null) {
			throw new IllegalArgumentException(
					"NO LM Server found!!!");
		} else {
			return lmmgr.queryLog(ClientCommonStore.getInstance().getSessionKey(), queryCond,startNum,pageSize,
					logFlag);
		}
	}

	public int queryLogNum(Conditions queryCond,
			String logFlag) throws RemoteException {
		CommonClientAPI.getInstance();
		LogManager lmmgr = (LogManager) CommonClientAPI.getAPI(lmServerName);
		if (lmmgr == null) {
			throw new IllegalArgumentException(
					"NO LM Server found!!!");
		} else {
			return lmmgr.queryLogNum(ClientCommonStore.getInstance().getSessionKey(), queryCond,logFlag);
		}
	}

	public void backup(String logFlag) throws RemoteException{
		CommonClientAPI.getInstance();
		LogManager lmmgr = (LogManager) CommonClientAPI.getAPI(lmServerName);
		if (lmmgr == null) {
			throw new IllegalArgumentException(
					"NO LM Server found!!!");
		} else {
			lmmgr.backup(ClientCommonStore.getInstance().getSessionKey(), logFlag);
		}
	}

	public LogBKPolicy getLogBackupPolicy(String logFlag) throws  RemoteException{
		CommonClientAPI.getInstance();
		LogManager lmmgr = (LogManager) CommonClientAPI.getAPI(lmServerName);
		if (lmmgr == null) {
			throw new IllegalArgumentException(
					"NO LM Server found!!!");
		} else {
			return lmmgr.getLogBackupPolicy(ClientCommonStore.getInstance().getSessionKey(),logFlag);
		}
	}

	public void setLogBackupPolicy(LogBKPolicy policy, String logFlag)
			throws RemoteException {
		CommonClientAPI.getInstance();
		LogManager lmmgr = (LogManager) CommonClientAPI.getAPI(lmServerName);
		if (lmmgr == null) {
			throw new IllegalArgumentException(
					"NO LM Server found!!!");
		} else {
			lmmgr.setLogBackupPolicy(ClientCommonStore.getInstance().getSessionKey(),policy,logFlag);
		}
	}

	public LogFilter getLogFilter(String logFlag) throws RemoteException {
		CommonClientAPI.getInstance();
		LogManager lmmgr = (LogManager) CommonClientAPI.getAPI(lmServerName);
		if (lmmgr == null) {
			throw new IllegalArgumentException(
					"NO LM Server found!!!");
		} else {
			return lmmgr.getLogFilter(ClientCommonStore.getInstance().getSessionKey(), logFlag);
		}
	}

	public void setLogFilter(LogFilter filter, String logFlag)
			throws  RemoteException {
		CommonClientAPI.getInstance();
		LogManager lmmgr = (LogManager) CommonClientAPI.getAPI(lmServerName);
		if (lmmgr == null) {
			throw new IllegalArgumentException(
					"NO LM Server found!!!");
		} else {
			lmmgr.setLogFilter(ClientCommonStore.getInstance().getSessionKey(), filter, logFlag);
		}
	}
	public List getAllUserNames() throws RemoteException{
		CommonClientAPI.getInstance();
		LogManager lmmgr = (LogManager) CommonClientAPI.getAPI(lmServerName);
		if (lmmgr == null) {
			throw new IllegalArgumentException(
					"NO LM Server found!!!");
		} else {
			return lmmgr.getAllUserNames(ClientCommonStore.getInstance().getSessionKey());
		}
	}
	
	public List getAllOperationObjs() throws RemoteException{
		CommonClientAPI.getInstance();
		LogManager lmmgr = (LogManager) CommonClientAPI.getAPI(lmServerName);
		if (lmmgr == null) {
			throw new IllegalArgumentException(
					"NO LM Server found!!!");
		} else {
			return lmmgr.getAllOpetationObjs(ClientCommonStore.getInstance().getSessionKey());
		}
	}
	
	/**
	 * A null locale is replaced by the JVM default, which LogFrameAction sets to Chinese or
	 * English. A null, empty or all-blank type, such as three spaces, returns an empty Properties
	 * without contacting the server or needing a registered handle.
	 */
	public Properties getOperationTypes(String oprType,Locale locale) throws RemoteException{
	    if (locale == null) {
            locale = Locale.getDefault();
        }
	    if(oprType==null || oprType.trim().length()==0){
	        return new Properties();
	    }
		CommonClientAPI.getInstance();
		LogManager lmmgr = (LogManager) CommonClientAPI.getAPI(lmServerName);
		if (lmmgr == null) {
			throw new IllegalArgumentException(
					"NO LM Server found!!!");
		} else {
			return lmmgr.getOperationTypes(ClientCommonStore.getInstance().getSessionKey(), oprType,locale);
		}
	}
	
	/**
	 * Synchronized, so concurrent callers on one instance send records one at a time. A
	 * RemoteException is printed and dropped, so the caller never learns that a record failed,
	 * while a missing handle still throws.
	 */
	synchronized public void recordLog(BaseLog logInfo){
		CommonClientAPI.getInstance();
		LogManager lmmgr = (LogManager) CommonClientAPI.getAPI(lmServerName);
		if (lmmgr == null) {
			throw new IllegalArgumentException(
					"NO LM Server found!!!");
		} else {
			try{
				lmmgr.recordLog(logInfo);
			}catch(RemoteException e){
				e.printStackTrace(System.err);
			}
		}
	}

	public List getUserOperations() throws RemoteException{
		CommonClientAPI.getInstance();
		LogManager lmmgr = (LogManager) CommonClientAPI.getAPI(lmServerName);
		if (lmmgr == null) {
			throw new IllegalArgumentException(
					"NO LM Server found!!!");
		} else {
			return lmmgr.getUserOperations(ClientCommonStore.getInstance().getSessionKey());
		}
	}

	/**
	 * Unlike most methods here, no session key is sent with this call or with flushLogs.
	 */
	public String getBackupDir() throws RemoteException{
		CommonClientAPI.getInstance();
		LogManager lmmgr = (LogManager) CommonClientAPI.getAPI(lmServerName);
		if (lmmgr == null) {
			throw new IllegalArgumentException(
					"NO LM Server found!!!");
		} else {
			return lmmgr.getBackupDir();
		}
	}
	
	public void flushLogs() throws RemoteException{
		CommonClientAPI.getInstance();
		LogManager lmmgr = (LogManager) CommonClientAPI.getAPI(lmServerName);
		if (lmmgr == null) {
			throw new IllegalArgumentException(
					"NO LM Server found!!!");
		} else {
			lmmgr.flushLogs();
		}
	}

	/**
	 * method for delete log manager information
	 * @param logId id need to delete
	 * @throws RemoteException
	 */
	public void deleteLog(int logId)throws RemoteException{
		CommonClientAPI.getInstance();
		LogManager lmmgr = (LogManager) CommonClientAPI.getAPI(lmServerName);
		if (lmmgr == null) {
			throw new IllegalArgumentException(
					"NO LM Server found!!!");
		} else {
			// The id is forwarded as given, with the session key; no local check is made on it.
			lmmgr.deleteLog(ClientCommonStore.getInstance().getSessionKey(), logId);
		}
	}

	/**
	 * method for get UserOPLog record from log manager
	 * @param id
	 * @return UserOPLog object
	 * @throws RemoteException
	 */
	public UserOPLog getUserOPLogContent(int id)throws RemoteException{
		CommonClientAPI.getInstance();
		LogManager lmmgr = (LogManager) CommonClientAPI.getAPI(lmServerName);
		if (lmmgr == null) {
			throw new IllegalArgumentException(
					"NO LM Server found!!!");
		} else {
			// Sent without a session key, unlike deleteLog, which takes the same kind of id.
			return lmmgr.getUserOPLogContent(id);
		}
	}
    /**
     * Returns false without contacting the server, so LogFrameAction stores a hidden backup panel
     * status on every construct.
     */
    public boolean isShowBackupPanel() throws RemoteException {
        return false;
        
    }
    /**
     * Both RemoteException and SQLException from the remote call reach the caller unchanged.
     */
    public List queryLoginLogs(LoginLogConditions queryCond,
            int startNum, int pageSize) throws RemoteException, SQLException{
        CommonClientAPI.getInstance();
        LogManager lmmgr = (LogManager) CommonClientAPI.getAPI(lmServerName);
        if (lmmgr == null) {
            throw new IllegalArgumentException(
                    "NO LM Server found!!!");
        } else {
            return lmmgr.queryLoginLogs(ClientCommonStore.getInstance().getSessionKey(), queryCond,startNum,
                    pageSize);
        }
    }

    /**
     * Passes the conditions with the session key to the remote queryLoginLogNum and returns its
     * count unchanged.
     */
    public int queryLoginLogsNum(LoginLogConditions queryCond)
            throws RemoteException, SQLException {
        CommonClientAPI.getInstance();
        LogManager lmmgr = (LogManager) CommonClientAPI.getAPI(lmServerName);
        if (lmmgr == null) {
            throw new IllegalArgumentException(
                    "NO LM Server found!!!");
        } else {
            return lmmgr.queryLoginLogNum(ClientCommonStore.getInstance().getSessionKey(), queryCond);
        }
    }
}
