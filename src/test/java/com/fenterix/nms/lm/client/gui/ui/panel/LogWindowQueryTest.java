package com.fenterix.nms.lm.client.gui.ui.panel;

import static org.junit.Assert.assertTrue;

import com.fenterix.client.login.LoggedInClient;
import com.fenterix.nms.lm.client.gui.ui.LMClientStore;
import com.fenterix.nms.lm.client.gui.ui.main.UIMainFrame;
import com.fenterix.nms.lm.client.gui.ui.tree.LMTreeObject;
import com.fenterix.nms.logdb.UserOPLog;
import com.fenterix.nms.logdb.manager.LogManager;

import java.rmi.registry.LocateRegistry;

import javax.swing.JTable;
import javax.swing.JTree;
import javax.swing.SwingUtilities;
import javax.swing.tree.DefaultMutableTreeNode;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;

/**
 * Job "log management": an operation log record written through the server's log manager is
 * listed by the log window (System Admin > Log Management: LogFrameAction, MgMain) when its
 * Operation Log search asks for the record's description. Needs the MariaDB database of
 * db/setup.sh and a display (Xvfb).
 */
public class LogWindowQueryTest
{
    private static boolean inService;

    @BeforeClass
    public static void login() throws Exception
    {
        inService = LoggedInClient.start("logwindow");
    }

    @AfterClass
    public static void logout() throws Exception
    {
        LoggedInClient.stop();
    }

    @Test
    public void theOperationLogSearchListsAWrittenRecord() throws Exception
    {
        assertTrue("server output:\n" + LoggedInClient.lite.output(), inService);
        String note = "logwindow-" + System.nanoTime();
        LogManager logs = (LogManager) LocateRegistry.getRegistry("127.0.0.1", LoggedInClient.lite.rmiPort)
                .lookup("LogManagerFE");
        logs.recordLog(new UserOPLog(5, "127.0.0.1", "127.0.0.1", "root", "Topology", "Create", note));

        LoggedInClient.clickMenu("System Admin", "Log Management");
        UIMainFrame window = LoggedInClient.window(UIMainFrame.class);
        JTree tree = LoggedInClient.waitFor("the log tree",
                () -> (JTree) LoggedInClient.findIn(window, JTree.class, c -> true));
        SwingUtilities.invokeAndWait(() -> {
            for (int i = 0; i < tree.getRowCount(); i++) {
                Object node = ((DefaultMutableTreeNode) tree.getPathForRow(i).getLastPathComponent()).getUserObject();
                if (node instanceof LMTreeObject && "Operation Log".equals(((LMTreeObject) node).getName())) {
                    tree.setSelectionRow(i);
                }
            }
        });
        SwingUtilities.invokeLater(() -> LMClientStore.getInstance().getMainToolbar().getSearchButton().doClick());
        UIUserLogSearchPanel search = LoggedInClient.waitFor("the operation log search",
                () -> (UIUserLogSearchPanel) LoggedInClient.findIn(window, UIUserLogSearchPanel.class, c -> true));
        SwingUtilities.invokeAndWait(() -> search.tfDescription.setText(note));
        SwingUtilities.invokeLater(search.fbtnSearch::doClick);

        UIUserLogPanel panel = (UIUserLogPanel) LMClientStore.getInstance().getPanel("Operation Log");
        LoggedInClient.waitFor("the record in the operation log", () -> {
            JTable table = panel.getLogTable();
            for (int r = 0; r < table.getRowCount(); r++) {
                for (int c = 0; c < table.getColumnCount(); c++) {
                    if (String.valueOf(table.getValueAt(r, c)).contains(note)) {
                        return table.getRowCount() == 1 ? Boolean.TRUE : null;
                    }
                }
            }
            return null;
        });
    }
}
