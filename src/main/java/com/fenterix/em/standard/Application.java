package com.fenterix.em.standard;

import com.fenterix.em.framework.IApplication;
import com.fenterix.em.framework.ISession;
import com.fenterix.em.framework.device.IDeviceManager;
import com.fenterix.em.framework.log.ILogInfo;
import com.fenterix.em.framework.log.ILogManager;
import com.fenterix.em.framework.model.snmp.ISnmpProxy;
import com.fenterix.em.framework.task.ITaskManager;
import com.fenterix.em.framework.util.log.ILogger;
import com.fenterix.em.framework.util.log.LoggerController;
import com.fenterix.em.standard.task.TaskManager;
import com.fenterix.util.StringMap;

import java.applet.Applet;
import java.awt.Component;
import java.awt.Frame;
import java.util.HashMap;

import javax.swing.JOptionPane;

/**
 * The element-manager application of one MainApplet: the device's SNMP access, the active device
 * manager, the task manager and the user's session. The global strings are the English texts
 * themselves (a key without an entry is its own text).
 */
public class Application implements IApplication {
    private ILogger fLogger = LoggerController.createLogger(Application.class);

    private MainApplet fMainApplet;
    private ISnmpProxy fSnmpProxy;
    private IDeviceManager fDeviceManager;
    /**
     * Starts empty, so every global key is looked up as its own English text.
     */
    private StringMap fGlobalStringMap = new StringMap(new HashMap());
    private ITaskManager fTaskManager = new TaskManager();
    private boolean fDebug;

    /**
     * Client-side logging only writes to the debug log. A null info is ignored, and getLogInfo
     * always gives null.
     */
    private ILogManager fLogManager = new ILogManager() {
        /** Nothing is logged on the client: the device operations log on the server. */
        public ILogInfo getLogInfo() {
            return null;
        }

        public void writeLog(ILogInfo aLogInfo) {
            if (aLogInfo != null) {
                fLogger.debug(aLogInfo.getOperationObject() + " " + aLogInfo.getOperation() + " "
                        + aLogInfo.getStatus());
            }
        }
    };

    private ISession fSession = new ISession() {
        // Read on every call from the applet, so the user follows whatever parameter map the frame
        // has set. The result is null when there is no UserName.
        public String getUser() {
            return fMainApplet.getParameter("UserName");
        }
    };

    public Application(MainApplet aMainApplet, ISnmpProxy aSnmpProxy, boolean isDebug) {
        fMainApplet = aMainApplet;
        fSnmpProxy = aSnmpProxy;
        fDebug = isDebug;
    }

    public ISnmpProxy getSnmpProxy() {
        return fSnmpProxy;
    }

    public IDeviceManager getActiveDeviceManager() {
        return fDeviceManager;
    }

    /**
     * Package-private: MainApplet.launch sets it, and destroy clears it back to null.
     */
    void setActiveDeviceManager(IDeviceManager aDeviceManager) {
        fDeviceManager = aDeviceManager;
    }

    public StringMap getGlobalStringMap() {
        return fGlobalStringMap;
    }

    /**
     * The frame the applet is shown in (the device manager's window), or JOptionPane's shared
     * frame while the applet is not in one.
     */
    public Frame getTopMostFrame() {
        // Walks up the parents to the first Frame. In a browser there may be none, and then
        // JOptionPane's shared frame is used, so dialogs always have an owner.
        Component c = fMainApplet;
        while (c != null && !(c instanceof Frame)) {
            c = c.getParent();
        }
        return c != null ? (Frame) c : JOptionPane.getRootFrame();
    }

    public ITaskManager getTaskManager() {
        return fTaskManager;
    }

    public Applet getMainApplet() {
        return fMainApplet;
    }

    public ILogManager getLogManager() {
        return fLogManager;
    }

    public ISession getSession() {
        return fSession;
    }

    public boolean isDebug() {
        return fDebug;
    }
}
