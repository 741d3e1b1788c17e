/*
 * Starts a server and a logged-in client once for the class through LoggedInClient and creates one
 * NE labelled LABEL, which every test then looks for. Each test queues clicks and window
 * constructors on the event thread with invokeLater, so a modal window cannot block the test
 * thread. It then polls with LoggedInClient.waitFor until the expected window, row, text or server
 * result appears. Each test first asserts inService so that a failed start reports the server's
 * output. Most tests dispose the windows they opened, and the tests that add server-side rules
 * remove them again.
 */
package com.fenterix.nms.alertdb.fmclient.impl;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.fenterix.client.login.LoggedInClient;
import com.fenterix.ems.fm.BasicFilter;
import com.fenterix.ems.fm.client.dialogs.CheckNode;
import com.fenterix.ems.fm.client.dialogs.EventSettingDialog;
import com.fenterix.ems.fm.client.dialogs.SelectCriteriaSubDialog;
import com.fenterix.ems.fm.client.dialogs.statistics.HistoryAlarmStatistics;
import com.fenterix.ems.fm.client.util.FMClientUtil;
import com.fenterix.ems.fm.statistic.StatTable;
import com.fenterix.ems.fm.statistic.StatisticCriteria;
import com.fenterix.ems.fm.statistic.StatisticDataObject;
import com.fenterix.ems.fm.trap.forward.AlarmModel;
import com.fenterix.ems.fm.trap.forward.TrapForwardFilter;
import com.fenterix.ems.fm.trap.forward.TrapForwardStringMap;
import com.fenterix.ems.fm.trap.forward.gui.ForwardFilterAddDialog;
import com.fenterix.ems.fm.trap.forward.gui.NETreeImpl;
import com.fenterix.ems.fm.trap.forward.gui.SelectCriteriaDialog;
import com.fenterix.ems.fm.trap.forward.gui.TrapForwardConfigBean;
import com.fenterix.ems.fm.trap.forward.gui.SnmpTrapForwardConfigFrame;
import com.fenterix.inms.topoui.TextResourceAPI;
import com.fenterix.inms.topoui.alarm.NLAlarmReportFrame;
import com.fenterix.nms.lite.momodel.ManagedElement;

import java.awt.Component;
import java.awt.Rectangle;
import java.awt.Window;
import java.util.ArrayList;
import java.util.Enumeration;
import java.util.List;
import java.util.Properties;

import javax.swing.DefaultListModel;
import javax.swing.JButton;
import javax.swing.JCheckBox;
import javax.swing.JDialog;
import javax.swing.JLabel;
import javax.swing.JList;
import javax.swing.JMenuItem;
import javax.swing.JOptionPane;
import javax.swing.JRadioButton;
import javax.swing.JTabbedPane;
import javax.swing.JTable;
import javax.swing.JTextField;
import javax.swing.JTree;
import javax.swing.SwingUtilities;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;

/**
 * The fault client's joins to the topology client, with a GOT6000 NE on the map (the OLT stand-in
 * at 127.0.0.27): the NE's popup menu offers its alarms and an alarm sync (its type's popup menu
 * in INMSClientMenuConfiguration.xml, NETypeMenuItemAction -> NEAlarmSyncAction), its history
 * alarms and its events; Fault Management opens the NE alarm summary (NLAlarmReportAction) and the
 * trap forwarding window (SnmpTrapForwardConfigFrame, configuration read from the
 * server); History > Statistics by Month lists the NE by NE and by NE type (NETreeImpl through
 * Topo2FMClientAPIImpl) and counts the history alarms of a checked NE group's NEs. Needs the MariaDB database of db/setup.sh and a display (Xvfb).
 */
public class FaultClientJoinsTest
{
    private static final String LABEL = "fmjoin-olt";
    /**
     * Set once by login. When false, ne stays null and every test fails at its first assertion.
     */
    private static boolean inService;
    private static ManagedElement ne;

    @BeforeClass
    public static void login() throws Exception
    {
        inService = LoggedInClient.start("fmjoin");
        if (inService) {
            ne = LoggedInClient.createGot6000(LABEL);
        }
    }

    @AfterClass
    public static void logout() throws Exception
    {
        LoggedInClient.stop();
    }

    /** Waits until the tree shows a row whose text (a check node's shown name) holds the label, expanding it meanwhile. */
    private static Rectangle row(JTree tree, String label) throws Exception
    {
        // Each pass first looks for a matching row and, only when none matches, expands the rows
        // shown, returning null so that the lookup is tried again on a deeper level.
        return LoggedInClient.waitFor(label + " in the tree", () -> {
            for (int i = 0; i < tree.getRowCount(); i++) {
                Object node = tree.getPathForRow(i).getLastPathComponent();
                // Check nodes match on displayName and other nodes on their string form. contains,
                // not equals, lets a longer shown name match too.
                if ((node instanceof CheckNode ? ((CheckNode) node).displayName : String.valueOf(node)).contains(label)) {
                    // Selecting the row lets callers reach its node through getSelectionPath, as
                    // the statistics tests do.
                    tree.setSelectionRow(i);
                    return tree.getRowBounds(i);
                }
            }
            // getRowCount is read again on each iteration, so rows uncovered by one expandRow are
            // expanded in the same pass.
            for (int i = 0; i < tree.getRowCount(); i++) {
                tree.expandRow(i);
            }
            return null;
        });
    }

    @Test
    public void theNEsPopupOffersItsAlarmsAndSynchronisesThem() throws Exception
    {
        assertTrue("server output:\n" + LoggedInClient.lite.output(), inService);
        JTree tree = (JTree) LoggedInClient.findIn(LoggedInClient.frame, JTree.class, c -> true);
        LoggedInClient.rightClick(tree, row(tree, LABEL));
        assertTrue("Alarms is enabled", LoggedInClient.popupItem("Alarms").isEnabled());
        assertTrue("History Alarms is enabled", LoggedInClient.popupItem("History Alarms").isEnabled());
        assertTrue("Events is enabled", LoggedInClient.popupItem("Events").isEnabled());
        JMenuItem sync = LoggedInClient.popupItem("Sync NE Alarms");
        assertTrue("Sync NE Alarms is enabled", sync.isEnabled());
        // Queued, since the sync may show a modal message that would block the caller.
        SwingUtilities.invokeLater(sync::doClick);
        String done = TextResourceAPI.getString("message_sync_alarm_done");
        // The end of the sync is seen as a label holding the done text. The option pane holding it
        // is then closed.
        LoggedInClient.waitFor("the sync's end", () -> LoggedInClient.find(JLabel.class, l -> done.equals(((JLabel) l).getText())));
        SwingUtilities.invokeLater(() -> ((JDialog) SwingUtilities.getWindowAncestor(
                LoggedInClient.find(JOptionPane.class, p -> true))).dispose());
    }

    @Test
    public void theFaultMenuOpensTheTrapForwardingWindow() throws Exception
    {
        assertTrue("server output:\n" + LoggedInClient.lite.output(), inService);
        LoggedInClient.clickMenu("Fault Management", "Trap Forwarding");
        SnmpTrapForwardConfigFrame window = LoggedInClient.window(SnmpTrapForwardConfigFrame.class);
        // its texts, not their keys (bundle Res of TrapForwardStringMap, read from the fm client's start)
        JTabbedPane tabs = (JTabbedPane) LoggedInClient.findIn(window, JTabbedPane.class, c -> true);
        // The expected titles are the resource texts in English, so a key shown in their place
        // fails here.
        assertEquals("SNMP Trap Forwarding", window.getTitle());
        assertEquals("Service Status", tabs.getTitleAt(0));
        assertEquals("Destination Addresses", tabs.getTitleAt(1));
        assertEquals("Forwarding Rules", tabs.getTitleAt(2));
        SwingUtilities.invokeLater(window::dispose);
    }

    /** Fault Management > Alarm Summary Report opens at the first click and lists the NE with its alarm counts. */
    @Test
    public void theFaultMenuOpensTheAlarmSummary() throws Exception
    {
        assertTrue("server output:\n" + LoggedInClient.lite.output(), inService);
        LoggedInClient.clickMenu("Fault Management", "Alarm Summary Report");
        NLAlarmReportFrame window = LoggedInClient.window(NLAlarmReportFrame.class);
        // findIn's predicate accepts a table whose column 0 holds the label in some row, and the
        // lookup is retried until the NE's row is listed.
        LoggedInClient.waitFor("the NE in the NE tab", () -> LoggedInClient.findIn(window, JTable.class, t -> {
            for (int i = 0; i < ((JTable) t).getRowCount(); i++) {
                if (LABEL.equals(((JTable) t).getValueAt(i, 0))) {
                    return true;
                }
            }
            return false;
        }));
        SwingUtilities.invokeLater(window::close);
    }

    @Test
    public void theMonthlyStatisticsListTheNEByNEAndByNEType() throws Exception
    {
        assertTrue("server output:\n" + LoggedInClient.lite.output(), inService);
        // A one-element array lets the event-thread lambda hand the dialog to the test thread.
        // stats[0] is read only after the dialog's controls have been found, which follows the
        // assignment.
        HistoryAlarmStatistics[] stats = new HistoryAlarmStatistics[1];
        SwingUtilities.invokeLater(() -> (stats[0] = new HistoryAlarmStatistics(LoggedInClient.frame)).showStatDlg());
        JTree tree = null;
        // Each grouping's radio is clicked and its tree searched for the NE. After the loop, tree
        // is the By NE Type tree with the NE's row selected.
        for (String by : new String[] { "byNE", "byNEType" }) {
            JRadioButton radio = radio(by);
            SwingUtilities.invokeLater(radio::doClick);
            tree = (JTree) LoggedInClient.findIn(SwingUtilities.getWindowAncestor(radio), JTree.class, c -> true);
            row(tree, LABEL);
        }
        // By NE Type with the NE's type (above its row) and an alarm type checked: the criteria carry
        // the NE type, as the server's statistics compare the column neType
        SwingUtilities.invokeLater(radio("byAlarmType")::doClick);
        JTree types = tree;
        StatisticCriteria criteria = LoggedInClient.waitFor("the criteria", () -> {
            ((CheckNode) types.getSelectionPath().getParentPath().getLastPathComponent()).setSelected(true);
            JList items = (JList) LoggedInClient.find(HistoryAlarmStatistics.CheckBoxList.class, c -> true);
            ((JCheckBox) items.getModel().getElementAt(0)).setSelected(true);
            return stats[0].generateCriteria();
        });
        assertEquals("GOT6000", criteria.getNeSelectStr());
        SwingUtilities.invokeLater(() -> SwingUtilities.getWindowAncestor(types).dispose());
    }

    @Test
    public void theMonthlyStatisticsCountTheHistoryAlarmsOfTheCheckedGroupsNEs() throws Exception
    {
        assertTrue("server output:\n" + LoggedInClient.lite.output(), inService);
        // a history alarm of the NE (on the root map): the stand-in's alarm on slot 1, cleared as the browser's Clear does
        String entity = ne.getObjectInstance() + "_1";
        LoggedInClient.waitFor("the NE's alarm", () -> FMClientUtil.getAlarmAPI().getAlarm(entity));
        FMClientUtil.clearAlert(entity);
        HistoryAlarmStatistics[] stats = new HistoryAlarmStatistics[1];
        SwingUtilities.invokeLater(() -> (stats[0] = new HistoryAlarmStatistics(LoggedInClient.frame)).showStatDlg());
        JRadioButton byGroup = radio("byNEGroup");
        SwingUtilities.invokeLater(byGroup::doClick);
        JTree groups = (JTree) LoggedInClient.findIn(SwingUtilities.getWindowAncestor(byGroup), JTree.class, c -> true);
        // Also selects the Root row, which the criteria step below checks through
        // getSelectionPath.
        row(groups, "Root");
        SwingUtilities.invokeLater(radio("byAlarmType")::doClick);
        // By NE Group with the root map's group and an alarm type checked: the criteria carry the group
        StatisticCriteria criteria = LoggedInClient.waitFor("the criteria", () -> {
            ((CheckNode) groups.getSelectionPath().getLastPathComponent()).setSelected(true);
            JList items = (JList) LoggedInClient.find(HistoryAlarmStatistics.CheckBoxList.class, c -> true);
            ((JCheckBox) items.getModel().getElementAt(0)).setSelected(true);
            return stats[0].generateCriteria();
        });
        assertEquals(StatisticCriteria.SEL_NE_GROUP, criteria.getNeSelectType());
        assertEquals("Root_Topo_View.netmap", criteria.getNeSelectStr());
        SwingUtilities.invokeLater(() -> SwingUtilities.getWindowAncestor(groups).dispose());
        // the server counts the history alarms of the group's NEs (the stand-in's alarm has its own date)
        criteria.setStatStartTime(0);
        criteria.setStatEndTime(Long.MAX_VALUE);
        // The server's report is requested again until its first table has a row whose NEGROUP
        // column holds the root map's group; finding that row is the test's check.
        LoggedInClient.waitFor("the group's row in the report", () -> {
            StatisticDataObject report = FMClientUtil.getHistoryAlarmAPI().getReport(criteria, FMClientUtil.getUserName());
            StatTable table = (StatTable) report.getTables().get(0);
            for (int i = 0; i < table.getRowSize(); i++) {
                if ("Root_Topo_View.netmap".equals(table.getValue(i, table.getKeys().indexOf("NEGROUP")))) {
                    return table;
                }
            }
            return null;
        });
    }

    /**
     * Matches the radio by its resource text. isShowing skips radios of windows left from earlier
     * tests.
     */
    private static JRadioButton radio(String label) throws Exception
    {
        return LoggedInClient.waitFor(label, () -> (JRadioButton) LoggedInClient.find(JRadioButton.class,
                b -> FMClientUtil.getString(label).equals(((JRadioButton) b).getText()) && b.isShowing()));
    }

    @Test
    public void theMonthlyStatisticsPickerListsTheAlarmIds() throws Exception
    {
        assertTrue("server output:\n" + LoggedInClient.lite.output(), inService);
        SwingUtilities.invokeLater(() -> new HistoryAlarmStatistics(LoggedInClient.frame).showStatDlg());
        // By alarm id, "...": the alarm ids of the knowledge base (NE type -> alarm id -> entry)
        JButton pick = (JButton) LoggedInClient.findIn(SwingUtilities.getWindowAncestor(radio("byAlarmId")), JButton.class,
                b -> "...".equals(((JButton) b).getText()));
        SwingUtilities.invokeLater(pick::doClick);
        SelectCriteriaSubDialog picker = LoggedInClient.window(SelectCriteriaSubDialog.class);
        // The picker's list model must hold both ids as strings.
        LoggedInClient.waitFor("65537 and 131073 listed", () -> LoggedInClient.findIn(picker, JList.class,
                l -> ((DefaultListModel) ((JList) l).getModel()).contains("65537") && ((DefaultListModel) ((JList) l).getModel()).contains("131073")));
        SwingUtilities.invokeLater(() -> {
            picker.dispose();
            SwingUtilities.getWindowAncestor(pick).dispose();
        });
    }

    /** Job "trap forwarding for chosen NEs": a rule for the NE ticked in the picker forwards that NE's traps and not another's. */
    @Test
    public void aForwardingRuleForAChosenNEForwardsItsTrapsOnly() throws Exception
    {
        assertTrue("server output:\n" + LoggedInClient.lite.output(), inService);
        SwingUtilities.invokeLater(() -> new ForwardFilterAddDialog(LoggedInClient.frame, 1));
        ForwardFilterAddDialog dialog = LoggedInClient.window(ForwardFilterAddDialog.class);
        JButton pick = (JButton) LoggedInClient.findIn(dialog, JButton.class, b -> "...".equals(((JButton) b).getText()));
        SwingUtilities.invokeLater(pick::doClick);
        // The NE picker opens as a window of its own.
        NETreeImpl tree = LoggedInClient.window(NETreeImpl.class);
        row(tree.getCurrentNETypeTree(), LABEL);
        // only the NE checked (a new rule opens with every NE checked), not its map's folder of that name
        SwingUtilities.invokeLater(() -> {
            ((CheckNode) tree.getRootNode()).setSelected(false);
            for (Enumeration e = tree.getRootNode().depthFirstEnumeration(); e.hasMoreElements();) {
                CheckNode n = (CheckNode) e.nextElement();
                if ("NE".equals(n.getType()) && LABEL.equals(n.displayName)) {
                    n.setSelected(true);
                }
            }
            ((JButton) LoggedInClient.findIn(tree, JButton.class, b -> FMClientUtil.getString("OK").equals(((JButton) b).getText()))).doClick();
        });
        LoggedInClient.waitFor("the NE field showing the NE", () -> LoggedInClient.findIn(dialog, JTextField.class, f -> LABEL.equals(((JTextField) f).getText())));
        // severities: the picker's OK with none chosen gives all
        List<Component> picks = new ArrayList<Component>();
        LoggedInClient.collect(dialog, JButton.class, picks);
        picks.removeIf(b -> !"...".equals(((JButton) b).getText()));
        SwingUtilities.invokeLater(((JButton) picks.get(1))::doClick);
        SelectCriteriaDialog severities = LoggedInClient.window(SelectCriteriaDialog.class);
        SwingUtilities.invokeLater(((JButton) LoggedInClient.findIn(severities, JButton.class,
                b -> TrapForwardStringMap.getString("Ok").equals(((JButton) b).getText())))::doClick);
        // Waits for the severity picker to close before pressing the dialog's OK.
        LoggedInClient.waitFor("the severity picker closed", () -> severities.isShowing() ? null : severities);
        SwingUtilities.invokeLater(((JButton) LoggedInClient.findIn(dialog, JButton.class,
                b -> TrapForwardStringMap.getString("OK").equals(((JButton) b).getText())))::doClick);
        // Once the dialog has closed, the new rule is the last one in the bean's list. It is
        // deleted from the configuration at once and then tested offline against built traps.
        TrapForwardFilter rule = LoggedInClient.waitFor("the rule", () -> dialog.isShowing() ? null
                : (TrapForwardFilter) TrapForwardConfigBean.getInstance().getFilterRuleList().lastElement());
        TrapForwardConfigBean.getInstance().deleteTrapForwardFilterRule(rule.getName());
        // An alarm of severity 1 from the NE's IP must be forwarded. The same alarm from another
        // address must not be.
        AlarmModel trap = new AlarmModel();
        trap.setAlarmOrEvent(true);
        trap.setSeverity(1);
        trap.setIpAddress(LoggedInClient.NE_IP);
        assertTrue(rule.toDescription(), rule.isNeedSend(trap));
        trap.setIpAddress("127.0.0.28");
        assertFalse(rule.toDescription(), rule.isNeedSend(trap));
    }

    /** Job "the administrator edits an event rule's NEs": the NE picker's OK with no NE group checked gives all NEs. */
    @Test
    public void anEventRuleTakesAnNESelectionWithoutAGroup() throws Exception
    {
        assertTrue("server output:\n" + LoggedInClient.lite.output(), inService);
        String name = "fmjoin-eventrule";
        // The rule is added straight through the alarm API, with neId and source_displayName set
        // to the label, so the modify dialog's NE field shows the label.
        BasicFilter rule = new BasicFilter();
        rule.setName(name);
        rule.setFilterType(BasicFilter.TYPE_EVENT_DISCARD);
        Properties criteria = new Properties();
        criteria.setProperty("neId", LABEL);
        criteria.setProperty("source_displayName", LABEL);
        rule.setProperties(criteria);
        FMClientUtil.getAlarmAPI().addEventDiscardFilter(rule);
        // finally removes the rule even when a dialog step fails.
        try {
            SwingUtilities.invokeLater(() -> new EventSettingDialog(LoggedInClient.frame, 0));
            // The rules list is found as the JList whose first entry is the rule's name, so the
            // rule must be listed first.
            JList rules = (JList) LoggedInClient.waitFor("the rule listed", () -> LoggedInClient.find(JList.class,
                    l -> ((JList) l).getModel().getSize() > 0 && name.equals(((JList) l).getModel().getElementAt(0))));
            JButton modify = (JButton) LoggedInClient.find(JButton.class,
                    b -> FMClientUtil.getString("SuppressModify").equals(((JButton) b).getText()));
            SwingUtilities.invokeLater(() -> {
                rules.setSelectedIndex(0);
                modify.doClick();
            });
            // The modify dialog is found by its resource title among the showing windows.
            JDialog dialog = LoggedInClient.waitFor("the modify dialog", () -> {
                for (Window w : Window.getWindows()) {
                    if (w.isShowing() && w instanceof JDialog
                            && FMClientUtil.getString("ModifyingEventRules").equals(((JDialog) w).getTitle())) {
                        return (JDialog) w;
                    }
                }
                return null;
            });
            JTextField ne = (JTextField) LoggedInClient.findIn(dialog, JTextField.class, f -> LABEL.equals(((JTextField) f).getText()));
            // Of the dialog's "..." buttons, the one whose vertical centre lies within 5 pixels of
            // the NE field's centre is taken, that is, the button on the field's row.
            JButton pick = (JButton) LoggedInClient.findIn(dialog, JButton.class,
                    b -> "...".equals(((JButton) b).getText()) && Math.abs(b.getLocationOnScreen().y + b.getHeight() / 2
                            - ne.getLocationOnScreen().y - ne.getHeight() / 2) < 5);
            SwingUtilities.invokeLater(pick::doClick);
            NETreeImpl tree = LoggedInClient.window(NETreeImpl.class);
            JButton ok = (JButton) LoggedInClient.findIn(tree, JButton.class,
                    b -> FMClientUtil.getString("OK").equals(((JButton) b).getText()));
            // nothing checked: neither an NE nor an NE group
            SwingUtilities.invokeLater(() -> {
                // Unchecks every node of the tree, groups and NEs alike, before pressing OK.
                for (Enumeration e = tree.getRootNode().depthFirstEnumeration(); e.hasMoreElements();) {
                    ((CheckNode) e.nextElement()).setSelected(false);
                }
                ok.doClick();
            });
            // Passes once the field shows the resource text for All in place of the label.
            LoggedInClient.waitFor("the NE field showing All", () -> FMClientUtil.getString("All").equals(ne.getText()) ? ne : null);
            SwingUtilities.invokeLater(() -> {
                dialog.dispose();
                SwingUtilities.getWindowAncestor(rules).dispose();
            });
        } finally {
            FMClientUtil.getAlarmAPI().removeEventDiscardFilter(name);
        }
    }
}
