/*
 * Swing panel that loads the stored clearance settings from a remote maintenance service, lets the
 * user pick one clearance condition and a start time of day, and saves them to start the job or
 * asks the service to stop it. The constructor builds every widget first and then fills them from
 * the service's ClearanceContext, so the radio buttons and choosers must exist before initData
 * runs. Start and Stop lock or unlock the inputs together, and a shared static listener writes the
 * loaded status code as text into a static status field.
 */
package com.fenterix.nfms.client.view.backup.clearance;

import com.fenterix.em.broadband.common.util.layout.NTLayout;
import com.fenterix.em.broadband.common.util.layout.VSpacer;
import com.fenterix.inms.topoui.UTopoUIContext;
import com.fenterix.nfms.client.res.UIRes;
import com.fenterix.nfms.client.view.IView;
import com.fenterix.nfms.core.job.clearance.ClearanceContext;
import com.fenterix.nfms.server.IMaintenanceService;
import com.fenterix.nfms.util.RMIUtil;
import com.fenterix.platform.client.swing.calendar.CalendarComboBox;

import java.awt.Component;
import java.awt.Dimension;
import java.awt.FlowLayout;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.rmi.RemoteException;
import java.util.Calendar;
import java.util.Locale;
import java.util.Properties;

import javax.swing.BorderFactory;
import javax.swing.Box;
import javax.swing.BoxLayout;
import javax.swing.ButtonGroup;
import javax.swing.JButton;
import javax.swing.JLabel;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JRadioButton;
import javax.swing.JTextField;
import javax.swing.border.Border;

/**
 * Also acts as the action listener of all five condition radio buttons, so every selection change
 * reruns actionPerformed.
 */
public class BackupClearanceView extends JPanel implements IView, ActionListener {

  public static void registryStatusChangedListener() {
  }

  public static void removeStatusChangedListener() {
  }

  /**
   * Widgets are built before data is loaded; swapping the first two calls would leave the radio
   * buttons null when initData selects them.
   */
  public BackupClearanceView() {
    initGUI();
    initData();
    // status change listener for clearance
    BackupClearanceView.registryStatusChangedListener();
  }

  /**
   * init GUI
   */
  private void initGUI() {
    setLayout(new NTLayout(4, 1, NTLayout.FILL, NTLayout.CENTER, 5, 5));
    add(getParameterPane());
    add(getSchedulePane());
    add(getStatusPane());
    add(new VSpacer());
  }

  /**
   * Remote stub shared by all instances of the view.
   */
  private static IMaintenanceService service = null;

  /**
   * Looks the stub up by the name MaintenanceService on first call and caches it; a null lookup
   * result is not cached, so the next call tries the lookup again.
   */
  private static IMaintenanceService getService() {
    if (service == null) {
      service = (IMaintenanceService) RMIUtil.lookupAPI("MaintenanceService");
    }
    return service;
  }

  static IStatusChangedListener listener = null;

  /**
   * Built once and bound to the static status field, so every view instance reports status into
   * the same text field; a failure while building it is only printed.
   */
  public static IStatusChangedListener getListener() {
    if (listener == null) {
      try {
        listener = new StatusChangedObserverImpl(getStatusField());
      }
      catch (Exception e) {
        e.printStackTrace();
      }
    }
    return listener;
  }

  /**
   * init data.
   */
  private void initData() {
    // A RemoteException from the service skips the rest of the load, leaving the widgets at the
    // defaults set while building them.
    try {
      ClearanceContext context = getService().getClearanceContext();

      // status 3: stopped
      enableGUIField(context.getStatus() == 3);

      // Displays the loaded status code as text in the status field.
      getListener().onChanged(context.getStatus());

      try {
        // The start time is held as seconds into the day; for 3725 this gives hour 3725 / 3600 =
        // 1, minute (3725 - 3600) / 60 = 2 and second 3725 % 60 = 5, that is 01:02:05.
        long lStartTime = context.getStartTime();
        int hour = (int) lStartTime / 3600;
        int minute = (int) ((lStartTime - hour * 60 * 60) / 60L);
        int second = (int) lStartTime % 60;
        getStartTimeChooser().setHourOfDay(hour);
        getStartTimeChooser().setMinute(minute);
        getStartTimeChooser().setSecond(second);
      }
      catch (Exception ex) {
        ex.printStackTrace();
      }
      // condition: 0 max copies, 1 before time, 2 before version, 3 one week, 4 one month
      switch (context.getCondition()) {
        case 0:
          rbMaxCopies.setSelected(true);
          String copies = context.getProperties().getProperty("$MAX_COPIES$");
          tfMaxCopies.setText(copies);
          break;
        case 1:
          rbTime.setSelected(true);
          try {
            String sTime = context.getProperties().getProperty("$TIME$");
            // A missing or non-numeric $TIME$ value throws here and is only printed, so the
            // chooser keeps its current-date default.
            long lTime = Long.parseLong(sTime);
            getTimeChooser().setTime(lTime);
          }
          catch (Exception ex) {
            ex.printStackTrace();
          }
          break;
        case 2:
          rbVersion.setSelected(true);
          String version = context.getProperties().getProperty("$VERSION$");
          tfVersion.setText(version);
          break;
        case 3:
          rbOneWeek.setSelected(true);
          break;
        case 4:
          rbOneMonth.setSelected(true);
          break;
        // An unknown condition code leaves no option selected, which getClearanceContext later
        // reports to the user instead of starting.
        default:
          break;
      }

      // The controls are unlocked only when stopped, so this reapplies the per-option editability
      // for the restored selection; actionPerformed never reads its event, which makes the null
      // argument harmless.
      if (context.getStatus() == 3) {
        actionPerformed(null);
      }
    }
    catch (RemoteException e) {
      e.printStackTrace();
    }
  }

  /**
   * Created in getParameterPane; initData, getClearanceContext, enableGUIField and actionPerformed
   * all read them afterwards.
   */
  JRadioButton rbMaxCopies, rbTime, rbVersion, rbOneWeek, rbOneMonth;
  JTextField tfMaxCopies, tfVersion;
  static String session = UTopoUIContext.getInstance().getClientSessionKey();

  private JPanel getParameterPane() {
    JPanel pnlParameter = new JPanel();
    Border borderRootLocation =
        BorderFactory.createTitledBorder(UIRes.getString("clearance.parmaters"));
    pnlParameter.setBorder(borderRootLocation);
    pnlParameter.setLayout(new NTLayout(6, 1, NTLayout.FILL, NTLayout.CENTER, 5, 5));
    // One group keeps the five options exclusive; in the order added they correspond to condition
    // codes 0 to 4.
    ButtonGroup group = new ButtonGroup();
    {
      rbMaxCopies = new JRadioButton(UIRes.getString("keep_max_copies"));
      rbMaxCopies.addActionListener(this);
      group.add(rbMaxCopies);
      tfMaxCopies = new JTextField();
      tfMaxCopies.setMaximumSize(new Dimension(100, 20));
      tfMaxCopies.setMinimumSize(new Dimension(100, 20));
      Box boxMaxCopies = new Box(BoxLayout.X_AXIS);
      boxMaxCopies.add(rbMaxCopies);
      boxMaxCopies.add(Box.createHorizontalStrut(10));
      boxMaxCopies.add(tfMaxCopies);
      pnlParameter.add(boxMaxCopies);
    }

    {
      rbTime = new JRadioButton(UIRes.getString("before_time"));
      rbTime.addActionListener(this);
      group.add(rbTime);
      Box boxTime = new Box(BoxLayout.X_AXIS);
      boxTime.add(rbTime);
      boxTime.add(Box.createHorizontalStrut(10));
      boxTime.add(getTimeChooser());
      boxTime.add(Box.createHorizontalGlue());
      // Starts disabled; actionPerformed enables it only while rbTime is selected.
      getTimeChooser().setEnabled(false);
      pnlParameter.add(boxTime);
    }

    {
      rbVersion = new JRadioButton(UIRes.getString("before_version"));
      rbVersion.addActionListener(this);
      group.add(rbVersion);
      Box boxVersion = new Box(BoxLayout.X_AXIS);
      boxVersion.add(rbVersion);
      boxVersion.add(Box.createHorizontalStrut(10));
      tfVersion = new JTextField();
      tfVersion.setMaximumSize(new Dimension(100, 20));
      tfVersion.setMinimumSize(new Dimension(100, 20));
      // Starts read-only; actionPerformed makes it editable only while rbVersion is selected.
      tfVersion.setEditable(false);
      boxVersion.add(tfVersion);
      pnlParameter.add(boxVersion);
    }

    {
      rbOneWeek = new JRadioButton(UIRes.getString("before_oneweek"));
      rbOneWeek.addActionListener(this);
      group.add(rbOneWeek);
      pnlParameter.add(rbOneWeek);
    }
    {
      rbOneMonth = new JRadioButton(UIRes.getString("before_onemonth"));
      rbOneMonth.addActionListener(this);
      group.add(rbOneMonth);
      pnlParameter.add(rbOneMonth);
    }
    pnlParameter.add(new VSpacer());

    return pnlParameter;
  }

  private JPanel getSchedulePane() {
    Box box = new Box(BoxLayout.X_AXIS);
    JLabel lblRunTime = new JLabel(UIRes.getString("start_time"));
    box.add(lblRunTime);
    box.add(Box.createHorizontalStrut(10));
    box.add(getStartTimeChooser());
    box.add(Box.createHorizontalGlue());
    JPanel pnlSchedule = new JPanel(new FlowLayout(FlowLayout.LEFT));
    Border borderRootLocation =
        BorderFactory.createTitledBorder(UIRes.getString("clearance.schedule"));
    pnlSchedule.setBorder(borderRootLocation);
    pnlSchedule.add(box);

    return pnlSchedule;
  }

  private JPanel getStatusPane() {
    {
      Box boxStatus = new Box(BoxLayout.X_AXIS);
      JLabel lblStatus = new JLabel(UIRes.getString("clearance.task.status"));
      boxStatus.add(lblStatus);
      boxStatus.add(Box.createHorizontalStrut(10));
      boxStatus.add(getStatusField());

      JPanel pnlAction = new JPanel();
      pnlAction.add(getBtnStart());
      pnlAction.add(Box.createHorizontalStrut(30));
      pnlAction.add(getBtnStop());
      JPanel pnlStatus = new JPanel();

      Border borderStatus = BorderFactory.createTitledBorder(UIRes.getString("clearance.status"));
      pnlStatus.setBorder(borderStatus);
      pnlStatus.setLayout(new NTLayout(3, 1, NTLayout.FILL, NTLayout.CENTER, 5, 5));
      pnlStatus.add(boxStatus);
      pnlStatus.add(pnlAction);
      return pnlStatus;
    }
  }

  private JButton btnStart = null;

  /**
   * Lazily created so that getStatusPane and enableGUIField share one button.
   */
  private JButton getBtnStart() {
    if (btnStart == null) {
      btnStart = new JButton(UIRes.getString("clearance.start"));
      btnStart.addActionListener(new ActionListener() {

        public void actionPerformed(ActionEvent e) {
          onStart();
        }
      });
    }
    return btnStart;
  }

  private JButton btnStop = null;

  private JButton getBtnStop() {
    if (btnStop == null) {
      btnStop = new JButton(UIRes.getString("clearance.stop"));
      btnStop.addActionListener(new ActionListener() {

        public void actionPerformed(ActionEvent e) {
          onStop();
        }
      });
    }
    return btnStop;
  }

  /**
   * Builds a new context from the selected option: conditions 0 to 2 each carry one property
   * copied as raw text, while 3 and 4 carry none. With no option selected it shows a message and
   * returns null, which onStart treats as a reason not to save.
   */
  private ClearanceContext getClearanceContext() {
    ClearanceContext context = new ClearanceContext();
    if (rbMaxCopies.isSelected()) {
      context.setCondition(0);
      Properties prop = new Properties();
      prop.setProperty("$MAX_COPIES$", tfMaxCopies.getText());
      context.setProperties(prop);
    }
    else if (rbTime.isSelected()) {
      context.setCondition(1);
      long time = getTimeChooser().getTime();
      Properties prop = new Properties();
      prop.setProperty("$TIME$", String.valueOf(time));
      context.setProperties(prop);
    }
    else if (rbVersion.isSelected()) {
      context.setCondition(2);
      Properties prop = new Properties();
      prop.setProperty("$VERSION$", tfVersion.getText());
      context.setProperties(prop);
    }
    else if (rbOneWeek.isSelected()) {
      context.setCondition(3);
    }
    else if (rbOneMonth.isSelected()) {
      context.setCondition(4);
    }
    else {
      JOptionPane.showMessageDialog(this, UIRes.getString("backup.parameter"));
      return null;
    }

    // Encodes the chooser's time of day back into seconds, the inverse of initData: 01:02:05 gives
    // 3600 + 120 + 5 = 3725.
    long lStartTime =
        getStartTimeChooser().getHourOfDay() * 60 * 60 + getStartTimeChooser().getMinute() * 60
            + getStartTimeChooser().getSecond();
    context.setStartTime(lStartTime);
    return context;
  }

  /**
   * The inputs are unlocked only after stopClearance returns; on any exception the error is
   * printed and the controls stay locked.
   */
  private void onStop() {
    try {
      getService().stopClearance();
      enableGUIField(true);
    }
    catch (Exception ex) {
      ex.printStackTrace();
    }
  }

  /**
   * Stop is always set opposite to Start and every input, so while editing is possible only Start
   * can be pressed, and while locked only Stop.
   */
  private void enableGUIField(boolean enable) {
    rbMaxCopies.setEnabled(enable);
    rbTime.setEnabled(enable);
    rbVersion.setEnabled(enable);
    rbOneWeek.setEnabled(enable);
    rbOneMonth.setEnabled(enable);
    tfMaxCopies.setEnabled(enable);
    tfVersion.setEnabled(enable);
    getTimeChooser().setEnabled(enable);
    getStartTimeChooser().setEnabled(enable);
    getBtnStart().setEnabled(enable);
    getBtnStop().setEnabled(!enable);
  }

  private void onStart() {
    try {
      // Status 1 is set on the client before saving, and the inputs are locked only when the save
      // succeeds, because an exception skips enableGUIField(false).
      ClearanceContext context = getClearanceContext();
      if (context != null) {
        // status 1: starting
        context.setStatus(1);
        getService().saveClearanceContext(context);

        enableGUIField(false);
      }
    }
    catch (Exception ex) {
      ex.printStackTrace();
    }
  }

  /**
   * Static, so the same status field is shared by every instance and by the static listener.
   */
  private static JTextField tfStatusField = null;
  private CalendarComboBox dtTimeChooser;
  private CalendarComboBox dtStartTimeChooser;

  protected static JTextField getStatusField() {
    if (tfStatusField == null) {
      tfStatusField = new JTextField();
      tfStatusField.setEditable(false);
      tfStatusField.setMaximumSize(new Dimension(100, 20));
      tfStatusField.setMinimumSize(new Dimension(100, 20));
    }
    return tfStatusField;
  }

  /**
   * Chooser for the cut-off of condition 1, exchanged with the context as a long through getTime
   * and setTime.
   */
  private CalendarComboBox getTimeChooser() {
    if (dtTimeChooser == null) {
      dtTimeChooser = new CalendarComboBox(false, true);
      dtTimeChooser.setDate(Calendar.getInstance(Locale.getDefault()).getTime());
      dtTimeChooser.setLocale(Locale.getDefault());
      dtTimeChooser.setPreferredSize(new Dimension(300, 20));
      dtTimeChooser.setMaximumSize(new Dimension(300, 20));
      dtTimeChooser.setMinimumSize(new Dimension(300, 20));
    }
    return dtTimeChooser;
  }

  /**
   * Only the hour, minute and second of this chooser are read when the start time is encoded.
   */
  private CalendarComboBox getStartTimeChooser() {
    if (dtStartTimeChooser == null) {
      dtStartTimeChooser = new CalendarComboBox(false, true);
      dtStartTimeChooser.setDate(Calendar.getInstance(Locale.getDefault()).getTime());
      dtStartTimeChooser.setLocale(Locale.getDefault());
      dtStartTimeChooser.setPreferredSize(new Dimension(150, 20));
      dtStartTimeChooser.setMaximumSize(new Dimension(150, 20));
      dtStartTimeChooser.setMinimumSize(new Dimension(150, 20));
    }
    return dtStartTimeChooser;
  }

  public Component getView() {
    return this;
  }

  /**
   * Only the input beside the selected option becomes usable: the text fields switch editability
   * while the date chooser switches enabled state.
   */
  public void actionPerformed(ActionEvent e) {
    tfMaxCopies.setEditable(rbMaxCopies.isSelected());
    getTimeChooser().setEnabled(rbTime.isSelected());
    tfVersion.setEditable(rbVersion.isSelected());
  }
}
