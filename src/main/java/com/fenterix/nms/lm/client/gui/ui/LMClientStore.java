/*
 * Holds process-wide GUI state for the client: the main frame, tool bar, menu bar, status bar, two
 * Properties tables of log types, a backup-panel visibility flag and a registry of panels keyed by
 * string id. Everything is reached through a lazily created singleton. Setters simply replace
 * references. destory drops the instance, so the next getInstance call starts with every field
 * back at its default.
 */
package com.fenterix.nms.lm.client.gui.ui;

import com.fenterix.nms.lm.client.gui.ui.base.BaseTablePanel;
import com.fenterix.nms.lm.client.gui.ui.main.LMMainMenuBar;
import com.fenterix.nms.lm.client.gui.ui.main.UIMainStatusBar;
import com.fenterix.nms.lm.client.gui.ui.main.UIMainToolBar;

import java.util.Hashtable;
import java.util.Properties;

import javax.swing.JFrame;
import javax.swing.JPanel;

public class LMClientStore {

    private static LMClientStore ourInstance;

    /**
     * Created on the first putPanel; until then getPanel treats every id as unregistered.
     */
    Hashtable ftbPanel = null;

    JFrame fMainFrame = null;

    UIMainToolBar fMainToolbar = null;

    LMMainMenuBar fMainMenubar = null;

    UIMainStatusBar fMainStatusbar = null;

    Properties fSysLogTypes = null;

    Properties fUserOPLogTypes = null;

    /**
     * Shows the backup panel until setBackupPanelStatus(false) is called.
     */
    boolean isShowBackupPanel = true;


    /**
     * Synchronized so that concurrent first calls still create a single instance.
     */
    public static synchronized LMClientStore getInstance() {
        if (ourInstance == null) {
            ourInstance = new LMClientStore();
        }

        return ourInstance;
    }

    private LMClientStore() {

    }


    public void putPanel(String aId, JPanel aPanel) {

        if (null == ftbPanel) {
            ftbPanel = new Hashtable(5);
        }

        // Hashtable rejects null keys and values, so a null id or panel throws
        // NullPointerException here.
        ftbPanel.put(aId, aPanel);
    }

    /**
     * An unknown id, or no registrations at all, yields a new empty BaseTablePanel on each call.
     * That fallback is not stored, so two lookups return different objects.
     */
    public JPanel getPanel(String aId) {

        if (null == ftbPanel) {
            return new BaseTablePanel();
        }

        if (null == ftbPanel.get(aId)) {
            return new BaseTablePanel();
        }

        return (JPanel) ftbPanel.get(aId);

    }


    public JFrame getMainFrame() {
        return fMainFrame;
    }

    public void setMainFrame(JFrame aMainFrame) {
        fMainFrame = aMainFrame;
    }

    public static void destory() {
        ourInstance = null;
    }


    public Properties getSysLogTypes() {
        return fSysLogTypes;
    }

    public void setSysLogTypes(Properties aSysLogTypes) {
        fSysLogTypes = aSysLogTypes;
    }

    public Properties getUserOPLogTypes() {
        return fUserOPLogTypes;
    }

    public void setUserOPLogTypes(Properties aUserOPLogTypes) {
        fUserOPLogTypes = aUserOPLogTypes;
    }

    public UIMainToolBar getMainToolbar() {
        return fMainToolbar;
    }

    public void setMainToolbar(UIMainToolBar aMainToolbar) {
        fMainToolbar = aMainToolbar;
    }

    public LMMainMenuBar getMainMenubar() {
        return fMainMenubar;
    }

    public void setMainMenubar(LMMainMenuBar aMainMenubar) {
        fMainMenubar = aMainMenubar;
    }

    public UIMainStatusBar getMainStatusbar() {
        return fMainStatusbar;
    }

    public void setMainStatusbar(UIMainStatusBar aMainStatusbar) {
        fMainStatusbar = aMainStatusbar;
    }

    public void setBackupPanelStatus(boolean aShow) {
        isShowBackupPanel = aShow;
    }

    public boolean isShowBackupPanel() {
        return isShowBackupPanel;
    }

}
