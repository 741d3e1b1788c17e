/*
 * Runs a remote lookup through a UTSwingWorker when the page setup action fires. The action hands
 * itself to the worker as its runnable, so the worker takes its display settings and work from
 * this class. doConstruct returns null on success or a NONE wrapping the exception. finished
 * passes any NONE to the UnifiedErrorHandler singleton, so connection failures surface through the
 * shared error path instead of being thrown.
 */
package com.fenterix.inms.upm.client.main.actions;

import com.fenterix.inms.upm.client.main.MainFrame;
import com.fenterix.inms.upm.client.swingx.swingworker.UPMSwingRunnableInterf;
import com.fenterix.inms.upm.client.swingx.swingworker.UTSwingWorker;
import com.fenterix.inms.upm.client.util.NONE;
import com.fenterix.inms.upm.client.util.UTPMAbstractAction;
import com.fenterix.inms.upm.client.util.UTPMFrame;
import com.fenterix.inms.upm.client.util.UnifiedErrorHandler;

import java.awt.event.ActionEvent;
import java.awt.event.KeyEvent;
import java.rmi.Naming;

import javax.swing.Icon;
import javax.swing.JFrame;
import javax.swing.KeyStroke;

/**
 * PageSetup Action
 *
 */
public class PagesetupAction extends UTPMAbstractAction implements
        UPMSwingRunnableInterf {

    public UTPMFrame getDefaultFrame() {
        return MainFrame.getInstance();
    }

    public PagesetupAction() {
        super("PageSetup");
    }

    /**
     * No icon is supplied, so the menu entry shows text only.
     */
    public String getIconName() {
        return null;
    }

    public String displayTextID() {
        return "menu_sys_pagesetup";
    }

    public KeyStroke getDefaultKeyStroke() {
        return KeyStroke.getKeyStroke(KeyEvent.VK_U, ActionEvent.ALT_MASK);
    }

    /**
     * These settings describe a foreground, interruptible task, shown with the given title and
     * label text while the lookup runs.
     */
    public boolean isBackGround() {
        return false;
    }

    public Icon getRunningIcon() {
        return null;
    }

    public String getTitle() {
        return "Page Set up process";
    }

    public String getDisplayLabelText() {
        return "System is trying to connect server...";
    }

    public boolean isInterruptabled() {
        return true;
    }

    public JFrame getParentFrame() {
        return MainFrame.getInstance();
    }

    public Object doConstruct() {
        try {
        	// Only whether the lookup succeeds matters, because the returned remote reference is
        	// not kept.
        	Naming.lookup("rmi://203.0.113.10:1010/AuthMgr");
            return null;
        } catch (Exception ex) {
            // The failure is wrapped and returned rather than thrown, so it reaches finished as a
            // value.
            return new NONE(ex);
        }
    }

    public void finished(Object obj) {
        // A null value means the lookup succeeded and there is nothing to report.
        if (obj == null) {
            return;
        }
        if (obj instanceof NONE) {
            UnifiedErrorHandler.getInstance().dealWithNONE((NONE) obj);
        }
    }

    public void actionPerformed(ActionEvent e) {
        showStatus("PageSetupAction Performed");
        UTSwingWorker worker = new UTSwingWorker(this);
        worker.start();
    }

}
