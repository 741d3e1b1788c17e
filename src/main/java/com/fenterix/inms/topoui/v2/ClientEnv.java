package com.fenterix.inms.topoui.v2;

import com.fenterix.common.topo.api.UAPIProxy;
import com.fenterix.common.topo.api.UMapAPI;
import com.fenterix.common.topo.api.UTopoAPI;
import com.fenterix.common.topo.util.UTopoMapConfInfo;
import com.fenterix.inms.topoui.Main;
import com.fenterix.inms.topoui.SeverityInfo;
import com.fenterix.inms.topoui.intf.TClientCustomIntf;
import com.fenterix.nms.custom.client.FeatureInfoClient;
import com.fenterix.nms.lite.client.rmi.ScoaAPI;
import com.fenterix.rmi.RMIRepository;
import com.fenterix.util.ULoginInfo;

import java.util.Hashtable;
import java.util.List;
import java.util.Vector;

import javax.swing.JFrame;

import org.apache.commons.lang3.math.NumberUtils;

/**
 * What the topology client learns from the server at login: the topology API proxy, the server
 * profile (with the topology map configuration and the NE type table), the product name, the EMS
 * types installed, and for the logged in user the privileges, the topology management permission
 * and whether alarm notifications are wanted. loadEnvironmentFromBE also gives SeverityInfo the
 * server's severity colours, fetches the server's feature settings (FeatureInfoClient), reads the client menu configuration, which the menu bar, toolbar
 * and popups are built from, and registers the map edit actions with StatusUpdater.
 */
public class ClientEnv {

    /**
     * One per session. clear() drops it, and the next instance() starts again from the defaults.
     */
    private static ClientEnv instance = null;

    private UAPIProxy theAPIProxy = null;
    private Hashtable htServerProfile = new Hashtable();
    private UTopoMapConfInfo theEntireTopoMapConfInfo = null;
    private String productName = "";
    private String webRoot = "";
    private String currentUser = null;
    private Vector vPrivilegeList = new Vector();
    private boolean hasTopoManagement = false;
    private boolean recvAlarmNotification = true;
    private TClientCustomIntf theClientCustom = null;

    private ClientEnv() {
    }

    public static synchronized ClientEnv instance() {
        if (instance == null) {
            instance = new ClientEnv();
        }
        return instance;
    }

    public static synchronized void clear() {
        // A reference already taken keeps its values.
        instance = null;
    }

    /**
     * Looks up the topology API of the server the login names, reads the server profile and the
     * client menu configuration. Failures are printed; what was read stays.
     */
    public void loadEnvironmentFromBE(ULoginInfo logininfo) {
        webRoot = (Main.SUPPORT_HTTPS ? "https://" : "http://") + logininfo.Host + ":" + logininfo.Port + "/";
        try {
            theAPIProxy = lookupAPIProxy(logininfo.Host, logininfo.RMIPort);
            Hashtable profile = theAPIProxy.getSystemProfile();
            // A null profile keeps the previous table (empty at first).
            if (profile != null) {
                htServerProfile = profile;
            }
            // Null when the key is missing; getEntireTopoMapConfInfo then supplies an empty
            // configuration.
            theEntireTopoMapConfInfo = (UTopoMapConfInfo) htServerProfile.get("entire_topomap_config");
            // If the lookup or any call here throws, the later ones in this block are skipped, but
            // the steps below still run.
            SeverityInfo.setColorInfo(theAPIProxy.getAlarmAPI().getSeverityColorInfo());
        } catch (Exception ex) {
            ex.printStackTrace();
        }
        // Each step has its own try, so one failing does not stop the others.
        try {
            productName = ScoaAPI.getApiFactory().getServerInfoAPI().getProductName();
        } catch (Exception ex) {
            ex.printStackTrace();
        }
        try {
            FeatureInfoClient.getInstance().init();
        } catch (Exception ex) {
            ex.printStackTrace();
        }
        // Always run, even when every server call above failed.
        ClientMenuReader.getInstance().initialize();
        StatusUpdater.initialize();
    }

    /**
     * The topology API of the front-end server the client works with from now on.
     */
    public void initializeFEAPI(String host, String webPort, String rmiPort) {
        try {
            // If the lookup throws, the previous proxy stays.
            theAPIProxy = lookupAPIProxy(host, rmiPort);
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    private static UAPIProxy lookupAPIProxy(String host, String rmiPort) {
        RMIRepository repository = RMIRepository.getRepository(new RMIRepository.RMIKey(host,
            NumberUtils.toInt(rmiPort, 1099)));
        return (UAPIProxy) repository.lookupObjectInRegistry(UAPIProxy.API_NAME);
    }

    /**
     * The user's privileges, topology management permission and alarm notification option.
     */
    public void loadUserRelated(String userName) {
        currentUser = userName;
        // Without a proxy only the name is kept; privileges and options stay as they were
        // (initially none, no topology management, notifications on).
        if (theAPIProxy == null) {
            return;
        }
        try {
            // If a call throws, the values already read stay and the rest keep their previous
            // values.
            Vector v = theAPIProxy.getPrivilegeList(userName);
            vPrivilegeList = (v == null) ? new Vector() : v;
            hasTopoManagement = theAPIProxy.hasTopoManagementPrivilege(userName);
            recvAlarmNotification = theAPIProxy.getAlarmNotificationOption(userName);
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    public UAPIProxy getAPIProxy() {
        return theAPIProxy;
    }

    public UTopoAPI getTopoAPI() throws Exception {
        // Needs the proxy from loadEnvironmentFromBE or initializeFEAPI; without one this throws.
        return theAPIProxy.getTopoAPI();
    }

    public UMapAPI getMapAPI() throws Exception {
        return theAPIProxy.getMapAPI();
    }

    public Hashtable getServerProfileInfo() {
        return htServerProfile;
    }

    /**
     * The topology map configuration; an empty one when the server gave none.
     */
    public UTopoMapConfInfo getEntireTopoMapConfInfo() {
        // Created once and kept, so later calls return the same object.
        if (theEntireTopoMapConfInfo == null) {
            theEntireTopoMapConfInfo = new UTopoMapConfInfo();
        }
        return theEntireTopoMapConfInfo;
    }

    /**
     * The EMS types the server has installed (the folders of their configuration).
     */
    public Vector getAllSupportedEMSIds() {
        try {
            // Asked of the server at every call; a failure or null gives an empty Vector.
            List ids = ScoaAPI.getApiFactory().getServerInfoAPI().getAllValidConfDirs();
            return ids == null ? new Vector() : new Vector(ids);
        } catch (Exception ex) {
            ex.printStackTrace();
            return new Vector();
        }
    }

    public String getProductName() {
        return productName;
    }

    /** The server's web root, such as "http://host:8080/". */
    public String getWebRoot() {
        return webRoot;
    }

    public String getLanguage() {
        return Main.LANGUAGE;
    }

    public JFrame getMainFrame() {
        return Main.getInstance().getMainFrame();
    }

    public String getCurrentUser() {
        // Before loadUserRelated, the login name in Main.USER_NAME.
        return currentUser != null ? currentUser : Main.USER_NAME;
    }

    public Vector getPrivilegeListOfLoginUser() {
        return vPrivilegeList;
    }

    public boolean hasTopoManagementPermission() {
        return hasTopoManagement;
    }

    public boolean isRecvAlarmNotification() {
        return recvAlarmNotification;
    }

    public void setRecvAlarmNotification(boolean b) {
        recvAlarmNotification = b;
    }

    public synchronized TClientCustomIntf getClientCustom() {
        if (theClientCustom == null) {
            // Created at first use.
            theClientCustom = new DefaultTClientCustom();
        }
        return theClientCustom;
    }
}
