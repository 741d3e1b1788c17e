/*
 * Static service locator for the client. It caches the core service, the topology client, the
 * upload and download runner managers with their monitors, the console, the process bundle, and
 * the remote authorization and logging managers, creating each one on first use. It also holds the
 * mode chosen at startup, answers permission checks and writes user-operation logs; in LCT mode
 * the checks always pass and logging is skipped. destory drops the cached references so that later
 * calls rebuild them.
 */
package com.fenterix.broadband.cft.client;

import com.fenterix.broadband.cft.InternalException;
import com.fenterix.broadband.cft.config.Configuration;
import com.fenterix.broadband.cft.config.UIResource;
import com.fenterix.broadband.cft.server.ICftCore;
import com.fenterix.broadband.cft.server.ILoadService;
import com.fenterix.broadband.cft.server.IMountService;
import com.fenterix.broadband.cft.server.ITopoMapService;
import com.fenterix.broadband.cft.server.impl.CftCore;
import com.fenterix.nfms.util.RMIUtil;
import com.fenterix.broadband.cft.workers.IConsole;
import com.fenterix.broadband.cft.workers.IProcessBundle;
import com.fenterix.broadband.cft.workers.IRunnerManager;
import com.fenterix.broadband.cft.workers.IRunnerMonitor;
import com.fenterix.broadband.cft.workers.impl.Console;
import com.fenterix.broadband.cft.workers.impl.ProcessBundle;
import com.fenterix.broadband.cft.workers.impl.RunnerManager;
import com.fenterix.broadband.cft.workers.impl.WaitingRunnerMonitor;
import com.fenterix.inms.topoui.UTopoUIContext;
import com.fenterix.nms.lite.LiteContext;
import com.fenterix.nms.logdb.LogMgr;
import com.fenterix.nms.logdb.UserOPLog;
import com.fenterix.nms.logdb.UserOPLogMgr;
import com.fenterix.nms.securitydb.AuthMgr;
import com.fenterix.nms.securitydb.AuthorizationMgr;

import java.net.InetAddress;
import java.rmi.RemoteException;
import java.util.Date;

public class ServiceAccessor {
    /**
     * Mode string compared by isServerMode and isClientMode; it stays client-only until setMode is
     * called, and destory does not reset it.
     */
    private static String cftMode = "client-only";

    public static void setMode(String mode){
        cftMode = mode;
    }

    private static ICftCore cftCore;

    /**
     * In LCT mode a new local CftCore is created on every call; otherwise the remote service is
     * looked up over RMI once and reused until destory.
     */
    public static ICftCore getCftCore() {
        if(LiteContext.isLCTModel()) {
            cftCore = new CftCore();

        } else if (cftCore == null) {
            cftCore = (ICftCore) RMIUtil.lookupAPI("CFTCoreService");
        }
        return cftCore;
    }

    /**
     * Both delegate to whatever getCftCore returns, so in LCT mode each call goes through a new
     * CftCore.
     */
    public static IMountService getMountService() throws RemoteException {
        return getCftCore().getMountService();
    }

    public static ILoadService getLoadService() throws RemoteException {
        return getCftCore().getLoadService();
    }

    /**
     * Public and cached; built from the core's topology service on first use, with any
     * RemoteException rethrown as InternalException.
     */
    public static TopoMapClient topoMapClient = null;

    public static TopoMapClient getTopoMapClient() {
        if (topoMapClient == null) {
            try {
                ITopoMapService topoMapService = getCftCore().getTopoMapService();
                topoMapClient = new TopoMapClient(topoMapService);
            } catch (RemoteException e) {
                throw new InternalException(e);
            }
        }
        return topoMapClient;
    }

    public static boolean isServerMode(){
        return cftMode.equals("server-only");
    }

    public static boolean isClientMode(){
        return cftMode.equals("client-only");
    }

    /**
     * Calling this creates both runner managers if they do not exist yet.
     */
    public static boolean isAppActive(){
        return getDownloadRunnerManager().hasActiveRunner() || getUploadRunnerManager().hasActiveRunner();
    }

    private static IRunnerManager uploadRunnerManager = null;

    /**
     * Builds the manager once, caps its threads from configuration and attaches the upload queue
     * monitor, which is itself created on demand.
     */
    public static IRunnerManager getUploadRunnerManager() {
        if (uploadRunnerManager == null) {
            System.out.println("ServiceAccess#getUploadRunnerManager new instance.");
            uploadRunnerManager = new RunnerManager("UploadRunnerManager");
            uploadRunnerManager.setMaxThreads(Configuration.getUploadThreadNumber());
            uploadRunnerManager.addMonitor(getUploadRunnerMonitor());
        }
        return uploadRunnerManager;
    }

    private static IRunnerMonitor uploadRunnerMonitor = null;
    public static IRunnerMonitor getUploadRunnerMonitor() {
        if (uploadRunnerMonitor == null) {
            uploadRunnerMonitor = new WaitingRunnerMonitor(UIResource.getString("boadertitle.uploadrunner.queue"));
        }
        return uploadRunnerMonitor;
    }

    private static IRunnerManager downloadRunnerManager = null;

    /**
     * Same lazy setup as the upload manager, with the download thread count and the download
     * monitor.
     */
    public static IRunnerManager getDownloadRunnerManager() {
        if (downloadRunnerManager == null) {
            downloadRunnerManager = new RunnerManager("DownloadRunnerManager");
            downloadRunnerManager.setMaxThreads(Configuration.getDownloadThreadNumber());
            downloadRunnerManager.addMonitor(getDownloadRunnerMonitor());
        }
        return downloadRunnerManager;
    }

    private static IRunnerMonitor downloadRunnerMonitor = null;

    public static IRunnerMonitor getDownloadRunnerMonitor() {
        if (downloadRunnerMonitor == null) {
            downloadRunnerMonitor = new WaitingRunnerMonitor(UIResource.getString("boadertitle.downloadrunner.queue"));
        }
        return downloadRunnerMonitor;
    }

    /**
     * The console and the process bundle are plain lazy singletons that destory clears.
     */
    private static IConsole console = null;
    public static IConsole getConsole() {
        if (console == null) {
            console = new Console();
        }
        return console;
    }



    private static IProcessBundle processBundle = null;

    /**
     * Serves both as the permission page ID and as the module field of every log record.
     */
    public static final String SECURITY_PAGE_ID = "TFTP";
    private static final String FILE_TRANSFER = "FileTransfer";
    private static final String DIRECTORY = "Directory";
    private static final String DeleteFile = "DeleteFile";


    public static IProcessBundle getProcessBundle(){
        if(processBundle == null){
            processBundle = new ProcessBundle();
        }

        return processBundle;
    }


    /**
     * Check user's authorization and report if file transfer
     * permission granted
     *
     * @return true if the user may transfer files
     */
    public static boolean canTransferFile() {
        return canDo(FILE_TRANSFER);
    }

    public static boolean canOperateDir() {
        return canDo(DIRECTORY);
    }


    public static boolean canDeleteFile() {
        return canDo(DeleteFile);
    }

    /**
     * Grants every right in LCT mode. Otherwise it asks the remote authorization manager whether
     * the logged-in user holds the given right. Any exception, including the one raised when a
     * failed lookup left the manager null, is printed and yields false.
     */
    private static boolean canDo(String id) {
        if (LiteContext.isLCTModel()) {
            return true;
        }
        boolean pass = false;
        try {
            pass = getAutorizationMgrAPI().isAuthorized(UTopoUIContext.getInstance().getLoginUserName(), id);
        } catch (Exception ex) {
            ex.printStackTrace();
        }
        return pass;
    }

    /**
     * Checks whether the logged-in user is authorized for the TFTP page.
     * @return true if authorized, always true in LCT mode
     */
    public static boolean checkPermission() {
        // Same flow as canDo, using the page ID as the right.
        if (LiteContext.isLCTModel()) {
            return true;
        }
        boolean pass = false;
        try {
            pass = getAutorizationMgrAPI().isAuthorized(UTopoUIContext.getInstance().getLoginUserName(), SECURITY_PAGE_ID);
        } catch (Exception ex) {
            ex.printStackTrace();
        }
        return pass;
    }

    private static AuthorizationMgr authMgr = null;

    /**
     * A failed RMI lookup is printed and leaves authMgr null, so the next call tries the lookup
     * again.
     */
    private static AuthorizationMgr getAutorizationMgrAPI() {
        if (authMgr == null) {
            AuthMgr fAuthMgrAPI;
            try {
                fAuthMgrAPI = (AuthMgr) RMIUtil.lookupAPI("AuthMgr");
                authMgr = fAuthMgrAPI.getAuthorizationMgrAPI();

            } catch (RemoteException e) {
                e.printStackTrace();
            }
        }

        return authMgr;
    }

    /**
     * Uses the outcome stored in the wrapper; nothing is logged in LCT mode.
     */
    public static void log(LogInfoWrapper aLogInfo) {
        if (LiteContext.isLCTModel()) {
            return;
        }

        log(aLogInfo, aLogInfo.isSuccess());
    }

    /**
     * Builds a record from this machine's IP address and host name, the login user, the wrapper's
     * target and description, and the TFTP page ID, then sends it to the remote user-operation log
     * manager. Any error, including a failed log-manager lookup, is printed rather than thrown.
     */
    public static void log(LogInfoWrapper aLogInfo, boolean isSuccess) {
        if (LiteContext.isLCTModel()) {
            return;
        }
        try {
            UserOPLog aRecord = new UserOPLog(aLogInfo.getLevel(), InetAddress.getLocalHost().getHostAddress(), InetAddress.getLocalHost().getHostName(),
                UTopoUIContext.getInstance().getLoginUserName(), aLogInfo.getOpObj(),
                SECURITY_PAGE_ID, aLogInfo.getOpDesc());
            // Status 1 marks success and -1 marks failure.
            if(isSuccess)
                aRecord.setLogStatus((short) 1);
            else
                aRecord.setLogStatus((short) -1);
            aRecord.setTime(new Date(System.currentTimeMillis()));
            getUserOpLogMgr().log(aRecord);
        }catch (Exception e) {
            e.printStackTrace();
        }
    }

    private static UserOPLogMgr fUserOpLogMgr = null;

    /**
     * Looks up the remote log manager once. Unlike the authorization lookup, a failure here throws
     * InternalException, which the log method catches.
     */
    private static UserOPLogMgr getUserOpLogMgr() {
        LogMgr fLogMgr;
        if (fUserOpLogMgr == null) {
            try {
                fLogMgr = (LogMgr) RMIUtil.lookupAPI("LogFEMgr");
                fUserOpLogMgr = fLogMgr.getUserOPLogMgrAPI();
            } catch (RemoteException e) {
                e.printStackTrace();
                throw new InternalException("Failed to lookup LogFEMgr");
            }
        }

        return fUserOpLogMgr;
    }

    /**
     * Closes both runner managers before dropping them and clears every cached service, so the
     * next getter call builds fresh ones; cftMode is kept.
     */
    public static void destory() {
        cftCore = null;
        topoMapClient = null;

        if (uploadRunnerManager != null) {
            uploadRunnerManager.close();
            uploadRunnerManager = null;
        }

        if (downloadRunnerManager != null) {
            downloadRunnerManager.close();
            downloadRunnerManager = null;
        }

        uploadRunnerMonitor = null;
        downloadRunnerMonitor = null;
        console = null;
        processBundle = null;

        authMgr = null;

        fUserOpLogMgr = null;

    }
}
