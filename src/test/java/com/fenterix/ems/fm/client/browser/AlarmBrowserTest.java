/*
 * Runs the alarm, history alarm and event browsers in this JVM against fault APIs bound in an RMI
 * registry that the class creates on PORT. The database is reached through DBPool. serverAndViews
 * must run first. It loads the database parameters and clears the rows of SOURCE and USER. It
 * stores four user views and plugs permissive security and recording log hooks into FMUtil.fmInfs.
 * It starts the event manager if none is running, binds the APIs and points every client utility
 * at the registry. Each test then seeds alarms or events through the server's own APIs and opens a
 * browser. It polls tables, dialogs or the database until the data shows or a deadline passes.
 * closeBrowsers closes the frames on the event thread, deletes the test rows again and unexports
 * the registry.
 */
package com.fenterix.ems.fm.client.browser;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import com.fenterix.ems.common.db.DB;
import com.fenterix.ems.common.db.DBPool;
import com.fenterix.ems.fm.FMConstant;
import com.fenterix.ems.fm.FMManager;
import com.fenterix.ems.fm.FMUtil;
import com.fenterix.ems.fm.FaultAPIImpl;
import com.fenterix.ems.fm.alarmdb.Alarm;
import com.fenterix.ems.fm.alarmdb.CommonAlarmAPIImpl;
import com.fenterix.ems.fm.client.util.FMClientUtil;
import com.fenterix.ems.fm.eventdb.Event;
import com.fenterix.ems.fm.eventdb.EventAPIImpl;
import com.fenterix.ems.fm.eventdb.EventMgr;
import com.fenterix.ems.fm.fe.AlarmUserViewAPIImpl;
import com.fenterix.ems.fm.fe.EventUserViewAPIImpl;
import com.fenterix.ems.fm.fe.HistoryAlarmUserViewAPIImpl;
import com.fenterix.ems.fm.inf.Fault2LogInf;
import com.fenterix.ems.fm.inf.Fault2SecurityInf;
import com.fenterix.ems.fm.view.CurrentAlarmViewAPIImpl;
import com.fenterix.ems.fm.view.EventViewAPIImpl;
import com.fenterix.ems.fm.view.HistoryAlarmViewAPIImpl;
import com.fenterix.nms.lite.persistence.base.DBParams;

import java.awt.Component;
import java.awt.Container;
import java.awt.Window;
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

import javax.swing.JDialog;
import javax.swing.JTable;
import javax.swing.SwingUtilities;
import javax.swing.text.JTextComponent;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;

/**
 * The alarm, history alarm and event browsers against the server's fault APIs, bound as the
 * server binds them (conf/PlugIn_RemoteObjectRegistry.xml) in a registry on a high port, with the
 * user's views stored as the view dialog stores them (table userview). Needs the MariaDB of
 * db/setup.sh and a display (Xvfb); run from the repository root.
 */
public class AlarmBrowserTest {

    static {
        // as on the programs' command lines (README): dynamic proxies instead of the tree's _Stub classes
        System.setProperty("java.rmi.server.ignoreStubClasses", "true");
    }

    /**
     * Used both to create the registry and in every client-side address, so all of them must
     * agree; createRegistry throws if another process already holds this port.
     */
    static final int PORT = 29001;
    /**
     * Owner of the four stored views; every view id is prefixed with it, and cleanUp deletes the
     * views by it.
     */
    static final String USER = "fmbrowser";
    /**
     * Entity of the first test's alarm; value(sql) binds it as the only parameter.
     */
    static final String ENTITY = "127.0.0.1/fmbrowser-port";
    /**
     * Source, NE id and NE name of every alarm and event the tests make; cleanUp deletes alarms,
     * history alarms and events by it, so no other rows are touched.
     */
    static final String SOURCE = "127.0.0.29";

    static Registry registry;
    /**
     * Filled by the Log hook and read by the acknowledgement test; a synchronized Vector, since
     * server code may call the hook on another thread.
     */
    static final Vector<String> logged = new Vector<String>();

    /**
     * Answers every permission question with true and every lookup with an empty collection, so
     * USER may see and act on any alarm.
     */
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

    /** The host's operation log: keeps the operation and entity of each entry. */
    public static class Log implements Fault2LogInf {
        public void writeOperationLog(String userName, String origin, String reason) { }
        /**
         * Only this five-argument form records anything, as "origin event"; the acknowledgement
         * test looks for OP_ACK followed by a space and ENTITY. The three-argument form is
         * dropped.
         */
        public void writeOperationLog(String userName, String objectName, String origin, String event, String reason) {
            logged.add(origin + " " + event);
        }
    }

    /**
     * Binds each argument as a string to the placeholders in order; the finally returns the
     * connection to the pool even when the statement throws.
     */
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
        return value(sql, ENTITY);
    }

    /**
     * Returns the first column of the first row, or null when there is no row; the view-save poll
     * treats null as "not saved yet".
     */
    private static String value(String sql, String arg) throws Exception {
        Connection c = DBPool.acquire();
        try {
            PreparedStatement ps = c.prepareStatement(sql);
            ps.setString(1, arg);
            ResultSet rs = ps.executeQuery();
            String v = rs.next() ? rs.getString(1) : null;
            ps.close();
            return v;
        } finally {
            DBPool.release(c);
        }
    }

    private static int historyAlarms() throws Exception {
        return historyAlarms("");
    }

    /**
     * The clause is appended verbatim, so it must begin with a space, as " where previousSeverity
     * between 1 and 4" does.
     */
    private static int historyAlarms(String where) throws Exception {
        Connection c = DBPool.acquire();
        try {
            ResultSet rs = c.createStatement().executeQuery("select count(*) from historyalarm" + where);
            // count(*) always yields exactly one row, so next() needs no check.
            rs.next();
            return rs.getInt(1);
        } finally {
            DBPool.release(c);
        }
    }

    /**
     * The view id doubles as its name and the module doubles as the table name. Fields are
     * separated by ';', and the criteria text is stored as given, e.g. "severity=1\n" for the
     * Critical view.
     */
    private static void view(String viewId, String module, String fields, String criteria) throws Exception {
        update("insert into userview (userName, module, viewId, viewName, viewType, tableName, displayFields,"
            + " otherFields, criteria, viewProps) values (?, ?, ?, ?, 0, ?, ?, '', ?, '')",
            USER, module, viewId, viewId, module, fields, criteria);
    }

    /**
     * Runs before setup and after the tests, so rows left by an aborted run neither add table rows
     * nor duplicate USER's views.
     */
    private static void cleanUp() throws Exception {
        update("delete from alarm where source = ?", SOURCE);
        update("delete from historyalarm where source = ?", SOURCE);
        update("delete from event where source = ?", SOURCE);
        update("delete from userview where userName = ?", USER);
    }

    /** An alarm of the test's source, stored as the alarm manager stores a new alarm. */
    static Alarm alarm(String entity, int severity, String message) throws Exception {
        Alarm alarm = new Alarm();
        alarm.setEntity(entity);
        alarm.setAlarmId("LINK");
        alarm.setNeId(SOURCE);
        alarm.setNeName(SOURCE);
        alarm.setSource(SOURCE);
        alarm.setSeverity(severity);
        alarm.setMessage(message);
        alarm.setCreateTime(System.currentTimeMillis());
        // Stored straight through the alarm API with the current time, so it is in the alarm table
        // before any browser opens.
        CommonAlarmAPIImpl.getInstance().addDirectAlarm(alarm);
        return alarm;
    }

    @BeforeClass
    public static void serverAndViews() throws Exception {
        try {
            // A RuntimeException from init is swallowed, so parameters already set up in this JVM
            // do not stop the setup.
            DBParams.init(new File("conf/databaseinfo.xml"));
        } catch (RuntimeException alreadyDone) {
        }
        DB.initDBPool();
        // Must precede the view inserts, else old views of USER would remain beside the new ones.
        cleanUp();
        view(USER + "_all_alarm", "Alarm", "severity;createTime;source;message;ackUser", "");
        // The only view with criteria; the Critical test expects severity 1 listed and severity 3
        // absent.
        view(USER + "_Critical_alarm", "Alarm", "severity;createTime;source;message;ackUser", "severity=1\n");
        view(USER + "_all_historyalarm", "HistoryAlarm", "severity;createTime;source;message;ackUser;clearTime", "");
        view(USER + "_all_event", "Event", "neId;source;createTime;entity;message", "");
        FMUtil.getParameter("DAYS_TO_KEEP_RECORDS");
        // Both hooks are in place before any API is bound or any browser makes a call.
        FMUtil.fmInfs.put("Fault2SecurityInf", new Security());
        FMUtil.fmInfs.put("Fault2LogInf", new Log());
        // the event manager is a process the server starts (conf/PlugIn_ProcessRegistry_BE.xml)
        if (EventMgr.mgr == null) {
            // Started only when EventMgr.mgr is still null, so a manager that an earlier class in
            // this JVM started is reused.
            new EventMgr().callMain(new String[0]);
        }

        // A registry living in this JVM; it is unexported in closeBrowsers, which frees PORT for a
        // later run.
        registry = LocateRegistry.createRegistry(PORT);
        registry.rebind("CurrentAlarmUserViewAPI", new CurrentAlarmViewAPIImpl());
        registry.rebind("HistoryAlarmUserViewAPI", new HistoryAlarmViewAPIImpl());
        registry.rebind("EventUserViewAPI", new EventViewAPIImpl());
        registry.rebind("AlarmFEAPI", new AlarmUserViewAPIImpl());
        registry.rebind("HistoryAlarmFEAPI", new HistoryAlarmUserViewAPIImpl());
        registry.rebind("EventFEAPI", new EventUserViewAPIImpl());
        registry.rebind("UFaultAPI", new FaultAPIImpl());
        // These two bind the existing FMManager instances; the history test calls
        // FMManager.faultOpration directly, so browser and test share one object.
        registry.rebind("FaultOperationAPI", FMManager.faultOpration);
        registry.rebind("AlarmAPI", FMManager.alarmapi);
        // the new view form asks the server, as the topology client does, for the default columns
        registry.rebind("UEventAPI", new EventAPIImpl());
        // the knowledge base asks the server's info API for the NE types, as the client does
        final com.fenterix.nms.lite.client.rmi.ServerInfoAPI serverInfo = new com.fenterix.nms.lite.client.rmi.ServerInfoAPIImpl();
        // A dynamic proxy stands in for the factory. getServerInfoAPI returns the real
        // ServerInfoAPIImpl, and every other method returns null. exportObject with port 0 exports
        // it on an anonymous port.
        registry.rebind("remoteobjectfactory", UnicastRemoteObject.exportObject((java.rmi.Remote) java.lang.reflect.Proxy.newProxyInstance(
            AlarmBrowserTest.class.getClassLoader(), new Class[] {com.fenterix.nms.lite.client.rmi.ServerClientAPIFactory.class},
            (proxy, method, args) -> method.getName().equals("getServerInfoAPI") ? serverInfo : null), 0));
        com.fenterix.nms.lite.client.rmi.ScoaAPI.initMeAsClientSideAPI("127.0.0.1", String.valueOf(PORT));
        com.fenterix.client.util.NmsClientUtil.setBEHost("127.0.0.1");
        com.fenterix.client.util.NmsClientUtil.setRMIPort(PORT);

        Properties session = new Properties();
        session.setProperty("USERNAME", USER);
        session.setProperty("HOSTNAME", "127.0.0.1");
        session.setProperty("RMI-PORT", String.valueOf(PORT));
        FMClientUtil.init(session);
    }

    @AfterClass
    public static void closeBrowsers() throws Exception {
        // The finally unexports the registry even when closing the frames or the cleanup throws;
        // true forces it despite calls in progress.
        try {
            // on the event thread, as the client's logout calls it
            SwingUtilities.invokeAndWait(() -> ApplicationController.closeAllOpenFrames());
            cleanUp();
        } finally {
            if (registry != null) {
                UnicastRemoteObject.unexportObject(registry, true);
            }
        }
    }

    /** The browser of this type as the topology client's menu opens it. */
    static AlarmBrowser browser(String type) throws Exception {
        // getOpenedFrames may be null before the first browser exists, hence the guard. An open
        // browser of this type is reused, so tests on "alarm" share one frame.
        java.util.Hashtable open = ApplicationController.getOpenedFrames();
        AlarmBrowser browser = open == null ? null : (AlarmBrowser) open.get(type);
        if (browser == null) {
            browser = new AlarmBrowser(type, true);
        }
        // Checks that the constructor registered the new browser under its type.
        assertTrue(ApplicationController.getOpenedFrames().get(type) == browser);
        // Made the controller's current browser, so addView, viewDetail and alarmStatistics act on
        // it.
        ApplicationController.getSigletonController().setBrowser(browser);
        return browser;
    }

    /** The panel of the open view, waiting for it to open. */
    static NmsClientPanel panel(AlarmBrowser browser, String viewId) throws Exception {
        // Polls every 100 ms for up to 20 s until the main panel lists the view; the assertion
        // fails if it never does.
        long end = System.currentTimeMillis() + 20000;
        AbstractInternalFrame frame = null;
        while (frame == null && System.currentTimeMillis() < end) {
            frame = (AbstractInternalFrame) browser.getSelectedMainPanel().openFrameNames.get(viewId);
            Thread.sleep(100);
        }
        assertNotNull(viewId + " is open", frame);
        return frame.getNmsClientPanel();
    }

    /** Row of the view's table one of whose cells shows the text, waiting for the view's data; -1 if it never shows. */
    static int rowWith(NmsClientPanel panel, String text, long millis) throws Exception {
        // Being a do-while, the table is scanned at least once, so millis 0 means a single
        // immediate check; the Critical test uses this to assert the minor alarm is absent.
        long end = System.currentTimeMillis() + millis;
        do {
            // clientTable stays null until the view has its data; such a pass counts as no match
            // and the loop waits 200 ms.
            JTable table = panel.clientTable == null ? null : panel.getTable();
            for (int i = 0; table != null && i < table.getRowCount(); i++) {
                for (int j = 0; j < table.getColumnCount(); j++) {
                    // Cells go through String.valueOf, so an empty cell reads "null"; the match is
                    // a substring test, so "fmbrowser-port" also finds the full entity.
                    if (String.valueOf(table.getValueAt(i, j)).contains(text)) {
                        return i;
                    }
                }
            }
            Thread.sleep(200);
        } while (System.currentTimeMillis() < end);
        return -1;
    }

    /** The dialog of that title once it shows; null if it never does. */
    static JDialog dialog(String title) throws Exception {
        // Every 200 ms for up to 20 s, scans all windows for a showing JDialog with exactly this
        // title.
        long end = System.currentTimeMillis() + 20000;
        while (System.currentTimeMillis() < end) {
            for (Window w : Window.getWindows()) {
                if (w instanceof JDialog && w.isShowing() && title.equals(((JDialog) w).getTitle())) {
                    return (JDialog) w;
                }
            }
            Thread.sleep(200);
        }
        return null;
    }

    /** The texts the dialog shows in its text fields and labels. */
    static org.jfree.chart.ChartPanel chart(Component c) {
        // Depth first, parent before children; returns the first ChartPanel found under c, or null
        // if there is none.
        if (c instanceof org.jfree.chart.ChartPanel) {
            return (org.jfree.chart.ChartPanel) c;
        }
        if (c instanceof Container) {
            for (Component child : ((Container) c).getComponents()) {
                org.jfree.chart.ChartPanel found = chart(child);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /**
     * Each text component, label and table cell contributes its text followed by '|', in
     * depth-first order. A label reading "Total" followed by a field reading 12 yields
     * "Total|12|", which the statistics test's pattern captures as 12.
     */
    static String texts(Component c) {
        StringBuilder b = new StringBuilder();
        if (c instanceof JTextComponent) {
            b.append(((JTextComponent) c).getText()).append('|');
        } else if (c instanceof javax.swing.JLabel) {
            b.append(((javax.swing.JLabel) c).getText()).append('|');
        } else if (c instanceof JTable) {
            JTable t = (JTable) c;
            for (int i = 0; i < t.getRowCount(); i++) {
                for (int j = 0; j < t.getColumnCount(); j++) {
                    b.append(t.getValueAt(i, j)).append('|');
                }
            }
        }
        // Also reached for labels and tables, since both are Containers, so nested components are
        // read too.
        if (c instanceof Container) {
            for (Component child : ((Container) c).getComponents()) {
                b.append(texts(child));
            }
        }
        return b.toString();
    }

    /** The front-end view API waits for the back end's; a time limit turns a hang into a failure. */
    @Test(timeout = 60000)
    public void theBrowserListsTheAlarmsOfTheDatabaseAndAcknowledgesAndClearsThem() throws Exception {
        alarm(ENTITY, 1, "link down on fmbrowser-port");
        AlarmBrowser browser = browser("alarm");
        // Opened on the event thread; panel() then waits on this test thread for the frame.
        SwingUtilities.invokeAndWait(() -> browser.getSelectedMainPanel().openView(USER + "_all_alarm"));
        NmsClientPanel all = panel(browser, USER + "_all_alarm");
        assertTrue("the alarm of the database is listed", rowWith(all, "fmbrowser-port", 20000) >= 0);

        // View > New View shows the form for the new view's name, criteria and columns
        SwingUtilities.invokeLater(() -> ApplicationController.getSigletonController().addView());
        final JDialog form = dialog(FMClientUtil.getString("FillProperties"));
        assertNotNull("the new view form shows", form);
        SwingUtilities.invokeAndWait(() -> form.dispose());

        // the severity colours as the colour settings read and the tables paint them
        assertEquals("255-0-0", FMClientUtil.getSeverityColorProp().getProperty("Critical"));
        assertEquals(new java.awt.Color(255, 200, 0), FMClientUtil.getColor(2));

        // Acknowledges through the client utility; the row's ackUser must then be USER and the Log
        // hook must hold the acknowledgement entry.
        FMClientUtil.ackAlert(ENTITY);
        assertEquals(USER, value("select ackUser from alarm where entity = ?"));
        assertTrue("the acknowledgement is in the operation log", logged.contains(FMConstant.OP_ACK + " " + ENTITY));
        // After clearing, no alarm row of the entity remains and the history row carries USER as
        // clearUser.
        FMClientUtil.clearAlert(ENTITY);
        assertEquals("0", value("select count(*) from alarm where entity = ?"));
        assertEquals(USER, value("select clearUser from historyalarm where entity = ?"));
    }

    /** Job "the administrator filters the alarms by criteria": a view of severity Critical lists no other. */
    @Test(timeout = 60000)
    public void aViewOfCriticalAlarmsListsOnlyThem() throws Exception {
        alarm(SOURCE + "/fmbrowser-critical", 1, "fmbrowser critical");
        alarm(SOURCE + "/fmbrowser-minor", 3, "fmbrowser minor");
        AlarmBrowser browser = browser("alarm");
        SwingUtilities.invokeAndWait(() -> browser.getSelectedMainPanel().openView(USER + "_Critical_alarm"));
        NmsClientPanel critical = panel(browser, USER + "_Critical_alarm");
        assertTrue(rowWith(critical, "fmbrowser critical", 20000) >= 0);
        // Only checked once the critical alarm has shown; both alarms were stored before the view
        // opened.
        assertEquals(-1, rowWith(critical, "fmbrowser minor", 0));
    }

    /** Job "the administrator reads an alarm's details": View Detail on the selected row. */
    @Test(timeout = 60000)
    public void theDetailsOfTheSelectedAlarmShow() throws Exception {
        alarm(SOURCE + "/fmbrowser-detail", 2, "fmbrowser detail");
        AlarmBrowser browser = browser("alarm");
        SwingUtilities.invokeAndWait(() -> browser.getSelectedMainPanel().openView(USER + "_all_alarm"));
        NmsClientPanel all = panel(browser, USER + "_all_alarm");
        final int row = rowWith(all, "fmbrowser detail", 20000);
        assertTrue(row >= 0);
        // The selection is made on the event thread before viewDetail reads it.
        SwingUtilities.invokeAndWait(() -> all.getTable().setRowSelectionInterval(row, row));
        // invokeLater rather than invokeAndWait, so a dialog that blocks its caller cannot block
        // this thread, which must find and close it.
        SwingUtilities.invokeLater(() -> ApplicationController.getSigletonController().viewDetail());
        final JDialog details = dialog(FMClientUtil.getString("AlarmDetail"));
        assertNotNull("the alarm's details show", details);
        try {
            assertTrue(texts(details).contains(SOURCE + "/fmbrowser-detail"));
        } finally {
            SwingUtilities.invokeAndWait(() -> details.dispose());
        }
    }

    /** Job "the administrator browses the history alarms": a cleared alarm is listed. */
    @Test(timeout = 60000)
    public void theHistoryBrowserListsAClearedAlarm() throws Exception {
        Alarm alarm = alarm(SOURCE + "/fmbrowser-history", 2, "fmbrowser history");
        // Clearing moves the alarm into historyalarm, which the history view reads.
        FMManager.faultOpration.clearAlarm(alarm, USER, false);
        // No openView here: the test relies on the history browser opening USER's all-history view
        // by itself.
        NmsClientPanel all = panel(browser("historyalarm"), USER + "_all_historyalarm");
        assertTrue(rowWith(all, "fmbrowser history", 20000) >= 0);
    }

    /** Job "the administrator browses the events": an event of the store is listed. */
    @Test(timeout = 60000)
    public void theEventBrowserListsAnEvent() throws Exception {
        Event e = new Event();
        e.setEventId("COLDSTART");
        e.setNeId(SOURCE);
        e.setSource(SOURCE);
        e.setMessage("fmbrowser restarted");
        e.setCreateTime(System.currentTimeMillis());
        assertTrue(new EventAPIImpl().addEvent(e));
        NmsClientPanel all = panel(browser("event"), USER + "_all_event");
        assertTrue(rowWith(all, "fmbrowser restarted", 20000) >= 0);
    }

    /** Job "the administrator looks at the alarm statistics": the counts of the user's history view. */
    @Test(timeout = 60000)
    public void theStatisticsCountTheAlarmsOfTheView() throws Exception {
        browser("historyalarm");
        // Counted before the dialog opens. The shown total must lie between this and the count
        // taken after it opened; e.g. with 10 before and 12 after, any total from 10 to 12 passes.
        int before = historyAlarms();
        // Lower bound for the bar sum: history alarms whose previous severity lies between 1 and
        // 4.
        int severeBefore = historyAlarms(" where previousSeverity between 1 and 4");
        SwingUtilities.invokeLater(() -> ApplicationController.getSigletonController().alarmStatistics());
        final JDialog statistics = dialog(FMClientUtil.getString("graphicStatistics"));
        assertNotNull("the statistics show", statistics);
        try {
            int after = historyAlarms();
            // the view of all history alarms, which the dialog shows first (other programs may add some meanwhile)
            java.util.regex.Matcher total = java.util.regex.Pattern.compile("Total[^|]*\\|(\\d+)\\|").matcher(texts(statistics));
            assertTrue(texts(statistics), total.find());
            int shown = Integer.parseInt(total.group(1));
            assertTrue(texts(statistics), shown >= before && shown <= after);
            // the bars count cleared alarms by the severity they had
            org.jfree.data.category.CategoryDataset bars = chart(statistics).getChart().getCategoryPlot().getDataset();
            // Sums every cell of the bar chart's dataset, across all rows and columns.
            int counted = 0;
            for (int r = 0; r < bars.getRowCount(); r++) {
                for (int k = 0; k < bars.getColumnCount(); k++) {
                    counted += bars.getValue(r, k).intValue();
                }
            }
            assertTrue(counted + " of " + severeBefore, counted >= severeBefore && counted <= after);
        } finally {
            SwingUtilities.invokeAndWait(() -> statistics.dispose());
        }
    }

    /** The first component of that class that the test accepts, depth first. */
    static <T extends Component> T find(Component c, Class<T> type, java.util.function.Predicate<T> test) {
        // Depth first, parent before children; returns null when no component of the type passes
        // the test.
        if (type.isInstance(c) && test.test(type.cast(c))) {
            return type.cast(c);
        }
        if (c instanceof Container) {
            for (Component child : ((Container) c).getComponents()) {
                T found = find(child, type, test);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /** Job "the administrator adds a view": a time range unchecked after a refused OK is not saved. */
    @Test(timeout = 60000)
    public void aNewViewKeepsNoTimeRangeUncheckedAfterARefusedOk() throws Exception {
        browser("alarm");
        SwingUtilities.invokeLater(() -> ApplicationController.getSigletonController().addView());
        final JDialog form = dialog(FMClientUtil.getString("FillProperties"));
        assertNotNull("the new view form shows", form);
        // Matched by component name, not by its visible text.
        final javax.swing.JCheckBox from = find(form, javax.swing.JCheckBox.class, b -> "From".equals(b.getName()));
        // the view name field is the one of the panel titled with the view name
        final javax.swing.JTextField name = find(find(form, javax.swing.JPanel.class, p -> p.getBorder() instanceof javax.swing.border.TitledBorder
            && FMClientUtil.getString("ViewName").equals(((javax.swing.border.TitledBorder) p.getBorder()).getTitle())),
            javax.swing.JTextField.class, t -> true);
        final javax.swing.JButton ok = find(form, javax.swing.JButton.class, b -> FMClientUtil.getString("Ok").equals(b.getText()));
        // a reserved name: OK is refused with a message, and the form stays open
        SwingUtilities.invokeAndWait(() -> {
            from.setSelected(true);
            name.setText(USER + "_all_alarm");
        });
        SwingUtilities.invokeLater(() -> ok.doClick());
        // The refusal is expected as a dialog titled "Error"; it is closed before the form is used
        // again.
        final JDialog refused = dialog("Error");
        assertNotNull("the reserved name is refused", refused);
        SwingUtilities.invokeAndWait(() -> refused.dispose());
        SwingUtilities.invokeAndWait(() -> {
            // The box is unchecked after the refusal; the saved criteria must then not mention
            // createTime.
            from.setSelected(false);
            name.setText("fmbrowser_untimed");
        });
        SwingUtilities.invokeLater(() -> ok.doClick());
        // Polls every 200 ms for up to 20 s; value returns null until the view's row exists.
        long end = System.currentTimeMillis() + 20000;
        String criteria = null;
        while (criteria == null && System.currentTimeMillis() < end) {
            criteria = value("select criteria from userview where viewId = ?", "fmbrowser_untimed");
            Thread.sleep(200);
        }
        assertNotNull("the view is saved", criteria);
        assertTrue(criteria, !criteria.contains("createTime"));
    }

    /** Job "the administrator searches the alarm knowledge base": a type's or the root's label is found without an error. */
    @Test(timeout = 60000)
    public void theKnowledgeBaseSearchFindsATypeAndTheRoot() throws Exception {
        browser("alarm");
        SwingUtilities.invokeLater(() -> ApplicationController.getSigletonController().alarmKnowledgeBase());
        final String rootLabel = FMClientUtil.getString("AlarmKnowledgeBase");
        final com.fenterix.ems.fm.client.dialogs.AlarmKnowledgeBase base = (com.fenterix.ems.fm.client.dialogs.AlarmKnowledgeBase) dialog(rootLabel);
        assertNotNull("the knowledge base shows", base);
        final javax.swing.JTree tree = find(base, javax.swing.JTree.class, t -> true);
        // Standard output is redirected while searching and restored in the finally. The final
        // check fails if anything printed meanwhile contains "searchInTheTree".
        java.io.PrintStream console = System.out;
        java.io.ByteArrayOutputStream printed = new java.io.ByteArrayOutputStream();
        try {
            System.setOut(new java.io.PrintStream(printed, true));
            // the type node Platform, then the root, which only the wrap-around reaches
            for (String label : new String[] {"Platform", rootLabel}) {
                SwingUtilities.invokeAndWait(() -> {
                    base.inputAlarmId.setText(label);
                    base.alarmIdSearch.doClick();
                });
                // After each search the tree's selection must be the node whose label was
                // searched.
                assertEquals(label, String.valueOf(tree.getSelectionPath().getLastPathComponent()));
            }
        } finally {
            System.setOut(console);
            // Closed in the finally, so a failed search leaves no knowledge base dialog open for
            // later tests.
            SwingUtilities.invokeAndWait(() -> base.disposeDialog());
        }
        assertTrue(printed.toString(), !printed.toString().contains("searchInTheTree"));
    }
}
