package com.fenterix.client.login;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import com.fenterix.common.topo.api.UMapAPI;
import com.fenterix.inms.topoui.Main;
import com.fenterix.inms.topoui.TextResourceAPI;
import com.fenterix.inms.topoui.TopoUICommon;
import com.fenterix.inms.topoui.intf.TDesktopItem;
import com.fenterix.inms.topoui.listview.EditLockManager;
import com.fenterix.inms.topoui.v2.TDesktopManager;
import com.fenterix.inms.topoui.v2.ClientEnv;
import com.fenterix.nms.custom.client.FeatureInfoClient;
import com.fenterix.nms.lite.LiteServerProcess;

import java.awt.Component;
import java.awt.Container;
import java.awt.Window;
import java.lang.reflect.Field;
import java.util.Arrays;
import java.util.HashSet;
import java.util.ResourceBundle;
import java.util.Set;
import java.util.concurrent.Callable;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.FutureTask;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.TimeoutException;

import javax.swing.AbstractButton;
import javax.swing.JDesktopPane;
import javax.swing.JFrame;
import javax.swing.JMenu;
import javax.swing.JMenuBar;
import javax.swing.JMenuItem;
import javax.swing.JOptionPane;
import javax.swing.JPasswordField;
import javax.swing.JTextField;
import javax.swing.JToggleButton;
import javax.swing.JToolBar;
import javax.swing.JTree;
import javax.swing.SwingUtilities;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;

/**
 * Job "the client starts": the server runs as the README runs it (its own JVM, from a root folder
 * holding conf/ and tomcat/, on free ports), and ULogin.main logs in to it as the README's client
 * command does. A wrong password is refused with the message the login bundle gives for the
 * server's answer; the right one opens the main window with its menu bar, toolbar, topology tree
 * and the map of the physical view.
 * Needs the MariaDB database of db/setup.sh and a display (Xvfb).
 */
public class ULoginMainWindowTest
{
    private static final long TIMEOUT_MS = 240000;

    private static LiteServerProcess lite;
    private static boolean inService;
    /** Windows left by earlier tests of the same JVM (surefire runs them all in one): never searched. */
    private static final Set<Window> before = new HashSet<Window>();

    @BeforeClass
    public static void startServer() throws Exception
    {
        lite = new LiteServerProcess("topoclient");
        inService = lite.start();
    }

    @AfterClass
    public static void stopServer() throws Exception
    {
        // the client's own cleanup at logout stops its server pings and session checks, which
        // would otherwise end this JVM once the server is gone
        if (Main.getInstance() != null) {
            try {
                SwingUtilities.invokeAndWait(() -> Main.getInstance().clearPart());
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        for (Window w : Window.getWindows()) {
            w.dispose();
        }
        lite.stop();
        // the client loads the server's feature list once per JVM (FeatureInfoClient.init): drop
        // it with this server, so that a later test of the same JVM gets its own server's
        Field features = FeatureInfoClient.class.getDeclaredField("fi");
        features.setAccessible(true);
        features.set(FeatureInfoClient.getInstance(), null);
    }

    @Test
    public void wrongPasswordIsRefusedThenTheMainWindowOpens() throws Exception
    {
        assertTrue("server output:\n" + lite.output(), inService);

        before.addAll(Arrays.asList(Window.getWindows()));
        ULogin.main(new String[] { "Client", "127.0.0.1", String.valueOf(lite.httpPort), String.valueOf(lite.rmiPort),
                "en", "US", "root", "wrong-password" });

        AbstractButton login = waitFor("the login button", () -> (AbstractButton) find(AbstractButton.class,
                c -> "connect".equals(((AbstractButton) c).getActionCommand())));
        // a click may open a modal dialog, which would block invokeAndWait until it closes
        SwingUtilities.invokeLater(login::doClick);

        JOptionPane refusal = waitFor("the refusal message", () -> (JOptionPane) find(JOptionPane.class, c -> true));
        String expected = ResourceBundle.getBundle("com.fenterix.client.login.Res").getString("Login user password error");
        assertEquals(expected, String.valueOf(refusal.getMessage()));
        SwingUtilities.invokeAndWait(() -> refusal.setValue(JOptionPane.OK_OPTION));
        waitFor("the refusal to close", () -> find(JOptionPane.class, c -> true) == null ? Boolean.TRUE : null);

        // the login frame clears the password and offers the login button again
        AbstractButton again = waitFor("the login button", () -> (AbstractButton) find(AbstractButton.class,
                c -> "connect".equals(((AbstractButton) c).getActionCommand())));
        Window loginFrame = SwingUtilities.getWindowAncestor(again);
        JPasswordField password = (JPasswordField) findIn(loginFrame, JPasswordField.class, c -> true);
        JTextField user = (JTextField) findIn(loginFrame, JTextField.class, c -> !(c instanceof JPasswordField));
        // the connect thread clears the password off the event thread: type only after that
        waitFor("the password to be cleared", () -> password.getPassword().length == 0 ? Boolean.TRUE : null);
        assertEquals("root", user.getText());
        SwingUtilities.invokeAndWait(() -> password.setText("public00"));
        SwingUtilities.invokeLater(again::doClick);

        // root still has the default password: the client says so once, then goes on
        String tipText = ResourceBundle.getBundle("com.fenterix.client.login.Res").getString("Recommend_to_change_default_password");
        JFrame frame = waitFor("the main window", () -> {
            JOptionPane tip = (JOptionPane) find(JOptionPane.class, c -> true);
            if (tip != null) {
                assertEquals(tipText, String.valueOf(tip.getMessage()));
                tip.setValue(JOptionPane.OK_OPTION);
            }
            Main main = Main.getInstance();
            JFrame f = main == null ? null : main.getMainFrame();
            return (f != null && f.isShowing()) ? f : null;
        });

        JMenuBar menuBar = frame.getJMenuBar();
        assertNotNull(menuBar);
        assertTrue("menus: " + menuBar.getMenuCount(), menuBar.getMenuCount() >= 3);
        waitFor("the toolbar", () -> findIn(frame, JToolBar.class, c -> ((JToolBar) c).getComponentCount() > 0));
        JTree tree = waitFor("the topology tree", () -> (JTree) findIn(frame, JTree.class, c -> true));
        waitFor("the physical view in the tree", () -> tree.getRowCount() > 0 ? Boolean.TRUE : null);
        JDesktopPane desktop = waitFor("the map desktop", () -> (JDesktopPane) findIn(frame, JDesktopPane.class, c -> true));
        waitFor("the map of the physical view", () -> desktop.getAllFrames().length > 0 ? Boolean.TRUE : null);

        // the server names the top of the tree from its general texts, not by the text's key
        String top = String.valueOf(tree.getPathForRow(0).getLastPathComponent());
        assertTrue(top, !top.contains("PHYSICAL_VIEW"));
        // root holds the shipped privileges (the inventory window checks InventoryMgr) and may edit
        // the whole map: the edit lock's groups come from MapEdit's parameters
        assertTrue("InventoryMgr", TopoUICommon.hasPrivilege(TopoUICommon.PID_INVENTORYMGR));
        assertTrue("topology management", ClientEnv.instance().hasTopoManagementPermission());
        assertTrue(ClientEnv.instance().getMapAPI().getGroupOfUser("root").contains(UMapAPI.ROOT_TOPO_VIEW_NAME));

        // Job "map edit": the toolbar's Edit Lock button takes the edit lock of the active map's
        // group; the Map Edit menu and its Create NE and Create Group items are then enabled
        AbstractButton lock = waitFor("the edit lock button", () -> (AbstractButton) findIn(frame, JToggleButton.class,
                c -> TextResourceAPI.getString("Edit Lock").equals(((AbstractButton) c).getToolTipText())));
        SwingUtilities.invokeLater(lock::doClick);
        waitFor("the edit lock", () -> {
            TDesktopItem desk = TDesktopManager.getInstance().getActiveDesktopItem();
            return desk != null && EditLockManager.getInstance().hasMapEditLock(desk.getTargetGroup()) ? Boolean.TRUE : null;
        });
        JMenu mapEdit = null;
        for (int i = 0; i < menuBar.getMenuCount(); i++) {
            if (TextResourceAPI.getString("Map Edit").equals(menuBar.getMenu(i).getText())) {
                mapEdit = menuBar.getMenu(i);
            }
        }
        assertNotNull("Map Edit menu", mapEdit);
        JMenu edit = mapEdit;
        waitFor("the Map Edit menu", () -> edit.isEnabled() ? Boolean.TRUE : null);
        for (String label : new String[] { "Create NE", "Create Group" }) {
            boolean enabled = false;
            for (int i = 0; i < edit.getItemCount(); i++) {
                JMenuItem item = edit.getItem(i);
                enabled |= item != null && TextResourceAPI.getString(label).equals(item.getText()) && item.isEnabled();
            }
            assertTrue(label, enabled);
        }
    }

    private interface Check
    {
        boolean test(Component c);
    }

    /** Polls the probe on the event thread until it gives a value; fails after TIMEOUT_MS, even if that thread is stuck. */
    private static <T> T waitFor(String what, Callable<T> probe) throws Exception
    {
        long end = System.currentTimeMillis() + TIMEOUT_MS;
        while (System.currentTimeMillis() < end) {
            FutureTask<T> task = new FutureTask<T>(probe);
            SwingUtilities.invokeLater(task);
            T value;
            try {
                value = task.get(Math.max(1, end - System.currentTimeMillis()), TimeUnit.MILLISECONDS);
            } catch (TimeoutException e) {
                break;
            } catch (ExecutionException e) {
                if (e.getCause() instanceof Error) {
                    throw (Error) e.getCause();
                }
                throw (Exception) e.getCause();
            }
            if (value != null) {
                return value;
            }
            Thread.sleep(300);
        }
        throw new AssertionError("timed out waiting for " + what);
    }

    /** The first showing component of the type in any showing window. */
    private static Component find(Class<?> type, Check check)
    {
        for (Window w : Window.getWindows()) {
            if (w.isShowing() && !before.contains(w)) {
                Component c = findIn(w, type, check);
                if (c != null) {
                    return c;
                }
            }
        }
        return null;
    }

    private static Component findIn(Container parent, Class<?> type, Check check)
    {
        for (Component c : parent.getComponents()) {
            if (type.isInstance(c) && c.isShowing() && check.test(c)) {
                return c;
            }
            if (c instanceof Container) {
                Component f = findIn((Container) c, type, check);
                if (f != null) {
                    return f;
                }
            }
        }
        return null;
    }
}
