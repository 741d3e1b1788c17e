/*
 * Performs the system exit. Firing the action first deregisters the current user through the event
 * command executor, ignoring any failure. It then tears down the static singletons and builders,
 * and finally ends the session according to ClientResource.RUNNINGMODEL. Deregistration must come
 * first because the cleanup destroys the CmdExecutor instances it depends on.
 */
package com.fenterix.inms.upm.client.main.actions;

import com.fenterix.inms.upm.client.common.ClientResource;
import com.fenterix.inms.upm.client.event.EventCmdExecutor;
import com.fenterix.inms.upm.client.main.MainFrame;
import com.fenterix.inms.upm.client.main.SystemDefaultActionBuilder;
import com.fenterix.inms.upm.client.main.SystemInitialize;
import com.fenterix.inms.upm.client.main.SystemMenuBuilder;
import com.fenterix.inms.upm.client.main.SystemToolBarBuilder;
import com.fenterix.inms.upm.client.main.SystemTreePanel;
import com.fenterix.inms.upm.client.util.CmdExecutor;
import com.fenterix.inms.upm.client.util.UTPMAbstractAction;
import com.fenterix.inms.upm.client.util.UTPMFrame;
import com.fenterix.inms.upm.client.util.UnifiedErrorHandler;

import java.awt.event.ActionEvent;
import java.awt.event.KeyEvent;

import javax.swing.KeyStroke;

/**
 * Exit from whole system
 *
 */
public class SystemExitAction extends UTPMAbstractAction {

    public UTPMFrame getDefaultFrame() {
        return MainFrame.getInstance();
    }

    public SystemExitAction() {
        super("Exit");
    }

    public String getIconName() {
        return "exit.gif";
    }

    public String displayTextID() {
        return "menu_sys_exit";
    }

    public KeyStroke getDefaultKeyStroke() {
        return KeyStroke.getKeyStroke(KeyEvent.VK_F4, ActionEvent.ALT_MASK);
    }

    public void actionPerformed(ActionEvent e) {
        showStatus("SystemExitAction Performed");
        Object[] paras = new Object[1];
        // The user ID is boxed as a Long inside a one-element parameter array for the command
        // call.
        paras[0] = new Long(ClientResource.userID);
        // report the leaving user to the event executor; failures are ignored
        try {
            CmdExecutor.getCmdExecutor(CmdExecutor.CMD_EVENT).doSmartCommand(EventCmdExecutor.CMD_ACTION_DEREGISTER, paras);
        } catch (Exception eventException) {
        }
        // The cleanup runs before the exit so that, in mode 2, the frame is hidden only after the
        // shared state has been released.
        clearSystemStaticResource();
        ExitSystem();
    }

    /**
     * Exit system
     */
    public void ExitSystem() {
        // In mode 1 the JVM terminates with status 1. In mode 2 only the frame is hidden and
        // cleared, so the JVM keeps running. Any other mode value does nothing.
        if (ClientResource.RUNNINGMODEL == 1) {
            System.exit(1);
        } else if (ClientResource.RUNNINGMODEL == 2) {
            MainFrame.getInstance().setVisible(false);
            MainFrame.clear();
        }
    }

    /**
     * Clear system static resource
     */
    public static void clearSystemStaticResource() {
        // Each cleanup group sits in its own Throwable catch, so a failure or Error in one group
        // is printed and the remaining groups still run. For example, if the tree panel's clear
        // throws, the action, error handler and executor cleanup still happen.
        try {
            SystemDefaultActionBuilder.getInstance().clear();
        } catch (Throwable ex) {
            ex.printStackTrace();
        }
        try {
            SystemMenuBuilder.getInstance().clear();
            SystemToolBarBuilder.getInstance().clear();
        } catch (Throwable ex) {
            ex.printStackTrace();
        }
        try {
            SystemTreePanel.getInstance().clear();
            SystemInitialize.clear();
        } catch (Throwable ex) {
            ex.printStackTrace();
        }
        try {
            UTPMAbstractAction.clearAll();
        } catch (Throwable ex) {
            ex.printStackTrace();
        }
        try {
            UnifiedErrorHandler.getInstance().clear();
        } catch (Throwable ex) {
            ex.printStackTrace();
        }
        try {
            CmdExecutor.destory();
        } catch (Throwable ex) {
            ex.printStackTrace();
        }
        try {
            System.gc();
        } catch (Throwable ex) {
            ex.printStackTrace();
        }
    }

}
