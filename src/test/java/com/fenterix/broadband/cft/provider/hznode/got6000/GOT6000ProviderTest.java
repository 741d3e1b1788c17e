package com.fenterix.broadband.cft.provider.hznode.got6000;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.fenterix.broadband.cft.context.Context;
import com.fenterix.broadband.cft.loader.EraseContext;
import com.fenterix.broadband.cft.loader.INodeLoader;
import com.fenterix.broadband.cft.loader.LoadContext;
import com.fenterix.broadband.cft.loader.LoaderFactory;
import com.fenterix.broadband.cft.server.impl.LoadService;
import com.fenterix.broadband.cft.server.impl.MountService;
import com.fenterix.broadband.cft.unit.IMutableUnit;
import com.fenterix.broadband.cft.unit.IUnit;
import com.fenterix.broadband.cft.unit.impl.NodeFile;
import com.fenterix.broadband.cft.unit.impl.NodeFileUnit;
import com.fenterix.broadband.cft.unit.impl.NodeLoadPara;
import com.fenterix.broadband.cft.unit.impl.UMapLeafUnit;
import com.fenterix.broadband.cft.workers.impl.MountRunner;
import com.fenterix.broadband.cft.workers.impl.ProgressNotify;
import com.fenterix.common.topo.model.UMapLeaf;

import device.OltStandIn;

import java.io.File;
import java.net.DatagramSocket;
import java.net.InetAddress;
import java.nio.file.Files;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;

/**
 * The config file transfer's node mode for a GOT6000, with the plug-ins nodes.xml names: the OLT
 * stand-in serves its flash (its listing dir.txt and its configuration file) over TFTP on
 * 127.0.0.1; its files are mounted by the server's mount service, moved by the client-only loader
 * and the server-only load handler, and erased by the load service.
 */
public class GOT6000ProviderTest {
    private OltStandIn olt;
    private File flash;
    private int tftpPort;
    private UMapLeaf node;

    @Before
    public void setUp() throws Exception {
        flash = Files.createTempDirectory("flash").toFile();
        new File(flash, "config").mkdir();
        Files.copy(new File("stubs/device/flash/config/startup.cfg").toPath(),
                new File(flash, "config/startup.cfg").toPath());
        olt = new OltStandIn("stubs/device/olt.txt");
        olt.setFlash(flash);
        olt.start(0);
        DatagramSocket probe = new DatagramSocket(0, InetAddress.getByName("127.0.0.1"));
        tftpPort = probe.getLocalPort();
        probe.close();
        olt.startTftp(tftpPort);
        System.setProperty("nfms.ne.tftp.port", String.valueOf(tftpPort));
        node = new UMapLeaf();
        node.setSymbolId("olt-symbol");
        node.setLabel("olt");
        node.setObjType("GOT6000");
        node.setIpAddress("127.0.0.1");
    }

    @After
    public void tearDown() throws Exception {
        // Cleared so the port of this run does not carry over to other tests in the same JVM.
        System.clearProperty("nfms.ne.tftp.port");
        olt.stop();
    }

    /** The node's config folder, as the mount service hangs it under the node. */
    private IUnit mountConfigFolder() throws Exception {
        IMutableUnit mounted = new MountService().mount(new Context(node), new UMapLeafUnit(node));
        // The mounted node's first child is the board; the config folder hangs from it.
        IUnit board = mounted.getChildren()[0];
        return ((IMutableUnit) board).getChild("config");
    }

    /** A transfer from the node file to the local one (upload), or the other way (download). */
    private LoadContext context(IUnit nodeFile, File local, boolean upload) {
        NodeLoadPara para = (NodeLoadPara) nodeFile.getLoadInfo();
        // Upload reads from the node's path into the local file; download writes the local file to
        // the node's path. Port and props always come from the node file.
        return new LoadContext(node, node.getIpAddress(), upload ? para.getPath() : local.getPath(),
                upload ? local.getPath() : para.getPath(), para.getPort(), para.getProps());
    }

    @Test
    public void theNodesFilesAreMountedFromItsListingWithTheirPathsAndPort() throws Exception {
        IUnit config = mountConfigFolder();
        assertEquals("/config", config.getLoadInfo().getPath());
        IUnit startup = ((IMutableUnit) config).getChild("startup.cfg");
        assertTrue(startup.isLeaf());
        assertEquals("/config/startup.cfg", startup.getLoadInfo().getPath());
        assertEquals(new File(flash, "config/startup.cfg").length(), startup.getSize());
        assertEquals(tftpPort, ((NodeLoadPara) startup.getLoadInfo()).getPort());
    }

    @Test
    public void aConfigFileGoesToTheNodeAndBackInBothModes() throws Exception {
        byte[] bytes = "hostname olt-cft\ninterface gpon 1/1\n".getBytes();
        File local = File.createTempFile("new", ".cfg");
        Files.write(local.toPath(), bytes);
        IUnit config = mountConfigFolder();
        // The new file is placed under the config folder, and its load info is what context() then
        // uses as the node path.
        IUnit onNode = NodeFileUnit.newFileUnit(config,
                new NodeFileUnit(new NodeFile("new.cfg", bytes.length, true), new NodeLoadPara(local.getPath(), 0)));

        INodeLoader loader = LoaderFactory.newLoader("GOT6000");
        ProgressNotify progress = new ProgressNotify();
        loader.injectProcessCallBack(progress);
        // 0 is success. The content is 17 + 19 = 36 bytes, under one 512-byte TFTP block, so the
        // block index ends at 1.
        assertEquals(0, loader.download(context(onNode, local, false)));
        assertArrayEquals(bytes, written(new File(flash, "config/new.cfg"), bytes.length));
        assertEquals(1, progress.getBlockIndex());
        // the node lists the file once it has handled the transfer: only then is it sent again
        assertTrue(waitForListing(new UMapLeafUnit(node), "new.cfg", true));

        File back = File.createTempFile("back", ".cfg");
        assertEquals(0, loader.upload(context(onNode, back, true)));
        assertArrayEquals(bytes, Files.readAllBytes(back.toPath()));

        File proxy = File.createTempFile("proxy", ".cfg");
        // Proxy mode: the server fetches startup.cfg from the node into the proxy file, then sends
        // that file to new.cfg, replacing the 36 bytes written above.
        LoadContext toServer = context(((IMutableUnit) config).getChild("startup.cfg"), proxy, true);
        toServer.setNotify(new ProgressNotify());
        toServer.setProperty("loadid", "test");
        LoadService service = new LoadService();
        String handler = LoaderFactory.getLoadHandlerClassName("GOT6000");
        assertEquals(0, service.upload2Proxy(handler, toServer));
        assertArrayEquals(Files.readAllBytes(new File(flash, "config/startup.cfg").toPath()),
                Files.readAllBytes(proxy.toPath()));
        LoadContext toNode = context(onNode, proxy, false);
        toNode.setNotify(new ProgressNotify());
        toNode.setProperty("loadid", "test2");
        assertEquals(0, service.downloadFromProxy(handler, toNode));
        assertArrayEquals(Files.readAllBytes(proxy.toPath()), written(new File(flash, "config/new.cfg"), proxy.length()));
    }

    /** The node's TFTP server writes the received blocks behind its acknowledgements: waits for them. */
    private static byte[] written(File file, long length) throws Exception {
        // Polls every 100 ms for up to 60 s. On timeout the bytes present so far are returned, and
        // the caller's comparison fails.
        for (long end = System.currentTimeMillis() + 60000; file.length() != length && System.currentTimeMillis() < end; ) {
            Thread.sleep(100);
        }
        return Files.readAllBytes(file.toPath());
    }

    /** In LCT mode the client mounts the node itself: the mount hands back the window's own unit. */
    @Test
    public void aLocalMountKeepsTheNodesFolder() throws Exception {
        // Cleared in finally, so the other tests mount through the server even if this one fails.
        System.setProperty("dvm.mode.lct", "true");
        try {
            UMapLeafUnit shown = new UMapLeafUnit(node);
            MountRunner runner = new MountRunner(null, null, shown);
            runner.run();
            assertTrue(runner.isSucceeded());
            // The flash folder is hung under the same unit that was passed to the runner.
            assertEquals("flash", shown.getChildren()[0].getName());
        } finally {
            System.clearProperty("dvm.mode.lct");
        }
    }

    /**
     * The window mounts the same node unit again after each change: the stand-in's listing follows
     * its flash, so a file put on the node appears and an erased one (sent empty) goes.
     */
    @Test
    public void theNodesListingFollowsItsFlash() throws Exception {
        UMapLeafUnit shown = new UMapLeafUnit(node);
        File local = File.createTempFile("new", ".cfg");
        Files.write(local.toPath(), "hostname olt-new\n".getBytes());
        IUnit config = ((IMutableUnit) new MountService().mount(new Context(node), shown).getChildren()[0]).getChild("config");
        IUnit onNode = NodeFileUnit.newFileUnit(config,
                new NodeFileUnit(new NodeFile("new.cfg", local.length(), true), new NodeLoadPara(local.getPath(), 0)));
        assertEquals(0, LoaderFactory.newLoader("GOT6000").download(context(onNode, local, false)));
        // waitForListing returns the last state it saw, so this holds only if the listing changed
        // in time.
        assertEquals(true, waitForListing(shown, "new.cfg", true));

        NodeLoadPara para = (NodeLoadPara) onNode.getLoadInfo();
        assertEquals(0, new LoadService().eraseNodeFile(new EraseContext(node, para.getPath(), para.getPort())));
        assertEquals(false, waitForListing(shown, "new.cfg", false));
        assertEquals(false, new File(flash, "config/new.cfg").exists());
        // However often the unit is mounted again, it keeps a single child.
        assertEquals(1, shown.getChildren().length);
    }

    /** Mounts the unit again until the config folder lists the file as expected (or time is up). */
    private boolean waitForListing(UMapLeafUnit unit, String file, boolean expected) throws Exception {
        long end = System.currentTimeMillis() + 30000;
        while (true) {
            new MountService().mount(new Context(node), unit);
            IMutableUnit config = (IMutableUnit) ((IMutableUnit) unit.getChildren()[0]).getChild("config");
            boolean listed = config.getChild(file) != null;
            // On timeout the last state is returned rather than thrown, so the caller's assertion
            // reports the mismatch.
            if (listed == expected || System.currentTimeMillis() > end) {
                return listed;
            }
            Thread.sleep(200);
        }
    }
}
