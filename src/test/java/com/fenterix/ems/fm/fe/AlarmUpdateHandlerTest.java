package com.fenterix.ems.fm.fe;

import static org.junit.Assert.assertEquals;

import com.fenterix.ems.fm.FMManager;
import com.fenterix.ems.fm.inf.UFaultAPI;
import com.fenterix.ems.fm.view.CurrentAlarmViewAPIImpl;
import com.fenterix.ems.fm.view.ViewCriteria;
import com.fenterix.nms.befe.BEFEContext;
import com.fenterix.nms.lite.persistence.base.DBParams;

import java.io.File;
import java.lang.reflect.Proxy;
import java.util.Properties;
import java.util.Vector;

import org.junit.BeforeClass;
import org.junit.Test;

/**
 * Job "a browser in monitor state sees new alarms": the update handler that the server makes for
 * a client's view (AlarmUpdateHandlerImpl, as ServerUserViewAPIImpl.registerForUpdates makes it)
 * is registered with the front end's UpdateFE, so the alarm updates UpdateFE fires reach the
 * client's listener, those outside the view's criteria do not, and none once the handler is
 * closed (the client unregisters). Job "the administrator monitors one of the alarm browser's
 * default views": registered by a stored view's id, the handler takes the view's criteria from the
 * user's views in the database (the rows db/schema.sql ships for root); that case needs the
 * MariaDB of db/setup.sh (conf/databaseinfo.xml).
 */
public class AlarmUpdateHandlerTest {

    /**
     * Gathers single and batched updates alike, in the order they arrive.
     */
    static class Listener implements UpdateListener {
        Vector got = new Vector();

        public void update(UpdateEvent e) {
            got.add(e);
        }

        public void update(Vector events) {
            got.addAll(events);
        }
    }

    @BeforeClass
    public static void backEnd() {
        // UpdateFE registers itself with the back end's fault API (AlarmNotificationDispater)
        BEFEContext.setServerMode(BEFEContext.SERVER_MODE_COMBO);
        // Set only when nothing set the fault API before; every call on this proxy returns null,
        // which is enough for UpdateFE to register without a back end.
        if (FMManager.faultApi == null) {
            FMManager.faultApi = (UFaultAPI) Proxy.newProxyInstance(UFaultAPI.class.getClassLoader(),
                new Class[] { UFaultAPI.class }, (proxy, method, args) -> null);
        }
    }

    /**
     * The entity becomes the update's key; the view's criteria are matched against the properties.
     */
    private static UpdateEvent alarm(String entity, String severity) {
        UpdateEvent e = new UpdateEvent(entity);
        Properties p = new Properties();
        p.setProperty("entity", entity);
        p.setProperty("severity", severity);
        e.setProperties(p);
        return e;
    }

    @Test
    public void updatesOfTheViewReachTheClientUntilItsHandlerCloses() {
        ViewCriteria criteria = new ViewCriteria();
        Properties only = new Properties();
        // Only updates whose severity property is "1" belong to this view.
        only.setProperty("severity", "1");
        criteria.setCriteriaProperties(only);
        Listener listener = new Listener();
        // With no view APIs the handler takes these criteria as given and needs no database;
        // constructing it is what registers it with UpdateFE.
        AlarmUpdateHandlerImpl handler = new AlarmUpdateHandlerImpl(null, null, "s1", "root", criteria,
            listener, "Alarm");

        UpdateFE.getInstance().fireUpdate("Alarm", alarm("ne_1", "1"));
        UpdateFE.getInstance().fireUpdate("Alarm", alarm("ne_2", "3"));
        Vector both = new Vector();
        both.add(alarm("ne_3", "1"));
        both.add(alarm("ne_4", "2"));
        UpdateFE.getInstance().fireUpdate("Alarm", both);
        // Of the four updates, ne_1 and ne_3 have severity 1; the batch is filtered item by item,
        // so of it only ne_3 passes.
        assertEquals(2, listener.got.size());
        assertEquals("ne_1", ((UpdateEvent) listener.got.get(0)).getKey());
        assertEquals("ne_3", ((UpdateEvent) listener.got.get(1)).getKey());

        handler.close();
        UpdateFE.getInstance().fireUpdate("Alarm", alarm("ne_5", "1"));
        // After close nothing more reaches the listener, even an update that matches.
        assertEquals(2, listener.got.size());
    }

    /** The database and the server's current-alarm views, as the fault server starts them. */
    private static void currentViewsUp() throws Exception {
        try {
            // Any RuntimeException from init is ignored, so a second init in the same run does not
            // fail the test.
            DBParams.init(new File("conf/databaseinfo.xml"));
        } catch (RuntimeException alreadyDone) {
        }
        if (FMManager.currentAlarmUserViewAPI == null) {
            // Constructing it is what sets FMManager.currentAlarmUserViewAPI, which the handler of
            // the next case is given.
            new CurrentAlarmViewAPIImpl();
        }
    }

    @Test
    public void theCriticalViewOfRootPassesOnlyCriticalAlarms() throws Exception {
        currentViewsUp();
        Listener listener = new Listener();
        AlarmUpdateHandlerImpl handler = new AlarmUpdateHandlerImpl(new AlarmUserViewAPIImpl(),
            FMManager.currentAlarmUserViewAPI, "session-1", "root", "root_Critical_alarm", listener, "Alarm");
        try {
            UpdateFE.getInstance().fireUpdate("Alarm", alarm("ne_1", "1"));
            UpdateFE.getInstance().fireUpdate("Alarm", alarm("ne_2", "3"));
            assertEquals(1, listener.got.size());
            assertEquals("ne_1", ((UpdateEvent) listener.got.get(0)).getKey());
        } finally {
            handler.close();
        }
    }

    @Test
    public void endingTheSessionStopsTheUpdatesOfItsSingleRegistration() throws Exception {
        currentViewsUp();
        AlarmUserViewAPIImpl api = new AlarmUserViewAPIImpl();
        String session = api.getSessionId("127.0.0.1", "root");
        Listener listener = new Listener();
        // Registered with no view, every Alarm update passes.
        api.registerForUpdates(session, "root", listener);
        UpdateFE.getInstance().fireUpdate("Alarm", alarm("ne_1", "1"));
        assertEquals(1, listener.got.size());

        // Ending the session removes the registration it made, so the next matching update is not
        // delivered.
        api.endSession(session);
        UpdateFE.getInstance().fireUpdate("Alarm", alarm("ne_2", "1"));
        assertEquals(1, listener.got.size());
    }

    @Test
    public void aViewRegistrationOfAnEndedSessionIsRefusedQuietly() throws Exception {
        currentViewsUp();
        AlarmUserViewAPIImpl api = new AlarmUserViewAPIImpl();
        String session = api.getSessionId("127.0.0.1", "root");
        api.endSession(session);
        Listener listener = new Listener();
        // The registration of an ended session throws nothing; its listener simply never gets an
        // update.
        api.registerForUpdates(session, "root", "All", listener);
        UpdateFE.getInstance().fireUpdate("Alarm", alarm("ne_1", "1"));
        assertEquals(0, listener.got.size());
    }
}
