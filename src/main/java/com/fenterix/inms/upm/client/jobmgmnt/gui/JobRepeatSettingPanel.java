/*
 * Builds the job-scheduling panel where the user picks how a job repeats (just once, continuously,
 * daily or hourly) and enters the time window for that choice. Four radio buttons carry numeric
 * action commands; actionPerformed uses them to switch a CardLayout between an hour-range card, a
 * minute-range card and a date-hour card, and to enable or disable the start-time combo box of a
 * linked JobGroupSettingPanel. The constructor copies a RepeatTime, shifts daily hours from GMT to
 * local time when GMT mode is on, builds the widgets and then fills them through showSetting.
 * getUserSetting reads the fields back into a new RepeatTime, or returns null after resetting
 * fields when input is out of range or unparsable.
 */
package com.fenterix.inms.upm.client.jobmgmnt.gui;

import com.fenterix.inms.upm.client.util.TextResource;
import com.fenterix.inms.upm.common.job.entities.RepeatTime;
import com.fenterix.inms.upm.common.modulemgr.PMConfMgr;
import com.fenterix.nms.timezone.TimeZoneConfReaderImpl;
import com.fenterix.util.swingx.LayoutHelper;

import java.awt.BorderLayout;
import java.awt.CardLayout;
import java.awt.GridBagLayout;
import java.awt.GridLayout;
import java.awt.Toolkit;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.rmi.RemoteException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.StringTokenizer;
import java.util.TimeZone;

import javax.swing.BorderFactory;
import javax.swing.ButtonGroup;
import javax.swing.InputVerifier;
import javax.swing.JComponent;
import javax.swing.JFormattedTextField;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JRadioButton;
import javax.swing.JTextField;
import javax.swing.text.MaskFormatter;

public class JobRepeatSettingPanel extends JPanel implements ActionListener {
    private static final long serialVersionUID = 5580870375304008792L;
    /**
     * Taken when the panel is built; it seeds both default times and is the fallback shown for a
     * once setting with negative times.
     */
    private Date currentDate = new Date();
    private int currentHour = currentDate.getHours();
    /**
     * The deprecated Date constructor is lenient, so an hour of 24 or 25 rolls into the next day:
     * at 23:40 the default start becomes 00:40 tomorrow and the end 01:40.
     */
    private Date defaultStartTime = new Date(currentDate.getYear(), currentDate.getMonth(), currentDate.getDate(), currentHour + 1,
            currentDate.getMinutes());
    private Date defaultEndTime = new Date(currentDate.getYear(), currentDate.getMonth(), currentDate.getDate(), currentHour + 2,
            currentDate.getMinutes());

    private BorderLayout borderLayout = new BorderLayout();
    private JPanel repeatTypePanel = new JPanel(new GridLayout(1, 3));
    private JRadioButton noRepeatRadioButton = new JRadioButton("Just Once");
    private JRadioButton continueRadioButton = new JRadioButton("Continuously");
    private JRadioButton dailyRepeatRadioButton = new JRadioButton("Daily");
    private JRadioButton hourlyRepeatRadioButton = new JRadioButton("Hourly");

    // daily panel
    private JPanel dailySettingPanel;
    private JPanel hourlySettingPanel = new JPanel();
    private GridBagLayout gridBagLayout = new GridBagLayout();
    private JLabel startHourLabel = new JLabel("Start Hour : ");
    private JTextField startHourTextField;
    private JLabel endHourLabel = new JLabel("End Hour : ");
    private JTextField endHourTextField;
    /**
     * Shared by every instance; the no-argument constructor and null arguments fall back to this
     * freshly constructed RepeatTime.
     */
    private static RepeatTime repeatTime = new RepeatTime();
    private ButtonGroup repeatButtonGroup = new ButtonGroup();
    private JPanel repeatSettingPanel = new JPanel();
    private JPanel onceSettingPanel;
    // once panel
    private JLabel startTimeLabel = new JLabel("Start Time : ");
    private JLabel endTimeLabel = new JLabel("End Time : ");
    private JLabel startMinuteLabel = new JLabel("Start Minute : ");
    private JTextField startMinuteTextField;
    private JLabel endMinuteLabel = new JLabel("End Minute : ");
    private JTextField endMinuteTextField;

    private CardLayout cardLayout = new CardLayout();

    private JFormattedTextField startTimeFormattedTextField = null;
    private JFormattedTextField endTimeFormattedTextField = null;
    /**
     * Hour precision to match the "####-##-## ##" masks, so minutes are dropped when once times
     * are formatted or parsed.
     */
    private SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH");

    /**
     * Must be set before any radio button fires, because actionPerformed dereferences it in every
     * known case.
     */
    private JobGroupSettingPanel jobGroupSettingPanel = null;

    public JobRepeatSettingPanel() {
        this(repeatTime);
    }

    public JobRepeatSettingPanel(RepeatTime repeatTime) {

        try {
            // If a mask cannot be built the exception is ignored and the field stays null.
            startTimeFormattedTextField = new JFormattedTextField(new MaskFormatter("####-##-## ##"));
            endTimeFormattedTextField = new JFormattedTextField(new MaskFormatter("####-##-## ##"));
        } catch (Exception e) {
        }

        if (repeatTime == null) {
            repeatTime = JobRepeatSettingPanel.repeatTime;
        }
        // Works on a copy so the time-zone shift below never alters the caller's object.
        RepeatTime rt = new RepeatTime();
        rt.setRepeatType(repeatTime.getRepeatType());
        rt.setStartTime(repeatTime.getStartTime());
        rt.setEndTime(repeatTime.getEndTime());
        // daily hours are stored in GMT; convert them to the local time zone for display
        if (repeatTime.getRepeatType() == RepeatTime.Job_RepeatType_Daily) {
            try {
                // The print of c.get before changing the zone makes the calendar compute its
                // instant while still in GMT; the later get re-derives the hour in the default
                // zone. With stored start 1 and a default zone of GMT+8, the shown start hour is
                // 9. A negative stored start is first wrapped by adding 24, so -2 is treated as
                // hour 22; the end hour is set as stored.
                if (TimeZoneConfReaderImpl.getInstance().isGMTBasedMode()) {
                    Calendar c = Calendar.getInstance();
                    c.setTimeZone(TimeZone.getTimeZone("GMT"));
                    if ((int) repeatTime.getStartTime() < 0) {
                        c.set(Calendar.HOUR_OF_DAY, (int) repeatTime.getStartTime() + 24);
                    } else {
                        c.set(Calendar.HOUR_OF_DAY, (int) repeatTime.getStartTime());
                    }
                    System.out.println(c.get(Calendar.HOUR_OF_DAY));
                    c.setTimeZone(TimeZone.getDefault());
                    int startTime = c.get(Calendar.HOUR_OF_DAY);
                    c = Calendar.getInstance();
                    c.setTimeZone(TimeZone.getTimeZone("GMT"));
                    c.set(Calendar.HOUR_OF_DAY, (int) repeatTime.getEndTime());
                    System.out.println(c.get(Calendar.HOUR_OF_DAY));
                    c.setTimeZone(TimeZone.getDefault());
                    int endTime = c.get(Calendar.HOUR_OF_DAY);
                    rt.setStartTime(startTime);
                    rt.setEndTime(endTime);
                }
            } catch (RemoteException e1) {
                e1.printStackTrace();
            }
        }
        // Plain JFormattedTextFields with no formatter, so hour and minute fields accept any text
        // until getUserSetting parses them.
        try {
            startHourTextField = new JFormattedTextField();
            endHourTextField = new JFormattedTextField();
            startMinuteTextField = new JFormattedTextField();
            endMinuteTextField = new JFormattedTextField();

            // Must run before showSetting, which switches cards and writes into fields created
            // here; any failure is printed and construction still continues.
            jbInit();
            initLanguage();
        } catch (Exception exception) {
            exception.printStackTrace();
        }
        showSetting(rt);
    }

    private void jbInit() throws Exception {

        setLayout(borderLayout);
        repeatSettingPanel.setLayout(cardLayout);

        startTimeFormattedTextField.setValue(null);
        endTimeFormattedTextField.setValue(null);

        repeatButtonGroup.add(noRepeatRadioButton);
        repeatButtonGroup.add(continueRadioButton);
        repeatButtonGroup.add(dailyRepeatRadioButton);
        repeatButtonGroup.add(hourlyRepeatRadioButton);

        // These command strings are what actionPerformed and getUserSetting parse to an int: 2
        // once, 0 continuously, 1 daily, 4 hourly.
        noRepeatRadioButton.setActionCommand("2");
        continueRadioButton.setActionCommand("0");
        dailyRepeatRadioButton.setActionCommand("1");
        hourlyRepeatRadioButton.setActionCommand("4");

        noRepeatRadioButton.addActionListener(this);
        continueRadioButton.addActionListener(this);
        dailyRepeatRadioButton.addActionListener(this);
        hourlyRepeatRadioButton.addActionListener(this);
        // Guarantees the button group always has a selection, so getUserSetting can read
        // getSelection without a null check.
        continueRadioButton.setSelected(true);

        this.setBorder(BorderFactory.createCompoundBorder(BorderFactory.createEmptyBorder(2, 5, 5, 5),
                BorderFactory.createCompoundBorder(BorderFactory.createTitledBorder(TextResource.getText("job_dialog_panel_time")),
                        BorderFactory.createEmptyBorder(0, 5, 5, 5))));

        repeatTypePanel.add(noRepeatRadioButton);
        repeatTypePanel.add(continueRadioButton);
        repeatTypePanel.add(dailyRepeatRadioButton);
        repeatTypePanel.add(hourlyRepeatRadioButton);

        LayoutHelper lh = new LayoutHelper();
        lh.addGUIElement(startHourLabel, "A");
        lh.addGUIElement(startHourTextField, "B");
        lh.addGUIElement(endHourLabel, "C");
        lh.addGUIElement(endHourTextField, "D");

        String[] stra = { "ABCD" };
        // One row with label and field pairs in order A to D.
        dailySettingPanel = lh.layout(stra, (byte) 1);

        LayoutHelper lhd = new LayoutHelper();
        lhd.addGUIElement(startMinuteLabel, "A");
        lhd.addGUIElement(startMinuteTextField, "B");
        lhd.addGUIElement(endMinuteLabel, "C");
        lhd.addGUIElement(endMinuteTextField, "D");

        String[] strab = { "ABCD" };
        hourlySettingPanel = lhd.layout(strab, (byte) 1);

        add(repeatTypePanel, BorderLayout.NORTH);

        LayoutHelper lh1 = new LayoutHelper();
        lh1.addGUIElement(startTimeLabel, "A");
        lh1.addGUIElement(startTimeFormattedTextField, "B");
        lh1.addGUIElement(endTimeLabel, "C");
        lh1.addGUIElement(endTimeFormattedTextField, "D");

        String[] stra1 = { "ABCD" };
        onceSettingPanel = lh1.layout(stra1, (byte) 1);

        add(repeatSettingPanel, BorderLayout.CENTER);
        // The card names "Daily", "Once" and "Hourly" must match the strings passed to
        // cardLayout.show in showSetting and actionPerformed.
        repeatSettingPanel.add(dailySettingPanel, "Daily");
        repeatSettingPanel.add(onceSettingPanel, "Once");
        repeatSettingPanel.add(hourlySettingPanel, "Hourly");

        // Pre-fills the once card with the next hour and the hour after, e.g. "…-… 15" and "…-…
        // 16" at 14:20.
        startTimeFormattedTextField.setValue(sdf.format(defaultStartTime));
        endTimeFormattedTextField.setValue(sdf.format(defaultEndTime));
    }

    /**
     * Displays a stored setting with its fields read-only; editing is re-enabled only when the
     * user clicks a radio button. Input verifiers are reattached on every call, and a null
     * argument redisplays the shared default.
     */
    public void showSetting(RepeatTime repeatTime) {
        startTimeFormattedTextField.setInputVerifier(new FormattedTextFieldVerifier());
        endTimeFormattedTextField.setInputVerifier(new FormattedTextFieldVerifier());
        if (repeatTime == null) {
            showSetting(JobRepeatSettingPanel.repeatTime);
            return;
        }

        switch (repeatTime.getRepeatType()) {

        case RepeatTime.Job_RepeatType_Continued:
            // Continuous repetition needs no window, so the whole card area is hidden.
            repeatSettingPanel.setVisible(false);
            continueRadioButton.setSelected(true);
            break;
        case RepeatTime.Job_RepeatType_Daily:
            repeatSettingPanel.setVisible(true);
            cardLayout.show(repeatSettingPanel, "Daily");
            controlRepeatDailyPanel(false);
            dailyRepeatRadioButton.setSelected(true);
            startHourTextField.setText(repeatTime.getStartTime() + "");
            endHourTextField.setText(repeatTime.getEndTime() + "");
            break;
        case RepeatTime.Job_RepeatType_Once:
            repeatSettingPanel.setVisible(true);
            cardLayout.show(repeatSettingPanel, "Once");
            controlOncePanel(false);
            noRepeatRadioButton.setSelected(true);
            // Times are millisecond instants here; if either is negative the current date and hour
            // are shown in both fields.
            if (repeatTime.getEndTime() >= 0 && repeatTime.getStartTime() >= 0) {
                startTimeFormattedTextField.setValue(sdf.format(new Date(repeatTime.getStartTime())));
                endTimeFormattedTextField.setValue(sdf.format(new Date(repeatTime.getEndTime())));
            } else {
                startTimeFormattedTextField.setValue(sdf.format(currentDate));
                endTimeFormattedTextField.setValue(sdf.format(currentDate));
            }
            break;
        case RepeatTime.Job_RepeatType_Hourly:
            repeatSettingPanel.setVisible(true);
            cardLayout.show(repeatSettingPanel, "Hourly");
            controlRepeatHourlyPanel(false);
            hourlyRepeatRadioButton.setSelected(true);
            // For hourly repetition the start and end times are minutes within the hour.
            startMinuteTextField.setText(repeatTime.getStartTime() + "");
            endMinuteTextField.setText(repeatTime.getEndTime() + "");
            break;
        }
    }

    /**
     * Enabling resets the window to the full hour 00 to 59 before making it editable, so switching
     * to hourly discards any values shown earlier.
     */
    private void controlRepeatHourlyPanel(boolean enable) {
        if (enable) {
            startMinuteTextField.setText("00");
            endMinuteTextField.setText("59");
        }

        startMinuteTextField.setEditable(enable);
        endMinuteTextField.setEditable(enable);

    }

    /**
     * Same pattern as the hourly card: enabling resets the window to 00 to 23, the whole day.
     */
    private void controlRepeatDailyPanel(boolean enable) {
        if (enable) {
            startHourTextField.setText("00");
            endHourTextField.setText("23");
        }
        startHourTextField.setEditable(enable);
        endHourTextField.setEditable(enable);

    }

    private void controlOncePanel(boolean enable) {
        startTimeFormattedTextField.setEditable(enable);
        endTimeFormattedTextField.setEditable(enable);
    }

    /**
     * Returns null whenever input is rejected, after writing defaults back into the fields so the
     * user sees a valid starting point. Continuous selection skips all branches and yields a
     * RepeatTime with start and end of -1.
     */
    public RepeatTime getUserSetting() {
        int repeatType = Integer.parseInt(repeatButtonGroup.getSelection().getActionCommand());
        long startTime = -1;
        long endTime = -1;
        try {
            if (repeatType == 1) {
                startTime = Integer.parseInt(startHourTextField.getText());
                endTime = Integer.parseInt(endHourTextField.getText());
                // Requires 0 <= start < end <= 23; e.g. start 8 and end 8 is rejected, and 8 to 17
                // is accepted.
                if (startTime < 0 || startTime > 23 || startTime >= endTime || endTime > 23) {
                    startHourTextField.setText("00");
                    endHourTextField.setText("23");
                    return null;
                }
            }

            else if (repeatType == 4) {
                startTime = Integer.parseInt(startMinuteTextField.getText());
                endTime = Integer.parseInt(endMinuteTextField.getText());
                // Requires 0 <= start < end <= 59, mirroring the daily check with minutes.
                if (startTime < 0 || startTime > 59 || startTime >= endTime || endTime > 59) {
                    startMinuteTextField.setText("00");
                    endMinuteTextField.setText("59");
                    return null;
                }

            }

            else if (repeatType == 2) {
                // commitEdit pushes the end field's typed text into its value; the start field is
                // read from its last committed value.
                endTimeFormattedTextField.commitEdit();
                // Both instants are truncated to the hour by the format, and equal start and end
                // pass this check.
                startTime = sdf.parse((String) startTimeFormattedTextField.getValue()).getTime();
                endTime = sdf.parse((String) endTimeFormattedTextField.getValue()).getTime();

                if (startTime > endTime) {
                    startTimeFormattedTextField.setValue(sdf.format(defaultStartTime));
                    endTimeFormattedTextField.setValue(sdf.format(defaultEndTime));
                    return null;
                }
            }
        } catch (Exception ex) {
            startHourTextField.setText("00");
            endHourTextField.setText("23");
            startTimeFormattedTextField.setValue(sdf.format(defaultStartTime));
            endTimeFormattedTextField.setValue(sdf.format(defaultEndTime));
            return null;

        }
        return new RepeatTime(repeatType, startTime, endTime);
    }

    /**
     * Reacts to a radio click: shows the matching card, makes only that card editable with reset
     * defaults, and enables the linked start-time combo box for every type except once, which
     * disables it because the once card carries its own start.
     */
    public void actionPerformed(ActionEvent e) {
        int repeatType = Integer.parseInt(e.getActionCommand());
        switch (repeatType) {
        case RepeatTime.Job_RepeatType_Daily:
            repeatSettingPanel.setVisible(true);
            controlRepeatDailyPanel(true);
            controlOncePanel(false);
            controlRepeatHourlyPanel(false);
            this.getJobGroupSettingPanel().getStartTimeComboBox().setEnabled(true);
            this.getJobGroupSettingPanel().repaint();
            cardLayout.show(repeatSettingPanel, "Daily");
            break;
        case RepeatTime.Job_RepeatType_Continued:
            // Hides the cards but leaves their editable state as it was.
            repeatSettingPanel.setVisible(false);
            this.getJobGroupSettingPanel().getStartTimeComboBox().setEnabled(true);
            this.getJobGroupSettingPanel().repaint();
            break;
        case RepeatTime.Job_RepeatType_Once:
            repeatSettingPanel.setVisible(true);
            controlRepeatDailyPanel(false);
            controlRepeatHourlyPanel(false);
            controlOncePanel(true);
            this.getJobGroupSettingPanel().getStartTimeComboBox().setEnabled(false);
            this.getJobGroupSettingPanel().repaint();
            cardLayout.show(repeatSettingPanel, "Once");
            break;

        case RepeatTime.Job_RepeatType_Hourly:

            repeatSettingPanel.setVisible(true);
            controlRepeatDailyPanel(false);
            controlOncePanel(false);
            controlRepeatHourlyPanel(true);
            this.getJobGroupSettingPanel().getStartTimeComboBox().setEnabled(true);
            this.getJobGroupSettingPanel().repaint();
            cardLayout.show(repeatSettingPanel, "Hourly");
            break;
        default:
            // should never happen
            ;
        }
    }

    /**
     * Only a language setting equal to "chinese", in any case, replaces the built-in English
     * captions with text resources; otherwise the literals from the field declarations stay.
     */
    private void initLanguage() {
        String userLanguage = PMConfMgr.getLanguage();
        if (userLanguage.equalsIgnoreCase("chinese")) {
            noRepeatRadioButton.setText(TextResource.getText("RepeatTime_JustOnce"));
            continueRadioButton.setText(TextResource.getText("RepeatTime_Continuously"));
            dailyRepeatRadioButton.setText(TextResource.getText("RepeatTime_Daily"));
            startHourLabel.setText(TextResource.getText("RepeatTime_StartHour"));
            endHourLabel.setText(TextResource.getText("RepeatTime_EndHour"));
            startTimeLabel.setText(TextResource.getText("RepeatTime_StartTime"));
            endTimeLabel.setText(TextResource.getText("RepeatTime_EndTime"));
            hourlyRepeatRadioButton.setText(TextResource.getText("RepeatTime_Hourly"));
            startMinuteLabel.setText(TextResource.getText("RepeatTime_StartMinute"));
            endMinuteLabel.setText(TextResource.getText("RepeatTime_EndMinute"));
        }
    }

    /**
     * Enabling also resets the daily and hourly fields to their full ranges, because the control
     * methods rewrite the text when passed true.
     */
    public void setEnable(boolean isEnable) {

        super.setEnabled(isEnable);
        noRepeatRadioButton.setEnabled(isEnable);
        continueRadioButton.setEnabled(isEnable);
        dailyRepeatRadioButton.setEnabled(isEnable);
        hourlyRepeatRadioButton.setEnabled(isEnable);
        controlOncePanel(isEnable);
        controlRepeatDailyPanel(isEnable);
        controlRepeatHourlyPanel(isEnable);

    }

    public void setJobGroupSettingPanel(JobGroupSettingPanel jobGroupSettingPanel) {
        this.jobGroupSettingPanel = jobGroupSettingPanel;
    }

    public JobGroupSettingPanel getJobGroupSettingPanel() {
        return jobGroupSettingPanel;
    }

    /**
     * Shows only the repeat types listed in the string. StringTokenizer treats each '$' as a
     * delimiter and skips empty tokens, so "0$$2" shows the continuous and once buttons. A null or
     * blank string shows every type except hourly. Hiding a button does not clear its selection.
     */
    public void updateRepeatType(String repeattype) {
        noRepeatRadioButton.setVisible(false);
        continueRadioButton.setVisible(false);
        dailyRepeatRadioButton.setVisible(false);
        hourlyRepeatRadioButton.setVisible(false);
        if (repeattype != null && !repeattype.trim().equals("")) {

            StringTokenizer st = new StringTokenizer(repeattype, "$$");

            while (st.hasMoreTokens()) {
                String s = st.nextToken().trim();
                if (s.equals(Integer.toString(0))) {
                    continueRadioButton.setVisible(true);
                } else if (s.equals(Integer.toString(2))) {
                    noRepeatRadioButton.setVisible(true);
                } else if (s.equals(Integer.toString(1))) {
                    dailyRepeatRadioButton.setVisible(true);
                } else if (s.equals(Integer.toString(4))) {
                    hourlyRepeatRadioButton.setVisible(true);
                }

            }
        } else {
            noRepeatRadioButton.setVisible(true);
            continueRadioButton.setVisible(true);
            dailyRepeatRadioButton.setVisible(true);
        }
    }

    /**
     * Because hidden buttons can remain selected, this accepts the choice only when the selected
     * button is also visible.
     */
    public boolean checkIfSelectRepeatttype() {
        if (continueRadioButton.isSelected() && continueRadioButton.isVisible() || noRepeatRadioButton.isSelected()
                && noRepeatRadioButton.isVisible() || dailyRepeatRadioButton.isSelected() && dailyRepeatRadioButton.isVisible()
                || hourlyRepeatRadioButton.isSelected() && hourlyRepeatRadioButton.isVisible()) {
            return true;
        }
        return false;
    }

    /**
     * Keeps focus in a date-hour field until its text is a real date and hour. Parsing with the
     * lenient formatter and then formatting back must reproduce the exact text, so a month of 13
     * or an hour of 25, which roll over into other values, fails and beeps. Components other than
     * formatted text fields always pass.
     */
    class FormattedTextFieldVerifier extends InputVerifier {
        public boolean verify(JComponent input) {
            if (input instanceof JFormattedTextField) {
                JFormattedTextField ftf = (JFormattedTextField) input;
                String text = ftf.getText();
                System.out.println(text.trim());

                try {
                    SimpleDateFormat fm = new SimpleDateFormat("yyyy-MM-dd HH");
                    Date da = fm.parse(text);
                    if (fm.format(da).equals(text)) {
                        return true;
                    } else {
                        Toolkit kit = ftf.getToolkit();
                        kit.beep();
                        return false;
                    }

                } catch (Exception e) {
                    Toolkit kit = ftf.getToolkit();
                    kit.beep();
                    return false;
                }

            }
            return true;
        }

        public boolean shouldYieldFocus(JComponent input) {
            return verify(input);
        }
    }
}
