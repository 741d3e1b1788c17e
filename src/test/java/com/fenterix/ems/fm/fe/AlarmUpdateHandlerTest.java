package com.fenterix.ems.fm.fe;

import static org.junit.Assert.assertEquals;

import com.fenterix.ems.fm.FMManager;
import com.fenterix.ems.fm.inf.UFaultAPI;
import com.fenterix.ems.fm.view.ViewCriteria;
import com.fenterix.nms.befe.BEFEContext;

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
 * closed (the client unregisters).
 */
public class AlarmUpdateHandlerTest {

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
        if (FMManager.faultApi == null) {
            FMManager.faultApi = (UFaultAPI) Proxy.newProxyInstance(UFaultAPI.class.getClassLoader(),
                new Class[] { UFaultAPI.class }, (proxy, method, args) -> null);
        }
    }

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
        only.setProperty("severity", "1");
        criteria.setCriteriaProperties(only);
        Listener listener = new Listener();
        AlarmUpdateHandlerImpl handler = new AlarmUpdateHandlerImpl(null, null, "s1", "root", criteria,
            listener, "Alarm");

        UpdateFE.getInstance().fireUpdate("Alarm", alarm("ne_1", "1"));
        UpdateFE.getInstance().fireUpdate("Alarm", alarm("ne_2", "3"));
        Vector both = new Vector();
        both.add(alarm("ne_3", "1"));
        both.add(alarm("ne_4", "2"));
        UpdateFE.getInstance().fireUpdate("Alarm", both);
        assertEquals(2, listener.got.size());
        assertEquals("ne_1", ((UpdateEvent) listener.got.get(0)).getKey());
        assertEquals("ne_3", ((UpdateEvent) listener.got.get(1)).getKey());

        handler.close();
        UpdateFE.getInstance().fireUpdate("Alarm", alarm("ne_5", "1"));
        assertEquals(2, listener.got.size());
    }
}
