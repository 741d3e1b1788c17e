package com.fenterix.nms.befe;

import static org.junit.Assert.assertEquals;

import java.io.File;
import java.io.FileWriter;

import org.junit.BeforeClass;
import org.junit.Test;

/**
 * FeDaemon's states: while the front end does not answer its heartbeat it falls back to down,
 * once the back end's heartbeat server answers it goes on to start the front end, and once the
 * front end answers it is up. Uses UDP ports 21901 and 21902 on this machine; the front end's
 * start script is one that does nothing.
 */
public class FeDaemonTest
{
    private static final int BE_PORT = 21901;
    private static final int FE_PORT = 21902;

    @BeforeClass
    public static void setUp() throws Exception
    {
        // The nanoTime suffix gives each run its own home folder.
        File home = new File(System.getProperty("java.io.tmpdir"), "fedaemon" + System.nanoTime());
        new File(home, "bin").mkdirs();
        File script = new File(home, "bin/liteMain_FE_linux.sh");
        FileWriter w = new FileWriter(script);
        // The start script exits at once with status 0, so starting the front end launches
        // nothing.
        w.write("#!/bin/sh\nexit 0\n");
        w.close();
        script.setExecutable(true);
        FeDaemon.webNmsHome = home.getPath();

        BEFEContext.setPrimaryBEHost("127.0.0.1");
        BEFEContext.setPrimaryBEHeartbeatPort(BE_PORT);
        BEFEContext.setFeHeartbeatPort(FE_PORT);
        FeDaemon.processCommandLine(new String[] { "behost=127.0.0.1" });
        FeDaemon.systemOut = System.out;
        FeDaemon.BeMonitorInterval = 10;
        FeDaemon.FeMonitorInterval = 10;
        FeDaemon.FeStartupDelay = 0;
        FeDaemon.FeStartupRepeat = 3;
        CommandSender.setTimeout(300);
    }

    @Test
    public void followsTheHeartbeatsOfBackEndAndFrontEnd()
    {
        // No heartbeat server is running yet, so a started front end falls back to down.
        assertEquals(FeDaemon.FE_DOWN, FeDaemon.handleFeStarted());

        // The order matters: the back end's heartbeat server must answer before handleFeDown can
        // move on to started.
        new HeartBeatServer(BE_PORT).callMain(null);
        assertEquals(FeDaemon.FE_STARTED, FeDaemon.handleFeDown());

        // Only now does the front end's port answer, which takes started on to up.
        new HeartBeatServer(FE_PORT).callMain(null);
        assertEquals(FeDaemon.FE_UP, FeDaemon.handleFeStarted());
    }
}
