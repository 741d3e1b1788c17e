/*
 * Shows a modal two-tab dialog where the archive schedule for history alarms and for events is
 * viewed and changed through the ClientAlarmAPI fetched in the constructor. showArchiveForm builds
 * both tab panels into shared fields, fills the history tab from getCurrentArchiveSchedule, wires
 * the buttons and then blocks in the modal setVisible call, while stateChanged refills whichever
 * tab becomes selected. OK turns the ticked boxes of the selected tab into a Vector of
 * ArchivePolicy objects for setArchiveSchedule, the manual action sends one policy to
 * manuallyArchive, and each button listener ends in disposeDialog. Schedules travel as strings:
 * category "time" with a "yyyy-MM-dd HH:mm:ss" description, or category "interval" with one of
 * four period names tied to combo indexes 0 to 3.
 */
package com.fenterix.ems.fm.client.dialogs;

import com.fenterix.ems.fm.arch.ArchivePolicy;
import com.fenterix.ems.fm.client.inf.ClientAlarmAPI;
import com.fenterix.ems.fm.client.util.FMClientUtil;
import com.fenterix.platform.client.swing.calendar.CalendarComboBox;

import java.awt.Component;
import java.awt.Container;
import java.awt.Dimension;
import java.awt.FlowLayout;
import java.awt.Frame;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Properties;
import java.util.StringTokenizer;
import java.util.Vector;

import javax.swing.BorderFactory;
import javax.swing.JButton;
import javax.swing.JCheckBox;
import javax.swing.JComboBox;
import javax.swing.JDialog;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JTabbedPane;
import javax.swing.JTextField;
import javax.swing.border.Border;
import javax.swing.event.ChangeEvent;
import javax.swing.event.ChangeListener;

/**
 * Holds the widgets of both tabs in fields so the anonymous listeners in showArchiveForm and the
 * stateChanged callback can read and write them; each showArchiveForm call creates a fresh set and
 * replaces the previous one.
 */
public class ArchiveHistoryAndEventAlarm implements ChangeListener
{
    /**
     * Owner of the dialog and the component it is centred on; it is null when the Properties
     * constructor finds no "Frame" entry.
     */
    private Frame    browser       = null;

    /**
     * Set by showArchiveForm and cleared by disposeDialog, which relies on the null value to make
     * a repeated close do nothing.
     */
    private JDialog archiveDialog = null;

    /**
     * Tab index 0 is the history tab and index 1 the event tab, following the order of the addTab
     * calls; both button handlers and stateChanged branch on these two indexes.
     */
    private JTabbedPane tabbedPane;

    Border etchedBorder;

    JButton okButton;
    JButton cancelButton;
    JButton manualButton;

    /**
     * Filled from a policy's filenamePrefix when loading, and read as the prefix of every policy
     * its tab sends.
     */
    JTextField historyFileNameTextField;
    JTextField eventFileNameTextField;

    /**
     * Reassigned by each panel builder, so after showArchiveForm it refers to the label on the
     * event tab.
     */
    JLabel fileName;
    /**
     * Each tab has one time box and one schedule box; either, both or neither may be ticked, and
     * OK sends one policy per ticked box.
     */
    JCheckBox historyTimeCheckBox, historyScheduleCheckBox, eventTimeCheckBox, eventScheduleCheckBox;
    CalendarComboBox historyTimeChooser, eventTimeChooser;

    /**
     * Fetched once per instance in the Frame constructor and used for every load and save.
     */
    ClientAlarmAPI alarmapi = null;

    private Dimension dimension;

    /**
     * Resource keys for the schedule combo entries; their order fixes the index mapping used when
     * saving and loading, where index 0 is halfMonth, 1 month, 2 2month and 3 3month.
     */
    String[] scheduleOptions =
    { "everyhalfmonth", "everyonemonth", "everytwomonth", "everythreemonth" };

    /**
     * The combos are given index 0 when built, so each holds a period even while its schedule box
     * is unticked.
     */
    JComboBox<String> historyScheduleCombo, eventScheduleCombo;

    /**
     * Takes the owner from the "Frame" entry of prop and opens the dialog at once; because the
     * dialog is modal, construction does not return until the dialog is hidden.
     */
    public ArchiveHistoryAndEventAlarm(Properties prop)
    {
        this((Frame) prop.get("Frame"));
        setVisible(true);
    }

    /**
     * Only true has an effect, building and showing a fresh dialog; false does nothing, so closing
     * goes through disposeDialog instead.
     */
    public void setVisible(boolean b)
    {
        if (b == true)
        {

            showArchiveForm();
        }
    }

    /**
     * Stores the owner and looks up the alarm API but builds no widgets, so showArchiveForm must
     * run before any widget field is used.
     */
    public ArchiveHistoryAndEventAlarm(Frame browser)
    {
        this.browser = browser;

        alarmapi = FMClientUtil.getAlarmAPI();

    }

    /**
     * Builds the whole dialog, loads the current history schedule into it and shows it; each call
     * replaces every widget field and the dialog reference.
     */
    public void showArchiveForm()
    {
        archiveDialog = new JDialog(browser, getString("ArchiveAlarm"), true);

        tabbedPane = new JTabbedPane();

        // Both panels must be built before the schedule loop below, because that loop writes into
        // historyTimeCheckBox, historyScheduleCombo, historyTimeChooser and
        // historyFileNameTextField.
        Component historyPanel = getArchiveHistoryPanel();
        tabbedPane.addTab(getString("ArchiveHistory"), historyPanel);

        Component eventPanel = getArchiveEventPanel();
        tabbedPane.addTab(getString("ArchiveEvent"), eventPanel);

        // Registered only after both tabs are added, so the selection change caused by adding the
        // first tab never reaches stateChanged; the history tab is filled by the loop below, and
        // the event tab is filled only when the user switches to it.
        tabbedPane.addChangeListener(this);

        Container cont = archiveDialog.getContentPane();

        GridBagLayout gridbag = new GridBagLayout();
        GridBagConstraints gbc = new GridBagConstraints();
        cont.setLayout(gridbag);

        // The tabbed pane sits in row 0 and the button panel in row 1 of the content pane, both in
        // column 1.
        gbc.weightx = 0.5;
        gbc.weighty = 0.5;
        gbc.fill = GridBagConstraints.HORIZONTAL;
        gbc.anchor = GridBagConstraints.NORTH;
        gbc.insets = new Insets(10, 10, 5, 10);
        gbc.gridy = 0;
        gbc.gridx = 1;
        gbc.gridwidth = 1;

        gridbag.setConstraints(tabbedPane, gbc);
        cont.add(tabbedPane);

        gbc.gridy++;
        gbc.insets = new Insets(0, 10, 5, 10);
        gbc.gridx = 1;
        gbc.gridwidth = 1;

        // Right alignment keeps OK and Cancel at the right edge under the tabs.
        JPanel okPanel = new JPanel(new FlowLayout(FlowLayout.RIGHT));

        okButton = new JButton(getString("Ok"));
        okButton.setPreferredSize(new Dimension(75, 25));

        okPanel.add(okButton);
        gridbag.setConstraints(okPanel, gbc);

        cancelButton = new JButton(getString("Cancel"));
        cancelButton.setPreferredSize(new Dimension(75, 25));

        okPanel.add(cancelButton);
        gridbag.setConstraints(okPanel, gbc);

        manualButton = new JButton(getString("Manual"));
        manualButton.setPreferredSize(new Dimension(75, 25));

        gridbag.setConstraints(manualButton, gbc);

        cont.add(okPanel);

        // The initial load asks only for the history schedule; each returned policy whose
        // dataSource equals historyalarm, ignoring case, updates the history tab, and any other
        // entry is only logged.
        Vector curArcSch = alarmapi.getCurrentArchiveSchedule("historyAlarm");

        System.out.println("#### Current Archive Schedule is  " + curArcSch);
        System.out.println("#### curArcSch  size " + curArcSch.size());

        for (int i = 0; i < curArcSch.size(); i++)
        {
            ArchivePolicy ap = (ArchivePolicy) curArcSch.get(i);

            if (ap.dataSource.equalsIgnoreCase("historyalarm"))
            {
                // An interval policy ticks the schedule box and selects the combo entry for its
                // description; a description outside the four names leaves the combo where it was,
                // index 0 unless an earlier policy moved it.
                if (ap.policyCategory.equalsIgnoreCase("interval"))
                {
                    historyScheduleCheckBox.setSelected(true);

                    if (ap.policyDesc.equalsIgnoreCase("halfMonth"))
                    {
                        historyScheduleCombo.setSelectedIndex(0);
                    }
                    else if (ap.policyDesc.equalsIgnoreCase("month"))
                    {
                        historyScheduleCombo.setSelectedIndex(1);
                    }
                    else if (ap.policyDesc.equalsIgnoreCase("2month"))
                    {
                        historyScheduleCombo.setSelectedIndex(2);
                    }
                    else if (ap.policyDesc.equalsIgnoreCase("3month"))
                    {
                        historyScheduleCombo.setSelectedIndex(3);
                    }
                }

                // Both categories can be returned, so the loop may tick both boxes; a description
                // lacking a space, a date part or a time part makes nextToken throw
                // NoSuchElementException, and a non-numeric part makes parseInt throw
                // NumberFormatException, either of which leaves showArchiveForm before the dialog
                // is shown.
                if (ap.policyCategory.equalsIgnoreCase("time"))
                {
                    historyTimeCheckBox.setSelected(true);

                    // policyDesc has the form "yyyy-MM-dd HH:mm:ss"
                    StringTokenizer strTknzr = new StringTokenizer(
                            ap.policyDesc, " ");

                    // The chooser's calendar is given the parsed fields and handed back through
                    // setCalendar; fields that set does not take, such as milliseconds, keep the
                    // chooser's current values.
                    Calendar cal = historyTimeChooser.getCalendar();

                    StringTokenizer strTknr1 = new StringTokenizer(
                            strTknzr.nextToken(), "-");

                    int year = Integer.parseInt(strTknr1.nextToken());
                    int month = Integer.parseInt(strTknr1.nextToken());
                    int date = Integer.parseInt(strTknr1.nextToken());

                    strTknr1 = new StringTokenizer(strTknzr.nextToken(), ":");

                    int hh = Integer.parseInt(strTknr1.nextToken());
                    int mm = Integer.parseInt(strTknr1.nextToken());
                    int ss = Integer.parseInt(strTknr1.nextToken());

                    // Calendar months are zero-based
                    month--;

                    // The six-argument set reads the hour as hour-of-day, matching the 24-hour HH
                    // field the OK handler writes; for example a month token of 12 becomes 11
                    // after the decrement and an hour token of 17 stays 17.
                    cal.set(year, month, date, hh, mm, ss);

                    historyTimeChooser.setCalendar(cal);
                }

                // Every matching policy writes its prefix, so with several policies the field ends
                // with the last one's prefix.
                historyFileNameTextField.setText(ap.filenamePrefix);
            }

            System.out.println("#### data source " + ap.dataSource);
            System.out.println("#### policyCategory " + ap.policyCategory);
            System.out.println("#### policyDesc " + ap.policyDesc);
            System.out.println("#### filenamePrefix " + ap.filenamePrefix);
            System.out.println();
        }

        // The manual action archives the selected tab's data source once, sending empty category
        // and description strings and only the typed file name prefix: tab 0 sends historyAlarm
        // and tab 1 sends event.
        manualButton.addActionListener(new ActionListener()
        {

            public void actionPerformed(ActionEvent ae)
            {
                String dataSource = "";
                String policyCategory = "";
                String policyDesc = "";
                String filenamePrefix = "";

                if (tabbedPane.getSelectedIndex() == 0)
                {
                    dataSource = "historyAlarm";

                    filenamePrefix = historyFileNameTextField.getText();

                    ArchivePolicy archPolicy = new ArchivePolicy(dataSource,
                            policyCategory, policyDesc, filenamePrefix);

                    System.out.println("#### Manual - data source "
                            + archPolicy.dataSource);
                    System.out.println("#### Manual - policyCategory "
                            + archPolicy.policyCategory);
                    System.out.println("#### Manual - policyDesc "
                            + archPolicy.policyDesc);
                    System.out.println("#### Manual - filenamePrefix "
                            + archPolicy.filenamePrefix);

                    alarmapi.manuallyArchive(archPolicy);
                }
                else if (tabbedPane.getSelectedIndex() == 1)
                {
                    dataSource = "event";

                    filenamePrefix = eventFileNameTextField.getText();

                    ArchivePolicy archPolicy = new ArchivePolicy(dataSource,
                            policyCategory, policyDesc, filenamePrefix);

                    System.out.println("#### Manual - data source "
                            + archPolicy.dataSource);
                    System.out.println("#### Manual - policyCategory "
                            + archPolicy.policyCategory);
                    System.out.println("#### Manual - policyDesc "
                            + archPolicy.policyDesc);
                    System.out.println("#### Manual - filenamePrefix "
                            + archPolicy.filenamePrefix);

                    alarmapi.manuallyArchive(archPolicy);
                }

                // Reached for any tab index, so the dialog closes even when neither branch ran.
                disposeDialog();
            }
        });

        // OK collects up to two policies for the selected tab and sends them in one call; for
        // example with only the schedule box ticked and combo index 1, the vector holds one
        // interval policy whose description is month.
        okButton.addActionListener(new ActionListener()
        {
            public void actionPerformed(ActionEvent ae)
            {
                if (tabbedPane.getSelectedIndex() == 0)
                {
                    Vector vect = new Vector();

                    Calendar time = historyTimeChooser.getCalendar();

                    if (historyTimeCheckBox.isSelected())
                    {
                        String dataSource = "historyAlarm";
                        String policyCategory = "time";

                        Date dte = time.getTime();
                        // The pattern matches the one the loader splits on, so a saved time reads
                        // back field for field, with HH keeping the hour in 24-hour form.
                        SimpleDateFormat dtfTemp = new SimpleDateFormat(
                                "yyyy-MM-dd HH:mm:ss");
                        String finalDate = dtfTemp.format(dte);

                        System.out.println("#### finalDate is " + finalDate);

                        String policyDesc = finalDate;
                        String filenamePrefix = historyFileNameTextField.getText();

                        ArchivePolicy archPolicy = new ArchivePolicy(
                                dataSource, policyCategory, policyDesc,
                                filenamePrefix);

                        System.out
                                .println("#### ArchivePolicy for manuallyArchive ");
                        System.out.println("#### data source "
                                + archPolicy.dataSource);
                        System.out.println("#### policyCategory "
                                + archPolicy.policyCategory);
                        System.out.println("#### policyDesc "
                                + archPolicy.policyDesc);
                        System.out.println("#### filenamePrefix "
                                + archPolicy.filenamePrefix);

                        vect.add(archPolicy);
                    }

                    // setArchiveSchedule is called once after both boxes are read, when either is
                    // checked. When both boxes are checked, the time policy is first in the vector
                    // and the interval policy second.
                    if (historyScheduleCheckBox.isSelected())
                    {
                        String dataSource = "historyAlarm";
                        String policyCategory = "interval";
                        String policyDesc = "";

                        // Maps the combo index back to the description the loader recognises; an
                        // index outside 0 to 3 would leave policyDesc as the empty string.
                        if (historyScheduleCombo.getSelectedIndex() == 0)
                        {
                            policyDesc = "halfMonth";
                        }
                        else if (historyScheduleCombo.getSelectedIndex() == 1)
                        {
                            policyDesc = "month";
                        }
                        else if (historyScheduleCombo.getSelectedIndex() == 2)
                        {
                            policyDesc = "2month";
                        }
                        else if (historyScheduleCombo.getSelectedIndex() == 3)
                        {
                            policyDesc = "3month";
                        }

                        String filenamePrefix = historyFileNameTextField.getText();

                        ArchivePolicy archPolicy = new ArchivePolicy(
                                dataSource, policyCategory, policyDesc,
                                filenamePrefix);

                        vect.add(archPolicy);

                        ArchivePolicy arPo = (ArchivePolicy) (vect.get(0));

                        System.out
                                .println("#### ArchivePolicy for setArchiveSchedule ");
                        System.out.println("#### data source "
                                + arPo.dataSource);
                        System.out
                                .println("#### policyCategory "
                                        + arPo.policyCategory);
                        System.out.println("#### policyDesc "
                                + arPo.policyDesc);
                        System.out.println("#### filenamePrefix "
                                + arPo.filenamePrefix);

                        System.out.println();
                    }

                    // Nothing is sent when neither box is ticked, so unticking both boxes and
                    // pressing OK makes no call to setArchiveSchedule, though the dialog still
                    // closes.
                    if (!vect.isEmpty())
                    {
                        alarmapi.setArchiveSchedule(vect);
                    }
                }
                else if (tabbedPane.getSelectedIndex() == 1)
                {
                    Vector vect = new Vector();

                    // The event branch reads only the event tab's chooser, boxes, combo and file
                    // name field, so history values never reach an event policy.
                    Calendar time = eventTimeChooser.getCalendar();

                    if (eventTimeCheckBox.isSelected())
                    {
                        String dataSource = "event";
                        String policyCategory = "time";

                        Date dte = time.getTime();
                        SimpleDateFormat dtfTemp = new SimpleDateFormat(
                                "yyyy-MM-dd HH:mm:ss");
                        String finalDate = dtfTemp.format(dte);

                        System.out.println("#### finalDate is " + finalDate);

                        String policyDesc = finalDate;
                        String filenamePrefix = eventFileNameTextField.getText();

                        ArchivePolicy archPolicy = new ArchivePolicy(
                                dataSource, policyCategory, policyDesc,
                                filenamePrefix);

                        System.out.println("#### data source "
                                + archPolicy.dataSource);
                        System.out.println("#### policyCategory "
                                + archPolicy.policyCategory);
                        System.out.println("#### policyDesc "
                                + archPolicy.policyDesc);
                        System.out.println("#### filenamePrefix "
                                + archPolicy.filenamePrefix);

                        System.out.println("#### Manually Archive Schedule");
                        vect.add(archPolicy);

                    }

                    // The same rules as the history tab apply: the time policy comes first and the
                    // schedule is sent once when either box is checked.
                    if (eventScheduleCheckBox.isSelected())
                    {
                        String dataSource = "event";
                        String policyCategory = "interval";
                        String policyDesc = "";

                        // Same index to description mapping as the history tab, so both tabs store
                        // identical interval names.
                        if (eventScheduleCombo.getSelectedIndex() == 0)
                        {
                            policyDesc = "halfMonth";
                        }
                        else if (eventScheduleCombo.getSelectedIndex() == 1)
                        {
                            policyDesc = "month";
                        }
                        else if (eventScheduleCombo.getSelectedIndex() == 2)
                        {
                            policyDesc = "2month";
                        }
                        else if (eventScheduleCombo.getSelectedIndex() == 3)
                        {
                            policyDesc = "3month";
                        }

                        String filenamePrefix = eventFileNameTextField.getText();

                        ArchivePolicy archPolicy = new ArchivePolicy(
                                dataSource, policyCategory, policyDesc,
                                filenamePrefix);

                        vect.add(archPolicy);

                        System.out.println("#### vect is " + vect);

                        ArchivePolicy arPo = (ArchivePolicy) (vect.get(0));

                        System.out.println("#### data source "
                                + arPo.dataSource);
                        System.out
                                .println("#### policyCategory "
                                        + arPo.policyCategory);
                        System.out.println("#### policyDesc "
                                + arPo.policyDesc);
                        System.out.println("#### filenamePrefix "
                                + arPo.filenamePrefix);
                    }

                    // Same empty-vector rule as the history tab.
                    if (!vect.isEmpty())
                    {
                        alarmapi.setArchiveSchedule(vect);
                    }
                }
                // Only the selected tab is saved; edits left on the other tab are dropped when the
                // dialog is disposed.
                disposeDialog();
            }
        });

        // Cancel closes the dialog without any API call.
        cancelButton.addActionListener(new ActionListener()
        {
            public void actionPerformed(ActionEvent ae)
            {
                disposeDialog();
            }
        });

        // pack sizes the dialog to the preferred sizes of both tabs before resizing is locked, and
        // setLocationRelativeTo centres it on the browser frame, or on the screen when browser is
        // null.
        archiveDialog.pack();
        archiveDialog.setResizable(false);
        archiveDialog.setLocationRelativeTo(browser);
        // The modal setVisible blocks here until a handler disposes the dialog, which is why every
        // listener is attached beforehand.
        archiveDialog.setVisible(true);
    }

    /**
     * Called by the tabbed pane on each selection change and reloads the newly selected tab from
     * the API. Reloading only ticks boxes and overwrites fields for categories the API returns: a
     * box the user unticked is ticked again while its policy is still stored, and a box whose
     * category is absent keeps its current state.
     */
    public void stateChanged(ChangeEvent e)
    {
        int index = tabbedPane.getSelectedIndex();

        if (index == 0)
        {
            // Unlike the initial load, entries are not filtered by dataSource here, so every
            // returned policy updates the history tab.
            Vector curArcSch = alarmapi
                    .getCurrentArchiveSchedule("historyAlarm");

            System.out.println("#### Current historyAlarm Archive Schedule is  "
                               + curArcSch + "\n");

            for (int i = 0; i < curArcSch.size(); i++)
            {
                ArchivePolicy ap = (ArchivePolicy) curArcSch.get(i);

                if (ap.policyCategory.equalsIgnoreCase("interval"))
                {
                    historyScheduleCheckBox.setSelected(true);

                    if (ap.policyDesc.equalsIgnoreCase("halfMonth"))
                    {
                        historyScheduleCombo.setSelectedIndex(0);
                    }
                    else if (ap.policyDesc.equalsIgnoreCase("month"))
                    {
                        historyScheduleCombo.setSelectedIndex(1);
                    }
                    else if (ap.policyDesc.equalsIgnoreCase("2month"))
                    {
                        historyScheduleCombo.setSelectedIndex(2);
                    }
                    else if (ap.policyDesc.equalsIgnoreCase("3month"))
                    {
                        historyScheduleCombo.setSelectedIndex(3);
                    }
                }

                if (ap.policyCategory.equalsIgnoreCase("time"))
                {
                    historyTimeCheckBox.setSelected(true);

                    StringTokenizer strTknzr = new StringTokenizer(
                            ap.policyDesc, " ");

                    Calendar cal = historyTimeChooser.getCalendar();

                    StringTokenizer strTknr1 = new StringTokenizer(
                            strTknzr.nextToken(), "-");

                    int year = Integer.parseInt(strTknr1.nextToken());
                    int month = Integer.parseInt(strTknr1.nextToken());
                    int date = Integer.parseInt(strTknr1.nextToken());

                    strTknr1 = new StringTokenizer(strTknzr.nextToken(), ":");

                    int hh = Integer.parseInt(strTknr1.nextToken());
                    int mm = Integer.parseInt(strTknr1.nextToken());
                    int ss = Integer.parseInt(strTknr1.nextToken());

                    month--;

                    cal.set(year, month, date, hh, mm, ss);

                    historyTimeChooser.setCalendar(cal);
                }

                // The prefix is written once per returned policy, so the last entry's prefix wins,
                // and an empty result leaves the field unchanged.
                historyFileNameTextField.setText(ap.filenamePrefix);

                System.out.println("#### data source " + ap.dataSource);
                System.out.println("#### policyCategory " + ap.policyCategory);
                System.out.println("#### policyDesc " + ap.policyDesc);
                System.out.println("#### filenamePrefix " + ap.filenamePrefix);
                System.out.println();

            }
        }
        else if (index == 1)
        {
            // The event tab is first filled here, on the user's first switch to it, since the
            // initial load in showArchiveForm covers only the history tab.
            Vector curArcSch = alarmapi.getCurrentArchiveSchedule("event");

            System.out
                    .println("#### Current event Archive Schedule is  " + curArcSch
                            + "\n");

            for (int i = 0; i < curArcSch.size(); i++)
            {
                ArchivePolicy ap = (ArchivePolicy) curArcSch.get(i);

                if (ap.policyCategory.equalsIgnoreCase("interval"))
                {
                    eventScheduleCheckBox.setSelected(true);

                    if (ap.policyDesc.equalsIgnoreCase("halfMonth"))
                    {
                        eventScheduleCombo.setSelectedIndex(0);
                    }
                    else if (ap.policyDesc.equalsIgnoreCase("month"))
                    {
                        eventScheduleCombo.setSelectedIndex(1);
                    }
                    else if (ap.policyDesc.equalsIgnoreCase("2month"))
                    {
                        eventScheduleCombo.setSelectedIndex(2);
                    }
                    else if (ap.policyDesc.equalsIgnoreCase("3month"))
                    {
                        eventScheduleCombo.setSelectedIndex(3);
                    }
                }

                if (ap.policyCategory.equalsIgnoreCase("time"))
                {
                    eventTimeCheckBox.setSelected(true);

                    StringTokenizer strTknzr = new StringTokenizer(
                            ap.policyDesc, " ");

                    Calendar cal = historyTimeChooser.getCalendar();

                    StringTokenizer strTknr1 = new StringTokenizer(
                            strTknzr.nextToken(), "-");

                    int year = Integer.parseInt(strTknr1.nextToken());
                    int month = Integer.parseInt(strTknr1.nextToken());
                    int date = Integer.parseInt(strTknr1.nextToken());

                    strTknr1 = new StringTokenizer(strTknzr.nextToken(), ":");

                    int hh = Integer.parseInt(strTknr1.nextToken());
                    int mm = Integer.parseInt(strTknr1.nextToken());
                    int ss = Integer.parseInt(strTknr1.nextToken());

                    month--;

                    cal.set(year, month, date, hh, mm, ss);

                    eventTimeChooser.setCalendar(cal);
                }

                eventFileNameTextField.setText(ap.filenamePrefix);

                System.out.println("#### event data source " + ap.dataSource);
                System.out.println("#### event policyCategory "
                        + ap.policyCategory);
                System.out.println("#### event policyDesc " + ap.policyDesc);
                System.out
                        .println("#### event filenamePrefix " + ap.filenamePrefix);
                System.out.println();

            }
        }
    }

    /**
     * A second call returns at once because the reference is cleared; after that, showArchiveForm
     * must run again before the dialog can reappear.
     */
    private void disposeDialog()
    {
        if (archiveDialog == null)
            return;

        archiveDialog.setVisible(false);
        archiveDialog.dispose();
        archiveDialog = null;
    }

    /**
     * Builds the history tab as a three-row grid with a check box or label in column 1 and its
     * editor in column 2: time box with date-time chooser, schedule box with period combo, and
     * file name label with a 16-column text field. The widgets go into fields rather than being
     * returned, which is why showArchiveForm must call this before loading the schedule.
     */
    public Component getArchiveHistoryPanel()
    {

        etchedBorder = BorderFactory.createEtchedBorder();

        JPanel panel = new JPanel();

        JPanel panel1 = new JPanel();
        JPanel panel2 = new JPanel();

        FlowLayout flowLay = new FlowLayout(FlowLayout.CENTER);
        panel2.setLayout(flowLay);

        GridBagLayout gridbag = new GridBagLayout();
        GridBagConstraints gbc = new GridBagConstraints();

        panel1.setLayout(gridbag);

        gbc.weightx = 0.5;
        gbc.weighty = 0.5;
        gbc.fill = GridBagConstraints.HORIZONTAL;
        gbc.anchor = GridBagConstraints.NORTH;
        gbc.insets = new Insets(10, 10, 5, 10);
        gbc.gridy = 0;
        gbc.gridx = 1;
        gbc.gridwidth = 1;

        historyTimeCheckBox = new JCheckBox(getString("Time"));
        gridbag.setConstraints(historyTimeCheckBox, gbc);
        panel1.add(historyTimeCheckBox);

        historyTimeChooser = new CalendarComboBox(false, true);
        gbc.gridwidth = 1;
        gbc.gridx = 2;
        gridbag.setConstraints(historyTimeChooser, gbc);
        panel1.add(historyTimeChooser);

        gbc.gridy++;
        gbc.insets = new Insets(5, 10, 5, 10);

        gbc.gridx = 1;
        gbc.gridwidth = 1;
        historyScheduleCheckBox = new JCheckBox(getString("Schedule"));
        gridbag.setConstraints(historyScheduleCheckBox, gbc);
        panel1.add(historyScheduleCheckBox);

        gbc.gridwidth = 1;
        gbc.gridx = 2;
        // Entries are the localised labels from getScheduleOptions, and index 0 is preselected so
        // a selection exists before any policy is loaded.
        historyScheduleCombo = new JComboBox<String>(getScheduleOptions());
        historyScheduleCombo.setSelectedIndex(0);
        gridbag.setConstraints(historyScheduleCombo, gbc);
        panel1.add(historyScheduleCombo);

        gbc.gridy++;
        gbc.insets = new Insets(5, 10, 10, 10);
        gbc.gridx = 1;
        gbc.gridwidth = 1;

        fileName = new JLabel(getString("FileName"));
        gridbag.setConstraints(fileName, gbc);
        panel1.add(fileName);

        gbc.gridwidth = 1;
        gbc.gridx = 2;
        historyFileNameTextField = new JTextField(16);
        gridbag.setConstraints(historyFileNameTextField, gbc);
        panel1.add(historyFileNameTextField);

        // The outer panel reuses the same layout instance, with gbc reset to place panel1 alone in
        // row 0 with insets of 2 on each side.
        panel.setLayout(gridbag);

        gbc.weightx = 0.5;
        gbc.weighty = 0.5;
        gbc.fill = GridBagConstraints.HORIZONTAL;
        gbc.anchor = GridBagConstraints.NORTH;
        gbc.insets = new Insets(2, 2, 2, 2);
        gbc.gridy = 0;
        gbc.gridx = 1;
        gbc.gridwidth = 1;

        gridbag.setConstraints(panel1, gbc);
        panel.add(panel1);

        return panel;
    }

    /**
     * This mirrors getArchiveHistoryPanel, using the event fields eventTimeCheckBox,
     * eventScheduleCheckBox, eventTimeChooser, eventScheduleCombo and eventFileNameTextField.
     */
    public Component getArchiveEventPanel()
    {

        etchedBorder = BorderFactory.createEtchedBorder();

        JPanel panel = new JPanel();

        JPanel panel1 = new JPanel();
        JPanel panel2 = new JPanel();

        FlowLayout flowLay = new FlowLayout(FlowLayout.CENTER);
        panel2.setLayout(flowLay);

        GridBagLayout gridbag = new GridBagLayout();
        GridBagConstraints gbc = new GridBagConstraints();

        panel1.setLayout(gridbag);

        gbc.weightx = 0.5;
        gbc.weighty = 0.5;
        gbc.fill = GridBagConstraints.HORIZONTAL;
        gbc.anchor = GridBagConstraints.NORTH;
        gbc.insets = new Insets(10, 10, 5, 10);
        gbc.gridy = 0;
        gbc.gridx = 1;
        gbc.gridwidth = 1;

        eventTimeCheckBox = new JCheckBox(getString("Time"));
        gridbag.setConstraints(eventTimeCheckBox, gbc);
        panel1.add(eventTimeCheckBox);

        eventTimeChooser = new CalendarComboBox(false, true);
        gbc.gridwidth = 1;
        gbc.gridx = 2;
        gridbag.setConstraints(eventTimeChooser, gbc);
        panel1.add(eventTimeChooser);

        gbc.gridy++;
        gbc.insets = new Insets(5, 10, 5, 10);

        gbc.gridx = 1;
        gbc.gridwidth = 1;
        eventScheduleCheckBox = new JCheckBox(getString("Schedule"));
        gridbag.setConstraints(eventScheduleCheckBox, gbc);
        panel1.add(eventScheduleCheckBox);

        gbc.gridwidth = 1;
        gbc.gridx = 2;
        // Same localised labels and index 0 default as the history combo, so both tabs share one
        // index mapping.
        eventScheduleCombo = new JComboBox<String>(getScheduleOptions());
        eventScheduleCombo.setSelectedIndex(0);
        gridbag.setConstraints(eventScheduleCombo, gbc);
        panel1.add(eventScheduleCombo);

        gbc.gridy++;
        gbc.insets = new Insets(5, 10, 10, 10);
        gbc.gridx = 1;
        gbc.gridwidth = 1;
        fileName = new JLabel(getString("FileName"));
        gridbag.setConstraints(fileName, gbc);

        panel1.add(fileName);

        gbc.gridwidth = 1;
        gbc.gridx = 2;
        eventFileNameTextField = new JTextField(16);
        gridbag.setConstraints(eventFileNameTextField, gbc);
        panel1.add(eventFileNameTextField);

        panel.setLayout(gridbag);

        gbc.weightx = 0.5;
        gbc.weighty = 0.5;
        gbc.fill = GridBagConstraints.HORIZONTAL;
        gbc.anchor = GridBagConstraints.NORTH;
        gbc.insets = new Insets(2, 2, 2, 2);
        gbc.gridy = 0;
        gbc.gridx = 1;
        gbc.gridwidth = 1;

        gridbag.setConstraints(panel1, gbc);
        panel.add(panel1);

        return panel;
    }

    /**
     * Translates each resource key in scheduleOptions through getString in order, so combo indexes
     * still line up with halfMonth, month, 2month and 3month; a new array is built on each call,
     * giving each combo its own.
     */
    private String[] getScheduleOptions()
    {
        String[] schOptions = new String[scheduleOptions.length];
        for (int i = 0; i < scheduleOptions.length; i++)
        {
            schOptions[i] = getString(scheduleOptions[i]);
        }

        return schOptions;
    }

    /**
     * Every label lookup in the dialog goes through here and is handed to FMClientUtil.getString
     * with the key unchanged.
     */
    public String getString(String key)
    {
        return FMClientUtil.getString(key);
    }
}
