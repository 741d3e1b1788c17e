package com.fenterix.nms.tools.monitor.client;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.fenterix.client.login.LoggedInClient;
import com.fenterix.nms.tools.ems.util.EmsUtil;

import javax.swing.JTree;
import javax.swing.SwingUtilities;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;

/**
 * Job "server monitor": System Admin > Server Monitor (MonitorPanelAction, MainPanel) shows the
 * server under the network tree; with the server selected, the Users tab lists root's session and
 * the Server Info tab the server's RMI port, state and mode, read through the back end's monitor
 * (BEMonitorManager). Needs the MariaDB database of db/setup.sh and a display (Xvfb).
 */
public class ServerMonitorWindowTest
{
    private static boolean inService;

    @BeforeClass
    public static void login() throws Exception
    {
        inService = LoggedInClient.start("monitor");
    }

    @AfterClass
    public static void logout() throws Exception
    {
        LoggedInClient.stop();
    }

    @Test
    public void theMonitorShowsTheServerItsSessionsAndItsState() throws Exception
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
            tabs.tabbedPane.setSelectedIndex(3);
            tree.setSelectionRow(1);
        });
        LoggedInClient.waitFor("root's session in the Users tab", () -> {
            for (int r = 0; r < tabs.userTable.getRowCount(); r++) {
                if ("root".equals(tabs.userTable.getValueAt(r, 0))) {
                    return Boolean.TRUE;
                }
            }
            return null;
        });

        SwingUtilities.invokeAndWait(() -> tabs.tabbedPane.setSelectedIndex(4));
        BeStatsPanel info = tabs.beServerInfoPanel;
        LoggedInClient.waitFor("the server's details", () -> info.isShowing() ? Boolean.TRUE : null);
        assertEquals(String.valueOf(LoggedInClient.lite.rmiPort), info.txtRmiPort.getText());
        assertEquals(Messages.getString("ACTIVE"), info.txtStatus.getText());
        assertTrue(info.txtOsType.getText(), info.txtOsType.getText().startsWith(System.getProperty("os.name")));

        // the mode box shows between the state and local time boxes, and Retrieve reads the
        // server's mode (normal: the server has no conf/uts/mode.conf) back into it
        assertTrue("mode box shown", info.cboxMode.isShowing() && info.btnApplyMode.isShowing()
            && info.btnRetrieveMode.isShowing());
        assertTrue("local time box inside its column",
            info.localTimePanel.getY() + info.localTimePanel.getHeight() <= info.stateColumnPanel.getHeight());
        SwingUtilities.invokeAndWait(() -> {
            info.cboxMode.setSelectedItem(EmsUtil.MODE_DEBUG);
            info.btnRetrieveMode.doClick();
        });
        assertEquals(EmsUtil.MODE_NORMAL, info.cboxMode.getSelectedItem());
    }
}
