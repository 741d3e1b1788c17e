package com.fenterix.client.login;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import com.fenterix.inms.topoui.Main;

import java.awt.Component;
import java.awt.Container;
import java.awt.Window;
import java.io.File;
import java.net.ServerSocket;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.StandardCopyOption;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.ResourceBundle;
import java.util.concurrent.Callable;
import java.util.concurrent.atomic.AtomicReference;
import java.util.stream.Stream;

import javax.swing.AbstractButton;
import javax.swing.JDesktopPane;
import javax.swing.JDialog;
import javax.swing.JFrame;
import javax.swing.JMenuBar;
import javax.swing.JOptionPane;
import javax.swing.JPasswordField;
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
 * server's answer; the right one opens
 * the main window with its menu bar, toolbar, topology tree and the map of the physical view.
 * Needs the MariaDB database of db/setup.sh and a display (Xvfb).
 */
public class ULoginMainWindowTest
{
    private static final long TIMEOUT_MS = 240000;

    private static Process server;
    private static File root;
    private static File out;
    private static int rmiPort;
    private static int httpPort;
    private static boolean inService;

    private static int freePort() throws Exception
    {
        ServerSocket s = new ServerSocket(0);
        int p = s.getLocalPort();
        s.close();
        return p;
    }

    private static void copyTree(Path from, Path to) throws Exception
    {
        try (Stream<Path> paths = Files.walk(from)) {
            for (Path p : (Iterable<Path>) paths::iterator) {
                Path t = to.resolve(from.relativize(p).toString());
                if (Files.isDirectory(p)) {
                    Files.createDirectories(t);
                } else {
                    Files.copy(p, t, StandardCopyOption.REPLACE_EXISTING);
                }
            }
        }
    }

    @BeforeClass
    public static void startServer() throws Exception
    {
        root = Files.createTempDirectory("topoclient").toFile();
        copyTree(new File("conf").toPath(), new File(root, "conf").toPath());
        copyTree(new File("tomcat/conf").toPath(), new File(root, "tomcat/conf").toPath());
        rmiPort = freePort();
        httpPort = freePort();
        File info = new File(root, "conf/LiteServerInfo.xml");
        String xml = new String(Files.readAllBytes(info.toPath()), StandardCharsets.UTF_8)
                .replaceAll("<rmiport value=\"\\d+\"", "<rmiport value=\"" + rmiPort + "\"")
                .replaceAll("<httpport value=\"\\d+\"", "<httpport value=\"" + httpPort + "\"")
                .replaceFirst("<HeartbeatPort>\\d+</HeartbeatPort>", "<HeartbeatPort>" + freePort() + "</HeartbeatPort>")
                .replaceFirst("(<FE>\\s*<HeartbeatPort>)\\d+", "$1" + freePort());
        Files.write(info.toPath(), xml.getBytes(StandardCharsets.UTF_8));

        String cp = System.getProperty("surefire.test.class.path", System.getProperty("java.class.path"));
        List<String> cmd = new ArrayList<String>(Arrays.asList(
                new File(System.getProperty("java.home"), "bin/java").getPath(),
                "--add-exports", "java.desktop/com.sun.java.swing.plaf.motif=ALL-UNNAMED",
                "-Djava.rmi.server.ignoreStubClasses=true",
                "-Dsun.rmi.registry.registryFilter=com.fenterix.**;java.util.**",
                "-Djava.awt.headless=true",
                "-cp", cp, "com.fenterix.nms.lite.LiteMain", "COMBO"));
        out = new File(root, "out.log");
        server = new ProcessBuilder(cmd).directory(root).redirectErrorStream(true)
                .redirectOutput(out).start();

        long end = System.currentTimeMillis() + TIMEOUT_MS;
        while (System.currentTimeMillis() < end && server.isAlive()) {
            String log = new String(Files.readAllBytes(out.toPath()), StandardCharsets.UTF_8);
            if (log.contains("Server is in service!")) {
                inService = true;
                break;
            }
            if (log.contains("Server failed to start")) {
                break;
            }
            Thread.sleep(500);
        }
    }

    @AfterClass
    public static void stopServer() throws Exception
    {
        for (Window w : Window.getWindows()) {
            w.dispose();
        }
        if (server != null) {
            server.descendants().forEach(ProcessHandle::destroyForcibly);
            server.destroyForcibly();
            server.waitFor();
        }
        try (Stream<Path> paths = Files.walk(root.toPath())) {
            paths.sorted(java.util.Comparator.reverseOrder()).forEach(p -> p.toFile().delete());
        }
    }

    @Test
    public void wrongPasswordIsRefusedThenTheMainWindowOpens() throws Exception
    {
        assertTrue("server output:\n" + new String(Files.readAllBytes(out.toPath()), StandardCharsets.UTF_8), inService);

        ULogin.main(new String[] { "Client", "127.0.0.1", String.valueOf(httpPort), String.valueOf(rmiPort),
                "en", "US", "root", "wrong-password" });

        AbstractButton login = waitFor("the login button", () -> (AbstractButton) find(AbstractButton.class,
                c -> "connect".equals(((AbstractButton) c).getActionCommand())));
        SwingUtilities.invokeAndWait(login::doClick);

        JOptionPane refusal = waitFor("the refusal message", () -> (JOptionPane) find(JOptionPane.class, c -> true));
        String expected = ResourceBundle.getBundle("com.fenterix.client.login.Res").getString("Login user password error");
        assertEquals(expected, String.valueOf(refusal.getMessage()));
        SwingUtilities.invokeAndWait(() -> refusal.setValue(JOptionPane.OK_OPTION));
        waitFor("the refusal to close", () -> find(JOptionPane.class, c -> true) == null ? Boolean.TRUE : null);

        JPasswordField password = (JPasswordField) find(JPasswordField.class, c -> true);
        assertNotNull(password);
        SwingUtilities.invokeAndWait(() -> password.setText("public00"));
        AbstractButton again = waitFor("the login button", () -> (AbstractButton) find(AbstractButton.class,
                c -> "connect".equals(((AbstractButton) c).getActionCommand())));
        SwingUtilities.invokeAndWait(again::doClick);

        // root still has the default password: the client says so once, then goes on
        JFrame frame = waitFor("the main window", () -> {
            JOptionPane tip = (JOptionPane) find(JOptionPane.class, c -> true);
            if (tip != null) {
                SwingUtilities.invokeAndWait(() -> tip.setValue(JOptionPane.OK_OPTION));
            }
            Main main = Main.getInstance();
            JFrame f = main == null ? null : main.getMainFrame();
            return (f != null && f.isShowing()) ? f : null;
        });

        JMenuBar menuBar = frame.getJMenuBar();
        assertNotNull(menuBar);
        assertTrue("menus: " + menuBar.getMenuCount(), menuBar.getMenuCount() >= 3);
        assertNotNull("toolbar", findIn(frame, JToolBar.class, c -> ((JToolBar) c).getComponentCount() > 0));
        JTree tree = (JTree) findIn(frame, JTree.class, c -> true);
        assertNotNull("topology tree", tree);
        waitFor("the physical view in the tree", () -> tree.getRowCount() > 0 ? Boolean.TRUE : null);
        JDesktopPane desktop = (JDesktopPane) findIn(frame, JDesktopPane.class, c -> true);
        assertNotNull("map desktop", desktop);
        waitFor("the map of the physical view", () -> desktop.getAllFrames().length > 0 ? Boolean.TRUE : null);
    }

    private interface Check
    {
        boolean test(Component c);
    }

    private static <T> T waitFor(String what, Callable<T> probe) throws Exception
    {
        long end = System.currentTimeMillis() + TIMEOUT_MS;
        while (System.currentTimeMillis() < end) {
            AtomicReference<T> ref = new AtomicReference<T>();
            AtomicReference<Exception> err = new AtomicReference<Exception>();
            SwingUtilities.invokeAndWait(() -> {
                try {
                    ref.set(probe.call());
                } catch (Exception e) {
                    err.set(e);
                }
            });
            if (err.get() != null) {
                throw err.get();
            }
            if (ref.get() != null) {
                return ref.get();
            }
            Thread.sleep(300);
        }
        throw new AssertionError("timed out waiting for " + what);
    }

    /** The first showing component of the type in any showing window. */
    private static Component find(Class<?> type, Check check)
    {
        for (Window w : Window.getWindows()) {
            if (w.isShowing()) {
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
        if (parent instanceof JFrame && ((JFrame) parent).getJMenuBar() != null && parent != null) {
            return null;
        }
        return null;
    }
}
