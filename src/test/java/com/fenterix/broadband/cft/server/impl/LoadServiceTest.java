/*
 * Exercises LoadService directly: proxy file names and deletion, refusal of handler classes that
 * do not implement ILoadHandler, and progress tracking of loads started from several threads at
 * once. The handler classes are nested here and passed by name, as the service takes them.
 * NoTransfer returns 0 from both transfers, so the last test checks only the service's own
 * tracking.
 */
package com.fenterix.broadband.cft.server.impl;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import com.fenterix.broadband.cft.loader.ILoadHandler;
import com.fenterix.broadband.cft.loader.LoadContext;
import com.fenterix.broadband.cft.workers.impl.ProgressNotify;

import com.fenterix.broadband.cft.util.OSFileSystem;

import java.io.File;
import java.nio.file.Files;
import java.rmi.RemoteException;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.atomic.AtomicInteger;

import org.junit.Test;

/**
 * The server's side of the config file transfer: files on their way between a client and a node
 * wait in the proxy folder, and only files there may be deleted through the service.
 */
public class LoadServiceTest {
    @Test
    public void proxyFilesLiveInTheProxyHomeAndOnlyThoseAreDeleted() throws Exception {
        LoadService service = new LoadService();
        // Only the file name of the node path is kept: /tftpboot/config/startup.cfg becomes
        // startup.cfg in the proxy home.
        String proxyFile = service.createProxyFile("/tftpboot/config/startup.cfg");
        assertEquals(new File(OSFileSystem.getCftProxyHome(), "startup.cfg").getPath(), new File(proxyFile).getPath());

        Files.write(new File(proxyFile).toPath(), new byte[] { 1, 2, 3 });
        // A temp file outside the proxy home, deleted in finally whichever assertion fails.
        File outside = File.createTempFile("cft", ".cfg");
        try {
            service.deleteProxyFile(outside.getPath());
            assertTrue("a file outside the proxy home is kept", outside.exists());
            service.deleteProxyFile(proxyFile);
            assertFalse(new File(proxyFile).exists());
        } finally {
            outside.delete();
        }
    }

    /**
     * Static so that the nested class's initialiser can set it; it stays false unless something
     * initialises NotAHandler.
     */
    private static boolean notAHandlerInitialised;

    /** A class that is no load handler; its static initialiser notes that it ran. */
    public static class NotAHandler {
        static {
            notAHandlerInitialised = true;
        }
    }

    @Test
    public void aClassThatIsNoLoadHandlerIsRefusedBeforeItIsInitialised() throws Exception {
        LoadService service = new LoadService();
        LoadContext context = new LoadContext(null, "127.0.0.1", "/config/startup.cfg", "startup.cfg", 69, null);
        try {
            // Taking NotAHandler.class.getName() does not initialise the class, so the final
            // assertion checks only what the service did with the name.
            service.upload2Proxy(NotAHandler.class.getName(), context);
            fail("upload with a class that is no load handler");
        } catch (RemoteException expected) {
        }
        try {
            service.downloadFromProxy(NotAHandler.class.getName(), context);
            fail("download with a class that is no load handler");
        } catch (RemoteException expected) {
        }
        // True here would mean the service initialised the class before it found that the class is
        // no handler.
        assertFalse(notAHandlerInitialised);
    }

    /** A load handler that has nothing to transfer. */
    public static class NoTransfer implements ILoadHandler {
        public int upload2Proxy(LoadContext context) { return 0; }
        public int downloadFromProxy(LoadContext context) { return 0; }
    }

    @Test
    public void loadsStartedTogetherAreAllFollowed() throws Exception {
        final LoadService service = new LoadService();
        // 4 threads with 2000 loads each give ids load0 to load7999, thread t taking the range
        // that starts at t × 2000.
        final int threads = 4, loads = 2000;
        final AtomicInteger kept = new AtomicInteger();
        List<Thread> started = new ArrayList<Thread>();
        for (int t = 0; t < threads; t++) {
            final int first = t * loads;
            Thread thread = new Thread(() -> {
                try {
                    for (int i = first; i < first + loads; i++) {
                        LoadContext context = new LoadContext(null, "127.0.0.1", "/config/startup.cfg", "startup.cfg", 69, null);
                        context.setProperty("loadid", "load" + i);
                        ProgressNotify notify = new ProgressNotify();
                        // every second load has sent all its blocks and is dropped again
                        notify.setBlockCount(2);
                        // Block index 1 + i % 2: even loads are at block 1 of 2 and still running,
                        // odd ones at block 2 of 2 and finished.
                        notify.setBlockIndex(1 + i % 2);
                        context.setNotify(notify);
                        service.downloadFromProxy(NoTransfer.class.getName(), context);
                        // Each odd load is checked right after its start returns; any progress
                        // still recorded for it counts as kept.
                        if (i % 2 == 1 && service.getCurrentProgress("load" + i) != 0) {
                            kept.incrementAndGet();
                        }
                    }
                } catch (RemoteException e) {
                    // A Runnable cannot throw a checked exception; the wrapped one ends only its
                    // own thread, and the loads that thread did not start then show as a shortfall
                    // below.
                    throw new RuntimeException(e);
                }
            });
            thread.start();
            started.add(thread);
        }
        for (Thread thread : started) {
            thread.join();
        }
        int followed = 0;
        // Sums the progress of the even, still running loads; the sum is compared with their
        // count, 8000 / 2 = 4000.
        for (int i = 0; i < threads * loads; i += 2) {
            followed += service.getCurrentProgress("load" + i);
        }
        assertEquals("loads still running", threads * loads / 2, followed);
        assertEquals("finished loads still followed after their start returned", 0, kept.get());
    }
}
