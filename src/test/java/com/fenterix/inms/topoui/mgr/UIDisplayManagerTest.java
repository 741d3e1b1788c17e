package com.fenterix.inms.topoui.mgr;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.fenterix.inms.topoui.Main;
import com.fenterix.util.SessionManager;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;

import org.junit.After;
import org.junit.Test;

/**
 * Connecting the main window to the notification service binds the login session to the client
 * id the service gives, so the server can address the user's alarm counts to this client (here
 * the notification server of this JVM, "#localhost").
 */
public class UIDisplayManagerTest {

    private UIDisplayManager manager;
    /**
     * Main's statics are saved here and restored in tearDown, so other tests see the values they
     * started with.
     */
    private final String serverName = Main.SERVER_NAME;
    private final String sessionId = Main.JSP_Session_ID;

    @After
    public void tearDown() throws Exception {
        if (manager != null) {
            manager.destroy();
        }
        // Clears the session manager this test put in, so no later test binds to it.
        sessionManagerField().set(Main.getInstance(), null);
        Main.SERVER_NAME = serverName;
        Main.JSP_Session_ID = sessionId;
    }

    /**
     * sessionmanager is a private field of Main, reached by reflection, so renaming it breaks this
     * test.
     */
    private static Field sessionManagerField() throws Exception {
        Field f = Main.class.getDeclaredField("sessionmanager");
        f.setAccessible(true);
        return f;
    }

    @Test
    public void theLoginSessionLearnsTheClientId() throws Exception {
        final List<String> bound = new ArrayList<String>();
        SessionManager sessions = new SessionManager() {
            public void addSession(String sessionId, String clientId) {
                bound.add(sessionId + "=" + clientId);
            }

            public void removeSession(String sessionId) {
            }

            public void hitSession(String sessionId) {
            }

            public boolean isValid(String sessionId) {
                return true;
            }
        };
        // the session manager the login hands to Main.initialization
        sessionManagerField().set(Main.getInstance(), sessions);
        // "#localhost" names the notification server of this JVM.
        Main.SERVER_NAME = "#localhost";
        Main.JSP_Session_ID = "session-1";

        manager = new UIDisplayManager();
        manager.initBackGround();

        int clientId = Main.getInstance().getClientID();
        // A positive id means the notification service gave the client one.
        assertTrue(clientId > 0);
        // Exactly one binding, from the login session to the id the service gave.
        assertEquals("[session-1=" + clientId + "]", bound.toString());
    }
}
