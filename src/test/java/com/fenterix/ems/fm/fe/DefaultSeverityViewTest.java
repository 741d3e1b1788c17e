package com.fenterix.ems.fm.fe;

import static org.junit.Assert.assertEquals;

import com.fenterix.ems.fm.FMManager;
import com.fenterix.ems.fm.inf.UFaultAPI;
import com.fenterix.ems.fm.view.CurrentAlarmViewAPIImpl;
import com.fenterix.nms.befe.BEFEContext;
import com.fenterix.nms.lite.persistence.base.DBParams;

import java.io.File;
import java.lang.reflect.Proxy;
import java.util.Properties;
import java.util.Vector;

import org.junit.Test;

/**
 * Job "the administrator monitors one of the alarm browser's default views": the browser
 * registers for the updates of a stored view by its id (registerForUpdates with
 * root_Critical_alarm), the server's handler takes the view's criteria from the user's views in
 * the database (the rows db/schema.sql ships for root), and only the alarms of that severity
 * reach the client. Needs the MariaDB of db/setup.sh (conf/databaseinfo.xml).
 */
public class DefaultSeverityViewTest {

    static class Listener implements UpdateListener {
        Vector got = new Vector();

        public void update(UpdateEvent e) {
            got.add(e);
        }

        public void update(Vector events) {
            got.addAll(events);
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
    public void theCriticalViewOfRootPassesOnlyCriticalAlarms() throws Exception {
        BEFEContext.setServerMode(BEFEContext.SERVER_MODE_COMBO);
        if (FMManager.faultApi == null) {
            FMManager.faultApi = (UFaultAPI) Proxy.newProxyInstance(UFaultAPI.class.getClassLoader(),
                new Class[] { UFaultAPI.class }, (proxy, method, args) -> null);
        }
        try {
            DBParams.init(new File("conf/databaseinfo.xml"));
        } catch (RuntimeException alreadyDone) {
        }
        if (FMManager.currentAlarmUserViewAPI == null) {
            new CurrentAlarmViewAPIImpl();
        }
        AlarmUserViewAPIImpl api = new AlarmUserViewAPIImpl();
        Listener listener = new Listener();
        AlarmUpdateHandlerImpl handler = new AlarmUpdateHandlerImpl(api, FMManager.currentAlarmUserViewAPI,
            "session-1", "root", "root_Critical_alarm", listener, "Alarm");
        try {
            UpdateFE.getInstance().fireUpdate("Alarm", alarm("ne_1", "1"));
            UpdateFE.getInstance().fireUpdate("Alarm", alarm("ne_2", "3"));
            assertEquals(1, listener.got.size());
            assertEquals("ne_1", ((UpdateEvent) listener.got.get(0)).getKey());
        } finally {
            handler.close();
        }
    }
}
