package com.fenterix.nms.app;

import static org.junit.Assert.assertFalse;

import org.junit.Test;

/**
 * The working mode comes from the first argument: a missing or unknown mode, or a client without
 * the server's ports, is refused (the programs themselves start with a known mode).
 */
public class AppContextTest
{
    @Test
    public void unknownOrMissingModeIsRefused()
    {
        // An empty array gives no mode at all.
        assertFalse(AppContext.getContext().initialApp(new String[0]));
        assertFalse(AppContext.getContext().initialApp(new String[] { "isDaemon=true" }));
        // "Client" with only a host, and none of the server's ports, is refused as well.
        assertFalse(AppContext.getContext().initialApp(new String[] { "Client", "127.0.0.1" }));
    }
}
