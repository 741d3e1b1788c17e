/*
 * Edits when a task runs. A mode box picks run once, daily, weekly or monthly, and a card panel
 * swaps in the matching day field; the hour, minute and second spinners are hidden for run once.
 * The server time passed at construction seeds the run-once date and is the bound that checkCommit
 * tests against. refresh copies an existing task's schedule into the fields, and the getters read
 * the choice back for the caller.
 */
package com.fenterix.nfms.client.view;

import com.fenterix.nfms.client.res.ResConstants;
import com.fenterix.nfms.client.res.UIRes;
import com.fenterix.nms.taskapi.UFixedTime;
import com.fenterix.nms.taskapi.UTask;

import java.awt.CardLayout;
import java.awt.FlowLayout;
import java.awt.event.ItemEvent;
import java.awt.event.ItemListener;
import java.util.Calendar;
import java.util.Date;

import javax.swing.JComboBox;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JSpinner;
import javax.swing.SpinnerDateModel;
import javax.swing.SpinnerNumberModel;
import javax.swing.border.EtchedBorder;
import javax.swing.border.TitledBorder;

/**
 * The schedule of a task: run once at a date and time (server time), or daily, weekly (a Calendar
 * day constant) or monthly (day of month) at an hour, minute and second.
 */
public class TaskScheduleView extends TaskView {

  /**
   * A snapshot taken when the view is made; it does not advance while the view stays open.
   */
  private final long serverTime;

  private final JComboBox cbRecurrMode;

  private final JSpinner spRunOnce;

  private final JComboBox cbWeek = new JComboBox(ResConstants.WEEKS);

  /**
   * Day of month, 1 to 31.
   */
  private final JSpinner spMonth = new JSpinner(new SpinnerNumberModel(1, 1, 31, 1));

  private final JSpinner spHour = new JSpinner(new SpinnerNumberModel(0, 0, 23, 1));

  private final JSpinner spMinute = new JSpinner(new SpinnerNumberModel(0, 0, 59, 1));

  private final JSpinner spSecond = new JSpinner(new SpinnerNumberModel(0, 0, 59, 1));

  private final CardLayout dayCards = new CardLayout();

  private final JPanel dayPanel = new JPanel(dayCards);

  private final JPanel timePanel = new JPanel(new FlowLayout(FlowLayout.LEFT));

  public TaskScheduleView(UTask task, long serverTime) {
    this(task, serverTime, true);
  }

  /** With recurring false only run-once can be chosen. */
  public TaskScheduleView(UTask task, long serverTime, boolean recurring) {
    super(task);
    this.serverTime = serverTime;
    cbRecurrMode = new JComboBox(recurring ? ResConstants.RECURRING_MODES
        : new String[] { ResConstants.RUN_ONCE });
    // Starts one minute after the server time, steps by minute and has no lower or upper bound.
    spRunOnce = new JSpinner(new SpinnerDateModel(new Date(serverTime + 60000), null, null, Calendar.MINUTE));
    spRunOnce.setEditor(new JSpinner.DateEditor(spRunOnce, "yyyy-MM-dd HH:mm:ss"));

    // The card names are the mode strings, so showMode can show a card by the selected mode. Daily
    // shows an empty panel because it needs no day.
    dayPanel.add(spRunOnce, ResConstants.RUN_ONCE);
    dayPanel.add(new JPanel(), ResConstants.RUN_DAILY);
    dayPanel.add(cbWeek, ResConstants.RUN_WEEKLY);
    dayPanel.add(spMonth, ResConstants.RUN_MONTHLY);
    timePanel.add(spHour);
    timePanel.add(new JLabel(":"));
    timePanel.add(spMinute);
    timePanel.add(new JLabel(":"));
    timePanel.add(spSecond);

    setLayout(new FlowLayout(FlowLayout.LEFT));
    setBorder(new TitledBorder(new EtchedBorder(), ResConstants.TASK_RECURRING_MODE));
    add(cbRecurrMode);
    add(dayPanel);
    add(timePanel);
    cbRecurrMode.addItemListener(new ItemListener() {
      public void itemStateChanged(ItemEvent e) {
        showMode();
      }
    });
    // Runs once here as well, because the listener only fires on later changes.
    showMode();
  }

  private void showMode() {
    String mode = getRecurrMode();
    dayCards.show(dayPanel, mode);
    timePanel.setVisible(!ResConstants.RUN_ONCE.equals(mode));
  }

  public void addRecurringModeChangeListener(ItemListener listener) {
    cbRecurrMode.addItemListener(listener);
  }

  /** Shows the schedule of the task being edited. */
  public void refresh() {
    if (task == null)
      return;
    // Type 3 is shown as run-once at creation time plus beginAfterTime, the same sum
    // TaskManageModel.getRunOnceTime shows. Type 2 is read from its fixed time. Other types leave
    // the fields as they are.
    if (task.getType() == 3) {
      cbRecurrMode.setSelectedItem(ResConstants.RUN_ONCE);
      spRunOnce.setValue(new Date(task.getCreatedTime() + task.getBeginAfterTime()));
    } else if (task.getType() == 2) {
      UFixedTime fixedTime = task.getFixedTime();
      if (fixedTime.getType() == UFixedTime.BY_DAY) {
        cbRecurrMode.setSelectedItem(ResConstants.RUN_DAILY);
      } else if (fixedTime.getType() == UFixedTime.BY_WEEK) {
        cbRecurrMode.setSelectedItem(ResConstants.RUN_WEEKLY);
        // Calendar day constants start at 1 but the week box index starts at 0; getWeek adds the 1
        // back.
        cbWeek.setSelectedIndex(fixedTime.getWhichDay() - 1);
      } else {
        cbRecurrMode.setSelectedItem(ResConstants.RUN_MONTHLY);
        spMonth.setValue(new Integer(fixedTime.getWhichDay()));
      }
      spHour.setValue(new Integer(fixedTime.getWhichHour()));
      spMinute.setValue(new Integer(fixedTime.getWhichMinute()));
      spSecond.setValue(new Integer(fixedTime.getWhichSecond()));
    }
    // Called again so the cards follow the mode even when setSelectedItem picked the item already
    // selected and fired no event.
    showMode();
  }

  /** A run-once time must lie after the server time the view was opened with. */
  public String checkCommit() {
    // Compared with the server time from opening, not the current time, so a time that passes
    // while the view is open still passes this check. Returns the message to show, or null when
    // the schedule is accepted.
    if (ResConstants.RUN_ONCE.equals(getRecurrMode()) && getRunOnceTime() <= serverTime)
      return UIRes.getString("runonce.time.passed.msg");
    return null;
  }

  public String getRecurrMode() {
    return (String) cbRecurrMode.getSelectedItem();
  }

  public long getRunOnceTime() {
    return ((Date) spRunOnce.getValue()).getTime();
  }

  /** The Calendar day constant of the chosen weekday. */
  public int getWeek() {
    return cbWeek.getSelectedIndex() + 1;
  }

  public int getMonth() {
    return ((Integer) spMonth.getValue()).intValue();
  }

  public int getHour() {
    return ((Integer) spHour.getValue()).intValue();
  }

  public int getMinute() {
    return ((Integer) spMinute.getValue()).intValue();
  }

  public int getSecond() {
    return ((Integer) spSecond.getValue()).intValue();
  }
}
