package com.fenterix.nms.securitydb.session;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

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
        UserSessionModel session = (UserSessionModel) manager.getNewSession("test");
        Hashtable sessions = new Hashtable();
        sessions.put(session.getSessionID(), session);
        manager.setSessions(sessions);
        session.addHealthCheckFailedTimes();
        session.addHealthCheckFailedTimes();
        assertTrue(manager.setAlive(session.getSessionID()));
        assertEquals(0, session.getHealthCheckFailedTimes());
        assertFalse(manager.setAlive("no-such-session"));
    }
}
