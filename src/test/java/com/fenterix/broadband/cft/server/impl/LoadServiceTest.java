package com.fenterix.broadband.cft.server.impl;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import com.fenterix.broadband.cft.loader.LoadContext;

import com.fenterix.broadband.cft.util.OSFileSystem;

import java.io.File;
import java.nio.file.Files;
import java.rmi.RemoteException;

import org.junit.Test;

/**
 * The server's side of the config file transfer: files on their way between a client and a node
 * wait in the proxy folder, and only files there may be deleted through the service.
 */
public class LoadServiceTest {
    @Test
    public void proxyFilesLiveInTheProxyHomeAndOnlyThoseAreDeleted() throws Exception {
        LoadService service = new LoadService();
        String proxyFile = service.createProxyFile("/tftpboot/config/startup.cfg");
        assertEquals(new File(OSFileSystem.getCftProxyHome(), "startup.cfg").getPath(), new File(proxyFile).getPath());

        Files.write(new File(proxyFile).toPath(), new byte[] { 1, 2, 3 });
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
            service.upload2Proxy(NotAHandler.class.getName(), context);
            fail("upload with a class that is no load handler");
        } catch (RemoteException expected) {
        }
        try {
            service.downloadFromProxy(NotAHandler.class.getName(), context);
            fail("download with a class that is no load handler");
        } catch (RemoteException expected) {
        }
        assertFalse(notAHandlerInitialised);
    }
}
