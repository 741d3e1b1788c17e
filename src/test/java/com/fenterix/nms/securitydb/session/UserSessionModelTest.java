package com.fenterix.nms.securitydb.session;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.fenterix.nms.securitydb.util.SecuritydbProperties;

import java.util.Hashtable;

import org.junit.Test;

/**
 * A session rule that UserSessionManagerBEImpl.processExpires rests on: the keep-alive (setAlive)
 * of a known session clears its count of failed health checks.
 */
public class UserSessionModelTest {

    @Test
    public void keepAliveClearsHealthCheckFailuresOfAKnownSession() throws Exception {
        UserSessionManagerBEImpl manager = new UserSessionManagerBEImpl();
        // The manager hands out UserSessionModel, which has the failure counter to inspect.
        UserSessionModel session = (UserSessionModel) manager.getNewSession("test");
        Hashtable sessions = new Hashtable();
        sessions.put(session.getSessionID(), session);
        // setAlive finds only sessions in the manager's table, so the new session is registered
        // first. An unknown ID gives false, as checked below.
        manager.setSessions(sessions);
        // Two failures make the reset to 0 visible.
        session.addHealthCheckFailedTimes();
        session.addHealthCheckFailedTimes();
        assertTrue(manager.setAlive(session.getSessionID()));
        assertEquals(0, session.getHealthCheckFailedTimes());
        assertFalse(manager.setAlive("no-such-session"));
    }

    /**
     * When a session ends (logout, kick-out, a killed client's time-out), SessionChangeNotificationImplLite
     * releases the map edit lock of each client ID among the values of its client info, while
     * UMapAPILiteImpl and SMListener4TopoMap read them from its keys; the kick-out's log says so in words.
     */
    @Test
    public void clientsOfASessionAreNamedByKeyAndValueAndTheKickOutIsLoggedInWords() throws Exception {
        UserSessionManagerBEImpl manager = new UserSessionManagerBEImpl();
        UserSession session = manager.getNewSession("test");
        Hashtable sessions = new Hashtable();
        sessions.put(session.getSessionID(), session);
        manager.setSessions(sessions);
        // The client ID is stored as both key and value, so readers of either see "7".
        assertTrue(manager.addClientInfo(session.getSessionID(), "7"));
        Hashtable clients = manager.getClientInfo(session.getSessionID());
        assertEquals("7", clients.keys().nextElement());
        assertEquals("7", clients.elements().nextElement());
        // Both resource keys would come back as themselves if missing: the first contains "_", the
        // second equals its key.
        assertFalse(SecuritydbProperties.getResourceString("Client_was_kickout").contains("_"));
        assertFalse(SecuritydbProperties.getResourceString("SessionKickout").equals("SessionKickout"));
    }
}
