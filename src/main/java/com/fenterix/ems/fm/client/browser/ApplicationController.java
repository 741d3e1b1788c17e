/*
 * Carries the alarm browser's menu and tool bar actions to their targets. Static members keep one
 * AlarmBrowser per client type in a shared table. The singleton instance acts on the browser last
 * set and on that browser's selected main panel. Opening a browser raises an existing one of that
 * type; otherwise it asks the topology client's window manager, loaded by reflection, and falls
 * back to constructing an AlarmBrowser. Row actions go to the NmsClientPanel of the frame in front
 * and do nothing when no view is open; view actions dispatch on the kind of main panel; the
 * remaining actions open dialogs owned by the browser in use.
 */
package com.fenterix.ems.fm.client.browser;

import com.fenterix.ems.fm.client.dialogs.AddAlarmViewPanel;
import com.fenterix.ems.fm.client.dialogs.AddEventViewPanel;
import com.fenterix.ems.fm.client.dialogs.AddHistoryViewPanel;
import com.fenterix.ems.fm.client.dialogs.AlarmAutoAckDialog;
import com.fenterix.ems.fm.client.dialogs.AlarmDelayRulesDialog;
import com.fenterix.ems.fm.client.dialogs.AlarmKnowledgeBase;
import com.fenterix.ems.fm.client.dialogs.AlarmNotificationDialog;
import com.fenterix.ems.fm.client.dialogs.AlarmSettingDialog;
import com.fenterix.ems.fm.client.dialogs.ArchiveHistoryAndEventAlarm;
import com.fenterix.ems.fm.client.dialogs.ArchiveSchedule;
import com.fenterix.ems.fm.client.dialogs.DisplayAlarmViewProp;
import com.fenterix.ems.fm.client.dialogs.DisplayEventViewProp;
import com.fenterix.ems.fm.client.dialogs.DisplayHistoryViewProp;
import com.fenterix.ems.fm.client.dialogs.EventSettingDialog;
import com.fenterix.ems.fm.client.dialogs.FaultOptions;
import com.fenterix.ems.fm.client.dialogs.GraphicStatistics;
import com.fenterix.ems.fm.client.dialogs.SearchAlarm;
import com.fenterix.ems.fm.client.dialogs.SeverityAudioConfig;
import com.fenterix.ems.fm.client.dialogs.statistics.HistoryAlarmStatistics;
import com.fenterix.ems.fm.client.inf.ManageFMWindowInf;
import com.fenterix.ems.fm.client.util.FMClientUtil;

import java.awt.Dimension;
import java.util.Hashtable;
import java.util.Vector;

import javax.swing.JDesktopPane;
import javax.swing.JInternalFrame;
import javax.swing.JOptionPane;

/**
 * Controller of the alarm browsers: keeps the open browser of each client type ("alarm",
 * "historyalarm", "event"), knows the browser in use, and carries out the menu and tool bar
 * actions (Actions calls its public methods by the names in conf/alert/fmmenu.xml).
 */
public class ApplicationController
{
    /**
     * Shared by all callers of getSigletonController. Instance methods that use browser need
     * initialize or setBrowser to have run first; the browser-opening methods do not.
     */
    private static ApplicationController controller = null;
    /** client type -> AlarmBrowser; null until the first browser is built. */
    private static Hashtable openedFrames = null;
    /** Builds the browsers of the topology client (ExtAlarmBrowser) when it is there. */
    private static final String WINDOW_CLASS = "com.fenterix.nms.alertdb.fmclient.impl.ManageFMWindowInfImpl";

    /**
     * The browser the instance methods act on: the last one passed to initialize or setBrowser.
     */
    private AlarmBrowser browser = null;

    public static synchronized ApplicationController getSigletonController()
    {
        if (controller == null)
        {
            controller = new ApplicationController();
        }
        return controller;
    }

    /** Records a new browser under its client type and makes it the one in use. */
    public static synchronized void initialize(AlarmBrowser browser)
    {
        if (openedFrames == null)
        {
            // Created lazily under the class lock, so getOpenedFrames returns null until the first
            // browser is recorded.
            openedFrames = new Hashtable();
        }
        // A second browser of the same client type replaces the first in the table, so raise finds
        // only the latest of each type.
        openedFrames.put(browser.getClientType(), browser);
        // The newest browser becomes the target of the menu actions.
        getSigletonController().setBrowser(browser);
    }

    public static Hashtable getOpenedFrames()
    {
        return openedFrames;
    }

    /** Forgets the browser of this client type (it is closing). */
    public static synchronized void closeFrame(String clientType)
    {
        if (openedFrames != null)
        {
            openedFrames.remove(clientType);
        }
    }

    /** Closes every open browser and its views. */
    public static synchronized void closeAllOpenFrames()
    {
        if (openedFrames == null)
        {
            return;
        }
        // The loop walks a copy taken before the table is emptied, so removals through closeFrame
        // while browsers close cannot change it.
        Vector browsers = new Vector(openedFrames.values());
        openedFrames.clear();
        for (int i = 0; i < browsers.size(); i++)
        {
            AlarmBrowser b = (AlarmBrowser) browsers.elementAt(i);
            // Closes every view of the browser's selected main panel, ending their updates, before
            // the window is hidden and disposed.
            b.getSelectedMainPanel().doExit();
            b.setVisible(false);
            b.dispose();
        }
    }

    public void setBrowser(AlarmBrowser browser)
    {
        this.browser = browser;
    }

    public AbstractMainPanel getSelectedMainPanel()
    {
        return browser.getSelectedMainPanel();
    }

    public JDesktopPane getDesktopPane()
    {
        return getSelectedMainPanel().getDesktopPane();
    }

    // ---- browsers

    /** The topology client's window manager, or null when the browser runs on its own. */
    private static ManageFMWindowInf getWindows()
    {
        try
        {
            // Any failure is turned into null: a class missing from the classpath, a failing
            // constructor, or an object of another type (the cast is inside the try). The caller
            // then opens a plain browser.
            return (ManageFMWindowInf) Class.forName(WINDOW_CLASS).getDeclaredConstructor().newInstance();
        }
        catch (Throwable e)
        {
            return null;
        }
    }

    /** Raises the open browser of this type; false when there is none. */
    private static boolean raise(String clientType)
    {
        // openedFrames is still null when no browser was ever recorded.
        AlarmBrowser b = openedFrames == null ? null : (AlarmBrowser) openedFrames.get(clientType);
        if (b == null)
        {
            return false;
        }
        // NORMAL takes an iconified or maximized browser back to its normal state before it is
        // brought to the front.
        b.setExtendedState(AlarmBrowser.NORMAL);
        b.toFront();
        return true;
    }

    /** Each browser records itself through initialize when it is built. */
    public void openCurrentView()
    {
        if (!raise("alarm"))
        {
            ManageFMWindowInf windows = getWindows();
            // Only without the window manager is a plain AlarmBrowser of this type built here.
            if (windows != null) windows.openCurrentView(); else new AlarmBrowser("alarm");
        }
    }

    public void openHistoryView()
    {
        if (!raise("historyalarm"))
        {
            ManageFMWindowInf windows = getWindows();
            if (windows != null) windows.openHistoryView(); else new AlarmBrowser("historyalarm");
        }
    }

    public void openEventView()
    {
        if (!raise("event"))
        {
            ManageFMWindowInf windows = getWindows();
            if (windows != null) windows.openEventView(); else new AlarmBrowser("event");
        }
    }

    public void exit()
    {
        // Acts on the browser in use only; closeAllOpenFrames is the way to close every browser.
        browser.doExit();
    }

    // ---- views

    public void addView()
    {
        // The panel's class picks the form. Any panel that is neither an alarm nor a history panel
        // is cast to EventMainPanel, so it must be one.
        AbstractMainPanel panel = getSelectedMainPanel();
        // showFilterForm builds the modal form, showCustomViewPanel shows it
        if (panel instanceof AlarmMainPanel)
        {
            AddAlarmViewPanel form = new AddAlarmViewPanel((AlarmMainPanel) panel, 0);
            form.showFilterForm();
            form.showCustomViewPanel();
        }
        else if (panel instanceof HistoryAlarmMainPanel)
        {
            AddHistoryViewPanel form = new AddHistoryViewPanel((HistoryAlarmMainPanel) panel, 0);
            form.showFilterForm();
            form.showCustomViewPanel();
        }
        else
        {
            AddEventViewPanel form = new AddEventViewPanel((EventMainPanel) panel, 0);
            form.showFilterForm();
            form.showCustomViewPanel();
        }
    }

    /** Deletes the view selected in the tree, after the user confirms. */
    public void deleteView()
    {
        AbstractMainPanel panel = getSelectedMainPanel();
        // Reads the tree selection, not the frame in front, so nothing happens unless a view leaf
        // is selected.
        String viewId = panel.getSelectedView();
        if (viewId == null)
        {
            return;
        }
        // Any answer but Yes, including closing the dialog, keeps the view.
        if (JOptionPane.showConfirmDialog(browser, FMClientUtil.getString("ConfirmDeleteView") + " " + viewId,
            FMClientUtil.getString("DeleteView"), JOptionPane.YES_NO_OPTION) != JOptionPane.YES_OPTION)
        {
            return;
        }
        // deleteView returns false when the server refuses, and the tree and frames are then left
        // as they were.
        if (panel.deleteView(viewId))
        {
            panel.closeFrame(viewId);
        }
    }

    public void displayViewProperties()
    {
        AbstractMainPanel panel = getSelectedMainPanel();
        String viewId = panel.getSelectedView();
        if (viewId == null)
        {
            return;
        }
        if (panel instanceof AlarmMainPanel)
        {
            new DisplayAlarmViewProp((AlarmMainPanel) panel, viewId, 0).showFilterForm();
        }
        else if (panel instanceof HistoryAlarmMainPanel)
        {
            new DisplayHistoryViewProp((HistoryAlarmMainPanel) panel, viewId, 0).showFilterForm();
        }
        else
        {
            new DisplayEventViewProp((EventMainPanel) panel, viewId, 0).showFilterForm();
        }
    }

    // ---- rows of the view in front

    /** The panel of the view in front, or null when no view is open. */
    private NmsClientPanel getClientPanel()
    {
        // The desktop's selected internal frame, which can differ from the view selected in the
        // tree.
        AbstractInternalFrame frame = getSelectedMainPanel().getSelectedFrame();
        return frame == null ? null : frame.getNmsClientPanel();
    }

    public void viewDetail()
    {
        NmsClientPanel p = getClientPanel();
        if (p != null) p.viewDetailSelectedRow();
    }

    public void ackAlarm()
    {
        NmsClientPanel p = getClientPanel();
        if (p != null) p.ackSelectedRows();
    }

    public void unAckAlarm()
    {
        NmsClientPanel p = getClientPanel();
        if (p != null) p.unAckSelectedRows();
    }

    public void clearAlarm()
    {
        NmsClientPanel p = getClientPanel();
        if (p != null) p.clearSelectedRows();
    }

    public void troubleShoot()
    {
        NmsClientPanel p = getClientPanel();
        if (p != null) p.alarmTroubleShoot();
    }

    public void alarmHistory()
    {
        NmsClientPanel p = getClientPanel();
        if (p != null) p.alarmHistory();
    }

    public void locateAlarm()
    {
        NmsClientPanel p = getClientPanel();
        if (p != null) p.locateSelectedAlarm();
    }

    public void locateAlarmToNE()
    {
        NmsClientPanel p = getClientPanel();
        if (p != null) p.locateAlarmToNE();
    }

    public void getCorrelatedAlarms()
    {
        NmsClientPanel p = getClientPanel();
        if (p != null) p.getCorrelatedAlarms();
    }

    public void save()
    {
        NmsClientPanel p = getClientPanel();
        // The string is the only difference between save and saveWholeView; it chooses what
        // saveView writes.
        if (p != null) p.saveView("currentPage");
    }

    public void saveWholeView()
    {
        NmsClientPanel p = getClientPanel();
        if (p != null) p.saveView("wholeView");
    }

    public void print()
    {
        NmsClientPanel p = getClientPanel();
        if (p != null) p.printTable();
    }

    public void searchAlarm()
    {
        // SearchAlarm gets the browser in use as owner, together with its client type.
        new SearchAlarm(browser, browser.getClientType());
    }

    // ---- arrangement of the open views

    public void cascade()
    {
        // Each frame is set 24 pixels further right and down and sized to three quarters of the
        // desktop. For example, on an 800x600 desktop the third frame (i = 2) sits at 48,48 with
        // size 600x450.
        JInternalFrame[] frames = getDesktopPane().getAllFrames();
        Dimension size = getDesktopPane().getSize();
        for (int i = 0; i < frames.length; i++)
        {
            // openView opens frames maximized, so each is taken out of the maximum state before
            // its bounds are set.
            unMaximize(frames[i]);
            frames[i].setBounds(i * 24, i * 24, size.width * 3 / 4, size.height * 3 / 4);
        }
    }

    public void tileHorizontal()
    {
        tile(true);
    }

    public void tileVertical()
    {
        tile(false);
    }

    private void tile(boolean horizontal)
    {
        JInternalFrame[] frames = getDesktopPane().getAllFrames();
        // The early return keeps the divisions by frames.length below from dividing by zero.
        if (frames.length == 0)
        {
            return;
        }
        Dimension size = getDesktopPane().getSize();
        for (int i = 0; i < frames.length; i++)
        {
            unMaximize(frames[i]);
            if (horizontal)
            {
                // horizontal stacks full-width rows, using integer division. Three frames on a 500
                // pixel high desktop get height 166 at y = 0, 166 and 332, leaving 2 pixels at the
                // bottom.
                int h = size.height / frames.length;
                frames[i].setBounds(0, i * h, size.width, h);
            }
            else
            {
                // Otherwise full-height columns sit side by side, each width / count wide.
                int w = size.width / frames.length;
                frames[i].setBounds(i * w, 0, w, size.height);
            }
        }
    }

    private static void unMaximize(JInternalFrame frame)
    {
        try
        {
            // A listener may veto the change, leaving the frame maximized; the veto is ignored,
            // and the caller still sets the bounds.
            frame.setMaximum(false);
        }
        catch (java.beans.PropertyVetoException e)
        {
        }
    }

    // ---- settings dialogs

    public void alarmSuppress()
    {
        // The int selects the dialog's mode: the shown callers pair 0 with alarmSuppress and 1
        // with alarmRedefine.
        new AlarmSettingDialog(browser, 0);
    }

    public void alarmRedefine()
    {
        new AlarmSettingDialog(browser, 1);
    }

    public void autoAckRulesByNESev()
    {
        // As with the other dialogs here, 0 and 1 select the variant: rules by NE and severity, or
        // by elapsed time.
        new AlarmAutoAckDialog(browser, 0);
    }

    public void autoAckRulesByElapTime()
    {
        new AlarmAutoAckDialog(browser, 1);
    }

    public void alarmNotification()
    {
        new AlarmNotificationDialog(browser, 0);
    }

    public void alarmNotificationConfig()
    {
        new AlarmNotificationDialog(browser, 1);
    }

    public void alarmDelayRules()
    {
        new AlarmDelayRulesDialog(browser, 0);
    }

    public void eventRules()
    {
        new EventSettingDialog(browser, 0);
    }

    public void alarmOptions()
    {
        new FaultOptions(browser);
    }

    public void alarmKnowledgeBase()
    {
        new AlarmKnowledgeBase(browser);
    }

    public void alarmStatistics()
    {
        new GraphicStatistics(browser).showGraphicStatistics();
    }

    public void historyAlarmStatistics()
    {
        new HistoryAlarmStatistics(browser).showStatDlg();
    }

    public void archiveImmediately()
    {
        // This is the only dialog here that the caller makes visible.
        new ArchiveHistoryAndEventAlarm(browser).setVisible(true);
    }

    public void archiveAtSchedule()
    {
        new ArchiveSchedule(browser, browser.getClientType());
    }

    /** Asks for the days after which history alarms and events are archived, and stores them. */
    public void archiveAgingDays()
    {
        try
        {
            // The field starts with the server's current aging days. Cancel returns null, which
            // leaves the stored value unchanged.
            Object days = JOptionPane.showInputDialog(browser, FMClientUtil.getString("ArchiveAgingDays"),
                FMClientUtil.getString("Archive"), JOptionPane.QUESTION_MESSAGE, null, null,
                String.valueOf(FMClientUtil.getFaultAPI().getAgingDaysForArchive()));
            if (days != null)
            {
                // Surrounding blanks are trimmed. Non-numeric input throws NumberFormatException,
                // and its message, like that of any failing server call, is shown in the error
                // dialog below.
                FMClientUtil.getFaultAPI().setAgingDaysForArchive(Integer.parseInt(days.toString().trim()));
            }
        }
        catch (Exception e)
        {
            JOptionPane.showMessageDialog(browser, e.getMessage(), FMClientUtil.getString("Archive"),
                JOptionPane.ERROR_MESSAGE);
        }
    }

    /** Which alarm severities sound (SeverityAudioConfig), applied on OK. */
    public void configureSeverityAudio()
    {
        SeverityAudioConfig audio = new SeverityAudioConfig();
        // The SeverityAudioConfig panel is the message of an OK/Cancel dialog, so apply runs only
        // on OK. Cancel or closing the dialog applies nothing.
        if (JOptionPane.showConfirmDialog(browser, audio, FMClientUtil.getString("SeverityAudioConfig"),
            JOptionPane.OK_CANCEL_OPTION, JOptionPane.PLAIN_MESSAGE) == JOptionPane.OK_OPTION)
        {
            audio.apply();
        }
    }
}
