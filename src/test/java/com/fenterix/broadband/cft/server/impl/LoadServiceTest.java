package com.fenterix.broadband.cft.server.impl;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.fenterix.broadband.cft.util.OSFileSystem;

import java.io.File;
import java.nio.file.Files;

import org.junit.Test;

/**
 * The server's side of the config file transfer: files on their way between a client and a node
 * wait in the proxy folder, and only files there may be deleted through the service.
 */
public class LoadServiceTest {
    @Test
    public void proxyFilesLiveInTheProxyHomeAndOnlyThoseAreDeleted() throws Exception {
        LoadService service = new LoadService();
        // Only the file name is kept: /tftpboot/config/startup.cfg becomes startup.cfg in the
        // proxy home.
        String proxyFile = service.createProxyFile("/tftpboot/config/startup.cfg");
        assertEquals(new File(OSFileSystem.getCftProxyHome(), "startup.cfg").getPath(), new File(proxyFile).getPath());

        Files.write(new File(proxyFile).toPath(), new byte[] { 1, 2, 3 });
        File outside = File.createTempFile("cft", ".cfg");
        try {
            // A path outside the proxy home causes no exception, and the file must still exist
            // afterwards.
            service.deleteProxyFile(outside.getPath());
            assertTrue("a file outside the proxy home is kept", outside.exists());
            service.deleteProxyFile(proxyFile);
            assertFalse(new File(proxyFile).exists());
        } finally {
            outside.delete();
        }
    }
}
