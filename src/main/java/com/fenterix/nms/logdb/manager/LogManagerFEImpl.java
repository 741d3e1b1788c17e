package com.fenterix.nms.logdb.manager;

import com.fenterix.nms.lite.logger.ULogger;
import com.fenterix.nms.lite.logger.ULoggerUtil;
import com.fenterix.nms.lm.server.LogManagerServer;
import com.fenterix.nms.logdb.BaseLog;
import com.fenterix.nms.logdb.LogMgr;
import com.fenterix.nms.logdb.PBDefinition;
import com.fenterix.nms.logdb.UserOPLog;
import com.fenterix.nms.logdb.backuppolicy.LogBKPolicy;
import com.fenterix.nms.logdb.feimpl.LogMgrFEImpl;
import com.fenterix.nms.logdb.filter.LogFilter;
import com.fenterix.nms.logdb.logbase.LogManagerBase;
import com.fenterix.nms.securitydb.InfFactoryAPI;

import java.rmi.RemoteException;
import java.rmi.server.UnicastRemoteObject;
import java.util.List;
import java.util.Locale;
import java.util.Properties;

/**
 * LogManagerFEImpl, the FEAPI of logManager
 */
public class LogManagerFEImpl extends LogManagerBase implements LogManager, PBDefinition {

    /**
     * Log category shared with LogWriter, so FE and writer messages land in the same log.
     */
    ULogger logger = ULoggerUtil.getLogger("LogManager");
    /**
     * Backend that every LogManager call below is forwarded to. It is set by initialAPI and
     * replaced by reInitAPIs, and it is null if lookup failed.
     */
    LogManager fLogManger = null;
    /**
     * Most recently constructed instance. It is assigned only after the backend lookup has
     * succeeded.
     */
    public static LogManagerFEImpl fLogMangerFEImpl = null;

    /**
     * Construction
     *
     * @throws RemoteException
     */
    public LogManagerFEImpl()  throws RemoteException
    {
            try {
                // A failed or null backend lookup aborts construction. The RemoteException thrown
                // here is caught just below and rethrown with the same message.
                if (!initialAPI()) {
                    throw new RemoteException("Log BE-Server Not Exist!");
                }
            } catch (Exception e) {
                e.printStackTrace();
                throw new RemoteException(e.getMessage());
            }
        // Published before export, so the static field can refer to an instance whose export then
        // fails.
        fLogMangerFEImpl = this;
        // Port 0 lets RMI pick an anonymous port.
        UnicastRemoteObject.exportObject(this, 0);

        // The first instance to register wins. Later instances stay exported but are not what
        // LogManagerServer hands to LogWriter.
        if(null == LogManagerServer.getInstance().getLogManager())
        {
            LogManagerServer.getInstance().setLogManager( this);
        }

    }

    /**
     * Returns the LogMgrFEImpl singleton, not the LogManager backend held in fLogManger.
     */
    public LogMgr getLogMgr()
    {
        return LogMgrFEImpl.theLogMgrFEAPI;
    }

    /**
     * initialAPI() -- initial API
     *
     * @throws Exception
     */
    private boolean initialAPI() throws Exception {

        // Multi-JVM mode fetches the backend through the environment adaptor. Any exception there
        // turns into a false result rather than propagating.
        if (!InfFactoryAPI.getInstance().getEnvAdaptorClass().isSingleJVM()) {
            try {
                fLogManger = (LogManager) InfFactoryAPI.getInstance().getEnvAdaptorClass().getBEAPI("LogManagerBE");
                logger.info("***** LogManagerFEImpl get BE from remote:" + fLogManger);

            } catch (Exception exception) {
                System.err.println("Problem in getting LogManagerApi in FE LogManagerFEImpl");
                logger.error("Problem in getting LogManagerApi in FE LogManagerFEImpl" + exception.toString());
                exception.printStackTrace();
                return false;
            }
        } else {
            // Single-JVM mode reads LogManagerBEImpl's static field directly. The BE instance must
            // already exist, or the null check below fails construction.
            fLogManger = LogManagerBEImpl.fLogManagerBEImpl;
            logger.info("***** LogManagerFEImpl get BE from local:" + fLogManger);
        }

        // Both branches end here, so a null backend always means failure.
        if (fLogManger == null) {
            return false;
        }
        return true;
    }

    /**
     * Always looks the backend up through getBEAPI, even in single-JVM mode. The result is stored
     * without a null check, and exceptions propagate to the caller.
     */
    public void reInitAPIs() {
        logger.info("****ReInit LogManagerFEImpl APIs!");
        fLogManger = (LogManager) InfFactoryAPI.getInstance().getEnvAdaptorClass().getBEAPI("LogManagerBE");
    }

    /*****************************************************************************************
     * Method Name      :backup
     * Input parameters :sessionKey, logFlag
     * Return type      :void
     * Description      :backup the log database
     *****************************************************************************************/
    public void backup(String sessionKey, String logFlag) throws RemoteException {
        fLogManger.backup(sessionKey, logFlag);
    }


    /*****************************************************************************************
     * Method Name      :getLogBackupPolicy
     * Input parameters :sessionKey, logFlag
     * Return type      :LogBKPolicy
     * Description      :Returns the log backup policy
     *****************************************************************************************/
    public LogBKPolicy getLogBackupPolicy(String sessionKey, String logFlag) throws RemoteException {
        return fLogManger.getLogBackupPolicy(sessionKey, logFlag);
    }


    /*****************************************************************************************
     * Method Name      :setLogBackupPolicy
     * Input parameters :sessionKey,LogBKPolicy,logFlag
     * Return type      :void
     * Description      :sets the log backup policy
     *****************************************************************************************/
    public void setLogBackupPolicy(String sessionKey, LogBKPolicy policy, String logFlag) throws RemoteException {
        fLogManger.setLogBackupPolicy(sessionKey, policy, logFlag);
    }


    /*****************************************************************************************
     * Method Name      :getLogFilter
     * Input parameters :sessionKey, logFlag
     * Return type      :LogFilter
     * Description      :Returns the log Filter
     *****************************************************************************************/
    public LogFilter getLogFilter(String sessionKey, String logFlag) throws RemoteException {
        return fLogManger.getLogFilter(sessionKey, logFlag);
    }


    /*****************************************************************************************
     * Method Name      :setLogFilter
     * Input parameters :sessionKey,LogFilter,logFlag
     * Return type      :void
     * Description      :sets the log filter
     *****************************************************************************************/
    public void setLogFilter(String sessionKey, LogFilter filter, String logFlag) throws RemoteException {

        fLogManger.setLogFilter(sessionKey, filter, logFlag);
    }

    /*****************************************************************************************
     * Method Name      :recordLog
     * Input parameters :sessionKey,BaseLog
     * Return type      :void
     * Description      :perform the recording functionality for the logs.
     *****************************************************************************************/
    public void recordLog(String sessionKey, BaseLog logInfo) throws RemoteException {
        // The session key is not passed on. Both overloads record through the same backend call.
        recordLog(logInfo);
    }

    /*****************************************************************************************
     * Method Name      :recordLog
     * Input parameters :BaseLog
     * Return type      :void
     * Description      :perform the recording functionality for the logs.
     *****************************************************************************************/
    public void recordLog(BaseLog logInfo) throws RemoteException {
        // Throws NullPointerException if reInitAPIs left fLogManger null. The same holds for every
        // delegating method here.
        fLogManger.recordLog(logInfo);
    }

    /*****************************************************************************************
     * Method Name      :getOperationTypes
     * Input parameters :sessionKey,category, locale
     * Return type      :Properties
     * Description      :Returns the operation types supported in the NMS
     *****************************************************************************************/
    public Properties getOperationTypes(String sessionKey, String oprType, Locale locale) throws RemoteException {
        return fLogManger.getOperationTypes(sessionKey, oprType, locale);
    }


    /*****************************************************************************************
     * Method Name      :getUserOperations
     * Input parameters :sessionKey
     * Return type      :List
     * Description      :Returns the user operations.
     *****************************************************************************************/
    public List getUserOperations( String sessionKey ) throws RemoteException{
        return fLogManger.getUserOperations( sessionKey);
	}


    public String getBackupDir() throws RemoteException{
        return fLogManger.getBackupDir();
	}


    public void flushLogs()  throws RemoteException{
        fLogManger.flushLogs();
    }


    /*****************************************************************************************
     * Method Name      :deleteLog
     * Input Parameters :sessionKey, the log id
     * Return Type      :void
     * Description      :delete the referenced log
     *****************************************************************************************/
    public void deleteLog( String sessionKey, int id) throws RemoteException
    {
        fLogManger.deleteLog( sessionKey, id);
    }

    /*****************************************************************************************
     * Method Name      :getUserOPLogContent
     * Input Parameters :the specify log's id
     * Return Type      :UserOPLog
     * Description      :get the specify log's content
     *****************************************************************************************/
    public UserOPLog getUserOPLogContent(int id) throws RemoteException
    {
        return fLogManger.getUserOPLogContent( id);
    }


}
