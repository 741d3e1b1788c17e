/*
 * Binds the front-end security manager and authentication objects in the local registry as "SMMgr"
 * and "AuthMgr", once per process, and unbinds them in shutDown. getInstance prepares the shared
 * logger before creating the single instance. callMain does nothing after a successful run.
 */
package com.fenterix.nms.securitydb;

import com.fenterix.nms.lite.LiteContext;
import com.fenterix.nms.lite.logger.ULogger;
import com.fenterix.nms.lite.logger.ULoggerUtil;
import com.fenterix.nms.lite.util.ULPureUtils;
import com.fenterix.nms.securitydb.util.SMConstant;

public class ProcessSMServerStartFE implements SMConstant {
    private static ProcessSMServerStartFE theInstanceAPI = null;
    private static ULogger logger = null;
    private static boolean isInitialized = false;

    private ProcessSMServerStartFE() {
        isInitialized = false;
    }
    public synchronized static ProcessSMServerStartFE getInstance() {
        if (theInstanceAPI == null) {
            if (logger == null) {
              ULoggerUtil.init(ULPureUtils.rootDir);
              logger = ULoggerUtil.getLogger("SecurityManager");
            }
            theInstanceAPI = new ProcessSMServerStartFE();
        }
        return theInstanceAPI;
    }

    public void callMain(String[] argv) {
        if(isInitialized) return;

        try {
            //  init remote api
            theSMMgrAPI = new SMMgrFEImpl();
            LiteContext.getLocalRepository().bindObjectInRegistry(theSMMgrAPI, "SMMgr",true);
            //  init remote api
            theAuthMgrAPI = new AuthMgrFEImpl();
            LiteContext.getLocalRepository().bindObjectInRegistry(theAuthMgrAPI, "AuthMgr",true);
        }catch(Exception ex){
            System.out.println("Initial Log APi Error:" + ex.getMessage());
            isInitialized = false;
            return;
        }

        // Set only after both binds succeed. If the second bind fails, the first stays bound and a
        // later callMain repeats both.
        isInitialized = true;

    }
    public boolean isInitialized() {
        return isInitialized;
    }
    public void shutDown() {
        try {
            //  unbind the remote APIs
             LiteContext.getLocalRepository().unbindFromRegistry("SMMgr");
             LiteContext.getLocalRepository().unbindFromRegistry("AuthMgr");
        } catch (Exception clientE) {
            System.err.println("Exception while unbinding SMMgrFEAPI");
        }
    }
    /**
     * Public static, so other code can read the bound implementations directly; both stay null
     * until callMain runs.
     */
    public static SMMgrFEImpl theSMMgrAPI;
    public static AuthMgrFEImpl theAuthMgrAPI;

}
