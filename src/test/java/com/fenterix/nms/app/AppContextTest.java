package com.fenterix.nms.app;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import org.junit.Test;

/**
 * The working mode comes from the first argument; a server takes this machine's host and the RMI
 * port from conf/LiteServerInfo.xml, a client the server's host and port from its arguments.
 */
public class AppContextTest
{
    @Test
    public void unknownOrMissingModeIsRefused()
    {
        assertFalse(AppContext.getContext().initialApp(new String[0]));
        assertFalse(AppContext.getContext().initialApp(new String[] { "isDaemon=true" }));
        assertFalse(AppContext.getContext().initialApp(new String[] { "Client", "127.0.0.1" }));
    }

    @Test
    public void comboIsThePrimaryBackEndOnTheConfiguredHostAndPort()
    {
        assertTrue(AppContext.getContext().initialApp(new String[] { "COMBO" }));
        AppContext.Mode mode = AppContext.getContext().getWorkingMode();
        assertTrue(mode.isServer());
        assertTrue(mode.isPrimaryBackEnd());
        assertEquals("127.0.0.1", mode.getRmiHost().getHostAddress());
        assertEquals(21099, mode.getRmiPort());
    }

    @Test
    public void aClientTakesTheServerFromItsArguments()
    {
        assertTrue(AppContext.getContext().initialApp(
            new String[] { "Client", "127.0.0.1", "28080", "21099", "en", "US", "admin", "x" }));
        AppContext.Mode mode = AppContext.getContext().getWorkingMode();
        assertEquals(AppContext.Mode.Client, mode);
        assertFalse(mode.isServer());
        assertEquals("127.0.0.1", mode.getFrontEnd().getHostAddress());
        assertEquals(21099, mode.getRmiPort());
    }
}
