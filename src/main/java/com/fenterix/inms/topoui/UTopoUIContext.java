package com.fenterix.inms.topoui;

import com.fenterix.client.util.NmsClientUtil;
import com.fenterix.common.notification.UEventProcessIF;
import com.fenterix.common.notification.UNotificationEvent;
import com.fenterix.common.topo.api.UAPIProxy;
import com.fenterix.common.topo.discovery.model.NodeEntityInfo;
import com.fenterix.common.topo.model.UMapSymbol;
import com.fenterix.inms.topoui.v2.ActionAgent;
import com.fenterix.inms.topoui.v2.ClientEnv;
import com.fenterix.inms.topoui.v2.TDesktopManager;
import com.fenterix.inms.topoui.v2.TServerAgent;
import com.fenterix.nms.common.ClientCommonStore;
import com.fenterix.rmi.RMIRepository;
import com.fenterix.tgcl.model.Element;
import com.fenterix.util.SwingCommon;
import com.fenterix.util.TextIDValuePair;
import com.fenterix.util.TextIDValuePairSorterImpl;
import com.fenterix.util.TextIDValuePairSorterIntf;
import com.fenterix.util.event.GEventEngine;
import com.fenterix.nms.lite.momodel.ManagedElement;

import java.awt.Component;
import java.util.Hashtable;
import java.util.List;
import java.util.Properties;
import java.util.Vector;

/**
 * The topology client's context, as the other client parts see it: who is logged in to which
 * server, the server's APIs and RMI registries, NE type labels, the managed windows, the wait
 * cursor of the main frame and the processors that receive the server's notification events.
 */
public class UTopoUIContext {

    /**
     * Created on first use by getInstance; destroy() drops it, so the next session gets a new one.
     */
    private static UTopoUIContext instance = null;

    /** Survives destroy(): ULogin.main sets it before the context of a session is used. */
    private static String clientIP = null;

    /**
     * The processors in the order added, with no null and no repeats.
     */
    private Vector vUIEventProcessors = new Vector();

    private UTopoUIContext() {
    }

    public static synchronized UTopoUIContext getInstance() {
        if (instance == null) {
            instance = new UTopoUIContext();
        }
        return instance;
    }

    /**
     * Drops the context at logout; the processors registered with it are forgotten.
     */
    public static synchronized void destroy() {
        if (instance != null) {
            // Cleared before the instance is dropped, so code still holding the old instance
            // delivers no more events.
            instance.vUIEventProcessors.clear();
        }
        instance = null;
    }

    /** The RMI registry of the front-end server the client logged in to. */
    public static RMIRepository getFrontEndRepo() {
        // Looked up on each call from the host and port that NmsClientUtil gives at that moment.
        return RMIRepository.getRepository(new RMIRepository.RMIKey(NmsClientUtil.getFEHost(),
            NmsClientUtil.getRMIPort()));
    }

    /** The RMI registry of the primary back-end server. */
    public static RMIRepository getPrimaryBackEndRepo() {
        // Uses the same RMI port as the front end; only the host differs.
        return RMIRepository.getRepository(new RMIRepository.RMIKey(NmsClientUtil.getBEHost(),
            NmsClientUtil.getRMIPort()));
    }

    public Main getMainApplet() {
        return Main.getInstance();
    }

    public String getLoginUserName() {
        return Main.USER_NAME;
    }

    public String getLanguage() {
        return Main.LANGUAGE;
    }

    public String getServerHost() {
        return Main.SERVER_NAME;
    }

    public String getBEServerHost() {
        return Main.BE_SERVER_NAME;
    }

    public String getServerWebPort() {
        return Main.SERVER_PORT;
    }

    public String getServerRMIPort() {
        return Main.RMI_PORT;
    }

    public String getClientIP() {
        return clientIP;
    }

    public void setClientIP(String ip) {
        clientIP = ip;
    }

    public String getClientSessionKey() {
        return ClientCommonStore.getInstance().getSessionKey();
    }

    public UAPIProxy getAPIProxy() {
        return ClientEnv.instance().getAPIProxy();
    }

    /**
     * The login values other client parts read: USER_NAME, SERVER_NAME, RMI_PORT, the web port
     * and the language and country abbreviations.
     */
    public Properties getUIProperties() {
        Properties prop = new Properties();
        setProperty(prop, "USER_NAME", Main.USER_NAME);
        // The login password goes into the returned properties as well.
        setProperty(prop, "PASSWORD", Main.PASSWORD);
        setProperty(prop, "SERVER_NAME", Main.SERVER_NAME);
        setProperty(prop, "SERVER_PORT", Main.SERVER_PORT);
        setProperty(prop, "RMI_PORT", Main.RMI_PORT);
        setProperty(prop, "LANGUAGE", Main.LANGUAGE);
        setProperty(prop, "language_abbr", TopoMapContext.getLanguage());
        setProperty(prop, "country_abbr", TopoMapContext.getCountry());
        return prop;
    }

    private static void setProperty(Properties prop, String key, String value) {
        // Null values are left out, because Properties refuses a null value.
        if (value != null) {
            prop.setProperty(key, value);
        }
    }

    /**
     * The display label of an NE type from the server's NE type table; the type itself when the
     * table does not know it.
     */
    public String getMOTypeLabel(String moType) {
        // Without the server profile, the raw type is returned.
        NodeEntityInfo info = getNodeEntityInfo();
        if (info == null) {
            return moType;
        }
        return info.getMOTypeLabel(moType);
    }

    private NodeEntityInfo getNodeEntityInfo() {
        Hashtable profile = ClientEnv.instance().getServerProfileInfo();
        if (profile == null) {
            return null;
        }
        return (NodeEntityInfo) profile.get("entire_moentryinfo");
    }

    /**
     * The NE types as ids with their labels as values.
     */
    public TextIDValuePair getIDValuePairByNETypes(List vNETypes) {
        // A null list gives null; an empty list gives an empty pair.
        if (vNETypes == null) {
            return null;
        }
        // ids and labels share indexes: labels[i] is the label of ids[i].
        String[] ids = new String[vNETypes.size()];
        String[] labels = new String[vNETypes.size()];
        for (int i = 0; i < ids.length; i++) {
            ids[i] = (String) vNETypes.get(i);
            labels[i] = getMOTypeLabel(ids[i]);
        }
        return new TextIDValuePair(ids, labels);
    }

    public TextIDValuePairSorterIntf getNeTypeSorter() {
        // A new sorter on each call.
        return new TextIDValuePairSorterImpl();
    }

    /**
     * The version an NE reports is the one shown.
     */
    public String getDisplayVersion(String neType, String version) {
        return version;
    }

    /**
     * No tooltip of the context's own: the tree and map show their default one.
     */
    public String getElementTooltip(Element e) {
        return null;
    }

    public ManagedElement getMONodeByNEId(String neId) {
        return TServerAgent.getInstance().getMONodeByNEId(neId);
    }

    /**
     * The symbol of the given id, looked up on the server; null when there is none.
     */
    public UMapSymbol getMapSymbolBySymbolId(String symbolId) {
        // Any failure is printed and treated as no symbol.
        try {
            return getAPIProxy().getMapAPI().getObject(symbolId);
        } catch (Exception ex) {
            ex.printStackTrace();
            return null;
        }
    }

    /**
     * Selects the NE's symbol in the tree and opens it on the map.
     */
    public void locateNEByName(String neName) {
        UMapSymbol symbol = null;
        try {
            // A failed lookup is printed and handled like an unknown NE: the user gets an error
            // message.
            symbol = getAPIProxy().getMapAPI().getMapSymbol(neName, null);
        } catch (Exception ex) {
            ex.printStackTrace();
        }
        if (symbol == null) {
            SwingCommon.showErrorMessage(Main.getInstance().getMainFrame(),
                TextResourceAPI.getString("launchDVM_invalid_ne"));
            return;
        }
        // The tree selects the symbol first, then the map opens it.
        GEventEngine.notifyListeners(UIMOFinder.EI_MO_FINDER, symbol, null, -1);
        TDesktopManager.getInstance().openDesktopItem(symbol);
    }

    public boolean launchDVM(String neId, Component parent, String command, Object parameters) {
        return ActionAgent.launchDVM(neId, null, parent, command, parameters);
    }

    /**
     * Called by a device manager window when it closes: the frame of that NE is no longer listed.
     */
    public void notifyDvmWindowClosed(String objName) {
        // The frame is found by the NE's object name alone; the other fields of the info keep
        // their defaults.
        UIDvmFrameMgr mgr = UIMenuDataMgr.getInstance().getDvmFrameMgr();
        UINEContextInfo info = new UINEContextInfo();
        info.objName = objName;
        UDvmFrameIF frame = mgr.getFrame(info);
        // An NE with no listed frame is ignored.
        if (frame != null) {
            mgr.removeFrame(frame);
        }
    }

    public boolean openManagedWindow(ManagedWindow window) {
        return ManagedWindowMgr.getInstance().openWindow(window);
    }

    public void showNoPrivilegeMessage(Component parent) {
        SwingCommon.showErrorMessage(parent, TextResourceAPI.getString("no_privilege_to_operate"));
    }

    public void setTopoCursorWait() {
        SwingCommon.setCursorWait(Main.getInstance().getMainFrame());
    }

    public void setTopoCursorDefault() {
        SwingCommon.setCursorDefault(Main.getInstance().getMainFrame());
    }

    public void addUIEventProcessor(UEventProcessIF processor) {
        // Null and repeated registrations are ignored, so each processor gets each event once.
        if (processor != null && !vUIEventProcessors.contains(processor)) {
            vUIEventProcessors.addElement(processor);
        }
    }

    public void removeUIEventProcessor(UEventProcessIF processor) {
        vUIEventProcessors.removeElement(processor);
    }

    /**
     * Hands a notification event to each registered processor in the order they were added.
     */
    public void fireUIEvent(UNotificationEvent event) {
        // Iterates a copy, so a processor may add or remove processors while it handles the event.
        Vector vCopy = new Vector(vUIEventProcessors);
        for (int i = 0; i < vCopy.size(); i++) {
            // A failing processor is printed and the rest still get the event.
            try {
                ((UEventProcessIF) vCopy.elementAt(i)).processEvent(event);
            } catch (Exception ex) {
                ex.printStackTrace();
            }
        }
    }
}
