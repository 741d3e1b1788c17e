package com.fenterix.client.login;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.fenterix.common.topo.api.UMapAPI;
import com.fenterix.common.topo.model.UMapLeaf;
import com.fenterix.common.topo.model.UMapSymbol;
import com.fenterix.inms.topoui.Main;
import com.fenterix.inms.topoui.TextResourceAPI;
import com.fenterix.inms.topoui.custtoolbar.CustToolBarUI;
import com.fenterix.nms.custom.client.FeatureInfoClient;
import com.fenterix.nms.lite.LiteServerProcess;
import com.fenterix.nms.lite.configfilereader.InformationModelConfigReader;
import com.fenterix.nms.lite.momodel.ManagedElement;
import com.fenterix.nms.lite.persistence.base.DBAccess;
import com.fenterix.nms.lite.persistence.base.DBAccessException;
import com.fenterix.nms.lite.persistence.base.DBParams;
import com.fenterix.nms.lite.topo.TopoAPI;

import java.awt.Component;
import java.awt.Container;
import java.awt.Rectangle;
import java.awt.Window;
import java.awt.event.InputEvent;
import java.awt.event.MouseEvent;
import java.io.File;
import java.lang.reflect.Field;
import java.nio.file.Files;
import java.rmi.registry.LocateRegistry;
import java.rmi.registry.Registry;
import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.util.Arrays;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Properties;
import java.util.Set;
import java.util.Vector;
import java.util.concurrent.Callable;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.FutureTask;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.TimeoutException;
import java.util.function.Predicate;

import javax.swing.AbstractButton;
import javax.swing.JFrame;
import javax.swing.JMenu;
import javax.swing.JMenuBar;
import javax.swing.JMenuItem;
import javax.swing.JOptionPane;
import javax.swing.JPopupMenu;
import javax.swing.JTree;
import javax.swing.SwingUtilities;

/**
 * Test helper: the server as the README runs it (LiteServerProcess, free ports) and the client
 * logged in to it as root, as the README's client command does (ULogin.main, the login button, the
 * default password tip), up to the main window with its topology tree. Jobs are then opened as a
 * user opens them, from the main window's menus. Needs the MariaDB database of db/setup.sh and a
 * display (Xvfb).
 */
public class LoggedInClient
{
    public static final long TIMEOUT_MS = 120000;

    /** The address and SNMP port of the NE that createGot6000 makes (the OLT stand-in answers there). */
    public static final String NE_IP = "127.0.0.27";
    public static final int NE_SNMP_PORT = 27061;

    public static LiteServerProcess lite;
    public static JFrame frame;
    private static Process device;
    /** Windows left by earlier tests of the same JVM: never searched. */
    private static final Set<Window> before = new HashSet<Window>();

    /** Starts the server (returns false if it did not come into service) and logs the client in. */
    public static boolean start(String prefix) throws Exception
    {
        lite = new LiteServerProcess(prefix);
        if (!lite.start()) {
            return false;
        }
        before.addAll(Arrays.asList(Window.getWindows()));
        ULogin.main(new String[] { "Client", "127.0.0.1", String.valueOf(lite.httpPort), String.valueOf(lite.rmiPort),
                "en", "US", "root", "public00" });
        AbstractButton login = waitFor("the login button", () -> (AbstractButton) find(AbstractButton.class,
                c -> "connect".equals(((AbstractButton) c).getActionCommand())));
        SwingUtilities.invokeLater(login::doClick);
        frame = waitFor("the main window", () -> {
            // root still has the default password: the client says so once, then goes on
            JOptionPane tip = (JOptionPane) find(JOptionPane.class, c -> true);
            if (tip != null && anotherThreadWaitsInADialog()) {
                tip.setValue(JOptionPane.OK_OPTION);
            }
            Main main = Main.getInstance();
            JFrame f = main == null ? null : main.getMainFrame();
            return (f != null && f.isShowing()) ? f : null;
        });
        JTree tree = waitFor("the topology tree", () -> (JTree) findIn(frame, JTree.class, c -> true));
        waitFor("the physical view in the tree", () -> tree.getRowCount() > 0 ? Boolean.TRUE : null);
        // the first login of a database makes root's toolbars, which the server's MIT thread
        // stores after it: a server stopped before would leave the next one a toolbar without buttons
        int[] buttons = new int[1];
        SwingUtilities.invokeAndWait(() -> Main.getInstance().getMainToolBar().getToolBarList()
                .forEach(t -> buttons[0] += ((CustToolBarUI) t).getAllButtonUIs().size()));
        waitFor("root's toolbar buttons in the database", () -> Integer.parseInt(databaseValue(
                "select count(*) from CustToolBarButton where userName = ?", "root")) >= buttons[0] ? Boolean.TRUE : null);
        return true;
    }

    /**
     * Starts the OLT stand-in as the README starts it (its own JVM) at NE_IP:NE_SNMP_PORT and
     * creates a GOT6000 NE for it as the client's Create NE dialog does (UMapAPI.createNE) on the
     * root map; returns the NE as the server keeps it. stop() deletes it again.
     */
    public static ManagedElement createGot6000(String label) throws Exception
    {
        deleteGot6000();
        File out = new File(lite.root, "device.log");
        device = new ProcessBuilder(Arrays.asList(new File(System.getProperty("java.home"), "bin/java").getPath(),
                "-Dolt.host=" + NE_IP, "-cp", System.getProperty("surefire.test.class.path", System.getProperty("java.class.path")),
                "device.OltStandIn", String.valueOf(NE_SNMP_PORT), new File("stubs/device/olt.txt").getAbsolutePath()))
                .redirectErrorStream(true).redirectOutput(out).start();
        long end = System.currentTimeMillis() + TIMEOUT_MS;
        while (!new String(Files.readAllBytes(out.toPath())).contains("listening")) {
            assertTrue("the OLT stand-in did not start: " + new String(Files.readAllBytes(out.toPath())),
                    device.isAlive() && System.currentTimeMillis() < end);
            Thread.sleep(200);
        }
        Registry registry = LocateRegistry.getRegistry("127.0.0.1", lite.rmiPort);
        TopoAPI topo = (TopoAPI) registry.lookup(TopoAPI.API_NAME);
        UMapAPI map = (UMapAPI) registry.lookup("umapapi");
        InformationModelConfigReader.loadConfiguration();
        ManagedElement me = new ManagedElement();
        me.setUserLabel(label);
        me.setType("GOT6000");
        me.setIpAddress(NE_IP);
        me.setOperationState(ManagedElement.OPSTATE_MANAGED);
        Properties snmp = new Properties();
        snmp.setProperty("snmpPort", String.valueOf(NE_SNMP_PORT));
        snmp.setProperty("readCommunity", "public");
        snmp.setProperty("writeCommunity", "private");
        me.setProperties(snmp);
        UMapLeaf ne = new UMapLeaf();
        ne.setSymbolId(me.getObjectInstance());
        ne.setParentSymbolId("Root_Topo_View.netmap");
        ne.setObjId(me.getObjectInstance());
        ne.setObjType("GOT6000");
        ne.setLabel(label);
        ne.setX(120);
        ne.setY(80);
        ne.setViewname("Root_Topo_View.netmap");
        Vector created = map.createNE(-999, me, ne);
        assertTrue("the NE is created: " + created, created != null && created.size() == 1 && created.get(0) instanceof UMapLeaf);
        List mes = topo.getMEListByAddress(NE_IP);
        assertEquals(1, mes.size());
        return (ManagedElement) mes.get(0);
    }

    /** Deletes the NEs at NE_IP with their symbols, as CreateGot6000NeTest does, and stops the stand-in. */
    private static void deleteGot6000() throws Exception
    {
        Registry registry = LocateRegistry.getRegistry("127.0.0.1", lite.rmiPort);
        TopoAPI topo = (TopoAPI) registry.lookup(TopoAPI.API_NAME);
        UMapAPI map = (UMapAPI) registry.lookup("umapapi");
        for (Object one : topo.getMEListByAddress(NE_IP)) {
            ManagedElement me = (ManagedElement) one;
            for (Object symbol : map.getMapSymbolsByObjkey(me.getMOName())) {
                map.deleteMapSymbol(-999, (UMapSymbol) symbol);
            }
            if (topo.getMEByMoName(me.getMOName()) != null) {
                topo.deleteMO(me.getDN());
            }
        }
        waitForNoNEInDatabase(NE_IP);
    }

    /**
     * Waits until the server's MIT thread has deleted the NEs at the address from the database too:
     * a server stopped before would leave them there for the next server, whose creator refuses a
     * second NE at the address.
     */
    public static void waitForNoNEInDatabase(String ip) throws Exception
    {
        waitFor("no NE at " + ip + " in the database",
                () -> "0".equals(databaseValue("select count(*) from managedelement where IPAddress = ?", ip)) ? Boolean.TRUE : null);
    }

    /** The first column of the query's first row in the database of conf/databaseinfo.xml, as text; null without a row. */
    public static String databaseValue(String sql, String arg) throws Exception
    {
        try {
            DBParams.init(new File("conf/databaseinfo.xml"));
        } catch (DBAccessException alreadyInitialized) {
            // another test of this run did it
        }
        Connection conn = DBAccess.getInstance().getConnection(true);
        try (PreparedStatement ps = conn.prepareStatement(sql)) {
            ps.setString(1, arg);
            ResultSet rs = ps.executeQuery();
            return rs.next() ? rs.getString(1) : null;
        } finally {
            conn.close();
        }
    }

    /** Logs the client out as ULoginMainWindowTest does, closes every window and stops the server. */
    public static void stop() throws Exception
    {
        if (device != null) {
            try {
                deleteGot6000();
            } finally {
                device.destroyForcibly();
                device.waitFor();
                device = null;
            }
        }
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
        if (lite != null) {
            lite.stop();
        }
        // the client loads the server's feature list once per JVM: drop it with this server
        Field features = FeatureInfoClient.class.getDeclaredField("fi");
        features.setAccessible(true);
        features.set(FeatureInfoClient.getInstance(), null);
    }

    /** Clicks an item of a menu of the main window's menu bar, both named by their display labels. */
    public static void clickMenu(String menuLabel, String itemLabel) throws Exception
    {
        JMenuItem item = waitFor(menuLabel + " > " + itemLabel, () -> {
            JMenuBar bar = frame.getJMenuBar();
            for (int i = 0; i < bar.getMenuCount(); i++) {
                JMenu menu = bar.getMenu(i);
                if (menu != null && TextResourceAPI.getString(menuLabel).equals(menu.getText())) {
                    for (int j = 0; j < menu.getItemCount(); j++) {
                        JMenuItem one = menu.getItem(j);
                        if (one != null && TextResourceAPI.getString(itemLabel).equals(one.getText()) && one.isEnabled()) {
                            return one;
                        }
                    }
                }
            }
            return null;
        });
        // an item may open a modal dialog, which would block invokeAndWait until it closes
        SwingUtilities.invokeLater(item::doClick);
    }

    /** Waits until the topology tree shows a row whose text holds the label (expanding the physical view's row meanwhile), selects it and gives its bounds. */
    public static Rectangle treeRow(JTree tree, String label) throws Exception
    {
        return waitFor(label + " in the tree", () -> {
            for (int i = 0; i < tree.getRowCount(); i++) {
                if (String.valueOf(tree.getPathForRow(i).getLastPathComponent()).contains(label)) {
                    tree.setSelectionRow(i);
                    return tree.getRowBounds(i);
                }
            }
            tree.expandRow(0);
            return null;
        });
    }

    /** Right-clicks the tree's row of the bounds, as a user opens the row's popup menu. */
    public static void rightClick(JTree tree, Rectangle cell)
    {
        SwingUtilities.invokeLater(() -> {
            int x = cell.x + cell.width / 2;
            int y = cell.y + cell.height / 2;
            long now = System.currentTimeMillis();
            tree.dispatchEvent(new MouseEvent(tree, MouseEvent.MOUSE_PRESSED, now, InputEvent.BUTTON3_DOWN_MASK, x, y, 1, true, MouseEvent.BUTTON3));
            tree.dispatchEvent(new MouseEvent(tree, MouseEvent.MOUSE_RELEASED, now, 0, x, y, 1, true, MouseEvent.BUTTON3));
        });
    }

    /** The item of the showing popup menu whose text is the label's (a text key), once shown. */
    public static JMenuItem popupItem(String label) throws Exception
    {
        return waitFor(label + " in the popup menu", () -> {
            JPopupMenu menu = (JPopupMenu) find(JPopupMenu.class, p -> true);
            for (Component m : menu == null ? new Component[0] : menu.getComponents()) {
                if (m instanceof JMenuItem && TextResourceAPI.getString(label).equals(((JMenuItem) m).getText())) {
                    return (JMenuItem) m;
                }
            }
            return null;
        });
    }

    /** Polls the probe on the event thread until it gives a value; fails after TIMEOUT_MS, even if that thread is stuck. */
    public static <T> T waitFor(String what, Callable<T> probe) throws Exception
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

    /**
     * Whether a thread other than the caller waits in the modal loop of a dialog it showed, as the
     * login's connect thread does in its messages. Such a dialog is closed only then: closed after it
     * shows but before that thread enters its loop, it would leave the thread waiting for good.
     */
    public static boolean anotherThreadWaitsInADialog()
    {
        for (Map.Entry<Thread, StackTraceElement[]> one : Thread.getAllStackTraces().entrySet()) {
            boolean inLoop = false;
            for (StackTraceElement frame : one.getValue()) {
                inLoop |= "java.awt.WaitDispatchSupport".equals(frame.getClassName()) && "enter".equals(frame.getMethodName());
                if (inLoop && one.getKey() != Thread.currentThread() && "java.awt.Dialog".equals(frame.getClassName())
                        && "show".equals(frame.getMethodName())) {
                    return true;
                }
            }
        }
        return false;
    }

    /** The first showing window of the type opened since start. */
    public static <W extends Window> W window(Class<W> type) throws Exception
    {
        return waitFor("a " + type.getSimpleName(), () -> {
            for (Window w : Window.getWindows()) {
                if (type.isInstance(w) && w.isShowing() && !before.contains(w)) {
                    return type.cast(w);
                }
            }
            return null;
        });
    }

    /** The first showing component of the type in any showing window opened since start. */
    public static Component find(Class<?> type, Predicate<Component> check)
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

    public static Component findIn(Container parent, Class<?> type, Predicate<Component> check)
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

    /** Every component of the type under the parent, showing or not, in layout order. */
    public static void collect(Container parent, Class<?> type, List<Component> found)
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
}
