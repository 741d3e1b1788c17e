package com.fenterix.nms.tools.monitor.client;

import static org.junit.Assert.assertTrue;

import com.fenterix.client.login.LoggedInClient;
import com.fenterix.inms.topoui.CloseConfirmDialog;
import com.fenterix.inms.topoui.TextResourceAPI;

import java.awt.Window;

import javax.swing.AbstractButton;
import javax.swing.JOptionPane;
import javax.swing.JTree;
import javax.swing.SwingUtilities;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;

/**
 * Job "server monitor": in System Admin > Server Monitor, the Server Info tab of the selected
 * server has Shut Down EMS Server (ServerStatsBasePanel); root's Yes ends the sessions and the
 * shutdown reaches the server's command handler on the heartbeat port of its settings, and the
 * server stops. Needs the MariaDB database of db/setup.sh and a display (Xvfb).
 */
public class ServerShutDownTest
{
    private static boolean inService;

    @BeforeClass
    public static void login() throws Exception
    {
        inService = LoggedInClient.start("shutdown");
    }

    @AfterClass
    public static void logout() throws Exception
    {
        LoggedInClient.stop();
    }

    @Test
    public void rootsYesStopsTheSelectedServer() throws Exception
    {
        assertTrue("server output:\n" + LoggedInClient.lite.output(), inService);
        LoggedInClient.clickMenu("System Admin", "Server Monitor");
        MainPanel window = LoggedInClient.window(MainPanel.class);
        JTree tree = window.netTreePanel.tree;
        TabbedDisplayPane tabs = window.tabbedDisplayPanel;
        LoggedInClient.waitFor("the server in the network tree", () -> {
            tree.expandRow(0);
            return tree.getRowCount() > 1 ? Boolean.TRUE : null;
        });
        SwingUtilities.invokeAndWait(() -> {
            tabs.tabbedPane.setSelectedIndex(4);
            tree.setSelectionRow(1);
        });
        AbstractButton shutDown = LoggedInClient.waitFor("the shut-down button in the Server Info tab",
                () -> tabs.serverActionPanel.shutDownButton.isShowing() ? tabs.serverActionPanel.shutDownButton : null);
        SwingUtilities.invokeLater(shutDown::doClick);
        JOptionPane sure = LoggedInClient.waitFor("the question", () -> (JOptionPane) LoggedInClient.find(JOptionPane.class, c -> true));
        SwingUtilities.invokeLater(() -> sure.setValue(JOptionPane.YES_OPTION));

        // the sessions are ended first: the client offers to log in again (Yes), else it would quit this JVM
        LoggedInClient.waitFor("the server stopped and the client's session ended", () -> {
            for (Window w : Window.getWindows()) {
                if (w instanceof CloseConfirmDialog && w.isShowing()) {
                    ((AbstractButton) LoggedInClient.findIn(w, AbstractButton.class,
                            c -> TextResourceAPI.getString("Yes").equals(((AbstractButton) c).getText()))).doClick();
                    return null;
                }
            }
            boolean loginShown = LoggedInClient.find(AbstractButton.class, c -> "connect".equals(((AbstractButton) c).getActionCommand())) != null;
            return loginShown && LoggedInClient.lite.output().contains("Server has been stopped.") ? Boolean.TRUE : null;
        });
    }
}
