/*
 * Front-end LogMgr. Its constructor finds the back-end LogMgr, from InfFactoryAPI's environment
 * adaptor when several JVMs are in use or from LogMgrBEImpl.theLogMgr in a single JVM. It then
 * wraps six of the back end's sub-managers in front-end objects and exports them and itself over
 * RMI. The back-end handle and the wrappers are static, so all instances share them and each
 * successful construction replaces them. reInitAPIs fetches the back end again and rebinds each
 * wrapper's back-end field in place, so the exported objects stay the same. The getters return the
 * static fields as they are.
 */
package com.fenterix.nms.logdb.feimpl;

import com.fenterix.nms.lite.logger.ULogger;
import com.fenterix.nms.lite.logger.ULoggerUtil;
import com.fenterix.nms.logdb.CmdLogMgr;
import com.fenterix.nms.logdb.DBAccessLogMgr;
import com.fenterix.nms.logdb.LogBKPolicyMgr;
import com.fenterix.nms.logdb.LogBackupMgr;
import com.fenterix.nms.logdb.LogFilterMgr;
import com.fenterix.nms.logdb.LogMgr;
import com.fenterix.nms.logdb.LoginLogMgr;
import com.fenterix.nms.logdb.PBDefinition;
import com.fenterix.nms.logdb.SysLogMgr;
import com.fenterix.nms.logdb.TrapLogMgr;
import com.fenterix.nms.logdb.UserOPLogMgr;
import com.fenterix.nms.logdb.impl.LogMgrBEImpl;
import com.fenterix.nms.securitydb.InfFactoryAPI;

import java.rmi.RemoteException;
import java.rmi.server.UnicastRemoteObject;


public class LogMgrFEImpl implements LogMgr, PBDefinition {
    /**
     * Instance logger under the name "LogManager", used for the back-end lookup and for reInitAPIs
     * messages.
     */
    ULogger logger = ULoggerUtil.getLogger("LogManager");

    private static TrapLogMgr theTrapLogMgr
    ;
    private static DBAccessLogMgr theDBAccessLogMgr
    ;
    private static SysLogMgrFEImpl theSysLogMgr
    ;
    private static LoginLogMgrFEImpl theLoginLogMgr
    ;
    private static CmdLogMgr theCmdLogMgr
    ;
    private static UserOPLogMgrFEImpl theUserOPLogMgr
    ;
    private static LogFilterMgrFEImpl theLogFilterMgr
    ;
    private static LogBKPolicyMgrFEImpl theLogBKPolicyMgr
    ;
    private static LogBackupMgrFEImpl theLogBackupMgr ;

    /**
     * Shared back-end handle. It is set by initialAPI and replaced by reInitAPIs.
     */
    private static LogMgr theLogMgrBEAPI
    ;
    /**
     * Set to this once the wrappers are built, so other code can reach the front end statically.
     */
    public static LogMgr theLogMgrFEAPI
    ;


    /**
     * The RemoteException thrown for a false result is itself caught below, printed and rethrown
     * as a new RemoteException with the same message. Any other failure also ends as a
     * RemoteException carrying only its message.
     */
    public LogMgrFEImpl() throws RemoteException {
        try {
            if (!initialAPI()) {
                throw new java.rmi.RemoteException("LogMgrFEImpl found BE Not Exist!");
            }
        } catch (Exception e) {
            e.printStackTrace();
            throw new java.rmi.RemoteException(e.getMessage());
        }
    }

    private boolean initialAPI() throws Exception {
        // Several JVMs: the back end is fetched by name through the environment adaptor. Any
        // failure here is logged and turned into a false result.
        if (!InfFactoryAPI.getInstance().getEnvAdaptorClass().isSingleJVM()) {
            try {
                theLogMgrBEAPI = (LogMgr) InfFactoryAPI.getInstance()
                                              .getEnvAdaptorClass().getBEAPI(
                                "LogBEMgr");
                logger
                    .info("***** LogMgrFEImpl get BE from remote:" +
                        theLogMgrBEAPI);
            } catch (Exception exception) {
                System.err
                    .println("Problem in getting LogMgr API in FE LogMgrFEImpl");
                logger
                    .error("Problem in getting LogMgr API in FE LogMgrFEImpl" +
                        exception.toString());
                exception.printStackTrace();
                return false;
            }
        } else {
            // Single JVM: the back end's static instance is read directly, and it is null if the
            // back end has not been created yet.
            theLogMgrBEAPI = LogMgrBEImpl.theLogMgr;
            logger
                .info("***** LogMgrFEImpl get BE from local:" + theLogMgrBEAPI);
        }

        // This check covers both paths, for example a remote lookup that returned null or a local
        // back end not yet created.
        if (theLogMgrBEAPI == null) {
            return false;
        }

        // A failure here is printed and rethrown. Fields not reached keep their
        // previous values, which are null on the first run.
        try {
            theUserOPLogMgr = new UserOPLogMgrFEImpl(theLogMgrBEAPI
                    .getUserOPLogMgrAPI());

            theSysLogMgr = new SysLogMgrFEImpl(theLogMgrBEAPI.getSysLogMgrAPI());
            theLoginLogMgr = new LoginLogMgrFEImpl(theLogMgrBEAPI
                    .getLoginLogMgrAPI());

            theLogFilterMgr = new LogFilterMgrFEImpl(theLogMgrBEAPI
                    .getLogFilterMgrAPI());
            theLogBKPolicyMgr = new LogBKPolicyMgrFEImpl(theLogMgrBEAPI
                    .getLogBKPolicyMgrAPI());
            theLogBackupMgr = new LogBackupMgrFEImpl(theLogMgrBEAPI
                    .getLogBackupMgrAPI());
        } catch (Exception exx) {
            exx.printStackTrace();
            throw exx;
        }
        // This is set before the exports, so it already points at this object even if an export
        // below throws.
        theLogMgrFEAPI = this;

        if (theLogMgrFEAPI != null) {
            System.out.println("LogMgrFEImpl>>: Okay to create FE LogAPI handle!");
        } else {
            System.err.println("LogMgrFEImpl>>: Error to create FE LogAPI handle!");
        }

        // Each export makes the object reachable over RMI. If one export throws, the ones after it
        // are skipped, and the failure is rethrown.
        try {
            // Port 0 lets RMI pick an anonymous port. The one-argument overload used here and for
            // theLogBackupMgr also uses an anonymous port, but it returns a RemoteStub.
            UnicastRemoteObject.exportObject(theUserOPLogMgr);
            UnicastRemoteObject.exportObject(theSysLogMgr, 0);
            UnicastRemoteObject.exportObject(theLoginLogMgr, 0);
            UnicastRemoteObject.exportObject(theLogFilterMgr, 0);
            UnicastRemoteObject.exportObject(theLogBKPolicyMgr, 0);
            UnicastRemoteObject.exportObject(this, 0);
            UnicastRemoteObject.exportObject(theLogBackupMgr);
        } catch (Exception exxx) {
            exxx.printStackTrace();
            throw exxx;
        }


        return true;
    }

    /**
     * Always fetches the back end through the environment adaptor, even in single-JVM mode. It
     * relies on the constructor having already built the wrappers.
     */
    public void reInitAPIs() {
        logger.info("****ReInit LogMgrFEImpl!");
        // Only RemoteException is caught. If one call fails, the wrappers assigned before it hold
        // the new back end and the ones after it keep the old one.
        try {
            theLogMgrBEAPI = (LogMgr) InfFactoryAPI.getInstance()
                                  .getEnvAdaptorClass().getBEAPI("LogBEMgr");
            // Only the back-end fields inside the wrappers are replaced, so exported objects and
            // the stubs clients already hold keep working.
            theUserOPLogMgr.theUserOPLogMgrBEAPI = theLogMgrBEAPI
                .getUserOPLogMgrAPI();

            theSysLogMgr.theSysLogMgrBEAPI = theLogMgrBEAPI.getSysLogMgrAPI();
            theLoginLogMgr.theLoginMgrBEAPI = theLogMgrBEAPI.getLoginLogMgrAPI();

            theLogFilterMgr.theLogFilterMgrBEAPI = theLogMgrBEAPI
                .getLogFilterMgrAPI();
            theLogBKPolicyMgr.theLogBKPolicyMgrBEAPI = theLogMgrBEAPI
                .getLogBKPolicyMgrAPI();
            theLogBackupMgr.theLogBackupMgr = theLogMgrBEAPI
                .getLogBackupMgrAPI();
        } catch (RemoteException e) {
            e.printStackTrace();
            logger.error("****ReInit LogMgrFEImpl error!" + e.toString());
        }
    }

    /**
     * Each getter returns its static field directly, without a null check or a call to the back
     * end.
     */
    public TrapLogMgr getTrapLogMgrAPI() throws RemoteException {
        return theTrapLogMgr;
    }

    public DBAccessLogMgr getDBAccessLogMgrAPI() throws RemoteException {
        return theDBAccessLogMgr;
    }

    public SysLogMgr getSysLogMgrAPI() throws RemoteException {
        return theSysLogMgr;
    }

    public LoginLogMgr getLoginLogMgrAPI() throws RemoteException {
        return theLoginLogMgr;
    }

    public CmdLogMgr getCmdLogMgrAPI() throws RemoteException {
        return theCmdLogMgr;
    }

    public UserOPLogMgr getUserOPLogMgrAPI() throws RemoteException {
        return theUserOPLogMgr;
    }

    public LogFilterMgr getLogFilterMgrAPI() throws RemoteException {
        return theLogFilterMgr;
    }

    public LogBKPolicyMgr getLogBKPolicyMgrAPI() throws RemoteException {
        return theLogBKPolicyMgr;
    }

    public LogBackupMgr getLogBackupMgrAPI() throws RemoteException {
        return theLogBackupMgr;
    }
}
