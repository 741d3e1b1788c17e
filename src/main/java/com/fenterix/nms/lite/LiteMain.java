/*
 * Starts and stops the lite network management server as a chain of gated steps. main or
 * call4AdminConsolemain picks a LiteMainListener and calls serverMain. serverMain loads
 * configuration, works out the BE, FE or COMBO role from the arguments, then brings up RMI,
 * logging, the database layer, server objects, user processes, the web server and heartbeat
 * services in a fixed order. The first failing step clears the shared static flag bStartFlag, and
 * every later step guarded by it is skipped, while the listener prints each step's title and its
 * OK or FAILED result. Started user processes are kept in workingProcess so that shutdown, usually
 * run from the JVM shutdown hook, can stop them on the same executor.
 */
package com.fenterix.nms.lite;

import com.fenterix.common.notification.UNotificationEvent;
import com.fenterix.common.notification.UNotificationServerImpl;
import com.fenterix.common.topo.api.UMapAPIFactory;
import com.fenterix.inms.topodb.UTopoAPI;
import com.fenterix.inms.topodb.naming.NamingServiceUtil;
import com.fenterix.nms.app.AppContext;
import com.fenterix.nms.befe.BEAPIProxy;
import com.fenterix.nms.befe.BEFEContext;
import com.fenterix.nms.befe.BEFEIntf;
import com.fenterix.nms.befe.BEsIntf;
import com.fenterix.nms.befe.HeartBeatClient;
import com.fenterix.nms.befe.HeartBeatServer;
import com.fenterix.nms.custom.FeatureInfoStart;
import com.fenterix.nms.helpsys.HelpresFileBuilderUtil;
import com.fenterix.nms.jsp.util.EncodingPolicy;
import com.fenterix.nms.lite.client.rmi.ScoaAPI;
import com.fenterix.nms.lite.configfilereader.InformationModelConfigReader;
import com.fenterix.nms.lite.configfilereader.LiteReleaseInfoReader;
import com.fenterix.nms.lite.configfilereader.LiteServerInfoReader;
import com.fenterix.nms.lite.configfilereader.LiteUserInfoReader;
import com.fenterix.nms.lite.configfilereader.PlugIn_ProcessRegistryReader;
import com.fenterix.nms.lite.logger.ULoggerUtil;
import com.fenterix.nms.lite.logger.USystemOutMgr;
import com.fenterix.nms.lite.mit.MITManager;
import com.fenterix.nms.lite.persistence.base.DBAccess;
import com.fenterix.nms.lite.persistence.base.DBAccessException;
import com.fenterix.nms.lite.persistence.base.DBParams;
import com.fenterix.nms.lite.persistence.base.Log4jImpl;
import com.fenterix.nms.lite.topo.TopoAPIImpl;
import com.fenterix.nms.lite.userprocess.Apache_Tomcat_InvokerProcess;
import com.fenterix.nms.lite.userprocess.RunProcessInterface;
import com.fenterix.nms.lm.server.LogManagerServer;
import com.fenterix.nms.logdb.SysLog;
import com.fenterix.nms.util.MessageResourceAPI;
import com.fenterix.nms.util.ULNmsUtil;
import com.fenterix.nms.version.VersionInfoStart;
import com.fenterix.platform.common.thread.ExecutorFactory;
import com.fenterix.rmi.RMIRepository;
import com.fenterix.rmi.RMIUtilities;

import java.io.File;
import java.io.PrintStream;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.List;
import java.util.Locale;
import java.util.ResourceBundle;
import java.util.Vector;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.ExecutorService;

public class LiteMain {
    /**
     * Set to true only by showOKMessage after a successful start; serverMain resets it to false on
     * entry, and showFailedMessage and shutdown clear it again.
     */
    public static boolean readyService = false;
    /**
     * Outcome of the start sequence so far: serverMain sets it to true on entry and a failing step
     * clears it, after which each later step guarded by it is skipped. main and
     * call4AdminConsolemain read it after serverMain returns to choose the success or failure
     * banner.
     */
    private static boolean bStartFlag = true;
    /**
     * Holds the stream System.out referred to when the class was initialized, which happens before
     * main runs, so replacing System.out later does not change where the default listener prints.
     */
    private static PrintStream screenPrint = System.out;
    /**
     * Default console listener, used until serverMain receives a non-null one; shutdown and the
     * banner methods print through whichever listener is current at that time.
     */
    private static LiteMainListener listener = new LiteMainListener() {

        // Width already printed on the current line by head; end pads from it up to MAX_LENGTH,
        // and both end and line reset it to zero.
        private int length = 0;
        private int MAX_LENGTH = 80;

        // Prints a timestamped step title without a newline, so end can append the step's result
        // on the same line; the width adds up across consecutive head calls until end or line
        // resets it.
        public void head(String message) {
            String head = appendTimeForMessage(message);
            screenPrint.print(appendTimeForMessage(message));
            length += head.length();
        }

        // Right-aligns the result to column 80 when a head is pending. A 44-character head (the
        // 22-character timestamp prefix plus "Init logger service...") and the 6-character "[ OK
        // ]" give need = 80 - 44 - 6 = 30 spaces. A negative need adds no padding, and with no
        // pending head the message prints unpadded.
        public void end(String message) {
            if (0 != length) {
                StringBuilder sbTemp = new StringBuilder();
                int size = message.length();
                int need = MAX_LENGTH - length - size;
                for (int x = 0; x < need; x++) {
                    sbTemp.append(" ");
                }
                message = sbTemp.append(message).toString();
            }
            screenPrint.print(message + "\n");
            screenPrint.flush();
            length = 0;
        }

        // Prints a complete timestamped line and flushes; it also drops any pending head width, so
        // an end that follows is not padded.
        public void line(String message) {
            screenPrint.println(appendTimeForMessage(message));
            screenPrint.flush();
            length = 0;
        }

        // Progress units reported by each step; this listener ignores them.
        public void increase(int value) {
        }
    };
    private static ResourceBundle res;

    /**
     * Entry point for a standalone server: exits with status 1 if AppContext cannot initialize
     * from args, initializes USystemOutMgr with the root directory, registers the shutdown hook
     * and runs serverMain with the default listener, exiting with status 1 after the failure
     * banner if start-up did not succeed.
     */
    public static void main(String[] args) {
        if (!AppContext.getContext().initialApp(args)) {
            System.exit(1);
        }
        // Override system out
        USystemOutMgr.init(LiteContext.getRootDir());

        // The hook runs when the JVM begins to exit, including after System.exit. It announces the
        // configured shutdown interval, posts a notification event that carries the interval as
        // its object, waits that many seconds and then calls shutdown; with an interval of 30 the
        // sleep is 30 * 1000 = 30000 ms. shutdown runs even if the notice or the wait throws,
        // because it sits after the try block.
        Runtime.getRuntime().addShutdownHook(new Thread("Shutdown-hook") {
            public void run() {
                try {
                    int iDelay = LiteContext.getnShutdownInterval();
                    listener.line("Server will shutdown after " + iDelay + " seconds ... ");
                    UNotificationEvent une = new UNotificationEvent();
                    une.setEventType(500);
                    une.setOpType(501);
                    une.setObj(String.valueOf(iDelay));
                    UNotificationServerImpl.getInstance().addNotification(une);
                    Thread.sleep(iDelay * 1000);
                } catch (Exception ex) {
                    ex.printStackTrace();
                }
                shutdown();
            }
        });
        serverMain(args, listener);
        if (bStartFlag) {
            showOKMessage();
        } else {
            showFailedMessage();
            System.exit(1);
        }
    }

    /**
     * Runs the same start sequence for an admin console, sending progress to the given stream.
     * Unlike main, it registers no shutdown hook and does not exit the JVM on failure, leaving the
     * caller to check isbStartFlag or isReadyService.
     */
    public static void call4AdminConsolemain(final PrintStream print, String[] args) {
        serverMain(args, new LiteMainListener() {
            private int length = 0;
            private int MAX_LENGTH = 80;

            public void head(String message) {
                String head = appendTimeForMessage(message);
                print.print(head);
                // Assigns rather than adds, so only the latest head counts toward the padding in
                // end.
                length = head.length();
            }

            public void end(String message) {
                if (0 != length) {
                    StringBuilder sbTemp = new StringBuilder();
                    int size = message.length();
                    int need = MAX_LENGTH - length - size;
                    for (int x = 0; x < need; x++) {
                        sbTemp.append(" ");
                    }
                    message = sbTemp.append(message).toString();
                }
                print.print(message + "\n");
                print.flush();
                length = 0;
            }

            public void line(String message) {
                print.println(LiteMain.appendTimeForMessage(message));
                print.flush();
                length = 0;
            }

            public void increase(int value) {
            }
        });

        if (bStartFlag) {
            showOKMessage();
        } else {
            showFailedMessage();
        }
    }

    /**
     * Runs every start step in order on the calling thread. A null listener keeps the current one,
     * and both flags are reset so a repeated call starts from a clean outcome. For a standby BE
     * the method does not return until the primary BE is reported failed, because beginStandby
     * blocks this thread.
     */
    public static void serverMain(String[] args, LiteMainListener aListener) {
        AppContext.Mode mode = AppContext.getContext().getWorkingMode();
        if (null != aListener) {
            listener = aListener;
        }
        bStartFlag = true;
        readyService = false;

        listener.line("Server's rootdir:" + LiteContext.getRootDir());

        // The RMI host address from the working mode becomes the server host, used later for the
        // role checks, for registration and in the welcome page URL.
        LiteContext.setServerHost(mode.getRmiHost().getHostAddress());
        if (bStartFlag) {
            // Server, release and user configuration load first; any exception marks this step
            // FAILED and so skips all later steps.
            listener.head("Loading server configuration ...");
            try {
                LiteServerInfoReader.loadConfiguration();
                LiteReleaseInfoReader.loadConfiguration();
                LiteUserInfoReader.loadConfiguration();
                EncodingPolicy.init();
            } catch (Exception e) {
                e.printStackTrace();
                bStartFlag = false;
            } finally {
                listener.increase(1);
            }
            if (bStartFlag) {
                listener.end("[ OK ]");
            } else {
                listener.end("[ FAILED ]");
            }
        }

        String connectToBE = null;
        if (bStartFlag) {
            try {
                // args[0] selects the role. It is stored before it is checked and must be BE, FE
                // or COMBO in any letter case; otherwise the step fails with a message naming the
                // allowed values.
                if ((args == null) || (args.length < 1)) {
                    throw new Exception(
                            "Error in start bat/sh, please indicate  whether it is  \"BE\" , \"COMBO\" or \"FE\" ");
                }
                String serverMode = args[0];
                BEFEContext.setServerMode(serverMode);
                if ((!"BE".equalsIgnoreCase(BEFEContext.getServerMode()))
                        && (!"FE".equalsIgnoreCase(BEFEContext.getServerMode()))
                        && (!"COMBO".equalsIgnoreCase(BEFEContext.getServerMode()))) {
                    throw new Exception(
                            "Error in start bat/sh, please indicate  whether it is  \"BE\", \"COMBO\" or \"FE\" ");
                }
                // BE and COMBO both start as a BE. Without failover the host always becomes
                // primary and is recorded as the primary BE host. With failover the host must
                // equal the primary or the standby BE host, and a match on the primary host is
                // checked first.
                if (("BE".equalsIgnoreCase(BEFEContext.getServerMode()))
                        || ("COMBO".equalsIgnoreCase(BEFEContext.getServerMode()))) {
                    if (!BEFEContext.isNeedFailover()) {
                        listener.line("Start as primary BE.");
                        BEFEContext.setPrimaryBE(true);
                        BEFEContext.setPrimaryBEHost(LiteContext.getServerHost());
                    } else {
                        if ((!LiteContext.getServerHost().equals(BEFEContext
                                .getPrimaryBEHost()))
                                && (!LiteContext.getServerHost().equals(BEFEContext.getStandbyBEHost()))) {
                            throw new Exception(
                                    "The host of this computer is not the primary or standby BE host  which are configured in  LiteServerInfor.xml.");
                        }
                        if (LiteContext.getServerHost().equals(
                                BEFEContext.getPrimaryBEHost())) {
                            listener.line("Start as primary BE.");
                            BEFEContext.setPrimaryBE(true);
                        } else {
                            BEFEContext.setPrimaryBE(false);
                            listener.line("Start as standby BE.");
                        }
                    }
                } else if ("FE".equalsIgnoreCase(BEFEContext.getServerMode())) {
                    // An FE may name its BE in args[1], which must equal the primary or the
                    // standby BE host. The name is kept in connectToBE for registerToBE; when it
                    // is absent, registration later tries the primary and then the standby.
                    listener.line("Start as FE.");
                    if (args.length >= 2) {
                        connectToBE = args[1];
                        if ((!connectToBE.equals(BEFEContext
                                .getPrimaryBEHost()))
                                && (!connectToBE.equals(BEFEContext.getStandbyBEHost()))) {
                            throw new Exception(
                                    "The provided BE server is not configured in  LiteServerInfor.xml.");
                        }
                        listener.line("BE server:" + connectToBE);
                    }
                }
            } catch (Exception ex) {
                // Errors in this step are printed as a full line instead of ending a head, because
                // this step prints no head.
                ex.printStackTrace();
                listener.line(ex.getMessage());
                bStartFlag = false;
            }
        }
        if (bStartFlag) {
            // The default locale comes from the release configuration's language and country,
            // which the resource and online help steps also read.
            listener.head("Initial locale setting...");
            try {
                Locale.setDefault(new Locale(LiteReleaseInfoReader
                        .getServerLanguage(), LiteReleaseInfoReader
                        .getServerCountry()));
            } catch (Exception e) {
                e.printStackTrace();
                bStartFlag = false;
            } finally {
                listener.increase(1);
            }
            if (bStartFlag) {
                listener.end("[ OK ]");
            } else {
                listener.end("[ FAILED ]");
            }
        }
        if (bStartFlag) {
            // The RMI registry must be running on the configured port before the later steps bind
            // objects in it.
            listener.head("Init RMI service...");
            try {
                // Enable RMI registry service
                RMIRepository.enableLocaleRegistry(LiteContext.getRmiPort());
                // Setup firewall settings for the primary BE host and HTTP port
                RMIUtilities.setupFirewallSetting(
                        BEFEContext.getPrimaryBEHost(), LiteContext
                                .getHttpPort());
            } catch (Exception e) {
                e.printStackTrace();
                bStartFlag = false;
            } finally {
                listener.increase(1);
            }
            if (bStartFlag) {
                listener.end("[ OK ]");
            } else {
                listener.end("[ FAILED ]");
            }
        }
        if (bStartFlag) {
            listener.head("Init logger service...");
            try {
                ULoggerUtil.init(LiteContext.getRootDir());
            } catch (Exception e) {
                e.printStackTrace();
                bStartFlag = false;
            } finally {
                listener.increase(1);
            }
            if (bStartFlag) {
                listener.end("[ OK ]");
            } else {
                listener.end("[ FAILED ]");
            }
        }
        if (bStartFlag) {
            listener.head("Init data source...");
            try {
                try {
                    // A DBAccessException from DBParams.init or DBAccess.setLogger is ignored and
                    // start-up continues, while any other exception is rethrown and fails the
                    // step. Success is then judged only by DBAccess.getInstance() returning a
                    // non-null instance.
                    DBParams.init(new File(LiteContext.getRootDir()
                            + "conf/databaseinfo.xml"));
                } catch (DBAccessException dbae) {
                } catch (Exception ex) {
                    throw ex;
                }
                // Init database layer
                try {
                    DBAccess.setLogger(new Log4jImpl());
                } catch (DBAccessException dbae) {
                } catch (Exception ex) {
                    throw ex;
                }
                bStartFlag = DBAccess.getInstance() != null;
            } catch (Exception e) {
                e.printStackTrace();
                bStartFlag = false;
            } finally {
                listener.increase(1);
            }
            if (bStartFlag) {
                listener.end("[ OK ]");
            } else {
                listener.end("[ FAILED ]");
            }
        }
        if (bStartFlag) {
            listener.head("Loading server side objects...");
            try {
                // Initializes ScoaAPI as the server side with the host and RMI port; the feature
                // step below takes its server info API from ScoaAPI's factory.
                ScoaAPI.initMeAsServerSideAPI(LiteContext.getServerHost(),
                        String.valueOf(LiteContext.getRmiPort()));
            } catch (Exception e) {
                e.printStackTrace();
                bStartFlag = false;
            } finally {
                listener.increase(1);
            }
            if (bStartFlag) {
                listener.end("[ OK ]");
            } else {
                listener.end("[ FAILED ]");
            }
        }
        if (bStartFlag) {
            listener.head("Loading version information...");
            try {
                // A false result from init fails the step just as an exception does; bind runs
                // only after a successful init. The feature step follows the same pattern.
                VersionInfoStart vis = new VersionInfoStart();
                if (vis.init()) {
                    vis.bind();
                } else {
                    bStartFlag = false;
                }
            } catch (Exception e) {
                e.printStackTrace();
                bStartFlag = false;
            } finally {
                listener.increase(1);
            }
            if (bStartFlag) {
                listener.end("[ OK ]");
            } else {
                listener.end("[ FAILED ]");
            }
        }
        if (bStartFlag) {
            listener.head("Loading feature information...");
            try {
                FeatureInfoStart fis = new FeatureInfoStart(
                        ScoaAPI.getApiFactory().getServerInfoAPI());
                if (fis.init()) {
                    fis.bind();
                } else {
                    bStartFlag = false;
                }
            } catch (Exception ex) {
                ex.printStackTrace();
                bStartFlag = false;
            } finally {
                listener.increase(1);
            }
            if (bStartFlag) {
                listener.end("[ OK ]");
            } else {
                listener.end("[ FAILED ]");
            }

        }
        if (bStartFlag) {
            listener.head("Loading OR mapping...");
            try {
                InformationModelConfigReader.loadConfiguration();
            } catch (Exception e) {
                e.printStackTrace();
                bStartFlag = false;
            } finally {
                listener.increase(1);
            }
            if (bStartFlag) {
                listener.end("[ OK ]");
            } else {
                listener.end("[ FAILED ]");
            }
        }
        // Managed information loads only on the BE side; on an FE this step is skipped and prints
        // nothing.
        if ((bStartFlag) && (BEFEContext.isBESide())) {
            listener.head("Managed information initial...");
            try {
                MITManager.getInstance().load();
            } catch (Exception ex) {
                ex.printStackTrace();
                bStartFlag = false;
            } finally {
                listener.increase(4);
            }
            if (bStartFlag) {
                listener.end("[ OK ]");
            } else {
                listener.end("[ FAILED ]");
            }
        }
        if (bStartFlag) {
            listener.head("Init naming service...");
            try {
                new NamingServiceUtil().callMain(null);
            } catch (Exception ex) {
                ex.printStackTrace();
                bStartFlag = false;
            } finally {
                listener.increase(4);
            }
            if (bStartFlag) {
                listener.end("[ OK ]");
            } else {
                listener.end("[ FAILED ]");
            }
        }
        if (bStartFlag) {
            listener.head("Internal notification server initial...");
            try {
                // A null notification server instance fails the step; the shutdown hook later
                // posts its delay notice through the same getInstance call.
                bStartFlag = UNotificationServerImpl.getInstance() != null;
            } catch (Exception e) {
                e.printStackTrace();
                bStartFlag = false;
            } finally {
                listener.increase(4);
            }
            if (bStartFlag) {
                listener.end("[ OK ]");
            } else {
                listener.end("[ FAILED ]");
            }
        }
        if (bStartFlag) {
            listener.head("Loading resources...");
            try {
                // Only "zh", in any letter case, selects the Chinese resources, and every other
                // language selects English. The online help step maps the other way round, where
                // only "en" selects English, so a language such as "fr" gets English resources but
                // Chinese help.
                String language = LiteReleaseInfoReader.getServerLanguage();
                if ("zh".equalsIgnoreCase(language)) {
                    language = "chinese";
                } else {
                    language = "english";
                }
                MessageResourceAPI.init(language, LiteReleaseInfoReader
                        .getServerCountry());
            } catch (Exception ex) {
                ex.printStackTrace();
                bStartFlag = false;
            } finally {
                listener.increase(1);
            }
            if (bStartFlag) {
                listener.end("[ OK ]");
            } else {
                listener.end("[ FAILED ]");
            }
        }
        if (bStartFlag) {
            listener.head("Loading user proccess with 1 priority...");
            try {
                // Priority 1 processes start before the topology APIs are bound, and priorities 2
                // and 3 after. Each call blocks until every process of that priority has returned
                // from callMain.
                startUserprocessModule(1);
            } catch (Exception ex) {
                ex.printStackTrace();
                bStartFlag = false;
            } finally {
                listener.increase(4);
            }
            if (bStartFlag) {
                listener.end("[ OK ]");
            } else {
                listener.end("[ FAILED ]");
            }
        }
        if (bStartFlag) {
            listener.head("TOPO API bind...");
            try {
                // The BE side binds LiteTopoAPI and the login server in the local registry;
                // UTopoAPI is bound on every side.
                if (BEFEContext.isBESide()) {
                    LiteContext.getLocalRepository().bindObjectInRegistry(
                            TopoAPIImpl.getInstance(), "LiteTopoAPI", true);
                    LiteContext.getLocalRepository().bindObjectInRegistry(
                            new com.fenterix.nms.loginserver.LoginServerImpl(), com.fenterix.nms.loginserver.LoginServerApi.SERVICE_NAME, true);
                }
                LiteContext.getLocalRepository().bindObjectInRegistry(
                        UTopoAPI.getAPI(), "UTopoAPI", true);
            } catch (Exception ex) {
                ex.printStackTrace();
                bStartFlag = false;
            } finally {
                listener.increase(1);
            }
            if (bStartFlag) {
                listener.end("[ OK ]");
            } else {
                listener.end("[ FAILED ]");
            }
        }
        if (bStartFlag) {
            listener.head("Loading user proccess with 2-3 priority...");
            try {
                startUserprocessModule(2);
                startUserprocessModule(3);
            } catch (Exception ex) {
                ex.printStackTrace();
                bStartFlag = false;
            } finally {
                listener.increase(10);
            }
            if (bStartFlag) {
                listener.end("[ OK ]");
            } else {
                listener.end("[ FAILED ]");
            }
        }
        if (bStartFlag) {
            listener.head("Starting heart beat service...");
            try {

                // The primary heartbeat server and client start only when BEAPIProxy reports that
                // the primary BE service should run here; otherwise nothing starts and the step
                // still reports OK.
                if (BEAPIProxy.startPrimaryBEService()) {
                    new HeartBeatServer(BEFEContext.getPrimaryBEHeartbeatPort())
                            .callMain(null);

                    // The heartbeat client runs as its own named thread at Thread.MAX_PRIORITY; it
                    // is started and never joined.
                    HeartBeatClient hbc = new HeartBeatClient();
                    hbc.setName("Primary BE heart beat");
                    hbc.setPriority(Thread.MAX_PRIORITY);
                    hbc.start();
                }
            } catch (Exception ex) {
                ex.printStackTrace();
                bStartFlag = false;
            } finally {
                listener.increase(1);
            }
            if (bStartFlag) {
                listener.end("[ OK ]");
            } else {
                listener.end("[ FAILED ]");
            }
        }

        if (bStartFlag) {
            try {
                listener.head("Starting web server...");
                // The web server starts after all user processes and heartbeat services. In this
                // step increase is called only on success.
                new Apache_Tomcat_InvokerProcess().callMain(null);
                listener.increase(1);
            } catch (Exception ex) {
                bStartFlag = false;
                ex.printStackTrace();
            }
            if (bStartFlag) {
                listener.end("[ OK ]");
            } else {
                listener.end("[ FAILED ]");
            }
        }

        // A system log entry for the start is recorded whether or not start-up succeeded, with
        // status 1 on success and -1 on failure; an error while recording never changes the
        // outcome. Both branches pass the same numeric codes to SysLog.
        if (bStartFlag) {

            try {
                SysLog sysLog = new SysLog(5, 1,
                        BEFEContext.getServerMode() + ":" + LiteContext.getServerHost());
                sysLog.setLogStatus((short) 1);
                LogManagerServer.getInstance().getLogManager().recordLog(sysLog);
            } catch (Exception e) {
                e.printStackTrace();
            }

        } else {

            try {
                SysLog sysLog = new SysLog(5, 1,
                        BEFEContext.getServerMode() + ":" + LiteContext.getServerHost());
                sysLog.setLogStatus((short) -1);
                LogManagerServer.getInstance().getLogManager().recordLog(sysLog);
            } catch (Exception e) {
            }
        }

        if (bStartFlag) {
            try {
                listener.head("Init online help");
                // Chinese is the default here; only a server language of "en", in any letter case,
                // switches the online help to English.
                String lan = "chinese";
                if (LiteReleaseInfoReader.getServerLanguage()
                        .equalsIgnoreCase("en")) {
                    lan = "english";
                }
                HelpresFileBuilderUtil.getInstance(lan, LiteContext.getRootDir());
            } catch (Exception e) {
                e.printStackTrace();
                bStartFlag = false;
            }
            if (bStartFlag) {
                listener.end("[ OK ]");
            } else {
                listener.end("[ FAILED ]");
            }
        }
        if (bStartFlag) {
            try {
                // Binding the map API under "umapapi" is best-effort: a failure is printed but
                // leaves bStartFlag set, so start-up still counts as successful.
                ULNmsUtil.bindObjectInRegistry(UMapAPIFactory.getAPI(), "umapapi", true);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        if (bStartFlag) {
            // A primary BE has nothing left to do here. A standby BE registers with the primary,
            // starts its own heartbeat server on the standby port and a heartbeat client, then
            // blocks in beginStandby. Once the primary is reported failed, failoverToPrimary runs
            // on this same thread and serverMain returns.
            if (BEFEContext.isBESide()) {
                if (!BEFEContext.isPrimaryBE()) {
                    listener.head("Registering to primary BE...");
                    if (registerToPrimary()) {
                        listener.end("[ OK ]");
                        new HeartBeatServer(BEFEContext
                                .getStandbyBEHeartbeatPort()).callMain(null);

                        HeartBeatClient hbc = new HeartBeatClient();
                        hbc.setName("Standby BE heart beat");
                        hbc.setPriority(Thread.MAX_PRIORITY);
                        hbc.start();
                        listener
                                .line("Standby service is started and server is begining to monitor primary BE status.");

                        beginStandby();
                        hbc = null;
                        BEFEContext.failoverToPrimary();
                    } else {
                        listener.end("[ FAILED ]");
                        bStartFlag = false;
                    }
                }
            } else {
                // An FE starts its heartbeat server on the FE port before registering, so that
                // server keeps running even when registration fails; the heartbeat client starts
                // only after a successful registration.
                listener.head("Registering to BE...");

                new HeartBeatServer(BEFEContext.getFeHeartbeatPort())
                        .callMain(null);
                if (registerToBE(connectToBE)) {
                    HeartBeatClient hbc = new HeartBeatClient();
                    hbc.setName("FE heart beat");
                    hbc.setPriority(Thread.MAX_PRIORITY);
                    hbc.start();
                    listener.end("[ OK ]");
                } else {

                    listener.end("[ FAILED ]");
                    bStartFlag = false;
                }
            }
        }
    }

    /**
     * Polls BEFEContext once per second until the primary BE is marked failed. An interrupted
     * sleep is printed and polling continues, so only that failure flag ends the loop.
     */
    private static void beginStandby() {
        while (!BEFEContext.isPrimaryFailed()) {
            try {
                Thread.sleep(1000);
            } catch (Exception ex) {
                ex.printStackTrace();
            }
        }

    }

    /**
     * Asks the primary's BEs service to accept this host as standby. A missing service or any
     * exception returns false, which fails the standby start.
     */
    private static boolean registerToPrimary() {
        boolean blReturn;
        try {
            BEsIntf bes = BEAPIProxy.getBEsService();
            if (null == bes) {
                blReturn = false;
            } else {
                blReturn = bes.registerStandbyBE(LiteContext.getServerHost());
            }
        } catch (Exception ex) {
            ex.printStackTrace();
            blReturn = false;
        }
        return blReturn;
    }

    /**
     * With an explicit BE only that host is tried, and on success convertPrimaryStandby is called
     * with it. Without one, the primary host is tried first and the standby only if that fails;
     * success on the standby also calls convertPrimaryStandby with the standby host. For example,
     * with primary A down and standby B up, A gives false, B gives true and
     * convertPrimaryStandby(B) runs.
     */
    private static boolean registerToBE(String beIP) {
        boolean blReturn = false;
        try {
            if (null != beIP) {
                blReturn = registerToBE1(beIP);
                if (blReturn) {
                    BEFEContext.convertPrimaryStandby(beIP);
                }
            } else {
                blReturn = registerToBE1(BEFEContext.getPrimaryBEHost());
                if (!blReturn) {
                    blReturn = registerToBE1(BEFEContext.getStandbyBEHost());
                    if (blReturn) {

                        BEFEContext.convertPrimaryStandby(BEFEContext.getStandbyBEHost());
                    }
                }
            }
        } catch (Exception ex) {
            ex.printStackTrace();
            blReturn = false;
        }
        return blReturn;
    }

    /**
     * Makes one registration attempt against a single BE host; a null service or any exception
     * counts as false so that the caller can fall back to the other host.
     */
    private static boolean registerToBE1(String beIP) {
        boolean blReturn;
        try {
            BEFEIntf befe = BEAPIProxy.getBEFEService(beIP);
            if (null == befe) {
                blReturn = false;
            } else {
                blReturn = befe.registerFE(LiteContext.getServerHost());
            }
        } catch (Exception ex) {
            ex.printStackTrace();
            blReturn = false;
        }
        return blReturn;
    }

    /**
     * Prefixes the local time in yyyy-MM-dd HH:mm:ss form, in brackets and followed by a space,
     * which makes 22 characters in all. A new formatter is built on each call, so concurrent
     * callers share no formatter state.
     */
    private static String appendTimeForMessage(String message) {
        SimpleDateFormat sdfDate = new SimpleDateFormat(
                "yyyy-MM-dd HH:mm:ss");
        String timeMsg = sdfDate.format(Calendar.getInstance().getTime());
        StringBuilder temp = new StringBuilder();
        temp.append("[").append(timeMsg).append("]").append(" ").append(message);
        return temp.toString();
    }

    /**
     * Launches every user process of one priority on the shared executor and waits until each has
     * returned from callMain. A process's exceptions are printed and swallowed inside its task, so
     * they never reach the caller and the enclosing step still reports OK. Only processes whose
     * callMain returned normally join workingProcess and are later stopped by shutdown.
     */
    private static void startUserprocessModule(int priority) {
        // The list holds pairs: process instance followed by its argument array
        List userProcess = PlugIn_ProcessRegistryReader
                .getAllUserProcessWithArgsByPriority(priority);
        if (userProcess.isEmpty()) {
            return;
        }
        // Entries come in pairs, so six entries give n = 3 processes at indexes 0, 2 and 4, with
        // their arguments at 1, 3 and 5; an odd trailing entry is not launched.
        final int n = userProcess.size() / 2;
        final CountDownLatch latch = new CountDownLatch(n);
        for (int i = 0; i < n; i++) {
            final RunProcessInterface runProcess = (RunProcessInterface) userProcess
                    .get(2 * i);
            final String[] args = (String[]) userProcess
                    .get(2 * i + 1);
            executor.execute(new java.lang.Runnable() {
                public void run() {
                    try {
                        runProcess.callMain(args);
                        workingProcess.add(runProcess);
                    } catch (Exception ex) {
                        ex.printStackTrace(System.err);
                    } finally {
                        // Counting down in finally releases the latch even when a process fails;
                        // without it, await would wait forever.
                        latch.countDown();
                    }
                }
            });
        }
        try {
            // An interrupted wait is printed and the method returns, even though some processes
            // may still be starting.
            latch.await();
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    /**
     * Calls System.exit(0) from a new thread so that the caller returns at once; the exit then
     * runs the shutdown hook, which waits and then calls shutdown.
     */
    public static void completeShutdown() {
        System.err.println("LiteMain.completeShutdown() callled.");

        Thread shutdownThread = new Thread() {
            public void run() {
                System.exit(0);
            }
        };
        shutdownThread.start();
    }

    /**
     * Records a stop entry in the system log, ignoring any error, then stops each process in
     * workingProcess in its own task on the executor and waits for all of them. The executor is
     * shut down in finally, even if the wait is interrupted.
     */
    public static void shutdown() {
        listener.line("Start to stop server, please wait ... ");
        try {

            SysLog sysLog = new SysLog(5, 2,
                    BEFEContext.getServerMode() + ":" + LiteContext.getServerHost());
            sysLog.setLogStatus((short) 1);
            LogManagerServer.getInstance().getLogManager().recordLog(sysLog);
        } catch (Exception e) {
        }

        // The latch size is read from workingProcess before the tasks are submitted; with no
        // processes it starts at zero and await returns at once.
        final CountDownLatch latch = new CountDownLatch(workingProcess.size());
        for (final RunProcessInterface process : workingProcess) {
            executor.execute(new java.lang.Runnable() {
                public void run() {
                    try {
                        process.shutDown();
                    } catch (Exception ex) {
                        ex.printStackTrace();
                    } finally {
                        latch.countDown();
                    }
                }
            });
        }
        try {
            latch.await();
        } catch (Exception ex) {
            ex.printStackTrace();
        } finally {
            executor.shutdown();
        }
        listener.line("Server has been stopped.");
        readyService = false;
    }

    public static boolean isbStartFlag() {
        return bStartFlag;
    }

    public static boolean isReadyService() {
        return readyService;
    }

    /**
     * Prints the success banner with the welcome page URL built from the server host and HTTP
     * port, and only then sets readyService to true.
     */
    private static void showOKMessage() {
        System.out.flush();
        System.err.flush();

        String loginpageurl = "        Welcome page: http://" + LiteContext.getServerHost() + ":" + LiteContext.getHttpPort();

        listener.line("**********************************************************");
        listener.line("        Server is in service!");
        listener.line(loginpageurl);
        listener.line("**********************************************************");

        System.out.flush();
        readyService = true;
    }

    /**
     * Prints the failure banner and leaves readyService false.
     */
    private static void showFailedMessage() {
        System.out.flush();
        System.err.flush();

        listener.line("!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!");
        listener.line("        Server failed to start");
        listener.line("!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!");

        System.out.flush();
        readyService = false;
    }

    /**
     * Processes whose callMain completed normally. Executor tasks append to it and shutdown
     * iterates it; it is a Vector, whose methods are synchronized.
     */
    private static Vector<RunProcessInterface> workingProcess = new Vector<RunProcessInterface>();
    /**
     * Executor from ExecutorFactory that runs the process start and stop tasks; it is shut down at
     * the end of shutdown.
     */
    private static ExecutorService executor = ExecutorFactory
            .getInstance().createSingleExecutor("-ProcessLauncher-");

    /**
     * Progress callback for serverMain: head opens a step on the current line, end closes it with
     * a result, line prints a message on its own line and increase reports progress units for each
     * step.
     */
    public static interface LiteMainListener {
        public void head(String message);

        public void end(String message);

        public void line(String message);

        public void increase(int value);
    }
}
