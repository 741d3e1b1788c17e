package com.fenterix.ems.fm.client.browser;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import com.fenterix.ems.common.db.DB;
import com.fenterix.ems.common.db.DBPool;
import com.fenterix.ems.fm.FMManager;
import com.fenterix.ems.fm.FMUtil;
import com.fenterix.ems.fm.FaultAPIImpl;
import com.fenterix.ems.fm.alarmdb.Alarm;
import com.fenterix.ems.fm.alarmdb.CommonAlarmAPIImpl;
import com.fenterix.ems.fm.client.util.FMClientUtil;
import com.fenterix.ems.fm.fe.AlarmUserViewAPIImpl;
import com.fenterix.ems.fm.inf.Fault2LogInf;
import com.fenterix.ems.fm.inf.Fault2SecurityInf;
import com.fenterix.ems.fm.view.CurrentAlarmViewAPIImpl;
import com.fenterix.nms.lite.persistence.base.DBParams;

import java.io.File;
import java.rmi.registry.LocateRegistry;
import java.rmi.registry.Registry;
import java.rmi.server.UnicastRemoteObject;
import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.util.HashMap;
import java.util.List;
import java.util.Properties;
import java.util.Vector;

import org.junit.Test;

/**
 * The alarm browser against the server's fault APIs, bound as the server binds them
 * (CurrentAlarmUserViewAPI, AlarmFEAPI, UFaultAPI, FaultOperationAPI, AlarmAPI) in a registry on a high
 * port: it opens the user's view of all alarms, which lists the alarm of the database, its New View
 * shows the form of a new view, and the client's acknowledge and clear reach the database. Needs the MariaDB of db/setup.sh and a
 * display (Xvfb); run from the repository root.
 */
public class AlarmBrowserTest {

    static {
        // as on the programs' command lines (README): dynamic proxies instead of the tree's _Stub classes
        System.setProperty("java.rmi.server.ignoreStubClasses", "true");
    }

    static final int PORT = 32199;
    static final String USER = "fmbrowser";
    static final String ENTITY = "127.0.0.1/fmbrowser-port";

    public static class Security implements Fault2SecurityInf {
        public boolean isAuthorized(String userName, String neName) { return true; }
        public HashMap getAllManagedNes(String userName) { return new HashMap(); }
        public HashMap getAllManagedNes(String userName, String neType) { return new HashMap(); }
        public boolean isSuperUser(String userName) { return true; }
        public boolean checkPrivilege(String userName, String neName, String operation) { return true; }
        public Properties getUserDomainCriteria(String userName) { return new Properties(); }
        public Vector getLogicalGroupByUser(String user) { return new Vector(); }
        public Vector getLogicalDomainByUser(String user) { return new Vector(); }
        public Vector getDomainByUser(String user) { return new Vector(); }
        public List getMOListForLogical(int lgid) { return new Vector(); }
        public boolean isIncludeGlobalDomain(String userName) { return true; }
    }

    public static class Log implements Fault2LogInf {
        public void writeOperationLog(String userName, String origin, String reason) { }
        public void writeOperationLog(String userName, String objectName, String origin, String event, String reason) { }
    }

    private static void update(String sql, String... args) throws Exception {
        Connection c = DBPool.acquire();
        try {
            PreparedStatement ps = c.prepareStatement(sql);
            for (int i = 0; i < args.length; i++) {
                ps.setString(i + 1, args[i]);
            }
            ps.executeUpdate();
            ps.close();
        } finally {
            DBPool.release(c);
        }
    }

    private static String value(String sql) throws Exception {
        Connection c = DBPool.acquire();
        try {
            PreparedStatement ps = c.prepareStatement(sql);
            ps.setString(1, ENTITY);
            ResultSet rs = ps.executeQuery();
            String v = rs.next() ? rs.getString(1) : null;
            ps.close();
            return v;
        } finally {
            DBPool.release(c);
        }
    }

    /** Row of the entity in the view's table, waiting for the view's data; -1 if it never shows. */
    private static int rowOf(NmsClientPanel panel, String entity) throws Exception {
        long end = System.currentTimeMillis() + 20000;
        while (System.currentTimeMillis() < end) {
            NmsTableView table = panel.clientTable;
            for (int i = 0; table != null && i < panel.getTable().getRowCount(); i++) {
                if (entity.equals(table.getEntity(i))) {
                    return i;
                }
            }
            Thread.sleep(200);
        }
        return -1;
    }

    /** The front-end view API waits for the back end's; a time limit turns a hang into a failure. */
    @Test(timeout = 60000)
    public void theBrowserListsTheAlarmsOfTheDatabaseAndAcknowledgesAndClearsThem() throws Exception {
        try {
            DBParams.init(new File("conf/databaseinfo.xml"));
        } catch (RuntimeException alreadyDone) {
        }
        DB.initDBPool();
        update("delete from alarm where entity = ?", ENTITY);
        update("delete from historyalarm where entity = ?", ENTITY);
        update("delete from userview where userName = ?", USER);
        update("insert into userview (userName, module, viewId, viewName, viewType, tableName, displayFields,"
            + " otherFields, criteria, viewProps) values (?, 'Alarm', ?, ?, 0, 'Alarm', ?, '', '', '')",
            USER, USER + "_all_alarm", USER + "_all_alarm", "severity;createTime;source;message;ackUser");
        FMUtil.getParameter("DAYS_TO_KEEP_RECORDS");
        FMUtil.fmInfs.put("Fault2SecurityInf", new Security());
        FMUtil.fmInfs.put("Fault2LogInf", new Log());

        Alarm alarm = new Alarm();
        alarm.setEntity(ENTITY);
        alarm.setAlarmId("LINK");
        alarm.setNeId("127.0.0.1");
        alarm.setNeName("127.0.0.1");
        alarm.setSource("127.0.0.1");
        alarm.setSeverity(1);
        alarm.setMessage("link down on fmbrowser-port");
        alarm.setCreateTime(System.currentTimeMillis());
        CommonAlarmAPIImpl.getInstance().addDirectAlarm(alarm);

        Registry registry = LocateRegistry.createRegistry(PORT);
        AlarmBrowser browser = null;
        try {
            registry.rebind("CurrentAlarmUserViewAPI", new CurrentAlarmViewAPIImpl());
            registry.rebind("AlarmFEAPI", new AlarmUserViewAPIImpl());
            registry.rebind("UFaultAPI", new FaultAPIImpl());
            registry.rebind("FaultOperationAPI", FMManager.faultOpration);
            registry.rebind("AlarmAPI", FMManager.alarmapi);
            // the new view form asks the server, as the topology client does, for the default columns
            registry.rebind("UEventAPI", new com.fenterix.ems.fm.eventdb.EventAPIImpl());
            com.fenterix.client.util.NmsClientUtil.setBEHost("127.0.0.1");
            com.fenterix.client.util.NmsClientUtil.setRMIPort(PORT);

            Properties session = new Properties();
            session.setProperty("USERNAME", USER);
            session.setProperty("HOSTNAME", "127.0.0.1");
            session.setProperty("RMI-PORT", String.valueOf(PORT));
            FMClientUtil.init(session);
            browser = new AlarmBrowser("alarm", true);

            assertTrue(ApplicationController.getOpenedFrames().get("alarm") == browser);
            AbstractInternalFrame frame =
                (AbstractInternalFrame) browser.getSelectedMainPanel().openFrameNames.get(USER + "_all_alarm");
            assertNotNull("the user's view of all alarms is open", frame);
            assertTrue("the alarm of the database is listed", rowOf(frame.getNmsClientPanel(), ENTITY) >= 0);

            // View > New View shows the form for the new view's name, criteria and columns
            javax.swing.SwingUtilities.invokeLater(() -> ApplicationController.getSigletonController().addView());
            javax.swing.JDialog form = null;
            long end = System.currentTimeMillis() + 20000;
            while (form == null && System.currentTimeMillis() < end) {
                for (java.awt.Window w : java.awt.Window.getWindows()) {
                    if (w instanceof javax.swing.JDialog && w.isShowing()
                        && FMClientUtil.getString("FillProperties").equals(((javax.swing.JDialog) w).getTitle())) {
                        form = (javax.swing.JDialog) w;
                    }
                }
                Thread.sleep(200);
            }
            assertNotNull("the new view form shows", form);
            final javax.swing.JDialog shown = form;
            javax.swing.SwingUtilities.invokeAndWait(() -> shown.dispose());

            // the severity colours as the colour settings read and the tables paint them
            assertEquals("255-0-0", FMClientUtil.getSeverityColorProp().getProperty("Critical"));
            assertEquals(new java.awt.Color(255, 200, 0), FMClientUtil.getColor(2));

            FMClientUtil.ackAlert(ENTITY);
            assertEquals(USER, value("select ackUser from alarm where entity = ?"));
            FMClientUtil.clearAlert(ENTITY);
            assertEquals("0", value("select count(*) from alarm where entity = ?"));
            assertEquals(USER, value("select clearUser from historyalarm where entity = ?"));
        } finally {
            ApplicationController.closeAllOpenFrames();
            UnicastRemoteObject.unexportObject(registry, true);
        }
    }
}
