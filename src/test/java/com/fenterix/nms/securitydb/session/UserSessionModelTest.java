package com.fenterix.nms.securitydb.session;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.util.Hashtable;

import org.junit.Test;

/**
 * Session rules that UserSessionManagerBEImpl.processExpires rests on: access restarts the idle
 * time, and the keep-alive (setAlive) clears the count of failed health checks.
 */
public class UserSessionModelTest {

    @Test
    public void accessRestartsIdleTimeAndKeepAliveClearsHealthCheckFailures() throws Exception {
        UserSessionManagerBEImpl manager = new UserSessionManagerBEImpl();
        UserSessionModel session = (UserSessionModel) manager.getNewSession("test");
        assertTrue(session.isNew());
        assertTrue(session.isValid());
        assertEquals(UserSessionModel.SESSION_TYPE_COMMON, session.getSessionType());
        session.setLoginTime(System.currentTimeMillis() - 600000L);
        long idleBefore = System.currentTimeMillis() - session.getLastAccessedTime();
        session.access();
        assertFalse(session.isNew());
        assertTrue(System.currentTimeMillis() - session.getLastAccessedTime() < idleBefore);

        Hashtable sessions = new Hashtable();
        sessions.put(session.getSessionID(), session);
        manager.setSessions(sessions);
        session.addHealthCheckFailedTimes();
        session.addHealthCheckFailedTimes();
        assertEquals(2, session.getHealthCheckFailedTimes());
        assertTrue(manager.setAlive(session.getSessionID()));
        assertEquals(0, session.getHealthCheckFailedTimes());
        assertFalse(manager.setAlive("no-such-session"));
    }
}
