package com.fenterix.nms.lite;

import java.io.File;
import java.net.ServerSocket;
import java.net.Socket;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.StandardCopyOption;
import java.util.Arrays;
import java.util.Comparator;
import java.util.stream.Stream;

/**
 * Test helper: LiteMain COMBO run as the README runs it (its own JVM, from a root folder holding
 * copies of the repository's conf/, tomcat/conf/ and images/), with the RMI, web and heartbeat ports
 * of conf/LiteServerInfo.xml set to free ports of 127.0.0.1. Files under the root may be changed
 * between the constructor and start().
 */
public class LiteServerProcess
{
    /**
     * 240000 ms is four minutes, covering the child JVM's start and Tomcat's.
     */
    private static final long START_TIMEOUT_MS = 240000;

    public final File root;
    public final File out;
    public final int rmiPort;
    public final int httpPort;
    private Process server;

    public LiteServerProcess(String prefix) throws Exception
    {
        root = Files.createTempDirectory(prefix).toFile();
        out = new File(root, "out.log");
        // The child runs with the root as its working directory, so conf/, tomcat/conf/ and
        // images/ must exist under it.
        copyTree(new File("conf").toPath(), new File(root, "conf").toPath());
        copyTree(new File("tomcat/conf").toPath(), new File(root, "tomcat/conf").toPath());
        copyTree(new File("images").toPath(), new File(root, "images").toPath());
        // freePort closes its socket before returning, so another process may still take a port
        // before the server binds it.
        rmiPort = freePort();
        httpPort = freePort();
        int beHeartbeat = freePort();
        int feHeartbeat = freePort();
        // The first HeartbeatPort in the file is taken as the back end's, and the one right after
        // <FE> as the front end's. If the FE block came first, both replacements would hit it.
        edit("conf/LiteServerInfo.xml", xml -> xml
                .replaceAll("<rmiport value=\"\\d+\"", "<rmiport value=\"" + rmiPort + "\"")
                .replaceAll("<httpport value=\"\\d+\"", "<httpport value=\"" + httpPort + "\"")
                .replaceFirst("<HeartbeatPort>\\d+</HeartbeatPort>", "<HeartbeatPort>" + beHeartbeat + "</HeartbeatPort>")
                .replaceFirst("(<FE>\\s*<HeartbeatPort>)\\d+", "$1" + feHeartbeat));
    }

    public static int freePort() throws Exception
    {
        // Port 0 lets the system pick any free port.
        try (ServerSocket s = new ServerSocket(0)) {
            return s.getLocalPort();
        }
    }

    /** Rewrites a text file under the root. */
    public void edit(String path, java.util.function.UnaryOperator<String> change) throws Exception
    {
        Path p = new File(root, path).toPath();
        // The file is read and written as UTF-8.
        Files.write(p, change.apply(new String(Files.readAllBytes(p), StandardCharsets.UTF_8)).getBytes(StandardCharsets.UTF_8));
    }

    public String output() throws Exception
    {
        return new String(Files.readAllBytes(out.toPath()), StandardCharsets.UTF_8);
    }

    /** Starts the server and waits until it says it is in service and its web port takes connections; false if it failed or timed out. */
    public boolean start() throws Exception
    {
        StringBuilder cp = new StringBuilder();
        // Under Surefire the full test class path is in surefire.test.class.path; elsewhere
        // java.class.path is used.
        for (String entry : System.getProperty("surefire.test.class.path", System.getProperty("java.class.path"))
                .split(File.pathSeparator)) {
            // Entries are made absolute because the child starts in the root, where relative
            // entries would resolve elsewhere.
            cp.append(cp.length() == 0 ? "" : File.pathSeparator).append(new File(entry).getAbsolutePath());
        }
        server = new ProcessBuilder(Arrays.asList(
                new File(System.getProperty("java.home"), "bin/java").getPath(),
                "--add-exports", "java.desktop/com.sun.java.swing.plaf.motif=ALL-UNNAMED",
                "-Djava.rmi.server.ignoreStubClasses=true",
                "-Dsun.rmi.registry.registryFilter=com.fenterix.**;java.util.**",
                "-Djava.awt.headless=true",
                "-cp", cp.toString(), "com.fenterix.nms.lite.LiteMain", "COMBO"))
                .directory(root).redirectErrorStream(true).redirectOutput(out).start();
        // Output is polled every 500 ms until the timeout or the process exits.
        long end = System.currentTimeMillis() + START_TIMEOUT_MS;
        while (System.currentTimeMillis() < end && server.isAlive()) {
            String log = output();
            // LiteMain says so once Tomcat's launcher thread is started, not once Tomcat listens;
            // a client that comes at once gets no conf/ files (menus) over HTTP
            if (log.contains("Server is in service!") && accepts(httpPort)) {
                return true;
            }
            // Return at once on a start failure rather than waiting out the timeout.
            if (log.contains("Server failed to start")) {
                return false;
            }
            Thread.sleep(500);
        }
        // This is also reached when the process exited without either message.
        return false;
    }

    private static boolean accepts(int port)
    {
        try (Socket s = new Socket("127.0.0.1", port)) {
            return true;
        } catch (Exception e) {
            return false;
        }
    }

    /** Kills the server and its children and deletes the root. */
    public void stop() throws Exception
    {
        if (server != null) {
            // Children are killed first. Once the parent is gone, descendants() can no longer
            // reach them.
            server.descendants().forEach(ProcessHandle::destroyForcibly);
            server.destroyForcibly();
            // Wait for the exit so the server's files are released before the root is deleted.
            server.waitFor();
        }
        try (Stream<Path> paths = Files.walk(root.toPath())) {
            // Reverse order deletes files before their directories. A failed delete is ignored.
            paths.sorted(Comparator.reverseOrder()).forEach(p -> p.toFile().delete());
        }
    }

    private static void copyTree(Path from, Path to) throws Exception
    {
        try (Stream<Path> paths = Files.walk(from)) {
            for (Path p : (Iterable<Path>) paths::iterator) {
                // For from itself the relative path is empty, so t is the target root.
                Path t = to.resolve(from.relativize(p).toString());
                if (Files.isDirectory(p)) {
                    Files.createDirectories(t);
                } else {
                    Files.copy(p, t, StandardCopyOption.REPLACE_EXISTING);
                }
            }
        }
    }
}
