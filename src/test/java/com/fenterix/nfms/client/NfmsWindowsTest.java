/*
 * Logs in once for the whole class through LoggedInClient and, when the server is in service,
 * creates a GOT6000 NE named LABEL. The tests then open two Configuration menu windows and wait
 * for components to appear. inService is shared state: each test first asserts it and shows the
 * server output when login failed. Clicks that open or change windows are posted to the Swing
 * event thread, and the test thread then waits for the expected component.
 */
package com.fenterix.nfms.client;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import com.fenterix.broadband.cft.client.SelectModeDialog;
import com.fenterix.broadband.cft.client.ui.ConfPane;
import com.fenterix.broadband.cft.client.ui.NodeFilePane;
import com.fenterix.broadband.cft.client.ui.ServerFilePane;
import com.fenterix.broadband.cft.client.ui.UIFrame;
import com.fenterix.client.login.LoggedInClient;
import com.fenterix.nfms.client.res.UIRes;
import com.fenterix.util.swingx.outlookbar.UOutlookBar;

import java.awt.Component;
import java.util.ArrayList;
import java.util.List;

import javax.swing.AbstractButton;
import javax.swing.JButton;
import javax.swing.JTree;
import javax.swing.SwingUtilities;
import javax.swing.tree.TreeModel;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;

/**
 * Jobs of NE file management, against a GOT6000 NE made for the OLT stand-in: Configuration > NE
 * File Management (ClientWindow, ClientFrame) lists the NE in the topology tree of its manual save, and
 * Configuration > Configuration File Transfer (CftClientWindow, UIFrame) opens, in server mode,
 * its server and node file panes and, from its outlook bar, the configuration pane. Needs the
 * MariaDB database of db/setup.sh and a display (Xvfb).
 */
public class NfmsWindowsTest
{
    /**
     * The NE is created with this name, and the tree search looks for the same text.
     */
    private static final String LABEL = "nfmswin-olt";
    /**
     * Set only in login; when it is false the NE is never created and each test stops at its first
     * assertion.
     */
    private static boolean inService;

    @BeforeClass
    public static void login() throws Exception
    {
        inService = LoggedInClient.start("nfmswin");
        if (inService) {
            LoggedInClient.createGot6000(LABEL);
        }
    }

    @AfterClass
    public static void logout() throws Exception
    {
        LoggedInClient.stop();
    }

    /**
     * Depth-first search that returns at the first node whose String.valueOf contains label. With
     * no matching node it visits the whole tree before returning false.
     */
    private static boolean holds(TreeModel model, Object node, String label)
    {
        if (String.valueOf(node).contains(label)) {
            return true;
        }
        for (int i = 0; i < model.getChildCount(node); i++) {
            if (holds(model, model.getChild(node, i), label)) {
                return true;
            }
        }
        return false;
    }

    @Test
    public void neFileManagementListsTheGot6000() throws Exception
    {
        assertTrue("server output:\n" + LoggedInClient.lite.output(), inService);
        LoggedInClient.clickMenu("Configuration", "NE File Management");
        ClientFrame window = LoggedInClient.window(ClientFrame.class);
        // the save tab of the outlook bar shows its first item, the manual save with the NE tree
        AbstractButton save = LoggedInClient.waitFor("the save tab", () -> (AbstractButton)
                LoggedInClient.findIn(window, AbstractButton.class,
                        c -> UIRes.getString("tab.save").equals(((AbstractButton) c).getText())));
        // The click is posted with invokeLater, so the test thread does not wait for it and polls
        // the tree instead.
        SwingUtilities.invokeLater(save::doClick);
        LoggedInClient.waitFor("the NE in the topology tree", () -> {
            // All JTrees are collected again on each poll. The lambda returns null until a tree
            // holds the NE and Boolean.TRUE once one does.
            List<Component> trees = new ArrayList<Component>();
            LoggedInClient.collect(window.getContentPane(), JTree.class, trees);
            for (Component tree : trees) {
                TreeModel model = ((JTree) tree).getModel();
                // A tree with a null root is skipped instead of being searched.
                if (model.getRoot() != null && holds(model, model.getRoot(), LABEL)) {
                    return Boolean.TRUE;
                }
            }
            return null;
        });
    }

    @Test
    public void configurationFileTransferOpensItsPanes() throws Exception
    {
        assertTrue("server output:\n" + LoggedInClient.lite.output(), inService);
        LoggedInClient.clickMenu("Configuration", "Configuration File Transfer");
        SelectModeDialog mode = LoggedInClient.window(SelectModeDialog.class);
        // invokeAndWait makes sure server mode is selected before the OK button is clicked.
        SwingUtilities.invokeAndWait(() -> mode.getRBServer().doClick());
        // Any JButton other than the server-mode button is taken as the dialog's OK button.
        AbstractButton ok = (AbstractButton) LoggedInClient.findIn(mode,
                JButton.class, c -> c != mode.getRBServer());
        SwingUtilities.invokeLater(ok::doClick);

        UIFrame window = LoggedInClient.window(UIFrame.class);
        assertNotNull(LoggedInClient.waitFor("the server file pane",
                () -> LoggedInClient.findIn(window, ServerFilePane.class, c -> true)));
        assertNotNull(LoggedInClient.waitFor("the node file pane",
                () -> LoggedInClient.findIn(window, NodeFilePane.class, c -> true)));
        UOutlookBar bar = (UOutlookBar) LoggedInClient.findIn(window, UOutlookBar.class, c -> true);
        // Selecting item (0, 1) of the outlook bar brings up the ConfPane that the next wait looks
        // for.
        SwingUtilities.invokeLater(() -> bar.setSelectedItem(0, 1));
        assertNotNull(LoggedInClient.waitFor("the configuration pane",
                () -> LoggedInClient.findIn(window, ConfPane.class, c -> true)));
    }
}
