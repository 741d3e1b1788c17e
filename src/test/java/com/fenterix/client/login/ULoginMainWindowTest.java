package com.fenterix.client.login;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import com.fenterix.common.topo.api.UMapAPI;
import com.fenterix.common.topo.model.UMapSymbol;
import com.fenterix.inms.topoui.Main;
import com.fenterix.inms.topoui.NLMainFrame;
import com.fenterix.inms.topoui.TextResourceAPI;
import com.fenterix.inms.topoui.TopoUICommon;
import com.fenterix.inms.topoui.UIMOFinder;
import com.fenterix.inms.topoui.UIUnmanagedNodeAUP;
import com.fenterix.inms.topoui.intf.TDesktopItem;
import com.fenterix.inms.topoui.listview.EditLockManager;
import com.fenterix.inms.topoui.v2.TDesktopManager;
import com.fenterix.inms.topoui.v2.TServerAgent;
import com.fenterix.inms.topoui.v2.TViewsManager;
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
import java.util.Vector;
import java.util.concurrent.Callable;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.FutureTask;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.TimeoutException;

import javax.swing.AbstractButton;
import javax.swing.JDesktopPane;
import javax.swing.JFrame;
import javax.swing.JLabel;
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
 * and the map of the physical view. With the edit lock an unmanaged NE is made (Map Edit), found
 * by the NE list's query and deleted; the Topology menu opens the MO finder.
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

        // Jobs "NE list" and "MO finder": the Topology menu's items open the NE list window and
        // the finder
        JMenu topology = null;
        for (int i = 0; i < menuBar.getMenuCount(); i++) {
            if (TextResourceAPI.getString("Topology").equals(menuBar.getMenu(i).getText())) {
                topology = menuBar.getMenu(i);
            }
        }
        assertNotNull("Topology menu", topology);
        // Jobs "create an NE", "NE list" and "delete": an unmanaged NE made with Map Edit's
        // dialog is found by the NE list's query, then deleted as the delete action does
        clickItem(edit, "Create Unmanaged NE");
        UIUnmanagedNodeAUP dialog = waitFor("the unmanaged NE dialog",
                () -> (UIUnmanagedNodeAUP) find(UIUnmanagedNodeAUP.class, c -> true));
        SwingUtilities.invokeAndWait(() -> {
            java.util.List<Component> fields = new java.util.ArrayList<Component>();
            collect(dialog, JTextField.class, fields);
            ((JTextField) fields.get(0)).setText(NE_LABEL);
            ((JTextField) fields.get(1)).setText("GOT6000");
            ((JTextField) fields.get(2)).setText("127.0.0.250");
        });
        AbstractButton ok = (AbstractButton) findIn(dialog.getParentDialog().getContentPane(), AbstractButton.class, c -> true);
        SwingUtilities.invokeLater(ok::doClick);
        waitFor("the NE to be created", () -> dialog.getParentDialog().isShowing() ? null : Boolean.TRUE);

        clickItem(topology, "NE List");
        JFrame neList = waitFor("the NE list window", () -> {
            for (Window w : Window.getWindows()) {
                if (w instanceof NLMainFrame && w.isShowing()) {
                    return (JFrame) w;
                }
            }
            return null;
        });
        queryNEList(neList, "1-1 / 1");

        UMapSymbol ne = waitFor("the NE on the map", () -> {
            Vector v = TViewsManager.getInstance().getAllDescendants(
                    TViewsManager.getInstance().getPhysicalView().getViewSymbol(),
                    o -> o instanceof UMapSymbol && NE_LABEL.equals(((UMapSymbol) o).getLabel()));
            return v == null || v.isEmpty() ? null : (UMapSymbol) v.elementAt(0);
        });
        assertEquals(null, TServerAgent.getInstance().deleteNE(ne));
        assertEquals(null, TServerAgent.getInstance().deleteNode(ne.getObjId()));
        queryNEList(neList, "0 / 0");

        // Job "MO finder"
        clickItem(topology, "Find");
        waitFor("the MO finder", () -> find(UIMOFinder.class, c -> true));
    }

    private static final String NE_LABEL = "topoTestNE";

    /** Queries the NE list for NE_LABEL and waits for its page bar to count the rows. */
    private static void queryNEList(JFrame neList, String count) throws Exception
    {
        SwingUtilities.invokeAndWait(() -> ((JTextField) findIn(neList, JTextField.class, c -> true)).setText(NE_LABEL));
        AbstractButton query = (AbstractButton) findIn(neList, AbstractButton.class,
                c -> TextResourceAPI.getString("button_query").equals(((AbstractButton) c).getText()));
        SwingUtilities.invokeLater(query::doClick);
        waitFor("the NE list to count " + count, () -> findIn(neList, JLabel.class,
                c -> count.equals(((JLabel) c).getText())));
    }

    private static void collect(Container parent, Class<?> type, java.util.List<Component> found)
    {
        for (Component c : parent.getComponents()) {
            if (type.isInstance(c)) {
                found.add(c);
            }
            if (c instanceof Container) {
                collect((Container) c, type, found);
            }
        }
    }

    private static void clickItem(JMenu menu, String label) throws Exception
    {
        JMenuItem found = null;
        for (int i = 0; i < menu.getItemCount(); i++) {
            JMenuItem item = menu.getItem(i);
            if (item != null && TextResourceAPI.getString(label).equals(item.getText())) {
                found = item;
            }
        }
        assertNotNull(label, found);
        SwingUtilities.invokeLater(found::doClick);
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
