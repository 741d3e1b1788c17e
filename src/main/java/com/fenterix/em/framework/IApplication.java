package com.fenterix.em.framework;

import com.fenterix.em.framework.device.IDeviceManager;
import com.fenterix.em.framework.log.ILogManager;
import com.fenterix.em.framework.model.snmp.ISnmpProxy;
import com.fenterix.em.framework.task.ITaskManager;
import com.fenterix.util.StringMap;

import java.applet.Applet;
import java.awt.Frame;

/**
 * The element-manager application as its device managers, panels, actions and formatters see it.
 */
public interface IApplication {
    /** The SNMP access to the managed device. */
    ISnmpProxy getSnmpProxy();

    /** The device manager of the managed device, null before one is active. */
    IDeviceManager getActiveDeviceManager();

    /** The strings shared by all device managers. */
    StringMap getGlobalStringMap();

    /** The frame that dialogs are placed on. */
    Frame getTopMostFrame();

    ITaskManager getTaskManager();

    /** The applet the application runs in; its parameters name the device (NodeIPAddress, neType). */
    Applet getMainApplet();

    /**
     * Its getLogInfo may give null, in which case there is no entry to write.
     */
    ILogManager getLogManager();

    /**
     * The session whose getUser names the user working in the application.
     */
    ISession getSession();

    /**
     * True when the application runs in debug mode.
     */
    boolean isDebug();
}
