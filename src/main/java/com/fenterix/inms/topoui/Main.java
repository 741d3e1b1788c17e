/*
 * Main is a single shared object that drives the topology client through startup and teardown.
 * preInitialization fills the map context, fonts, text resources, the client environment and the
 * resource holders from the login info. initialization then waits for the login manager, copies
 * the ten startup arguments into static fields and creates the frame. It runs three startup
 * workers that must all finish before the frame is laid out and shown, and alarm processing starts
 * later in a fourth task. logout and quit both go through clearAll, which tears down windows,
 * shared state and the background session and lock loops under a wait dialog.
 */
package com.fenterix.inms.topoui;

import com.fenterix.client.login.ULogin;
import com.fenterix.client.util.NmsClientUtil;
import com.fenterix.client.util.UProgressManager;
import com.fenterix.common.topo.util.UTopoMapConfInfo;
import com.fenterix.inms.topoui.custgroup.CustomizedGroupMgrV2;
import com.fenterix.inms.topoui.custtoolbar.CustToolBarUI;
import com.fenterix.inms.topoui.link.LinkManager;
import com.fenterix.inms.topoui.listview.EditLockManager;
import com.fenterix.inms.topoui.listview.TopoOptions;
import com.fenterix.inms.topoui.mgr.UIDisplayManager;
import com.fenterix.inms.topoui.misc.HomeViewOpener;
import com.fenterix.inms.topoui.v2.ClientEnv;
import com.fenterix.inms.topoui.v2.ClientMenuReader;
import com.fenterix.inms.topoui.v2.EventProcessor;
import com.fenterix.inms.topoui.v2.MEStatusHolder;
import com.fenterix.inms.topoui.v2.PageViewManager;
import com.fenterix.inms.topoui.v2.PhysicalLinkHolder;
import com.fenterix.inms.topoui.v2.PlatformPageView;
import com.fenterix.inms.topoui.v2.StatusUpdater;
import com.fenterix.inms.topoui.v2.SymbolAlarmsMonitorV3;
import com.fenterix.inms.topoui.v2.TDesktopManager;
import com.fenterix.inms.topoui.v2.TMenuConstructor;
import com.fenterix.inms.topoui.v2.TServerAgent;
import com.fenterix.inms.topoui.v2.TViewsManager;
import com.fenterix.nms.common.ClientCommonStore;
import com.fenterix.nms.helpsys.intf.UHelpBroker;
import com.fenterix.nms.lite.adminconsole.gui.resource.ResourceLoader;
import com.fenterix.nms.lite.adminconsole.util.TaskWaitingDialog;
import com.fenterix.nms.lite.client.rmi.ScoaAPI;
import com.fenterix.nms.securitydb.SMMgr;
import com.fenterix.nms.securitydb.UserInfo;
import com.fenterix.nms.util.UIStyleSetting;
import com.fenterix.platform.common.thread.ExecutorFactory;
import com.fenterix.tgcl.TGCLSystem;
import com.fenterix.util.Debugger;
import com.fenterix.util.EncodingTransformer;
import com.fenterix.util.ILoginManager;
import com.fenterix.util.SessionManager;
import com.fenterix.util.SwingCommon;
import com.fenterix.util.SwingWorker;
import com.fenterix.util.ULoginInfo;
import com.fenterix.util.UMessageBox;
import com.fenterix.util.event.GEventEngine;
import com.fenterix.util.swingx.UNonBlockFrame;

import java.awt.AWTEvent;
import java.awt.BorderLayout;
import java.awt.Font;
import java.awt.Image;
import java.awt.Toolkit;
import java.awt.event.AWTEventListener;
import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;
import java.net.InetAddress;
import java.util.Hashtable;
import java.util.LinkedList;
import java.util.List;
import java.util.Vector;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.ExecutorService;

import javax.swing.ImageIcon;
import javax.swing.JDesktopPane;
import javax.swing.JFrame;
import javax.swing.JMenuBar;
import javax.swing.JPanel;
import javax.swing.JSplitPane;

/**
 * The static fields carry connection, language, font and session settings that other classes read
 * directly. The instance fields hold the widgets and managers built during startup, which
 * clearAll1 releases on logout.
 */
public class Main {

    public static boolean isVerbose = false;
    
    /**
     * Set by _init from its argument. logout uses it to start a fresh login; when it is null,
     * logout exits the process instead.
     */
    private ILoginManager loginmanager = null; // for info retrieving

    /**
     * When this is null, getSessionManager lazily substitutes a manager whose methods do nothing
     * and whose isValid always returns true.
     */
    private SessionManager sessionmanager = null; // to check if server is still
                                                  // available under current
                                                  // session or not

    private FMLauncher fmlauncher = null;

    /**
     * Created by addDebugListener and registered for key events only. clearPart removes it from
     * the toolkit.
     */
    private TopoUIDebugListener debuglistener = null;

    /**
     * Created in initMainFrame. clearAll1 detaches it from the frame before the frame's components
     * are removed.
     */
    private WindowAdapter windowlistener = null;

    /**
     * Built lazily by getProgressManager, together with the weighted subtasks that the startup
     * steps mark complete by name.
     */
    private UProgressManager progressmanager = null;

    /**
     * Millisecond time of the last user input or session hit. hitSession compares it with
     * sessionCheckIntervals to space out server hits, and the lock loop compares it with
     * sessionLockIntervals.
     */
    public static long LatestHitTime = 0;

    /**
     * hitSession contacts the session manager only when more than 15000 ms have passed since
     * LatestHitTime.
     */
    private static final long sessionCheckIntervals = 15 * 1000; // 15 seconds

    /**
     * Replaced by the user's configured lock interval, converted from minutes to milliseconds,
     * when the lock loop starts. A value of zero or less turns locking off.
     */
    private static long sessionLockIntervals = 10 * 60 * 1000; // default: 10
                                                               // minutes

    private static AWTEventListener timehitterlistener = null;

    /**
     * Injected through setHelpBroker. initMainFrame initializes it only if it was set before that
     * step runs.
     */
    private UHelpBroker helpbroker = null;

    private MenuBarBuilder menuBuilder = null;

    /**
     * Read by setBEServerInfo to choose the scheme of DOCUMENT_BASE, so it must be set before that
     * call.
     */
    public static boolean SUPPORT_HTTPS = false;

    private UIDisplayManager theUIDisplayManager = null;

    /**
     * Created only when StaticInfoHolder reports a normal startup. Otherwise it stays null and the
     * widget builders return early.
     */
    private JFrame frame = null;

    /**
     * Holds the product name from ClientEnv. It is also the start of the help window title built
     * in initMainFrame.
     */
    private String frameTitle = ""; // Application Title for the main frame

    public static Image uiIcon = null;

    public boolean dataNotifySwitch = true;

    /**
     * Reset to null by clear() during clearPart, so the next getInstance builds a new Main.
     */
    private static Main instance = null;

    // graphic alarm
    private GraphicAlarmPanelBuilder gapBuilder = null;

    /**
     * Built by the first startup worker. layoutAll places it under the tree only when TopoOptions
     * allows it.
     */
    private JPanel panelAlarmCount = null;

    private JMenuBar menubar = null;

    /**
     * Created in layoutAll with the page view on the left and the desktop on the right. Its
     * divider is moved to a quarter of the width when the window opens.
     */
    private JSplitPane splitpaneMain = null;

    private MainStatusBar statusbar = null;

    private MainToolBar theToolbar = null;
    
    /**
     * Holds CustToolBarUI entries from MainToolBar. layoutAll and the menu builder both read this
     * list.
     */
    private List toolbarUIList = null;

    /**
     * Static, so other classes can reach the right-hand pane of the split. It is created by the
     * second startup worker.
     */
    public static JDesktopPane desktop = null;

    /**
     * Stays null until loadClientHooks runs. Once set, it is never reloaded, and it holds only
     * UClientHook instances.
     */
    private Vector theHookRefs = null;

    private int clientID = 0;

    /**
     * Read by the SessionHitter loop. While it is true, that loop hits the session every 20 s
     * without any user input.
     */
    private static boolean bLongTaskRunning = false;
    
    /**
     * Gates session hits and the removeSession call in clearPart. idleLogOut clears it before
     * logging out.
     */
    private boolean bServerAvailable = true;

    /**
     * Prefix for the frame icon path used in initIcon.
     */
    public static String RES_PATH = "res/";

    // Fonts setting
    public static String FROM_ENCODING = "iso-8859-1";

    /**
     * Paired with FROM_ENCODING. loadClientProfile sets both to null for any language other than
     * Chinese, and loadTextResource passes them to TextResourceAPI.
     */
    public static String TO_ENCODING = "gb2312";

    public static final String DEFAULT_FONT_FAMILY = "Dialog";

    public static String FONT_FAMILY = "Dialog";

    public static String DOCUMENT_BASE = "";

    /**
     * Copied from ClientEnv in setBEServerInfo. The first startup worker prefixes it to the
     * encoding policy file path.
     */
    public static String WEBROOT = "";

    /**
     * Written twice. preInitialization maps the login language, where "zh" becomes "chinese" and
     * anything else "english". setStaticValues later overwrites it with args[3].
     */
    public static String LANGUAGE = "";

    public static Font STD_FONT = null;

    public static int STD_FONT_SIZE = 12;

    // authorized user
    public static String SERVER_NAME = "";
    
    /**
     * logout points the next login at this host and at the two back-end ports below.
     */
    public static String BE_SERVER_NAME = "";
    
    public static String BE_RMI_PORT = "1099";

    public static String SERVER_PORT = "8080";
    
    public static String BE_SERVER_PORT = "8080";

    /**
     * Overwritten from args[4]. This name drives ClientEnv.loadUserRelated, the lock interval
     * lookup and the logout prompt.
     */
    public static String USER_NAME = "root";

    public static String PASSWORD = "public";

    public static String RMI_PORT = "1099";

    public static boolean DEBUG_PRINT = true;

    public static boolean ERR_DEBUG_PRINT = true;

    /**
     * Filled by the first startup worker from ClientEnv.
     */
    public static Vector allSupportedEMSIds = null;

    public static String TOPOUI_NEICON_PATH = "images/general/neicons/";

    /**
     * Both host fields are set by setClientIP. The IP comes from UTopoUIContext and the name from
     * the local host lookup.
     */
    public static String CLIENT_HOST_NAME = "";

    public static String CLIENT_HOST_IP = "";

    /**
     * http session
     */
    public static String JSP_Session_ID = null;

    /**
     * Static guard, so addDebugListener registers its listener at most once per JVM, across any
     * number of logins.
     */
    private static boolean added_debug_event_listener = false;

    private static boolean iltSystemIsInit = false;

    /**
     * quit asks for confirmation only while this is true. windowClosing sets it to true before
     * calling quit.
     */
    public static boolean quitPrompt = true;

    /**
     * Private, so instances come only from getInstance.
     */
    private Main() {
    }

    /**
     * Synchronized, so concurrent first calls cannot create two instances.
     */
    public static synchronized Main getInstance() {
        if (instance == null) {
            instance = new Main();
        }

        return instance;
    }

    public static void clear() {
        instance = null;
    }

    /**
     * The weights add up to 625. The ClientEnv load (120) and IltSystem.Init (140) together make
     * up 260 of them. _init finally forces the current length to the total, whatever subtasks were
     * missed.
     */
    public UProgressManager getProgressManager() {
        if (progressmanager == null) {
            progressmanager = new UProgressManager();

            // register subtask
            progressmanager.registerSubTask("WidthAndHeight.init", 10);
            progressmanager.registerSubTask("SeverityInfo.initSeverityConst", 10);
            progressmanager.registerSubTask("loadTextResource", 20);
            progressmanager.registerSubTask("initUIDisplayManager", 20);
            progressmanager.registerSubTask("ClientEnv.instance().loadEnvironment", 120);
            progressmanager.registerSubTask("IltSystem.Init", 140);
            progressmanager.registerSubTask("Before ConcurrentTaskManager", 30);
            progressmanager.registerSubTask("startAlarmProcessing", 30);
            progressmanager.registerSubTask("createAlarmCountPanel", 30);
            progressmanager.registerSubTask("PageViewManager.getInstance().addPageView", 30);
            progressmanager.registerSubTask("theUIDisplayManager.initBackGround", 20);
            progressmanager.registerSubTask("loadEMSIds", 10);
            progressmanager.registerSubTask("loadClientHooks", 25);
            progressmanager.registerSubTask("initMainFrame", 10);
            progressmanager.registerSubTask("EncodingTransformer.init", 10);
            progressmanager.registerSubTask("startPingThread", 10);
            progressmanager.registerSubTask("invokeClientHooksOnStart", 30);
            progressmanager.registerSubTask("Create GUI widgets", 70);
        }
        return progressmanager;
    }

    /**
     * Tears everything down with clearAll, then restarts the login window. The login arguments are
     * rebuilt from the values stored in TopoMapContext during preInitialization.
     */
    public void logout_sessionkilled() {
        // clean all thing

        clearAll();

        // call login

        ULogin.main(new String[] {"Client", TopoMapContext.getHostname(),
                TopoMapContext.getWebport(), TopoMapContext.getRmiport(), TopoMapContext.getLanguage(),
                TopoMapContext.getCountry(), TopoMapContext.getUsername(), TopoMapContext.getPassword() });
    }


    // call when client has not used for long time
    public void idleLogOut() {
        // Marking the server unavailable first makes clearPart skip removeSession and stops
        // further session hits. logout(false) skips the confirmation dialog.
        setServerAvailable(false);
        logout(false);
    }

    /**
     * Filled in preInitialization; each holder is cleared in clearAll1.
     */
    private List<ClientResourceHolder> fResourceHolders = new LinkedList<ClientResourceHolder>();

    /**
     * Returns at once when already logged in, so a second call after login changes nothing.
     */
    public void preInitialization(ULoginInfo logininfo) {
        if (isLogin()) {
            return;
        }
        TopoMapContext.setHostname(logininfo.Host);
        TopoMapContext.setWebport(logininfo.Port);
        TopoMapContext.setRmiport(logininfo.RMIPort);
        TopoMapContext.setLanguage(logininfo.Language);
        TopoMapContext.setCountry(logininfo.Country);

        // be sure the WidthAndHeight is initialized before ClientEnv constructor
        WidthAndHeight.init();
        getProgressManager().completeSubTask("WidthAndHeight.init");

        SeverityInfo.initSeverityConst(); // be sure to call this firstly
        getProgressManager().completeSubTask("SeverityInfo.initSeverityConst");

        // The IltSystem.Init subtask is marked complete whether or not the flag was already set.
        if (!iltSystemIsInit) {
            iltSystemIsInit = true;
        }
        getProgressManager().completeSubTask("IltSystem.Init");

        // The comparison ignores case, so "ZH" also selects Chinese. LANGUAGE must be set before
        // loadClientProfile, which reads it to pick the encodings.
        if (logininfo.Language.equalsIgnoreCase("zh")) {
            Main.LANGUAGE = "chinese";
        } else {
            Main.LANGUAGE = "english";
        }

        loadClientProfile();
        
        // Must follow loadClientProfile, because it passes the encodings that loadClientProfile
        // just chose.
        loadTextResource();

        getProgressManager().completeSubTask("loadTextResource");

        initUIDisplayManager();

        getProgressManager().completeSubTask("initUIDisplayManager");

        // Loads the environment from the back-end using the login info. The width and height init
        // above has to run before this step.
        ClientEnv.instance().loadEnvironmentFromBE(logininfo);

        getProgressManager().completeSubTask("ClientEnv.instance().loadEnvironment");

        // configure client resource initializer for current client environment
        fResourceHolders.add(createClientResourceHolder("com.fenterix.inms.topoui.v2.PopupMenuAdapter"));
        fResourceHolders.add(createClientResourceHolder("com.fenterix.inms.topoui.trans.TClipBoard"));

        // Holders are initialized in the order they were added.
        for (ClientResourceHolder holder : fResourceHolders) {
            holder.initial();
        }
    }

    /**
     * Linear search comparing names without regard to case; returns null when no holder matches.
     */
    public ClientResourceHolder getResourceHolder(String name) {
        for (ClientResourceHolder holder : fResourceHolders) {
            if (name.equalsIgnoreCase(holder.getName())) {
                return holder;
            }
        }

        return null;
    }

    /**
     * Instantiates the class by name through its no-argument constructor. Any failure is printed
     * and null is returned.
     */
    private static ClientResourceHolder createClientResourceHolder(String aResourceClassName) {
        try {
            return (ClientResourceHolder) Class.forName(aResourceClassName).newInstance();
        } catch (Exception ex) {
            ex.printStackTrace();
            return null;
        }
    }

    private void initUIDisplayManager() {
        theUIDisplayManager = new UIDisplayManager(); // FIXME: no initial.
    }

    /**
     * @param args
     *            args[] in the following order: <br>
     *            [0]: server name<br>
     *            [1]: port number<br>
     *            [2]: rmi port<br>
     *            [3]: language<br>
     *            [4]: user name<br>
     *            [5]: password<br>
     *            [6]: http session id<br>
     *            [7]: BE server name<br>
     *            [8]: BE web port<br>
     *            [9]: BE rmi port
     */
    public void initialization(String args[], ILoginManager _loginmanager, SessionManager _sessionmanager) {

        // Stamping the time here makes both the lock timer and the hit throttle start counting
        // from login.
        LatestHitTime = System.currentTimeMillis(); // dirty code !!

        if (!isLogin()) {
            setLogin(true);
        }
        _init(args, _loginmanager, _sessionmanager);

    }

    /**
     * The order matters. The arguments become static fields before ClientEnv uses them, the frame
     * exists before the workers decorate it, and the workers finish before layoutAll reads what
     * they built.
     */
    private void _init(String args[], ILoginManager _loginmanager, SessionManager _sessionmanager) {
        Debugger.startTiming("Open Frame");

        if (_loginmanager != null) {
            // Polls once per second until the login manager reports that pre-initialization is
            // done. There is no timeout.
            while (!_loginmanager.isLoginInitializationDone()) {
                try {
                    Debugger.println("Waiting for pre-initialization...");
                    Thread.sleep(1000);
                } catch (InterruptedException e) {
                    e.printStackTrace(System.err);
                }
            }
        }

        // Any argument count other than ten returns silently. The login flag set by initialization
        // stays true, and nothing else is started.
        if (args == null || (args.length != 10)) {
            return;
        }
        
        setStaticValues(args);
        // load user related env info from BE
        ClientEnv.instance().initializeFEAPI(Main.SERVER_NAME, Main.SERVER_PORT, Main.RMI_PORT);
        ClientEnv.instance().loadUserRelated(USER_NAME);
        
        
        loginmanager = _loginmanager;
        sessionmanager = _sessionmanager;
        // Resets the hit helper before the timers start using it.
        ClientSessionHitHelper.getInstance().reset();
        
        // set Client IP address
        setClientIP();

        initTimeHitter();

        TopoOptions.loadOptions();

        // Must precede dispatchThreadsToInit, because initMainFrame, createMenuBar and
        // createStatusBar in the second worker all use this frame.
        this.createMainFrame();

        EditLockManager.getInstance().reloadManagedGroups();

        getProgressManager().completeSubTask("Before ConcurrentTaskManager");

        // Blocks until the three startup workers finish. Alarm processing is still pending when
        // this returns.
        dispatchThreadsToInit();

        HomeViewOpener.startToCheck();

        getProgressManager().setCurrentLength(getProgressManager().getTotalLength());

        // With a 1024x768 main size, the frame goes to (-2,-2) with a size of 1028x744.
        if (StaticInfoHolder.isStartupNormal()) {
            layoutAll();
            frame.setBounds(-2, -2, WidthAndHeight.MainFrameWidth + 4, WidthAndHeight.MainFrameHeight - 24);

            frame.setVisible(true);
        }

        // Initializes the event processor after the frame is shown, or after the frame step is
        // skipped on an abnormal startup.
        EventProcessor.getInstance().initialize();

        Debugger.endTiming("Open Frame");

        HomeViewOpener.notifyMainFrameOpened();

        // The session and lock loops start only once startup has otherwise completed.
        initSessionChecker();
        initLockScreenChecker();
    }

    /**
     * 
     * dispatch parallel tasks to execute.
     */
    private void dispatchThreadsToInit() {
        // The latch count and the pool size both match the three tasks, so all of them run at
        // once, and await returns only after each one has counted down.
        final int workloadNumber = 3;
        final CountDownLatch countDownLatch = new CountDownLatch(workloadNumber);
        final ExecutorService executorService = ExecutorFactory.getInstance().createFixedPool("TopoClientStartup",
                workloadNumber);

        // This chain runs in sequence inside one thread. The hooks must be loaded before the UI
        // manager hook call and before the onStart hooks.
        executorService.execute(new Runnable() {
            @Override
            public void run() {
                try {
                    theUIDisplayManager.initBackGround(); // heavy load
                    getProgressManager().completeSubTask("theUIDisplayManager.initBackGround");

                    Main.allSupportedEMSIds = ClientEnv.instance().getAllSupportedEMSIds();
                    getProgressManager().completeSubTask("loadEMSIds");

                    // get UI Hooks
                    loadClientHooks(); // Must be in front of invoking
                    // "invokeClientHooksUIManager"
                    getProgressManager().completeSubTask("loadClientHooks");

                    // Falls back to the default style only when no hook reports that it set up the
                    // UI manager.
                    if (!invokeClientHooksUIManager()) {
                        UIStyleSetting.setStyle(); // use default style
                    }

                    // graphic alarm panel
                    createAlarmCountPanel();// must be in the same thread
                    getProgressManager().completeSubTask("createAlarmCountPanel");

                    // The encoding policy path is built on WEBROOT, which setBEServerInfo set
                    // earlier, for example WEBROOT + "conf/ngnms/EncodingPolicy.xml".
                    EncodingTransformer.init(Main.WEBROOT + "conf/ngnms/EncodingPolicy.xml");
                    getProgressManager().completeSubTask("EncodingTransformer.init");

                    startPingThread(); // heavy load
                    getProgressManager().completeSubTask("startPingThread");

                    invokeClientHooksOnStart();
                    getProgressManager().completeSubTask("invokeClientHooksOnStart");
                } catch (Exception ex) {
                    ex.printStackTrace();
                } finally {
                    countDownLatch.countDown();
                }
            }
        });

        // The menu bar must exist before createToolBar, which hands the toolbar list to
        // menuBuilder.updateViewMenu.
        executorService.execute(new Runnable() {
            @Override
            public void run() {
                try {
                    addDebugListener();
                    initMainFrame();
                    getProgressManager().completeSubTask("initMainFrame");

                    createMenuBar();
                    createToolBar();
                    createStatusBar();

                    createDesktop();
                    getProgressManager().completeSubTask("Create GUI widgets");
                } catch (Exception ex) {
                    ex.printStackTrace();
                } finally {
                    countDownLatch.countDown();
                }
            }
        });

        // Tries to load a page view class by name. When loading or instantiating it fails, a plain
        // PlatformPageView is used instead.
        executorService.execute(new Runnable() {
            @Override
            public void run() {
                try {
                    /**
                     * @todo configure the PON page in topomap-config.xml
                     */
                    if (StaticInfoHolder.isStartupNormal()) {
                        PlatformPageView viewImpl = null;

                        try {
                            String pageViewImpl = "com.fenterix.ems.epon.topo.view.PonPageView";
                            viewImpl = (PlatformPageView) Class.forName(pageViewImpl).newInstance();
                        } catch (Exception ex) {
                            viewImpl = new PlatformPageView();
                        }

                        PageViewManager.getInstance().addPageView(viewImpl);
                    }

                    // Marked complete even on an abnormal startup, so the progress total still
                    // adds up.
                    getProgressManager().completeSubTask("PageViewManager.getInstance().addPageView");
                } catch (Exception ex) {
                    ex.printStackTrace();
                } finally {
                    countDownLatch.countDown();
                }
            }
        });

        try {
            // An interrupt here is printed and startup goes on without waiting any longer.
            countDownLatch.await();
        } catch (Exception ex) {
            ex.printStackTrace();
        }

        // Queued after the latch, so it runs while _init continues. It polls every 500 ms until
        // the notification client exists and the tree is initialized, then starts alarm processing
        // and requests the NE status.
        executorService.execute(new Runnable() {
            @Override
            public void run() {
                // FIXME: make sure the critical object is instantiated. (it
                // depends on implementation of the workers)
                while (!(theUIDisplayManager.getNotificationClient() != null && HomeViewOpener.isTreeInitialized())) {
                    try {
                        Thread.sleep(500);
                    } catch (Exception ex) {
                        // do nothing
                    }
                }

                startAlarmProcessing();// Must be the last step of the startup

                initNEStatus();
            }
        });

        // Stops new submissions only. The queued alarm task still runs to the end.
        executorService.shutdown();
    }
    
    /**
     * Sends this client's id to the remote topo API; any failure is printed and ignored.
     */
    private void initNEStatus() {
        try {
            ScoaAPI.getApiFactory().getRemoteTopoAPI().initNEStatus(getClientID());
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    /**
     * Each executor runs one endless loop. shutdownExecutorServices stops all three and nulls them
     * so they can be created again on the next login.
     */
    private ExecutorService sessionChecker, lockScreenChecker, sessionHitter;

    /**
     * Creates the checker only when none exists or the old one was shut down. Each 10-second cycle
     * hits the session while the hit helper reports busy and the server is available.
     */
    private void initSessionChecker() {
        if (sessionChecker == null || sessionChecker.isShutdown()) {
            sessionChecker = ExecutorFactory.getInstance().createSingleExecutor("SessionChecker");

            sessionChecker.execute(new Runnable() {
                public void run() {
                    for (;;) {
                        try {
                            Thread.sleep(10 * 1000); // check every 10 seconds
                        } catch (Exception ex) {
                            // shutdownNow interrupts the sleep, which ends the loop.
                            break;
                        }

                        if (!ClientSessionHitHelper.getInstance().isBusy()) {
                            if (!ScreenLockManager.getInstance().isLocked()
                                    && (System.currentTimeMillis() - LatestHitTime) > sessionCheckIntervals) {
                            }
                        } else {
                            if (bServerAvailable) {
                                getSessionManager().hitSession(JSP_Session_ID);
                            }
                        }
                    }
                }
            });
        }
    }

    /**
     * Reads the user's lock interval once, then checks the idle time every 20 seconds. When the
     * idle time passes the interval, it locks the screen if it is not already locked.
     */
    private void initLockScreenChecker() {
        if (lockScreenChecker == null || lockScreenChecker.isShutdown()) {
            lockScreenChecker = ExecutorFactory.getInstance().createSingleExecutor("LockScreenChecker");

            lockScreenChecker.execute(new Runnable() {
                public void run() {
                    // get lock interval of the current user
                    SMMgr theSMMgrAPI = null;
                    UserInfo theUserInfo = null;

                    try {
                        theSMMgrAPI = (SMMgr) NmsClientUtil.getAPI("SMMgr");
                        theUserInfo = theSMMgrAPI.getUsersMgrAPI().getUserInfo(Main.USER_NAME);
                    } catch (Exception ex) {
                        ex.printStackTrace();
                    }

                    // A lock interval of 5 minutes becomes 5 * 60 * 1000 = 300000 ms. If the
                    // lookup fails, the previous value stays, which is 600000 ms by default.
                    if (theUserInfo != null) {
                        sessionLockIntervals = theUserInfo.getLockInterval() * 60 * 1000; // minute * 60 * 1000 => ms
                    }

                    // Because the check comes before a 20-second sleep, a lock can happen up to 20
                    // s after the interval expires.
                    for (;;) {
                        if (sessionLockIntervals > 0
                                && (System.currentTimeMillis() - LatestHitTime) > sessionLockIntervals) {
                            if (!ScreenLockManager.getInstance().isLocked()) {
                                ScreenLockManager.getInstance().lock();

                                // Restarts the idle timer from the moment of the lock.
                                LatestHitTime = System.currentTimeMillis(); // reset timemark
                            }
                        }

                        try {
                            Thread.sleep(20 * 1000); // check every 20 seconds
                        } catch (Exception ex) {
                            break;
                        }
                    }
                }
            });
        }
    }

    public void setServerAvailable(boolean available) {
        bServerAvailable = available;

    }

    public boolean isServerAvailable() {
        return bServerAvailable;
    }

    /**
     * Index order follows the initialization javadoc. LANGUAGE set here replaces the value chosen
     * in preInitialization.
     */
    private void setStaticValues(String args[]) {
        SERVER_NAME = args[0];
        SERVER_PORT = args[1];
        RMI_PORT = args[2];
        LANGUAGE = args[3];
        USER_NAME = args[4];
        PASSWORD = args[5];
        JSP_Session_ID = args[6];
        setBEServerInfo(args[7], args[8], args[9]);
        Debugger.printInfo("FE Server=" + SERVER_NAME + ", BE Server=" + BE_SERVER_NAME);
    }
    
    public static void setBEServerInfo(String host, String webPort, String rmiPort) {
        BE_SERVER_NAME = host;
        BE_SERVER_PORT = webPort;
        BE_RMI_PORT = rmiPort;
        WEBROOT = ClientEnv.instance().getWebRoot();
        
        if (SUPPORT_HTTPS) {
            DOCUMENT_BASE = "https://" + host + ":" + webPort;
        } else {
            DOCUMENT_BASE = "http://" + host + ":" + webPort;
        }
    }

    /**
     * Both branches use the same font family and size. Only the encodings differ: Chinese converts
     * from iso-8859-1 to gb2312, and other languages use null.
     */
    private void loadClientProfile() {
        // Fonts setting
        STD_FONT_SIZE = 12;

        if (LANGUAGE.equalsIgnoreCase("chinese")) {
            FROM_ENCODING = "iso-8859-1";
            TO_ENCODING = "gb2312";

            FONT_FAMILY = DEFAULT_FONT_FAMILY;
            STD_FONT = new Font(FONT_FAMILY, Font.PLAIN, STD_FONT_SIZE);
        } else {
            FROM_ENCODING = null;
            TO_ENCODING = null;

            FONT_FAMILY = DEFAULT_FONT_FAMILY;
            STD_FONT = new Font(FONT_FAMILY, Font.PLAIN, STD_FONT_SIZE);
        }

        DEBUG_PRINT = false;
        ERR_DEBUG_PRINT = true;// true: turn on

        MenuBarBuilder.NEED_NOTIFICATION_LOGWIN = true;
        MenuBarBuilder.NEED_MAPLAYOUTSETTING_MENU = false;

    }

    /**
     * TextResourceAPI gets its language and encoding policy before init, and the message box is
     * initialized after it.
     */
    private void loadTextResource() {
        TextResourceAPI.setLanguage(LANGUAGE);
        TextResourceAPI.setEncodingConvertPolicy(FROM_ENCODING, TO_ENCODING);
        TextResourceAPI.init();

        UMessageBox.initialize();
    }

    /**
     * The static flag stops a second registration on later logins.
     */
    private void addDebugListener() {
        if (!added_debug_event_listener) {
            debuglistener = new TopoUIDebugListener(this);
            Toolkit.getDefaultToolkit().addAWTEventListener(debuglistener,
                    AWTEvent.KEY_EVENT_MASK);
            added_debug_event_listener = true;
        }
    }

    /**
     * Any failure is printed, and the previous IP and host name values are kept.
     */
    private void setClientIP() {
        try {
            InetAddress ipAddress = InetAddress.getLocalHost();
            CLIENT_HOST_IP = UTopoUIContext.getInstance().getClientIP();
            CLIENT_HOST_NAME = ipAddress.getHostName();
        } catch (Exception exx) {
            System.err.println("Failed to retrieve client local IP address.");
            exx.printStackTrace();
        }
    }

    /**
     * Registers one global listener for mouse, mouse-motion and key events, and each event calls
     * hitSession through the singleton. The static field keeps it to one registration per JVM. The
     * SessionHitter loop wakes every 20 s.
     */
    private void initTimeHitter() {
        if (timehitterlistener == null) {
            timehitterlistener = new AWTEventListener() {
                public synchronized void eventDispatched(AWTEvent event) {
                    Main.getInstance().hitSession();
                }
            };
            Toolkit
                    .getDefaultToolkit()
                    .addAWTEventListener(
                            timehitterlistener,
                            (AWTEvent.MOUSE_EVENT_MASK | AWTEvent.KEY_EVENT_MASK | AWTEvent.MOUSE_MOTION_EVENT_MASK));
        }

        if (sessionHitter == null) {
            sessionHitter = ExecutorFactory.getInstance().createSingleExecutor("SessionHitter");

            sessionHitter.execute(new Runnable() {
                public void run() {
                    for (;;) {
                        if (bLongTaskRunning) {
                            hitSession();
                        }

                        try {
                            Thread.sleep(20 * 1000);
                        } catch (Exception ex) {
                            break;
                        }
                    }
                }
            });
        }
    }

    /**
     * LatestHitTime moves on every call, even when no remote hit is made. With the last hit at 0
     * s, a call at 10 s only updates the time. A later call at 26 s sees 16 s > 15 s and hits the
     * server.
     */
    private void hitSession() {
        if (bServerAvailable) {
            if ((System.currentTimeMillis() - LatestHitTime) > sessionCheckIntervals) {
                getSessionManager().hitSession(JSP_Session_ID);
            }
        }

        LatestHitTime = System.currentTimeMillis();
    }

    /**
     * DO_NOTHING_ON_CLOSE leaves closing to the window listener's quit call. The waiting dialog is
     * initialized even when frame is null on an abnormal startup.
     */
    private void createMainFrame() {
        if (StaticInfoHolder.isStartupNormal()) {
            frame = new UNonBlockFrame();
            frameTitle = ClientEnv.instance().getProductName();
            frame.setTitle(frameTitle);
            frame.setDefaultCloseOperation(JFrame.DO_NOTHING_ON_CLOSE);
        }

        TaskWaitingDialog.initialize(frame, // main frame
                null, // work thread
                new ImageIcon(ResourceLoader.class.getResource("clock.gif")));
    }

    /**
     * Runs in the second startup worker and assumes createMainFrame already built the frame.
     */
    private void initMainFrame() {
        if (!StaticInfoHolder.isStartupNormal()) {
            return;
        }

        initIcon();

        if (uiIcon != null) {
            frame.setIconImage(uiIcon);
        }

        windowlistener = new WindowAdapter() {
            // On first opening, sets the divider to a quarter of the width and resizes the toolbar
            // buttons. The alarm notification menu item and toolbar button are synced with
            // ClientEnv's setting.
            public void windowOpened(WindowEvent e) {
                if (splitpaneMain != null) {
                    splitpaneMain.setDividerLocation(0.25);
                }
                StatusUpdater.refreshActionStatus();
                getMainToolBar().adjustButtonSize(); // Resize the toolbar buttons only one time when opening the
                                                     // topo client.
                getMenuBuilder().selectItem("Fault Management", "Option_AlarmNotification",
                        ClientEnv.instance().isRecvAlarmNotification());
                getMainToolBar().selectButton("Option_AlarmNotification",
                        ClientEnv.instance().isRecvAlarmNotification());
                getMainFrame().getContentPane().validate();
            }

            // Forces the confirmation, so closing the window always asks before quitting.
            public void windowClosing(WindowEvent e) {
                quitPrompt = true;
                quit();
            }
        };
        frame.addWindowListener(windowlistener);

        // The title is the trimmed product name, a space, and the localized word for help.
        final String helpTile = frameTitle.trim() + " " + TextResourceAPI.getString("Help");

        if (helpbroker != null) {
            helpbroker.init(Main.DOCUMENT_BASE, helpTile, Main.LANGUAGE);
        }
    }

    /**
     * Starts the ping worker only when HttpPingWorker supplies one; stopPingThread below mirrors
     * this.
     */
    private void startPingThread() {
        HttpPingWorker worker = HttpPingWorker.getWorker();

        if (worker != null) {
            worker.start();
        }
    }

    private void stopPingThread() {
        HttpPingWorker worker = HttpPingWorker.getWorker();

        if (worker != null) {
            worker.stop();
        }
    }

    /**
     * The panel is kept for layoutAll, which may leave it out depending on TopoOptions.
     */
    private void createAlarmCountPanel() {
        if (!StaticInfoHolder.isStartupNormal()) {
            return;
        }

        // graphic alarm panel
        gapBuilder = GraphicAlarmPanelBuilder.getInstance();
        gapBuilder.drawMe();

        panelAlarmCount = gapBuilder.getBlockPanel();
    }

    private void createMenuBar() {
        if (!StaticInfoHolder.isStartupNormal()) {
            return;
        }

        menuBuilder = new MenuBarBuilder();

        // The builder gets this instance before building the menu bar, for its own calls back into
        // Main.
        menuBuilder.theMain = this; // for API call
        menubar = menuBuilder.getMenuBar(frame);
    }

    private void createStatusBar() {
        if (!StaticInfoHolder.isStartupNormal()) {
            return;
        }

        statusbar = new MainStatusBar(frame);
    }

    /**
     * Needs menuBuilder from createMenuBar, because the view menu lists the toolbars.
     */
    private void createToolBar() {
        if (!StaticInfoHolder.isStartupNormal()) {
            return;
        }

        theToolbar = new MainToolBar(this);
        toolbarUIList = theToolbar.getToolBarList();

        menuBuilder.updateViewMenu(toolbarUIList);
    }

    /**
     * Runs on the calling thread after the workers finish. It uses the page view, alarm panel,
     * desktop, toolbar list, status bar and menu bar they created.
     */
    private void layoutAll() {
        JPanel panelTreeAndAlarm = new JPanel(new BorderLayout());

        panelTreeAndAlarm.setBorder(null);
        panelTreeAndAlarm.add(PageViewManager.getInstance().getDisplayer(), BorderLayout.CENTER);

        if (TopoOptions.isShowAlarmCountPanel()) {
            panelTreeAndAlarm.add(panelAlarmCount, BorderLayout.SOUTH);
        }

        splitpaneMain = new JSplitPane(JSplitPane.HORIZONTAL_SPLIT, panelTreeAndAlarm, desktop);
        splitpaneMain.setOneTouchExpandable(true);

        frame.getContentPane().setLayout(new AKDockLayout());

        // Only toolbars marked visible are added. Hidden ones can be added later through
        // showToolBar.
        for (int i = 0; i < toolbarUIList.size(); i++) {
            CustToolBarUI custToolBarUI = (CustToolBarUI) toolbarUIList
                    .get(i);

            if (custToolBarUI.getCustToolBar().getVisible()) {
                frame.getContentPane().add(custToolBarUI.getTheToolBar(), BorderLayout.NORTH);
            }
        }

        frame.getContentPane().add(splitpaneMain, BorderLayout.CENTER);
        frame.getContentPane().add(statusbar, BorderLayout.SOUTH);

        frame.setJMenuBar(menubar);
    }

    private void createDesktop() {
        if (!StaticInfoHolder.isStartupNormal()) {
            return;
        }

        desktop = new JDesktopPane();
    }

    public UIDisplayManager getUIDisplayManager() {
        return theUIDisplayManager;
    }

    public UTopoMapConfInfo getEntireTopoMapConfInfo() {
        return ClientEnv.instance().getEntireTopoMapConfInfo();
    }

    public Hashtable getServerProfileInfo() {
        return ClientEnv.instance().getServerProfileInfo();
    }

    public MenuBarBuilder getMenuBuilder() {
        return menuBuilder;
    }

    public NotificationLogWindow getNotificaionLogWindow() {
        return menuBuilder.getNotificaionLogWindow();
    }

    /**
     * Disposes the frame when there is one, then nulls the field.
     */
    public void disposeMainFrame() {
        if (frame != null) {
            frame.dispose();
            frame.setVisible(false);
        }

        frame = null;
    }

    /**
     * Runs clearAll1 in a SwingWorker while a StdWorkerDialog is shown. finished closes that
     * dialog when it is the worker's user object.
     */
    private void clearAll() {
        SwingWorker job = new SwingWorker() {
            public Object construct() {
                clearAll1();
                return true;
            }

            public void finished() {
                super.finished();

                if (getUserObject() instanceof StdWorkerDialog) {
                    ((StdWorkerDialog) getUserObject()).close();
                }
            }
        };
        new StdWorkerDialog(getMainFrame(), job, TextResourceAPI.getString("title_waiting"), TextResourceAPI
                .getString("message_in_closing"), true, 0);
    }

    /**
     * Login is marked false first, then alarms stop before any UI is removed. Most steps have
     * their own try, so one failure does not skip the later ones. The executors are shut down
     * last.
     */
    private void clearAll1() {
        setLogin(false);
        stopAlarmProcessing();

        EventProcessor.clear();

        try {
            TDesktopManager.getInstance().closeAllDesktopItems(false);
        } catch (Exception ex) {
            ex.printStackTrace(System.err);
        }

        try {
            frame.removeWindowListener(windowlistener);

            // on the event thread: the wait dialog's modal loop paints the frame meanwhile
            javax.swing.SwingUtilities.invokeAndWait(() -> SwingCommon.removeAllComponents(frame));
        } catch (Exception ex) {
            ex.printStackTrace();
        }

        try {
            PageViewManager.clear();
        } catch (Exception ex) {
            ex.printStackTrace();
        }

        // sync all the windows closing and the shutdown of main frame
        try {
            clearPart();
        } catch (Exception ex) {
            ex.printStackTrace(System.err);
        }

        try {
            disposeMainFrame();
        } catch (Exception ex) {
            ex.printStackTrace(System.err);
        }

        try {
            GraphicAlarmPanelBuilder.clear();
        } catch (Exception ex) {
            ex.printStackTrace(System.err);
        }

        // These clears share one try block, so the first exception skips every clear after it.
        try {
            menuBuilder.clear();
            theToolbar.clear();
            EncodingTransformer.clear();
            
            statusbar.clear();
            
            for (ClientResourceHolder holder : fResourceHolders) {
                holder.clear();
            }
            
            TMenuConstructor.clear();
            TViewsManager.clear();
            TDesktopManager.clear();
            LinkManager.getInstance().clear();
            PhysicalLinkHolder.clear();
            MEStatusHolder.clear();
            StatusUpdater.clear();
            CustomizedGroupMgrV2.clear();
            HomeViewOpener.clear();
            ClientEnv.clear();
            TServerAgent.clear();
            GEventEngine.clear();
        } catch (Exception ex) {
            ex.printStackTrace();
        }

        shutdownExecutorServices();
    }

    /**
     * shutdownNow interrupts the sleeping loops, so each one breaks out. Nulling the fields lets
     * the init methods create new executors after the next login.
     */
    private void shutdownExecutorServices() {
        sessionHitter.shutdownNow();
        sessionChecker.shutdownNow();
        lockScreenChecker.shutdownNow();

        sessionHitter = null;
        sessionChecker = null;
        lockScreenChecker = null;
    }

    /**
     * Listeners, child windows and the ping worker are stopped before the server session is
     * removed, and only while the server is known to be available. clear() then drops the
     * singleton, so the next getInstance builds a new Main.
     */
    public void clearPart() {
        Toolkit.getDefaultToolkit().removeAWTEventListener(debuglistener);

        closeAllChildWindows();

        UIMOFinder.clear();

        try {
            stopPingThread();
        } catch (Exception ex) {
            ex.printStackTrace(System.err);
        }

        try {
            if (theUIDisplayManager != null) {
                theUIDisplayManager.destroy(); // clear related threads
            }
        } catch (Exception ex) {
            ex.printStackTrace(System.err);
        }

        try {
            if (isServerAvailable()) {
                getSessionManager().removeSession(JSP_Session_ID);
            }
        } catch (Exception ex) {
            ex.printStackTrace(System.err);
        }

        try {
            clear();
        } catch (Exception ex) {
            ex.printStackTrace(System.err);
        }

        ClientMenuReader.clear();
        UIMenuDataMgr.getInstance().clear();

        TopoUICommon.clear();

        UIMOFinder.clear();

        UTopoUIContext.destroy();

        // Nulls the shared session key so the next login starts without one.
        ClientCommonStore.getInstance().setSessionKey(null);

        Topo_SM_HandshakeThread.getInstance().stopThread();
    }

    /**
     * Closes the managed windows, the data view frames and the managed internal windows in turn.
     * Each stage is guarded, so a failure in one does not stop the others.
     */
    public void closeAllChildWindows() {
        // all current open windows:
        try {
            ManagedWindowMgr.getInstance().closeAllWindows();
        } catch (Exception ex) {
            ex.printStackTrace(System.err);
        }

        ManagedWindowMgr.getInstance().clear();

        try {
            // (1)data view manager windows
            closeAllDvMFrames();
        } catch (Exception ex) {
            ex.printStackTrace(System.err);
        }

        try {
            // (2) managed internal windows
            ManagedInternalWindowMgr.getInstance().closeAllWindows();
        } catch (Exception ex) {
            ex.printStackTrace(System.err);
        }
    }

    /**
     * When confirmation is requested and declined, nothing is torn down. Otherwise blinking stops,
     * everything is cleared, and the login flow restarts.
     */
    public void logout(boolean bNeedConfirm) {
        if (bNeedConfirm) {
            if (!SwingCommon.showConfirmMessage(getMainFrame(), TextResourceAPI.getString("Are you sure to logout") + "?" + " ["
                    + Main.USER_NAME + "]")) {
                return;
            }
        }
        
        // check the blinking status
        try {
            if (TViewsManager.getInstance().isBlinking()) {
                TGCLSystem.stopBlinking();
            }
        } catch (Exception ex) {
            ex.printStackTrace();
        }
        

        clearAll();

        if (loginmanager != null) {
            // call login
            ULoginInfo logininfo = loginmanager.getLoginInfo();

            // The next login targets the back-end server. Credentials and session are blanked and
            // auto-login is off, so the user has to sign in again.
            logininfo.Host = Main.BE_SERVER_NAME;
            logininfo.Port = Main.BE_SERVER_PORT;
            logininfo.RMIPort = Main.BE_RMI_PORT;
            logininfo.UserName = "";
            logininfo.Password = "";
            logininfo.Session = null;
            logininfo.isAutoLogin = false;
            
            // Resetting this makes the next _init wait until the new login finishes
            // pre-initialization.
            loginmanager.setLoginInitializationDone(false);
            loginmanager.login(logininfo);
        } else {
            System.out.println("Main: no login manager, so just quit");
            System.exit(1);
        }
    }

    /**
     * Returns false when the user declines the prompt. Otherwise it clears everything and ends the
     * JVM with status 0.
     */
    public boolean quit() {
        if (quitPrompt) {
            // get dynamic topo client title
            String topoClientTitle = getMainFrame().getTitle();

            // An empty or null frame title falls back to "Topo Client" in the prompt.
            if (topoClientTitle == null || topoClientTitle.length() < 1) {
                topoClientTitle = "Topo Client";
            }

            if (!SwingCommon.showConfirmMessage(getMainFrame(), TextResourceAPI.getString("Are you sure to exit") + " " + topoClientTitle + "?")) {
                return false;
            }
        }

        clearAll();

        System.exit(0);

        return true;
    }

    public void closeAllDvMFrames() {
        closeAllDvMFrames(true);
    }

    /**
     * Closes frames from a copy of the manager's list, so changes made during onClose do not
     * disturb the loop. The onEnd hooks run only when the flag is true.
     */
    public void closeAllDvMFrames(boolean invokeClientHooksOnEnd) {
        // copy the vector
        Vector vAllDvMFrames = SwingCommon.createVector(UIMenuDataMgr.getInstance()
                .getDvmFrameMgr().getDvmFrames());

        for (int i = 0; i < vAllDvMFrames.size(); i++) {
            UDvmFrameIF frame = (UDvmFrameIF) vAllDvMFrames.elementAt(i);
            frame.onClose(); // release the UI, clear all the references
        }

        if (invokeClientHooksOnEnd) {
            invokeClientHooksOnEnd();
        }
    }

    public MainToolBar getMainToolBar() {
        return theToolbar;
    }

    public MainStatusBar getStatusBar() {
        return statusbar;
    }
    
    public List getToolBarUIList() {
        return toolbarUIList;
    }

    /**
     * Marks the toolbar visible and saves it. The frame then gets the toolbar and is revalidated.
     * The menu selection is synced only when the request did not come from the menu itself.
     */
    public void showToolBar(CustToolBarUI oneToolBarUI, boolean fromMenu) {
        oneToolBarUI.getCustToolBar().setVisible(true);

        if (!fromMenu) { // if fromMenu, the UI already be selectd, no need to operate again
            menuBuilder.selectToolBarMenu(oneToolBarUI.getCustToolBar());
        }

        theToolbar.updateCustToolBartoDB(oneToolBarUI.getCustToolBar()); // update DB
        getMainFrame().getContentPane().add(oneToolBarUI.getTheToolBar(), BorderLayout.NORTH); // update UI
        getMainFrame().getContentPane().validate();
    }

    /**
     * Mirror of showToolBar: marks the toolbar hidden, saves it and removes it from the frame.
     */
    public void hideToolBar(CustToolBarUI oneToolBarUI, boolean fromMenu) {
        oneToolBarUI.getCustToolBar().setVisible(false);

        if (!fromMenu) { // if fromMenu, the UI already be selectd, no need to operate again
            menuBuilder.selectToolBarMenu(oneToolBarUI.getCustToolBar());
        }

        theToolbar.updateCustToolBartoDB(oneToolBarUI.getCustToolBar()); // update DB
        getMainFrame().getContentPane().remove(oneToolBarUI.getTheToolBar()); // update UI
        getMainFrame().getContentPane().validate();
    }

    // load UI hooks defined in xml
    private void loadClientHooks() {
        try {
            if (theHookRefs != null) {
                return;
            }

            theHookRefs = new Vector();
            Vector theHookClsList = ClientMenuReader.getInstance()
                    .getClientHookList();

            if (theHookClsList != null) {
                for (int i = 0; i < theHookClsList.size(); i++) {
                    String clsName = (String) theHookClsList.elementAt(i);
                    Object obj = UIMenuDataMgr.class2Object(clsName);

                    if (obj != null && obj instanceof UClientHook) {
                        theHookRefs.addElement(obj);
                    }
                }
            } else {
                System.out.println("No any defined client hook.");
            }
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    /**
     * Runs each hook's onStart in list order and logs its cost in whole seconds, so a 1500 ms hook
     * logs as 1.
     */
    private void invokeClientHooksOnStart() {
        if (theHookRefs == null) {
            return;
        }

        for (int i = 0; i < theHookRefs.size(); i++) {
            UClientHook theHook = (UClientHook) theHookRefs
                    .elementAt(i);
            long t1 = System.currentTimeMillis();
            theHook.onStart();

            long t2 = System.currentTimeMillis();
            
            SomeUtils.DEBUG("Invoke client hook,<onStart>,time-cost:" + ((t2 - t1) / 1000) + ",class:"
                    + theHook.getClass().getName());
        }
    }

    /**
     * Same pattern as onStart. It is reached through closeAllDvMFrames(true).
     */
    private void invokeClientHooksOnEnd() {
        if (theHookRefs == null) {
            return;
        }

        for (int i = 0; i < theHookRefs.size(); i++) {
            UClientHook theHook = (UClientHook) theHookRefs
                    .elementAt(i);
            long t1 = System.currentTimeMillis();
            theHook.onEnd();

            long t2 = System.currentTimeMillis();
            
            SomeUtils.DEBUG("Invoke client hook,<onEnd>,time-cost:" + ((t2 - t1) / 1000) + ",class:"
                    + theHook.getClass().getName());
        }
    }

    // let a client hook set up the UI manager; true if one did
    private boolean invokeClientHooksUIManager() {
        if (theHookRefs == null) {
            return false;
        }

        for (int i = 0; i < theHookRefs.size(); i++) {
            UClientHook theHook = (UClientHook) theHookRefs
                    .elementAt(i);

            if (theHook.initialUIManager()) {
                return true;
            }
        }

        return false;
    }

    public JFrame getMainFrame() {
        return frame;
    }

    /**
     * Loads the icon from RES_PATH + "mainFrameIcon-16.png". The result may be null, which
     * initMainFrame checks.
     */
    private void initIcon() {
        String path = null;

        path = RES_PATH + "mainFrameIcon-16.png";
        uiIcon = SomeUtils.GetImage(path);
    }

    public int getClientID() {
        return clientID;
    }

    public void setClientID(int theId) {
        clientID = theId;
    }

    public ILoginManager getLoginManager() {
        return loginmanager;
    }

    /**
     * Lazily creates the do-nothing fallback when no manager was passed to initialization.
     */
    public SessionManager getSessionManager() {
        if (sessionmanager == null) {
            System.err.println("No extern session manager set, just use the default.");
            sessionmanager = new SessionManager() {
                public void addSession(String strSessionID, String strClientID) {
                }

                public void removeSession(String strSessionID) {
                }

                public void hitSession(String strSessionID) {
                }

                public boolean isValid(String strSessionID) {
                    return true;
                }
            };
        }

        return sessionmanager;
    }

    public void setFMLauncher(FMLauncher _fmlauncher) {
        fmlauncher = _fmlauncher;
    }

    public FMLauncher getFMLauncher() {
        return fmlauncher;
    }

    public void setHelpBroker(UHelpBroker _helpbroker) {
        this.helpbroker = _helpbroker;
    }

    public UHelpBroker getHelpBroker() {
        return helpbroker;
    }

    public boolean isLogin() {
        return login;
    }

    public void setLogin(boolean bLogin) {
        login = bLogin;
    }

    /**
     * Set true by initialization and false at the start of clearAll1. preInitialization checks it
     * to skip repeated setup.
     */
    private boolean login = false;

    // For Alarm Processing start
    private void startAlarmProcessing() {
        SymbolAlarmsMonitorV3 monitor = SymbolAlarmsMonitorV3.getMonitor();

        if (monitor != null) {
            monitor.begin();
            UTopoUIContext.getInstance().addUIEventProcessor(monitor);
        }
    }

    private void stopAlarmProcessing() {
        SymbolAlarmsMonitorV3 monitor = SymbolAlarmsMonitorV3.getMonitor();

        if (monitor != null) {
            monitor.end();
            UTopoUIContext.getInstance().removeUIEventProcessor(monitor);
        }
    }
}
