/*
 * Runs the admin console's command loop. Swing listeners elsewhere push action-command strings
 * onto the shared AdminConsoleContext.actionCmd, and this thread polls that queue every 50 ms,
 * taking one command per pass and dispatching it in handleActionCmd. Function-tree commands
 * replace the right working panel's tab, reusing cached panels for configuration, processes and
 * server control. Menu commands show the about dialog or start the exit flow in want2Exit.
 * initLeftTree loads the function tree on a separate thread, and the row selected at the end of
 * loading pushes its own command back into the same queue.
 */
package com.fenterix.nms.lite.adminconsole.function;

import com.fenterix.common.notification.UNotificationEvent;
import com.fenterix.common.notification.UNotificationServerImpl;
import com.fenterix.nms.lite.LiteContext;
import com.fenterix.nms.lite.adminconsole.AdminConsoleContext;
import com.fenterix.nms.lite.adminconsole.AdminConsoleResource;
import com.fenterix.nms.lite.adminconsole.gui.resource.ResourceLoader;
import com.fenterix.nms.lite.adminconsole.gui.workpanel.ConfigurationPanel;
import com.fenterix.nms.lite.adminconsole.gui.workpanel.LaunchServerPanel;
import com.fenterix.nms.lite.adminconsole.gui.workpanel.OverviewPanel;
import com.fenterix.nms.lite.adminconsole.gui.workpanel.ProcessPanel;
import com.fenterix.nms.lite.adminconsole.util.TaskWaitingDialog;
import com.fenterix.nms.lite.adminconsole.util.TaskWorker;
import com.fenterix.nms.lite.configfilereader.LiteReleaseInfoReader;

import java.rmi.RemoteException;
import java.util.Hashtable;

import javax.swing.JOptionPane;
import javax.swing.JPanel;

/**
 * The run loop has no exit condition, so this thread keeps polling until the JVM ends.
 */
public class LiteManager extends Thread {
    public LiteManager() {
        super("LiteManager");
    }

    /**
     * Work panels keyed by their localized tab title. A panel is built on first request and
     * reused, so switching back shows the same instance with its state intact. Overview panels are
     * never stored here.
     */
    private Hashtable allWorkPanel = new Hashtable(30); //使用哈希表管理所有JPanel，key是Tab Title,Value是不同的Panle

    public void run() {
        while (true) {
            // Polls rather than blocks and takes at most one command per pass, so a burst of
            // commands is worked off one every 50 ms. Handling runs on this thread, not on the
            // Swing event dispatch thread.
            if (!AdminConsoleContext.actionCmd.empty()) { //处理消息区
                String actioncmd = (String) AdminConsoleContext.actionCmd.pop();
                // Tree nodes without an actioncmd attribute push null, so null and empty commands
                // are dropped here.
                if (actioncmd != null && !actioncmd.equals("")) {
                    handleActionCmd(actioncmd);
                }
            }
            try {
                // sleep is static and pauses the running thread, which is this manager when run
                // executes. An interrupt is ignored and polling resumes.
                this.sleep(50);
            } catch (InterruptedException e) {
            }
        }
    }

    /**
     * Returns at once. XML parsing and model installation run on loadTreeDataThread.
     */
    public void initLeftTree() {
        new loadTreeDataThread().start();
    }

    /**
     * Matches the command string exactly. Any unmatched command is echoed in a message dialog; for
     * example the toolbar's "_cmd_Internal_openroot" reaches the last branch and shows that text.
     */
    private void handleActionCmd(String actionCmd) {
        if (actionCmd.equals("_cmd_Toolbar_AddMO")) {
            JOptionPane.showMessageDialog(AdminConsoleContext.mainFrame, "_cmd_Toolbar_AddMO");
            // Clearing the selection lets a later click on the same node fire a new selection
            // event. The listener ignores the resulting null path.
            AdminConsoleContext.functionTree.getJTree().setSelectionPath(null);
        } else if (actionCmd.equals("_cmd_FunctionTree_status")) {
            // Tabs are cleared before adding, so the new panel replaces the previous one rather
            // than joining it.
            AdminConsoleContext.rightWorkingPanel.clearTabPanel();
            String titile = AdminConsoleContext.ResourceMessage.getString("tree.module.configuration");
            JPanel temp = (JPanel) allWorkPanel.get(titile);
            if (temp == null) {
                temp = new ConfigurationPanel();
                allWorkPanel.put(titile, temp);
            }
            AdminConsoleContext.rightWorkingPanel.addTabPanel(titile, temp);
        } else if (actionCmd.equals("_cmd_FunctionTree_process")) {
            AdminConsoleContext.rightWorkingPanel.clearTabPanel();
            String titile = AdminConsoleContext.ResourceMessage.getString("tree.module.processes");
            JPanel temp = (JPanel) allWorkPanel.get(titile);
            if (temp == null) {
                temp = new ProcessPanel();
                allWorkPanel.put(titile, temp);
            }
            AdminConsoleContext.rightWorkingPanel.addTabPanel(titile, temp);
        } else if (actionCmd.equals("_cmd_FunctionTree_logs")) {
            // Logs only empties the work area; no panel is added.
            AdminConsoleContext.rightWorkingPanel.clearTabPanel();
        } else if (actionCmd.equals("_cmd_FunctionTree_overview")) {
            String titile = AdminConsoleContext.ResourceMessage.getString("tree.module.severoveiw");
            AdminConsoleContext.rightWorkingPanel.clearTabPanel();
            // Not cached: each selection builds a fresh OverviewPanel.
            AdminConsoleContext.rightWorkingPanel.addTabPanel(titile, new OverviewPanel());
        } else if (actionCmd.equals("_cmd_FunctionTree_control")) {
            AdminConsoleContext.rightWorkingPanel.clearTabPanel();
            String titile = AdminConsoleContext.ResourceMessage.getString("tree.module.servercontrol");
            JPanel temp = (JPanel) allWorkPanel.get(titile);
            if (temp == null) {
                temp = new LaunchServerPanel();
                allWorkPanel.put(titile, temp);
            }
            AdminConsoleContext.rightWorkingPanel.addTabPanel(titile, temp);
        } else if (actionCmd.equals("_cmd_Menubar_close")) {
            want2Exit();
        } else if (actionCmd.equals("_cmd_Menubar_about")) {
            // The about text is the Manager.abountDialog resource, formatted with the product name
            // from the release info.
            JOptionPane.showMessageDialog(AdminConsoleContext.mainFrame, AdminConsoleResource.getString("Manager.abountDialog", LiteReleaseInfoReader.getProductName()), AdminConsoleContext.ResourceMessage.getString("menu.help.about"), JOptionPane.INFORMATION_MESSAGE);
        } else {
            JOptionPane.showMessageDialog(AdminConsoleContext.mainFrame, actionCmd);
        }
    }

    /**
     * 退出管理控制台
     */
    public static void want2Exit() {
        int ret = 0;
        // With the server not marked running, answering yes exits at once. Answering no falls
        // through to the second check, which reads the flag again.
        if (!AdminConsoleContext.bServerRunStatus) {
            ret = JOptionPane.showConfirmDialog(AdminConsoleContext.mainFrame, AdminConsoleContext.ResourceMessage.getString("Manager.exitprompt1"),
                    AdminConsoleContext.ResourceMessage.getString("Manager.exitprompt_titile"), JOptionPane.YES_NO_OPTION);
            if (ret == JOptionPane.YES_OPTION)
            {
                System.exit(0);
            }
        }
        if (AdminConsoleContext.bServerRunStatus) {
            ret = JOptionPane.showConfirmDialog(AdminConsoleContext.mainFrame, AdminConsoleResource.getString("Manager.exitprompt2", LiteReleaseInfoReader.getProductName()),
                    AdminConsoleContext.ResourceMessage.getString("Manager.exitprompt_titile"), JOptionPane.YES_NO_OPTION);
            if (ret == JOptionPane.YES_OPTION) {
                //服务器进行倒计时，然后再退出客户端
                TaskWorker job = new TaskWorker() {
                    public Object runTask() {
                        //首先通知服务器端将要进行关闭了，倒计时
                        try {
                            UNotificationEvent notificationEvent = new UNotificationEvent();
                            // The event and operation codes, with the shutdown interval as a
                            // string, are queued on the notification server before the local
                            // countdown starts.
                            notificationEvent.setEventType(500);
                            notificationEvent.setOpType(501);
                            notificationEvent.setObj(String.valueOf(LiteContext.getnShutdownInterval()));
                            UNotificationServerImpl.getInstance().addNotification(notificationEvent);
                        } catch (RemoteException e1) {
                            // A failed notification is only printed. The countdown and exit still
                            // go ahead.
                            e1.printStackTrace();
                        }
                        getWaitingDialog().setTitle(AdminConsoleContext.ResourceMessage.getString("adminconsole.waiting.title"));
                        // Counts down one second per step, from the interval down to 1. An
                        // interval of 5 shows 5, 4, 3, 2, 1 over about five seconds, and an
                        // interval of zero or less skips the loop.
                        for (int i = 0; i < LiteContext.getnShutdownInterval(); i++) {
                            getWaitingDialog().setMessage(
                                    AdminConsoleContext.ResourceMessage.getString("Manager.servershutdownprompt") + " " +
                                            (LiteContext.getnShutdownInterval() - i) + " " +
                                            AdminConsoleContext.ResourceMessage.getString("Manager.second"));
                            try {
                                Thread.sleep(1000);
                            } catch (InterruptedException e) {
                            }
                        }
                        return null;
                    }
                };
                new TaskWaitingDialog(job, true);
                // Both exit paths end the JVM with status 0.
                System.exit(0);
            }
        }
    }

    /*====================================================================================================================

         加载菜单树的线程类

    ======================================================================================================================*/
    class loadTreeDataThread extends Thread {
        /**
         * Looks up functiontree.xml relative to ResourceLoader's package. If the resource is
         * missing, openStream is called on null and the exception lands in the catch, leaving the
         * tree without a model.
         */
        public void run() {
            try {
                AdminConsoleContext.functionTree.loadTreeData(ResourceLoader.class.getResource("functiontree.xml").openStream());
                // Row 0 is the root, so this selects its first visible child. That fires the
                // tree's selection listener and the console opens with that node's panel.
                AdminConsoleContext.functionTree.makeRootNodeSelected();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }
}
